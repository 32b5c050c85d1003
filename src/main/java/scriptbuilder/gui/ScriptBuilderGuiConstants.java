package scriptbuilder.gui;

import images.Images;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * Shared drawing constants for the script timeline display, in pixels unless noted.
 */
public class ScriptBuilderGuiConstants {
    /**
     * The only non-final value here, so it can be reassigned at run time. Positions computed from
     * it must be recomputed afterwards.
     */
    public static int PIXEL_WIDTH_PER_HORIZONTAL_TICK = 24;
    public static final int HORIZONTAL_TICK_RESOLUTION = 60;
    public static final int TIMELINE_TOP_MARGIN = 25;//How far below the top of the window the script display starts (the timeline bar).
    public static final int MAX_NUMBER_OF_SCRIPT_EVENT_ICON = 10;//How many script events will trigger the show of their icons.
    public static final int SCRIPT_EVENT_ICON_TOP_MARGIN = 55;//How far below the top of the window the script event bar starts.
    public static final int SCRIPT_EVENT_ICON_STEP = 24;//How much space between each script event icon border.
    public static final int EVENT_ICON_WIDTH = 10;//How much space do the script event icons take up horizontally.
    public static final int TIMELINE_EVENT_ICON_MARGIN = 35;//How far below the top of the window event icons start being drawn.
    public static final int CURSOR_ICON_HORIZONTAL_CENTER = 10;//How far left or right the cursor icon is offset from the cursor position.
    public static final int CURSOR_TIMESTAMP_TOP_MARGIN = 1;//How far below the top of the window the timestamp box starts.
    public static final int CURSOR_TIMESTAMP_HEIGHT = 13;//How high is the time stamp box.
    public static final int CURSOR_TIMESTAMP_HORIZONTAL_CENTER = 23;//Where is the time stamp box horizontally located.
    public static final int CURSOR_TIMESTAMP_BORDER_TOP_MARGIN = 0;//How far below the window the cursor border starts.
    public static final int CURSOR_TIMESTAMP_BORDER_HEIGHT = 15;//How high is the cursor border.
    public static final int CURSOR_TIMESTAMP_BORDER_HORIZONTAL_CENTER = 25;//Where is cursor border horizontally located.
    public static final int CURSOR_TIMESTAMP_ICON_CENTER = 10;//Where is the icon inside the timestamp box (horizontally) located.
    public static final int CURSOR_TIMESTAMP_ICON_TOP_MARGIN = 16;//How far below the top of the window is the cursor icon located.
    public static final int CURSOR_TIMESTAMP_TEXT_CENTER = 18;//Where is timestamp text (horizontally) located in the timestamp box.
    public static final int CURSOR_TIMESTAMP_TEXT_TOP_MARGIN = 11;//How far below the top of the window is the text for the timestamp box.
    public static final int TIMELINE_HEIGHT = 3;//How high/tall is the timeline bar.
    public static final int TICK_TIMELINE_TOP_MARGIN = 50;//How far below the top of the window are ticks drawn on the timeline bar.
    public static final int TICK_TIMELINE_LEFT_MARGIN = 116;//How far right of the window's left edge the ticks start drawing.
    public static final int TICK_TIMELINE_SMALLEST_LENGTH = 800;
    public static final int TICK_TIMELINE_HEIGHT = 0;
    public static final int TICK_TOP_MARGIN = 0;
    public static final int TICK_HEIGHT = 3400;//How high/tall are ticks for their timeline bar.
    public static final int TICK_WIDTH = 1;//Width of the ticker.
    public static final int TIMELINE_COLLAPSED_HEIGHT = 50;//Used when detecting mouse press on timeline.
    public static final int TIMELINE_OPENED_HEIGHT = 320;
    public static final int INCIDENT_NUMBER_WIDTH = 100;
    public static final int INCIDENT_NUMBER_TOP_MARGIN = 35;
    public static final int INCIDENT_NUMBER_LEFT_MARGIN = 60;
    /**
     * Every fifteenth tick is a major tick.
     */
    public static final int TICKS_PER_MAJOR_TICK = 15;
    /**
     * Tied to the incident number position so the button moves with it: 60 - 35 = 25 and 35 - 17 =
     * 18.
     */
    public static final int COLLEX_BUTTON_X = INCIDENT_NUMBER_LEFT_MARGIN - 35;
    public static final int COLLEX_BUTTON_Y = INCIDENT_NUMBER_TOP_MARGIN - 17;
    public static final int COLLEX_BUTTON_WIDTH = 20;
    public static final int COLLEX_BUTTON_HEIGHT = 20;
    public static final int MAX_SIMULATION_LENGTH = 999999;
    public static final Color CURSOR_TIMESTAMP_BORDER_COLOR = Color.BLACK;
    public static final Color CURSOR_TIMESTAMP_ACTIVE_COLOR = Color.YELLOW;//Color of the active cursor.
    public static final Color CURSOR_TIMESTAMP_LOCKED_COLOR = Color.LIGHT_GRAY;//  ".. of in-active cursor.
    public static final Color CURSOR_TIMESTAMP_TEXT_COLOR = Color.BLACK;
    public static final Color TIMELINE_TICK_COLOR = Color.BLACK;
    public static final Color MINOR_TICK_COLOR = new Color(0xDADADA);
    
    /**
     * If Arial is missing, Java falls back to a default font and text widths may change.
     */
    public static final Font INCIDENT_NUMBER_FONT = new Font("Arial", Font.BOLD, 20);
    public static final Font INCIDENT_NAME_FONT = new Font("Arial", Font.BOLD, 12);
    public static final Font TIMELINE_TICK_TIME_FONT = new Font("Arial", Font.BOLD, 14);
    /**
     * Built when this class loads, so reading any constant here needs a display. In headless mode
     * createCustomCursor throws HeadlessException. The hotspot (0,0) puts the click point at the
     * image's top-left corner.
     */
    public static final Cursor RADIO_CURSOR = Toolkit.getDefaultToolkit().createCustomCursor(Toolkit.getDefaultToolkit().getImage(Images.getImage("Radio.png")),
            new Point(0, 0),
        "Radio");
    
}
