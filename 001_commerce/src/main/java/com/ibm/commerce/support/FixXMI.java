/*
 * Command-line repair run over a list of EJB projects, one project name per line in the list file.
 * It picks an isolation-level text, either fixed for iSeries or inferred from marker files in the
 * application server install. It then pulls each project's ibm-ejb-jar-ext.xmi from the deployed
 * jar and from the deployment config into a workspace, and has FixEJB and ModifyXMI add any
 * missing isolation level blocks. Only projects whose rewrite touched a .signal file are written
 * back: the jar copy is injected and the config copy is copied. Any exception aborts the run with
 * exit code 1.
 */
package com.ibm.commerce.support;

import com.ibm.commerce.support.util.Copying;
import com.ibm.commerce.support.util.ExtractJar;
import com.ibm.commerce.support.util.InjectJar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class FixXMI
{
  private static String JAR_FILE = "jar";
  private static String PLAIN_FILE = "plain";
  /**
   * These two values are not database names. They are isolation-level texts, and one of them is
   * passed on as dbType and written into the isolationLevel attribute.
   */
  private static String ORACLE_TEXT = "READ_COMMITTED";
  private static String DB2_TEXT = "REPEATABLE_READ";
  private static String EJB_JAR_EXT_XMI = "ibm-ejb-jar-ext.xmi";
  private static String SUBDIR_TEMP = "temp";
  private static String META_INF = "META-INF";

  static String projectList = "";
  static String workspaceDir = "";
  static String appServerDir = "";
  static String cellName = "";
  static String instanceName = "";
  static String workstation_Or_iSeries = "";
  /**
   * The platform's path separator is used to build every path below, so the same code works with
   * "/" and "\".
   */
  static String sep = System.getProperty("file.separator");
  
  public static void main(String args[]) {
    // All six arguments are required. Any other count prints the usage line and exits with status
    // 1 before any work starts.
    if (args.length != 6) {
      System.out.println("usage: FixXMI <projectList> <workspaceDir> <appServerDir> <cellName> <instanceName> <workspace/iseries>");
      System.exit(1);
    } else {
      projectList = args[0];
      workspaceDir = args[1];
      appServerDir = args[2];
      cellName = args[3];
      instanceName = args[4];
      workstation_Or_iSeries = args[5];
    }
    
    Vector projects = parseProjectList(projectList);
    String dbType = "";
    // The match on "iSeries" ignores case and skips probing the install directory. Any other sixth
    // argument leads to determineDBType, which can end the process.
    if (workstation_Or_iSeries.equalsIgnoreCase("iSeries")) {
      dbType = ORACLE_TEXT; // for iSeries only
    } else {
      dbType = determineDBType(appServerDir, cellName, instanceName);
    }
    Copying copy = new Copying();
    ExtractJar extractJar = new ExtractJar();
    InjectJar ij = new InjectJar();
    FixEJB fixEJB = new FixEJB();

    String srcFile = "";
    String destFile = "";
    String srcPath = "";
    String signalFile = "";
    try {
      String time = "";
      time = getCurrentTime();
      System.out.println("***** program starts at: " + stringToDate(time) + " *****");
      System.out.println("********************** creating workspace **********************");
      System.out.println();
      // The step creates <workspace>/installedApps/<project> and <workspace>/config/<project>.
      // mkdirs also creates missing parents, and its boolean result is ignored.
      for (int i = 0; i < projects.size(); i ++){
        String project = projects.elementAt(i).toString();
        String dir1 = workspaceDir + sep + "installedApps" + sep + project;
        String dir2 = workspaceDir + sep + "config" + sep + project;
        System.out.println("creating directory : " + dir1);
        System.out.println("creating directory : " + dir2);
        File wp1 = new File(dir1);
        File wp2 = new File(dir2);
        wp1.mkdirs();
        wp2.mkdirs();
      }
      System.out.println();
      System.out.println(); 

      System.out.println("**********************************************************************");
      System.out.println("*                process Jar files under installedApps               *");
      System.out.println("**********************************************************************");
      System.out.println();

      System.out.println("********* extracting " + EJB_JAR_EXT_XMI + " from projects under " + appServerDir + sep + "installedApps" + sep + cellName + sep + instanceName + ".ear *********");
      System.out.println();

      for (int i = 0; i < projects.size(); i ++){
        String project = projects.elementAt(i).toString();
        String destDir = workspaceDir + sep + "installedApps" + sep + project;  
        // For example, with appServerDir /opt/was, cell c1, instance shop and project P on a Unix
        // system, this gives /opt/was/installedApps/c1/shop.ear/P.jar.
        String jarFile = appServerDir + sep + "installedApps" + sep + cellName + sep + instanceName + ".ear" + sep + project + ".jar";
        System.out.println("Extracting FROM : " + jarFile);
        System.out.println("             TO : " + destDir);
        // Only this single entry is extracted. It goes into the project's installedApps workspace
        // directory, where the next loop expects to find it under META-INF.
        extractJar.extract(jarFile,"meta-inf/ibm-ejb-jar-ext.xmi",destDir);
        System.out.println();
      }

      System.out.println("********* processing xmi files under " + workspaceDir + sep + " installedApps *********");
      System.out.println();

      for (int i = 0; i < projects.size(); i ++){
        String project = projects.elementAt(i).toString();
        srcFile = workspaceDir + sep + "installedApps" + sep + project + sep + META_INF + sep + EJB_JAR_EXT_XMI;
        // fixIt rewrites the file in place. The directory passed here is the same root that the
        // inject loop later uses to look for <project>/<project>.signal.
        fixEJB.fixIt(srcFile,project, dbType, workspaceDir + sep + "installedApps");
      }
      
      System.out.println();
      System.out.println();
      System.out.println();

      System.out.println("**********************************************************************");
      System.out.println("*                       process xmi files under config               *");
      System.out.println("**********************************************************************");
      System.out.println();

      System.out.println("********* copying xmi files to " + workspaceDir + sep + "config *********");
      System.out.println();
      for (int i = 0; i < projects.size(); i ++){
        String project = projects.elementAt(i).toString();
        // The copy into the workspace is unconditional. Whether the edited copy goes back depends
        // only on the signal file.
        srcFile = appServerDir + sep + "config" + sep + "cells" + sep + cellName + sep + "applications" + sep + instanceName + ".ear" + sep + "deployments" + sep + instanceName + sep + project + ".jar" + sep + META_INF + sep + EJB_JAR_EXT_XMI;
        destFile = workspaceDir + sep + "config" + sep + project + sep + EJB_JAR_EXT_XMI;
        System.out.println("COPYING FROM : " + srcFile);
        System.out.println("          TO : " + destFile);
        copy.copyFile(srcFile, destFile);
      }

      System.out.println();
      System.out.println("********* processing xmi files under " + workspaceDir + sep + " config *********");
      System.out.println();

      for (int i = 0; i < projects.size(); i ++){
        String project = projects.elementAt(i).toString();
        // Config copies sit directly in config/<project> with no META-INF level, so this path must
        // match destFile from the copy loop above.
        srcFile = workspaceDir + sep + "config" + sep + project + sep + EJB_JAR_EXT_XMI;
        fixEJB.fixIt(srcFile,project, dbType, workspaceDir + sep + "config");
      }

      System.out.println();
      System.out.println();
      System.out.println();
      System.out.println("********************** put the updated files back into Appserver **********************");
      System.out.println();

      System.out.println("********* files under <workspace>/installedApps - inject into Jars *********");

      // Only projects whose installedApps rewrite created a signal file are injected back, so jars
      // that needed no change are left alone.
      for (int i = 0; i < projects.size(); i ++){
        String project = projects.elementAt(i).toString();
        signalFile = workspaceDir + sep + "installedApps" + sep + project + sep + project + ".signal";
        File f = new File(signalFile);
        if (f.exists()){
          System.out.println("SIGNAL: " + signalFile + " exists");
          String jarFile = appServerDir + sep + "installedApps" + sep + cellName + sep + instanceName + ".ear" + sep + project + ".jar";
          String rootDir = workspaceDir + sep + "installedApps" + sep + project;
          // The entry is relative to rootDir, so it names both the file on disk and its path
          // inside the jar.
          String entry = META_INF + sep + EJB_JAR_EXT_XMI;
          ij.inject(jarFile, rootDir, entry);
        }
      }

      System.out.println();
      System.out.println("********* files under <workspace>/config - copy to <Appserver>/config... *********");

      for (int i = 0; i < projects.size(); i ++){
        String project = projects.elementAt(i).toString();
        signalFile = workspaceDir + sep + "config" + sep + project + sep + project + ".signal";
        File f = new File(signalFile);
        if (f.exists()){
          System.out.println("SIGNAL: " + signalFile + " exists");
          srcFile = workspaceDir + sep + "config" + sep + project + sep + EJB_JAR_EXT_XMI;
          destFile = appServerDir + sep + "config" + sep + "cells" + sep + cellName + sep + "applications" + sep + instanceName + ".ear" + sep + "deployments" + sep + instanceName + sep + project + ".jar" + sep + META_INF + sep + EJB_JAR_EXT_XMI;
          System.out.println("COPYING FROM : " + srcFile);
          System.out.println("          TO : " + destFile);
          copy.copyFile(srcFile, destFile);
        }
      }
      time = getCurrentTime();
      System.out.println("***** program finishes at: " + stringToDate(time) + " *****");
    } catch (Exception e){
      e.printStackTrace();
      System.out.println("Aborting...");
      System.exit(1);
    }
  }

  /**
   * The checks run in a fixed order. DB2 together with os400 gives READ_COMMITTED, Oracle gives
   * READ_COMMITTED, DB2 alone gives REPEATABLE_READ, and no marker ends the process. The combined
   * check must come before the DB2-only check, or an iSeries install would get REPEATABLE_READ.
   */
  public static String determineDBType(String appServerDir, String cellName, String instanceName){
    String result = "";
    String sep = System.getProperty("file.separator");
    String path = appServerDir + sep + "installedApps" + sep + cellName + sep + instanceName + ".ear" + sep + "properties" + sep + "version" + sep;
    System.out.println("looking under " + path + " to determine db type");
    File commerce_db2_component = new File(path + "commerce.db2.component");
    File commerce_oracle_component = new File(path + "commerce.oracle.component");
    File os400_component = new File(path + "os400.component");
    if (commerce_db2_component.exists() && os400_component.exists()){
      System.out.println("commerce_db2_component and os400_component exist");
      System.out.println("db type is : " + ORACLE_TEXT);
      return ORACLE_TEXT;
    } else if (commerce_oracle_component.exists()) {
      System.out.println("commerce_oracle_component exists");
      System.out.println("db type is  : " + ORACLE_TEXT);
      return ORACLE_TEXT;
    } else if (commerce_db2_component.exists()){
      System.out.println("commerce_db2_component exists");
      System.out.println("db type is : " + DB2_TEXT);
      return DB2_TEXT;
    } else {
      System.out.println("Cannot determine db type. Aborting...");
      System.exit(1);
    }
    // System.exit does not return normally, but the compiler still needs a return statement on
    // this path.
    return result;
  }

  /**
   * Every line becomes one project name as read, with no trimming, so a blank line becomes an
   * empty project name. If the file cannot be read, the process exits.
   */
  public static Vector parseProjectList(String projectList) {
    Vector result = new Vector();
    try {
      BufferedReader bufFile = null;
      bufFile = new BufferedReader(new FileReader(projectList));
      String line = "";
      while((line = bufFile.readLine()) !=null){
        result.addElement(line);
      }
      return result;
    } catch (Exception e){
      e.printStackTrace();
      System.out.println("Aborting...");
      System.exit(1);
    }
    return result;
  }

  private static String getCurrentTime(){
     Date dNow = new Date();
       // The format always yields 14 digits, and stringToDate relies on that fixed layout.
       SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
         return formatter.format(dNow);
  }

  private static String stringToDate(String date){
    String result = "";
    // The digit slices 0-4, 4-6 and 6-8 become the date parts, and 8-10, 10-12 and 12-14 the time
    // parts. The result reads yyyy/MM/dd HH:mm:ss.
    result = date.substring(0,4) + "/" + date.substring(4,6) + "/" + date.substring(6,8) + " " + date.substring(8,10)+ ":" + date.substring(10,12) + ":" + date.substring(12,14);
    return result;
  }



}
