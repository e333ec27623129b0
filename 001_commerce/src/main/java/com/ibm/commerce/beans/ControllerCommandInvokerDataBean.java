/*
 * Runs one controller command for a data bean and then, on request, its response view or its error
 * view. populate takes one of two paths. If commandName is set, it builds a ControllerCmdExecUnit
 * for it; otherwise it creates the command for interfaceName through CommandFactory. On either
 * path it refuses non-generic work for the generic user, executes, and stores the response
 * properties. On failure, populate records the exception in ex, restores what it changed, rolls
 * back and rethrows. executeView and executeErrorView read the execUnit, command,
 * responseProperties and ex left by populate, so populate must run first.
 */
package com.ibm.commerce.beans;

import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.command.ControllerCommand;
import com.ibm.commerce.command.ECCommand;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.JSPHelper;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.webcontroller.ControllerCmdExecUnit;
import com.ibm.commerce.webcontroller.ErrorCmdExecUnit;
import com.ibm.commerce.webcontroller.ExecutableUnit;
import com.ibm.commerce.webcontroller.ViewCmdExecUnit;
import com.ibm.commerce.webcontroller.WebControllerHelper;

import javax.servlet.http.HttpServletResponse;

/**
 *  This class serves as a command invoker for a command called within a JSP file 
 *  or execute an execution unit.
 * @see com.ibm.commerce.beans.InputDataBeanImpl
 */

public class ControllerCommandInvokerDataBean extends SmartDataBeanImpl
{
	public static final String COPYRIGHT       = "(c) Copyright International Business Machines Corporation 2000,2001,2003";
	private final String CLASSNAME = getClass().getName();
	/**
	 * A user id that is null or equal to this value counts as the generic user, and populate lets
	 * that user run only units or commands whose isGeneric is true.
	 */
	private static final Long GENERIC_USER_ID = new Long("-1002");
	private String interfaceName = null;
	private String commandName = null;
	protected ControllerCommand command = null;
	private TypedProperty responseProperties = null;
	private TypedProperty inputProperties = null;
	private ControllerCmdExecUnit execUnit = null;
	/**
	 * The calling command name and request properties, captured at the start of populate so that
	 * its failure paths can put them back.
	 */
	private String orgCommandName = null;
	private TypedProperty orgReqProp= null;
	private TypedProperty errorProp=null;
	private String orgIfName = null;
	/**
	 * The failure recorded by populate; both executeErrorView methods do nothing while it is null.
	 */
	private ECException ex=null;
	/**
	 * Reused by executeErrorView once set, including the unit built by getErrorProperties.
	 */
	private ErrorCmdExecUnit errorUnit = null;

  /**
   * ControllerCommandInvokerDataBean constructor comment.
   */
	public ControllerCommandInvokerDataBean()
	{
		super();
	}


    /**
     * Builds the error unit for ex from execUnit on the command-name path, or directly from the
     * context on the interface path. It then runs that unit between begin and commit.
     */
    public void executeErrorView() throws Exception
    {
        if(ex != null)
        {
            TransactionManager.begin();
            if (errorUnit == null)
            {
	            if (execUnit != null)
	            {
		            errorUnit = (ErrorCmdExecUnit) execUnit.getErrorExecUnit(ex);
            	}
	            else
	            {
		            errorUnit = new ErrorCmdExecUnit(commandContext, requestProperties, ex);
            	}
            }
			if( errorUnit != null )
			{
	            // Properties given through setErrorProperties or read back by getErrorProperties
	            // replace the error unit's own request properties.
	            if(errorProp != null)
	            {
	               errorUnit.setRequestProperties(errorProp);
	            }
	            errorUnit.execute();
			}
            TransactionManager.commit();
        }
    }

  /**
   * Works like executeErrorView(), but any failure is wrapped as an ECSystemException, and the
   * context's response is always put back.
   */
  public void executeErrorView(HttpServletResponse response) throws Exception
  {
      final String METHODNAME = "executeErrorView";
      if(ex != null)
      {
      	    // Saved before the error unit runs, so that the finally block can reinstall it even if
      	    // the unit fails.
      	    Object orgResponse = commandContext.getResponse();		
			try
			{
	            TransactionManager.begin();		
				
	            if (errorUnit == null)
	            {
		            if (execUnit != null)
		            {
			            errorUnit = (ErrorCmdExecUnit) execUnit.getErrorExecUnit(ex);
	            	}
		            else
		            {
			            errorUnit = new ErrorCmdExecUnit(commandContext, requestProperties, ex);
	            	}
	            }
				if( errorUnit != null )
				{
		            if(errorProp != null)
		            {
		               errorUnit.setRequestProperties(errorProp);
		            }
		            errorUnit.execute();
				}							
	            TransactionManager.commit();
			}
			catch (Exception e)
			{
				throw new ECSystemException(ECMessage._ERR_GENERIC, CLASSNAME, METHODNAME, ECMessageHelper.generateMsgParms(e), e);
			}
			finally
			{
				commandContext.setResponse(orgResponse);			
			}
      }
  }

  /**
   * Commits the work done in populate, then runs the response unit in a fresh transaction.
   */
  public void executeView() throws Exception
  {
   	
	TransactionManager.commit();
	TransactionManager.begin();				
	    
	// When no view is found, only the two commits happen and nothing is written.
	ExecutableUnit respUnit = getResponseExecUnit();
	if (respUnit != null)
	{
		respUnit.execute();
	}

  	TransactionManager.commit();
  }
  
  /**
   * Installs the given response in the command context while the view runs. The view gets its own
   * begin and commit only when it reports isNewTransaction; otherwise it runs in the caller's
   * transaction. Any Throwable becomes an ECSystemException.
   */
  public void executeView(HttpServletResponse response) throws Exception
  {
  	  final String METHODNAME = "executeView";

  	  ECTrace.entry(0L, CLASSNAME, "executeView");
  	   	  
  	  Object orgResponse = commandContext.getResponse();
      ViewCmdExecUnit respUnit = null;
      respUnit = (ViewCmdExecUnit) getResponseExecUnit();
	  
	  if (respUnit != null)
	  {
		  try
		  {
			  // set the response with the input
			  commandContext.setResponse(response);
			  // if the view task is a new transaction, has to commit first
			  if (respUnit.isNewTransaction())
			  {
				 TransactionManager.commit();
				 // begin the view task
				 TransactionManager.begin();	
			  }

			  ECTrace.trace(0L, CLASSNAME, "executeView", "execute response");
			  respUnit.execute();

			  // if the view task is a new transaction, has to commit here
			  if (respUnit.isNewTransaction())
			  {
				 TransactionManager.commit();
			  }
		  }
		  catch(Throwable e)
		  {
			  throw new ECSystemException(ECMessage._ERR_GENERIC, CLASSNAME, "executeView", ECMessageHelper.generateMsgParms(e), e);		
		  }
		  finally
		  {
			  // set it back to the previous
			  if(orgResponse != null)
			  {
				  commandContext.setResponse(orgResponse);
			  }
		  }
    }
	  ECTrace.exit(0L, CLASSNAME, "executeView");

  }
  
  /**
   * The response view of the unit that ran the command name, or, on the interface path, the view that the
   * command's response properties name (viewTaskName) with its view input and response properties.
   */
  private ExecutableUnit getResponseExecUnit()
  {
      // On the command-name path, the exec unit already knows its response view.
      if (execUnit != null)
      {
          return execUnit.getResponseExecUnit();
      }
      // For example, a response property viewTaskName=X yields a view unit named X, whose input is
      // the command's view input properties merged with its response properties.
      String viewName = responseProperties == null ? null : responseProperties.getString("viewTaskName", null);
      return viewName == null ? null : new ViewCmdExecUnit(viewName, commandContext,
              WebControllerHelper.mergeProperties(command.getViewInputProperties(), responseProperties));
  }

  /**
   * 
   * @return String
   */
  public String getCommandInterfaceName() 
  {	
    return interfaceName;
  }
  
  /**
   * 
   * @return String
   */
  public String getCommandName()
  {
      return commandName;
  }
  
  /**
   * 
   * @return TypedProperty
   */
  
  public TypedProperty getErrorProperties()
  {
     // Builds a fresh error unit for ex on every call and caches it in errorUnit, so a later
     // executeErrorView runs this same unit. Its request properties are kept in errorProp and
     // returned. If no unit results, the previous errorProp is returned.
     if(execUnit !=null)
     {
        errorUnit = (ErrorCmdExecUnit)execUnit.getErrorExecUnit(ex);
     }
     else
     {
     	    errorUnit = new ErrorCmdExecUnit(commandContext, requestProperties, ex);	             	        
     }
     
	 if (errorUnit != null)
	 {
	    errorProp = errorUnit.getRequestProperties();
     }
     return errorProp;	
   }
  
   /**
    * 
    * @return TypedProperty
    */
  public TypedProperty getResponseProperties() 
  {
    return responseProperties;
  }
  
  /**
   * Runs the command chosen by commandName, or else by interfaceName. On the command-name path the
   * context's command name is switched and stays switched after success. Any ECException, or a
   * ClassCastException while building the command, is stored in ex, the transaction is rolled
   * back, and the exception is rethrown.
   */
  public void populate() throws Exception
  {
	final String METHODNAME = "populate";
	
	// The store id picks the command implementation in CommandFactory.createCommand.
	Integer storeId = commandContext.getStoreId(); 
	
    try
    {
       orgCommandName=commandContext.getCommandName();
       orgReqProp = commandContext.getRequestProperties();
  
      // Without explicitly set properties, the bean uses the context's own request properties
      // object.
      if(requestProperties == null)
		{
		requestProperties = orgReqProp;
		}

        Long userId = commandContext.getUserId();

       // commandName wins when both it and interfaceName are set.
       if (commandName !=null)
       {
              commandContext.setCommandName(commandName);
	      execUnit = new ControllerCmdExecUnit(commandName, commandContext, requestProperties);
	      if ( userId == null || userId.equals(GENERIC_USER_ID) ) 
	      {
	      	if ( !execUnit.isGeneric() )
	      	{
			ECTrace.trace(0L, CLASSNAME, "populate", "generic user cannot execute non generic command");		
            	 ex = new ECApplicationException(ECMessage._ERR_USER_AUTHORITY, CLASSNAME, "populate", ECMessageHelper.generateMsgParms(commandName));		
   	           ex.setOrginatingCommand(commandContext.getCommandName());
			throw ex;
	      	}
	      }	      			
       }
       else
       {
       	    //means commandName is null, look for interface name, if both are null, throw exception
       	    if (interfaceName == null)
       	    {
       	    	commandContext.setCommandName(orgCommandName);
			    commandContext.setRequestProperties(orgReqProp);
                ex = new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, CLASSNAME, "populate", ECMessageHelper.generateMsgParms("interfaceName"));
  	            ex.setOrginatingCommand(commandContext.getCommandName());
        		throw ex;
       	    }
       		
    	    // A created object that is not a ControllerCommand fails this cast and is handled by
    	    // the ClassCastException branch.
    	    command = (ControllerCommand )CommandFactory.createCommand(getCommandInterfaceName(), storeId);
            ((ECCommand)command).setCommandContext(commandContext);
            // The command's defaults merged with the request properties become both its request
            // properties and its view input properties, and getResponseExecUnit later reads the
            // view input back.
            inputProperties = WebControllerHelper.mergeProperties(((ECCommand)command).getDefaultProperties(), requestProperties);
            if (command instanceof ControllerCommand) {
                command.setRequestProperties(inputProperties);
                command.setViewInputProperties(inputProperties);
            }
	        if ( userId == null || userId.equals(GENERIC_USER_ID) ) 
    	    {
        	    		if(!command.isGeneric())
	            {
                ECTrace.trace(0L, CLASSNAME, "populate", "generic user cannot execute non generic command");			    	            	
	                ex = new ECApplicationException(ECMessage._ERR_USER_AUTHORITY, CLASSNAME, "populate", ECMessageHelper.generateMsgParms(interfaceName));			    	    		    		    	    		    	    
	                ex.setOrginatingCommand(commandContext.getCommandName());			    	    
	                throw ex;
	            }
         	}	            	
       }


       // execUnit is null only on the interface path, where command holds the created command.
       if (execUnit == null)
       	{
                command.execute();	
	       responseProperties = command.getResponseProperties();
       	}
       else
       	{
  	        execUnit.execute();
	        responseProperties = execUnit.getResponseProperties();
       	}
    }
    catch( ClassCastException e )
    {
        // This branch restores the bean's own command name and request properties through its
        // setters, not the command context's.
        ex = new ECSystemException( ECMessage._ERR_CMD_CANNOT_INSTANTIATE_COMMAND, CLASSNAME, "populate", ECMessageHelper.generateMsgParms(interfaceName),e );
        ex.setOrginatingCommand(orgCommandName);
        setCommandName(orgCommandName);
        setRequestProperties(orgReqProp);

        JSPHelper.rollbackTransaction();
  	    throw ex; 
    }
	catch (ECException e)
	{
	    ex=e;
	    // The originating command is read from the context before it is restored, so it names the
	    // command that was running when the failure occurred.
	    ex.setOrginatingCommand(commandContext.getCommandName());
	    commandContext.setCommandName(orgCommandName);
	    commandContext.setRequestProperties(orgReqProp);
	    JSPHelper.rollbackTransaction();
	    throw ex;
	}
  } 
  
  /**
   * 
   * @param astrInterfaceName String
   */
  public void setCommandInterfaceName(String astrInterfaceName) 
  {	
    interfaceName = astrInterfaceName;
  }
  
  /**
   * 
   * @param astrCommandName String
   */
  public void setCommandName(String astrCommandName)
  {
      commandName = astrCommandName;
  }
  
  /**
   * Overrides the request properties of the error unit that executeErrorView runs.
   */
  public void setErrorProperties(TypedProperty aProperties)
  {
      errorProp = aProperties;
  }
  
  public void setResponseProperties(TypedProperty aRespProperties) 
  {
    responseProperties = aRespProperties;
  }


}
