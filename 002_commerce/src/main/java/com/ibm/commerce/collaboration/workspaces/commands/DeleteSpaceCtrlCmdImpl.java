/*
 * Deletes every collaboration space named in the request, but only after the requester has been
 * found to have access to all of them. setRequestProperties reads the required collabSpaceId
 * parameter as an array and keeps the request properties for the redirect. performExecute first
 * loops over the ids checking access for each and stops at the first denial. Only then does it
 * loop again calling CollabManager.removeCollabWorkpace, so no space is removed when any check
 * fails. A denial raises an application exception with an authorization error key, and any other
 * failure is reported as an application exception with the collaborationErrorQuickPlaceDown key.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.collaboration.manager.CollabManager;
import com.ibm.commerce.collaboration.workspaces.helper.CollabCommandHelper;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.tools.command.ToolsControllerCommandImpl;

/**
 * Deletes one or more collaboration spaces.
 */
public class DeleteSpaceCtrlCmdImpl extends ToolsControllerCommandImpl implements DeleteSpaceCtrlCmd {

    public static final String COPYRIGHT =
        "(c) Copyright International Business Machines Corporation 2000,2001,2003";
    
    /**
     * Filled from the collabSpaceId request parameter, which may repeat to name several spaces;
     * both loops in performExecute walk it in order.
     */
    private String[] istrCollabSpaceIds;
     
    /**
     * Gets collabspaceIds.
     * @return String[]
     */
    public String[] getCollabSpaceIds() {
        return istrCollabSpaceIds;
    }
    
    /**
     * Get the AccessVector.  WebSphere Commerce Access Control requires this method
     * if Access Control is enabled for the command.
     *
     * @return com.ibm.commerce.accesscontrol.AccessVector
     * @exception com.ibm.commerce.exception.ECException The wrapped exception.
     */
    public AccessVector getResources() throws com.ibm.commerce.exception.ECException
    {
        // Returns null rather than an AccessVector; per-space authorization is checked inside
        // performExecute instead.
        return null;
    }

    /**
     * Override the performExecute method to execute this command's business logic.
     * @exception com.ibm.commerce.exception.ECException The wrapped exception.
     */
    public void performExecute() throws ECException {
        
        final String METHOD_NAME = "performExecute";
        ECTrace.entry(41L,
                getClass().getName(),
                METHOD_NAME);
                
        super.performExecute();
        responseProperties = new TypedProperty();
        
        try
        {
           // first make sure that the user is authorized to delete every requested collab space
           boolean isUserAuthorized = false;
            
           for (int i = 0; i < getCollabSpaceIds().length; i++) {
                String csid = istrCollabSpaceIds[i];
                // The requester's DN is looked up again for each space, and each space is checked
                // on its own.
                isUserAuthorized = CollabCommandHelper.checkUserAccessForCollabSpace(CollabCommandHelper.getRequesterDN(getCommandContext()), csid, this.getCommandContext());
                // The loop stops at the first denied space; for ids A, B, C with B denied, C is
                // never checked and no space is removed.
                if( !isUserAuthorized )
            	   break;
            }
             
            if (isUserAuthorized)
            {
              // First delete the collab space
	            for (int i = 0; i < getCollabSpaceIds().length; i++) {
	                String csid = istrCollabSpaceIds[i];
	                // Deletion runs only after every check passed; if a removal throws partway,
	                // the spaces earlier in the array are already removed and the later ones are
	                // not tried.
	                CollabManager.removeCollabWorkpace(csid);
	            }
              
              // redirect back to the requesting page
              String viewTaskNameStr = "RedirectView";
              responseProperties.put("viewTaskName", viewTaskNameStr);
                  try {
                    // A missing redirecturl is caught just below and only leaves that key out;
                    // this command copies no XMLFile.
                    responseProperties.put("redirecturl", requestProperties.get("redirecturl"));
                  } catch (com.ibm.commerce.exception.ParameterNotFoundException e2) {
                    viewTaskNameStr = null;
                  }
            } else {
              // the requester does not have authorization to delete the collab space
              ECTrace.trace(41L,
                            getClass().getName(),
                            METHOD_NAME, "User does not have authority to execute this command." );
              String viewTaskNameStr = "RedirectView";
              // Define an error msg key
              responseProperties.put("SubmitErrorStatus", "collaborationErrorNoCollabAuthorization");
              // Throw exceptions with return view and error msg
              throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), METHOD_NAME, viewTaskNameStr, responseProperties);         
            }
        } catch (ECApplicationException e) {
            // Rethrown unchanged so the denial keeps its view name and authorization error key
            // instead of being turned into the generic error below.
            throw e;
        } catch (Throwable e) {
            // Every other failure, from an access check or a removal, is reported as an
            // ECApplicationException with RedirectView and the collaborationErrorQuickPlaceDown
            // key; the caught exception itself is not attached.
            String viewTaskNameStr = "RedirectView";
            // Define an error msg key
            responseProperties.put("SubmitErrorStatus", "collaborationErrorQuickPlaceDown");
            // Throw exceptions with return view and error msg
            throw new ECApplicationException(ECMessage._ERR_GENERIC, getClass().getName(), METHOD_NAME, viewTaskNameStr, responseProperties); 
        }
        
        ECTrace.exit(41L,
                getClass().getName(),
                    METHOD_NAME);
    }
    
    /**
     * Sets collabSpaceIds.
     * @param collabSpaceIds The collabSpaceIds to set
     */
    public void setCollabSpaceIds(String[] collabSpaceIds) {
        istrCollabSpaceIds = collabSpaceIds;
    }
    
    /**
     * Initialize this command with the request properties.
     * @param reqParms com.ibm.commerce.datatype.TypedProperty.
     * @exception com.ibm.commerce.exception.ECApplicationException
     */
    public void setRequestProperties(TypedProperty reqParms)
            throws ECApplicationException {
        final String METHOD_NAME = "setRequestProperties";
        
        // Stored first so performExecute can read redirecturl from it later.
        requestProperties = reqParms;
        
        try {

          // getArray without a default makes the parameter required; when it is missing the
          // ParameterNotFoundException becomes an ECApplicationException naming the parameter.
          setCollabSpaceIds(reqParms.getArray("collabSpaceId"));
            
            
        } catch (ParameterNotFoundException pnf) {
            throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER,
                getClass().getName(), METHOD_NAME,
                ECMessageHelper.generateMsgParms(ECMessage._ERR_MISSING_CMD_PARAMETER, pnf.getMessage()));
        }
    }
    
    /**
     * Perform parameter validation (introspection).
     * @exception com.ibm.commerce.exception.ECException The wrapped exception.
     */
    public void validateParameters() throws ECException {
    }

}
