package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Scrollable text box. Word-wraps its text to the box width, starts a new line at each ">" token and draws a
 * scroll bar beside the text.
 */

final class ScrollText {

    public int barWidth = 4;
    public int barHeight = 0;
    /**
     * barY and scrollOffset are static, so every box shares one scroll position. Callers reset
     * both before showing new text.
     */
    public static int barY = 0;
    public int borderWidth = 1;
    public Font font;
    public int padding = 1;
    public int lineSpacing = 2;
    public int width = 0;
    public int height = 0;
    public int textWidth = 0;
    public int viewHeight = 0;
    public static int scrollOffset = 0;
    public int contentHeight = 0;
    public int visibleCount = 0;
    public String[] lines = null;

    /**
     * Creates a text box and wraps the given text into lines.
     *
     * @param text   The text to show.
     * @param width  The width of the box in pixels.
     * @param height The height of the box in pixels.
     */

    public ScrollText(String text, int width, int height) {

        this.width = width;
        this.height = height;
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        borderWidth = 0;
        visibleCount = 0;
        // Leaves 5 pixels at the right for the scroll bar, which is drawn at x = textWidth.
        textWidth = (width - 5);
        // Two font heights are taken off the box height for the visible text area.
        viewHeight = (height - (font.getHeight() << 1));

        try {

            lines = wrapText(text, font, textWidth);
            contentHeight = lines.length * (lineSpacing + font.getHeight());
            // The bar height is proportional to the visible share of the text. With a view of 100
            // and content of 400, it is 25. It is never taller than the view, and fills it when
            // there is no text.
            barHeight = Math.min(viewHeight, (viewHeight * viewHeight) / Math.max(1, contentHeight));
            barY = 0;
            scrollOffset = 0;

        } catch (Exception e) {

            System.out.println("Exception in SetText = " + e);

        }

    }

    // Scrolls the text by dy pixels and moves the scroll bar to match.
    private void scroll(int dy) {

        scrollOffset += dy;

        if (scrollOffset < 0) {

            scrollOffset = 0;

        } else if (scrollOffset > (contentHeight - viewHeight)) {

            scrollOffset = Math.max(0, (contentHeight - viewHeight));

        }

        // The bar moves in proportion to the offset. An offset of 300, view of 100 and content of
        // 400 gives barY 75.
        barY = ((viewHeight * scrollOffset) / Math.max(1, contentHeight));

    }

    // Splits text into lines no wider than maxWidth; a ">" word ends the current line.
    private static String[] wrapText(
            String text, Font font, int maxWidth) {

        Vector wrappedLines = new Vector();
        StringBuffer lineBuf = new StringBuffer();
        String currentWord;
        int wordStart = 0;
        int wordEnd;
        String delim = " ";
        int width = 0;
        int lineWidth = 0;
        int spaceWidth = font.stringWidth(" ");
        String[] wrapped = null;
        // Text with no spaces is treated as a single word.
        wordEnd = text.indexOf(delim);

        if (wordEnd == -1) {

            wordEnd = text.length();

        }

        lineWidth = 0;

        while (wordEnd != -1) {

            currentWord = text.substring(wordStart, wordEnd);
            width = font.stringWidth(currentWord);

            // A ">" word flushes the current line, even if it is empty, so consecutive markers
            // produce blank lines. The marker itself is not drawn and takes no width.
            if (currentWord.equals(">")) {

                currentWord = text.substring(wordStart + 1, wordEnd);
                width = 0;
                wrappedLines.addElement(lineBuf.toString());
                lineBuf.delete(0, lineBuf.length());
                lineBuf.setLength(0);
                lineWidth = 0;

            }

            lineWidth += width;

            if (lineBuf.length() > 0) {

                lineWidth += spaceWidth;

            }

            // A word that would overflow starts a new line. A word alone on a line is kept even if
            // it is wider than maxWidth.
            if (lineBuf.length() > 0 && lineWidth > maxWidth) {

                wrappedLines.addElement(lineBuf.toString());
                lineBuf.setLength(0);
                lineBuf.append(currentWord);
                lineWidth = width;

            } else {

                if (lineBuf.length() > 0) {

                    lineBuf.append(' ');

                }

                lineBuf.append(currentWord);

            }

            if (wordEnd == text.length()) {

                break;

            }

            wordStart = wordEnd + 1;
            wordEnd = text.indexOf(delim, wordStart);

            if (wordEnd == -1) {

                wordEnd = text.length();

            }

        }

        if (lineBuf.length() > 0) {

            wrappedLines.addElement(lineBuf.toString());

        }

        wrapped = new String[wrappedLines.size()];
        wrappedLines.copyInto(wrapped);

        return wrapped;

    }

    public final void paint(Graphics g) {

        g.setColor(0xCC9900);
        g.fillRect(0, 0, width, height);
        g.setColor(0x000000);
        g.fillRect(borderWidth, borderWidth, (width - (2 * borderWidth)), (height - (2 * borderWidth)));
        g.setColor(0xFFFFFF);
        g.setFont(font);
        g.translate((borderWidth + padding), (borderWidth + padding));
        // Clips drawing to the text area, so lines scrolled above or below the view are cut off.
        g.setClip(0, 0, textWidth + 5, viewHeight);

        if (lines != null) {

            for (int i = 0; i < lines.length; ++i) {

                g.drawString(lines[i], 0, ((i * (font.getHeight() + lineSpacing)) - scrollOffset), (Graphics.TOP | Graphics.LEFT));

            }

        }

        g.setClip(0, 0, width, height);
        g.setColor(0x3090C7);
        g.fillRect(textWidth, barY, barWidth, barHeight);
        g.translate(-(borderWidth + padding), -(borderWidth + padding));

    }

    /**
     * Key code -1 scrolls up and -2 scrolls down, 25 pixels per press.
     */
    protected final void handleKey(int keyCode) {

        switch (keyCode) {

            case -2:
                scroll(25);
                break;

            case -1:
                scroll(-25);
                break;

            default:
                break;

        }

    }

}
