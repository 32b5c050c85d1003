/*
 * Lists each kind of event property the editor can offer, with a display title, a PropertyTypes
 * value of Optional or Multiple, a scaled icon and a prototype script event. Every constant is
 * built once when the enum class initializes, so all icons are loaded and scaled through loadImage
 * at that moment. getEvent does not return the stored prototype; it asks ScriptEvent.factoryByType
 * for an event of the prototype's script event type.
 */
package event.editor.frame;

import images.Images;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.events.ATMSEvaluationEvent;
import scriptbuilder.structures.events.ActivityLogEvaluationEvent;
import scriptbuilder.structures.events.AudioEvent;
import scriptbuilder.structures.events.CADEvaluationEvent;
import scriptbuilder.structures.events.CADEvent;
import scriptbuilder.structures.events.CCTVEvent;
import scriptbuilder.structures.events.CHPRadioEvent;
import scriptbuilder.structures.events.CMSEvaluationEvent;
import scriptbuilder.structures.events.FacilitatorEvaluationEvent;
import scriptbuilder.structures.events.I_ScriptEvent;
import scriptbuilder.structures.events.MaintenanceRadioEvent;
import scriptbuilder.structures.events.ParamicsEvent;
import scriptbuilder.structures.events.RadioEvaluationEvent;
import scriptbuilder.structures.events.TMTRadioEvent;
import scriptbuilder.structures.events.TelephoneEvent;
import scriptbuilder.structures.events.TowEvent;
import scriptbuilder.structures.events.UnitEvent;
import scriptbuilder.structures.events.WitnessEvent;

public enum Properties {
    
    /**
     * The nine constants from ATMS through CHPRadio are Optional and the eight from CMS through
     * Witness are Multiple; each image name is resolved by Images.getImage before being scaled.
     */
    ATMS("ATMS", PropertyTypes.Optional, (loadImage(Images.getImage("ATMSEval.png"))), new ATMSEvaluationEvent()),
    ActivityLog("Activity Log", PropertyTypes.Optional, (loadImage(Images.getImage("ActivityLogEval.png"))), new ActivityLogEvaluationEvent()),
    CAD("CAD", PropertyTypes.Optional, (loadImage(Images.getImage("CADEval.png"))), new CADEvaluationEvent()),
    Facilitator("Faciliatator", PropertyTypes.Optional, (loadImage(Images.getImage("FacilitatorEval.png"))), new FacilitatorEvaluationEvent()),
    Radio("Radio", PropertyTypes.Optional, (loadImage(Images.getImage("RadioEval.png"))), new RadioEvaluationEvent()),
    MaintenanceRadio("Maintenance Radio", PropertyTypes.Optional, (loadImage(Images.getImage("MaintenanceRadio.png"))), new MaintenanceRadioEvent()),
    TMTRadio("TMT Radio", PropertyTypes.Optional, (loadImage(Images.getImage("TMTRadio.png"))), new TMTRadioEvent()),
    Telephone("Telephone", PropertyTypes.Optional, (loadImage(Images.getImage("Telephone.png"))), new TelephoneEvent()),
    CHPRadio("CHP Radio", PropertyTypes.Optional, (loadImage(Images.getImage("CHPRadio.png"))), new CHPRadioEvent()),
    CMS("CMS", PropertyTypes.Multiple, (loadImage(Images.getImage("CMSEval.png"))), new CMSEvaluationEvent()),
    Audio("Audio", PropertyTypes.Multiple, (loadImage(Images.getImage("Audio.png"))), new AudioEvent()),
    CCTV("CCTV", PropertyTypes.Multiple, (loadImage(Images.getImage("CCTV.png"))), new CCTVEvent()),
    CADLog("CAD Log", PropertyTypes.Multiple, (loadImage(Images.getImage("CAD.png"))), new CADEvent()),
    Paramics("Paramics", PropertyTypes.Multiple, (loadImage(Images.getImage("Paramics.png"))), new ParamicsEvent()),
    Tow("Tow", PropertyTypes.Multiple, (loadImage(Images.getImage("Tow.png"))), new TowEvent()),
    Unit("Unit", PropertyTypes.Multiple, (loadImage(Images.getImage("Unit.png"))), new UnitEvent()),
    Witness("Witness", PropertyTypes.Multiple, (loadImage(Images.getImage("Witness.png"))), new WitnessEvent());
    
    private String title;
    private PropertyTypes type;
    private ImageIcon image;
    /**
     * Used only in getEvent, where its script event type selects what the factory builds.
     */
    private I_ScriptEvent sevt;
    
    Properties(String theTitle, PropertyTypes theType, ImageIcon theImage, I_ScriptEvent se) {
        title = theTitle;
        type = theType;
        image = theImage;
        sevt = se;
    }
    
    public String getTitle() {
        return title;
    }
    
    /**
     * Callers receive whatever factoryByType returns for this constant's type, not the sevt field
     * itself.
     */
    public I_ScriptEvent getEvent() {
        return ScriptEvent.factoryByType(sevt.getScriptEventType());
    }

    public PropertyTypes getType() {
        return type;
    }
    
    public ImageIcon getImage() {
        return image;
    }
    
    /**
     * Shrinks the image to 80 percent of its size, so a 50 by 40 icon becomes 40 by 32; the int
     * casts truncate, so a width of 33 becomes 26.
     */
    private static ImageIcon loadImage(URL url) {
        double scale = .80;
        
        ImageIcon icon = new ImageIcon(url);
        Image img = icon.getImage();
        // ImageIcon waits for the image to load before returning, so getWidth(null) and
        // getHeight(null) give the real size here; TYPE_INT_ARGB keeps any transparency in the
        // source.
        BufferedImage bi = new BufferedImage((int)(img.getWidth(null)*scale), (int)(img.getHeight(null)*scale), BufferedImage.TYPE_INT_ARGB);
        Graphics g = bi.createGraphics();
        // Drawing into the given width and height makes Graphics do the scaling.
        g.drawImage(img, 0, 0, (int)(img.getWidth(null)*scale), (int)(img.getHeight(null)*scale), null);
        // Releases the graphics context once drawing is done; the BufferedImage keeps the pixels.
        g.dispose();
        return new ImageIcon(bi);
    }
}
