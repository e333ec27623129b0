/*
 * Creates a new collaboration workspace and passes its URL back to the view. setRequestProperties
 * reads the required name and the optional processType, processId, templateName, description and
 * accountId, and keeps the request properties for the redirect. performExecute generates a
 * workspace id, resolves the requester's DN, fills a CollabWorkspaceInfo bean from the fields and
 * hands it to CollabManager.createCollabWorkspace. The returned URL goes into responseProperties
 * under NewCollabSpaceUrl with a RedirectView. A failure to get the DN or to create the workspace
 * ends in an ECApplicationException naming RedirectView; only the creation failure adds an error
 * key.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.collaboration.beans.CollabWorkspaceInfo;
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

import java.util.Random;

/**
 * Creates a collab workspace and returns the URL.
 */
public class CreateSpaceCtrlCmdImpl extends ToolsControllerCommandImpl implements CreateSpaceCtrlCmd {
    
    public static final String COPYRIGHT =
        "(c) Copyright International Business Machines Corporation 2000,2001,2003";
    
    /**
     * This and the following fields, apart from the name, hold optional request values and stay
     * null when the request omits them; performExecute passes the null ones to the bean as they
     * are, except accountId and description, which are set only when present.
     */
    private String istrProcessId;
    private String istrProcessType;
    private String istrCollabSpaceName;
    private String istrCollabSpaceDescription;
    /**
     * Kept as the raw request string; performExecute turns it into a Long with new Long, so when
     * present it must hold a decimal number.
     */
    private String istrAccountId;
    private String istrTemplateName;
       
    /**
     * Generate a number
     * @return integer
     */
    protected int generateANumber(){
        // A new Random is created on every call, so each workspace id gets an independently seeded
        // number.
        Random rand =new Random();
        int randInt= rand.nextInt();
        // A negative draw is negated before returning, for example -42 becomes 42.
        if(randInt < 0){
            randInt = randInt * -1;
        }
        return randInt;
    }
    
    /**
     * Generate a collab workspace id: "CW_", the current date, an underscore
     * and a random number.
     * 
     * @return java.lang.String
     */
    protected String generateCollabWorkspaceId(){
            // java.sql.Date prints as yyyy-mm-dd in the default time zone, so ids take the form
            // CW_yyyy-mm-dd_N with N from generateANumber; ids made on the same day differ only in
            // that number.
            long currentTime = (new java.util.Date()).getTime();
            java.sql.Date date = new java.sql.Date(currentTime);
          StringBuffer nameID = new StringBuffer("CW_").append(date).append("_").append(generateANumber());
        return nameID.toString();
    }
    
    /**
     * Gets accountId.
     * @return String
     */
    public String getAccountId() {
        return istrAccountId;
    }
    
    /**
     * Gets collab space description.
     * @return String
     */
    public String getCollabSpaceDescription() {
        return istrCollabSpaceDescription;
    }
    
    /**
     * Gets collab space name.
     * @return String
     */
    public String getCollabSpaceName() {
        return istrCollabSpaceName;
    }
    
    /**
     * Gets processId.
     * @return String
     */
    public String getProcessId() {
        return istrProcessId;
    }
    
    /**
     * Gets processType.
     * @return String
     */
    public String getProcessType() {
        return istrProcessType;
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
        // Returns null rather than an AccessVector; this command does no further resource check of
        // its own before creating the workspace.
        return null;
    }
    
    /**
     * Get the template name
     * @return String
     */
    public String getTemplateName() {
        return istrTemplateName;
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
        
        String requestDN = null;
        responseProperties = new TypedProperty();
        String QPUrl = null;
        // The id is generated before the superclass runs and before the requester is resolved, and
        // is later set on the bean as the new workspace's id.
        String cwId = generateCollabWorkspaceId();
        super.performExecute();
        //Use the command context to get information about who is making this request.
        try
        {
            // Any exception here, not only a missing DN, is turned into an ECApplicationException
            // with RedirectView and the still-empty responseProperties, so no error key reaches
            // the page.
            requestDN = CollabCommandHelper.getRequesterDN(getCommandContext());
        } catch (Exception e) {
            ECTrace.trace(41L,
                          getClass().getName(),
                          METHOD_NAME, "Cannot get DN" );
            // The trace exit is written before throwing because the normal exit at the end of the
            // method is not reached on this path.
            ECTrace.exit(41L,
                         getClass().getName(),
                         METHOD_NAME);
            throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, getClass().getName(), METHOD_NAME, "RedirectView", responseProperties);
        }
        //Now get CollabWorkspaceInfo Bean object and set requester name in it.
        CollabWorkspaceInfo csbean = new CollabWorkspaceInfo();
        // The requester becomes the creator of the workspace recorded in the bean.
        csbean.setCreatorDN(requestDN);
        csbean.setId(cwId);
        csbean.setName(getCollabSpaceName());
        csbean.setCreatedForProcessID(getProcessId());
        csbean.setCreatedForProcessType(getProcessType());
        csbean.setTemplateName(getTemplateName());
        // Only a present accountId is converted; for example "1001" becomes Long 1001, while a
        // null accountId leaves the bean's account unset.
        if(getAccountId() != null)
            csbean.setAccountId(new Long(getAccountId()));
        if(getCollabSpaceDescription() != null)
            csbean.setDescription(getCollabSpaceDescription());

        try {
            //create a Quickplace
            QPUrl = CollabManager.createCollabWorkspace(csbean);
        } catch(Exception e) {
            String viewTaskNameStr = "RedirectView";
            // Define an error msg key
            responseProperties.put("SubmitErrorStatus", "collaborationErrorQuickPlaceDown");
            // Throw exceptions with return view and error msg
            throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, getClass().getName(), METHOD_NAME, viewTaskNameStr, responseProperties);
        }
        String viewTaskNameStr = "RedirectView";
        // The view name and the new URL are set before the redirect lookup, so they stay in the
        // response even when redirecturl turns out to be missing.
        responseProperties.put("viewTaskName", viewTaskNameStr);
        // put the new Collaboration Space URL
        responseProperties.put("NewCollabSpaceUrl", QPUrl);
        // set redirect targets
        try {
          // A missing redirecturl is caught just below and only leaves that key out; XMLFile is
          // copied only when the request has it.
          responseProperties.put("redirecturl", requestProperties.get("redirecturl"));
            // sets the xml filename of the template we will be redirecting to
            if (requestProperties.get("XMLFile",null)!=null)
            {
              responseProperties.put("XMLFile", requestProperties.get("XMLFile"));
            }
        } catch (com.ibm.commerce.exception.ParameterNotFoundException e2) {
          viewTaskNameStr = null;
        }
        ECTrace.exit(41L,
                     getClass().getName(),
                         METHOD_NAME);
    }
    
    /**
     * Sets accountId.
     * @param accountId The accountId to set
     */
    public void setAccountId(String accountId) {
        istrAccountId = accountId;
    }
    
    /**
     * Sets collab space description.
     * @param collabSpaceDescription The collabSpaceDescription to set
     */
    public void setCollabSpaceDescription(String collabSpaceDescription) {
        istrCollabSpaceDescription = collabSpaceDescription;
    }
    
    /**
     * Sets collab space name.
     * @param collabSpaceName The collabSpaceName to set
     */
    public void setCollabSpaceName(String collabSpaceName) {
        istrCollabSpaceName = collabSpaceName;
    }
    
    /**
     * Sets processId.
     * @param processId The processId to set
     */
    public void setProcessId(String processId) {
        istrProcessId = processId;
    }
    
    /**
     * Sets processType.
     * @param processType The processType to set
     */
    public void setProcessType(String processType) {
        istrProcessType = processType;
    }
    
    /**
     * Initialize this command with the request properties.
     * @param reqParms com.ibm.commerce.datatype.TypedProperty.
     * @exception com.ibm.commerce.exception.ECApplicationException
     */
    public void setRequestProperties(TypedProperty reqParms)
            throws ECApplicationException {
        final String METHOD_NAME = "setRequestProperties";
        
        // Stored first so performExecute can read the redirect parameters from it later.
        requestProperties = reqParms;
        
        try {

            // The workspace name is the only required parameter; when it is missing the
            // ParameterNotFoundException becomes an ECApplicationException and none of the
            // optional values below are read.
            setCollabSpaceName(reqParms.getString("name"));
          
        } catch (ParameterNotFoundException pnf) {
            throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER,
                getClass().getName(), METHOD_NAME,
                ECMessageHelper.generateMsgParms(ECMessage._ERR_MISSING_CMD_PARAMETER, pnf.getMessage()));
        }
        // optional parameter for process
        setProcessType(reqParms.getString("processType", null));
        // The optional parameters use getString with a null default, so a missing one leaves its
        // field null instead of raising an exception.
        setProcessId(reqParms.getString("processId", null));
        setTemplateName(reqParms.getString("templateName", null));
        // optional parameters for the CollabWorkspaceInfo bean
        setCollabSpaceDescription(reqParms.getString("description", null));
        // Left as a string here; it is converted to a number only when performExecute builds the
        // bean.
        setAccountId(reqParms.getString("accountId", null));
    }
    
    /**
     * Set the template name
     * @param templateName
     */
    public void setTemplateName(String templateName) {
        istrTemplateName = templateName;
    }
    
    /**
     * Perform parameter validation (introspection).
     * @exception com.ibm.commerce.exception.ECException The wrapped exception.
     */
    public void validateParameters() throws ECException {
    }

}
