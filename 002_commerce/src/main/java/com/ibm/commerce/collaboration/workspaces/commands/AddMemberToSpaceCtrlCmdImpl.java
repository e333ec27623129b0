/*
 * Adds users, given as DNs, to a collaborative workspace as authors and can email each new member
 * an invitation. `setRequestProperties` fills the workspace id, the email flag and the member list
 * from the request. `performExecute` checks that the requester may use the workspace and loads its
 * details into `csdetails`. It rejects the whole request if any new member already belongs, then
 * calls `CollabManager.addCWMembers`. On success it can send each member a message through
 * `SendMsgCmd` and fills redirect response properties. Each failure path sets a
 * `SubmitErrorStatus` key and throws with a `RedirectView`.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.collaboration.beans.CollabWorkspaceInfo;
import com.ibm.commerce.collaboration.manager.CollabManager;
import com.ibm.commerce.collaboration.workspaces.helper.CollabCommandHelper;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.messaging.commands.SendMsgCmd;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.tools.command.ToolsControllerCommandImpl;
import com.ibm.commerce.user.objects.AddressAccessBean;
import com.ibm.commerce.user.objects.UserAccessBean;

import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class AddMemberToSpaceCtrlCmdImpl extends ToolsControllerCommandImpl
implements AddMemberToSpaceCtrlCmd
{
  private String istrCollabSpaceId;
  /**
   * Holds the member DNs taken from the `userId` request values; `setRequestProperties` always
   * sets a Vector, which may be empty.
   */
  private Vector istrNewMembers;
  private boolean boolSendEmail;
  /**
   * Loaded by `performExecute` before any email work; `getCSName` and `getCSCreator` read it, so
   * they depend on that load having happened.
   */
  private CollabWorkspaceInfo csdetails;
  /**
   * Overwritten by every user lookup helper, so it holds whichever user was resolved last, not a
   * fixed user.
   */
  private UserAccessBean userAB;

  public String getCollabSpaceId()
  {
    return this.istrCollabSpaceId;
  }

  /**
   * Resolves the creator DN to a user, then to that user's self address, and formats the first and
   * last name for the command's language. Any exception along the way is swallowed, and null is
   * returned.
   */
  public String getCSCreator()
  {
    String csCreator = null;
    try {
      this.userAB = new UserAccessBean().findByUniqueIdentifier(this.csdetails.getCreatorDN());
      AddressAccessBean aab = new AddressAccessBean().findSelfAddressByMember(this.userAB.getMemberIdInEJBType());
      String firstName = aab.getFirstName();
      String lastName = aab.getLastName();
      int langId = getCommandContext().getLanguageId();
      csCreator = CollabCommandHelper.getNLName(firstName, lastName, langId);
    }
    catch (Exception ex) {
    }
    return csCreator;
  }

  public String getCSName()
  {
    return this.csdetails.getName();
  }

  /**
   * Returns the preferred language of the user found by DN, or null when the lookup fails; the
   * failure is only traced.
   */
  public String getLanguageIdForUser(String wcUserId)
  {
    String sMethodName = "getLanguageIdForUser";

    String languageId = null;
    try {
      this.userAB = new UserAccessBean().findByDN(wcUserId);
      languageId = this.userAB.getPreferredLanguageId();
    } catch (Exception e) {
      ECTrace.trace(41L, getClass().getName(), sMethodName, "Cannot get language ID for user: " + wcUserId);
    }
    return languageId;
  }

  public Vector getNewMembers() {
    return this.istrNewMembers;
  }

  /**
   * Builds the access link from the web-server host and port in the configuration. For example,
   * port 8000 gives `host:8000`, while port 80 is dropped, giving plain `host`. The workspace id
   * is appended as the `collabSpaceId` query value, and any failure yields null.
   */
  public String getQuickPlaceURL() {
    String sMethodName = "getQuickPlaceURL";
    String QPUrl = null;
    try {
      String webserver = WcsApp.configProperties.getValue("WebServer/HostName");
      String webserver_port = ":" + WcsApp.configProperties.getValue("WebServer/ServerPort");
      if (webserver_port.equals(":80")) webserver_port = "";
      QPUrl = "https://" + webserver + webserver_port + "/webapp/wcs/stores/servlet/StoreCollabAccessSpace?" + "collabSpaceId=" + getCollabSpaceId();
    }
    catch (Throwable th) {
      ECTrace.trace(41L, getClass().getName(), sMethodName, "Exception caught: " + th);
    }
    return QPUrl;
  }

  public AccessVector getResources()
    throws ECException
  {
    return null;
  }

  public void performExecute() throws ECException {
    String methodName = "performExecute";

    ECTrace.entry(41L, getClass().getName(), methodName);

    // These empty-string starting values are only placeholders; each one is replaced before it is
    // used on the email path.
    String senderEmailAddress = new String();
    String csName = new String();
    String csCreator = new String();
    String quickPlaceURL = new String();
    String wcUserId = new String();
    String languageId = new String();
    String userId = new String();
    CollabWorkspaceInfo csBean = null;

    // A fresh property set is created before any check, so every error thrown below can carry it
    // back to the view.
    this.responseProperties = new TypedProperty();

    super.performExecute();

    // All work happens only when the requester's DN passes the workspace access check; otherwise
    // control falls to the authorization error at the end.
    if (CollabCommandHelper.checkUserAccessForCollabSpace(CollabCommandHelper.getRequesterDN(getCommandContext()), getCollabSpaceId(), getCommandContext()))
    {
      this.csdetails = CollabManager.getCollabWorkspaceDetails(getCollabSpaceId());
      csBean = new CollabWorkspaceInfo();
      csBean.setId(getCollabSpaceId());
      // If `listCWMembers` returns null, the loop below is skipped and `csBean` goes to
      // `addCWMembers` with no new authors.
      Vector existingMembers = CollabManager.listCWMembers(getCollabSpaceId());

      int member_error = 0;
      boolean userAlreadyExist = false;
      if (existingMembers != null) {
        Enumeration e = getNewMembers().elements();

        String newMember = null;
        // The loop stops at the first member that already belongs (`Vector.contains` compares with
        // `equals`). The request is then rejected, and no member in it is added.
        while (e.hasMoreElements()) {
          newMember = (String)e.nextElement();

          if (existingMembers.contains(newMember)) {
            userAlreadyExist = true;
            break;
          }

          csBean.getAuthors().addElement(newMember);
        }

      }

      if (!userAlreadyExist) {
        // Only a positive result from `addCWMembers` is treated as success; zero or a negative
        // value leads to the general add-member error.
        member_error = CollabManager.addCWMembers(csBean);
        if (member_error > 0) {
          if (shouldSendEmail())
          {
            // The sender address is the requester's own. If it fails validation, no member is
            // emailed, but the add still counts as successful.
            senderEmailAddress = CollabCommandHelper.getUserEmailAddress(this.commandContext.getUserId());

            if (CollabCommandHelper.isEmailAddressValid(senderEmailAddress))
            {
              quickPlaceURL = getQuickPlaceURL();
              csName = getCSName();
              csCreator = getCSCreator();

              // Each member is handled separately: a failed DN lookup or send is traced, and the
              // loop moves on to the next member. Members with a null user id are skipped.
              Enumeration e = getNewMembers().elements();
              while (e.hasMoreElements()) {
                boolean sendEmailSuccessful = false;
                String newMember = (String)e.nextElement();

                wcUserId = newMember;
                try {
                  UserAccessBean uab = new UserAccessBean();
                  uab = uab.findByDN(newMember);
                  userId = uab.getUserId();
                  languageId = uab.getPreferredLanguageId();

                  if (userId != null) {
                    // The DN is passed as `userLogonId` and the numeric user id as `wcUserId`,
                    // matching the parameter order of `sendEmail`.
                    sendEmailSuccessful = sendEmail(senderEmailAddress, wcUserId, csName, csCreator, quickPlaceURL, userId, languageId);
                  }
                } catch (Exception msgException) {
                  ECTrace.trace(41L, getClass().getName(), methodName, "Exception caught when sending email: " + msgException);
                }
              }
            }
            else
            {
              ECTrace.trace(41L, getClass().getName(), methodName, "User does not have an valid email address.  No email notification will be sent.");
            }

          }

          String istrReturnViewForTools = null;
          // When the request has `XMLFile`, both `redirecturl` and `XMLFile` are copied into the
          // response. A missing `redirecturl` is caught here, so the response keeps only
          // `viewTaskName`.
          if (this.requestProperties.get("XMLFile", null) != null) {
            istrReturnViewForTools = "RedirectView";

            this.responseProperties.put("viewTaskName", "RedirectView");
            try {
              this.responseProperties.put("redirecturl", this.requestProperties.get("redirecturl"));
              if (this.requestProperties.get("XMLFile", null) != null)
                this.responseProperties.put("XMLFile",this.requestProperties.get("XMLFile"));
            } catch (ParameterNotFoundException ex) {
              istrReturnViewForTools = null;
            }
          } else {
            // Without `XMLFile`, only the view name and the `redirecturl` value are put in the
            // response.
            this.responseProperties.put("viewTaskName", "RedirectView");
            this.responseProperties.put("redirecturl", this.requestProperties.get("redirecturl"));
          }

          ECTrace.exit(41L, getClass().getName(), methodName);
          return;
        }

        // Reached when `addCWMembers` returns zero or less; this reports
        // `collaborationErrorGeneralAddMember`.
        ECTrace.trace(41L, getClass().getName(), methodName, "Add Member was not successful.");
        String istrReturnViewForTools = "RedirectView";
        this.responseProperties.put("SubmitErrorStatus", "collaborationErrorGeneralAddMember");

        throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), methodName, istrReturnViewForTools, this.responseProperties);
      }

      // Reached when any requested member was already in the workspace. It is reported as an
      // invalid parameter with `collaborationErrorMemberHasRole`.
      ECTrace.trace(41L, getClass().getName(), methodName, "Member already exists in collaborative workspace.");
      String istrReturnViewForTools = "RedirectView";
      this.responseProperties.put("SubmitErrorStatus", "collaborationErrorMemberHasRole");

      throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, getClass().getName(), methodName, null, istrReturnViewForTools, this.responseProperties);
    }

    ECTrace.trace(41L, getClass().getName(), methodName, "User is not allowed to execute this command.");
    String istrReturnViewForTools = "RedirectView";
    this.responseProperties.put("SubmitErrorStatus", "collaborationErrorNoCollabAuthorization");

    throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), methodName, istrReturnViewForTools, this.responseProperties);
  }

  /**
   * Sends one invitation with message type 400 to the member identified by the numeric `wcUserId`,
   * which must parse as a `Long`. The workspace name, creator, link, DN and short logon id are
   * supplied as composition values. Returns false after any exception inside the try.
   */
  public boolean sendEmail(String senderEmailAddress, String userLogonId, String csName, String csCreator, String quickPlaceURL, String wcUserId, String languageId) throws ECException
  {
    String methodName = "sendEmail";

    ECTrace.entry(41L, getClass().getName(), methodName);
    TypedProperty rspProp = new TypedProperty();
    Locale locale = getCommandContext().getLocale();
    // The bundle lookup and the `SUBJECT_CONTENT` read sit outside the try, so a missing bundle or
    // key propagates instead of returning false.
    ResourceBundle collabEmailText = ResourceBundle.getBundle("com/ibm/commerce/collaboration/collabEmail", locale);
    String subject = collabEmailText.getString("SUBJECT_CONTENT") + " " + csName;
    try {
      Long backUserId = getCommandContext().getUserId();
      // Language and the store-command flag are set on the object returned by `clone()`, and that
      // object is the one given to the messaging command.
      CommandContext cmdContextClone = (CommandContext)getCommandContext().clone();
      cmdContextClone.setStoreCommand(true);
      Integer languageIdValue = null;
      try {
        // A language id that is null or not numeric leaves `languageIdValue` null, and null is
        // then set on the cloned context.
        languageIdValue = Integer.valueOf(languageId);
      } catch (NumberFormatException nfe) {
      }
      cmdContextClone.setLanguageId(languageIdValue);
      ECTrace.trace(3L, getClass().getName(), methodName, "Language ID = " + languageId);

      SendMsgCmd sendMsgCmd = (SendMsgCmd)CommandFactory.createCommand("com.ibm.commerce.messaging.commands.SendMsgCmd", cmdContextClone.getStoreId());
      sendMsgCmd.setCommandContext(cmdContextClone);
      sendMsgCmd.setStoreID(cmdContextClone.getStoreId());
      sendMsgCmd.setMsgType(new Integer(400));
      sendMsgCmd.addMember(new Long(wcUserId));
      sendMsgCmd.setConfigData("sender", senderEmailAddress);
      sendMsgCmd.setConfigData("subject", subject);

      rspProp.put("csName", csName);
      rspProp.put("csCreator", csCreator);
      rspProp.put("quickPlaceURL", quickPlaceURL);
      rspProp.put("wcUserId",userLogonId);
      // `wcUserIdUID` receives the DN cut down by `getShortLogonId`; outside LDAP mode it equals
      // the value passed in.
      rspProp.put("wcUserIdUID",getShortLogonId(userLogonId));
      // `sendTransacted` is called before `compose` and `execute`, and the context is set again
      // just before execution.
      sendMsgCmd.sendTransacted();
      sendMsgCmd.compose(null, cmdContextClone, rspProp);
      sendMsgCmd.setCommandContext(cmdContextClone);
      sendMsgCmd.execute();
      // The user id read at the start is written back onto the clone after the send.
      cmdContextClone.setUserId(backUserId);
    } catch (Exception e) {
      e.printStackTrace();
      ECTrace.exit(3L, getClass().getName(), methodName);
      return false;
    }
    ECTrace.exit(41L, getClass().getName(), methodName);
    return true;
  }

  public void setCollabSpaceId(String newCollabSpaceId)
  {
    this.istrCollabSpaceId = newCollabSpaceId;
  }

  public void setNewMembers(Vector newMember)
  {
    this.istrNewMembers = newMember;
  }

  /**
   * `collabSpaceId` is mandatory. `sendEmail` defaults to false. Missing `userId` values give an
   * empty array, and so an empty member Vector rather than null.
   */
  public void setRequestProperties(TypedProperty reqParms) throws ECApplicationException {
    String methodName = "setRequestProperties";

    this.requestProperties = reqParms;
    try
    {
      setCollabSpaceId(reqParms.getString("collabSpaceId"));
    } catch (ParameterNotFoundException e) {
      throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), methodName, ECMessageHelper.generateMsgParms(ECMessage._ERR_MISSING_CMD_PARAMETER, e.getMessage()));
    }

    setSendEmail(reqParms.getBoolean("sendEmail", false));

    Vector userIdVec = new Vector();
    String[] userIdArray = reqParms.getArray("userId", new String[0]);

    for (int i = 0; i < userIdArray.length; ++i) {
      userIdVec.addElement(userIdArray[i]);
    }
    setNewMembers(userIdVec);
  }

  public void setSendEmail(boolean send_email)
  {
    this.boolSendEmail = send_email;
  }

  public boolean shouldSendEmail() {
    return this.boolSendEmail;
  }

  public void validateParameters()
    throws ECException
  {
  }

  /**
   * Delegates the DN-to-uid conversion entirely to `CollabCommandHelper.DNtoUid`.
   */
  public String getWCUserId(String fullDN)
  {
    return CollabCommandHelper.DNtoUid(fullDN);
  }

  /**
   * Returns `email1` from the self address of the user found by DN, or null when any lookup fails.
   */
  public String getEmailAddressForUser(String wcUserId)
  {
    String sMethodName = "getEmailAddressForUser";

    String predefinedEmailAddress = null;
    try {
      this.userAB = new UserAccessBean().findByDN(wcUserId);
      AddressAccessBean aab = new AddressAccessBean().findSelfAddressByMember(this.userAB.getMemberIdInEJBType());
      predefinedEmailAddress = aab.getEmail1();
    } catch (Exception e) {
      ECTrace.trace(41L, getClass().getName(), sMethodName, "Cannot get email for user: " + wcUserId);
    }
    return predefinedEmailAddress;
  }

  // In LDAP mode, reduces a DN to the value of its first attribute.
  private String getShortLogonId(String sLogonId) {
    String sMethodName = "getShortLogonId";
    String className = "AddMemberToSpaceCtrlCmdImpl";
    int nPos = -1;

    ECTrace.entry(41L, className, sMethodName);

    // The trimming applies only when the `AuthenticationMode` setting equals `LDAP`, ignoring
    // case; in every other mode the input is returned unchanged.
    String sAuthenticationMode = WcsApp.configProperties.getValue("MemberSubSystem/AuthenticationMode");
    if ((sAuthenticationMode != null) && (sAuthenticationMode.equalsIgnoreCase("LDAP")))
    {
      // For example, `uid=abc,o=root` becomes `abc,o=root` after the first `=`, then `abc` before
      // the first `,`. A value with no `=` is returned whole.
      nPos = sLogonId.indexOf("=");
      if (nPos != -1)
      {
        sLogonId = sLogonId.substring(nPos + 1);

        nPos = sLogonId.indexOf(",");

        if (nPos != -1) sLogonId = sLogonId.substring(0, nPos);
      }
    }

    ECTrace.exit(41L, className, sMethodName);

    return sLogonId;
  }
}
