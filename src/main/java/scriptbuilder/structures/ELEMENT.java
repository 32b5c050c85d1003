package scriptbuilder.structures;

/**
 * The elements of a script file. Each constant's tag is its own name.
 */
public enum ELEMENT {

    /**
     * Each tag is the constant's exact name, so case matters (Type and TYPE differ), and renaming
     * a constant changes the file format.
     */
    TMC_SCRIPT, SCRIPT_EVENT, TIME_INDEX, INCIDENT, COLOR,
    GENERAL, GENERAL_INFO, TITLE, TEXT, AGY,
    LOCATION, ADDRESS, AREA, BEAT, CITY, EMS, FIRE, LAW, LOC,
    HEADER_INFO, Type, Beat, TruncLoc, FullLoc,
    ADDITIONAL_INFO, TYPE, TYPE_CODE, MASTER_INC_NUM, P,
    LOCATION_INFO, Direction, Location_type, Route, Postmile,
    NEW_UNIT, ALIAS, BADGE_NUM, CURR_LOC, DESTINATION, ID, MISC_INFO, OOS, OFFICE, OFFICER,
    PRIMARY, STACK, STATUS, TIMER, UNIT_STATUS,
    ACTIVITY_LOG_EVALUATION, ATMS_EVALUATION, CAD_EVALUATION, CMS_EVALUATION, FACILITATOR_EVALUATION,
    RADIO_EVALUATION, EXPECTED_ACTION, CMS_LINE,
    AUDIO, CARDFILE, CAD_INCIDENT_EVENT, DETAIL, CCTV_INFO, CHP_RADIO, LINE,
    MAINTENANCE_RADIO, TMT_RADIO, TELEPHONE, INSTRUCTOR, STUDENT,
    PARAMICS, Status, Incident_type, Lane_number,
    TOW, UNIT, WITNESS,
    /** Any tag this program does not know */
    UNKNOWN;

    /** The element's name in the file */
    public final String tag;

    ELEMENT() {
        tag = name();
    }

    /**
     * @param qName a tag name
     * @return the element of that name, or UNKNOWN; never null
     */
    public static ELEMENT byName(String qName) {
        for (ELEMENT element : values()) {
            // Exact, case-sensitive match. A null or unmatched name gives UNKNOWN. The name
            // "UNKNOWN" also maps to UNKNOWN.
            if (element.tag.equals(qName)) {
                return element;
            }
        }
        return UNKNOWN;
    }
}
