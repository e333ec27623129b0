/*
 * Declares the password mail task command: set the logon id and the new plain-text password, then
 * execute.
 */
package com.ibm.commerce.security.commands;

/**
 * Mails a user his new password, to the e-mail address of his user record.
 */
public interface SendPasswordNotificationCmd extends com.ibm.commerce.command.TaskCommand {

  String defaultCommandClassName = "com.ibm.commerce.security.commands.SendPasswordNotificationCmdImpl";

  void setLogonId(String strLogonId);

  void setPassword(String strPassword);
}
