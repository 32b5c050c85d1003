/*
 * Checks that a name containing spaces and a formatted phone number come back unchanged after
 * WitnessPanel loads a witness event and writes its fields back on closing. The phone field's edit
 * is committed by hand first, because in the test no focus change happens to do it.
 */
package event.editor;

import static org.junit.Assert.assertEquals;
import static scriptbuilder.gui.FramesTest.field;

import javax.swing.JFormattedTextField;

import org.junit.Test;

import scriptbuilder.structures.events.WitnessEvent;

public class WitnessPanelTest {

    @Test
    public void aNameWithSpacesAndAPhoneNumberSurviveOpeningAndClosing() throws Exception {
        WitnessEvent witness = new WitnessEvent();
        witness.witnessName = "Anna Van Berg";
        witness.witnessNum = "(714)555-0177";
        WitnessPanel panel = new WitnessPanel();

        panel.setEventObject(witness);
        ((JFormattedTextField) field(panel, "txtPhoneNumber")).commitEdit(); // as the field does when it loses the focus
        // Closing the panel copies its fields into the event, so the asserts compare the event
        // against the values it held before opening.
        panel.uponClose();

        assertEquals("Anna Van Berg", witness.witnessName);
        assertEquals("(714)555-0177", witness.witnessNum);
    }
}
