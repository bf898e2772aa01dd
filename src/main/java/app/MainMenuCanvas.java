/*
 * Shows the main menu and, when optionsShown is set, the options list on one full-screen canvas,
 * and sends taps to the game, info, language and rate screens or to the ads. A tap goes through
 * pointerPressed, which stores the touch in the shared TouchMenu and marks an ad as pressed. It
 * then goes through pointerReleased, which hit-tests the buttons and calls handleMenuAction with
 * an index whose meaning depends on optionsShown. A Timer runs while the canvas is visible. It
 * starts on showNotify or goToMainMenu and is cancelled on hideNotify or on play, and its tick
 * asks Application to refresh the ads on every 30th tick.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Application;
import unnamed.RateCanvas;

/**
 * Main menu canvas. Draws the main menu and the options menu and handles touch navigation between screens.
 */

public final class MainMenuCanvas extends Canvas {

    /**
     * Owner that gives access to the MIDlet, used for every screen change here, and to the
     * language screen.
     */
    public SplashCanvas splash;
    public LevelCanvas levelScreen;
    /**
     * Shared list widget, set up here for both the options list and the language list, and painted
     * by this canvas only while optionsShown is true.
     */
    public TouchMenu touchMenu;
    public HelpCanvas infoScreen;
    public SettingsStore settingsStore;
    /**
     * Chooses between the main layout and the options list in paint, pointerPressed,
     * pointerReleased and handleMenuAction.
     */
    public boolean optionsShown;
    /**
     * Set when the options open the language screen and cleared on returning to the menu.
     */
    public static boolean GAME_ACTIVE = false;
    // Screen shown on exit when a rating prompt is enabled.
    public RateCanvas rateCanvas;
    public static boolean adsShown = false;
    /**
     * Non-null only while ticking; startTimer and stopTimer test it, so this canvas keeps at most
     * one Timer.
     */
    public Timer timer;
    /**
     * Never reset in this class, so the ad refresh count carries on across hide and show.
     */
    public int timerTicks = 0;

    /**
     * Initializes the main menu canvas and the screens it opens.
     * @param splash The owner that gives access to the application and its screens.
     */

    public MainMenuCanvas(SplashCanvas splash) {

        this.splash = splash;
        setFullScreenMode(true);

        touchMenu = new TouchMenu();
        levelScreen = new LevelCanvas(this);
        infoScreen = new HelpCanvas(this);

        // Constructing the store opens it and closes it once; saved values are read later, by load
        // when play is tapped.
        settingsStore = new SettingsStore(this);
        rateCanvas = new RateCanvas(this);

    }

    /**
     * Handles the user's request to return to the application's main menu from another screen.
     */
    public final void goToMainMenu() {

        // Clearing optionsShown first makes the next paint and tap handling use the main layout.
        optionsShown = false;
        GAME_ACTIVE = false;
        System.out.println("in main menu...");

        // Also called by showNotify; the null check in startTimer keeps this from creating a
        // second timer.
        startTimer();
        // The level's timer stops, so only this canvas's timer ticks while the menu is up.
        levelScreen.levelState.stopTimer();
        splash.midlet.showScreen(this);

    }

    protected final void paint(Graphics g) {

        // White fill under the centered background, so any area the image leaves uncovered shows
        // white.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.drawImage(Images.background, getWidth() / 2, getHeight() / 2,
                Graphics.HCENTER | Graphics.VCENTER);

        if (optionsShown) {

            // Options mode draws the list with its header, then the back button at the bottom
            // right, sitting just above the bottom ad.
            touchMenu.paint2(g);

            g.drawImage(Images.backButton, getWidth(), getHeight()
                    - Application.bottomAdHeight(), Graphics.BOTTOM | Graphics.RIGHT);

            // Resets the clip that paint2 narrowed to the menu area, so the ads can draw over the
            // full screen.
            g.setClip(0, 0, getWidth(), getHeight());

            Application.setScreenArea(getWidth(), getHeight(), 2,
                    getHeight());
            Application.setBackgroundColor(0xE3B47B);

            Application.paintTopAd(g);
            Application.paintBottomAd(g);

        } else {

            // Play sits 5 pixels from the left and 120 pixels below the bottom ad height;
            // pointerReleased tests the same rectangle.
            g.drawImage(Images.playButton, 5, Application.bottomAdHeight()
                    + 120, Graphics.TOP
                    | Graphics.LEFT);

            // Bottom buttons use the width w of frame 0 with 5-pixel gaps: frame 5 at x 5, frame 2
            // at 5 + w + 5, frame 4 at 5 + 2(w + 5). With w 40 they start at 5, 50 and 95.
            g.drawImage(Images.sheetFrames[5], 5, getHeight()
                    - Application.bottomAdHeight(),
                    Graphics.BOTTOM | Graphics.LEFT);

            g.drawImage(Images.sheetFrames[4],
                    (5 + 2 * (Images.sheetFrames[0].getWidth() + 5)),
                    getHeight() - Application.bottomAdHeight(),
                    Graphics.BOTTOM | Graphics.LEFT);

            g.drawImage(Images.sheetFrames[2], 5
                    + Images.sheetFrames[0].getWidth() + 5, getHeight()
                    - Application.bottomAdHeight(),
                    Graphics.BOTTOM | Graphics.LEFT);

            g.setClip(0, 0, getWidth(), getHeight());

            Application.setScreenArea(getWidth(), getHeight(), 2,
                    getHeight());
            Application.setBackgroundColor(0xE3B47B);

            Application.paintTopAd(g);
            Application.paintBottomAd(g);

        }

    }

    protected final void sizeChanged(int w, int h) {
    }

    /**
     * Index meanings depend on optionsShown. In the options menu, 0 opens the language screen, 1
     * the about text and 2 the help text. On the main screen, 0 is play, 1 opens a web page, 2 the
     * options and 3 exit.
     */
    private void handleMenuAction(int index) {

        if (optionsShown) {

            if (index == 0) {

                GAME_ACTIVE = true;
                // The shared TouchMenu is reloaded with language names, so the options list needs
                // setup again, which index 2 on the main screen does.
                touchMenu.setup(LanguageDb.languageNames, Images.menuBarTop,
                        Images.menuBar, 0, getWidth(), 0,
                        getHeight());
                splash.midlet.showScreen(splash.languageScreen);

            } else if (index == 1) {

                // Resets the shared static scroll state so the new text starts at the top with the
                // bar at the top.
                ScrollText.barY = ScrollText.scrollOffset = 0;
                infoScreen
                        .setHelpText(" >     Flash the Balls >     Licence Version 2.0.0 >     Powered by Example Studio >      >     Email: info@studio.example >     Support: support@studio.example >     Sales: sales@studio.example >      >     All Rights Reserved >     www.studio.example >      >     >    ");
                splash.midlet.showScreen(infoScreen);

            } else if (index == 2) {

                ScrollText.barY = ScrollText.scrollOffset = 0;
                infoScreen.setHelpText(LanguageDb.helpText);

                splash.midlet.showScreen(infoScreen);

            }

        } else {

            if (index == 0) {

                // Reads saved progress into the static scores and flags arrays before the level
                // screen appears.
                settingsStore.load();

                // Forced true after loading, whatever value was stored.
                SettingsStore.flags[0] = true;
                // Hands timing over: this canvas's timer stops and the level state's starts.
                stopTimer();
                levelScreen.levelState.startTimer();
                splash.midlet.showScreen(levelScreen);

            } else if (index == 1) {

                // platformRequest may throw when the request cannot be handled; the error is
                // printed and the menu stays shown.
                try {

                    splash.midlet.platformRequest("http://www.studio.example/wap/index.aspx?Appid=APP_ID&Cid=CHANNEL_ID");

                } catch (Exception e) {

                    e.printStackTrace();

                }

            } else if (index == 2) {

                // Switches this canvas into options mode and shows it again rather than opening
                // another screen.
                optionsShown = true;
                touchMenu.setup(LanguageDb.optionMenuItems, Images.menuBarTop,
                        Images.menuBar, 0, getWidth(), 0,
                        getHeight());
                splash.midlet.showScreen(this);

            } else if (index == 3) {

                // Exit shows the rate screen when RateCanvas.showRatePrompt is set, and otherwise
                // ends the MIDlet at once.
                if (RateCanvas.showRatePrompt) {

                    splash.midlet.showScreen(rateCanvas);

                } else {

                    splash.midlet.destroyApp(true);

                }

            }

        }

    }

    protected final void pointerPressed(int x, int y) {

        // Storing the touch first lets the repaint below highlight the item under the finger.
        touchMenu.onPointerPressed(x, y);

        // Both modes test the same bands: a press with y between 0 and the top ad height, or
        // inside the bottom ad height, marks only that ad as pressed if it exists. A press
        // elsewhere clears both flags.
        if (optionsShown) {

            if (y > 0
                    && y < Application.topAdHeight()) {

                // A tap in the band with no ad leaves both flags as they were.
                if (Application.hasTopAd()) {

                    Application.setTopAdPressed(true);
                    Application.setBottomAdPressed(false);

                }

            } else if (y > (getHeight() - Application.bottomAdHeight())
                    && y < getHeight()) {

                if (Application.hasBottomAd()) {

                    Application.setBottomAdPressed(true);
                    Application.setTopAdPressed(false);

                }

            } else {

                Application.setBottomAdPressed(false);
                Application.setTopAdPressed(false);

            }

        } else if (y > 0 && y < Application.topAdHeight()) {

            if (Application.hasTopAd()) {

                Application.setTopAdPressed(true);
                Application.setBottomAdPressed(false);

            }

        } else if (y > (getHeight() - Application.bottomAdHeight())
                && y < getHeight()) {

            if (Application.hasBottomAd()) {

                Application.setBottomAdPressed(true);
                Application.setTopAdPressed(false);

            }

        } else {

            Application.setBottomAdPressed(false);
            Application.setTopAdPressed(false);

        }

        repaint();

    }

    protected final void pointerReleased(int x, int y) {

        // The back area is the pause image's size at the bottom right, above the bottom ad.
        if (optionsShown) {

            touchMenu.onPointerReleased(x, y);

            if (x > getWidth() - Images.pauseButton.getWidth()
                    && x < getWidth()
                    && y > (getHeight() - Images.pauseButton.getHeight() - Application.bottomAdHeight())
                    && y < (getHeight() - Application.bottomAdHeight())) {

                goToMainMenu();

            } else {

                touchMenu.onPointerReleased(x, y);
                // selected comes from the most recent paint2, which hit-tests the stored touch
                // point; -1 matches no branch of handleMenuAction.
                handleMenuAction(touchMenu.selected);

            }

        } else if (x > 5
                && x < 5 + Images.playButton.getWidth()
                && y > (Application.bottomAdHeight() + 120)
                && y < (Application.bottomAdHeight() + 120 + Images.playButton
                .getHeight())) {

            // Main-screen hit boxes match where paint draws each button, with strict bounds, so
            // the edge pixels miss.
            handleMenuAction(0);

        } else if (x > 5
                && x < 5 + Images.sheetFrames[0].getWidth()
                && y > getHeight()
                - Images.sheetFrames[0].getHeight() - Application.bottomAdHeight()
                && y < getHeight() - Application.bottomAdHeight()) {

            handleMenuAction(1);

        } else if (x > 5
                + Images.sheetFrames[0].getWidth() + 5
                && x < 2 * Images.sheetFrames[0].getWidth() + 10
                && y < getHeight() - Application.bottomAdHeight()
                && y > getHeight()
                - Images.sheetFrames[0].getHeight() - Application.bottomAdHeight()) {

            handleMenuAction(2);

        } else if (x > 5
                + 2 * Images.sheetFrames[0].getWidth() + 10
                && x < 3 * Images.sheetFrames[0].getWidth() + 15
                && y < getHeight() - Application.bottomAdHeight()
                && y > getHeight()
                - Images.sheetFrames[0].getHeight() - Application.bottomAdHeight()) {

            handleMenuAction(3);

        }

        repaint();

        // An ad marked on press opens on release and its flag clears; this runs after any menu
        // action, in either mode.
        if (Application.topAdPressed) {

            Application.openTopAd();
            Application.setTopAdPressed(false);

        } else if (Application.bottomAdPressed) {

            Application.openBottomAd();
            Application.setBottomAdPressed(false);

        }

        repaint();

    }

    protected final void pointerDragged(int x, int y) {
    }

    private void startTimer() {

        // First tick after 500 ms, then one each second.
        if (timer == null) {

            timer = new Timer();
            timer.schedule(new TickTask(this), 500, 1000);

        }

    }

    public final void tick() {

        timerTicks++;

        // Fires on ticks divisible by 30 past 20, that is 30, 60, 90 and so on.
        if (timerTicks > 20) {

            if ((timerTicks % 30) == 0) {

                System.out.println("---In Mainmenu Requesting for updated Ads----");
                Application.refreshAds();

            }

        }

        repaint();

    }

    private void stopTimer() {

        if (timer != null) {

            timer.cancel();
            // Nulling lets startTimer build a new Timer, since a cancelled java.util.Timer cannot
            // schedule again.
            timer = null;

        }

    }

    protected final void hideNotify() {

        // The menu ticks only while it is visible.
        stopTimer();
        super.hideNotify();

    }

    protected final void showNotify() {

        startTimer();
        super.showNotify();

    }

}
