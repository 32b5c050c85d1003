/*
 * Holds one unit's record as public string fields and turns it into an XML fragment. Callers fill
 * the fields, then call toXML, which builds a new-unit element through the XMLWriter helpers, with
 * UnitNum in the opening tag and one child element per field. Empty fields are left out, except
 * location and destination.
 */
package scriptbuilder.structures.units;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.I_XML_Writable;
import scriptbuilder.structures.XMLWriter;

public class Unit implements I_XML_Writable {

    /**
     * Goes into the opening tag as an attribute value, never as a child element, and is written
     * even when empty, giving UnitNum="".
     */
    public String UnitNum;
    public String ID;
    public String Status;
    public String Master_Inc_Num;
    public String Primary;
    public String OOS;
    public String Type;
    public String Curr_Loc;
    public String Destination;
    public String Misc_Info;
    public String Stack;
    public String Area;
    public String Officer;
    public String Badge_Num;
    public String Timer;
    public String Office;
    public String P;
    public String Agy;
    public String Alias;
    public String Unit_Status;

    /**
     * Starts every field as the empty string, so toXML can call equals on each one without a null
     * check; a field later set to null makes toXML throw NullPointerException.
     */
    public Unit () {
        UnitNum = ID = Status = Master_Inc_Num = Primary = OOS = Type = Curr_Loc = Destination = Misc_Info =
                Stack = Area = Officer = Badge_Num = Timer = Office = P = Agy = Alias = Unit_Status = "";
    }

    @Override
    public String toXML () {

        // Child elements follow the order of the statements below, not the field order; for
        // example, Badge_Num is written before Officer.
        String output = XMLWriter.openTag(ELEMENT.NEW_UNIT.tag+" UnitNum=\""+UnitNum+"\"");
        if ( !ID.equals("") ) output += XMLWriter.simpleTag(ID, ELEMENT.ID);
        if ( !Status.equals("") ) output += XMLWriter.simpleTag(Status, ELEMENT.STATUS);
        if ( !Master_Inc_Num.equals("") ) output += XMLWriter.simpleTag(Master_Inc_Num, ELEMENT.MASTER_INC_NUM);
        if ( !Primary.equals("") ) output += XMLWriter.simpleTag(Primary, ELEMENT.PRIMARY);
        if ( !OOS.equals("") ) output += XMLWriter.simpleTag(OOS, ELEMENT.OOS);
        if ( !Type.equals("") ) output += XMLWriter.simpleTag(Type, ELEMENT.TYPE);

        // Location and destination are always written, even when empty
        output += XMLWriter.simpleTag(Curr_Loc, ELEMENT.CURR_LOC);
        output += XMLWriter.simpleTag(Destination, ELEMENT.DESTINATION);

        if ( !Misc_Info.equals("") ) output += XMLWriter.simpleTag(Misc_Info, ELEMENT.MISC_INFO);
        if ( !Stack.equals("") ) output += XMLWriter.simpleTag(Stack, ELEMENT.STACK);
        if ( !Area.equals("") ) output += XMLWriter.simpleTag(Area, ELEMENT.AREA);
        if ( !Badge_Num.equals("") ) output += XMLWriter.simpleTag(Badge_Num, ELEMENT.BADGE_NUM);
        if ( !Officer.equals("") ) output += XMLWriter.simpleTag(Officer, ELEMENT.OFFICER);
        if ( !Office.equals("") ) output += XMLWriter.simpleTag(Office, ELEMENT.OFFICE);
        if ( !Timer.equals("") ) output += XMLWriter.simpleTag(Timer, ELEMENT.TIMER);
        if ( !P.equals("") ) output += XMLWriter.simpleTag(P, ELEMENT.P);
        if ( !Agy.equals("") ) output += XMLWriter.simpleTag(Agy, ELEMENT.AGY);
        if ( !Alias.equals("") ) output += XMLWriter.simpleTag(Alias, ELEMENT.ALIAS);
        if ( !Unit_Status.equals("") ) output += XMLWriter.simpleTag(Unit_Status, ELEMENT.UNIT_STATUS);

        // Uses the same tag name as the opening tag, so the fragment forms one balanced element.
        output += XMLWriter.closeTag(ELEMENT.NEW_UNIT.tag);

        return output;

    }

}
