package com.ibm.commerce.scheduler.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.command.ControllerCommandImpl;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.registry.ElementUpdate;
import com.ibm.commerce.registry.RegistryManager;
import com.ibm.commerce.server.WcsApp;

/**
 * This command is used to update the different registries, as specified
 * using the registry name.
 * <b>action</b> specifies the update to be performed on the registry.
 * <b>key</b> specifies the identifying key attribute of the updatable item.
 * <b>registryName</b> specifies the name of the registry.
 * 
 */

public class UpdateLocalRegistryCmdImpl extends ControllerCommandImpl implements UpdateLocalRegistryCmd
{
	
	////////////////////////////////////////////////////////////////
	//
	// Beginning of Class and Instance variable declarations
	//
	////////////////////////////////////////////////////////////////

	private static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";

	// The class name
	private static final String THIS_CLASS = "UpdateLocalRegistryCmdImpl";

	// The getResources method name
	private static final String GET_RESOURCES = "getResources";

	// The registry name constant
	private static final String TRADING_AGREEMENT_REGISTRY= "TradingAgreementRegistry";

	//The following fields can be treated as input parameters.

	/**
	 * This protected string is a reference to the name of the Registry.
	 */
	protected String registryName = null;

	/**
	 * This protected string is a reference to the url sent.
	 */
    protected String itUrl = null;

	/**
	 * This protected string is a reference to the action -
	 * update, add or delete.
	 */
	protected String action = null;

	/**
	 * This protected string is a reference to the key of the object
	 * being updated in the Registry.
	 */
	protected String key= null;

	/**
	 * This protected Registry is a reference to the  Registry
	 * on which the update is to be done.
	 */
	protected com.ibm.commerce.registry.Registry registry = null;

	////////////////////////////////////////////////////////////////
	//
	// Beginning of Instance method declarations
	//
	////////////////////////////////////////////////////////////////

	/**
	 * Get the action attribute.
	 * This action determines what operation (delete, add or modify) has to be
	 * performed on the registry.
	 *
	 * @return The action for which the registry has to be updated
	 */
	protected String getAction()
	{
		return action;
	}
	/*
	 * Get the key attribute.
	 *
	 * @return key the unique key of the object being updated.
	 */
	protected  String getKey()
	{
		return key;
	}
	/**
	 * Get the item key attribute.
	 *
	 * @return key the unique key of the item being updated.
	 */
	protected  String getItemKey()
	{
		// Item key and key are the same field. setItemKey and setKey are interchangeable.
		return getKey();
	}
	/**
	 * Get the registry name.
	 *
	 * @return registryName the name of the Registry to be updated
	 */
	protected  String getRegistryName()
	{
		return registryName;
	}

	/**
	 * Get the resources associated with this command.  This method
	 * returns null since no access control checking needs to
	 * be performed.
	 */
	public AccessVector getResources()
	throws com.ibm.commerce.exception.ECException
	{
		// With no resources returned, no resource-level access check is made for this command.
		return null;
	}
	/**
	 * Get the URL set.
	 * @return itUrl the URL
	 *
	 */


	protected  String getUrl()
	{
		return itUrl;
	}

	/**
	 * Perform the work - perform the updates on the registry.
	 * Failures are logged, not thrown.
	 *
	 * @exception ECException
	 */
	public void performExecute ()
	throws com.ibm.commerce.exception.ECException
	{
		final String methodName = "performExecute";
		// The superclass work runs before the registry update.
		super.performExecute();

		ECTrace.entry(14L, this.getClass().getName(), methodName);

		try
		{
			// validateParameters has already required an ElementUpdate registry, a non-null key
			// and an action of "update", "add" or "delete".
			RegistryManager.singleton ().update(getRegistryName(),getAction(),getKey());
			responseProperties = new TypedProperty();
			responseProperties.put("viewTaskName", "RedirectView");
			responseProperties.put("URL", getUrl());
		}
		catch (Exception e)
		{
			// No exception leaves this method. Only exceptions that are not ECException are
			// written to the message log.
			if(!(e instanceof ECException))
			{
				String	exMsg = e.getMessage();
				// getMessage() may be null. toString() always yields at least the exception class
				// name for the log.
				if(exMsg == null)
				{
					exMsg=e.toString();
				}
				ECMessageLog.out(ECMessage._ERR_REMOTE_EXCEPTION, this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms(exMsg),e );
			}
		}
		finally
		{
			// Runs on both the normal and the exception path, so each entry trace has a matching
			// exit.
			ECTrace.exit(14L, this.getClass().getName(), methodName);
		}
	}
	/**
	 * Set the action to be performed on the registry.
	 *
	 * @see getAction()
	 */
	public void setAction (String action){
		this.action = action;
	}
	/**
	 * Set the key defining the object being updated in the registry.
	 */
	public void setKey(String k){
		key = k;
	}
	/**
	 * set the key defining the item being updated in the registry.
	 */
	public void setItemKey(String k){
		setKey(k);
	}
	/**
	 * Set the registry name.
	 *
	 * @see getRegistryName()
	 * @param name the name of the Registry to be updated.
	 */
	public void setRegistryName(String name){
		registryName = name;
	}
	/**
	 * Set the parameter(s) specified in the request properties.
	 *
	 * @param reqParms the request properties
	 */
	public void setRequestProperties(TypedProperty reqParms)
	throws ECException
	{
		final String methodName = "setRequestProperties";

		// Stored before parsing, so the properties are kept even when a missing parameter throws
		// below.
		requestProperties = reqParms;

		// registryName attribute
		try {
			// getString without a default throws ParameterNotFoundException when the name is
			// absent. That is reported as a missing parameter.
			setRegistryName(reqParms.getString("registryName"));
		}
		catch (ParameterNotFoundException e) {
		    throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM,this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("registryName"));
		}
		//The Url attribute
		setUrl(reqParms.getString("URL","/"));
		// action attribute
		try {
			setAction(reqParms.getString("action"));
		}
		catch (ParameterNotFoundException e) {
		    throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM,this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("action"));
		}
		// key attribute
		try {
			setKey(reqParms.getString("key"));
		}
		catch (ParameterNotFoundException e) {
		    throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM,this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("key"));
		}
	}
	/**
	 * Set the url to be sent.
	 *
	 */
	public void setUrl(String url){
		itUrl = url;
	}
	/**
	 * Validate the request parameter(s).
	 */
	public void validateParameters ()
	throws com.ibm.commerce.exception.ECException
	{
		final String methodName = "validateParameters";

		// Checked again here because the setters can be called without setRequestProperties.
		if (getRegistryName() == null)
		{
            throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, this.getClass().getName(),methodName, ECMessageHelper.generateMsgParms("registryName"));
		}
		// Validate that it is a known updateable registry
		registry = WcsApp.registryManager.getRegistry(getRegistryName());
		// A registry that is unknown (null) or does not implement ElementUpdate is rejected below.
		// The error carries the registry name.
		if ((registry != null) && (registry instanceof ElementUpdate) )
		{
			if (action == null)
			{
				throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, this.getClass().getName(),methodName, ECMessageHelper.generateMsgParms("action"));
			}
			if (key== null)
			{
				throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, this.getClass().getName(),methodName, ECMessageHelper.generateMsgParms("key"));
			}
			// The match is exact and case-sensitive. For example, "Update" is rejected as invalid.
			if (!action.equals("update") && !action.equals("add") && !action.equals("delete"))
			{
				throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("action"));
			}
		}
		else
		{
				// Reached for an unknown registry name as well as for a registry that cannot take
				// element updates.
				throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("registryName", getRegistryName()));
		}
	}
}
