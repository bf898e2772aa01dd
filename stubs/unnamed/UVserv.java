// Stand-in for the ad kit's MIDlet base class (an ad service that is not part of this project).
package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The phone calls startApp(), which hands on to the game's start().
 */
public abstract class UVserv extends MIDlet {

	protected void startApp() {
		start();
	}

	public abstract void start();
}
