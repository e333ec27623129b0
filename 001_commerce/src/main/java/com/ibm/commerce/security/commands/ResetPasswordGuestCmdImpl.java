package com.ibm.commerce.security.commands;

import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.member.helpers.ManageBeanImpl;
import com.ibm.commerce.member.helpers.UserManageBean;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.user.objects.UserRegistryAccessBean;

import javax.ejb.FinderException;

/**
 * This command requests a new auto-generated password for a user who has specified
 * a previously-stored challenge question/challenge question answer pair that have
 * been validated by the command.  The generated password is stored for the user
 * and a notification is sent to the user.
 */
public class ResetPasswordGuestCmdImpl extends com.ibm.commerce.command.TaskCommandImpl implements com.ibm.commerce.security.commands.ResetPasswordGuestCmd {

  public static final String COPYRIGHT = "(c) Copyright Example Vendor Ltd. 2000,2001,2003";

  // Name of the task to use as the target for errors
  public static final String ERRTASK_NAME = "ResetPasswordGuestErrorView";

  // Client-provided challenge question answer
  private String istrChallengeAnswer = null;

  // Logon ID
  private String istrLogonId = null;

  // Stored status
  private String istrStoredStatus = null;

  // Stored challenge question answer
  private String istrStoredChallengeAnswer = null;

  /**
	 * Gets the challenge question answer.
	 * @return Challenge question answer
	 */
  protected String getChallengeAnswer() {
    return istrChallengeAnswer;
  }

  /**
	 * Gets the logon ID.
	 * @return Logon ID
	 */
  protected String getLogonId() {
    return istrLogonId;
  }

  /**
	 * Gets the user's status.
	 * @return Stored status
	 */
  private String getStoredStatus() {
    return istrStoredStatus;
  }

  /**
	 * Gets the stored challenge question answer.
	 * @return Stored challenge question answer
	 */
  private String getStoredChallengeAnswer() {
    return istrStoredChallengeAnswer;
  }

  /**
	 * Command-specific initialization.  Performs the basic actions of this command.  If
	 * any part of these actions are not successful, a command exception is thrown and the
	 * command is ended.
	 * @exception com.ibm.commerce.exception.ECException When an application or business command
	 * exception occurs.  Refer to specific exception types for details.
	 */
  public void performExecute() throws ECException {
    final String strMethodName = "performExecute";

    ECTrace.entry(4L, this.getClass().getName(), strMethodName);

    super.performExecute();
    // Check to see whether the user account is disabled.
    if (getStoredStatus() == null || !getStoredStatus().trim().equalsIgnoreCase("0")) {
      // The answer starts out invalid, so a missing or empty stored answer fails the same way as a
      // wrong one.
      boolean bValidAnswer = false;
      // Check whether the stored challenge answer is defined.
      if ((getStoredChallengeAnswer() != null) && (getStoredChallengeAnswer().length() != 0)) {
        // Now do the compare.
        if (getStoredChallengeAnswer().trim().equalsIgnoreCase(getChallengeAnswer().trim())) {
          // Matching ignores surrounding spaces and case, so a stored " Blue " matches a client
          // "blue". A stored answer of only spaces passes the length check but trims to "", which
          // cannot equal a non-blank client answer.
          bValidAnswer = true;
        }
      }
      if (bValidAnswer) {
        /*
				 * Challenge answer equal.  Generate a new password for the user, store
				 * the password, and send a notification of it to the specified user.
				 */

        String strGeneratedPassword = null;

        // Generate the password.
        try {
          // Each step is a separate command created for the current store. They run in order and
          // any failure rethrows at once, so a password is stored only after it was generated, and
          // the user is notified only after it was stored.
          GeneratePasswordCmd cmdGeneratePassword =
            (GeneratePasswordCmd) CommandFactory.createCommand(
              "com.ibm.commerce.security.commands.GeneratePasswordCmd",
              commandContext.getStoreId());
          // The generated password is 10 characters long.
          cmdGeneratePassword.setPasswordLength(10);
          cmdGeneratePassword.setCommandContext(commandContext);
          cmdGeneratePassword.execute();
          strGeneratedPassword = cmdGeneratePassword.getPassword();
        } catch (ECException expCmd) {
          // The failure is traced and the exit trace written before the same exception is rethrown
          // unchanged, so the entry trace always gets a matching exit. The two catches below
          // follow the same pattern.
          ECTrace.trace(
            4L,
            this.getClass().getName(),
            strMethodName,
            "Caught an ECException: " + expCmd.toString());
          ECTrace.exit(4L, this.getClass().getName(), strMethodName);
          throw expCmd;
        }

        // Store the generated password.
        try {
          UpdateCredentialsCmd cmdUpdateCredentials =
            (UpdateCredentialsCmd) CommandFactory.createCommand(
              "com.ibm.commerce.security.commands.UpdateCredentialsCmd",
              commandContext.getStoreId());
          cmdUpdateCredentials.setCommandContext(commandContext);
          cmdUpdateCredentials.setLogonId(getLogonId());
          cmdUpdateCredentials.setPassword(strGeneratedPassword);
          // UpdateCredentialsCmdImpl turns this flag into passwordExpired "1" in LDAP mode and a
          // temporary mark in DB mode.
          cmdUpdateCredentials.markPasswordTemporary();
          cmdUpdateCredentials.execute();
        } catch (ECException expCmd) {
          ECTrace.trace(
            4L,
            this.getClass().getName(),
            strMethodName,
            "Caught an ECException: " + expCmd.toString());
          ECTrace.exit(4L, this.getClass().getName(), strMethodName);
          throw expCmd;
        }

        // Send notification of the password to the user.
        try {
          SendPasswordNotificationCmd cmdPasswordNotification =
            (SendPasswordNotificationCmd) CommandFactory.createCommand(
              "com.ibm.commerce.security.commands.SendPasswordNotificationCmd",
              commandContext.getStoreId());
          cmdPasswordNotification.setLogonId(getLogonId());
          cmdPasswordNotification.setPassword(strGeneratedPassword);
          cmdPasswordNotification.setCommandContext(commandContext);
          cmdPasswordNotification.execute();
        } catch (ECException expCmd) {
          ECTrace.trace(
            4L,
            this.getClass().getName(),
            strMethodName,
            "Caught an ECException: " + expCmd.toString());
          ECTrace.exit(4L, this.getClass().getName(), strMethodName);
          throw expCmd;
        }
        ECTrace.exit(4L, this.getClass().getName(), strMethodName);
        return;
      } else {
        // A missing stored answer and a wrong client answer both end here with the same 1020
        // error.
        TypedProperty hshNVPs = new TypedProperty();
        hshNVPs.put("ErrorCode", "1020");
        ECApplicationException expTmp =
          new ECApplicationException(
            ECMessage._ERR_BAD_PARMS,
            this.getClass().getName(),
            strMethodName,
            ECMessageHelper.generateMsgParms("challengeAnswer"),
            ERRTASK_NAME,
            hshNVPs);
        ECTrace.exit(4L, this.getClass().getName(), strMethodName);
        throw expTmp;
      }
    } else {
      // Reached only for a stored status of "0". The error carries code 2110 and targets
      // ERRTASK_NAME.
      TypedProperty hshNVPs = new TypedProperty();
      hshNVPs.put("ErrorCode", "2110");
      ECApplicationException expTmp =
        new ECApplicationException(
          ECMessage._ERR_GENERIC,
          this.getClass().getName(),
          strMethodName,
          ECMessageHelper.generateMsgParms("2110"),
          ERRTASK_NAME,
          hshNVPs);
      ECTrace.exit(4L, this.getClass().getName(), strMethodName);
      throw expTmp;
    }
  } // End of performExecute() method

  /**
	 * Defines the client-provided challenge question answer.
	 * @param strChallengeAnswer Challenge question answer
	 */
  public void setChallengeAnswer(String strChallengeAnswer) {
    istrChallengeAnswer = strChallengeAnswer;
  }

  /**
	 * Defines the logon ID.
	 * @param strLogonId Logon ID
	 */
  public void setLogonId(String strLogonId) {
    // Null or blank input is ignored and the earlier value is kept. Otherwise the value is stored
    // trimmed, so "  jsmith " becomes "jsmith".
    if (strLogonId != null && strLogonId.trim().length() != 0) {
      istrLogonId = strLogonId.trim();
    }
  }

  /**
	 * Defines the user's status.
	 * @param strStoredStatus The user's status.  Assume that the value has already
	 * been trimmed and is ready to be stored.
	 */
  private void setStoredStatus(String strStoredStatus) {
    istrStoredStatus = strStoredStatus;
  }

  /**
	 * Defines the user's challenge question answer.
	 * @param strStoredChallengeAnswer Stored challenge question answer
	 */
  private void setStoredChallengeAnswer(String strStoredChallengeAnswer) {
    istrStoredChallengeAnswer = strStoredChallengeAnswer;
  }

  /**
	 * Validates the incoming parameters.  This method is called after all the values are retrieved to ensure that
	 * required values exist where necessary.
	 */
  public void validateParameters() throws ECException {
    final String strMethodName = "validateParameters";

    ECTrace.entry(4L, this.getClass().getName(), strMethodName);
    // Only whether the challenge answer is present is traced, never the answer itself.
    ECTrace.trace(
      4L,
      getClass().getName(),
      strMethodName,
      "Input parameters: "
        + "logonId="
        + getLogonId()
        + "challengeAnswer="
        + ((getChallengeAnswer() != null && getChallengeAnswer().trim().length() != 0) ? "defined" : "undefined"));

    // Initialize the needed variable.
    String strStoredChallengeAnswer = null;

    /*
		 * Logon ID is required.  If the logon ID is not specified, the request fails.
		 */
    if (getLogonId() == null || getLogonId().trim().length() == 0) {
      // This is checked before the lookup, which needs a logon ID. A null or blank one fails here
      // with 2000.
      TypedProperty hshNVPs = new TypedProperty();
      hshNVPs.put("ErrorCode", "2000");
      ECApplicationException expTmp =
        new ECApplicationException(
          ECMessage._ERR_MISSING_PARMS,
          this.getClass().getName(),
          strMethodName,
          ECMessageHelper.generateMsgParms("logonId"),
          ERRTASK_NAME,
          hshNVPs);
      ECTrace.exit(4L, this.getClass().getName(), strMethodName);
      throw expTmp;
    }

    /*
		 * Map the logon ID to the user's security data.
		 */
    try {
      // Map the logon ID to the user.
      try {
        // The input logon ID is replaced by the stored one, so later commands use the stored form.
        // setLogonId ignores a null or blank stored value and keeps the input.
        UserManageBean mbUser = new UserManageBean().findByLogonId(getLogonId());
        setLogonId(mbUser.getAttribute("logonId"));
        strStoredChallengeAnswer = mbUser.getAttribute("challengeAnswer");
        setStoredChallengeAnswer(strStoredChallengeAnswer);
        setStoredStatus(mbUser.getAttribute("userStatus"));
      } catch (FinderException fe) {
        // A user the member lookup cannot find is searched in the user registry only when
        // authentication mode is LDAP and migration mode is ON. Both sources fill the same three
        // values.
        if (ManageBeanImpl.getAuthenticationMode().equalsIgnoreCase("LDAP") &&
           ManageBeanImpl.getMigrationMode().equalsIgnoreCase("ON")) {

          // Map the logon ID to the user.
          UserRegistryAccessBean abUserRegistry = new UserRegistryAccessBean().findByUserLogonId(getLogonId());

          // Store the user's logon ID.
          setLogonId(abUserRegistry.getLogonId());

          // Store the user's challenge answer.
          strStoredChallengeAnswer = abUserRegistry.getChallengeAnswer();
          setStoredChallengeAnswer(strStoredChallengeAnswer);

          // Store the user's status.
          setStoredStatus(abUserRegistry.getStatus());
        } else {
          throw fe;
        }
      }
    } catch (Exception ex) {
      // Any failure in either lookup, including the rethrown FinderException, becomes error 2010,
      // so an unknown logon ID and a lookup fault are reported alike.
      TypedProperty hshNVPs = new TypedProperty();
      hshNVPs.put("ErrorCode", "2010");
      ECApplicationException expTmp =
        new ECApplicationException(
          ECMessage._ERR_MISSING_PARMS,
          this.getClass().getName(),
          strMethodName,
          ECMessageHelper.generateMsgParms("2010"),
          ERRTASK_NAME,
          hshNVPs);
      ECTrace.exit(4L, this.getClass().getName(), strMethodName);
      throw expTmp;
    }

    /*
		 * Challenge answer is required.  If the challenge answer is not specified, the request fails.
		 */
    if (getChallengeAnswer() == null || getChallengeAnswer().trim().length() == 0) {
      // The client answer is checked only after the lookup, so an unknown logon ID reports 2010
      // even when the answer is also missing.
      TypedProperty hshNVPs = new TypedProperty();
      hshNVPs.put("ErrorCode", "1010");
      ECApplicationException expTmp =
        new ECApplicationException(
          ECMessage._ERR_MISSING_PARMS,
          this.getClass().getName(),
          strMethodName,
          ECMessageHelper.generateMsgParms("challengeAnswer"),
          ERRTASK_NAME,
          hshNVPs);
      ECTrace.exit(4L, this.getClass().getName(), strMethodName);
      throw expTmp;
    }

    // Client and stored answers are traced only as defined or undefined.
    StringBuffer strBuff = new StringBuffer();
    strBuff
      .append("Validated parameters:")
      .append("logonId=")
      .append(getLogonId())
      .append(", challenge answer=")
      .append(
        (getChallengeAnswer() != null && getChallengeAnswer().trim().length() != 0)
          ? "defined"
          : "undefined")
      .append(", stored challenge answer=")
      .append(
        (getStoredChallengeAnswer() != null && getStoredChallengeAnswer().trim().length() != 0)
          ? "defined"
          : "undefined");
    ECTrace.trace(4L, this.getClass().getName(), strMethodName, strBuff.toString());
    ECTrace.exit(4L, this.getClass().getName(), strMethodName);
  } // End of validateParameters() method
}
