/*
 * Works the main menu's entries on the running MIDlet by tapping fixed spots of a 240 by 400
 * screen. Level selection is checked from pixels of offscreen paints. About and help are checked
 * from their wrapped lines and scrolling. More apps and rating are checked from the page requests
 * that show up among the emulator's messages, which one static listener gathers.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

import unnamed.RateCanvas;

/** Jobs 3, 8, 9 and 10: level selection, about and help, more apps, exit. */
public class MenuTest {

    /**
     * Holds the title and text of every emulator message for the whole class run; waitForMessage
     * searches its joined text.
     */
    static final Vector messages = new Vector();

    static {
        Message.addListener((level, title, text, e) -> messages.addElement(title + " " + text));
    }

    static void waitForMessage(final String part) throws InterruptedException {
        Phone.waitFor("a message with " + part, () -> messages.toString().indexOf(part) >= 0);
    }

    @Test
    public void playShowsTheLevelPagesWithLocksAndStars() throws Exception {
        MainMenuCanvas menu = Phone.firstStartToMenu();
        int[] stars = new int[100];
        boolean[] unlocked = new boolean[100];
        stars[0] = 2;
        unlocked[0] = unlocked[1] = true;
        // The arrays give level 1 two stars and unlock levels 1 and 2. The grid then shows an
        // unlocked second cell, a locked third cell and two gold stars under the first.
        menu.settingsStore.save(true, 1, stars, unlocked, "Flash the Balls");
        Phone.tap(100, 150);
        Phone.waitForScreen(LevelCanvas.class);
        LevelCanvas levels = menu.levelScreen;

        Image image = Image.createImage(240, 400);
        levels.paint(image.getGraphics());
        assertEquals("level 2 unlocked", Phone.pixel(image, 102, 62), Phone.pixel(image, 42, 62));
        assertTrue("level 3 locked", Phone.pixel(image, 162, 62) != Phone.pixel(image, 42, 62));
        assertEquals("first star", 0xFFD700, Phone.pixel(image, 50, 104));
        assertEquals("second star", 0xFFD700, Phone.pixel(image, 70, 104));
        assertTrue("no third star", Phone.pixel(image, 76, 104) != 0xFFD700);

        // x 225 and x 15 on the middle row are the next and previous page arrows.
        Phone.tap(225, 200);
        assertEquals(2, levels.currentPage);
        levels.paint(image.getGraphics());
        assertEquals("the dot of page 2", 0xFFFFFF, Phone.pixel(image, 79, 49));
        Phone.tap(15, 200);
        assertEquals(1, levels.currentPage);

        // Turned to another size, the level selection shows the notice and a tap on a level does nothing.
        levels.paint(image.getGraphics());
        // At 400 by 240, a tap on the first cell must leave levelState.level at 1. Back at 240 by
        // 400, x 180 hits the locked level 3 cell, so the screen stays.
        levels.sizeChanged(400, 240);
        Phone.tap(120, 80);
        assertEquals(1, levels.levelState.level);
        levels.sizeChanged(240, 400);
        Phone.tap(180, 80);
        assertSame(levels, Phone.current());
        Phone.tap(225, 385);
        Phone.waitForScreen(MainMenuCanvas.class);

        // The second cell of the first row is level 2, which was unlocked above, so it opens.
        Phone.tap(100, 150);
        Phone.waitForScreen(LevelCanvas.class);
        Phone.tap(120, 80);
        Phone.waitForScreen(LevelState.class);
        assertEquals(2, levels.levelState.level);
    }

    @Test
    public void aboutAndHelpScrollTheirTextAndGoBack() throws Exception {
        MainMenuCanvas menu = Phone.firstStartToMenu();
        Phone.tap(110, 375);
        // Option item 1 is about, whose lines hold the licence text; item 2 is help.
        Phone.chooseItem(1);
        Phone.waitForScreen(HelpCanvas.class);
        assertTrue(java.util.Arrays.asList(menu.infoScreen.helpScroll.lines).toString().indexOf("Licence Version 2.0.0") > 0);
        Phone.tap(225, 385);
        Phone.waitForScreen(MainMenuCanvas.class);

        Phone.tap(110, 375);
        Phone.chooseItem(2);
        Phone.waitForScreen(HelpCanvas.class);
        assertTrue(java.util.Arrays.asList(menu.infoScreen.helpScroll.lines).toString().indexOf("drag it sideways") > 0);
        Image image = Image.createImage(240, 400);
        menu.infoScreen.paint(image.getGraphics());
        assertEquals("the scroll bar", 0x3090C7, Phone.pixel(image, 238, 10));
        // A 100 pixel drag down scrolls the text forward. The same drag back up must bring the
        // static scrollOffset back to exactly 0.
        Phone.press(120, 100);
        Phone.drag(120, 200);
        Phone.release(120, 200);
        assertTrue(ScrollText.scrollOffset > 0);
        Phone.press(120, 200);
        Phone.drag(120, 100);
        Phone.release(120, 100);
        assertEquals(0, ScrollText.scrollOffset);
        // A ">" word ends a line, also at the end of the text; a box with no text still scrolls.
        menu.infoScreen.setHelpText("Line one > Line two >");
        assertEquals("[Line one, Line two]", java.util.Arrays.asList(menu.infoScreen.helpScroll.lines).toString());
        // The only check is that this key reaching a box built from empty text does not throw.
        new ScrollText("", 240, 300).handleKey(-2);
        Phone.tap(225, 385);
        Phone.waitForScreen(MainMenuCanvas.class);
    }

    @Test
    public void moreAppsAsksThePhoneToOpenThePage() throws Exception {
        Phone.firstStartToMenu();
        // x 30 on the bottom bar is more apps.
        Phone.tap(30, 375);
        waitForMessage("http://www.studio.example/wap/index.aspx");
    }

    @Test
    public void exitEndsTheMidletOrAsksForARatingOnItsLaunches() throws Exception {
        final StartMidlet first = Phone.firstStartToMenu().splash.midlet;
        // x 190 on the bottom bar is exit. On a first start it ends the MIDlet, seen as the
        // emulator's current MIDlet changing.
        Phone.tap(190, 375);
        Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != first);

        // Launches 3 and 4 are only started, which moves the launch count on to 5, where exit
        // shows the rate prompt again.
        for (int launch = 2; launch <= 5; launch++) {
            Phone.start(false);
            Phone.waitForScreen(MainMenuCanvas.class);
            if (launch == 2 || launch == 5) {
                Phone.tap(190, 375);
                Phone.waitForScreen(RateCanvas.class);
                // Yes on launch 2, no on launch 5: both go back to the menu.
                Phone.tap(launch == 2 ? 40 : 200, 385);
                Phone.waitForScreen(MainMenuCanvas.class);
            }
        }
        // The rating page request comes from the yes answer on launch 2.
        waitForMessage("rateit.aspx");
    }
}
