/*
 * Checks that unlocks and stars outlive a restart. After level 1 is cleared, the in-memory arrays
 * are wiped and the MIDlet is started again, so level 2 can open only from what the record store
 * kept.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Job 7: unlocked levels and stars kept across starts. */
public class ProgressTest {

    @Test
    public void levelsAndStarsOfEarlierStartsAreKept() throws Exception {
        MainMenuCanvas menu = Phone.firstStartToMenu();
        LevelState level = PlayTest.openLevel(menu, 1);
        PlayTest.playToTheEnd(level, PlayTest.LEVEL_1);
        // x 50 on the level complete menu's row is next.
        Phone.tap(50, 260);
        assertEquals(2, level.level);

        // A later start begins with nothing but what the record store holds.
        Arrays.fill(SettingsStore.scores, 0);
        Arrays.fill(SettingsStore.flags, false);
        Phone.start(false);
        Phone.waitForScreen(MainMenuCanvas.class);
        menu = Phone.midlet.splash.screens;
        level = PlayTest.openLevel(menu, 2);
        assertEquals(2, level.level);
        assertEquals(3, SettingsStore.scores[0]);

        PlayTest.playToTheEnd(level, PlayTest.LEVEL_2);
        Phone.tap(50, 260);
        // After level 2 is cleared, wiping the arrays and reloading shows both levels saved with
        // three stars and level 3 unlocked.
        Arrays.fill(SettingsStore.scores, 0);
        Arrays.fill(SettingsStore.flags, false);
        menu.settingsStore.load();
        assertEquals("level 1 keeps its stars", 3, SettingsStore.scores[0]);
        assertEquals(3, SettingsStore.scores[1]);
        assertTrue(SettingsStore.flags[2]);
    }
}
