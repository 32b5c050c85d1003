/*
 * Shows one incident as a horizontal timeline strip and turns mouse input on it into edits. A
 * mouse listener snaps the pointer to the nearest tick and converts that tick into a second
 * offset, one tick per minute, which is the key used to look up the incident's slices. Hovering
 * activates a slice and shows its tooltip. A left click in an IncidentEditorFrame adds an event of
 * that frame's selected type, and a popup trigger in a ScriptBuilderFrame offers the event editor
 * or the incident properties. timelinePanelUpdate sets the incident and the size before paint
 * draws anything, and both behave differently depending on which frame type is the top-level
 * ancestor.
 */
package scriptbuilder.gui.panels;

import static scriptbuilder.gui.ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK;

import event.editor.frame.Editor;
import event.editor.frame.Properties;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.MouseInputAdapter;

import scriptbuilder.gui.IncidentEditorFrame;
import scriptbuilder.gui.ScriptBuilderFrame;
import scriptbuilder.gui.drawers.CursorDrawer;
import scriptbuilder.gui.drawers.EventIconDrawer;
import scriptbuilder.gui.drawers.IncidentTimelineDrawer;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.ScriptEvent.ScriptEventType;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;
import scriptbuilder.structures.events.I_ScriptEvent;

public class IncidentTimelinePanel extends JPanel {
    ScriptIncident incident;          // Reference to ScriptIncident
    boolean visible;                  // Indicates whether to draw this sub-panel
    boolean focused;                  // Indicates whether the mouse is over this panel
    /**
     * When false, popup triggers are ignored and the Events/Properties menu never appears; only
     * the constructors set it.
     */
    private boolean hasPopupAccess;
    /**
     * Holds the pixel x of the tick nearest the pointer, not a time in seconds: it is divided by
     * the tick width and multiplied by 60 to get a slice key, and paint draws the cursor at this
     * x.
     */
    int cursorTime;
    /**
     * Slice key, in seconds, of the last hovered slice that had events; written in mouseMoved.
     */
    int lastSlice;
    /**
     * Raw pointer position from the last move or click, used by paint to place the selected
     * event-type icon.
     */
    int x, y;

    /**
     * Extra seconds of empty timeline added to the width when the panel sits in an
     * IncidentEditorFrame; TimeStampPanel.update(incident, timeline) reads the same value, so the
     * time labels and the strip get the same length.
     */
    public int requestedEditorFillerTime     = 0;
    /**
     * Static, so one value is shared by every panel: extra seconds added to the width in a
     * ScriptBuilderFrame and to the longest length in TimeStampPanel.update(script).
     */
    public static int requestedScriptBuilderFillerTime   = 0;
    
    public static final int FILLER_INTERVAL_SECONDS         = 900;
    /**
     * Maps each event type to the editor Properties passed when mouseClicked adds an event to an
     * existing slice; static, and each constructor replaces it with a freshly filled map.
     */
    public static Map<ScriptEventType, Properties> eventTypeToPropertyMap;

    
    // =========================================================================
    public class IncidentTimelineMouseListener extends MouseInputAdapter 
    {
        /**
         * Marks the incident active and turns on cursor drawing, but does not repaint, so the
         * cursor first appears on the repaint from the next mouseMoved.
         */
        @Override
        public void mouseEntered( MouseEvent e ) 
        {

            incident.setIncidentActive();
            focused           = true;
        }
        
        @Override
        public void mouseExited( MouseEvent e ) 
        {

            // Clearing focused before repainting removes the cursor and event icon from the strip.
            focused = false;
            repaint();
        }

        
        /**
         * Builds a new two-item menu on every trigger; the action command strings set here are the
         * exact strings PopupMenuItemListener compares against, so they must change together.
         */
        private JPopupMenu createPopup() {
        
            JPopupMenu menu            = new JPopupMenu();
            JMenuItem  eventsMenuItem  = new JMenuItem( "Events" );
            JMenuItem  propsMenuItem   = new JMenuItem( "Properties" );

            eventsMenuItem.setActionCommand( "Edit Events" );
            propsMenuItem.setActionCommand( "Modify Incident Properties" );
            
            PopupMenuItemListener menuItemListener = new PopupMenuItemListener();
            eventsMenuItem.addActionListener     ( menuItemListener );
            propsMenuItem.addActionListener      ( menuItemListener );
            
            menu.add      ( eventsMenuItem );
            menu.add      ( propsMenuItem );      
            
            return menu;
        }
       
        /**
         * Handles both menu items, but acts only when the top-level window is a
         * ScriptBuilderFrame; otherwise it only repaints.
         */
        class PopupMenuItemListener implements ActionListener 
        {
            // Catches clicks on any menu option in the IncidentTimelinePanel popup menu
            @Override
            public void actionPerformed( ActionEvent e ) 
            {                
                JFrame topFrame = (JFrame) IncidentTimelinePanel.this.getTopLevelAncestor();
                if ( topFrame instanceof ScriptBuilderFrame )
                {
                    SimulationScript script = ((ScriptBuilderFrame)topFrame).getScript();
                    
                    if ( e.getActionCommand().equals( "Edit Events" ) )
                    {
                        // Opens a separate editor window for this incident and registers it as an
                        // observer of the script so later script changes reach it; the main frame
                        // is then refreshed with the script passed as both arguments.
                        IncidentEditorFrame editor = new IncidentEditorFrame( incident, (ScriptBuilderFrame)topFrame );

                        script.addObserver        ( editor  );
                        
                        editor.setVisible         ( true );
                        ((ScriptBuilderFrame)topFrame).update ( script, script);
                    }
                    // Shows the incident details screen, then refreshes the frame so edited
                    // properties show up in the timeline.
                    if ( e.getActionCommand().equals( "Modify Incident Properties" ) )
                    {
                        ((ScriptBuilderFrame)topFrame).incidentDetailsScreen( incident );                        
                        ((ScriptBuilderFrame)topFrame).update ( script, script);
                    }
                }
                // The repaint runs whichever command fired.
                topFrame.repaint        ( );
            }
        }
        
        /**
         * mousePressed and mouseReleased both test isPopupTrigger because Swing reports the popup
         * trigger on press on some platforms and on release on others; each call builds and shows
         * a new menu at the pointer.
         */
        @Override
        public void mousePressed( MouseEvent e ) 
        {
            int  currentMouseX   = e.getX();
            int  currentMouseY   = e.getY();

            if ( e.isPopupTrigger() && hasPopupAccess )
            {
                JPopupMenu popup = createPopup();
                popup.show( e.getComponent(), currentMouseX, currentMouseY );
            }            
        }

        @Override
        public void mouseReleased( MouseEvent e ) 
        {
            int  currentMouseX = e.getX();
            int  currentMouseY = e.getY();

            if ( e.isPopupTrigger() && hasPopupAccess )
            {
                JPopupMenu popup = createPopup();
                popup.show( e.getComponent(), currentMouseX, currentMouseY );
            }
        

        }
        
        
        /**
         * Checks the window type first: an Editor is created only inside an IncidentEditorFrame,
         * so in a ScriptBuilderFrame ed and g stay null and the adding and editor-display branches
         * below do nothing.
         */
        @Override
        public void mouseClicked( MouseEvent e ) 
        {
            Editor ed = null;
            ScriptBuilderFrame  f = null;
            IncidentEditorFrame g = null;
            
            if (IncidentTimelinePanel.this.getTopLevelAncestor() instanceof ScriptBuilderFrame) {
                f = (ScriptBuilderFrame) IncidentTimelinePanel.this.getTopLevelAncestor();
            } else if (IncidentTimelinePanel.this.getTopLevelAncestor() instanceof IncidentEditorFrame) {
                g = (IncidentEditorFrame) IncidentTimelinePanel.this.getTopLevelAncestor();
                ed = new Editor(g);
            }

            // Snaps x to the nearest tick multiple, and exactly half way rounds down because the
            // test is strictly greater: with a tick width of 10, x = 27 has remainder 7 > 5 and
            // becomes 30, while x = 25 has remainder 5 and becomes 20.
            x   = cursorTime = e.getX();
            y   = e.getY();
            if (e.getX() % PIXEL_WIDTH_PER_HORIZONTAL_TICK > PIXEL_WIDTH_PER_HORIZONTAL_TICK / 2) { // If in the last half of the tick
                cursorTime += (PIXEL_WIDTH_PER_HORIZONTAL_TICK - e.getX() % PIXEL_WIDTH_PER_HORIZONTAL_TICK); // Jump to the next tick
            } else {
                cursorTime -= e.getX() % PIXEL_WIDTH_PER_HORIZONTAL_TICK; // Jump to the previous tick
            }
            
            // The tick index times 60 is the slice key in seconds: cursorTime 30 at a tick width
            // of 10 is tick 3, so key 180.
            int newSlice = cursorTime / PIXEL_WIDTH_PER_HORIZONTAL_TICK; // incident timeline: 1 tick == 1 min worth of events
            newSlice*=60;
            
            // A negative key or no incident ends the click with no change.
            if (newSlice < 0 || incident == null) return;
            
            // Select slice/Show event editor
            if (ed != null) ed.setSlice(incident.slices.get(newSlice));
            // Left clicks add an event only in an IncidentEditorFrame; other buttons go straight
            // to the editor display at the end.
            if (e.getButton() == MouseEvent.BUTTON1) { // Left mouse clicks are used to add events
                if (getTopLevelAncestor() instanceof IncidentEditorFrame) {

                    // The first event of an empty incident is moved to key 0 after telling the
                    // user, so the incident's first slice lands at its own start.
                    if (incident.slices.size() == 0 && newSlice != 0) {
                        JOptionPane.showMessageDialog(g, "This is the first event in the incident.\nTherefore, it will be automatically positioned at time 00:00:00,\nrelative to the start of the incident.", "Event will be moved", JOptionPane.INFORMATION_MESSAGE);
                        newSlice = 0;
                    }

                    // With no event type selected in the frame, the click adds nothing; otherwise
                    // a new event of that type is built by the factory.
                    if (g.currentEventType != null) { // Only allow events to be added if an event type has been pre-selected
                        I_ScriptEvent s = ScriptEvent.factoryByType( g.currentEventType );
                        // For an existing slice, the editor also receives the event with its
                        // type's Properties; for a new slice, addNewEvent creates it and the
                        // editor, which was handed a null slice earlier, is pointed at the new
                        // slice.
                        if (ed != null && incident.slices.get(newSlice) != null) ed.addEvent(eventTypeToPropertyMap.get(g.currentEventType), s);
                        if (incident.slices.get(newSlice) == null) { // Create a new slice of events if no events exist at this time mark
                            incident.addNewEvent(s, newSlice);
                            if (ed != null) ed.setSlice(incident.slices.get(newSlice)); // the editor opened before the slice existed
                        } else {
                            incident.slices.get(newSlice).addEvent(s); // Add event to pre-existing slice of other events
                        }
                        // Makes the editor frame refresh from its incident after the change.
                        g.update   ( null, g.getIncident());
                    }
                }
            } // End adding event

            // Any slice at the key, including one just created, opens the editor; ed is non-null
            // here because the same ancestor check created it.
            if (incident.slices.get(newSlice) != null && getTopLevelAncestor() instanceof IncidentEditorFrame) { // Display the event editor for any existing slice
                ed.setVisible(true);
            }
        }
        
        @Override
        public void mouseMoved( MouseEvent e )  
        {

            // Repeats the click's tick snapping so the drawn cursor and the hover lookup use the
            // same key.
            x   = cursorTime = e.getX();
            y   = e.getY();
            if (e.getX() % PIXEL_WIDTH_PER_HORIZONTAL_TICK > PIXEL_WIDTH_PER_HORIZONTAL_TICK / 2) { // If in the last half of the tick
                cursorTime += (PIXEL_WIDTH_PER_HORIZONTAL_TICK - e.getX() % PIXEL_WIDTH_PER_HORIZONTAL_TICK); // Jump to the next tick
            } else {
                cursorTime -= e.getX() % PIXEL_WIDTH_PER_HORIZONTAL_TICK; // Jump to the previous tick
            }
            
            if ( incident != null )
            {
                int newSlice = cursorTime / PIXEL_WIDTH_PER_HORIZONTAL_TICK; // incident timeline: 1 tick == 1 min worth of events
                newSlice*=60;

                // Only keys that hold events are activated and get a tooltip; the text comes from
                // the slice and depends on the pointer's y, so different rows of one slice can
                // show different text.
                if ( newSlice >= 0 && incident.slices.get( newSlice ) != null )
                {
                    // Toggle event blocks
                    incident.setSliceActive(newSlice);

                    String newToolTip;
                    
                    lastSlice = newSlice;

                    newToolTip = incident.slices.get(newSlice).getToolTipText(y);
                    // An empty string becomes null because a null tooltip text removes the tooltip
                    // in Swing instead of showing an empty box.
                    setToolTipText( newToolTip == null || newToolTip.equals("") ? null : newToolTip  );
                }
                else
                {
                    // Hovering an empty minute clears any tooltip left from a previous slice.
                    setToolTipText( null );
                }
            }
            // Repaints on every move so the cursor and icon follow the pointer.
            repaint();
        }
    }
    
    // CONSTRUCTORS -------------------------------------------------------------------------
    public IncidentTimelinePanel() {
        // Enables the popup menu; otherwise it builds the panel exactly as the boolean constructor
        // does.
        this.hasPopupAccess      = true;
        this.requestedEditorFillerTime = 0;
    
        eventTypeToPropertyMap = new HashMap<ScriptEventType, Properties>();
        eventTypeToPropertyMap.put(ScriptEventType.AUDIO_EVENT, Properties.Audio);
        eventTypeToPropertyMap.put(ScriptEventType.CAD_EVENT, Properties.CADLog);
        eventTypeToPropertyMap.put(ScriptEventType.CCTV_EVENT, Properties.CCTV);
        eventTypeToPropertyMap.put(ScriptEventType.CHP_RADIO_EVENT, Properties.CHPRadio);
        eventTypeToPropertyMap.put(ScriptEventType.PARAMICS_EVENT, Properties.Paramics);
        eventTypeToPropertyMap.put(ScriptEventType.TOW_EVENT, Properties.Tow);
        eventTypeToPropertyMap.put(ScriptEventType.UNIT_EVENT, Properties.Unit);
        eventTypeToPropertyMap.put(ScriptEventType.WITNESS_EVENT, Properties.Witness);
        eventTypeToPropertyMap.put(ScriptEventType.MAINTENANCE_RADIO_EVENT, Properties.MaintenanceRadio);
        eventTypeToPropertyMap.put(ScriptEventType.TMT_RADIO_EVENT, Properties.TMTRadio);
        eventTypeToPropertyMap.put(ScriptEventType.TELEPHONE_EVENT, Properties.Telephone);
        eventTypeToPropertyMap.put(ScriptEventType.ATMS_EVAL_EVENT , Properties.ATMS);
        eventTypeToPropertyMap.put(ScriptEventType.ACTIVITY_LOG_EVAL_EVENT, Properties.ActivityLog);
        eventTypeToPropertyMap.put(ScriptEventType.CAD_EVAL_EVENT , Properties.CAD);
        eventTypeToPropertyMap.put(ScriptEventType.CMS_EVAL_EVENT , Properties.CMS);
        eventTypeToPropertyMap.put(ScriptEventType.FACILITATOR_EVAL_EVENT , Properties.Facilitator);
        eventTypeToPropertyMap.put(ScriptEventType.RADIO_EVAL_EVENT , Properties.Radio);
        // One listener serves both registrations because MouseInputAdapter handles both clicks and
        // motion.
        IncidentTimelineMouseListener   mouseListener   = new IncidentTimelineMouseListener();
        addMouseMotionListener ( mouseListener );
        addMouseListener       ( mouseListener );
    }

    public IncidentTimelinePanel(boolean usesPopup) {
        // Passing false keeps the popup menu from ever appearing on this panel.
        this.hasPopupAccess      = usesPopup;
        this.requestedEditorFillerTime = 0;
    
        eventTypeToPropertyMap = new HashMap<ScriptEventType, Properties>();
        eventTypeToPropertyMap.put(ScriptEventType.AUDIO_EVENT, Properties.Audio);
        eventTypeToPropertyMap.put(ScriptEventType.CAD_EVENT, Properties.CADLog);
        eventTypeToPropertyMap.put(ScriptEventType.CCTV_EVENT, Properties.CCTV);
        eventTypeToPropertyMap.put(ScriptEventType.CHP_RADIO_EVENT, Properties.CHPRadio);
        eventTypeToPropertyMap.put(ScriptEventType.PARAMICS_EVENT, Properties.Paramics);
        eventTypeToPropertyMap.put(ScriptEventType.TOW_EVENT, Properties.Tow);
        eventTypeToPropertyMap.put(ScriptEventType.UNIT_EVENT, Properties.Unit);
        eventTypeToPropertyMap.put(ScriptEventType.WITNESS_EVENT, Properties.Witness);
        eventTypeToPropertyMap.put(ScriptEventType.MAINTENANCE_RADIO_EVENT, Properties.MaintenanceRadio);
        eventTypeToPropertyMap.put(ScriptEventType.TMT_RADIO_EVENT, Properties.TMTRadio);
        eventTypeToPropertyMap.put(ScriptEventType.TELEPHONE_EVENT, Properties.Telephone);
        eventTypeToPropertyMap.put(ScriptEventType.ATMS_EVAL_EVENT , Properties.ATMS);
        eventTypeToPropertyMap.put(ScriptEventType.ACTIVITY_LOG_EVAL_EVENT, Properties.ActivityLog);
        eventTypeToPropertyMap.put(ScriptEventType.CAD_EVAL_EVENT , Properties.CAD);
        eventTypeToPropertyMap.put(ScriptEventType.CMS_EVAL_EVENT , Properties.CMS);
        eventTypeToPropertyMap.put(ScriptEventType.FACILITATOR_EVAL_EVENT , Properties.Facilitator);
        eventTypeToPropertyMap.put(ScriptEventType.RADIO_EVAL_EVENT , Properties.Radio);
        IncidentTimelineMouseListener   mouseListener   = new IncidentTimelineMouseListener();
        addMouseMotionListener ( mouseListener );
        addMouseListener       ( mouseListener );
    }
    

    // INTERFACE ----------------------------------------------------------------------------
    
    /**
     * Sets the incident shown by this timeline panel and resizes the panel to fit it.
     */
    public void timelinePanelUpdate ( ScriptIncident incident ) 
    {
        this.incident     = incident;
        // A null incident hides the panel: paint returns early and the size becomes 0 by 0.
        this.visible      = incident != null;                       
        
        Dimension newSize;
        
        if (visible) {
            // The frame test only works once the panel is inside its window; before that, the
            // script-builder filler is used.
            if (getTopLevelAncestor() instanceof IncidentEditorFrame) {
                // Width is whole minutes of length, offset and filler times the tick width, plus
                // 10 pixels, and integer division drops any partial minute: length 3600, offset
                // 300 and no filler give 65 ticks, so 660 pixels at a tick width of 10; the height
                // is fixed at 98.
                newSize         = new Dimension( (incident.length + incident.offset + this.requestedEditorFillerTime) / 60 * PIXEL_WIDTH_PER_HORIZONTAL_TICK + 10, 98 );
            } else { // The frame is ScriptBuilderFrame
                newSize         = new Dimension( (incident.length + incident.offset + requestedScriptBuilderFillerTime) / 60 * PIXEL_WIDTH_PER_HORIZONTAL_TICK + 10, 98 );
            }
        } else {
            newSize         = new Dimension( 0, 0 );
        }
        
        setSize           ( newSize   );
        setPreferredSize  ( newSize   );
        
        // Marks the layout as stale so the container picks up the new preferred size the next time
        // it validates.
        invalidate        ( );   
    }
    
    @Override
    public void paint( Graphics g )
    {
        // super.paint runs first so the timeline is drawn over the background and borders it
        // paints.
        super.paint(g);           

        if ( ! visible ) return;
        
        Graphics2D g2d                            = (Graphics2D) g;
        // The editor frame gets the detailed incident drawing; any other window gets the
        // script-builder style.
        if (getTopLevelAncestor() instanceof IncidentEditorFrame) {
            IncidentTimelineDrawer.DrawIncidentTimeline   ( g2d, incident,  false );
        } else {
            IncidentTimelineDrawer.DrawScriptBuilderTimeline( g2d, incident );
        }
        // The cursor and the selected event-type icon appear only while the pointer is over the
        // panel; the icon sits 5 pixels right of and 10 pixels below the pointer.
        if (focused) { 
            CursorDrawer.DrawCursor       ( g2d, cursorTime,        false );

            if (getTopLevelAncestor() instanceof ScriptBuilderFrame && ((ScriptBuilderFrame) getTopLevelAncestor()).currentEventType != null) {
                EventIconDrawer.DrawEventIcon    ( g2d, ((ScriptBuilderFrame) getTopLevelAncestor()).currentEventType, x + 5, y + 10 );
            }

            if (getTopLevelAncestor() instanceof IncidentEditorFrame && ((IncidentEditorFrame) getTopLevelAncestor()).currentEventType != null) {
                EventIconDrawer.DrawEventIcon    ( g2d, ((IncidentEditorFrame) getTopLevelAncestor()).currentEventType, x + 5, y + 10 );
            }
        }        
    } 
        
    
    
    // MAIN ---------------------------------------------------------------------------------
    public static void main( String[] args )
    {
        JFrame    frame    = new JFrame( "ScriptBuilderTimelinePanel Demo" );        
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        
        // Demo: loads the test script and shows its incident at index 2, so the file must hold at
        // least three incidents.
        IncidentTimelinePanel  pnl      = new IncidentTimelinePanel ( );
        File                inFile   = new File                ( "test/scriptbuilder/structures/test_input_file.xml" );
        SimulationScript    script   = new SimulationScript    ( );
        
        script.loadScriptFromFile    ( inFile   );        
        
        ScriptIncident inci = script.incidents.get(2);
        
        pnl.timelinePanelUpdate     ( inci );
        
        frame.getContentPane ( ).add   ( pnl, "Center"  );        
                
        frame.pack           ( );
        frame.setVisible     ( true );
    }
}
