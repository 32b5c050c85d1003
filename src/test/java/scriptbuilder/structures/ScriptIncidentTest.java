/*
 * Tests the per-second timeline of an incident: adding events grows the slices and adjusts offset,
 * length and event count. Moving the offset shifts events and CAD data together, and moving an
 * event happens only from the slice it is in. A final test checks that a script refuses a
 * duplicate incident number or an eleventh incident.
 */
package scriptbuilder.structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

import scriptbuilder.structures.events.CADEvent;
import scriptbuilder.structures.events.TowEvent;

public class ScriptIncidentTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with an empty script.
     */
    private final SimulationScript script = new SimulationScript();

    private ScriptIncident incident(int number) {
        return new ScriptIncident(Color.RED, number, "Crash " + number, "", script);
    }

    @Test
    public void addNewEventFillsEverySecondUpToItAndCoversTheEvent() {
        ScriptIncident inc = incident(101);
        inc.setOffset(600);
        CADEvent cad = new CADEvent();

        inc.addNewEvent(cad, 900);

        // Slices run from second 0 to 900 inclusive, 901 entries; asking for second 901 gives null
        // rather than throwing.
        assertEquals(901, inc.slices.size());
        for (int t = 0; t < 900; t++) {
            assertTrue(inc.slices.get(t).events.isEmpty());
        }
        assertSame(cad, inc.slices.get(900).events.get(0));
        assertNull(inc.slices.get(901));
        assertEquals(600, inc.offset);
        // Length runs from the offset to the latest event: 900 − 600 = 300.
        assertEquals(300, inc.length);

        // An event before the offset pulls it down to 120, so length becomes 900 − 120 = 780.
        inc.addNewEvent(new TowEvent(), 120);
        assertEquals(120, inc.offset);
        assertEquals(780, inc.length);
        assertEquals(2, inc.eventCount);
    }

    @Test
    public void setOffsetMovesSlicesEventsAndCadData() {
        ScriptIncident inc = incident(101);
        inc.addNewEvent(new CADEvent(), 0);
        TowEvent tow = new TowEvent();
        inc.addNewEvent(tow, 300);
        CadData cad = new CadData();
        cad.Location_City = "Irvine";
        inc.insertCadData(120, cad);

        // Everything shifts by 3600: the tow at 300 moves to 3900 and the CAD data at 120 moves to
        // 3720.
        inc.setOffset(3600);

        assertEquals(3600, inc.offset);
        assertEquals(3901, inc.slices.size());
        assertSame(tow, inc.slices.get(3900).events.get(0));
        assertEquals(3900, inc.slices.get(3900).getTime());
        // 3900 seconds is 01:05:00.
        assertTrue(inc.toXML().contains("<TIME_INDEX>01:05:00</TIME_INDEX>"));
        // 3720 seconds is 01:02:00, and the CAD entry carries the incident number, name and city.
        assertTrue(inc.toXML().contains("<TIME_INDEX>01:02:00</TIME_INDEX>\n<INCIDENT LogNum=\"101\">Crash 101</INCIDENT>\n<LOCATION>\n<CITY>Irvine</CITY>"));
    }

    @Test
    public void changeEventStartMovesOnlyAnEventOfThatSlice() {
        ScriptIncident inc = incident(101);
        CADEvent cad = new CADEvent();
        TowEvent tow = new TowEvent();
        inc.addNewEvent(cad, 60);
        inc.addNewEvent(tow, 60);

        // This is refused when the event is not in the given old slice, and again when old and new
        // seconds are equal.
        assertFalse(inc.changeEventStart(cad, 120, 300));
        assertFalse(inc.changeEventStart(cad, 60, 60));
        assertTrue(inc.changeEventStart(cad, 60, 300));

        // Only the CAD event moves; the tow stays at 60, and length follows the latest event, now
        // at 300.
        assertEquals(1, inc.slices.get(60).events.size());
        assertSame(cad, inc.slices.get(300).events.get(0));
        assertEquals(300, inc.length);
    }

    @Test
    public void addIncidentRefusesANumberInUseAndAnEleventhIncident() {
        // The duplicate 101 is refused, 102 to 110 bring the total to ten, and 111 is refused as
        // the eleventh.
        assertTrue(script.addIncident(incident(101)));
        assertFalse(script.addIncident(incident(101)));
        for (int n = 102; n <= 110; n++) {
            assertTrue(script.addIncident(incident(n)));
        }
        assertFalse(script.addIncident(incident(111)));
        assertEquals(10, script.numberOfIncidents);
        assertEquals(10, script.incidents.size());
    }
}
