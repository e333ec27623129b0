/*
 * Holds the settings of one schema XML entry in fields filled through ProcessSection's setters,
 * and gives them back through getters. Subclasses such as ProcessNative and ProcessSQLSection call
 * super.execute() first, which adds a timestamp to the log and error-log names and, when not
 * stand-alone, moves them under <tempDir>/logs. They then call isExecute() to decide whether to
 * run, and read the values through the getters. The setters therefore have to run before execute,
 * and setTempDir matters when not stand-alone.
 */
package com.ibm.commerce.util.schema;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.components.CMUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Base class to process any Schema.xml entry.
 */
public class ProcessAnySection implements ProcessSection {

	/**
	 * The subdirectory of the temp dir where execute puts non-stand-alone logs.
	 */
	public static final String LOGS_DIR = "logs";

	
	/**
	 * strName is filled by setclass and read by getClassName. strInputName is filled by setname
	 * and read by getName, which subclasses use as the SQL file or script path.
	 */
	protected String strName;
	protected String strInputName;
	/**
	 * This is the raw stage text passed after "-stage". It is separate from bStaging, set by
	 * setStaging, and nothing here keeps the two in step.
	 */
	protected String strStaging;
	protected String strDBName;
	protected String strDBUser;
	protected String strDBPswd;
	protected String strJDBCDriver;
	protected String strJDBCUrl;
	protected String strDBType;
	protected String strHostname;

	
	protected String strLanguage;
	protected String strLog;
	protected String strErrLog;
	/**
	 * Stored upper-cased by setschemaname, while strDBType is stored lower-cased.
	 */
	protected String strSchemaName;
	/**
	 * A comma-separated list of "a=b" conditions, checked by isExecute.
	 */
	protected String strExecute;
	protected String strHomeDir;

	
	protected String strTempDir;

	
	protected boolean bExecute = true;

	protected boolean bStaging = false;
	protected boolean bStandAlone = false;
	protected boolean bLDAP = false;
	/**
	 * When this is null, subclasses skip writing their progress entry.
	 */
	protected CMRMIConnection cmLoader = null;
	/**
	 * getClientLocale replaces null with the JVM default on first call. Subclasses that read the
	 * field directly see null until that happens or setClientLocale is called.
	 */
	protected Locale clientLocale = null;

	/**
	 * Helper method to ensure that a string is at least 2 characters long.
	 * @param num - the number to convert to a string.
	 */
	public String getString(int num) {
		String strTemp = "";
		// Pads only numbers below 10: 7 becomes "07", 12 stays "12" and a four-digit year stays
		// four digits.
		if (num < 10) {
			strTemp = new StringBuffer("0").append(num).toString();
		} else {
			strTemp = new StringBuffer(strTemp).append(num).toString();
		}
		return strTemp;
	}

	/**
	 * Called by inheriting classes to make sure that the log files have been
	 * appended with date and time stamps to make them unique from previous
	 * runs. When not running stand alone, the logs are placed in the logs dir
	 * within the temp dir.
	 */
	public void execute() throws Exception {

		Calendar c = Calendar.getInstance();

		String strYear = getString(c.get(c.YEAR));
		// Keeps the last two digits of the year, so a year ending in 05 gives "05".
		strYear = strYear.substring(strYear.length() - 2);
		//	Calendar is 0-base month indexed.
		String strMonth = getString(c.get(c.MONTH) + 1);
		String strDay = getString(c.get(c.DAY_OF_MONTH));
		String strHour = getString(c.get(c.HOUR_OF_DAY));
		String strMinute = getString(c.get(c.MINUTE));
		String strSecond = getString(c.get(c.SECOND));

		// The stamp is "_" followed by two digits each of year, month, day, hour (24-hour), minute
		// and second, 13 characters in all.
		final String strTimestamp = new StringBuffer("_").append(strYear).append(strMonth).append(strDay).append(strHour).append(strMinute).append(strSecond).toString();

		
		if (!isStandAlone()) {
			String log = getLog();

			if (log != null){
			
				// Both kinds of separator are turned into the platform one, so lastIndexOf finds
				// the final separator whichever style the name used.
				log = CMUtil.replaceInString(log, "\\", System.getProperty("file.separator"));
				log = CMUtil.replaceInString(log, "/", System.getProperty("file.separator"));
				int index = log.lastIndexOf(System.getProperty("file.separator"));
				// A name with no separator is left exactly as it is, with no timestamp and no move
				// to the temp dir.
				if (index != -1) {
					log = log.substring(index + 1);
					// The stamp goes before ".log": "sql/create.log" becomes "create_<stamp>.log".
					// A name without ".log" gets the stamp at its end.
					if (log.endsWith(".log")) {
						log = new StringBuffer(log.substring(0, log.length() - ".log".length())).append(strTimestamp).append(log.substring(log.length() - ".log".length())).toString();
					} else {
						log = new StringBuffer(log).append(strTimestamp).toString();
					}
					// The result is <tempDir>/logs/<name>. If no temp dir was set, String.valueOf
					// makes the prefix the text "null".
					setlog(new StringBuffer(String.valueOf(getTempDir())).append(System.getProperty("file.separator")).append(LOGS_DIR).append(System.getProperty("file.separator")).append(log).toString());
				}
			}
			// The error log goes through the same steps, on its own.
			log = getErrLog();
			if (log != null){
			
				log = CMUtil.replaceInString(log, "\\", System.getProperty("file.separator"));
				log = CMUtil.replaceInString(log, "/", System.getProperty("file.separator"));
				int index = log.lastIndexOf(System.getProperty("file.separator"));
				if (index != -1) {
					log = log.substring(index + 1);
					if (log.endsWith(".log")) {
						log = new StringBuffer(log.substring(0, log.length() - ".log".length())).append(strTimestamp).append(log.substring(log.length() - ".log".length())).toString();
					} else {
						log = new StringBuffer(log).append(strTimestamp).toString();
					}
					seterrlog(new StringBuffer(String.valueOf(getTempDir())).append(System.getProperty("file.separator")).append(LOGS_DIR).append(System.getProperty("file.separator")).append(log).toString());
				}
			}
		} else {
			// Stand-alone runs keep the given path and only add the stamp, even when the name has
			// no separator.
			String log = getLog(); //only used by stand alone processing
			if (log != null) {
				if (log.endsWith(".log")) {
					log = new StringBuffer(log.substring(0, log.length() - ".log".length())).append(strTimestamp).append(log.substring(log.length() - ".log".length())).toString();
				} else {
					log = new StringBuffer(log).append(strTimestamp).toString();
				}
				setlog(log);
			}
			log = getErrLog();
			if (log != null) {
				if (log.endsWith(".log")) {
					log = new StringBuffer(log.substring(0, log.length() - ".log".length())).append(strTimestamp).append(log.substring(log.length() - ".log".length())).toString();
				} else {
					log = new StringBuffer(log).append(strTimestamp).toString();
				}
				seterrlog(log);
			}
		}

	}

	
	public void setclass(String _name) {
		strName = _name;
	}

	
	public void setname(String _name) {
		strInputName = _name;
	}

	
	public void setstage(String _stage) {
		strStaging = _stage;
	}

	
	public void setdbname(String _dbname) {
		strDBName = _dbname;
	}

	
	public void setdbuser(String _dbuser) {
		strDBUser = _dbuser;
	}

	
	public void setdbpasswd(String _dbpswd) {
		strDBPswd = _dbpswd;
	}

	
	public void setdriver(String _driver) {
		strJDBCDriver = _driver;
	}

	
	public void seturl(String _url) {
		strJDBCUrl = _url;
	}

	
	public void setdbtype(String _type) {
		// Lower-cased here, so later comparisons can rely on lower case. A null argument throws
		// NullPointerException.
		strDBType = _type.toLowerCase();
	}

	
	public void sethostname(String _hostname) {
		strHostname = _hostname;
	}

	
	public void setlanguage(String _language) {
		strLanguage = _language;
	}

	
	public void setlog(String _log) {
		strLog = _log;
	}

	public void seterrlog(String _errLog) {
		strErrLog = _errLog;
	}

	
	public void setTempDir(String _tempDir) {
		strTempDir = _tempDir;
	}

	
	public void setschemaname(String _schemaName) {
		// Upper-cased, so "wcs" is stored as "WCS". A null argument throws NullPointerException.
		strSchemaName = _schemaName.toUpperCase();
	}

	
	public void setexecute(String _execute) {
		strExecute = _execute;
	}

	
	public void sethomedir(String _homedir) {
		strHomeDir = _homedir;
	}

	
	public void setStaging(Boolean _staging) {
		// Unboxes the flag. A null Boolean throws NullPointerException, here and in the other
		// Boolean setters.
		bStaging = _staging.booleanValue();
	}

	
	public void setStandAlone(Boolean _stand) {
		bStandAlone = _stand.booleanValue();
	}

	
	public void setLDAP(Boolean _ldap) {
		bLDAP = _ldap.booleanValue();
	}

	
	public void setLoader(CMRMIConnection _loader) {
		cmLoader = _loader;
	}

	
	public void setClientLocale(Locale _locale) {
		clientLocale = _locale;
	}

	
	/**
	 * Compares the two sides of a token of the form "a=b", ignoring case.
	 * Returns false if they differ; a token without an equality always
	 * counts as a match.
	 */
	public boolean compareTokens(String strTemp) {

		// The token is split at the first '=': "db=DB" gives true, "a=b" false, "a=b=b" false ("a"
		// against "b=b"), and "noequals" true.
		boolean bRetValue = true;
		
		int nStartIndex = strTemp.indexOf("=");

		if (nStartIndex != -1) {

			final String strLeft = strTemp.substring(0, nStartIndex);
			final String strRight = strTemp.substring(nStartIndex + 1);
			if (!strLeft.equalsIgnoreCase(strRight)){
				bRetValue = false;
			}
		
		}
		
		return bRetValue;
	}
		
	/**
	 * @return TRUE if the execute condition is null or every comma separated
	 * token in it matches according to compareTokens, otherwise FALSE.
	 * 
	 * Example: 	given strExecute = "a=A,b=c" then return FALSE because b != c, 
	 * 					but if strExecute = "a=A,b=B" then return TRUE.
	 */
	public boolean isExecute() {
		
		final String strBuffer = getExecute();
	
		if (strBuffer == null) {
			return true;
		}
	
		boolean bRetValue = true;
		// StringTokenizer skips empty tokens, so "a=A,,b=B" is read as two tokens. The loop stops
		// at the first mismatch.
		final StringTokenizer strToken = new StringTokenizer(strBuffer, ",", false);
		if (strToken != null) {
			while (strToken.hasMoreTokens()){
				if (!compareTokens(strToken.nextToken())){
					bRetValue = false;
					break;
				}
			}
		}else{
			bRetValue = compareTokens(strBuffer);	
		}
		
		return bRetValue;

	}
	
	
	public String getClassName() {
		return strName;
	}

	
	public String getName() {
		return strInputName;
	}

	public String getDBName() {
		return strDBName;
	}

	
	public String getDBPswd() {
		return strDBPswd;
	}

	
	public String getDBType() {
		return strDBType;
	}

	
	public String getDBUser() {
		return strDBUser;
	}

	
	public String getErrLog() {
		return strErrLog;
	}

	
	public String getHostname() {
		return strHostname;
	}

	
	public String getJDBCDriver() {
		return strJDBCDriver;
	}

	
	public String getJDBCUrl() {
		return strJDBCUrl;
	}

	
	public String getLanguage() {
		return strLanguage;
	}

	
	public String getLog() {
		return strLog;
	}

	
	public String getSchemaName() {
		return strSchemaName;
	}

	
	/**
	 * Returns the raw stage text, not the boolean from isStaging.
	 */
	public String getStaging() {
		return strStaging;
	}

	
	public String getExecute() {
		return strExecute;
	}

	
	public String getHomeDir() {
		return strHomeDir;
	}

	public String getTempDir() {
		return strTempDir;
	}

	
	/**
	 * ProcessSQLSection uses this flag to choose between its staging and non-staging log messages.
	 */
	public boolean isStaging() {
		return bStaging;
	}
	
	
	public boolean isStandAlone() {
		return bStandAlone;
	}
	
	public boolean isLDAP() {
		return bLDAP;
	}

	
	public CMRMIConnection getLoader() {
		return cmLoader;
	}

	
	public Locale getClientLocale() {
		// Caches the default locale in the field, so later direct reads of clientLocale also see
		// it.
		if (clientLocale == null) {
			clientLocale = Locale.getDefault();
		}
		return clientLocale;
	}
	
	public static void main (String args[]) {}
}
