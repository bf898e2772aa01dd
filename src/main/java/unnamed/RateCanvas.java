/*
 * Counts app launches through RateStore and decides whether to show a full-screen request to rate
 * the app. paint draws the message with yes and no buttons. Key or touch input clears
 * showRatePrompt and returns to the main menu, and the yes path also asks the platform to open a
 * rating page.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.Images;
import app.LanguageDb;
import app.MainMenuCanvas;

public final class RateCanvas extends Canvas {
	
	public static boolean showRatePrompt = false;
	public RateStore rateStore;
	public int openCounter=0;
	public MainMenuCanvas screenManager;
	
	public RateCanvas(MainMenuCanvas canvas) {
		this.screenManager= canvas;
		setFullScreenMode(true);
		
		rateStore= new RateStore(this);
		rateStore.loadCount();
		openCounter=RateStore.openCount + 1;
		System.out.println("openCounter: " + openCounter);
		// Saving stops at 28, so the stored value never passes 27 and every later launch computes
		// 28, which shows no prompt. E.g. stored 4 gives 5 and a prompt; stored 27 gives 28, which
		// is not saved.
		if (openCounter < 28) 
			rateStore.saveCount(openCounter);

		showRatePrompt=false;
		if ((openCounter == 2) || (openCounter == 5) || (openCounter == 10) || (openCounter == 15)
				|| (openCounter == 25)) {
			showRatePrompt = true;
		}else
			showRatePrompt = false;
	}
	
	protected final void paint(Graphics g) {
		g.setClip(0, 0, getWidth(), getHeight());
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		g.drawImage(Images.background, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		
		String message = LanguageDb.rateItText1 + ", ";
		String message2 = LanguageDb.rateItText2 + ".";
		// The box is five bold lines tall and centred vertically; the two message lines sit one
		// and two bold lines below its top.
		int msgBoxHeight= LanguageDb.fontBold.getHeight()*5;
		int boxStartY= getHeight() / 2 - msgBoxHeight / 2;
		
		g.setFont(LanguageDb.fontBold);
		
		g.setColor(0xE3B47B);
		g.fillRect(0, 0, getWidth(), LanguageDb.fontBold.getHeight());
		
		g.setColor(0xffffff);
		g.drawString("Flash the Balls", getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER);
		
		g.setColor(0xE3B47B);
		g.fillRoundRect(0, boxStartY, getWidth(), msgBoxHeight, 20, 20);
		g.setColor(0x993399);
		g.drawRoundRect(0, boxStartY, getWidth(), msgBoxHeight, 20, 20);
		
		g.setColor(0xffffff);
		g.setFont(LanguageDb.fontPlain);
		g.drawString(message, getWidth() / 2, boxStartY + LanguageDb.fontBold.getHeight(),
				Graphics.TOP | Graphics.HCENTER);
		g.drawString(message2, getWidth() / 2, boxStartY + (LanguageDb.fontBold.getHeight() * 2),
				Graphics.TOP | Graphics.HCENTER);

		g.drawImage(Images.yesButton, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(Images.noButton, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
	}
	
	protected final void keyPressed(int code) {
		switch(code){
		case -6:
			showRatePrompt=false;
			screenManager.goToMainMenu();
			try{
				// A failure to open the page is ignored; the main menu is already shown by then.
				screenManager.splash.midlet.platformRequest("http://www.rating.example/ovi/rateit.aspx?Cid=YOUR_CLIENT_ID&Appid=YOUR_APP_ID");
			}catch(Exception e){}
			break;
		case -7:
			showRatePrompt=false;
			screenManager.goToMainMenu();
			break;
		}
	}
	
	protected final void pointerReleased(int x, int y) {
		// Only taps in the bottom 35 pixels count. The left half maps to -6, where the yes button
		// is drawn, and the right half to -7. E.g. on 240x320, (100, 300) gives -6; x exactly 120
		// matches neither.
		if ((x > 0) && (x < getWidth() / 2) && (y > getHeight() - 35) && (y < getHeight()))
			keyPressed(-6);
		else if ((x > getWidth() / 2) && (x < getWidth()) && (y > getHeight() - 35) && (y < getHeight()))
			keyPressed(-7);
	}
}
