package scriptbuilder.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static scriptbuilder.structures.ScriptFileTest.sample;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import org.junit.Test;

import scriptbuilder.gui.panels.IncidentPaletteAddPanel;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;
import scriptbuilder.structures.TimeSlice;
import scriptbuilder.structures.events.CADEvent;

/** Runs under a display (xvfb-run in CI), as the frames need one. */
public class FramesTest {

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
        editor.dispose();
    }

    @Test
    public void thePaletteOffersTheIncidentsNotInTheScriptAndAddsOneAtItsStart() {
        SimulationScript script = new SimulationScript();
        script.addIncident(new ScriptIncident(201, "Already here", "", script));

        IncidentPaletteFrame palette = new IncidentPaletteFrame(script, null);
        assertEquals(2, palette.incidentList.size());
        ScriptIncident offered = palette.incidentList.get(0);
        assertFalse(offered.number == 201);

        offered.setOffset(900);
        palette.addIncidentToScript(new IncidentPaletteAddPanel(offered, palette));

        assertSame(offered, script.incidents.get(1));
        assertEquals(1, palette.incidentList.size());
        assertEquals(900, script.incidents.get(1).offset);
        palette.dispose();
    }

    @Test
    public void generateNoiseAddsTheSlidersEventsToTheTenthIncident() throws Exception {
        ScriptOverviewWindow window = new ScriptOverviewWindow();
        SimulationScript script = sample();
        window.update(null, script);

        Method generate = ScriptOverviewWindow.class.getDeclaredMethod("jButton2ActionPerformed", ActionEvent.class);
        generate.setAccessible(true);
        generate.invoke(window, (ActionEvent) null);

        int events = 0;
        for (TimeSlice slice : script.incidents.get(9).getSlices()) {
            events += slice.events.size();
        }
        assertEquals(50, events);
        window.dispose();
    }
}
