/*
 * Configures the external server that the commerce instance uses. It validates the host name and
 * port typed into the GUI, moves values between the form fields, an ExternalServerProperties
 * object and the "ExternalServer" node of the instance tree, and registers the server as a row in
 * the lmserver table. For that table write, it picks a DBMS class by reflection from the database
 * type and the OS name. When the configured host is not the local machine, the whole configuration
 * is handed to the server object over RMI and no local database work runs.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMGuiComponent;
import com.ibm.commerce.config.server.CMTreeNode;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

/**
 * CMComponent - External Servers Component
 */

public class ExternalServers extends CMTopLevelComponent implements ChangeListener
{
	/**
	 * Tag passed to every out() logging call from this class.
	 */
	public String classID = "com.ibm.commerce.config.components.ExternalServers";
	/**
	 * Shared field that each method overwrites on entry, so a nested call such as setAttributes
	 * inside changeNode leaves the value "setAttributes" behind for later logging.
	 */
	public String methodID;

	/**
	 * Constructor
	 */
	public ExternalServers()	
	{
		super();
		// Both property objects must be ExternalServerProperties, because setAttributes and
		// ConfigureComponent cast newProperties to that type.
		super.originalProperties = new ExternalServerProperties();
		super.newProperties = new ExternalServerProperties();
	}
		
	/**
	 * change values of node
	 *  
	 */	
	public void changeNode() 
	{
		methodID =  "changeNode";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		CMTreeNode instNode = instanceTree.findSubTree("ExternalServers");
		// TAG_NAME is "ExternalServer" once setItemName has run, so this finds the child node for
		// the currently displayed server.
		CMTreeNode serverNode = instNode.findSubTree(TAG_NAME, DISPLAY_VALUE);

		// The form values are always collected into the properties; advanced properties are
		// collected only outside the wizard.
		setCurrentProperties();
		if (!bWizard)
			setCurrentAdvancedProperties();
		// With no matching node the properties are updated but the tree is left unchanged.
		if (serverNode != null)
		{
			setAttributes(serverNode);
			if (!bWizard)
				setAdvancedAttributes(serverNode);
		}
	}	

	/**
	 * check the input of user
	 * 
	 * @return bRet  the result of check
	 */	
	public boolean checkProperties()
	{
		methodID =  "checkProperties";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);		
		
		// create the error dialog
		CMDialog errorDialog = new CMDialog(CMUtil.getTopLevelFrame(CompTabPane), "",
											bCmdLine);
		
		// Each failed check ANDs in false instead of returning, so every check runs and all error
		// messages are gathered before the dialog is shown once at the end.
		boolean bRet = true;
		// check host name
		CMGuiComponent cmgui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(1));
		JComponent comp = cmgui.getSwingComponent();
		String strHostname = ((CMTextField) comp).getText();
		
		if (strHostname.length() == 0)
		{
				errorDialog.addMessage(ConfigManagerString.get("ExternalServer_err_Hostname"), 0);
				bRet &= false;
		}
		else
		{
			try 
			{
				// The lookup only proves the name resolves; its result is discarded.
				InetAddress.getByName(strHostname);
			} catch (UnknownHostException uhe) 
			{
				errorDialog.addMessage
					(ConfigManagerString.get("ExternalServer_err_InvalidHostname"), 0);
					bRet &= false;
			}
		}
	
		
		// check Port Number
		cmgui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(2));
		comp = cmgui.getSwingComponent();
		JLabel curLabel = (JLabel) cmgui.getLabel();
		String strPort = ((CMTextField) comp).getText();
		String strLabel = curLabel.getText();
		// Drops a trailing colon so the label reads naturally inside the message, e.g. "Port:"
		// becomes "Port".
		if (strLabel.endsWith(":"))
		{
			strLabel = strLabel.substring(0, strLabel.length() - 1);
		}		
		if (strPort.length() == 0)
		{
				out("GEN_ERR_EMPTYNUMERICFIELD", classID, methodID);	
				errorDialog.addMessage(
					ConfigManagerString.get("gen_err_emptyNumericField", strLabel), 0);
				bRet &= false;
		}
		else
		{
			try 
			{
				// "0" or "-5" fails the positive check, "80a" throws NumberFormatException, and
				// "99999" passes because no upper bound is checked.
				int nPort = Integer.parseInt(strPort);
				// nPort must be a positive integer
				if (nPort <= 0)
				{
					out("GEN_ERR_POSITIVENUMBER", classID, methodID);	
					errorDialog.addMessage(
									  ConfigManagerString.get("gen_err_positiveNumber",strLabel),0);
					bRet &= false;	
				}
			} catch (NumberFormatException nfe) 
			{
				out("GEN_ERR_ENTRYINVALID", classID, methodID);	
				errorDialog.addMessage(
					ConfigManagerString.get("gen_err_entryInvalid", strLabel), 0);
				bRet &= false;
			}
		}
		
		errorDialog.showMessages();
		return bRet;
	}
		
	/**
	 * configure the component
	 * 
	 * @return errDialog  error dialog
	 */	
	public CMDialog ConfigureComponent()
	{
		methodID =  "ConfigureComponent";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
				
	    CMDialog errDialog = new CMDialog(CMUtil.getTopLevelFrame(CompTabPane),"", bCmdLine, cmLoader);

		try
		{
			// If the local host name differs from strHost, the server object configures this
			// component remotely and its dialog is returned as is.
			if (!(InetAddress.getLocalHost().getHostName().equals(strHost)))
			{
				bRemoteExecute = true;
				if(CMUtil.isOS400())
				{
					lbl_title = null;
				}
				errDialog = cmLoader.getServerObj().configureComponent(this);
				return errDialog;
			}
		} catch (UnknownHostException uhe)
		{
			// Lookup and RMI failures are only printed, and execution falls through to the local
			// configuration below; any other exception returns the still-empty dialog.
			uhe.printStackTrace();
		}
		catch (RemoteException re)
	    {
	 	    re.printStackTrace();
	    }
		catch (Exception e)
        {
        	return errDialog;
        }

		// command line only: skip if the database is not to be created
		if (bCmdLine)
		{
			// In command-line mode a DoNotCreateDB attribute on the active database node skips
			// this step, and it is removed, so it affects only one run.
			CMTreeNode DBNode = CMUtil.getActiveDB(instanceTree);
			if(DBNode.getAttrValue("DoNotCreateDB") != null)
			{
				DBNode.removeAttr("DoNotCreateDB");
				return errDialog;
			}
		}
		
		DatabaseProperties dbProperties = 
			(DatabaseProperties) getDatabaseProperties();
						
		try
    	{
    		DBMS db = null;
    		// The class name is built as "Sys" + OS name + suffix, e.g. an OS name of "X" loads
    		// SysXDB2. Any type other than DB2 or DB2/390 is treated as Oracle, whose constructor
    		// also takes the web server host name.
    		if (dbProperties.getDBType().equals("DB2"))
			{
				Class dbClass = Class.forName("com.ibm.commerce.config.components.Sys"+CMUtil.getOSName()+"DB2");
				db = (DBMS) dbClass.getConstructor(
					new Class[] { 	DatabaseProperties.class, 
									com.ibm.commerce.config.client.CMRMIConnection.class
								}									
   					).newInstance(new Object[] { dbProperties, cmLoader});
				
			}			
			else if (dbProperties.getDBType().equals("DB2/390"))
			{
				Class dbClass = Class.forName("com.ibm.commerce.config.components.Sys"+CMUtil.getOSName()+"DB2_390");
   				db = (DBMS) dbClass.getConstructor(
						new Class[] { 	DatabaseProperties.class, 
										com.ibm.commerce.config.client.CMRMIConnection.class
									}									
   						).newInstance(new Object[] { dbProperties, cmLoader});
			
  				
			}			
			else
			{
				CMTreeNode WSNode = instanceTree.findSubTree("WebServer");
				String strHostname = WSNode.getAttrValue("HostName");
				Class dbClass = Class.forName("com.ibm.commerce.config.components.Sys"+CMUtil.getOSName()+"Oracle");
				db = (DBMS) dbClass.getConstructor(
					new Class[] { 	DatabaseProperties.class, 
									com.ibm.commerce.config.client.CMRMIConnection.class,
									String.class
								}									
   					).newInstance(new Object[] { dbProperties, cmLoader,strHostname});
			}
			
			StringBuffer updateBuf = new StringBuffer();
			updateBuf.append("insert into lmserver("
				+ "LMSERVER_ID, STOREENT_ID, HOSTNAME, ");
			// The new id is computed inside the insert as the current maximum plus one, e.g. 4
			// gives 5; coalesce makes an empty table yield -1 + 1 = 0.
			updateBuf.append("PORT, LMENGINENAME, LMENGINETYPE, LMSETNAME) values ((select coalesce(max(LMSERVER_ID), -1) + 1 from lmserver), 0, ");
			// The host name is quoted and escaped, while the port is an int appended without
			// quotes.
			updateBuf.append("'" + escapeSql(((ExternalServerProperties) newProperties).getDefaultServerName())
					 + "', ");
			updateBuf.append(((ExternalServerProperties) newProperties).getDefaultPort()
					 + ", 'wcsClickStreamEng', ");
			updateBuf.append("'ClickstreamEngine', 'wcsTransactions')");
			// A matching select on host and port is passed along with the insert; updateLikeMinds
			// decides how the two are used and reports success as a boolean.
			StringBuffer selectBuf = new StringBuffer();
			selectBuf.append("select * from lmserver where HOSTNAME='");
			selectBuf.append(escapeSql(((ExternalServerProperties) newProperties).getDefaultServerName()) + "'");
			selectBuf.append(" and PORT=");
			selectBuf.append(((ExternalServerProperties) newProperties).getDefaultPort());
			
			if(db.updateLikeMinds(updateBuf.toString(), selectBuf.toString()))
			{
				out("EXTERNALSERVER_SUCC_CONFIGURE", classID, methodID);
				errDialog.addMessage(
					ConfigManagerString.get("ExternalServer_succ_Configure",clientLocale), 1);	
			}
			else
			{
				out("EXTERNALSERVER_ERR_CONFIGURE", classID, methodID);
				errDialog.addMessage(
						ConfigManagerString.get("ExternalServer_err_Configure",clientLocale), 0);
			} 
			
    	} catch (Exception e)
    	{
    		// Reflection failures such as a missing Sys class arrive here too, and their message
    		// is added to the returned dialog.
    		e.printStackTrace();
    		out("_EXCEPTION", classID, methodID, null, e);
    		errDialog.addMessage(e.getMessage(), 0);
    	}
		
		return errDialog;
	}

	/**
	 * double single quotes so the value can be placed in an SQL string literal
	 */
	private static String escapeSql(String value)
	{
		// Doubles each quote, e.g. O'Brien becomes O''Brien; null stays null, and string
		// concatenation then writes the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * get the current properties
	 *  
	 */	
	public void GetCurrentProperties()
	{
		methodID =  "GetCurrentProperties";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);		
				
			// create hashtable to hold attributes and their values
			Hashtable attributes = new Hashtable();
			// Assumes the keys run without gaps from 1 to size(). CMNumericTextField is tested
			// before CMTextField, so a numeric field is stored as an Integer rather than a String.
			for (int i=0; i < ht_GenGUIComps.size(); i++)
			{
				CMGuiComponent cmgui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(i + 1));
				JComponent comp = cmgui.getSwingComponent();
				
                if (comp instanceof CMNumericTextField)
				{
					String strValue = ((CMNumericTextField) comp).getText();
					// new Integer throws NumberFormatException for empty or non-numeric text, so
					// checkProperties-style validation should come first.
					attributes.put(new Integer(i+1), new Integer(strValue));
				}
				else if (comp instanceof CMTextField)
				{
					String strValue = ((CMTextField) comp).getText();
					attributes.put(new Integer(i+1), strValue);
				}				
				else if (comp instanceof JComboBox)
				{
					int nSelectedIndex = ((JComboBox) comp).getSelectedIndex();
					// Combo boxes store the selected index, not the item; setFields restores them
					// through setSelectedIndex.
					attributes.put(new Integer(i+1), new Integer(nSelectedIndex));
				}
				else if (comp instanceof CMCheckBox)
				{
					boolean bSelected = ((CMCheckBox) comp).isSelected();					
					attributes.put(new Integer(i+1), new Boolean(bSelected));
				}
				else if (comp instanceof CMRadioButton)
				{
					boolean bSelected = ((CMRadioButton) comp).isSelected();					
					attributes.put(new Integer(i+1), new Boolean(bSelected));
				}
				else if (comp instanceof JSlider)
				{
					int intValue = ((JSlider) comp).getValue();					
					attributes.put(new Integer(i+1), new Integer(intValue));
				}				 
			} // end of for loop


			// save the current properties
			newProperties.setProperties(attributes);

	}
	/**
	 * set attribute to the given tree node
	 */	
	public CMTreeNode setAttributes(CMTreeNode node) 
	{
		methodID =  "setAttributes";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		ExternalServerProperties newProperties = (ExternalServerProperties) this.newProperties;
		node.modifyAttrValue("defaultServerName", newProperties.getDefaultServerName());
		node.modifyAttrValue("defaultPort", new Integer(newProperties.getDefaultPort()).toString());
		// The cache size is written with a percent sign, e.g. 20 becomes "20%"; the booleans below
		// are written as "true" or "false".
		node.modifyAttrValue("cacheSize", new String(newProperties.getCacheSize() +"%"));
		node.modifyAttrValue("confidence", new Integer(newProperties.getConfidence()).toString());
		node.modifyAttrValue("recommendationOrder", newProperties.getStrRecommendationOrder());
		node.modifyAttrValue("defaultPredictionsEnabled", new Boolean(newProperties.getDefaultPredictionsEnabled()).toString());
		node.modifyAttrValue("repeatRecommendation", new Boolean(newProperties.getRepeatRecommendation()).toString());
		node.modifyAttrValue("transactionDataDelimiter", newProperties.getTransactionDataDelimiter());
		node.modifyAttrValue("itemIdDelimiter", newProperties.getItemIdDelimiter());

		return node;
	}

	/**
	 * set the component name
	 * 
	 * @param compName  the component name
	 */	
	public void setComponentName(String compName) 
	{
		methodID =  "setComponentName";
		out("_DEBUG_SET_COMP_NAME", classID, methodID, compName);
		componentName = compName;
	}
	
	/**
	 * set the content of GUI components
	 */
	public void setFields()
	{
		methodID = "setFields";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
				
		// Reads back the same 1-based keys and value types that GetCurrentProperties stores, so
		// the two methods round-trip the form.
		Hashtable curAttributes = newProperties.getProperties();
		for (int i=0; i < ht_GenGUIComps.size(); i++)
		{
			CMGuiComponent cmgui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(i + 1));
			JComponent comp = cmgui.getSwingComponent();
			if (comp instanceof CMNumericTextField)
			{
				Integer iValue = (Integer) curAttributes.get(new Integer(i+1));
				((CMNumericTextField) comp).setText(iValue.toString());
			}
			else if (comp instanceof CMTextField)
			{
				String strValue = (String) curAttributes.get(new Integer(i+1));
				((CMTextField) comp).setText(strValue);
			}
			else if (comp instanceof JComboBox)
			{
				Integer iValue = (Integer) curAttributes.get(new Integer(i+1));				
				((JComboBox) comp).setSelectedIndex(iValue);
			}
			else if (comp instanceof CMCheckBox)
			{
				Boolean boolValue = (Boolean) curAttributes.get(new Integer(i+1));				
				((CMCheckBox) comp).setSelected(boolValue);
				((CMCheckBox) comp).addActionListener(this);
			}
			else if (comp instanceof CMRadioButton)
			{
				Boolean boolValue = (Boolean) curAttributes.get(new Integer(i+1));				
				((CMRadioButton) comp).setSelected(boolValue);
				((CMRadioButton) comp).addActionListener(this);
			}
			else if (comp instanceof JSlider)
			{
				Integer iValue = (Integer)curAttributes.get(new Integer(i+1));
				JSlider curSlider = (JSlider)comp;
                curSlider.addChangeListener(this);
				curSlider.setPaintLabels(true);
				// Ticks fall every tenth of the maximum, and labels are shown only for the
				// minimum, the current value and the maximum. The end labels are left out when the
				// value is close to that end: with maximum 100, a value of 5 is not above 10, so
				// the minimum label is omitted, and a value of 95 is not below 90, so the maximum
				// label is omitted.
				curSlider.setMajorTickSpacing(curSlider.getMaximum() / 10);
				curSlider.setPaintTicks(true);
				Hashtable curHash = new Hashtable();
				if (iValue.intValue() > curSlider.getMaximum()/10) {
					curHash.put(new Integer(curSlider.getMinimum()), new JLabel(Integer.toString(curSlider.getMinimum())));
				}
				curHash.put(iValue, new JLabel(Integer.toString(iValue.intValue())));
				if (iValue.intValue() < (curSlider.getMaximum()/10)*9) {
					curHash.put(new Integer(curSlider.getMaximum()), new JLabel(Integer.toString(curSlider.getMaximum())));
				}								
				curSlider.setLabelTable(curHash);
				// The value is set after the label table, so the slider already shows the labels
				// that match it.
				curSlider.setValue(iValue);
			}
		} // end of for loop
	
		// The base class fills its own fields after the component-specific ones.
		super.setFields();
	}

	public void setItemName(String name) 
	{
		super.setItemName(name);
		// Set after the base call, so changeNode looks for "ExternalServer" child nodes regardless
		// of what the base class assigned.
		this.TAG_NAME = "ExternalServer";
	}	
}
