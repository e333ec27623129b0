package com.ibm.commerce.tools.command;

import com.ibm.commerce.command.AbstractECTargetableCommand;
import com.ibm.commerce.command.CacheableECCommand;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.command.ControllerCommandImpl;
import com.ibm.commerce.command.ECCommand;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.tools.common.ToolsConfiguration;
import com.ibm.commerce.tools.util.UIUtil;
import com.ibm.commerce.xml.utils.XMLStringReader;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ToolsControllerCommandImpl extends ControllerCommandImpl implements ToolsControllerCommand
{
	private static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";

	/**
	 * Records the keys copied in from the XML string, so that getViewInputProperties can strip
	 * them from the view properties again.
	 */
	private Vector toolsProperties = new Vector();

	/**
	 * Specifies the TypedProperty to be rendered in the view.
	 * The XML parameters and the tools properties taken from the XML string
	 * (except XMLFile) are removed first.
	 *
	 * @return TypedProperty
	 * The TypedProperty associated with the view.
	 */
	public TypedProperty getViewInputProperties()
	{
		//remove the XML stuff
		viewReqProperties.remove("EC_XMLFileObject");
		viewReqProperties.remove("XML");
		viewReqProperties.remove("XMLString");
		viewReqProperties.remove("EC_XMLObject");

		//remove Tools properties added for UI easy development
		Enumeration enumeration = toolsProperties.elements();
		while (enumeration.hasMoreElements())
		{
			String key = (String)enumeration.nextElement();
			// XMLFile is kept for the view even when it was added from the XML string.
			if (!key.equalsIgnoreCase("XMLFile"))
			{
				viewReqProperties.remove(key);
			}
		}

		return viewReqProperties;
	}

	/**
	 * Sets the current request properties with the specified set of properties.
	 * Parameters passed in the XML string are added to the request properties
	 * when they don't already exist, and the tools controller command helper
	 * is called if it is enabled in the tools configuration.
	 *
	 * @param viewParm
	 * New set of request properties.
	 *
	 * @exception ECApplicationException
	 * Thrown when the <code>setRequestProperties</code> fails.
	 */
	public void setRequestProperties(TypedProperty viewParm) throws ECApplicationException
	{
		final String METHOD_NAME = "setRequestProperties";
		final String COMMAND_NAME = this.getClass().getName();
		ECTrace.entry(16L, COMMAND_NAME, METHOD_NAME);

		// Built before the XML parameters are merged, and handed to the helper as the pre-request
		// properties.
		TypedProperty orgReqProperties = new TypedProperty(viewParm);
		try
		{
			super.setRequestProperties(viewParm);

			//Get the XML string passed in.
			String xmlstring = requestProperties.getString("XML", null);
			Hashtable val = null;

			//If the string is not null, parse it into a hashtable
			if (xmlstring != null && xmlstring.length() > 10)
			{
				XMLStringReader xsr = new XMLStringReader(xmlstring);
				val = xsr.read();

				//Merge the parsed XML parameters into the request properties
				if (val != null)
				{
					// The parsed result is expected to hold a Hashtable under the "XML" key.
					Hashtable xml = (Hashtable)val.get("XML");
					Enumeration keys = xml.keys();
					while (keys.hasMoreElements())
					{
						String key = (String)keys.nextElement();
						// A parameter already in the request wins over the XML value. Only keys
						// actually added are recorded for later removal.
						if (requestProperties.getString(key, null) == null) //add this parameter to request properties only when it doesn't already exist.
						{
							//put key, value
							requestProperties.put(key, xml.get(key));
							toolsProperties.addElement(key);
						}
					}
				}

				UIUtil.processParameters(requestProperties);
			}
		}
		catch (ECException e)
		{
			// A parse failure ends the method here, so the helper command is not run.
			ECTrace.trace(16L, COMMAND_NAME, METHOD_NAME, "Error parsing XML & XMLFile object");
			throw new ECApplicationException(ECMessage._ERR_GENERIC, COMMAND_NAME, METHOD_NAME, new Object[] { e.toString() });
		}

		//For CCE embed capability: it instantiates and calls ToolsControllerCmdHelperExtCmd
		//if it is enabled in the tools configuration, this will allow the object to
		//process the original and the resulting request parameters
		try
		{
			String extCmdName = null;
			ToolsControllerCmdHelperExtCmd extCmd = null;
			Hashtable extCmdHelper = null;

			// The helper runs only when ToolsControllerCmdHelper is configured with Enabled equal
			// to "true" (any case) and a non-empty InterfaceName.
			Hashtable toolsConfig = ToolsConfiguration.getConfig();
			if (toolsConfig != null && toolsConfig.containsKey("ToolsControllerCmdHelper"))
			{
				extCmdHelper = (Hashtable) toolsConfig.get("ToolsControllerCmdHelper");
			}

			if (extCmdHelper != null)
			{
				String enabled = (String) extCmdHelper.get("Enabled");
				if ( (enabled != null) && (enabled.equalsIgnoreCase("true")) )
				{
					extCmdName = (String) extCmdHelper.get("InterfaceName");
				}
			}

			if (extCmdName != null && extCmdName.length() != 0)
			{
				//Instantiate the helper command
				extCmd = (ToolsControllerCmdHelperExtCmd) CommandFactory.createCommand(extCmdName, ((AbstractECTargetableCommand)this).getStoreId());

				//Set the command context
				((ECCommand)extCmd).setCommandContext(((AbstractECTargetableCommand)this).commandContext);

				//Set the request properties for extCmd
				extCmd.setPreRequestProperties(orgReqProperties);
				// The post properties are the merged request properties after XML parsing and
				// processParameters.
				extCmd.setPostRequestProperties(requestProperties);

				//Execute the helper command.
				((CacheableECCommand)extCmd).execute();
			}
		}
		catch (ECException e)
		{
			// A helper failure is only traced; the request goes on without it.
			ECTrace.trace(16L, COMMAND_NAME, METHOD_NAME, "For CCE use only: Error creating or calling ToolsControllerCmdHelperExtCmd.");
		}

		ECTrace.exit(16L, COMMAND_NAME, METHOD_NAME);
	}
}
