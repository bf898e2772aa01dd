/*
 * Runs one level of a falling-ball puzzle on a full-screen MIDP Canvas, using a 14 by 8 int grid
 * of empty cells (-1), ball kinds 0 to 6 and 11, and wall cells 7 to 10. A touch picks a ball and
 * a drag asks for a one-column slide. Each paint call then advances the slide, the fall, gravity
 * over the whole board, the clear and stuck checks and the blast animations, and finally draws the
 * overlay chosen by the state flags. Input handlers and paint share all state through fields.
 * startGame rebuilds the board, and the Timer from startTimer runs a RefreshTask every 100 ms
 * until stopTimer cancels it.
 */
package app;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.Application;

/**
 * Most game state sits in public or package fields because the paint pass both reads and writes
 * it. grid, rows, cols, the tile offsets and animating are static, so every instance and the
 * static helpers see one shared board.
 */
public final class LevelState extends Canvas{

    /**
     * Used only to reach owner.manager, to return to the main menu and to save progress.
     */
    public LevelCanvas owner;
    /**
     * Small italic monospace font; its height positions the pause button and several overlay rows,
     * and the matching hit areas in pointerReleased use it too.
     */
    public Font font;
    /**
     * One image per cell code 0 to 11, loaded from /ball/<code>.png in startGame. drawGrid indexes
     * it directly with the cell value, walls included, so a new cell code needs its own image and
     * a longer array.
     */
    static Image[] ballImages;
    /**
     * Recreated by every startGame. Its lastKind fields select which blast animations paint runs,
     * and -1 means none for that kind.
     */
    public SameColorFinder finder;
    /**
     * Parallel lists of Integer row and column indices, one pair per ball kind: pair 1 for kind 0
     * through pair 7 for kind 6, and pair 8 for kind 11. Entry i of a row list goes with entry i
     * of its column list. Nothing in this class adds to them; paint reads them for the blast
     * animation and empties a pair when its animation ends, and startGame empties all of them.
     */
    Vector blast1Rows;
    Vector blast1Cols;
    Vector blast2Rows;
    Vector blast2Cols;
    Vector blast3Rows;
    Vector blast3Cols;
    Vector blast4Rows;
    Vector blast4Cols;
    Vector blast5Rows;
    Vector blast5Cols;
    Vector blast6Rows;
    Vector blast6Cols;
    Vector blast7Rows;
    Vector blast7Cols;
    Vector blast8Rows;
    Vector blast8Cols;
    /**
     * Set by paint after the board has read empty on more than ten checks; it switches input and
     * paint to the level-complete or game-complete screen.
     */
    public boolean levelCleared = false;
    /**
     * Set by the pause button; the pause menu clears it through handlePauseAction, and startGame
     * clears it on a restart.
     */
    public boolean paused = false;
    /**
     * Set when the countdown reaches 0:00:00 or when countColors has seen single balls too often.
     */
    public boolean levelFailed;
    public boolean resetFlag;
    /**
     * Set by startGame when the level being started is 100, so clearing that level shows the
     * game-complete screen instead of the next-level one.
     */
    public boolean gameComplete;
    /**
     * Requests from pointerDragged for paint to slide the selected ball one column; paint clears
     * both once the slide lands.
     */
    public boolean movingRight = false;
    public boolean movingLeft = false;
    /**
     * True while paint moves the selected ball down row by row; it blocks new touches on the board
     * and new horizontal requests.
     */
    public boolean dropping = false;
    /**
     * Static; true while a blast animation runs. It blocks touches and the gravity pass in
     * settling. No code in this class sets it to true; paint clears it when a kind's animation
     * ends.
     */
    public static boolean animating;
    /**
     * Eight two-frame strips, one per ball kind in the order 0 to 6 and then 11.
     */
    public Image animImage0;
    public Image animImage1;
    public Image animImage2;
    public Image animImage3;
    public Image animImage4;
    public Image animImage5;
    public Image animImage6;
    public Image animImage7;
    /**
     * Sprites over the strips above. paint switches them between frames 0 and 1 and places them
     * with setRefPixelPosition, which with the default reference pixel sets the top-left corner.
     */
    public Sprite blastSprite0;
    public Sprite blastSprite1;
    public Sprite blastSprite2;
    public Sprite blastSprite3;
    public Sprite blastSprite4;
    public Sprite blastSprite5;
    public Sprite blastSprite6;
    public Sprite blastSprite7;
    /**
     * Holds stars per level, indexed by level - 1. It covers levels 1 to 100. It is the stored
     * SettingsStore.scores, so a save keeps the stars of earlier starts.
     */
    public int levelStars[] = SettingsStore.scores;
    /**
     * Size of one cell in pixels, taken from ball image 0; grid placement, drawing and every board
     * hit test use these two values for all cells.
     */
    public int cellWidth, cellHeight;
    /**
     * Top-left pixel of the board, computed in startGame so that the board is centred on the
     * canvas.
     */
    public int gridX;
    public int gridY;
    /**
     * Number of press-drag-release gestures that asked for a move; computeStars compares it
     * exactly against moveLimit.
     */
    public int moveCount = 0;
    /**
     * Static board size, 14 rows by 8 columns for every level from 1 to 100.
     */
    static int rows;
    static int cols;
    /**
     * Pixel offset of the moving tile from its stored position. Horizontal steps of 10 land on a
     * new column at every 30, and vertical steps of 15 land on a new row at every 30.
     */
    static int offsetX;
    static int offsetY;
    /**
     * Current sprite frame, 0 or 1, of the kind-0 blast; blast2Frame to blast8Frame do the same
     * for the other kinds.
     */
    public static int blast1Frame = 0;
    /**
     * Board indexed [row][col]: -1 empty, 0 to 6 and 11 balls, 7 to 10 walls.
     */
    public static int grid[][];
    /**
     * Cell of the selected ball, -1 when none; paint updates it as the ball slides and falls.
     */
    public int selRow = -1;
    public int selCol = -1;
    /**
     * Current level, starting at 1. Only 1 to 100 load a layout, and levelStars is indexed by
     * level - 1.
     */
    int level = 1;
    /**
     * Read only by handleWinAction choice 2, which only unpauses instead of going to the main menu
     * when it is 250 or more.
     */
    int pendingY;
    /**
     * Grade of 1 to 3 stars last worked out by computeStars; it keeps its previous value when
     * timeLeft falls outside 1 to 80.
     */
    public int starCount;
    /**
     * True from the moment the selected ball stops falling until no ball has an empty cell below
     * it; touches on the board are ignored meanwhile.
     */
    public boolean settling;
    /**
     * Move count needed for the top grade on this level. It is set from a table in computeStars
     * and stays 0 until then.
     */
    public int moveLimit = 0;
    /**
     * Column under the finger in the latest drag event inside the board; it keeps its old value
     * while the finger is outside.
     */
    public int targetCol;
    /**
     * Column the selected ball was in when the last move was requested; pointerDragged compares
     * targetCol against it.
     */
    public int lastCol;
    /**
     * Scratch counts per ball kind for countColors: slots 0 to 6 hold kinds 0 to 6 and slot 7
     * holds kind 11. They are zeroed after each use.
     */
    public int colorCounts[] = new int[8];
    /**
     * Countdown shown as hh:mm:ss. startGame sets 0:01:20, and tickTimer lowers it by one second
     * on every tenth call.
     */
    public int hours,  minutes;
    public int seconds;
    /**
     * Calls to tickTimer since the last whole second; it stays within 0 to 9 between calls.
     */
    public int tickCounter;
    public int blast2Frame;
    public int blast3Frame;
    public int blast4Frame;
    public int blast5Frame;
    public int blast6Frame;
    public int blast7Frame;
    public int blast8Frame;
    /**
     * Checks in which the board had no balls; the level clears when it passes 10, that is on the
     * eleventh such check.
     */
    public int emptyTicks = 0;
    /**
     * Paints since a touch started the flash; the flash ends on the sixth.
     */
    public int flashTicks = 0;
    /**
     * Grows by one for each ball kind with exactly one ball, on every countColors pass; passing 10
     * fails the level.
     */
    public int stuckCount = 0;
    /**
     * Seconds left when the level cleared, minutes times 60 plus seconds, so at most 80;
     * computeStars grades on it.
     */
    public int timeLeft;
    /**
     * Cell code of the ball being moved; paint writes it into each cell the ball enters.
     */
    public int selectedKind = 0;
    /**
     * Pixels fallen since the last touch; it grows by 15 per paint while dropping.
     */
    int fallDistance = 0;
    /**
     * Ball count from the most recent clear check in paint.
     */
    public int remainingBalls;
    /**
     * Paints since the kind-0 blast started; at 10 it shows the final frame and ends. blast2Ticks
     * to blast8Ticks do the same for the other kinds.
     */
    public int blast1Ticks = 0;
    public int blast2Ticks;
    public int blast3Ticks;
    public int blast4Ticks;
    public int blast5Ticks;
    public int blast6Ticks;
    public int blast7Ticks;
    public int blast8Ticks;
    /**
     * Scratch row and column of the cell being drawn in the blast loops of paint.
     */
    public int blast1Row;
    public int blast1Col;
    public int blast2Row;
    public int blast2Col;
    public int blast3Row;
    public int blast3Col;
    public int blast4Row;
    public int blast4Col;
    public int blast5Row;
    public int blast5Col;
    public int blast6Row;
    public int blast6Col;
    public int blast7Row;
    public int blast7Col;
    public int blast8Row;
    public int blast8Col;
    /**
     * Boxed entries read from the blast lists before unboxing into the int fields above.
     */
    public Integer blast1RowObj;
    public Integer blast1ColObj;
    public Integer blast2RowObj;
    public Integer blast2ColObj;
    public Integer blast3RowObj;
    public Integer blast3ColObj;
    public Integer blast4RowObj;
    public Integer blast4ColObj;
    public Integer blast5RowObj;
    public Integer blast5ColObj;
    public Integer blast6RowObj;
    public Integer blast6ColObj;
    public Integer blast7RowObj;
    public Integer blast7ColObj;
    public Integer blast8RowObj;
    public Integer blast8ColObj;
    public boolean unusedFlag = false;
    /**
     * True between a touch on a ball and its release; paint skips the clear and stuck checks while
     * it is set.
     */
    boolean pressed = false;
    /**
     * Lets pointerDragged request moves; it is set only by a touch on a ball and cleared on
     * release.
     */
    boolean dragEnabled;
    /**
     * Set by a touch on a ball; while it lasts, new touches on the board are ignored.
     */
    public boolean flashing;
    /**
     * Top-left pixel of the touched cell, passed to the new Tile.
     */
    public int selPixelX, selPixelY;
    /**
     * Tile that paint draws and moves. Each touch on a ball replaces it, and its active flag
     * decides whether paint moves anything.
     */
    Tile selectedTile;
    /**
     * Set by pointerDragged when it requests a move; pointerReleased turns it into one moveCount
     * step and clears it.
     */
    public boolean moved;
    /**
     * Null when stopped. startTimer creates a Timer only when this is null, so repeated calls
     * never start a second RefreshTask.
     */
    public Timer timer;
    /**
     * Calls to checkAds so far; it is never reset.
     */
    public int adTicks = 0;
    // Written by SameColorFinder: ten points per cleared ball, and the hint state it resets.
    public int score;
    public int hintIndex;
    public boolean hintActive;
    public boolean hintShown;

    /**
     * Loads the eight blast strips, builds their Sprites and allocates the sixteen blast lists.
     * The board, ball images and timer are not set up until startGame.
     */
    public LevelState(final LevelCanvas owner) {
        this.owner = owner;
        this.font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_SMALL);
        
        this.setFullScreenMode(true);

        try {
            animImage0 = Image.createImage("/animation.png");
            animImage1 = Image.createImage("/animation1.png");
            animImage2 = Image.createImage("/animation2.png");
            animImage3 = Image.createImage("/animation3.png");
            animImage4 = Image.createImage("/animation4.png");
            animImage5 = Image.createImage("/animation5.png");
            animImage6 = Image.createImage("/animation6.png");
            animImage7 = Image.createImage("/animation11.png");
        } catch (Exception e) {
            System.out.println("load image");
        }
        // The frame width is half the image width and the frame height is the full height, so each
        // strip yields frames 0 and 1, the two values the blast frame counters cycle through. An
        // 80 by 40 strip, for example, gives two 40 by 40 frames.
        blastSprite0 = new Sprite(animImage0, animImage0.getWidth() / 2, animImage0.getHeight());
        blastSprite1 = new Sprite(animImage1, animImage1.getWidth() / 2, animImage1.getHeight());
        blastSprite2 = new Sprite(animImage2, animImage2.getWidth() / 2, animImage2.getHeight());
        blastSprite3 = new Sprite(animImage3, animImage3.getWidth() / 2, animImage3.getHeight());
        blastSprite4 = new Sprite(animImage4, animImage4.getWidth() / 2, animImage4.getHeight());
        blastSprite5 = new Sprite(animImage5, animImage0.getWidth() / 2, animImage5.getHeight());
        blastSprite6 = new Sprite(animImage6, animImage6.getWidth() / 2, animImage6.getHeight());
        blastSprite7 = new Sprite(animImage7, animImage7.getWidth() / 2, animImage7.getHeight());
        // Both objects are created and dropped at once, so any effect comes only from their
        // constructors.
        new SettingsStore(null);
        new Random();
        // Sixteen lists, two per blast kind. They are created once here and afterwards only
        // emptied, so the same objects last as long as the canvas.
        blast1Rows = new Vector();
        blast1Cols = new Vector();
        blast2Rows = new Vector();
        blast2Cols = new Vector();
        blast3Rows = new Vector();
        blast3Cols = new Vector();
        blast4Rows = new Vector();
        blast4Cols = new Vector();
        blast5Rows = new Vector();
        blast5Cols = new Vector();
        blast6Rows = new Vector();
        blast6Cols = new Vector();
        blast7Rows = new Vector();
        blast7Cols = new Vector();
        blast8Rows = new Vector();
        blast8Cols = new Vector();
        level = 1;
    }

    /**
     * Prepares the current level from scratch. It clears every transient flag and counter, empties
     * the blast lists, reloads the ball images, lays out a 14 by 8 board with a 0:01:20 countdown,
     * loads the level's layout and attaches a fresh SameColorFinder. It serves the first start,
     * retries, restarts and the next level alike, so anything a level leaves behind must be reset
     * here.
     */
    protected final void startGame() {

        System.gc();

        // startTimer does nothing while a timer exists, so callers that also call it before or
        // after this add no second task.
        startTimer();
        levelFailed = false;
        animating = false;
        paused = false;
        gameComplete = false;
        levelCleared = false;

        resetFlag = false;
        movingRight = false;
        movingLeft = false;
        dropping = false;
        pressed = false;
        settling = false;
        tickCounter = 0;
        emptyTicks = 0;
        flashTicks = 0;
        moveCount = 0;
        // Emptying every pair stops leftover cells of the previous level from being drawn by a
        // blast that starts later.
        blast1Rows.removeAllElements();
        blast1Cols.removeAllElements();
        blast2Cols.removeAllElements();
        blast2Rows.removeAllElements();
        blast3Cols.removeAllElements();
        blast3Rows.removeAllElements();
        blast4Rows.removeAllElements();
        blast4Cols.removeAllElements();
        blast5Rows.removeAllElements();
        blast5Cols.removeAllElements();
        blast6Rows.removeAllElements();
        blast6Cols.removeAllElements();
        blast7Cols.removeAllElements();
        blast7Rows.removeAllElements();
        blast8Rows.removeAllElements();
        blast8Cols.removeAllElements();
        // moveLimit returns to 0 until computeStars sets it from the table.
        moveLimit = 0;

        if (selectedTile != null) {
            selectedTile = null;
        }
        try {
            // Twelve images, one per cell code, named /ball/0.png to /ball/11.png. A load failure
            // only prints a message, and the slots after it stay null.
            ballImages = new Image[12];
            if (level <= 100) {
                for (int i = 0; i < ballImages.length; i++) {
                    ballImages[i] = Image.createImage("/ball/" + i + ".png");
                }
            }
        } catch (Exception e) {
            System.out.println("imageload prob in startgame method");
        }
        // Level 100 is the last. Flagging it at start makes its clear screen the game-complete
        // overlay, and handleWinAction, which raises level, is reached only while gameComplete is
        // false.
        if (level == 100) {
            gameComplete = true;
        }
        // Any part-finished slide or fall from before is dropped.
        offsetX = 0;
        offsetY = 0;
        // -1 marks that no ball is selected.
        selRow = -1;
        selCol = -1;
        // Every level uses the same board size and starting time; only the layout differs.
        if (level <= 100) {
            rows = 14;
            cols = 8;
            minutes = 1;
            hours = 0;
            seconds = 20;
            // A new array each start, so no cell carries over from the previous level.
            grid = new int[rows][cols];
            // Cell size comes from ball image 0, so the grid, drawing and hit tests line up only
            // if every cell image has this size.
            this.cellWidth = ballImages[0].getWidth();
            this.cellHeight = ballImages[0].getHeight();
            // Centres the board. For a 240-wide canvas and 30-pixel cells, gridX = 120 - (8 * 30)
            // / 2 = 0.
            this.gridX = getWidth() / 2 - (cols * cellWidth) / 2;
            this.gridY = getHeight() / 2 - (rows * cellHeight) / 2;
            // resetGrid fills every cell with -1 before LevelLayouts.loadLayout(level) runs, so a
            // cell the layout does not write stays empty.
            resetGrid();
            LevelLayouts.loadLayout(level);
        }
        // initGrid receives the board size, and each lastKind field is set to -1 so that paint
        // starts with no blast animation.
        this.finder = new SameColorFinder(this);
        finder.initGrid(rows, cols);
        this.finder.lastKind0 = -1;
        this.finder.lastKind1 = -1;
        this.finder.lastKind2 = -1;
        this.finder.lastKind3 = -1;
        this.finder.lastKind4 = -1;
        this.finder.lastKind5 = -1;
        this.finder.lastKind6 = -1;
        this.finder.lastKind11 = -1;
        // Clears ad presses left from the previous screen, because pointerReleased opens a banner
        // whenever its pressed flag is still set.
        Application.setTopAdPressed(false);
        Application.setBottomAdPressed(false);

        
    }
    /**
     * Grades a cleared level with 1 to 3 stars and stores the grade both in starCount and in
     * levelStars[level - 1]. The switch sets moveLimit from a per-level table. The grade then
     * depends on timeLeft and on whether moveCount equals moveLimit exactly. For example, level 2
     * (limit 3) cleared with 0:01:05 left gives timeLeft 65, and so three stars only if exactly
     * three moves were counted.
     */
    private void computeStars() {
        // Levels outside 1 to 100 match no case and leave moveLimit unchanged.
        switch (level) {
            case 1:
                moveLimit = 5;
                break;
            case 2:
                moveLimit = 3;
                break;
            case 3:
                moveLimit = 3;
                break;
            case 4:
                moveLimit = 9;
                break;
            case 5:
                moveLimit = 8;
                break;
            case 6:
                moveLimit = 4;
                break;
            case 7:
                moveLimit = 6;
                break;
            case 8:
                moveLimit = 3;
                break;
            case 9:
                moveLimit = 6;
                break;
            case 10:
                moveLimit = 3;
                break;
            case 11:
                moveLimit = 7;
                break;
            case 12:
                moveLimit = 9;
                break;
            case 13:
                moveLimit = 8;
                break;
            case 14:
                moveLimit = 3;
                break;
            case 15:
                moveLimit = 6;
                break;
            case 16:
                moveLimit = 7;
                break;
            case 17:
                moveLimit = 3;
                break;
            case 18:
                moveLimit = 7;
                break;
            case 19:
                moveLimit = 6;
                break;
            case 20:
                moveLimit = 4;
                break;
            case 21:
                moveLimit = 7;
                break;
            case 22:
                moveLimit = 9;
                break;
            case 23:
                moveLimit = 7;
                break;
            case 24:
                moveLimit = 13;
                break;
            case 25:
                moveLimit = 7;
                break;
            case 26:
                moveLimit = 11;
                break;
            case 27:
                moveLimit = 5;
                break;
            case 28:
                moveLimit = 8;
                break;
            case 29:
                moveLimit = 6;
                break;
            case 30:
                moveLimit = 5;
                break;
            case 31:
                moveLimit = 8;
                break;
            case 32:
                moveLimit = 7;
                break;
            case 33:
                moveLimit = 11;
                break;
            case 34:
                moveLimit = 4;
                break;
            case 35:
                moveLimit = 7;
                break;
            case 36:
                moveLimit = 7;
                break;
            case 37:
                moveLimit = 4;
                break;
            case 38:
                moveLimit = 5;
                break;
            case 39:
                moveLimit = 6;
                break;
            case 40:
                moveLimit = 11;
                break;
            case 41:
                moveLimit = 9;
                break;
            case 42:
                moveLimit = 9;
                break;
            case 43:
                moveLimit = 17;
                break;
            case 44:
                moveLimit = 6;
                break;
            case 45:
                moveLimit = 9;
                break;
            case 46:
                moveLimit = 18;
                break;
            case 47:
                moveLimit = 5;
                break;
            case 48:
                moveLimit = 10;
                break;
            case 49:
                moveLimit = 14;
                break;
            case 50:
                moveLimit = 9;
                break;
            case 51:
                moveLimit = 14;
                break;
            case 52:
                moveLimit = 8;
                break;
            case 53:
                moveLimit = 8;
                break;
            case 54:
                moveLimit = 18;
                break;
            case 55:
                moveLimit = 18;
                break;
            case 56:
                moveLimit = 13;
                break;
            case 57:
                moveLimit = 8;
                break;
            case 58:
                moveLimit = 11;
                break;
            case 59:
                moveLimit = 11;
                break;
            case 60:
                moveLimit = 11;
                break;
            case 61:
                moveLimit = 8;
                break;
            case 62:
                moveLimit = 17;
                break;
            case 63:
                moveLimit = 12;
                break;
            case 64:
                moveLimit = 4;
                break;
            case 65:
                moveLimit = 3;
                break;
            case 66:
                moveLimit = 4;
                break;
            case 67:
                moveLimit = 6;
                break;
            case 68:
                moveLimit = 5;
                break;
            case 69:
                moveLimit = 3;
                break;
            case 70:
                moveLimit = 6;
                break;
            case 71:
                moveLimit = 4;
                break;
            case 72:
                moveLimit = 5;
                break;
            case 73:
                moveLimit = 11;
                break;
            case 74:
                moveLimit = 3;
                break;
            case 75:
                moveLimit = 9;
                break;
            case 76:
                moveLimit = 7;
                break;
            case 77:
                moveLimit = 8;
                break;
            case 78:
                moveLimit = 8;
                break;
            case 79:
                moveLimit = 4;
                break;
            case 80:
                moveLimit = 6;
                break;
            case 81:
                moveLimit = 13;
                break;
            case 82:
                moveLimit = 6;
                break;
            case 83:
                moveLimit = 8;
                break;
            case 84:
                moveLimit = 10;
                break;
            case 85:
                moveLimit = 12;
                break;
            case 86:
                moveLimit = 7;
                break;
            case 87:
                moveLimit = 8;
                break;
            case 88:
                moveLimit = 14;
                break;
            case 89:
                moveLimit = 14;
                break;
            case 90:
                moveLimit = 6;
                break;
            case 91:
                moveLimit = 11;
                break;
            case 92:
                moveLimit = 14;
                break;
            case 93:
                moveLimit = 8;
                break;
            case 94:
                moveLimit = 6;
                break;
            case 95:
                moveLimit = 7;
                break;
            case 96:
                moveLimit = 12;
                break;
            case 97:
                moveLimit = 14;
                break;
            case 98:
                moveLimit = 11;
                break;
            case 99:
                moveLimit = 16;
                break;
            case 100:
                moveLimit = 20;
                break;
        }
        // paint calls this on every frame of the clear screen, so the same grade is written again
        // each time; timeLeft and moveCount cannot change while that screen is up.
        if (level <= 100) {
            if ((timeLeft <= 80) && (timeLeft >= 61)) {
                if (moveCount == (moveLimit)) {
                    levelStars[level - 1] = 3;
                    starCount = 3;
                }
                // Any other move count, fewer or more than the limit, drops one grade: 61 to 80
                // seconds give 3 or 2, and 31 to 60 give 2 or 1.
                if (moveCount != (moveLimit)) {
                    levelStars[level - 1] = 2;
                    starCount = 2;
                }
            } else if ((timeLeft <= 60) && (timeLeft >= 31)) {
                if (moveCount == (moveLimit)) {
                    levelStars[level - 1] = 2;
                    starCount = 2;
                }
                if (moveCount != (moveLimit)) {
                    levelStars[level - 1] = 1;
                    starCount = 1;
                }
            } else if (timeLeft <= 30 && timeLeft >= 1) {
                levelStars[level - 1] = 1;
                starCount = 1;
            }
        }
    }
    /**
     * Marks every cell of the current rows by cols board empty; grid must already have at least
     * that size.
     */
    private static void resetGrid() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = -1;
            }
        }
    }

    // counts cells holding a ball; -1 is empty and 7 to 10 are wall cells
    private static int countBalls() {
        int total = 0;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (grid[i][j] != -1 && grid[i][j] != 7 && grid[i][j] != 8 && grid[i][j] != 9 && grid[i][j] != 10) {
                    total++;
                }
            }
        }
        return total;
    }

    /**
     * Counts the balls of each kind into colorCounts, feeds stuckCount, and then zeroes the counts
     * for the next call. The outer test skips walls, and an empty cell matches no kind. Example:
     * with two kinds down to one ball each, stuckCount rises by 2 per call, and on the sixth call
     * it reaches 11, which sets levelFailed and resets it to 0 before the loop adds the second
     * kind.
     */
    private void countColors() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (grid[i][j] != 7 && grid[i][j] != 8 && grid[i][j] != 9 && grid[i][j] != 10) {
                    if (grid[i][j] == 0) {
                        colorCounts[0]++;
                    }
                    if (grid[i][j] == 1) {
                        colorCounts[1]++;
                    }
                    if (grid[i][j] == 2) {
                        colorCounts[2]++;
                    }
                    if (grid[i][j] == 3) {
                        colorCounts[3]++;
                    }
                    if (grid[i][j] == 4) {
                        colorCounts[4]++;
                    }
                    if (grid[i][j] == 5) {
                        colorCounts[5]++;
                    }
                    if (grid[i][j] == 6) {
                        colorCounts[6]++;
                    }
                    // Kind 11 goes into slot 7, because codes 7 to 10 are walls and have no slot.
                    if (grid[i][j] == 11) {
                        colorCounts[7]++;
                    }
                }
            }
        }//count loop
        // a single ball left of some colour can never be cleared
        for (int i = 0; i < colorCounts.length; i++) {
            if (colorCounts[i] == 1) {
                stuckCount++;
                // stuckCount is not lowered when no kind is single, so single balls seen on
                // separate calls add up until the level fails.
                if (stuckCount > 10) {
                    levelFailed = true;
                    stuckCount = 0;
                }
            }
        }
        // Zeroing here keeps each call's counts separate; without it the counts would build up
        // over every paint.
        for (int i = 0; i < colorCounts.length; i++) {
            colorCounts[i] = 0;
        }
    }

    /**
     * Counts the level clock down by one second on every tenth call. The borrow happens before the
     * decrement, so 0:01:00 becomes 0:00:59. From the starting 0:01:20, the level fails on the
     * 80th second, that is the 800th call.
     */
    protected final void tickTimer(int delta) {

        tickCounter++;
        if ((tickCounter) % (10) == 0) {
            if (minutes > 60) {
                hours++;
            }
            if (hours >= 1 && minutes == 0) {
                hours -= 1;
                minutes = 60;
            }
            // seconds is set to 60 and lowered in the same call, so the display never shows 60.
            if (minutes >= 1 && seconds == 0) {
                minutes -= 1;
                seconds = 60;
            }
            seconds--;
            // Tested after the decrement, so 0:00:01 fails on the next whole second.
            if (seconds == 0 && minutes == 0) {
                levelFailed = true;

            }
            // Restarting at 0 keeps tickCounter within 0 to 9.
            tickCounter = 0;
        }
    }

    /**
     * Reports whether any ball, walls excluded, sits directly above an empty cell. The bottom row
     * is not tested because nothing lies below it. Walls never fall, and a ball resting on a wall
     * or on another ball counts as supported.
     */
    private static boolean hasGapBelow() {
        for (int y = rows - 2; y > -1; y--) {
            for (int x = 0; x < cols; x++) {
                if (grid[y][x] != 7 && grid[y][x] != 8 && grid[y][x] != 9 && grid[y][x] != 10 && grid[y][x] != -1 && grid[y + 1][x] == -1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies gravity to the whole board. Each sweep moves every unsupported ball down one row,
     * and sweeps repeat until hasGapBelow finds none. Sweeping upward from the second-last row
     * lets a stack shift down one row per sweep. Example: a lone ball at row 10 over empty rows 11
     * to 13 takes three sweeps to reach row 13. The loop ends because each move lowers a ball on a
     * finite board.
     */
    private void dropBalls() {
        System.out.println(("hasmore............") + hasGapBelow());
        while (hasGapBelow()) {
            for (int y = rows - 2; y > -1; y--) {
                for (int x = 0; x < cols; x++) {
                    // Same test as hasGapBelow; the ball moves one row down and leaves -1 behind.
                    if (grid[y][x] != 7 && grid[y][x] != 8 && grid[y][x] != 9 && grid[y][x] != 10 && grid[y][x] != -1 && grid[y + 1][x] == -1) {
                        grid[y + 1][x] = grid[y][x];
                        grid[y][x] = -1;
                    }
                }//x
            }//y
        }//while
    }

    /**
     * Calls finder.floodFill once for every ball cell, row by row, unless a drop is in progress,
     * and prints the board to the console as it goes. No line of this method writes grid.
     */
    private void fillGroups() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (grid[i][j] != 7 && grid[i][j] != 8 && grid[i][j] != 9 && grid[i][j] != 10 && grid[i][j] != -1) {
                    if (!dropping) {
                        finder.floodFill(grid[i][j], i, j);
                        System.out.print(grid[i][j] + " ");
                    }
                }
            }//j
            System.out.print("\n");
        }
    }

    /**
     * Draws the frame and also runs the game step. The board is drawn before the selected tile
     * moves, the move is applied before gravity, and the clear check runs only once no touch, drop
     * or slide is active. Each call advances a slide by 10 pixels, a fall by 15 and every running
     * blast and flash by one tick, so nothing moves without paint calls. The last part picks one
     * overlay from levelCleared, levelFailed, paused and gameComplete.
     */
    protected final void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(Images.gameBackground, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        // Wall shadows are drawn before drawGrid, so the balls drawn on top cover them.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
// shadows below and beside wall cells
                if (grid[i][j] == 7 || grid[i][j] == 8 || grid[i][j] == 9 || grid[i][j] == 10) {
                    // The bound checks keep the bottom row and right column from reading outside
                    // the grid.
                    if ((i + 1) < rows) {
                        if (grid[i + 1][j] == -1 || grid[i + 1][j] == 0 || grid[i + 1][j] == 1 || grid[i + 1][j] == 2 || grid[i + 1][j] == 3 || grid[i + 1][j] == 4 || grid[i + 1][j] == 5 || grid[i + 1][j] == 6 || grid[i + 1][j] == 11) {
                            // The horizontal shadow is drawn below the wall, offset down by
                            // cellWidth from its top.
                            g.drawImage(Images.shadowImage, ((gridX) + (j * cellWidth)), (gridY) + (i * cellHeight) + (cellWidth), Graphics.TOP | Graphics.LEFT);
                        }
                    }
                    if ((j + 1) < cols) {
                        if (grid[i][j + 1] == -1 || grid[i][j + 1] == 0 || grid[i][j + 1] == 1 || grid[i][j + 1] == 2 || grid[i][j + 1] == 3 || grid[i][j + 1] == 4 || grid[i][j + 1] == 5 || grid[i][j + 1] == 6 || grid[i][j + 1] == 11) {
                            // The vertical shadow is drawn 10 pixels inside the wall's right edge.
                            g.drawImage(Images.shadowVerticalImage, ((gridX) + (j * cellWidth)) + (cellWidth) - 10, (gridY) + (i * cellHeight), Graphics.TOP | Graphics.LEFT);
                        }
                    }
                }
            }
        }
        drawGrid(g);

        // Level number at the top left and the countdown at the top right, each part padded to two
        // digits; the pause button sits one font height plus 5 pixels below them.
        g.setColor(0xFFFFFF);
   g.drawString(LanguageDb.levelLabel + ": " + level, 0, 0, Graphics.TOP | Graphics.LEFT);
   String h = (hours < 10) ? ("0" + hours) : (String.valueOf(hours));
   String m = (minutes < 10) ? ("0" + minutes) : (String.valueOf(minutes));
   String s = (seconds < 10) ? ("0" + seconds) : (String.valueOf(seconds));
   g.drawString((h + ":" + m + ":" + s), getWidth(), 0, Graphics.TOP | Graphics.RIGHT);

        // Only an active tile moves. The cell it leaves holds -1 during a slide or fall, so
        // drawGrid does not draw the ball twice, and the tile image is drawn at its stored
        // position plus offsetX and offsetY.
        if (selectedTile != null && selectedTile.active == true) {

            g.drawImage(selectedTile.image, selectedTile.posX + offsetX, selectedTile.posY + offsetY, Graphics.TOP | Graphics.LEFT);
            // Slide right runs only while the cell to the right is empty; otherwise the request
            // waits and nothing moves. offsetX grows by 10 per paint, and at 30, on the third
            // paint, the kind is written into the new cell, selCol moves on, the offsets reset and
            // the fall begins. One request moves exactly one column.
            if (movingRight && !movingLeft) {
                if ((selCol + 1) < cols && grid[selRow][selCol + 1] == -1) {
                    grid[selRow][selCol] = -1;
                    offsetX = offsetX + 10;
                    if (offsetX % 30 == 0) {
                        if ((selCol + 1) < rows) {
                            grid[selRow][selCol + 1] = selectedKind;
                            selCol++;
                        }
                        lastCol = selCol;
                        selectedTile.posX = (gridX + (selCol * cellWidth));
                        selectedTile.posY = (gridY + (selRow * cellHeight));
                        // Every landed slide hands over to the fall, which blocks further
                        // horizontal requests until it ends.
                        dropping = true;
                        offsetX = 0;
                        offsetY = 0;
                        movingRight = movingLeft = false;
                    }
                }
            }
            // Slide left mirrors the right case with offsetX going -10, -20, -30. -30 % 30 is 0 in
            // Java, so it also lands on the third paint.
            if (movingLeft && !movingRight) {
                if (selCol - 1 >= 0 && grid[selRow][selCol - 1] == -1) {
                    grid[selRow][selCol] = -1;
                    offsetX = offsetX - 10;
                    if (offsetX % 30 == 0) {
                        if ((selCol - 1) >= 0) {
                            grid[selRow][selCol - 1] = selectedKind;
                            selCol--;
                        }
                        lastCol = selCol;
                        selectedTile.posX = (gridX + (selCol * cellWidth));
                        selectedTile.posY = (gridY + (selRow * cellHeight));;
                        dropping = true;
                        offsetX = 0;
                        offsetY = 0;
                        movingLeft = movingRight = false;
                    }
                }
            }
            // Falling. While the cell below is empty the ball moves 15 pixels per paint and enters
            // the next row at every 30. offsetY is not reset on entering a row, because the tile
            // image is still drawn from the row where the fall began. When the cell below is
            // filled or the bottom is reached, the fall ends and settling starts.
            if (dropping) {
                movingLeft = movingRight = false;
                if ((selRow + 1) < rows && grid[(selRow + 1)][selCol] == -1) {
                    // The current cell is emptied on every step and the kind is written one row
                    // down at each 30-pixel mark, so at the end the ball rests in the last row it
                    // entered.
                    grid[selRow][selCol] = -1;
                    offsetY += 15;
                    fallDistance += 15;
                    if (offsetY % 30 == 0) {
                        if ((selRow + 1) < rows) {
                            grid[(selRow + 1)][selCol] = selectedKind;
                            selRow++;
                        }
                    }
                } else {
                    settling = true;
                    dropping = false;
                }

            }//ydroppin
        }//if its active
        // Settling runs gravity over the whole board only when no blast animation is playing, then
        // calls fillGroups on every frame. It ends once no ball has an empty cell below it, and
        // pointerPressed ignores the board until then.
        if (settling) {
            if (!animating) {
                dropBalls();
            }//grid
            
                fillGroups();
            
            if (hasGapBelow()) {
            } else {
                settling = false;
            }
        }
        // Clear and stuck checks run only when nothing is in motion and no finger is down, so a
        // ball in flight, whose cell is briefly -1, is not taken as gone.
        if (!levelCleared && !paused && !pressed && !dropping && !movingLeft && !movingRight) {
            countColors();
            remainingBalls = countBalls();
            // The board must read empty on eleven checks, not one, before the level clears.
            // timeLeft then becomes the seconds remaining: 0:01:05 gives 65 and 0:00:45 gives 45.
            if (remainingBalls == 0 && !pressed) {
                emptyTicks++;
                if (emptyTicks > 10) {
                    levelCleared = true;
                    if (minutes == 1) {
                        timeLeft = 60 + seconds;
                    }
                    if (minutes == 0) {
                        timeLeft = seconds;
                    }
                    System.out.println("ssssssssssssssss" + timeLeft);
                    emptyTicks = 0;
                }
            }//if remianinballs
        }

        // The flash lasts six paints: flashTicks goes from 1 to 6, and the sixth clears it.
        if (flashing) {
            flashTicks++;
            if (flashTicks > 5) {
                flashing = false;
                flashTicks = 0;
            }
        }
        // Blast animations, one block per ball kind, none while paused or after the clear. A block
        // runs while finder.lastKindN equals its kind. It draws the kind's sprite on every cell in
        // its list pair and alternates frames 0 and 1 for nine paints. On the tenth paint it draws
        // the final blast image on the same cells, empties the pair, sets lastKindN back to -1 and
        // clears animating.
        if (animating && !paused && !levelCleared) {
            if (finder.lastKind0 == 0) {
                for (int i = 0; i < blast1Rows.size(); i++) {
                    blast1RowObj = (Integer) blast1Rows.elementAt(i);
                    blast1ColObj = (Integer) blast1Cols.elementAt(i);
                    blast1Row = blast1RowObj.intValue();
                    blast1Col = blast1ColObj.intValue();
                    // The sprite's top-left is set to the cell centre minus half of blastSprite0's
                    // frame size. With gridX 0, cellWidth 30, column 2 and a 40-pixel frame, x =
                    // 60 + 15 - 20 = 55.
                    blastSprite0.setRefPixelPosition((gridX + (blast1Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast1Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite0.setFrame(blast1Frame);
                    blastSprite0.paint(g);

                }
                blast1Ticks++;
                // Ticks 1 to 9 flip the frame and the tenth ends the animation, so each blast
                // lasts ten paints.
                if (blast1Ticks < 10) {
                    blast1Frame++;
                    if (blast1Frame > 1) {
                        blast1Frame = 0;
                    }
                } else {
                    // The final image is centred by the same rule as the sprite, using its own
                    // size.
                    for (int i = 0; i < blast1Rows.size(); i++) {
                        blast1RowObj = (Integer) blast1Rows.elementAt(i);
                        blast1ColObj = (Integer) blast1Cols.elementAt(i);
                        blast1Row = blast1RowObj.intValue();
                        blast1Col = blast1ColObj.intValue();
                        g.drawImage(Images.blastFrame1, (gridX + (blast1Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame1.getWidth() / 2)),
                                (gridY + (blast1Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame1.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast1Rows.removeAllElements();
                    blast1Cols.removeAllElements();
                    // Clearing animating lets the settling branch run dropBalls again and re-opens
                    // the board to touches.
                    animating = false;
                    finder.lastKind0 = -1;
                    blast1Ticks = 0;
                }
            }
            // Same steps for kind 1, using the second list pair, blastSprite1, blast2Frame,
            // blast2Ticks and Images.blastFrame2.
            if (finder.lastKind1 == 1) {
                for (int i = 0; i < blast2Rows.size(); i++) {
                    blast2RowObj = (Integer) blast2Rows.elementAt(i);
                    blast2ColObj = (Integer) blast2Cols.elementAt(i);
                    blast2Row = blast2RowObj.intValue();
                    blast2Col = blast2ColObj.intValue();
                    blastSprite1.setRefPixelPosition((gridX + (blast2Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast2Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite1.setFrame(blast2Frame);
                    blastSprite1.paint(g);

                }
                blast2Ticks++;
                if (blast2Ticks < 10) {
                    blast2Frame++;
                    if (blast2Frame > 1) {
                        blast2Frame = 0;
                    }
                } else {

                    for (int i = 0; i < blast2Rows.size(); i++) {
                        blast2RowObj = (Integer) blast2Rows.elementAt(i);
                        blast2ColObj = (Integer) blast2Cols.elementAt(i);
                        blast2Row = blast2RowObj.intValue();
                        blast2Col = blast2ColObj.intValue();
                        g.drawImage(Images.blastFrame2, (gridX + (blast2Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame2.getWidth() / 2)),
                                (gridY + (blast2Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame2.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast2Rows.removeAllElements();
                    blast2Cols.removeAllElements();
                    animating = false;
                    finder.lastKind1 = -1;
                    blast2Ticks = 0;

                }
            }
            // Same steps for kind 2, using the third list pair, blastSprite2, blast3Frame,
            // blast3Ticks and Images.blastFrame3.
            if (finder.lastKind2 == 2) {
                for (int i = 0; i < blast3Rows.size(); i++) {
                    blast3RowObj = (Integer) blast3Rows.elementAt(i);
                    blast3ColObj = (Integer) blast3Cols.elementAt(i);
                    blast3Row = blast3RowObj.intValue();
                    blast3Col = blast3ColObj.intValue();
                    blastSprite2.setRefPixelPosition((gridX + (blast3Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast3Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite2.setFrame(blast3Frame);
                    blastSprite2.paint(g);

                }
                blast3Ticks++;
                if (blast3Ticks < 10) {
                    blast3Frame++;
                    if (blast3Frame > 1) {
                        blast3Frame = 0;
                    }
                } else {

                    for (int i = 0; i < blast3Rows.size(); i++) {
                        blast3RowObj = (Integer) blast3Rows.elementAt(i);
                        blast3ColObj = (Integer) blast3Cols.elementAt(i);
                        blast3Row = blast3RowObj.intValue();
                        blast3Col = blast3ColObj.intValue();
                        g.drawImage(Images.blastFrame3, (gridX + (blast3Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame2.getWidth() / 2)),
                                (gridY + (blast3Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame2.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast3Rows.removeAllElements();
                    blast3Cols.removeAllElements();
                    animating = false;
                    finder.lastKind2 = -1;
                    blast3Ticks = 0;

                }
            }
            // Same steps for kind 3, using the fourth list pair, blastSprite3, blast4Frame,
            // blast4Ticks and Images.blastFrame4.
            if (finder.lastKind3 == 3) {
                for (int i = 0; i < blast4Rows.size(); i++) {
                    blast4RowObj = (Integer) blast4Rows.elementAt(i);
                    blast4ColObj = (Integer) blast4Cols.elementAt(i);
                    blast4Row = blast4RowObj.intValue();
                    blast4Col = blast4ColObj.intValue();
                    blastSprite3.setRefPixelPosition((gridX + (blast4Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast4Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite3.setFrame(blast4Frame);
                    blastSprite3.paint(g);

                }
                blast4Ticks++;
                if (blast4Ticks < 10) {
                    blast4Frame++;
                    if (blast4Frame > 1) {
                        blast4Frame = 0;
                    }
                } else {

                    for (int i = 0; i < blast4Rows.size(); i++) {
                        blast4RowObj = (Integer) blast4Rows.elementAt(i);
                        blast4ColObj = (Integer) blast4Cols.elementAt(i);
                        blast4Row = blast4RowObj.intValue();
                        blast4Col = blast4ColObj.intValue();
                        g.drawImage(Images.blastFrame4, (gridX + (blast4Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame2.getWidth() / 2)),
                                (gridY + (blast4Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame2.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast4Rows.removeAllElements();
                    blast4Cols.removeAllElements();
                    animating = false;
                    finder.lastKind3 = -1;
                    blast4Ticks = 0;

                }
            }
            // Same steps for kind 4, using the fifth list pair, blastSprite4, blast5Frame,
            // blast5Ticks and Images.blastFrame5.
            if (finder.lastKind4 == 4) {
                for (int i = 0; i < blast5Rows.size(); i++) {
                    blast5RowObj = (Integer) blast5Rows.elementAt(i);
                    blast5ColObj = (Integer) blast5Cols.elementAt(i);
                    blast5Row = blast5RowObj.intValue();
                    blast5Col = blast5ColObj.intValue();
                    blastSprite4.setRefPixelPosition((gridX + (blast5Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast5Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite4.setFrame(blast5Frame);
                    blastSprite4.paint(g);

                }
                blast5Ticks++;
                if (blast5Ticks < 10) {
                    blast5Frame++;
                    if (blast5Frame > 1) {
                        blast5Frame = 0;
                    }
                } else {

                    for (int i = 0; i < blast5Rows.size(); i++) {
                        blast5RowObj = (Integer) blast5Rows.elementAt(i);
                        blast5ColObj = (Integer) blast5Cols.elementAt(i);
                        blast5Row = blast5RowObj.intValue();
                        blast5Col = blast5ColObj.intValue();
                        g.drawImage(Images.blastFrame5, (gridX + (blast5Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame2.getWidth() / 2)),
                                (gridY + (blast5Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame2.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast5Rows.removeAllElements();
                    blast5Cols.removeAllElements();
                    animating = false;
                    finder.lastKind4 = -1;
                    blast5Ticks = 0;

                }
            }
            // Same steps for kind 5, using the sixth list pair, blastSprite5, blast6Frame,
            // blast6Ticks and Images.blastFrame6.
            if (finder.lastKind5 == 5) {
                for (int i = 0; i < blast6Rows.size(); i++) {
                    blast6RowObj = (Integer) blast6Rows.elementAt(i);
                    blast6ColObj = (Integer) blast6Cols.elementAt(i);
                    blast6Row = blast6RowObj.intValue();
                    blast6Col = blast6ColObj.intValue();
                    blastSprite5.setRefPixelPosition((gridX + (blast6Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast6Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite5.setFrame(blast6Frame);
                    blastSprite5.paint(g);


                }
                blast6Ticks++;
                if (blast6Ticks < 10) {
                    blast6Frame++;
                    if (blast6Frame > 1) {
                        blast6Frame = 0;
                    }
                } else {

                    for (int i = 0; i < blast6Rows.size(); i++) {
                        blast6RowObj = (Integer) blast6Rows.elementAt(i);
                        blast6ColObj = (Integer) blast6Cols.elementAt(i);
                        blast6Row = blast6RowObj.intValue();
                        blast6Col = blast6ColObj.intValue();
                        g.drawImage(Images.blastFrame6, (gridX + (blast6Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame2.getWidth() / 2)),
                                (gridY + (blast6Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame2.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast6Rows.removeAllElements();
                    blast6Cols.removeAllElements();
                    animating = false;
                    finder.lastKind5 = -1;
                    blast6Ticks = 0;

                }
            }
            // Same steps for kind 6, using the seventh list pair, blastSprite6, blast7Frame,
            // blast7Ticks and Images.blastFrame7.
            if (finder.lastKind6 == 6) {
                for (int i = 0; i < blast7Rows.size(); i++) {
                    blast7RowObj = (Integer) blast7Rows.elementAt(i);
                    blast7ColObj = (Integer) blast7Cols.elementAt(i);
                    blast7Row = blast7RowObj.intValue();
                    blast7Col = blast7ColObj.intValue();
                    blastSprite6.setRefPixelPosition((gridX + (blast7Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast7Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite6.setFrame(blast7Frame);
                    blastSprite6.paint(g);

                }
                blast7Ticks++;
                if (blast7Ticks < 10) {
                    blast7Frame++;
                    if (blast7Frame > 1) {
                        blast7Frame = 0;
                    }
                } else {

                    for (int i = 0; i < blast7Rows.size(); i++) {
                        blast7RowObj = (Integer) blast7Rows.elementAt(i);
                        blast7ColObj = (Integer) blast7Cols.elementAt(i);
                        blast7Row = blast7RowObj.intValue();
                        blast7Col = blast7ColObj.intValue();
                        g.drawImage(Images.blastFrame7, (gridX + (blast7Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame2.getWidth() / 2)),
                                (gridY + (blast7Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame2.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast7Rows.removeAllElements();
                    blast7Cols.removeAllElements();
                    animating = false;
                    finder.lastKind6 = -1;
                    blast7Ticks = 0;

                }
            }
            // Same steps for kind 11, using the eighth list pair, blastSprite7, blast8Frame,
            // blast8Ticks and Images.blastFrame8.
            if (finder.lastKind11 == 11) {
                for (int i = 0; i < blast8Rows.size(); i++) {
                    blast8RowObj = (Integer) blast8Rows.elementAt(i);
                    blast8ColObj = (Integer) blast8Cols.elementAt(i);
                    blast8Row = blast8RowObj.intValue();
                    blast8Col = blast8ColObj.intValue();
                    blastSprite7.setRefPixelPosition((gridX + (blast8Col * cellWidth)) + (cellWidth / 2) - ((blastSprite0.getWidth() / 2)),
                            (gridY + (blast8Row * cellHeight)) + (cellHeight / 2) - ((blastSprite0.getHeight() / 2)));
                    blastSprite7.setFrame(blast8Frame);
                    blastSprite7.paint(g);

                }
                blast8Ticks++;
                if (blast8Ticks < 10) {
                    blast8Frame++;
                    if (blast8Frame > 1) {
                        blast8Frame = 0;
                    }
                } else {

                    for (int i = 0; i < blast8Rows.size(); i++) {
                        blast8RowObj = (Integer) blast8Rows.elementAt(i);
                        blast8ColObj = (Integer) blast8Cols.elementAt(i);
                        blast8Row = blast8RowObj.intValue();
                        blast8Col = blast8ColObj.intValue();
                        g.drawImage(Images.blastFrame8, (gridX + (blast8Col * cellWidth)) + (cellWidth / 2) - ((Images.blastFrame2.getWidth() / 2)),
                                (gridY + (blast8Row * cellHeight)) + (cellHeight / 2) - ((Images.blastFrame2.getHeight() / 2)), Graphics.TOP | Graphics.LEFT);
                    }
                    blast8Rows.removeAllElements();
                    blast8Cols.removeAllElements();
                    animating = false;
                    finder.lastKind11 = -1;
                    blast8Ticks = 0;

                }
            }
        }
        // Playing screen: the pause button at the top right, matching its hit area in
        // pointerReleased, and the bottom banner from Application.
        if (!levelCleared && !levelFailed && !paused) {
            g.drawImage(Images.pauseButton, getWidth() - 5, font.getHeight() + 5, Graphics.TOP | Graphics.RIGHT);
            Application.setScreenArea(getWidth(), getHeight(), 2, (getHeight() - 2));
            Application.setBackgroundColor(0x00E3B47B);
            Application.paintBottomAd(g);

        } else if (paused && !levelFailed) {
            // Stopping the timer here halts the RefreshTask for every overlay. Resume, retry and
            // restart call startTimer again, directly or through startGame.
            stopTimer();
            g.drawImage(Images.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(Images.alertBackground, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.setColor(0x000000);
            g.setFont(LanguageDb.fontLarge);
            // Three menu buttons in a row at x = W/2 - (3w + 10)/2 - 5 + i(10 + w). For W 240 and
            // w 60 that gives 20, 90 and 160. pointerReleased tests the same expressions, so the
            // two must change together.
            g.drawImage(Images.pauseSubmenuImages[0], getWidth() / 2 - (3 * Images.pauseSubmenuImages[0].getWidth() + 10) / 2 - 5 + 0 * (10 + Images.pauseSubmenuImages[0].getWidth()), getHeight() / 2 + 60 - font.getHeight(), Graphics.TOP | Graphics.LEFT);

            g.drawImage(Images.pauseSubmenuImages[1], getWidth() / 2 - (3 * Images.pauseSubmenuImages[1].getWidth() + 10) / 2 - 5 + 1 * (10 + Images.pauseSubmenuImages[1].getWidth()), getHeight() / 2 + 60 - font.getHeight(), Graphics.TOP | Graphics.LEFT);

            g.drawImage(Images.pauseSubmenuImages[2], getWidth() / 2 - (3 * Images.pauseSubmenuImages[2].getWidth() + 10) / 2 - 5 + 2 * (10 + Images.pauseSubmenuImages[2].getWidth()), getHeight() / 2 + 60 - font.getHeight(), Graphics.TOP | Graphics.LEFT);

            g.drawString(LanguageDb.pauseLabel, getWidth() / 2 - LanguageDb.fontLarge.stringWidth(LanguageDb.pauseLabel) / 2, getHeight() / 2 - 2 * font.getHeight(), Graphics.TOP | Graphics.LEFT);
            Application.setScreenArea(getWidth(), getHeight(), 2, (getHeight() - 2));
            Application.setBackgroundColor(0x00E3B47B);
            Application.paintTopAd(g);
            Application.paintBottomAd(g);

        } else if (levelFailed && !levelCleared && !paused) {
            // Failed screen: a title and two buttons at x = W/2 - (2w + 40)/2 + i(40 + w), which
            // gives 40 and 140 for W 240 and w 60. pointerReleased treats the left one as retry
            // and the right one as main menu.
            stopTimer();
            g.setColor(0x000000, 0, 0);
            g.drawImage(Images.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(Images.alertBackground, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            String l = LanguageDb.levelFailedText + "!";
            int heightFont = g.getFont().getHeight();
            g.setFont(LanguageDb.fontLarge);
            g.drawString(l, getWidth() / 2 - LanguageDb.fontLarge.stringWidth(LanguageDb.levelFailedText) / 2, getHeight() / 2 - heightFont, Graphics.TOP | Graphics.LEFT);

            for (int i = 0; i < 2; i++) {
                g.drawImage(Images.levelFailedImages[i], getWidth() / 2 - (((2 * Images.levelFailedImages[0].getWidth()) + 40) / 2) + (i * (40 + Images.levelFailedImages[0].getWidth())), getHeight() / 2 + font.getHeight(), Graphics.TOP | Graphics.LEFT);
            }

            Application.setScreenArea(getWidth(), getHeight(), 2, (getHeight() - 2));
            Application.setBackgroundColor(0x00E3B47B);
            Application.paintTopAd(g);
            Application.paintBottomAd(g);

        } else if (gameComplete && levelCleared && !levelFailed && !paused) {
            // Game-complete screen after level 100. The grade is recomputed on every paint, filled
            // and then blank stars are drawn so that three appear in all, and the two buttons
            // reuse the failed-screen images. pointerReleased handles them as restart from level 1
            // and main menu.
            stopTimer();
            g.setColor(0x000000, 0, 0);
            g.drawImage(Images.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(Images.alertBackground, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            computeStars();
            // Filled star i is placed at (w + 5) * i + 90 + i, and the blank stars continue after
            // them.
            for (int i = 0; i < starCount; i++) {
                System.out.println("Filled.....");
                g.drawImage(Images.starImages[0], (Images.starImages[0].getWidth() + 5) * i + 90 + i, getHeight() / 2 + Images.levelCompleteImages[0].getHeight() / 2 - font.getHeight() - LanguageDb.fontLarge.getHeight() - Images.starImages[0].getWidth(), Graphics.TOP | Graphics.LEFT);
                System.out.println("xxxxxxx" + "   :::  " + ((i * Images.starImages[0].getWidth() + 90) + (2 * i)));

            }
            for (int i = 0; i < 3 - starCount; i++) {
                System.out.println("Blank......");
                g.drawImage(Images.starImages[1], (Images.starImages[1].getWidth() + 5) * i + 90 + (2 * starCount) + (2 * i) + (starCount * Images.starImages[0].getWidth()), getHeight() / 2 + Images.levelCompleteImages[0].getHeight() / 2 - font.getHeight() - LanguageDb.fontLarge.getHeight() - Images.starImages[0].getWidth(), Graphics.TOP | Graphics.LEFT);
                System.out.println("xxxxxx" + " :::: " + ((i * Images.starImages[1].getWidth() + 90) + (2 * starCount) + (2 * i) + (starCount * Images.starImages[0].getWidth())));

            }

            for (int i = 0; i < 2; i++) {
                g.drawImage(Images.levelFailedImages[i], getWidth() / 2 - (((2 * Images.levelFailedImages[0].getWidth()) + 40) / 2) + (i * (40 + Images.levelFailedImages[0].getWidth())), getHeight() / 2 + LanguageDb.fontLarge.getHeight(), Graphics.TOP | Graphics.LEFT);
            }
                g.setFont(LanguageDb.fontLarge);
            g.drawString(LanguageDb.gameCmpLabel, getWidth() / 2 - LanguageDb.fontLarge.stringWidth(LanguageDb.gameCmpLabel) / 2, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            Application.setScreenArea(getWidth(), getHeight(), 2, (getHeight() - 2));
            Application.setBackgroundColor(0x00E3B47B);
            Application.paintTopAd(g);
            Application.paintBottomAd(g);

        } else if (levelCleared && !levelFailed && !paused && !gameComplete) {
            // Level-complete screen: the grade and stars, the three action buttons handled by
            // handleWinAction, the level number and the completion text.
            stopTimer();
            g.drawImage(Images.transparentImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(Images.alertBackground, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            computeStars();
            // starCount filled stars, then 3 - starCount blank ones. With 2 stars of width 20, the
            // filled stars sit at 90 and 112 and the blank one at 90 + 4 + 40 = 134.
            for (int i = 0; i < starCount; i++) {
                System.out.println("Filled.....");
                g.drawImage(Images.starImages[0], (i * Images.starImages[0].getWidth() + 90) + (2 * i), getHeight() / 2 + Images.levelCompleteImages[0].getHeight() / 2 - font.getHeight() - LanguageDb.fontLarge.getHeight() - Images.starImages[0].getWidth(), Graphics.TOP | Graphics.LEFT);
                System.out.println("xxxxxxx" +  "   :::  " + ((i * Images.starImages[0].getWidth() + 90) + (2 * i)));

            }
            for (int i = 0; i < 3 - starCount; i++) {
                System.out.println("Blank......");
                g.drawImage(Images.starImages[1], (i * Images.starImages[1].getWidth() + 90) + (2 * starCount) + (2 * i) + (starCount * Images.starImages[0].getWidth()), getHeight() / 2 + Images.levelCompleteImages[0].getHeight() / 2 - font.getHeight() - LanguageDb.fontLarge.getHeight() - Images.starImages[0].getWidth(), Graphics.TOP | Graphics.LEFT);
                System.out.println("xxxxxx" + " :::: " + ((i * Images.starImages[1].getWidth() + 90) + (2 * starCount) + (2 * i) + (starCount * Images.starImages[0].getWidth())));

            }
            // Buttons at x = W/2 - (3w + 10)/2 - 5 + i(10 + w), one image height below the centre;
            // pointerReleased uses the same layout for its hit areas.
            for (int i = 0; i < 3; i++) {
                g.drawImage(Images.levelCompleteImages[i], getWidth() / 2 - (3 * Images.levelCompleteImages[0].getWidth() + 10) / 2 -5  + (i * (10 + Images.levelCompleteImages[0].getWidth())), getHeight() / 2 + Images.levelCompleteImages[0].getHeight(), Graphics.TOP | Graphics.LEFT);
                

            }
            g.setColor(0x000000,0,0);
            g.drawString(LanguageDb.levelLabel + ": " + level, getWidth() / 2 - font.stringWidth(LanguageDb.levelLabel) / 2-5 , getHeight() / 2 + Images.levelCompleteImages[0].getHeight() / 2 - font.getHeight(), Graphics.TOP | Graphics.LEFT);

            g.setFont(LanguageDb.fontLarge);
            g.drawString(LanguageDb.levelCompleteText, getWidth() / 2 - LanguageDb.fontLarge.stringWidth(LanguageDb.levelCompleteText) / 2, getHeight() / 2 + Images.levelCompleteImages[0].getHeight() / 2 - font.getHeight() - LanguageDb.fontLarge.getHeight(), Graphics.TOP | Graphics.LEFT);
            Application.setScreenArea(getWidth(), getHeight(), 2, (getHeight() - 2));
            Application.setBackgroundColor(0x00E3B47B);
            Application.paintTopAd(g);
            Application.paintBottomAd(g);
        }
    }

    /**
     * Runs a pause-menu choice. Choice 0 resumes and restarts the timer, choice 1 restarts the
     * level through startGame, which also clears paused, and choice 2 returns to the main menu.
     * Every choice ends with a repaint.
     */
    private void handlePauseAction(final int action) {
        if (action == 0) {
            startTimer();
            System.out.println("inside...Continue handleOkPause");
            paused = false;
            // Also clears levelCleared, so resuming always returns to play.
            levelCleared = false;
          
        } else if (action == 1) {
            startTimer();
            startGame();
          
        } else if (action == 2) {
            owner.manager.goToMainMenu();
            
        }
        repaint();
    }

    /**
     * Runs a level-complete choice and saves progress with levelStars and SettingsStore.flags.
     * Choice 0 marks flags[level], saves, then raises level and starts it. Choice 1 restarts the
     * same level and saves with flags[level - 1]. Choice 2 marks flags[level], saves, and goes to
     * the main menu unless pendingY is 250 or more. level never passes 100 here, because this
     * screen appears only while gameComplete is false.
     */
    private void handleWinAction(final int action) {
        if (action == 0) {
            startTimer();
            levelCleared = false;
            SettingsStore.flags[level] = true;
            // The save runs before level is raised, so it passes the number of the level just
            // cleared.
            owner.manager.settingsStore.save(true, level, levelStars, SettingsStore.flags, "Flash the Balls");
            level = level + 1;

            startGame();
            
        } else if (action == 1) {
            levelCleared = false;
            paused = false;
            startTimer();
            // The level restarts before the save, but level is unchanged, so the saved level
            // number is the same either way.
            startGame();
            SettingsStore.flags[level - 1] = true;
            owner.manager.settingsStore.save(true, level, levelStars, SettingsStore.flags, "Flash the Balls");
           
        } else if (action == 2) {
            if (pendingY >= 250) {
                paused = false;
            } else {
                owner.manager.goToMainMenu();
               
            }
            SettingsStore.flags[level] = true;
            owner.manager.settingsStore.save(true, level, levelStars, SettingsStore.flags, "Flash the Balls");
        }
        repaint();
    }

    
    /**
     * Starts a move when a ball inside the board is touched in a quiet state; otherwise it only
     * records presses on the top or bottom banner bands for pointerReleased to act on. Touches are
     * ignored while settling, flashing, animating or dropping, so only one ball is ever in motion.
     * During play only the bottom band counts, while the overlays check both bands.
     */
    protected final void pointerPressed(final int x, final int y) {
        if (!levelCleared && !levelFailed && !paused && !settling && !flashing && !animating && !dropping
                && x > gridX && x < gridX + cols * cellWidth && y > gridY && y < gridY + rows * cellHeight) {
            if ((y > gridY) && (y < gridY + rows * cellHeight)) {
                if ((x > gridX) && (x < gridX + cols * cellWidth)) {
                    // Cell from pixel: with gridY 40 and cellHeight 30, y = 100 gives row (100 -
                    // 40) / 30 = 2. The strict bounds above keep the result inside the board.
                    selRow = (y - gridY) / cellHeight;
                    selCol = (x - gridX) / cellWidth;
                    lastCol = selCol;
                }
            }
            // Walls and empty cells cannot be picked up. A touch on a ball sets pressed, which
            // holds off the clear check until release.
            if (grid[selRow][selCol] != -1 && grid[selRow][selCol] != 7 && grid[selRow][selCol] != 8 && grid[selRow][selCol] != 9 && grid[selRow][selCol] != 10) {
                pressed = true;
                dragEnabled = true;
                flashing = true;
                selPixelX = (gridX + (selCol * cellWidth));
                selPixelY = (gridY + (selRow * cellHeight));
                selectedKind = grid[selRow][selCol];
                dropping = false;
                fallDistance = 0;
                // Any previous tile is deactivated and dropped and the slide offsets reset, so the
                // new tile starts from its own cell.
                if (selectedTile != null) {
                    System.out.println("null on presssssssssssssssssssssssssssssssssssssssssssssss");
                    offsetX = 0;
                    offsetY = 0;
                    selectedTile.active = false;
                    selectedTile = null;
                }
                // The new tile starts active at the touched cell; paint moves it once a drag sets
                // a direction.
                selectedTile = new Tile(selRow, selCol, selectedKind, selPixelX, selPixelY, true);
            }
        }

        // Level-complete screen: a press in the top or bottom band marks that banner and unmarks
        // the other one.
        if (levelCleared && !levelFailed && !gameComplete && !paused) {
            
            if (y > 0 && y < Application.topAdHeight()) {
                if (Application.hasTopAd()) {
                    Application.setTopAdPressed(true);
                    Application.setBottomAdPressed(false);
                    System.out.println("top press");
                }
            } else if (y > getHeight() - Application.bottomAdHeight() && y < getHeight()) {
                if (Application.hasBottomAd()) {
                    Application.setBottomAdPressed(true);
                    Application.setTopAdPressed(false);
                }
            }
            repaint();

        }
        
        // During play only the bottom band is checked.
        if (!levelFailed && !gameComplete && !paused && !levelCleared) {
           
             if (y > getHeight() - Application.bottomAdHeight() && y < getHeight()) {
                if (Application.hasBottomAd()) {
                    Application.setBottomAdPressed(true);
                    Application.setTopAdPressed(false);
                }
             }
            repaint();
        } else if (paused && !levelFailed && !levelCleared && !gameComplete) {
            // The paused, failed and game-complete screens check both bands the same way; a later
            // press in the other band switches the flag over.
            if (y > 0 && y < Application.topAdHeight()) {
                if (Application.hasTopAd()) {
                    Application.setTopAdPressed(true);
                    Application.setBottomAdPressed(false);
                }
            } else if (y > getHeight() - Application.bottomAdHeight() && y < getHeight()) {
                if (Application.hasBottomAd()) {
                    Application.setBottomAdPressed(true);
                    Application.setTopAdPressed(false);
                }
            }

            repaint();

        } else if (levelFailed && !levelCleared && !paused) {
          
            if (y > 0 && y < Application.topAdHeight()) {
                if (Application.hasTopAd()) {
                    Application.setTopAdPressed(true);
                    Application.setBottomAdPressed(false);
                }
            } else if (y > getHeight() - Application.bottomAdHeight() && y < getHeight()) {
                if (Application.hasBottomAd()) {
                    Application.setBottomAdPressed(true);
                    Application.setTopAdPressed(false);
                }
            }


            repaint();

        } else if (gameComplete && levelCleared && !levelFailed && !paused) {
           
             if (y > 0 && y < Application.topAdHeight()) {
                if (Application.hasTopAd()) {
                    Application.setTopAdPressed(true);
                    Application.setBottomAdPressed(false);
                }
            } else if (y > getHeight() - Application.bottomAdHeight() && y < getHeight()) {
                if (Application.hasBottomAd()) {
                    Application.setBottomAdPressed(true);
                    Application.setTopAdPressed(false);
                }
            }
            repaint();

        }

    }

    /**
     * Turns finger movement into one-column move requests. targetCol updates only while the finger
     * is inside the board. When it differs from lastCol and no fall is running, lastCol is set to
     * the ball's current column and the direction comes from comparing the two. paint then slides
     * one column and sets lastCol again on landing, so crossing several columns needs further drag
     * events after each landing and fall.
     */
    public final void pointerDragged(final int x, final int y) {
        if (dragEnabled) {
            if ((y > gridY) && (y < gridY + rows * cellHeight)) {
                if ((x > gridX) && (x < gridX + cols * cellWidth)) {
                    targetCol = (x - gridX) / cellWidth;
                }
            }
            if ((lastCol != targetCol)&&!dropping) {
               {

                    lastCol = selCol;
                    // Each branch clears the opposite flag, so paint never sees both directions
                    // set from here.
                    if (targetCol > lastCol) {
                        movingRight = true;
                        // moved makes the release count one move, however many columns this
                        // gesture crosses.
                        moved = true;
                        movingLeft = false;
                    } else if (targetCol < lastCol) {
                        movingLeft = true;
                        moved = true;
                        movingRight = false;
                    }
                }
            }
        }
    }

    /**
     * Ends a gesture and runs whatever button lies under the release point: the pause button and
     * pause menu during play, the three level-complete buttons, the two failed or game-complete
     * buttons, and finally any banner pressed earlier. Every hit area repeats the layout
     * expressions from paint, so a layout change must be made in both places.
     */
    protected final void pointerReleased(final int x, final int y) {
        if (!levelCleared && !paused && !levelFailed) {
            pressed = false;
            dragEnabled = false;
            // One gesture counts as one move, however many columns it moved the ball.
            if(moved){
                moveCount++;
                moved=false;
                System.out.println("moves....................................."+moveCount);
           }
        }
        if (!levelCleared && !levelFailed) {
            // Pause button area: its width plus 5 pixels in from the right edge, starting one font
            // height plus 5 from the top, as paint draws it.
            if (x > getWidth() - Images.pauseButton.getWidth() - 5 && x < getWidth() && y > font.getHeight() + 5 && y < font.getHeight() + 5 + Images.pauseButton.getHeight()) {
                paused = true;

            }
            // Tested in the same call that may just have set paused.
            if (paused) {
                if (x > getWidth() / 2 - (3 * Images.pauseSubmenuImages[0].getWidth() + 10) / 2 - 5 + 0 * (10 + Images.pauseSubmenuImages[0].getWidth()) && x < getWidth() / 2 - (3 * Images.pauseSubmenuImages[0].getWidth() + 10) / 2 - 5 + Images.pauseSubmenuImages[0].getWidth() && y > getHeight() / 2 + 60 - font.getHeight() && y < getHeight() / 2 + 60 - font.getHeight() + Images.pauseSubmenuImages[0].getHeight()) {
                    this.handlePauseAction(0);
                } else if (x > getWidth() / 2 - (3 * Images.pauseSubmenuImages[0].getWidth() + 10) / 2 - 5 + 1 * (10 + Images.pauseSubmenuImages[0].getWidth()) && x < getWidth() / 2 - (3 * Images.pauseSubmenuImages[0].getWidth() + 10) / 2 - 5 + 1 * (10 + (Images.pauseSubmenuImages[0].getWidth())) + Images.pauseSubmenuImages[0].getWidth() && y > getHeight() / 2 + 60 - font.getHeight() && y < getHeight() / 2 + 60 - font.getHeight() + Images.pauseSubmenuImages[1].getHeight()) {
                    this.handlePauseAction(1);
                } else if (x > getWidth() / 2 - (3 * Images.pauseSubmenuImages[0].getWidth() + 10) / 2 - 5 + 2 * (10 + Images.pauseSubmenuImages[0].getWidth()) && x < getWidth() / 2 - (3 * Images.pauseSubmenuImages[0].getWidth() + 10) / 2 - 5 + 2 * (10 + (Images.pauseSubmenuImages[0].getWidth())) + Images.pauseSubmenuImages[0].getWidth() && y > getHeight() / 2 + 60 - font.getHeight() && y < getHeight() / 2 + 60 - font.getHeight() + Images.pauseSubmenuImages[2].getHeight()) {
                    this.handlePauseAction(2);
                } 
            }
        } else if (levelCleared && !levelFailed && !gameComplete) {
            // Level-complete buttons 0, 1 and 2 go to handleWinAction; each spans one image width
            // and one image height at the position paint uses.
            if (x > getWidth() / 2 - (3 * Images.levelCompleteImages[0].getWidth() + 10) / 2 - 5 + 0 * (10 + Images.levelCompleteImages[0].getWidth()) && x < getWidth() / 2 - (3 * Images.levelCompleteImages[0].getWidth() + 10) / 2 - 5 + Images.levelCompleteImages[0].getWidth() && y > getHeight() / 2 + Images.levelCompleteImages[0].getHeight() && y < getHeight() / 2 + Images.levelCompleteImages[0].getHeight() + Images.levelCompleteImages[0].getHeight()) {
                this.handleWinAction(0);
            } else if (x > getWidth() / 2 - (3 * Images.levelCompleteImages[0].getWidth() + 10) / 2 - 5 + 1 * (10 + Images.levelCompleteImages[0].getWidth()) && x < getWidth() / 2 - (3 * Images.levelCompleteImages[0].getWidth() + 10) / 2 - 5 + 1 * (10 + (Images.levelCompleteImages[0].getWidth())) + Images.levelCompleteImages[0].getWidth() && y > getHeight() / 2 + Images.levelCompleteImages[0].getHeight() && y < getHeight() / 2 + Images.levelCompleteImages[0].getHeight() + Images.levelCompleteImages[0].getHeight()) {
                this.handleWinAction(1);
            } else if (x > getWidth() / 2 - (3 * Images.levelCompleteImages[0].getWidth() + 10) / 2 - 5 + 2 * (10 + Images.levelCompleteImages[0].getWidth()) && x < getWidth() / 2 - (3 * Images.levelCompleteImages[0].getWidth() + 10) / 2 - 5 + 2 * (10 + (Images.levelCompleteImages[0].getWidth())) + Images.levelCompleteImages[0].getWidth() && y > getHeight() / 2 + Images.levelCompleteImages[0].getHeight() && y < getHeight() / 2 + Images.levelCompleteImages[0].getHeight() + Images.levelCompleteImages[0].getHeight()) {
                this.handleWinAction(2);
            } 
        } else if (levelFailed && !levelCleared) {
            // Failed screen: the left button restarts the level with the clock back at 0:01:20,
            // and the right one goes to the main menu.
            if (x > getWidth() / 2 - ((2 * Images.levelFailedImages[0].getWidth()) + 20) + (0) * (40 + Images.levelFailedImages[0].getWidth()) && x < getWidth() / 2 - ((2 * Images.levelFailedImages[0].getWidth()) + 40) / 2 + (Images.levelFailedImages[0].getWidth()) && y > getHeight() / 2 + font.getHeight() && y < getHeight() / 2 + font.getHeight() + Images.levelFailedImages[0].getHeight()) {
                startGame();
                startTimer();
            } else if (x > getWidth() / 2 - (2 * Images.levelFailedImages[1].getWidth()) / 2 + (1) * (40 + Images.levelFailedImages[1].getWidth()) && x < getWidth() / 2 - ((2 * Images.levelFailedImages[1].getWidth()) + 40) / 2 + (1) * (40 + Images.levelFailedImages[0].getWidth() + Images.levelFailedImages[0].getWidth()) && y > getHeight() / 2 + font.getHeight() && y < getHeight() / 2 + font.getHeight() + Images.levelFailedImages[1].getHeight()) {
                this.owner.manager.goToMainMenu();
                repaint();
            }
        } else if (gameComplete && levelCleared && !levelFailed && !paused) {
            // Game-complete screen: the left button starts again from level 1. startGame already
            // clears gameComplete for that level, and the line after it clears it again.
            if (x > getWidth() / 2 - ((2 * Images.levelFailedImages[0].getWidth()) + 20) + (0) * (40 + Images.levelFailedImages[0].getWidth()) && x < getWidth() / 2 - ((2 * Images.levelFailedImages[0].getWidth()) + 40) / 2 + (Images.levelFailedImages[0].getWidth()) && y > getHeight() / 2 + font.getHeight() && y < getHeight() / 2 + font.getHeight() + Images.levelFailedImages[0].getHeight()) {
                level = 1;
                startGame();
                startTimer();
                gameComplete = false;
            } else if (x > getWidth() / 2 - (2 * Images.levelFailedImages[1].getWidth()) / 2 + (1) * (40 + Images.levelFailedImages[1].getWidth()) && x < getWidth() / 2 - ((2 * Images.levelFailedImages[1].getWidth()) + 40) / 2 + (1) * (40 + Images.levelFailedImages[0].getWidth() + Images.levelFailedImages[0].getWidth()) && y > getHeight() / 2 + font.getHeight() && y < getHeight() / 2 + font.getHeight() + Images.levelFailedImages[1].getHeight()) {
                this.owner.manager.goToMainMenu();
                repaint();
            } 
           
        }
      
        // Banner release on the level-complete screen: a press noted in pointerPressed opens that
        // banner, and every release clears both flags.
        if (levelCleared && !levelFailed && !gameComplete && !paused) {
            if (Application.topAdPressed) {
                Application.openTopAd();
                Application.setTopAdPressed(false);
                System.out.println("top");
            } else if (Application.bottomAdPressed) {
                Application.openBottomAd();
                Application.setBottomAdPressed(false);
            } else {
                Application.setTopAdPressed(false);
                Application.setBottomAdPressed(false);
                System.out.println("top false;");
            }
            repaint();

        }
         
        // During play the bottom banner opens only if the release also lands in the bottom band;
        // otherwise its flag stays set.
        if (!levelFailed && !gameComplete && !paused && !levelCleared) {
           
             if (y > getHeight() - Application.bottomAdHeight() && y < getHeight()) {
                if (Application.bottomAdPressed) {
                    Application.openBottomAd();
                    Application.setBottomAdPressed(false);
                }
            }
            repaint();
        } else if (paused && !levelFailed && !levelCleared && !gameComplete) {
         
            // The paused, failed and game-complete screens open a pressed banner wherever the
            // release lands.
            if (Application.topAdPressed) {
                Application.openTopAd();
                Application.setTopAdPressed(false);
            } else if (Application.bottomAdPressed) {
                Application.openBottomAd();
                Application.setBottomAdPressed(false);

            } else {
                Application.setTopAdPressed(false);
                Application.setBottomAdPressed(false);
            }
            repaint();

        } else if (levelFailed && !levelCleared && !gameComplete && !paused) {
           
            if (Application.topAdPressed) {
                Application.openTopAd();
                Application.setTopAdPressed(false);
            } else if (Application.bottomAdPressed) {
                Application.openBottomAd();
                Application.setBottomAdPressed(false);
            } else {
                Application.setTopAdPressed(false);
                Application.setBottomAdPressed(false);
            }
            repaint();

        } else if (gameComplete && levelCleared && !levelFailed && !paused) {
           
             if (Application.topAdPressed) {
                Application.openTopAd();
                Application.setTopAdPressed(false);
            } else if (Application.bottomAdPressed) {
                Application.openBottomAd();
                Application.setBottomAdPressed(false);

            } else {
                Application.setTopAdPressed(false);
                Application.setBottomAdPressed(false);
            }
            repaint();

        }
    }

    

    /**
     * Draws every non-empty cell, walls included, with ballImages[code] at the cell's top-left.
     * The selected ball is left out while its cell holds -1 during a slide or fall, and paint
     * draws it as the tile instead.
     */
    void drawGrid(final Graphics g) {
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                if (grid[row][col] != -1) {
                   
                g.drawImage(LevelState.ballImages[grid[row][col]], gridX + (col * cellWidth), gridY + (row * cellHeight), Graphics.TOP | Graphics.LEFT);
                }
            }

        }
    }

    /**
     * Starts a RefreshTask 200 ms from now and then every 100 ms. A cancelled java.util.Timer
     * cannot be reused, so stopTimer drops it and this method makes a new one.
     */
    public final void startTimer() {
        if (timer == null) {
          timer = new Timer();
          timer.schedule(new RefreshTask(this), 200L, 100L);
        }
    }

    /**
     * Cancels the timer and sets it to null so that startTimer will create a fresh one; with no
     * timer it does nothing.
     */
    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The platform calls this when the canvas leaves the screen, so the RefreshTask does not run
     * while the canvas is hidden.
     */
    protected final void hideNotify() {
        stopTimer();
        super.hideNotify();
    }

    /**
     * Restarts the timer on return even if an overlay had stopped it; paint stops it again on the
     * next overlay frame.
     */
    protected final void showNotify() {
        startTimer();
        super.showNotify();
    }
    /**
     * Counts calls and calls Application.refreshAds on each call where the count is a multiple of
     * 300 and above 20. The first refresh comes on the 300th call, the next on the 600th, and so
     * on.
     */
    public final void checkAds(){
 //checking ad update.....
        adTicks++;
        if(adTicks > 20){
            if(adTicks % 300 == 0){
                System.out.println("---In Game Requesting for updated Ads----");
                Application.refreshAds();
            }
        }
    }
}
