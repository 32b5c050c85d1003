/*
 * Edits one ScriptIncident's timeline in a Swing window. The window holds a tick ruler that
 * contains the timeline and number panels, absolute and relative time stamp strips that scroll
 * with it, incident details and one slice's event list. The constructor zeroes the incident's
 * offset and keeps the old value in savedOffset; closing adds savedOffset back, so seconds moved
 * to the incident's start leave the total unchanged. Event-type buttons and letter keys share one
 * selection, held in currentEventType. The constructor, zoom, added time and noise generation all
 * refresh through update, which also recomputes the zoom slider's range.
 */
package scriptbuilder.gui;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import scriptbuilder.gui.panels.IncidentNumberPanel;
import scriptbuilder.gui.panels.IncidentTimelinePanel;
import scriptbuilder.gui.panels.TimeStampPanel;
import scriptbuilder.gui.panels.TimelineTickPanel;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.TimeSlice;
import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * Registers as an Observer so update can take incident, slice-changed and incident-focused
 * notifications. The frame also calls update itself, with a null Observable and the current
 * incident, to redraw after its own edits.
 */
public class IncidentEditorFrame extends javax.swing.JFrame implements Observer {

    /**
     * Incident being edited. Whenever update is handed a ScriptIncident it replaces this value, so
     * handlers read this field rather than a reference taken at construction.
     */
    private ScriptIncident theIncident;
    /**
     * Frame that gets focus back when this window closes. It may be null, and the close handler
     * checks for that before using it.
     */
    private ScriptBuilderFrame parent;
    /**
     * Offset the incident had before the constructor zeroed it. Adding time to the start moves
     * seconds out of this value into the incident's own offset, and the add-time handler keeps it
     * at 0 or above. On close, the incident's offset and this value are summed back into the
     * incident.
     */
    private int savedOffset;
    /**
     * Chooses where btnAddTime puts its time. True extends the end through the timeline panel's
     * requested filler time; false moves seconds from savedOffset to the start. It starts true to
     * match the to End radio button, which starts selected.
     */
    private boolean addToEnd = true;
    /**
     * Event type chosen by the type buttons or the letter keys. Null means no type is selected;
     * Escape produces it, and so does a second click on the selected button. The field is public,
     * so it can also be read from outside the frame.
     */
    public ScriptEvent.ScriptEventType currentEventType;

    /**
     * All seventeen event-type buttons, used to clear every selection before one is set. It stays
     * null until the constructor fills it after initComponents, so the key listener and
     * toggleEventButton rely on construction having finished.
     */
    private ArrayList<JButton> eventButtons = null;

    /**
     * Returns whichever incident update last stored, which can differ from the one passed to the
     * constructor.
     */
    public ScriptIncident getIncident() {
        return theIncident;
    }

    /**
     * Attached to both scroll bars of the timeline pane. Only horizontal changes are copied to the
     * two time stamp panes; vertical ones just trigger a repaint.
     */
    class MyAdjustmentListener implements AdjustmentListener {

        public void adjustmentValueChanged(AdjustmentEvent evt) {
            // Adjustment events arrive from both bars, so the orientation check limits the copying
            // to the horizontal one.
            if (evt.getAdjustable().getOrientation() == Adjustable.HORIZONTAL) {
                // The time stamp panes hide their scroll bars, but the bar objects still exist and
                // setting their value scrolls each viewport. Both strips therefore move to the
                // same x position as the timeline. Example: with the timeline scrolled to 500,
                // both strips go to 500, so each time label stays over its tick.
                timeStampScrollPane.getHorizontalScrollBar().setValue(timelinesScrollPane.getHorizontalScrollBar().getValue());
                timeStampScrollPane1.getHorizontalScrollBar().setValue(timelinesScrollPane.getHorizontalScrollBar().getValue());
            }
            // Repaints after every adjustment, horizontal or vertical, so the frame redraws at the
            // new scroll position.
            repaint();
        }
    }

    /**
     * Maps single letters to event types and is attached to every event button, since those hold
     * keyboard focus after a click. Each press first clears every button's selection and focus
     * painting, then selects the button for the pressed letter, so at most one button ends up
     * selected.
     */
    private class TimelineKeyListener implements KeyListener {

        @Override
        public void keyPressed(KeyEvent e) {
            JButton lastButton = null;
            // Remembers the selected button before clearing it. If more than one were selected,
            // the last one in eventButtons order wins. This lets an unmapped key restore the
            // previous selection.
            for (JButton eb : eventButtons) {
                eb.setFocusPainted(false);
                if (eb.isSelected()) {
                    lastButton = eb;
                }
                // Selection is cleared on every button, not only the selected one, so after the
                // press exactly one button or none is selected.
                eb.setSelected(false);
            }

            // Because newButton starts as the previous button, a key with no case, such as x,
            // reselects what was selected and leaves currentEventType unchanged.
            JButton newButton = lastButton;
            // Matches getKeyChar exactly, so only lowercase letters select a type. Shift+A yields
            // 'A' and falls through every case, which behaves like an unmapped key.
            switch (e.getKeyChar()) {
                case 'a':
                    currentEventType = ScriptEvent.ScriptEventType.ATMS_EVAL_EVENT;
                    newButton = atmsEvalButton;
                    break;
                case 'c':
                    currentEventType = ScriptEvent.ScriptEventType.CAD_EVENT;
                    newButton = cadButton;
                    break;
                case 'd':
                    currentEventType = ScriptEvent.ScriptEventType.CAD_EVAL_EVENT;
                    newButton = cadEvalButton;
                    break;
                case 'e':
                    currentEventType = ScriptEvent.ScriptEventType.TELEPHONE_EVENT;
                    newButton = telephoneButton;
                    break;
                case 'f':
                    currentEventType = ScriptEvent.ScriptEventType.FACILITATOR_EVAL_EVENT;
                    newButton = facilitatorEvalButton;
                    break;
                case 'h':
                    currentEventType = ScriptEvent.ScriptEventType.CHP_RADIO_EVENT;
                    newButton = chpRadioButton;
                    break;
                case 'l':
                    currentEventType = ScriptEvent.ScriptEventType.ACTIVITY_LOG_EVAL_EVENT;
                    newButton = activityLogEvalButton;
                    break;
                case 'm':
                    currentEventType = ScriptEvent.ScriptEventType.MAINTENANCE_RADIO_EVENT;
                    newButton = maintenanceRadioButton;
                    break;
                case 'n':
                    currentEventType = ScriptEvent.ScriptEventType.UNIT_EVENT;
                    newButton = unitButton;
                    break;
                case 'o':
                    currentEventType = ScriptEvent.ScriptEventType.TOW_EVENT;
                    newButton = towButton;
                    break;
                case 'p':
                    currentEventType = ScriptEvent.ScriptEventType.PARAMICS_EVENT;
                    newButton = paramicsButton;
                    break;
                case 'r':
                    currentEventType = ScriptEvent.ScriptEventType.RADIO_EVAL_EVENT;
                    newButton = radioEvalButton;
                    break;
                case 's':
                    currentEventType = ScriptEvent.ScriptEventType.CMS_EVAL_EVENT;
                    newButton = cmsEvalButton;
                    break;
                case 't':
                    currentEventType = ScriptEvent.ScriptEventType.TMT_RADIO_EVENT;
                    newButton = tmtRadioButton;
                    break;
                case 'u':
                    currentEventType = ScriptEvent.ScriptEventType.AUDIO_EVENT;
                    newButton = audioButton;
                    break;
                case 'v':
                    currentEventType = ScriptEvent.ScriptEventType.CCTV_EVENT;
                    newButton = cctvButton;
                    break;
                case 'w':
                    currentEventType = ScriptEvent.ScriptEventType.WITNESS_EVENT;
                    newButton = witnessButton;
                    break;
            }

            // Escape is tested by key code rather than by character. It clears both the type and
            // the button to reselect; every button was already deselected above, so nothing stays
            // selected.
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                currentEventType = null;
                newButton = null;
            }

            // newButton is null only after Escape, or when the key is unmapped and nothing was
            // selected; in both cases every button stays deselected.
            if (newButton != null) {
                newButton.setSelected(true);
            }
            repaint();
        }

        /**
         * Only key presses change the selection; release and typed-character events are ignored.
         */
        @Override
        public void keyReleased(KeyEvent e
        ) {
        }

        @Override
        public void keyTyped(KeyEvent e
        ) {
        }
    }

    /**
     * Builds the editor for inc; topFrame may be null. The incident's offset is zeroed before the
     * panels are first updated, so the timeline and the relative strip start at zero. The absolute
     * strip is given the saved offset so that it shows the original times.
     */
    public IncidentEditorFrame(ScriptIncident inc, ScriptBuilderFrame topFrame) {
        this.theIncident = inc;
        this.savedOffset = theIncident.offset;
        // Zeroing happens before initComponents and the first panel updates, so all of them lay
        // out the incident from time zero. The window-closing handler undoes this by adding
        // savedOffset back.
        this.theIncident.setOffset(0);
        this.parent = topFrame;
        // initComponents creates every Swing field, so no component may be touched before this
        // call.
        initComponents();

        // Only the absolute strip receives savedOffset and the absolute flag. Its labels are
        // shifted by the original offset, while the relative strip counts from the incident's own
        // start.
        absoluteTimeStampPanel.setOffset(savedOffset);
        absoluteTimeStampPanel.setAbsolute(true);
        // Each panel receives the incident and the timeline panel. The same five calls are
        // repeated in update whenever a ScriptIncident arrives, so both places must change
        // together.
        timelineTickPanel.update(theIncident, incidentTimelinePanel1);
        absoluteTimeStampPanel.update(theIncident, incidentTimelinePanel1);
        relativeTimeStampPanel.update(theIncident, incidentTimelinePanel1);
        incidentTimelinePanel1.timelinePanelUpdate(theIncident);
        incidentNumberPanel1.update(theIncident);

        // Keyboard shortcuts for selecting the event type
        cadButton.addKeyListener(new TimelineKeyListener());
        // Key events go to the focused component, so each event button needs its own listener for
        // the shortcuts to work after it is clicked. Every instance writes to this frame's shared
        // fields.
        cctvButton.addKeyListener(new TimelineKeyListener());
        chpRadioButton.addKeyListener(new TimelineKeyListener());
        paramicsButton.addKeyListener(new TimelineKeyListener());
        towButton.addKeyListener(new TimelineKeyListener());
        unitButton.addKeyListener(new TimelineKeyListener());
        witnessButton.addKeyListener(new TimelineKeyListener());
        maintenanceRadioButton.addKeyListener(new TimelineKeyListener());
        tmtRadioButton.addKeyListener(new TimelineKeyListener());
        telephoneButton.addKeyListener(new TimelineKeyListener());
        atmsEvalButton.addKeyListener(new TimelineKeyListener());
        activityLogEvalButton.addKeyListener(new TimelineKeyListener());
        cadEvalButton.addKeyListener(new TimelineKeyListener());
        cmsEvalButton.addKeyListener(new TimelineKeyListener());
        facilitatorEvalButton.addKeyListener(new TimelineKeyListener());
        radioEvalButton.addKeyListener(new TimelineKeyListener());
        audioButton.addKeyListener(new TimelineKeyListener());

        // Keep the time stamp panes scrolled along with the timeline
        AdjustmentListener listener = new MyAdjustmentListener();
        // The horizontal bar's events keep the time stamp strips aligned with the timeline; the
        // vertical bar's events only cause repaints.
        timelinesScrollPane.getHorizontalScrollBar().addAdjustmentListener(listener);
        timelinesScrollPane.getVerticalScrollBar().addAdjustmentListener(listener);

        // The order of this list matters only to the key listener, which keeps the last selected
        // button it finds.
        eventButtons = new ArrayList<JButton>();
        eventButtons.add(maintenanceRadioButton);
        eventButtons.add(tmtRadioButton);
        eventButtons.add(telephoneButton);
        eventButtons.add(paramicsButton);
        eventButtons.add(towButton);
        eventButtons.add(witnessButton);
        eventButtons.add(unitButton);
        eventButtons.add(audioButton);
        eventButtons.add(cadButton);
        eventButtons.add(cctvButton);
        eventButtons.add(chpRadioButton);
        eventButtons.add(cmsEvalButton);
        eventButtons.add(atmsEvalButton);
        eventButtons.add(cadEvalButton);
        eventButtons.add(activityLogEvalButton);
        eventButtons.add(facilitatorEvalButton);
        eventButtons.add(radioEvalButton);

        // Setup close handling
        addWindowListener(new WindowAdapter() {

            // Adds savedOffset to the current offset instead of restoring a stored value, so time
            // moved to the start nets out. If the incident opened at offset 120 and the start
            // option has moved n seconds, the incident holds n and savedOffset holds 120 − n, and
            // the sum gives 120 again.
            @Override
            public void windowClosing(WindowEvent e) {
                //When incident editor closes, return the intentional offset to the incident
                theIncident.setOffset(theIncident.offset + savedOffset);
                if (parent != null) parent.returnFocus(); // the overview window opens the editor without a ScriptBuilderFrame
            }
        });

        // Fills the read-only detail fields from the incident, replacing the placeholder text set
        // in initComponents.
        this.incidentNumber.setText("" + theIncident.number);
        this.incidentName.setText("" + theIncident.name);
        this.incidentDescription.setText("" + theIncident.description);
        // Sets the slider to its minimum before the first refresh. If the value changes here,
        // zoomSliderStateChanged fires, and it also calls update.
        this.zoomSlider.setValue(zoomSlider.getMinimum());
        // Runs the full refresh once. This also computes the zoom range from the tick panel's
        // visible width and the incident length.
        this.update(null, this.theIncident);
    }

    /**
     * Dispatches on the type of arg and ignores o. An argument of any other type, including null,
     * skips all three branches but still reaches the zoom-range recalculation at the end.
     */
    @Override
    public void update(Observable o, Object arg
    ) {
        if (arg instanceof ScriptIncident) {
            theIncident = (ScriptIncident) arg;
            timelineTickPanel.update(theIncident, incidentTimelinePanel1);
            absoluteTimeStampPanel.update(theIncident, incidentTimelinePanel1);
            relativeTimeStampPanel.update(theIncident, incidentTimelinePanel1);
            incidentTimelinePanel1.timelinePanelUpdate(theIncident);
            incidentNumberPanel1.update(theIncident);
            // Setting the preferred size to the current size before pack keeps the window at its
            // present size. Pack still lays out the contents again for the panels' new sizes.
            this.setPreferredSize(this.getSize());
            this.pack();
        } else if (arg instanceof ScriptIncident.SliceChangedEvent) {
            TimeSlice slice = ((ScriptIncident.SliceChangedEvent) arg).slice;
            // Builds a fresh model from the slice's events, so the list shows a snapshot. Later
            // changes to the slice appear only after the next slice-changed notification.
            DefaultListModel model = new DefaultListModel();
            for (I_ScriptEvent e : slice.events) {
                model.addElement(e);
            }
            // Replacing the model, rather than editing the old one, drops the previous slice's
            // entries in one step.
            scriptEventsList.setModel(model);
        } else if (arg instanceof ScriptIncident.IncidentFocusedEvent) {
            // Only the detail fields change here; theIncident and the panels stay as they were, so
            // the details can show a different incident than the timeline does.
            ScriptIncident i = ((ScriptIncident.IncidentFocusedEvent) arg).incident;
            this.incidentNumber.setText(Integer.toString(i.number));
            this.incidentName.setText(i.name);
            this.incidentDescription.setText(i.description);
        }
        // The minimum is the width per tick at which length ÷ 60 ticks fill the visible width less
        // 20 pixels. The length is first raised to at least TICK_TIMELINE_SMALLEST_LENGTH.
        // Example: a visible width of 1000 and a length of 600, if that is not below the smallest
        // length, give 980 × 60 / 600 = 98. Integer division truncates any fraction.
        this.zoomSlider.setMinimum((timelineTickPanel.getVisibleRect().width - 20) * 60 / Math.max(theIncident.length, ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH));
        // The range is always 20 steps above the minimum. JSlider pulls its value into the new
        // range, and a changed value fires zoomSliderStateChanged, which calls update again.
        this.zoomSlider.setMaximum(zoomSlider.getMinimum() + 20);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the popup menus, three helper frames and the main window contents, then lays them
        // out with GroupLayout and packs. The layout code below names components from many panels,
        // so all of them are constructed first.
        eventPopupMenu = new JPopupMenu();
        cadEvent = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        radioEvent = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        cadEventFrame = new JFrame();
        jLabel5 = new JLabel();
        radioEventFrame = new JFrame();
        radioTypeLabel = new JLabel();
        jLabel7 = new JLabel();
        radioTypeComboBox = new JComboBox<>();
        radioMessageScrollPane = new JScrollPane();
        radioMessage = new JTextArea();
        okButton = new JButton();
        cancelButton = new JButton();
        eventListPopupMenu = new JPopupMenu();
        editEventList = new JMenuItem();
        deleteEventList = new JMenuItem();
        addNoiseFrame = new JFrame();
        labelRadioChatter = new JLabel();
        sliderRadioChatter = new JSlider();
        sliderLaneClosures = new JSlider();
        labelLaneClosures = new JLabel();
        sliderTMCAL = new JSlider();
        labelTMCAL = new JLabel();
        labelNoiseDescription = new JTextArea();
        sliderBackgroundNoise = new JSlider();
        labelBackgroundNoise = new JLabel();
        sliderMinorEvents = new JSlider();
        labelMinorEvents = new JLabel();
        btnCancelNoise = new JButton();
        btnGenerateNoise = new JButton();
        labelLeastFreq = new JLabel();
        labelMostFreq = new JLabel();
        timelinesScrollPane = new JScrollPane();
        timelineTickPanel = new TimelineTickPanel();
        incidentTimelinePanel1 = new IncidentTimelinePanel(false);
        incidentNumberPanel1 = new IncidentNumberPanel();
        scriptEventsPanel = new JPanel();
        scriptEventsPane = new JScrollPane();
        scriptEventsList = new JList<>();
        zoomSlider = new JSlider();
        incidentInformationPanel = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        incidentName = new JTextField();
        incidentDescriptionPane = new JScrollPane();
        incidentDescription = new JTextArea();
        incidentNumber = new JTextField();
        incidentEventsPanel = new JPanel();
        maintenanceRadioButton = new JButton();
        tmtRadioButton = new JButton();
        telephoneButton = new JButton();
        unitButton = new JButton();
        witnessButton = new JButton();
        paramicsButton = new JButton();
        towButton = new JButton();
        audioButton = new JButton();
        cctvButton = new JButton();
        cadButton = new JButton();
        chpRadioButton = new JButton();
        evaluationEventsPanel = new JPanel();
        atmsEvalButton = new JButton();
        cmsEvalButton = new JButton();
        cadEvalButton = new JButton();
        facilitatorEvalButton = new JButton();
        activityLogEvalButton = new JButton();
        radioEvalButton = new JButton();
        zoomInIcon = new JLabel();
        zoomOutIcon = new JLabel();
        timeStampScrollPane = new JScrollPane();
        absoluteTimeStampPanel = new TimeStampPanel();
        timeStampScrollPane1 = new JScrollPane();
        relativeTimeStampPanel = new TimeStampPanel();
        addTimePanel = new JPanel();
        btnAddTime = new JButton();
        btnToggleTimeStart = new JRadioButton();
        btnToggleTimeEnd = new JRadioButton();

        cadEvent.setText("CAD Event");
        // The CAD menu item forwards both mouse press and mouse release to handlers below; the
        // radio item forwards only the press.
        cadEvent.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                cadEventMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                cadEventMouseReleased(evt);
            }
        });
        eventPopupMenu.add(cadEvent);

        jMenuItem2.setText("Paramics Event");
        eventPopupMenu.add(jMenuItem2);

        radioEvent.setText("Radio Event");
        radioEvent.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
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

        cadEventFrame.setMinimumSize(new Dimension(400, 300));

        jLabel5.setText("CAD Entry");

        GroupLayout cadEventFrameLayout = new GroupLayout(cadEventFrame.getContentPane());
        cadEventFrame.getContentPane().setLayout(cadEventFrameLayout);
        cadEventFrameLayout.setHorizontalGroup(
            cadEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cadEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The gap below the label can grow without limit, which pins the label to the top however
        // tall the frame is.
        cadEventFrameLayout.setVerticalGroup(
            cadEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(cadEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addContainerGap(1357, Short.MAX_VALUE))
        );

        // Radio-event dialog with a type combo, a message area and OK and Cancel buttons. Cancel
        // resets both inputs before hiding the dialog.
        radioEventFrame.setTitle("Add Radio Event");
        radioEventFrame.setMinimumSize(new Dimension(400, 300));

        radioTypeLabel.setText("Radio Type:");

        jLabel7.setText("Radio Message:");

        radioTypeComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "TMT", "Maintanence" }));

        radioMessageScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        radioMessage.setColumns(20);
        // Word wrapping keeps long messages inside the text area's width, so only the always-shown
        // vertical bar is needed to scroll them.
        radioMessage.setLineWrap(true);
        radioMessage.setRows(5);
        radioMessage.setWrapStyleWord(true);
        radioMessageScrollPane.setViewportView(radioMessage);

        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout radioEventFrameLayout = new GroupLayout(radioEventFrame.getContentPane());
        radioEventFrame.getContentPane().setLayout(radioEventFrameLayout);
        radioEventFrameLayout.setHorizontalGroup(
            radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, radioEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(radioMessageScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, radioEventFrameLayout.createSequentialGroup()
                        .addComponent(radioTypeLabel)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(radioTypeComboBox, 0, 312, Short.MAX_VALUE))
                    .addComponent(jLabel7, GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.LEADING, radioEventFrameLayout.createSequentialGroup()
                        .addComponent(cancelButton)
                        .addPreferredGap(ComponentPlacement.RELATED, 246, Short.MAX_VALUE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        radioEventFrameLayout.setVerticalGroup(
            radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(radioEventFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(radioTypeLabel)
                    .addComponent(radioTypeComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel7)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(radioMessageScrollPane, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(radioEventFrameLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        // Attached to scriptEventsList below through setComponentPopupMenu, so it opens on the
        // platform's popup trigger over the list.
        editEventList.setText("Edit...");
        editEventList.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editEventListActionPerformed(evt);
            }
        });
        eventListPopupMenu.add(editEventList);

        deleteEventList.setText("Delete...");
        eventListPopupMenu.add(deleteEventList);

        // Noise dialog. btnGenerateNoiseActionPerformed averages its five sliders into an event
        // count. The sliders keep JSlider's defaults of 0 to 100 with value 50, so untouched
        // sliders give 50 events.
        addNoiseFrame.setTitle("Generate Noise");
        addNoiseFrame.setMinimumSize(new Dimension(395, 315));
        addNoiseFrame.setResizable(false);

        labelRadioChatter.setFont(new Font("Tahoma", Font.PLAIN, 12));
        labelRadioChatter.setText("Radio Chatter: ");

        labelLaneClosures.setFont(new Font("Tahoma", Font.PLAIN, 12));
        labelLaneClosures.setText("Lane Closures:");

        labelTMCAL.setFont(new Font("Tahoma", Font.PLAIN, 12));
        labelTMCAL.setText("TMCAL Logs:");

        // A non-editable, non-focusable, transparent and borderless text area, used as a label
        // that wraps the dialog's explanation across lines.
        labelNoiseDescription.setEditable(false);
        labelNoiseDescription.setColumns(20);
        labelNoiseDescription.setFont(new Font("Tahoma", Font.PLAIN, 12));
        labelNoiseDescription.setLineWrap(true);
        labelNoiseDescription.setRows(5);
        labelNoiseDescription.setText("Noise events will be randomly generated for the simulation with frequencies based on the control selections made below");
        labelNoiseDescription.setWrapStyleWord(true);
        labelNoiseDescription.setAutoscrolls(false);
        labelNoiseDescription.setBorder(null);
        labelNoiseDescription.setDisabledTextColor(new Color(0, 0, 0));
        labelNoiseDescription.setFocusable(false);
        labelNoiseDescription.setOpaque(false);

        labelBackgroundNoise.setFont(new Font("Tahoma", Font.PLAIN, 12));
        labelBackgroundNoise.setText("Background Noise: ");

        labelMinorEvents.setFont(new Font("Tahoma", Font.PLAIN, 12));
        labelMinorEvents.setText("Minor Events:");

        btnCancelNoise.setText("Cancel");
        btnCancelNoise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelNoiseActionPerformed(evt);
            }
        });

        btnGenerateNoise.setText("Generate");
        btnGenerateNoise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGenerateNoiseActionPerformed(evt);
            }
        });

        labelLeastFreq.setText("Least Frequent");

        labelMostFreq.setText("Most Frequent");

        GroupLayout addNoiseFrameLayout = new GroupLayout(addNoiseFrame.getContentPane());
        addNoiseFrame.getContentPane().setLayout(addNoiseFrameLayout);
        addNoiseFrameLayout.setHorizontalGroup(
            addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                .addContainerGap(21, Short.MAX_VALUE)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(labelNoiseDescription, GroupLayout.Alignment.LEADING)
                    .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addGroup(GroupLayout.Alignment.LEADING, addNoiseFrameLayout.createSequentialGroup()
                            .addComponent(btnCancelNoise)
                            .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(btnGenerateNoise))
                        .addGroup(GroupLayout.Alignment.LEADING, addNoiseFrameLayout.createSequentialGroup()
                            .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(labelBackgroundNoise)
                                    .addComponent(labelLaneClosures, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(labelTMCAL, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(labelRadioChatter, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE))
                                .addComponent(labelMinorEvents, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
                            .addGap(4, 4, 4)
                            .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(sliderRadioChatter, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderLaneClosures, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderTMCAL, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderMinorEvents, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sliderBackgroundNoise, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                .addGroup(GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                                    .addComponent(labelLeastFreq)
                                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(labelMostFreq))))))
                .addGap(20, 20, 20))
        );
        addNoiseFrameLayout.setVerticalGroup(
            addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, addNoiseFrameLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelNoiseDescription, GroupLayout.DEFAULT_SIZE, 39, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(labelMostFreq)
                    .addComponent(labelLeastFreq))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(labelRadioChatter, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sliderRadioChatter, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(labelLaneClosures, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sliderLaneClosures, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(labelTMCAL)
                    .addComponent(sliderTMCAL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(sliderBackgroundNoise, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelBackgroundNoise, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(sliderMinorEvents, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelMinorEvents))
                .addGap(18, 18, 18)
                .addGroup(addNoiseFrameLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnCancelNoise)
                    .addComponent(btnGenerateNoise))
                .addContainerGap())
        );

        // With dispose on close, the windowClosing listener added in the constructor still runs
        // before the frame is disposed, so the incident's offset is restored.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Incident Editor");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setMinimumSize(new Dimension(800, 700));

        // Both scroll bars are always shown, so the viewport does not change size when bars appear
        // or vanish. The tick panel's visible width, which feeds the zoom range, depends on that
        // viewport.
        timelinesScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        timelinesScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        timelinesScrollPane.setFocusCycleRoot(true);
        timelinesScrollPane.setFocusTraversalPolicyProvider(true);
        timelinesScrollPane.setPreferredSize(new Dimension(72000, 1341));

        // Minimum, preferred and maximum widths are all 7200, which fixes the width of the tick
        // panel. That panel is the scroll pane's view.
        timelineTickPanel.setMaximumSize(new Dimension(7200, 32767));
        timelineTickPanel.setMinimumSize(new Dimension(7200, 0));
        timelineTickPanel.setPreferredSize(new Dimension(7200, 1317));

        // Non-opaque, so whatever the tick panel paints behind the timeline and number panels
        // stays visible through them.
        incidentTimelinePanel1.setMaximumSize(new Dimension(32767, 100));
        incidentTimelinePanel1.setOpaque(false);
        incidentTimelinePanel1.setPreferredSize(new Dimension(691, 100));

        GroupLayout incidentTimelinePanel1Layout = new GroupLayout(incidentTimelinePanel1);
        incidentTimelinePanel1.setLayout(incidentTimelinePanel1Layout);
        incidentTimelinePanel1Layout.setHorizontalGroup(
            incidentTimelinePanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 6776, Short.MAX_VALUE)
        );
        incidentTimelinePanel1Layout.setVerticalGroup(
            incidentTimelinePanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 334, Short.MAX_VALUE)
        );

        incidentNumberPanel1.setOpaque(false);

        GroupLayout incidentNumberPanel1Layout = new GroupLayout(incidentNumberPanel1);
        incidentNumberPanel1.setLayout(incidentNumberPanel1Layout);
        incidentNumberPanel1Layout.setHorizontalGroup(
            incidentNumberPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 106, Short.MAX_VALUE)
        );
        incidentNumberPanel1Layout.setVerticalGroup(
            incidentNumberPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );

        // Places the number panel at its preferred width on the left and the timeline at a fixed
        // preferred 6776 pixels, followed by a trailing gap of at least 300 pixels. Both panels
        // share one row whose preferred height is 334.
        GroupLayout timelineTickPanelLayout = new GroupLayout(timelineTickPanel);
        timelineTickPanel.setLayout(timelineTickPanelLayout);
        timelineTickPanelLayout.setHorizontalGroup(
            timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(timelineTickPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(incidentNumberPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(incidentTimelinePanel1, GroupLayout.PREFERRED_SIZE, 6776, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(300, Short.MAX_VALUE))
        );
        timelineTickPanelLayout.setVerticalGroup(
            timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(timelineTickPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(timelineTickPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(incidentTimelinePanel1, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
                    .addComponent(incidentNumberPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(977, Short.MAX_VALUE))
        );

        // The tick panel, not the timeline panel, is the scrolled view, so the number panel
        // scrolls together with the timeline.
        timelinesScrollPane.setViewportView(timelineTickPanel);

        scriptEventsPanel.setBorder(BorderFactory.createTitledBorder("Script Events"));

        scriptEventsPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        // The list starts empty; update installs a new model for each slice-changed notification.
        scriptEventsList.setModel(new DefaultListModel<I_ScriptEvent>());
        scriptEventsList.setComponentPopupMenu(eventListPopupMenu);
        scriptEventsPane.setViewportView(scriptEventsList);

        GroupLayout scriptEventsPanelLayout = new GroupLayout(scriptEventsPanel);
        scriptEventsPanel.setLayout(scriptEventsPanelLayout);
        scriptEventsPanelLayout.setHorizontalGroup(
            scriptEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scriptEventsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scriptEventsPane)
                .addContainerGap())
        );
        scriptEventsPanelLayout.setVerticalGroup(
            scriptEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(scriptEventsPanelLayout.createSequentialGroup()
                .addComponent(scriptEventsPane, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The initial range of 4 to 22 lasts only until the constructor's update replaces it with
        // a range derived from the incident length.
        zoomSlider.setMaximum(22);
        zoomSlider.setMinimum(4);
        zoomSlider.setOrientation(SwingConstants.VERTICAL);
        zoomSlider.setValue(4);
        zoomSlider.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Not focusable, so clicking the slider does not take keyboard focus from the event
        // buttons that carry the shortcut listeners.
        zoomSlider.setFocusable(false);
        zoomSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                zoomSliderStateChanged(evt);
            }
        });

        incidentInformationPanel.setBorder(BorderFactory.createTitledBorder("Incident Information"));

        jLabel2.setText("Incident Number:");

        jLabel3.setText("Incident Name:");

        jLabel4.setText("Incident Description:");

        // The detail fields are disabled and non-editable, and their disabled text colour is set
        // dark so the read-only values stay readable.
        incidentName.setEditable(false);
        incidentName.setText("Media");
        incidentName.setDisabledTextColor(new Color(31, 31, 31));
        incidentName.setEnabled(false);

        incidentDescriptionPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        incidentDescription.setEditable(false);
        incidentDescription.setColumns(20);
        incidentDescription.setLineWrap(true);
        incidentDescription.setRows(5);
        incidentDescription.setText("All media message events are found in this incident.");
        incidentDescription.setWrapStyleWord(true);
        incidentDescription.setDisabledTextColor(new Color(31, 31, 31));
        incidentDescription.setEnabled(false);
        incidentDescriptionPane.setViewportView(incidentDescription);

        incidentNumber.setEditable(false);
        // The constructor replaces this placeholder number and the name and description texts with
        // the incident's own values.
        incidentNumber.setText("100");
        incidentNumber.setDisabledTextColor(new Color(19, 15, 15));
        incidentNumber.setEnabled(false);

        GroupLayout incidentInformationPanelLayout = new GroupLayout(incidentInformationPanel);
        incidentInformationPanel.setLayout(incidentInformationPanelLayout);
        incidentInformationPanelLayout.setHorizontalGroup(
            incidentInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(incidentInformationPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incidentInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(incidentDescriptionPane, GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel4)
                    .addGroup(incidentInformationPanelLayout.createSequentialGroup()
                        .addGroup(incidentInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel3))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(incidentInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(incidentName)
                            .addComponent(incidentNumber))))
                .addContainerGap())
        );
        incidentInformationPanelLayout.setVerticalGroup(
            incidentInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(incidentInformationPanelLayout.createSequentialGroup()
                .addGroup(incidentInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(incidentNumber, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(incidentInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(incidentName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(incidentDescriptionPane, GroupLayout.DEFAULT_SIZE, 125, Short.MAX_VALUE)
                .addContainerGap())
        );

        incidentEventsPanel.setBorder(BorderFactory.createTitledBorder("Incident Events"));

        // Every event button below is built the same way: no focus ring, 10-pixel side margins and
        // a small preferred size. The panel layouts override that size with 120 by 30, or 140 by
        // 30 for evaluation buttons. Each button's action goes through toggleEventButton.
        maintenanceRadioButton.setText("Maintenance Radio");
        maintenanceRadioButton.setToolTipText("");
        maintenanceRadioButton.setFocusPainted(false);
        maintenanceRadioButton.setIconTextGap(0);
        maintenanceRadioButton.setMargin(new Insets(2, 10, 2, 10));
        maintenanceRadioButton.setPreferredSize(new Dimension(30, 25));
        maintenanceRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                maintenanceRadioButtonActionPerformed(evt);
            }
        });

        tmtRadioButton.setText("TMT Radio");
        tmtRadioButton.setToolTipText("");
        tmtRadioButton.setFocusPainted(false);
        tmtRadioButton.setIconTextGap(0);
        tmtRadioButton.setMargin(new Insets(2, 10, 2, 10));
        tmtRadioButton.setPreferredSize(new Dimension(30, 25));
        tmtRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tmtRadioButtonActionPerformed(evt);
            }
        });

        telephoneButton.setText("Telephone");
        telephoneButton.setToolTipText("");
        telephoneButton.setFocusPainted(false);
        telephoneButton.setIconTextGap(0);
        telephoneButton.setMargin(new Insets(2, 10, 2, 10));
        telephoneButton.setPreferredSize(new Dimension(30, 25));
        telephoneButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                telephoneButtonActionPerformed(evt);
            }
        });

        unitButton.setText("Unit");
        unitButton.setToolTipText("");
        unitButton.setFocusPainted(false);
        unitButton.setIconTextGap(0);
        unitButton.setMargin(new Insets(2, 10, 2, 10));
        unitButton.setPreferredSize(new Dimension(30, 25));
        unitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                unitButtonActionPerformed(evt);
            }
        });

        witnessButton.setText("Witness");
        witnessButton.setToolTipText("");
        witnessButton.setFocusPainted(false);
        witnessButton.setIconTextGap(0);
        witnessButton.setMargin(new Insets(2, 10, 2, 10));
        witnessButton.setPreferredSize(new Dimension(30, 25));
        witnessButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                witnessButtonActionPerformed(evt);
            }
        });

        paramicsButton.setText("Paramics");
        paramicsButton.setToolTipText("");
        paramicsButton.setFocusPainted(false);
        paramicsButton.setIconTextGap(0);
        paramicsButton.setMargin(new Insets(2, 10, 2, 10));
        paramicsButton.setPreferredSize(new Dimension(30, 25));
        paramicsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                paramicsButtonActionPerformed(evt);
            }
        });

        towButton.setText("Tow");
        towButton.setToolTipText("");
        towButton.setFocusPainted(false);
        towButton.setIconTextGap(0);
        towButton.setMargin(new Insets(2, 10, 2, 10));
        towButton.setPreferredSize(new Dimension(30, 25));
        towButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                towButtonActionPerformed(evt);
            }
        });

        audioButton.setText("Audio");
        audioButton.setToolTipText("");
        audioButton.setFocusPainted(false);
        audioButton.setIconTextGap(0);
        audioButton.setMargin(new Insets(2, 10, 2, 10));
        audioButton.setPreferredSize(new Dimension(30, 25));
        audioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                audioButtonActionPerformed(evt);
            }
        });

        cctvButton.setText("CCTV");
        cctvButton.setToolTipText("");
        cctvButton.setFocusPainted(false);
        cctvButton.setIconTextGap(0);
        cctvButton.setMargin(new Insets(2, 10, 2, 10));
        cctvButton.setPreferredSize(new Dimension(30, 25));
        cctvButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cctvButtonActionPerformed(evt);
            }
        });

        cadButton.setText("CAD");
        cadButton.setToolTipText("");
        cadButton.setFocusPainted(false);
        cadButton.setIconTextGap(0);
        cadButton.setMargin(new Insets(2, 10, 2, 10));
        cadButton.setPreferredSize(new Dimension(30, 25));
        cadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cadButtonActionPerformed(evt);
            }
        });

        chpRadioButton.setText("CHP Radio");
        chpRadioButton.setToolTipText("");
        chpRadioButton.setFocusPainted(false);
        chpRadioButton.setIconTextGap(0);
        chpRadioButton.setMargin(new Insets(2, 10, 2, 10));
        chpRadioButton.setPreferredSize(new Dimension(30, 25));
        chpRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chpRadioButtonActionPerformed(evt);
            }
        });

        // Lays out the incident event buttons in three rows: maintenance, TMT, telephone and
        // Paramics; then tow, unit, witness and audio; then CAD, CCTV and CHP radio.
        GroupLayout incidentEventsPanelLayout = new GroupLayout(incidentEventsPanel);
        incidentEventsPanel.setLayout(incidentEventsPanelLayout);
        incidentEventsPanelLayout.setHorizontalGroup(
            incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(incidentEventsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, incidentEventsPanelLayout.createSequentialGroup()
                            .addComponent(maintenanceRadioButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(tmtRadioButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(telephoneButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(paramicsButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGroup(incidentEventsPanelLayout.createSequentialGroup()
                            .addComponent(towButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(unitButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(witnessButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(audioButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(incidentEventsPanelLayout.createSequentialGroup()
                        .addComponent(cadButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(cctvButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(chpRadioButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        incidentEventsPanelLayout.setVerticalGroup(
            incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(incidentEventsPanelLayout.createSequentialGroup()
                .addGroup(incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(incidentEventsPanelLayout.createSequentialGroup()
                        .addGroup(incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(maintenanceRadioButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(tmtRadioButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(telephoneButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(towButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unitButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(witnessButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addComponent(audioButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(paramicsButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(incidentEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(cctvButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(chpRadioButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addComponent(cadButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
            )
        );

        evaluationEventsPanel.setBorder(BorderFactory.createTitledBorder("Evaluation Events"));

        atmsEvalButton.setText("ATMS Evaluation");
        atmsEvalButton.setToolTipText("");
        atmsEvalButton.setFocusPainted(false);
        atmsEvalButton.setIconTextGap(0);
        atmsEvalButton.setMargin(new Insets(2, 10, 2, 10));
        atmsEvalButton.setPreferredSize(new Dimension(30, 25));
        atmsEvalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                atmsEvalButtonActionPerformed(evt);
            }
        });

        cmsEvalButton.setText("CMS Evaluation");
        cmsEvalButton.setToolTipText("");
        cmsEvalButton.setFocusPainted(false);
        cmsEvalButton.setIconTextGap(0);
        cmsEvalButton.setMargin(new Insets(2, 10, 2, 10));
        cmsEvalButton.setPreferredSize(new Dimension(30, 25));
        cmsEvalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmsEvalButtonActionPerformed(evt);
            }
        });

        cadEvalButton.setText("CAD Evaluation");
        cadEvalButton.setToolTipText("");
        cadEvalButton.setFocusPainted(false);
        cadEvalButton.setIconTextGap(0);
        cadEvalButton.setMargin(new Insets(2, 10, 2, 10));
        cadEvalButton.setPreferredSize(new Dimension(30, 25));
        cadEvalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cadEvalButtonActionPerformed(evt);
            }
        });

        facilitatorEvalButton.setText("Facilitator Evaluation");
        facilitatorEvalButton.setToolTipText("");
        facilitatorEvalButton.setFocusPainted(false);
        facilitatorEvalButton.setIconTextGap(0);
        facilitatorEvalButton.setMargin(new Insets(2, 10, 2, 10));
        facilitatorEvalButton.setPreferredSize(new Dimension(30, 25));
        facilitatorEvalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                facilitatorEvalButtonActionPerformed(evt);
            }
        });

        activityLogEvalButton.setText("Activity Log Evaluation");
        activityLogEvalButton.setToolTipText("");
        activityLogEvalButton.setFocusPainted(false);
        activityLogEvalButton.setIconTextGap(0);
        activityLogEvalButton.setMargin(new Insets(2, 10, 2, 10));
        activityLogEvalButton.setPreferredSize(new Dimension(30, 25));
        activityLogEvalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                activityLogEvalButtonActionPerformed(evt);
            }
        });

        radioEvalButton.setText("Radio Evaluation");
        radioEvalButton.setToolTipText("");
        radioEvalButton.setFocusPainted(false);
        radioEvalButton.setIconTextGap(0);
        radioEvalButton.setMargin(new Insets(2, 10, 2, 10));
        radioEvalButton.setPreferredSize(new Dimension(30, 25));
        radioEvalButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                radioEvalButtonActionPerformed(evt);
            }
        });

        // Lays out the evaluation buttons in two columns of three rows: ATMS with activity log,
        // CMS with facilitator, and CAD with radio evaluation.
        GroupLayout evaluationEventsPanelLayout = new GroupLayout(evaluationEventsPanel);
        evaluationEventsPanel.setLayout(evaluationEventsPanelLayout);
        evaluationEventsPanelLayout.setHorizontalGroup(
            evaluationEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(evaluationEventsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(evaluationEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(evaluationEventsPanelLayout.createSequentialGroup()
                        .addComponent(atmsEvalButton, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(activityLogEvalButton, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                    .addGroup(evaluationEventsPanelLayout.createSequentialGroup()
                        .addComponent(cmsEvalButton, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(facilitatorEvalButton, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE))
                    .addGroup(evaluationEventsPanelLayout.createSequentialGroup()
                        .addComponent(cadEvalButton, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(radioEvalButton, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        evaluationEventsPanelLayout.setVerticalGroup(
            evaluationEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(evaluationEventsPanelLayout.createSequentialGroup()
                .addGroup(evaluationEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cmsEvalButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(facilitatorEvalButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(evaluationEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(atmsEvalButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(activityLogEvalButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(evaluationEventsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cadEvalButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(radioEvalButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
            )
        );

        // Both icons load from the classpath under /images. Clicking either label steps the zoom
        // slider by one unit.
        zoomInIcon.setIcon(new ImageIcon(getClass().getResource("/images/ZoomIn.png")));
        zoomInIcon.setCursor(new Cursor(Cursor.HAND_CURSOR));
        zoomInIcon.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                zoomInIconMouseClicked(evt);
            }
        });

        zoomOutIcon.setIcon(new ImageIcon(getClass().getResource("/images/ZoomOut.png")));
        zoomOutIcon.setCursor(new Cursor(Cursor.HAND_CURSOR));
        zoomOutIcon.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                zoomOutIconMouseClicked(evt);
            }
        });

        // The time stamp panes have no border and no visible scroll bars. MyAdjustmentListener
        // scrolls them by copying the timeline pane's horizontal value.
        timeStampScrollPane.setBorder(null);
        timeStampScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        timeStampScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        GroupLayout absoluteTimeStampPanelLayout = new GroupLayout(absoluteTimeStampPanel);
        absoluteTimeStampPanel.setLayout(absoluteTimeStampPanelLayout);
        absoluteTimeStampPanelLayout.setHorizontalGroup(
            absoluteTimeStampPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1088, Short.MAX_VALUE)
        );
        absoluteTimeStampPanelLayout.setVerticalGroup(
            absoluteTimeStampPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        timeStampScrollPane.setViewportView(absoluteTimeStampPanel);

        timeStampScrollPane1.setBorder(null);
        timeStampScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        timeStampScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        GroupLayout relativeTimeStampPanelLayout = new GroupLayout(relativeTimeStampPanel);
        relativeTimeStampPanel.setLayout(relativeTimeStampPanelLayout);
        relativeTimeStampPanelLayout.setHorizontalGroup(
            relativeTimeStampPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1088, Short.MAX_VALUE)
        );
        relativeTimeStampPanelLayout.setVerticalGroup(
            relativeTimeStampPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        timeStampScrollPane1.setViewportView(relativeTimeStampPanel);

        // Sets up the add-time button and its two radio buttons, which choose where added time
        // goes. The radio buttons share no ButtonGroup, so their handlers deselect each other.
        btnAddTime.setText("+15");
        btnAddTime.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAddTimeActionPerformed(evt);
            }
        });

        btnToggleTimeStart.setText("to Start");
        btnToggleTimeStart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnToggleTimeStartActionPerformed(evt);
            }
        });

        // to End starts selected, which matches the initial true value of addToEnd.
        btnToggleTimeEnd.setSelected(true);
        btnToggleTimeEnd.setText("to End");
        btnToggleTimeEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnToggleTimeEndActionPerformed(evt);
            }
        });

        GroupLayout addTimePanelLayout = new GroupLayout(addTimePanel);
        addTimePanel.setLayout(addTimePanelLayout);
        addTimePanelLayout.setHorizontalGroup(
            addTimePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(btnAddTime, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addGroup(addTimePanelLayout.createSequentialGroup()
                .addGroup(addTimePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(btnToggleTimeStart)
                    .addComponent(btnToggleTimeEnd))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        addTimePanelLayout.setVerticalGroup(
            addTimePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(addTimePanelLayout.createSequentialGroup()
                .addComponent(btnAddTime, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnToggleTimeStart)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(btnToggleTimeEnd)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // From top to bottom, the main layout holds: the event button panels with the zoom
        // controls and the add-time panel; the absolute and relative time stamp strips, 20 pixels
        // high; the 324-pixel timeline pane; then the incident details beside the script events
        // list. Horizontally the strips and the timeline pane can shrink to 0 and grow without
        // limit, so they follow the frame width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(46, 46, 46)
                        .addComponent(incidentEventsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(evaluationEventsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(zoomInIcon)
                            .addComponent(zoomOutIcon)
                            .addComponent(zoomSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addTimePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(timelinesScrollPane, 0, 0, Short.MAX_VALUE)
                    .addComponent(timeStampScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(incidentInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(scriptEventsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(timeStampScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(evaluationEventsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(incidentEventsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(zoomInIcon)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(zoomSlider, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(zoomOutIcon))
                            .addComponent(addTimePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(timeStampScrollPane, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(timeStampScrollPane1, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(timelinesScrollPane, GroupLayout.PREFERRED_SIZE, 324, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(incidentInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scriptEventsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame from the layout above. Later refreshes first set the preferred size to
        // the current size and then pack again.
        pack();
    }

    /**
     * Runs whenever the slider value changes, including changes JSlider makes when update moves
     * the range.
     */
    private void zoomSliderStateChanged(ChangeEvent evt) {
        // Assigns a static field, so the new tick width applies wherever ScriptBuilderGuiConstants
        // is read, not only in this frame.
        ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK = this.zoomSlider.getValue();
        // update redraws every panel at the new width and recomputes the slider range. If that
        // moves the value, this handler runs again before returning.
        this.update(null, theIncident);
        this.pack();
        this.repaint();
    }

    private void cadEventMousePressed(MouseEvent evt) {
    }

    private void radioEventMousePressed(MouseEvent evt) {
    }

    private void cadEventMouseReleased(MouseEvent evt) {
    }

    private void okButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Clears the message, resets the type to the first entry and hides the dialog, so it opens
     * empty the next time.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        radioMessage.setText("");
        radioTypeComboBox.setSelectedIndex(0);
        radioEventFrame.setVisible(false);
    }

    private void editEventListActionPerformed(ActionEvent evt) {
    }

    /**
     * Shared by the seventeen button handlers. Clicking the selected button deselects it and
     * clears the type. Clicking another button clears every button, selects that one and sets its
     * type. Example: with CAD selected, clicking CAD leaves nothing selected, while clicking Tow
     * selects only Tow and sets TOW_EVENT.
     */
    private void toggleEventButton(JButton btn, ScriptEvent.ScriptEventType evt) {
        // A plain JButton's selected state does not toggle on click, so it holds the current
        // choice as recorded here and by the key listener.
        if (btn.isSelected()) {
            currentEventType = null;
            btn.setSelected(false);
        } else {
            currentEventType = evt;
            for (JButton eb : eventButtons) {
                eb.setSelected(false);
            }
            btn.setSelected(true);
        }
    }

    /**
     * Each button handler passes its own button and type; these pairs match the ones chosen by the
     * keyboard shortcuts.
     */
    private void cadButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(cadButton, ScriptEvent.ScriptEventType.CAD_EVENT);
    }

    private void cctvButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(cctvButton, ScriptEvent.ScriptEventType.CCTV_EVENT);
    }

    private void chpRadioButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(chpRadioButton, ScriptEvent.ScriptEventType.CHP_RADIO_EVENT);
    }

    /**
     * Hides the noise dialog without changing the incident.
     */
    private void btnCancelNoiseActionPerformed(ActionEvent evt) {
        addNoiseFrame.setVisible(false);
    }

    /**
     * Replaces every event in every slice with generated events, each of a random type placed in a
     * random slice. The number of events is the integer average of the five sliders.
     */
    private void btnGenerateNoiseActionPerformed(ActionEvent evt) {
        Random rng = new Random();
        ScriptEvent.ScriptEventType[] eventTypes = ScriptEvent.ScriptEventType.values();
        // Reads the five noise sliders. Each has JSlider's default range of 0 to 100 as created
        // above, so the sum lies between 0 and 500.
        int total = this.sliderRadioChatter.getValue()
                + this.sliderLaneClosures.getValue()
                + this.sliderTMCAL.getValue()
                + this.sliderMinorEvents.getValue()
                + this.sliderBackgroundNoise.getValue();

        // Integer division: values 10, 0, 0, 0 and 4 sum to 14 and give 2 events, and any sum
        // below 5 gives none.
        total /= 5;

        //Strip the slices
        for (int i = 0; i < theIncident.slices.size(); i++) {
            // Clearing runs before the loop, whatever the count, so existing events are removed
            // even when no noise is added.
            theIncident.slices.get(i).events.clear();
        }

        //Add noise events to random timeslices for the length of the incident
        for (int i = 0; i < total; i++) {
            //Add an event to a random slice
            int s = rng.nextInt();
            int e = rng.nextInt();

            // Negative draws are flipped so the modulo below yields a usable index. Java's % keeps
            // the sign of its left operand: -7 % 4 is -3, while 7 % 4 is 3.
            if (s < 0) {
                s *= -1;
            }

            if (e < 0) {
                e *= -1;
            }
            // Slice and type come from two independent draws. For example, s = 7 with 4 slices
            // picks slice 3, and e modulo the number of enum constants indexes the full
            // ScriptEventType list. The slice count is the divisor, so the incident needs at least
            // one slice whenever events are generated.
            theIncident.slices.get(s % theIncident.slices.size())
                    .addEvent(ScriptEvent
                            .factoryByType(eventTypes[e % eventTypes.length]));
        }

        //Close the panel
        addNoiseFrame.setVisible(false);
        // update redraws the timeline panels. The script events list keeps its old model until the
        // next slice-changed notification.
        update(null, theIncident);
    }

    private void witnessButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(witnessButton, ScriptEvent.ScriptEventType.WITNESS_EVENT);
    }

    private void unitButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(unitButton, ScriptEvent.ScriptEventType.UNIT_EVENT);
    }

    private void towButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(towButton, ScriptEvent.ScriptEventType.TOW_EVENT);
    }

    private void paramicsButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(paramicsButton, ScriptEvent.ScriptEventType.PARAMICS_EVENT);
    }

    private void maintenanceRadioButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(maintenanceRadioButton, ScriptEvent.ScriptEventType.MAINTENANCE_RADIO_EVENT);
    }

    private void atmsEvalButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(atmsEvalButton, ScriptEvent.ScriptEventType.ATMS_EVAL_EVENT);
    }

    private void telephoneButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(telephoneButton, ScriptEvent.ScriptEventType.TELEPHONE_EVENT);
    }

    private void tmtRadioButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(tmtRadioButton, ScriptEvent.ScriptEventType.TMT_RADIO_EVENT);
    }

    private void cmsEvalButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(cmsEvalButton, ScriptEvent.ScriptEventType.CMS_EVAL_EVENT);
    }

    private void cadEvalButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(cadEvalButton, ScriptEvent.ScriptEventType.CAD_EVAL_EVENT);
    }

    private void activityLogEvalButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(activityLogEvalButton, ScriptEvent.ScriptEventType.ACTIVITY_LOG_EVAL_EVENT);
    }

    private void radioEvalButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(radioEvalButton, ScriptEvent.ScriptEventType.RADIO_EVAL_EVENT);
    }

    private void facilitatorEvalButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(facilitatorEvalButton, ScriptEvent.ScriptEventType.FACILITATOR_EVAL_EVENT);
    }

    private void audioButtonActionPerformed(ActionEvent evt) {
        toggleEventButton(audioButton, ScriptEvent.ScriptEventType.AUDIO_EVENT);
    }

    /**
     * Steps the zoom one unit toward the maximum and holds at the maximum. setValue fires
     * zoomSliderStateChanged only when the value actually changes.
     */
    private void zoomInIconMouseClicked(MouseEvent evt) {
        zoomSlider.setValue(zoomSlider.getValue() >= zoomSlider.getMaximum() ? zoomSlider.getMaximum() : zoomSlider.getValue() + 1);
    }

    /**
     * Steps the zoom one unit toward the minimum and holds at the minimum, which update derives
     * from the incident length.
     */
    private void zoomOutIconMouseClicked(MouseEvent evt) {
        zoomSlider.setValue(zoomSlider.getValue() <= zoomSlider.getMinimum() ? zoomSlider.getMinimum() : zoomSlider.getValue() - 1);
    }

    /**
     * Adds one FILLER_INTERVAL_SECONDS of time, then redraws through update. To the end, it adds
     * to the timeline panel's requested filler time. To the start, it moves seconds from
     * savedOffset into the incident's offset and shifts the absolute strip back by the same
     * amount.
     */
    private void btnAddTimeActionPerformed(ActionEvent evt) {
        if (addToEnd) {
            // The timeline panel holds the requested extra time, and repeated clicks add up.
            incidentTimelinePanel1.requestedEditorFillerTime += IncidentTimelinePanel.FILLER_INTERVAL_SECONDS;
        } else {
            // Time moved to the start is capped by savedOffset, which therefore never drops below
            // 0. When a whole interval fits, exactly one interval moves.
            if (savedOffset - IncidentTimelinePanel.FILLER_INTERVAL_SECONDS >= 0) {
                savedOffset -= IncidentTimelinePanel.FILLER_INTERVAL_SECONDS;
                absoluteTimeStampPanel.setOffset(absoluteTimeStampPanel.offset - IncidentTimelinePanel.FILLER_INTERVAL_SECONDS);
                theIncident.setOffset(theIncident.offset + IncidentTimelinePanel.FILLER_INTERVAL_SECONDS);
            } else {
                // Otherwise only the remainder moves. With savedOffset 10 and a larger interval,
                // the strip offset drops by 10, the incident offset rises by 10 and savedOffset
                // becomes 0. After that, this branch moves 0 seconds.
                absoluteTimeStampPanel.setOffset(absoluteTimeStampPanel.offset - savedOffset);
                theIncident.setOffset(theIncident.offset + savedOffset);
                savedOffset = 0;
            }

        }

        // Redraws so the panels and the zoom range reflect the longer timeline or the new offset.
        update(null, theIncident);
    }

    /**
     * With no ButtonGroup, each handler sets both radio states itself. Forcing true also undoes
     * the deselect that a click on the already selected button would cause.
     */
    private void btnToggleTimeEndActionPerformed(ActionEvent evt) {
        btnToggleTimeEnd.setSelected(true);
        btnToggleTimeStart.setSelected(false);
        addToEnd = true;
    }

    /**
     * Mirrors the end handler: selects to Start, which makes btnAddTime move time from savedOffset
     * to the incident's start.
     */
    private void btnToggleTimeStartActionPerformed(ActionEvent evt) {
        btnToggleTimeStart.setSelected(true);
        btnToggleTimeEnd.setSelected(false);
        addToEnd = false;
    }

    /**
     * @return A string representation of the application specific version
     * number
     */
    private String getAppVersion() {

        // Reads the revision from a properties file on the classpath and returns unknown when
        // loading fails.
        String propfilename = "/scriptbuilder/gui/application.properties";
        String propKey = "Application.revision";
        String version = "unknown";

        Properties props;
        try {
            props = new Properties();
            // getResourceAsStream returns null for a missing file, which makes load throw the
            // NullPointerException caught below.
            props.load(this.getClass().getResourceAsStream(propfilename));
            // If the file loads but lacks the key, getProperty returns null, so the result is null
            // rather than unknown.
            version = props.getProperty(propKey);
        } catch (IOException ex) {
            Logger.getLogger("scriptbuilder.gui").log(Level.SEVERE, "ScriptBuilderFrame.getAppVersion(). IOError reading " + propfilename);
        } catch (NullPointerException npe) {
            Logger.getLogger("scriptbuilder.gui").log(Level.SEVERE, "ScriptBuilderFrame.getAppVersion().load. Missing file: " + propfilename);
        }
        return version;
    }

    /**
     * Strip showing times shifted by the incident's original offset. Its offset shrinks by
     * whatever time is moved to the start.
     */
    private TimeStampPanel absoluteTimeStampPanel;
    private JButton activityLogEvalButton;
    private JFrame addNoiseFrame;
    private JPanel addTimePanel;
    private JButton atmsEvalButton;
    private JButton audioButton;
    private JButton btnAddTime;
    private JButton btnCancelNoise;
    private JButton btnGenerateNoise;
    /**
     * The to End and to Start radio buttons are kept mutually exclusive by their own handlers, not
     * by a ButtonGroup.
     */
    private JRadioButton btnToggleTimeEnd;
    private JRadioButton btnToggleTimeStart;
    private JButton cadButton;
    private JButton cadEvalButton;
    private JMenuItem cadEvent;
    private JFrame cadEventFrame;
    private JButton cancelButton;
    private JButton cctvButton;
    private JButton chpRadioButton;
    private JButton cmsEvalButton;
    private JMenuItem deleteEventList;
    private JMenuItem editEventList;
    private JPanel evaluationEventsPanel;
    private JPopupMenu eventListPopupMenu;
    private JPopupMenu eventPopupMenu;
    private JButton facilitatorEvalButton;
    private JTextArea incidentDescription;
    private JScrollPane incidentDescriptionPane;
    private JPanel incidentEventsPanel;
    private JPanel incidentInformationPanel;
    private JTextField incidentName;
    private JTextField incidentNumber;
    private IncidentNumberPanel incidentNumberPanel1;
    /**
     * Timeline drawing placed inside timelineTickPanel. update hands it the incident, and
     * btnAddTime raises its requested filler time.
     */
    private IncidentTimelinePanel incidentTimelinePanel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JLabel labelBackgroundNoise;
    private JLabel labelLaneClosures;
    private JLabel labelLeastFreq;
    private JLabel labelMinorEvents;
    private JLabel labelMostFreq;
    private JTextArea labelNoiseDescription;
    private JLabel labelRadioChatter;
    private JLabel labelTMCAL;
    private JButton maintenanceRadioButton;
    private JButton okButton;
    private JButton paramicsButton;
    private JButton radioEvalButton;
    private JMenuItem radioEvent;
    private JFrame radioEventFrame;
    private JTextArea radioMessage;
    private JScrollPane radioMessageScrollPane;
    private JComboBox radioTypeComboBox;
    private JLabel radioTypeLabel;
    /**
     * Strip showing times from the incident's own zero; unlike the absolute strip, it receives no
     * offset.
     */
    private TimeStampPanel relativeTimeStampPanel;
    private JList scriptEventsList;
    private JScrollPane scriptEventsPane;
    private JPanel scriptEventsPanel;
    private JSlider sliderBackgroundNoise;
    private JSlider sliderLaneClosures;
    private JSlider sliderMinorEvents;
    private JSlider sliderRadioChatter;
    private JSlider sliderTMCAL;
    private JButton telephoneButton;
    /**
     * Pane for the absolute strip, with its scroll bars hidden; its horizontal position is copied
     * from timelinesScrollPane.
     */
    private JScrollPane timeStampScrollPane;
    /**
     * Pane for the relative strip, scrolled the same way as the absolute one.
     */
    private JScrollPane timeStampScrollPane1;
    /**
     * View of timelinesScrollPane. Its visible width feeds the zoom range computed in update.
     */
    private TimelineTickPanel timelineTickPanel;
    private JScrollPane timelinesScrollPane;
    private JButton tmtRadioButton;
    private JButton towButton;
    private JButton unitButton;
    private JButton witnessButton;
    private JLabel zoomInIcon;
    private JLabel zoomOutIcon;
    /**
     * Its value becomes the static pixel width per tick, and update resets its range on every
     * call.
     */
    private JSlider zoomSlider;
}
