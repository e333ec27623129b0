package com.ibm.commerce.util.schema;

import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.ConfigManagerString;

/**
 * This class is used to process generic SQL commands. It converts the data
 * available from the schema XML entry into the required parameters needed to
 * call Schema_ws.execute(String []args).
 */
public class ProcessSQLSection extends ProcessAnySection {

	/**
	 * Number of entries in the array of java arguments.
	 */
	public static final int NUM_ARGS = 26;

	/**
	 * Build java args array, and then call Schema_ws.execute(String []args) to
	 * run the SQL processing.
	 */
	public void execute() throws Exception {

		// The base execute runs first so that args[21] and args[23] carry the timestamped log
		// names.
		super.execute();

		if (!isExecute()) {
			return;
		}

		if (cmLoader != null) {
			if (isStaging()) {
				cmLoader.WriteLogEntry(new StringBuffer(String.valueOf(ConfigManagerString.get("msg_DBCreateSchemaStaging", clientLocale))).append(getLog()).toString(), 2);
			} else {
				cmLoader.WriteLogEntry(new StringBuffer(String.valueOf(ConfigManagerString.get("msg_DBCreateSchema", clientLocale))).append(getLog()).toString(), 2);
			}
		}

		// NUM_ARGS must equal twice the number of tag/value pairs, here 13 pairs giving 26. Adding
		// a pair without raising it throws ArrayIndexOutOfBoundsException.
		final String args[] = new String[NUM_ARGS];

		// Even indexes hold tags and the next odd index holds that tag's value, which may be null.
		args[0] = Constants.SQL_TAG_INFILE;
		//	Normalize file separators in the SQL file name
		String strInfile = getName();

		strInfile = CMUtil.replaceInString(strInfile, "\\", System.getProperty("file.separator"));
		strInfile = CMUtil.replaceInString(strInfile, "/", System.getProperty("file.separator"));
		args[1] = strInfile;
		args[2] = Constants.SQL_TAG_STAGE;
		// This passes the string given to setstage, not the isStaging flag.
		args[3] = getStaging();
		args[4] = Constants.SQL_TAG_DBNAME;
		args[5] = getDBName();
		args[6] = Constants.SQL_TAG_DBUSER;
		args[7] = getDBUser();
		args[8] = Constants.SQL_TAG_DBPSWD;
		args[9] = getDBPswd();
		args[10] = Constants.SQL_TAG_JDBCDRIVER;
		args[11] = getJDBCDriver();
		args[12] = Constants.SQL_TAG_JDBCURL;
		args[13] = getJDBCUrl();
		args[14] = Constants.SQL_TAG_DBTYPE;
		args[15] = getDBType();
		args[16] = Constants.SQL_TAG_HOSTNAME;
		args[17] = getHostname();
		args[18] = Constants.SQL_TAG_LANGUAGE;
		args[19] = getLanguage();
		args[20] = Constants.SQL_TAG_LOG;
		args[21] = getLog();
		args[22] = Constants.SQL_TAG_ERRLOG;
		args[23] = getErrLog();
		args[24] = Constants.SQL_TAG_DBSCHEMA;
		args[25] = getSchemaName();

		final Schema_ws schema = new Schema_ws();
		schema.execute(args);
	}
	
}
