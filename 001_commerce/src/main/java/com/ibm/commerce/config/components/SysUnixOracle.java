/*
 * Every constructor calls setInit to turn the bare wrapper name from Oracle into a full path under
 * the install folder's temp folder. writeGenericWrapper builds the script lines and leaves
 * writing, running and deleting to runWrapper. Unlike the DB2 form, it loads no profile.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.rmi.RemoteException;

/**
 * Unix form of the Oracle component (SysAIXOracle extends it). It runs the command through a
 * shell wrapper in the bin folder of the install dir.
 */
public class SysUnixOracle extends Oracle {
	public String classID = "com.ibm.commerce.config.components.SysUnixOracle";
	public String methodID;

	public SysUnixOracle() {
		setInit();
	}

	public SysUnixOracle(DatabaseProperties properties, CMRMIConnection cmLoader, String strHost) {
		super(properties, cmLoader, strHost);
		setInit();
	}

	public SysUnixOracle(PMDatabaseProperties properties, CMRMIConnection cmLoader) {
		super(properties, cmLoader);
		setInit();
	}

	/** The wrapper is &lt;install dir&gt;/temp/&lt;name&gt;.sh. */
	public void setInit() {
		// Example: install dir /opt/wc gives /opt/wc/temp/configmgrwrapper.sh. Each call adds the
		// prefix again, so it runs once per object.
		DEFAULT_WRAPPER_FILE = JNIAccess.GetShortInstallDir() + CMUtil.getFileSeparator() + "temp" + CMUtil.getFileSeparator() + DEFAULT_WRAPPER_FILE + ".sh";
	}

	/**
	 * Writes the wrapper (a cd to &lt;install dir&gt;/bin, the command), runs it with sh and deletes it.
	 *
	 * @return <code>true</code> if the command ran and ended with 0
	 */
	public boolean writeGenericWrapper(String strCommand) {
		methodID = "writeGenericWrapper";
		out("_DEBUG_METHOD_ENTRY", classID, methodID);
		try {
			// The install folder of the server's machine when connected over RMI, else of this
			// one. A RemoteException counts as a failed command.
			String strInstDir = cmLoader != null ? cmLoader.getServerObj().getShortInstallDir() : JNIAccess.GetShortInstallDir();
			return runWrapper(DEFAULT_WRAPPER_FILE, new String[] { "#!/bin/sh",
					"cd \"" + strInstDir + CMUtil.getFileSeparator() + "bin\"", strCommand });
		} catch (RemoteException re) {
			re.printStackTrace();
			return false;
		}
	}
}
