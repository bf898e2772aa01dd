/*
 * Copies one of a hundred fixed level templates into the shared board array LevelState.grid when a
 * level number is chosen. loadLayout maps the number to a template through a switch: the first
 * twenty come from this class's own static arrays and the rest from LevelLayouts2 and
 * LevelLayouts3. The chosen array goes to copyLayout, which overwrites the grid cell by cell.
 * LevelState.rows, LevelState.cols and LevelState.grid must already be set up before any call,
 * because the copy reads all three and allocates nothing. A number outside 1 to 100 changes
 * nothing.
 */
package app;

/**
 * Holds the level templates as 14-row by 8-column int grids, one per level, plus the lookup that
 * copies a chosen template into LevelState.grid; levels 21 to 100 live in LevelLayouts2 and
 * LevelLayouts3.
 */
public final class LevelLayouts {

    // Layout of Level 1
    public static int[][] layoutA = new int[][]{
            {7, 7, 10, 7, 7, 7, 7, 7},
            {7, 7, 10, 7, 7, 7, 7, 7},
            {7, 8, 7, 7, 7, 9, 7, 7},
            {9, 7, 7, 8, 7, 7, 7, 7},
            {7, 9, 0, -1, 1, 8, 7, 7},
            {7, 7, 7, -1, 7, 7, 7, 7},
            {8, 0, -1, -1, 7, 10, 7, 8},
            {7, 1, -1, -1, 0, 1, -1, 7},
            {10, 7, 7, 9, 7, 7, 7, 7},
            {7, 7, 7, 7, 7, 7, 9, 7},
            {7, 10, 7, 8, 7, 7, 7, 7},
            {7, 10, 7, 8, 7, 7, 7, 7},
            {7, 10, 7, 8, 7, 7, 7, 7},
            {7, 7, 7, 7, 7, 10, 7, 7}
    };

    // Layout of Level 2
    public static int[][] layoutB = new int[][]{
            {7,8,7,7,9,7,7,10},
            {7,7,10,7,7,9,7,7},
            {7,7,10,7,7,9,7,7},
            {7,7,7,7,9,7,7,7},
            {8,1,0,-1,-1,7,8,9},
            {7,7,7,-1,-1,9,7,7},
            {9,-1,-1,-1,-1,7,7,7},
            {7,0,-1,-1,1,7,9,7},
            {7,7,0,1,7,8,7,9},
            {10,7,7,7,7,7,7,7},
            {7,8,7,8,7,7,8,7},
            {7,8,7,8,7,7,8,7},
            {7,7,7,7,9,7,7,7},
            {7,7,7,7,9,7,7,7}
    };

    // Layout of Level 3
    public static int[][] layoutC = new int[][]{
            {7,7,8,7,7,7,9,7},
            {8,7,7,7,8,7,7,7},
            {8,7,7,7,8,7,7,7},
            {7,8,-1,-1,-1,-1,7,8},
            {7,7,-1,-1,-1,0,1,7},
            {9,7,-1,-1,-1,1,2,9},
            {7,7,-1,-1,-1,2,0,7},
            {7,9,-1,-1,-1,0,1,10},
            {7,7,7,7,8,7,9,7},
            {10,7,7,7,7,7,7,7},
            {7,7,8,7,9,7,7,10},
            {10,7,7,7,7,7,7,7},
            {7,7,8,7,9,7,7,10},
            {7,10,7,7,7,7,7,7}
    };

    // Layout of Level 4
    public static int[][] layoutD = new int[][]{
            {7,7,8,7,9,7,7,10},
            {7,7,7,9,7,9,7,7},
            {7,7,7,9,7,9,7,7},
            {8,8,7,-1,-1,7,7,7},
            {7,7,-1,-1,-1,-1,7,8},
            {7,2,-1,1,3,-1,2,7},
            {7,3,-1,7,7,-1,1,7},
            {9,7,3,-1,-1,1,7,9},
            {7,7,7,-1,-1,7,7,7},
            {7,8,7,8,7,7,9,7},
            {10,7,7,7,7,9,7,7},
            {7,8,7,8,7,7,9,7},
            {10,7,7,7,7,9,7,7},
            {7,7,9,7,7,7,7,7}
    };

    // Layout of Level 5
    public static int[][] layoutE = new int[][]{
            {7,8,7,8,7,7,7,8},
            {7,7,7,7,9,7,9,7},
            {7,7,7,7,9,7,9,7},
            {8,9,7,7,7,7,7,7},
            {7,7,1,-1,-1,7,7,8},
            {7,7,0,-1,3,7,9,7},
            {9,-1,2,3,2,1,7,7},
            {7,7,0,7,1,7,7,8},
            {7,7,7,7,7,7,9,7},
            {10,7,7,7,9,7,7,7},
            {7,7,8,7,7,8,7,7},
            {10,7,7,7,9,7,7,7},
            {7,7,8,7,7,8,7,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 6
    public static int[][] layoutF = new int[][]{
            {7,7,7,8,7,7,7,7},
            {8,7,7,7,9,7,9,9},
            {8,7,7,7,9,7,9,9},
            {7,7,1,-1,0,7,7,7},
            {7,7,3,-1,3,9,7,7},
            {7,7,7,-1,2,7,8,7},
            {9,7,-1,-1,3,7,7,8},
            {7,7,-1,-1,2,7,7,7},
            {7,7,0,7,1,8,9,7},
            {8,7,7,7,7,7,7,7},
            {7,7,9,7,9,7,7,9},
            {8,7,7,7,7,7,7,7},
            {7,7,9,7,9,7,7,9},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 7
    public static int[][] layoutG = new int[][]{
            {7,7,8,7,7,7,7,7},
            {9,7,7,7,8,7,9,7},
            {9,7,7,7,8,7,9,7},
            {7,-1,-1,-1,-1,-1,7,9},
            {7,2,-1,-1,-1,0,7,7},
            {7,7,3,-1,-1,7,9,7},
            {8,3,0,-1,1,0,7,7},
            {7,2,3,-1,0,1,7,7},
            {7,7,2,0,1,0,9,7},
            {8,7,7,7,7,9,7,7},
            {7,9,7,8,7,7,7,7},
            {8,7,7,7,7,9,7,7},
            {7,9,7,8,7,7,7,7},
            {7,7,7,7,7,9,7,7}
    };

    // Layout of Level 8
    public static int[][] layoutH = new int[][]{
            {7,8,7,7,8,7,7,7},
            {8,7,7,8,7,7,9,7},
            {8,7,7,8,7,7,9,7},
            {7,-1,-1,3,-1,-1,7,8},
            {7,-1,-1,0,-1,-1,7,7},
            {8,-1,3,2,-1,-1,7,8},
            {7,-1,0,1,-1,-1,9,7},
            {7,0,1,2,-1,2,7,7},
            {9,7,7,7,7,7,7,8},
            {7,8,7,8,7,7,9,7},
            {7,7,9,7,9,7,7,7},
            {7,8,7,8,7,7,9,7},
            {7,7,9,7,9,7,7,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 9
    public static int[][] layoutI = new int[][]{
            {7,7,7,7,9,7,7,7},
            {7,7,8,7,7,7,7,7},
            {7,7,8,7,7,7,7,7},
            {8,-1,-1,-1,-1,-1,3,8},
            {7,-1,-1,-1,-1,-1,1,7},
            {7,2,-1,-1,4,-1,2,7},
            {9,4,1,-1,1,-1,7,8},
            {7,1,2,3,7,2,8,7},
            {7,7,7,7,7,7,7,8},
            {8,9,7,8,7,8,7,7},
            {7,7,7,7,7,7,7,7},
            {8,9,7,8,7,8,7,7},
            {7,7,7,7,7,7,7,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 10
    public static int[][] layoutJ = new int[][]{
            {7,8,7,7,8,7,7,8},
            {7,7,9,7,7,8,7,7},
            {7,7,9,7,7,8,7,7},
            {8,7,7,7,7,7,7,7},
            {7,7,7,-1,-1,2,7,9},
            {7,9,0,-1,-1,1,2,7},
            {7,7,7,0,-1,2,1,7},
            {9,7,7,7,-1,1,7,8},
            {7,8,8,9,7,7,8,7},
            {7,7,7,7,7,7,7,7},
            {9,7,8,7,9,7,7,8},
            {7,7,7,7,7,7,7,7},
            {9,7,8,7,9,7,7,8},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 11
    public static int[][] layoutK = new int[][]{
            {7,7,7,7,7,7,7,7},
            {7,9,8,7,8,7,9,7},
            {7,9,8,7,8,7,9,7},
            {8,-1,-1,7,-1,-1,3,7},
            {7,-1,-1,-1,-1,-1,1,9},
            {7,0,-1,-1,2,-1,0,7},
            {9,2,1,-1,1,-1,7,7},
            {7,1,0,3,7,0,7,8},
            {7,7,7,7,7,7,9,7},
            {9,7,8,7,8,7,7,7},
            {7,9,7,9,7,7,9,7},
            {9,7,8,7,8,7,7,7},
            {7,9,7,9,7,7,9,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 12
    public static int[][] layoutL = new int[][]{
            {7,7,7,7,7,7,7,7},
            {9,7,9,7,7,7,7,7},
            {9,7,9,7,7,7,7,7},
            {7,-1,-1,-1,-1,0,2,7},
            {7,-1,-1,1,-1,7,7,9},
            {7,3,-1,7,-1,-1,-1,7},
            {9,2,3,7,-1,-1,-1,7},
            {7,7,7,-1,-1,2,0,8},
            {7,0,-1,-1,1,0,2,7},
            {9,7,9,7,9,7,7,9},
            {7,8,7,7,7,7,7,7},
            {9,7,9,7,9,7,7,9},
            {7,8,7,7,7,7,7,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 13
    public static int[][] layoutM = new int[][]{
            {7,9,7,7,7,9,7,7},
            {7,7,7,8,7,8,7,7},
            {7,7,7,8,7,8,7,7},
            {0,1,2,-1,2,1,0,7},
            {7,7,7,-1,7,7,7,9},
            {8,1,-1,-1,-1,1,7,7},
            {7,7,-1,-1,-1,7,7,7},
            {7,7,-1,-1,-1,7,9,7},
            {9,7,0,1,2,8,7,9},
            {7,7,7,7,7,7,8,7},
            {7,9,7,8,7,7,7,7},
            {7,7,7,7,7,7,8,7},
            {7,9,7,8,7,7,7,7},
            {7,7,7,7,8,7,7,7}
    };

    // Layout of Level 14
    public static int[][] layoutN = new int[][]{
            {7,7,7,7,7,7,7,7},
            {8,9,7,9,7,8,7,7},
            {8,9,7,9,7,8,7,7},
            {7,7,7,7,7,7,7,7},
            {7,7,7,0,7,7,7,7},
            {9,7,2,1,-1,7,7,7},
            {7,7,7,2,-1,2,-1,7},
            {7,7,7,1,-1,1,7,7},
            {9,7,7,7,7,0,7,7},
            {7,8,9,7,8,7,7,7},
            {7,7,7,7,7,7,8,7},
            {7,8,9,7,8,7,7,7},
            {7,7,7,7,7,7,8,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 15
    public static int[][] layoutO = new int[][]{
            {7,7,7,7,7,7,7,7},
            {7,7,7,7,7,7,7,7},
            {7,9,7,-1,7,7,7,9},
            {0,1,0,-1,3,0,2,7},
            {7,0,2,-1,2,1,7,7},
            {8,7,3,-1,1,7,7,7},
            {7,7,7,2,7,7,7,7},
            {7,-1,1,7,7,7,8,8},
            {9,-1,7,7,7,7,7,7},
            {7,-1,1,7,7,8,7,7},
            {7,8,7,9,7,7,7,8},
            {7,7,7,7,7,7,7,7},
            {7,8,7,9,7,7,7,8},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 16
    public static int[][] layoutP = new int[][]{
            {7,7,7,9,7,7,7,7},
            {7,8,7,7,7,9,7,7},
            {7,8,7,7,7,9,7,7},
            {7,1,3,4,7,1,7,9},
            {7,2,7,2,1,4,7,7},
            {9,0,-1,0,2,3,7,7},
            {7,7,-1,7,7,7,8,7},
            {7,7,0,2,7,7,7,7},
            {8,7,1,0,7,9,7,9},
            {7,7,9,7,7,7,7,7},
            {7,8,7,7,8,7,9,7},
            {7,7,9,7,7,7,7,7},
            {7,8,7,7,8,7,9,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 17
    public static int[][] layoutQ = new int[][]{
            {7,7,7,8,7,7,7,7},
            {7,7,8,7,8,7,7,7},
            {7,7,8,7,8,7,7,7},
            {8,7,7,0,-1,3,8,7},
            {7,7,7,1,-1,7,7,7},
            {7,2,-1,2,-1,7,7,9},
            {7,1,-1,0,-1,-1,8,7},
            {8,7,-1,1,-1,3,7,7},
            {7,9,7,0,7,7,7,9},
            {7,7,7,7,7,7,9,7},
            {9,7,9,7,9,7,7,9},
            {7,7,7,7,7,7,9,7},
            {9,7,9,7,9,7,7,9},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 18
    public static int[][] layoutR = new int[][]{
            {7,7,7,7,8,7,7,7},
            {9,7,9,7,7,7,7,7},
            {9,7,9,7,7,7,7,7},
            {7,7,7,7,7,7,9,7},
            {9,-1,3,4,-1,7,7,9},
            {7,7,7,7,-1,3,7,7},
            {9,2,0,-1,-1,1,7,7},
            {7,1,2,-1,-1,3,0,8},
            {7,0,1,-1,1,0,7,7},
            {8, 7, 8, 4, 7, 7, 7, 9},
            {7, 7, 7, 7, 7, 9, 7, 7},
            {8, 7, 8, 7, 7, 7, 7, 9},
            {7, 7, 7, 7, 7, 9, 7, 7},
            {7, 7, 7, 7, 7, 7, 7, 7}
    };

    // Layout of Level 19
    public static int[][] layoutS = new int[][]{
            {7,7,7,7,8,7,7,7},
            {9,7,9,7,7,7,8,7},
            {9,7,9,7,7,7,8,7},
            {7,-1,-1,-1,7,7,7,7},
            {7,5,-1,-1,1,-1,7,7},
            {8,4,-1,4,2,-1,7,9},
            {7,0,-1,5,3,-1,7,7},
            {8,7,1,2,7,3,7,8},
            {7,7,7,7,7,0,7,7},
            {8,7,8,7,7,8,7,7},
            {7,8,7,8,7,7,7,7},
            {8,7,8,7,7,8,7,7},
            {7,8,7,8,7,7,7,7},
            {7,7,7,7,7,7,7,7}
    };

    // Layout of Level 20
    public static int[][] layoutT = new int[][]{
            {7,7,7,8,7,7,9,7},
            {8,9,7,7,7,7,7,7},
            {8,9,7,7,7,7,7,7},
            {7,7,7,7,7,7,8,7},
            {7,7,-1,2,4,-1,7,9},
            {7,7,-1,3,1,-1,7,7},
            {7,1,-1,2,3,-1,7,7},
            {8,0,-1,1,0,4,8,7},
            {7,7,7,7,7,7,7,7},
            {9,9,7,9,7,8,7,7},
            {7,7,9,7,7,7,7,7},
            {9,9,7,9,7,8,7,7},
            {7,7,9,7,7,7,7,7},
            {7,7,7,7,9,7,7,7}
    };


    // apply selected level template into grid

    public static void loadLayout(int level)
    {
        // The switch compares level by value against the constants 1 to 100, each listed once, and
        // Java rejects duplicate case labels at compile time. Within this class it is the only
        // mapping from number to template, so a new level needs both a template array and a new
        // case here. Any number without a case reaches default and leaves the grid as it was.
        switch (level)
        {
            // Levels 1 to 20 map to layoutA through layoutT in alphabetical order, with level n
            // taking the nth letter. For example, level 13 gives the thirteenth letter, M, so
            // layoutM is copied, and level 20 gives T.
            case 1:
                // copyLayout receives the template array itself and only reads it. The grid is
                // filled only as far as LevelState.rows and LevelState.cols reach. Every template
                // in this class is 14 rows of 8 columns, so a larger row or column count would
                // fail inside the copy.
                copyLayout(layoutA);

                // Each break stops fall-through. Without this one, level 1 would run on into case
                // 2, copy layoutB over layoutA and stop at the next break, leaving the grid
                // holding level 2's layout.
                break;
            // The cases are listed in ascending order, but Java does not need that. Which case
            // runs depends only on the label that matches, and the break at the end of each keeps
            // the others from running.
            case 2:
                // Each load overwrites every cell the copy loop covers, so the grid needs no
                // clearing between levels. Loading level 2 after level 1 leaves nothing of layoutA
                // within LevelState.rows by LevelState.cols.
                copyLayout(layoutB);

                break;
            case 3:
                // Among the cell values below 7, layoutA and layoutB use only -1, 0 and 1. layoutC
                // is the first template to add 2.
                copyLayout(layoutC);

                break;
            case 4:
                // layoutD is the first template to contain the value 3.
                copyLayout(layoutD);

                break;
            case 5:
                copyLayout(layoutE);

                break;
            case 6:
                copyLayout(layoutF);

                break;
            case 7:
                copyLayout(layoutG);

                break;
            case 8:
                copyLayout(layoutH);

                break;
            case 9:
                // layoutI is the first template to contain the value 4. layoutP, layoutR and
                // layoutT contain it too.
                copyLayout(layoutI);

                break;
            case 10:
                copyLayout(layoutJ);

                break;
            case 11:
                copyLayout(layoutK);

                break;
            case 12:
                copyLayout(layoutL);

                break;

            case 13:
                copyLayout(layoutM);

                break;

            case 14:
                copyLayout(layoutN);

                break;
            case 15:
                copyLayout(layoutO);

                break;
            case 16:
                copyLayout(layoutP);

                break;
            case 17:
                copyLayout(layoutQ);

                break;
            case 18:
                copyLayout(layoutR);

                break;
            case 19:
                // layoutS is the first and only template among the twenty in this class with the
                // value 5. It appears twice, in rows 4 and 6, counting from 0.
                copyLayout(layoutS);

                break;
            case 20:
                // Across layoutA to layoutT, every cell lies between -1 and 10, and the value 6
                // never occurs. Any code that reads the grid after loading one of these levels
                // therefore meets only values from that range.
                copyLayout(layoutT);

                break;
            // From level 21 on, the template fields are named by their level number, so level n
            // reads the field layout followed by n. LevelLayouts2 supplies levels 21 to 60.
            case 21:
                // Reading a static field of LevelLayouts2 initialises that class on first use. Its
                // arrays are therefore built once, and every later load of a level from 21 to 60
                // reuses those same arrays.
                copyLayout(LevelLayouts2.layout21);

                break;
            case 22:
                copyLayout(LevelLayouts2.layout22);

                break;
            case 23:
                copyLayout(LevelLayouts2.layout23);

                break;

            case 24:
                copyLayout(LevelLayouts2.layout24);

                break;
            case 25:
                copyLayout(LevelLayouts2.layout25);

                break;
            case 26:
                copyLayout(LevelLayouts2.layout26);

                break;
            case 27:
                copyLayout(LevelLayouts2.layout27);

                break;

            case 28:
                copyLayout(LevelLayouts2.layout28);

                break;
            case 29:
                copyLayout(LevelLayouts2.layout29);

                break;
            case 30:
                copyLayout(LevelLayouts2.layout30);

                break;
            case 31:
                copyLayout(LevelLayouts2.layout31);

                break;

            case 32:
                copyLayout(LevelLayouts2.layout32);

                break;

            case 33:
                copyLayout(LevelLayouts2.layout33);

                break;

            case 34:
                copyLayout(LevelLayouts2.layout34);

                break;

            case 35:
                copyLayout(LevelLayouts2.layout35);

                break;

            case 36:
                copyLayout(LevelLayouts2.layout36);

                break;

            case 37:
                copyLayout(LevelLayouts2.layout37);

                break;

            case 38:
                copyLayout(LevelLayouts2.layout38);

                break;

            case 39:
                copyLayout(LevelLayouts2.layout39);

                break;

            case 40:
                copyLayout(LevelLayouts2.layout40);

                break;
            case 41:
                copyLayout(LevelLayouts2.layout41);

                break;

            case 42:
                copyLayout(LevelLayouts2.layout42);

                break;
            case 43:
                copyLayout(LevelLayouts2.layout43);

                break;
            case 44:
                copyLayout(LevelLayouts2.layout44);

                break;
            case 45:
                copyLayout(LevelLayouts2.layout45);

                break;
            case 46:
                copyLayout(LevelLayouts2.layout46);

                break;
            case 47:
                copyLayout(LevelLayouts2.layout47);

                break;
            case 48:
                copyLayout(LevelLayouts2.layout48);

                break;
            case 49:
                copyLayout(LevelLayouts2.layout49);

                break;
            case 50:
                copyLayout(LevelLayouts2.layout50);

                break;
            case 51:
                copyLayout(LevelLayouts2.layout51);

                break;
            case 52:
                copyLayout(LevelLayouts2.layout52);

                break;
            case 53:
                copyLayout(LevelLayouts2.layout53);

                break;
            case 54:
                copyLayout(LevelLayouts2.layout54);

                break;
            case 55:
                copyLayout(LevelLayouts2.layout55);

                break;
            case 56:
                copyLayout(LevelLayouts2.layout56);

                break;
            case 57:
                copyLayout(LevelLayouts2.layout57);

                break;
            case 58:
                copyLayout(LevelLayouts2.layout58);

                break;
            case 59:
                copyLayout(LevelLayouts2.layout59);

                break;
            case 60:
                // Level 60 is the last template read from LevelLayouts2. If a template moves to
                // the other class, its case here must be changed to name the class that now holds
                // it.
                copyLayout(LevelLayouts2.layout60);

                break;
            case 61:
                // Levels 61 to 100 come from LevelLayouts3. That class is likewise initialised on
                // the first load of any level in this range, so a run that never loads a level
                // above 60 never initialises it.
                copyLayout(LevelLayouts3.layout61);

                break;
            case 62:
                copyLayout(LevelLayouts3.layout62);

                break;
            case 63:
                copyLayout(LevelLayouts3.layout63);

                break;
            case 64:
                copyLayout(LevelLayouts3.layout64);

                break;
            case 65:
                copyLayout(LevelLayouts3.layout65);

                break;
            case 66:
                copyLayout(LevelLayouts3.layout66);

                break;
            case 67:
                copyLayout(LevelLayouts3.layout67);

                break;
            case 68:
                copyLayout(LevelLayouts3.layout68);

                break;
            case 69:
                copyLayout(LevelLayouts3.layout69);

                break;
            case 70:
                copyLayout(LevelLayouts3.layout70);

                break;
            case 71:
                copyLayout(LevelLayouts3.layout71);

                break;
            case 72:
                copyLayout(LevelLayouts3.layout72);

                break;
            case 73:
                copyLayout(LevelLayouts3.layout73);

                break;
            case 74:
                copyLayout(LevelLayouts3.layout74);

                break;
            case 75:
                copyLayout(LevelLayouts3.layout75);

                break;
            case 76:
                copyLayout(LevelLayouts3.layout76);

                break;
            case 77:
                copyLayout(LevelLayouts3.layout77);

                break;
            case 78:
                copyLayout(LevelLayouts3.layout78);

                break;
            case 79:
                copyLayout(LevelLayouts3.layout79);

                break;
            case 80:
                copyLayout(LevelLayouts3.layout80);

                break;
            case 81:
                copyLayout(LevelLayouts3.layout81);

                break;
            case 82:
                copyLayout(LevelLayouts3.layout82);

                break;
            case 83:
                copyLayout(LevelLayouts3.layout83);

                break;
            case 84:
                copyLayout(LevelLayouts3.layout84);

                break;
            case 85:
                copyLayout(LevelLayouts3.layout85);

                break;
            case 86:
                copyLayout(LevelLayouts3.layout86);

                break;
            case 87:
                copyLayout(LevelLayouts3.layout87);

                break;
            case 88:
                copyLayout(LevelLayouts3.layout88);

                break;
            case 89:
                copyLayout(LevelLayouts3.layout89);

                break;
            case 90:
                copyLayout(LevelLayouts3.layout90);

                break;
            case 91:
                copyLayout(LevelLayouts3.layout91);

                break;
            case 92:
                copyLayout(LevelLayouts3.layout92);

                break;
            case 93:
                copyLayout(LevelLayouts3.layout93);

                break;
            case 94:
                copyLayout(LevelLayouts3.layout94);

                break;
            case 95:
                copyLayout(LevelLayouts3.layout95);

                break;
            case 96:
                copyLayout(LevelLayouts3.layout96);

                break;
            case 97:
                copyLayout(LevelLayouts3.layout97);

                break;
            case 98:
                copyLayout(LevelLayouts3.layout98);

                break;
            case 99:
                copyLayout(LevelLayouts3.layout99);

                break;
            case 100:
                // Level 100 is the highest number with a template. Calls with 101 or more fall
                // through to default.
                copyLayout(LevelLayouts3.layout100);

                break;
            // Default covers 0, negative numbers and anything above 100. It returns at once and no
            // copy runs, so the grid keeps whatever the previous load or later play left in it.
            // Nothing tells the caller that the number was unknown. For example, loadLayout(0)
            // just after loadLayout(5) leaves layoutE's values, plus any changes made since, in
            // place.
            default:
                // This return ends the method the same way a break would, because no statement
                // follows the switch.
                return;
        }
    }



    // copy the layout into the board grid

    private static void copyLayout(int[][] layoutGrid)
    {
        // The loop bounds come from LevelState.rows and LevelState.cols, not from the template,
        // so every template must have at least that many rows and columns; a shorter template
        // throws ArrayIndexOutOfBoundsException partway through, leaving the grid half
        // overwritten, and extra template rows or columns are silently ignored.
        for (int r = 0; r < LevelState.rows; r++)
        {
            // Each template row is indexed up to LevelState.cols, so a ragged template with one
            // short row fails only when that row is reached, after the rows above it have already
            // been written.
            for (int c = 0; c < LevelState.cols; c++)
            {
                // Cells are copied value by value, so later changes to LevelState.grid leave the
                // template arrays untouched and the same level can be loaded again; the template
                // arrays are still public and mutable, so writing to them directly changes every
                // later load of that level.
                LevelState.grid[r][c] = layoutGrid[r][c];
            }
        }
    }
}
