package app;

import static org.junit.Assert.fail;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.AppContext;

/**
 * Runs the MIDlet as the phone does: MicroEmulator, headless and in this JVM, with file RMS under
 * the test's user.home. Touches go through the emulator's event queue, so the screens handle them
 * on its event thread between their paints, as on the device.
 */
class Phone {

    /**
     * An interface of its own, so the waits can take lambdas.
     */
    interface Condition {
        boolean holds();
    }

    /**
     * The MIDlet of the latest start; every helper acts on it.
     */
    static StartMidlet midlet;

    /** Starts the MIDlet; the first start of a test class removes the record stores first. */
    static StartMidlet start(boolean first, String width, String height) throws Exception {
        if (first) {
            // Removing the emulator's file RMS makes the next start a first start, showing the
            // language screen.
            delete(new File(System.getProperty("user.home"), ".microemulator"));
        }
        // The system class loader gives the MIDlet the classes this test loads, so the tests can
        // read its statics.
        Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", width, height, "--rms", "file",
                "app.StartMidlet" });
        midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    static StartMidlet start(boolean first) throws Exception {
        return start(first, "240", "400");
    }

    /** A first start through the splash and the language screen (English) to the main menu. */
    static MainMenuCanvas firstStartToMenu() throws Exception {
        start(true);
        waitForScreen(AppContext.class);
        chooseItem(0);
        waitForScreen(MainMenuCanvas.class);
        return midlet.splash.screens;
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        // listFiles gives null for a plain or missing file, so the loop is skipped.
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        f.delete();
    }

    static Displayable current() {
        return midlet.display.getCurrent();
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /** Waits until the event thread has handled everything queued so far, or the MIDlet ended. */
    static void sync() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after every event queued before it, so the latch marks the queue as
        // drained.
        midlet.display.callSerially(done::countDown);
        for (int i = 0; !done.await(10, TimeUnit.MILLISECONDS); i++) {
            // An ended MIDlet never runs the call, so the wait stops there.
            if (MIDletBridge.getCurrentMIDlet() != midlet) {
                return;
            }
            // The limit is about 1000 polls of 10 ms each.
            if (i > 1000) {
                fail("the event thread is stuck");
            }
        }
    }

    static void press(int x, int y) throws InterruptedException {
        access().pointerPressed(x, y);
        sync();
        // The paint after the press has to happen before the release; the screens select from
        // their last paint.
        access().serviceRepaints();
        sync();
    }

    static void drag(int x, int y) throws InterruptedException {
        access().pointerDragged(x, y);
        sync();
    }

    static void release(int x, int y) throws InterruptedException {
        access().pointerReleased(x, y);
        sync();
    }

    static void tap(int x, int y) throws InterruptedException {
        press(x, y);
        release(x, y);
    }

    /** Taps item i of the touch menu on show: the options or the languages. */
    static void chooseItem(int i) throws InterruptedException {
        TouchMenu menu = midlet.splash.screens.touchMenu;
        // Adding 20 aims inside item i rather than at its top edge.
        tap(120, menu.menuTop + menu.itemHeight * i + 20);
    }

    static void waitFor(String what, Condition condition) throws InterruptedException {
        // Thirty seconds, polled every 10 ms.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(10);
        }
        // After the MIDlet has ended there is no queue to drain.
        if (MIDletBridge.getCurrentMIDlet() == midlet) {
            sync();
        }
    }

    static void waitForScreen(final Class screen) throws InterruptedException {
        waitFor(screen.getName(), () -> screen.isInstance(current()));
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha, so pixels compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * Plays a level by its moves, "row,col+steps" or "row,col-steps": a press on the ball, a drag
     * sideways one column at a time, each once the ball has landed, and a release. The level runs
     * on its own timer here; Replay steps it frame by frame instead.
     */
    void play(final LevelState level, String moves) throws InterruptedException {
        String[] list = moves.split(" ");
        for (int m = 0; m < list.length; m++) {
            String move = list[m];
            int comma = move.indexOf(',');
            // The missing sign gives -1, so max picks the one present: "7,3-1" gives 3.
            int sign = Math.max(move.indexOf('+'), move.lastIndexOf('-'));
            int row = Integer.parseInt(move.substring(0, comma));
            int col = Integer.parseInt(move.substring(comma + 1, sign));
            int steps = Integer.parseInt(move.substring(sign + 1));
            int dir = move.charAt(sign) == '+' ? 1 : -1;
            until(level, "the board to settle", true);
            // The centre of the cell at row and col.
            int x = level.gridX + col * level.cellWidth + level.cellWidth / 2;
            int y = level.gridY + row * level.cellHeight + level.cellHeight / 2;
            touch(level, 0, x, y);
            // Each drag goes one column further. From the second drag on, it waits for the ball to
            // land first.
            for (int k = 1; k <= steps; k++) {
                if (k > 1) {
                    until(level, "the ball to land", false);
                }
                touch(level, 1, x + dir * k * level.cellWidth, y);
            }
            touch(level, 2, x + dir * steps * level.cellWidth, y);
        }
    }

    /**
     * With board false, only the ball's own movement counts. With board true, settling, animation
     * and flashing must also be over.
     */
    static boolean idle(LevelState level, boolean board) {
        return !level.dropping && !level.movingLeft && !level.movingRight
                && (!board || !level.settling && !level.animating && !level.flashing);
    }

    /**
     * This is an instance method so Replay can step frames instead; play calls it and touch
     * through the instance.
     */
    void until(final LevelState level, String what, final boolean board) throws InterruptedException {
        waitFor(what, () -> idle(level, board));
    }

    /** 0 press, 1 drag, 2 release. */
    void touch(LevelState level, int kind, int x, int y) throws InterruptedException {
        if (kind == 0) {
            press(x, y);
        } else if (kind == 1) {
            drag(x, y);
        } else {
            release(x, y);
        }
    }
}
