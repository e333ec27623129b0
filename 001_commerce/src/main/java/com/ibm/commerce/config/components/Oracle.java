/*
 * Supplies the Oracle JDBC driver class and builds the thin-driver URL from the database settings
 * held by DBMS. The host in the URL is either the remote server's name or the host passed to the
 * constructor. The name fields are public and are meant to be changed by subclasses, as setInit
 * does with DEFAULT_WRAPPER_FILE.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.server.CMStudio;

/**
 * Oracle: the names of its scripts and wrapper file, in their Unix form, and the host of the web
 * server. The wrapper name starts bare; the platform classes complete it.
 */
public abstract class Oracle extends DBMS {

	public String CREATESP_SCRIPT = "createsp.oracle.sh";
	public String DEFAULT_WRAPPER_FILE = "configmgrwrapper";
	public String strPlatform = "unix";
	public String strExtension = "sh";
	/**
	 * Set only by the constructors that take a host; the other constructors leave it null.
	 */
	protected String strHost;

	public Oracle() {
	}

	public Oracle(DatabaseProperties properties, CMRMIConnection cmLoader, String strHost) {
		super(properties, cmLoader);
		this.strHost = strHost;
	}

	public Oracle(DatabaseProperties properties, CMStudio cmStudio, String strHost) {
		super(properties, null);
		this.strHost = strHost;
	}

	public Oracle(PMDatabaseProperties properties, CMRMIConnection cmLoader) {
		super(properties, cmLoader);
	}

	protected String getJDBCDriver() {
		return "oracle.jdbc.driver.OracleDriver";
	}

	/** The thin URL of the service on the database server (the web server host when local). */
	protected String getJDBCURL() {
		String host = dbProperties.getDBRemote() ? dbProperties.getDBServerName() : strHost;
		// Example: remote server db1, port 1521 and service ORCL give
		// jdbc:oracle:thin:@db1:1521:ORCL.
		return "jdbc:oracle:thin:@" + host + ":" + dbProperties.getDBServerPort() + ":" + dbProperties.getDBServiceName();
	}
}
