/*
 * Declares the credential update task command: set the logon id and new password, optionally mark
 * it temporary, then execute. It names its registry entry and default implementation class.
 */
package com.ibm.commerce.security.commands;

/**
 * Stores a user's new password in the authentication store of the configured authentication mode.
 */
public interface UpdateCredentialsCmd extends com.ibm.commerce.command.TaskCommand {

  String NAME = "com.ibm.commerce.security.commands.UpdateCredentialsCmd";

  String defaultCommandClassName = "com.ibm.commerce.security.commands.UpdateCredentialsCmdImpl";

  void setLogonId(String strLogonId);

  void setPassword(String strPassword);

  void markPasswordTemporary();
}
