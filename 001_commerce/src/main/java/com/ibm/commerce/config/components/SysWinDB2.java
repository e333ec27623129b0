package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.server.CMStudio;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Windows form of the DB2 component. It fills in batch-file names and cmd fragments, and runs DB2
 * commands through a wrapper batch file that opens a db2cmd window.
 */
public class SysWinDB2 extends DB2 {
	public String classID = "com.ibm.commerce.config.components.SysWinDB2";
	public String methodID;
	/**
	 * isActive tries this service name first and falls back to DB2_7_SERVICE_NAME.
	 */
	public static final String DB2_8_SERVICE_NAME = "DB2-0";
	public static final String DB2_7_SERVICE_NAME = "DB2";

	/**
	 * Constructor.  Set the platform dependent variables.
	 */
	public SysWinDB2() {
		// setInit prefixes the inherited file names in place, so it expects them to still hold the
		// bare names from the superclass.
		setInit();
	}

	/**
	 * Constructor. Set the platform dependent variables.
	 *
	 * @param properties The properties file as an object.
	 * @param cmLoader   When on Standalone, the cmLoader is not needed so null is set.
	 */
	public SysWinDB2(DatabaseProperties properties, CMRMIConnection cmLoader) {
		super(properties, cmLoader);
		methodID = "SysWinDB2";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		// Runs after super so the superclass has already set the bare names that setInit prefixes.
		setInit();
	}

    /**
     * Constructor.  Set the platform dependent variables.
     *
     * @param properties The properties file as an object.
     * @param cmStudio   The Configuration Manager server.
     */
    public SysWinDB2(DatabaseProperties properties, CMStudio cmStudio) {
		// Does not call setInit. The SET_* fragments, MYCREATE_DB_SCRIPT and the script names keep
		// their superclass values.
		super(properties, cmStudio);
		methodID = "SysWinDB2";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		CREATESP_SCRIPT      = "createsp.db2.bat";
		// With an install dir of D:\WC and a name of x, this gives D:\WC\temp\x.bat.
		MYUPDATE_DB_SCRIPT   = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + MYUPDATE_DB_SCRIPT + ".bat";
		DEFAULT_WRAPPER_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + DEFAULT_WRAPPER_FILE + ".bat";
		DEFAULT_SCRIPT_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + DEFAULT_SCRIPT_FILE + ".bat";
		REORG_SCRIPT = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "bin" + CMUtil.getFileSeparator()+ REORG_SCRIPT + ".bat";
	}

	/**
	 * Constructor. Set the platform dependent variables.
	 *
	 * @param paymentsDbProps The PaymentsDBProperties object for a Payments database.
	 * @param cmLoader   When on Standalone, the cmLoader is not needed so null is set.
	 */
	public SysWinDB2(PMDatabaseProperties paymentsDbProps, CMRMIConnection cmLoader) {
		super(paymentsDbProps, cmLoader);
		// Only the wrapper path is made Windows-specific here; other names keep their superclass
		// values.
		DEFAULT_WRAPPER_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + DEFAULT_WRAPPER_FILE + ".bat";
	}
	
	/**
	 * Set the script names and the Windows batch command fragments.
	 */
	public void setInit() {
		CREATESP_SCRIPT = "createsp.db2.bat";		// creates the stored procedure   
		SET_DATABASE     = "set database=";
		SET_USER         = "set user=";
		SET_PWD          = "set password=";
		SET_SCHEMAOWNER  = "set schemaowner=";
		SET_ERRORLOGDIR  = "set errorlogdir=";
		SET_WCALOGGER    = "set wcaloggerconfigfile=";
		SET_DBONLY	 	 = "set dbonly=";
		REM              = "rem ";
		SET_ENV          = "setenv.bat";
		SET_DB_ENV       = "DONT_RUN_ON_NT";
		 MYCREATE_DB_SCRIPT   = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + MYCREATE_DB_SCRIPT + ".bat";		 
		 MYUPDATE_DB_SCRIPT   = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + MYUPDATE_DB_SCRIPT + ".bat";		 
		 DEFAULT_WRAPPER_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + DEFAULT_WRAPPER_FILE + ".bat";
		 DEFAULT_SCRIPT_FILE  = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + DEFAULT_SCRIPT_FILE + ".bat";
		 REORG_SCRIPT  = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "bin" + CMUtil.getFileSeparator()+ REORG_SCRIPT + ".bat";
		POPULATE_DB_SCRIPT = "populatedb.db2.bat";   	// core XML files
		POPULATE_DBNL_SCRIPT = "populatedbnl.db2.bat"; 	// National Language XML files
		SERVICE_DB_SCRIPT = "servicedb.db2.bat";
		CREATE_DB_SCRIPT = "createdb.db2.bat";
		LOG             = "set log=";
        // Left as a variable so cmd expands it when the batch file runs.
        DB2INSTANCE     = "%DB2INSTANCE%";
		OUTPUT_TO_LOG   = " > %log%";  // redirect to a log file (> will overwrite, >> will append)
		APPEND_TO_LOG   = " >> %log%";  // redirect and append to a log file
		REM_ATTACH      = "rem ATTACH";
		strPlatform = "ws";
		strExtension = "bat";
		DOS_CD_CMD = "cd /d ";
	}

	/**
	 * Determine if the DB2 service is started or not.
	 *
	 * @return <code>true</code> if the DB2 service is started, <code>false</code> if not.
	 */
	public boolean isActive() {
		// True if either service is running.
		if (JNIAccess.ICIsSvcActive(DB2_8_SERVICE_NAME))
			return true;
		else if (JNIAccess.ICIsSvcActive(DB2_7_SERVICE_NAME))
			return true;
		else return false;
	}

	/**
	 * Write a wrapper file that runs the given script in a DB2 command window.
	 *
	 * @param  strInstDir           The name of the user's selected installation dir.
	 * @param  strType              The script to run in the DB2 command window.
	 * @param  strFile              The name of the SQL script file; its directory becomes the working directory.
	 */
	public void writeWrapperFile(String strInstDir, String strType, String strFile) {
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		FileWriter fw = null;     // writes the script contents

		try {
			// Always clean out the file first. The user can kill a task in progress
			// and then decide later to run another task which would call this method.
			CMUtil.deleteFile(DEFAULT_WRAPPER_FILE);
			// strFile must contain a file separator. Without one, lastIndexOf gives -1 and
			// substring throws StringIndexOutOfBoundsException, which is not an IOException.
			String strDir = strFile.substring(0, strFile.lastIndexOf(CMUtil.getFileSeparator()));
			fw = new FileWriter(DEFAULT_WRAPPER_FILE);
			fw.write("cd /d " + strDir + CMUtil.getLineSeparator());
			ConfigManagerString.get("title_ConfigMgr");
			// start /wait /min db2cmd -i -c -w \"" + configmgrscript.bat "\"
			fw.write("start /wait /min db2cmd -i -c -w \"" + strType + "\"" );
			fw.write(CMUtil.getLineSeparator());
			fw.close();
		}
	catch(IOException ioe) {
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
	}
	}
	
	/**
	 * Execute a DB2 command through a wrapper file that starts a DB2 command window.
	 *
	 * @param  strCommand The DB2 command to be executed.
	 * @return <code>true</code> if the command executed properly, <code>false</code> if not.
	 */
	public boolean writeGenericWrapper(String strCommand) {
		// Writes DEFAULT_SCRIPT_FILE, then runs it through a wrapper, so the command gets the DB2
		// environment of db2cmd.
		methodID = "writeGenericWrapper";
		// cmLoader is null in Standalone mode, where no debug output is written.
		if (cmLoader != null)
			out("_DEBUG_METHOD_ENTRY", classID, methodID);
		boolean bRet = true;
		try {
			// Clean out the file this method overwrites. The user can kill a task in progress
			// and then decide later to run another task which would call this method.
			CMUtil.deleteFile(DEFAULT_WRAPPER_FILE);
			// 1st, write the command to the script file.
			writeScript(strCommand);
			FileWriter fw = null;     // writes the script contents

			fw = new FileWriter(DEFAULT_WRAPPER_FILE);
			// @echo off turns off showing the lines of the script while it executes
			fw.write("@echo off");
			fw.write(CMUtil.getLineSeparator());
			ConfigManagerString.get("title_ConfigMgr");
			// start /wait /min db2cmd -i -c -w \"" + configmgrscript.bat "\"
			fw.write("start /wait /min db2cmd -i -c -w \"" + DEFAULT_SCRIPT_FILE + "\"");
			fw.write(CMUtil.getLineSeparator());
			fw.close();

			execDBScript(DEFAULT_WRAPPER_FILE);
			// remove the wrapper, the script and their backup copies
			CMUtil.deleteFile(DEFAULT_WRAPPER_FILE);
			CMUtil.deleteFile(DEFAULT_WRAPPER_FILE+".bak");
			CMUtil.deleteFile(DEFAULT_SCRIPT_FILE);
			CMUtil.deleteFile(DEFAULT_SCRIPT_FILE+".bak");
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
	 * Write the script file that changes to the install directory and runs the given command.
	 *
	 * @param  strCommand The command to be written.
	 * @return <code>true</code> if the file was written, <code>false</code> if not.
	 */
	public boolean writeScript(String strCommand){
		methodID = "writeScript";
		if (cmLoader != null)
			out("_DEBUG_METHOD_ENTRY", classID, methodID);
		boolean bRet = true;
		try {
			// Clean out the file this method overwrites. The user can kill a task in progress
			// and then decide later to run another task which would call this method.
			CMUtil.deleteFile(DEFAULT_SCRIPT_FILE);
			
			FileWriter fw = new FileWriter(DEFAULT_SCRIPT_FILE);
			// @echo off turns off showing the lines of the script while it executes
			fw.write("@echo off");
			fw.write(CMUtil.getLineSeparator());
			      String  strInstDir;         // the target instance directory
		        if ( cmLoader != null)
		        { 
		        	// The cd target comes from the server's install dir when connected. The script
		        	// file itself still sits under the local install dir.
		        	strInstDir = cmLoader.getServerObj().getShortInstallDir();
		        }
		        else 							// for Standalone mode
		            strInstDir = JNIAccess.GetShortInstallDir();
			fw.write("cd /d " + strInstDir);
			fw.write(CMUtil.getLineSeparator());			
			fw.write(strCommand);
			fw.write(CMUtil.getLineSeparator());
			fw.close();
		
		} catch (IOException e) {
			e.printStackTrace();
			bRet = false;
		} 
		return bRet;
	}
}
