/*
 * Drives a configuration panel for the commerce database: it checks the values typed into its
 * fields, copies them into a properties object and then into a tree node, and asks a server object
 * to apply the configuration. Every field is reached through super.ht_GenGUIComps, keyed by
 * Integer positions from 1 up to its size, so keys such as 6 (database name), 8 (database type
 * combo) and 10 (remote-database check box) must match that table. SetData loads defaults and
 * fills the fields, GetCurrentProperties reads them back into newProperties, and setAttributes
 * copies those into a node. On "apply", actionPerformed runs checkProperties, then changeNode and
 * ConfigureComponent, and updates the client tree only when no errors come back. The database-type
 * flags and the last encrypted DBA password are static, so all instances share them.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.ClientUpdate;
import com.ibm.commerce.config.server.CMGuiComponent;
import com.ibm.commerce.config.server.CMServer;
import com.ibm.commerce.config.server.CMTreeNode;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The PMDBConfig class handles configuring database access for the
 * Commerce database.
 */
public class PMDBConfig extends CMTopLevelComponent implements Serializable, DocumentListener {

	public static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";

	/**
	 * Passed with methodID to out() so that log entries name the class and method.
	 */
	private String classID = "com.ibm.commerce.config.components.PMDBConfig";
	/**
	 * Each method sets this on entry before logging, so it holds the most recently entered method,
	 * not the caller's.
	 */
	private String methodID;
	/**
	 * Keys into ht_GenGUIComps for the fields that checkProperties reads by name; the keys in
	 * between are the other fields, and keys 23 to 25 are read only for the "DB2/390" type.
	 */
	private static final int PARAM_NUM_SERVER_NAME = 11;
    private static final int PARAM_NUM_SERVER_PORT = 12;
    private static final int PARAM_NUM_SERVER_NODE = 13;
    private static final int PARAM_NUM_ORACLE_DATAFILE = 14;
    private static final int PARAM_NUM_ORACLE_TABLESPACE = 15;
    private static final int PARAM_NUM_ORACLE_TMP_TABLESPACE = 16;
    private static final int PARAM_NUM_DB_LOCATION = 23;
    private static final int PARAM_NUM_DB_SCHEMA = 24;
    private static final int PARAM_NUM_DB_NAME_PREFIX = 25;

	private static final String EMPTY_STRING = "";
	/**
	 * Set to false once a type's defaults are applied in actionPerformed, and set back to true
	 * when another type is chosen or by resetDatabaseSelection, so a type's defaults are applied
	 * again only after a switch away from it.
	 */
	private static boolean bFirstTimeOracle = true;
	private static boolean bFirstTimeDB2 = true;
	private static boolean bFirstTimeDB2_390 = true;
	/**
	 * Being static, the value outlives a single checkProperties call and is shared by every
	 * instance; it stays null until the first password check for the "Oracle" type.
	 */
	private static String strOriginalEncryptedDBAPassword = null;	// this is used to decide if a new DBA password is set

	// Class Constructor
	public PMDBConfig() {
		// Both property slots get PMDBConfigProperties objects, so the casts to
		// PMDBConfigProperties in the other methods of this class hold.
		super();
		super.originalProperties = new PMDBConfigProperties();
		super.newProperties = new PMDBConfigProperties();
	}

	// Handle button clicked event
	public void actionPerformed(ActionEvent e) {
		methodID = "actionPerformed";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		writeLog(super.componentName + " " + "actionPerformed()", 8);

		// The "apply" command triggers validation and configuration. Radio buttons and the type
		// combo are handled below, and any other event goes to the superclass.
		if ("apply".equals(e.getActionCommand())) {
		
			if (this.checkProperties()) {
				
				CMDialog errDialog = new CMDialog(CMUtil.getTopLevelFrame(super.CompTabPane), "", super.bCmdLine);
				// The fields go into the node first, so that the server gets the new values. The
				// tree is pushed to the client only when configuration reported no errors. A
				// RemoteException is printed, and the dialog is still shown.
				this.changeNode();
				errDialog.setMessages(this.ConfigureComponent().getMessages());
				// An empty error list is the only condition for updating the tree. Warnings or
				// information messages alone do not block it.
				if (errDialog.getErrorMessages().size() == 0) {
					try {
						CMServer server = super.cmLoader.getServerObj();
						ClientUpdate treeUpdate = server.getClient();
						if (treeUpdate != null)
							treeUpdate.updateTree(super.instanceTree);
					}
					catch (RemoteException re) {
						re.printStackTrace();
					}
				}
				errDialog.showMessages();
			}
		}
		else if (e.getSource() instanceof CMRadioButton) {
			((CMTopLevelComponent)this).setRadioButtonStatus(super.ht_GenGUIComps, e);
			((CMTopLevelComponent)this).setVisibility(super.ht_GenGUIComps);
			
			// Keys 1 and 2 are the two radio buttons that SetGeneralPanel puts in one ButtonGroup,
			// so key 2 being selected means key 1 is not, and the port field under key 12 is then
			// hidden after the superclass has set visibility.
			CMGuiComponent cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(2));
			JComponent comp = cmgui.getSwingComponent();
			
			if (((CMRadioButton)comp).isSelected()) {
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(12));
				cmgui.getLabel().setVisible(false);
				comp = cmgui.getSwingComponent();
				comp.setVisible(false);
			}
		}
		else if (e.getSource() instanceof CMComboBox) {
			// The superclass handles the combo first, and the type-specific defaults below are
			// applied afterwards, so they override whatever it set.
			super.actionPerformed(e);
			CMGuiComponent cmgui;
			JComponent comp;
			
			String strType = (String) ((CMComboBox)e.getSource()).getSelectedItem();
			// Example: choosing "Oracle" fills the port with 1521 and clears its flag while
			// setting the other two flags. Picking "Oracle" again changes nothing, but picking
			// "DB2" first clears the port, and a later return to "Oracle" fills in 1521 again.
			if (strType.equals("Oracle") && bFirstTimeOracle) {
				bFirstTimeOracle = false;
				bFirstTimeDB2 = true;
				bFirstTimeDB2_390 = true;
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(12));
				comp = cmgui.getSwingComponent();
				((CMTextField)comp).setText("1521");
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(10));
				comp = cmgui.getSwingComponent();
				((CMCheckBox)comp).setEnabled(true);
			}
			else if (strType.equals("DB2") && bFirstTimeDB2) {
				bFirstTimeDB2 = false;
				bFirstTimeDB2_390 = true;
				bFirstTimeOracle = true;
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(12));
				comp = cmgui.getSwingComponent();
				((CMTextField)comp).setText(EMPTY_STRING);
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(10));
				comp = cmgui.getSwingComponent();
				((CMCheckBox)comp).setEnabled(true);
			}
			else if (strType.equals("DB2/390") && bFirstTimeDB2_390) {
				// For "DB2/390" the remote-database box is forced on and locked, so the
				// remote-only fields checked later in checkProperties always apply to this type.
				bFirstTimeDB2_390 = false;
				bFirstTimeDB2 = true;
				bFirstTimeOracle = true;
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(12));
				comp = cmgui.getSwingComponent();
				((CMTextField)comp).setText(EMPTY_STRING);
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(10));
				comp = cmgui.getSwingComponent();
				((CMCheckBox)comp).setSelected(true);
				((CMCheckBox)comp).setEnabled(false);
			}
		}
		else
			super.actionPerformed(e);
	}

	// Check input properties
	public boolean checkProperties() {
		// Returns false when any check fails. Every failed check adds its own message, so all
		// problems are reported together and not just the first one.
		methodID = "checkProperties";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		boolean bRet = true;
		CMDialog errorDialog = null;


		// If is in Wizard mode we show the message in the dialog box
		if (super.bWizard == true)
			errorDialog = new CMDialog(CMUtil.getTopLevelFrame(super.generalPanel), "", super.bCmdLine);
		else
			errorDialog = new CMDialog(CMUtil.getTopLevelFrame(super.CompTabPane), "", super.bCmdLine);

		CMGuiComponent cmgui = null;
		JComponent comp = null;

		// All field checks depend on the radio button under key 1. When it is not selected, bRet
		// stays true and only the dialog handling at the end runs.
		boolean bCreateDB = false;
		cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(1));
		comp = cmgui.getSwingComponent();
		if (((CMRadioButton)comp).isSelected())
			bCreateDB = true;

		// need to do this check only if the "Create a new Commerce database" option is chosen
		if (bCreateDB) {
			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(10));
			comp = cmgui.getSwingComponent();
			boolean bUseRemoteDB = ((CMCheckBox)comp).isSelected();

			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(8));
			comp = cmgui.getSwingComponent();
			String strType = (String) ((CMComboBox)comp).getSelectedItem();
			// Any type other than "DB2" or "DB2/390" is treated as "Oracle" by the checks below.
			boolean bUseDB2 = strType.equals("DB2");
			boolean bUseDB2_390 = strType.equals("DB2/390");

			// If the server call throws, both flags stay false, so the chosen type is reported as
			// not installed.
			boolean bDB2Installed = false;
			boolean bOracleInstalled = false;
			try {
				bDB2Installed = ((CMServer)(super.cmLoader.getServerObj())).isDB2Installed();
				bOracleInstalled = ((CMServer)(super.cmLoader.getServerObj())).isOracleInstalled();
			} catch (RemoteException re) {
				re.printStackTrace();
			}

			if ((bUseDB2 || bUseDB2_390) && !bDB2Installed) {
				errorDialog.addMessage(ConfigManagerString.get("err_DB2NotInstalled"), 0);
				bRet = false;
			}

			if (!bUseDB2 && !bUseDB2_390 && !bOracleInstalled) {
				errorDialog.addMessage(ConfigManagerString.get("err_OracleNotInstalled"), 0);
				bRet = false;
			}

			// validate text fields
			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(3));
			comp = cmgui.getSwingComponent();
			String strDBAName = ((CMTextField)comp).getText();
			// A DBA name of 1 to 20 characters is accepted. The user lookup below runs only when
			// the length is valid, the database is local and the type is a DB2 one.
			if (strDBAName.length() == 0) {
				errorDialog.addMessage(ConfigManagerString.get("err_DBANameNull"), 0);
				bRet &= false;
			}
			else if (strDBAName.length() > 20) {
				errorDialog.addMessage(ConfigManagerString.get("err_DBANameTooLong"), 0);
				bRet &= false;
			}
			else if ( !bUseRemoteDB && (bUseDB2 || bUseDB2_390) ) {
				try {
					// When the local host name differs from strHost, the target is another
					// machine, so the lookup goes through the server object. Otherwise it uses the
					// JNI helpers on this machine.
					if( false == InetAddress.getLocalHost().getHostName().equals(super.strHost) ) {//remote host, use server to check user
						// A root user must name a DB2 user, and any other current user only needs
						// to name an existing account. On Windows an extra hint message is added
						// when that lookup fails.
						if(((CMServer)(super.cmLoader.getServerObj())).getCurrentUser().equalsIgnoreCase("root")){
							if(! ((CMServer)(super.cmLoader.getServerObj())).isDB2User(strDBAName) ){
									errorDialog.addMessage(ConfigManagerString.get("err_DBAName"), 0);
									bRet &= false;
							}
						}
						else {
							if (!((CMServer)(super.cmLoader.getServerObj())).isUserExist(strDBAName)) {
								errorDialog.addMessage(ConfigManagerString.get("err_DBAName"), 0);
								if (CMUtil.isOSWin32())
									errorDialog.addMessage(ConfigManagerString.get("err_DBUserName_WIN"), 0);
								bRet &= false;
							}
						}
					}
					else {	//local host, check the user through JNI
						if( CMUtil.getCurrentUser().equalsIgnoreCase("root")){
							if(! JNIAccess.ICIsDB2User(strDBAName) ){
								errorDialog.addMessage(ConfigManagerString.get("err_DBAName"), 0);
								bRet &= false;
	                        }
						}
						else {
							if (!JNIAccess.ICIsUserExist(strDBAName)) {
								errorDialog.addMessage(ConfigManagerString.get("err_DBAName"), 0);
								if (CMUtil.isOSWin32())
									errorDialog.addMessage(ConfigManagerString.get("err_DBUserName_WIN"), 0);
								bRet &= false;
							}
						}
					}
				} catch (UnknownHostException uhe) {
					uhe.printStackTrace();
				} catch (RemoteException re) {
					re.printStackTrace();
				}
			}

			// validate password fields
			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(4));
			comp = cmgui.getSwingComponent();
			char[] cPswd = ((JPasswordField)comp).getPassword();
			if (comp instanceof JPasswordField) {
				// An empty password is an error. Whether the value is encrypted or plain is sorted
				// out later, in the "Oracle" password check.
				if (cPswd.length == 0) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBAPwdNull"), 0);
					bRet &= false;
				}
			}

			// The home path is read for DB2 types, but no rule is applied to it here.
			String strDBAHomePath = EMPTY_STRING;
			if (bUseDB2 || bUseDB2_390) {
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(5));
				comp = cmgui.getSwingComponent();
				strDBAHomePath = ((CMTextField)comp).getText();
			}

			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(6));
			comp = cmgui.getSwingComponent();
			String strDBName = ((CMTextField)comp).getText();
			if (strDBName.length() == 0) {
				errorDialog.addMessage(ConfigManagerString.get("err_DBNameNull"), 0);
				bRet &= false;
			}
			// DB2 types allow at most 8 characters in the database name. For example, "COMMERCE1"
			// has 9 and fails, while "COMMERCE" passes.
			if ( (bUseDB2 || bUseDB2_390) && strDBName.length() > 8) {
				errorDialog.addMessage(ConfigManagerString.get("err_DBNameTooLong"), 0);
				bRet &= false;
			}

			// the DB name must not be the short host name
			if (!CMUtil.isOS400()
        		&& (bUseDB2 || bUseDB2_390)) {
        	try {
	        	// Only the part before the first dot is compared, ignoring case. For example, the
	        	// host name "node1.lab" becomes "node1", so a database named "NODE1" is rejected.
	        	// A RemoteException skips this check without adding a message.
	        	String strHostname = ((CMServer)(super.cmLoader.getServerObj())).getHostName();
    	    	int i = strHostname.indexOf(".");
        		if (i != -1)
            		strHostname = strHostname.substring(0, i);
        		if (strDBName.equalsIgnoreCase(strHostname)) {
		    		out("ERR_DBNAMERESERVED", classID, methodID);
            		errorDialog.addMessage(ConfigManagerString.get("err_DBNameReserved"), 0);
		    		bRet &= false;
        		}
        	} catch (RemoteException re) {}
			}

			// The service name is needed only for the "Oracle" type. It is not validated here and
			// is later passed to the server password check.
			String strDBServiceName = "";
			if (!bUseDB2 && !bUseDB2_390) {
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(7));
				comp = cmgui.getSwingComponent();
				strDBServiceName = ((CMTextField)comp).getText();
			}

			String strOracleUid = EMPTY_STRING;
			if (!bUseDB2 && !bUseDB2_390 && !CMUtil.isOSWin32()) { // the Oracle user ID is not checked on Windows
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(9));
				comp = cmgui.getSwingComponent();
				strOracleUid = ((CMTextField)comp).getText();
				// An empty user ID is reported, and only a non-empty one is looked up on the local
				// or remote host in the same way as the DBA name.
				if ((comp instanceof CMTextField)
				  && (strOracleUid.length() == 0)) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBOraUserIDNull"), 0);
					bRet &= false;
				}
				else {
					try {
						if(false == InetAddress.getLocalHost().getHostName().equals(super.strHost)) { //remote host, use server to find user
							if (!((CMServer)(super.cmLoader.getServerObj())).isUserExist(strOracleUid)) {
								errorDialog.addMessage(ConfigManagerString.get("err_DBOraUserID"), 0);
								bRet &= false;
							}
						}
						else { //local host, use JNI to find user
							if( ! JNIAccess.ICIsUserExist(strOracleUid) ) {
								errorDialog.addMessage(ConfigManagerString.get("err_DBOraUserID"), 0);
								bRet &= false;
							}
						}
					} catch (UnknownHostException uhe) {
						uhe.printStackTrace();
					} catch (RemoteException re) {
						re.printStackTrace();
					}
				}

			}

			String strDBServerName;
			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_SERVER_NAME));
			comp = cmgui.getSwingComponent();
			strDBServerName = ((CMTextField)comp).getText();
			// The server name must be given and must resolve through InetAddress.getByName only
			// when a remote database is selected. Otherwise it is read but not checked.
			if (bUseRemoteDB) {
				if (strDBServerName.length() == 0) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBServerNameNull"), 0);
					bRet &= false;

				}
				else {
					try {
						InetAddress.getByName(strDBServerName);
					} catch (UnknownHostException uhe) {
						errorDialog.addMessage(ConfigManagerString.get("err_InvalidDBServerName"), 0);
						bRet &= false;
					}
				}
			}

			String strDBServerPort;
			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_SERVER_PORT));
			comp = cmgui.getSwingComponent();
			strDBServerPort = ((CMTextField)comp).getText();
			// Because && binds tighter than ||, this means remote database, or the "Oracle" type.
			// A local DB2 database needs no port.
			if (bUseRemoteDB || !bUseDB2 && !bUseDB2_390) {
				if (strDBServerPort.length() == 0) {
					errorDialog.addMessage(ConfigManagerString.get("err_ServerPortNull"), 0);
					bRet &= false;
				}
				else {
					try {
						// Non-numeric text such as "abc" fails parseInt, and "70000" fails the
						// range check, since it is above 65535. Both add the same message.
						int DBServerPort = Integer.parseInt(strDBServerPort);
						if (DBServerPort > 65535)
						{
							errorDialog.addMessage(ConfigManagerString.get("err_ServerPortInvalid"), 0);
							bRet &= false;
						}
					} catch (NumberFormatException nfe) {
						errorDialog.addMessage(ConfigManagerString.get("err_ServerPortInvalid"), 0);
						bRet &= false;
					}
				}
			}

			String strDBServerNodeName = EMPTY_STRING;
			// The node name is required only for a remote DB2 type and may have 1 to 8 characters.
			if ((bUseDB2 || bUseDB2_390) && bUseRemoteDB) {
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_SERVER_NODE));
				comp = cmgui.getSwingComponent();
				strDBServerNodeName = ((CMTextField)comp).getText();
				if (strDBServerNodeName.length() == 0) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBNodeNameNull"), 0);
					bRet &= false;
				}
				else if (strDBServerNodeName.length() > 8) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBNodeNameTooLong"), 0);
					bRet &= false;
				}
			}
			
			if (bUseDB2_390) {
				// For "DB2/390", the location and schema owner must each have 1 to 8 characters,
				// and the name prefix 1 to 6.
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_DB_LOCATION));
				comp = cmgui.getSwingComponent();
				String strDBLocationName = ((CMTextField)comp).getText();
				if (strDBLocationName.length() == 0) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBLocationNameNull"), 0);
					bRet &= false;
				}
				else if (strDBLocationName.length() > 8) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBLocationNameTooLong"), 0);
					bRet &= false;
				}
				
				
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_DB_SCHEMA));
				comp = cmgui.getSwingComponent();
				String strDBSchemaOwner = ((CMTextField)comp).getText();
				if (strDBSchemaOwner.length() == 0) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBSchemaOwnerNull"), 0);
					bRet &= false;
				}
				else if (strDBSchemaOwner.length() > 8) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBSchemaOwnerTooLong"), 0);
					bRet &= false;
				}
				
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_DB_NAME_PREFIX));
				comp = cmgui.getSwingComponent();
				String strDBNamePrefix = ((CMTextField)comp).getText();
				if (strDBNamePrefix.length() == 0) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBNamePrefixNull"), 0);
					bRet &= false;
				}
				else if (strDBNamePrefix.length() > 6) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBNamePrefixTooLong"), 0);
					bRet &= false;
				}
			}

			// These values are read for the "Oracle" type but not validated in this method.
			String strDataFilePath = EMPTY_STRING;
			if (!bUseDB2 && !bUseDB2_390) {
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_ORACLE_DATAFILE));
				comp = cmgui.getSwingComponent();
				strDataFilePath = ((CMTextField)comp).getText();
			}

			String strTablespaceName = EMPTY_STRING;
			if (!bUseDB2 && !bUseDB2_390) {
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_ORACLE_TABLESPACE));
				comp = cmgui.getSwingComponent();
				strTablespaceName = ((CMTextField)comp).getText();
			}

			String strTempTablespaceName = EMPTY_STRING;
			if (!bUseDB2) {
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(PARAM_NUM_ORACLE_TMP_TABLESPACE));
				comp = cmgui.getSwingComponent();
				strTempTablespaceName = ((CMTextField)comp).getText();
			}

			// for Oracle, check the DBA password against the database server
			if (!bUseDB2 && !bUseDB2_390) {
				// The host is the server name for a remote database and the local host name
				// otherwise. If the local name cannot be found, the host stays null.
				String strDBAPwd = new String(cPswd);
				String strDBHost = null;
				if (bUseRemoteDB)
					strDBHost = new String(strDBServerName);
				else {
					try {
						// This should always be localhost
						strDBHost = InetAddress.getLocalHost().getHostName();
					} catch (UnknownHostException uhe) {
						uhe.printStackTrace();
					}
				}

				String strDBPort = new String(strDBServerPort);
				String jdbcDriver = "oracle.jdbc.driver.OracleDriver";
				String jdbcURL = "jdbc:oracle:thin:@" + strDBHost + ":" + strDBPort + ":" + strDBServiceName;

				boolean bSuccess = true;
				try {
					// Decrypt only while the field still holds the stored encrypted password,
					// so that a password is never decrypted twice.
					// Before any check, the stored value is the one loaded into the properties.
					String strStoredPwd = (strOriginalEncryptedDBAPassword != null) ? strOriginalEncryptedDBAPassword
							: ((PMDBConfigProperties)newProperties).getDBAPwd();
					if ((strStoredPwd != null) && (strStoredPwd.length() > 0) && 
							strDBAPwd.equals(strStoredPwd))
						strDBAPwd = CMUtil.decrypt(strStoredPwd);						
					// encrypt the password and save it
					strOriginalEncryptedDBAPassword = CMUtil.encrypt(strDBAPwd);
					bSuccess = ((CMServer)(super.cmLoader.getServerObj())).checkOracleDBAPassword(strDBHost, strDBPort, strDBServiceName, strDBAName, strDBAPwd);
				} catch (RemoteException re) {
					re.printStackTrace();
				}
				// bSuccess starts true, so a RemoteException from the password check adds no
				// error.
				if (!bSuccess) {
					errorDialog.addMessage(ConfigManagerString.get("err_DBAPwdIncorrect"), 0);
					bRet &= false;
				}
			}
		}

		// When a caller has set checkForErrors, the dialog is suppressed for this one call and the
		// flag is cleared. Otherwise the collected messages are shown, even when there are none.
		if (super.checkForErrors) {
			super.checkForErrors = false;
		}
		else
			errorDialog.showMessages();

		return bRet;
	}


	// Call Server Side Code
	public CMDialog ConfigureComponent() {
		methodID = "ConfigureComponent";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// If the host names match, or a lookup throws, this empty dialog is returned unchanged, so
		// the apply path sees no errors.
		CMDialog errDialog = new CMDialog(CMUtil.getTopLevelFrame(this.wizFrame), "", super.bCmdLine, super.cmLoader);
		CMServer server = null;
		try {
			// Only when the local host name differs from strHost is bRemoteExecute set and this
			// component passed to the server, which returns the dialog with its messages.
			if( false == InetAddress.getLocalHost().getHostName().equals(super.strHost) ) {
				super.bRemoteExecute=true;
				server = super.cmLoader.getServerObj();
				// Get the response
				errDialog = server.configureComponent(this);
			}		
		} catch (UnknownHostException uhe) {
			uhe.printStackTrace();
		} catch (RemoteException re) {
			re.printStackTrace();
		}		
		return errDialog;
	}

	// Read the current field values into the new properties
	public void GetCurrentProperties() {
		methodID = "GetCurrentProperties";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);

		Hashtable attributes = new Hashtable();

		// Keys run from 1 up to the table size, so the table must hold every key in that range.
		// The value stored for each key depends on the field type: text for text fields, a Boolean
		// for check boxes and radio buttons, and an empty string for anything else.
		for (int i = 0; i < super.ht_GenGUIComps.size(); i++) {
			CMGuiComponent cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(i + 1));
			JComponent comp = cmgui.getSwingComponent();
			JLabel label = (JLabel) cmgui.getLabel();
			String strValue;
			boolean bSelected;
			
			if (comp instanceof CMNumericTextField) {
				strValue = ((CMNumericTextField) comp).getText();
				attributes.put(new Integer(i + 1), strValue);

				if (label.getText().equals(ConfigManagerString.get("lbl_DBServerPort"))) {};
			}
			else if (comp instanceof CMTextField) {
				strValue = ((CMTextField) comp).getText();
				attributes.put(new Integer(i + 1), strValue);

				if (label.getText().equals(ConfigManagerString.get("lbl_DBName"))) {
					// nothing to check for
				}
				else if (label.getText().equals(ConfigManagerString.get("lbl_DBAName"))) {
					// nothing to check for
				}
				else if (label.getText().equals(ConfigManagerString.get("lbl_DBServerName"))) {
					// nothing to check for
				}
				else if (label.getText().equals(ConfigManagerString.get("lbl_DBNodeName"))) {
					// nothing to check for
				}
				else {
					// nothing else to check
				}
			}
			else if (comp instanceof JPasswordField) {
				String Password = new String(((JPasswordField) comp).getPassword());

				// encrypt the DBA password unless it is the stored one
				if (label.getText().equalsIgnoreCase(ConfigManagerString.get("lbl_DBAPwd"))) {
					// newProperties holds the DBA password in encrypted form. If the field still
					// shows that value, it is kept as is. A newly typed password is encrypted, so
					// it is never encrypted twice.
					if (!((PMDBConfigProperties)newProperties).getDBAPwd().equals(Password))
						Password = CMUtil.encrypt(Password);
				}
				attributes.put(new Integer(i + 1), Password);
			}
			else if (comp instanceof CMComboBox) {
				strValue = (String) ((CMComboBox) comp).getSelectedItem();
				attributes.put(new Integer(i + 1), strValue);
			}
			else if (comp instanceof CMCheckBox) {
				bSelected = ((CMCheckBox) comp).isSelected();
				attributes.put(new Integer(i + 1), new Boolean(bSelected));
			}
			else if (comp instanceof CMRadioButton) {
				bSelected = ((CMRadioButton) comp).isSelected();
				attributes.put(new Integer(i + 1), new Boolean(bSelected));
			}
			else
				attributes.put(new Integer(i + 1), EMPTY_STRING);
		}

		super.newProperties.setProperties(attributes);
	}

	// Writes the new properties into the node's attributes, under the names setParameters reads
	public CMTreeNode setAttributes(CMTreeNode node) {
		methodID = "setAttributes";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);

		// The node's own attribute table is filled in place and then set back on the node.
		// Existing entries with the same names are replaced.
		Hashtable attributes = node.getAttrs();
		PMDBConfigProperties p = (PMDBConfigProperties) newProperties;
		// names[i] is paired with values[i] by position, so both arrays must list their 24 entries
		// in the same order.
		String[] names = { "CreateDB", "DBAPwd", "DBAName", "DBAHomeDir", "name", "ServiceName", "DBMSName", "DBHost",
				"DBServerPort", "DBNode", "DBLocation", "DBSchema", "DBNamePrefix", "OraUserID", "RemoteDB", "AdvOptions",
				"OraDataFilePath", "OraTblSpaceName", "OraTmpTblSpaceName", "OraTblSpaceSize", "DB2AppHeap", "DB2StmtHeap",
				"DB2CtrlHeap", "DB2LckLstStorage" };
		// Boolean settings are stored as the strings "true" or "false" through String.valueOf, and
		// the other entries are stored as the getters return them.
		Object[] values = { String.valueOf(p.getDBCreate()), p.getDBAPwd(), p.getDBAName(), p.getDBAHomeDir(), p.getDBName(),
				p.getDBServiceName(), p.getDBType(), p.getDBServerName(), p.getDBServerPort(), p.getDBNodeName(),
				p.getDBLocationName(), p.getDBSchemaOwner(), p.getDBNamePrefix(), p.getDBOraUserID(),
				String.valueOf(p.getDBRemote()), String.valueOf(p.getAdvancedOptions()), p.getStrOraDatafilePath(),
				p.getStrOraTablespaceName(), p.getStrOraTmpTablespaceName(), p.getStrOraTablespaceSize(),
				p.getStrDB2ApplicationHeap(), p.getStrDB2SQLStatementHeap(), p.getStrDB2ControlHeap(),
				p.getStrDB2LockListStorage() };
		for (int i = 0; i < names.length; i++)
			attributes.put(names[i], values[i]);
		node.setAttrs(attributes);

		return node;
	}

	public void setComponentName(String compName) {
		methodID = "setComponentName";
		out("_DEBUG_SET_COMP_NAME", classID, methodID, compName);
		super.componentName = compName;
	}

	// In wizard mode load the default values once, then show the fields
	public void SetData() {
		methodID = "SetData";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		((PMDBConfigProperties)originalProperties).setServerConnection(super.cmLoader);
		((PMDBConfigProperties)newProperties).setServerConnection(super.cmLoader);
		// Defaults are loaded only in wizard mode and only before setInit(true) has run, so a
		// second call keeps whatever the user entered.
		if ((super.bWizard) && (!((CMTopLevelComponent)this).getInit())) {
			String strOraDefaultDataFile = "";
			
			try {
				// The default data file sits under the path returned by getOraclePath. On Unix it
				// is in "dbs", and elsewhere in "database", in both cases as "wpm.dbf". If the
				// server call throws, the default is an empty string.
				if( !CMUtil.isOSUnix())
					strOraDefaultDataFile =((CMServer)(super.cmLoader.getServerObj())).getOraclePath()+ CMUtil.getFileSeparator()+"database"+ CMUtil.getFileSeparator()+"wpm.dbf";
				else
					strOraDefaultDataFile =((CMServer)(super.cmLoader.getServerObj())).getOraclePath()+ CMUtil.getFileSeparator()+"dbs"+ CMUtil.getFileSeparator()+"wpm.dbf";
			} catch (RemoteException re) {
				re.printStackTrace();
			}
			
			((PMDBConfigProperties)newProperties).setStrOraDatafilePath(strOraDefaultDataFile);
			// get admin name and password here
			String DBAname = "";
            String DBApwd = "";
            
            // The instance name comes from the "PMInstance" subtree and is used to look up the
            // user with the DBA role.
            CMTreeNode InstanceNode = super.instanceTree.findSubTree("PMInstance");
            String instanceName = (String)InstanceNode.getAttrs().get("InstanceName");
            
			Vector DBA_Pwd = super.cmLoader.getUserPassword(instanceName, ConfigManagerString.get("role_DBAdmin"));
			// Only the first entry is used. Its password is encrypted so that it matches the
			// encrypted form GetCurrentProperties expects in newProperties. With no entry, the DBA
			// name and password are both set to empty strings.
			if (DBA_Pwd.size() > 0) {
			    	String[] dbapwd = (String[])DBA_Pwd.elementAt(0);
			        // encrypt the DBA password
				DBAname = dbapwd[0];
				DBApwd = CMUtil.encrypt(dbapwd[1]);
			}
			//set admin name&password
			
			((PMDBConfigProperties)newProperties).setDBAPwd(DBApwd);
			((PMDBConfigProperties)newProperties).setDBAName( DBAname );

		}

		// In command-line mode there are no fields to fill, so only the properties are prepared.
		if ( !super.bCmdLine) {
			setFields();
		}

		((CMTopLevelComponent)this).setInit(true);
		super.SetData();
	}

	// Display saved data
	public void setFields() {
		methodID = "setFields";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);

		// Keys and values follow the same scheme that GetCurrentProperties writes: key i+1 holds
		// the value of field i+1.
		Hashtable curAttributes = super.newProperties.getProperties();

		for (int i = 0; i < super.ht_GenGUIComps.size(); i++) {
			CMGuiComponent cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(i + 1));
			JComponent comp = cmgui.getSwingComponent();
			String strValue;

			if (comp instanceof CMNumericTextField) {
				strValue = (String) curAttributes.get(new Integer(i + 1));
                	// An empty or missing value leaves the numeric field as it was, so a default
                	// already in the field is kept.
                	if (strValue != null) {
                    	if (strValue.length() > 0) {
                        ((CMNumericTextField) comp).setText(strValue);
                      	}
                    }    
			}
			else if (comp instanceof CMTextField) {
				strValue = (String) curAttributes.get(new Integer(i + 1));
				((CMTextField) comp).setText(strValue);
				// Index 5 is the field under key 6, the database name. Listening to it lets
				// updateServiceName copy each change into the service name.
				if (i == 5) {
					((CMTextField) comp).getDocument().addDocumentListener(this);
				}
			}
			else if (comp instanceof JPasswordField) {
				strValue = (String) curAttributes.get(new Integer(i + 1));
				((JPasswordField) comp).setText(strValue);
			}
			else if (comp instanceof CMCheckBox) {
				Boolean boolValue = (Boolean) curAttributes.get(new Integer(i + 1));
				((CMCheckBox) comp).setSelected(boolValue.booleanValue());
				((CMCheckBox) comp).addActionListener(this);
			}
			else if (comp instanceof CMComboBox) {
				((CMComboBox) comp).addActionListener(this);
			}
			else if (comp instanceof CMRadioButton && i != 1) {
				Boolean boolValue = (Boolean) curAttributes.get(new Integer(i + 1));
				((CMRadioButton) comp).setSelected(boolValue.booleanValue());
				((CMRadioButton) comp).setActionCommand(((CMRadioButton) comp).getText());
				((CMRadioButton) comp).addActionListener(this);
				
				cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(i + 2));
				comp = cmgui.getSwingComponent();
				((CMRadioButton) comp).setSelected(!boolValue.booleanValue());
				((CMRadioButton) comp).addActionListener(this);
			}
		}

		super.setFields();
	}

	public JPanel SetGeneralPanel() {
		methodID = "SetGeneralPanel";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);

		JPanel tmpPanel = super.SetGeneralPanel();

		// Putting keys 1 and 2 in one ButtonGroup makes the two choices exclusive, and
		// actionPerformed and checkProperties rely on that.
		ButtonGroup bgCreateDB = new ButtonGroup();
		CMGuiComponent cmgui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(1));
		CMRadioButton comp = (CMRadioButton)cmgui.getSwingComponent();
		bgCreateDB.add(comp);
		cmgui = (CMGuiComponent)super.ht_GenGUIComps.get(new Integer(2));
		comp = (CMRadioButton)cmgui.getSwingComponent();
		bgCreateDB.add(comp);

		return tmpPanel;
	}
	
	// For Oracle, keep the service name in step with the database name
	private void updateServiceName() {
		// The type is compared ignoring case. For other types the service name field is left
		// untouched.
		CMGuiComponent cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(8));
		JComponent comp = cmgui.getSwingComponent();
		String strType = (String) ((CMComboBox)comp).getSelectedItem();
		if (strType.equalsIgnoreCase("Oracle")) {
			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(6));
			comp = cmgui.getSwingComponent();
			String strDBName = ((CMTextField)comp).getText();	
			cmgui = (CMGuiComponent) super.ht_GenGUIComps.get(new Integer(7));
			comp = cmgui.getSwingComponent();
			((CMTextField)comp).setText(strDBName);
		}
		
	}
	
	/**
	 * Both inserting and removing text in the database name field trigger the copy into the
	 * service name field.
	 */
	public void insertUpdate(DocumentEvent e){
		updateServiceName();
	}
	
	public void removeUpdate(DocumentEvent e) {
		updateServiceName();
	}
	
	/**
	 * Because the flags are static, this resets the choice for every instance, so the next type
	 * chosen in the combo has its defaults applied again.
	 */
	public void resetDatabaseSelection() {
		bFirstTimeDB2 = true;
		bFirstTimeOracle = true;
		bFirstTimeDB2_390 = true;
	}
	
	/**
	 * Attribute changes do not alter the text, so the service name needs no update.
	 */
	public void changedUpdate(DocumentEvent e) {
		
	}
	
	/**
	 * Returns the working properties, not the original ones, so callers see the values last read
	 * from the fields or loaded as defaults.
	 */
	public PMDBConfigProperties getPMDBConfigProperties() {
		return (PMDBConfigProperties) this.newProperties;
	}
	
}
