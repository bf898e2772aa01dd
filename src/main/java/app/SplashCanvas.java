package app;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AppContext;

final public class SplashCanvas extends Canvas {

	public StartMidlet midlet;
	public MainMenuCanvas screens;
	
	
	public Image logo;
    public AppContext languageScreen;
	
	public Timer timer;
	/**
	 * Number of frames painted so far
	 */
	public int frame = 0;

	/**
	 * When set, the splash ends on the language selection menu instead of the main menu
	 */
	public static boolean chooseLanguage = false;
	
	/**
	 * Determines how many frames total the animation will run
	 */
	
	public int frameTarget = 4;
	
	/**
	 * Determines whether or not this current phone is supported for this app.
	 */
	public boolean unsupported = false;

	/**
	 * Constructor: loads the images and the logo, creates the menu screens,
	 * starts the repaint timer and loads the language strings in the background
	 */
	public SplashCanvas(StartMidlet midlet)
	{
		super();
		
		this.midlet=midlet;
		setFullScreenMode(true);
		

		// Constructing Images fills its static fields. This has to happen before MainMenuCanvas is
		// created and before anything paints.
		new Images();
		
		
		try {
			logo= Image.createImage("/logo.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		languageScreen=new AppContext(this);
		 screens = new MainMenuCanvas(this);
		if (timer == null) {
			timer = new Timer();
			// The first repaint comes after 100 ms, then one every second. With frameTarget 4, the
			// logo shows for about four seconds.
			timer.schedule(new RepaintTask(this), 100, 1000);
		}
		
		try {
		// Strings load on a separate thread, so the menu may be reached before the LanguageDb
		// fields are filled.
		new Thread(new LanguageLoader(this)).start();
		 } catch(Exception ex){
			 System.out.println("tInitLangData: Exception Found = "+ex);
		 }
		
	}

	/**
	 * Paints the loading animation and, once it has run, presents the menu
	 * @param graphics The Graphics object of the existing Canvas
	 */
	public final void paint(Graphics graphics) {
		if (!unsupported){
		graphics.setColor(255, 255, 255);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		
		// Frames 0 to 3 show the logo. The paint at frame 4 or later stops the timer and switches
		// screens.
		if (frame >= 0 && frame < frameTarget) {
			graphics.drawImage(logo, getWidth() / 2, getHeight() / 2,
					Graphics.VCENTER | Graphics.HCENTER);
		} else {
			// Cancelling stops further timer repaints, and nulling the field makes this run at
			// most once.
			if (timer != null) {
			timer.cancel();
			timer = null;
			}
			if (!chooseLanguage) {
				screens.goToMainMenu();
			} else {
				screens.touchMenu.setup(LanguageDb.languageNames,
						Images.menuBarTop, Images.menuBar, 0, getWidth(), 0,
						getHeight());
				midlet.display.setCurrent(languageScreen);
				
			}
		}

		int loadingBarWidth = getWidth() - 20 * 2;
		// On a 240 px screen the bar is 200 px and the increment is 50, so frame 4 fills all 200 px.
		int increment = loadingBarWidth / frameTarget;
		graphics.setColor(0x003090c7);
		graphics.drawRect(20, getHeight() - 20, loadingBarWidth, 15);
		graphics.setColor(0x00cc9900);
		graphics.fillRect(20 + 1, getHeight() - 20 + 1, increment * frame, 14);
		// frame keeps increasing on any later repaint of this canvas.
		frame++;
		}
		else
		{
			
			/** Paints an error message if the phone's screen size is not supported for this app */
				
				graphics.setFont(LanguageDb.fontBold);
				graphics.setColor(0x00000000);
				graphics.fillRect(0, 0, getWidth(), getHeight());
				graphics.setColor(255, 255, 255);
				graphics.drawString("Not supported in this mode",
						getWidth() / 2, getHeight() / 2 - LanguageDb.fontBold.getHeight(),
						Graphics.HCENTER | Graphics.TOP);
				graphics.drawString("Please turn into Normal mode",
						getWidth() / 2, getHeight() / 2, Graphics.HCENTER
								| Graphics.TOP);
				
		}
		}
	

	protected final void sizeChanged(int w, int h)
	{
		
		 if(w!=240&&h!=400){
		 unsupported=true;
		 }else{
		 unsupported=false;
		 }
	}
	
	/**
	 * Overrides keyPressed to ensure that none of the keys do anything.
	 * 
	 * @param keyCode The keyPress key #
	 */	
	public final void keyPressed(int keyCode) {
	}

	public final void requestRedraw()	{	repaint();	}
}
