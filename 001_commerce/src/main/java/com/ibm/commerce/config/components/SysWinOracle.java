package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.server.CMStudio;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Windows form of the Oracle component. The SQL command goes straight into the one wrapper batch
 * file, with no separate script and no db2cmd window.
 */
public class SysWinOracle extends Oracle {
	public String classID = "com.ibm.commerce.config.components.SysWinOracle";
	public String methodID;

    /**
     * Constructor.
     */
    public SysWinOracle() {
		// setInit prefixes the inherited wrapper name in place, so it expects the bare superclass
		// value.
		setInit();
    }

    /**
     * Constructor.
     * @param properties The properties file as an object.
     * @param cmLoader   When on Standalone, the cmLoader is not needed so null is set.
     * @param strHost The machine name.
     */
    public SysWinOracle(DatabaseProperties properties, CMRMIConnection cmLoader, String strHost) {
		super(properties, cmLoader, strHost);
		methodID = "SysWinOracle";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		setInit();
    }
    
	/**
	 * Makes the wrapper path absolute under the local temp dir and sets the Windows platform tag
	 * and batch extension.
	 */
	public void setInit() {
		CREATESP_SCRIPT      = "createsp.oracle.bat";		// creates the stored procedure
		DEFAULT_WRAPPER_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() 
									+ "temp" + CMUtil.getFileSeparator() + DEFAULT_WRAPPER_FILE + ".bat";
		strPlatform = "ws";
		strExtension = "bat";
	}

	/**
     * Constructor.
     * @param properties The properties file as an object.
     * @param cmStudio   The Configuration Manager server.
     * @param strHost The machine name.
     */
	public SysWinOracle(DatabaseProperties properties, CMStudio cmStudio, String strHost) {
		// Does not call setInit, so strPlatform and strExtension keep their superclass values.
		super(properties, cmStudio, strHost);
		methodID = "SysWinOracle";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		CREATESP_SCRIPT      = "createsp.oracle.bat";		// creates the stored procedure
		DEFAULT_WRAPPER_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() 
									+ "temp" + CMUtil.getFileSeparator() + DEFAULT_WRAPPER_FILE + ".bat";
	}

	/**
	 * Execute a Oracle SQL command. The DEFAULT_WRAPPER_FILE is used to execute this Oracle SQL.
	 *
	 * @param  strCommand The Oracle SQL to be executed.
	 * @return <code>true</code> if the command executed properly, <code>false</code> if not.
	 */
	public boolean writeGenericWrapper(String strCommand) {
		methodID = "writeGenericWrapper";
		if (cmLoader != null)
			out("_DEBUG_METHOD_ENTRY", classID, methodID);
		boolean bRet = true;
		// 1st, write the commands to the wrapper file.
		try {
			// clean out the file this method overwrites 
			CMUtil.deleteFile(DEFAULT_WRAPPER_FILE); 

			if (cmLoader != null)
				out("MSG_DEFAULT_WRAPPER_FILE", classID, methodID, DEFAULT_WRAPPER_FILE);

			FileWriter fw = new FileWriter(DEFAULT_WRAPPER_FILE);
			// @echo off turns off showing the lines of the script while it executes
			fw.write("@echo off");
			fw.write(CMUtil.getLineSeparator());
			
			// For the cd command below, the strInstDir does NOT have a final path separator.
			      String  strInstDir;         // the target instance directory
		        if ( cmLoader != null)
		        { 
		        	strInstDir = cmLoader.getServerObj().getShortInstallDir();
		        }
		        else 							// for Standalone mode
		            strInstDir = JNIAccess.GetShortInstallDir();
			// With an install dir of D:\WC, the command runs from D:\WC\bin. cd /d switches the
			// drive as well.
			fw.write("cd /d " + strInstDir + CMUtil.getFileSeparator() + "bin");
			fw.write(CMUtil.getLineSeparator());
			
			fw.write(strCommand);
			fw.write(CMUtil.getLineSeparator());

			fw.close();
			// The wrapper is removed only after it has run. If an exception occurs, it stays until
			// the next call deletes it.
			execDBScript(DEFAULT_WRAPPER_FILE);
			//need to remove the script file copy after execution
			CMUtil.deleteFile(DEFAULT_WRAPPER_FILE);
			CMUtil.deleteFile(DEFAULT_WRAPPER_FILE+".bak");
			
		}
		catch(RemoteException re) {
			re.printStackTrace();
			bRet = false;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bRet = false;
		} catch (IOException ioe){
			ioe.printStackTrace();
			bRet = false;
		}
		return bRet;
	}

    /**
     * Constructor.
     * @param properties The properties file as an object.
     * @param cmLoader   When on Standalone, the cmLoader is not needed so null is set.
     */
    public SysWinOracle(PMDatabaseProperties properties, CMRMIConnection cmLoader) {
		// Unlike the other constructors, DEFAULT_WRAPPER_FILE is left as the superclass set it.
		super(properties, cmLoader);
    }
}
