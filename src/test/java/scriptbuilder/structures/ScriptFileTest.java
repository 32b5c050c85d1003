/*
 * Tests that loading the sample XML script fills in its title, incidents, timed events and units.
 * They also check that saving, reloading and saving again produces identical text and keeps edited
 * values, including markup characters and an empty dialog line. A third test checks that saving to
 * a folder reports the failure through a dialog. The open, read and sample helpers hold the
 * load-and-compare steps the tests share.
 */
package scriptbuilder.structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import scriptbuilder.gui.FramesTest;
import scriptbuilder.structures.events.CHPRadioEvent;
import scriptbuilder.structures.events.CMSEvaluationEvent;
import scriptbuilder.structures.events.ParamicsEvent;
import scriptbuilder.structures.events.TelephoneEvent;

public class ScriptFileTest {

    /**
     * JUnit gives each test a fresh temporary directory and deletes it afterwards, so saved files
     * never collide between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds an empty script and fills it from the file; any load problem shows up as a failed
     * assertion.
     */
    static SimulationScript open(File file) {
        SimulationScript script = new SimulationScript();
        script.loadScriptFromFile(file);
        return script;
    }

    public static String read(File file) throws Exception {
        // Decodes the whole file as UTF-8 so two saves can be compared as plain text.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    public static SimulationScript sample() {
        // The path is relative, so it resolves against the working directory and the tests must
        // run from the project root.
        return open(new File("test/scriptbuilder/structures/test_input_file.xml"));
    }

    @Test
    public void openingAScriptMapsItsIncidentsEventsAndUnits() {
        SimulationScript script = sample();

        assertEquals("Sample Script", script.title);
        assertEquals(10, script.numberOfIncidents);
        ScriptIncident first = script.incidents.get(0);
        assertEquals(101, first.number);
        assertEquals("Overturned Truck I-5 NB", first.name);
        assertEquals("Big rig on its side blocking two lanes.", first.description);
        assertEquals(new Color(200, 0, 0), first.color);
        assertEquals(0, first.offset);
        assertEquals(900, first.length);
        // The first incident's slice at second 0 starts with its CAD event.
        assertTrue(first.slices.get(0).events.get(0) instanceof scriptbuilder.structures.events.CADEvent);

        // Slices are looked up by second, and events within a slice by position: here the radio
        // event is at index 0 and the phone call at index 1 of second 300.
        CHPRadioEvent chp = (CHPRadioEvent) first.slices.get(300).events.get(0);
        assertEquals("chp1.wav", chp.radioFile);
        assertEquals("[CHP, Dispatch]", chp.roles.toString());
        assertEquals("[Unit on scene, Copy that]", chp.lines.toString());
        TelephoneEvent call = (TelephoneEvent) first.slices.get(300).events.get(1);
        assertEquals("[Caller, Student]", call.roles.toString());

        ScriptIncident second = script.incidents.get(1);
        assertEquals(600, second.offset);
        assertEquals("Disabled vehicle & trailer in the number 1 lane.", second.description);
        // The CMS evaluation sits in the first incident's slice 900, the last second of its
        // 900-second length.
        CMSEvaluationEvent cms = (CMSEvaluationEvent) first.slices.get(900).events.get(0);
        assertEquals("12", cms.cmsID);
        assertEquals("I-5 at Main", cms.location);
        assertEquals("[ACCIDENT AHEAD, USE CAUTION]", cms.message.toString());
        assertEquals("[Post a CMS message]", cms.expectedActions.toString());
        ParamicsEvent paramics = (ParamicsEvent) second.slices.get(600).events.get(0);
        assertEquals("[1, 2]", paramics.laneNums.toString());

        assertEquals("Smith", script.units.get(0).Officer);
    }

    @Test
    public void savingThenOpeningGivesTheSameScript() throws Exception {
        SimulationScript script = sample();
        // Each unit field gets a distinct value so the round trip shows every one is written and
        // read back separately.
        script.units.get(0).Master_Inc_Num = "77";
        script.units.get(0).P = "2";
        script.units.get(0).Type = "CHP";
        script.units.get(0).Unit_Status = "Busy";
        // The ampersand and angle brackets check that saving escapes them and loading restores
        // them.
        script.incidents.get(0).name = "Truck & Trailer <overturned>";
        ((TelephoneEvent) script.incidents.get(0).slices.get(300).events.get(1)).lines.set(0, "");
        File saved = folder.newFile("saved.xml");
        File again = folder.newFile("again.xml");

        script.saveScriptToFile(saved);
        SimulationScript reopened = open(saved);
        reopened.saveScriptToFile(again);

        // Matching text shows that loading then saving reproduces the first save exactly.
        assertEquals(read(saved), read(again));
        assertEquals("77", reopened.units.get(0).Master_Inc_Num);
        assertEquals("2", reopened.units.get(0).P);
        assertEquals("CHP", reopened.units.get(0).Type);
        assertEquals("Busy", reopened.units.get(0).Unit_Status);
        assertEquals("Truck & Trailer <overturned>", reopened.incidents.get(0).name);
        assertEquals("", ((TelephoneEvent) reopened.incidents.get(0).slices.get(300).events.get(1)).lines.get(0));
        // The last incident's event count must survive the round trip.
        assertEquals(script.incidents.get(9).eventCount, reopened.incidents.get(9).eventCount);
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSo() throws Exception {
        // A one-element array lets the anonymous callback hand the message back, since it can only
        // capture final locals.
        final String[] message = new String[1];
        FramesTest.reply(new FramesTest.Reply() {
            public void to(JDialog dialog) {
                // The dialog's first content component is the option pane; its message text is
                // kept, then the dialog is closed.
                message[0] = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage().toString();
                dialog.dispose();
            }
        });

        sample().saveScriptToFile(folder.getRoot()); // a folder, not a file

        // String.valueOf turns a missing message into "null", so no dialog gives a failed
        // assertion rather than a NullPointerException.
        assertTrue(String.valueOf(message[0]).startsWith("Could not write " + folder.getRoot()));
    }
}
