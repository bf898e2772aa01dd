package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.Images;
import app.LanguageDb;
import app.SplashCanvas;

/**
 * The language screen. It shows the menu's touch list, which the caller has set to the language
 * names; choosing one saves its code, reloads the strings and goes to the main menu.
 */
public final class AppContext extends Canvas {

	/**
	 * Locale codes in the order of LanguageDb.languageNames.
	 */
	public static final String[] codes = { "en-us", "fr-fr", "de-de", "pt-pt", "ru-ru", "es-es" };
	public SettingsStore settingsStore;
	public SplashCanvas splash;

	public AppContext(SplashCanvas splash) {
		this.splash = splash;
		// Full screen makes getWidth and getHeight cover the whole display, so the background is
		// centred on the display itself.
		setFullScreenMode(true);
		settingsStore = new SettingsStore(splash);
	}

	protected final void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(Images.background, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		splash.screens.touchMenu.paint2(g);
	}

	protected final void pointerPressed(int x, int y) {
		splash.screens.touchMenu.onPointerPressed(x, y);
		// The press must be painted before the release, because selected comes from the last
		// paint; Phone.press services repaints in between for this reason.
		repaint();
	}

	/**
	 * Acts on the item that the last paint found under the press, as the main menu does.
	 */
	protected final void pointerReleased(int x, int y) {
		splash.screens.touchMenu.onPointerReleased(x, y);
		int index = splash.screens.touchMenu.selected;
		// A negative index means the release was on no item, and nothing is changed. Any other
		// index must be below codes.length.
		if (index >= 0) {
			// The code is saved before the strings are reloaded, so later starts keep this
			// language.
			settingsStore.saveSettings(true, codes[index]);
			new LocaleManager(this);
			new LanguageDb();
			splash.screens.goToMainMenu();
		}
		repaint();
	}
}
