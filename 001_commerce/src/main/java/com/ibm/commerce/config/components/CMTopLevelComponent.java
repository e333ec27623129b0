/*
 * Abstract base for configuration-manager components that build a Swing form from a GUI tree
 * fetched through an RMI connection, show it either as General and Advanced tabs or as one step of
 * a multi-step wizard, and write edited values back into an instance tree. getUILayout parses the
 * GUI tree into two tables of CMGuiComponent keyed by 1-based parameter number, plus parallel
 * lists of wizard component names and step-button keys. SetGeneralPanel and SetAdvancedPanel lay
 * those entries out, SetData loads the properties, and setFields applies the show, enable and
 * editable condition strings through evaluateCondition. actionPerformed drives the wizard: it
 * validates the current step, copies database settings between steps, moves wizardIndex and swaps
 * the panel shown in inputPanel.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.client.ClientUpdate;
import com.ibm.commerce.config.server.CMGuiComponent;
import com.ibm.commerce.config.server.CMMigration;
import com.ibm.commerce.config.server.CMServer;
import com.ibm.commerce.config.server.CMSysException;
import com.ibm.commerce.config.server.CMTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/*
 * This is the top level class for each component of
 * the configuration manager
 */
public abstract class CMTopLevelComponent extends CMWizardFrame implements CMComponent, ActionListener, Serializable {

	/**
	 * Passed with methodID to out() so each debug entry names this class; subclasses can replace
	 * it.
	 */
	public String classID = "com.ibm.commerce.config.components.CMTopLevelComponent";
	/**
	 * Shared scratch field that each method overwrites on entry, so after a nested call it names
	 * the inner method, not the caller.
	 */
	public String methodID;
	
	/**
	 * Action commands for the table popup items built in mouseClicked; ADD_ROW is also the string
	 * key for the add item's label.
	 */
	private static final String ADD_ROW      = "AddRow";
	private static final String DEL_ROW      = "DelRow";
	
	/**
	 * Number of wizard steps; showWizard and addSteps return early unless wizCompList and
	 * wizButtonList hold exactly this many entries.
	 */
	public int numComponents;
	/**
	 * Set to numComponents by displayWizard and decremented each time navigation reaches a step
	 * whose data had not been loaded yet.
	 */
	public int numComponentsInitialized;

	/**
	 * Becomes true at the end of SetData through setInit and is reported by getInit;
	 * canShowFinishButton sets it back to false after preloading a step.
	 */
	public boolean dataFieldsInit = false;
	/**
	 * When true, SetData loads values without touching the widgets, setWizard skips building the
	 * wizard frame, and CMDialog receives it when it is created.
	 */
	public boolean bCmdLine       = false;
	/**
	 * Read by the "local" token in evaluateCondition.
	 */
	public boolean bLocal         = true;
	/**
	 * Background of a step button captured in addSteps; setButtonState swaps it with the
	 * look-and-feel foreground colour to mark the current step.
	 */
	public Color defaultColor;
	/**
	 * Set by setStudio and refreshed by the "studio" condition token; it also lets Finish become
	 * enabled in the payments wizard on Next and Back.
	 */
	public boolean bStudio = false;
	
	public String componentName;
	/**
	 * Tree searched with findSubTree for this component's node; when it is null, SetData loads
	 * defaults through setParameters() instead.
	 */
	public CMTreeNode    instanceTree;
	/**
	 * Fetched in getUILayout; its "help" attribute names the help page and its GeneralPanel and
	 * AdvancedPanel subtrees supply the tab names.
	 */
	public CMTreeNode    guiTree;
	public String        instanceName;
	/**
	 * Compared with the local host name: when they differ, parameters are loaded through the
	 * server and the help install directory is resolved with the local OS name.
	 */
	public String        strHost;
		
	// Connection to the ServerRMI Object
	public CMRMIConnection  cmLoader     = null;
	
	/**
	 * Locale used for the popup labels in mouseClicked and for log entries in writeLog.
	 */
	public java.util.Locale clientLocale = Locale.getDefault();

	// Display title 
	public JLabel           lbl_title;
	
	// General component tabs
	public transient JTabbedPane CompTabPane;
	
	// General component buttons
	public transient CMButton    butHelp;		
	public transient CMButton    butApply;
	
	/**
	 * Both tables map Integer parameter numbers to CMGuiComponent; every loop walks keys
	 * 1..size(), so the numbers must run without gaps from 1.
	 */
	public transient Hashtable	 ht_GenGUIComps;
	public transient Hashtable	 ht_AdvGUIComps;
	/**
	 * Names of wizard components that passed the OS and package filters in parseUITree, in tree
	 * order; a position here is a step index into arrayComponent.
	 */
	public transient Vector      wizCompList;
	/**
	 * String keys of the step buttons; an entry is added only when a component has a button
	 * attribute, so it lines up with wizCompList only when each one has it.
	 */
	public transient Vector      wizButtonList;
	
	/**
	 * The most recent panel built by SetGeneralPanel.
	 */
	public transient JPanel      generalPanel;
	
	public Vector   vColClasses;
	/**
	 * TAG_NAME and DISPLAY_VALUE locate this component's node in instanceTree; setItemName sets
	 * TAG_NAME from componentName and DISPLAY_VALUE from its argument.
	 */
	public String   TAG_NAME;
	public String   DISPLAY_VALUE;

	/**
	 * displayComponent builds strTitle from DISPLAY_VALUE and instanceName when it is null, and a
	 * non-null strPMTitle replaces it.
	 */
	public String   strTitle   = null;
	public String   strPMTitle = null;	
	public String   strParent;
	public String   strParentOfParent;
	/**
	 * The help attribute of the wizard root passed to parseUITree; the Help button shows it when
	 * bCacheWizard is set.
	 */
	private String strCacheWizardHelp;

	/**
	 * Set by setWizard, setCmdWizard and showWizard; it makes changeNode skip advanced values,
	 * adds radio-button listeners in the panel builders and keeps the Add row item in
	 * mouseClicked.
	 */
	public  boolean bWizard    = false;
	public  boolean bCacheWizard		  = false;
	/**
	 * bDBWizard, bInstWizard and bPaymentsInstWiz choose which step indexes hold the database
	 * configuration and database steps; bDBWizard is tested first, so it wins over the default
	 * true bInstWizard.
	 */
	public  boolean bDBWizard			  = false;
	public  boolean bInstWizard			  = true;
	public  boolean bRemoteExecute		  = false;
	/**
	 * Set to true by noErrors just before checkProperties runs; this class never sets it back.
	 */
	public  boolean checkForErrors		  = false;
	public  boolean bTableChanged		  = false;
	/**
	 * Once Finish is accepted, later events skip step navigation and the Back and Next toggling.
	 */
	public  boolean finishedButtPressed = false;
	/**
	 * Latch so that Finish is enabled once; canShowFinishButton is not called again after it is
	 * set.
	 */
	public  boolean finishButtonEnabled = false;
	public  boolean bPaymentsInstWiz    = false;
	/**
	 * Database type seen at the previous step change; a different type on the next change makes
	 * the database step reload its data.
	 */
	public  String  strOriginalDBType	  = null;
		
	/**
	 * SetData makes newProperties refer to the same object as originalProperties;
	 * setConnectionProperties requires both to be non-null.
	 */
	public CMTopLevelComponentProperties originalProperties;
	public CMTopLevelComponentProperties newProperties;

	/**
	 * Static, so it is shared by all instances: set when the payments wizard leaves step 3 and
	 * cleared when it leaves step 0, and Finish waits for it there.
	 */
	private static boolean bPMWCSRealmVisited = false;
	// ---------------------------------------------------------------------
	// CMTopLevelComponent constructor.  Create all class variables and
	// tables.
	// ---------------------------------------------------------------------
	public CMTopLevelComponent()
	{
		// The parent frame is built first; the tables and lists must exist before getUILayout or
		// parseUITree fills them.
		super();
		
		ht_GenGUIComps           = new Hashtable();
		ht_AdvGUIComps           = new Hashtable();
		wizCompList              = new Vector();
		wizButtonList            = new Vector();
	}
		
	// ---------------------------------------------------------------------
	// ActionListener interface method definition.  This function is called
	// whenever the user interacts with a Button or checkbox object.  
	// ---------------------------------------------------------------------
	public void actionPerformed(ActionEvent e)
	{
		// Holds the button text, which is compared with localized labels; the step-button branch
		// later replaces it with a component name.
		String strText;
		methodID = "actionPerformed";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		boolean bFoundComponent = false;

		// A radio button is looked up in both tables; the table that does not hold it returns at
		// once, so only its own group is cleared.
		if (e.getSource() instanceof CMRadioButton)
		{
			setRadioButtonStatus(ht_GenGUIComps, e);
			setRadioButtonStatus(ht_AdvGUIComps, e);			
		} 
		else if (e.getSource() instanceof CMCheckBox || e.getSource() instanceof CMComboBox) 
		{
			// Check boxes and combo boxes apply their affect lists and then rebuild the General
			// panel so that newly hidden rows collapse.
			evaluateComponent(e);
			reLayoutComponents();
			((JComponent) e.getSource()).grabFocus(); // Invoke the focus listener
		}
		else if (e.getSource() instanceof CMButton) 
		{
			// Buttons are told apart by their visible text against ConfigManagerString labels, so
			// those labels must match the button text; Apply alone is matched by action command.
			CMButton curButton = (CMButton) e.getSource();
			strText = curButton.getText();

			// Cancel is left to CMWizardFrame.
			if (strText.equalsIgnoreCase(ConfigManagerString.get("lbl_cancel")))
			{	
				super.actionPerformed(e);
			}
			else if (strText.equalsIgnoreCase(ConfigManagerString.get("lbl_help")))
			{
				try
				{	
					// When the server host is not this machine, CMUtil's OS name is set to the
					// local os.name just for GetInstallDir and then restored, so the install
					// directory resolves for the local machine.
					String strInstallDir = "";
					if (!InetAddress.getLocalHost().getHostName().equals(strHost))
					{
						String origOS = CMUtil.getOSName();
						CMUtil.setOSName(System.getProperty("os.name"));
						strInstallDir = JNIAccess.GetInstallDir();
						CMUtil.setOSName(origOS);
					}
					else
					{
						strInstallDir = JNIAccess.GetInstallDir();
					}
					
					// The page is chosen from this component's help attribute outside the wizard,
					// from strCacheWizardHelp in the cache wizard, or else from the help attribute
					// of the current step's component.
					if (!bWizard)
					{
						super.helpFrame.displayPage(strInstallDir + (String)guiTree.getAttrs().get("help"), cmLoader);
					}
					// Display cache wizard help if wizard
					else if (bCacheWizard)
					{
						super.helpFrame.displayPage(strInstallDir + strCacheWizardHelp, cmLoader);
					}
					else
					{
						String strHelpPage = (String) ((CMTopLevelComponent) arrayComponent[wizardIndex]).guiTree.getAttrs().get("help");
						super.helpFrame.displayPage(strInstallDir + strHelpPage, cmLoader);
					}
				}
				catch (Exception rme)
				{
					System.out.println("cannot display help for AS400");
					System.out.println(rme.getMessage());
					rme.printStackTrace();
				}
			}
			else if (e.getActionCommand().equals("apply"))
			{
				// Apply validates and writes the node, then shows ConfigureComponent's messages;
				// the updated tree goes to the client and OS/400 authorities are set only when
				// that dialog holds no error messages.
				if (checkProperties())
				{
					changeNode();
					CMDialog errDialog = new CMDialog(CMUtil.getTopLevelFrame(CompTabPane), "", bCmdLine);
				
					errDialog.setMessages(ConfigureComponent().getMessages());
					if (errDialog.getErrorMessages().size() == 0)
					{
						try
						{
							CMServer server = cmLoader.getServerObj();
							ClientUpdate treeUpdate = (ClientUpdate) server.getClient();
							if (treeUpdate != null)
								treeUpdate.updateTree(instanceTree);
							server.setOS400Authorities(getInstancePath(), instanceName);
						}
						catch ( RemoteException re )
						{
							re.printStackTrace();
						}
					}
					errDialog.showMessages();
				}
			}
			else if (strText.equalsIgnoreCase(ConfigManagerString.get("lbl_back")) || 
			         strText.equalsIgnoreCase(ConfigManagerString.get("lbl_next")))     
			{
				
				// Back is allowed from any step but 0 and Next from any step below
				// numComponents-1; with 4 steps Next moves from 0, 1 and 2 but not from 3.
				boolean bComparison = false;
				if (strText.equalsIgnoreCase(ConfigManagerString.get("lbl_back")))       {
					bComparison = wizardIndex != 0;
				} else {
				    int nAdjustment = 1;
					bComparison = wizardIndex < (numComponents - nAdjustment);
				}
				
				if (bComparison) 
				{
					// The step being left must pass checkProperties; when it fails, wizardIndex
					// stays put and only the button highlight and panel refresh below run.
					if (arrayComponent[wizardIndex].checkProperties())
					{
						// Instances and PMInstance write their values into the instance tree
						// through changeNode; the other steps only read their widgets into
						// properties.
						if (componentName.equals("Instances") || componentName.equals("PMInstance"))
							arrayComponent[wizardIndex].changeNode();
						else
							arrayComponent[wizardIndex].setCurrentProperties();
							
						// Set up DB wizard for multiple menus
						int indexDBConfig   = 0;
						int indexDatabase	= 1;
						int indexWCSRealm	= 3;
						int indexPMInstance = 0;
						
						// Step layout: by default the database configuration step is 0 and the
						// database step is 1; the instance and payments wizards shift them to 1
						// and 2, and indexWCSRealm and indexPMInstance stay 3 and 0.
						if (bDBWizard)
						{
							indexDBConfig = 0;
							indexDatabase = 1;
						}
						else if (bInstWizard)
						{
							indexDBConfig = 1;
							indexDatabase = 2;		
						}
						else if (bPaymentsInstWiz)
						{
							indexDBConfig = 1;
							indexDatabase = 2;						
						}
						
						// Leaving step 3 of the payments wizard marks the realm step visited;
						// leaving step 0 clears it, so going back to the start requires a new pass
						// through step 3.
						if (bPaymentsInstWiz && wizardIndex == indexWCSRealm && !bPMWCSRealmVisited)
							bPMWCSRealmVisited = true;
						else if (bPaymentsInstWiz && wizardIndex == indexPMInstance)
							bPMWCSRealmVisited = false;
						
						// Outside the payments wizard and off OS/400, the database configuration
						// step is re-read if it was loaded and its properties are handed to the
						// database step; the database step reloads only when the type changed.
						if (!bPaymentsInstWiz && (bDBWizard || bInstWizard) && !CMUtil.isOS400())
						{
							if (((DBConfig)arrayComponent[indexDBConfig]).getInit())
								((DBConfig)arrayComponent[indexDBConfig]).GetCurrentProperties();
								
 							DBConfigProperties dbProps = ((DBConfig)arrayComponent[indexDBConfig]).getDBConfigProperties();
          					((Database)arrayComponent[indexDatabase]).setDBConfigProperties(dbProps);
  							boolean bSetData = false;
  							String strCurrentDBType = dbProps.getDBType();
  							// The first pass only records the type. Trace: the last recorded type
  							// is T1 and the current one is T2, so bSetData becomes true and the
  							// database step reloads if it was already loaded.
  							if (strOriginalDBType == null) {
  								// Do nothing
  							}
  							else if (!strOriginalDBType.equals(strCurrentDBType)) {
  								bSetData = true;
  							}
							if (bSetData && ((Database)arrayComponent[indexDatabase]).getInit())
  								((Database)arrayComponent[indexDatabase]).SetData();
  							strOriginalDBType = strCurrentDBType;
						}
						else if (bPaymentsInstWiz && !CMUtil.isOS400() && wizardIndex == indexDBConfig)
						{
							if (((PMDBConfig)arrayComponent[indexDBConfig]).getInit())
								((PMDBConfig)arrayComponent[indexDBConfig]).GetCurrentProperties();

 							PMDBConfigProperties paymentsDbProps = ((PMDBConfig)arrayComponent[indexDBConfig]).getPMDBConfigProperties();
          						    ((PMDatabase)arrayComponent[indexDatabase]).setPMDBConfigProperties(paymentsDbProps);
  							boolean bSetData = false;
  							String strCurrentDBType = paymentsDbProps.getDBType();
  							if (strOriginalDBType == null) {
  								// Do nothing
  							}
  							else if (!strOriginalDBType.equals(strCurrentDBType)) {
  								bSetData = true;
  							}
							if (bSetData && ((PMDatabase)arrayComponent[indexDatabase]).getInit())
  								((PMDatabase)arrayComponent[indexDatabase]).SetData();
  							strOriginalDBType = strCurrentDBType;
						}

						JComponent comp = null;
						CMGuiComponent cmgui = null;
						// Set Instance Name of the all Components
						if (wizardIndex == 0)
						{
							cmgui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(wizardIndex+1));
							comp = cmgui.getSwingComponent();
							
							if (comp instanceof CMTextField)
								instanceName = ((CMTextField) comp).getText();
						}

						// Finish is enabled once, when every other step passes noErrors and, for
						// the payments wizard, after the realm step was visited or in studio mode.
						if (!finishButtonEnabled && canShowFinishButton() && (!bPaymentsInstWiz || bPMWCSRealmVisited || bStudio))
						{
							buttFinish.setEnabled(true);
							finishButtonEnabled = true;
						}

						if (strText.equalsIgnoreCase(ConfigManagerString.get("lbl_back")))
							wizardIndex--;
						else
							wizardIndex++;

						// The new step gets the instance name and a fresh General panel; a loaded
						// step refreshes its widgets, while a first visit loads its data and
						// lowers numComponentsInitialized.
						inputPanel.removeAll();
						arrayComponent[wizardIndex].setInstName(instanceName);
						inputPanel.add(arrayComponent[wizardIndex].SetGeneralPanel());
						if (arrayComponent[wizardIndex].getInit())
							arrayComponent[wizardIndex].setWizFields();
						else
						{
							numComponentsInitialized--;
							arrayComponent[wizardIndex].SetData();
						}
					}
					
					// Re-highlights the step buttons and redraws the panel whether or not the step
					// changed.
					setButtonState();
					inputPanel.revalidate();
					inputPanel.repaint();
					inputPanel.setVisible(true);
				}
			}
			else if (strText.equalsIgnoreCase(ConfigManagerString.get("lbl_finish"))) 
			{
				// On OS/400, when the current step is not Database, each Database step must also
				// validate; if one fails the handler returns with all buttons still enabled.
				if (arrayComponent[wizardIndex].checkProperties()) 
				{
				    // Force the database component to check for invalid population of fields
				    if (CMUtil.isOS400() && !arrayComponent[wizardIndex].getComponentName().equals("Database"))
				    {
				    	for (int counter=0; counter<numComponents; counter++)
						{
					    	if (arrayComponent[counter].getComponentName().equals("Database"))
						    {
								if (!arrayComponent[counter].checkProperties())
								{
						    		// Database component not configured
						    		return;
								}
							}
						}
					}
					// All wizard buttons are disabled before the frame is disposed, so no further
					// event can change the steps.
					buttFinish.setEnabled(false);
					buttBack.setEnabled(false);
					buttNext.setEnabled(false);
					buttCancel.setEnabled(false);
					buttHelp.setEnabled(false);
					finishedButtPressed = true;
					super.wizFrame.dispose();
				}
			}
			else 
			{
				// Reached by the step buttons from addSteps and by any other button not matched
				// above; the current step is saved the same way as for Next and Back.
				if (!finishedButtPressed)
				{ 
					if (arrayComponent[wizardIndex].checkProperties()) 
					{
						if (componentName.equals("Instances"))
							arrayComponent[wizardIndex].changeNode();
						else
							arrayComponent[wizardIndex].setCurrentProperties();

						// Here the instance name is read before the database settings are copied,
						// the reverse of the Next and Back path.
						if (wizardIndex == 0)
						{
						
							CMGuiComponent cmgui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(wizardIndex+1));
							JComponent comp = cmgui.getSwingComponent();

							if (comp instanceof CMTextField)
								instanceName = ((CMTextField) comp).getText();
						}
							
						// Set up DB wizard for multiple menus
						int indexDBConfig = 0;
						int indexDatabase = 1;
						int indexWCSRealm = 3;
						int indexPMInstance = 0;
						if (bDBWizard)
						{
							indexDBConfig = 0;
							indexDatabase = 1;
						}
						else if (bInstWizard)
						{
							indexDBConfig = 1;
							indexDatabase = 2;		
						}
						else if (bPaymentsInstWiz)
						{
							indexDBConfig = 1;
							indexDatabase = 2;						
						}
						
						
						
						if (bPaymentsInstWiz && wizardIndex == indexWCSRealm && !bPMWCSRealmVisited)
							bPMWCSRealmVisited = true;
						else if (bPaymentsInstWiz && wizardIndex == indexPMInstance)
							bPMWCSRealmVisited = false;
					
						if (!bPaymentsInstWiz && (bDBWizard || bInstWizard) && !CMUtil.isOS400())
						{
							if (((DBConfig)arrayComponent[indexDBConfig]).getInit()){
								((DBConfig)arrayComponent[indexDBConfig]).GetCurrentProperties();
							}
	     					DBConfigProperties dbProps = ((DBConfig)arrayComponent[indexDBConfig]).getDBConfigProperties();
          					((Database)arrayComponent[indexDatabase]).setDBConfigProperties(dbProps);
              				boolean bSetData = false;
              				String strCurrentDBType = dbProps.getDBType();
              				if (strOriginalDBType == null) {
              					// Do nothing
              				}
              				else if (!strOriginalDBType.equals(strCurrentDBType)) {
              					bSetData = true;
              				}
							if (bSetData && ((Database)arrayComponent[indexDatabase]).getInit())
              					((Database)arrayComponent[indexDatabase]).SetData();
  							strOriginalDBType = strCurrentDBType;
  							
            			}
						else if (bPaymentsInstWiz && !CMUtil.isOS400())
						{
							if (((PMDBConfig)arrayComponent[indexDBConfig]).getInit())
								((PMDBConfig)arrayComponent[indexDBConfig]).GetCurrentProperties();

 							PMDBConfigProperties paymentsDbProps = ((PMDBConfig)arrayComponent[indexDBConfig]).getPMDBConfigProperties();
          					((PMDatabase)arrayComponent[indexDatabase]).setPMDBConfigProperties(paymentsDbProps);
  							boolean bSetData = false;
  							String strCurrentDBType = paymentsDbProps.getDBType();
  							if (strOriginalDBType == null) {
  								// Do nothing
  							}
  							else if (!strOriginalDBType.equals(strCurrentDBType)) {
  								bSetData = true;
  							}
							if (bSetData && ((PMDatabase)arrayComponent[indexDatabase]).getInit())
  								((PMDatabase)arrayComponent[indexDatabase]).SetData();
  							strOriginalDBType = strCurrentDBType;
						}
 						
						
						
						// Maps the clicked text to a step by matching each step-button key's
						// label; the last match wins, and with no match wizardIndex stays and the
						// current step is shown again.
						for (int j=0; j < wizButtonList.size(); j++)
						{
							String curButtonName = (String)wizButtonList.elementAt(j);
							if (strText.equals(ConfigManagerString.get(curButtonName)))
							{
								strText    = (String)wizCompList.elementAt(j);
								wizardIndex = j;
							}
						}
						// Set whenever the step validated, so the parent's handler below runs only
						// when checkProperties fails.
						bFoundComponent = true;
						inputPanel.removeAll();
						
						// Same Finish rule as for Next and Back, without the studio exception.
						if (!finishButtonEnabled && canShowFinishButton() && (!bPaymentsInstWiz || bPMWCSRealmVisited))
						{
							buttFinish.setEnabled(true);
							finishButtonEnabled = true;
						}
						
						// The panel is built before the instance name is passed on, the reverse of
						// the Next and Back order.
						inputPanel.add(arrayComponent[wizardIndex].SetGeneralPanel());
						arrayComponent[wizardIndex].setInstName(instanceName);
						if (arrayComponent[wizardIndex].getInit())
							arrayComponent[wizardIndex].setWizFields();
						else
						{
							numComponentsInitialized--;
							arrayComponent[wizardIndex].SetData();
						}
						inputPanel.revalidate();
						inputPanel.repaint();
						inputPanel.setVisible(true);
						setButtonState();						
					}
					if (!bFoundComponent)
						super.actionPerformed(e);
				}
			}
		}

		// After every event until Finish: Back is off on step 0, and Next is off from
		// numComponents-1 up, so with 3 steps Next is disabled on step 2.
		if (!finishedButtPressed)
		{
			if (wizardIndex != 0)
				buttBack.setEnabled(true);
			else
				buttBack.setEnabled(false);

		    int nAdjustment = 1;
				
			if (wizardIndex >= (numComponents - nAdjustment))
				buttNext.setEnabled(false);
			else
				buttNext.setEnabled(true);
		}
	}
	

	// ---------------------------------------------------------------------
	// addNode method definition.  This function is called to create 
	// a new CMTreeNode instance of a particular component. 
	// ---------------------------------------------------------------------
	public CMTreeNode addNode()
	{
		// Has no node to create and returns null.
		methodID = "addNode";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		return null;
	}

	// ---------------------------------------------------------------------
	// addSteps method definition. This function is called to initialize and 
	// display a list of steps to the various wizard components on the the
	// wizard interface.
	// ---------------------------------------------------------------------
	public void addSteps() {
		methodID = "addSteps";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// The layout is set before the early returns, so stepPanel is prepared even when no step
		// buttons are added.
		stepPanel.setLayout(new BorderLayout());
		
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(0,1,5,5));
		
		if (wizButtonList.size() == 0)
			return;
			
		// A step list whose length differs from numComponents adds no buttons at all.
		if (wizButtonList.size() != numComponents)
		{
			this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
			return;
		}
		else 
		{	
			for(int i=0; i<wizButtonList.size(); i++)
			{
				String curButtonName = (String)wizButtonList.elementAt(i);
				// The key "butt_Cache" gets no button, so the later buttons sit one position
				// earlier than their step index.
				if (!curButtonName.equalsIgnoreCase("butt_Cache"))
				{
					CMButton stepButton = new CMButton(ConfigManagerString.get(curButtonName));
					// Each button overwrites defaultColor, which ends as the plain background
					// shared by the buttons.
					defaultColor = stepButton.getBackground();
					stepButton.addActionListener(this);
					
					// The first step starts highlighted by swapping foreground and background, the
					// same scheme setButtonState uses.
					if (i == 0) {
						stepButton.setBackground(stepButton.getForeground());
						stepButton.setForeground(defaultColor);
					}
					panel.add(stepButton);
				}
			}
		}
		panel.setVisible(true);
		stepPanel.add(panel, BorderLayout.NORTH);	
	}

	/**
	 * Returns whether every other wizard component (except 'Cache') has
	 * been filled in without errors.
	 * @return boolean
	 */
	public boolean canShowFinishButton() {
		// Finish may show only when every step other than Cache and the current one passes
		// noErrors; the first failing step ends the scan with false.
		methodID = "canShowFinishButton";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		boolean allFieldsFilledIn = true;
		for(int counter=0;counter<numComponents;counter++)
		{
					
			// The 'Cache' will not have been initialized at this point
			if (arrayComponent[counter].getComponentName().equals("Cache") 
				|| arrayComponent[counter].getComponentName().equals(arrayComponent[wizardIndex].getComponentName()))
		    	continue;

			// A step never displayed is built and loaded so that it can be checked, then flagged
			// as not loaded so that visiting it later still runs SetData.
			if (arrayComponent[counter].getInit() == false) {
				arrayComponent[counter].setInstName(instanceName);
				arrayComponent[counter].SetGeneralPanel();
				arrayComponent[counter].SetData();
				arrayComponent[counter].setInit(false);
			}
			if (!arrayComponent[counter].noErrors()) {
				allFieldsFilledIn = false;
				break;
			}
		}
		return allFieldsFilledIn;
	}
	// ---------------------------------------------------------------------
	// changeNode method definition.  This function modifies the instance XML
	// tag for a particular component, when called. 
	// ---------------------------------------------------------------------
	public void changeNode()
	{
		methodID = "changeNode";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// The node is looked up by TAG_NAME and getItemName; when it is missing the widget values
		// are still read into the properties, but the tree is not changed.
		CMTreeNode instNode  = instanceTree.findSubTree(TAG_NAME, getItemName());
		
		setCurrentProperties();
		// In wizard mode only General values are read and written.
		if (!bWizard) setCurrentAdvancedProperties();
		
		if (instNode != null)
		{
			setAttributes(instNode);
			if (!bWizard) setAdvancedAttributes(instNode);
		}
	}

	// ---------------------------------------------------------------------
	// checkWizardProperties method definition.  This function checks the
	// wizard fields by delegating to checkProperties.
	// ---------------------------------------------------------------------
	public boolean checkWizardProperties()
	{
		methodID = "checkWizardProperties";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		return checkProperties();
	}

	/**
	 * This method is used for determing the width of a column's heading (same code as row)
	 */
	public int columnHeaderWidth(TableColumn col, JTable curTable)
	{
		methodID = "columnHeaderWidth";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Columns without their own header renderer are measured with a default cell renderer; row
		// -1 is passed because a header has no row.
		TableCellRenderer renderer = col.getHeaderRenderer();
		if (renderer == null) { // in case no explicit header renderer
			DefaultTableCellRenderer tableRenderer = new DefaultTableCellRenderer();
			renderer = (TableCellRenderer) tableRenderer;
		}
		Component comp = renderer.getTableCellRendererComponent(curTable,col.getHeaderValue(), false, false, -1, col.getModelIndex());
		return comp.getPreferredSize().width;
	}
	
	public void createInstTree()
	{
		// Only logs entry here.
		methodID = "createInstTree";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		//This method needs to be overriden on the components that need this functionality.		
	}


	// ---------------------------------------------------------------------
	// displayComponent method definition.  This function is responsible for
	// layout of a component, tree out the various GUI components, 
	// and setting the field values with current values.
	// ---------------------------------------------------------------------
	public void displayComponent(javax.swing.JPanel panel)
	{
		methodID = "displayComponent";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Each call rebuilds the panel from scratch: the frame is initialized, old content removed
		// and the GUI tree fetched again.
		this.init();
		panel.removeAll();
         
		getUILayout();
	  	this.out("_DEBUG_METHOD_ENTRY", classID, methodID);

		// Default title is DISPLAY_VALUE, " - " and the instance name; a non-null strPMTitle
		// always replaces it.
		if (strTitle == null)
			strTitle = DISPLAY_VALUE + " - " + instanceName; 
	    if (strPMTitle!=null)
			strTitle=strPMTitle;
	  	lbl_title = new JLabel(strTitle, JLabel.LEFT);
		Font curFont = lbl_title.getFont();
		// Keeps family and style and doubles the size, so a 12-point label becomes 24-point.
		Font newFont = new Font(curFont.getFamily(), curFont.getStyle(), 2*curFont.getSize());
		
		lbl_title.setFont(newFont);

		panel.setLayout(new BorderLayout());
		panel.add(lbl_title,  BorderLayout.NORTH);

		/* Create all GUI components */
		CompTabPane = new JTabbedPane();

		// The General tab appears only when the table has entries, and its label is the localized
		// tabName attribute of the GeneralPanel node.
		if (ht_GenGUIComps.size() > 0)
		{
			JPanel genPanel = SetGeneralPanel();
			CMTreeNode genNode = (CMTreeNode)guiTree.findSubTree("GeneralPanel", "GeneralPanel");
			CompTabPane.add(ConfigManagerString.get((String)genNode.getAttrs().get("tabName")), genPanel);
		}

		// Database and Components get the Advanced tab even when no advanced parameters were
		// parsed.
		if ((ht_AdvGUIComps.size() > 0) || (componentName.equals("Database")) || (componentName.equals("Components")) )
		{
		    this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
			JScrollPane advScrollPanel = SetAdvancedPanel();
			if (advScrollPanel != null)
			{
				CMTreeNode advNode = (CMTreeNode)guiTree.findSubTree("AdvancedPanel", "AdvancedPanel");
				CompTabPane.add(ConfigManagerString.get((String)advNode.getAttrs().get("tabName")), advScrollPanel);
			}
		}
		
		
		panel.add(CompTabPane, BorderLayout.CENTER);
		
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Data is loaded after the tabs exist, so setFields can find the panes that hold each
		// widget.
		SetData();
		
		panel.setVisible(true);
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);

	}

	// ---------------------------------------------------------------------
	// displayWizard method definition.  This function is responsible for
	// initializing the wizard UI components and then calling showWizard().
	// ---------------------------------------------------------------------
	public void displayWizard()
	{
		methodID = "displayWizard";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// The wizard frame's widgets are built before showWizard fills them, and every step starts
		// counted as not yet initialized.
		this.initializeGUIComps();
		numComponentsInitialized = numComponents;
		showWizard();
	}


	// ---------------------------------------------------------------------
	// Called from actionPerformed, this method is responsible for modifying
	// the displayed properties of components associated with a particular
	// component, based on changes to its value.
	// ---------------------------------------------------------------------
	private void evaluateComponent(ActionEvent e)
	{
		// Applies a changed widget's affect list to the widgets it names, re-evaluating their
		// show, enable and editable conditions.
		methodID = "evaluateComponent";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		CMGuiComponent cmgui  = null;
		JComponent     comp   = null;
		
		boolean bSrcAdvanced = false;
		int nSourceIndex = -1;

		// Scans the General table by key 1..size for the event source and, if it is not found, the
		// Advanced table; cmgui keeps the last entry looked at, so nSourceIndex alone tells
		// whether a match was found.
		for (int i=0; i<ht_GenGUIComps.size(); i++)
		{
			cmgui = (CMGuiComponent)ht_GenGUIComps.get(new Integer(i+1));
			comp  = cmgui.getSwingComponent();

			if (comp != null && comp.equals(e.getSource()))
			{
				nSourceIndex = i+1;
				break;
			}
		}
		
		if (cmgui == null || nSourceIndex == -1)
		{
			for (int i=0; i<ht_AdvGUIComps.size(); i++)
			{
				cmgui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(i+1));
				comp  = cmgui.getSwingComponent();
	
				if (comp != null && comp.equals(e.getSource()))
				{
					bSrcAdvanced = true;
					nSourceIndex = i+1;
					break;
				}
			}
		}

		if (cmgui == null || nSourceIndex == -1)
			return;
		// The source is passed to evaluateCondition as "n" for General or "An" for Advanced, for
		// example "A3".
		String strSourceIndex = String.valueOf(nSourceIndex);
		if (bSrcAdvanced)
			strSourceIndex = "A" + strSourceIndex;

		String strList = cmgui.getAffectList();
		if (strList == null)
			return;

		// The affect list is comma-separated; each entry may carry an A or G prefix in either
		// case, so "2,A4" targets General 2 and Advanced 4.
		StringTokenizer token = new StringTokenizer(strList, ",", false);					    
		while (token.hasMoreTokens())
		{
			boolean bAdvanced = false;
			String curToken = token.nextToken().trim();
			if (curToken.startsWith("A") || curToken.startsWith("a"))
			{
				bAdvanced = true;
				curToken = curToken.substring(1);
			}
			else if (curToken.startsWith("G") || curToken.startsWith("g"))
			{
				curToken = curToken.substring(1);
			}

			Integer paramNum = new Integer(curToken);
			
			CMGuiComponent targetGui = null;
			if (bAdvanced)
				targetGui = (CMGuiComponent)ht_AdvGUIComps.get(paramNum);
			else
				targetGui = (CMGuiComponent)ht_GenGUIComps.get(paramNum);
			JComponent curLabel     = targetGui.getLabel();
			JComponent curComponent = targetGui.getSwingComponent();	


			// Show
			boolean bResult1 = true, bResult = true;
			// A hidden target stays hidden: when show is false, the hide check either changes
			// nothing or sets it hidden again.
			bResult = evaluateCondition(targetGui.getShowConditions(), strSourceIndex);
			if (curLabel != null) curLabel.setVisible(bResult);
			if (curComponent != null) curComponent.setVisible(bResult);
			// Hide
			if (bResult == false)
			{
				bResult1 = evaluateCondition(targetGui.getHideConditions(), strSourceIndex);
				if (bResult != bResult1)
				{
					if (curLabel != null) curLabel.setVisible(!bResult1);
					if (curComponent != null) curComponent.setVisible(!bResult1);
				}
			}
				
			// Enable
			bResult = evaluateCondition(targetGui.getEnableConditions(), strSourceIndex);
			if (curLabel != null) curLabel.setEnabled(bResult);
			if (curComponent != null) curComponent.setEnabled(bResult);
			// Disable
			if (bResult == false)
			{
				bResult1 = evaluateCondition(targetGui.getDisableConditions(), strSourceIndex);
				if (bResult != bResult1)
				{
					if (curLabel != null) curLabel.setEnabled(!bResult1);
					if (curComponent != null) curComponent.setEnabled(!bResult1);
				}
			}

			// Editable
			if (curComponent instanceof JTextComponent)
			{
				bResult = evaluateCondition(targetGui.getEditableConditions(), strSourceIndex);
				if (curComponent != null) ((JTextComponent) curComponent).setEditable(bResult);
				// UnEditable
				if (bResult == false)
				{
					bResult1 = evaluateCondition(targetGui.getUnEditableConditions(),strSourceIndex);
					if (bResult != bResult1)
						if (curComponent != null) ((JTextComponent) curComponent).setEditable(!bResult1);
				}
			}
		}
	}

	
	/**
	 * Evaluates a condition string against the source widget given as "n" or "An". Tokens are
	 * widget numbers, true and false, server and mode keywords, and NAME=value or NAME!=value
	 * tests; "," and '"' join with and, ";" joins with or, and one parenthesised group is combined
	 * with what came before it.
	 */
	private boolean evaluateCondition(String conditions, String strIndex)
	{
		methodID = "evaluateCondition";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		boolean bSrcAdvanced   = false;
		int     nIndex         = -1;
		if (strIndex.startsWith("A") || strIndex.startsWith("a"))
		{
			bSrcAdvanced    = true;
			nIndex          = Integer.parseInt(strIndex.substring(1));
		} 
		else if (strIndex.startsWith("G") || strIndex.startsWith("g"))
			nIndex = Integer.parseInt(strIndex.substring(1));
		else
			nIndex = Integer.parseInt(strIndex);
			
		// A missing condition counts as true, so a widget without show or enable conditions stays
		// visible and enabled.
		if (conditions == null)
			return true;

		boolean bMultiCondition = false;
		boolean getMultiOp      = false;
		String multiOp          = null;
		boolean bRetVal         = false;
		boolean bRetVal2        = false;
		boolean bFinalRetVal    = false;
		boolean bDelimiter      = false;
		int count               = 0;
		String delimiter        = "or";

		// Delimiters are returned as tokens so the parser can see "(", ")", ",", ";" and the
		// quote.
		StringTokenizer strToken = new StringTokenizer(conditions, "(),;\"", true);
			
		// New Conditions Parser
		while(strToken.hasMoreTokens()) 
		{
			String token = strToken.nextToken().trim();
			boolean bNegation = false;
			boolean bAdvanced = false;

			// A delimiter read right after ")" becomes the operator that joins the group with the
			// value saved before it.
			if (token.equals(",") || token.equals(";") || token.equals("\""))
			{
				bDelimiter = true;
				if (getMultiOp == true)
					multiOp = token;
			}
			else bDelimiter = false;
			// Opening a group saves the running value in bRetVal2 and restarts; count is set to -1
			// because the "(" token itself raises it to 0, so the first operand inside counts as
			// the first.
			if (token.equals("("))
			{
				count = -1;
				bMultiCondition = true;
				bRetVal2 = bRetVal;
				bRetVal = false;
				getMultiOp = false;
				bFinalRetVal = false;
				delimiter = "or";
			}
			if (token.equals(")"))
				getMultiOp = true;

			// ";" sets or, and "," or a quote sets and, for the operand that follows.
			if (bDelimiter)
			{
				if (token.equals(";"))
					delimiter = "or";
				else delimiter = "and";
			}

			String strParamNumber = token;
			// A leading "!" negates the token, and an A or G prefix after it chooses the Advanced
			// or General table.
			if (token.charAt(0) == '!')
			{
				bNegation = true;
				strParamNumber = strParamNumber.substring(1);
			}
			if (strParamNumber.startsWith("A") || strParamNumber.startsWith("a"))
			{
				bAdvanced = true;
				strParamNumber = strParamNumber.substring(1);
			} 
			else if (strParamNumber.startsWith("G") || strParamNumber.startsWith("g"))
				strParamNumber = strParamNumber.substring(1);

			// "True" token
			if (strParamNumber.equalsIgnoreCase("true")) {
				bRetVal |= true;
				if (count == 0 || !delimiter.equals("and")) bFinalRetVal |= bRetVal; else bFinalRetVal &= bRetVal;
				count++;
				continue;
			}

			// "False" token
			if (strParamNumber.equalsIgnoreCase("false")) {
				bRetVal &= false;
				continue;
			}

			// Actuall condition check
			if (strParamNumber.equalsIgnoreCase("DynaCacheEnabled"))
			{
				CMDialog errDialog = new CMDialog(CMUtil.getTopLevelFrame(CompTabPane), "", bCmdLine);
				boolean bDynaCacheEnabled = false;
				try
				{
					bDynaCacheEnabled = cmLoader.getServerObj().isDynaCacheEnabled();
				}
				catch ( RemoteException re )
				{
					re.printStackTrace();
				}
					
				if (bDynaCacheEnabled)
				{
					if (bNegation == false) bRetVal |= true;
					else bRetVal &= false;
				}
				else
				{
					if (bNegation == false) bRetVal &= false;
					else bRetVal |= true;
				}
				if (count == 0 || !delimiter.equals("and")) bFinalRetVal |= bRetVal; else bFinalRetVal &= bRetVal;
				count++;
				continue;
			}

			// Other information from the source itself
			CMGuiComponent targetGui;
			// Every token that reaches here first looks up the widget for the current index, so
			// that index must name an existing entry in its table.
			if (bSrcAdvanced)
				targetGui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(nIndex));
			else
				targetGui = (CMGuiComponent)ht_GenGUIComps.get(new Integer(nIndex));
			JComponent targetComp = targetGui.getSwingComponent();

			boolean bNumber  = true;
			String strSource = null;
			String strValue  = null;
				
			try
			{
				// A numeric token tests whether that widget is a selected button; when it names
				// another widget or tab, nIndex moves to it and stays there for later tokens.
				int nParmNumber = Integer.parseInt(strParamNumber);

				// Check the number again to make sure it's for another parameter.
				if (nParmNumber != nIndex || (!bSrcAdvanced && bAdvanced) || (bSrcAdvanced && !bAdvanced))
				{
					nIndex = nParmNumber;
					
					if (bAdvanced)
						targetGui = (CMGuiComponent) ht_AdvGUIComps.get(new Integer(nIndex));
					else
						targetGui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(nIndex));
					
					targetComp = targetGui.getSwingComponent();
				}

				if (targetComp instanceof javax.swing.AbstractButton)
				{
					strSource    = String.valueOf(nIndex);
					strValue     = new Boolean(((javax.swing.AbstractButton) targetComp).isSelected()).toString();
				}
			}
			catch (NumberFormatException nfe)
			{
				bNumber = false;
				if (targetComp instanceof CMComboBox)
				{
					strSource    = String.valueOf(nIndex);
					strValue     = (String) ((CMComboBox) targetComp).getSelectedItem();
				}
			}

			// Is this a parameter number comparison?
			if (bNumber && strSource != null && strParamNumber.equals(strSource)
				&& !bDelimiter && !token.equals("(") && !token.equals(")"))
			{
				if (strValue != null && strValue.equalsIgnoreCase("true"))	{
					if (bNegation == false)	bRetVal |= true;
					else bRetVal &= false;
				} else {
					 if (bNegation == false) bRetVal &= false;
					 else bRetVal |= true;
				}
			}
			else if (!bNumber && !bDelimiter && !token.equals("(") && !token.equals(")"))
			{
				boolean eq=false, noeq=false;
				int opIndex;
				// Each mode keyword is true when its flag matches the negation, for example
				// "!wizard" outside wizard mode.
				if (strParamNumber.equalsIgnoreCase("wizard"))
				{
					if (bNegation == true && bWizard == false || bNegation == false && bWizard == true)
						bRetVal |= true;
					else 
						bRetVal &= false;
				}
				else if (strParamNumber.equalsIgnoreCase("studio"))
				{
					try {
						bStudio = cmLoader.getServerObj().isStudio();
					}
					catch (RemoteException re) {
						re.printStackTrace();
					}
					if (bNegation == true && bStudio == false || bNegation == false && bStudio == true)
						bRetVal |= true;
					else 
						bRetVal &= false;
				}
				// check for BE
				else if (strParamNumber.equalsIgnoreCase("be"))
				{
					boolean bBusinessEdition = true;
					try 
					{
						// On a failed remote call the edition check keeps its default of true.
						bBusinessEdition = cmLoader.getServerObj().isPkgAdvanced();
					}
					catch (RemoteException re)
					{
						re.printStackTrace();
					}					

					if (bNegation == true && bBusinessEdition == false || bNegation == false && bBusinessEdition == true)
						bRetVal |= true;
					else 
						bRetVal &= false;

				}
				else if (strParamNumber.equalsIgnoreCase("local"))
				{
					if (bNegation == true && bLocal == false || bNegation == false && bLocal == true)
						bRetVal |= true;
					else 
						bRetVal &= false;
				} // Perform the comparison between values that are named
				else 
				{
					// "!=" is checked before "=", so "X!=v" is never read as a test for the value
					// "!=v"; the text after the operator is the value to compare.
					String strCompValue = null;
					if ( (opIndex = strParamNumber.indexOf("!=")) != -1 )
					{
						noeq = true;
						strCompValue = strParamNumber.substring(opIndex+2).trim();
					}
					else if ((opIndex = strParamNumber.indexOf("=")) != -1 )
					{
						eq = true;
						strCompValue = strParamNumber.substring(opIndex+1).trim();
					}
					if (opIndex != -1 && (noeq || eq) && strCompValue != null)
					{
						String nParm;
						nParm = strParamNumber.substring(0, opIndex).trim();
						// First is OS
						if (nParm.equalsIgnoreCase("OS"))
						{
							strValue = CMUtil.getOSName();
							if (strValue.equals("Win") && CMUtil.isOSW2K())
							{
								strValue = "Windows 2000";
							}
						}
							// Check to see if the values to compare are associated
							// with another parameter.
						else 
						{
							// Same parameter as the source (same index on the same
							// tab): only the compare value needs translating.
							if (nIndex == new Integer(nParm).intValue() && (bSrcAdvanced || !bAdvanced) && (!bSrcAdvanced || bAdvanced))
								strCompValue = ConfigManagerString.get(strCompValue);
							else
							{
								nIndex = new Integer(nParm).intValue();
								if (bAdvanced)
									targetGui = (CMGuiComponent) ht_AdvGUIComps.get(new Integer(nIndex));
								else
									targetGui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(nIndex));

								targetComp = targetGui.getSwingComponent();

								if (targetComp instanceof CMComboBox)
								{
									strSource    = String.valueOf(nIndex);
									strValue     = (String) ((CMComboBox) targetComp).getSelectedItem();
								}

								
								strCompValue = ConfigManagerString.get(strCompValue);
							}
						}

						// A match sets the running value under or and keeps it under and; a
						// mismatch keeps it under or and clears it under and. A missing strValue
						// here ends in an exception.
						if (noeq && !strValue.equals(strCompValue))
						{
							if (delimiter.equals("and"))
								bRetVal &= true;
							else
								bRetVal |= true;
						}
						else if (eq && strValue.equals(strCompValue))
						{
							if (delimiter.equals("and"))
								bRetVal &= true;
							else
								bRetVal |= true;
						}
						else 
						{
							if (delimiter.equals("and"))
								bRetVal &= false;
							else
								bRetVal |= false;
						}
					}
					else
					{
						bRetVal &= false;
						continue;
					}
				}
			}
			// The first operand is ORed into the result and later ones joined by the last
			// delimiter. Trace of "1,2" with button 1 selected and 2 not: 1 gives true and the
			// result is true, then 2 clears the running value and "and" makes the result false.
			if (count == 0)
			{
				bFinalRetVal |= bRetVal;
			}
			else if (!bDelimiter && !token.equals("(") && !token.equals(")"))
			{
				if (delimiter.equals("and"))
					bFinalRetVal &= bRetVal;
				else
					bFinalRetVal |= bRetVal;
			}
			count++;
		}
		// With a group, the result is the last running value joined with the value saved at "(" by
		// the operator read after ")": "," ANDs them and ";" ORs them.
		if (bMultiCondition == true && multiOp != null)
		{
			if (multiOp.equals(","))
				bFinalRetVal = bRetVal & bRetVal2;
			else if (multiOp.equals(";"))
				bFinalRetVal = bRetVal | bRetVal2;
		}
		return bFinalRetVal;
	}	


	public JTable findEnclosedJTable(JComponent comp)
	{
		// Depth-first search that returns the first JTable among comp's descendants, or null when
		// none is found; each child is cast to JComponent as the search descends.
		methodID = "findEnclosedJTable";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		Component curComp;
		JTable curTable = null;
		Container container = (Container) comp;

		for (int i=0; i<container.getComponentCount(); i++)
		{
			curComp = container.getComponent(i);
			if (curComp instanceof JTable)
			{
				curTable = (JTable) curComp;
				break;
			}
			else {
				curTable = findEnclosedJTable((JComponent)curComp);
				if (curTable != null) break;
			}
		}
		return curTable;
	}

	public JScrollPane findEnclosingScrollPane(JComponent comp)
	{
		// Checks the children of comp's parent, including comp itself, for a scroll pane, then
		// repeats one level up.
		methodID = "findEnclosingScrollPane";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		Component curComp;
		Container container = comp.getParent();

		for (int i=0; i<container.getComponentCount(); i++)
		{
			curComp = container.getComponent(i);
			if (curComp instanceof JScrollPane)
				return (JScrollPane) curComp;
		}
		return findEnclosingScrollPane((JComponent) container); 	
	}

	public String getComponentName()
	{
		return componentName;
	}

	// ---------------------------------------------------------------------
	// GetCurrentAdvProperties method definition.  This function is responsible
	// for reading the Advanced tabs on the GUI.tree into local 
	// variables.
	// ---------------------------------------------------------------------
	public void  GetCurrentAdvancedProperties()
	{
		methodID = "GetCurrentAdvancedProperties";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
	}


	// ---------------------------------------------------------------------
	// GetCurrentProperties method definition.  This function is responsible
	// for reading all GUI components into local variables.
	// ---------------------------------------------------------------------
	public void GetCurrentProperties()
	{
		methodID = "GetCurrentProperties";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
	}

	public CMTopLevelComponentProperties getDatabaseProperties() 
	{
		methodID = "getDatabaseProperties";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Returns null when the instance tree has no Database node; otherwise the properties come
		// from the first child whose active attribute equals "true" in any case.
		CMTreeNode dbNode  = instanceTree.findSubTree("Database");
		if (dbNode != null) 
		{
			DatabaseProperties dbProperties = new DatabaseProperties(cmLoader);
		
			Enumeration e = ((DefaultMutableTreeNode) dbNode).children();		
			while (e.hasMoreElements()) 
			{
		 		CMTreeNode curElement = (CMTreeNode)e.nextElement();
		 		Hashtable attrs = (Hashtable)curElement.getAttrs();
		 		// Each child must carry an active attribute, and when none is active the
		 		// properties are returned unfilled.
		 		String   active = (String)attrs.get("active");
		 		if (active.equalsIgnoreCase("true")) 
		 		{
		 			dbProperties.setParameters(attrs);
		 			break;
		 		}
			}
			return dbProperties;
		} 
		else 
		{
			return null;
		}
	}

	public CMTopLevelComponentProperties getWASProperties(CMMigration instMigrate)
	{
		methodID = "getWASProperties";
		WASProperties wasProperties = null;
		// With no migration object the properties read values through the live server connection;
		// with one they are built from that object, and both take the node's attributes.
		CMTreeNode wasNode = instanceTree.findSubTree("Websphere");

		if (wasNode != null)
		{
			if (instMigrate == null)
			{
				wasProperties = new WASProperties();
				wasProperties.setServerConnection(cmLoader);
			}
			else
				wasProperties = new WASProperties(instMigrate);
			
			wasProperties.setParameters(wasNode.getAttrs());
			return wasProperties;
		}
		else
			return null;
	}

	// ---------------------------------------------------------------------
	// Retourn the Display Value
	// ---------------------------------------------------------------------
	public String getDisplayValue()
	{
		return DISPLAY_VALUE;
	}

	public boolean getInit() {
		return dataFieldsInit;
	}
	
	// ---------------------------------------------------------------------
	// getInstancePath
	// ---------------------------------------------------------------------
	public String getInstancePath()
	{
		String strInstancePath = null;
	 	methodID = "getInstancePath";
	 	this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
	 	// Reads ConfigFilePath from the Instance node and adds a trailing separator when it ends
	 	// in neither "/" nor "\"; for example a path ending in "conf" gets the separator added.
	 	CMTreeNode WCSNode   = (CMTreeNode)(instanceTree.findSubTree("Instance", "Instance"));
	 	Hashtable ht_WCS = WCSNode.getAttrs();
	 	strInstancePath = (String)ht_WCS.get("ConfigFilePath");
	 	if (strInstancePath.charAt(strInstancePath.length() - 1) != '/' &&
	 		strInstancePath.charAt(strInstancePath.length() - 1) != '\\')
	 		strInstancePath += CMUtil.getFileSeparator();
	 	try
		{
			// The server converts the path to its short form; if that call fails, the long path is
			// returned.
			strInstancePath = cmLoader.getServerObj().getShortPathName(strInstancePath);
		}
		catch ( RemoteException re )
		{
			re.printStackTrace();
		}
		return strInstancePath;
	}
	
	// ---------------------------------------------------------------------
	// Return the Config tree
	// ---------------------------------------------------------------------
	public CMTreeNode getInstTree()
	{
		return instanceTree;
	}
	
	// ---------------------------------------------------------------------
	// getItemName method definition.  This function returns the item name
	// for the component - overridden separately to return the correct items
	// depending upon the component chosen (May end up to be the Display
	// Value most of the time).
	// ---------------------------------------------------------------------
	public String getItemName()
	{
		return DISPLAY_VALUE;
	}
	
	public CMComponentProperties getNewProperties()
	{
		return (CMComponentProperties)newProperties;
	}

	private JPanel getPanel(Container curComponent)
	{
		methodID = "getPanel";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// A JPanel is returned as is; otherwise the search climbs through scroll panes, returns a
		// JPanel parent, and for any other parent descends into its first Container child.
		if (curComponent == null)
			return null;
		if (curComponent instanceof JPanel)
			return (JPanel)curComponent;
			
		Container parent = curComponent.getParent();
		if (parent instanceof JScrollPane)
			return getPanel(parent);
		
		if (parent instanceof JPanel)
			return (JPanel) parent;
		else 
		{
			Component comp;
			for (int i=0; i<parent.getComponentCount(); i++)
			{
				comp = parent.getComponent(i);
				if (comp instanceof Container)
					return getPanel((Container)comp);
			}
		}
		return null;
	}

	
	/**
	 * This method picks the highest number as the width of the cell.
	 */
	public int getPreferredWidthForColumn(TableColumn col, JTable curTable)
	{
		methodID = "getPreferredWidthForColumn";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// The larger of header and widest cell wins, so a header of 80 and a widest cell of 120
		// give 120.
		int hw = columnHeaderWidth(col, curTable); 
		int cw = widestCellInColumn(col, curTable);
		return hw > cw ? hw : cw;
	}
	
	// ---------------------------------------------------------------------
	// getTagName method definition.  This function returns the XML tag
	// name for the component - overridden separately to return the correct 
	// values depending upon the component chosen.
	// ---------------------------------------------------------------------
	public String getTagName()
	{
		return TAG_NAME;
	}

	// ---------------------------------------------------------------------
	// getUILayout
	// ---------------------------------------------------------------------
	public void getUILayout()
	{
		methodID = "getUILayout";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		try
		{
	        // The GUI tree is fetched per call and parsed into the General table, the Advanced
	        // table and, when a Wizard node exists, the wizard lists; the General and Advanced
	        // nodes must exist.
	        guiTree = (CMTreeNode) ((CMServer) cmLoader.getServerObj()).getUI(componentName);
			CMTreeNode genNode  = (CMTreeNode)guiTree.findSubTree("GeneralPanel", "GeneralPanel");
			parseUITree(genNode, false, false);
			CMTreeNode advNode = (CMTreeNode)guiTree.findSubTree("AdvancedPanel", "AdvancedPanel");
			parseUITree(advNode, true, false);
			CMTreeNode wizNode = (CMTreeNode)guiTree.findSubTree("Wizard", "Wizard");
			if (wizNode != null) parseUITree(wizNode, false, true);
		}
		catch ( CMSysException cse )
		{
			// A failed fetch is only printed, leaving the tables and lists as they were.
			cse.printStackTrace();
		}
		catch ( RemoteException re )
		{
			re.printStackTrace();
		}
	}



	public void hideComponents(Hashtable curHashTable, JPanel labelPane, JPanel fieldPane, Vector visibleComps)
	{
		methodID = "hideComponents";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);

		// Without both panes nothing is rebuilt.
		if (labelPane == null || fieldPane == null)
			return;

		// Both grids are one column wide, so each row is added to both; an entry with only a label
		// or only a widget is paired with an empty JLabel to keep the rows aligned.
		fieldPane.removeAll();
		labelPane.removeAll();

		// Re-add only the visible components
		for (int j=0; j<visibleComps.size(); j++)
		{
			Integer nIndex = (Integer) visibleComps.elementAt(j);
			CMGuiComponent curGui = (CMGuiComponent)curHashTable.get(nIndex);
			JComponent curLabel      = curGui.getLabel();
			JComponent curComponent  = curGui.getSwingComponent();
			
			if (curLabel != null && curComponent != null)
			{
				labelPane.add(curLabel);
				fieldPane.add(curComponent);
			}
			else if (curLabel != null && curComponent == null)
			{
				labelPane.add(curLabel);
				fieldPane.add(new JLabel(""));
			}
			else if (curLabel == null && curComponent != null)
			{
				labelPane.add(curComponent);
				fieldPane.add(new JLabel(""));
			}
			else 
			{
				labelPane.add(new JLabel(""));
				fieldPane.add(new JLabel(""));
			}
		}
		fieldPane.grabFocus();
		// The panes are hidden, validated and shown again so the new rows are laid out and
		// painted.
		fieldPane.setVisible(false);
		labelPane.setVisible(false);

		fieldPane.validate();
		labelPane.validate();
		
		fieldPane.setVisible(true);
		labelPane.setVisible(true);
	}

	public void init()
	{
		methodID = "init";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Delegates to the frame's init after logging.
		super.init();
	}

	// ---------------------------------------------------------------------
	// mouseClicked listener interface method definition.  This method supports 
	// the right-click context menu for adding and deleting table rows.
	// ---------------------------------------------------------------------
	public void mouseClicked(MouseEvent e) 
	{
		methodID = "mouseClicked";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Only a right click on a table, or on a scroll pane that holds one, opens the menu, and a
		// disabled table gets none.
		if (!SwingUtilities.isRightMouseButton(e))
			return;
		if (!((JComponent)e.getSource() instanceof JTable) && !((JComponent)e.getSource() instanceof JScrollPane))
			return;

		JPopupMenu popup = new JPopupMenu();
		JTable curTable;
		if ((JComponent)e.getSource() instanceof JTable)
			curTable = (JTable) e.getSource();
		else 
		{
			curTable = findEnclosedJTable((JComponent)e.getSource());
			if (curTable == null)
				return;
		}
		
		if (!curTable.isEnabled())
			return;
		
		// The listener is given the table so that it knows which rows the add and delete items act
		// on.
		MenuItemListener listener = new MenuItemListener(this);
		JMenuItem menuItem1 = new JMenuItem(ConfigManagerString.get(ADD_ROW,clientLocale));
		menuItem1.setActionCommand(ADD_ROW);
		menuItem1.addActionListener(listener);
		popup.add(menuItem1);

		JMenuItem menuItem2 = new JMenuItem(ConfigManagerString.get("DeleteRow",clientLocale));
		menuItem2.setActionCommand(DEL_ROW);
		menuItem2.addActionListener(listener);
		listener.setTable(curTable);

		// The delete item is offered once a row is selected.
		if (curTable.getSelectedRow() != -1)
			popup.add(menuItem2);  				

		if (curTable.getSelectedRow() != -1)
		{
			// bDelete stays true only if every cell of every selected row is editable; the item is
			// then added again.
			int[]  aSelectedRows = curTable.getSelectedRows();
			boolean bDelete = true;
			for (int i=0; i<aSelectedRows.length; i++)
			{
				for (int j=0; j < curTable.getColumnCount(); j++)
				{
					if (!curTable.isCellEditable(aSelectedRows[i], j))
					{
						bDelete = false;
						break;
					}
				}
			}
			if (bDelete)
				popup.add(menuItem2);
		}

		// Outside wizard mode, any non-editable cell anywhere in the table removes the add item.
		if (!bWizard)
		{
			for (int i=0; i < curTable.getRowCount(); i++)
			{
				for (int j=0; j < curTable.getColumnCount(); j++)	
				{
	    		    if (!curTable.isCellEditable(i, j))
	    		    {
	    		    	popup.remove(menuItem1);
	    		    	break;
	    		    }
				}
			}
		}
		popup.show(curTable, e.getX(), e.getY());
	}

	// ---------------------------------------------------------------------
	// Unused MouseListener interface methods.
	// ---------------------------------------------------------------------
	public void mouseEntered(MouseEvent e){}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {}

	public void mouseReleased(MouseEvent e) {}

	/**
	 * Checks the component's properties in error-checking mode.
	 * @return boolean
	 */
	public boolean noErrors() {
		// Puts the component into error-checking mode before validating; canShowFinishButton uses
		// this for each step it checks.
		checkForErrors = true;
		return checkProperties();
	}

	public void parseUITree(CMTreeNode rootNode, boolean bAdvanced, boolean bWiz)
	{
		methodID = "parseUITree";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// A node without children adds nothing.
		int nChildren = ((DefaultMutableTreeNode)rootNode).getChildCount();
		if (nChildren <= 0)
			return;
		
		// Edition flags come from the server on each call; if the call fails, the defaults are Pro
		// true and studio false, and this local bStudio does not change the field.
		boolean bPackage = true;
		boolean bStudio = false;
		try
		{
			bPackage = cmLoader.getServerObj().isPkgPro();
			bStudio = cmLoader.getServerObj().isStudio();
		}
		catch (RemoteException re)
		{
			re.printStackTrace();
		}
		
		Enumeration e = ((DefaultMutableTreeNode)rootNode).children();
		while (e.hasMoreElements())
     	{
     		CMTreeNode curNode = (CMTreeNode)e.nextElement();
     		
     		// Parse the 'Parameters' and then each component of the "Wizard"
     		if (!curNode.getTagName().equals("Parameter") && !(bWiz && curNode.getTagName().equals("Component")))
     			continue;
     			
     		if (bWiz)
     		{
     			Hashtable attributes = curNode.getAttrs();
     			String strOS         = (String) attributes.get("OS");
     			String strItemName   = (String) attributes.get("name");
     			String strButton     = (String) attributes.get("button");
     			String strPackage    = (String) attributes.get("package");


     			// The root's help attribute is stored on each wizard component read, for the cache
     			// wizard's Help button.
     			strCacheWizardHelp = (String) rootNode.getAttrs().get("help");
     			
     			boolean bNegation = false;
     			boolean bValid = true;

     			// A missing OS attribute matches the current OS. The test is a substring search:
     			// for OS "Win" and attribute "!Win" the name is found, then the leading "!"
     			// negates it, so the component is excluded.
     			if (strOS == null)
     				strOS = CMUtil.getOSName();
     			if (strOS.charAt(0) == '!')
     				bNegation = true;

     			int index = strOS.indexOf(CMUtil.getOSName());
     			if (index == -1)
     				bValid = false;
     			
				if (bNegation)
					bValid = !bValid;

				// Pro requires the Pro package, start requires its absence and studio requires
				// studio; a leading "!" inverts the result, and any other value passes.
				if (strPackage != null)
				{
					boolean bPackageValid = true;
					boolean bPackageNegation = false;
					if (strPackage.charAt(0) == '!') {
						bPackageNegation = true;
						strPackage = strPackage.substring(1);
					}
					if (strPackage.equalsIgnoreCase("Pro") && !bPackage)
						bPackageValid = false;
					else if (strPackage.equalsIgnoreCase("start") && bPackage)
						bPackageValid = false;
					else if (strPackage.equalsIgnoreCase("studio") && !bStudio)
						bPackageValid = false;
					if (bPackageNegation)
						bPackageValid = !bPackageValid;
					bValid = bValid & bPackageValid;
				}

				// An admitted component always joins wizCompList, but its button key is added only
				// when present.
				if (bValid)
				{
     				wizCompList.add(strItemName);
     				if (strButton != null)
	     				wizButtonList.add(strButton);
	     		}
     			continue;
     		}
     		
     		// Each parameter is keyed by its own parameter number, so a repeated number replaces
     		// the earlier entry.
     		CMGuiComponent guiComp = new CMGuiComponent(curNode, componentName);
     		guiComp.setupParameter();
     		
     		if (bAdvanced)
     			ht_AdvGUIComps.put(new Integer(guiComp.getParamNumber()), guiComp);
     		else
     			ht_GenGUIComps.put(new Integer(guiComp.getParamNumber()), guiComp);

     		JLabel curLabel = (JLabel) guiComp.getLabel();
     		JComponent curComp  = guiComp.getSwingComponent();

     		// A label with text is tied to its widget through setLabelFor.
     		if (curLabel != null && !curLabel.getText().equals(""))
				curLabel.setLabelFor(curComp);
     	}
	}

	public boolean RefreshTree()
	{
		methodID = "RefreshTree";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Nothing to refresh here; it reports success.
		return true;
	}
	/**
	 * Re-lays out the GeneralPanel so that only the visible components are shown.
	 */
	public void reLayoutComponents()
	{
		methodID = "reLayoutComponents";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		/* hide/show the components for GeneralPanel */
		Vector	visibleComps = new Vector();
		JPanel  fieldPane = null;
		JPanel  labelPane = null;
		// The label pane comes from the first entry with a label or widget, the field pane from
		// the first entry that has both, and an entry counts as visible if its label or its widget
		// is.
		for (int i=0; i<ht_GenGUIComps.size(); i++)
		{
			Integer nIndex        = new Integer(i+1);
			CMGuiComponent curGui = (CMGuiComponent)ht_GenGUIComps.get(nIndex);
			JComponent curLabel      = curGui.getLabel();
			JComponent curComponent  = curGui.getSwingComponent();
				
			if (fieldPane == null && curLabel != null && curComponent != null)
				fieldPane = getPanel(curComponent.getParent());
			
			if (labelPane == null)
			{
				if (curLabel != null)
					labelPane = getPanel(curLabel.getParent());
				else if (curComponent != null)
					labelPane = getPanel(curComponent.getParent());
			}
				
			if ( ( curLabel != null && curLabel.isVisible()) || (curComponent != null && curComponent.isVisible()))
				visibleComps.add(nIndex);
		}

		// Rebuilds the General panes with only the visible rows, in key order.
		hideComponents(ht_GenGUIComps, labelPane, fieldPane, visibleComps);
	}
	
	public void removeNodes(int nIndex, String compName, String dispValue)
	{
	 	methodID = "removeNodes";
	 	// Does nothing here.
	 	this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// DO NOTHING
	}

	
	// ---------------------------------------------------------------------
	// setAdvancedAttributes method definition.  This function updates the 
	// XML Properties tree with values that have been set for 
	// the user-customizable fields on an Advanced dialog.
	//
	// Implementation is not provided for this method in this class.  
	// It is up to the developer whether or not to 
	// override or extend this method.
	// ---------------------------------------------------------------------
	public void setAdvancedAttributes(CMTreeNode node)
	{
		methodID = "setAdvancedAttributes";
		// Only logs entry here.
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
	}
	
	// ---------------------------------------------------------------------
	// SetAdvancedPanel method definition.  This function creates the GUI objects
	// for the Advanced tab for a particular menu interface.
	// ---------------------------------------------------------------------
	public JScrollPane SetAdvancedPanel()
	{
		methodID = "SetAdvancedPanel";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		JScrollPane advScrollPanel = null;
		JPanel advPanel   = new JPanel();
		JPanel labelPane  = new JPanel();
		labelPane.setLayout(new GridLayout(0, 1, 10, 10));
		JPanel fieldPane  = new JPanel();
		fieldPane.setLayout(new GridLayout(0, 1, 10, 10));

		// The GUI tree is loaded on demand when the Advanced table is still empty.
		if  (ht_AdvGUIComps.size() == 0)
			getUILayout();
			
		for (int i=0; i<ht_AdvGUIComps.size(); i++)
		{
			Integer nIndex = new Integer(i+1);

			CMGuiComponent curGui    = (CMGuiComponent)ht_AdvGUIComps.get(nIndex);
			JComponent curLabel      = curGui.getLabel();
			JComponent curComponent = curGui.getSwingComponent();
			
			if (curLabel == null && curComponent == null)
			{
				labelPane.add(new JLabel(""));
				fieldPane.add(new JLabel(""));
			}
			else if (curLabel == null && curComponent != null)
			{
				labelPane.add(curComponent);
				fieldPane.add(new JLabel(""));
			}
			else if (curLabel != null && curComponent == null)
			{
				labelPane.add(curLabel);
				fieldPane.add(new JLabel(""));
			}
			else 
			{
				labelPane.add(curLabel);
				fieldPane.add(curComponent);				
			}
			// In wizard mode radio buttons also report to this component so that their group is
			// cleared when one is picked.
			if (bWizard && curComponent instanceof CMRadioButton)
				((CMRadioButton) curComponent).addActionListener(this);
		}

		JPanel contentPane = new JPanel();
		// Labels go in the centre and widgets to the east inside a 20-pixel empty border; both
		// grids use 10-pixel gaps.
		contentPane.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		contentPane.setLayout(new BorderLayout(10,10));

   		contentPane.add(labelPane, BorderLayout.CENTER);
   		contentPane.add(fieldPane, BorderLayout.EAST);
		advPanel.add(contentPane);

		advScrollPanel = new JScrollPane(advPanel);															
		return advScrollPanel;
	}
	
	public void setButtonState()
	{
		methodID = "setButtonState";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		Component comp;
		Container minorCont = null;
		// Walks the containers in stepPanel and compares each button's position j with
		// wizardIndex; the matching button is drawn with swapped colours.
		Container parent = stepPanel;
		for (int i=0; i<parent.getComponentCount(); i++)
		{
			comp = parent.getComponent(i);
			if (comp instanceof Container)
			{
				minorCont = (Container)comp;
				for (int j=0; j<minorCont.getComponentCount(); j++)
				{
					Component childComp = minorCont.getComponent(j);
					if (childComp instanceof CMButton)
					{
						Color defForeColor = UIManager.getColor("Button.foreground");
						if (j == wizardIndex)
						{	
							childComp.setBackground(defForeColor);
							childComp.setForeground(defaultColor);
						}
						else 
						{
							childComp.setBackground(defaultColor);
							childComp.setForeground(defForeColor);
						}
					}
				}
			}
		}				
	}
	

	public void setCmdLine(boolean bCmdLine)
	{
		this.bCmdLine = bCmdLine;
		// Switching to command-line mode loads the data at once, and SetData then skips the
		// widgets.
		if (bCmdLine == true)
			SetData();
	}

	// ---------------------------------------------------------------------
	// setComponentname method definition. This method sets the name of the 
	// component - overrides this.componentName
	// ---------------------------------------------------------------------
	public void setComponentName(String compName)
	{
		componentName = compName;
	}

	public void setConnectionProperties(int nPort, String protocol, String host)
	{
		// Replaces the RMI connection and gives it to both property objects, which must already
		// exist.
		cmLoader = new CMRMIConnection(host, protocol, nPort);
		originalProperties.setServerConnection(cmLoader);
		newProperties.setServerConnection(cmLoader);
	}

	// ---------------------------------------------------------------------
	// setCurrentAdvancedProperties method definition.  This function is responsible
	// for setting the advanced tabs of the interface to system variable in 
	// order to read them on the GUI as values of TextFields
	// ---------------------------------------------------------------------
	public void setCurrentAdvancedProperties()
	{
		methodID = "setCurrentAdvancedProperties";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Reads the Advanced widgets through GetCurrentAdvancedProperties.
		GetCurrentAdvancedProperties();
	}

	// ---------------------------------------------------------------------
	// setCurrentProperties method definition.  This function is responsible
	// for setting each of the GUI variables in system variable in order 
	// to read it on the GUI as values of TextFields
	// ---------------------------------------------------------------------
	public void setCurrentProperties()
	{
		methodID = "setCurrentProperties";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Reads the widgets through GetCurrentProperties, which only logs here.
		GetCurrentProperties();
	}

	public void SetData()
	{
		methodID = "SetData";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Without an instance tree, defaults are loaded and the wizard fields set; otherwise the
		// node is found by TAG_NAME and DISPLAY_VALUE rather than getItemName.
		if (instanceTree == null)
		{
			setParameters();
			// newProperties is made the same object as originalProperties, so a change through one
			// is seen through the other.
			newProperties = originalProperties;
			setWizFields();
		}
		else 
		{
			CMTreeNode instNode  = instanceTree.findSubTree(TAG_NAME, DISPLAY_VALUE);
			if (instNode != null)
			{
				setParameters(instNode);
				newProperties = originalProperties;
				// In command-line mode the values are loaded but the widgets are not touched.
				if (!bCmdLine)
					setFields();
			}
		}
		// The component is marked loaded even when no node was found.
		setInit(true);
	}
	
	// ---------------------------------------------------------------------
	// setFields method definition.  This function updates all GUI components
	// with values based on what was set.
	// ---------------------------------------------------------------------
	public void setFields()
	{
		methodID = "setFields";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Applies the conditions of both tables; each call returns at once for an empty table.
		setVisibility(ht_GenGUIComps);
		setVisibility(ht_AdvGUIComps);
	}
	
	
	// ---------------------------------------------------------------------
	// setFields method definition.  This function updates all GUI components
	// with values passed in as a parameter.
	// ---------------------------------------------------------------------
	public void setFields(CMTopLevelComponentProperties properties)
	{
		methodID = "setFields";
		// Only logs entry here.
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
	}

	// ---------------------------------------------------------------------
	// SetGeneralPanel method definition.  This function creates the 
	// General panel on the JTabbedPane.
	// ---------------------------------------------------------------------
	public javax.swing.JPanel SetGeneralPanel()
	{
		methodID = "SetGeneralPanel";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		JPanel genPanel   = new JPanel();
		JPanel labelPane  = new JPanel();
  		labelPane.setLayout(new GridLayout(0, 1, 10, 10));
		JPanel fieldPane  = new JPanel();
  		fieldPane.setLayout(new GridLayout(0, 1, 10, 10));
  		
		// The GUI tree is loaded on demand when the General table is still empty.
		if  (ht_GenGUIComps.size() == 0)
			getUILayout();
  		
  		
		for (int i=0; i<ht_GenGUIComps.size(); i++)
		{
			Integer nIndex = new Integer(i+1);

			CMGuiComponent curGui    = (CMGuiComponent)ht_GenGUIComps.get(nIndex);
			JComponent curLabel      = curGui.getLabel();
			JComponent curComponent  = curGui.getSwingComponent();
			
			if (curLabel == null && curComponent == null)
			{
				labelPane.add(new JLabel(""));
				fieldPane.add(new JLabel(""));
			}
			else if (curLabel == null && curComponent != null)
			{
				labelPane.add(curComponent);
				fieldPane.add(new JLabel(""));
			}
			else if (curLabel != null && curComponent == null)
			{
				labelPane.add(curLabel);
				fieldPane.add(new JLabel(""));
			}
			else 
			{
				labelPane.add(curLabel);
				fieldPane.add(curComponent);				
			}
			if (bWizard && (curComponent instanceof CMRadioButton))
				((CMRadioButton) curComponent).addActionListener(this) ;

		}
		JPanel contentPane = new JPanel();
		contentPane.setBorder(BorderFactory.createEmptyBorder(20,20,20,20));
		contentPane.setLayout(new BorderLayout(10,10));

   		contentPane.add(labelPane, BorderLayout.CENTER);
   		contentPane.add(fieldPane, BorderLayout.EAST);

		genPanel.add(contentPane);
		
		// In wizard mode tooltips are removed from the tables held in the Advanced table,
		// including their headers.
		if (bWizard)
		{
			JComponent curComponent;
			for (int i=0; i<ht_AdvGUIComps.size(); i++)
			{
				CMGuiComponent curGui    = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(i+1));
				curComponent = curGui.getSwingComponent();
				if (curComponent instanceof JTable)
				{
					((JTable)curComponent).setToolTipText(null);
					((JTable)curComponent).getTableHeader().setToolTipText(null);
				}
			}
		}
		// The panel is also kept in generalPanel for later use.
		generalPanel = genPanel;
		return genPanel;
	}


	public void setInit(boolean b) {
		dataFieldsInit = b;
	}
	
	public void setInstName(String name) {
		instanceName = name;
	}
	
	public void setInstTree(CMTreeNode instTree) {
	 	instanceTree = instTree;
	}


	// ---------------------------------------------------------------------
	// setItemName method definition.  This function sets the Item value
	// for the component - overrides this.DISPLAY_VALUE & this.TAG_NAME
	// ---------------------------------------------------------------------
	public void setItemName(String name)
	{
		// TAG_NAME is copied from componentName, so setComponentName must come first, as
		// showWizard does.
		TAG_NAME = componentName;
		DISPLAY_VALUE = name;
	}
	
	// ---------------------------------------------------------------------
	// setParameters method definition.  This function reads the 
	// XML Properties tree node and copies the attributes contained within the
	// node to a set of System variables for the component.
	// ---------------------------------------------------------------------
	public void setParameters()
	{
		methodID = "setParameters";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);

		try
		{
			// When the server host is not this machine, the server builds a component with the
			// parameters and its originalProperties replace this one's; on success the local load
			// below is skipped.
			if (!InetAddress.getLocalHost().getHostName().equals(strHost))
			{
				CMTopLevelComponent comp = null;
				comp = (CMTopLevelComponent) ((CMServer) cmLoader.getServerObj()).setParameters(instanceTree, componentName, instanceName, strHost);
				originalProperties = comp.originalProperties;
				return;
			}
		}
		catch (UnknownHostException uhe)
		{
			// A failed host lookup or remote call is printed and the parameters are loaded locally
			// instead.
			uhe.printStackTrace();
		}
		catch ( RemoteException re )
		{
			re.printStackTrace();
		}
		
		originalProperties.setParameters();
	}

	
	
	public void setParameters(CMTreeNode node)
	{
		methodID = "setParameters";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);

		try
		{
			// Same remote-or-local choice as the no-argument version, passing the tree node
			// instead.
			if (!InetAddress.getLocalHost().getHostName().equals(strHost))
			{
				CMTopLevelComponent comp = null;
				comp = (CMTopLevelComponent) ((CMServer) cmLoader.getServerObj()).setParameters(componentName, instanceName, strHost, node);
				originalProperties = comp.originalProperties;
		    	return;
	    	}
	    }
	    catch (UnknownHostException uhe)
		{
			uhe.printStackTrace();
    	}
	 	catch ( RemoteException re )
		{
			re.printStackTrace();
	 	}
	
	    originalProperties.setParameters(node);
	}
	
	// ---------------------------------------------------------------------
	// setParameters method definition.  This function reads the 
	// XML Properties tree node and copies the attributes contained within the
	// node to a set of System variables for the component.
	// ---------------------------------------------------------------------
	public void setParameters(Hashtable properties)
	{
		methodID = "setParameters";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);

		try
		{
			// Same remote-or-local choice, passing the property table instead.
			if (!InetAddress.getLocalHost().getHostName().equals(strHost))
			{
				CMTopLevelComponent comp = null;
				comp = (CMTopLevelComponent) ((CMServer) cmLoader.getServerObj()).setParameters(componentName, instanceName, strHost, properties);
				originalProperties = comp.originalProperties;
		    	return;
	    	}
	    }
	    catch (UnknownHostException uhe)
		{
			uhe.printStackTrace();
    	}
	 	catch ( RemoteException re )
		{
			re.printStackTrace();
	 	}
	
	    originalProperties.setParameters(properties);
	}
		
	// ---------------------------------------------------------------------
	// sets the parent name
	// ---------------------------------------------------------------------
	public void setParent(String parent)
	{
		strParent = parent;
	}
	
	// ---------------------------------------------------------------------
	// sets the name of the parent's parent
	// ---------------------------------------------------------------------
	public void setParentOfParent(String ancestor)
	{
		strParentOfParent = ancestor;
	}

	// ---------------------------------------------------------------------
	// setRadioButtonStatus method definition.  This function sets the Group Button
	// ---------------------------------------------------------------------
	public void setRadioButtonStatus(Hashtable guiComps, ActionEvent e)
	{
		// Deselects the other radio buttons in the clicked button's group. A group is a labeled
		// radio button followed by unlabeled ones; each label is cast to JLabel, so every entry
		// scanned must have one.
		methodID = "setRadioButtonStatus";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		Vector 	      vAffectList = null;
		CMGuiComponent curGui = null;
		JComponent comp = (JComponent)e.getSource();
		boolean bMiddle = false;
		int nFoundIndex = -1;

		for (int i=0; i<guiComps.size(); i++)
		{
			CMGuiComponent cmgui = (CMGuiComponent)guiComps.get(new Integer(i+1));
			JComponent curComp = cmgui.getSwingComponent();
			JComponent curLabel = cmgui.getLabel();

			// The source is found by identity; a button missing from this table leaves the table
			// unchanged.
			if ( (curComp == comp) )
			{
				curGui = cmgui;
				if (((JLabel)curLabel).getText().length() == 0)
					bMiddle = true;
				nFoundIndex = i;
				break;
			}
		}
		
		if (curGui == null || nFoundIndex == -1)
			return;
			
		vAffectList = new Vector();
		// From an unlabeled button the scan goes back through radio buttons, including the labeled
		// head, then forward over unlabeled radio buttons. Trace with 3 labeled, 4 and 5
		// unlabeled, 6 a check box: clicking 5 deselects 4 and 3, and clicking 3 deselects 4 and
		// 5.
		if (bMiddle && (nFoundIndex >= 1))
		{
			for (int j=nFoundIndex-1; j>=0; j--)
			{
				CMGuiComponent cmgui = (CMGuiComponent)guiComps.get(new Integer(j+1));
				JComponent curComp = cmgui.getSwingComponent();
				JComponent curLabel = cmgui.getLabel();

				if (!(curComp instanceof CMRadioButton))
					break;
				vAffectList.add(new Integer(j+1));
				if (((JLabel)curLabel).getText().length() != 0)
					break;
			}
		}
		if (nFoundIndex < guiComps.size())
		{
			for (int k=nFoundIndex+1; k<guiComps.size(); k++)
			{
				CMGuiComponent cmgui = (CMGuiComponent)guiComps.get(new Integer(k+1));
				JComponent curComp = cmgui.getSwingComponent();
				JComponent curLabel = cmgui.getLabel();

				if (!(curComp instanceof CMRadioButton))
					break;
				if (((JLabel)curLabel).getText().length() != 0)
					break;
				vAffectList.add(new Integer(k+1));
			}
		}
		if (vAffectList.size() > 0)
		{
			for (int l=0; l<vAffectList.size(); l++)
			{
				Integer index = (Integer)vAffectList.elementAt(l);
				CMGuiComponent cmgui = (CMGuiComponent)guiComps.get(index);
				JComponent curComp = cmgui.getSwingComponent();
				((CMRadioButton)curComp).setSelected(false);
			}
		}
		// Only a button with an affect list updates the other widgets and rebuilds the General
		// panel.
		if (curGui.getAffectList() != null)
		{
			evaluateComponent(e);
			reLayoutComponents();
		}
		return;
	}

	
	// ---------------------------------------------------------------------
	// setServerHostName method definition.  This function sets the server's
	// host name, on which to execute the component.
	// ---------------------------------------------------------------------
	public void setServerHostName(String hostname)
	{
		// Host used to decide whether parameters are loaded remotely and how the help install
		// directory is resolved.
		strHost = hostname;
	}
	
	// ---------------------------------------------------------------------
	// setTitle method definition.  This function displays the JLabel item
	// at the top of the menu interface.
	// ---------------------------------------------------------------------
	public void setTitle(String strTitle)
	{
		// lbl_title exists only after displayComponent, so this must not be called before it.
		lbl_title.setText(strTitle);
	}
	
	/**
	 * Evaluates the show/hide, enable/disable and editable conditions of
	 * each component in the table and re-lays out the visible ones.
	 */
	public void setVisibility(Hashtable curHashTable)
	{
		methodID = "setVisibility";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Runs each entry's conditions with the entry itself as source ("n", or "An" for the
		// Advanced table), then rebuilds the panes from the entries whose show result is true.
		if (curHashTable.size() <= 0)
			return;

		boolean bAdvanced = false;
		if (curHashTable == ht_AdvGUIComps)
			bAdvanced = true;
		
		/* First Pass -- hide/show the components */			
		Vector	visibleComps = new Vector();
		JPanel  fieldPane = null, labelPane = null;
		for (int i=0; i<curHashTable.size(); i++)
		{
			String strSourceIndex = String.valueOf(i+1);
			if (bAdvanced)
				strSourceIndex = "A" + strSourceIndex;

			Integer nIndex          = new Integer(i+1);
			CMGuiComponent curGui      = (CMGuiComponent)curHashTable.get(nIndex);
			JComponent curLabel      = curGui.getLabel();
			JComponent curComponent  = curGui.getSwingComponent();

			// The field pane comes from the first entry that has both a label and a widget, the
			// label pane from the first with either.
			if ((fieldPane == null) && (curComponent != null) && (fieldPane == null) && (curLabel != null && curComponent != null))
				fieldPane = getPanel(curComponent.getParent());

			if (labelPane == null)
			{
				if (curLabel != null)
					labelPane = getPanel(curLabel.getParent());
				else if (curComponent != null)
					labelPane = getPanel(curComponent.getParent());
			}

			boolean bResult1 = true, bResult = true;
			// Visibility ends as the show result: when hide differs from show, the widget is set
			// to the negation of hide, which equals show. With no conditions both return true, so
			// the entry stays visible.
			bResult = evaluateCondition(curGui.getShowConditions(), strSourceIndex);
			if (curLabel != null) curLabel.setVisible(bResult);
			if (curComponent != null) curComponent.setVisible(bResult);
			
			if (bResult == true)
				visibleComps.add(new Integer(i+1));

			/* Hide? */	
			bResult1 = evaluateCondition(curGui.getHideConditions(), strSourceIndex);
			if (bResult != bResult1)
			{
				if (curLabel != null) curLabel.setVisible(!bResult1);
				if (curComponent != null) curComponent.setVisible(!bResult1);
			} 

			/* Enabled? */
			bResult = evaluateCondition(curGui.getEnableConditions(), strSourceIndex);
			if (curLabel != null) curLabel.setEnabled(bResult);
			if (curComponent != null) curComponent.setEnabled(bResult);

			/* Disabled? */
			bResult1 = evaluateCondition(curGui.getDisableConditions(), strSourceIndex);
			if (bResult != bResult1)
			{
				if (curLabel != null) curLabel.setEnabled(!bResult1);
				if (curComponent != null) curComponent.setEnabled(!bResult1);
			} 

			/* Editable? */
			if (curComponent instanceof JTextComponent)
			{

				bResult = evaluateCondition(curGui.getEditableConditions(), strSourceIndex);
				if (curComponent != null) ((JTextComponent) curComponent).setEditable(bResult);

				/* UnEditable? */
				bResult1 = evaluateCondition(curGui.getUnEditableConditions(), strSourceIndex);
				if (bResult != bResult1)
					if (curComponent != null) ((JTextComponent) curComponent).setEditable(!bResult1);
			} 
		}
		// Second Pass -- hide!
		hideComponents(curHashTable, labelPane, fieldPane, visibleComps);
	}

	// ---------------------------------------------------------------------
	// setWizard method definition.  This function sets the flag 
	// indicating that the component is to be run in wizard mode.
	// ---------------------------------------------------------------------
	public void setWizard(boolean b)
	{
		bWizard = b;
		// In GUI wizard mode the frame's widgets are built at once; setCmdWizard sets only the
		// flag.
		if (bWizard && !bCmdLine) this.initializeGUIComps();
	}
	
	public void setCmdWizard(boolean b)
	{
		bWizard = b;
	}
	
	/**
	 * Only stored here.
	 */
	public void setRemoteExecute(boolean b) {
		bRemoteExecute = b;
	}
	
	
	/**
	 * Updates the wizard fields by calling setFields.
	 */ 
	public void setWizFields()
	{
		methodID = "setWizFields";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Refreshes the widgets through setFields.
		setFields();
	}

	// ---------------------------------------------------------------------
	// setWizFields method definition.  This function updates all GUI components
	// with values based on what was set.
	// ---------------------------------------------------------------------
	public void setWizFields(Hashtable attributes, CMTreeNode curNode)
	{
		methodID = "setWizFields";
		// Only logs entry here.
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
	}

	// ---------------------------------------------------------------------
	// showWizard method definition.  This function allows the user
	// to make use of the Wizard when customizing the configuration.
	// ---------------------------------------------------------------------
	public void showWizard()
	{
		methodID = "showWizard";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		
		// Steps are stored in arrayComponent; step 0 is this component except in the cache wizard,
		// and in the database wizard off OS/400 this component is step 1 instead.
		WIDTH   = 700;
		HEIGHT  = 600;
		arrayComponent = new CMComponent[numComponents];
		wizardIndex = 0;
		int tempIndex = 0;
		bWizard = true;
		getUILayout();
		// The wizard list from getUILayout must hold exactly numComponents names, or nothing is
		// shown.
		if (wizCompList.size() != numComponents)
		{
			this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
			return;
		}
		else 
		{		
			try
			{
				for(int i=0; i<numComponents; i++)
				{
					String curCompName =  (String)wizCompList.elementAt(i);
					if (i == 0 && !bCacheWizard && !bDBWizard && !CMUtil.isOS400() || 
					    i == 0 && !bCacheWizard && CMUtil.isOS400())
					{ 
						arrayComponent[i] = this;
					}
					// checking the instances on AS400
					else if (i == 1 && bDBWizard && !CMUtil.isOS400())
					{
						arrayComponent[i] = this;
					}
					else 
					{
						// Every other step is created by name through the server connection.
						arrayComponent[i] = (CMComponent)cmLoader.createClassInstance(curCompName,null);
					}
					arrayComponent[i].setComponentName(curCompName);
					arrayComponent[i].setWizard(true);

					// The cache wizard uses raw names as item names; the others use localized
					// names and share the instance tree.
					if (bCacheWizard) 
						arrayComponent[i].setItemName(curCompName);
 					else 
 					{
						arrayComponent[i].setItemName(ConfigManagerString.get(curCompName));
						arrayComponent[i].setInstTree(instanceTree);
					}
					arrayComponent[i].setServerHostName(strHost);
					if (bPaymentsInstWiz == false)
					{
						// Outside the payments wizard, any step whose name contains "Database"
						// gets the item name "mall", so SetData finds its node under that display
						// value.
						if (curCompName.indexOf("Database") != -1)
							arrayComponent[i].setItemName("mall");
					}
				}
				addSteps();
				inputPanel.add(SetGeneralPanel());

				inputScrollPane.setPreferredSize(inputPanel.getSize(null));

				// Only the first step loads its data here, and only when there is more than one
				// step.
				if (numComponents > 1)
					arrayComponent[0].SetData();
				init();
				// Back starts disabled and Finish waits for canShowFinishButton; each button
				// reports to this component.
				buttBack.addActionListener(this);		
	 			buttBack.setEnabled(false);
				buttNext.addActionListener(this);
				buttNext.setEnabled(true);
	 			buttFinish.addActionListener(this);		
				buttFinish.setEnabled(false);
				buttCancel.addActionListener(this);
				buttHelp.addActionListener(this);

				wizFrame.setSize(WIDTH, HEIGHT);
				// The frame is iconified and restored before it is shown and raised to the front.
				wizFrame.setState(Frame.ICONIFIED);
				wizFrame.setState(Frame.NORMAL);
				wizFrame.setVisible(true);
				wizFrame.show();
				wizFrame.toFront();

			}
			catch (com.ibm.commerce.config.server.CMSysException e)
			{
				// A failure creating a step is logged and the wizard is not shown.
				this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
				return;
			}
		}
	}


	// --------------------------------------------------------------------- 
	// ChangeListener interface method definition.  This function is called 
	// when change is seen in one of the MaxStalenessIndex sliders
	// ---------------------------------------------------------------------
	public void stateChanged(ChangeEvent e)
	{
		methodID = "stateChanged";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// The slider must use a Hashtable as its label table, because that table is cleared and
		// refilled here.
		JSlider slider = (JSlider)e.getSource();
		
		String sliderName = slider.getName();
		int nValue = slider.getValue();
		Hashtable ht_MaxValue = (Hashtable)slider.getLabelTable();
		ht_MaxValue.clear();
		
		// Handle Minimum value
		if ( nValue > slider.getMinimum() + (slider.getMaximum()/5) )
			ht_MaxValue.put(new Integer(slider.getMinimum()), new JLabel(Integer.toString(slider.getMinimum())));
		ht_MaxValue.put(new Integer(nValue), new JLabel(Integer.toString(nValue)));
		/* Handle Maximum value */
		if ( nValue < slider.getMaximum() - (slider.getMaximum()/5) )
			ht_MaxValue.put(new Integer(slider.getMaximum()), new JLabel(Integer.toString(slider.getMaximum())));
		ht_MaxValue.put(new Integer(nValue), new JLabel(Integer.toString(nValue)));

		slider.setLabelTable(ht_MaxValue);
		slider.setPaintLabels(true);
	}
	
	// ---------------------------------------------------------------------
	// TableModelListener interface method.  If there's any change in the cells
	// then we want to know about it
	// ---------------------------------------------------------------------
	public void tableChanged(TableModelEvent e) {
		methodID = "tableChanged";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Records that some table cell changed.
		if (!bTableChanged)
			bTableChanged = true;
	}
	
	/**
	 * This method is used for determing the width of a row given its elements.
	 */
	public int widestCellInColumn(TableColumn col, JTable curTable)
	{
		methodID = "widestCellInColumn";
		this.out("_DEBUG_METHOD_ENTRY", classID, methodID);
		TableCellRenderer renderer;
		Object val;
		Component comp;
		int c       = col.getModelIndex();
	    int width   = 0;
	    int maxw    = 0;
	    // Renders each row's value for the column and keeps the largest preferred width; a table
	    // with no rows gives 0.
	    for (int i=0; i < curTable.getRowCount(); i++) {
	    	renderer = curTable.getCellRenderer(i, c);
	    	val      = curTable.getValueAt(i, c);
	    	comp     = renderer.getTableCellRendererComponent(curTable, val,false,false,i,c);
	    	width    = comp.getPreferredSize().width;
	    	maxw = width > maxw ? width : maxw;
	    }
	    return maxw;
	} 
	
	public void writeLog (String msg, int nType)
	{
		// Needs a connection; writing before cmLoader is set fails.
		cmLoader.WriteLogEntry(msg, nType, clientLocale);
	}
	
 	public javax.swing.JPanel getInputPanel()
 	{
 		return inputPanel;
 	}
 	
 	public void setInputPanel(JPanel inputPanel)
 	{
 		this.inputPanel = inputPanel;
 	}

	// ---------------------------------------------------------------------
	// Abstract Methods Defintions
	// ---------------------------------------------------------------------
	// ---------------------------------------------------------------------
	// checkProperties method definition.  This function will evaluate 
	// each of the user-customizable fields to make sure they all contain
	// valid values. 
	// ---------------------------------------------------------------------
	public abstract boolean   checkProperties();
	/**
	 * Apply shows the messages of the returned dialog, and an empty error list lets the tree
	 * update go to the client.
	 */
	public abstract CMDialog  ConfigureComponent();
	/**
	 * changeNode passes the component's node from instanceTree so that the current values are
	 * written into it.
	 */
	public abstract CMTreeNode setAttributes(CMTreeNode node);
	
 	/**
 	 * Each out overload forwards to the connection and drops the entry while cmLoader is null, so
 	 * entries before setConnectionProperties are lost.
 	 */
 	public void out(String key, String classID, String methodID) {
 		if (cmLoader != null)
 			cmLoader.out(key, classID, methodID);
 	}
 	
 	public void out(String key, String classID, String methodID, Object[] parms) {
 		if (cmLoader != null)
 			cmLoader.out(key, classID, methodID, parms);
 	}
 	
 	public void out(String key, String classID, String methodID, Object[] parms, Throwable exc) {
 		if (cmLoader != null)
 			cmLoader.out(key, classID, methodID, parms, exc);
 	}
 	
 	public void out(String key, String classID, String methodID, Object parm1) {
 		if (cmLoader != null)
 			cmLoader.out(key, classID, methodID, parm1);
 	}
 	
	public void out(String key, String classID, String methodID, Object parm1, Object parm2) {
 		if (cmLoader != null)
 			cmLoader.out(key, classID, methodID, parm1, parm2);
 	}
 	
 	public void out(String key, String classID, String methodID, Object parm1, Object parm2, Object parm3) {
 		if (cmLoader != null)
 			cmLoader.out(key, classID, methodID, parm1, parm2, parm3);
 	}

	public void setStudio(boolean bStudio)
	{
		// Lets Finish be enabled during the payments wizard's Next and Back before the realm step
		// was visited.
		this.bStudio = bStudio;
	}
}
