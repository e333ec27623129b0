/*
 * Declares the guest password reset task command: set the logon id and challenge answer, then
 * execute. It names its registry entry and default implementation class.
 */
package com.ibm.commerce.security.commands;

/**
 * Gives a user who answers the challenge question a new, temporary password and mails it to him.
 */
public interface ResetPasswordGuestCmd extends com.ibm.commerce.command.TaskCommand {

  String NAME = "com.ibm.commerce.security.commands.ResetPasswordGuestCmd";

  String defaultCommandClassName = "com.ibm.commerce.security.commands.ResetPasswordGuestCmdImpl";

  void setLogonId(String strLogonId);

  void setChallengeAnswer(String strChallengeAnswer);
}
