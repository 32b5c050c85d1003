/*
 * Shows a window of ready-made incidents read from XML files in an "Incidents" folder under the
 * working directory, hides the ones whose number is already in the open script, and lets the user
 * add them to that script. The constructor builds the widgets, reads the files once, then calls
 * refresh. refresh narrows the list, rebuilds one add panel per incident and refills the table of
 * incidents already in the script. Each add panel calls back into addIncidentToScript, which
 * refreshes only when the script accepts the incident. "Create New..." and "Done" both hand
 * control back to the script and the parent window and then dispose this frame.
 */
package scriptbuilder.gui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import scriptbuilder.gui.panels.IncidentPaletteAddPanel;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;

/**
 * Keeps the open script and the palette list in step: every refresh recomputes the list against
 * the script, so an incident moves out of the palette once the script holds its number.
 */
public class IncidentPaletteFrame extends JFrame {

    /**
     * Folder name relative to the working directory; it also appears in the missing-folder dialog,
     * so it must be set before loadIncidentsFromFiles runs.
     */
    private String incDir;
    
    private SimulationScript script;
    /**
     * Told to update and repaint when the palette closes, and passed to any editor opened from
     * here.
     */
    private final ScriptBuilderFrame parent;
    /**
     * Replaced with a fresh script for each file read, so after loading it holds only the last
     * file's script.
     */
    private SimulationScript dummyScript;
    /**
     * Shrinks on each refresh as incidents reach the script; nothing in this class reads the files
     * again while the window is open.
     */
    public ArrayList<ScriptIncident> incidentList;    
    /**
     * Reused on every refresh: it is emptied and filled again rather than rebuilt.
     */
    JPanel panelAdd;
    private JButton btnClosePalette;
    private JButton btnCreateIncident;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane2;
    private JLabel labelFileCount;
    private JLabel labelIncidentCount;
    private JScrollPane scrollAddPanels;
    private JTable tableCurrentIncidents;
    private JTextField txtSearchFilter;
    /**
     * Creates new form IncidentPalette
     * @param scr The script.
     * @param frame The parent display window.
     */
    public IncidentPaletteFrame(SimulationScript scr, ScriptBuilderFrame frame) {
        script = scr;
        parent = frame;
        panelAdd = new JPanel();
        dummyScript = new SimulationScript();
        incidentList = new ArrayList<>();
        // Zero rows and one column, so the grid takes any number of add panels stacked vertically.
        panelAdd.setLayout(new GridLayout(0,1));
        
        // Must come before the listener below, because txtSearchFilter is only created inside
        // initComponents.
        initComponents();
        
        txtSearchFilter.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Enter only shows a notice; no filtering of the palette happens.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    JOptionPane.showMessageDialog(txtSearchFilter.getTopLevelAncestor(),
                        "This feature has not yet been implemented.\n",
                        "Feature not implemented",
                        JOptionPane.INFORMATION_MESSAGE);
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
        
        incDir = "Incidents";
        // Runs after initComponents so a missing-folder dialog has a built frame to attach to, and
        // before refresh so there is a list to filter.
        incidentList = loadIncidentsFromFiles(incDir);
        
        refresh();
    }
    
    /**
     * Load a list of available Incidents from scripts in the local directory.
     * @param directoryName The name of the folder to be searched.
     * @return An ArrayList of the Incidents.
     */
    private ArrayList<ScriptIncident> loadIncidentsFromFiles(String directoryName) {
        String fs = System.getProperty("file.separator");
        ArrayList<ScriptIncident> newList = new ArrayList();
        // The path depends on the directory the program was started from, not on where the class
        // file lives.
        File folder = new File(""+ System.getProperty("user.dir") + fs + directoryName);
        ExtensionFileFilter filter = new ExtensionFileFilter( 
            "Script Incident (.xml)", new String[] { "xml" });

        // With no folder the user gets the dialog and the palette opens empty, showing "Found 0
        // available incidents."
        if(!folder.exists()){
            JOptionPane.showMessageDialog(this, 
            "Unable to locate folder of existing incidents.\n"
            + "Folder \"" + incDir + "\" should have been included in the\n"
            + "ScriptBuilder.zip file you downloaded.\n"
            + "TO FIX: Close the ScriptBuilder program and run it from\n"
            + "the same directory where you opened the .zip file.\n\n"
            + "(If the problem persists, contact the developers.)",
            "Missing Folder: \"" + incDir + "\"",
            JOptionPane.ERROR_MESSAGE);
            return newList;
        }

        File[] incidentFiles = folder.listFiles();
        for (File file : incidentFiles) {
            // The filter decides which directory entries count as incident files; anything else is
            // skipped.
            if (filter.accept(file)) {
                // create dummy scripts to load the incidents in them
                dummyScript = new SimulationScript();
                // Each file is read as a whole script into its own SimulationScript instance.
                dummyScript.loadScriptFromFile(file);
                // Only the first incident of each file is taken; any further incidents in that
                // file are ignored.
                newList.add(dummyScript.incidents.get(0));
            }
        }
        return newList;
    }
    
    /**
     * Remove the Incidents already in the current script from a list to
     * prevent duplicates.
     * @param list The new list of incidents to be filtered.
     * @return the filtered list of incidents.
     */
    private ArrayList<ScriptIncident> filterIncidentsInScript(ArrayList<ScriptIncident> list) {
        // Builds a new list and leaves the argument unchanged, keeping the original order.
        ArrayList<ScriptIncident> newList = new ArrayList<>();
        for(ScriptIncident inc : list) {
            // Matching is by number alone, so a different incident that shares a number with one
            // in the script is hidden too.
            if(!scriptContainsLogNum(script, inc.number)) {
                newList.add(inc);
            }
        }
        return newList;    
    }
    
    /**
     * Check for an Incident with a given logger number in a script.
     * @param script The script.
     * @param num The Incident's logger number.
     * @return true if the Incident is already in the script. False otherwise.
     */
    private boolean scriptContainsLogNum(SimulationScript script, int num) {
        for(ScriptIncident incident : script.incidents) {
            // Null slots in the script's incident list are skipped rather than compared.
            if(incident != null && incident.number == num)
                return true;
        } 
        return false;
    }

    /**
     * Build panels for each incident in the list and add them to the gui.
     * @param incList The incidents to show.
     */
    private void loadPanels(ArrayList<ScriptIncident> incList){

        // A fresh viewport detaches panelAdd from the old one before it is emptied and added back
        // below.
        scrollAddPanels.setViewport(new JViewport());
        panelAdd.removeAll();
        
        // The count is taken after filtering, so it excludes incidents already in the script.
        labelFileCount.setText("Found " + incList.size() + " available incidents.");
        for(ScriptIncident inc : incList) {
            // Passing this lets the panel call addIncidentToScript when the user picks it.
            panelAdd.add(new IncidentPaletteAddPanel(inc, this));
        }

        scrollAddPanels.getViewport().add(panelAdd);
        
    }
    
    /**
     * Reload the incident panels and current incidents in the script.
     */
    private void refresh() {
        // Filtering comes before loadPanels so an incident that was just added does not reappear
        // as a panel.
        incidentList = filterIncidentsInScript(incidentList);
        loadPanels(incidentList);
        getCurrentlyLoadedIncidents();
    }
    
    /**
     * Call an action on the SimulationScript to add an Incident.
     * @param incPanel The Panel corresponding to the Incident.
     */
    public void addIncidentToScript(IncidentPaletteAddPanel incPanel) {
        // When addIncident returns false the palette and table stay as they are.
        if(script.addIncident(incPanel.incident)) {
            refresh();
        }
    }

    /**
     * Populate the tableCurrentIncidents table with the Incidents currently
     * in the script.
     */
    private void getCurrentlyLoadedIncidents(){
        // Values are then written by row index into the existing model from row 0; the model
        // starts with eleven empty rows.
        tableCurrentIncidents.removeAll();
        int currentRow = 0;
        for(ScriptIncident inc : script.incidents) {
            if(inc != null) {
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                // offset is taken as seconds and turned into milliseconds; formatting in GMT shows
                // elapsed time rather than local clock time, e.g. 3725 gives 3725000 ms and
                // "01:01:05".
                String incStart = df.format(new Date(inc.offset*1000));             
                tableCurrentIncidents.getModel().setValueAt(inc.number, currentRow, 0);
                tableCurrentIncidents.getModel().setValueAt(incStart, currentRow, 1);
                tableCurrentIncidents.getModel().setValueAt(inc.name, currentRow, 2);
                // Only non-null incidents advance the row, so currentRow ends as the count shown
                // in the label.
                currentRow++;
            }
        }     
        labelIncidentCount.setText(currentRow + " incidents currently in script.");
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        btnCreateIncident = new JButton();
        txtSearchFilter = new JTextField();
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        tableCurrentIncidents = new JTable();
        labelIncidentCount = new JLabel();
        scrollAddPanels = new JScrollPane();
        jPanel3 = new JPanel();
        btnClosePalette = new JButton();
        labelFileCount = new JLabel();

        btnCreateIncident.setText("Create New...");
        btnCreateIncident.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCreateIncidentActionPerformed(evt);
            }
        });

        txtSearchFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtSearchFilterActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(txtSearchFilter)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(btnCreateIncident, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                    .addGap(23, 23, 23))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(txtSearchFilter, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnCreateIncident))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Eleven preset empty rows give the table its fixed grid; the three columns are number,
        // start time and title.
        tableCurrentIncidents.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Incident #", "Start Time", "Title"
            }
        ) {
            // Column classes let the table render the number column as an Integer and the other
            // two as text.
            Class[] types = new Class [] {
                Integer.class, String.class, String.class
            };
            // All cells are read-only, so the table only displays the script's incidents.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tableCurrentIncidents.setToolTipText("");
        tableCurrentIncidents.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tableCurrentIncidents);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(labelIncidentCount, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                .addComponent(labelIncidentCount, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
        );

        // The large maximum lets the scroll pane stretch with the window while the minimum keeps
        // the panel list readable.
        scrollAddPanels.setMaximumSize(new Dimension(99999, 99999));
        scrollAddPanels.setMinimumSize(new Dimension(566, 387));
        scrollAddPanels.setPreferredSize(new Dimension(566, 387));

        btnClosePalette.setText("Done");
        btnClosePalette.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnClosePaletteActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(labelFileCount, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(btnClosePalette)
                    .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(btnClosePalette)
                    .addComponent(labelFileCount))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(scrollAddPanels, GroupLayout.DEFAULT_SIZE, 687, Short.MAX_VALUE)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(scrollAddPanels, GroupLayout.DEFAULT_SIZE, 437, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
        );

        // Sizes the frame to its components' preferred sizes once everything is laid out.
        pack();
    }

    private void txtSearchFilterActionPerformed(ActionEvent evt) {
    }

    /**
     * Create a blank Incident with an unused logger number and open it in the
     * IncidentEditorFrame.
     * @param evt 
     */
    private void btnCreateIncidentActionPerformed(ActionEvent evt) {

        // The search is incremented before its first check, so the first candidate is 101.
        int newLogNum = 100;
        boolean found = false;
        while(!found) {
            newLogNum++;
            // A number counts as free only if it is missing from both the script and the palette
            // list, e.g. with 101 in the script and 102 in the palette the result is 103.
            if(!scriptContainsLogNum(script,newLogNum)) {
                found = true;
                for(ScriptIncident incident : incidentList) {
                    if(incident.number == newLogNum)
                        found = false;
                }
            }
        }
        // The third argument is today's date in ISO form, year-month-day.
        ScriptIncident newInc = new ScriptIncident(newLogNum, "New Incident", 
            LocalDate.now().toString(), script);
        // The editor opens only if the script accepts the new incident; it is registered as an
        // observer of the script before it becomes visible, and the palette is then closed.
        if(script.addIncident(newInc)) {
            IncidentEditorFrame editor = new IncidentEditorFrame(newInc, parent);
            script.addObserver(editor);
            editor.setVisible(true);
            dispose();
        }
    }

    /**
     * Close the dialog.
     * @param evt 
     */
    private void btnClosePaletteActionPerformed(ActionEvent evt) {
        // Tells the script to update first, then passes the script to the parent as both arguments
        // so its display catches up with any incidents added here.
        script.update();
        parent.update(script, script);
        parent.repaint();
        dispose();
    }
}
