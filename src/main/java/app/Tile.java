package app;

import javax.microedition.lcdui.Image;

/**
 * A single tile on the game grid: its image, drawing position and active state.
 */

public final class Tile {

    int posX;
    int posY;
    // Image for this tile.
    Image image;
    // Whether the tile is active.
    boolean active;

    /**
     * Creates an active tile with the image for the given color at the given offsets.
     *
     * @param row         Not used.
     * @param col         Not used.
     * @param colorIndex  The index of the tile image.
     * @param initialOffX The x position of the tile.
     * @param initialOffY The y position of the tile.
     * @param isActive    Not used; the tile always starts active.
     */

    public Tile(
            int row, int col, int colorIndex,
            int initialOffX,
            int initialOffY, boolean isActive) {

        // colorIndex must index LevelState.ballImages. The drawing position comes from the
        // initialOff arguments.
        image = LevelState.ballImages[colorIndex];
        this.posX = initialOffX;
        this.posY = initialOffY;
        active = true;

    }

}
