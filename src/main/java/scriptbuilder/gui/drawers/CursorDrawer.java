/*
 * Draws the playback cursor on a timeline: a bordered box whose fill colour shows whether the
 * cursor is locked, a clock label worked out from the horizontal position, and an icon read once
 * from Cursor.png and kept in a static field.
 */
package scriptbuilder.gui.drawers;

import images.Images;

import java.awt.Graphics2D;
import java.awt.Image;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import scriptbuilder.gui.ScriptBuilderGuiConstants;

/**
 * DrawCursor - Renders an individual cursor
 */
public class CursorDrawer {

    /**
     * Holds the icon after the first successful read; while it stays null, each call tries the
     * read again.
     */
    private static Image cursorIconImage = null;

    private static Image getCursorIconImage() {
        if (cursorIconImage == null) {
            try {
                cursorIconImage = ImageIO.read(Images.getImage("Cursor.png"));
            } catch (IOException ex) {
                // A failed read is logged under the EventIconDrawer logger name, and the method
                // then returns null.
                Logger.getLogger(EventIconDrawer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return cursorIconImage;
    }

    /**
     * DrawCursor - Renders the cursor with its timestamp label at the
     * specified horizontal position on the specified graphics object.
     *
     * @param x Cursor position, horizontally
     */
    public static void DrawCursor(Graphics2D g2d, int x, boolean locked) {
        g2d.setColor(ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_BORDER_COLOR);
        g2d.fillRect(x - ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_BORDER_HORIZONTAL_CENTER, ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_BORDER_TOP_MARGIN, 50, ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_BORDER_HEIGHT);
        g2d.setColor((locked) ? ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_LOCKED_COLOR : ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_ACTIVE_COLOR);
        g2d.fillRect(x - ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_HORIZONTAL_CENTER, ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_TOP_MARGIN, 46, ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_HEIGHT);
        g2d.setColor(ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_TEXT_COLOR);
        // Each horizontal tick is one minute, and integer division drops any partial tick; with a
        // tick width of 10 pixels, x = 125 gives 12 ticks, so 720 seconds.
        int seconds = (x / ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK) * 60;
        // Hours are printed unpadded, minutes are padded to two digits and seconds are always 00,
        // so 720 seconds reads 0:12:00.
        g2d.drawString(seconds / 3600 + ":" + ((seconds / 60) % 60 > 9 ? (seconds / 60) % 60 : "0" + (seconds / 60) % 60) + ":" + "00", x - ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_TEXT_CENTER, ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_TEXT_TOP_MARGIN);
        g2d.drawImage(getCursorIconImage(), x - ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_ICON_CENTER, ScriptBuilderGuiConstants.CURSOR_TIMESTAMP_ICON_TOP_MARGIN, null);
    }
}
