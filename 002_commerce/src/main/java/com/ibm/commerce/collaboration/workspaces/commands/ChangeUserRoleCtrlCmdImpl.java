/*
 * Changes the role of one member in a collaboration space. setRequestProperties must run first: it
 * reads the required userId, role and collabSpaceId parameters into fields and keeps the request
 * properties, which performExecute later reads for the redirect target. performExecute resolves
 * the requester's DN from the command context and checks that requester's access to the space
 * through CollabCommandHelper. It asks CollabManager to set the role only when the member id
 * appears in the space's member list. An allowed request always ends in the RedirectView, a denied
 * requester gets an application exception carrying an error key, and any other failure is wrapped
 * as a system exception.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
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
 * Changes the role for a member.
 */
public class ChangeUserRoleCtrlCmdImpl extends ToolsControllerCommandImpl implements ChangeUserRoleCtrlCmd {
    
    public static final String COPYRIGHT =
        "(c) Copyright International Business Machines Corporation 2000,2001,2003";
    
    // the member to have its role change
    private String istrMemberId;
    // the new role this member is to have
    private String istrRole;
    // the collab space
    private String istrCollabSpaceId;
    
    /**
     * Gets collabSpaceId.
     * @return String
     */
    public String getCollabSpaceId() {
        return istrCollabSpaceId;
    }
    
    /**
     * Gets the memberId.
     * @return String
     */
    public String getMemberId() {
        return istrMemberId;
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
        // Returns null rather than an AccessVector; the space-level authorization this command
        // needs is checked inside performExecute through CollabCommandHelper.
        return null;
    }
    
    /**
     * Get role.
     * @return String
     */
    public String getRole() {
        return istrRole;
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
                
        // The superclass runs first, and responseProperties is then replaced with a fresh
        // TypedProperty, so anything put in the previous object is dropped and only the keys set
        // below reach the view.
        super.performExecute();
        responseProperties = new TypedProperty();
        
        try
        {
            // The requester's DN is what the access check below is run against, not the member
            // whose role is changed.
            String requestDN = CollabCommandHelper.getRequesterDN(getCommandContext());
            boolean isUserAuthorized = true;
            
            //check the requesting user can update role for this CW 
            isUserAuthorized = CollabCommandHelper.checkUserAccessForCollabSpace(requestDN, 
                    this.getCollabSpaceId(), this.getCommandContext());
                        
            if (isUserAuthorized)
            {
                // update the role only for an existing member of the space
                Vector existingMembers = CollabManager.listCWMembers(getCollabSpaceId());
                // A null or empty member list means no one's role can change, so the update is
                // skipped without any error and the redirect below still happens.
                if (existingMembers!=null && existingMembers.size()>0) {
                    String memberDN = getMemberId();
                    ECTrace.trace(41L,
                            getClass().getName(),
                            METHOD_NAME, "memberDN = " + memberDN);
                    // Vector.contains compares with equals, so the role is set only when the given
                    // id matches a listed entry exactly, including case and format; an id not in
                    // the list changes nothing and raises no error.
                    if (existingMembers.contains(memberDN)) {
                        CollabManager.setCWMemberRole(memberDN, getCollabSpaceId(), getRole());
                    } else {
                        String uid = getMemberId();
                        if (existingMembers.contains( uid ))
                        {
                            CollabManager.setCWMemberRole(uid, getCollabSpaceId(), getRole());
                        }
                    }
                }
                // redirect back to the requesting page
                String viewTaskNameStr = "RedirectView";
                responseProperties.put("viewTaskName", viewTaskNameStr);
                try {
                  // A ParameterNotFoundException from this lookup is caught just below, so a
                  // missing redirecturl leaves the response without that key and the command still
                  // completes; XMLFile is looked up with a null default and copied only when
                  // present.
                  responseProperties.put("redirecturl", requestProperties.get("redirecturl"));
                  // sets the xml filename of the template we will be redirecting to
                  if (requestProperties.get("XMLFile",null)!=null)
                  {
                    responseProperties.put("XMLFile", requestProperties.get("XMLFile"));
                  }
                } catch (com.ibm.commerce.exception.ParameterNotFoundException e2) {
                  viewTaskNameStr = null;
                }
            } else {
              // the requester does not have authorization
              ECTrace.trace(41L,
                            getClass().getName(),
                            METHOD_NAME, "User does not have authority to execute this command." );
              // The SubmitErrorStatus key is put into responseProperties, and that object travels
              // inside the exception together with the RedirectView name, so the requesting page
              // can show the message.
              String viewTaskNameStr = "RedirectView";
              // Define an error msg key
              responseProperties.put("SubmitErrorStatus", "collaborationErrorNoCollabAuthorization");
              // Throw exceptions with return view and error msg
              throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), METHOD_NAME, viewTaskNameStr, responseProperties);              
            }
        } catch (ECApplicationException e) {
            // Rethrown unchanged so the denial above keeps its view name and error key instead of
            // being wrapped by the Throwable catch into a system exception.
            throw e;
        } catch (Throwable e) {
            // any failure is reported as a system exception
            throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), METHOD_NAME, new Object[] {e.toString()}, e);
        }
        
        ECTrace.exit(41L,
                getClass().getName(),
                    METHOD_NAME);
    }
    
    /**
     * Sets collabSpaceId.
     * @param collabSpaceId The collabSpaceId to set
     */
    public void setCollabSpaceId(String collabSpaceId) {
        istrCollabSpaceId = collabSpaceId;
    }
    
    /**
     * Sets the memberId.
     * @param memberId The memberId to set
     */
    public void setMemberId(String memberId) {
        istrMemberId = memberId;
    }
    
    /**
     * Initialize this command with the request properties. 
     * @param reqParms com.ibm.commerce.datatype.TypedProperty.
     * @exception com.ibm.commerce.exception.ECApplicationException
     */
    public void setRequestProperties(TypedProperty reqParms)
            throws ECApplicationException {
        final String METHOD_NAME = "setRequestProperties";
        
        // Stored before parsing so performExecute can later read redirecturl and XMLFile from the
        // same object, even if parsing then fails.
        requestProperties = reqParms;
        
        try {

            // All three parameters are required and read in this order; the first missing one
            // raises ParameterNotFoundException, which becomes an ECApplicationException naming
            // it, while setters already called keep their values.
            setMemberId(reqParms.getString("userId"));
            setRole(reqParms.getString("role"));
            setCollabSpaceId(reqParms.getString("collabSpaceId"));
          
        } catch (ParameterNotFoundException pnf) {
            throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER,
                getClass().getName(), METHOD_NAME,
                ECMessageHelper.generateMsgParms(ECMessage._ERR_MISSING_CMD_PARAMETER, pnf.getMessage()));
        }

    }
    
    /**
     * Sets role.
     * @param role The role to set
     */
    public void setRole(String role) {
        istrRole = role;
    }
    
    /**
     * Perform parameter validation (introspection).
     * @exception com.ibm.commerce.exception.ECException The wrapped exception.
     */
    public void validateParameters() throws ECException {
    }

}
