package com.ibm.commerce.scheduler.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.command.ControllerCommandImpl;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.registry.ElementUpdate;
import com.ibm.commerce.server.WcsApp;

/**
 * This command is used to update the different registries, as specified
 * using the registry name.
 * <b>action</b> specifies the update to be performed on the registry.
 * <b>key</b> specifies the identifying key attribute of the updatable item.
 * <b>registryName</b> specifies the name of the registry.
 * <b>url</b> specifies the url to which the response has to be sent. 
 * 
 */

public class UpdateRegistryCmdImpl extends ControllerCommandImpl implements UpdateRegistryCmd
{
	
	////////////////////////////////////////////////////////////////
	//
	// Beginning of Class and Instance variable declarations
	//
	////////////////////////////////////////////////////////////////

	private static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";

	// The class name
	private static final String THIS_CLASS = "UpdateRegistryCmdImpl";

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
    protected String url = null;

	/**
	 * This protected string is a reference to the action -
	 * update, add or delete.
	 */
	protected String action;

	/**
	 * This protected string is a reference to the key of the object
	 * being updated in the Registry.
	 */
	protected String key;

	/**
	 * This protected Registry is a reference to the  Registry
	 * on which the update is to be done.
	 */
	protected com.ibm.commerce.registry.Registry registry;

	/**
	 * The job id of the job added by AddBroadcastJobCmd.
	 */
	protected Long jobId = null;

	/**
	 * The job instance id of the job added by AddBroadcastJobCmd.
	 */
	protected Long jobInstanceId = null;

	////////////////////////////////////////////////////////////////
	//
	// Beginning of Instance method declarations
	//
	////////////////////////////////////////////////////////////////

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
		return getKey();
	}

	/**
	 * Get the job id.
	 *
	 * @return jobId of the added SCS job.
	 */
    public Long getJobId() {
        return jobId;
    }


	/**
	 * Get the job instance id.
	 *
	 * @return jobInstanceId of the added SCS job.
	 */
    public Long getJobInstanceId() {
        return jobInstanceId;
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
		return null;
	}

	/**
	 * Get the URL set.
	 * @return url the URL
	 *
	 */
	protected  String getUrl()
	{
		return url;
	}

	/**
	 * Perform the work - add a broadcast job that updates the registry
	 * on each clone.
	 *
	 * @exception ECException
	 */
	public void performExecute ()
	throws com.ibm.commerce.exception.ECException
	{
		final String methodName = "performExecute";

		super.performExecute();

		ECTrace.entry(0L, this.getClass().getName(), methodName);

		try
		{

			// Create a broadcast job that runs UpdateLocalRegistry
			TypedProperty cmdParms = new TypedProperty();
			// Each clone runs the UpdateLocalRegistry command, which reads registryName, action
			// and key back from this query string. For example, registryName
			// TradingAgreementRegistry, action update and key 10001 give
			// "registryName=TradingAgreementRegistry&action=update&key=10001".
			cmdParms.put("pathInfo", "UpdateLocalRegistry");
			cmdParms.put("URL", "/");
			// With no registry name, no query string is added. setRequestProperties and
			// validateParameters both reject a null name.
			if(getRegistryName() != null)
			{
				StringBuffer querySB = new StringBuffer();
				querySB.append("registryName=" + java.net.URLEncoder.encode(getRegistryName(), "UTF-8"));
				querySB.append("&action=" + java.net.URLEncoder.encode(action, "UTF-8"));
				// A null key is left out, so that UpdateLocalRegistry reports it missing.
				if(key != null)
					querySB.append("&key=" + java.net.URLEncoder.encode(key, "UTF-8"));
				cmdParms.put("queryString", querySB.toString());
			}

			AddBroadcastJobCmd addJob = null;
			// The broadcast job command is created for this command's store.
			addJob = (AddBroadcastJobCmd) CommandFactory.createCommand("com.ibm.commerce.scheduler.commands.AddBroadcastJobCmd", this.getStoreId());
			// The inner command shares this command's context and is run with its access check
			// turned off.
			addJob.setCommandContext(this.getCommandContext());
			addJob.setRequestProperties(cmdParms);
			addJob.setAccCheck(false);
			addJob.execute();

			// Kept so callers can read them through getJobId() and getJobInstanceId() after
			// execute().
			jobId = addJob.getJobId();
			jobInstanceId = addJob.getJobInstanceId();

			responseProperties = new TypedProperty ();
			// The same ids are also returned as SCSJOBNBR (job id) and SCSJOBREFNUM (job instance
			// id) for the view.
			responseProperties.put ("SCSJOBNBR", addJob.getJobId());
			responseProperties.put ("SCSJOBREFNUM", addJob.getJobInstanceId());
			// A null URL falls back to "/", the same default that setRequestProperties and
			// validateParameters use.
			if(getUrl() != null)
				responseProperties.put("redirecturl", getUrl());
			else
				responseProperties.put("redirecturl", "/");
			responseProperties.put("viewTaskName", "RedirectView");
		}
		catch (Exception e)
		{
			// ECExceptions from the inner command pass through unchanged. Any other exception is
			// wrapped in an ECSystemException with its message, or with toString() when the
			// message is null.
			if(e instanceof ECException)
			{
				throw (ECException) e;
			}
			String	exMsg = e.getMessage();
			if(exMsg == null)
			{
				exMsg=e.toString();
			}
		    throw new ECSystemException(ECMessage._ERR_GENERIC, this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms(exMsg),e );
		}
		finally
		{
			// Runs on every path, so the entry trace always gets a matching exit.
			ECTrace.exit(0L, this.getClass().getName(), methodName);
		}
	}


	/**
	 * Set the action to be performed on the registry.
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
	throws ECApplicationException
	{
		final String methodName = "setRequestProperties";

		// Stored before parsing, so the properties are kept even when a missing parameter throws
		// below.
		requestProperties = reqParms;

		// registryName attribute
		try {
			setRegistryName(reqParms.getString("registryName"));
		}
		catch (ParameterNotFoundException e) {
		    throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM,this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("registryName"));
		}
		// Rejects a registryName parameter that is present but null, as well as one that is
		// absent.
		if(getRegistryName() == null)
		{
		    throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM,this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("registryName"));
		}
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
		//The Url attribute
		setUrl(reqParms.getString("URL","/"));
	}


	/**
	 * Set the url to be sent.
	 *
	 */
	public void setUrl(String url)
	{
		this.url = url;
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
		// Only a registry implementing ElementUpdate is accepted. An unknown name gives null and
		// is rejected below with the name in the error.
		if ((registry != null) && (registry instanceof ElementUpdate) )
		{
			if (action == null)
			{
				throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, this.getClass().getName(),methodName, ECMessageHelper.generateMsgParms("action"));
			}
			// The match is exact and case-sensitive against the three actions that
			// UpdateLocalRegistry also accepts.
			if (!action.equals("update") && !action.equals("add") && !action.equals("delete"))
			{
				throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("action"));
			}
			// A URL cleared through setUrl(null) is reset to "/" before execution.
			if(getUrl() == null)
			{
				setUrl("/");
			}
		}
		else
		{
				throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, this.getClass().getName(), methodName, ECMessageHelper.generateMsgParms("registryName", getRegistryName()));
		}
	}
}
