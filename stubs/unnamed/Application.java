// Stand-in for the ad kit's Application (an ad service that is not part of this project).
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * Only the members the game calls. It serves no ad: there is no top or bottom ad, both have height
 * 0, and nothing is painted, opened or fetched.
 */
public final class Application {

	public static String storeSuffix = "";
	public static boolean topAdPressed = false;
	public static boolean bottomAdPressed = false;

	public Application(MIDlet midlet) {
		new KeyValueStore(this);
	}

	public static void configure(int width, int height, int gap, int interval) {
	}

	public static void launch() {
	}

	public static void setScreenArea(int width, int height, int gap, int bottom) {
	}

	public static void setBackgroundColor(int color) {
	}

	public static int topAdHeight() {
		return 0;
	}

	public static int bottomAdHeight() {
		return 0;
	}

	public static boolean hasTopAd() {
		return false;
	}

	public static boolean hasBottomAd() {
		return false;
	}

	public static void paintTopAd(Graphics g) {
	}

	public static void paintBottomAd(Graphics g) {
	}

	public static void setTopAdPressed(boolean pressed) {
		topAdPressed = pressed;
	}

	public static void setBottomAdPressed(boolean pressed) {
		bottomAdPressed = pressed;
	}

	public static void openTopAd() {
	}

	public static void openBottomAd() {
	}

	public static void refreshAds() {
	}
}
