/*
 * Every constructor calls setInit, which fixes the wrapper path once per object.
 * writeGenericWrapper builds each wrapper's lines and passes them to runWrapper from DB2. The home
 * folder comes from the payments settings when there are any, else from the commerce database
 * settings. The install folder comes from the server over RMI when a connection exists, else from
 * this machine.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.rmi.RemoteException;

/**
 * Unix form of the DB2 component (SysLinuxDB2 and SysAIXDB2 extend it). It runs DB2 commands
 * through a shell wrapper that first reads the DB2 instance's environment from the database
 * user's home folder.
 */
public class SysUnixDB2 extends DB2 {
	public String classID = "com.ibm.commerce.config.components.SysUnixDB2";
	public String methodID;

	public SysUnixDB2() {
		setInit();
	}

	public SysUnixDB2(DatabaseProperties properties, CMRMIConnection cmLoader) {
		super(properties, cmLoader);
		setInit();
	}

	public SysUnixDB2(PMDatabaseProperties properties, CMRMIConnection cmLoader) {
		super(properties, cmLoader);
		setInit();
	}

	/** The wrapper is &lt;install dir&gt;/temp/&lt;name&gt;.sh. */
	public void setInit() {
		// Example: with install dir /opt/wc and name w, the path is /opt/wc/temp/w.sh. Each call
		// adds the prefix again, so it runs once per object.
		DEFAULT_WRAPPER_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + DEFAULT_WRAPPER_FILE + ".sh";
	}

	/**
	 * Writes the wrapper (the instance's db2profile when the user's home folder holds one, a cd to
	 * the install dir, the command), runs it with sh and deletes it.
	 *
	 * @return <code>true</code> if the command ran and ended with 0
	 */
	public boolean writeGenericWrapper(String strCommand) {
		methodID = "writeGenericWrapper";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		String strHome = pmDbProperties != null ? pmDbProperties.getDBAHomeDir() : dbProperties.getDBAHomeDir();
		String strProfile = "\"" + strHome + "/" + SET_DB_ENV + "\"";
		try {
			String strInstDir = cmLoader != null ? cmLoader.getServerObj().getShortInstallDir() : JNIAccess.GetShortInstallDir();
			// The profile line is left empty when no home folder is known. The -f test keeps a
			// missing profile from stopping the script.
			return runWrapper(DEFAULT_WRAPPER_FILE, new String[] { "#!/bin/sh",
					strHome == null || strHome.length() == 0 ? "" : "if [ -f " + strProfile + " ]; then . " + strProfile + "; fi",
					"cd \"" + strInstDir + "\"", strCommand });
		} catch (RemoteException re) {
			// A failed server call counts as a failed command.
			re.printStackTrace();
			return false;
		}
	}
}
