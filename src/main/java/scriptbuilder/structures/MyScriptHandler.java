package scriptbuilder.structures;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import scriptbuilder.structures.events.AudioEvent;
import scriptbuilder.structures.events.CADEvent;
import scriptbuilder.structures.events.CCTVEvent;
import scriptbuilder.structures.events.CHPRadioEvent;
import scriptbuilder.structures.events.CMSEvaluationEvent;
import scriptbuilder.structures.events.I_EvaluationEvent;
import scriptbuilder.structures.events.I_ScriptEvent;
import scriptbuilder.structures.events.MaintenanceRadioEvent;
import scriptbuilder.structures.events.ParamicsEvent;
import scriptbuilder.structures.events.TMTRadioEvent;
import scriptbuilder.structures.events.TelephoneEvent;
import scriptbuilder.structures.events.TowEvent;
import scriptbuilder.structures.events.UnitEvent;
import scriptbuilder.structures.events.WitnessEvent;
import scriptbuilder.structures.units.Unit;

public class MyScriptHandler extends DefaultHandler {

	//------------------------------------------------------
	// Member variables
	//------------------------------------------------------
	/** Logger */
	private Logger myScriptLogger = Logger.getLogger("scriptbuilder.structures");

	/** The script that this handler works on */
	private SimulationScript script;

	/** Strings from PCDATA */
	private TreeMap<ELEMENT, String> pcData;

	/** Element to take when a sub-object is complete */
	private ELEMENT currentElement;

	/** Current position in document */
	private Stack<ELEMENT> docPosition;

	/** Incidents in the simulation */
	private TreeMap<Integer, ScriptIncident> incidentMap;

	/** Units within the script */
	private ArrayList<Unit> units;

	/** Currently-parsed event(s) */
	private TreeMap<ELEMENT, I_ScriptEvent> eventMap;

	/** Generic string to append PCDATA to */
	private StringBuffer parsedValue;

	/** Current incident's log number */
	private Integer incidentLogNumber;

	/** For audio events (-path and -length) */
	private String audioPath;

	private Integer audioLength;

	/** For cardfiles */
	private String cardfileCategory;

	/** For CHP radio exchanges */
	private String CHPRadiofile;

	/** For CMS messages */
	private String CMSID;

	private String CMSType;

	/** For telephone messages */
	private String InstructorRole;

	private String LineRole;

	private String LocationInfoID;

	/** Temporary storage for unit-creation events */
	private String NewUnitNum;

	/** For paramics updates */
	private String ParamicsID;

	/** Root "title" attribute */
	private String TMCTitle;

	/** For tow truck events */
	private String TowBeat;

	private String TowCompany;

	private String TowConfNum;

	private String TowPubNum;

	/** For Unit "StatusUpdate" records */
	private String UnitActive;

	private String UnitPrimary;

	private String UnitStatus;

	private String UnitNum;

	/** For witness info */
	private String WitnessAddress;

	private String WitnessName;

	private String WitnessNum;

	/**
	 * Whether an event should expect sub-events to be available
	 */
	private boolean foundSubEvents;
	
	/** Passthrough for expected actions in evaluation events */
	private I_ScriptEvent trackedEvent;
	
	/** Description of the current incident */
	private String currentIncidentDesc;
	
	private String currentIncName;
	
	/** Time of the current event, in seconds */
	private int currentEventTime;
	
	/** Data on the sublevels of a CAD notification */
	private int sublevels;
	
	/** Incident currently being parsed */
	private ScriptIncident currInc;
	
	/** CAD tag data */
	private CadData cad;
	
	/** Color of the current CAD Event */
	private Color incColor;
	

	//------------------------------------------------------
	// Member methods
	//------------------------------------------------------
	/**
	 * Constructor method
	 * @param scr SimulationScript that this handler will work with
	 */
	public MyScriptHandler(SimulationScript scr) {

		// Working script
		this.script = scr;
		
		// Map of incident log number to incident object
		this.incidentMap = new TreeMap<Integer, ScriptIncident>();
		
		// Running record of events added to the incident
		this.eventMap = new TreeMap<ELEMENT, I_ScriptEvent>();
		
		// Set up various parsed-item storage
		this.units = new ArrayList<Unit>();
		// Collects all character data since the last closing tag, whatever element it came from.
		this.parsedValue = new StringBuffer();
		this.pcData = new TreeMap<ELEMENT, String>();
		this.incidentLogNumber = 0;
		this.audioPath = "";
		this.audioLength = 0;
		this.cardfileCategory = "";
		this.CHPRadiofile = "";
		this.CMSID = "";
		this.CMSType = "";
		this.InstructorRole = "";
		this.LineRole = "";
		this.LocationInfoID = "";
		this.NewUnitNum="";
		this.ParamicsID = "";
		this.TMCTitle = "";
		this.TowBeat = "";
		this.TowCompany = "";
		this.TowConfNum = "";
		this.TowPubNum = "";
		this.UnitActive = "";
		this.UnitPrimary = "";
		this.UnitStatus = "";
		this.UnitNum = "";
		this.WitnessAddress = "";
		this.WitnessName = "";
		this.WitnessNum = "";
		
		// Initialize document map
		this.docPosition = new Stack<ELEMENT>();
		
		// By default, there's no sub-events
		this.foundSubEvents = false;

		// Default to no tracked event
		this.trackedEvent = null;

		// Defaults
		this.currentIncidentDesc = "";
		this.currentIncName = "";
		this.currentEventTime = 0;
		this.sublevels = 0;
		this.currInc = null;
		this.cad = null;
		this.incColor = null;
		}

	/**
	 * Convenience method to return the old-style vector instead of the sorted treemap
	 *
	 * @return vector of the incidents, basically just calls incidentMap.values
	 */
	public Vector<ScriptIncident> getIncidents() {
		
		// The TreeMap keeps incidents in ascending log-number order, and the Vector is a separate
		// copy of those values.
		return new Vector<ScriptIncident>(this.incidentMap.values());
		}

	/**
	 * The "true" units in the script, as opposed to simulation units
	 *
	 * @return the script's units
	 */
	public ArrayList<Unit> getUnits() {
		
		// The live list is returned, so callers see units added by later parsing and can change
		// it.
		return this.units;
		}

	/**
	 * Document's start method
	 */
	public void startDocument() {
		}

	/**
	 * Method used when restarting the parser and handler
	 */
	public void reset() {
		
		// Reset all the elements
		this.incidentMap.clear();
		
		// PLACEHOLDER TO RESET REST OF PARSER
		System.out.println("STUB: Restart the document");
		}

	/**
	 * Start-of-element method: Notes the element we're in, so that the character
	 * method can decide what to do with incoming strings
	 *
	 * @param uri the uniform resource identifier
	 * @param localName the local name of the element
	 * @param qName the qualified (prefixed) name
	 * @param attributes attributes of the element (if any, else empty)
	 * @see #characters
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		
		// Pick out element enum for the tag
		docPosition.push(ELEMENT.byName(qName));

		// The push above sits outside this try so that endElement's pop stays paired with it even
		// when handling a tag throws.
		try {

				//  <ACTIVITY LOG EVALUATION> tag-set
			if( qName.equals(ELEMENT.ACTIVITY_LOG_EVALUATION.tag) ) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.ACTIVITY_LOG_EVAL_EVENT));
				
				// Note change of scope
				// It's possible for the evalevents to contain sub-evals, so we can
				// assume that if a desired action is here, we need to add it to the
				// current evaluation tag.  The tag will remain "active" until another
				// evaluation tag is opened.
				trackedEvent = eventMap.get(docPosition.peek());
				}

			// <ATMS EVALUATON> tag-set
			else if( qName.equals(ELEMENT.ATMS_EVALUATION.tag) ) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.ATMS_EVAL_EVENT));
				
				// Note change of scope
				// It's possible for the evalevents to contain sub-evals, so we can
				// assume that if a desired action is here, we need to add it to the
				// current evaluation tag.  The tag will remain "active" until another
				// evaluation tag is opened.
				trackedEvent = eventMap.get(docPosition.peek());
				}

			// <AUDIO> tag-set
			else if( qName.equals(ELEMENT.AUDIO.tag) ) {
			
				// Note that there are sub-events
				foundSubEvents = true;
				
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.AUDIO_EVENT));
				
				// Get attributes
				audioPath = attributes.getValue("Path");
				try {
					// A missing or non-numeric Length makes parseInt throw, and the length falls
					// back to 0.
					audioLength	= Integer.parseInt(attributes.getValue("Length"));
					}
				catch(Exception e) {
					audioLength = 0;
					}
				}

			// <CARDFILE> tag-set
			else if( qName.equals(ELEMENT.CARDFILE.tag) ) {
			
				// Get the category attribute
				try {
					// An absent attribute makes getValue return null rather than throw, so the
					// fields set in these blocks can end up null, not "".
					cardfileCategory = attributes.getValue("Category");
					}
				catch(Exception e) {
					cardfileCategory = "";
					}
				}

			// <CAD EVALUATION> tag-set
			else if( qName.equals(ELEMENT.CAD_EVALUATION.tag) ) {
			
				// Create new event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.CAD_EVAL_EVENT));
				
				// Note change of scope
				// It's possible for the evalevents to contain sub-evals, so we can
				// assume that if a desired action is here, we need to add it to the
				// current evaluation tag.  The tag will remain "active" until another
				// evaluation tag is opened.
				trackedEvent = eventMap.get(docPosition.peek());
				} 

			// <CAD_INCIDENT_EVENT> tag-set
			else	if( qName.equals(ELEMENT.CAD_INCIDENT_EVENT.tag) ) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.CAD_EVENT));
				} 

			// <CCTV_INFO> tag-set
			else	if( qName.equals(ELEMENT.CCTV_INFO.tag) ) {
			
				// Note the presence of sub-events
				foundSubEvents = true;
				
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.CCTV_EVENT));
				}

			// <CHP_RADIO> tag-set
			else if( qName.equals(ELEMENT.CHP_RADIO.tag) ) {
			
				// Add new event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.CHP_RADIO_EVENT));
				
				// Currently-tracked event
				trackedEvent = eventMap.get(docPosition.peek());
				
				// Field data
				try {
					CHPRadiofile = attributes.getValue("RadioFile");
					}
				catch(Exception e) {
					CHPRadiofile = "";
					}
				}

			// <CMS_EVALUATION> tag-set
			else if( qName.equals(ELEMENT.CMS_EVALUATION.tag) ) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.CMS_EVAL_EVENT));
				
				// Currently-tracked event
				trackedEvent = eventMap.get(docPosition.peek());
				
				// Field data
				try {
					CMSID = attributes.getValue("cmsID");
					CMSType = attributes.getValue("type");
					}
				catch(Exception e) {
					CMSID = "";
					CMSType = "";
					}
				}
			
			// <COLOR> tag-set
			else if (qName.equals(ELEMENT.COLOR.tag)){
				
				// Process the red, green, and blue from strings to ints
				incColor = new Color(Integer.parseInt(attributes.getValue("r")),
						Integer.parseInt(attributes.getValue("g")),
						Integer.parseInt(attributes.getValue("b")));
				}

			// <FACILITATOR_EVALUATION> tag-set
			else if( qName.equals(ELEMENT.FACILITATOR_EVALUATION.tag) ) {
			
				// Create new facilitator event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.FACILITATOR_EVAL_EVENT));
				
				// Log the change
				trackedEvent = eventMap.get(docPosition.peek());
				}

			// <INSTRUCTOR> tag-set 
			else if (qName.equals(ELEMENT.INSTRUCTOR.tag)) {
				
				// The instructor role
				try {InstructorRole = attributes.getValue("Role");}
				catch(Exception e) {System.out.println("SERIOUS PARSING ERROR IN 'Role'"); InstructorRole = "";}
				}
			
			// <LINE> tag-set
			else if (qName.equals(ELEMENT.LINE.tag)) {
				
				// The line role
				try {LineRole = attributes.getValue("Role");}
				catch(Exception e) {LineRole = "";}
				}
			
			// <LOCATION_INFO> tag-set 
			else if (qName.equals(ELEMENT.LOCATION_INFO.tag)) {
				
				// ID
				try {LocationInfoID = attributes.getValue("ID");}
				catch(Exception e) {LocationInfoID = "";}
				}
			
			// <MAINTENANCE_RADIO> tag-set
			else if(qName.equals(ELEMENT.MAINTENANCE_RADIO.tag)) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.MAINTENANCE_RADIO_EVENT));
				}
			
			// <NEW_UNIT> tag-set 
			else if (qName.equals(ELEMENT.NEW_UNIT.tag)) {
				
				// The unit's number
				try {NewUnitNum = attributes.getValue("UnitNum");}
				catch(Exception e) {NewUnitNum = "";}
				}
			
			// <PARAMICS> tag-set
			else if( qName.equals(ELEMENT.PARAMICS.tag) ) {
			
				// There's at least one update
				foundSubEvents = true;
				
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.PARAMICS_EVENT));
				
				// Note current event
				trackedEvent = eventMap.get(docPosition.peek());
				
				// Location
				try {ParamicsID	= attributes.getValue("LocationID");}
				catch(Exception e) {ParamicsID = "";}
				}

			// <RADIO_EVALUATION> tag-set
			else if( qName.equals(ELEMENT.RADIO_EVALUATION.tag) ) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.RADIO_EVAL_EVENT));
				
				// Currently-tracked event
				trackedEvent = eventMap.get(docPosition.peek());
				}

			//  <SCRIPT_EVENT> tag-set
			else if( qName.equals(ELEMENT.SCRIPT_EVENT.tag) ) {
			
				// Each SCRIPT_EVENT gets a fresh CadData. The header, location, general and
				// additional-info closes fill it, and it is stored when SCRIPT_EVENT closes. Those
				// closes need this to have run first, or cad is null and the write throws.
				cad = new CadData();
				// Clearing the color stops a COLOR tag in an earlier SCRIPT_EVENT from leaking
				// into this one.
				incColor = null;
				}

			// <TMC SCRIPT> tag-set
			else if( qName.equals(ELEMENT.TMC_SCRIPT.tag) ) {
		
				// Get the file title
				try {TMCTitle = attributes.getValue("title");}
				catch(Exception e) {TMCTitle = "";}
					
				// Set the title
				script.title = TMCTitle;
				}

			// <TMT_RADIO> tag-set
			else if( qName.equals(ELEMENT.TMT_RADIO.tag) ) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.TMT_RADIO_EVENT));
				}

			// <TOW> tag-set
			else if( qName.equals(ELEMENT.TOW.tag) ) {
			
				// Tag will have subevents
				foundSubEvents = true;
				
				// Add new event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.TOW_EVENT));
				
				// Field data
				try {
					TowBeat = attributes.getValue("Beat");
					TowCompany = attributes.getValue("Company");
					TowConfNum = attributes.getValue("ConfNum");
					TowPubNum = attributes.getValue("PubNum");
					}
				catch(Exception e) {
					TowBeat = "";
					TowCompany = "";
					TowConfNum = "";
					TowPubNum = "";
					}
				}


			// <TELEPHONE> tag-set
			else if( qName.equals(ELEMENT.TELEPHONE.tag) ) {
			
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.TELEPHONE_EVENT));
				
				trackedEvent = eventMap.get(docPosition.peek());
				}

			// <UNIT> tag-set 
			else if (qName.equals(ELEMENT.UNIT.tag)) {
				
				// Tag will have subevents
				foundSubEvents = true;
				
				// New event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.UNIT_EVENT));
				
				// Field data
				try {
					UnitActive = attributes.getValue("Active");
					UnitPrimary = attributes.getValue("Primary");
					UnitStatus = attributes.getValue("Status");
					UnitNum = attributes.getValue("UnitNum");
					}
				catch(Exception e) {
					UnitActive = "";
					UnitPrimary = "";
					UnitStatus = "";
					// "0-0" is the unit number used when reading the attributes fails.
					UnitNum = "0-0";
					}
				}

			// <WITNESS> tag-set
			else if( qName.equals(ELEMENT.WITNESS.tag) ) {
			
				// The event will have sub-events
				foundSubEvents = true;
				
				// The new event
				eventMap.put(docPosition.peek(), ScriptEvent.factoryByType(ScriptEvent.ScriptEventType.WITNESS_EVENT));
				
				// The witness's info
				try {
					WitnessAddress = attributes.getValue("Address");
					WitnessName = attributes.getValue("Name");
					WitnessNum = attributes.getValue("PhoneNum");
					}
				catch(Exception e) {
					WitnessAddress = "";
					WitnessName = "";
					WitnessNum = "";
					}
				}

			else	if( qName.equals(ELEMENT.INCIDENT.tag) ) {
			
				// Log number
				try {incidentLogNumber = Integer.parseInt(attributes.getValue("LogNum"));}
				catch(Exception e) {
					// An unreadable LogNum falls back to 0, so every such incident is merged under
					// log number 0.
					myScriptLogger.logp(Level.SEVERE, "ScriptHandler", "startElement", "Invalid LogNumber "+attributes.getValue("LogNum"), e);
					incidentLogNumber = 0;
					}
				}
			
			else if( qName.equals(ELEMENT.UNIT.tag) ) {

				// Unit Number
				try {UnitNum = attributes.getValue("UnitNum");}
				catch(Exception e) {
					myScriptLogger.logp(Level.SEVERE, "ScriptHandler", "startElement", "Invalid Unit Number "+attributes.getValue("UnitNum"), e);
					UnitNum = "0-0";
					}
				}
			}	

		catch (Exception e) {
			myScriptLogger.logp(Level.SEVERE, "ScriptHandler", "startElement", "Exception in starting element <"+qName+">.", e);
			}
		}

	/**
	 * Data method:  Adds strings from the script file to parsedValue
	 *
	 * @param ch the character data fed to handler
	 * @param start start location
	 * @param length length of the element
	 */
	public void characters(char[] ch, int start, int length) {
		
		// Encode the string
		String str = (new String(ch, start, length));
		
		// Remove some extra line-breaks and tabs...
		str = str.replace("\t ", "");
		// The tab-plus-space pair is removed first; after that, lone tabs go. A line break
		// followed by spaces keeps the break and loses only the first space.
		str = str.replace("\t", "");
		str = str.replace("\n ", "\n");
		
		// Do the addition
		parsedValue.append(str);
			
		// Second pass directly into TreeMap
		if( null == pcData.get(docPosition.peek()) || pcData.get(docPosition.peek()).equals("") ) {
			// Text is filed under the innermost open element. The parser may deliver one text node
			// in several chunks, so chunks are joined. Text from a later tag of the same kind is
			// also joined on until some closing branch removes the entry.
			pcData.put(docPosition.peek(), str);
			}
		else {pcData.put(docPosition.peek(), ""+pcData.get(docPosition.peek())+str);}
		}

	/**
	 * Method that tidies up when an element/tag is closed.  Simply checks which
	 * element just ended, then passes the current parsedValue to the appropriate
	 * member string, clearing parsedValue for the next element and appending to an incident
	 * and its timeline (eventually)
	 *
	 * @param uri the uniform resource identifier
	 * @param localName the local name of the element
	 * @param qName the qualified (prefixed) name
	 * @see #startElement
	 */
	public void endElement(String uri, String localName, String qName) {
		
		// Pull last-modified element out of stack
		currentElement = docPosition.pop();
		
		// The element's whole text, without the white space around it and its lines
		if( pcData.containsKey(currentElement) ) {
			// Closing text is trimmed, and spaces on either side of each line break are removed.
			// For example "  Car  \n  stalled " becomes "Car\nstalled".
			pcData.put(currentElement, pcData.get(currentElement).trim().replaceAll(" *\n *", "\n"));
			}
		
		// Event tracker
		I_ScriptEvent newEvent = null;
		
		// Every branch's errors land in the catch below, so one bad tag is logged and parsing goes
		// on. The finally block clears parsedValue and nulls this element's eventMap slot on every
		// close, whatever branch ran.
		try {

			// </ATMS EVALUATION> tag-set 
			if( currentElement == ELEMENT.ATMS_EVALUATION ) {

				// Each event type has one eventMap slot, so a same-type tag nested inside another
				// replaces the outer event before it is closed.
				newEvent = eventMap.remove(currentElement);
				
				// currInc is assigned only when an INCIDENT tag closes. An event closing before
				// any INCIDENT has closed finds it null; the exception is logged and the event is
				// dropped.
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </ACTIVITY LOG EVALUATION> tag-set 
			else if(currentElement == ELEMENT.ACTIVITY_LOG_EVALUATION) {

				newEvent = eventMap.remove(currentElement);
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </AGY> tag-set 
			else if (currentElement == ELEMENT.AGY && docPosition.peek() == ELEMENT.GENERAL) {
			
				// After the pop, peek() is the parent element. An AGY under GENERAL goes to the
				// CAD data, but one under NEW_UNIT stays in pcData for the unit built when
				// NEW_UNIT closes.
				cad.Agy = pcData.remove(currentElement);
				}
				
			// </ADDRESS> tag-set 
			else if (currentElement == ELEMENT.ADDRESS && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_Address = pcData.remove(currentElement);
				}
				
			// </Area> tag-set 
			else if (currentElement == ELEMENT.AREA && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_Area = pcData.remove(currentElement);
				}
				
			// </BEAT> tag-set 
			else if (currentElement == ELEMENT.BEAT && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_Beat = pcData.remove(currentElement);
				}

			// </CITY> tag-set 
			else if (currentElement == ELEMENT.CITY && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_City = pcData.remove(currentElement);
				}

			// </EMS> tag-set 
			else if (currentElement == ELEMENT.EMS && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_Ems = pcData.remove(currentElement);
				}

			// </FIRE> tag-set 
			else if (currentElement == ELEMENT.FIRE && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_Fire = pcData.remove(currentElement);
				}

			// </LAW> tag-set 
			else if (currentElement == ELEMENT.LAW && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_Law = pcData.remove(currentElement);
				}
				
			// </LOC> tag-set 
			else if (currentElement == ELEMENT.LOC && docPosition.peek() == ELEMENT.LOCATION) {
			
				cad.Location_Loc = pcData.remove(currentElement);
				}

//		<Type> tag-set 
			else if (currentElement == ELEMENT.Type && docPosition.peek() == ELEMENT.HEADER_INFO) {
			
			    cad.Header_Type = pcData.remove(currentElement);
			}
		
//		<Beat> tag-set 
			else if (currentElement == ELEMENT.Beat && docPosition.peek() == ELEMENT.HEADER_INFO) {
			
			    cad.Header_Beat = pcData.remove(currentElement);
			}
		
//		<TruncLoc> tag-set 
			else if (currentElement == ELEMENT.TruncLoc && docPosition.peek() == ELEMENT.HEADER_INFO) {
			
			    cad.Header_TruncLoc = pcData.remove(currentElement);
			}
		
//		<FullLoc> tag-set 
			else if (currentElement == ELEMENT.FullLoc && docPosition.peek() == ELEMENT.HEADER_INFO) {
			
			    cad.Header_FullLoc = pcData.remove(currentElement);
			}
		

			// </AUDIO> tag-set 
			else if( currentElement == ELEMENT.AUDIO ) {

				// The same Length value goes into both audioLength and length.
				newEvent = eventMap.remove(currentElement);
				((AudioEvent)newEvent).audioLength = audioLength;
				((AudioEvent)newEvent).audioPath = audioPath;
				((AudioEvent)newEvent).length = audioLength;
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}
			
			// </CAD EVALUATION> tag-set
			else if(currentElement == ELEMENT.CAD_EVALUATION) {

				newEvent = eventMap.remove(currentElement);
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}
		
			// </CAD_INCIDENT_EVENT> tag-set
			else if(currentElement == ELEMENT.CAD_INCIDENT_EVENT) {

				newEvent = eventMap.remove(currentElement);
				((CADEvent)newEvent).detail = pcData.remove(ELEMENT.DETAIL);
				((CADEvent)newEvent).hasSubEvents = foundSubEvents;
				
				// A CAD event with no DETAIL text, or an empty one, is dropped rather than added
				// to the incident.
				if(null != ((CADEvent)newEvent).detail && !((CADEvent)newEvent).detail.equals("")) 
					currInc.addNewEvent(newEvent, currentEventTime);
					
				// The sub-event flag is cleared only here. A flag set by AUDIO, CCTV_INFO,
				// PARAMICS, TOW, UNIT or WITNESS carries over to the next CAD event to close.
				foundSubEvents = false;
				}
		
			// </CCTV_INFO> tag-set
			else if( currentElement == ELEMENT.CCTV_INFO ) {

				newEvent = eventMap.remove(currentElement);
				((CCTVEvent)newEvent).message = pcData.remove(ELEMENT.CCTV_INFO);
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}


			// </CHP RADIO> tag-set
			else if( currentElement == ELEMENT.CHP_RADIO ) {

				newEvent = eventMap.remove(currentElement);
				((CHPRadioEvent)newEvent).radioFile = CHPRadiofile;
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </CMS EVALUATION> tag-set
			else if( currentElement == ELEMENT.CMS_EVALUATION ) {

				newEvent = eventMap.remove(currentElement);
				((CMSEvaluationEvent)newEvent).cmsID = CMSID;
				((CMSEvaluationEvent)newEvent).cmsType = CMSType;
				
				//not all of these will have location! so just try to remove the element
				if(this.pcData.get(ELEMENT.LOCATION) != null)
					((CMSEvaluationEvent)newEvent).location = pcData.remove(ELEMENT.LOCATION);
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}
			
			// </CMS_LINE> tag-set
			else if(currentElement == ELEMENT.CMS_LINE) {

				// Is this the "correct" event type
				// If so, we can count on the previous CMS element as being in the CMS,
				// so take this small bit of PCDATA and append it instead of adding it
				// as a new event
				if( trackedEvent instanceof CMSEvaluationEvent ) {
			
					((CMSEvaluationEvent)trackedEvent).message.add(pcData.remove(ELEMENT.CMS_LINE));
					}
				}
			
			// </COLOR> tag-set 
			else if (currentElement == ELEMENT.COLOR){
				
				// This replaces the incident's color. If the r, g or b attribute was missing or
				// non-numeric, incColor stays null from the SCRIPT_EVENT reset, or keeps the value
				// from an earlier COLOR in the same SCRIPT_EVENT.
				currInc.color = incColor;
				}

			// </EXPECTED ACTION> tag-set 
			else if (currentElement == ELEMENT.EXPECTED_ACTION) {
				
				// Expected actions go to whichever evaluation event was opened most recently. If
				// the tracked event is not an evaluation event, they are not attached to any
				// event.
				if(trackedEvent instanceof I_EvaluationEvent) {
					((I_EvaluationEvent)trackedEvent).addAction(pcData.remove(ELEMENT.EXPECTED_ACTION));
					}
				}
			
			// </FACILITATOR_EVALUATION> tag-set 
			else if (currentElement == ELEMENT.FACILITATOR_EVALUATION) {
	
				newEvent = eventMap.remove(currentElement);
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </INSTRUCTOR> tag-set 
			else if (currentElement == ELEMENT.INSTRUCTOR) {
			
				// lines and roles are kept as parallel lists, so each speaker's text and its role
				// are added together and stay in order.
				if( trackedEvent instanceof TelephoneEvent ) {

					((TelephoneEvent)trackedEvent).lines.add(pcData.remove(ELEMENT.INSTRUCTOR));
					((TelephoneEvent)trackedEvent).roles.add(InstructorRole);
					}
				}
			
			// </LANE NUMBER> tag-set 
			else if (currentElement == ELEMENT.Lane_number) {
				
				if( trackedEvent instanceof ParamicsEvent ) {

					((ParamicsEvent)trackedEvent).laneNums.add(Integer.parseInt(pcData.remove(ELEMENT.Lane_number)));
					}
				}
			
			// </LINE> tag-set 
			else if (currentElement == ELEMENT.LINE) {
				
				if( trackedEvent instanceof CHPRadioEvent ) {

					((CHPRadioEvent)trackedEvent).lines.add(pcData.remove(ELEMENT.LINE));
					((CHPRadioEvent)trackedEvent).roles.add(LineRole);
					}
				}
			
			// </LOCATIONINFO> tag-set 
			else if (currentElement == ELEMENT.LOCATION_INFO) {
				
				// The ID comes from the LOCATION_INFO start tag. Direction, type, route and
				// postmile come from child tags that closed before it; a missing child leaves its
				// field null.
				Location_Info locInfo = new Location_Info();
				
				locInfo.Location_ID = this.LocationInfoID;
			    locInfo.Direction = pcData.remove(ELEMENT.Direction);
			    locInfo.Location_type = pcData.remove(ELEMENT.Location_type);
			    locInfo.Route = pcData.remove(ELEMENT.Route);
			    locInfo.Postmile = pcData.remove(ELEMENT.Postmile);
				
				cad.locInfo.add(locInfo);

				}
			
			// </MAINTENANCE_RADIO> tag-set
			else if(currentElement == ELEMENT.MAINTENANCE_RADIO) {

				// Pull out the old event
				newEvent = eventMap.remove(currentElement);
				
				// Add the last of the PCDATA
				((MaintenanceRadioEvent)newEvent).message = pcData.remove(ELEMENT.MAINTENANCE_RADIO);
				
				// Log the new event
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </MASTER_INC_NUMBER> tag-set 
			else if (currentElement == ELEMENT.MASTER_INC_NUM && docPosition.peek() != ELEMENT.NEW_UNIT) {
			
				// MASTER_INC_NUM and P are left in pcData when their parent is NEW_UNIT, because
				// the unit branch reads them from there.
				cad.Master_Inc_Num = pcData.remove(currentElement);
				}
			
			// </P> tag-set 
			else if (currentElement == ELEMENT.P && docPosition.peek() != ELEMENT.NEW_UNIT) {
			
				cad.P = pcData.remove(currentElement);
				}
			
			// </PARAMICS_EVENT> tag-set 
			else if (currentElement == ELEMENT.PARAMICS) {		
			
				// Pull out the old event
				newEvent = eventMap.remove(currentElement);
				((ParamicsEvent)newEvent).locationID = ParamicsID;
				// Status and type are overwritten only when their tags appeared, otherwise the
				// event keeps its defaults.
				if(pcData.get(ELEMENT.Status) != null) ((ParamicsEvent)newEvent).status	= pcData.remove(ELEMENT.Status);
				if(pcData.get(ELEMENT.Incident_type) != null) ((ParamicsEvent)newEvent).type = pcData.remove(ELEMENT.Incident_type);
				
				// Log the new event
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </RADIO_EVALUATION> tag-set 
			else if(currentElement == ELEMENT.RADIO_EVALUATION) {
			
				// Pull out the old event
				newEvent = eventMap.remove(currentElement);
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </SCRIPT_EVENT> tag-set 
			else if (currentElement == ELEMENT.SCRIPT_EVENT) {
			
				// The CAD data is filed under the time of the latest TIME_INDEX, not a time of its
				// own.
				currInc.insertCadData(currentEventTime, cad);
				}
			
			// </STUDENT> tag-set 
			else if (currentElement == ELEMENT.STUDENT) {
			
				// Student lines carry the fixed role "Student", since that tag has no Role
				// attribute.
				if( trackedEvent instanceof TelephoneEvent ) {

					((TelephoneEvent)trackedEvent).lines.add(pcData.remove(ELEMENT.STUDENT));
					((TelephoneEvent)trackedEvent).roles.add("Student");
					}
				}
			
			
			// </TEXT> tag-set 
			else if (currentElement == ELEMENT.TEXT && docPosition.peek() == ELEMENT.GENERAL_INFO) {
			
				// The general-info text becomes the incident description and is also copied into
				// the CAD data.
				currInc.description = pcData.remove(ELEMENT.TEXT);
				cad.General_Text = currInc.description;
				}
			
			// </TITLE> tag-set 
			else if( currentElement == ELEMENT.TITLE && docPosition.peek() == ELEMENT.GENERAL_INFO ) {
			
				cad.General_Title = pcData.remove(ELEMENT.TITLE);
				}
			
			// </TMT_RADIO> tag-set 
			else if( currentElement == ELEMENT.TMT_RADIO ) {

				// Pull out the old event
				newEvent = eventMap.remove(currentElement);
				
				// AddPCDATA to event
				((TMTRadioEvent)newEvent).message = pcData.remove(ELEMENT.TMT_RADIO);
				
				// Log the new event
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </TELEPHONE> tag-set
			else if(currentElement == ELEMENT.TELEPHONE) {
				newEvent = eventMap.remove(currentElement);
				currInc.addNewEvent(newEvent, currentEventTime);
				}
			
			// </TOW> tag-set
			else if( currentElement == ELEMENT.TOW ) {
			
				// Pull out the old event
				newEvent = eventMap.remove(currentElement);
				
				// Add PCDATA to event
				((TowEvent)newEvent).towBeat = TowBeat;
				((TowEvent)newEvent).towCompany = TowCompany;
				((TowEvent)newEvent).towConfNum = TowConfNum;
				((TowEvent)newEvent).towPubNum = TowPubNum;
				
				// Log the new event
				currInc.addNewEvent(newEvent, currentEventTime);
				}
			
			// </TYPE> tag-set 
			else if (currentElement == ELEMENT.TYPE && docPosition.peek() == ELEMENT.ADDITIONAL_INFO) {
			
				cad.Info_Type = pcData.remove(currentElement);
				}
			
			// </TYPE_CODE> tag-set 
			else if (currentElement == ELEMENT.TYPE_CODE && docPosition.peek() == ELEMENT.ADDITIONAL_INFO) {
			
				cad.Info_Type_Code = pcData.remove(currentElement);
				}
			
			// </UNIT> tag-set
			else if(currentElement == ELEMENT.UNIT) {

				newEvent = eventMap.remove(currentElement);
				((UnitEvent)newEvent).unitActive = UnitActive;
				((UnitEvent)newEvent).unitPrimary = UnitPrimary;
				((UnitEvent)newEvent).unitStatus = UnitStatus;
				((UnitEvent)newEvent).unitNum = UnitNum;
				
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </WITNESS> tag-set
			else if( currentElement == ELEMENT.WITNESS ) {
			
				// Pull out the old event
				newEvent = eventMap.remove(currentElement);
				
				// Add PCDATA to event
				((WitnessEvent)newEvent).witnessAddress = WitnessAddress;
				((WitnessEvent)newEvent).witnessName = WitnessName;
				((WitnessEvent)newEvent).witnessNum = WitnessNum;
				
				// Log the new event
				currInc.addNewEvent(newEvent, currentEventTime);
				}

			// </INCIDENT>
			else	if( currentElement == ELEMENT.INCIDENT ) {
			
				// Incident name
				currentIncName = parsedValue.toString().trim();
				
				// Check for existence
				if( null == incidentMap.get(incidentLogNumber) ) {
		
					// A new log number gets a color picked at random from
					// SimulationScript.incidentColors, so the same script can color its incidents
					// differently on each load.
					Color newColor = SimulationScript.incidentColors [ Math.abs(new Random().nextInt())%SimulationScript.incidentColors.length ];

					// An incident is created only the first time its log number is seen. A later
					// INCIDENT tag with the same LogNum reuses the first object, keeping its
					// color, name, description and start time. The name comes from parsedValue,
					// which is cleared at every closing tag, so it holds only the text written
					// after the last child tag closed.
					incidentMap.put(incidentLogNumber, new ScriptIncident(newColor, incidentLogNumber, currentIncName, currentIncidentDesc, script, currentEventTime));
					}
				
				// Grab the incident being worked on
				currInc = incidentMap.get(incidentLogNumber);
				}
			
			// </NEW_UNIT> tag-set
			else if( currentElement == ELEMENT.NEW_UNIT ) {
				
				// Create the new unit
				Unit unit = new Unit();
				
				// Set parsed info
				unit.UnitNum = NewUnitNum;
				// Each unit field is taken only if its tag left text in pcData. Taking it removes
				// it, so the next NEW_UNIT does not inherit it.
				if( pcData.containsKey(ELEMENT.AGY) ) unit.Agy = pcData.remove(ELEMENT.AGY);
				if( pcData.containsKey(ELEMENT.ALIAS) ) unit.Alias = pcData.remove(ELEMENT.ALIAS);
				if( pcData.containsKey(ELEMENT.AREA) ) unit.Area = pcData.remove(ELEMENT.AREA);
				if( pcData.containsKey(ELEMENT.BADGE_NUM) ) unit.Badge_Num = pcData.remove(ELEMENT.BADGE_NUM);
				if( pcData.containsKey(ELEMENT.CURR_LOC) ) unit.Curr_Loc = pcData.remove(ELEMENT.CURR_LOC);
				if( pcData.containsKey(ELEMENT.DESTINATION) ) unit.Destination = pcData.remove(ELEMENT.DESTINATION);
				if( pcData.containsKey(ELEMENT.ID) ) unit.ID = pcData.remove(ELEMENT.ID);
				if( pcData.containsKey(ELEMENT.MASTER_INC_NUM) ) unit.Master_Inc_Num = pcData.remove(ELEMENT.MASTER_INC_NUM);
				if( pcData.containsKey(ELEMENT.MISC_INFO) ) unit.Misc_Info = pcData.remove(ELEMENT.MISC_INFO);
				if( pcData.containsKey(ELEMENT.OOS) ) unit.OOS = pcData.remove(ELEMENT.OOS);
				if( pcData.containsKey(ELEMENT.OFFICE) ) unit.Office = pcData.remove(ELEMENT.OFFICE);
				if( pcData.containsKey(ELEMENT.OFFICER) ) unit.Officer = pcData.remove(ELEMENT.OFFICER);
				if( pcData.containsKey(ELEMENT.P) ) unit.P = pcData.remove(ELEMENT.P);
				if( pcData.containsKey(ELEMENT.PRIMARY) ) unit.Primary = pcData.remove(ELEMENT.PRIMARY);
				if( pcData.containsKey(ELEMENT.STACK) ) unit.Stack = pcData.remove(ELEMENT.STACK);
				if( pcData.containsKey(ELEMENT.STATUS) ) unit.Status = pcData.remove(ELEMENT.STATUS);
				if( pcData.containsKey(ELEMENT.TIMER) ) unit.Timer = pcData.remove(ELEMENT.TIMER);
				if( pcData.containsKey(ELEMENT.TYPE) ) unit.Type = pcData.remove(ELEMENT.TYPE);
				if( pcData.containsKey(ELEMENT.UNIT_STATUS) ) unit.Unit_Status = pcData.remove(ELEMENT.UNIT_STATUS);
			
				// Add the unit to the list
				units.add(unit);
				}
			
			// </TIME INDEX> Subtag
			else	if( qName.equals(ELEMENT.TIME_INDEX.tag) ) {
			
				// This sets the time used by every event that closes after it. Unlike the other
				// branches, it matches on qName and reads parsedValue, which holds only the text
				// since the previous closing tag.
				currentEventTime = timeToSeconds(parsedValue.toString().trim());
				}
			} 

		// Big ol' problem
		catch (Exception e) {
			myScriptLogger.logp(Level.SEVERE, "ScriptHandler", "endElement", "Exception in ending element <"+qName+">.", e);
			}
		finally {

			// Clear the parsed string for next entry
			parsedValue.setLength(0);
			
			// Null out the event registration for this element
			eventMap.put(currentElement, null);
			}
		}

	/**
	 * Document's end method
	 */
	public void endDocument() {
		}

	/**
	 * Handler for SAX parsing errors
	 *
	 * @param e the exception that dropped by
	 */
	public void error(SAXParseException e) {
		
		// Logger for parsing error
		myScriptLogger.logp(Level.SEVERE, "ScriptHandler", "error", "SAX Parsing error.", e);
		}

	/**
	 * Handler for SAX fatal-parsing-errors
	 *
	 * @param e the exception that dropped by
	 */
	public void fatalError(SAXParseException e) {
		
		// Logger for fatal parsing error
		myScriptLogger.logp(Level.SEVERE, "ScriptHandler", "fatalError", "SAX Parsing fatal error.", e);
		}

	/**
	 * Handler for SAX parsing warnings
	 *
	 * @param e the exception that dropped by
	 */
	public void warning(SAXParseException e) {
		
		// Logger for parsing warning
		myScriptLogger.logp(Level.SEVERE, "ScriptHandler", "warning", "SAX Parsing warning.", e);
		}
	
	/**
	 * Quick method that takes a time string (HH:MM:SS), separates the numbers and converts to seconds
	 */
	private int timeToSeconds(String time) throws StringIndexOutOfBoundsException {
		
		// Parse out the time
		return Character.digit(time.charAt(0), 10)*36000 + 
			Character.digit(time.charAt(1), 10)*3600 + 
			Character.digit(time.charAt(3), 10)*600 + 
			Character.digit(time.charAt(4), 10)*60 +
			Character.digit(time.charAt(6), 10)*10 +
			Character.digit(time.charAt(7), 10);
		}
	}
