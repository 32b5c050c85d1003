/*
 * Runs the main editing window for a simulation script: the frame holds one SimulationScript,
 * observes it, and redraws a fixed grid of ten incident rows (a number panel beside a timeline
 * panel) on top of a tick panel whenever update() is reached, either from a script notification or
 * from a direct call in a handler. Menu handlers replace, open and save the script, and save, load
 * or delete single incidents, then call update() so the grid, title and zoom limits follow the new
 * state. One incident dialog serves both creating and editing: newIncidentActionPerformed or
 * incidentDetailsScreen sets editingIncident, oldIncidentIndex and selectedColor before showing
 * it, and the OK handler reads them back. The zoom slider writes a shared static pixel width and
 * then re-runs update(), while a scroll listener keeps the time-stamp strip aligned with the
 * horizontally scrolled timelines.
 */
package scriptbuilder.gui;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

import scriptbuilder.gui.panels.IncidentNumberPanel;
import scriptbuilder.gui.panels.IncidentTimelinePanel;
import scriptbuilder.gui.panels.TimeStampPanel;
import scriptbuilder.gui.panels.TimelineTickPanel;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;
import scriptbuilder.structures.TimeSlice;
import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * ScriptBuilderFrame is the main window with the GUI for Script Builder.
 * All the screens start from here. It sorts of works as the main controller
 * for the application.
 * 
 * @reference SimulationScript
 * @reference IncidentEditorFrame
 * @reference IncidentPaletteFrame
 * @reference TimeSlice
 * 
 */
@SuppressWarnings("unchecked")
public class ScriptBuilderFrame extends javax.swing.JFrame implements Observer {

    /** The current simulation script getting built. */
    private SimulationScript script;

    /** The type of event that the user has selected. */
    public ScriptEvent.ScriptEventType currentEventType;

    /** True while the incident frame edits an existing incident. */
    private boolean editingIncident;

    /** Index in the script of the incident being edited. */
    private int oldIncidentIndex;

    /** Returns the current simulation script. */
    public SimulationScript getScript() {return this.script;}

    /**
     * Registered on both scroll bars of timelinesScrollPane. It is the only thing that moves the
     * time-stamp strip, because that pane shows neither scroll bar and so cannot be scrolled by
     * the user; copying the value keeps each time label above its tick mark.
     */
    class MyAdjustmentListener implements AdjustmentListener {
        public void adjustmentValueChanged(AdjustmentEvent evt) {
            // The same listener also receives vertical events. Without this orientation test,
            // scrolling down by 300 pixels would push 300 into the strip's horizontal bar and
            // shift the time labels sideways by the same amount.
            if(evt.getAdjustable().getOrientation() == Adjustable.HORIZONTAL) {
                timeStampScrollPane.getHorizontalScrollBar().setValue(
                        timelinesScrollPane.getHorizontalScrollBar().getValue());
            }
            // Repaints after an adjustment in either direction, so vertical scrolling also redraws
            // the frame even though it changes nothing in the strip.
            repaint();
        }
    }

    /**
     * Repaints the whole frame on each key press; typed and released events do nothing.
     */
    private class TimelineKeyListener implements KeyListener {
        public void keyTyped(KeyEvent e) {}
        public void keyPressed(KeyEvent e) {repaint();}
        public void keyReleased(KeyEvent e) {}
    }

    /**
     * Creates new form ScriptBuilderFrame starting up an empty simulation
     * script to start off with.
     */
    public ScriptBuilderFrame() {
        // start a new sim script to work with and attach this
        // frame as an observer of any changes to it.
        script = new SimulationScript();
        // Once registered, every notifyObservers call from this script reaches update(). The
        // constructor also calls update() itself further down, after initComponents has created
        // the panels it fills.
        script.addObserver(this);
        
        // declares and initializes all components
        initComponents();

        // hides the add time button
        btnAddTime.setVisible(false);

        // update all the incident panels to reflect the current script.
        update(null, script);

        // set the title of this window based on the opened/saved file
        String t = "Script Builder: ";
        // A script with no saveFile is shown under a fixed placeholder name. Save As chooses its
        // own untitledN.xml name on disk, so the title and the file that is finally written can
        // differ until the first save. update() rebuilds the same title every time it runs.
        if(script.saveFile == null) {
            t += "untitled1.xml";
        } else {
            t += script.saveFile.getName();
        }
        this.setTitle(t);

        // add a listener to the timeline scroll bars to keep the
        // time stamp scroll pane in sync with them.
        MyAdjustmentListener listener = new MyAdjustmentListener();

        // Attached to the horizontal bar so the time-stamp strip follows sideways scrolling.
        timelinesScrollPane.getHorizontalScrollBar().addAdjustmentListener(listener);
        // Attached to the vertical bar only so that vertical scrolling repaints; the listener's
        // orientation test keeps this bar from touching the strip.
        timelinesScrollPane.getVerticalScrollBar().addAdjustmentListener(listener);

        // Forces one full paint now that the listener, title and panel contents are all in place.
        this.repaint();
    }

    /**
     * Updates the the timeline panel, the incident number panels, and more to reflect
     * the current SimulationScript object.
     * 
     * @param o The changed subject; may be null.
     * 
     * @param arg The new SimulationScript, or an event describing the change.
     */
    public void update(Observable o, Object arg) {
        // This method is called by SimulationScript when ScriptIncidents and Incidents
        // get changed. They may be added or removed, or the data within may be changed.
        // After any of these changes the 'update' method needs to be called indicating
        // a reload of all the sub-panes to reflect any change in script data.

        // Casting the flexable object argument passed in here to its correct type.
        if(arg instanceof SimulationScript) {

            // Whatever SimulationScript arrives becomes the frame's current script. A direct call,
            // such as fileNewActionPerformed passing a new object, therefore switches every later
            // menu action to that object.
            script = (SimulationScript) arg;

            // check so see if we even have a complete sript to be worried about
            if(script.incidents.size() != 10) {
                // The grid has exactly ten rows, so the incident list must hold exactly ten
                // entries, with empty slots kept as null by the create and delete handlers. With
                // any other size the method returns at once, which also skips the zoom limits,
                // button states and title refresh at its end, not only the panel refresh.
                return;
            }

            // fill in the tick mark panes
            this.timelineTickPanel.update(script);
            // The tick and time-stamp panels take the whole script. They are refreshed before the
            // rows, whose positions sit on top of the tick panel.
            this.timeStampPanel.update(script);

            // fill in the incident times panes
            incidentTimelinePanel1.timelinePanelUpdate(script.incidents.get(0));
            // Row k shows slot k-1 of the incident list, and a slot may be null for an empty row.
            // Because deletion removes an entry and appends null, the rows below a deleted
            // incident each move up by one.
            incidentTimelinePanel2.timelinePanelUpdate(script.incidents.get(1));
            incidentTimelinePanel3.timelinePanelUpdate(script.incidents.get(2));
            incidentTimelinePanel4.timelinePanelUpdate(script.incidents.get(3));
            incidentTimelinePanel5.timelinePanelUpdate(script.incidents.get(4));
            incidentTimelinePanel6.timelinePanelUpdate(script.incidents.get(5));
            incidentTimelinePanel7.timelinePanelUpdate(script.incidents.get(6));
            incidentTimelinePanel8.timelinePanelUpdate(script.incidents.get(7));
            incidentTimelinePanel9.timelinePanelUpdate(script.incidents.get(8));
            incidentTimelinePanel10.timelinePanelUpdate(script.incidents.get(9));

            // Fill in the incident number panel
            incidentNumberPanel1.update(script.incidents.get(0));
            // The number panels use the same slot-to-row mapping as the timeline panels above, so
            // a number label stays paired with its own timeline row.
            incidentNumberPanel2.update(script.incidents.get(1));
            incidentNumberPanel3.update(script.incidents.get(2));
            incidentNumberPanel4.update(script.incidents.get(3));
            incidentNumberPanel5.update(script.incidents.get(4));
            incidentNumberPanel6.update(script.incidents.get(5));
            incidentNumberPanel7.update(script.incidents.get(6));
            incidentNumberPanel8.update(script.incidents.get(7));
            incidentNumberPanel9.update(script.incidents.get(8));
            incidentNumberPanel10.update(script.incidents.get(9));

            // pack() sizes a window to its preferred size. Pinning the preferred size to the
            // current size first lets the children be laid out again without the window growing
            // toward the very large preferred width of the timelines pane, or shrinking back after
            // the user has resized it.
            this.setPreferredSize(this.getSize());
            // Re-runs layout so that panels whose content width changed with the zoom value get
            // new bounds inside the scroll pane.
            this.pack();

        } else if(arg instanceof ScriptIncident.SliceChangedEvent) {

            TimeSlice slice = ((ScriptIncident.SliceChangedEvent) arg).slice;

            // Collect all of the events that occur during this time slice into a list model
            DefaultListModel model = new DefaultListModel();

            for(I_ScriptEvent e : slice.events) {

                model.addElement(e);
            }

        } else if(arg instanceof ScriptIncident.IncidentFocusedEvent) {

            ScriptIncident incident = ((ScriptIncident.IncidentFocusedEvent) arg).incident;
            
        }

        // The add-time button and the zoom slider are disabled while the script has no incidents.
        // The zoom icon handlers apply the same test, so an empty script cannot be zoomed in any
        // way.
        this.btnAddTime.setEnabled(script != null && script.numberOfIncidents > 0);
        this.zoomSlider.setEnabled(script != null && script.numberOfIncidents > 0);
        // The minimum zoom is the value at which the whole script fits the visible width less a 20
        // pixel margin: ((width - 20) * 60) / length, using integer division. For example, a width
        // of 740 and a length of 3600 give 720 * 60 / 3600 = 12. Math.max keeps the divisor at
        // least the smallest timeline length, so a zero-length script cannot divide by zero. A
        // width under 20 pixels makes the minimum negative.
        this.zoomSlider.setMinimum(
                ((timelineTickPanel.getVisibleRect().width-20) * 60)
                /Math.max((script.absoluteLength()), ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH));
        // The slider always spans 21 values, from the fit-to-width minimum up to minimum + 20; a
        // minimum of 12 gives a range of 12 to 32. This replaces the 4 to 22 range from
        // initComponents on the first pass. A change of bounds that moves the slider's value fires
        // its change listener, which re-enters this method through zoomSliderStateChanged; the
        // re-entry stops once the computed bounds no longer change.
        this.zoomSlider.setMaximum(zoomSlider.getMinimum() + 20);
        
        // The title is rebuilt on every pass, including fileSaveAsActionPerformed's call with an
        // Integer argument that matches none of the branches above, so a new file name still
        // reaches the title bar.
        String t = "Script Builder: ";
        if(script.saveFile == null) {
            t += "untitled1.xml";
        } else {
            t += script.saveFile.getName();
        }

        // Applies the title built just above.
        this.setTitle(t);

        // Requests a repaint after the bounds, enabled states and title have changed.
        this.repaint();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is constructed before any of them is configured, because the GroupLayout
        // blocks further down refer to many fields at once and each of them must already exist.
        // The popup menus and the CAD, radio, incident and noise frames are built here but stay
        // hidden until a handler shows them.
        incidentPopupMenu = new javax.swing.JPopupMenu();
        popupDeleteIncident = new javax.swing.JMenuItem();
        eventPopupMenu = new javax.swing.JPopupMenu();
        cadEvent = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        radioEvent = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        jMenuItem6 = new javax.swing.JMenuItem();
        cadEventFrame = new javax.swing.JFrame();
        labelCADEntry = new javax.swing.JLabel();
        radioEventFrame = new javax.swing.JFrame();
        labelRadioType = new javax.swing.JLabel();
        labelRadioMessage = new javax.swing.JLabel();
        radioTypeComboBox = new javax.swing.JComboBox<String>();
        radioMessageScrollPane = new javax.swing.JScrollPane();
        radioMessage = new javax.swing.JTextArea();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        eventListPopupMenu = new javax.swing.JPopupMenu();
        editEventList = new javax.swing.JMenuItem();
        deleteEventList = new javax.swing.JMenuItem();
        incidentFrame = new javax.swing.JFrame();
        labelIncidentNumber = new javax.swing.JLabel();
        labelIncidentName = new javax.swing.JLabel();
        labelIncidentColor = new javax.swing.JLabel();
        labelIncidentDescription = new javax.swing.JLabel();
        incidentPropertiesScrollPane = new javax.swing.JScrollPane();
        addIncidentDescription = new javax.swing.JTextArea();
        incidentOkButton = new javax.swing.JButton();
        incidentCancelButton = new javax.swing.JButton();
        addIncidentNumber = new javax.swing.JSpinner();
        addIncidentName = new javax.swing.JTextField();
        labelIncidentLength = new javax.swing.JLabel();
        labelIncidentStart = new javax.swing.JLabel();
        addIncidentStart = new javax.swing.JSpinner();
        btnChooseColor = new javax.swing.JButton();
        incidentColorField = new javax.swing.JTextField();
        txtIncidentLength = new javax.swing.JLabel();
        addNoiseFrame = new javax.swing.JFrame();
        labelRadioChatter = new javax.swing.JLabel();
        radioChatterSlider = new javax.swing.JSlider();
        laneClosuresSlider = new javax.swing.JSlider();
        labelLaneClosures = new javax.swing.JLabel();
        TMCALSlider = new javax.swing.JSlider();
        labelTMCALLogs = new javax.swing.JLabel();
        txtNoiseDescription = new javax.swing.JTextArea();
        backgroundNoiseSlider = new javax.swing.JSlider();
        labelBackgroundNoise = new javax.swing.JLabel();
        minorEventsSlider = new javax.swing.JSlider();
        labelMinorEvents = new javax.swing.JLabel();
        btnCancelNoise = new javax.swing.JButton();
        btnGenerateNoise = new javax.swing.JButton();
        labelLeastFreq = new javax.swing.JLabel();
        labelMostFreq = new javax.swing.JLabel();
        incidentColorChooser = new javax.swing.JColorChooser();
        timelinesScrollPane = new javax.swing.JScrollPane();
        timelineTickPanel = new scriptbuilder.gui.panels.TimelineTickPanel();
        incidentTimelinePanel1 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel2 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel8 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel3 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel6 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel5 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel4 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel7 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel10 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentTimelinePanel9 = new scriptbuilder.gui.panels.IncidentTimelinePanel();
        incidentNumberPanel1 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel2 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel3 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel4 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel5 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel6 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel7 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel8 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel9 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        incidentNumberPanel10 = new scriptbuilder.gui.panels.IncidentNumberPanel();
        zoomSlider = new javax.swing.JSlider();
        zoomInIcon = new javax.swing.JLabel();
        zoomOutIcon = new javax.swing.JLabel();
        timeStampScrollPane = new javax.swing.JScrollPane();
        timeStampPanel = new scriptbuilder.gui.panels.TimeStampPanel();
        btnAddTime = new javax.swing.JButton();
        scriptBuilderMenuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        fileNew = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        fileOpen = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        fileSave = new javax.swing.JMenuItem();
        fileSaveAs = new javax.swing.JMenuItem();
        generateMenu = new javax.swing.JMenu();
        generateNotebooks = new javax.swing.JMenuItem();
        generateWebNotebook = new javax.swing.JMenuItem();
        generateScorecards = new javax.swing.JMenuItem();
        generateOrganizationChart = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        generateProjectRequirements = new javax.swing.JMenuItem();
        incidentMenu = new javax.swing.JMenu();
        newIncident = new javax.swing.JMenuItem();
        deleteIncident = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        saveIncident = new javax.swing.JMenuItem();
        loadIncident = new javax.swing.JMenuItem();
        generateNoiseMenu = new javax.swing.JMenu();
        generateNoiseOption = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        helpTutorial = new javax.swing.JMenuItem();
        helpAbout = new javax.swing.JMenuItem();

        // Builds a popup menu with a single delete entry; no action listener is attached to it
        // here.
        popupDeleteIncident.setText("Delete Incident...");
        incidentPopupMenu.add(popupDeleteIncident);

        // The CAD entry has both mouse and action listeners; only the action listener leads to a
        // handler with a body.
        cadEvent.setText("CAD Event");
        cadEvent.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cadEventMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cadEventMouseReleased(evt);
            }
        });
        cadEvent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cadEventActionPerformed(evt);
            }
        });
        eventPopupMenu.add(cadEvent);

        // Like the other event entries added after it, this item has a label but no listener.
        jMenuItem2.setText("Paramics Event");
        eventPopupMenu.add(jMenuItem2);

        radioEvent.setText("Radio Event");
        radioEvent.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                radioEventMousePressed(evt);
            }
        });
        eventPopupMenu.add(radioEvent);

        jMenuItem4.setText("Telephone Event");
        eventPopupMenu.add(jMenuItem4);

        jMenuItem5.setText("Video Event");
        eventPopupMenu.add(jMenuItem5);

        jMenuItem6.setText("Evaluation Event");
        eventPopupMenu.add(jMenuItem6);

        // A hidden window with a minimum size of 400x300; its layout holds only a label.
        cadEventFrame.setMinimumSize(new java.awt.Dimension(400, 300));

        labelCADEntry.setText("CAD Entry");

        GroupLayout cadEventFrameLayout = new GroupLayout(cadEventFrame.getContentPane());
        cadEventFrame.getContentPane().setLayout(cadEventFrameLayout);
        cadEventFrameLayout.setHorizontalGroup(
            cadEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cadEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelCADEntry, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        cadEventFrameLayout.setVerticalGroup(
            cadEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cadEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelCADEntry)
                .addContainerGap(1357, Short.MAX_VALUE))
        );

        // Separate window for entering a radio event, holding a type selector, a message area and
        // OK and Cancel buttons.
        radioEventFrame.setTitle("Add Radio Event");
        radioEventFrame.setMinimumSize(new java.awt.Dimension(400, 300));

        labelRadioType.setText("Radio Type:");

        labelRadioMessage.setText("Radio Message:");

        // The two radio types are fixed strings. Index 0 is the default that
        // cancelButtonActionPerformed restores.
        radioTypeComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "TMT", "Maintanence" }));

        // The vertical bar is always shown, so the message area's width does not jump when the
        // text first grows past the visible rows.
        radioMessageScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // With line wrap and word wrap on, long messages break between words instead of scrolling
        // sideways. The 20 columns and 5 rows only set the area's preferred size.
        radioMessage.setColumns(20);
        radioMessage.setLineWrap(true);
        radioMessage.setRows(5);
        radioMessage.setWrapStyleWord(true);
        radioMessageScrollPane.setViewportView(radioMessage);

        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout radioEventFrameLayout = new GroupLayout(radioEventFrame.getContentPane());
        radioEventFrame.getContentPane().setLayout(radioEventFrameLayout);
        // Message area on top, the type selector row, then Cancel on the left and OK on the right,
        // with a gap between them that can stretch.
        radioEventFrameLayout.setHorizontalGroup(
            radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, radioEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(radioMessageScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, radioEventFrameLayout.createSequentialGroup()
                        .addComponent(labelRadioType)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(radioTypeComboBox, 0, 312, Short.MAX_VALUE))
                    .addComponent(labelRadioMessage, GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.LEADING, radioEventFrameLayout.createSequentialGroup()
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 246, Short.MAX_VALUE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        radioEventFrameLayout.setVerticalGroup(
            radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(radioEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelRadioType)
                    .addComponent(radioTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelRadioMessage)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radioMessageScrollPane, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        // Popup for an event list: the edit entry reaches an empty handler, and the delete entry
        // has no listener.
        editEventList.setText("Edit...");
        editEventList.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editEventListActionPerformed(evt);
            }
        });
        eventListPopupMenu.add(editEventList);

        deleteEventList.setText("Delete...");
        eventListPopupMenu.add(deleteEventList);

        // The incident dialog is a plain JFrame, not a modal dialog, so the main window stays
        // usable while it is open. Handlers show and hide the same instance, and
        // newIncidentActionPerformed and incidentDetailsScreen reset its fields before each
        // showing.
        incidentFrame.setTitle("Incident");
        incidentFrame.setMinimumSize(new java.awt.Dimension(400, 400));

        labelIncidentNumber.setText("Incident Number: ");

        labelIncidentName.setText("Incident Name:");

        labelIncidentColor.setText("Incident Color: ");

        labelIncidentDescription.setText("Incident Description:");

        // Horizontal scrolling is off and vertical scrolling is always on, so the description
        // wraps within a fixed width.
        incidentPropertiesScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        incidentPropertiesScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // Line and word wrap make long descriptions wrap at word boundaries inside the fixed-width
        // scroll pane.
        addIncidentDescription.setColumns(20);
        addIncidentDescription.setLineWrap(true);
        addIncidentDescription.setRows(5);
        addIncidentDescription.setWrapStyleWord(true);
        incidentPropertiesScrollPane.setViewportView(addIncidentDescription);

        // OK commits either a new incident or an edit, depending on editingIncident.
        incidentOkButton.setText("OK");
        incidentOkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                incidentOkButtonActionPerformed(evt);
            }
        });

        // Cancel only hides the frame. The field values stay in place but are overwritten before
        // the next showing.
        incidentCancelButton.setText("Cancel");
        incidentCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                incidentCancelButtonActionPerformed(evt);
            }
        });

        // Incident numbers start at 101, step by 1 and have no upper bound (null maximum).
        // newIncidentActionPerformed also starts its search at 101, so a number it suggests always
        // fits this model.
        addIncidentNumber.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(101), Integer.valueOf(101), null, Integer.valueOf(1)));

        labelIncidentLength.setText("Incident Length in Minutes: ");

        labelIncidentStart.setText("Incident Start Time in Minutes:");

        // The start time is entered in whole minutes, with a minimum of 0 and no upper bound. The
        // OK handler multiplies it by 60 before calling setOffset, and incidentDetailsScreen
        // divides the offset by 60 to fill it.
        addIncidentStart.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));

        // Opens the color chooser; the choice is kept in selectedColor and shown in
        // incidentColorField.
        btnChooseColor.setText("Choose...");
        btnChooseColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnChooseColorActionPerformed(evt);
            }
        });

        // The color field is read-only. Its background is the selected color and its text is that
        // color's hex value, and both change only through the handlers. The black start matches
        // the initial value of selectedColor.
        incidentColorField.setEditable(false);
        incidentColorField.setBackground(new java.awt.Color(0, 0, 0));

        // Incident length is shown in a label rather than a spinner, so the dialog displays it but
        // never writes it back.
        txtIncidentLength.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtIncidentLength.setText("0");
        txtIncidentLength.setToolTipText("");

        // Labels in a left column and inputs in a right column, with an 18 pixel gap, followed by
        // the description, start time, length and then the Cancel and OK row.
        GroupLayout incidentFrameLayout = new GroupLayout(incidentFrame.getContentPane());
        incidentFrame.getContentPane().setLayout(incidentFrameLayout);
        incidentFrameLayout.setHorizontalGroup(
            incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, incidentFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(incidentPropertiesScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                    .addComponent(labelIncidentDescription, GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.LEADING, incidentFrameLayout.createSequentialGroup()
                        .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(labelIncidentNumber)
                            .addComponent(labelIncidentName)
                            .addComponent(labelIncidentColor))
                        .addGap(18, 18, 18)
                        .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(addIncidentName, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .addComponent(addIncidentNumber, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.TRAILING, incidentFrameLayout.createSequentialGroup()
                                .addComponent(incidentColorField, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnChooseColor, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(GroupLayout.Alignment.LEADING, incidentFrameLayout.createSequentialGroup()
                        .addComponent(incidentCancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 188, Short.MAX_VALUE)
                        .addComponent(incidentOkButton, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.LEADING, incidentFrameLayout.createSequentialGroup()
                        .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(labelIncidentStart)
                            .addComponent(labelIncidentLength))
                        .addGap(18, 18, 18)
                        .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(incidentFrameLayout.createSequentialGroup()
                                .addGap(6, 6, 6)
                                .addComponent(txtIncidentLength, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(22, 22, 22))
                            .addComponent(addIncidentStart, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))))
                .addContainerGap())
        );
        incidentFrameLayout.setVerticalGroup(
            incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(incidentFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelIncidentNumber)
                    .addComponent(addIncidentNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelIncidentName)
                    .addComponent(addIncidentName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelIncidentColor)
                    .addComponent(btnChooseColor)
                    .addComponent(incidentColorField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelIncidentDescription)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(incidentPropertiesScrollPane, GroupLayout.DEFAULT_SIZE, 118, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(addIncidentStart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelIncidentStart))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelIncidentLength)
                    .addComponent(txtIncidentLength))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(incidentCancelButton)
                    .addComponent(incidentOkButton))
                .addContainerGap())
        );

        // The noise window has a fixed size: a minimum of 395x315 and no resizing.
        addNoiseFrame.setTitle("Generate Noise");
        addNoiseFrame.setMinimumSize(new java.awt.Dimension(395, 315));
        addNoiseFrame.setResizable(false);

        // Every label in the noise window uses the same 12 point font as the description text.
        labelRadioChatter.setFont(new java.awt.Font("Tahoma", 0, 12));
        labelRadioChatter.setText("Radio Chatter: ");

        labelLaneClosures.setFont(new java.awt.Font("Tahoma", 0, 12));
        labelLaneClosures.setText("Lane Closures:");

        labelTMCALLogs.setFont(new java.awt.Font("Tahoma", 0, 12));
        labelTMCALLogs.setText("TMCAL Logs:");

        // The description area is made to look like a label. It cannot be edited or focused, has
        // no border, and is not opaque, so the window's background shows through. Its
        // disabled-text color is black.
        txtNoiseDescription.setEditable(false);
        txtNoiseDescription.setColumns(20);
        txtNoiseDescription.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtNoiseDescription.setLineWrap(true);
        txtNoiseDescription.setRows(5);
        txtNoiseDescription.setText("Noise events will be randomly generated for the simulation with frequencies based on the control selections made below");
        txtNoiseDescription.setWrapStyleWord(true);
        txtNoiseDescription.setAutoscrolls(false);
        txtNoiseDescription.setBorder(null);
        txtNoiseDescription.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNoiseDescription.setFocusable(false);
        txtNoiseDescription.setOpaque(false);

        labelBackgroundNoise.setFont(new java.awt.Font("Tahoma", 0, 12));
        labelBackgroundNoise.setText("Background Noise: ");

        labelMinorEvents.setFont(new java.awt.Font("Tahoma", 0, 12));
        labelMinorEvents.setText("Minor Events:");

        // Cancel only hides the noise window, and the slider positions stay as they were for the
        // next showing.
        btnCancelNoise.setText("Cancel");
        btnCancelNoise.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelNoiseActionPerformed(evt);
            }
        });

        btnGenerateNoise.setText("Generate");
        btnGenerateNoise.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGenerateNoiseActionPerformed(evt);
            }
        });

        labelLeastFreq.setText("Least Frequent");

        labelMostFreq.setText("Most Frequent");

        // Five sliders in one column, with their names to the left and the least and most frequent
        // labels above. Cancel and Generate sit at the bottom.
        GroupLayout addNoiseFrameLayout = new GroupLayout(addNoiseFrame.getContentPane());
        addNoiseFrame.getContentPane().setLayout(addNoiseFrameLayout);
        addNoiseFrameLayout.setHorizontalGroup(
            addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                .addContainerGap(21, Short.MAX_VALUE)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(txtNoiseDescription, GroupLayout.Alignment.LEADING)
                    .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, addNoiseFrameLayout.createSequentialGroup()
                            .addComponent(btnCancelNoise)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btnGenerateNoise))
                        .addGroup(GroupLayout.Alignment.LEADING, addNoiseFrameLayout.createSequentialGroup()
                            .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(labelBackgroundNoise)
                                    .addComponent(labelLaneClosures, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(labelTMCALLogs, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(labelRadioChatter, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE))
                                .addComponent(labelMinorEvents, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                            .addGap(4, 4, 4)
                            .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(radioChatterSlider, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(laneClosuresSlider, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(TMCALSlider, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(minorEventsSlider, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(backgroundNoiseSlider, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addGroup(GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                                    .addComponent(labelLeastFreq)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(labelMostFreq))))))
                .addGap(20, 20, 20))
        );
        addNoiseFrameLayout.setVerticalGroup(
            addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txtNoiseDescription, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(labelMostFreq)
                    .addComponent(labelLeastFreq))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(labelRadioChatter, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(radioChatterSlider, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(labelLaneClosures, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(laneClosuresSlider, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(labelTMCALLogs)
                    .addComponent(TMCALSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(backgroundNoiseSlider, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelBackgroundNoise, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(minorEventsSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelMinorEvents))
                .addGap(18, 18, 18)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnCancelNoise)
                    .addComponent(btnGenerateNoise))
                .addContainerGap())
        );

        // Closing the main window ends the whole application, including any editor or palette
        // windows that are still open. The secondary frames built here keep JFrame's default of
        // only hiding.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Script Builder");
        // The location set here survives the pack() at the end of this method, but the size is
        // replaced by the packed size. The 800x700 minimum still applies afterwards.
        setBounds(new java.awt.Rectangle(0, 23, 800, 700));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setMinimumSize(new java.awt.Dimension(800, 700));

        // Both scroll bars are always shown. The horizontal one is the one MyAdjustmentListener
        // copies into the time-stamp strip.
        timelinesScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        timelinesScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        // As a focus cycle root, keyboard traversal that enters the timelines pane keeps cycling
        // through its own components.
        timelinesScrollPane.setFocusCycleRoot(true);
        timelinesScrollPane.setFocusTraversalPolicyProvider(true);
        // This very wide preferred size is kept from forcing the window wider in two ways: the
        // main layout gives this pane a preferred width of 0, and update() pins the frame's
        // preferred size before packing.
        timelinesScrollPane.setPreferredSize(new java.awt.Dimension(72000, 1341));
        // Mouse-wheel events do not scroll this pane, so only the scroll bars and the keyboard
        // move the timelines.
        timelinesScrollPane.setWheelScrollingEnabled(false);

        // The tick panel is held at 7200 pixels wide by its minimum, preferred and maximum sizes.
        // As the viewport view, it sets how far the timelines can scroll sideways.
        timelineTickPanel.setMaximumSize(new java.awt.Dimension(7200, 32767));
        timelineTickPanel.setMinimumSize(new java.awt.Dimension(7200, 0));
        timelineTickPanel.setPreferredSize(new java.awt.Dimension(7200, 1317));

        // Only the first row gets explicit sizes here: 691x100 preferred and a maximum height of
        // 100.
        incidentTimelinePanel1.setMaximumSize(new java.awt.Dimension(32767, 100));
        // The row panels are not opaque, so the tick marks painted by the tick panel behind them
        // stay visible between the drawn incidents.
        incidentTimelinePanel1.setOpaque(false);
        incidentTimelinePanel1.setPreferredSize(new java.awt.Dimension(691, 100));

        // Each row panel gets its own GroupLayout holding only a gap, so it lays out no child
        // components. The gap sizes are the only size hint this layout gives.
        GroupLayout incidentTimelinePanel1Layout = new GroupLayout(incidentTimelinePanel1);
        incidentTimelinePanel1.setLayout(incidentTimelinePanel1Layout);
        incidentTimelinePanel1Layout.setHorizontalGroup(
            incidentTimelinePanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 691, Short.MAX_VALUE)
        );
        incidentTimelinePanel1Layout.setVerticalGroup(
            incidentTimelinePanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        incidentTimelinePanel2.setOpaque(false);

        GroupLayout incidentTimelinePanel2Layout = new GroupLayout(incidentTimelinePanel2);
        incidentTimelinePanel2.setLayout(incidentTimelinePanel2Layout);
        incidentTimelinePanel2Layout.setHorizontalGroup(
            incidentTimelinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel2Layout.setVerticalGroup(
            incidentTimelinePanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel8.setOpaque(false);

        GroupLayout incidentTimelinePanel8Layout = new GroupLayout(incidentTimelinePanel8);
        incidentTimelinePanel8.setLayout(incidentTimelinePanel8Layout);
        incidentTimelinePanel8Layout.setHorizontalGroup(
            incidentTimelinePanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel8Layout.setVerticalGroup(
            incidentTimelinePanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel3.setOpaque(false);

        GroupLayout incidentTimelinePanel3Layout = new GroupLayout(incidentTimelinePanel3);
        incidentTimelinePanel3.setLayout(incidentTimelinePanel3Layout);
        incidentTimelinePanel3Layout.setHorizontalGroup(
            incidentTimelinePanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel3Layout.setVerticalGroup(
            incidentTimelinePanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel6.setOpaque(false);

        GroupLayout incidentTimelinePanel6Layout = new GroupLayout(incidentTimelinePanel6);
        incidentTimelinePanel6.setLayout(incidentTimelinePanel6Layout);
        incidentTimelinePanel6Layout.setHorizontalGroup(
            incidentTimelinePanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel6Layout.setVerticalGroup(
            incidentTimelinePanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel5.setOpaque(false);

        GroupLayout incidentTimelinePanel5Layout = new GroupLayout(incidentTimelinePanel5);
        incidentTimelinePanel5.setLayout(incidentTimelinePanel5Layout);
        incidentTimelinePanel5Layout.setHorizontalGroup(
            incidentTimelinePanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel5Layout.setVerticalGroup(
            incidentTimelinePanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel4.setOpaque(false);

        GroupLayout incidentTimelinePanel4Layout = new GroupLayout(incidentTimelinePanel4);
        incidentTimelinePanel4.setLayout(incidentTimelinePanel4Layout);
        incidentTimelinePanel4Layout.setHorizontalGroup(
            incidentTimelinePanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel4Layout.setVerticalGroup(
            incidentTimelinePanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel7.setOpaque(false);

        GroupLayout incidentTimelinePanel7Layout = new GroupLayout(incidentTimelinePanel7);
        incidentTimelinePanel7.setLayout(incidentTimelinePanel7Layout);
        incidentTimelinePanel7Layout.setHorizontalGroup(
            incidentTimelinePanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel7Layout.setVerticalGroup(
            incidentTimelinePanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel10.setOpaque(false);

        GroupLayout incidentTimelinePanel10Layout = new GroupLayout(incidentTimelinePanel10);
        incidentTimelinePanel10.setLayout(incidentTimelinePanel10Layout);
        incidentTimelinePanel10Layout.setHorizontalGroup(
            incidentTimelinePanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel10Layout.setVerticalGroup(
            incidentTimelinePanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentTimelinePanel9.setOpaque(false);

        GroupLayout incidentTimelinePanel9Layout = new GroupLayout(incidentTimelinePanel9);
        incidentTimelinePanel9.setLayout(incidentTimelinePanel9Layout);
        incidentTimelinePanel9Layout.setHorizontalGroup(
            incidentTimelinePanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentTimelinePanel9Layout.setVerticalGroup(
            incidentTimelinePanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel1.setOpaque(false);

        GroupLayout incidentNumberPanel1Layout = new GroupLayout(incidentNumberPanel1);
        incidentNumberPanel1.setLayout(incidentNumberPanel1Layout);
        incidentNumberPanel1Layout.setHorizontalGroup(
            incidentNumberPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel1Layout.setVerticalGroup(
            incidentNumberPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel2.setOpaque(false);

        GroupLayout incidentNumberPanel2Layout = new GroupLayout(incidentNumberPanel2);
        incidentNumberPanel2.setLayout(incidentNumberPanel2Layout);
        incidentNumberPanel2Layout.setHorizontalGroup(
            incidentNumberPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel2Layout.setVerticalGroup(
            incidentNumberPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel3.setOpaque(false);

        GroupLayout incidentNumberPanel3Layout = new GroupLayout(incidentNumberPanel3);
        incidentNumberPanel3.setLayout(incidentNumberPanel3Layout);
        incidentNumberPanel3Layout.setHorizontalGroup(
            incidentNumberPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel3Layout.setVerticalGroup(
            incidentNumberPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel4.setOpaque(false);

        GroupLayout incidentNumberPanel4Layout = new GroupLayout(incidentNumberPanel4);
        incidentNumberPanel4.setLayout(incidentNumberPanel4Layout);
        incidentNumberPanel4Layout.setHorizontalGroup(
            incidentNumberPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel4Layout.setVerticalGroup(
            incidentNumberPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel5.setOpaque(false);

        GroupLayout incidentNumberPanel5Layout = new GroupLayout(incidentNumberPanel5);
        incidentNumberPanel5.setLayout(incidentNumberPanel5Layout);
        incidentNumberPanel5Layout.setHorizontalGroup(
            incidentNumberPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel5Layout.setVerticalGroup(
            incidentNumberPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel6.setOpaque(false);

        GroupLayout incidentNumberPanel6Layout = new GroupLayout(incidentNumberPanel6);
        incidentNumberPanel6.setLayout(incidentNumberPanel6Layout);
        incidentNumberPanel6Layout.setHorizontalGroup(
            incidentNumberPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel6Layout.setVerticalGroup(
            incidentNumberPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel7.setOpaque(false);

        GroupLayout incidentNumberPanel7Layout = new GroupLayout(incidentNumberPanel7);
        incidentNumberPanel7.setLayout(incidentNumberPanel7Layout);
        incidentNumberPanel7Layout.setHorizontalGroup(
            incidentNumberPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel7Layout.setVerticalGroup(
            incidentNumberPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel8.setOpaque(false);

        GroupLayout incidentNumberPanel8Layout = new GroupLayout(incidentNumberPanel8);
        incidentNumberPanel8.setLayout(incidentNumberPanel8Layout);
        incidentNumberPanel8Layout.setHorizontalGroup(
            incidentNumberPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel8Layout.setVerticalGroup(
            incidentNumberPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel9.setOpaque(false);

        GroupLayout incidentNumberPanel9Layout = new GroupLayout(incidentNumberPanel9);
        incidentNumberPanel9.setLayout(incidentNumberPanel9Layout);
        incidentNumberPanel9Layout.setHorizontalGroup(
            incidentNumberPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel9Layout.setVerticalGroup(
            incidentNumberPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        incidentNumberPanel10.setOpaque(false);

        GroupLayout incidentNumberPanel10Layout = new GroupLayout(incidentNumberPanel10);
        incidentNumberPanel10.setLayout(incidentNumberPanel10Layout);
        incidentNumberPanel10Layout.setHorizontalGroup(
            incidentNumberPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel10Layout.setVerticalGroup(
            incidentNumberPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // The incident rows are children of the tick panel: a column of number panels, a 10 pixel
        // gap, a column of timeline panels, then a 190 pixel gap on the right.
        GroupLayout timelineTickPanelLayout = new GroupLayout(timelineTickPanel);
        timelineTickPanel.setLayout(timelineTickPanelLayout);
        timelineTickPanelLayout.setHorizontalGroup(
            timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(timelineTickPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(incidentNumberPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(incidentNumberPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(incidentNumberPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(incidentNumberPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(incidentNumberPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(incidentNumberPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(incidentNumberPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(incidentNumberPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(incidentNumberPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(incidentNumberPanel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(incidentTimelinePanel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(incidentTimelinePanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(incidentTimelinePanel5, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(incidentTimelinePanel4, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(incidentTimelinePanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(190, 190, 190))
        );
        // Rows 1, 7 and 10 pair a number panel with its timeline panel in one parallel group. Rows
        // 2 to 6 and 8 to 9 are stacked as two separate sequences side by side, so those labels
        // line up with their timelines only while both panels in each pair have the same height.
        timelineTickPanelLayout.setVerticalGroup(
            timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(timelineTickPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(incidentNumberPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(timelineTickPanelLayout.createSequentialGroup()
                        .addComponent(incidentNumberPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentNumberPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentNumberPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentNumberPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentNumberPanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(timelineTickPanelLayout.createSequentialGroup()
                        .addComponent(incidentTimelinePanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentTimelinePanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentTimelinePanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentTimelinePanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentTimelinePanel6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(incidentTimelinePanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentNumberPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(timelineTickPanelLayout.createSequentialGroup()
                        .addComponent(incidentTimelinePanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentTimelinePanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(timelineTickPanelLayout.createSequentialGroup()
                        .addComponent(incidentNumberPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(incidentNumberPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(incidentNumberPanel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The rows scroll together with the ticks because the tick panel, which holds them, is the
        // scrolled view.
        timelinesScrollPane.setViewportView(timelineTickPanel);

        // These starting values are set before the change listener is attached, so they do not
        // trigger a zoom refresh. The first update() pass replaces the minimum and maximum.
        zoomSlider.setMaximum(22);
        zoomSlider.setMinimum(4);
        zoomSlider.setValue(4);
        zoomSlider.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The slider can never take keyboard focus, so it changes only by mouse or through the
        // zoom icons and the handlers that call setValue.
        zoomSlider.setFocusable(false);
        // Each value change, whether from dragging, an icon click, a setValue call in a handler,
        // or a bounds change in update(), runs zoomSliderStateChanged.
        zoomSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                zoomSliderStateChanged(evt);
            }
        });

        // The zoom icons are loaded from the classpath. A click moves the slider one step, limited
        // to the slider's range.
        zoomInIcon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ZoomIn.png"))); // NOI18N
        zoomInIcon.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        zoomInIcon.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                zoomInIconMouseClicked(evt);
            }
        });

        zoomOutIcon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/ZoomOut.png"))); // NOI18N
        zoomOutIcon.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        zoomOutIcon.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                zoomOutIconMouseClicked(evt);
            }
        });

        // The time-stamp strip has no border and no visible scroll bars, and the main layout fixes
        // its height at 20 pixels. Only MyAdjustmentListener moves it, keeping it aligned with the
        // timelines.
        timeStampScrollPane.setBorder(null);
        timeStampScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        timeStampScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        GroupLayout timeStampPanelLayout = new GroupLayout(timeStampPanel);
        timeStampPanel.setLayout(timeStampPanelLayout);
        timeStampPanelLayout.setHorizontalGroup(
            timeStampPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        timeStampPanelLayout.setVerticalGroup(
            timeStampPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        timeStampScrollPane.setViewportView(timeStampPanel);

        // The button text is a fixed string and is not worked out from the interval that
        // btnAddTimeActionPerformed adds. The constructor hides the button, but update() still
        // sets its enabled state.
        btnAddTime.setText("+15:00");
        btnAddTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAddTimeActionPerformed(evt);
            }
        });

        fileMenu.setText("File");
        fileMenu.setMargin(new java.awt.Insets(0, 10, 0, 10));
        // A listener on the menu itself reaches an empty handler; the items below carry the real
        // actions.
        fileMenu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileMenuActionPerformed(evt);
            }
        });

        // New, Open and Save As use Ctrl+Shift, Save uses Ctrl alone, the Generate items use
        // Ctrl+Alt, and the tutorial uses F1 with no modifier.
        fileNew.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        fileNew.setText("New");
        fileNew.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileNewActionPerformed(evt);
            }
        });
        fileMenu.add(fileNew);
        fileMenu.add(jSeparator1);

        fileOpen.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        fileOpen.setText("Open...");
        fileOpen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileOpenActionPerformed(evt);
            }
        });
        fileMenu.add(fileOpen);
        fileMenu.add(jSeparator2);

        fileSave.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK));
        fileSave.setText("Save");
        fileSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileSaveActionPerformed(evt);
            }
        });
        fileMenu.add(fileSave);

        fileSaveAs.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        fileSaveAs.setText("Save as...");
        fileSaveAs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileSaveAsActionPerformed(evt);
            }
        });
        fileMenu.add(fileSaveAs);

        scriptBuilderMenuBar.add(fileMenu);

        // setLabel gives the menu its text in the same way setText does for the other menus.
        generateMenu.setLabel("Generate");
        generateMenu.setMargin(new java.awt.Insets(0, 10, 0, 10));

        generateNotebooks.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.ALT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        generateNotebooks.setText("Generate Notebooks...");
        generateNotebooks.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateNotebooksActionPerformed(evt);
            }
        });
        generateMenu.add(generateNotebooks);

        generateWebNotebook.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.ALT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        generateWebNotebook.setText("Generate Web Notebook...");
        generateWebNotebook.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateWebNotebookActionPerformed(evt);
            }
        });
        generateMenu.add(generateWebNotebook);

        generateScorecards.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.ALT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        generateScorecards.setText("Generate Scorecards...");
        generateScorecards.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateScorecardsActionPerformed(evt);
            }
        });
        generateMenu.add(generateScorecards);

        generateOrganizationChart.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, java.awt.event.InputEvent.ALT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        generateOrganizationChart.setText("Generate D14 TMC Org Chart...");
        generateOrganizationChart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateOrganizationChartActionPerformed(evt);
            }
        });
        generateMenu.add(generateOrganizationChart);
        generateMenu.add(jSeparator3);

        generateProjectRequirements.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.ALT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        generateProjectRequirements.setText("Generate Project Worklist...");
        generateProjectRequirements.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateProjectRequirementsActionPerformed(evt);
            }
        });
        generateMenu.add(generateProjectRequirements);

        scriptBuilderMenuBar.add(generateMenu);

        incidentMenu.setText("Incidents");
        incidentMenu.setMargin(new java.awt.Insets(0, 10, 0, 10));

        newIncident.setText("New Incident...");
        newIncident.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newIncidentActionPerformed(evt);
            }
        });
        incidentMenu.add(newIncident);

        deleteIncident.setText("Delete Incident");
        deleteIncident.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteIncidentActionPerformed(evt);
            }
        });
        incidentMenu.add(deleteIncident);
        incidentMenu.add(jSeparator4);

        saveIncident.setText("Save Incident...");
        saveIncident.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveIncidentActionPerformed(evt);
            }
        });
        incidentMenu.add(saveIncident);

        loadIncident.setText("Load Incident...");
        loadIncident.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadIncidentActionPerformed(evt);
            }
        });
        incidentMenu.add(loadIncident);

        scriptBuilderMenuBar.add(incidentMenu);

        // Unlike the other menus, this one gets no margin, so its title sits closer to its
        // neighbors.
        generateNoiseMenu.setText("Noise");

        generateNoiseOption.setText("Generate Noise...");
        generateNoiseOption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateNoiseOptionActionPerformed(evt);
            }
        });
        generateNoiseMenu.add(generateNoiseOption);

        scriptBuilderMenuBar.add(generateNoiseMenu);

        helpMenu.setText("Help");
        helpMenu.setMargin(new java.awt.Insets(0, 10, 0, 10));

        helpTutorial.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, 0));
        helpTutorial.setText("Tutorial...");
        helpTutorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpTutorialActionPerformed(evt);
            }
        });
        helpMenu.add(helpTutorial);

        helpAbout.setText("About...");
        helpAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpAboutActionPerformed(evt);
            }
        });
        helpMenu.add(helpAbout);

        scriptBuilderMenuBar.add(helpMenu);

        setJMenuBar(scriptBuilderMenuBar);

        // The top row holds the zoom-out icon, slider, zoom-in icon and add-time button, pushed to
        // the right by a gap that can stretch. Below it come the 20 pixel time-stamp strip and
        // then the timelines pane, which takes the remaining space.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The timelines pane is added with a minimum and preferred width of 0, so its 72000 pixel
        // preferred width does not decide the window width; it only fills whatever width is
        // available.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timelinesScrollPane, 0, 0, Short.MAX_VALUE)
                    .addComponent(timeStampScrollPane)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 604, Short.MAX_VALUE)
                        .addComponent(zoomOutIcon)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zoomSlider, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zoomInIcon)
                        .addGap(18, 18, 18)
                        .addComponent(btnAddTime)
                        .addGap(21, 21, 21)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(zoomOutIcon)
                    .addComponent(zoomSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoomInIcon)
                    .addComponent(btnAddTime))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timeStampScrollPane, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timelinesScrollPane, GroupLayout.DEFAULT_SIZE, 1289, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the frame to its layout's preferred size. The constructor calls update() after
        // this, and that pass packs again with the frame's own size pinned.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The slider value is written into a static field of ScriptBuilderGuiConstants, so every panel
     * that reads it sees the new zoom. Then the full update, the pack and the repaint re-lay the
     * rows out at the new width per tick.
     */
    private void zoomSliderStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_zoomSliderStateChanged
        ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK = this.zoomSlider.getValue();
        // Passing the script as the argument takes update()'s full refresh branch, which also
        // recomputes the slider's own bounds.
        this.update(script, script);
        this.pack();
        this.repaint();
    }//GEN-LAST:event_zoomSliderStateChanged

    private void cadEventMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cadEventMousePressed
    }//GEN-LAST:event_cadEventMousePressed

    private void radioEventMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_radioEventMousePressed
    }//GEN-LAST:event_radioEventMousePressed

    private void cadEventMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cadEventMouseReleased
    }//GEN-LAST:event_cadEventMouseReleased

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Clears the radio event fields and only hides the window, so the next showing starts blank
     * with the first radio type selected.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        radioMessage.setText("");
        radioTypeComboBox.setSelectedIndex(0);
        radioEventFrame.setVisible(false);
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void editEventListActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_editEventListActionPerformed
    }//GEN-LAST:event_editEventListActionPerformed

    /**
     * Commits the shared incident dialog. editingIncident decides whether a new incident goes into
     * a free slot or the incident at oldIncidentIndex is changed in place.
     */
    private void incidentOkButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_incidentOkButtonActionPerformed

        // The flag is set to false by newIncidentActionPerformed and to true by
        // incidentDetailsScreen, so whichever opened the dialog last decides this branch.
        if(!editingIncident) {
            
            boolean found = false;

            // find the first free (null) incident slot in the script
            int index = 0;
            // Walks the slots in order and stops at the first null one, so index ends on that
            // empty slot. The duplicate-number test covers only the incidents before that slot.
            // Deletion keeps incidents packed at the front with nulls after them, so in that
            // layout this reaches every incident.
            for(ScriptIncident incident : script.incidents) {
                if(incident == null) {
                    found = true;
                    break;
                } else {
                    // The Integer from the spinner is unboxed, so this compares the numbers by
                    // value.
                    if(incident.number == (Integer) addIncidentNumber.getValue()) {
                        // the new incident number is already in use
                        JOptionPane.showMessageDialog(this,
                                "Incident number already in use.",
                                "Unable to Create Incident",
                                JOptionPane.ERROR_MESSAGE);
                        // Brings the dialog back with the typed values intact, so the user can
                        // change the number and press OK again.
                        this.incidentFrame.setVisible(true);
                        return;
                    }
                }
                index++;
            }

            // No null slot means every one of the list's slots holds an incident; with the
            // ten-slot list that update() expects, that is ten incidents.
            if(!found) {
                JOptionPane.showMessageDialog(this,
                        "Script already has the max number of incidents.",
                        "Unable to Create Incident",
                        JOptionPane.ERROR_MESSAGE);
                this.incidentFrame.setVisible(true);
                return;
            } else {
                // Removing the null first and then adding at the same index keeps the list's size,
                // which update() checks, and keeps the new incident in the row the user saw as
                // free.
                script.incidents.remove(index);
            }

            // The color is stored in a static array shared by every SimulationScript, at the same
            // index as the slot, and the new incident is then built with that array entry.
            SimulationScript.incidentColors[index] = selectedColor;

            // The incident is built from the dialog's values: color, number, name, description,
            // and the owning script.
            script.incidents.add(
                    index, new ScriptIncident(
                    SimulationScript.incidentColors[index],
                    (Integer) this.addIncidentNumber.getValue(),
                    this.addIncidentName.getText(),
                    this.addIncidentDescription.getText(),
                    this.script));
            // The start field holds minutes and the offset is stored ×60; entering 5 stores 300.
            script.incidents.get(index).setOffset(((Integer) addIncidentStart.getValue()) * 60);


            // The incident count is kept separately from the list, whose size stays fixed with
            // null slots. It must change alongside every add and remove, since the enabled checks
            // in update() and the zoom icons read it.
            this.script.numberOfIncidents++;

            // A new incident opens straight into its editor. The editor is registered as an
            // observer of the script, so it receives the same notifications as this frame.
            IncidentEditorFrame editor = new IncidentEditorFrame(
                    script.incidents.get(index), this);
            script.addObserver(editor);

            editor.setVisible(true);
        }else{
            
            // In edit mode, color, name, description and offset are written before the number is
            // checked, so they are kept even when the number check below shows an error.
            script.incidents.get(oldIncidentIndex).color = selectedColor;
            
            script.incidents.get(oldIncidentIndex).name = this.addIncidentName.getText();
            
            script.incidents.get(oldIncidentIndex).description = this.addIncidentDescription.getText();
            
            // The offset is rebuilt from whole minutes. An incident with an offset of 150 was
            // shown as 2 minutes and is stored back as 120.
            script.incidents.get(oldIncidentIndex).setOffset((Integer) this.addIncidentStart.getValue() * 60);
            
            // Only a changed number is checked. Keeping the same number is allowed even though
            // scriptContainsLogNum would find it on this incident.
            if((Integer) this.addIncidentNumber.getValue() != script.incidents.get(oldIncidentIndex).number
                    &&(this.scriptContainsLogNum(script,(Integer) this.addIncidentNumber.getValue()))){
                
                JOptionPane.showMessageDialog(this,
                        "Incident number already in use.",
                        "Unable To Alter Incident Detail",
                        JOptionPane.ERROR_MESSAGE);
                
            }else{
                
                // The new number is applied only when no other incident already uses it.
                script.incidents.get(oldIncidentIndex).number = (Integer) this.addIncidentNumber.getValue();
            }
            
        }
        
        // The dialog closes in both branches, including after an edit whose number was refused;
        // the full refresh then redraws the rows.
        this.incidentFrame.setVisible(false);
        this.update(script, script);
        repaint();
    }//GEN-LAST:event_incidentOkButtonActionPerformed
    /**
     * Linear scan that skips empty slots and returns true at the first incident carrying num. An
     * all-empty list gives false.
     */
    private boolean scriptContainsLogNum(SimulationScript script, int num){
        
        for(ScriptIncident incident : script.incidents) {
            if(incident != null){
                if(incident.number == num){

                    return true;
                }
            }
        }
        return false;
    }
    private void incidentCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_incidentCancelButtonActionPerformed
        this.incidentFrame.setVisible(false);
    }//GEN-LAST:event_incidentCancelButtonActionPerformed

    private void newIncidentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_newIncidentActionPerformed

        // Sets create mode for the OK handler and clears any name left from the last use of the
        // dialog.
        this.editingIncident = false;
        this.addIncidentName.setText("");

        // Starts at 100 and increments before each test, so the first candidate is 101, the
        // spinner's minimum. The result is the smallest free number from 101 up; with 101, 102 and
        // 104 in use it returns 103. The loop ends because the list holds at most a fixed number
        // of incidents.
        int newLogNum = 100;
        boolean found = false;

        while(!found) {

            newLogNum++;

            if(!scriptContainsLogNum(script,newLogNum)){

                found = true;
                // Repeats the same test scriptContainsLogNum has just made, so found stays true
                // whenever that call returned false.
                for(ScriptIncident incident : script.incidents) {

                    if(incident != null && incident.number == newLogNum) {

                        // found an incident associated with that number.
                        found = false;
                    }
                }
            }
        }

        // Resets every field for a new incident: the suggested number, a start of 0, a length of
        // 0, and black as both the field color and selectedColor.
        this.addIncidentNumber.setValue(newLogNum);
        this.addIncidentStart.setValue(0);
        this.txtIncidentLength.setText("0");
        this.incidentColorField.setBackground(Color.BLACK);

        // Each channel is formatted as two lowercase hex digits with zero padding; red 255, green
        // 8, blue 0 gives "ff0800".
        String colStr = "" + String.format("%02x", Color.BLACK.getRed()) +
                String.format("%02x", Color.BLACK.getGreen()) +
                String.format("%02x", Color.BLACK.getBlue());

        this.incidentColorField.setText(colStr);
        // The OK handler reads selectedColor rather than the field, so it must be reset here or a
        // color from the previous use of the dialog would carry over.
        selectedColor = Color.BLACK;
        this.addIncidentDescription.setText("");
        this.incidentFrame.setVisible(true);
    }//GEN-LAST:event_newIncidentActionPerformed

    private void fileMenuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileMenuActionPerformed
    }//GEN-LAST:event_fileMenuActionPerformed

    /**
     * On approval, a new script object is created, observed by this frame, loaded from the chosen
     * file and given that file as its saveFile. Cancelling leaves the current script in place.
     */
    private void fileOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileOpenActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Simulation Script XML (.xml)", new String[]{"xml"}));
        if(fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {

            //loading script class
            script = new SimulationScript();
            script.addObserver(this);
            script.loadScriptFromFile(fc.getSelectedFile());
            // saveFile is set after the load, and update() runs after this, so the title shows the
            // opened file's name.
            script.saveFile = fc.getSelectedFile();
        }

        // Runs on cancel too, which simply redraws the current script.
        this.update(script, this.script);

        // Resetting to the fit-to-width minimum fires the slider listener when the value changes,
        // giving a second refresh at the new zoom.
        zoomSlider.setValue(zoomSlider.getMinimum());
        this.repaint();

    }//GEN-LAST:event_fileOpenActionPerformed

    private void fileSaveAsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileSaveAsActionPerformed
        JFileChooser fc = new JFileChooser();
        boolean wasNull = false;

        // With no file yet, the proposed name is the first untitledN.xml, counting N from 1, that
        // does not exist in the working directory. If untitled1.xml and untitled2.xml exist, it
        // proposes untitled3.xml.
        if(script.saveFile == null) {
            wasNull = true;
            String fName = "untitled";
            int untitledCount = 1;
            while((new File("" + fName + untitledCount + ".xml").exists())) {
                untitledCount++;
            }

            script.saveFile = new File("" + fName + untitledCount + ".xml");
        }

        // Preselects the current or proposed file in the chooser.
        fc.setSelectedFile(script.saveFile);

        fc.setFileFilter(new ExtensionFileFilter(
                "Simulation Script XML (.xml)", new String[]{"xml"}));

        if(fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().toString();
            // The ".xml" test is case-sensitive: "plan" becomes "plan.xml", and "plan.XML" becomes
            // "plan.XML.xml".
            if(!filename.endsWith(".xml")) {
                filename += ".xml";
            }
            // save file
            script.saveScriptToFile(
                    new File(filename));

            // saveFile is set to the name actually written, with the extension added.
            script.saveFile = new File(filename);
        } else if(wasNull) {
            // A cancelled Save As puts back the null that the proposed name replaced, so the title
            // stays on the placeholder and Save keeps asking for a file.
            script.saveFile = null;
        }

        // An Integer argument matches none of update()'s branches, so the panels are not rebuilt;
        // only the enabled states, zoom bounds and title at the end of update() are refreshed.
        this.update(script, 0);
    }//GEN-LAST:event_fileSaveAsActionPerformed

    private void fileSaveActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fileSaveActionPerformed
        // Without a file, Save behaves exactly like Save As. With one, it writes in place with no
        // dialog and no title change.
        if(script.saveFile == null) {
            this.fileSaveAsActionPerformed(evt);
        } else {
            script.saveScriptToFile(script.saveFile);
        }
    }//GEN-LAST:event_fileSaveActionPerformed

    /**
     * Resets the zoom to its minimum and refreshes this frame.
     */
    public void returnFocus() {

        // setValue fires the change listener only when the value actually changes, so the handler
        // is also called directly to refresh even when the slider is already at its minimum. When
        // the value did change, the refresh runs twice.
        this.zoomSlider.setValue(this.zoomSlider.getMinimum());
        this.zoomSliderStateChanged(new ChangeEvent(this.script));
    }

    /**
     * Opens the shared incident dialog in edit mode for i. i must be in the script's list: indexOf
     * gives -1 otherwise, and the OK handler's get(-1) would then throw.
     */
    public void incidentDetailsScreen(ScriptIncident i) {

        this.editingIncident = true;
        
        this.oldIncidentIndex = script.incidents.indexOf(i);
        
        this.addIncidentName.setText(i.name);
        this.addIncidentNumber.setValue(i.number);
        // Integer division shows whole minutes and drops any leftover seconds of the offset.
        this.addIncidentStart.setValue(i.offset/60);
        // Length is shown in whole minutes as read-only text; the OK handler never reads it back.
        this.txtIncidentLength.setText("" + i.length/60);
        this.txtIncidentLength.setHorizontalTextPosition(JLabel.RIGHT);
        this.incidentColorField.setBackground(i.color);

        String colStr = "" + String.format("%02x", i.color.getRed()) +
                String.format("%02x", i.color.getGreen()) +
                String.format("%02x", i.color.getBlue());

        this.incidentColorField.setText(colStr);
        // Setting selectedColor to the incident's own color means OK without opening the chooser
        // keeps the color unchanged.
        selectedColor = i.color;
        this.addIncidentDescription.setText(i.description);
        this.incidentFrame.setVisible(true);
    }

    private void generateNoiseOptionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_generateNoiseOptionActionPerformed
        // Shows the existing noise window; the sliders keep their last positions.
        this.addNoiseFrame.setVisible(true);
    }//GEN-LAST:event_generateNoiseOptionActionPerformed

    private void btnCancelNoiseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelNoiseActionPerformed
        // Hides the noise window without resetting its sliders.
        this.addNoiseFrame.setVisible(false);
    }//GEN-LAST:event_btnCancelNoiseActionPerformed

    private void btnGenerateNoiseActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnGenerateNoiseActionPerformed

        // TODO: This functionality hasn't been finished yet.
        JOptionPane.showMessageDialog(this,
                "This feature has not yet been implemented.\n",
                "Feature not implemented",
                JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_btnGenerateNoiseActionPerformed

    private void saveIncidentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_saveIncidentActionPerformed
        // The choice list holds every slot, empty ones included, with slot 0 as the default.
        // Choosing an empty slot gives a null result and ends the method just like cancelling.
        Object[] incidentList = script.incidents.toArray();
        String input = "";
        ScriptIncident inc = null;
        Object result = JOptionPane.showInputDialog(
                this,
                "Select Incident:",
                "Save Incident",
                JOptionPane.PLAIN_MESSAGE,
                null,
                incidentList,
                script.incidents.get(0));

        if(result == null) {
            return;
        } else {
            input = result.toString();
        }

        // The choice is matched back to an incident by comparing toString() text. If two incidents
        // share the same text, the last one in slot order is the one saved.
        for(ScriptIncident incident : this.script.incidents) {
            if(incident == null) {
                continue;
            } else if(!incident.toString().equals(input)) {
                continue;
            } else {
                inc = incident;
            }
        }

        if(inc == null) {
            return;
        }

        // set up file I/O to allow this incident to be saved
        String fs = System.getProperty("file.separator");
        JFileChooser fc = new JFileChooser();
        fc.setSelectedFile(new File("" + System.getProperty("user.dir") + fs +
                "Incidents" + fs + "inc_" + inc.number + ".xml"));
        fc.setFileFilter(new ExtensionFileFilter(
                "Script Incident (.xml)", new String[]{"xml"}));

        if(fc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            String filename = fc.getSelectedFile().toString();
            // Adds ".xml" only when the chosen name lacks it, using the same case-sensitive test
            // as Save As.
            if(!filename.endsWith(".xml")) {
                filename += ".xml";
            }
            // save file
            inc.saveIncidentToFile(
                    new File(filename));
        }
    }//GEN-LAST:event_saveIncidentActionPerformed

    private void loadIncidentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_loadIncidentActionPerformed

        // The palette is given the current script and this frame, and setVisible returns at once
        // because it is a plain window. The zoom reset below therefore happens immediately, not
        // after an incident has been loaded.
        IncidentPaletteFrame palette =
                new IncidentPaletteFrame(script, this);

        palette.setVisible(true);
        zoomSlider.setValue(zoomSlider.getMinimum());
    }//GEN-LAST:event_loadIncidentActionPerformed

    private void generateProjectRequirementsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_generateProjectRequirementsActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("Requirements.pdf"));
        fc.showSaveDialog(this);


        // TODO: This functionality hasn't been finished yet.
        JOptionPane.showMessageDialog(this,
                "This feature has not yet been implemented.\n",
                "Feature not implemented",
                JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_generateProjectRequirementsActionPerformed

    private void generateNotebooksActionPerformed(ActionEvent evt) {//GEN-FIRST:event_generateNotebooksActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("Notebooks.pdf"));
        fc.showSaveDialog(this);


        // TODO: This functionality hasn't been finished yet.
        JOptionPane.showMessageDialog(this,
                "This feature has not yet been implemented.\n",
                "Feature not implemented",
                JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_generateNotebooksActionPerformed

    private void generateScorecardsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_generateScorecardsActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("Scorecards.pdf"));
        fc.showSaveDialog(this);


        // TODO: This functionality hasn't been finished yet.
        JOptionPane.showMessageDialog(this,
                "This feature has not yet been implemented.\n",
                "Feature not implemented",
                JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_generateScorecardsActionPerformed

    private void generateOrganizationChartActionPerformed(ActionEvent evt) {//GEN-FIRST:event_generateOrganizationChartActionPerformed
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("OrganizationChart.pdf"));
        fc.showSaveDialog(this);


        // TODO: This functionality hasn't been finished yet.
        JOptionPane.showMessageDialog(this,
                "This feature has not yet been implemented.\n",
                "Feature not implemented",
                JOptionPane.INFORMATION_MESSAGE);

    }//GEN-LAST:event_generateOrganizationChartActionPerformed

    /**
     * Steps the zoom up by one and stops at the maximum. This runs only when the script has
     * incidents, the same test update() uses to enable the slider.
     */
    private void zoomInIconMouseClicked(MouseEvent evt) {//GEN-FIRST:event_zoomInIconMouseClicked
        if(script != null && script.numberOfIncidents > 0) {
            zoomSlider.setValue(zoomSlider.getValue() >= zoomSlider.getMaximum() ? zoomSlider.getMaximum() : zoomSlider.getValue() + 1);
        }
    }//GEN-LAST:event_zoomInIconMouseClicked

    /**
     * Steps the zoom down by one and stops at the fit-to-width minimum, under the same
     * incident-count test.
     */
    private void zoomOutIconMouseClicked(MouseEvent evt) {//GEN-FIRST:event_zoomOutIconMouseClicked
        if(script != null && script.numberOfIncidents > 0) {
            zoomSlider.setValue(zoomSlider.getValue() <= zoomSlider.getMinimum() ? zoomSlider.getMinimum() : zoomSlider.getValue() - 1);
        }
    }//GEN-LAST:event_zoomOutIconMouseClicked
    /**
     * The incident dialog's pending color, shared by the dialog's handlers.
     * newIncidentActionPerformed sets it to black, incidentDetailsScreen to the incident's color
     * and the chooser to the picked color, and the OK handler reads it.
     */
    private Color selectedColor = Color.BLACK;
    private JSlider TMCALSlider;
    private JTextArea addIncidentDescription;
    private JTextField addIncidentName;
    private JSpinner addIncidentNumber;
    private JSpinner addIncidentStart;
    private JFrame addNoiseFrame;
    private JSlider backgroundNoiseSlider;
    private JButton btnAddTime;
    private JButton btnCancelNoise;
    private JButton btnChooseColor;
    private JButton btnGenerateNoise;
    private JMenuItem cadEvent;
    private JFrame cadEventFrame;
    private JButton cancelButton;
    private JMenuItem deleteEventList;
    private JMenuItem deleteIncident;
    private JMenuItem editEventList;
    private JPopupMenu eventListPopupMenu;
    private JPopupMenu eventPopupMenu;
    private JMenu fileMenu;
    private JMenuItem fileNew;
    private JMenuItem fileOpen;
    private JMenuItem fileSave;
    private JMenuItem fileSaveAs;
    private JMenu generateMenu;
    private JMenu generateNoiseMenu;
    private JMenuItem generateNoiseOption;
    private JMenuItem generateNotebooks;
    private JMenuItem generateOrganizationChart;
    private JMenuItem generateProjectRequirements;
    private JMenuItem generateScorecards;
    private JMenuItem generateWebNotebook;
    private JMenuItem helpAbout;
    private JMenu helpMenu;
    private JMenuItem helpTutorial;
    private JButton incidentCancelButton;
    private JColorChooser incidentColorChooser;
    private JTextField incidentColorField;
    private JFrame incidentFrame;
    private JMenu incidentMenu;
    private IncidentNumberPanel incidentNumberPanel1;
    private IncidentNumberPanel incidentNumberPanel10;
    private IncidentNumberPanel incidentNumberPanel2;
    private IncidentNumberPanel incidentNumberPanel3;
    private IncidentNumberPanel incidentNumberPanel4;
    private IncidentNumberPanel incidentNumberPanel5;
    private IncidentNumberPanel incidentNumberPanel6;
    private IncidentNumberPanel incidentNumberPanel7;
    private IncidentNumberPanel incidentNumberPanel8;
    private IncidentNumberPanel incidentNumberPanel9;
    private JButton incidentOkButton;
    private JPopupMenu incidentPopupMenu;
    private JScrollPane incidentPropertiesScrollPane;
    private IncidentTimelinePanel incidentTimelinePanel1;
    private IncidentTimelinePanel incidentTimelinePanel10;
    private IncidentTimelinePanel incidentTimelinePanel2;
    private IncidentTimelinePanel incidentTimelinePanel3;
    private IncidentTimelinePanel incidentTimelinePanel4;
    private IncidentTimelinePanel incidentTimelinePanel5;
    private IncidentTimelinePanel incidentTimelinePanel6;
    private IncidentTimelinePanel incidentTimelinePanel7;
    private IncidentTimelinePanel incidentTimelinePanel8;
    private IncidentTimelinePanel incidentTimelinePanel9;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JPopupMenu.Separator jSeparator1;
    private JPopupMenu.Separator jSeparator2;
    private JPopupMenu.Separator jSeparator3;
    private JPopupMenu.Separator jSeparator4;
    private JLabel labelBackgroundNoise;
    private JLabel labelCADEntry;
    private JLabel labelIncidentColor;
    private JLabel labelIncidentDescription;
    private JLabel labelIncidentLength;
    private JLabel labelIncidentName;
    private JLabel labelIncidentNumber;
    private JLabel labelIncidentStart;
    private JLabel labelLaneClosures;
    private JLabel labelLeastFreq;
    private JLabel labelMinorEvents;
    private JLabel labelMostFreq;
    private JLabel labelRadioChatter;
    private JLabel labelRadioMessage;
    private JLabel labelRadioType;
    private JLabel labelTMCALLogs;
    private JSlider laneClosuresSlider;
    private JMenuItem loadIncident;
    private JSlider minorEventsSlider;
    private JMenuItem newIncident;
    private JButton okButton;
    private JMenuItem popupDeleteIncident;
    private JSlider radioChatterSlider;
    private JMenuItem radioEvent;
    private JFrame radioEventFrame;
    private JTextArea radioMessage;
    private JScrollPane radioMessageScrollPane;
    private JComboBox radioTypeComboBox;
    private JMenuItem saveIncident;
    private JMenuBar scriptBuilderMenuBar;
    private TimeStampPanel timeStampPanel;
    private JScrollPane timeStampScrollPane;
    private TimelineTickPanel timelineTickPanel;
    private JScrollPane timelinesScrollPane;
    private JLabel txtIncidentLength;
    private JTextArea txtNoiseDescription;
    private JLabel zoomInIcon;
    private JLabel zoomOutIcon;
    private JSlider zoomSlider;
    // End of variables declaration//GEN-END:variables

    private void btnChooseColorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnChooseColorActionPerformed
        
        // The chooser starts from the field's current background. It returns null on cancel, which
        // leaves selectedColor and the field unchanged.
        Color newColor = JColorChooser.showDialog(this,"Incident Color",incidentColorField.getBackground());

        if(newColor != null){
            
            selectedColor = newColor;
            incidentColorField.setBackground(newColor);
            String colStr = "" + String.format("%02x", newColor.getRed()) +
                String.format("%02x", newColor.getGreen()) +
                String.format("%02x", newColor.getBlue());

        this.incidentColorField.setText(colStr);
            
        }
        // Shows the incident frame again after the chooser closes, bringing it back in front of
        // the main window.
        this.incidentFrame.setVisible(true);
        
    }//GEN-LAST:event_btnChooseColorActionPerformed

    private void helpAboutActionPerformed(ActionEvent evt) {//GEN-FIRST:event_helpAboutActionPerformed
        
        // getAppVersion can return null when the key is missing, in which case the text reads
        // "Revision: null".
        JOptionPane.showMessageDialog(this.rootPane, "Revision: " + getAppVersion(),"About",JOptionPane.INFORMATION_MESSAGE);
        
    }//GEN-LAST:event_helpAboutActionPerformed

    private void fileNewActionPerformed(ActionEvent evt) {//GEN-FIRST:event_fileNewActionPerformed
        
        // Replaces the current script with a new one without saving the old one; the frame
        // observes the new object before it is updated.
        script = new SimulationScript();
        script.addObserver(this);
        script.update();
        // The direct call with the new script as the argument switches the frame to it and
        // rebuilds the rows, title and zoom bounds.
        this.update(null,script);
        this.repaint();
        
    }//GEN-LAST:event_fileNewActionPerformed

    private void deleteIncidentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_deleteIncidentActionPerformed
        // Offers every slot, empty ones included, with slot 0 as the default. The choice is
        // matched back by toString() text, and the last match in slot order wins.
        Object[] incidentList = script.incidents.toArray();
        String input = "";
        ScriptIncident inc = null;
        Object result = JOptionPane.showInputDialog(
                this,
                "Select Incident:",
                "Delete Incident",
                JOptionPane.PLAIN_MESSAGE,
                null,
                incidentList,
                script.incidents.get(0));

        if(result != null) {
            input = result.toString();

            for(ScriptIncident incident : this.script.incidents) {
                if(incident == null) {
                    continue;
                } else if(!incident.toString().equals(input)) {
                    continue;
                } else {
                    inc = incident;
                }
            }

            if(inc != null) {
                
                // The confirm dialog also offers No and Cancel; only Yes deletes.
                int confirm = JOptionPane.showConfirmDialog(this, "Are you sure you want to delete " + inc.toString() + "?");
                
                if(confirm == JOptionPane.YES_OPTION){

                    // The incident is removed by reference and a null is appended, which keeps the
                    // list at ten entries and moves later incidents up one slot. Deleting B from
                    // [A, B, C, null, …] gives [A, C, null, …], so C is drawn one row higher.
                    script.incidents.remove(inc);
                    script.incidents.add(null);
                    // The incident counter drops along with the list change so that the zoom and
                    // add-time controls follow it.
                    script.numberOfIncidents--;
                }

            }
        }
        // Refreshes even after a cancel or a No, which just redraws the unchanged script.
        this.update(script,script);
        this.repaint();
    }//GEN-LAST:event_deleteIncidentActionPerformed

    private void btnAddTimeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAddTimeActionPerformed
        // The filler time is a static field on IncidentTimelinePanel, so each press lengthens the
        // filler for every timeline panel by one interval. update() then redraws with the new
        // length and zoom bounds.
        IncidentTimelinePanel.requestedScriptBuilderFillerTime += IncidentTimelinePanel.FILLER_INTERVAL_SECONDS;
        update(script, script);
    }//GEN-LAST:event_btnAddTimeActionPerformed

    private void cadEventActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cadEventActionPerformed
        
        
        // TODO: This functionality hasn't been finished yet.
        JOptionPane.showMessageDialog(this,
                "This feature has not yet been implemented.\n",
                "Feature not implemented",
                JOptionPane.INFORMATION_MESSAGE);
        
    }//GEN-LAST:event_cadEventActionPerformed

    private void generateWebNotebookActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_generateWebNotebookActionPerformed
        
        
        // TODO: This functionality hasn't been finished yet.
        JOptionPane.showMessageDialog(this,
                "This feature has not yet been implemented.\n",
                "Feature not implemented",
                JOptionPane.INFORMATION_MESSAGE);
        
    }//GEN-LAST:event_generateWebNotebookActionPerformed

    private void helpTutorialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_helpTutorialActionPerformed

        String quickStartURL = "http://git.example:8888/wiki/ScriptBuilder_QuickStart";
        // The tutorial opens in the system browser only where Desktop and its BROWSE action are
        // supported; otherwise nothing happens and no message is shown.
        if (Desktop.isDesktopSupported() ) {
          Desktop desktop = Desktop.getDesktop();
          if ( desktop.isSupported( Desktop.Action.BROWSE ) ) {
            try {
              URI uri = new URI(quickStartURL);
              desktop.browse( uri );
            } catch(Exception e) {
              JOptionPane.showMessageDialog(this, "Unable to open " + quickStartURL, "Tutorial", JOptionPane.ERROR_MESSAGE);
            }
          }
        }

    }//GEN-LAST:event_helpTutorialActionPerformed

    /**
     * Reads the revision from a properties file on the classpath. The result is "unknown" when the
     * file cannot be read, or null when the file loads but lacks the key.
     */
    private String getAppVersion() {

        String propfilename = "/scriptbuilder/gui/application.properties";
        String propKey      = "Application.revision";
        String version      = "unknown";

        try {
            Properties props = new Properties();
            // getResourceAsStream returns null for a missing resource. props.load then throws
            // NullPointerException, and so does in.close() in the finally block; the catch below
            // logs it and the default is kept.
            java.io.InputStream in = getClass().getResourceAsStream(propfilename);
            try {
                props.load(in);
            } finally {
                in.close();
            }
            // Properties.getProperty returns null for an absent key, which overwrites the
            // "unknown" default.
            version = props.getProperty(propKey);
        } catch (IOException ex) {
            java.util.logging.Logger.getLogger("scriptbuilder.gui").log(java.util.logging.Level.SEVERE, "ScriptBuilderFrame.getAppVersion(). IOError reading " + propfilename);
        } catch (NullPointerException npe) {
            java.util.logging.Logger.getLogger("scriptbuilder.gui").log(java.util.logging.Level.SEVERE, "ScriptBuilderFrame.getAppVersion().load. Missing file: " + propfilename);
        }

        return version;
    }


    /**
     * Main entry for this script builder frame. Sets the look and feel, and makes
     * a new frame object.
     *
     * @param args Not used.
     */
    public static void main(String[] args) {

        try {

            // Tries the GTK look and feel first and then the Windows one, ignoring any failure.
            // The last one that loads stays in effect, and if neither loads the default look and
            // feel remains.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
        } catch(Exception e1) {
        }

        try {

            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch(Exception e1) {
        }

        // The frame is built and shown on the event dispatch thread through invokeLater, as Swing
        // requires for creating components.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new ScriptBuilderFrame().setVisible(true);
            }
        });
    }
}
