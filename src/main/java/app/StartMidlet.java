/*
 * The entry midlet: its constructor builds the splash screen, which loads the images and starts
 * the repaint timer and language thread, and then shows it. start configures and launches
 * Application, and showScreen swaps the current Displayable.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import unnamed.Application;
import unnamed.UVserv;

public class StartMidlet extends UVserv
{
	public Display display;
	public SplashCanvas splash;


public StartMidlet()
	{
		super();
		System.gc();
		splash = new SplashCanvas(this);
		System.out.println("Welcome pageeeeeeeee="+splash);
		display = Display.getDisplay(this);
		// This needs display from the line above, because showScreen calls setCurrent on it.
		showScreen(splash);
	}


	public void start()
	{
        try
		{System.gc();
			new Application(this);
			Application.configure(240,320,2,300);
			Application.launch();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	
	}
	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional)
	{
		try
		{
			System.gc();
		notifyDestroyed();
		}
		catch(Exception ex)
		{
		}
	}

	public final void showScreen(Displayable nextScreen) {
		display.setCurrent(nextScreen);
	}

}
