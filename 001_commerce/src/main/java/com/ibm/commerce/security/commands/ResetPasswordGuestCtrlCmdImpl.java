/*
 * Copies two request values onto the reset task, runs it in this command's context, and then names
 * RedirectView as the view.
 */
package com.ibm.commerce.security.commands;

import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

/**
 * Starts ResetPasswordGuestCmd for a user who is not logged on, with the request's logonId and challengeAnswer, and
 * answers a redirect to the request's URL (default "/").
 */
public class ResetPasswordGuestCtrlCmdImpl extends com.ibm.commerce.command.ControllerCommandImpl implements ResetPasswordGuestCtrlCmd {

  public boolean isGeneric() {
    return true;
  }

  public void performExecute() throws ECException {
    ResetPasswordGuestCmd cmdResetPassword =
      (ResetPasswordGuestCmd) CommandFactory.createCommand(ResetPasswordGuestCmd.NAME, commandContext.getStoreId());
    cmdResetPassword.setCommandContext(commandContext);
    // A missing logonId or challengeAnswer is passed on as null; the reset task decides what that
    // means.
    cmdResetPassword.setLogonId(requestProperties.getString("logonId", null));
    cmdResetPassword.setChallengeAnswer(requestProperties.getString("challengeAnswer", null));
    // An exception from the reset ends this method before the response is set, so no redirect is
    // answered.
    cmdResetPassword.execute();
    responseProperties = new TypedProperty();
    responseProperties.put("viewTaskName", "RedirectView");
    responseProperties.put("URL", requestProperties.getString("URL", "/"));
  }
}
