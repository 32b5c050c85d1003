/*
 * Turns script events into editor panels, keeps those panels in a PropertyPanels list, and passes
 * that list's change notices on to its own observers. A panel class is chosen for each Properties
 * constant and built reflectively. Panels that are event editors are bound to their event and
 * recorded in eventMap, so they can later be unbound on removal or told to close. Observers of
 * this model receive the same PropertyUpdate objects the list sends.
 */
package event.editor.frame;

import event.editor.AudioPanel;
import event.editor.CADLogPanel;
import event.editor.CCTVPanel;
import event.editor.CHPRadioPanel;
import event.editor.CMSEvaluationPanel;
import event.editor.GenericEvaluationPanel;
import event.editor.I_ScriptEventEditorPanel;
import event.editor.MaintenanceRadioPanel;
import event.editor.ParamicsPanel;
import event.editor.TMTRadioPanel;
import event.editor.TelephonePanel;
import event.editor.TowPanel;
import event.editor.UnitPanel;
import event.editor.WitnessPanel;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.TimeSlice;
import scriptbuilder.structures.events.I_ScriptEvent;

public class PropertyModel extends Observable implements Observer {
    PropertyPanels properties;
    /**
     * Several keys share GenericEvaluationPanel, so each of those properties gets its own panel
     * instance of the same class.
     */
    private EnumMap<Properties, Class> classMap;
    /**
     * Holds only panels that implement I_ScriptEventEditorPanel, each mapped to the event it
     * edits; other panels are listed in properties but not tracked here.
     */
    public HashMap<JPanel, I_ScriptEvent> eventMap;

    public PropertyModel() {
        properties = new PropertyPanels();
        classMap = new EnumMap<Properties, Class>(Properties.class);
        eventMap = new HashMap<JPanel, I_ScriptEvent>();

        classMap.put(Properties.ATMS, GenericEvaluationPanel.class);
        classMap.put(Properties.ActivityLog, GenericEvaluationPanel.class);
        classMap.put(Properties.CAD, GenericEvaluationPanel.class);
        classMap.put(Properties.Facilitator, GenericEvaluationPanel.class);
        classMap.put(Properties.Radio, GenericEvaluationPanel.class);
        classMap.put(Properties.MaintenanceRadio, MaintenanceRadioPanel.class);
        classMap.put(Properties.TMTRadio, TMTRadioPanel.class);
        classMap.put(Properties.CHPRadio, CHPRadioPanel.class);
        classMap.put(Properties.Telephone, TelephonePanel.class);
        classMap.put(Properties.Audio, AudioPanel.class);
        classMap.put(Properties.CADLog, CADLogPanel.class);
        classMap.put(Properties.CCTV, CCTVPanel.class);
        classMap.put(Properties.CMS, CMSEvaluationPanel.class);
        classMap.put(Properties.Paramics, ParamicsPanel.class);
        classMap.put(Properties.Tow, TowPanel.class);
        classMap.put(Properties.Unit, UnitPanel.class);
        classMap.put(Properties.Witness, WitnessPanel.class);

        // This registration is what lets update relay every Add, Remove and TitleChange notice
        // from the list.
        properties.addObserver(this);
    }

    public void addEventPanel(Properties property, I_ScriptEvent se) {
        try {
            // Needs a public no-argument constructor; an unmapped property yields a null class and
            // fails here, landing in the catch below.
            JPanel panel = (JPanel) classMap.get(property).newInstance();
            // The panel is added first, so observers hear the Add before setEventObject binds the
            // event.
            properties.addPropertyPanel(property, panel);
            if (panel instanceof I_ScriptEventEditorPanel) {
                eventMap.put(panel, se);
                ((I_ScriptEventEditorPanel) panel).setEventObject(se);
            }
        } catch (Exception e) {
            // Every failure, including the duplicate-Optional exception from addPropertyPanel, is
            // only printed, and the caller gets no signal.
            System.err.println("Could not create panel of type \"" + property + "\"");
        }
    }

    public void addEventFromDropdown(Properties property, ScriptIncident inc, TimeSlice ts) {
        try {
            I_ScriptEvent se = property.getEvent();
            // The event joins the incident before the panel is built, so it stays in the incident
            // even when the panel step fails.
            inc.addNewEvent(se, ts.getTime());
            JPanel panel = (JPanel) classMap.get(property).newInstance();
            properties.addPropertyPanel(property, panel);
            if (panel instanceof I_ScriptEventEditorPanel) {
                eventMap.put(panel, se);
                ((I_ScriptEventEditorPanel) panel).setEventObject(se);
            }
        } catch (Exception e) {
            System.err.println("Could not create panel of type \"" + property + "\"");
        }
    }

    public void removeProperty(Properties property) {
        // Throws for a Multiple property or for one with no panel; the cast below assumes the
        // panel is an event editor.
        JPanel panel = properties.removeProperty(property).getPanel();
        eventMap.remove(panel);
        ((I_ScriptEventEditorPanel) panel).removeAssociatedEvent();
    }

    public void update(Observable o, Object arg) {
        // Without setChanged, notifyObservers would send nothing.
        setChanged();
        notifyObservers(arg);
    }

    public void closePanels() {
        // Panels stay in eventMap and in the list; this only tells each one that it is closing.
        for (JPanel panel : eventMap.keySet()) {
            if (panel instanceof I_ScriptEventEditorPanel) {
                ((I_ScriptEventEditorPanel) panel).uponClose();
            }
        }
    }
}
