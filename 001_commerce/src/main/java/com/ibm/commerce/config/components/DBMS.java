/*
 * Runs everything that touches a database system for the configuration manager. JDBC work goes
 * through getConnection, which uses the subclass's driver and URL and the stored administrator
 * password decrypted with CMUtil; every query opens and closes its own connection. Shell work
 * writes a command file, runs it with the platform shell and deletes it. Logging reaches the
 * configuration manager only when a connection was given.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Vector;

/**
 * A database system as the configuration manager works with it: its settings, the connection to
 * the configuration manager (null when stand-alone) and the running of command files. DB2 and
 * Oracle hold the names of their files; the Sys&lt;OS&gt;&lt;DB&gt; classes run commands on their platform.
 */
public abstract class DBMS {

	public CMRMIConnection cmLoader;
	/**
	 * Not null unless a null is passed in; the constructors that take no DatabaseProperties leave
	 * this default in place.
	 */
	protected DatabaseProperties dbProperties = new DatabaseProperties();
	protected PMDatabaseProperties pmDbProperties;

	public DBMS() {
	}

	public DBMS(DatabaseProperties properties, CMRMIConnection cmLoader) {
		dbProperties = properties;
		this.cmLoader = cmLoader;
	}

	public DBMS(PMDatabaseProperties properties, CMRMIConnection cmLoader) {
		pmDbProperties = properties;
		this.cmLoader = cmLoader;
	}

	/**
	 * Declared after the constructors, but field initializers still run before any constructor
	 * body, so these defaults hold for every object.
	 */
	protected Locale clientLocale = Locale.getDefault();
	protected String strInstPath;
	protected String strCMHost;

	public DatabaseProperties getDBProperties() {
		return dbProperties;
	}

	public void setClientLocale(Locale locale) {
		clientLocale = locale;
	}

	/** The instance's configuration folder. */
	public void setInstPath(String path) {
		strInstPath = path;
	}

	/** The host of the configuration manager server. */
	public void setHost(String host) {
		strCMHost = host;
	}

	/** The JDBC driver class of this database system. */
	protected abstract String getJDBCDriver();

	/** The JDBC URL of the database of the settings. */
	protected abstract String getJDBCURL();

	/** A connection to the database as its administrator (the stored password is decrypted). */
	protected Connection getConnection() throws SQLException {
		try {
			// Loads the driver class by name, so a missing driver shows up here as an
			// SQLException.
			Class.forName(getJDBCDriver());
		} catch (ClassNotFoundException e) {
			throw new SQLException("No JDBC driver " + getJDBCDriver(), e);
		}
		return DriverManager.getConnection(getJDBCURL(), dbProperties.getDBAName(), CMUtil.decrypt(dbProperties.getDBAPwd()));
	}

	/** The URL commands that need a logged-on user: those a password can protect. */
	public Vector getAuthenticatedCmdList() throws SQLException {
		return getColumn("select distinct URL from URLREG where AUTHENTICATED = '1' order by URL");
	}

	/** All URL commands. */
	public Vector getCmdList() throws SQLException {
		return getColumn("select distinct URL from URLREG order by URL");
	}

	private Vector getColumn(String sql) throws SQLException {
		Vector values = new Vector();
		// The resources close in reverse order even when the query fails; only the first column is
		// read.
		try (Connection con = getConnection(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			while (rs.next())
				values.add(rs.getString(1));
		}
		return values;
	}

	/**
	 * Registers the recommendation engine: runs the insert unless the select already finds its row.
	 * @return true when the row is there afterwards
	 */
	public boolean updateLikeMinds(String insertSql, String selectSql) throws SQLException {
		try (Connection con = getConnection(); Statement st = con.createStatement()) {
			try (ResultSet rs = st.executeQuery(selectSql)) {
				// A row that is already there means success with no insert.
				if (rs.next())
					return true;
			}
			// True only when the insert changed exactly one row.
			return st.executeUpdate(insertSql) == 1;
		}
	}

	/**
	 * Runs the command in the database's environment on this platform.
	 * @return true if it could be run
	 */
	public abstract boolean writeGenericWrapper(String strCommand);

	/**
	 * Runs a command file with the platform's shell (cmd on Windows, sh elsewhere), its output
	 * going where this program's goes, and waits for it.
	 * @return the exit code of the file
	 */
	public int execDBScript(String strFile) throws IOException {
		// cmd /c on Windows and sh everywhere else, OS400 included; the file is passed as one
		// argument.
		ProcessBuilder pb = CMUtil.isOSWin32() ? new ProcessBuilder("cmd", "/c", strFile) : new ProcessBuilder("sh", strFile);
		try {
			return pb.inheritIO().start().waitFor();
		} catch (InterruptedException e) {
			// An interrupted wait surfaces as an IOException.
			throw new IOException(e);
		}
	}

	/** Writes the lines to the file (its folder made when missing), runs it and deletes it. */
	protected boolean runWrapper(String strFile, String[] lines) {
		try {
			// The path is made absolute first, so a bare file name still has a parent folder to
			// make.
			new File(strFile).getAbsoluteFile().getParentFile().mkdirs();
			FileWriter fw = new FileWriter(strFile);
			for (int i = 0; i < lines.length; i++) {
				// Each line ends with the platform's line separator, and the writer uses the
				// default charset.
				fw.write(lines[i] + CMUtil.getLineSeparator());
			}
			fw.close();
			int rc = execDBScript(strFile);
			// The file is deleted only after the command returns; when writing or running throws,
			// the file stays and false is returned.
			CMUtil.deleteFile(strFile);
			// Any exit code other than 0 counts as failure.
			return rc == 0;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Writes a trace line to the configuration manager's log; nothing when stand-alone. */
	public void out(String key, String classID, String methodID) {
		out(key, classID, methodID, null);
	}

	public void out(String key, String classID, String methodID, Object param) {
		if (cmLoader != null) {
			// Always written as type 2, and nothing is filtered by key as CMRMIConnection.out
			// does; a null param adds nothing to the line.
			cmLoader.WriteLogEntry(key + " " + classID + "." + methodID + (param == null ? "" : " " + param), 2);
		}
	}
}
