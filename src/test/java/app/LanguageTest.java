package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import unnamed.AppContext;
import unnamed.SettingsStore;

/** Job 2: choosing a language. */
public class LanguageTest {

    @Test
    public void theChosenLanguageIsLoadedAndKeptForLaterStarts() throws Exception {
        Phone.start(true);
        Phone.waitForScreen(AppContext.class);
        LanguageDb.levelLabel = null;
        Phone.chooseLanguage(1);
        Phone.waitForScreen(MainMenuCanvas.class);
        assertNotNull(LanguageDb.levelLabel);

        LanguageDb.levelLabel = null;
        Phone.start(false);
        Phone.waitForScreen(MainMenuCanvas.class);
        assertNotNull(LanguageDb.levelLabel);
        assertEquals("fr-fr", SettingsStore.savedLocale);

        Phone.tap(110, 375);
        Phone.chooseLanguage(0);
        Phone.waitForScreen(AppContext.class);
        Phone.chooseLanguage(5);
        Phone.waitForScreen(MainMenuCanvas.class);
        Phone.midlet.splash.menuScreen.settingsStore.loadSettings();
        assertEquals("es-es", SettingsStore.savedLocale);
    }
}
