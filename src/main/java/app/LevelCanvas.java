package app;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Displays the level selection grid.
 * 
 * Levels are shown page by page in a grid of rows x columns; unlocked levels
 * show their number and earned stars, locked levels show a lock icon.
 */
public final class LevelCanvas extends Canvas {

	/**
	 * The menu screen that is shown when leaving the level selection
	 */
	MainMenuCanvas manager;

	/**
	 * The X-axis position of the grid's first column.
	 */
	public int gridX;
	
	/**
	 * The page of levels currently shown, starting at 1
	 */
	public int currentPage = 1;
	public int pageCount;
	public int rows;
	public int columns;
	public static int levelCount;
	public int starHeight;
	public int starWidth;
	public int spacing;
	public int cellWidth;
	public int cellHeight;
	public int gridY;
	public Image  starImage;
	public int levelGrid[][];
	public static boolean unsupported = false;
	
	LevelState levelState;
	
	
	/**
	 * Constructor: sets up the grid dimensions and the number of pages
	 * @param menuManager The menu screen that is shown when leaving the level selection
	 */
	public LevelCanvas(MainMenuCanvas menuManager) {
		manager = menuManager;
		setFullScreenMode(true);
		try {
			 starImage= Image.createImage("/smallstar.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		// The grid is 5 rows by 3 columns, so each page holds 15 levels.
		rows=5;
		columns=3;
		 spacing=20;
		 levelCount=100;
		 
		// pageCount is rounded up. 100/15 is 6 by integer division but 6.67 as float, so there are
		// 7 pages and the last holds 10 levels.
		pageCount = levelCount/(rows*columns);
		float exactPages = (float) levelCount/(rows*columns);
		System.out.println("SSSSSSS "+exactPages);
		if (exactPages>pageCount){
			
			pageCount=(int)exactPages+1;
			
		}else
		pageCount = levelCount/(rows*columns);;
	// The cell size is taken from the unlocked icon image.
	cellWidth = Images.unlockedIcon.getWidth();
	cellHeight = Images.unlockedIcon.getHeight();
	// If smallstar.png failed to load, starImage is null and this throws.
	starWidth = starImage.getWidth();
	starHeight = starImage.getHeight();
	// Each cell holds the 1-based level number written by the last paint. pointerReleased uses it
	// for hit tests, so a tap before the first paint sees zeros.
	levelGrid=new int [rows][columns];
	
	
		levelState = new LevelState(this);
		
}
		
	
	private void drawPageDots(Graphics g, int pageNumber, int currentPage) {
		// Dots are 8 px wide on an 18 px pitch, centred. With 7 pages on a 240 px screen, the
		// first dot starts at x 57.
		int xpos = getWidth() / 2 - pageNumber * 18 / 2;
		// Dots sit 15 px above the grid, so they use the gridY computed earlier in this paint.
		int ypos = gridY - 15;
		for (int i = 1; i <= pageNumber; ++i) {
			if (i != currentPage) g.setColor(0x00000000);
			else g.setColor(0x00FFFFFF);

			g.fillRoundRect(xpos, ypos, 8, 8, 8, 8);
			xpos += 18;
		}
	}

	/**
	 * Stars are drawn left to right with no gap between them.
	 */
	private void drawStars(Graphics g, int x, int y, int starNumber) {
		for (int i = 0; i < starNumber; ++i) {
			g.drawImage( starImage, x + i * starWidth, y, Graphics.LEFT
					| Graphics.TOP);
		}
	}
	/**
	 * Draws the background, the page arrows, the level grid of the current
	 * page, the page dots and the back button.
	 * 
	 * @param graphics The Graphics object to draw to
	 */	
protected final void paint(Graphics graphics) {
		graphics.setColor(0x00ffffff);
		
		graphics.setClip(0, 0, getWidth(), getHeight());
		graphics.fillRect(0, 0, getWidth(),	getHeight());
	if (!unsupported){
		graphics.drawImage(Images.gameBackground,
			getWidth() / 2,getHeight() / 2,
			Graphics.VCENTER | Graphics.HCENTER);
		
		
		if(pageCount>1){
			if(currentPage>1){
			graphics.drawImage(Images.prevButton, 0, getHeight()/2 - Images.backButton.getHeight()/2,
					Graphics.LEFT | Graphics.TOP);
			}
			
			
			if(currentPage<pageCount){
			graphics.drawImage(Images.nextButton, getWidth() - Images.nextButton.getWidth(), getHeight()/2 - Images.backButton.getHeight()/2,
					Graphics.LEFT | Graphics.TOP);
			}
			}
		// levelIndex starts at the 0-based index of the first level on the page. For example, page 3
		// starts at index 30.
		int levelIndex=rows*columns*(currentPage-1);
		
		// Grid starting position.
		gridX = (getWidth() - (cellWidth + spacing) * columns) / 2
				 + spacing/2;
		gridY = (getHeight() - (cellHeight + spacing) * rows) / 2
				+ spacing/2;
		
		for (int i = 0; i < rows; ++i) {
			for (int j = 0; j < columns; ++j) {
				// This is stored before the levelCount check. On the last page, empty cells get
				// levelCount + 1, which the tap handler rejects.
				levelGrid[i][j] = levelIndex+1;
				int xi = gridX + (cellWidth + spacing) * j;
				int yi = gridY + (cellHeight + spacing) * i;

				// levelIndex advances only for existing levels, so the remaining cells on the last
				// page stay blank.
				if (levelIndex < levelCount) {
					
					// Draw level images.
					if (SettingsStore.flags[levelIndex]) {
						// Draw Unclocked Icon.
						graphics.drawImage(Images.unlockedIcon, gridX
								+ (cellWidth + spacing) * j, gridY
								+ (cellHeight + spacing) * i,
								Graphics.LEFT | Graphics.TOP);

						// Draw Level Index.
						int levelNumber = levelIndex + 1;
						graphics.setColor(255);
						graphics.setFont(LanguageDb.fontLarge);
						// LevelNumber text
						graphics.setColor(255, 255, 255);
						graphics.setFont(LanguageDb.fontLarge);
						graphics.drawString(levelNumber + "", gridX
								+ (cellWidth + spacing)
								* j + cellWidth / 2
								- graphics.getFont().stringWidth(
										levelNumber + "") / 2, gridY
								+ (cellHeight + spacing)
								* i + cellHeight / 2
								- graphics.getFont().getHeight() / 2,
								Graphics.LEFT | Graphics.TOP);

						// Draw Stars.
						if(SettingsStore.scores[levelIndex]>0){
						
						// Stars are centred under the cell: the offset is half the cell width
						// minus half the total star width. They straddle the bottom edge by half a
						// star height.
						drawStars(graphics, xi
								+ (cellWidth / 2 - starWidth
										* 	SettingsStore.scores[levelIndex] / 2), yi
								+ cellHeight - starHeight / 2,
								 SettingsStore.scores[levelIndex]);
						}
					} else {
						// Draw Locked Icon.
						graphics.drawImage(Images.lockedIcon, gridX
								+ (cellWidth + spacing) * j, gridY
								+ (cellHeight + spacing) * i,
								Graphics.LEFT | Graphics.TOP);
					}

					++levelIndex;
				}
			}
		}
		drawPageDots(graphics, pageCount, currentPage);
		
				if (Images.backButton != null) {
			graphics.drawImage(Images.backButton, getWidth(), getHeight(),
					Graphics.BOTTOM | Graphics.RIGHT);
		}
		
		
	} 
	else {
		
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

protected final void sizeChanged(int w, int h) {
	
	 if(w!=240&&h!=400){
	 unsupported=true;
	 }else{
	 unsupported=false;
	 }

}

	protected final void pointerPressed(int x, int y) {
	}
	 
	/**
	 * Handles the page arrows at the middle of the left and right edges, the
	 * back button in the bottom-right corner and taps on unlocked levels.
	 * @param x The x axis position of the pointer
	 * @param y The y axis position of the pointer
	 */
	protected final void pointerReleased(int x, int y) {
		// While the notice is shown, taps are ignored.
		if (!unsupported){
		// The arrow hit zones are sized from the back button image, not from the arrow images.
		if (pageCount > 1) {
			// Left arrow.
			if (x > 0 && x < Images.backButton.getWidth()
					&& y > getHeight() / 2 - Images.backButton.getHeight() / 2
					&& y < getHeight() / 2 + Images.backButton.getHeight() / 2) {
				// Turn "page" left.
				if (currentPage > 1) {
					currentPage--;
				}
			} else if (x < getWidth()
					&& x > getWidth() - Images.backButton.getWidth()
					&& y > getHeight() / 2 - Images.backButton.getHeight() / 2
					&& y < getHeight() / 2 + Images.backButton.getHeight() / 2) {
				// Turn "page" right.
				if (currentPage < pageCount) {
					currentPage++;
				}
			}
		}

		if (x > getWidth() - Images.backButton.getWidth()
				&& x < getWidth()
				&& y < getHeight()
				&& y > getHeight()-Images.backButton.getHeight()){
		// Leaving resets to page 1, so the next visit starts at the first page.
		currentPage=1;
			manager.goToMainMenu();
		}
		
		else {
			for (int i = 0; i < rows; ++i) {
				for (int j = 0; j < columns; ++j) {
					if (x > gridX + (cellWidth + spacing) * j
							&& x < gridX + (cellWidth + spacing) * j
									+ cellWidth
							&& y > gridY
									+ (cellHeight + spacing) * i
							&& y < gridY
									+ (cellHeight + spacing) * i
									+ cellHeight) {
						// This skips the blank cells past the last level, which hold levelCount +
						// 1.
						if(levelGrid[i][j]<=levelCount){
						
						// Check if level is unlocked.
						if (SettingsStore.flags[levelGrid[i][j]-1]) {
							
							int level=levelGrid[i][j];
							// The level is set before startGame, so the tapped level is the one
							// that gets loaded.
							levelState.level=level;
							
							
							
							levelState.startGame();
							
							currentPage=1;
							// It jumps to specific level
							manager.splash.midlet.showScreen(levelState);

						}}
						System.out.println("TotalScreen "+pageCount);
						System.out.println("currentScreen "+currentPage);
						System.out.println("CurentIndex "+levelGrid[i][j]);
						System.out.println("---------------------");
						
					}
				}
			}
			
		}
		}
		repaint();
	}

	}
