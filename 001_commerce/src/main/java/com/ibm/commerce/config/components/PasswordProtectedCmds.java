package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.server.CMGuiComponent;
import com.ibm.commerce.config.server.CMTreeNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Configuration component for password protected commands. The general panel holds a checkbox at
 * key 1 and a retries field at key 2. The advanced panel holds a source list at key 1, two buttons
 * at keys 2 and 3, and the chosen command list at key 4.
 */
public class PasswordProtectedCmds extends CMTopLevelComponent
{
	public String classID = "com.ibm.commerce.config.components.PasswordProtectedCmds";
	public String methodID;
		
	private boolean bPPC = false;

    /**
     * Constructor that sets the current and modified properties to new PPCProperties objects.
     */	
	public PasswordProtectedCmds() 
	{
		originalProperties = new PPCProperties();
		newProperties = new PPCProperties();
	}
	
    /**
     * Method used to perform certain actions depending on the specific GUI interaction.
     * Implements the ActionListener class which is needed for a GUI.
     */	
	public void actionPerformed(ActionEvent e)
	{
		methodID = "actionPerformed";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
		if (e.getSource() instanceof CMButton)
		{
			CMButton curButton = (CMButton)e.getSource();
			// Buttons are told apart by their localized caption, so the caption and this
			// comparison must use the same resource key.
			if (curButton.getText().equals(ConfigManagerString.get("button_PPCmdAdd")))
			{
				// Copies the selection of list 1 into list 4.
				CMGuiComponent curGui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(1));
				JComponent curComponent = curGui.getSwingComponent();
				Object[] selectionList = ((JList)(curComponent)).getSelectedValues();


				curGui =(CMGuiComponent)ht_AdvGUIComps.get(new Integer(4));
				curComponent = curGui.getSwingComponent();
				
				Vector curCmdList = getListContents((JList)(curComponent));							
				if (selectionList != null)
				{
					for (int i = 0; i < selectionList.length; i ++)
					{
						// The contains check keeps list 4 free of duplicates. Existing entries
						// stay first and new ones follow in selection order.
						if (!curCmdList.contains(selectionList[i]))
							curCmdList.add(selectionList[i]);
					}
				}
							
				((JList)(curComponent)).setListData(curCmdList);
			}
			else if (curButton.getText().equals(ConfigManagerString.get("button_PPCmdRemove")))
			{
				CMGuiComponent curGui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(4));
				JComponent curComponent = curGui.getSwingComponent();
				Vector curCmdList = getListContents((JList)(curComponent));	
				
				Object[] selectionList = ((JList)(curComponent)).getSelectedValues();	

				// Swing returns an empty array when nothing is selected, so the loop simply does
				// nothing then. One removeElement per value is enough because the add branch never
				// inserts duplicates.
				for (int i = 0; i < selectionList.length; i++)
				{
					curCmdList.removeElement(selectionList[i]);
				}
			
				((JList)(curComponent)).setListData(curCmdList);
			}
			else
				super.actionPerformed(e);		
		}
		else
			super.actionPerformed(e);
			
	}

    /**
     * Method to ensure that the basic properties on the main panel are set correctly.  
     * The retries value must be greater than zero.
     */
	
	private boolean CheckComponentProperties()
	{
		methodID = "CheckComponentProperties";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
		
		CMDialog errorDialog = new CMDialog(CMUtil.getTopLevelFrame(CompTabPane),"",bCmdLine);
		boolean bRet = true;
		CMGuiComponent cmgui = (CMGuiComponent)ht_GenGUIComps.get(new Integer(1));
		JComponent comp = cmgui.getSwingComponent();
		boolean bEnable = ((CMCheckBox)comp).isSelected();
		
		cmgui = (CMGuiComponent)ht_GenGUIComps.get(new Integer(2));
		comp = cmgui.getSwingComponent();
		// When the feature is disabled, retries is reset to 3 and validation is skipped. No dialog
		// is shown in that case.
		if (!bEnable)
		{
			((CMNumericTextField)comp).setText("3");
			return true;	
		}
		String strTimeoutValue = ((CMNumericTextField)comp).getText();
		if (strTimeoutValue.length() == 0)
		{
			errorDialog.addMessage(ConfigManagerString.get("err_RetriesNull"), 0);
			// bRet &= false always yields false. All errors are collected in one dialog and shown
			// together below.
			bRet &= false;
		}
		else
		{
			try
			{
				int nTimeoutValue = Integer.parseInt(strTimeoutValue);
				if (nTimeoutValue <= 0)
				{
					errorDialog.addMessage(ConfigManagerString.get("err_MinRetryValue"), 0);
					bRet &= false;
				}
			}
			catch (NumberFormatException nfe)
			{
				// This also catches values beyond int range, e.g. "99999999999".
				errorDialog.addMessage(ConfigManagerString.get("err_RetryValueInvalid"), 0);
				bRet &= false;
			}
		}
				
		errorDialog.showMessages();
		return bRet;
	}

    /**
     * Method exposed publicly to determine if the current properties are correct.
     */
	
	public boolean checkProperties()
	{
		return CheckComponentProperties();
	}	
	
    /**
     * If the component's host is not the local host, this method calls the configureComponent method of the 
     * server object and returns its dialog. Otherwise a success message is added to the returned dialog.
     */
	
	public CMDialog ConfigureComponent()
	{
		methodID = "ConfigureComponent";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
		CMDialog errDialog = new CMDialog(CMUtil.getTopLevelFrame(CompTabPane),"",bCmdLine,cmLoader);    
		try
		{
			CMDialog tempDialog;

			// Configuration runs on the server object only when strHost differs from the local
			// host name. Locally, only the success message is added.
			if (!InetAddress.getLocalHost().getHostName().equals(strHost))
			{
				bRemoteExecute = true;
				if (CMUtil.isOS400())
					lbl_title = null;
				tempDialog = cmLoader.getServerObj().configureComponent(this);
				return tempDialog;
			}
		

		}
		catch (UnknownHostException uhe)
		{
			uhe.printStackTrace();
		}
		catch (RemoteException re)
		{
			re.printStackTrace();
			return errDialog;
		}
		catch (Exception e)
		{
			return errDialog;
		}
		out("PPC_SUCC_CONFIG",classID,methodID);
		errDialog.addMessage(ConfigManagerString.get("PPC_succ_Config", clientLocale), 1);
		return errDialog;
	}
 
    /**
     * Reads the selected commands list of the advanced panel and stores it in the modified properties.
     */
	public void GetCurrentAdvancedProperties()
	{
		methodID = "GetCurrentAdvancedProperties";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
		
		CMGuiComponent cmgui;
		JComponent comp;	
		
		cmgui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(4));
		comp = cmgui.getSwingComponent();
 		// If key 4 is not a JList, the commands in newProperties are left unchanged.
 		if (comp instanceof JList)
 		{
 			JList theList = (JList)comp;
			Vector curVector = getListContents(theList);
    		((PPCProperties)newProperties).setCommands(curVector);
		}
	}

    /**
     * Obtains values of the current properties based on the components of the GUI. 
     * Places the new values into the modified properties object.
     */
	
	public void GetCurrentProperties()
	{
		methodID = "GetCurrentProperties";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
		
		Hashtable attributes = new Hashtable();
		// Assumes keys 1..size are contiguous. new Integer throws NumberFormatException on empty
		// or non-numeric text. checkProperties ensures the field holds an int, whether the feature
		// is enabled or not.
		for (int i = 0; i < ht_GenGUIComps.size(); i++)
		{
			CMGuiComponent cmgui = (CMGuiComponent)ht_GenGUIComps.get(new Integer(i+1));
			JComponent comp = cmgui.getSwingComponent();		
			if (comp instanceof CMNumericTextField)
			{
				String strValue = ((CMNumericTextField)comp).getText();
				attributes.put(new Integer(i+1),new Integer(strValue));

			}
			else if (comp instanceof CMCheckBox)
			{
				boolean bSelected = ((CMCheckBox)comp).isSelected();
				attributes.put(new Integer(i+1),new Boolean(bSelected));
			}
		}
	
		((PPCProperties)newProperties).setProperties(attributes);
	}
	

	/**
	 * Returns the items of the given list as a Vector.
	 */
	private Vector getListContents(JList theList)
	{ 
    	methodID = "getListContents";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
    	Vector curVector = new Vector();
    	for (int i= 0; i < theList.getModel().getSize(); i++)
		{
			// Every list element must be a String or the cast fails. The returned Vector is a new
			// copy, so changes show only after setListData.
			String curValue = (String)(theList.getModel().getElementAt(i));
			curVector.add(curValue);
		}
		return curVector;
	}
		
	/**
	 * Retrieves the saved properties of the Password Protected Commands component from the instance tree
	 * and the authenticated command list from the database.
	 * @return PPCProperties object containing the saved properties.
	 */
    private PPCProperties GetValuesFromFile()
    {
		methodID = "PPCProperties";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
 	
		PPCProperties tempOriginalProperties = new PPCProperties();

		// The instance node must carry "enabled" and "retries". A missing attribute throws
		// NullPointerException or NumberFormatException. "enabled" matches "true"
		// case-insensitively.
		CMTreeNode instNode = instanceTree.findSubTree(TAG_NAME,DISPLAY_VALUE);
		
		if (((String)instNode.getAttrs().get("enabled")).equalsIgnoreCase("true"))
			tempOriginalProperties.setPPCEnable(true);
		
		else
			tempOriginalProperties.setPPCEnable(false);
		
		tempOriginalProperties.setRetries(Integer.parseInt((String)instNode.getAttrs().get("retries")));
		
		Vector vCommands = new Vector();
		Enumeration e = instNode.children();
		while (e.hasMoreElements())
		{
			CMTreeNode curNode = (CMTreeNode)(e.nextElement());
			// Only children tagged Command are read as commands.
			if (!curNode.getTagName().equalsIgnoreCase("Command"))
				continue;
			String strName = (String)curNode.getAttrs().get("name");
			vCommands.add(strName);
		}
		tempOriginalProperties.setCommands(vCommands);
		
		DBMS db;
		DatabaseProperties dbProperties = (DatabaseProperties)getDatabaseProperties();
		try
		{
			// The database class is built from its name, e.g. an OS name of AIX with DB2 gives
			// SysAIXDB2. The class must have a public constructor with exactly these parameter
			// types.
			if (dbProperties.getDBType().equals("DB2"))
			{
	    		Class dbClass = Class.forName("com.ibm.commerce.config.components.Sys"+CMUtil.getOSName() + "DB2");
    			Constructor myConstructor = dbClass.getConstructor(new Class[] {DatabaseProperties.class, CMRMIConnection.class});
    			Object[] args = new Object[] {dbProperties, cmLoader};
     			db = (DBMS) myConstructor.newInstance(args);

			}
			else if (dbProperties.getDBType().equals("DB2/390"))
	    	{
    			Class dbClass = Class.forName("com.ibm.commerce.config.components.Sys"+CMUtil.getOSName() + "DB2_390");
	    		Constructor myConstructor = dbClass.getConstructor(new Class[] {DatabaseProperties.class, CMRMIConnection.class});
	    		Object[] args = new Object[] {dbProperties, cmLoader};
	     		db = (DBMS) myConstructor.newInstance(args);
  			}
	   		else
    		{
    			CMTreeNode WSNode = instanceTree.findSubTree("WebServer");
    			String strHostname = WSNode.getAttrValue("HostName");
    			Class dbClass = Class.forName("com.ibm.commerce.config.components.Sys"+CMUtil.getOSName() + "Oracle");
    			Constructor myConstructor = dbClass.getConstructor(new Class[] {DatabaseProperties.class, CMRMIConnection.class, String.class});
    			Object[] args = new Object[] {dbProperties, cmLoader, strHostname};
    			db = (DBMS) myConstructor.newInstance(args);
    		}	
    		db.setClientLocale(clientLocale);
    		db.setInstPath(this.getInstancePath());
    		db.setHost(strHost);
    		tempOriginalProperties.setCmdList(db.getAuthenticatedCmdList());
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		return tempOriginalProperties;
    }
	
	public void hideComponents(Hashtable curHashTable, JPanel labelPane, JPanel fieldPane, Vector visibleComps)
	{
		
	
	}
  
    /**
     * This method removes all children of the Instance Tree Node and then adds new node(s) from the new properties that are set by      
     * the user in the Advanced panel.
     * @param node The Instance Tree node for the component used to store the values
     */
	
	public void setAdvancedAttributes (CMTreeNode node)
	{
		methodID = "setAdvancedAttributes";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
	
		// This local deliberately shadows the field so the cast is done once.
		PPCProperties newProperties = (PPCProperties)(this.newProperties);
		((DefaultMutableTreeNode)(node)).removeAllChildren();

		// All children are removed first, so non-Command children are dropped too. The new child
		// order follows the list order.
		Vector vParams = newProperties.getCommands();
		for (int i = 0; i < vParams.size(); i ++)
		{
			CMTreeNode myNode = new CMTreeNode("Command",  "Command");
			String strParamName = (String)vParams.elementAt(i);
			Hashtable attrs = new Hashtable();
			attrs.put("name", strParamName);
			attrs.put("display", "false");
			myNode.setAttrs(attrs);
			
			((DefaultMutableTreeNode)(node)).add(myNode);
		}
	}
	
	
    /**
     * This method creates the advanced panel and packs the Scroll Panel with it.
     * @return JScrollPane The Scroll Pane referencing the new advanced properties JPanel
     */
	
	public JScrollPane SetAdvancedPanel()
	{
		methodID = "SetAdvancedPanel";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
	
		JScrollPane advScrollPanel = null;
		JPanel advPanel = new JPanel();
		JPanel leftPane = new JPanel();
		leftPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		leftPane.setLayout(new BorderLayout(10,10));
		
		JPanel midPane = new JPanel();
    		
		midPane.setLayout(new GridLayout(0,1,10,10));
		JPanel rightPane = new JPanel();
		rightPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		rightPane.setLayout(new BorderLayout(10,10));
		
		// Builds the components on first use. Keys 1 to 4 must exist afterwards.
		if (ht_AdvGUIComps.size() == 0)
			getUILayout();
		
		CMGuiComponent curGui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(1));
		JComponent curLabel = curGui.getLabel();
		JComponent curComponent = curGui.getSwingComponent();
		leftPane.add(curLabel,BorderLayout.CENTER);
		JScrollPane curScrollPane = new JScrollPane(curComponent);
		leftPane.add(curScrollPane,BorderLayout.SOUTH);
		

		// Empty labels pad the single-column grid, giving spacer, button, spacer, button, spacer
		// as five equal rows.
		midPane.add(new JLabel(""));

		curGui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(2));
		curComponent = curGui.getSwingComponent();
		JPanel midUpperPane = new JPanel();
		midUpperPane.setLayout(new FlowLayout(FlowLayout.CENTER));
		midUpperPane.add(curComponent);
		midPane.add(midUpperPane);		

		
		midPane.add(new JLabel(""));
		curGui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(3));
		curComponent = curGui.getSwingComponent();
		JPanel midLowerPane = new JPanel();
		midLowerPane.setLayout(new FlowLayout(FlowLayout.CENTER));
		midLowerPane.add(curComponent);
		midPane.add(midLowerPane);
		midPane.add(new JLabel(""));

		
		curGui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(4));
		curLabel = curGui.getLabel();
		curComponent = curGui.getSwingComponent();
		rightPane.add(curLabel,BorderLayout.CENTER);
		JScrollPane curScrollPane1 = new JScrollPane(curComponent);
		rightPane.add(curScrollPane1,BorderLayout.SOUTH);		
	
		JPanel contentPane = new JPanel();
		contentPane.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		contentPane.setLayout(new BorderLayout(20,20));
		contentPane.add(leftPane, BorderLayout.WEST);
		contentPane.add(midPane, BorderLayout.CENTER);
		contentPane.add(rightPane, BorderLayout.EAST);
		advPanel.add(contentPane);
		advScrollPanel = new JScrollPane(advPanel);
		return advScrollPanel;
	}

    /**
     * This method stores the enabled and retries values of the new properties into the attributes of the given node.
     * @param node the tree node for the instance tree
     * @return CMTreeNode node containing the set properties.
     */
	
	public CMTreeNode setAttributes(CMTreeNode node)
	{
		methodID = "setAttributes";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);
		PPCProperties newProperties = (PPCProperties)(this.newProperties);	
		
		Hashtable attributes = node.getAttrs();		
		// Stored as strings, e.g. "true" and "3", in the form GetValuesFromFile parses back.
		attributes.put("enabled", new Boolean(newProperties.getPPCEnable()).toString());
		attributes.put("retries", new Integer(newProperties.getRetries()).toString());

		return node;
	}
	
    /**
     * This method sets the current properties from the original Properties and, unless used from 
     * the command line, calls the setFields method.
     */
	
	public void SetData()
	{
		methodID = "SetData";
	   	out("_DEBUG_METHOD_ENTRY",classID,methodID);
	   	
		setParameters();
		if (originalProperties == null)
			originalProperties = new PPCProperties();
		// After this, newProperties and originalProperties refer to the same object.
		newProperties = originalProperties;
	
		// Command line use has no Swing fields to fill.
		if (!bCmdLine)
			setFields();
		
		setInit(true);
	}
	
    /**
     * Method used to set all fields (fields are spaces on the GUI such as text fields or check boxes, etc).
     * Displays the properties on the proper swing components and then calls the super method.
     */
	public void setFields()
	{
		methodID = "setFields";
		out("_DEBUG_METHOD_ENTRY",classID,methodID);

		// Numeric fields expect an Integer under their key and checkboxes a Boolean. A missing key
		// throws NullPointerException.
		Hashtable curAttributes = (Hashtable)(newProperties.getProperties());
		for (int i = 0; i < ht_GenGUIComps.size(); i++)
		{
			CMGuiComponent cmgui = (CMGuiComponent)ht_GenGUIComps.get(new Integer(i+1));
			JComponent comp = cmgui.getSwingComponent();
			if (comp instanceof CMNumericTextField)
			{
				Integer iValue = (Integer)curAttributes.get(new Integer(i+1));
				((CMNumericTextField)comp).setText(String.valueOf(iValue.intValue()));
			}
			else if (comp instanceof CMCheckBox)
			{
				Boolean boolValue = (Boolean)curAttributes.get(new Integer(i+1));
				((CMCheckBox)comp).setSelected(boolValue.booleanValue());
				((CMCheckBox)comp).addActionListener(this);
			}
		}

		curAttributes = ((PPCProperties)newProperties).getAdvancedProperties();
		for (int j = 0; j < ht_AdvGUIComps.size(); j++)
		{
			CMGuiComponent cmgui = (CMGuiComponent)ht_AdvGUIComps.get(new Integer(j+1));
			JLabel curLabel = (JLabel)cmgui.getLabel();
			JComponent comp = cmgui.getSwingComponent();

			if (comp instanceof JList)
			{
				// Advanced values use the same keys as the advanced components. Only the list keys
				// are read.
				Vector curVector =  (Vector)(curAttributes.get(new Integer(j+1)));
				((JList)comp).setListData(curVector);
			}
			else if (comp instanceof CMButton)
			{
				CMButton curButton = (CMButton)comp;
				curButton.addActionListener(this);
			}
		}
		super.setFields();
	}

       
    /**
     * Method which retrieves the component parameters from the Instance Tree if viewed locally.  
     * If the component is not local to the topology, then a remote call is made to the server to get the attributes associated with it.   
     * The retrieved attributes are then stored in the component's original properties.
     */
	public void setParameters()
	{
		methodID = "setParameters";
	   	out("_DEBUG_METHOD_ENTRY",classID,methodID);

		try
		{
			// For a remote host, only the originalProperties of the component built by the server
			// are kept. An UnknownHostException or RemoteException falls through to reading the
			// local tree.
			if (!InetAddress.getLocalHost().getHostName().equals(strHost))
			{

				CMTopLevelComponent comp = (CMTopLevelComponent)cmLoader.getServerObj().setParameters(instanceTree,componentName,instanceName,strHost,DISPLAY_VALUE);
				originalProperties = comp.originalProperties;
				return;
			}
		}
		catch (UnknownHostException uhe)
		{
			uhe.printStackTrace();
		}
		catch (RemoteException re)
		{
			re.printStackTrace();
		}

		originalProperties = GetValuesFromFile();
	}

    /**
     * Tells the Password Protected Commands component if it is being used by Command Line Utility or not
     * @param bCmdLine - if this component is being used by Command Line Utility. True if it is called by a command line.
     */
	
	public void setCmdLine(boolean bCmdLine)
	{
		this.bCmdLine = bCmdLine;
	}
	

	
}
