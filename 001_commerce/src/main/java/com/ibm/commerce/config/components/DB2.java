/*
 * Keeps DB2's file names and command-line fragments as public, non-final instance strings, so a
 * platform subclass can replace them after construction. A command file line is made by joining a
 * fragment and a value: SET_DATABASE with MALL gives database=MALL. OUTPUT_TO_LOG and
 * APPEND_TO_LOG send a command's output to the file named in $log, which a line made from LOG
 * sets.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.server.CMStudio;

/**
 * DB2: the names of its scripts and wrapper files and the fragments its command files are written
 * with, in their Unix form. The file names start bare; the platform classes complete them.
 */
public abstract class DB2 extends DBMS {

	public String CREATESP_SCRIPT = "createsp.db2.sh";
	public String SET_DATABASE = "database=";
	public String SET_USER = "user=";
	public String SET_PWD = "password=";
	public String SET_SCHEMAOWNER = "schemaowner=";
	public String SET_ERRORLOGDIR = "errorlogdir=";
	public String SET_WCALOGGER = "wcaloggerconfigfile=";
	public String SET_DBONLY = "dbonly=";
	public String REM = "# ";
	public String SET_ENV = "setenv.sh";
	/** The environment file of a DB2 instance, under the home folder of its owner. */
	public String SET_DB_ENV = "sqllib/db2profile";
	public String MYCREATE_DB_SCRIPT = "mycreatedb";
	public String MYUPDATE_DB_SCRIPT = "myupdatedb";
	public String DEFAULT_WRAPPER_FILE = "configmgrwrapper";
	public String DEFAULT_SCRIPT_FILE = "configmgrscript";
	public String REORG_SCRIPT = "reorg";
	public String POPULATE_DB_SCRIPT = "populatedb.db2.sh";
	public String POPULATE_DBNL_SCRIPT = "populatedbnl.db2.sh";
	public String SERVICE_DB_SCRIPT = "servicedb.db2.sh";
	public String CREATE_DB_SCRIPT = "createdb.db2.sh";
	public String LOG = "log=";
	public String DB2INSTANCE = "$DB2INSTANCE";
	public String OUTPUT_TO_LOG = " > $log";
	public String APPEND_TO_LOG = " >> $log";
	public String REM_ATTACH = "# ATTACH";
	public String strPlatform = "unix";
	public String strExtension = "sh";
	public String DOS_CD_CMD = "cd ";

	public DB2() {
	}

	public DB2(DatabaseProperties properties, CMRMIConnection cmLoader) {
		super(properties, cmLoader);
	}

	/**
	 * The CMStudio is not kept; null goes in as the connection, so out writes nothing.
	 */
	public DB2(DatabaseProperties properties, CMStudio cmStudio) {
		super(properties, null);
	}

	/**
	 * The payments settings go to pmDbProperties, while dbProperties keeps its empty default,
	 * which getJDBCURL then reads.
	 */
	public DB2(PMDatabaseProperties properties, CMRMIConnection cmLoader) {
		super(properties, cmLoader);
	}

	protected String getJDBCDriver() {
		return "COM.ibm.db2.jdbc.app.DB2Driver";
	}

	/** jdbc:db2:NAME, or jdbc:db2://SERVER:PORT/NAME for a remote database. */
	protected String getJDBCURL() {
		if (dbProperties.getDBRemote())
			return "jdbc:db2://" + dbProperties.getDBServerName() + ":" + dbProperties.getDBServerPort() + "/" + dbProperties.getDBName();
		return "jdbc:db2:" + dbProperties.getDBName();
	}
}
