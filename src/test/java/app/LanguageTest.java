/*
 * Checks the language choice on the running MIDlet. One test picks French, restarts to see the
 * choice kept, then switches to Spanish through the options menu. The other loads every locale and
 * compares its keys with the English ones.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.Enumeration;
import java.util.Hashtable;

import org.junit.Test;

import unnamed.AppContext;
import unnamed.LocaleManager;

/** Job 2 and the five other languages. */
public class LanguageTest {

    @Test
    public void theChosenLanguageIsShownAndKeptForLaterStarts() throws Exception {
        Phone.start(true);
        Phone.waitForScreen(AppContext.class);
        // Item 1 makes the language screen save codes[1], the French code, and reload the strings.
        Phone.chooseItem(1);
        Phone.waitForScreen(MainMenuCanvas.class);
        assertEquals("Langue", LanguageDb.optionMenuItems[0]);
        assertEquals("Niveau", LanguageDb.levelLabel);

        // Clearing a loaded string shows that the restart below reloads it from the saved choice.
        LanguageDb.levelLabel = null;
        Phone.start(false);
        Phone.waitForScreen(MainMenuCanvas.class);
        assertEquals("Niveau", LanguageDb.levelLabel);

        Phone.tap(110, 375);
        Phone.chooseItem(0);
        Phone.waitForScreen(AppContext.class);
        Phone.chooseItem(5);
        Phone.waitForScreen(MainMenuCanvas.class);
        assertEquals("Idioma", LanguageDb.optionMenuItems[0]);
        assertEquals("Nivel", LanguageDb.levelLabel);
    }

    @Test
    public void everyLanguageHasEveryEnglishKey() throws Exception {
        Phone.start(true);
        Phone.waitForScreen(AppContext.class);
        LocaleManager locale = new LocaleManager(Phone.midlet.splash.languageScreen);
        locale.loadLocale("en-us");
        // The English table is held by reference, so the checks below mean something only if each
        // loadLocale puts a new table in LocaleManager.strings.
        Hashtable english = LocaleManager.strings;
        // Starts at 1 because codes[0] is the English reference; equal sizes and every English key
        // present together mean equal key sets.
        for (int i = 1; i < AppContext.codes.length; i++) {
            locale.loadLocale(AppContext.codes[i]);
            assertEquals(AppContext.codes[i], locale.language);
            assertEquals(AppContext.codes[i], english.size(), LocaleManager.strings.size());
            for (Enumeration keys = english.keys(); keys.hasMoreElements();) {
                Object key = keys.nextElement();
                assertEquals(AppContext.codes[i] + " " + key, true, LocaleManager.strings.containsKey(key));
            }
        }
    }
}
