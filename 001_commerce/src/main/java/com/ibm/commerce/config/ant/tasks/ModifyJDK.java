/*
 * Finds the java.security file under the install directory, then either leaves it alone or appends
 * a provider line. readFile must run first: it counts the lines starting with SECURITY_PROVIDER
 * into num and clears bAdd if any of them already names SEC_LIB. execute then copies the file to a
 * .bak backup and rewrites the original from that copy. Right after the num-th provider line, it
 * inserts a new provider entry for SEC_LIB.
 */
package com.ibm.commerce.config.ant.tasks;

import com.ibm.commerce.config.components.CMUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * This Ant subtask is used to add the JSSE security provider to the java.security file.
 */
public class ModifyJDK extends Task {

    // PROPERTIES

    public static final String COPYRIGHT = "(c) Copyright Example Systems Corporation 2000,2001,2003";
    /**
     * Install root; execute appends java/jre/lib/security/java.security to it after stripping a
     * trailing slash.
     */
    private String wasInstallDir;


    // CONSTANTS

    private static final String SECURITY_PROVIDER = "security.provider.";
    private static final String JRE = "jre";
    private static final String BAK = ".bak";
    private static final String LIB = "lib";
    private static final String SECURITY = "security";
    private static final String SECURITY_FILE = "java.security";
    
    private static final String SEC_LIB = "com.ibm.jsse.IBMJSSEProvider";

    // PRIVATE FIELDS

    private int num = 0;
    /**
     * Stays true unless some provider line already contains SEC_LIB, in which case execute skips
     * the rewrite.
     */
    private boolean bAdd = true;
    

    // CONSTRUCTORS

    public ModifyJDK () {
    }


    // PUBLIC

    public void execute() throws BuildException {

        // For example, "/opt/was/" becomes "/opt/was/java/jre/lib/security/java.security" on a
        // system whose separator is "/".
        String pathToFile = CMUtil.removeLastSlash(wasInstallDir) + CMUtil.getFileSeparator() + "java" + CMUtil.getFileSeparator() + JRE + CMUtil.getFileSeparator() + LIB + CMUtil.getFileSeparator() + SECURITY + CMUtil.getFileSeparator() + SECURITY_FILE;
        if (!readFile(pathToFile)) {
            System.out.println("The file " + pathToFile + " does not exist or could not be read.  Configuration will abort.");
            throw new BuildException();
        }

        if (bAdd) {
            BufferedReader in = null;
            PrintWriter out = null;
		
            try {
                // The original is copied, not moved, so the reader reads the .bak copy while the
                // writer truncates and refills the original path.
                CMUtil.copyFile(pathToFile, pathToFile + BAK);
                in = new BufferedReader(new FileReader(pathToFile + BAK));
                out = new PrintWriter(new FileOutputStream(pathToFile));
				
                String line;
                int count = 0;
                // start reading through file
                while((line = in.readLine()) != null) {
                    // Trimmed lines are what gets written, so leading and trailing whitespace is
                    // dropped throughout the rewritten file.
                    line = line.trim();
                    if (line.startsWith(SECURITY_PROVIDER)) {
                        count++;
                    }

                    // copy line
                    out.println(line);

                    // we are on the last entry of "security.provider" (a file without one gets none)
                    if (count == num && num > 0) {
                        // The sequence number is the text between the prefix and the first '='.
                        // For example, "security.provider.5=x" gives "5", so the inserted line is
                        // security.provider.6= followed by SEC_LIB.
                        String seqNum = line.substring(SECURITY_PROVIDER.length(), line.indexOf((int)'='));
                        Integer i = new Integer(seqNum.trim());
                        out.println(SECURITY_PROVIDER + (i.intValue()+1) + '=' + SEC_LIB);
                        // After the last provider line, count stays equal to num on every
                        // following line; zeroing num stops the entry from being inserted again
                        // after each of them.
                        num = 0;
                    }
                }
            } catch(IOException ioe) {
                System.out.println("Input/Output exception occurred while modifying file " + pathToFile);
                throw new BuildException();
            } finally {
                try {
                    in.close();
                    out.close();
                } catch(Exception e) {
                    System.out.println("Input/Output exception occurred while handling file " + pathToFile);
                    throw new BuildException();
                }
            }
        }
    }

    /**
     * @return String
     */
    public String getWASInstallDir() {
        return wasInstallDir;
    }

    /**
     * @param wasPath
     */
    public void setWASInstallDir(String wasPath) {
        this.wasInstallDir = wasPath;
    }

    // PRIVATE

    /**
     * Read the java.security file so that we can determine the number of "security.provider" entries
     * 
     * @param filePath String
     * @return boolean
     */
    private boolean readFile(String filePath) {
        File file = new File(filePath);
        BufferedReader reader = null;
        try {
            // A missing path, a directory or an unreadable file all return false, and execute then
            // aborts the build.
            if (file.exists() && file.canRead() && file.isFile()) {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.trim().startsWith(SECURITY_PROVIDER)) {
                        num++;
                        if (line.indexOf(SEC_LIB) != -1) {
                            // This always yields false; once cleared, bAdd stays false for the
                            // rest of the scan.
                            bAdd &= false;
                        }	
                    }
                }
                reader.close();
            } else {
                return false;
            }
        }
        catch (FileNotFoundException e) {
            System.out.println("The file " + filePath + " does not exist.  Configuration will abort.");
            throw new BuildException();
        }
        catch (IOException e) {
            System.out.println("Input/Output exception occurred while modifying file " + filePath);
            throw new BuildException();
        }
        finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            }
            catch (Exception e) {
                System.out.println("Input/Output exception occurred while handling file " + filePath);
                throw new BuildException();
            }
        }
        // Also reached when the file has no provider lines; num is then 0 and execute copies the
        // file without inserting anything.
        return true;
    }
	
	private static final String CLASS_ID = "com.ibm.commerce.config.ant.tasks.ModifyJDK";
}
