/*
 * Runs a named URL through the web controller from inside another request, with its view or its
 * error view. populate saves the calling command name, request properties and response. It points
 * the command context at urlName, optionally with httpResponse, creates an exec unit, and refuses
 * non-generic units for the generic user. It executes the unit and, for a controller unit, also
 * runs its response view. A failure while creating or running the unit is rolled back, recorded in
 * ex and rendered through an error unit inside populate, not rethrown. The finally block always
 * returns the context to the calling values it saved.
 */
package com.ibm.commerce.beans;

import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.webcontroller.ControllerCmdExecUnit;
import com.ibm.commerce.webcontroller.ErrorCmdExecUnit;
import com.ibm.commerce.webcontroller.ExecutableUnit;
import com.ibm.commerce.webcontroller.ViewCmdExecUnit;
import com.ibm.commerce.webcontroller.WebControllerHelper;

import java.util.Hashtable;

import javax.servlet.http.HttpServletResponse;
import javax.transaction.RollbackException;

/**
 * To invoke a name-valued command flow or command composite flow using the new web controller,
 * executing the command flows with controller or view commands.
 */

public class UrlCommandInvokerDataBean extends SmartDataBeanImpl
{
		public static final String COPYRIGHT       = "(c) Copyright International Business Machines Corporation 2000,2001,2003";
	private final String CLASSNAME = getClass().getName();
    private static final Long GENERIC_USER_ID = new Long("-1002");
    
    /**
     * Set first to the created unit and replaced by the view unit in executeView, so the error
     * handling in populate asks whichever unit was running for its error unit.
     */
    private ExecutableUnit execUnit = null;
    private String orgUrlName = null;
    private TypedProperty orgReqProp= null;
    private ECException ex=null;
    private ErrorCmdExecUnit errorUnit = null;
    private String urlName = null;
    /**
     * When set, this response replaces the context's response for the duration of populate.
     */
    private HttpServletResponse httpResponse = null;
    private HttpServletResponse orgHttpResponse = null;
    private boolean newTransaction = false;

    public UrlCommandInvokerDataBean()
    {
        super();
    }
    
    /**
     * unit is null when urlName is missing or unit creation failed, and then the error unit is
     * built from the context. The error unit runs in whatever transaction is current.
     */
    private void executeErrorView(ExecutableUnit unit) throws Exception
    {
    	    final String METHODNAME = "executeErrorView";

        ECTrace.entry(0L, CLASSNAME, "executeErrorView");
        
			if (ex != null)
			{
				if( unit != null )
				{
		            errorUnit = (ErrorCmdExecUnit)unit.getErrorExecUnit(ex);
				}
				else
				{
			        errorUnit = new ErrorCmdExecUnit(commandContext, requestProperties, ex);	             	        
				}
			    
				if( errorUnit != null )
				{
				    errorUnit.execute();			    
				}
           	}
        ECTrace.exit(0L, CLASSNAME, "executeErrorView");
    }
    
    public void populate() throws Exception
    {
       final String METHODNAME = "populate";

       ECTrace.entry(0L, CLASSNAME, "populate");
       
       try
       {
           orgUrlName=commandContext.getCommandName();
           orgReqProp = commandContext.getRequestProperties();

		ECTrace.trace(0L, CLASSNAME, "populate", "calling url name=" + orgUrlName);

           // The calling docname is only traced.
           String callingDocName = orgReqProp.getString("docname", null);
           ECTrace.trace(0L, CLASSNAME, "populate", "calling docname=" + callingDocName);           

          if(requestProperties == null)
	 		{
	    		// The calling properties are cloned so that removing docname leaves them intact.
	    		// Properties set on the bean beforehand are used as they are and lose their
	    		// docname.
	    		requestProperties = (TypedProperty)orgReqProp.clone();	 		
	 		}
          //Now the requestProperties should not have docname

          String newDocName = requestProperties.getString("docname", null);
	 		// For example, a docname inherited from the calling request is removed, so the target
	 		// never receives it.
	 		if( newDocName != null )
	 		{
	 			ECTrace.trace(0L, CLASSNAME, "populate", "remove docname=" + newDocName);
	 			requestProperties.remove("docname");
           }
	 			
		ECTrace.trace(0L, CLASSNAME, "populate", "new url name=" + urlName);
           // createExecUnit receives only the command context, so the target name and properties
           // are placed there first.
           commandContext.setCommandName(urlName);
 		commandContext.setRequestProperties(requestProperties);
 		
	 		orgHttpResponse = (HttpServletResponse)commandContext.getResponse(); 	

	 		if( httpResponse != null )
	 		{
		 		commandContext.setResponse(httpResponse);
		}

           if (urlName !=null)
           {
	             		try
	 			{
	             		execUnit = WebControllerHelper.createExecUnit(commandContext);
			        // A null unit means nothing runs and no error is recorded.
			        if (execUnit != null)
			        {
	     			    Long userId = commandContext.getUserId();

    					if ( userId == null || userId.equals(GENERIC_USER_ID) ) 
    					{
	 						if ( !execUnit.isGeneric() )
	 						{
								ECTrace.trace(0L, CLASSNAME, "populate", "generic user cannot execute non generic command");		
            						ex = new ECApplicationException(ECMessage._ERR_USER_AUTHORITY, CLASSNAME, "populate", ECMessageHelper.generateMsgParms(urlName));		
   	           				ex.setOrginatingCommand(commandContext.getCommandName());
							throw ex;
	 						}
	      				}	      			

	 			        execUnit.execute();
	
				        // Only a controller unit has a response view to run; other units finish
				        // here.
				        if (execUnit instanceof ControllerCmdExecUnit)
				        {
				            executeView((ControllerCmdExecUnit)execUnit);
        				}
			        }
    			    }
	            catch (Throwable e)
	            {
				// The failed work is rolled back before the error view runs, so the error view
				// does not commit it.
				TransactionManager.rollback();
	            	    if (e instanceof ECException)
	            	    {
	            	    	ex=(ECException)e;
	            	    }
	            	    else
	            	    {
	            	    	ex= new ECSystemException(ECMessage._ERR_GENERIC, CLASSNAME, "populate", ECMessageHelper.generateMsgParms(e), e);	            	
	            	    }
		    	    ex.setOrginatingCommand(orgUrlName);
			    // The bean's own fields are set back to the calling name and properties.
			    setUrlName(orgUrlName);
			    setRequestProperties(orgReqProp);

		    	    // The error view handles the failure here. populate throws only if rendering
		    	    // the error view itself fails.
		    	    executeErrorView(execUnit);	            	    
	            }
	         }
	         else
	         {
		    // A missing urlName also goes to the error view with a null unit, so a fresh error
		    // unit is built from the context.
		    ex = new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, CLASSNAME, "populate", ECMessageHelper.generateMsgParms("urlName"));
		    ex.setOrginatingCommand(commandContext.getCommandName());
		    executeErrorView(execUnit);
	         }
       }
       catch (Throwable t)
       {
            // ECExceptions pass through unchanged; anything else is wrapped as a system error.
            if (t instanceof ECException)           	
            {
            	    throw (ECException) t;
            }
            else
            {
                throw new ECSystemException(ECMessage._ERR_GENERIC, CLASSNAME, "populate", ECMessageHelper.generateMsgParms(t), t);            
           } 
	}
	finally
	{
	    // Restored only when a calling name was captured; a null calling name leaves the target
	    // name in the context.
	    if (orgUrlName != null)
	    {
		    commandContext.setCommandName(orgUrlName);
		    commandContext.setRequestProperties(orgReqProp);
	    }
	    
	    if( orgHttpResponse != null)
	    {
		    commandContext.setResponse(orgHttpResponse);
	    }
          	
           ECTrace.exit(0L, CLASSNAME, "populate");
        }
    }
    
    /**
     * Runs the controller unit's response view, if it names one. A view that requests a new
     * transaction first has the controller's work committed. If that commit reports a rollback,
     * the transaction is rolled back and an ECSystemException is thrown.
     */
    private void executeView(ControllerCmdExecUnit controllerUnit) throws ECException
    {
    	    final String METHODNAME = "executeView";

        ECTrace.entry(0L, CLASSNAME, "executeView");
    
        String respTaskName = controllerUnit.getResponseTaskName();
               
	    	if ( respTaskName != null )
	    	{
	    		final ViewCmdExecUnit vUnit = (ViewCmdExecUnit)controllerUnit.getResponseExecUnit();

        		if ( vUnit != null )
        		{
   		    	if ( vUnit.isNewTransaction() )
   		    	{
					// the view task is a new transaction, so commit the current one first
					try
					{
						TransactionManager.commit();
					}
					catch (RollbackException e)
					{
						TransactionManager.rollback();
						throw new ECSystemException(ECMessage._ERR_ROLLBACK_EXCEPTION, CLASSNAME , "executeView", ECMessageHelper.generateMsgParms(e), e);
					}
    			}

    			// Storing the view unit here means a failure in the view makes populate build its
    			// error unit from the view unit.
    			execUnit = vUnit;
    			execUnit.execute();
		}		
    		}	    		 
        
        ECTrace.exit(0L, CLASSNAME, "executeView");		
    }
 
 	public String getUrlName()
	{
		return urlName;
	}	
	
	public void setUrlName(String urlName)
	{
		this.urlName = urlName;
	}

	public boolean isNewTransaction() {
		return newTransaction;
	}
	
	public void setNewTransaction(boolean newTransaction)
	{
		this.newTransaction = newTransaction;
	}
	
	public HttpServletResponse getHttpResponse() {
		return httpResponse;
	}
	
	public void setHttpResponse(HttpServletResponse httpResponse)
	{
		this.httpResponse = httpResponse;
	}
	
}
