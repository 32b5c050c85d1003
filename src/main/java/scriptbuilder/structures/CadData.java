package scriptbuilder.structures;

import java.util.ArrayList;

/**
 * The CAD data of one script event (the tags around its events), kept so that
 * a saved script holds it again. The general text is written by the incident,
 * as its description.
 */
public class CadData implements I_XML_Writable {

    public String Agy;
    public String Location_Address;
    public String Location_Area;
    public String Location_Beat;
    public String Location_City;
    public String Location_Ems;
    public String Location_Fire;
    public String Location_Law;
    public String Location_Loc;
    public String Header_Type;
    public String Header_Beat;
    public String Header_TruncLoc;
    public String Header_FullLoc;
    public String Info_Type;
    public String Info_Type_Code;
    public String Master_Inc_Num;
    public String P;
    public String General_Title;
    public String General_Text;
    public ArrayList<Location_Info> locInfo;

    /**
     * locInfo is never null for a new object; toXML iterates it without a check.
     */
    public CadData() {
        locInfo = new ArrayList<Location_Info>();
    }

    /**
     * @return the element with the value, or "" where the value is empty
     */
    static String optionalTag(String value, ELEMENT element) {
        // Null and "" both write nothing, so an unset field leaves no element.
        return (value == null || value.equals("")) ? "" : XMLWriter.simpleTag(value, element);
    }

    private static String group(ELEMENT element, String children) {
        // A group whose children are all empty writes nothing rather than an empty element.
        return children.equals("") ? "" : XMLWriter.openTag(element.tag) + children + XMLWriter.closeTag(element.tag);
    }

    @Override
    public String toXML() {
        // GENERAL holds only AGY here. General_Text is not written by this class.
        String output = group(ELEMENT.GENERAL, optionalTag(Agy, ELEMENT.AGY));
        output += group(ELEMENT.LOCATION, optionalTag(Location_Address, ELEMENT.ADDRESS)
                + optionalTag(Location_Area, ELEMENT.AREA)
                + optionalTag(Location_Beat, ELEMENT.BEAT)
                + optionalTag(Location_City, ELEMENT.CITY)
                + optionalTag(Location_Ems, ELEMENT.EMS)
                + optionalTag(Location_Fire, ELEMENT.FIRE)
                + optionalTag(Location_Law, ELEMENT.LAW)
                + optionalTag(Location_Loc, ELEMENT.LOC));
        // HEADER_INFO uses the mixed-case elements Type, Beat, TruncLoc and FullLoc. They are
        // distinct tags from TYPE and BEAT in ADDITIONAL_INFO and LOCATION.
        output += group(ELEMENT.HEADER_INFO, optionalTag(Header_Type, ELEMENT.Type)
                + optionalTag(Header_Beat, ELEMENT.Beat)
                + optionalTag(Header_TruncLoc, ELEMENT.TruncLoc)
                + optionalTag(Header_FullLoc, ELEMENT.FullLoc));
        output += group(ELEMENT.ADDITIONAL_INFO, optionalTag(Info_Type, ELEMENT.TYPE)
                + optionalTag(Info_Type_Code, ELEMENT.TYPE_CODE));
        // MASTER_INC_NUM and P are written bare, outside any group.
        output += optionalTag(Master_Inc_Num, ELEMENT.MASTER_INC_NUM);
        output += optionalTag(P, ELEMENT.P);
        output += group(ELEMENT.GENERAL_INFO, optionalTag(General_Title, ELEMENT.TITLE));
        // Each record writes its LOCATION_INFO element even when all its children are empty.
        for (Location_Info info : locInfo) {
            output += info.toXML();
        }
        return output;
    }
}
