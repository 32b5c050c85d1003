/*
 * Looks up the URLs of image resources stored in the images package by file name. The table is
 * filled once, when the class loads. Each name is resolved with Class.getResource relative to this
 * class's package, and getImage returns the stored URL or throws.
 */
package images;

import java.net.URL;
import java.util.HashMap;

public class Images {

    /**
     * Keys are file names; a value is null when getResource found no such file.
     */
    private static HashMap<String, URL> images;
    static {
        images = new HashMap<String, URL>();
        images.put("ATMSEval.png", Images.class.getResource("ATMSEval.png"));
        images.put("ActivityLogEval.png", Images.class.getResource("ActivityLogEval.png"));
        images.put("Audio.png", Images.class.getResource("Audio.png"));
        images.put("CAD.png", Images.class.getResource("CAD.png"));
        images.put("CADEval.png", Images.class.getResource("CADEval.png"));
        images.put("CCTV.png", Images.class.getResource("CCTV.png"));
        images.put("CHPRadio.png", Images.class.getResource("CHPRadio.png"));
        images.put("CMSEval.png", Images.class.getResource("CMSEval.png"));
        images.put("Collapse.png", Images.class.getResource("Collapse.png"));
        images.put("Cursor.png", Images.class.getResource("Cursor.png"));
        images.put("Event.png", Images.class.getResource("Event.png"));
        images.put("Expand.png", Images.class.getResource("Expand.png"));
        images.put("FacilitatorEval.png", Images.class.getResource("FacilitatorEval.png"));
        images.put("MaintenanceRadio.png", Images.class.getResource("MaintenanceRadio.png"));
        images.put("Paramics.png", Images.class.getResource("Paramics.png"));
        images.put("Radio.png", Images.class.getResource("Radio.png"));
        images.put("RadioEval.png", Images.class.getResource("RadioEval.png"));
        images.put("TMTRadio.png", Images.class.getResource("TMTRadio.png"));
        images.put("Telephone.png", Images.class.getResource("Telephone.png"));
        images.put("Tow.png", Images.class.getResource("Tow.png"));
        images.put("Unit.png", Images.class.getResource("Unit.png"));
        images.put("Witness.png", Images.class.getResource("Witness.png"));
    }

    public static URL getImage(String name) {
        // Unknown names and names whose resource was not found both throw, so this never returns
        // null.
        if (images.get(name) == null) {
            throw new RuntimeException("Images of name \"" + name + "\" was not found.");
        }
        return images.get(name);
    }

    public Images() {
    }
}
