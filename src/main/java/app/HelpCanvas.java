package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Displays the scrollable help text.
 * 
 * The bottom-right corner of the screen contains a back button for returning to the main menu
 */
public final class HelpCanvas extends Canvas {

	/**
	 * Determines whether or not this current phone is supported for this app.
	 */
	public boolean unsupported = false;
	
	public ScrollText helpScroll;
	public MainMenuCanvas manager;
	/**
	 * The y-axis pixel position of the prior pointer press
	 */
	public int lastPointerY = 0;

	/**
	 * Constructor:
	 * 
	 * @param menuManager
	 *            The menu screen that is shown when leaving the help
	 */

	public HelpCanvas(MainMenuCanvas menuManager) {
		manager = menuManager;

		setFullScreenMode(true);
		
	}

	public final void setHelpText(String help){
		// Text of length 0 or 1 is treated as missing and replaced by a fixed message. A null
		// argument throws.
		if (help.length() > 1) {
			// The scroll area height leaves room for the back button along the bottom.
			helpScroll = new ScrollText(help, getWidth(),
					getHeight() - Images.backButton.getHeight());
		}else{
			helpScroll = new ScrollText("No Help file found", getWidth(),
					getHeight() - Images.backButton.getHeight());
		}
	
	}
	/**
	 * Draws the help text and the back button
	 * 
	 * @param graphics
	 *            The Graphics object to draw to
	 */

	public final void paint(Graphics graphics) {
		if (!unsupported) {
			
			graphics.setFont(LanguageDb.fontPlain);
			graphics.setColor(0x00000000);
			graphics.fillRect(0,0,getWidth(), getHeight());
			// setHelpText must run before the first paint, or helpScroll is null here.
			helpScroll.paint(graphics);
			graphics.setColor(255, 255, 255);
			graphics.setFont(LanguageDb.fontBold);
			// The clip is reset to the full screen so the back button is drawn even if the scroll
			// text narrowed it.
			graphics.setClip(0, 0, getWidth(), getHeight());
			graphics.drawImage(Images.backButton, getWidth(), getHeight(),
					Graphics.BOTTOM | Graphics.RIGHT);
		}
		else
		{			/** Paints an error message if the phone's screen size is not supported for this app */
			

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
	
	protected final void sizeChanged(int w, int h) {
		
		 // This sets unsupported from the new size. While it is set, all input is ignored and only
		 // the notice is painted.
		 if(w!=240&&h!=400){
		 unsupported=true;
		 }else{
		 unsupported=false;
		 }

	}

	protected final void pointerPressed(int x, int y) {
		if (!unsupported){
			// Drags compare against this value. It is not updated during a drag, so the direction
			// is relative to the original press point.
			lastPointerY = y;
		}
		
		
		repaint();
	}

	protected final void pointerDragged(int x, int y) {
		if (!unsupported){
		if (y > lastPointerY) {
			// Dragging down sends -2 and dragging up sends -1 to the scroll text, as key codes.
			helpScroll.handleKey(-2);
		} else if (y < lastPointerY) {
			helpScroll.handleKey(-1);
		}
		}
		repaint();
	}

	/**
	 * A release on the back button in the bottom-right corner acts as the
	 * right soft key.
	 * 
	 * @param x
	 *            The x axis position of the pointer
	 * @param y
	 *            The y axis position of the pointer
	 */

	protected final void pointerReleased(int x, int y) {
		if (!unsupported){
		if (x > getWidth() - Images.backButton.getWidth()
				&& y > getHeight() - Images.backButton.getHeight()) {
			// This sends -7 so a tap on the button takes the same path as the right soft key.
			keyPressed(-7);
		}
		}
		repaint();
	}

	/**
	 * Scrolls the help text; the right soft key returns to the main menu
	 * 
	 * @param keyCode
	 *            The keyPress key #
	 */
	public final void keyPressed(int keyCode) {
		if (!unsupported){
		// Every key goes to the scroll text first, including -7, before the menu is left.
		helpScroll.handleKey(keyCode);
		if (keyCode == -7) {
			manager.goToMainMenu();
		}
		}
		repaint();
	}

}
