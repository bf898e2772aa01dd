/*
 * Finds the same-colored cells joined orthogonally to a start cell in LevelState.grid and, when
 * there are two or more, removes them and adds to the score. initGrid must run first to size the
 * mark array to the grid. floodFill grows the marks in repeated full passes. It then queues each
 * removed cell's row and column into the level's blast vectors for its color and sets those grid
 * cells to -1. It also sets the animating flag and clears the selection and hint state, and the
 * score grows by 10 per cell.
 */
package app;

import java.util.Vector;

public final class SameColorFinder {

    public int rows;
    public int cols;
    /**
     * Per-cell marks for the current search: 1 means in the group, 999 means not reached.
     */
    public int[][] mark;
    /**
     * While searching, holds the neighbour hits of the last pass; afterwards, the group size.
     */
    public int count = 0;
    public boolean searching;
    /**
     * Each is set to its own color value when a cell of that color is removed, and is not reset
     * here.
     */
    int lastKind0;
    int lastKind1;
    int lastKind2;
    int lastKind3;
    int lastKind4;
    int lastKind5;
    int lastKind6;
    int lastKind11;
    public LevelState game;

    public SameColorFinder(LevelState g) {
        game = g;
        System.out.println("..........init CheakSame");
    }

    protected final void initGrid(int nRows, int nCols) {
        rows = nRows;
        cols = nCols;
        mark = new int[nRows][nCols];
        System.out.println("loadCheakSameArray DONE.");
        System.out.println("Row " + nRows + " Col " + nCols);
    }

    protected final void floodFill(int colorType, int startRow, int startCol) {
        // Every call resets all marks, so no result carries over from an earlier search.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                mark[r][c] = 999;
            }
        }
        // The start cell is marked whatever its color; if it is not colorType, no pass grows from
        // it, the group stays at one and nothing is removed.
        mark[startRow][startCol] = 1;
        count = 0;
        searching = true;
        // Grow the marked group until a pass adds no more neighbours than the pass before.
        while (searching) {
            // Counts neighbour hits in this pass, already-marked cells included, so the count
            // rises while the group grows and repeats once it stops.
            int markedCount = 0;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    if (LevelState.grid[r][c] == colorType && mark[r][c] == 1) {
                        // The index checks keep each access inside the grid; anything thrown
                        // inside is caught and ignored.
                        try {
                            if ((r - 1) >= 0 && LevelState.grid[r - 1][c] == colorType) {
                                mark[r - 1][c] = 1;
                                markedCount++;
                            }
                            if ((r + 1) <= rows - 1 && LevelState.grid[r + 1][c] == colorType) {
                                mark[r + 1][c] = 1;
                                markedCount++;
                            }
                            if ((c - 1) >= 0 && LevelState.grid[r][c - 1] == colorType) {
                                mark[r][c - 1] = 1;
                                markedCount++;
                            }
                            if ((c + 1) <= cols - 1 && LevelState.grid[r][c + 1] == colorType) {
                                mark[r][c + 1] = 1;
                                markedCount++;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Passes repeat while the hit count rises and stop at the first repeat. For two
            // matching cells side by side, starting at the left one, pass one marks the right cell
            // and counts back from it, giving 2. Pass two also gives 2, so the loop ends.
            if (markedCount > 0 && markedCount > count) {
                searching = true;


            } else if (count == markedCount) {
                searching = false;

            }
            count = markedCount;

        }
        // Counting the marks, start cell included, gives the real group size.
        int markedTotal = 0;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (mark[r][c] == 1) {
                    markedTotal++;
                }

            }
        }
        count = markedTotal;
        // A lone cell stays in place; only groups of two or more are removed.
        if (count > 1) {
            Vector scoreDigits = null;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    if (mark[r][c] == 1) {
                        // Coordinates go to the vectors for the cell's color, one pair per color
                        // value 0 to 6 and 11; each row vector grows in step with its column
                        // vector.
                        if (LevelState.grid[r][c] == 0) {
                            game.blast1Rows.addElement(new Integer(r));
                            game.blast1Cols.addElement(new Integer(c));
                            lastKind0 = 0;
                        }
                        if (LevelState.grid[r][c] == 1) {
                            game.blast2Rows.addElement(new Integer(r));
                            game.blast2Cols.addElement(new Integer(c));
                            lastKind1 = 1;
                        }
                        if (LevelState.grid[r][c] == 2) {
                            game.blast3Rows.addElement(new Integer(r));
                            game.blast3Cols.addElement(new Integer(c));
                            lastKind2 = 2;
                        }
                        if (LevelState.grid[r][c] == 3) {
                            game.blast4Rows.addElement(new Integer(r));
                            game.blast4Cols.addElement(new Integer(c));
                            lastKind3 = 3;
                        }
                        if (LevelState.grid[r][c] == 4) {
                            game.blast5Rows.addElement(new Integer(r));
                            game.blast5Cols.addElement(new Integer(c));
                            lastKind4 = 4;
                        }
                        if (LevelState.grid[r][c] == 5) {
                            game.blast6Rows.addElement(new Integer(r));
                            game.blast6Cols.addElement(new Integer(c));
                            lastKind5 = 5;
                        }
                        if (LevelState.grid[r][c] == 6) {
                            game.blast7Rows.addElement(new Integer(r));
                            game.blast7Cols.addElement(new Integer(c));
                            lastKind6 = 6;
                        }
                        if (LevelState.grid[r][c] == 11) {
                            game.blast8Rows.addElement(new Integer(r));
                            game.blast8Cols.addElement(new Integer(c));
                            lastKind11 = 11;
                        }
                        // The cell is emptied only after its color has been recorded above.
                        LevelState.grid[r][c] = -1;
                        LevelState.animating = true;
                        // Removing cells drops the selected tile and its offsets, as a new press
                        // does, and resets the hint index.
                        if (game.selectedTile != null) {
                            LevelState.offsetX = 0;
                            LevelState.offsetY = 0;
                            game.selectedTile = null;
                            game.hintIndex = 0;
                        }
                        game.hintActive = false;
                        game.hintShown = false;
                    }
                }
            }
            // Ten points per removed cell: a group of 4 adds 40.
            int scoreValue = 10 * count;
            game.score += scoreValue;
            scoreDigits = new Vector();
            int rem = scoreValue;
            // Splits the points into decimal digits, least significant first: 40 gives 0, then 4.
            while (rem > 0) {
                int d = rem % 10;
                scoreDigits.addElement(String.valueOf(d));
                rem /= 10;
            }
            int[] scoreArr = new int[scoreDigits.size()];
            int count1 = 0;
            // Reverses them into most-significant-first order, so 40 becomes 4, 0.
            for (int i = scoreDigits.size() - 1; i >= 0; i--) {
                scoreArr[count1] = Integer.parseInt(scoreDigits.elementAt(i).toString());
                count1++;
            }

        }
    }
}
