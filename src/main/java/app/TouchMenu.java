/*
 * Lays out and draws a vertically centered list of bar images with labels, and finds which item a
 * touch falls on. setup must run before paint2 to supply the items, the images and the geometry.
 * The two pointer methods only store the touch point. paint2 both draws the list and hit-tests
 * that point, setting selected, so selected reflects a touch only after a paint that follows it.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TouchMenu {

    /**
     * Last touch point; setup puts it at -50, -50, outside every item, so nothing is highlighted
     * before a press.
     */
    public int touchX;
    public int touchY;
    /**
     * Item under the touch as found by the last paint2, or -1 for none.
     */
    public int selected;
    public int menuTop = 0;
    public int menuBottom = 0;
    public int menuLeft;
    public int menuWidth;
    public Image selectedImage;
    public Image normalImage;
    public String[] items;
    public int itemHeight = 0;
    public boolean dirty = false;

    public TouchMenu() {
    }

    /**
     * Vertically centers the items. With screenH 320, an item height of 50 and 3 items, the middle
     * is 160, top is 110, and the odd count lifts it by half a row to 85. The top and left
     * arguments are overwritten.
     */
    public final void setup(String[] itemsToShow,
            Image selectedBarImage,
            Image normalBarImage,
            int top, int screenW, int left, int screenH) {

        items = itemsToShow;
        selectedImage = selectedBarImage;
        normalImage = normalBarImage;
        menuTop = 0;
        menuBottom = screenH;
        menuLeft = 0;
        // Each row is 7 pixels taller than the bar image, which leaves a gap between bars.
        itemHeight = normalImage.getHeight() + 7;

        int menuMiddle = (menuBottom - menuTop) / 2;
        top = menuMiddle - ((items.length / 2) * itemHeight);

        // When the list is too tall to center, the top stays at 0, and the odd-count shift below
        // can still take it below 0.
        if (top >= menuTop) {

            menuTop = top;

        }

        if ((items.length % 2) != 0) {

            menuTop -= itemHeight / 2;

        }

        menuWidth = screenW;
        // A new setup clears the selection and moves the touch off the list, so an old touch does
        // not pick an item from the new list.
        selected = -1;
        touchX = -50;
        touchY = -50;

    }

    public final void paint2(Graphics g) {

        try {

            // Drawn before the clip below narrows drawing to the menu area, so the header is not
            // cut by it.
            String header = "Flash the Balls";

            if (header.length() > 0) {

                g.setFont(LanguageDb.fontBold);
                g.setColor(0xE3B47B);
                g.fillRect(0, 0, menuWidth, LanguageDb.fontBoldAlt
                        .getHeight()
                        + 2);
                g.setColor(0xFFFFFF);
                g.setFont(LanguageDb.fontBoldAlt);
                g.setColor(0xFFFFFF);
                g.drawString(header,
                        (menuWidth / 2) - LanguageDb.fontBoldAlt
                        .stringWidth(header)
                        / 2, 0, (Graphics.TOP | Graphics.LEFT));
                g.setFont(LanguageDb.fontPlain);

            }

            // Items past menuBottom are cut off by this clip; MainMenuCanvas resets the clip after
            // painting.
            g.setClip(menuLeft, menuTop, menuWidth, menuBottom
                    - menuTop);
            selected = -1;

            for (int i = 0; i < items.length; i++) {

                // Hit box is the selected image centered on half of menuLeft + menuWidth, with
                // strict bounds: with width 240 and a 200-wide image it spans x 20 to 220, both
                // ends excluded.
                if (touchX > ((menuLeft + menuWidth) / 2)
                        - (selectedImage.getWidth() / 2)
                        && touchX < ((menuLeft + menuWidth) / 2)
                        - (selectedImage.getWidth() / 2)
                        + selectedImage.getWidth()
                        && touchY > (menuTop + (itemHeight * i))
                        && touchY < (menuTop + (itemHeight * i))
                        + selectedImage.getHeight()) {

                    selected = i;
                    g.drawImage(selectedImage, ((menuLeft + menuWidth) / 2)
                            - (selectedImage.getWidth() / 2),
                            menuTop + (itemHeight * i),
                            (Graphics.TOP | Graphics.LEFT));
                    g.setColor(0xFFFFFF);
                    g.setFont(LanguageDb.fontBoldAlt);
                    // Label is centered horizontally, and vertically on the bar using the font
                    // height.
                    g.drawString(items[i],
                            ((menuLeft + menuWidth) / 2)
                            - (LanguageDb.fontBoldAlt
                            .stringWidth(items[i]) / 2),
                            menuTop + (itemHeight * i)
                            + ((selectedImage.getHeight() / 2) - (LanguageDb.fontBoldAlt
                            .getHeight() / 2)),
                            (Graphics.TOP | Graphics.LEFT));

                } else {

                    g.drawImage(normalImage, ((menuLeft + menuWidth) / 2)
                            - (normalImage.getWidth() / 2),
                            menuTop + (itemHeight * i),
                            (Graphics.TOP | Graphics.LEFT));
                    g.setFont(LanguageDb.fontPlainAlt);
                    g.setColor(0xFFFFFF);
                    g.drawString(items[i],
                            ((menuLeft + menuWidth) / 2)
                            - (LanguageDb.fontPlainAlt
                            .stringWidth(items[i]) / 2),
                            menuTop + (itemHeight * i)
                            + ((normalImage.getHeight() / 2) - (LanguageDb.fontPlainAlt
                            .getHeight() / 2)),
                            (Graphics.TOP | Graphics.LEFT));

                }

            }

        } catch (Exception e) {

            System.out.println("Error in CustomTouchCanvas paint()........");
            e.printStackTrace();

        }

    }

    /**
     * Only stores the point; the highlight and the selection change at the next paint2.
     */
    public final void onPointerPressed(int x, int y) {

        touchX = x;
        touchY = y;
        System.out.println("--------imagelist is false");

    }

    public final void onPointerReleased(int x, int y) {

        touchX = x;
        touchY = y;

    }

}
