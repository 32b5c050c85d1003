/*
 * Draws the icon of a script event's type at a given point. Icons for every ScriptEventType are
 * read together on first use into a static map keyed by the type's IMAGE_NAME, each from a file of
 * that name plus .png. Both public methods end in a map lookup and a drawImage call with the
 * icon's top-left corner at x, y.
 */
package scriptbuilder.gui.drawers;

import images.Images;

import java.awt.Graphics2D;
import java.awt.Image;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * EventIconDrawer - Renders an event icon
 */
public class EventIconDrawer {

    /**
     * Stays null until the first lookup; once set, it is never rebuilt.
     */
    private static Map<String, Image> eventImages = null;
    private static Image radioEventImage = null;
    private static Image paramicsEventImage = null;
    private static Image cadEventImage = null;
    private static Image evaluationEventImage = null;

    private static Image getImage(String name) {
        if (eventImages == null) {
            try {
                // The map is assigned before the loop, so if a read throws, the types after the
                // failing one stay absent and their lookups return null from then on.
                eventImages = new HashMap<>();
                for (ScriptEvent.ScriptEventType eventType: ScriptEvent.ScriptEventType.values()) {
                    eventImages.put( eventType.IMAGE_NAME, ImageIO.read( Images.getImage( eventType.IMAGE_NAME+".png" ) ) );
                }                
            } catch (IOException ex) {
                // Unlike the other loaders, this one logs the exception's message as well as the
                // exception.
                Logger.getLogger(EventIconDrawer.class.getName()).log(Level.SEVERE, ex.getMessage(), ex);
            }
        }
        // Gives null for a name that no type supplied or whose image failed to load.
        return eventImages.get( name );
    }
    
    private static Image getRadioEventImage() {
        if (radioEventImage == null) {
            try {
                radioEventImage = ImageIO.read(Images.getImage("Radio.png"));
            } catch (IOException ex) {
                Logger.getLogger(EventIconDrawer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return radioEventImage;
    }

    private static Image getParamicsEventImage() {
        if (paramicsEventImage == null) {
            try {
                paramicsEventImage = ImageIO.read(Images.getImage("Paramics.png"));
            } catch (IOException ex) {
                Logger.getLogger(EventIconDrawer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return paramicsEventImage;
    }

    private static Image getCadEventImage() {
        if (cadEventImage == null) {
            try {
                cadEventImage = ImageIO.read(Images.getImage("CAD.png"));
            } catch (IOException ex) {
                Logger.getLogger(EventIconDrawer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return cadEventImage;
    }

    private static Image getEvaluationEventImage() {
        if (evaluationEventImage == null) {
            try {
                evaluationEventImage = ImageIO.read(Images.getImage("Evaluation.png"));
            } catch (IOException ex) {
                Logger.getLogger(EventIconDrawer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return evaluationEventImage;
    }

    /**
     * DrawEventIcon - Renders an icon for the specified event's type to the
     * specified location on the specified graphics object.
     *
     * @param x Left of the event timeslice.
     * @param y Top of the events
     */
    public static void DrawEventIcon(Graphics2D g2d, I_ScriptEvent event, int x, int y) {
        // Only the event's type decides the icon; the event itself is not otherwise used.
        DrawEventIcon(g2d, event.getScriptEventType(), x, y);
    }

    public static void DrawEventIcon(Graphics2D g2d, ScriptEvent.ScriptEventType eventType, int x, int y) {
        // The icon is drawn at its own size with no image observer.
        g2d.drawImage(getImage(eventType.IMAGE_NAME), x, y, null);
    }
}
