/*
 * Drives the program's frames and event editors through their private fields and action handlers,
 * reached by reflection with declared, field, set and press, so that tests act as the buttons and
 * dialogs would. A handler that opens a modal dialog does not return until the dialog closes, so
 * reply starts a watcher thread before such a handler and answers the dialog on the event thread.
 * Clicks, hovering, key presses and closing are simulated by dispatching events straight to
 * components. Each test builds its own script, often from ScriptFileTest's sample, and every
 * window is disposed afterwards.
 */
package scriptbuilder.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static scriptbuilder.structures.ScriptFileTest.read;
import static scriptbuilder.structures.ScriptFileTest.sample;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.LookAndFeel;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import event.editor.CHPRadioPanel;
import event.editor.TelephonePanel;
import event.editor.TowPanel;
import event.editor.frame.Editor;
import scriptbuilder.gui.panels.IncidentPaletteAddPanel;
import scriptbuilder.gui.panels.IncidentTimelinePanel;
import scriptbuilder.gui.panels.OverviewWinSpike;
import scriptbuilder.structures.ScriptEvent.ScriptEventType;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;
import scriptbuilder.structures.TimeSlice;
import scriptbuilder.structures.events.CADEvent;
import scriptbuilder.structures.events.CHPRadioEvent;
import scriptbuilder.structures.events.I_ScriptEvent;
import scriptbuilder.structures.events.TelephoneEvent;
import scriptbuilder.structures.events.TowEvent;

/** Runs under a display (xvfb-run in CI), as the frames need one. */
public class FramesTest {

    /**
     * Gives each test a fresh directory, deleted afterwards, for saved scripts and for the
     * palette's Incidents folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * shown and reply look only at visible windows, so disposing every window, including those
     * opened by handlers, keeps one test's frames from being picked up by the next.
     */
    @After
    public void closeWindows() {
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
    }

    /** A private field of one of the program's frames or panels, made accessible */
    static Field declared(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, not its superclasses, so the
        // name must be declared there exactly or NoSuchFieldException is thrown.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The value of a private field of one of the program's frames or panels */
    public static Object field(Object owner, String name) throws Exception {
        // Public because WitnessPanelTest reads a panel's field through it as well.
        return declared(owner, name).get(owner);
    }

    /** Sets a private field, as a dialog of the frame does */
    static void set(Object owner, String name, Object value) throws Exception {
        declared(owner, name).set(owner, value);
    }

    /** Runs a frame's private action handler, as its button or menu item does */
    static void press(Object frame, String handler) throws Exception {
        // The handler must take exactly one ActionEvent; it receives null, so this works only for
        // handlers that never read their event.
        Method method = frame.getClass().getDeclaredMethod(handler, ActionEvent.class);
        method.setAccessible(true);
        // The cast makes null a single argument; an uncast null would be taken as the whole
        // argument array, and invoke would reject it for a one-parameter method.
        method.invoke(frame, (ActionEvent) null);
    }

    /** The shown window of the type, as a frame's handler opened it, or null */
    static <T extends Window> T shown(Class<T> type) {
        // Returns the first visible match in the order getWindows lists them, so the test must
        // have only one such window shown.
        for (Window window : Window.getWindows()) {
            if (type.isInstance(window) && window.isVisible()) {
                return type.cast(window);
            }
        }
        return null;
    }

    /** What a test does with a modal dialog; it closes the dialog */
    public interface Reply {
        void to(JDialog dialog);
    }

    /** Watches, for five seconds, for the next modal dialog and hands it to the reply on the event thread */
    public static void reply(final Reply reply) {
        new Thread() {
            public void run() {
                // Polls up to 100 times with 50 ms sleeps, about five seconds; if no dialog shows
                // up in that time the thread ends without acting.
                for (int tries = 0; tries < 100; tries++) {
                    for (final Window window : Window.getWindows()) {
                        // The first visible JDialog found is taken, whatever its title, so it must
                        // be the one the handler opened.
                        if (window instanceof JDialog && window.isVisible()) {
                            // The reply runs on the event thread, where Swing components are meant
                            // to be touched, and the watcher returns straight after queueing it,
                            // so one call answers one dialog.
                            EventQueue.invokeLater(new Runnable() {
                                public void run() {
                                    reply.to((JDialog) window);
                                }
                            });
                            return;
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // Interruption ends the watch without replying.
                        return;
                    }
                }
            }
        }.start();
    }

    /** Clicks the incident editor's timeline at the minute; returns the event editor it opens */
    static Editor clickMinute(IncidentEditorFrame frame, int minute) throws Exception {
        Component timeline = (Component) field(frame, "incidentTimelinePanel1");
        // Converts minutes to pixels at one horizontal tick per minute: minute 5 gives x = 5 ×
        // PIXEL_WIDTH_PER_HORIZONTAL_TICK, which the tests then find as slice 300, in seconds.
        int x = minute * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK;
        // dispatchEvent runs the panel's listeners on this thread before returning, so any window
        // they open is already visible when shown looks for it.
        timeline.dispatchEvent(new MouseEvent(timeline, MouseEvent.MOUSE_CLICKED, 0, 0, x, 10, 1, false, MouseEvent.BUTTON1));
        // Null if the click opened no event editor.
        return shown(Editor.class);
    }

    /** Right-clicks the shown main window's first timeline and picks the item of its popup menu */
    static void popup(ScriptBuilderFrame frame, String item) throws Exception {
        Component timeline = (Component) field(frame, "incidentTimelinePanel1");
        // A MOUSE_PRESSED with popupTrigger set and button 3 lets the panel open its popup. The
        // open popup then heads the menu selection path, which the next line reads.
        timeline.dispatchEvent(new MouseEvent(timeline, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, true, MouseEvent.BUTTON3));
        JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        for (Component menuItem : menu.getComponents()) {
            // Every item whose text matches is clicked; the cast requires each component of the
            // menu to be a JMenuItem.
            if (((JMenuItem) menuItem).getText().equals(item)) {
                ((JMenuItem) menuItem).doClick();
            }
        }
    }

    @Test
    public void theFourStartsShowTheirWindowsAndTheDemosTheSamplesIncidents() throws Exception {
        // The look and feel is saved and restored in finally, so the other tests run under the
        // same one whatever the mains set.
        LookAndFeel look = UIManager.getLookAndFeel();
        try {
            IncidentTimelinePanel.main(null);
            OverviewWinSpike.main(null);
            ScriptBuilderFrame.main(null); // these two set the desktop's look and feel for the rest of the run
            ScriptOverviewWindow.main(null);
            // An empty task passed to invokeAndWait returns only after the event thread has run
            // everything queued before it, so any windows the mains queued are built by then.
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        } finally {
            UIManager.setLookAndFeel(look);
        }

        Map<String, JFrame> frames = new HashMap<String, JFrame>();
        // Keys the visible windows by title; the cast needs every visible window at this point to
        // be a JFrame.
        for (Window window : Window.getWindows()) {
            if (window.isVisible()) {
                frames.put(((JFrame) window).getTitle(), (JFrame) window);
            }
        }
        assertTrue(frames.get("Script Builder: untitled1.xml") instanceof ScriptBuilderFrame);
        assertTrue(frames.get("Script Builder") instanceof ScriptOverviewWindow);
        Container demo = frames.get("ScriptBuilderTimelinePanel Demo").getContentPane();
        // The demo panel and the spike's first two panels each keep their incident in a private
        // field, read here to check the sample incidents 103 and 104 they show.
        assertEquals(103, ((ScriptIncident) field(demo.getComponent(0), "incident")).number);
        Container spike = (Container) frames.get("Overview Window Spike").getContentPane().getComponent(0);
        Container numbers = (Container) spike.getComponent(0);
        assertEquals(103, ((ScriptIncident) field(numbers.getComponent(0), "incident")).number);
        assertEquals(104, ((ScriptIncident) field(numbers.getComponent(1), "incident")).number);
    }

    @Test
    public void fileNewLeavesAnEmptyScript() throws Exception {
        ScriptBuilderFrame frame = new ScriptBuilderFrame();
        // The frame takes the script as the argument of update, the same way it is told of a new
        // or changed script.
        frame.update(null, sample());

        press(frame, "fileNewActionPerformed");

        // An empty script still has ten incident slots, each null, and the first timeline shrinks
        // to zero width.
        assertEquals(0, frame.getScript().numberOfIncidents);
        assertEquals(Collections.nCopies(10, null), frame.getScript().incidents);
        assertEquals(0, ((Component) field(frame, "incidentTimelinePanel1")).getWidth());
    }

    @Test
    public void fileOpenShowsTheChosenScriptAndFollowsItsChanges() throws Exception {
        ScriptBuilderFrame frame = new ScriptBuilderFrame();
        // The watcher must start before press, because press does not return until the open dialog
        // is answered.
        reply(new Reply() {
            public void to(JDialog dialog) {
                JFileChooser chooser = (JFileChooser) dialog.getContentPane().getComponent(0);
                // The path is relative, so it resolves against the working directory and the test
                // must run from the project root.
                chooser.setSelectedFile(new File("test/scriptbuilder/structures/test_input_file.xml").getAbsoluteFile());
                chooser.approveSelection();
            }
        });

        press(frame, "fileOpenActionPerformed");
        SimulationScript script = frame.getScript();
        assertEquals(101, script.incidents.get(0).number);
        assertEquals("Script Builder: test_input_file.xml", frame.getTitle());

        // Emptying the first slot and calling update shows that the frame follows the opened
        // script: the first timeline redraws with no incident and drops to zero width.
        script.incidents.set(0, null);
        script.update(); // as the script tells its observers of a change
        assertEquals(0, ((Component) field(frame, "incidentTimelinePanel1")).getWidth());
    }

    @Test
    public void propertiesFromTheTimelinesPopupChangeTheIncidentAndMoveItsEvents() throws Exception {
        SimulationScript script = sample();
        ScriptIncident incident = script.incidents.get(0);
        I_ScriptEvent chp = incident.slices.get(300).events.get(0);
        ScriptBuilderFrame frame = new ScriptBuilderFrame();
        frame.update(null, script);
        frame.setVisible(true);

        popup(frame, "Properties");
        ((JTextField) field(frame, "addIncidentName")).setText("Spill");
        ((JSpinner) field(frame, "addIncidentNumber")).setValue(111);
        ((JSpinner) field(frame, "addIncidentStart")).setValue(20);
        set(frame, "selectedColor", Color.BLUE); // as the colour chooser's OK does
        // A start of 20 minutes gives an offset of 20 × 60 = 1200 seconds, and the CHP event moves
        // from slice 300 to 1500, by the same 1200.
        press(frame, "incidentOkButtonActionPerformed");

        assertEquals("Spill", incident.name);
        assertEquals(111, incident.number);
        assertEquals(Color.BLUE, incident.color);
        assertEquals(1200, incident.offset);
        assertSame(chp, incident.slices.get(1500).events.get(0));
    }

    @Test
    public void theZoomInIconsRaiseTheSliderByOneUpToItsMaximum() throws Exception {
        SimulationScript script = sample();
        ScriptBuilderFrame main = new ScriptBuilderFrame();
        main.update(null, script);
        ScriptOverviewWindow overview = new ScriptOverviewWindow();
        overview.update(null, script);
        IncidentEditorFrame editor = new IncidentEditorFrame(script.incidents.get(0), null);

        for (JFrame frame : new JFrame[] {main, overview, editor}) {
            JSlider slider = (JSlider) field(frame, "zoomSlider");
            Component zoomIn = (Component) field(frame, "zoomInIcon");
            int max = slider.getMaximum();
            // Starting two below the maximum, three clicks must give max − 1, max and then max
            // again: each click raises the value by one, and the last shows that it stops at the
            // top. The same holds in each of the three frames.
            slider.setValue(max - 2);
            for (int expected : new int[] {max - 1, max, max}) {
                zoomIn.dispatchEvent(new MouseEvent(zoomIn, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
                assertEquals(expected, slider.getValue());
            }
        }
    }

    @Test
    public void plusFifteenLengthensTheViewOrAddsTimeBeforeTheIncident() throws Exception {
        ScriptIncident incident = new ScriptIncident(101, "Crash", "", new SimulationScript());
        TowEvent tow = new TowEvent();
        // The tow is added at 0 before the offset is set; the final assert finds it in slice 1200.
        incident.addNewEvent(tow, 0);
        incident.setOffset(1200);
        IncidentEditorFrame frame = new IncidentEditorFrame(incident, null);
        Component timeline = (Component) field(frame, "incidentTimelinePanel1");
        int width = timeline.getPreferredSize().width;

        press(frame, "btnToggleTimeEndActionPerformed");
        press(frame, "btnAddTimeActionPerformed");
        // With the end toggled, one press widens the timeline by 15 ticks, one per added minute.
        assertEquals(width + 15 * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK, timeline.getPreferredSize().width);
        press(frame, "btnToggleTimeStartActionPerformed");
        press(frame, "btnAddTimeActionPerformed");
        // With the start toggled, the offset reads 900 after one press and 1200 after a second;
        // closing the window then leaves 1200 and the tow still in slice 1200.
        assertEquals(900, incident.offset);
        press(frame, "btnAddTimeActionPerformed");
        assertEquals(1200, incident.offset);
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));

        assertEquals(1200, incident.offset);
        assertSame(tow, incident.slices.get(1200).events.get(0));
    }

    @Test
    public void hoveringASliceOfTheIncidentEditorOpenedByThePopupListsItsEvents() throws Exception {
        ScriptBuilderFrame frame = new ScriptBuilderFrame();
        frame.update(null, sample());
        frame.setVisible(true);

        popup(frame, "Events");
        IncidentEditorFrame editor = shown(IncidentEditorFrame.class);
        Component timeline = (Component) field(editor, "incidentTimelinePanel1");
        // Hovering at minute 5 selects slice 300, whose two sample events must be listed in order,
        // the CHP radio event and then the telephone call.
        int x = 5 * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK;
        timeline.dispatchEvent(new MouseEvent(timeline, MouseEvent.MOUSE_MOVED, 0, 0, x, 10, 0, false));

        ListModel<?> events = ((JList<?>) field(editor, "scriptEventsList")).getModel();
        assertEquals(2, events.getSize());
        assertTrue(events.getElementAt(0) instanceof CHPRadioEvent);
        assertTrue(events.getElementAt(1) instanceof TelephoneEvent);
    }

    @Test
    public void theEventEditorsRemoveButtonAndTimeFieldActOnTheSelectedEvent() throws Exception {
        ScriptIncident incident = new ScriptIncident(101, "Crash", "", new SimulationScript());
        incident.addNewEvent(new TowEvent(), 300);
        incident.addNewEvent(new CHPRadioEvent(), 300);
        Editor editor = clickMinute(new IncidentEditorFrame(incident, null), 5);
        JTabbedPane tabs = (JTabbedPane) field(editor, "eventTabsPane");

        tabs.setSelectedIndex(1);
        // The event behind the second tab is read before removal, so the assert can tell the
        // removed event from the kept one without depending on tab order.
        Object removed = field(tabs.getSelectedComponent(), "event");
        ((JButton) field(editor, "btnRemoveCurrentEvent")).doClick();
        assertEquals(1, tabs.getTabCount());
        assertEquals(1, incident.slices.get(300).events.size());
        I_ScriptEvent kept = incident.slices.get(300).events.get(0);
        assertTrue(kept != removed);

        JTextField time = (JTextField) field(editor, "txtEventStart");
        time.setText("00:07:00");
        // An Enter in the time field moves the selected event: 00:07:00 is 7 × 60 = 420 seconds,
        // so the event leaves slice 300 for 420 and the incident still counts one event.
        time.dispatchEvent(new KeyEvent(time, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        assertTrue(incident.slices.get(300).events.isEmpty());
        assertSame(kept, incident.slices.get(420).events.get(0));
        assertEquals(1, incident.eventCount);
    }

    @Test
    public void thePalettesCreateNewAddsAnIncidentWithAnUnusedNumberAndEditsIt() throws Exception {
        SimulationScript script = new SimulationScript();
        script.addIncident(new ScriptIncident(101, "Crash", "", script));
        IncidentPaletteFrame palette = new IncidentPaletteFrame(script, null);
        // The palette's own list holds 102, so the new incident must avoid both 101 in the script
        // and 102 in the palette, and gets 103.
        palette.incidentList.add(new ScriptIncident(102, "Saved", "", script));

        press(palette, "btnCreateIncidentActionPerformed");

        ScriptIncident created = shown(IncidentEditorFrame.class).getIncident();
        assertEquals(103, created.number);
        // The created incident takes the script's next free slot, index 1, and is opened in an
        // incident editor.
        assertSame(created, script.incidents.get(1));
    }

    @Test
    public void theOverviewsNewIncidentIsAddedAtItsStartWithItsLength() throws Exception {
        SimulationScript script = new SimulationScript();
        script.addIncident(new ScriptIncident(101, "Crash", "", script));
        ScriptOverviewWindow window = new ScriptOverviewWindow();
        window.update(null, script);

        press(window, "newIncidentActionPerformed");
        ((JSpinner) field(window, "addIncidentNumber")).setValue(102);
        ((JTextField) field(window, "addIncidentName")).setText("Spill");
        ((JSpinner) field(window, "addIncidentStart")).setValue(5);
        ((JSpinner) field(window, "addIncidentLength")).setValue(20);
        press(window, "incidentOkButtonActionPerformed");

        ScriptIncident added = script.incidents.get(1);
        assertEquals(102, added.number);
        assertEquals("Spill", added.name);
        // The 5-minute start gives an offset of 300 seconds and the 20-minute length gives 1200
        // seconds.
        assertEquals(300, added.offset);
        assertEquals(1200, added.length);
    }

    @Test
    public void theIncidentEditorWorksFromZeroAndPutsTheIncidentBackOnClosing() {
        ScriptIncident incident = sample().incidents.get(1);
        CADEvent cad = new CADEvent();

        IncidentEditorFrame editor = new IncidentEditorFrame(incident, null);
        // While the editor is open the incident is shifted to start at 0. Closing restores its
        // offset, 600 here, and shifts its slices by the same amount, so the CAD event added at
        // 120 ends in slice 120 + 600 = 720.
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
        // The frame's current event type decides what a click on the timeline adds.
        frame.currentEventType = ScriptEventType.TOW_EVENT;

        Editor editor = clickMinute(frame, 10);

        // The click at minute 10 adds a tow at 600 seconds and opens the editor on that slice,
        // whose only event it is, so there is a single tab.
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
        // One tab per event of slice 300, each with its own panel type.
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
        // Closing the editor copies each panel's fields into its event. In the telephone table,
        // the added student row keeps the role in the event's roles and column 1 supplies the
        // line.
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
        // TelephoneEvent writes a "Student" line as a STUDENT element with no Role attribute,
        // which is what this string matches.
        assertTrue(xml.contains("<STUDENT>Where is it?</STUDENT>"));
    }

    @Test
    public void newIncidentPutsTheIncidentIntoTheFirstFreeSlotAtItsStart() throws Exception {
        SimulationScript script = new SimulationScript();
        script.addIncident(new ScriptIncident(101, "Crash", "", script));
        ScriptBuilderFrame frame = new ScriptBuilderFrame();
        frame.update(null, script);

        // Only the name and start are filled in; the number 102 comes from the frame, as the next
        // free number after 101.
        press(frame, "newIncidentActionPerformed");
        ((JTextField) field(frame, "addIncidentName")).setText("Spill");
        ((JSpinner) field(frame, "addIncidentStart")).setValue(5);
        press(frame, "incidentOkButtonActionPerformed");
        IncidentEditorFrame editor = shown(IncidentEditorFrame.class);
        // The OK opens an incident editor, which is closed so that the incident gets its offset
        // back before the asserts.
        editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));

        ScriptIncident added = script.incidents.get(1);
        assertEquals(102, added.number);
        assertEquals("Spill", added.name);
        // It lands in the first free slot, index 1, at 5 × 60 = 300 seconds.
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
        // The palette is built while user.dir points at the temporary root, whose Incidents folder
        // holds the two saved sample incidents; finally restores user.dir for the other tests.
        System.setProperty("user.dir", folder.getRoot().getPath());
        IncidentPaletteFrame palette;
        try {
            palette = new IncidentPaletteFrame(script, null);
        } finally {
            System.setProperty("user.dir", userDir);
        }
        // Only 102 is offered, as the script already holds an incident numbered 101.
        assertEquals(1, palette.incidentList.size());
        ScriptIncident offered = palette.incidentList.get(0);
        assertEquals(102, offered.number);

        IncidentPaletteAddPanel panel = new IncidentPaletteAddPanel(offered, palette);
        ((JTextField) field(panel, "txtIncidentStart")).setText("00:15:00");
        ((JButton) field(panel, "btnAddIncident")).doClick();

        assertSame(offered, script.incidents.get(1));
        // Adding at 00:15:00 sets an offset of 15 × 60 = 900 seconds, puts the very same incident
        // into slot 1 and removes it from the palette's list.
        assertEquals(900, offered.offset);
        assertEquals(0, palette.incidentList.size());
    }

    @Test
    public void theOverviewsIncidentDetailsKeepTheIncidentsCadData() throws Exception {
        ScriptOverviewWindow window = new ScriptOverviewWindow();
        SimulationScript script = sample();
        window.update(null, script);

        set(window, "editingIncident", true); // as Incidents > Incident details... fills the form for the first incident
        ((JTextField) field(window, "addIncidentName")).setText("Truck on its side");
        ((JSpinner) field(window, "addIncidentNumber")).setValue(101);
        ((JSpinner) field(window, "addIncidentStart")).setValue(5);
        // The asserts then look for the new name and start in the saved file, and for the sample
        // incident's address, city and title, which the form does not show.
        press(window, "incidentOkButtonActionPerformed");

        File saved = folder.newFile("saved.xml");
        script.saveScriptToFile(saved);
        String xml = read(saved);
        assertTrue(xml.contains("<INCIDENT LogNum=\"101\">Truck on its side</INCIDENT>"));
        // The newlines in this string require TIME_INDEX, INCIDENT and COLOR to be written one
        // after another, each on its own line.
        assertTrue(xml.contains("<TIME_INDEX>00:05:00</TIME_INDEX>\n<INCIDENT LogNum=\"101\">Truck on its side</INCIDENT>\n<COLOR"));
        assertTrue(xml.contains("<ADDRESS>Main St</ADDRESS>\n<CITY>Irvine</CITY>"));
        assertTrue(xml.contains("<TITLE>Overturned Truck I-5 NB</TITLE>"));
    }

    @Test
    public void generateNoiseAddsTheSlidersEventsToTheTenthIncident() throws Exception {
        ScriptOverviewWindow window = new ScriptOverviewWindow();
        SimulationScript script = sample();
        window.update(null, script);

        // The slider is left at the value the window gives it; the events counted over every slice
        // of the tenth incident, index 9, must total 50.
        press(window, "btnGenerateNoiseActionPerformed");

        int events = 0;
        for (TimeSlice slice : script.incidents.get(9).getSlices()) {
            events += slice.events.size();
        }
        assertEquals(50, events);
    }
}
