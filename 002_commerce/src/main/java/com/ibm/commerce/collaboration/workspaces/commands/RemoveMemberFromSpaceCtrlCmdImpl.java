/*
 * Removes listed members from one collaboration space. setRequestProperties reads the required
 * collabSpaceId and an optional repeated userId parameter, which defaults to an empty array, and
 * keeps the request properties for the redirect. performExecute checks the requester's access to
 * the space through CollabCommandHelper, fetches the current member list from CollabManager and
 * removes each requested id that is found in it. Ids that are not members are skipped without
 * error. A denied requester gets an application exception with an error key, and any other failure
 * is wrapped as a system exception.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.collaboration.beans.CollabWorkspaceInfo;
import com.ibm.commerce.collaboration.manager.CollabManager;
import com.ibm.commerce.collaboration.workspaces.helper.CollabCommandHelper;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.tools.command.ToolsControllerCommandImpl;

import java.util.Vector;

/**
 * Removes members from a collaboration space.
 */
public class RemoveMemberFromSpaceCtrlCmdImpl extends ToolsControllerCommandImpl implements RemoveMemberFromSpaceCtrlCmd {
    
    public static final String COPYRIGHT =
        "(c) Copyright International Business Machines Corporation 2000,2001,2003";
    
    // collab space id of interest
    private String istrCollabSpaceId;
    
    // members to be removed
    private String[] istrRemoveMembers;
    
    /**
     * Gets collabSpaceId.
     * @return String
     */
    public String getCollabSpaceId() {
        return istrCollabSpaceId;
    }
    
    /**
     * Gets removeMembers.
     * @return String[]
     */
    public String[] getRemoveMembers() {
        return istrRemoveMembers;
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
        // Returns null rather than an AccessVector; access to the space is checked inside
        // performExecute.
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
                
        // The superclass runs first, then responseProperties is replaced, so only the keys set
        // below reach the view.
        super.performExecute();
        responseProperties = new TypedProperty();
        
        try
        {
            // The requester's DN, not any of the members being removed, is what the access check
            // is run against.
            String requestDN = CollabCommandHelper.getRequesterDN(getCommandContext());
            boolean isUserAuthorized = true;
            
            //check that the user can remove members from the requested space 
            isUserAuthorized = CollabCommandHelper.checkUserAccessForCollabSpace( requestDN, this.getCollabSpaceId(), this.getCommandContext() );
                        
            if (isUserAuthorized)
            {
                CollabWorkspaceInfo csbean = new CollabWorkspaceInfo();
                csbean.setId(getCollabSpaceId());
                Vector existingMembers = CollabManager.listCWMembers(getCollabSpaceId());
                // A null or empty member list means there is no one to remove, so the loop is
                // skipped and the redirect below still happens.
                if (existingMembers!=null && existingMembers.size()>0) {
                    // When the array comes from setRequestProperties it is never null, since a
                    // missing userId defaults to an empty array, giving length 0 and no removals.
                    int length = this.getRemoveMembers().length;
                    for (int i = 0; i < length; i++) {
                        // First check DN name
                        if (existingMembers.contains(getRemoveMembers()[i])) {
                            CollabManager.removeCWMember(getCollabSpaceId(), getRemoveMembers()[i]);
                        } else {
                            if (existingMembers.contains(this.getRemoveMembers()[i])) {
                                CollabManager.removeCWMember(getCollabSpaceId(), getRemoveMembers()[i]);
                            }
                        }
                    }
                }
                // redirect back to the requesting page
                String viewTaskNameStr = "RedirectView";
                responseProperties.put("viewTaskName", viewTaskNameStr);
                try {
                  // A missing redirecturl is caught just below and only leaves that key out of the
                  // response.
                  responseProperties.put("redirecturl", requestProperties.get("redirecturl"));
                } catch (com.ibm.commerce.exception.ParameterNotFoundException e2) {
                  viewTaskNameStr = null;
                }
            } else {
              // the requester does not have authorization to remove members from this space
              ECTrace.trace(41L,
                            getClass().getName(),
                            METHOD_NAME, "User is not authorized to execute this command." );
              String viewTaskNameStr = "RedirectView";
              // Define an error msg key
              responseProperties.put("SubmitErrorStatus", "collaborationErrorNoCollabAuthorization");
              // Throw exceptions with return view and error msg
              throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), METHOD_NAME, viewTaskNameStr, responseProperties); 
            }
        } catch (ECApplicationException e) {
            // Rethrown unchanged so the denial keeps its view name and error key instead of being
            // wrapped by the Throwable catch.
            throw e;
        } catch (Throwable e) {
            // Any other failure, including one from a removal partway through the list, becomes an
            // ECSystemException carrying the cause and its text; members removed before it stay
            // removed.
            throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), METHOD_NAME, new Object[] {e.toString()}, e);
        }
        
        ECTrace.exit(41L,
                getClass().getName(),
                    METHOD_NAME);
    }
    
    /**
     * Sets collaboration space id.
     * @param collaborationSpaceId The collaborationSpaceId to set
     */
    public void setCollabSpaceId(String collaborationSpaceId) {
        istrCollabSpaceId = collaborationSpaceId;
    }

    /**
     * Set remove members
     * @param removeMembers The removeMembers to set
     */
    public void setRemoveMembers(String[] removeMembers) {
        istrRemoveMembers = removeMembers;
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

          // The space id is required; when it is missing the ParameterNotFoundException becomes an
          // ECApplicationException, and the member list after it is then never read.
          setCollabSpaceId(reqParms.getString("collabSpaceId"));
            
        } catch (ParameterNotFoundException pnf) {
            throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER,
                getClass().getName(), METHOD_NAME,
                ECMessageHelper.generateMsgParms(ECMessage._ERR_MISSING_CMD_PARAMETER, pnf.getMessage()));
        }
        // optional list of members to remove
        setRemoveMembers(reqParms.getArray("userId", new String[0]));
    }

    /**
     * Perform parameter validation (introspection).
     * @exception com.ibm.commerce.exception.ECException The wrapped exception.
     */
    public void validateParameters() throws ECException{
    }

}
