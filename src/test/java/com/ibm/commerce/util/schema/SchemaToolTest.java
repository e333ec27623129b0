/*
 * Tests a tool that reads a schema XML file and runs each of its sections against an H2 database
 * opened in DB2 mode. Two of the tests launch CreateSchema in a separate JVM through
 * TestSupport.java. The system properties passed there place the database folder and the install
 * folder inside the temporary folder. Those tests then read the timestamped logs and query the
 * database file. The other tests drive Schema_ws, ProcessAnySection, ProcessNative and SysLinuxDB2
 * in-process, and they set JVM-wide system properties themselves.
 */
package com.ibm.commerce.util.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.commerce.TestSupport;
import com.ibm.commerce.config.components.DatabaseProperties;
import com.ibm.commerce.config.components.SysLinuxDB2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The schema-XML database tool: its start, Schema_ws, the section rules and the Unix DB2 wrapper. */
public class SchemaToolTest {

	/**
	 * Each test gets a fresh root folder that is deleted afterwards, and every script, log and
	 * database file lives under it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The shipped schema.xml and SQL files. */
	private static final File SHIPPED = new File("target/classes/com/ibm/commerce/util/schema");

	private File write(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	/** The one log in the folder whose name is prefix_YYMMDDhhmmss.log, or null. */
	private static File stamped(File dir, String prefix) {
		// listFiles gives null for a missing folder, and the loop guard then falls through to
		// null.
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// Pattern.quote makes the dots in a prefix such as wcs.stage literal, and the required
			// underscore right after the prefix keeps wcs.stage from matching
			// wcs.stage.err_<stamp>.log.
			if (files[i].getName().matches(java.util.regex.Pattern.quote(prefix) + "_\\d{12}\\.log")) {
				return files[i];
			}
		}
		return null;
	}

	/** Runs the start with the shipped files in the schema folder of the install dir tmp/install. */
	private TestSupport.Run createSchema(File xml, String... more) throws Exception {
		// The Include in the test XML resolves $WCS_INSTALL$/schema/schema.xml to this folder,
		// because commerce.install.dir is set to its parent, tmp/install. Files.copy fails if the
		// targets exist, so this can run only once per test.
		File schema = new File(tmp.getRoot(), "install/schema");
		schema.mkdirs();
		for (String name : new String[] { "schema.xml", "wcs.schema.sql", "wcs.stage.sql" }) {
			Files.copy(new File(SHIPPED, name).toPath(), new File(schema, name).toPath());
		}
		Map<String, String> props = new HashMap<>();
		props.put("stubs.db.dir", new File(tmp.getRoot(), "db").getPath());
		props.put("commerce.install.dir", schema.getParent());
		// The 14 fixed arguments come first and the extra flags follow, so createSchema(xml,
		// "-staging") passes 15.
		String[] base = { "-schemaXMLFile", xml.getPath(), "-dbName", "WCS", "-dbUser", "db2inst1", "-dbPswd", "pw", "-dbType", "DB2",
				"-schemaname", "db2inst1", "-tempdir", new File(tmp.getRoot(), "temp").getPath() };
		String[] args = new String[base.length + more.length];
		System.arraycopy(base, 0, args, 0, base.length);
		System.arraycopy(more, 0, args, base.length, more.length);
		return TestSupport.java(tmp.getRoot(), props, "com.ibm.commerce.util.schema.CreateSchema", args);
	}

	private Connection h2() throws Exception {
		// IFEXISTS=TRUE makes the connection fail unless the tool already created db/WCS, instead
		// of silently opening a new empty database.
		return DriverManager.getConnection("jdbc:h2:file:" + new File(tmp.getRoot(), "db/WCS").getAbsolutePath() + ";MODE=DB2;IFEXISTS=TRUE", "sa", "");
	}

	@Test
	public void createsTheDatabaseWithStagingAndANativeSection() throws Exception {
		File home = tmp.newFolder("home", "sqllib");
		write("home/sqllib/db2profile", "DB2INSTANCE=inst1; export DB2INSTANCE\n");
		// Stdout goes to the reorg log and the stderr line "warned" goes to reorg.err. $3, the
		// password, is left out of the echo.
		File script = write("reorg.sh", "#!/bin/sh\necho \"reorg $1 $2 $4 in $(pwd) for $DB2INSTANCE\"\necho warned >&2\n");
		script.setExecutable(true);
		File xml = write("schema.xml", "<Schema>\n"
				+ "  <Include name=\"$WCS_INSTALL$/schema/schema.xml\"/>\n"
				+ "  <InputFile class=\"com.ibm.commerce.util.schema.ProcessSQLSection\" name=\"" + script.getPath() + "\" execute=\"$DBTYPE$=oracle\""
				+ " dbname=\"$DATABASE$\" dbtype=\"$DBTYPE$\" log=\"x/oracle.log\" errlog=\"x/oracle.err.log\"/>\n"
				+ "  <SystemExecute class=\"com.ibm.commerce.util.schema.ProcessNative\" name=\"" + script.getPath() + "\" dbname=\"$DATABASE$\""
				+ " dbuser=\"$DBUSER$\" dbpasswd=\"$DBPASSWD$\" dbtype=\"$DBTYPE$\" schemaname=\"$SCHEMANAME$\" homedir=\"" + home.getParent() + "\""
				+ " log=\"x/reorg.log\" errlog=\"x/reorg.err.log\"/>\n"
				+ "</Schema>\n");
		// With -staging, the expected tables include the staging ones, STAGLOG and STGMERTAB,
		// besides KEYS and MEMBER. The names are upper case because H2 folds unquoted identifiers.
		TestSupport.Run run = createSchema(xml, "-staging");
		assertEquals(run.out, 0, run.exit);

		try (Connection c = h2(); ResultSet rs = c.createStatement().executeQuery(
				"SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'DB2INST1' AND TABLE_NAME IN ('KEYS', 'MEMBER', 'STAGLOG', 'STGMERTAB')")) {
			rs.next();
			assertEquals(4, rs.getInt(1));
		}
		File logs = new File(tmp.getRoot(), "temp/logs");
		assertTrue(read(stamped(logs, "wcs.schema")).contains("2 statements, 0 failed"));
		assertTrue(read(stamped(logs, "wcs.stage")).contains("CREATE TABLE staglog"));
		// An empty error log is still written.
		assertEquals("", read(stamped(logs, "wcs.stage.err")));
		// The expected line shows $4 as the upper-cased schema name and the working directory as
		// tmp/install.
		assertEquals("reorg WCS db2inst1 DB2INST1 in " + new File(tmp.getRoot(), "install") + " for inst1\n", read(stamped(logs, "reorg")));
		assertEquals("warned\n", read(stamped(logs, "reorg.err")));
		assertEquals(null, stamped(logs, "oracle"));
		assertFalse(new File(tmp.getRoot(), "install/temp/configmgrwrapper.sh").exists());
	}

	@Test
	public void failingStatementGoesToTheErrorLogAndAnUnknownSectionIsReported() throws Exception {
		// The second insert repeats key 1, so one of the four statements fails. Execution
		// continues past it and row 2 is still inserted, which leaves 2 rows.
		File sql = write("data.sql", "CREATE TABLE t (id INTEGER NOT NULL PRIMARY KEY);\nINSERT INTO t VALUES (1);\n"
				+ "INSERT INTO t VALUES (1);\nINSERT INTO t VALUES (2);\n");
		// The unknown section class is reported, yet the SQL section after it still runs and is
		// checked below.
		File xml = write("schema.xml", "<Schema>\n"
				+ "  <InputFile class=\"com.ibm.commerce.util.schema.NoSuchSection\" name=\"x\"/>\n"
				+ "  <InputFile class=\"com.ibm.commerce.util.schema.ProcessSQLSection\" name=\"" + sql.getPath() + "\" dbname=\"$DATABASE$\""
				+ " dbtype=\"$DBTYPE$\" log=\"" + tmp.getRoot() + "/data.log\" errlog=\"" + tmp.getRoot() + "/data.err.log\"/>\n"
				+ "</Schema>\n");
		TestSupport.Run run = createSchema(xml, "-standalone");
		// Exit code 1 comes from the unknown class, and the output is used as the assertion
		// message.
		assertEquals(run.out, 1, run.exit);
		assertTrue(run.out, run.out.contains("ClassNotFoundException: com.ibm.commerce.util.schema.NoSuchSection"));
		String err = read(stamped(tmp.getRoot(), "data.err"));
		assertTrue(err, err.startsWith("INSERT INTO t VALUES (1)\nSQLSTATE 23505"));
		assertTrue(read(stamped(tmp.getRoot(), "data")).contains("4 statements, 1 failed"));
		try (Connection c = h2(); ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM t")) {
			rs.next();
			assertEquals(2, rs.getInt(1));
		}
	}

	@Test
	public void schemaWsBuildsTheUrlFromTheTypeAndLogsAFailedConnection() throws Exception {
		// Schema_ws runs in this JVM, so the database folder is given as a system property instead
		// of through createSchema's map.
		System.setProperty("stubs.db.dir", new File(tmp.getRoot(), "db").getPath());
		File sql = write("t.sql", "CREATE TABLE t (id INTEGER);\n");
		File log = new File(tmp.getRoot(), "logs/o.log");
		// No -url is given, so the URL is built from the type Oracle, the host and the default
		// port 1521. Even so, the database file is expected under the database folder.
		new Schema_ws().execute(new String[] { "-infile", sql.getPath(), "-dbname", "ORCL", "-dbtype", "Oracle", "-hostname", "dbhost",
				"-log", log.getPath() });
		assertTrue(read(log).contains("on jdbc:oracle:thin:@dbhost:1521:ORCL"));
		assertTrue(new File(tmp.getRoot(), "db/ORCL.mv.db").exists());

		File errLog = new File(tmp.getRoot(), "e.log");
		try {
			// The -url prefix gets the database name appended, giving jdbc:db2:X. The missing
			// driver is both logged and rethrown, and fail() checks the rethrow.
			new Schema_ws().execute(new String[] { "-infile", sql.getPath(), "-dbname", "X", "-driver", "no.such.Driver", "-url", "jdbc:db2:",
					"-errlog", errLog.getPath() });
			fail();
		} catch (ClassNotFoundException e) {
			assertTrue(read(errLog).contains("on jdbc:db2:X: java.lang.ClassNotFoundException: no.such.Driver"));
		}
	}

	@Test
	public void sectionConditionsAndLogStamps() throws Exception {
		ProcessAnySection s = new ProcessAnySection();
		// A section with no execute condition runs.
		assertTrue(s.isExecute());
		// The pairs are comma separated and compared without case, as "true=True" passes. One
		// unequal pair such as false=true makes the whole condition false.
		s.setexecute("db2=DB2,true=True");
		assertTrue(s.isExecute());
		s.setexecute("db2=DB2,false=true");
		assertFalse(s.isExecute());

		s.setTempDir("/t");
		s.setlog("a/b/run.log");
		s.seterrlog("err");
		s.setStandAlone(Boolean.FALSE);
		s.execute();
		// When not standalone, the folders of the log name are dropped. The log moves into
		// tempDir/logs and the stamp goes before .log, while the error log name stays unchanged.
		assertTrue(s.getLog(), s.getLog().matches("/t/logs/run_\\d{12}\\.log"));
		assertEquals("err", s.getErrLog());
		s.setStandAlone(Boolean.TRUE);
		s.setlog("a/b/run.txt");
		s.execute();
		// Standalone with a non-.log name, the stamp is appended after the whole name.
		assertTrue(s.getLog(), s.getLog().matches("a/b/run\\.txt_\\d{12}"));
	}

	@Test
	public void nativeSectionWithoutSchemaNameAndTheWrapperExitCode() throws Exception {
		// ProcessNative reads the install folder in-process. The finally block clears the property
		// so later tests in this JVM do not inherit it.
		System.setProperty("commerce.install.dir", tmp.getRoot().getPath());
		try {
			File script = write("args.sh", "#!/bin/sh\necho \"$#:$3:$4\"\n");
			script.setExecutable(true);
			ProcessNative section = new ProcessNative();
			section.setStandAlone(Boolean.TRUE);
			section.setname(script.getPath());
			section.setdbtype("DB2");
			section.setdbname("WCS");
			section.setdbpasswd("pa$$ word");
			section.setlog(tmp.getRoot() + "/n.log");
			section.seterrlog(tmp.getRoot() + "/n.err.log");
			section.execute();
			// Four arguments still arrive without a schema name. The password with $ and a space
			// comes through as one unchanged argument, and the missing schema name is passed as
			// the text null.
			assertEquals("4:pa$$ word:null\n", read(stamped(tmp.getRoot(), "n")));

			DatabaseProperties props = new DatabaseProperties(null);
			SysLinuxDB2 db2 = new SysLinuxDB2(props, null);
			// writeGenericWrapper returns true when the command exits with 0 and false for exit 3,
			// and the wrapper file is gone afterwards in both cases.
			assertTrue(db2.writeGenericWrapper("true"));
			assertFalse(db2.writeGenericWrapper("exit 3"));
			assertFalse(new File(db2.DEFAULT_WRAPPER_FILE).exists());
		} finally {
			System.clearProperty("commerce.install.dir");
		}
	}
}
