/*
 * Plays levels offscreen with Replay on one LevelState taken from a single first start. Every test
 * shares that LevelState, and each Replay reloads the level it needs. Solutions come from a text
 * resource. The tests check clearing, the fall and blast of balls, the star rules, the clock
 * running out and the launches that bring the rate prompt.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.RateCanvas;

/**
 * The levels and the rules they rest on, played frame by frame on the running MIDlet's level
 * screen while it is not on show.
 */
public class LevelsTest {

    static LevelState level;

    @BeforeClass
    public static void start() throws Exception {
        level = Phone.firstStartToMenu().levelScreen.levelState;
    }

    /** Each level's moves from level-solutions.txt, by level number. */
    static Map<String, String> solutions() throws Exception {
        // A LinkedHashMap keeps the file's order, so levels are played as listed. The final checks
        // of the first test hold only if level 100 is played last.
        Map<String, String> moves = new LinkedHashMap<String, String>();
        BufferedReader in = new BufferedReader(new InputStreamReader(
                LevelsTest.class.getResourceAsStream("/level-solutions.txt"), "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            if (line.length() > 0 && !line.startsWith("#")) {
                // The key is all text before the first colon and is not trimmed, so a level number
                // must sit right against its colon for a lookup such as get("100") to find it.
                moves.put(line.substring(0, line.indexOf(':')), line.substring(line.indexOf(':') + 1).trim());
            }
        }
        in.close();
        return moves;
    }

    static Replay play(int number, int waitFrames, String moves) throws Exception {
        Replay replay = new Replay(level, number);
        // Each frame calls tickTimer(10), so the waiting frames use up clock time before any move
        // is made.
        replay.frames(level, waitFrames);
        replay.play(level, moves);
        replay.finish(level);
        return replay;
    }

    @Test
    public void everyLevelIsClearedByItsMovesAndFrom21OnWithThreeStars() throws Exception {
        for (Map.Entry<String, String> e : solutions().entrySet()) {
            int number = Integer.parseInt(e.getKey());
            play(number, 0, e.getValue());
            assertTrue("level " + number + " cleared", level.levelCleared);
            // Levels up to 20 need only be cleared. From 21 on, the listed moves must use exactly
            // the move limit and earn three stars.
            if (number > 20) {
                assertEquals("level " + number + " moves", level.moveLimit, level.moveCount);
                assertEquals("level " + number + " stars", 3, level.starCount);
            }
        }
        assertEquals(100, level.level);
        assertTrue(level.gameComplete);
    }

    @Test
    public void aMovedBallFallsAndAGroupBlastsAwayWithIt() throws Exception {
        Replay replay = new Replay(level, 1);
        replay.play(level, "6,1+1");
        replay.until(level, "the board to settle", true);
        assertEquals("the moved ball fell a row", 0, LevelState.grid[7][2]);
        assertEquals(-1, LevelState.grid[6][2]);

        replay.play(level, "4,2+1");
        // Steps until the blast empties the fallen ball's cell, at most 20 frames. One more frame
        // then paints the blast into replay.screen before its pixel is read.
        for (int n = 0; n < 20 && LevelState.grid[7][2] != -1; n++) {
            replay.frame(level);
        }
        replay.frame(level);
        assertEquals("the group of three blasts", -1, LevelState.grid[7][3]);
        assertEquals("its blast plays", 0xE53935, Phone.pixel(replay.screen, 75, 215));
        replay.until(level, "the board to settle", true);
        int[] rgb = new int[240 * 400];
        replay.screen.getRGB(rgb, 0, 240, 0, 0, 240, 400);
        for (int i = 0; i < rgb.length; i++) {
            assertTrue("no ball of that colour is left drawn", (rgb[i] & 0xFFFFFF) != 0xE53935);
        }
    }

    @Test
    public void starsComeFromTheTimeLeftAndTheMoves() throws Exception {
        play(2, 0, PlayTest.LEVEL_2);
        assertEquals(3, level.starCount);
        // Four moves where LEVEL_2 takes three, so the extra move costs one star.
        play(2, 0, "4,2+1 4,1+1 4,2+1 7,3-1");
        assertEquals("one move more", 2, level.starCount);
        play(2, 250, PlayTest.LEVEL_2);
        assertEquals("under a minute left", 2, level.starCount);
        play(2, 550, PlayTest.LEVEL_2);
        assertEquals("under half a minute left", 1, level.starCount);
    }

    @Test
    public void theClockFailsTheLevelAtZero() {
        Replay replay = new Replay(level, 1);
        // The 799 and 1 frames bracket the frame where the clock reaches zero: after 799 it still
        // shows 1 second, and the 800th fails the level.
        replay.frames(level, 799);
        assertFalse(level.levelFailed);
        assertEquals(1, level.seconds);
        replay.frames(level, 1);
        assertTrue(level.levelFailed);
    }

    @Test
    public void theRatePromptComesOnLaunches2_5_10_15And25() {
        StringBuffer prompts = new StringBuffer();
        // Starts at 2, taking the MIDlet's own first start as launch 1; each RateCanvas built
        // counts one more launch.
        for (int launch = 2; launch <= 30; launch++) {
            new RateCanvas(Phone.midlet.splash.screens);
            if (RateCanvas.showRatePrompt) {
                prompts.append(launch).append(' ');
            }
        }
        assertEquals("2 5 10 15 25 ", prompts.toString());
    }
}
