package scriptbuilder.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static scriptbuilder.structures.ScriptFileTest.read;
import static scriptbuilder.structures.ScriptFileTest.sample;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import event.editor.CHPRadioPanel;
import event.editor.TelephonePanel;
import event.editor.TowPanel;
import event.editor.frame.Editor;
import scriptbuilder.gui.panels.IncidentPaletteAddPanel;
import scriptbuilder.structures.ScriptEvent.ScriptEventType;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;
import scriptbuilder.structures.TimeSlice;
import scriptbuilder.structures.events.CADEvent;
import scriptbuilder.structures.events.CHPRadioEvent;
import scriptbuilder.structures.events.TelephoneEvent;
import scriptbuilder.structures.events.TowEvent;

/** Runs under a display (xvfb-run in CI), as the frames need one. */
public class FramesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeWindows() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    /** A private field of one of the program's frames or panels */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Runs a frame's private action handler, as its button or menu item does */
    static void press(Object frame, String handler) throws Exception {
        Method method = frame.getClass().getDeclaredMethod(handler, ActionEvent.class);
        method.setAccessible(true);
        method.invoke(frame, (ActionEvent) null);
    }

    /** The shown window of the type, as a frame's handler opened it, or null */
    static <T extends Window> T shown(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isVisible()) {
                return type.cast(window);
            }
        }
        return null;
    }

    /** Clicks the incident editor's timeline at the minute; returns the event editor it opens */
    static Editor clickMinute(IncidentEditorFrame frame, int minute) throws Exception {
        Component timeline = (Component) field(frame, "incidentTimelinePanel1");
        int x = minute * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK;
        timeline.dispatchEvent(new MouseEvent(timeline, MouseEvent.MOUSE_CLICKED, 0, 0, x, 10, 1, false, MouseEvent.BUTTON1));
        return shown(Editor.class);
    }

    @Test
    public void theIncidentEditorWorksFromZeroAndPutsTheIncidentBackOnClosing() {
        ScriptIncident incident = sample().incidents.get(1);
        CADEvent cad = new CADEvent();

        IncidentEditorFrame editor = new IncidentEditorFrame(incident, null);
        assertEquals(0, incident.offset);
        incident.addNewEvent(cad, 120);
        editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));

        assertEquals(600, incident.offset);
        assertSame(cad, incident.slices.get(720).events.get(0));
    }

    @Test
    public void aClickOnTheTimelineAddsThePickedEventAtThatMinuteAndEditsItsSlice() throws Exception {
        ScriptIncident incident = new ScriptIncident(101, "Crash", "", new SimulationScript());
        incident.addNewEvent(new CADEvent(), 0);
        IncidentEditorFrame frame = new IncidentEditorFrame(incident, null);
        frame.currentEventType = ScriptEventType.TOW_EVENT;

        Editor editor = clickMinute(frame, 10);

        assertTrue(incident.slices.get(600).events.get(0) instanceof TowEvent);
        assertEquals("00:10:00", ((JTextField) field(editor, "txtEventStart")).getText());
        assertEquals(1, ((JTabbedPane) field(editor, "eventTabsPane")).getTabCount());
    }

    @Test
    public void theEventEditorPutsWhatIsTypedIntoItsPanelsIntoTheEventsAndTheFile() throws Exception {
        SimulationScript script = new SimulationScript();
        ScriptIncident incident = new ScriptIncident(101, "Crash", "", script);
        script.addIncident(incident);
        TowEvent tow = new TowEvent();
        CHPRadioEvent chp = new CHPRadioEvent();
        TelephoneEvent call = new TelephoneEvent();
        incident.addNewEvent(tow, 300);
        incident.addNewEvent(chp, 300);
        incident.addNewEvent(call, 300);
        Editor editor = clickMinute(new IncidentEditorFrame(incident, null), 5);

        JTabbedPane tabs = (JTabbedPane) field(editor, "eventTabsPane");
        assertEquals(3, tabs.getTabCount());
        for (Component panel : tabs.getComponents()) {
            if (panel instanceof TowPanel) {
                ((JTextField) field(panel, "txtCompany")).setText("Joe's Towing");
            } else if (panel instanceof CHPRadioPanel) {
                ((JTextField) field(panel, "txtRadioFile")).setText("chp9.wav");
            } else if (panel instanceof TelephonePanel) {
                ((JButton) field(panel, "addStudentButton")).doClick();
                ((JTable) field(panel, "dialogTable")).setValueAt("Where is it?", 0, 1);
            }
        }
        editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));

        assertEquals("Joe's Towing", tow.towCompany);
        assertEquals("chp9.wav", chp.radioFile);
        assertEquals("[Student]", call.roles.toString());
        assertEquals("[Where is it?]", call.lines.toString());
        File saved = folder.newFile("saved.xml");
        script.saveScriptToFile(saved);
        String xml = read(saved);
        assertTrue(xml.contains("Joe's Towing"));
        assertTrue(xml.contains("chp9.wav"));
        assertTrue(xml.contains("<STUDENT>Where is it?</STUDENT>"));
    }

    @Test
    public void newIncidentPutsTheIncidentIntoTheFirstFreeSlotAtItsStart() throws Exception {
        SimulationScript script = new SimulationScript();
        script.addIncident(new ScriptIncident(101, "Crash", "", script));
        ScriptBuilderFrame frame = new ScriptBuilderFrame();
        frame.update(null, script);

        press(frame, "newIncidentActionPerformed");
        ((JTextField) field(frame, "addIncidentName")).setText("Spill");
        ((JSpinner) field(frame, "addIncidentStart")).setValue(5);
        press(frame, "incidentOkButtonActionPerformed");
        IncidentEditorFrame editor = shown(IncidentEditorFrame.class);
        editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));

        ScriptIncident added = script.incidents.get(1);
        assertEquals(102, added.number);
        assertEquals("Spill", added.name);
        assertEquals(300, added.offset);
        assertEquals(2, script.numberOfIncidents);
    }

    @Test
    public void aSavedIncidentIsOfferedByThePaletteAndAddedAtTheStartTyped() throws Exception {
        SimulationScript sample = sample();
        File incidents = folder.newFolder("Incidents");
        sample.incidents.get(0).saveIncidentToFile(new File(incidents, "inc_101.xml"));
        sample.incidents.get(1).saveIncidentToFile(new File(incidents, "inc_102.xml"));
        SimulationScript script = new SimulationScript();
        script.addIncident(new ScriptIncident(101, "Already here", "", script));

        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", folder.getRoot().getPath());
        IncidentPaletteFrame palette;
        try {
            palette = new IncidentPaletteFrame(script, null);
        } finally {
            System.setProperty("user.dir", userDir);
        }
        assertEquals(1, palette.incidentList.size());
        ScriptIncident offered = palette.incidentList.get(0);
        assertEquals(102, offered.number);

        IncidentPaletteAddPanel panel = new IncidentPaletteAddPanel(offered, palette);
        ((JTextField) field(panel, "txtIncidentStart")).setText("00:15:00");
        ((JButton) field(panel, "btnAddIncident")).doClick();

        assertSame(offered, script.incidents.get(1));
        assertEquals(900, offered.offset);
        assertEquals(0, palette.incidentList.size());
    }

    @Test
    public void theOverviewsIncidentDetailsKeepTheIncidentsCadData() throws Exception {
        ScriptOverviewWindow window = new ScriptOverviewWindow();
        SimulationScript script = sample();
        window.update(null, script);

        // as Incidents > Incident details... fills the form for the first incident
        Field editing = ScriptOverviewWindow.class.getDeclaredField("editingIncident");
        editing.setAccessible(true);
        editing.setBoolean(window, true);
        ((JTextField) field(window, "addIncidentName")).setText("Truck on its side");
        ((JSpinner) field(window, "addIncidentNumber")).setValue(101);
        ((JSpinner) field(window, "addIncidentStart")).setValue(5);
        press(window, "incidentOkButtonActionPerformed");

        File saved = folder.newFile("saved.xml");
        script.saveScriptToFile(saved);
        String xml = read(saved);
        assertTrue(xml.contains("<INCIDENT LogNum=\"101\">Truck on its side</INCIDENT>"));
        assertTrue(xml.contains("<TIME_INDEX>00:05:00</TIME_INDEX>\n<INCIDENT LogNum=\"101\">Truck on its side</INCIDENT>\n<COLOR"));
        assertTrue(xml.contains("<ADDRESS>Main St</ADDRESS>\n<CITY>Irvine</CITY>"));
        assertTrue(xml.contains("<TITLE>Overturned Truck I-5 NB</TITLE>"));
    }

    @Test
    public void generateNoiseAddsTheSlidersEventsToTheTenthIncident() throws Exception {
        ScriptOverviewWindow window = new ScriptOverviewWindow();
        SimulationScript script = sample();
        window.update(null, script);

        press(window, "jButton2ActionPerformed");

        int events = 0;
        for (TimeSlice slice : script.incidents.get(9).getSlices()) {
            events += slice.events.size();
        }
        assertEquals(50, events);
    }
}
