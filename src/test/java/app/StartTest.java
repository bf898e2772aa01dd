package app;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.AppContext;

/** Jobs 1 and 11: the start, and a screen of another size. */
public class StartTest {

    @Test
    public void theFirstStartShowsTheLanguageScreenAndLaterStartsTheMainMenu() throws Exception {
        Phone.start(true);
        // A first start shows the splash, then the language screen.
        Phone.waitForScreen(SplashCanvas.class);
        Phone.waitForScreen(AppContext.class);
        Phone.chooseItem(0);
        Phone.waitForScreen(MainMenuCanvas.class);

        // A later start finds the saved language and skips that screen.
        Phone.start(false);
        Phone.waitForScreen(SplashCanvas.class);
        Phone.waitForScreen(MainMenuCanvas.class);
    }

    @Test
    public void aScreenOfAnotherSizeShowsTheNotice() throws Exception {
        // 320 by 240 is not the 240 by 400 the screens are laid out for.
        StartMidlet midlet = Phone.start(true, "320", "240");
        Phone.waitForScreen(SplashCanvas.class);
        Image image = Image.createImage(320, 240);
        midlet.splash.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 2, 2, 1, 1);
        // The notice is white text on black; the splash itself is drawn on white.
        assertEquals(0, pixel[0] & 0xFFFFFF);
        // The splash has not advanced while the notice is shown.
        assertEquals(0, midlet.splash.frame);
    }
}
