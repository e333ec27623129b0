/*
 * Edits the cross-site scripting protection settings of a configuration tree: an enabled flag, a
 * table of prohibited attributes, a table of prohibited characters, and a table that maps command
 * names to lists of attributes. setParameters loads originalProperties either from a server-side
 * copy or from the local tree through GetValuesFromFile. SetData then points newProperties at that
 * object and, outside command-line mode, setFields copies it into the Swing widgets.
 * GetCurrentProperties and GetCurrentAdvancedProperties copy the widgets back, checkProperties
 * validates them, and setAttributes and setAdvancedAttributes write newProperties into tree nodes.
 * The prohibitedCommands table is shared state: the add and remove handlers and the list selection
 * handler all read and edit it.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMGuiComponent;
import com.ibm.commerce.config.server.CMTreeNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

/**********************************************************
*	This class defines the Scripting protection component
**********************************************************/

public class XSiteScriptingProtection extends CMTopLevelComponent implements MouseListener, javax.swing.event.ListSelectionListener, TableModelListener {


	/**
	 * Passed with methodID to every out() trace call so that log lines name this class.
	 */
	public String classID = "com.ibm.commerce.config.components.XSiteScriptingProtection";
    /**
     * Shared field that each method overwrites on entry. After a nested call it names the inner
     * method: once CheckComponentProperties has called checkDups, it reads "checkDups".
     */
    public String methodID;
	
	/**
	 * Keys are command names (String) and values are Vectors of attribute-name Strings. It is
	 * filled by GetValuesFromFile or by setParameters, edited by addCommand and removeCommand,
	 * displayed by valueChanged, and handed to newProperties by GetCurrentAdvancedProperties.
	 */
	private Hashtable prohibitedCommands;			// Hashtable containing the commands and arguments to be protected.
	
	// textual content (names) of the components with which user interacts for the advanced panel
	private static final String CMD_EXCEPTION_LIST = "CmdSelectionList";
	/**
	 * SetAdvancedPanel gives CMD_EXCEPTION_LIST to advanced component 5 and this name to advanced
	 * component 6.
	 */
	private static final String ATTRIBUTE_LIST = "AttrList";
	/**
	 * Scroll pane that wraps general table 2. It is created in SetGeneralPanel. setFields adds a
	 * mouse listener to it, so SetGeneralPanel must run before setFields meets a JTable, or the
	 * call hits a null field.
	 */
	private JScrollPane genScrollPanel = null;
	/**
	 * Scroll pane that wraps general table 3, with the same creation order requirement as
	 * genScrollPanel.
	 */
	private JScrollPane genScrollPanel1 = null;

/**********************************************************
 *	Constructor
 **********************************************************/
  public XSiteScriptingProtection(){

	// Both start as separate empty property objects. SetData later makes newProperties refer to
	// whatever originalProperties holds.
	super.originalProperties = new ScriptingProtectionProperties();
	super.newProperties = new ScriptingProtectionProperties();
	// Starts empty so that addCommand and valueChanged can use it before any configuration is
	// loaded.
	prohibitedCommands = new Hashtable();
}


/**********************************************************
 *	The event handler
 **********************************************************/
	public void actionPerformed(ActionEvent e) {
			
		// Action events come from the checkbox wired in setFields and the advanced buttons wired
		// there.
		methodID = "actionPerformed";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Buttons are told apart by their visible text, compared case-insensitively with the
		// localized button_CmdAdd and button_CmdRemove strings. Changing those strings changes the
		// routing. Any other button goes to the base class.
		if (e.getSource() instanceof CMButton){
			
			CMButton curButton = (CMButton)e.getSource();
			if (((AbstractButton)curButton).getText().equalsIgnoreCase(ConfigManagerString.get("button_CmdAdd")))
				addCommand();
			else if (((AbstractButton)curButton).getText().equalsIgnoreCase(ConfigManagerString.get("button_CmdRemove")))
					removeCommand();
			else super.actionPerformed(e);
		}
		else if (e.getSource() instanceof CMCheckBox){
			
/**********************************************************
 * If the Scripting Protection is disabled, disable the other components.
 **********************************************************/
			super.actionPerformed(e);
			
			// Runs after the base class has handled the checkbox. Each general JTable gets
			// setScriptProtection set to the opposite of its enabled state as it stands after that
			// call. Keys are read as 1..size, so the general components must be stored under
			// contiguous Integer keys that start at 1.
			for(int i=0; i<super.ht_GenGUIComps.size(); i++){
					
				// General and advanced component tables are keyed by 1-based Integer positions,
				// not by name.
				CMGuiComponent cmgui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(i+1));
				JComponent comp = cmgui.getSwingComponent();
				if (comp instanceof JTable){
					JTable curTable = (JTable)comp;
					((MyTableModel)curTable.getModel()).setScriptProtection(!curTable.isEnabled());
				}					
			}			
		}
		else super.actionPerformed(e);
	}

/**********************************************************
 *	addCommand() - adds a command and its arguments onto a JList contained in the Advanced Panel.
 **********************************************************/	
	public void addCommand(){

		// Merges the typed comma-separated attributes into the entry of the selected command, then
		// refreshes the command list and resets both inputs.
		methodID = "addCommand";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Both checks run before returning, so a missing command and an empty text field are
		// reported together in one dialog.
		boolean bRet = true;
		// The dialog collects error messages; it is shown only when a check fails.
		CMDialog errorDialog = new CMDialog(CMUtil.getTopLevelFrame(super.CompTabPane), "", super.bCmdLine);

		// get the command selected
		CMGuiComponent cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(1));
		JComponent comp = cmgui.getSwingComponent();
			
		// Advanced component 1 is the list of available commands. getSelectedValue gives the first
		// selected item, or null when nothing is selected.
		String strCmd = (String)((JList)comp).getSelectedValue();
		if (strCmd == null){
			errorDialog.addMessage(ConfigManagerString.get("err_CommandNotSelected"), 0);
			bRet = false;
		}

		// get what has been typed into the Attribute list
		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(2));
		comp = cmgui.getSwingComponent();	
	
		// Advanced component 2 is the text field where attribute names are typed, separated by
		// commas.
		String strAttribute = ((com.ibm.commerce.config.components.CMTextField)comp).getText();
		// Whitespace alone passes this length check, so input of "  " goes on to tokenizing.
		if (strAttribute == null || strAttribute.length() <= 0){
			errorDialog.addMessage(ConfigManagerString.get("err_AttributeListNull"), 0);
			bRet = false;
		}			

		// Stops before anything is changed if either input was missing.
		if (!bRet){
			errorDialog.showMessages();
			return;
		}
		
		// New tokens go first and the stored attributes are appended after them. Duplicates are
		// not filtered. Example: stored ["a","b"] and typed "c, a" give ["c","a","a","b"].
		Vector curVector = new Vector();
		
		// add the command and its attributes on to the JList and to the Hashtable if needed.
		StringTokenizer token = new StringTokenizer(strAttribute, ",", false);
		// StringTokenizer skips empty runs between commas, so "x,,y" yields x and y. A token of
		// spaces only is trimmed to "" and is still added.
		while(token.hasMoreTokens()){
			
			String curToken = token.nextToken().trim();
			curVector.add(curToken);
		}

		// Null when the command has no entry yet, in which case only the typed tokens are stored.
		Vector vAttrs = (Vector)prohibitedCommands.get(strCmd);
		if (vAttrs != null)
			for (int i=0; i<vAttrs.size(); i++)
				curVector.add(vAttrs.elementAt(i));

		// After this step the command maps to the merged vector, and the old vector is no longer
		// referenced by the table.
		prohibitedCommands.remove(strCmd);			
		prohibitedCommands.put(strCmd, curVector);
			
	
		// populate the list
		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(5));
		// Advanced component 5 lists the commands that have entries. It is rebuilt from the table
		// keys, so its order follows Hashtable enumeration, not the order in which commands were
		// added.
		comp = cmgui.getSwingComponent();
			
		// The list holds only command names; their attributes appear in list 6 when a single
		// command is selected.
		Vector vCmdException = new Vector();
		Enumeration e = prohibitedCommands.keys();
		while (e.hasMoreElements()){

			String strKey = (String)e.nextElement();
			vCmdException.add(strKey);
		}

		((JList)comp).setListData(vCmdException);

		// Advanced component 6 shows the attributes of the selected command; its selection is
		// cleared here.
		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(6));
		comp = cmgui.getSwingComponent();
		
		((JList)comp).clearSelection();
		
		// Deselecting the command list means the next add needs a fresh selection.
		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(1));
		comp = cmgui.getSwingComponent();
		
		((JList)comp).clearSelection();
		
		// Emptying the field means the next add needs new input.
		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(2));
		comp = cmgui.getSwingComponent();

		((CMTextField)comp).setText("");
	}

/**********************************************************
 *	CheckComponentProperties() -
 * 		Validates the prohibited attribute and character tables and shows
 * the messages for any invalid values.
 *
 * @return boolean - true if the newProperties that are being cached are valid.
 **********************************************************/  
	private boolean CheckComponentProperties(){

		// Validates general tables 2 and 3 and reports at most one message for each table.
		methodID = "CheckComponentProperties";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);

/**********************************************************
 * ensure that the values set are valid
 **********************************************************/      	
        boolean bRet = true;
		// Each cell in column 0 is expected to hold a String, because it is cast and then
		// dereferenced.
		String strValue;
        // One dialog gathers the messages from both tables.
        CMDialog errorDialog = new CMDialog(CMUtil.getTopLevelFrame(super.CompTabPane), "", super.bCmdLine);		

		// General table 2 holds the prohibited attributes; its messages are err_AttributeNull and
		// err_DupAttribute.
		CMGuiComponent cmgui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(2));
		JTable curTable = (JTable)cmgui.getSwingComponent();

		// The break stops at the first bad row. Three empty rows still produce only one
		// err_AttributeNull message.
		for (int j=0; j<curTable.getRowCount(); j++){
		
			// Reads column 0 only; the tables have a single column.
			strValue =(String)curTable.getValueAt(j, 0);
			// An empty attribute name is rejected. Empty rows in the character table are not
			// checked.
			if (strValue.length() <= 0){			// add validation for the user input
				
				// Message type 0 is used for errors throughout this class.
				errorDialog.addMessage(ConfigManagerString.get("err_AttributeNull"), 0);
				bRet = false;
				break;			
			}
			else if (!checkDups(curTable, strValue, j)){

				errorDialog.addMessage(ConfigManagerString.get("err_DupAttribute"), 0);
				bRet = false;
				break;					
			}			
		}		

	// General table 3 holds the prohibited characters and is checked only for duplicates.
	cmgui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(3));
	curTable = (JTable)cmgui.getSwingComponent();

		for (int i=0; i<curTable.getRowCount(); i++){
						
			strValue =(String)curTable.getValueAt(i, 0);
			// The comparison is exact, so "A" and "a" count as different characters.
			if (!checkDups(curTable, strValue, i)){

				errorDialog.addMessage(ConfigManagerString.get("err_DupCharacter"), 0);
				bRet = false;
				break;				
			}			
		}

		// The dialog is shown on every call, including when no message was added.
		errorDialog.showMessages();
		// checkProperties returns this value, which is false if either table had an error.
		return bRet;		
	}

/**
 * Returns false when any other row of column 0 equals strValue (case-sensitive equals). Example:
 * rows "a","b","a" with nRow 0 return false because row 2 matches. A null table counts as having
 * no duplicates. Because this is called for each row, a table of n rows makes about n²
 * comparisons.
 */
private boolean checkDups(JTable curTable, String strValue, int nRow){

	// Overwrites the caller's methodID.
	methodID = "checkDups";
	((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
	
	boolean bRetVal = true;
	if (curTable == null){
	
		return true;
	}
	
	for (int j=0; j <curTable.getRowCount(); j++){
		
		// Skips the row under test so that a value does not count as a duplicate of itself.
		if (j == nRow)
			continue;
			
		String strValue1 =(String)curTable.getValueAt(j, 0);
			
		// strValue must be non-null; a null cell value from the caller would throw here.
		if ( strValue.equals(strValue1)){
			
			bRetVal = false;
			return bRetVal;		
		}
	}
	
	return bRetVal;
}


/**********************************************************
 *	checkProperties - Called before saving properties.
 * returns boolean - true if newProperties are valid.
 **********************************************************/  	
	public boolean checkProperties(){

			// Validation done before saving goes through CheckComponentProperties.
			return CheckComponentProperties();
	}
	
/**********************************************************
 *	ConfigureComponent - 
 *      Configures "this" based on current tab settings.
 *      When the host is not the local one, the configuration is done via the server.
 * returns CMDialog - containing messages
 **********************************************************/ 
	public CMDialog ConfigureComponent(){

		// Checks only whether the target host is local. Remote configuration is delegated to the
		// server. A local host gets just the success message added.
		methodID = "ConfigureComponent";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);		
        // This dialog is built with cmLoader, unlike the validation dialogs, and it is the value
        // returned on every path except a successful remote call.
        CMDialog errDialog = new CMDialog(CMUtil.getTopLevelFrame(super.CompTabPane), "", super.bCmdLine, super.cmLoader);
        
		try{
	  		// The host names must match exactly. Any difference in spelling, case, or form, such
	  		// as an IP address in strHost, takes the remote path.
	  		if (!InetAddress.getLocalHost().getHostName().equals(super.strHost)){									
			
				// Set on this object before it is passed to the server, so the value reaches the
				// server together with the component.
				super.bRemoteExecute = true;
				if(CMUtil.isOS400()){
					// On OS/400 the title label reference is dropped before the component is
					// handed to the server.
					super.lbl_title = null;
				}
				// The server's returned dialog replaces the local one, so messages come from the
				// remote configuration.
				errDialog = super.cmLoader.getServerObj().configureComponent((CMComponent)this);	
									
				return errDialog;
			}
		}
		catch (java.net.UnknownHostException uhe){
	
			// The lookup failure is printed and the dialog is returned without the success
			// message; RemoteException is handled the same way.
			uhe.printStackTrace();
			return errDialog;
		}
		catch (java.rmi.RemoteException re){
	
			// Same handling as the host lookup failure: the trace is printed and no success
			// message is added.
			re.printStackTrace();
			return errDialog;
		}
		catch(Exception e){
		
			// Any other exception is swallowed without a trace, and the dialog is returned with no
			// messages added.
			return errDialog;
		}
		
		((CMTopLevelComponent)this).out("SCRIPTING_SUCC_CONFIGURE",classID,methodID);
		// Message type 1 is used for this success text, while errors use 0. The text is looked up
		// in the client locale.
		errDialog.addMessage(ConfigManagerString.get("Scripting_succ_Configure", super.clientLocale), 1);

		return errDialog;
	}
	
/**********************************************************
 * GetCurrentAdvancedProperties()  
 *		Gets the values entered in the advanced panel to properties object
 **********************************************************/
	public void GetCurrentAdvancedProperties(){
		
		// Copies the edited command table into newProperties so that setAdvancedAttributes can
		// write it out.
		methodID = "GetCurrentAdvancedProperties";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
			
        ((ScriptingProtectionProperties)super.newProperties).setProhibitedCommands(prohibitedCommands);			
	}
	

/**********************************************************
 * GetCurrentProperties() -
 * 		Gets the values entered in the GUI to properties object.
 **********************************************************/
	public void GetCurrentProperties(){
		
		// Builds a Hashtable keyed by the same 1-based component positions used in setFields: a
		// Boolean for each checkbox and a Vector of column-0 strings for each table. The result
		// replaces the general properties of newProperties.
		methodID = "GetCurrentProperties";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Holds the checkbox state for the current position before it is boxed into the table.
		boolean bSelected;
		// get values of the Configuration Tab components
		
		Hashtable attributes = new Hashtable();
		
		// Components other than checkboxes and tables are skipped and get no key.
		for(int i=0; i<super.ht_GenGUIComps.size(); i++){
				
			CMGuiComponent cmgui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(i+1));
			JComponent comp = cmgui.getSwingComponent();
						
			if (comp instanceof CMCheckBox){
				
				// get the value from check box and set it to property
				bSelected = ((CMCheckBox)comp).isSelected();
				// The Boolean sits under the same Integer key as the component it came from.
				attributes.put(new Integer(i+1), new Boolean(bSelected));
			}
			else if(comp instanceof JTable){		
				
				JTable curTable = (JTable)comp;
					
				if (curTable != null){

					// A cell still being edited has not reached the model yet. Stopping the editor
					// commits it, so a value typed without pressing Enter is included.
					CellEditor ce = curTable.getCellEditor();
					if(ce != null){

						ce.stopCellEditing();
					}			
					
					Vector vValues = new Vector();
					
					// Rows are read in display order, so the saved order matches the table.
					for(int j=0;j < curTable.getRowCount(); j++){

						String strValue =(String)curTable.getValueAt(j, 0);
						vValues.addElement(strValue);				
					}

					attributes.put(new Integer(i+1), vValues);				
				}
			}
		}
		// Only the general panel values are set here; the command table goes through
		// GetCurrentAdvancedProperties.
		super.newProperties.setProperties(attributes);		
	}
/**********************************************************
 * GetValuesFromFile() -
 * 		Read the values from the Xml configuration file and set it to properties object
 **********************************************************/
	private ScriptingProtectionProperties GetValuesFromFile(){
		
		// Reads the component's subtree into a fresh properties object. That object has an enabled
		// flag, attribute and character lists from ProhibitedAttrs and ProhibitedChars, a command
		// table from ProhibCharEncoding, and a command list from the database. Tree problems throw
		// out of this method, but database problems are only printed.
		methodID = "GetValuesFromFile";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);		

		// get the XslScripting Tag from the CM Tree            
		CMTreeNode SPNode = super.instanceTree.findSubTree(super.TAG_NAME, super.DISPLAY_VALUE);		
		// The node must carry an "enabled" attribute, because it is cast and dereferenced below.
		Hashtable attributes = SPNode.getAttrs();
		
		// A new object is built so that nothing from earlier loads carries over.
		ScriptingProtectionProperties tempOriginalProperties = new ScriptingProtectionProperties();
		
		// set the value of Scripting Protection
		if (((String)attributes.get("enabled")).equalsIgnoreCase("true"))
			tempOriginalProperties.setEnable(true);
		else tempOriginalProperties.setEnable(false);

/**********************************************************
** Set the value of the prohibited attributes
/**********************************************************/
		CMTreeNode attrNode = SPNode.findSubTree("ProhibitedAttrs");
		// Only children tagged Attribute are collected; any other tag is skipped.
		Vector vAttributes = new Vector();

/**********************************************************
** extract the attributes 
/**********************************************************/
		for (Enumeration e = ((DefaultMutableTreeNode) attrNode).children(); e.hasMoreElements(); ) {		
		
			CMTreeNode curNode = ((CMTreeNode)e.nextElement());
			
			if (!curNode.getTagName().equalsIgnoreCase("Attribute"))
				continue;				
			 	 	
			// Each entry stores the child's "name" attribute.
			String strName = (String)(curNode.getAttrs()).get("name");					
			vAttributes.add(strName);
 		}

		tempOriginalProperties.setAttributeList(vAttributes);			
		
/**********************************************************
** Set the value of the prohibited characters
/**********************************************************/
		CMTreeNode charNode = SPNode.findSubTree("ProhibitedChars");
		// Only children tagged Character are collected.
		Vector vCharacters = new Vector();

/**********************************************************
** extract the characters 
/**********************************************************/
		for (Enumeration e = ((DefaultMutableTreeNode) charNode).children(); e.hasMoreElements(); ) {		
		
			CMTreeNode curNode = ((CMTreeNode)e.nextElement());
			
			if (!curNode.getTagName().equalsIgnoreCase("Character"))
				continue;				
			 	 	
			// Character entries also store their value in the "name" attribute.
			String strName = (String)(curNode.getAttrs()).get("name");					
			vCharacters.add(strName);
		}			
		
		tempOriginalProperties.setCharacterList(vCharacters);			

/**********************************************************
** Set the value of the advanced properties, the prohibited commands which are to be encoded
/**********************************************************/
		CMTreeNode cmdNode = SPNode.findSubTree("ProhibCharEncoding");

// start from an empty hashtable so that values read earlier are not reused.
		if (prohibitedCommands == null)
			prohibitedCommands = new Hashtable();
		else prohibitedCommands.clear();

/**********************************************************
** extract the commands 
/**********************************************************/
		for (Enumeration e = ((DefaultMutableTreeNode) cmdNode).children(); e.hasMoreElements(); ) {		
		
			CMTreeNode curNode = ((CMTreeNode)e.nextElement());
			
			// Only Command children become table entries.
			if (!curNode.getTagName().equalsIgnoreCase("Command"))
				continue;

/**********************************************************
** extract the attributes corresponding to the command
/**********************************************************/				 	 	
			String strKey = (String)(curNode.getAttrs()).get("name");
			// Each command's attribute list comes from its own Attribute children.
			Vector curVector = new Vector();


			for (Enumeration en = ((DefaultMutableTreeNode) curNode).children(); en.hasMoreElements(); ) {
				
				CMTreeNode curNode2 = ((CMTreeNode)en.nextElement());
				if (!curNode2.getTagName().equalsIgnoreCase("Attribute"))
					continue;
					
				String strValue = (String)(curNode2.getAttrs()).get("name");
				curVector.add(strValue);
			}			

			// If two Command elements share a name, the later one replaces the earlier one.
			prohibitedCommands.put(strKey, curVector);						 			
		}			
			
		// The properties object receives the command table that the advanced panel edits.
		tempOriginalProperties.setProhibitedCommands(prohibitedCommands);

// get the command list from the db to populate the advanced panel

		DatabaseProperties dbProperties = (DatabaseProperties)getDatabaseProperties();
		DBMS db;
		
		Class dbClass;		
		Object[] args;
		
		try{
	
			// The class name joins "Sys", the OS name and a suffix. For example, OS name "X" with
			// type "DB2" loads com.ibm.commerce.config.components.SysXDB2.
			if (dbProperties.getDBType().equals("DB2")){
			
				dbClass = Class.forName("com.ibm.commerce.config.components." + "Sys" + CMUtil.getOSName() + "DB2");
				// That class must have a public (DatabaseProperties, CMRMIConnection) constructor,
				// and cmLoader is passed as the second argument.
				Constructor myConstructor = dbClass.getConstructor(new Class[] { DatabaseProperties.class, 
						com.ibm.commerce.config.client.CMRMIConnection.class });

				
				args = new Object[] {dbProperties, super.cmLoader};
				db = (DBMS)myConstructor.newInstance(args);
			}
			else if (dbProperties.getDBType().equals("DB2/390")) {
				
// get the constructor with parameters needed
				dbClass = Class.forName("com.ibm.commerce.config.components." + "Sys" + CMUtil.getOSName() + "DB2_390");
				Constructor myConstructor = dbClass.getConstructor(new Class[] { DatabaseProperties.class, 
						com.ibm.commerce.config.client.CMRMIConnection.class });
					
				args = new Object[] {dbProperties, super.cmLoader};
				db = (DBMS)myConstructor.newInstance(args);
			}
			else {  // oracle
				// get the Hostname of the WebServer from CM Tree	
				CMTreeNode WSNode = super.instanceTree.findSubTree("WebServer");
				String strHostname = WSNode.getAttrValue("HostName");									

// get the constructor with parameters needed
				dbClass = Class.forName("com.ibm.commerce.config.components." + "Sys" + CMUtil.getOSName() + "Oracle");
				// This variant takes a third String argument, the web server host name.
				Constructor myConstructor = dbClass.getConstructor(new Class[] { DatabaseProperties.class, 
						com.ibm.commerce.config.client.CMRMIConnection.class, 
						String.class });
						
				args = new Object[] {dbProperties, super.cmLoader, strHostname};
				db = (DBMS)myConstructor.newInstance(args);
			}
				
			// The locale, instance path and target host are set before the query runs.
			db.setClientLocale(super.clientLocale);		
			db.setInstPath(getInstancePath());
			db.setHost(super.strHost);		
	
			// The command list fills advanced component 1 when setFields runs.
			tempOriginalProperties.setCmdList(db.getCmdList());			

		}
		catch (Exception ex){

			// Any failure here, such as a missing class, a missing constructor or a database
			// error, is printed. The properties are still returned, just without a command list.
			ex.printStackTrace();
		}
		
		return tempOriginalProperties;				
	}
	
	
	/**
	 * Has an empty body, so this method hides no components of this tab.
	 */
	public void hideComponents(Hashtable curHashTable, JPanel labelPane, JPanel fieldPane, Vector visibleComps){
	
	}
/**********************************************************
 *	mouseClicked() - MouseListener interface method, passes the click on to the base class
 *	once the general panel components exist.
 **********************************************************/     
	public void mouseClicked(MouseEvent e){
		
		methodID = "mouseClicked";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Clicks that arrive before the general components exist are ignored instead of being
		// passed to the base class.
		if (super.ht_GenGUIComps.size() <= 0)
			return;
		super.mouseClicked(e);
	}
	

	/**
	 * Works in two modes. With no attribute selected, every selected command is removed.
	 * Otherwise, the selected attributes of the single selected command are removed, as long as at
	 * least one attribute is left.
	 */
	public void removeCommand(){
		
		CMDialog errorDialog = new CMDialog(CMUtil.getTopLevelFrame(super.CompTabPane), "", super.bCmdLine);
		
		// check if the command is selected in the Commands panel
		CMGuiComponent cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(5));
		
		JList cmdList = (JList)cmgui.getSwingComponent();

		// strCmd stays "" unless exactly one command is selected, which limits attribute removal
		// to single-command selections.
		int[] cmdIndices = cmdList.getSelectedIndices();
		String strCmd = "";
		
		if (cmdIndices.length == 1)
			strCmd = (String)cmdList.getSelectedValue();
			
		/**********************************************************
		 * check if the attribute is selected in the Attributes panel
		 **********************************************************/
		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(6));
		JList attrList = (JList)cmgui.getSwingComponent();

		int[] attrIndices = attrList.getSelectedIndices();

		// Whether the attribute list has a selection decides between removing commands and
		// removing attributes.
		if (attrList.isSelectionEmpty()){
			
// remove the entire command and its attributes from the list
			for (int i=cmdIndices.length-1; i>=0; i--){
			
				// Each name is read from the list model by index before the list is rebuilt below.
				strCmd = (String)cmdList.getModel().getElementAt(cmdIndices[i]);
				prohibitedCommands.remove(strCmd);
			}			
		
			// Rebuilt from the table keys in Hashtable enumeration order, as in addCommand.
			Vector vCmdException = new Vector();
			Enumeration e = prohibitedCommands.keys();
			
			while (e.hasMoreElements()){

				String strKey = (String)e.nextElement();
				vCmdException.add(strKey);
				}

			cmdList.setListData(vCmdException);
			// Emptied because the removed commands' attributes were being shown.
			attrList.setListData(new Vector());			
		}
		else{
			
// check if all attributes are being removed
			Vector vAttrs = (Vector)prohibitedCommands.get(strCmd);
			// Null when strCmd is "" or names a command that has no entry.
			if (vAttrs == null){
				// no single command is selected, so there are no attributes to remove
			}
			else if (vAttrs.size() != attrIndices.length){
			
// remove the selected attributes
			for (int i=attrIndices.length-1; i>=0; i--){
			
				// Each selected value is removed by value with Vector.remove(Object), which
				// removes the first equal element.
				String strAttr = (String)attrList.getModel().getElementAt(attrIndices[i]);
	
				// vAttrs is the Vector stored in the table, so the removal changes the command's
				// entry directly.
				vAttrs.remove(strAttr);				
			}

				// Shows the shortened attribute list.
				attrList.setListData(vAttrs);
			}
			else{
				
			// Reached when the selection covers every attribute. Example: a command with 3
			// attributes and all 3 selected is refused, because a command must keep at least one
			// attribute.
			errorDialog.addMessage(ConfigManagerString.get("err_RemoveAttr"), 0);
			}
		}
		
		// Runs on every path: the command selection is cleared and the attribute list is emptied,
		// so the list set just above is replaced by an empty one.
		cmdList.clearSelection();
		attrList.setListData(new Vector());
		
		// Unlike addCommand, the dialog appears only when a message was added.
		if (errorDialog.getErrorMessages().size() > 0)
			errorDialog.showMessages();
	}

/**********************************************************
 *	setAdvancedAttributes(CMTreeNode node) - Configures the tree Node by creating the appropriate child nodes containing the data from newProperties.
 **********************************************************/  
	public void setAdvancedAttributes(CMTreeNode node){

		// Writes the inverse of what GetValuesFromFile reads: one Command element per key, each
		// with display=false and name=key, holding one Attribute element per stored string.
		methodID = "setAdvancedAttributes";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
        // The node must already contain a ProhibCharEncoding subtree.
        CMTreeNode cmdNode = node.findSubTree("ProhibCharEncoding");
        ScriptingProtectionProperties newProperties = (ScriptingProtectionProperties)super.newProperties; 
		// This must be non-null, and each value must be a Vector of Strings.
		Hashtable prohibitedCmds = newProperties.getProhibitedCommands();
        ((DefaultMutableTreeNode)cmdNode).removeAllChildren();

		// Elements come out in Hashtable enumeration order, so the written order can differ from
		// the file's earlier order.
		Enumeration e = prohibitedCmds.keys();	
		
		while (e.hasMoreElements()){
		
// add a new command element under the ProhibitedCmds
			String strCmd = (String)e.nextElement();	
			// Tag name and display name are both "Command", matching the tag that
			// GetValuesFromFile filters on.
			CMTreeNode newNode = new CMTreeNode("Command", "Command");
			
// set the attributes of the command element
			Hashtable attrs = new Hashtable();
			attrs.put("display", "false");
			attrs.put("name", strCmd);
			// display=false is written together with the name on every element this class creates.
			newNode.setAttrs(attrs);
			((DefaultMutableTreeNode)cmdNode).add(newNode);
			
// get the attributes of the particular command from the hashtable, and add them as children nodes to the Command element			
			Vector curVector = (Vector)prohibitedCmds.get(strCmd);
			// An empty Vector gives a Command element with no children.
			for (int i=0; i<curVector.size(); i++){
				
				String strAttribute = (String)curVector.elementAt(i);
				CMTreeNode curNode = new CMTreeNode("Attribute", "Attribute");
			
//set the attribute
				Hashtable curAttrs = new Hashtable();
				curAttrs.put("display", "false");
				curAttrs.put("name", strAttribute);
				curNode.setAttrs(curAttrs);
				((DefaultMutableTreeNode)newNode).add(curNode);							
			}			
		}
	}


/**********************************************************
 *	SetAdvancedPanel - Insert the fields into the component panel.
 * return JScrollPane - The JScrollPane containing the advanced panel.
 **********************************************************/

	public JScrollPane SetAdvancedPanel(){
		
		// Builds three columns. The left holds command list 1 and text field 2, the middle holds
		// buttons 3 and 4, and the right holds list 5 above list 6. This method also registers
		// this object as the selection listener of lists 5 and 6.
		methodID = "SetAdvancedPanel";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Wraps the whole advanced panel so that it can scroll.
		JScrollPane advScrollPanel = null;
		JPanel advPanel = new JPanel();
		
		JPanel leftPane = new JPanel();
		leftPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		leftPane.setLayout( new BorderLayout(10, 10));
				
		JPanel midPane = new JPanel();
		// One column with any number of equal-height rows, which the blank labels use to position
		// the buttons.
		midPane.setLayout( new GridLayout( 0, 1, 10, 10));

		JPanel rightPane = new JPanel();
		rightPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		rightPane.setLayout( new BorderLayout(10, 10));
		
		CMGuiComponent curGui;
		JComponent curLabel, curComponent;
		
/**********************************************************
 * build the UI layout if the advanced components have not been created yet.
 **********************************************************/
		if (super.ht_AdvGUIComps.size() == 0)
			getUILayout();
/**********************************************************
 * set up the left layout       
 **********************************************************/
		curGui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(1));
		// Component 1 is the list of available commands that addCommand reads.
		curLabel = (JComponent)curGui.getLabel();
		curComponent = (JComponent)curGui.getSwingComponent();	
 											
		JPanel leftMidPane = new JPanel();
		leftMidPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		leftMidPane.setLayout( new BorderLayout(20, 20));
		leftMidPane.add(curLabel, BorderLayout.NORTH);
 		
		// Each list is shown in a scroll pane fixed at 150 by 125 pixels.
		JScrollPane curScrollPane = new JScrollPane(curComponent);
		curScrollPane.setMinimumSize (new Dimension (150, 125));
		curScrollPane.setPreferredSize (new Dimension (150, 125));
		curScrollPane.setMaximumSize (new Dimension (150, 125));
				
		leftMidPane.add(curScrollPane, BorderLayout.CENTER);
		// Empty label used as a spacer in the SOUTH slot.
		leftMidPane.add(new JLabel("") ,BorderLayout.SOUTH);				
		leftPane.add(leftMidPane, BorderLayout.CENTER);	
	
		// Component 2 is the attribute text field.
		curGui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(2));
		curLabel = (JComponent)curGui.getLabel();
		curComponent = (JComponent)curGui.getSwingComponent();
 		
		JPanel lowerPane = new JPanel();
		lowerPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
 		lowerPane.setLayout( new BorderLayout(20, 20));		
		lowerPane.add(curLabel, BorderLayout.NORTH);
		lowerPane.add(curComponent, BorderLayout.CENTER);		
		leftPane.add(lowerPane, BorderLayout.SOUTH);		
			
/**********************************************************
 * setup the middle layout
 **********************************************************/
 		midPane.add(new JLabel(""));
		// With 3 spacers, button 3, 2 spacers, button 4 and 3 spacers, the grid has 10 rows, so
		// the buttons sit in rows 4 and 7.
		midPane.add(new JLabel(""));
		midPane.add(new JLabel(""));
 		
 		// Component 3 is placed in the middle column as the upper of the two buttons.
 		curGui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(3));
 		curComponent = (JComponent)curGui.getSwingComponent();
		JPanel midUpperPane = new JPanel();
		midUpperPane.setLayout(new FlowLayout(FlowLayout.CENTER));
		midUpperPane.add(curComponent);
		midPane.add(midUpperPane);

 		midPane.add(new JLabel(""));
		midPane.add(new JLabel(""));

 		// Component 4 is the button that setFields disables and valueChanged enables.
 		curGui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(4));
 		curComponent = (JComponent)curGui.getSwingComponent();
		JPanel midLowerPane = new JPanel();
		midLowerPane.setLayout(new FlowLayout(FlowLayout.CENTER));
		
		midLowerPane.add(curComponent);
		midPane.add(midLowerPane);
 		midPane.add(new JLabel(""));
		midPane.add(new JLabel(""));
		midPane.add(new JLabel(""));
 		
/**********************************************************
 * setup the right layout
 **********************************************************/ 		
 		curGui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(5));
		curLabel = (JComponent)curGui.getLabel();
		curComponent = (JComponent)curGui.getSwingComponent();	
 		
		JPanel rightMidPane = new JPanel();
		rightMidPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
 		rightMidPane.setLayout( new BorderLayout(20, 20));
 		
 		rightMidPane.add(curLabel, BorderLayout.NORTH);
 		// Registering this object as listener makes selection changes in list 5 drive
 		// valueChanged.
 		curComponent.setName(CMD_EXCEPTION_LIST);
 		((JList)curComponent).addListSelectionListener(this);
 				
 		JScrollPane curScrollPane1 = new JScrollPane(curComponent);
		curScrollPane1.setMinimumSize (new Dimension (150, 125));
		curScrollPane1.setPreferredSize (new Dimension (150, 125));
		curScrollPane1.setMaximumSize (new Dimension (150, 125));

 		rightMidPane.add(curScrollPane1, BorderLayout.CENTER);
        rightPane.add(rightMidPane, BorderLayout.CENTER);		
  		
 		curGui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(6));
		curLabel = (JComponent)curGui.getLabel();
		curComponent = (JComponent)curGui.getSwingComponent();	
 		
		JPanel rightLowerPane = new JPanel();
		rightLowerPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
 		rightLowerPane.setLayout( new BorderLayout(20, 20));

 		// List 6 also drives valueChanged, which is how a cleared attribute selection reloads the
 		// attribute list.
 		curComponent.setName(ATTRIBUTE_LIST);
 		((JList)curComponent).addListSelectionListener(this);

		JScrollPane curScrollPane2 = new JScrollPane(curComponent);
		curScrollPane2.setMinimumSize (new Dimension (150, 125));
		curScrollPane2.setPreferredSize (new Dimension (150, 125));
		curScrollPane2.setMaximumSize (new Dimension (150, 125));

		rightLowerPane.add(curScrollPane2, BorderLayout.CENTER);		
		// BorderLayout places children by constraint, so adding the label after the scroll pane
		// still puts it on top.
		rightLowerPane.add(curLabel, BorderLayout.NORTH);
		
		rightPane.add(rightLowerPane, BorderLayout.SOUTH);  		
 		// rightMidPane is already in CENTER; adding it again under the same constraint leaves the
 		// layout as before.
 		rightPane.add(rightMidPane, BorderLayout.CENTER);
 		
 		JPanel contentPane = new JPanel();
 		contentPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
 		contentPane.setLayout(new BorderLayout(20, 20));
 		
 		// Left, middle and right columns go in WEST, CENTER and EAST.
 		contentPane.add(leftPane, BorderLayout.WEST);
 		contentPane.add(midPane, BorderLayout.CENTER);
 		contentPane.add(rightPane, BorderLayout.EAST);	
 		advPanel.add(contentPane);
 	
 		// Returned to the caller, which places it in the tab.
 		advScrollPanel = new JScrollPane(advPanel);
 	
 		return advScrollPanel;
	}
	
/**********************************************************
 *	setAttributes(CMTreeNode node) - Attaches the Tree attribute to the top node of the Xml tree
 *
 * parameters
 * @param	node - The root node of the Xml tree
 * @return	CMTreeNode	node - The root node of tree with the Xml tree attributes as set in the panel.
 **********************************************************/  
	public CMTreeNode setAttributes(CMTreeNode node){
	
		// Sets "enabled" on the node and rebuilds the ProhibitedAttrs and ProhibitedChars children
		// from newProperties. The command table is written separately by setAdvancedAttributes.
		methodID = "setAttributes";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		ScriptingProtectionProperties newProperties = (ScriptingProtectionProperties)super.newProperties;
		// The node's existing attributes are kept, and only "enabled" is overwritten.
		Hashtable attributes = node.getAttrs();
		if (newProperties.getEnable())	attributes.put("enabled", "true");
		else attributes.put("enabled", "false");
		node.setAttrs(attributes);
		
		// Existing children are discarded so the tree matches exactly the lists in newProperties.
		CMTreeNode attrNode = node.findSubTree("ProhibitedAttrs");
// remove all the existing Prohibitedattributes
		((DefaultMutableTreeNode)attrNode).removeAllChildren();

// get the list of attributes from newProperties								
		Vector vAttributes = newProperties.getAttributeList();
		
// add the list of attributes
		for (int i=0; i<vAttributes.size(); i++){
			
			// Each entry must be a String because it is cast.
			String curAttribute = (String)vAttributes.elementAt(i);
			CMTreeNode newNode = new CMTreeNode("Attribute", "Attribute");
			
			Hashtable curAttrs = new Hashtable();
			curAttrs.put("display", "false");
			curAttrs.put("name", curAttribute);
			newNode.setAttrs(curAttrs);
			((DefaultMutableTreeNode)attrNode).add(newNode);			
		}

// add new Prohibitedcharacters
		CMTreeNode charNode = node.findSubTree("ProhibitedChars");
		((DefaultMutableTreeNode)charNode).removeAllChildren();

		// The characters are written as Character elements, mirroring the attributes above.
		Vector vCharacters = newProperties.getCharacterList();
		
// add the list of characters
		for (int i=0; i<vCharacters.size(); i++){
			
			String curCharacter = (String)vCharacters.elementAt(i);
			CMTreeNode newNode = new CMTreeNode("Character", "Character");
			
			Hashtable curAttrs = new Hashtable();
			curAttrs.put("display", "false");
			curAttrs.put("name", curCharacter);
			newNode.setAttrs(curAttrs);
			((DefaultMutableTreeNode)charNode).add(newNode);			
		}

		// Returns the same node that was passed in, now modified.
		return node;
		
/**********************************************************
 * The Advanced Properties i.e., the Commands & Arguments,
 * are set by the setAdvancedAttributes method of this class.
 **********************************************************/		
	}

/**********************************************************
 *	setCmdLine(boolean bCmdLine) -
 **********************************************************/	
	public void setCmdLine(boolean bCmdLine){

		// In command-line mode SetData skips setFields, so no widgets are filled. The flag is also
		// passed to every CMDialog this class creates.
		super.bCmdLine = bCmdLine;
	}


/**********************************************************
 *	setComponentName(String compName) - sets the name of the component which this class represents.
 *
 *	@parameters
 *		@param - name of the component
**********************************************************/
	public void setComponentName(String compName){
		
		// The name is used by setParameters when the server builds its copy of the component.
		methodID = "setComponentName";
		((CMTopLevelComponent)this).out("_DEBUG_SET_COMP_NAME", classID, methodID, compName);
		super.componentName = compName;
	}

/**********************************************************
 * SetData - Loads the original properties and populates the GUI components with them.
 *
 *	store the original setting of the values in originalProperties
 *	assign originalProperties to newProperties
 **********************************************************/
	public void SetData(){
	

		// Must run after the panels are built when not in command-line mode, because setFields
		// reads their widgets.
		methodID = "SetData";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Loads originalProperties from the server or the local tree.
		setParameters();
        
/**********************************************************
 * set the newproperties to the orignalproperties to begin with  
 **********************************************************/
		if (super.originalProperties == null){			
          	super.originalProperties = new ScriptingProtectionProperties();
		}
		
		// Both fields now refer to the same object, so later changes made through newProperties
		// are also seen through originalProperties.
		super.newProperties = super.originalProperties;
		
		// Widgets are filled only in GUI mode.
		if (!super.bCmdLine)
			setFields();
		
      	((CMTopLevelComponent)this).setInit(true);
	}

/**********************************************************
 * setFields -	Sets the value of GUI based on the values in properties object.
 **********************************************************/
	public void setFields(){
	
		// Fills the general widgets by position, then fills the advanced widgets by label text. It
		// then calls the base setFields and disables advanced button 4.
		methodID = "setFields";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Keyed by 1-based general component position, the same layout that GetCurrentProperties
		// writes.
		Hashtable curAttributes = super.newProperties.getProperties();
		// set the general panel attributes
		for (int i=0; i<super.ht_GenGUIComps.size(); i++){
			
			CMGuiComponent cmgui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(i+1));
			JComponent comp = cmgui.getSwingComponent();
			
			if (comp instanceof CMCheckBox){
				// A Boolean must exist for each checkbox position.
				Boolean boolValue = (Boolean)curAttributes.get(new Integer(i+1));

				// set the value in the check box
				((CMCheckBox)comp).setSelected(boolValue.booleanValue());
				((CMCheckBox)comp).addActionListener(this);
			}
			else if (comp instanceof JTable){

				((JTable)comp).addMouseListener(this);			
				((JTable)comp).getModel().addTableModelListener(this);

				// Needs SetGeneralPanel to have created both scroll panes first.
				genScrollPanel.addMouseListener(this);
				genScrollPanel1.addMouseListener(this);
				
				// A Vector of Strings must exist for each table position.
				Vector vValues= (Vector)curAttributes.get(new Integer(i+1));

				// Rows are appended to what the model already holds, and the model must be a
				// DefaultTableModel.
				for (int j=0; j<vValues.size(); j++){					
					Vector vRow = new Vector();
					String strValue = (String)vValues.elementAt(j);
						
					vRow.add(strValue);
					((DefaultTableModel)((JTable)comp).getModel()).addRow(vRow);
				}
				
				AbstractTableModel atm = (AbstractTableModel)(((JTable)comp).getModel());
				// Tells table listeners, including this one, that the data changed.
				atm.fireTableDataChanged();
			}
		}		

		// The advanced values are also keyed by 1-based component position.
		curAttributes = ((ScriptingProtectionProperties)super.newProperties).getAdvancedProperties();

		// set the advanced panel attributes
		for (int j=0; j<super.ht_AdvGUIComps.size(); j++){
			
			CMGuiComponent cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(j+1));
			JLabel curLabel =(JLabel)(cmgui.getLabel());
			JComponent comp = cmgui.getSwingComponent();
			
			// Advanced components are matched by label text, and this branch is tested before the
			// button branch. The command-list entry must be a Vector.
			if(curLabel.getText().equalsIgnoreCase(ConfigManagerString.get("lbl_CommandList"))){
				
				Vector curVector = (Vector)curAttributes.get(new Integer(j+1));
				((JList)comp).setListData(curVector);				
			}
			else if(comp instanceof CMButton){
				
				CMButton curButton = (CMButton)comp;
				((AbstractButton)curButton).addActionListener(this);
			}
			else if(curLabel.getText().equalsIgnoreCase(ConfigManagerString.get("lbl_CmdExceptions"))){
				
				// The command-exceptions entry is a Hashtable, and only its keys are listed. Its
				// attributes appear once a single command is selected.
				Hashtable curHT = (Hashtable)curAttributes.get(new Integer(j+1));
				Vector curVector = new Vector();
				
				Enumeration e = curHT.keys();
				while (e.hasMoreElements()){

					String strKey = (String)e.nextElement();
					curVector.add(strKey);
				}

				((JList)comp).setListData(curVector);
			}
		}		

		// The base class's own field setup runs after this class's widgets are filled.
		super.setFields();
		
		CMGuiComponent cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(4));
		JComponent comp = cmgui.getSwingComponent();
		// Button 4 starts disabled and is enabled by the first settled selection change in list 5
		// or list 6.
		comp.setEnabled(false);				
	}


/**********************************************************
 *	SetGeneralPanel - Insert the fields into the component panel.
 * return	JPanel - The generalPanel containing the components for this tab.
 **********************************************************/
	public JPanel SetGeneralPanel(){
		
		// Stacks the checkbox row above the two tables, with 20-pixel gaps, and keeps the tables'
		// scroll panes in fields for setFields.
		methodID = "SetGeneralPanel";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		JPanel genPanel = new JPanel();
		
		// get the CM generated components and the value of the component

		CMGuiComponent curGui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(1));

		// Either part may be null, and each is added only when present.
		JComponent curLabel = (JComponent)curGui.getLabel();
		JComponent curComponent = (JComponent)curGui.getSwingComponent();	

		
		JPanel contentPane = new JPanel();
		// Centers the label and checkbox with a 20-pixel gap between them.
		contentPane.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 0));
		
		if (curLabel !=null)
			contentPane.add(curLabel);

		if (curComponent != null)
			contentPane.add(curComponent);
		
		// Fixed at 200 by 20 pixels, so a long label may be cut off.
		contentPane.setMinimumSize (new Dimension (200, 20));
		contentPane.setPreferredSize (new Dimension (200, 20));
		contentPane.setMaximumSize (new Dimension (200, 20));
			
		curGui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(2));

		// SINGLE_INTERVAL_SELECTION lets only a run of adjacent rows be selected at one time.
		curComponent = (JComponent)curGui.getSwingComponent();
		((JTable)curComponent).setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		((JTable)curComponent).setToolTipText(null);
		((JTable)curComponent).getTableHeader().setToolTipText(null);
		
		// Keeping a reference lets setFields attach the mouse listener later.
		genScrollPanel = new JScrollPane(curComponent);
		genScrollPanel.setMinimumSize (new Dimension (200, 125));
		genScrollPanel.setPreferredSize (new Dimension (200, 125));
		genScrollPanel.setMaximumSize (new Dimension (200, 125));
		
		curGui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(3));

		curComponent = (JComponent)curGui.getSwingComponent();
		((JTable)curComponent).setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		((JTable)curComponent).setToolTipText(null);
		((JTable)curComponent).getTableHeader().setToolTipText(null);

		// Same sizing as the first table, 200 by 125 pixels.
		genScrollPanel1 = new JScrollPane(curComponent);
		genScrollPanel1.setMinimumSize (new Dimension (200, 125));
		genScrollPanel1.setPreferredSize (new Dimension (200, 125));
		genScrollPanel1.setMaximumSize (new Dimension (200, 125));
		
		if (super.vColClasses == null)
			super.vColClasses = new Vector();

		// One "String" entry is appended on each call. The vector is created if absent.
		super.vColClasses.add("String");

// Set the layout		                                                                                                                                                                                            
		genPanel.setLayout(new BoxLayout(genPanel, BoxLayout.Y_AXIS));
		// A rigid area gives a fixed 20-pixel vertical gap.
		genPanel.add(Box.createRigidArea(new Dimension(0, 20)));
		contentPane.setAlignmentX (Component.CENTER_ALIGNMENT );
		genPanel.add(contentPane);
		
		genPanel.add(Box.createRigidArea(new Dimension(0, 20)));
		genPanel.add( genScrollPanel );
		genPanel.add(Box.createRigidArea(new Dimension(0, 20)));
		genPanel.add( genScrollPanel1 );
		
		return genPanel;
	}
	
/**********************************************************
 *	setParameters() - get the parameters of the tree
**********************************************************/
	public void setParameters(){

		// Sets originalProperties, and in the remote case also prohibitedCommands.
		methodID = "setParameters";
		((CMTopLevelComponent)this).out("_DEBUG_METHOD_ENTRY", classID, methodID);	
		try{			
			// Uses the same exact host-name comparison as ConfigureComponent to decide between
			// remote and local.
			if(!InetAddress.getLocalHost().getHostName().equals(super.strHost)){		
				 													
				// originalProperties, and the command table it holds, are taken from the component built on the server.
				CMTopLevelComponent comp = (CMTopLevelComponent)(super.cmLoader.getServerObj().setParameters(super.instanceTree, super.componentName, super.instanceName, super.strHost, super.DISPLAY_VALUE));   
				super.originalProperties = comp.originalProperties;				
				// The command table is taken from the server-built properties so that the advanced
				// panel edits that table.
				prohibitedCommands = ((ScriptingProtectionProperties)super.originalProperties).getProhibitedCommands();
				// Returning here skips the local file read.
				return;
			}							
		}
		catch (java.net.UnknownHostException uhe){
	
			// A failed host lookup or remote call falls through to reading the local tree.
			uhe.printStackTrace();
		}
		catch (java.rmi.RemoteException re){
	
			re.printStackTrace();
		}
		
		// In the local case prohibitedCommands is refilled inside GetValuesFromFile.
		super.originalProperties = GetValuesFromFile();
	}


/**********************************************************
 *	valueChanged() - ListSelectionEvent interface method invoked when the selection in a Jlist changes.
 **********************************************************/     	

	public void valueChanged(ListSelectionEvent e) {

/**********************************************************
 * ignore extra messages.
 **********************************************************/	
		if (e.getValueIsAdjusting())
			return;
		
		// The source is list 5 or list 6, the only lists this object is registered on.
		JList theList = (JList)e.getSource();
		
		// Button 4 is enabled on every settled change and is disabled again below only when the
		// selection becomes empty outside the reload case.
		CMGuiComponent cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(4));
		JComponent comp = cmgui.getSwingComponent();
		((CMButton)comp).setEnabled(true);		


		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(5));
		JList cmdList = (JList)cmgui.getSwingComponent();
		// Null when nothing is selected in list 5; the first selected value otherwise.
		String strCmd = (String)cmdList.getSelectedValue();
		int[] cmdIndices = cmdList.getSelectedIndices();
			
/**********************************************************
 * check if the attribute is selected in the Attributes panel
 **********************************************************/
		cmgui = (CMGuiComponent)super.ht_AdvGUIComps.get(new Integer(6));
		JList attrList = (JList)cmgui.getSwingComponent();
		String strAttr = (String)attrList.getSelectedValue();
		attrList.getSelectedIndices();
				
			
		// Handles an emptied selection. If the attribute list was cleared while exactly one
		// command is selected, that command's attributes are reloaded and the button stays
		// enabled. Otherwise the button is disabled and the attribute list is emptied.
		if (theList.isSelectionEmpty()){
				
			if (theList.equals(attrList) && cmdIndices.length == 1){
				
				Vector curVector = (Vector)prohibitedCommands.get(strCmd);
				attrList.setListData(curVector);
				attrList.clearSelection();
			}
			else{
				((CMButton)comp).setEnabled(false);
				attrList.setListData(new Vector());
			}			
	
			return;
		}			
		
		// Selecting exactly one command shows its stored attribute Vector. With several commands
		// selected, the attribute list is left unchanged.
		if (theList.equals(cmdList) && cmdIndices.length == 1){
			
			Vector curVector = (Vector)prohibitedCommands.get(strCmd);
			attrList.setListData(curVector);
			attrList.clearSelection();
		}		
	}	
}
