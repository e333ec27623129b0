/*
 * Runs one cleanup pass from the command line. Options are parsed and checked, and the statements
 * for the database type, object and type are read from a resource file. Their needed days and name
 * values are verified before anything touches the database. With a script option, the statements
 * are written out with their values and no connection is made. Otherwise each statement runs as a
 * prepared statement inside one transaction, committed or rolled back as a whole at the end. main
 * turns every failure into exit code 1.
 */
package com.ibm.commerce.dbclean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * The start of the database cleanup tool: reads DBCleanUtility's options, opens the database with DB and
 * deletes what the object, type, name and days select (statements from DBCleanStatements.txt), or writes the
 * statements as a script (-script), or only counts the rows they would delete (-check_object_only yes).
 */
public class DBClean
{
	static final String[] options = { DBCleanUtility.dbcLog, DBCleanUtility.dbcLogLevel, DBCleanUtility.dbcDB
		, DBCleanUtility.dbcObject, DBCleanUtility.dbcDBUser, DBCleanUtility.dbcDBPasswd, DBCleanUtility.dbcDBType
		, DBCleanUtility.dbcDBSchema, DBCleanUtility.dbcForceOption, DBCleanUtility.dbcDays, DBCleanUtility.dbcType
		, DBCleanUtility.dbcName, DBCleanUtility.dbcCheck, DBCleanUtility.dbcScript, DBCleanUtility.dbcInstanceName };
	static final String[] objects = { DBCleanUtility.dbcProduct, DBCleanUtility.dbcShopper, DBCleanUtility.dbcShaddr
		, DBCleanUtility.dbcCachlog, DBCleanUtility.dbcOrders, DBCleanUtility.dbcStatus, DBCleanUtility.dbcStaglog };

	/**
	 * Set once in run from -loglevel. log prints a message only when its level is at most this
	 * value, so errors (0) always show, while each statement's text (2) shows only at the highest
	 * level.
	 */
	static int logLevel = 1;
	static PrintWriter logOut = null;

	public static void main(String[] args)
	{
		int rc;
		try {
			rc = run(args);
		} catch (IllegalArgumentException e) {
			log(0, e.getMessage());
			log(0, "Usage: -db name -object product|shopper|shaddr|cachlog|orders|status|staglog [-type type] [-name name]"
				+ " [-days days] [-dbuser user] [-dbpasswd password] [-dbtype DB2|DB2/390|DB2/ISERIES|ORACLE] [-dbschema schema]"
				+ " [-force yes|no] [-check_object_only yes|no] [-script file] [-log file] [-loglevel 0|1|2] [-instancexml file]");
			rc = 1;
		} catch (Exception e) {
			log(0, "Error: " + e);
			rc = 1;
		}
		// Messages logged before run opened the log file went to standard output only.
		if (logOut != null)
			logOut.close();
		System.exit(rc);
	}

	static int run(String[] args) throws Exception
	{
		Hashtable opts = readOptions(args);
		String level = (String) opts.get(DBCleanUtility.dbcLogLevel);
		// An unrecognised level is rejected with the usage text before parseInt ever sees it.
		if (level != null && !level.equals(DBCleanUtility.dbcLogLevel0) && !level.equals(DBCleanUtility.dbcLogLevel1)
				&& !level.equals(DBCleanUtility.dbcLogLevel2))
			throw new IllegalArgumentException("-loglevel must be 0, 1 or 2");
		if (level != null)
			logLevel = Integer.parseInt(level);
		if (opts.get(DBCleanUtility.dbcLog) != null)
			logOut = new PrintWriter(new FileWriter((String) opts.get(DBCleanUtility.dbcLog), true), true);

		String db = (String) opts.get(DBCleanUtility.dbcDB);
		String object = (String) opts.get(DBCleanUtility.dbcObject);
		if (db == null || object == null)
			throw new IllegalArgumentException("-db and -object are needed");
		if (!contains(objects, object))
			throw new IllegalArgumentException("Unknown object: " + object);
		String type = (String) opts.get(DBCleanUtility.dbcType);
		String dbType = (String) opts.get(DBCleanUtility.dbcDBType);
		if (dbType == null)
			dbType = DBCleanUtility.dbcDB2;
		// Statements are read before any connection, so a wrong object and type combination fails
		// early. An empty result means the type is missing or unknown for that object.
		Vector stmts = readStatements(dbType, object, type);
		if (stmts.isEmpty())
			throw new IllegalArgumentException("Object " + object + (type == null ? " needs -type" : " takes no type " + type));

		String days = (String) opts.get(DBCleanUtility.dbcDays);
		String name = (String) opts.get(DBCleanUtility.dbcName);
		for (int i = 0; i < stmts.size(); i++) {
			String params = ((String[]) stmts.elementAt(i))[0];
			// A statement's first field lists the values it needs, so -days (digits only, e.g. 30)
			// or -name is required only for objects whose statements use it.
			if (params.indexOf(DBCleanUtility.dbcDays) >= 0 && (days == null || !days.matches("[0-9]+")))
				throw new IllegalArgumentException("Object " + object + " needs -days, a number of days");
			if (params.indexOf(DBCleanUtility.dbcName) >= 0 && name == null)
				throw new IllegalArgumentException("Object " + object + " needs -name");
		}
		String force = (String) opts.get(DBCleanUtility.dbcForceOption);
		boolean forced = DBCleanUtility.dbcForceYes.equalsIgnoreCase(force);
		if (force != null && !forced && !DBCleanUtility.dbcForceNo.equalsIgnoreCase(force))
			throw new IllegalArgumentException("-force must be yes or no");

		// Script mode returns before readCustomizer and the connection, so no database has to be
		// reachable. Each statement gets a semicolon, and the file ends with COMMIT.
		if (opts.get(DBCleanUtility.dbcScript) != null) {
			DBCleanUtility.delScriptOut = new PrintWriter(new FileWriter((String) opts.get(DBCleanUtility.dbcScript)));
			for (int i = 0; i < stmts.size(); i++)
				DBCleanUtility.delScriptOut.println(withValues((String[]) stmts.elementAt(i), days, name) + ";");
			DBCleanUtility.delScriptOut.println("COMMIT;");
			DBCleanUtility.delScriptOut.close();
			log(1, stmts.size() + " statements written to " + opts.get(DBCleanUtility.dbcScript));
			return 0;
		}

		Properties custom = readCustomizer((String) opts.get(DBCleanUtility.dbcInstanceName));
		DB database;
		// The customizer's driver and URL prefix are used only as a pair; with either one missing,
		// DB is built from the database type alone.
		if (custom.getProperty("jdbcDriver") != null && custom.getProperty("jdbcUrlPrefix") != null)
			database = new DB(db, (String) opts.get(DBCleanUtility.dbcDBUser), (String) opts.get(DBCleanUtility.dbcDBPasswd)
				, dbType, custom.getProperty("jdbcDriver"), custom.getProperty("jdbcUrlPrefix"));
		else
			database = new DB(db, (String) opts.get(DBCleanUtility.dbcDBUser), (String) opts.get(DBCleanUtility.dbcDBPasswd), dbType);
		if (!database.connect()) {
			database.disconnect();
			return 1;
		}
		int rc = 0;
		try {
			if (opts.get(DBCleanUtility.dbcDBSchema) != null)
				database.connection.setSchema((String) opts.get(DBCleanUtility.dbcDBSchema));
			boolean check = DBCleanUtility.dbcCheckYes.equalsIgnoreCase((String) opts.get(DBCleanUtility.dbcCheck));
			for (int i = 0; i < stmts.size(); i++) {
				String[] stmt = (String[]) stmts.elementAt(i);
				// Check mode turns the delete into a count by keeping everything from FROM onward.
				// Example: DELETE FROM orders WHERE x < ? becomes SELECT COUNT(*) FROM orders
				// WHERE x < ?, with the same placeholders.
				String sql = check ? "SELECT COUNT(*) " + stmt[1].substring(stmt[1].indexOf(" FROM ") + 1) : stmt[1];
				log(2, withValues(stmt, days, name));
				try {
					PreparedStatement ps = database.connection.prepareStatement(sql);
					String[] params = stmt[0].split(",");
					// Values are bound by position: the n-th entry of the first field fills the
					// n-th ?, so the entries must follow the placeholder order.
					for (int p = 0; p < params.length; p++) {
						if (params[p].equals(DBCleanUtility.dbcDays))
							ps.setInt(p + 1, Integer.parseInt(days));
						else if (params[p].equals(DBCleanUtility.dbcName))
							ps.setString(p + 1, name);
					}
					// The table named in the log is the word after the first FROM, orders in the
					// example above.
					String table = stmt[1].substring(stmt[1].indexOf(" FROM ") + 6).split(" ")[0];
					if (check) {
						ResultSet rs = ps.executeQuery();
						rs.next();
						log(1, rs.getInt(1) + " rows of " + table + " would be deleted");
					} else
						log(1, ps.executeUpdate() + " rows of " + table + " deleted");
					ps.close();
				} catch (SQLException e) {
					log(0, "Error: " + e.getMessage());
					rc = 1;
					// Without -force, the first failing statement ends the loop. With it, the
					// remaining statements still run and rc stays 1.
					if (!forced)
						break;
				}
			}
			// Check mode always rolls back. An error without -force rolls back everything earlier
			// statements did, while with -force the successful deletes are committed despite rc 1.
			if (check || (rc != 0 && !forced))
				database.rollback();
			else
				database.commit();
		} finally {
			database.disconnect();
		}
		return rc;
	}

	/** Reads "-option value" pairs (prefix - or \) into a table keyed by the option name. */
	static Hashtable readOptions(String[] args)
	{
		Hashtable opts = new Hashtable();
		// Arguments are taken in pairs: an option name, with its prefix stripped and lowercased,
		// then its value. A name without a prefix stays equal to the argument and is rejected. A
		// repeated option keeps its last value, and a trailing name with no value fails.
		for (int i = 0; i < args.length; i += 2) {
			String opt = args[i];
			if (opt.startsWith(DBCleanUtility.dbcOpt1) || opt.startsWith(DBCleanUtility.dbcOpt2))
				opt = opt.substring(1).toLowerCase();
			if (!contains(options, opt) || opt.equals(args[i]))
				throw new IllegalArgumentException("Unknown option: " + args[i]);
			if (i + 1 >= args.length)
				throw new IllegalArgumentException("Option " + args[i] + " needs a value");
			opts.put(opt, args[i + 1]);
		}
		return opts;
	}

	/**
	 * The lines of DBCleanStatements.txt for the database type, object and type, each as {values, statement}.
	 * The DB2 types take the DB2 lines; any other type, as DB connects it with the Oracle driver, the ORACLE lines.
	 */
	static Vector readStatements(String dbType, String object, String type) throws IOException
	{
		String dialect = contains(new String[] { DBCleanUtility.dbcDB2, DBCleanUtility.dbcDB2_390, DBCleanUtility.dbcDB2iSeries }, dbType)
			? DBCleanUtility.dbcDB2 : DBCleanUtility.dbcOracle;
		Vector stmts = new Vector();
		BufferedReader in = new BufferedReader(new InputStreamReader(DBClean.class.getResourceAsStream("DBCleanStatements.txt"), "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			// Each line has five |-separated fields: dialect, object, type (empty for objects
			// without one), value list and statement. The limit of 5 keeps any | inside the
			// statement. Object and type compare ignoring case, the dialect exactly, and shorter
			// lines are skipped.
			String[] f = line.split("\\|", 5);
			if (f.length == 5 && f[0].equals(dialect) && f[1].equalsIgnoreCase(object) && f[2].equalsIgnoreCase(type == null ? "" : type))
				stmts.addElement(new String[] { f[3], f[4] });
		}
		in.close();
		return stmts;
	}

	/** The statement with its values written in place of each ?, for the script and the log. */
	static String withValues(String[] stmt, String days, String name)
	{
		String sql = stmt[1];
		String[] params = stmt[0].split(",");
		for (int p = 0; p < params.length; p++) {
			// Replaces the ? marks left to right, one per listed value. Days go in unquoted; any
			// other value is the name in quotes, with inner quotes doubled. Example: O'Hara
			// becomes 'O''Hara'.
			String value = params[p].equals(DBCleanUtility.dbcDays) ? days : "'" + name.replace("'", "''") + "'";
			int at = sql.indexOf('?');
			sql = sql.substring(0, at) + value + sql.substring(at + 1);
		}
		return sql;
	}

	/** The jdbccustomizer.properties beside the -instancexml file (or in the working directory), if there is one. */
	static Properties readCustomizer(String instanceXml) throws IOException
	{
		Properties props = new Properties();
		// Without -instancexml, the working directory is searched. A missing file gives empty
		// properties, so run falls back to the four-argument DB constructor.
		File dir = instanceXml == null ? new File(".") : new File(instanceXml).getAbsoluteFile().getParentFile();
		File file = new File(dir, DBCleanUtility.jdbcPropertyFileName + ".properties");
		if (file.isFile()) {
			InputStream in = new FileInputStream(file);
			props.load(in);
			in.close();
		}
		return props;
	}

	static boolean contains(String[] list, String value)
	{
		// Ignores case; a null value matches nothing.
		for (int i = 0; i < list.length; i++)
			if (list[i].equalsIgnoreCase(value))
				return true;
		return false;
	}

	static void log(int level, String text)
	{
		// Each shown message goes to standard output and, once run has opened it, to the appended
		// -log file too.
		if (level > logLevel)
			return;
		System.out.println(text);
		if (logOut != null)
			logOut.println(text);
	}
}
