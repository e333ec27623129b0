/*
 * Reads member-subsystem settings from the instance configuration on every call, with no caching,
 * and gives fixed defaults where a mode is not set; UserManageBean uses these to choose between
 * the registry and the directory.
 */
package com.ibm.commerce.member.helpers;

import com.ibm.commerce.server.WcsApp;

/**
 * The member subsystem's settings of the instance configuration that the manage beans follow.
 */
public class ManageBeanImpl {

  /** MemberSubSystem/AuthenticationMode: DB (when not set), LDAP or OTHER. */
  public static String getAuthenticationMode() {
    String strMode = WcsApp.configProperties.getValue("MemberSubSystem/AuthenticationMode");
    return strMode == null ? "DB" : strMode;
  }

  /** MemberSubSystem/MigrationMode: ON while users still move from the database to the directory, else OFF. */
  public static String getMigrationMode() {
    String strMode = WcsApp.configProperties.getValue("MemberSubSystem/MigrationMode");
    return strMode == null ? "OFF" : strMode;
  }

  /** A setting of the directory that LDAP mode uses: MemberSubSystem/Directory/name. */
  protected static String getDirectorySetting(String name) {
    // Callers treat a null result as the setting being absent.
    return WcsApp.configProperties.getValue("MemberSubSystem/Directory/" + name);
  }
}
