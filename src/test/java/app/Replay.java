package app;

import static org.junit.Assert.fail;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Plays a level that is not on show frame by frame, as its refresh timer would: each frame paints
 * the level, ticks its clock and checks the ads, so the clock counts exactly the frames played.
 */
final class Replay extends Phone {

    /**
     * Sized to the default 240 by 400 device.
     */
    final Image screen = Image.createImage(240, 400);
    final Graphics g = screen.getGraphics();

    /** Loads a level as LevelCanvas does and stops its own timer, which the frames stand for. */
    Replay(LevelState level, int number) {
        level.level = number;
        level.startGame();
        // With the timer stopped, only frames move the clock, and each one by the same step.
        level.stopTimer();
    }

    void frame(LevelState level) {
        level.paint(g);
        // One frame is one tick; 800 of them empty level 1's clock.
        level.tickTimer(10);
        level.checkAds();
    }

    void frames(LevelState level, int n) {
        for (int i = 0; i < n; i++) {
            frame(level);
        }
    }

    void until(LevelState level, String what, boolean board) {
        for (int n = 0; !idle(level, board); n++) {
            // Fails after 500 frames rather than loop forever.
            if (n > 500) {
                fail("level " + level.level + " never got to " + what);
            }
            frame(level);
        }
    }

    /**
     * Calls the level directly; it is not on show, so the event queue would not reach it.
     */
    void touch(LevelState level, int kind, int x, int y) {
        if (kind == 0) {
            level.pointerPressed(x, y);
        } else if (kind == 1) {
            level.pointerDragged(x, y);
        } else {
            level.pointerReleased(x, y);
        }
    }

    /** Plays frames until the level is cleared or failed, at most 400. */
    void finish(LevelState level) {
        for (int n = 0; n < 400 && !level.levelCleared && !level.levelFailed; n++) {
            frame(level);
        }
        // One frame past the end, so the final state is painted.
        frame(level);
    }
}
