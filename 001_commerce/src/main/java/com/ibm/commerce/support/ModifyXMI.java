/*
 * Rewrites one ibm-ejb-jar-ext.xmi line by line. When an ejbExtensions element closes without an
 * isolationLevelAttributes line inside it, a generated isolation block is inserted just before the
 * closing tag, and a signal file is touched to mark that the file changed. Detection uses
 * substring search on each line, not XML parsing.
 */
package com.ibm.commerce.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Vector;

public class ModifyXMI
{
  private static String EJB_JAR_EXT_XMI = "ibm-ejb-jar-ext.xmi";
  private static String SUBDIR_TEMP = "temp";
  private static String META_INF = "META-INF";

  /**
   * Set once by the constructor. workspaceDir and ejbName locate the signal file, and dbType is
   * the isolation-level text written into new blocks.
   */
  String workspaceDir = "";
  String ejbName = "";
  String dbType = "";

  public ModifyXMI(String ejbName, String dbType, String workspaceDir) {
    this.ejbName = ejbName;
    this.dbType = dbType;
    this.workspaceDir = workspaceDir;
  }

  /**
   * Errors are printed, not thrown, so a missing file does not stop the caller's loop over
   * projects.
   */
  public void modifyOneEJBModulePLAIN(String xmiFilename){
    try {
      BufferedReader br = new BufferedReader(new FileReader(xmiFilename));
      process(br, xmiFilename);
      br.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public void process(BufferedReader br, String xmiFilename){
    PrintWriter pw = null;
    try {
      String line = "";
      boolean found_isolation = false;
      boolean in_ejbExtensions = false;
      String ejbExtensionsName = "";
      String ejbNodeSearchString = "<ejbExtensions";
      String ejbEndNodeSearchString = "</ejbExtensions>";
      String nameSearchString = "xmi:id=";
      String nodeSearchString = "<isolationLevelAttributes";
      String isolationLevelSearchString = "isolationLevel=";
      String currentEJBExtensions = "";
      Vector v = new Vector();
      // The whole file is buffered first because opening the FileOutputStream truncates the same
      // file. Writing while still reading would lose its content.
      while((line = br.readLine()) !=null){
        v.addElement(line);
      }
      pw = new PrintWriter(new FileOutputStream(xmiFilename));
      for (int i = 0; i < v.size(); i ++){
        line = v.elementAt(i).toString();
        // A start tag resets found_isolation and takes the first quoted value after xmi:id=. For
        // `<ejbExtensions xmi:id="Foo_1">` that value is Foo_1, and without xmi:id it is empty.
        if (line.indexOf(ejbNodeSearchString) != -1){
          found_isolation = false;
          in_ejbExtensions = true;
          currentEJBExtensions = line;
          pw.println(line);
          int index = line.indexOf(nameSearchString);
          int startindex = line.indexOf("\"",index);
          int endindex = line.indexOf("\"",startindex+1);
          if (index != -1 && startindex != -1 && endindex != -1) {
            ejbExtensionsName = line.substring(startindex+1,endindex);
          } else {
            ejbExtensionsName = "";
          }
        } else if (line.indexOf(ejbEndNodeSearchString) != -1 && !found_isolation) {
          System.out.println("the following ejbExtensions is missing isolation level: " + currentEJBExtensions);
          currentEJBExtensions = line;
          String temp = "";
          temp = constructIsolation(ejbExtensionsName);
          touchSignal();
          pw.println(temp);
          pw.println(line);
        } else if (line.indexOf(ejbEndNodeSearchString) != -1 && found_isolation) {
          found_isolation = false;
          pw.println(line);
        } else if (line.indexOf(nodeSearchString) != -1 && !found_isolation) {
          found_isolation = true;
          pw.println(line);
        } else if (line.indexOf(nodeSearchString) != -1 && found_isolation) {
          pw.println(line);
        } else {
          pw.println(line);
        }
      }
    } catch (Exception e){
      e.printStackTrace();
    } finally {
      if (pw != null) {
        pw.close();
      }
    }
  }


/**
 * Each generated id is xmi_id plus a fixed suffix. For example, Foo_1 gives
 * Foo_1IsolationLevelAttributes_1 and Foo_1BeanMethodElement_1, and the href points to
 * META-INF/ejb-jar.xml#Foo_1.
 */
public String constructIsolation(String xmi_id){
  String result = "";
  result += "<isolationLevelAttributes xmi:id=\"" + xmi_id + "IsolationLevelAttributes_1\" isolationLevel=\"" + dbType + "\">" + "\n";
  result += "  <methodElements xmi:id=\"" + xmi_id + "BeanMethodElement_1\" name=\"*\" type=\"Unspecified\">" + "\n";
  result += "    <enterpriseBean xmi:type=\"ejb:ContainerManagedEntity\" href=\"META-INF/ejb-jar.xml#" + xmi_id + "\"/>" + "\n";
  result += "  </methodElements>" + "\n";
  result += "</isolationLevelAttributes>";
  return result;  
}


  /**
   * The signal file is empty and only its presence matters. createNewFile leaves an existing file
   * as it is, and a failure ends the process.
   */
  public void touchSignal(){
    try {
      File signal = new File(workspaceDir + System.getProperty("file.separator") + ejbName + System.getProperty("file.separator") + ejbName + ".signal");
      signal.createNewFile();
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println("Error creating signal. Aborting....");
      System.exit(1);
    }
  }
}
