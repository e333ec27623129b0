/*
 * Runs the statements of one SQL script against a database and logs them. execute turns the
 * tag/value arguments into options, fills in driver and URL defaults, and reads the script through
 * Script. It then opens one connection and runs each statement on a single Statement, counting
 * failures without stopping. Both logs are closed on every path, and the connection is closed once
 * it has been opened.
 */
package com.ibm.commerce.util.schema;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs an SQL file on a database. The options come as tag/value pairs (Constants.SQL_TAG_*), as
 * ProcessSQLSection passes them. Each statement goes to the -log; a statement that fails goes with
 * its error to the -errlog and the next one runs. Without -url the URL is made from the type and
 * the name (jdbc:db2:NAME, jdbc:oracle:thin:@HOST:1521:NAME); a URL ending in ':' or '/' gets the
 * name appended. For DB2 a -schemaname becomes the current schema, made first when missing.
 */
public class Schema_ws {

	public void execute(String[] args) throws Exception {
		Map opts = new HashMap();
		// Arguments are read in pairs; a null or empty value leaves the tag out so that its
		// default applies, and an odd last argument is ignored.
		for (int i = 0; i + 1 < args.length; i += 2) {
			if (args[i + 1] != null && args[i + 1].length() > 0) {
				opts.put(args[i], args[i + 1]);
			}
		}
		String dbType = opts.containsKey(Constants.SQL_TAG_DBTYPE) ? ((String) opts.get(Constants.SQL_TAG_DBTYPE)).toLowerCase() : "db2";
		String dbName = (String) opts.get(Constants.SQL_TAG_DBNAME);
		boolean oracle = dbType.equals("oracle");
		String driver = (String) opts.get(Constants.SQL_TAG_JDBCDRIVER);
		if (driver == null) {
			// Only the lower-cased types "oracle" and "db2/os400" choose their own drivers; every
			// other type gets the last driver.
			driver = oracle ? "oracle.jdbc.driver.OracleDriver" : dbType.equals("db2/os400") ? "com.ibm.db2.jdbc.app.DB2Driver" : "COM.ibm.db2.jdbc.app.DB2Driver";
		}
		String url = (String) opts.get(Constants.SQL_TAG_JDBCURL);
		if (url == null) {
			url = oracle ? "jdbc:oracle:thin:@" + opts.getOrDefault(Constants.SQL_TAG_HOSTNAME, "localhost") + ":1521:" : "jdbc:db2:";
		}
		// For example, type oracle with no url, host h and name W gives
		// jdbc:oracle:thin:@h:1521:W. A given url jdbc:db2: also gets W appended, while one
		// already ending in a name is kept as it is.
		if (url.endsWith(":") || url.endsWith("/")) {
			url = url + dbName;
		}
		String schema = (String) opts.get(Constants.SQL_TAG_DBSCHEMA);
		String infile = (String) opts.get(Constants.SQL_TAG_INFILE);

		PrintWriter log = open((String) opts.get(Constants.SQL_TAG_LOG), System.out);
		PrintWriter errLog = open((String) opts.get(Constants.SQL_TAG_ERRLOG), System.err);
		int failed = 0;
		try {
			log.println(new Date() + " " + infile + " on " + url + " (type " + dbType + ", stage "
					+ opts.get(Constants.SQL_TAG_STAGE) + ", language " + opts.get(Constants.SQL_TAG_LANGUAGE) + ")");
			Vector stmts;
			Connection con;
			try {
				stmts = new Script().readScript(dbType, infile);
				Class.forName(driver);
				con = DriverManager.getConnection(url, (String) opts.get(Constants.SQL_TAG_DBUSER), (String) opts.get(Constants.SQL_TAG_DBPSWD));
			} catch (Exception e) {
				errLog.println(new Date() + " " + infile + " on " + url + ": " + e);
				throw e;
			}
			try {
				Statement st = con.createStatement();
				// Oracle skips this step; for other types the schema is created when possible and
				// then set, so unqualified names in the script resolve there.
				if (schema != null && !oracle) {
					try {
						st.execute("CREATE SCHEMA \"" + schema + "\"");
					} catch (SQLException e) {
						// it exists
					}
					st.execute("SET SCHEMA \"" + schema + "\"");
				}
				for (int i = 0; i < stmts.size(); i++) {
					String sql = (String) stmts.elementAt(i);
					log.println(sql);
					try {
						st.execute(sql);
					} catch (SQLException e) {
						// The statement and its SQLSTATE go to the error log, and the loop
						// continues on the same Statement; the count appears only in the closing
						// log line.
						failed++;
						errLog.println(sql);
						errLog.println("SQLSTATE " + e.getSQLState() + " (" + e.getErrorCode() + "): " + e.getMessage());
					}
				}
				log.println(new Date() + " " + stmts.size() + " statements, " + failed + " failed");
			} finally {
				con.close();
			}
		} finally {
			log.close();
			errLog.close();
		}
	}

	/** A writer on the file, appended to and its folder made, or on the stream when no file is named. */
	private static PrintWriter open(String file, PrintStream stream) throws IOException {
		if (file == null) {
			// The console stream is wrapped with a close that only flushes, so closing the logs
			// leaves System.out and System.err open.
			return new PrintWriter(new OutputStreamWriter(stream) {
				public void close() throws IOException {
					flush();
				}
			}, true);
		}
		File f = new File(file).getAbsoluteFile();
		// Using the absolute path gives a bare file name a parent folder. An existing file is
		// appended to, and both kinds of writer flush on println.
		f.getParentFile().mkdirs();
		return new PrintWriter(new FileWriter(f, true), true);
	}
}
