/*
 * Main Swing window of the script builder: it holds one SimulationScript, shows its time scale and
 * first incident through the tick, time-stamp, timeline and number panels, and edits the script
 * through menus and secondary frames for incidents, radio events and noise. The window observes
 * each script it creates, and several handlers also call update directly after changing the
 * script; update pushes the script into the panels and recomputes the zoom slider range. The code
 * expects exactly ten incident slots: a null marks a free slot, slot 0 feeds the timeline panels,
 * and slot 9 receives generated noise. One incident dialog serves both creating and editing, and
 * the mode is chosen by setting editingIncident, oldIncidentIndex and selectedColor before the
 * dialog is shown. Zoom is a static pixel width per tick taken from the slider, whose bounds
 * update derives from the visible width and the script length.
 */
package scriptbuilder.gui;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.logging.Level;

import javax.swing.DefaultListModel;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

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
 * Registers itself with each script it creates, so script changes arrive in update; the same
 * update is also called by hand after edits made in this class.
 */
public class ScriptOverviewWindow extends javax.swing.JFrame implements Observer {

    /**
     * Script currently shown and edited. New and Open replace it outright, and update reassigns it
     * whenever the notification argument is a SimulationScript.
     */
    private SimulationScript script;
    public ScriptEvent.ScriptEventType currentEventType;
    /**
     * Chooses the branch in incidentOkButtonActionPerformed. It is false for a new incident, set
     * by the New Incident handler, and true for replacing the incident at oldIncidentIndex, set by
     * Incident Details.
     */
    private boolean editingIncident;
    /**
     * Slot of the incident being edited, taken with indexOf when Incident Details opens the
     * dialog; it only matters while editingIncident is true.
     */
    private int oldIncidentIndex;

    /**
     * Returns the live script object held in the field, so callers share the object this window
     * edits.
     */
    public SimulationScript getScript() {
        return script;
    }

    /**
     * A Listener for Scrollbar movements.
     */
    class MyAdjustmentListener implements AdjustmentListener {

        /**
         * The constructor attaches this to both scroll bars of the timelines pane. A horizontal
         * move is mirrored onto the time-stamp pane so the time labels stay aligned with the
         * ticks, and every move repaints the whole window.
         */
        @Override
        public void adjustmentValueChanged(AdjustmentEvent evt) {
            //sync scroll of timestamp panel and timelines panel
            if (evt.getAdjustable().getOrientation() == Adjustable.HORIZONTAL) {
                // The time-stamp pane never shows its bars, but setting its hidden horizontal bar
                // still scrolls its view to the same offset as the timelines pane.
                timeStampScrollPane.getHorizontalScrollBar()
                        .setValue(timelinesScrollPane.getHorizontalScrollBar().getValue());
            }
            // The repaint also runs for vertical scrolling, where no offset is copied.
            ScriptOverviewWindow.this.repaint();
        }
    }

    /**
     * Repaints the whole window on each key press; key release and typed events do nothing.
     */
    private class TimelineKeyListener implements KeyListener {

        @Override
        public void keyPressed(KeyEvent e) {
            ScriptOverviewWindow.this.repaint();
        }

        @Override
        public void keyReleased(KeyEvent e) {
        }

        @Override
        public void keyTyped(KeyEvent e) {
        }
    }

    /**
     * Creates new form ScriptOverviewWindow
     */
    public ScriptOverviewWindow() {
        // A fresh script is created and observed first, so later notifications from it reach
        // update.
        script = new SimulationScript();
        script.addObserver(this);

        // Components must exist before update runs, because update reads and fills the panels and
        // the zoom slider.
        initComponents();
        // addObserver does not notify, so the first fill of the panels is triggered by hand.
        // Passing null as the Observable works because update only looks at arg.
        update(null, script);

        // Scroll listeners are attached after the first layout pass. One instance serves both bars
        // because it checks the orientation itself.
        AdjustmentListener listener = new MyAdjustmentListener();
        timelinesScrollPane.getHorizontalScrollBar().addAdjustmentListener(listener);
        timelinesScrollPane.getVerticalScrollBar().addAdjustmentListener(listener);
    }

    /**
     * Handles notifications from an observed script as well as the manual calls made throughout
     * this class. A SimulationScript argument becomes the current script; when it has ten slots,
     * the whole script goes to the tick and time-stamp panels, slot 0 goes to the timeline and
     * number panels, and the frame is re-packed at its current size. Except for the early return,
     * each call ends by recomputing the zoom slider range.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof SimulationScript) {
            // The notifying script replaces the field, so an argument from a different script
            // switches the view to that script.
            script = (SimulationScript) arg;
            // With any count other than ten the method returns before touching the panels or the
            // zoom bounds. Code further on in this class indexes slot 0 and slot 9 directly.
            if (script.incidents.size() != 10) {
                return;
            }
            timelineTickPanel.update(script);
            timeStampPanel.update(script);
            // Only the incident in slot 0 is handed to the single timeline panel and the single
            // number panel.
            incidentTimelinePanel1.timelinePanelUpdate(script.incidents.get(0));
            incidentNumberPanel1.update(script.incidents.get(0));
            // Fixing the preferred size to the current size makes pack lay out the children again
            // without resizing the window, because pack uses an explicitly set preferred size.
            this.setPreferredSize(this.getSize());
            this.pack();
        } else if (arg instanceof ScriptIncident.SliceChangedEvent) {
            ScriptIncident.SliceChangedEvent sce = (ScriptIncident.SliceChangedEvent) arg;
            //Incident's current slice changed event
            TimeSlice slice = sce.slice;
            DefaultListModel model = new DefaultListModel();
            for (I_ScriptEvent e : slice.events) {
                model.addElement(e);
            }
        } else if (arg instanceof ScriptIncident.IncidentFocusedEvent) {
            ScriptIncident.IncidentFocusedEvent ife = (ScriptIncident.IncidentFocusedEvent) arg;
            //Whatever incident has focus changed event
            ScriptIncident incident = ife.incident;
        }
        // The new minimum scales the visible width of the tick panel, less 20 pixels, by 60 and
        // divides by the script's absolute length using integer arithmetic. The divisor never
        // drops below TICK_TIMELINE_SMALLEST_LENGTH. For a visible width of 760 and a length of
        // 3600: (740 * 60) / 3600 = 44400 / 3600 = 12.
        zoomSlider.setMinimum(((this.timelineTickPanel.getVisibleRect().width - 20) * 60) / Math.max(this.script.absoluteLength(), ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH));
        // Each recomputation sets the maximum 20 above the minimum, for example 12 to 32. JSlider
        // pulls its current value into the new range. If that changes the value, stateChanged
        // fires, which runs zoomSliderStateChanged and calls update again.
        zoomSlider.setMaximum(zoomSlider.getMinimum() + 20);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Builds every component, including the secondary frames, popup menus and menu bar, and
        // wires each listener to its handler method further on. None of the secondary frames is
        // made visible here.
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
        jLabel5 = new javax.swing.JLabel();
        radioEventFrame = new javax.swing.JFrame();
        radioTypeLabel = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        radioTypeComboBox = new javax.swing.JComboBox();
        radioMessageScrollPane = new javax.swing.JScrollPane();
        radioMessage = new javax.swing.JTextArea();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        eventListPopupMenu = new javax.swing.JPopupMenu();
        editEventList = new javax.swing.JMenuItem();
        deleteEventList = new javax.swing.JMenuItem();
        incidentFrame = new javax.swing.JFrame();
        jLabel6 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        addIncidentDescription = new javax.swing.JTextArea();
        incidentOkButton = new javax.swing.JButton();
        incidentCancelButton = new javax.swing.JButton();
        addIncidentNumber = new javax.swing.JSpinner();
        addIncidentName = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        addIncidentLength = new javax.swing.JSpinner();
        jLabel12 = new javax.swing.JLabel();
        addIncidentStart = new javax.swing.JSpinner();
        btnChooseColor = new javax.swing.JButton();
        incidentColorField = new javax.swing.JTextField();
        addNoiseFrame = new javax.swing.JFrame();
        jLabel13 = new javax.swing.JLabel();
        sliderRadioChatter = new javax.swing.JSlider();
        sliderLaneClosures = new javax.swing.JSlider();
        jLabel14 = new javax.swing.JLabel();
        sliderTMCAL = new javax.swing.JSlider();
        jLabel15 = new javax.swing.JLabel();
        jTextArea1 = new javax.swing.JTextArea();
        sliderBackgroundNoise = new javax.swing.JSlider();
        jLabel16 = new javax.swing.JLabel();
        sliderMinorEvents = new javax.swing.JSlider();
        jLabel17 = new javax.swing.JLabel();
        btnCancelNoise = new javax.swing.JButton();
        btnGenerateNoise = new javax.swing.JButton();
        jLabel20 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        incidentColorChooser = new javax.swing.JColorChooser();
        timelinesScrollPane = new javax.swing.JScrollPane();
        timelineTickPanel = new TimelineTickPanel();
        incidentTimelinePanel1 = new IncidentTimelinePanel();
        incidentNumberPanel1 = new IncidentNumberPanel();
        zoomSlider = new javax.swing.JSlider();
        zoomInIcon = new javax.swing.JLabel();
        zoomOutIcon = new javax.swing.JLabel();
        timeStampScrollPane = new javax.swing.JScrollPane();
        timeStampPanel = new TimeStampPanel();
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
        jMenuItem3 = new javax.swing.JMenuItem();
        generateScorecards = new javax.swing.JMenuItem();
        generateOrganizationChart = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        generateProjectRequirements = new javax.swing.JMenuItem();
        incidentMenu = new javax.swing.JMenu();
        newIncident = new javax.swing.JMenuItem();
        editIncident = new javax.swing.JMenuItem();
        incidentDetails = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        saveIncident = new javax.swing.JMenuItem();
        loadIncident = new javax.swing.JMenuItem();
        generateNoiseMenu = new javax.swing.JMenu();
        generateNoiseOption = new javax.swing.JMenuItem();
        helpMenu = new javax.swing.JMenu();
        helpTutorial = new javax.swing.JMenuItem();
        helpAbout = new javax.swing.JMenuItem();

        popupDeleteIncident.setText("Delete Incident...");
        incidentPopupMenu.add(popupDeleteIncident);

        cadEvent.setText("CAD Event");
        // The CAD item listens for mouse press and release rather than for an action event.
        cadEvent.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cadEventMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                cadEventMouseReleased(evt);
            }
        });
        eventPopupMenu.add(cadEvent);

        jMenuItem2.setText("Paramics Event");
        eventPopupMenu.add(jMenuItem2);

        radioEvent.setText("Radio Event");
        // Radio Event responds to a mouse press, not to an action event, so choosing the item from
        // the keyboard does not reach radioEventMousePressed.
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

        cadEventFrame.setMinimumSize(new java.awt.Dimension(400, 300));

        jLabel5.setText("CAD Entry");

        javax.swing.GroupLayout cadEventFrameLayout = new javax.swing.GroupLayout(cadEventFrame.getContentPane());
        cadEventFrame.getContentPane().setLayout(cadEventFrameLayout);
        cadEventFrameLayout.setHorizontalGroup(
            cadEventFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(cadEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 68, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        cadEventFrameLayout.setVerticalGroup(
            cadEventFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(cadEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addContainerGap(1357, Short.MAX_VALUE))
        );

        radioEventFrame.setTitle("Add Radio Event");
        radioEventFrame.setMinimumSize(new java.awt.Dimension(400, 300));

        radioTypeLabel.setText("Radio Type:");

        jLabel7.setText("Radio Message:");

        // Radio types offered in the Add Radio Event frame. cancelButtonActionPerformed resets the
        // selection to index 0, the first of these.
        radioTypeComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TMT", "Maintanence" }));

        radioMessageScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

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

        javax.swing.GroupLayout radioEventFrameLayout = new javax.swing.GroupLayout(radioEventFrame.getContentPane());
        radioEventFrame.getContentPane().setLayout(radioEventFrameLayout);
        radioEventFrameLayout.setHorizontalGroup(
            radioEventFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, radioEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(radioEventFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(radioMessageScrollPane, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, radioEventFrameLayout.createSequentialGroup()
                        .addComponent(radioTypeLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(radioTypeComboBox, 0, 312, Short.MAX_VALUE))
                    .addComponent(jLabel7, javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, radioEventFrameLayout.createSequentialGroup()
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 246, Short.MAX_VALUE)
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        radioEventFrameLayout.setVerticalGroup(
            radioEventFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(radioEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(radioEventFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radioTypeLabel)
                    .addComponent(radioTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel7)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(radioMessageScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(radioEventFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        editEventList.setText("Edit...");
        editEventList.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editEventListActionPerformed(evt);
            }
        });
        eventListPopupMenu.add(editEventList);

        deleteEventList.setText("Delete...");
        eventListPopupMenu.add(deleteEventList);

        // Dialog frame shared by New Incident and Incident Details. Its OK button runs
        // incidentOkButtonActionPerformed, which reads every field set up below.
        incidentFrame.setTitle("Incident");
        incidentFrame.setMinimumSize(new java.awt.Dimension(400, 400));

        jLabel6.setText("Incident Number: ");

        jLabel8.setText("Incident Name:");

        jLabel9.setText("Incident Color: ");

        jLabel10.setText("Incident Description:");

        // The description wraps at word boundaries and has no horizontal bar, so long text grows
        // downward inside the scroll pane.
        jScrollPane1.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        addIncidentDescription.setColumns(20);
        addIncidentDescription.setLineWrap(true);
        addIncidentDescription.setRows(5);
        addIncidentDescription.setWrapStyleWord(true);
        jScrollPane1.setViewportView(addIncidentDescription);

        incidentOkButton.setText("OK");
        incidentOkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                incidentOkButtonActionPerformed(evt);
            }
        });

        incidentCancelButton.setText("Cancel");
        incidentCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                incidentCancelButtonActionPerformed(evt);
            }
        });

        // Incident numbers start at 101, step by 1 and have no upper bound;
        // newIncidentActionPerformed resets the spinner to this same floor.
        addIncidentNumber.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(101), Integer.valueOf(101), null, Integer.valueOf(1)));

        jLabel11.setText("Incident Length in Minutes: ");

        // Length and start are whole minutes from 0 upward. The OK handler multiplies each by 60
        // before storing it, so 15 minutes becomes 900.
        addIncidentLength.setModel(new javax.swing.SpinnerNumberModel(0, 0, null, 1));

        jLabel12.setText("Incident Start Time in Minutes:");

        addIncidentStart.setModel(new javax.swing.SpinnerNumberModel(0, 0, null, 1));

        btnChooseColor.setText("Choose...");
        btnChooseColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnChooseColorActionPerformed(evt);
            }
        });

        // The colour field is a read-only swatch. Its background shows the chosen colour and
        // starts black, matching the default selectedColor.
        incidentColorField.setEditable(false);
        incidentColorField.setBackground(new java.awt.Color(0, 0, 0));

        javax.swing.GroupLayout incidentFrameLayout = new javax.swing.GroupLayout(incidentFrame.getContentPane());
        incidentFrame.getContentPane().setLayout(incidentFrameLayout);
        incidentFrameLayout.setHorizontalGroup(
            incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, incidentFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                    .addComponent(jLabel10, javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, incidentFrameLayout.createSequentialGroup()
                        .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel6)
                            .addComponent(jLabel8)
                            .addComponent(jLabel9))
                        .addGap(18, 18, 18)
                        .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(addIncidentName, javax.swing.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .addComponent(addIncidentNumber, javax.swing.GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, incidentFrameLayout.createSequentialGroup()
                                .addComponent(incidentColorField, javax.swing.GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnChooseColor, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, incidentFrameLayout.createSequentialGroup()
                        .addComponent(incidentCancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 188, Short.MAX_VALUE)
                        .addComponent(incidentOkButton, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, incidentFrameLayout.createSequentialGroup()
                        .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel12)
                            .addComponent(jLabel11))
                        .addGap(18, 18, 18)
                        .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(addIncidentStart, javax.swing.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE)
                            .addComponent(addIncidentLength, javax.swing.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))))
                .addContainerGap())
        );
        incidentFrameLayout.setVerticalGroup(
            incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(incidentFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(addIncidentNumber, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(addIncidentName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(btnChooseColor)
                    .addComponent(incidentColorField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel10)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addIncidentStart, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addIncidentLength, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel11))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(incidentFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(incidentCancelButton)
                    .addComponent(incidentOkButton))
                .addContainerGap())
        );

        // Noise dialog with five frequency sliders. Only their average is used when Generate is
        // pressed.
        addNoiseFrame.setTitle("Generate Noise");
        addNoiseFrame.setMinimumSize(new java.awt.Dimension(395, 315));
        addNoiseFrame.setResizable(false);

        jLabel13.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel13.setText("Radio Chatter: ");

        jLabel14.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel14.setText("Lane Closures:");

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel15.setText("TMCAL Logs:");

        // Styled as plain help text above the sliders: not editable, not focusable, not opaque and
        // without a border.
        jTextArea1.setEditable(false);
        jTextArea1.setColumns(20);
        jTextArea1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(5);
        jTextArea1.setText("Noise events will be randomly generated for the simulation with frequencies based on the control selections made below");
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setAutoscrolls(false);
        jTextArea1.setBorder(null);
        jTextArea1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextArea1.setFocusable(false);
        jTextArea1.setOpaque(false);

        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel16.setText("Background Noise: ");

        jLabel17.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel17.setText("Minor Events:");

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

        jLabel20.setText("Least Frequent");

        jLabel21.setText("Most Frequent");

        javax.swing.GroupLayout addNoiseFrameLayout = new javax.swing.GroupLayout(addNoiseFrame.getContentPane());
        addNoiseFrame.getContentPane().setLayout(addNoiseFrameLayout);
        addNoiseFrameLayout.setHorizontalGroup(
            addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                .addContainerGap(21, Short.MAX_VALUE)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jTextArea1, javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, addNoiseFrameLayout.createSequentialGroup()
                            .addComponent(btnCancelNoise)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btnGenerateNoise))
                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, addNoiseFrameLayout.createSequentialGroup()
                            .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel16)
                                    .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel15, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(jLabel17, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGap(4, 4, 4)
                            .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(sliderRadioChatter, javax.swing.GroupLayout.PREFERRED_SIZE, 245, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderLaneClosures, javax.swing.GroupLayout.PREFERRED_SIZE, 245, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderTMCAL, javax.swing.GroupLayout.PREFERRED_SIZE, 245, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderMinorEvents, javax.swing.GroupLayout.PREFERRED_SIZE, 245, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderBackgroundNoise, javax.swing.GroupLayout.PREFERRED_SIZE, 245, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                                    .addComponent(jLabel20)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel21))))))
                .addGap(20, 20, 20))
        );
        addNoiseFrameLayout.setVerticalGroup(
            addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTextArea1, javax.swing.GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel21)
                    .addComponent(jLabel20))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel13, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sliderRadioChatter, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel14, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sliderLaneClosures, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jLabel15)
                    .addComponent(sliderTMCAL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(sliderBackgroundNoise, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel16, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(sliderMinorEvents, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel17))
                .addGap(18, 18, 18)
                .addGroup(addNoiseFrameLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnCancelNoise)
                    .addComponent(btnGenerateNoise))
                .addContainerGap())
        );

        // Closing this main window exits the JVM, whatever secondary frames are open.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Script Builder");
        setBounds(new java.awt.Rectangle(0, 23, 800, 700));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setMinimumSize(new java.awt.Dimension(800, 700));

        // Both bars are always shown on the timelines pane, so a bar appearing or vanishing never
        // changes the viewport size that the zoom bounds are computed from.
        timelinesScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        timelinesScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        timelinesScrollPane.setFocusCycleRoot(true);
        timelinesScrollPane.setFocusTraversalPolicyProvider(true);
        // This preferred size is far wider than the window, but the main layout gives the pane a
        // minimum and preferred width of 0, so the frame decides the width.
        timelinesScrollPane.setPreferredSize(new java.awt.Dimension(72000, 1341));
        // Wheel scrolling is off, so the mouse wheel does not move this view.
        timelinesScrollPane.setWheelScrollingEnabled(false);

        // The tick panel's minimum, preferred and maximum widths are all 7200 pixels, which fixes
        // its width; its height may stretch up to 32767.
        timelineTickPanel.setMaximumSize(new java.awt.Dimension(7200, 32767));
        timelineTickPanel.setMinimumSize(new java.awt.Dimension(7200, 0));
        timelineTickPanel.setPreferredSize(new java.awt.Dimension(7200, 1317));

        // The timeline panel is at most 100 pixels high and transparent, so the tick panel behind
        // it shows through.
        incidentTimelinePanel1.setMaximumSize(new java.awt.Dimension(32767, 100));
        incidentTimelinePanel1.setOpaque(false);
        incidentTimelinePanel1.setPreferredSize(new java.awt.Dimension(691, 100));

        javax.swing.GroupLayout incidentTimelinePanel1Layout = new javax.swing.GroupLayout(incidentTimelinePanel1);
        incidentTimelinePanel1.setLayout(incidentTimelinePanel1Layout);
        incidentTimelinePanel1Layout.setHorizontalGroup(
            incidentTimelinePanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 691, Short.MAX_VALUE)
        );
        incidentTimelinePanel1Layout.setVerticalGroup(
            incidentTimelinePanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // Transparent like the timeline panel, so ticks drawn by the enclosing panel stay visible
        // around it.
        incidentNumberPanel1.setOpaque(false);

        javax.swing.GroupLayout incidentNumberPanel1Layout = new javax.swing.GroupLayout(incidentNumberPanel1);
        incidentNumberPanel1.setLayout(incidentNumberPanel1Layout);
        incidentNumberPanel1Layout.setHorizontalGroup(
            incidentNumberPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        incidentNumberPanel1Layout.setVerticalGroup(
            incidentNumberPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Inside the tick panel, the number panel and the timeline panel sit side by side at the
        // top left, 10 pixels apart. A stretchable gap fills the rest of the 7200-pixel width, and
        // another fills the height below them.
        javax.swing.GroupLayout timelineTickPanelLayout = new javax.swing.GroupLayout(timelineTickPanel);
        timelineTickPanel.setLayout(timelineTickPanelLayout);
        timelineTickPanelLayout.setHorizontalGroup(
            timelineTickPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(timelineTickPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(incidentNumberPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(incidentTimelinePanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(6487, Short.MAX_VALUE))
        );
        timelineTickPanelLayout.setVerticalGroup(
            timelineTickPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(timelineTickPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(timelineTickPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(incidentNumberPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(incidentTimelinePanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(1205, Short.MAX_VALUE))
        );

        timelinesScrollPane.setViewportView(timelineTickPanel);

        // Initial zoom range is 4 to 22 at value 4. update replaces both bounds once a script with
        // ten slots is shown. The change listener is added after these settings, so they do not
        // call zoomSliderStateChanged.
        zoomSlider.setMaximum(22);
        zoomSlider.setMinimum(4);
        zoomSlider.setValue(4);
        zoomSlider.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        zoomSlider.setFocusable(false);
        zoomSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                zoomSliderStateChanged(evt);
            }
        });

        // Both zoom icons are loaded from the classpath under /images and act as buttons through
        // mouse-click listeners and a hand cursor.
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

        // No border and no visible bars. This pane is only scrolled by MyAdjustmentListener, which
        // copies the horizontal offset of the timelines pane.
        timeStampScrollPane.setBorder(null);
        timeStampScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        timeStampScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        javax.swing.GroupLayout timeStampPanelLayout = new javax.swing.GroupLayout(timeStampPanel);
        timeStampPanel.setLayout(timeStampPanelLayout);
        timeStampPanelLayout.setHorizontalGroup(
            timeStampPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        timeStampPanelLayout.setVerticalGroup(
            timeStampPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        timeStampScrollPane.setViewportView(timeStampPanel);

        fileMenu.setText("File");
        fileMenu.setMargin(new java.awt.Insets(0, 10, 0, 10));
        fileMenu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fileMenuActionPerformed(evt);
            }
        });

        // New and Open use Ctrl+Shift, Save uses Ctrl alone and Save As uses Ctrl+Shift+S; the
        // Generate items below use Ctrl+Alt.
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

        jMenuItem3.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.ALT_MASK | java.awt.event.InputEvent.CTRL_MASK));
        jMenuItem3.setText("Generate Web Notebook...");
        generateMenu.add(jMenuItem3);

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

        editIncident.setText("Edit Incident...");
        editIncident.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editIncidentActionPerformed(evt);
            }
        });
        incidentMenu.add(editIncident);

        incidentDetails.setText("Incident Details...");
        incidentDetails.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                incidentDetailsActionPerformed(evt);
            }
        });
        incidentMenu.add(incidentDetails);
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

        // The main content stacks three things from top to bottom: the zoom controls, a 20-pixel
        // time-stamp strip, and the timelines pane, which takes the remaining height. The
        // time-stamp strip and the timelines pane share the same horizontal extent.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The zoom row is right-aligned: a stretchable gap of at least 597 pixels comes before it,
        // and a fixed 136-pixel gap follows the zoom-in icon.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(timelinesScrollPane, 0, 0, Short.MAX_VALUE)
                    .addComponent(timeStampScrollPane)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 597, Short.MAX_VALUE)
                        .addComponent(zoomOutIcon)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zoomSlider, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zoomInIcon)
                        .addGap(136, 136, 136)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(zoomOutIcon)
                    .addComponent(zoomSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(zoomInIcon))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timeStampScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(timelinesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1289, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the frame from the preferred sizes set above, within the 800 by 700 minimum.
        pack();
    }// </editor-fold>                        

    /**
     * Writes the slider value into the static PIXEL_WIDTH_PER_HORIZONTAL_TICK, which the panels
     * read. It then runs update with the current script so the panels redraw at the new scale and
     * the slider bounds are recomputed. Moving the slider from 12 to 13, for example, makes each
     * tick one pixel wider.
     */
    private void zoomSliderStateChanged(javax.swing.event.ChangeEvent evt) {                                        
        ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK = this.zoomSlider.getValue();
        update(script, script);
        pack();
        repaint();
    }                                       

    private void cadEventMousePressed(MouseEvent evt) {    
    }

    private void radioEventMousePressed(java.awt.event.MouseEvent evt) {
        
    }

    private void cadEventMouseReleased(java.awt.event.MouseEvent evt) {                                       
    }                                      

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {                                         
    }                                        

    /**
     * Discards the radio dialog input: it clears the message, selects the first radio type and
     * hides the frame, so the next opening starts blank.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        radioMessage.setText("");
        radioTypeComboBox.setSelectedIndex(0);
        radioEventFrame.setVisible(false);
    }                                            

    private void editEventListActionPerformed(java.awt.event.ActionEvent evt) {                                              
    }                                             

    /**
     * Validates and stores the incident dialog. The new branch fills the first empty slot, and the
     * edit branch replaces the slot at oldIncidentIndex while keeping the old slices. A rejection
     * shows an error, keeps the dialog open with its input and leaves the script as it was. On
     * success the frame hides and update redraws.
     */
    private void incidentOkButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        if (!editingIncident) {
            boolean found = false;
            // indx counts the slots already passed, so when the loop breaks on a null it equals
            // that slot's position. For [A, B, null, ...] it stops at 2.
            int indx = 0;
            for (ScriptIncident inci : script.incidents) {
                // The scan stops at the first empty slot, so the number comparison covers only the
                // incidents before that slot.
                if (inci == null) {
                    found = true;
                    break;
                }
                indx++;
                if (inci.number == (Integer) addIncidentNumber.getValue()) {
                    JOptionPane.showMessageDialog(this, "Incident number already in use.", "Unable to Create Incident",
                            JOptionPane.ERROR_MESSAGE);
                    // Keeps the dialog showing with the fields as entered, so only the number
                    // needs changing.
                    incidentFrame.setVisible(true);
                    return;
                }
            }

            // No null in the list means every slot already holds an incident.
            if (!found) {
                JOptionPane.showMessageDialog(ScriptOverviewWindow.this, "Script already has the max number of incidents.",
                        "Unable to Create Incident", JOptionPane.ERROR_MESSAGE);
                incidentFrame.setVisible(true);
                return;
            }
            // The null placeholder is swapped for the new incident at the same index, so the list
            // keeps the ten entries that update requires.
            script.incidents.remove(indx);
            // The chosen colour is also written into the shared static colour table at this slot,
            // and the incident is built from that table entry.
            SimulationScript.incidentColors[indx] = selectedColor;
            script.incidents.add(indx, new ScriptIncident(SimulationScript.incidentColors[indx], (Integer) addIncidentNumber.getValue(),
                    addIncidentName.getText(), addIncidentDescription.getText(), script));

            // Stored values are minutes times 60: a 15-minute length becomes 900, and a 5-minute
            // start gives setOffset(300).
            script.incidents.get(indx).length = 60 * (Integer) addIncidentLength.getValue();
            script.incidents.get(indx).setOffset(60 * (Integer) addIncidentStart.getValue());
            // The separate incident counter is only raised here; the edit branch leaves it
            // unchanged.
            script.numberOfIncidents++;
        } else {
            // The incident under edit is set aside and its slot is temporarily nulled, so the
            // duplicate scan below cannot match the incident against its own unchanged number.
            ScriptIncident backup = script.incidents.get(oldIncidentIndex);
            script.incidents.remove(oldIncidentIndex);
            script.incidents.add(oldIncidentIndex, null);
            for (ScriptIncident i : script.incidents) {
                if (i == null) {
                    continue;
                }
                // Unlike the scan in the new branch, this one skips nulls and checks every slot.
                if (i.number == (Integer) addIncidentNumber.getValue()) {
                    // On a clash the backup goes back into its slot, leaving the script as it was
                    // before the edit.
                    script.incidents.remove(oldIncidentIndex);
                    script.incidents.add(oldIncidentIndex, backup);
                    JOptionPane.showMessageDialog(this, "Incident number already in use.", "Unable to Create Incident",
                            JOptionPane.ERROR_MESSAGE);
                    incidentFrame.setVisible(true);
                    return;
                }
            }
            // The placeholder is replaced by a new incident. The old slices object and offset are
            // copied across, so events placed earlier stay with the edited incident.
            script.incidents.remove(oldIncidentIndex);
            SimulationScript.incidentColors[oldIncidentIndex] = selectedColor;
            script.incidents.add(oldIncidentIndex, new ScriptIncident(SimulationScript.incidentColors[oldIncidentIndex],
                    (Integer) addIncidentNumber.getValue(), addIncidentName.getText(), addIncidentDescription.getText(), script));
            script.incidents.get(oldIncidentIndex).length = 60 * (Integer) addIncidentLength.getValue();
            script.incidents.get(oldIncidentIndex).slices = backup.slices;
            script.incidents.get(oldIncidentIndex).offset = backup.offset;
            // setOffset runs after the old offset is restored and receives the dialog start in
            // seconds; for example, 10 minutes gives 600.
            script.incidents.get(oldIncidentIndex).setOffset(60 * (Integer) addIncidentStart.getValue());
        }
        incidentFrame.setVisible(false);
        // update is called directly so the timeline shows the new or changed incident and the zoom
        // range follows the script's absolute length.
        update(script, script);
        repaint();
    }                                                

    /**
     * Hides the dialog without clearing it. New Incident resets the fields before the next use,
     * and Incident Details overwrites them.
     */
    private void incidentCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                     
        incidentFrame.setVisible(false);
    }                                                    

    /**
     * Prepares the shared incident dialog for creating an incident. It clears the edit flag and
     * resets each field to its floor value, with black as both the swatch and selectedColor, so
     * the OK handler takes the new-incident branch.
     */
    private void newIncidentActionPerformed(java.awt.event.ActionEvent evt) {
        editingIncident = false;
        addIncidentName.setText("");
        addIncidentNumber.setValue(101);
        addIncidentStart.setValue(0);
        addIncidentLength.setValue(0);
        incidentColorField.setBackground(Color.BLACK);
        selectedColor = Color.BLACK;

        addIncidentDescription.setText("");

        incidentFrame.setVisible(true);
    }                                                

    private void fileMenuActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Loads a script from an XML file the user chooses. On approval, a new observed script
     * replaces the current one and remembers the file for Save. Whether or not a file was chosen,
     * update runs and the zoom is reset to the recomputed minimum, the smallest pixel width per
     * tick.
     */
    private void fileOpenActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Simulation Script XML (.xml)", new String[]{"xml"}));
        int returnVal = fc.showOpenDialog(this);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            script = new SimulationScript();
            script.addObserver(this);
            System.out.println(fc.getSelectedFile().getName());
            script.loadScriptFromFile(fc.getSelectedFile());
            // saveFile is set after loading, so a later Save writes back to the opened file.
            script.saveFile = fc.getSelectedFile();
            
        } 
        // update is called with the script as arg, so the panels switch to the newly loaded script
        // directly.
        this.update(script, script);
        // Setting the value to the minimum fires zoomSliderStateChanged only if the value actually
        // changes, which then redraws at that scale.
        this.zoomSlider.setValue(zoomSlider.getMinimum());
        repaint();
        
    }

    /**
     * Writes the current script to a file the user chooses and records that file as the script's
     * saveFile; cancelling changes nothing. The filter only narrows the listing, and the chosen
     * file is passed on unchanged.
     */
    private void fileSaveAsActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Simulation Script XML (.xml)", new String[]{"xml"}));
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            this.script.saveScriptToFile(fc.getSelectedFile());
            this.script.saveFile = fc.getSelectedFile();
        }
    }

    /**
     * Save falls back to Save As when the script has no file yet. Otherwise it writes to saveFile
     * without showing a dialog.
     */
    private void fileSaveActionPerformed(java.awt.event.ActionEvent evt) {
        if (script.saveFile == null) {
            fileSaveAsActionPerformed(evt);
        } else {
            script.saveScriptToFile(script.saveFile);
        }
    }

    /**
     * Opens the shared incident dialog in edit mode for an incident picked from all slots, with
     * slot 0 preselected. Stored seconds are shown as minutes by integer division: an offset of
     * 930 shows as 15, and confirming the dialog then writes 900 back.
     */
    private void incidentDetailsActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] incidentList = script.incidents.toArray();

        Object selected = JOptionPane.showInputDialog(this, "Select Incident:", "Edit Incident", JOptionPane.PLAIN_MESSAGE,
                null, incidentList, script.incidents.get(0));

        if (selected != null) {
            ScriptIncident i = (ScriptIncident) selected;

            editingIncident = true;
            // indexOf locates the slot of the picked object, and that index is what the OK
            // handler's edit branch replaces.
            oldIncidentIndex = script.incidents.indexOf(i);

            addIncidentName.setText(i.name);
            addIncidentNumber.setValue(i.number);
            addIncidentStart.setValue(i.offset / 60);
            addIncidentLength.setValue(i.length / 60);
            incidentColorField.setBackground(i.color);
            selectedColor = i.color;

            addIncidentDescription.setText(i.description);

            incidentFrame.setVisible(true);
        }
    }

    /**
     * pack before showing sizes the non-resizable noise frame to its layout. The frame is only
     * hidden between uses, so the slider values carry over to the next opening.
     */
    private void generateNoiseOptionActionPerformed(java.awt.event.ActionEvent evt) {                                                    
        addNoiseFrame.pack();
        addNoiseFrame.setVisible(true);
    }

    private void btnCancelNoiseActionPerformed(java.awt.event.ActionEvent evt) {
        addNoiseFrame.setVisible(false);
    }

    /**
     * Replaces all noise. Each event in each slice of slot 9 is cleared, then the average of the
     * five sliders sets how many random events to add. Each event goes into a random slice of slot
     * 9 with a type drawn from all ScriptEventType values, so the sliders set only the count. With
     * sliders at 100, 0, 50, 50 and 0 the sum is 200 and 40 events are made.
     */
    private void btnGenerateNoiseActionPerformed(java.awt.event.ActionEvent evt) {
        Random rng = new Random();
        ScriptEvent.ScriptEventType[] eventTypes = ScriptEvent.ScriptEventType.values();
        // get number of desired events
        int total = sliderRadioChatter.getValue() + sliderLaneClosures.getValue() +
                sliderTMCAL.getValue() + sliderMinorEvents.getValue() + sliderBackgroundNoise.getValue();
        // Integer average, so a sum of 249 gives 49.
        total /= 5;
        
        //Delete all noise events currently present
        for (int i = 0; i < this.script.incidents.get(9).slices.size(); i++) {
            this.script.incidents.get(9).slices.get(i).events.clear();
        }
        
        // generate the events
        for (int i = 0; i < total; i++) {
            // Negative draws are flipped before the modulo below picks a slice and a type. For
            // example, -17 becomes 17, which with 12 slices lands in slice 5.
            int s = rng.nextInt();
            int e = rng.nextInt();
            if (s < 0) {
                s *= -1;
            }
            if (e < 0) {
                e *= -1;
            }
            this.script.incidents.get(9).slices.get(s % this.script.incidents.get(9).slices.size()).
                    addEvent(ScriptEvent.factoryByType(eventTypes[e % eventTypes.length]));
        }
        // The frame hides, and update redraws so the new noise appears.
        addNoiseFrame.setVisible(false);
        update(this.script, this.script);
    }

    /**
     * Saves one incident to its own XML file. The picked object is matched back by comparing its
     * toString text with every non-null slot, so when two incidents print the same text, the later
     * slot wins. Progress lines go to standard output.
     */
    private void saveIncidentActionPerformed(java.awt.event.ActionEvent evt) {
        Object[] incidentList = script.incidents.toArray();
        String input = "";
        ScriptIncident inc = null;

        Object result = JOptionPane.showInputDialog(this, "Select Incident:", "Save Incident", JOptionPane.PLAIN_MESSAGE,
                null, incidentList, this.script.incidents.get(0));

        // dialog was cancelled
        if (result == null) {
            // A cancelled picker returns before any file dialog is shown.
            return;
        }
        System.out.println("RESULT = " + result.toString());
        input = result.toString();

        System.out.println("INPUT = " + input);
        int i = 0;
        for (ScriptIncident incident : this.script.incidents) {
            if (incident == null) {
                continue;
            }
            System.out.println(++i + ": " + incident.toString());

            if (incident.toString().equals(input)) {
                inc = incident;
            }
        }

        // Without a match, nothing is saved and no dialog follows.
        if (inc == null) {
            System.out.println("DIDN'T FIND ANYTHING");
            return;
        }

        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Script Incident (.xml)", new String[]{"xml"}));
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            inc.saveIncidentToFile(fc.getSelectedFile());
        }
    }

    /**
     * Shows an information message about the incident palette and resets the zoom to its minimum.
     */
    private void loadIncidentActionPerformed(java.awt.event.ActionEvent evt) {
        JOptionPane.showMessageDialog(this, "Incident Palette will appear here", "Message", JOptionPane.INFORMATION_MESSAGE);
        this.zoomSlider.setValue(zoomSlider.getMinimum());
        
    }

    /**
     * This handler and the three Generate handlers below each open a save dialog with a PDF filter
     * and a preset file name matching their menu entry.
     */
    private void generateProjectRequirementsActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("Requirements.pdf"));
        fc.showSaveDialog(this);
    }

    private void generateNotebooksActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("Notebooks.pdf"));
        fc.showSaveDialog(this);
    }

    private void generateScorecardsActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("Scorecards.pdf"));
        fc.showSaveDialog(this);
    }

    private void generateOrganizationChartActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new ExtensionFileFilter("Portable Document Format (.pdf)", new String[]{"pdf"}));
        fc.setSelectedFile(new File("OrganizationChart.pdf"));
        fc.showSaveDialog(this);
    }

    /**
     * Steps the zoom up by one, clamped at the maximum; in a 12 to 32 range, a value of 32 stays
     * 32. The change event from setValue does the redrawing.
     */
    private void zoomInIconMouseClicked(java.awt.event.MouseEvent evt) {                                        
        this.zoomSlider.setValue(this.zoomSlider.getValue() >= this.zoomSlider.getMaximum() ? this.zoomSlider.getMaximum() : this.zoomSlider.getValue() + 1);
    }                                       

    /**
     * Steps the zoom down by one, clamped at the minimum; in a 12 to 32 range, a value of 12 stays
     * 12.
     */
    private void zoomOutIconMouseClicked(java.awt.event.MouseEvent evt) {                                         
        this.zoomSlider.setValue(this.zoomSlider.getValue() <= this.zoomSlider.getMinimum() ? this.zoomSlider.getMinimum() : this.zoomSlider.getValue() - 1);
    }                                        

    /**
     * Colour the incident OK handler applies. New Incident sets it to black, Incident Details sets
     * it to the incident's colour, and the colour chooser sets it to the picked colour.
     */
    private Color selectedColor = Color.BLACK;
    
    private javax.swing.JTextArea addIncidentDescription;
    private javax.swing.JSpinner addIncidentLength;
    private javax.swing.JTextField addIncidentName;
    private javax.swing.JSpinner addIncidentNumber;
    private javax.swing.JSpinner addIncidentStart;
    private javax.swing.JFrame addNoiseFrame;
    private javax.swing.JMenuItem cadEvent;
    private javax.swing.JFrame cadEventFrame;
    private javax.swing.JButton cancelButton;
    private javax.swing.JMenuItem deleteEventList;
    private javax.swing.JMenuItem editEventList;
    private javax.swing.JMenuItem editIncident;
    private javax.swing.JPopupMenu eventListPopupMenu;
    private javax.swing.JPopupMenu eventPopupMenu;
    private javax.swing.JMenu fileMenu;
    private javax.swing.JMenuItem fileNew;
    private javax.swing.JMenuItem fileOpen;
    private javax.swing.JMenuItem fileSave;
    private javax.swing.JMenuItem fileSaveAs;
    private javax.swing.JMenu generateMenu;
    private javax.swing.JMenu generateNoiseMenu;
    private javax.swing.JMenuItem generateNoiseOption;
    private javax.swing.JMenuItem generateNotebooks;
    private javax.swing.JMenuItem generateOrganizationChart;
    private javax.swing.JMenuItem generateProjectRequirements;
    private javax.swing.JMenuItem generateScorecards;
    private javax.swing.JMenuItem helpAbout;
    private javax.swing.JMenu helpMenu;
    private javax.swing.JMenuItem helpTutorial;
    private javax.swing.JButton incidentCancelButton;
    private javax.swing.JColorChooser incidentColorChooser;
    private javax.swing.JTextField incidentColorField;
    private javax.swing.JMenuItem incidentDetails;
    private javax.swing.JFrame incidentFrame;
    private javax.swing.JMenu incidentMenu;
    private IncidentNumberPanel incidentNumberPanel1;
    private javax.swing.JButton incidentOkButton;
    private javax.swing.JPopupMenu incidentPopupMenu;
    private IncidentTimelinePanel incidentTimelinePanel1;
    private javax.swing.JButton btnCancelNoise;
    private javax.swing.JButton btnGenerateNoise;
    private javax.swing.JButton btnChooseColor;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JPopupMenu.Separator jSeparator4;
    private javax.swing.JSlider sliderRadioChatter;
    private javax.swing.JSlider sliderLaneClosures;
    private javax.swing.JSlider sliderTMCAL;
    private javax.swing.JSlider sliderBackgroundNoise;
    private javax.swing.JSlider sliderMinorEvents;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JMenuItem loadIncident;
    private javax.swing.JMenuItem newIncident;
    private javax.swing.JButton okButton;
    private javax.swing.JMenuItem popupDeleteIncident;
    private javax.swing.JMenuItem radioEvent;
    private javax.swing.JFrame radioEventFrame;
    private javax.swing.JTextArea radioMessage;
    private javax.swing.JScrollPane radioMessageScrollPane;
    private javax.swing.JComboBox radioTypeComboBox;
    private javax.swing.JLabel radioTypeLabel;
    private javax.swing.JMenuItem saveIncident;
    private javax.swing.JMenuBar scriptBuilderMenuBar;
    private TimeStampPanel timeStampPanel;
    private javax.swing.JScrollPane timeStampScrollPane;
    private TimelineTickPanel timelineTickPanel;
    private javax.swing.JScrollPane timelinesScrollPane;
    private javax.swing.JLabel zoomInIcon;
    private javax.swing.JLabel zoomOutIcon;
    private javax.swing.JSlider zoomSlider;
    // End of variables declaration                   

    private void btnChooseColorActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // showDialog starts from the swatch's current colour and returns null on cancel; in that
        // case both the swatch and selectedColor stay as they were.
        Color newColor = JColorChooser.showDialog(ScriptOverviewWindow.this, "Incident Color", incidentColorField.getBackground());
        if (newColor != null) {
            selectedColor = newColor;
            incidentColorField.setBackground(newColor);
        }
        
    }                                        

    /**
     * Shows the revision read from the application properties, or unknown when the file cannot be
     * read.
     */
    private void helpAboutActionPerformed(java.awt.event.ActionEvent evt) {                                          
        String releaseNum = this.getAppVersion();
        JOptionPane.showMessageDialog(this.rootPane,
                "Revision: " + releaseNum, //message
                "About", //title
                JOptionPane.INFORMATION_MESSAGE);
    }                                         

    /**
     * Starts over with a blank observed script. script.update() runs before the direct
     * update(null, script) call that fills the panels from the new script.
     */
    private void fileNewActionPerformed(java.awt.event.ActionEvent evt) {                                        
        this.script = new SimulationScript();
        this.script.addObserver(this);
        this.script.update();
        this.update(null, script);
        this.repaint();
    }                                       

    /**
     * Opens an IncidentEditorFrame for an incident picked from all slots, matched back by toString
     * text as in the Save Incident handler. The editor is added as an observer of the current
     * script so it receives later script notifications. update runs whether or not anything was
     * picked.
     */
    private void editIncidentActionPerformed(java.awt.event.ActionEvent evt) {                                             
        Object[] incidentList = script.incidents.toArray();
        String input = "";
        ScriptIncident inc = null;

        Object result = JOptionPane.showInputDialog(this, "Select Incident:", "Save Incident", JOptionPane.PLAIN_MESSAGE,
                null, incidentList, this.script.incidents.get(0));

        if (result != null) {
            System.out.println("RESULT = " + result.toString());
            input = result.toString();

            System.out.println("INPUT = " + input);
            int i = 0;
            for (ScriptIncident incident : this.script.incidents) {
                if (incident == null) {
                    continue;
                }
                System.out.println(++i + ": " + incident.toString());

                if (incident.toString().equals(input)) {
                    inc = incident;
                }
            }

            if (inc != null) {
                IncidentEditorFrame editor = new IncidentEditorFrame(inc, null);
                script.addObserver(editor);
                editor.setVisible(true);
            }
        }
        update(script, script);
    }                                            

    /**
     * Get the application version from the properties file.
     * @return version
     */
    private String getAppVersion() {
        // The properties file is looked up on the classpath under the package path of this class.
        String propfilename = "/scriptbuilder/gui/application.properties";
        String propKey = "Application.revision";

        java.util.Properties props;
        String version = "unknown";
        try {
            props = new java.util.Properties();
            // getResourceAsStream yields null for a missing file. load then throws
            // NullPointerException, which the second catch logs, and version stays unknown.
            java.io.InputStream in = this.getClass().getResourceAsStream(propfilename);
            try {
                props.load(in);
            } finally {
                // The finally closes the stream even when load fails.
                in.close();
            }
            version = props.getProperty(propKey);
        } catch (java.io.IOException ex) {
            // Both failures are logged at SEVERE under the scriptbuilder.gui logger and are not
            // passed on to the About dialog.
            java.util.logging.Logger.getLogger("scriptbuilder.gui").log(Level.SEVERE, "ScriptBuilderFrame.getAppVersion(). IOError reading " + propfilename);
        } catch (NullPointerException npe) {
            java.util.logging.Logger.getLogger("scriptbuilder.gui").log(Level.SEVERE, "ScriptBuilderFrame.getAppVersion().load. Missing file: " + propfilename);
        }
        return version;
    }

    /**
     * Tries the GTK look and feel and then the Windows one, ignoring a failure of either, so the
     * window opens with whichever succeeded last or with the default. The frame is built on the
     * event dispatch thread through invokeLater.
     */
    public static void main(String args[]) {
        try {
            UIManager.setLookAndFeel(
                    "com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
        }
        try {
            // Set second, so where both classes load, the Windows look and feel is the one in
            // effect.
            UIManager.setLookAndFeel(
                    "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Construction, including the first update and layout, happens on the event
                // dispatch thread.
                new ScriptOverviewWindow().setVisible(true);
            }
        });
    }

    
}
