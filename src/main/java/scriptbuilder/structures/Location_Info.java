/*
 * Holds one location record as five strings and writes them as a LOCATION_INFO element, with the
 * ID as an attribute and the other four values as child elements.
 */
package scriptbuilder.structures;

/**
 * A LOCATION_INFO record of a script event's CAD data.
 */
public class Location_Info implements I_XML_Writable {

    public String Location_ID;
    public String Direction;
    public String Location_type;
    public String Route;
    public String Postmile;

    public Location_Info() {
        // Every field starts as an empty string rather than null.
        Location_ID = Direction = Location_type = Route = Postmile = "";
    }

    @Override
    public String toXML() {
        // The ID is escaped by XMLWriter.attribute, and the four children are written by
        // CadData.optionalTag in this fixed order.
        return XMLWriter.openTag(ELEMENT.LOCATION_INFO.tag + XMLWriter.attribute("ID", Location_ID))
                + CadData.optionalTag(Direction, ELEMENT.Direction)
                + CadData.optionalTag(Location_type, ELEMENT.Location_type)
                + CadData.optionalTag(Route, ELEMENT.Route)
                + CadData.optionalTag(Postmile, ELEMENT.Postmile)
                + XMLWriter.closeTag(ELEMENT.LOCATION_INFO.tag);
    }
}
