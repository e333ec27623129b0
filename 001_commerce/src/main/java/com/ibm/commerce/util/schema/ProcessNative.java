package com.ibm.commerce.util.schema;

import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.ConfigManagerString;
import com.ibm.commerce.config.components.DBMS;
import com.ibm.commerce.config.components.DatabaseProperties;

import java.lang.reflect.Constructor;

/**
 * ProcessNative is used to process commands that require a native shell of the
 * appropriate type to be invoked.
 */
public class ProcessNative extends ProcessAnySection {

	/**
	 * Do the same processing work as the base class, except do the Native
	 * specific processing work.
	 */
	public void execute() throws Exception {
		// Call the base class execute
		super.execute();

		// The base execute has already stamped the log names, even when this section is then
		// skipped.
		if (!isExecute()) {
			return;
		}

		if (cmLoader != null) {
			cmLoader.WriteLogEntry(new StringBuffer(String.valueOf(ConfigManagerString.get("msg_DBReorg", clientLocale))).append(getLog()).toString(), 2);
		}

		// Create the platform name prefix for Databases environment.
		String strOS = CMUtil.getOSName();
		// Any OS name other than "Win" is treated as Unix.
		if (!strOS.equalsIgnoreCase("Win")) {
			strOS = "Unix";
		}

		// Create the platform name suffix for Databases environment.
		String strDBPlatform = "";
		// A null type throws here. Types other than the DB2 variants and Oracle leave the suffix
		// empty, giving a class name such as SysUnix.
		if (getDBType().equalsIgnoreCase("DB2") || getDBType().equalsIgnoreCase("DB2_390") || getDBType().equalsIgnoreCase("DB2/390")) {
			strDBPlatform = "DB2";
		} else if (getDBType().equalsIgnoreCase("Oracle")) {
			strDBPlatform = "Oracle";
		}

		// For example, Win with DB2 loads com.ibm.commerce.config.components.SysWinDB2. The class
		// must have a public no-argument constructor and implement DBMS, or the reflective or cast
		// exception propagates.
		final Class dbClass = Class.forName(new StringBuffer("com.ibm.commerce.config.components.Sys").append(strOS).append(strDBPlatform).toString());
		final Class[] argsClass = new Class[0];
		final Constructor myConstructor = dbClass.getConstructor(argsClass);
		final Object args[] = new Object[0];
		final DBMS db = (DBMS) myConstructor.newInstance(args);

		StringBuffer strBuffer = new StringBuffer();

		// Normalize file separators in the script file name
		String strName = getName();

		strName = CMUtil.replaceInString(strName, "\\", System.getProperty("file.separator"));
		strName = CMUtil.replaceInString(strName, "/", System.getProperty("file.separator"));

		// The line has the shape "<script> <db> <user> <pswd> <SCHEMA> > <log> 2> <errlog> ".
		// Values are joined with single spaces, and null values become "null". On Unix the four
		// database values are each quoted as one shell word, so the script gets them as they are.
		strBuffer = strBuffer.append(new StringBuffer(String.valueOf(strName)).append(" ").toString());
		strBuffer = strBuffer.append(new StringBuffer(shellWord(strOS, String.valueOf(getDBName()))).append(" ").toString());
		strBuffer = strBuffer.append(new StringBuffer(shellWord(strOS, String.valueOf(getDBUser()))).append(" ").toString());
		strBuffer = strBuffer.append(new StringBuffer(shellWord(strOS, String.valueOf(getDBPswd()))).append(" ").toString());
		strBuffer = strBuffer.append(new StringBuffer(shellWord(strOS, String.valueOf(getSchemaName()))).append(" > ").toString());

		String strLog = getLog();

		// Normalize file separators in the log file name
		strLog = CMUtil.replaceInString(strLog, "\\", System.getProperty("file.separator"));
		strLog = CMUtil.replaceInString(strLog, "/", System.getProperty("file.separator"));

		strBuffer = strBuffer.append(new StringBuffer(String.valueOf(strLog)).append(" 2> ").toString());

		String strErrLog = getErrLog();

		// Normalize file separators in the error log file name
		strErrLog = CMUtil.replaceInString(strErrLog, "\\", System.getProperty("file.separator"));
		strErrLog = CMUtil.replaceInString(strErrLog, "/", System.getProperty("file.separator"));
		strBuffer = strBuffer.append(new StringBuffer(String.valueOf(strErrLog)).append(" ").toString());

		// The properties are set before writeGenericWrapper is called.
		final DatabaseProperties dbProperties = db.getDBProperties();

		dbProperties.setDBName(getDBName());
		dbProperties.setDBUserName(getDBUser());
		dbProperties.setDBUserHomeDir(getHomeDir());

		db.writeGenericWrapper(strBuffer.toString());
	}
	
	/** The value in single quotes (a quote in it as '\''), for a Unix shell; on Windows the value as it is. */
	private static String shellWord(String strOS, String value) {
		return strOS.equalsIgnoreCase("Win") ? value : "'" + CMUtil.replaceInString(value, "'", "'\\''") + "'";
	}

	public static void main (String args[]) {}
}
