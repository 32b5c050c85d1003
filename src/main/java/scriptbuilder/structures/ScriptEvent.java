/*
 * Gives every timeline event its kind, its link to a time slice and the wrapping element of its
 * XML. ScriptEventType ties each kind to an icon name, a list title and an ELEMENT. factoryByType
 * turns a kind into a new concrete event. Subclasses pass their kind to the constructor and write
 * their XML between openTag and closeTag. TimeSlice.addEvent sets slice, and removeThis asks that
 * slice to drop the event, which clears the field again.
 */
package scriptbuilder.structures;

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

/**
 * Base of every event of an incident's timeline.
 */
public abstract class ScriptEvent implements I_ScriptEvent {

    /**
     * The kinds of event, each with the name of its icon (without ".png"),
     * its name in lists and the element it is written as.
     */
    public enum ScriptEventType {
        ATMS_EVAL_EVENT("ATMSEval", "ATMS Evaluation", ELEMENT.ATMS_EVALUATION),
        ACTIVITY_LOG_EVAL_EVENT("ActivityLogEval", "Activity Log Evaluation", ELEMENT.ACTIVITY_LOG_EVALUATION),
        AUDIO_EVENT("Audio", "Audio", ELEMENT.AUDIO),
        CAD_EVENT("CAD", "CAD Log", ELEMENT.CAD_INCIDENT_EVENT),
        CAD_EVAL_EVENT("CADEval", "CAD Evaluation", ELEMENT.CAD_EVALUATION),
        CCTV_EVENT("CCTV", "CCTV", ELEMENT.CCTV_INFO),
        CHP_RADIO_EVENT("CHPRadio", "CHP Radio", ELEMENT.CHP_RADIO),
        CMS_EVAL_EVENT("CMSEval", "CMS Evaluation", ELEMENT.CMS_EVALUATION),
        FACILITATOR_EVAL_EVENT("FacilitatorEval", "Facilitator Evaluation", ELEMENT.FACILITATOR_EVALUATION),
        MAINTENANCE_RADIO_EVENT("MaintenanceRadio", "Maintenance Radio", ELEMENT.MAINTENANCE_RADIO),
        PARAMICS_EVENT("Paramics", "Paramics", ELEMENT.PARAMICS),
        RADIO_EVAL_EVENT("RadioEval", "Radio Evaluation", ELEMENT.RADIO_EVALUATION),
        TMT_RADIO_EVENT("TMTRadio", "TMT Radio", ELEMENT.TMT_RADIO),
        TELEPHONE_EVENT("Telephone", "Telephone", ELEMENT.TELEPHONE),
        TOW_EVENT("Tow", "Tow", ELEMENT.TOW),
        UNIT_EVENT("Unit", "Unit", ELEMENT.UNIT),
        WITNESS_EVENT("Witness", "Witness", ELEMENT.WITNESS);

        public final String IMAGE_NAME;
        public final String TITLE;
        public final ELEMENT XML_ELEMENT;

        ScriptEventType(String imageName, String title, ELEMENT element) {
            IMAGE_NAME = imageName;
            TITLE = title;
            XML_ELEMENT = element;
        }
    }

    /**
     * Fixed at construction, the kind decides the element tag and the title this event uses.
     */
    private final ScriptEventType type;

    /** The time slice this event is in, or null */
    TimeSlice slice;

    /**
     * Each subclass passes its own constant here.
     */
    protected ScriptEvent(ScriptEventType type) {
        this.type = type;
    }

    /**
     * @return a new event of the type
     */
    public static I_ScriptEvent factoryByType(ScriptEventType type) {
        // Every constant except WITNESS_EVENT has its own case, so WITNESS_EVENT reaches default,
        // and so would any constant added without a case. A null type throws NullPointerException.
        switch (type) {
            case ATMS_EVAL_EVENT: return new ATMSEvaluationEvent();
            case ACTIVITY_LOG_EVAL_EVENT: return new ActivityLogEvaluationEvent();
            case AUDIO_EVENT: return new AudioEvent();
            case CAD_EVENT: return new CADEvent();
            case CAD_EVAL_EVENT: return new CADEvaluationEvent();
            case CCTV_EVENT: return new CCTVEvent();
            case CHP_RADIO_EVENT: return new CHPRadioEvent();
            case CMS_EVAL_EVENT: return new CMSEvaluationEvent();
            case FACILITATOR_EVAL_EVENT: return new FacilitatorEvaluationEvent();
            case MAINTENANCE_RADIO_EVENT: return new MaintenanceRadioEvent();
            case PARAMICS_EVENT: return new ParamicsEvent();
            case RADIO_EVAL_EVENT: return new RadioEvaluationEvent();
            case TMT_RADIO_EVENT: return new TMTRadioEvent();
            case TELEPHONE_EVENT: return new TelephoneEvent();
            case TOW_EVENT: return new TowEvent();
            case UNIT_EVENT: return new UnitEvent();
            default: return new WitnessEvent();
        }
    }

    @Override
    public ScriptEventType getScriptEventType() {
        return type;
    }

    @Override
    public void removeThis() {
        // The slice is null when the event is in no slice, for example after an earlier removal,
        // and then nothing happens. removeEvent also sets the field to null, so a second call does
        // nothing.
        if (slice != null) {
            slice.removeEvent(this);
        }
    }

    /**
     * @return the start of this event's element, with the attributes given
     */
    protected String openTag(String attributes) {
        // The attributes are appended straight after the tag name, so they must begin with a
        // space, as XMLWriter.attribute gives. For a TMT radio event, attribute("ID", 3) yields
        // the line <TMT_RADIO ID="3">.
        return XMLWriter.openTag(type.XML_ELEMENT.tag + attributes);
    }

    protected String closeTag() {
        // Closes the same element that openTag opened, because both take the tag from the event's
        // kind.
        return XMLWriter.closeTag(type.XML_ELEMENT.tag);
    }

    @Override
    public String toString() {
        // Lists and tooltips show the kind's title, for example "TMT Radio".
        return type.TITLE;
    }
}
