/*
 * Builds the password by drawing each character independently and uniformly from a fixed set,
 * using one SecureRandom shared by all instances.
 */
package com.ibm.commerce.security.commands;

import java.security.SecureRandom;

import com.ibm.commerce.exception.ECException;

/**
 * Makes a random password of letters and digits, of the length asked.
 */
public class GeneratePasswordCmdImpl extends com.ibm.commerce.command.TaskCommandImpl implements GeneratePasswordCmd {

  private static final String CHARACTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

  private static final SecureRandom RANDOM = new SecureRandom();

  /**
   * Eight unless set. A length of zero gives an empty password; a negative one makes the
   * StringBuilder constructor throw.
   */
  private int iPasswordLength = 8;

  /**
   * Null until performExecute has run.
   */
  private String istrPassword = null;

  public void setPasswordLength(int iLength) {
    iPasswordLength = iLength;
  }

  public String getPassword() {
    return istrPassword;
  }

  public void performExecute() throws ECException {
    StringBuilder password = new StringBuilder(iPasswordLength);
    for (int i = 0; i < iPasswordLength; i++) {
      password.append(CHARACTERS.charAt(RANDOM.nextInt(CHARACTERS.length())));
    }
    istrPassword = password.toString();
  }
}
