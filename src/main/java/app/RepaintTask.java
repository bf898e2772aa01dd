/*
 * A timer task that asks the splash screen to repaint on each tick.
 */
package app;

import java.util.TimerTask;

final class RepaintTask extends TimerTask{

	public SplashCanvas splash;
	
	public RepaintTask(SplashCanvas splashCanvas) {

	splash=splashCanvas;
	}
	
	public void run()
	{
		splash.requestRedraw();
	}
	
	
}
