/*
 * String constants for the schema tooling, in five groups: command-line parameter flags, schema
 * XML element and attribute names, $-delimited substitution variables, flags for the SQL argument
 * array, and XML configuration properties. ProcessSQLSection.execute reads the SQL_TAG group to
 * label each value it passes to Schema_ws. Several values repeat across groups or differ only in
 * letter case, so check the value itself, not just the constant name, when matching one.
 */
package com.ibm.commerce.util.schema;

/**
 * This class contains all the necessary constants that can be accessed by other
 * classes
 */
public class Constants {

	// Parameter tag name constants
	public static final String PARM_SCHEMAXML_FILE = "-schemaXMLFile";
	public static final String PARM_STAGING = "-staging";

	/**
	 * The database flags use mixed case, such as "-dbName", while their SQL_TAG counterparts are
	 * lower case, such as "-dbname". String.equals treats these as different values.
	 */
	public static final String PARM_DBNAME = "-dbName";
	public static final String PARM_DBUSER = "-dbUser";
	public static final String PARM_DBPSWD = "-dbPswd";
	public static final String PARM_SCHEMANAME = "-schemaname";
	public static final String PARM_JDBCDRIVER = "-jdbcdriver";
	public static final String PARM_JDBCURL = "-jdbcurl";
	public static final String PARM_DBTYPE = "-dbType";
	public static final String PARM_HOSTNAME = "-hostname";
	public static final String PARM_LANGUAGE = "-language";
	public static final String PARM_LOG = "-log";
	public static final String PARM_ERRLOG = "-errlog";

	public static final String PARM_EXTENSION = "-extension";
	public static final String PARM_PLATFORM = "-platform";
	public static final String PARM_HOMEDIR = "-homedir";
	public static final String PARM_TEMP_DIR = "-tempdir";
	public static final String PARM_STANDALONE = "-standalone";
	public static final String PARM_INSTNAME = "-instanceName";
	public static final String PARM_EARPATH = "-earPath";

	// XML tag constants
	public static final String TAG_INPUT_FILE = "InputFile";
	/**
	 * These element and attribute names are plain words with no leading dash, unlike the parameter
	 * and SQL flags.
	 */
	public static final String TAG_SYSTEM_EXECUTE = "SystemExecute";
	public static final String TAG_INCLUDE = "Include";
	public static final String TAG_CHECK390TS = "Check390TS";
	public static final String TAG_NAME = "name";
	public static final String TAG_CLASS = "class";

	// Substitution variable constants
	public static final String VAR_INSTALL_DIR = "$WCS_INSTALL$";

	/**
	 * Every substitution variable is wrapped in '$' on both sides. VAR_DBPSWD holds "$DBPASSWD$",
	 * which does not follow its constant name, so search by value.
	 */
	public static final String VAR_USERINSTALL_DIR = "$WCS_USERINSTALL$";
	public static final String VAR_STAGING = "$STAGING$";
	public static final String VAR_STANDALONE = "$STANDALONE$";
	public static final String VAR_DATABASE = "$DATABASE$";
	public static final String VAR_DBUSER = "$DBUSER$";
	public static final String VAR_DBPSWD = "$DBPASSWD$";
	public static final String VAR_JDBC_DRIVER = "$JDBC_DRIVER$";
	public static final String VAR_JDBCURL = "$JDBCURL$";
	public static final String VAR_DBTYPE = "$DBTYPE$";
	public static final String VAR_SCHEMANAME = "$SCHEMANAME$";
	public static final String VAR_HOSTNAME = "$HOSTNAME$";
	public static final String VAR_LANGUAGE = "$LANGUAGE$";
	public static final String VAR_EXTENSION = "$EXTENSION$";
	public static final String VAR_PLATFORM = "$PLATFORM$";
	public static final String VAR_HOMEDIR = "$HOMEDIR$";
	public static final String VAR_LDAP = "$LDAP$";

	// SQL command parameter tag constants
	public static final String SQL_TAG_INFILE = "-infile";
	/**
	 * ProcessSQLSection.execute places each of the 13 SQL_TAG flags at an even index of its
	 * 26-entry array, with the value at the next odd index. Adding a flag there also means raising
	 * NUM_ARGS.
	 */
	public static final String SQL_TAG_STAGE = "-stage";

	public static final String SQL_TAG_DBNAME = "-dbname";
	public static final String SQL_TAG_DBUSER = "-user";
	public static final String SQL_TAG_DBPSWD = "-passwd";
	/**
	 * This value, "-schemaname", equals PARM_SCHEMANAME and XML_TAG_SCHEMANAME.
	 */
	public static final String SQL_TAG_DBSCHEMA = "-schemaname";
	public static final String SQL_TAG_JDBCDRIVER = "-driver";
	public static final String SQL_TAG_JDBCURL = "-url";
	public static final String SQL_TAG_DBTYPE = "-dbtype";
	public static final String SQL_TAG_HOSTNAME = "-hostname";

	public static final String SQL_TAG_LANGUAGE = "-language";
	public static final String SQL_TAG_LOG = "-log";
	public static final String SQL_TAG_ERRLOG = "-errlog";

	// XML configuration file property
	public static final String XML_TAG_DBUSER = "-dbuser";
	/**
	 * The password flag has three spellings: "-dbPswd" for parameters, "-passwd" for SQL and
	 * "-dbpwd" here.
	 */
	public static final String XML_TAG_DBPSWD = "-dbpwd";

	
	public static final String XML_TAG_SCHEMANAME = "-schemaname";


}
