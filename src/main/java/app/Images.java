/*
 * Loads every image resource into static fields shared by all screens; the fields stay null until
 * new Images() runs, which SplashCanvas does before it builds the menu screens. The loads run in a
 * fixed order inside one try block, so a failing resource stops the rest and leaves every later
 * field null. The sprite-sheet and popup images are stored in arrays filled by index.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * All of the images used by the application
 *
 */
public final class Images 
{

	
	/**
	 * Public images read by other screens; the width and height of backButton also set the tap
	 * areas and layout offsets in HelpCanvas and LevelCanvas.
	 */
	public static Image menuBarTop, menuBar, background,backButton,yesButton,noButton,homeButton;

	/**
	 * Transparent PNG used as background to show list scrolling
	 */
	protected static Image  transparentImage;
	protected static Image  gameBackground;
	protected static Image shadowImage;
	protected static Image  shadowVerticalImage;

	/**
	 * Blast animation frames, level icons and buttons
	 */
	protected static Image  blastFrame1,  blastFrame2,  blastFrame3,  blastFrame4,
							blastFrame5,  blastFrame6,  blastFrame7, blastFrame8,
							unlockedIcon, lockedIcon, nextButton, prevButton,pauseButton,
							alertBackground;

	/**
	 * Images for the pause, level complete, level failed and star popups.
	 */
	protected static Image []pauseSubmenuImages, levelCompleteImages, levelFailedImages, starImages;
	protected static Image playButton;
	/**
	 * Frames cut from the sprite sheet
	 */
	protected static Image  sheetFrames[];

	/**
	 * Constructor: loads the images used throughout the application
	 */
	protected Images()
	{
		try{
			System.out.println("Testing ...");
			shadowImage = Image.createImage("/shadow.png");
			shadowVerticalImage = Image.createImage("/shadowv.png");
			
			blastFrame1 = Image.createImage("/blast1.png");
			blastFrame2 = Image.createImage("/blast2.png");
			blastFrame3 = Image.createImage("/blast3.png");
			blastFrame4 = Image.createImage("/blast4.png");
			blastFrame5 = Image.createImage("/blast5.png");
			blastFrame6 = Image.createImage("/blast6.png");
			blastFrame7 = Image.createImage("/blast7.png");
			blastFrame8 = Image.createImage("/blast8.png");

			// Load the spritesheet image.
			 sheetFrames =  new Image[6];
			// The sheet is cut into sheetFrames.length equal strips side by side: a 300 px wide
			// sheet gives six 50 px frames, with frame i starting at x = 50 * i, and integer
			// division drops any leftover pixels on the right. Transform 0 keeps each strip
			// unrotated.
			Image img = Image.createImage("/sheet2.png");
			for (int i = 0; i <  sheetFrames.length; ++i) {
				 sheetFrames[i] = Image.createImage(img, i * (img.getWidth() /  sheetFrames.length), 0,
					 						img.getWidth() /  sheetFrames.length, img.getHeight(), 0);
			}

			playButton = Image.createImage("/play1.png");

			pauseSubmenuImages = new Image[3];
			for(int i = 0; i < 3; i++) {
				// Resource paths are built from the index, giving 0.png through 2.png in that
				// folder, so the folder names must match the bundled resources exactly.
				pauseSubmenuImages[i] = Image.createImage("/pauseSubnmenu/" + i + ".png");
			}
			levelCompleteImages = new Image[3];
			for(int i = 0; i < 3; i++) {
				levelCompleteImages[i] = Image.createImage("/levelcompletemenu/" + i + ".png");
			}
			levelFailedImages = new Image[2];
			// The loop bound follows the array length, so resizing the array changes how many
			// files are read.
			for(int i = 0; i < levelFailedImages.length; i++) {
				levelFailedImages[i] = Image.createImage("/LevelFailed/" + i + ".png");
			}
			starImages = new Image[2];
			for(int i = 0; i < starImages.length; i++) {
				starImages[i] = Image.createImage("/Star/" + i + ".png");
			}
			System.out.println("tracer11111111111111");
			pauseButton = Image.createImage("/pause.png");
			homeButton = Image.createImage("/home.png");
			System.out.println("tracer");
			yesButton=Image.createImage("/RateItButton/yes.png");
			noButton=Image.createImage("/RateItButton/no.png");
			alertBackground = Image.createImage("/alertbg.png");
			menuBarTop = Image.createImage("/menubar1.png");
			menuBar = Image.createImage("/menubar.png");
			background=Image.createImage("/background.jpg");
			gameBackground=Image.createImage("/gamebackground.jpg");
			transparentImage=Image.createImage("/trans.png");
			 System.out.println( "222222222222222222222");
			lockedIcon = Image.createImage("/levelsImage/lock.png");
			 System.out.println("111111111111111111");
				unlockedIcon = Image.createImage("/levelsImage/unlock.png");
				nextButton = Image.createImage("/levelsImage/next.png");
				backButton = Image.createImage("/levelsImage/back.png");
				prevButton = Image.createImage("/levelsImage/prev.png");
				System.out.println("Testing 000");
			
			System.out.println("Testing 111");
		} catch (IOException ioe) {
			// A failure is only printed: the constructor returns normally, and fields not yet
			// reached keep their old value.
			ioe.printStackTrace();
		} catch(Exception ex) {
			ex.printStackTrace();
		}	
	}

	
	
	
	
}
