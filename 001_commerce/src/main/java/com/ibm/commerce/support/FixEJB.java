/*
 * A thin entry point that logs the file name and has a new ModifyXMI rewrite one plain XMI file in
 * place for one EJB module.
 */
package com.ibm.commerce.support;

public class FixEJB
{
  private static String JAR_FILE = "jar";
  private static String PLAIN_FILE = "plain";

  static String fileType = "";
  static String fileName = "";
  static String ejbName = "";
  static String tempDir = "";
  static String dbType = "";

  public static void FixEJB(){
  }

  /**
   * workspaceDir is the directory under which ModifyXMI creates the <ejbName>/<ejbName>.signal
   * marker when it adds an isolation level.
   */
  public static void fixIt(String fileName, String ejbName, String dbType, String workspaceDir) {
    System.out.println("PROCESSING FILE : " + fileName);
    ModifyXMI modXMI = new ModifyXMI(ejbName, dbType, workspaceDir);
    modXMI.modifyOneEJBModulePLAIN(fileName);    
  }
}
