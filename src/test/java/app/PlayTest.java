/*
 * Plays levels through the emulator's event queue, as a finger would, and checks the menus that
 * follow. openLevel finds a level's cell in the level selection, Phone.play feeds in the moves,
 * and playToTheEnd waits for the clear. Level 100 is reached by saving its unlock first. It is
 * then cleared again offscreen with Replay so that its game complete menu can be shown a second
 * time.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Jobs 4, 5 and 6: a level played to its end, its menus, pause and failure. */
public class PlayTest {

    /**
     * Moves are "row,col+steps" or "row,col-steps"; level 1 takes five and level 2 takes three.
     */
    static final String LEVEL_1 = "6,1+1 4,2+1 7,1+1 7,5-1 4,4-1";
    static final String LEVEL_2 = "4,2+1 4,1+2 7,3-1";

    /** Play, then the level's cell on its page of the level selection. */
    static LevelState openLevel(MainMenuCanvas menu, int number) throws Exception {
        Phone.tap(100, 150);
        Phone.waitForScreen(LevelCanvas.class);
        // The selection holds 15 levels a page, so level n is on page (n + 14) / 15. Level 100 is
        // on page 7, reached by six taps on the next arrow.
        for (int page = 1; page < (number + 14) / 15; page++) {
            Phone.tap(225, 200);
        }
        int i = (number - 1) % 15;
        // Cells form three columns, 60 pixels apart, starting from (60, 80). Level 100 has index
        // 9, which is column 0 and row 3, so the tap lands at (60, 260).
        Phone.tap(60 + 60 * (i % 3), 80 + 60 * (i / 3));
        Phone.waitForScreen(LevelState.class);
        return menu.levelScreen.levelState;
    }

    static void playToTheEnd(final LevelState level, String moves) throws Exception {
        new Phone().play(level, moves);
        Phone.waitFor("level " + level.level + " to be cleared", () -> level.levelCleared);
    }

    @Test
    public void levelOnePlayedToItsEndEarnsThreeStars() throws Exception {
        LevelState level = openLevel(Phone.firstStartToMenu(), 1);
        playToTheEnd(level, LEVEL_1);
        assertEquals(5, level.moveCount);
        assertEquals(3, level.starCount);
    }

    @Test
    public void theLevelCompleteMenuGoesOnReplaysOrLeaves() throws Exception {
        MainMenuCanvas menu = Phone.firstStartToMenu();
        LevelState level = openLevel(menu, 1);
        playToTheEnd(level, LEVEL_1);
        // The level complete menu's row at y 260 holds next at x 50, replay at x 120 and menu at x
        // 190.
        Phone.tap(50, 260);
        assertEquals(2, level.level);
        assertFalse(level.levelCleared);
        // Clearing the flags in memory before load() shows that the level 2 unlock came from the
        // record store.
        Arrays.fill(SettingsStore.flags, false);
        menu.settingsStore.load();
        assertTrue("level 2 saved as unlocked", SettingsStore.flags[1]);

        playToTheEnd(level, LEVEL_2);
        Phone.tap(120, 260);
        assertEquals(2, level.level);
        assertFalse(level.levelCleared);
        assertEquals(0, level.moveCount);

        playToTheEnd(level, LEVEL_2);
        Phone.tap(190, 260);
        Phone.waitForScreen(MainMenuCanvas.class);
    }

    @Test
    public void clearingLevel100CompletesTheGameWithReplayFromOneOrMenu() throws Exception {
        MainMenuCanvas menu = Phone.firstStartToMenu();
        boolean[] unlocked = new boolean[100];
        unlocked[99] = true;
        // Only level 100 is unlocked, so openLevel can open it directly.
        menu.settingsStore.save(true, 99, new int[100], unlocked, "Flash the Balls");
        LevelState level = openLevel(menu, 100);
        playToTheEnd(level, LevelsTest.solutions().get("100"));
        assertTrue(level.gameComplete);
        // The game complete menu's row is one font height below y 220. x 180 goes to the main
        // menu, and x 50 starts again from level 1.
        int y = 220 + level.font.getHeight();
        Phone.tap(180, y);
        Phone.waitForScreen(MainMenuCanvas.class);

        Replay replay = new Replay(level, 100);
        replay.play(level, LevelsTest.solutions().get("100"));
        replay.finish(level);
        Phone.midlet.showScreen(level);
        Phone.waitForScreen(LevelState.class);
        Phone.tap(50, y);
        assertEquals(1, level.level);
        assertFalse(level.gameComplete);
        assertFalse(level.levelCleared);
    }

    @Test
    public void thePauseMenuResumesRestartsOrLeaves() throws Exception {
        LevelState level = openLevel(Phone.firstStartToMenu(), 1);
        new Phone().play(level, "6,1+1");
        // The pause button is one font height plus 20 from the top. The pause menu's row is one
        // font height above y 280, with resume, restart and menu at x 50, 120 and 190.
        int pause = level.font.getHeight() + 20, menu = 280 - level.font.getHeight();
        Phone.tap(220, pause);
        assertTrue(level.paused);
        Phone.tap(50, menu);
        assertFalse(level.paused);
        assertEquals(1, level.moveCount);

        Phone.tap(220, pause);
        Phone.tap(120, menu);
        assertFalse(level.paused);
        assertEquals(0, level.moveCount);
        // Restart puts the moved ball back, so cell (6, 1) holds colour 0 again.
        assertEquals(0, LevelState.grid[6][1]);

        Phone.tap(220, pause);
        Phone.tap(190, menu);
        Phone.waitForScreen(MainMenuCanvas.class);
    }

    @Test
    public void aLoneColourFailsTheLevelAndItsMenuRetriesOrLeaves() throws Exception {
        final LevelState level = openLevel(Phone.firstStartToMenu(), 1);
        new Phone().play(level, "4,2+1");
        Phone.waitFor("a lone colour to fail the level", () -> level.levelFailed);
        int y = 220 + level.font.getHeight();
        Phone.tap(50, y);
        assertFalse(level.levelFailed);
        // Retry reloads the board, which puts the moved ball back in cell (4, 2).
        assertEquals(0, LevelState.grid[4][2]);

        new Phone().play(level, "4,2+1");
        Phone.waitFor("a lone colour to fail the level", () -> level.levelFailed);
        Phone.tap(180, y);
        Phone.waitForScreen(MainMenuCanvas.class);
    }
}
