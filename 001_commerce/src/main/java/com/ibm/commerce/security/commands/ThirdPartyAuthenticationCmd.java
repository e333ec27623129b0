/*
 * Declares the authentication task command for mode OTHER: set the logon id and password,
 * optionally the update and temporary flags, then execute.
 */
package com.ibm.commerce.security.commands;

/**
 * Checks, or with the update flag stores, a user's credentials in the authentication mode OTHER.
 */
public interface ThirdPartyAuthenticationCmd extends com.ibm.commerce.command.TaskCommand {

  String defaultCommandClassName = "com.ibm.commerce.security.commands.ThirdPartyAuthenticationCmdImpl";

  void setLogonId(String strLogonId);

  void setPassword(String strPassword);

  void setUpdateFlag();

  void markPasswordAsTemporary();
}
