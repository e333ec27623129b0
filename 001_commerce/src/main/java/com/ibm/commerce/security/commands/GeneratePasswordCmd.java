/*
 * Declares the password-generating task command: set a length, execute, then read the password.
 */
package com.ibm.commerce.security.commands;

/**
 * Makes a random password of the length asked.
 */
public interface GeneratePasswordCmd extends com.ibm.commerce.command.TaskCommand {

  String defaultCommandClassName = "com.ibm.commerce.security.commands.GeneratePasswordCmdImpl";

  void setPasswordLength(int iLength);

  String getPassword();
}
