/*
 * Declares the controller command behind the ResetPasswordGuest URL, named only by its default
 * implementation class.
 */
package com.ibm.commerce.security.commands;

/**
 * The URL command ResetPasswordGuest: runs ResetPasswordGuestCmd with the request's logonId and challengeAnswer.
 */
public interface ResetPasswordGuestCtrlCmd extends com.ibm.commerce.command.ControllerCommand {

  String defaultCommandClassName = "com.ibm.commerce.security.commands.ResetPasswordGuestCtrlCmdImpl";
}
