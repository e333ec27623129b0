package com.ibm.commerce.security.commands;

import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.member.helpers.ManageBeanImpl;
import com.ibm.commerce.member.helpers.UserManageBean;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.user.objects.UserRegistryAccessBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * This task performs the actual update of a user's password in the
 * configured authentication mechanism.
 */
public class UpdateCredentialsCmdImpl extends com.ibm.commerce.command.TaskCommandImpl implements com.ibm.commerce.security.commands.UpdateCredentialsCmd {

  // Name of the task to use as the target for errors
  public static final String ERRTASK_NAME = "UpdateCredentialsCredentialsErrorView";

  // Logon ID.
  private String istrLogonId = null;

  // Password.
  private String istrPassword = null;

  // Password temporary flag.
  private boolean ibTemporaryPassword = false;

  /**
	 * Gets the logon ID.
	 * @return Logon ID
	 */
  protected String getLogonId() {
    return istrLogonId;
  }

  /**
	 * Gets the password.
	 * @return Password as a clear string (not encrypted)
	 */
  protected String getPassword() {
    return istrPassword;
  }

  /**
	 * Gets the password's temporary status.
	 * @return <b>true</b> if the password is temporary;
	 * <b>false</b> if the password is permanent
	 */
  protected boolean isPasswordTemporary() {
    return ibTemporaryPassword;
  }

  /**
	 * Marks the password as temporary.
	 */
  public void markPasswordTemporary() {
    // Nothing in this class clears the flag once it is set.
    ibTemporaryPassword = true;
  }

  /**
	 * Command-specific initialization.  Performs the basic actions of this command.  If
	 * any part of these actions are not successful, a command exception is thrown and the
	 * command is ended.
	 * @exception com.ibm.commerce.exception.ECException When an application or business command
	 * exception occurs.  Refer to specific exception types for details.
	 * @exception com.ibm.commerce.exception.ECSystemException When a system error occurs.
	 * Refer to specific exception types for details.
	 */
  public void performExecute() throws ECException {
    final String strMethodName = "performExecute";

    ECTrace.entry(4L, this.getClass().getName(), strMethodName);

    super.performExecute();

    // The configured mode picks the store to update. "OTHER" goes to the third-party command and
    // "LDAP" to the member bean. Anything else, including a missing value or "DB", goes to DB
    // authentication.
    String strAuthMode = WcsApp.configProperties.getValue("MemberSubSystem/AuthenticationMode");

    if (strAuthMode != null && strAuthMode.equalsIgnoreCase("LDAP") &&
        ManageBeanImpl.getMigrationMode().equalsIgnoreCase("ON")) {
      /*
       * To support user migration while password reset action is performed,
       * we want to handle following 2 cases:
       * 1. User exists in LDAP server: continue with the current LDAP code logic.
       * 2. User exists in DB but not in LDAP server: use DB code logic
       */
      try {
        // In LDAP mode with migration ON, a user not found by the member lookup but found in the
        // user registry is sent down the DB path instead. A null logon ID skips this check and
        // stays on LDAP.
        if (getLogonId() != null) {
          new UserManageBean().findByLogonId(getLogonId());
        }
      } catch (FinderException fe) {
        try {
          UserRegistryAccessBean abUserRegistry = new UserRegistryAccessBean().findByUserLogonId(getLogonId());
          abUserRegistry.refreshCopyHelper();
          ECTrace.trace(
              4L,
              this.getClass().getName(),
              strMethodName,
              "Resetting the password for user who exists in DB but not on LDAP: logonId="
                  + abUserRegistry.getLogonId());
          // The registry's logon ID replaces the input, and the mode change routes this request to
          // the DB branch below.
          setLogonId(abUserRegistry.getLogonId());
          strAuthMode = "DB";
        } catch (Exception e) {
          // If the registry lookup also fails, the error is only traced and the mode stays LDAP.
          // The LDAP branch then repeats the lookup, and its FinderException becomes an
          // ECSystemException.
          ECTrace.trace(
              4L,
              this.getClass().getName(),
              strMethodName,
              "Caught an exception looking up the user in DB: " + e.toString());
        }
      }
      catch (Exception e) {
          // Other lookup errors are only traced, and the LDAP branch runs as configured.
          ECTrace.trace(
                  4L,
                  this.getClass().getName(),
                  strMethodName,
                  "Caught an exception looking up the user in LDAP: " + e.toString());
      }
    }

    if (strAuthMode != null && strAuthMode.equalsIgnoreCase("OTHER")) {
      try {
        ThirdPartyAuthenticationCmd cmdThirdPartyAuthentication =
          (ThirdPartyAuthenticationCmd) CommandFactory.createCommand(
            "com.ibm.commerce.security.commands.ThirdPartyAuthenticationCmd",
            commandContext.getStoreId());
        cmdThirdPartyAuthentication.setLogonId(getLogonId());
        cmdThirdPartyAuthentication.setPassword(getPassword());
        cmdThirdPartyAuthentication.setUpdateFlag();
        if (isPasswordTemporary()) {
          cmdThirdPartyAuthentication.markPasswordAsTemporary();
        }
        cmdThirdPartyAuthentication.setCommandContext(commandContext);
        cmdThirdPartyAuthentication.execute();
        // This returns right after the third-party update.
        return;
      } catch (ECException expCmd) {
        ECTrace.trace(
          4L,
          this.getClass().getName(),
          strMethodName,
          "Caught an ECException: " + expCmd.toString());
        ECTrace.exit(4L, this.getClass().getName(), strMethodName);
        throw expCmd;
      }
    } else if (strAuthMode != null && strAuthMode.equalsIgnoreCase("LDAP")) {
      UserManageBean mbUser = new UserManageBean();
      try {
        // With no logon ID, the user to update is taken from the command context instead.
        if (getLogonId() != null) {
          mbUser = mbUser.findByLogonId(getLogonId());
        } else {
          // get authenticated user
          mbUser.setInitKey(commandContext.getUserId().toString());
        }
        TypedProperty inputProperties = new TypedProperty();
        inputProperties.put("logonPassword", getPassword());
        // The temporary flag reaches LDAP as passwordExpired "1". A permanent password writes "0"
        // explicitly.
        if (isPasswordTemporary()) {
          inputProperties.put("passwordExpired", "1");
        } else {
          inputProperties.put("passwordExpired", "0");
        }
        mbUser.setAttributes(inputProperties);
        mbUser.commitCopyHelper();
      } catch (CreateException e) {
          // EJB and naming failures here are wrapped as system exceptions, unlike the application
          // errors raised by validateParameters.
          throw new ECSystemException(
            ECMessage._ERR_CREATE_EXCEPTION,
            getClass().getName(),
            strMethodName,
            ECMessageHelper.generateMsgParms(e.toString()),
            e);
      } catch (FinderException e) {
          throw new ECSystemException(
            ECMessage._ERR_FINDER_EXCEPTION,
            getClass().getName(),
            strMethodName,
            ECMessageHelper.generateMsgParms(e.toString()),
            e);
      } catch (NamingException e) {
          throw new ECSystemException(
            ECMessage._ERR_GENERIC,
            getClass().getName(),
            strMethodName,
            ECMessageHelper.generateMsgParms(e.toString()),
            e);
      } catch (RemoteException e) {
          throw new ECSystemException(
            ECMessage._ERR_REMOTE_EXCEPTION,
            getClass().getName(),
            strMethodName,
            ECMessageHelper.generateMsgParms(e.toString()),
            e);
      }
    } else {
      try {
        DBAuthenticationCmd cmdDBAuthentication =
          (DBAuthenticationCmd) CommandFactory.createCommand(
            "com.ibm.commerce.security.commands.DBAuthenticationCmd",
            commandContext.getStoreId());
        cmdDBAuthentication.setLogonId(getLogonId());
        cmdDBAuthentication.setPassword(getPassword());
        cmdDBAuthentication.setMerchantKey(com.ibm.commerce.server.WcsApp.configProperties.getMerchantKey());
        cmdDBAuthentication.setUpdateFlag();
        // Only temporary passwords are marked on the DB command, so a permanent password leaves it
        // unmarked.
        if (isPasswordTemporary()) {
          cmdDBAuthentication.markPasswordAsTemporary();
        }
        cmdDBAuthentication.setCommandContext(commandContext);
        cmdDBAuthentication.execute();
      } catch (ECException expCmd) {
        ECTrace.trace(
          4L,
          this.getClass().getName(),
          strMethodName,
          "Caught an ECException: " + expCmd.toString());
        ECTrace.exit(4L, this.getClass().getName(), strMethodName);
        throw expCmd;
      }
    }
    ECTrace.exit(4L, this.getClass().getName(), strMethodName);
  } // End of performExecute() method

  /**
	 * Defines the logon ID.
	 * @param strLogonId Logon ID
	 */
  public void setLogonId(String strLogonId) {
    if (strLogonId != null && strLogonId.trim().length() != 0) {
      istrLogonId = strLogonId.trim();
    }
  }

  /**
	 * Defines the password.
	 * @param strPassword The user's password.  The value is trimmed before it is stored;
	 * null or blank values are ignored.
	 */
  public void setPassword(String strPassword) {
    // Null or blank passwords are ignored and the earlier value is kept. Others are stored
    // trimmed, so " pw1 " becomes "pw1", and leading or trailing spaces never reach the stored
    // password.
    if (strPassword != null && strPassword.trim().length() != 0) {
      istrPassword = strPassword.trim();
    }
  }

  /**
	 * Validates the incoming parameters.  This method is called after all the values are retrieved to ensure that
	 * required values exist where necessary.
	 */
  public void validateParameters() throws ECException {
    final String strMethodName = "validateParameters";

    ECTrace.entry(4L, this.getClass().getName(), strMethodName);

    // Check to see whether the logonId is present.
    if (getLogonId() != null && getLogonId().trim().length() != 0) {
      // Check to see whether the password is present.
      if (getPassword() == null || getPassword().trim().length() == 0) {
        // The password is checked only when a logon ID is present, so a missing logon ID reports
        // 2000 whatever the password.
        TypedProperty hshNVPs = new TypedProperty();
        hshNVPs.put("ErrorCode", "2020");
        ECApplicationException expTmp =
          new ECApplicationException(
            ECMessage._ERR_MISSING_PARMS,
            this.getClass().getName(),
            strMethodName,
            ECMessageHelper.generateMsgParms("2020"),
            ERRTASK_NAME,
            hshNVPs);
        ECTrace.exit(4L, this.getClass().getName(), strMethodName);
        throw expTmp;
      }
    } else {
      // Missing logonId.  Abort the action.
      TypedProperty hshNVPs = new TypedProperty();
      hshNVPs.put("ErrorCode", "2000");
      ECApplicationException expTmp =
        new ECApplicationException(
          ECMessage._ERR_MISSING_PARMS,
          this.getClass().getName(),
          strMethodName,
          ECMessageHelper.generateMsgParms("2000"),
          ERRTASK_NAME,
          hshNVPs);
      ECTrace.exit(4L, this.getClass().getName(), strMethodName);
      throw expTmp;
    }
    ECTrace.exit(4L, this.getClass().getName(), strMethodName);
  } // End of validateParameters() method
}
