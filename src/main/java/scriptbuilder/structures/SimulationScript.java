package scriptbuilder.structures;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParserFactory;

import scriptbuilder.structures.units.Unit;

/**
 * A simulation script: a title, its units and up to ten incidents.
 * Observers are told of every change with the script itself, or with the
 * incidents' focus and slice events.
 */
public class SimulationScript extends Observable {

    /** Default colours of the ten incident slots */
    public static Color[] incidentColors = {
        Color.RED, Color.BLUE, new Color(0, 150, 0), Color.ORANGE, Color.MAGENTA,
        Color.CYAN.darker(), Color.PINK.darker(), Color.GRAY, new Color(128, 0, 128), new Color(128, 64, 0)
    };

    /** Always ten slots, null where free */
    public Vector<ScriptIncident> incidents;
    /**
     * Counts filled slots; addIncident raises it.
     */
    public int numberOfIncidents;
    public File saveFile;
    public String title;
    public ArrayList<Unit> units;

    public SimulationScript() {
        incidents = new Vector<ScriptIncident>();
        // Ten null slots. A free slot is found with indexOf(null), and the slot index is not tied
        // to the incident number.
        for (int i = 0; i < 10; i++) {
            incidents.add(null);
        }
        numberOfIncidents = 0;
        title = "";
        units = new ArrayList<Unit>();
    }

    /**
     * Tells the observers that the script changed.
     */
    public void update() {
        notifyChange(this);
    }

    void notifyChange(Object arg) {
        // Without setChanged, notifyObservers does nothing.
        setChanged();
        notifyObservers(arg);
    }

    /**
     * @return the time, in seconds, at which the latest incident ends
     */
    public int absoluteLength() {
        // 0 when there are no incidents.
        int end = 0;
        for (ScriptIncident incident : incidents) {
            if (incident != null) {
                end = Math.max(end, incident.offset + incident.length);
            }
        }
        return end;
    }

    /**
     * Puts the incident into the first free slot.
     *
     * @return false when its number is in use or the script is full
     */
    public boolean addIncident(ScriptIncident incident) {
        // A duplicate number is refused before free space is looked for.
        for (ScriptIncident other : incidents) {
            if (other != null && other.number == incident.number) {
                return false;
            }
        }
        int index = incidents.indexOf(null);
        if (index < 0) {
            return false;
        }
        // The incident now points at this script, so its focus and slice events reach this
        // script's observers.
        incident.script = this;
        incidents.set(index, incident);
        numberOfIncidents++;
        return true;
    }

    /**
     * Reads the incidents, units and title of a script file.
     */
    public void loadScriptFromFile(File file) {
        MyScriptHandler handler = new MyScriptHandler(this);
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(file, handler);
        } catch (Exception e) {
            Logger.getLogger("scriptbuilder.structures").log(Level.SEVERE, "Could not read " + file, e);
            JOptionPane.showMessageDialog(null, "Could not read " + file + ":\n" + e.getMessage(), "Unable to Open", JOptionPane.ERROR_MESSAGE);
        }
        for (ScriptIncident incident : handler.getIncidents()) {
            // The result is ignored: incidents with a number in use, or beyond ten slots, are
            // silently left out.
            addIncident(incident);
        }
        // Appended to the units already present, not replacing them.
        units.addAll(handler.getUnits());
    }

    public void saveScriptToFile(File file) {
        // Units are written before incidents, and free slots are skipped.
        String output = XMLWriter.openTag(ELEMENT.TMC_SCRIPT.tag + XMLWriter.attribute("title", title));
        for (Unit unit : units) {
            output += unit.toXML();
        }
        for (ScriptIncident incident : incidents) {
            if (incident != null) {
                output += incident.toXML();
            }
        }
        write(file, output + XMLWriter.closeTag(ELEMENT.TMC_SCRIPT.tag));
    }

    static void write(File file, String xml) {
        try {
            // UTF-8 matches the declaration written below. The finally block closes the file even
            // when writing fails, and errors are logged and shown, not thrown.
            Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logger.getLogger("scriptbuilder.structures").log(Level.SEVERE, "Could not write " + file, e);
            JOptionPane.showMessageDialog(null, "Could not write " + file + ":\n" + e.getMessage(), "Unable to Save", JOptionPane.ERROR_MESSAGE);
        }
    }
}
