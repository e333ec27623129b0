/*
 * Runs the DBClean command line in a separate JVM through TestSupport.java against a DB2-style
 * JDBC database under a temporary folder. It checks which rows each run deletes, writes to a
 * script or only counts. Before each test the shipped DDL is loaded into four tables. Each table
 * gets rows aged 40, 31 and 5 days, plus one old row that the object's filter excludes, so a
 * 30-day clean removes exactly two rows. connect() and ids() read the tables directly after a run.
 * A few tests call DBClean.run and readStatements in this JVM to check argument checks and
 * statement choice.
 */
package com.ibm.commerce.dbclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.commerce.TestSupport;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DBCleanToolTest {
    /**
     * Main class handed to the child JVM.
     */
    private static final String MAIN = "com.ibm.commerce.dbclean.DBClean";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private Map<String, String> props;

    /** A database CLEANDB on the stand-in, made from the shipped DDL: of each kind, rows 40 and 31 days old and 5 days old. */
    @Before
    public void makeDatabase() throws Exception {
        dir = tmp.getRoot();
        // The database folder goes to the child JVM as a property and, through connect(), to this
        // JVM as a system property, so both sides open the same database.
        props = Collections.singletonMap("stubs.db.dir", new File(dir, "db").getPath());
        String ddl;
        try (InputStream in = DBClean.class.getResourceAsStream("DBCleanTables.sql")) {
            // Line comments are stripped before the text is split on semicolons, so a semicolon
            // inside a comment cannot cut a statement.
            ddl = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("--[^\n]*", "");
        }
        try (Connection c = connect(); Statement s = c.createStatement()) {
            for (String sql : ddl.split(";")) {
                // Skips blank pieces, such as the text after the last semicolon.
                if (!sql.trim().isEmpty()) {
                    s.execute(sql);
                }
            }
            // Rows 1 and 2 are past 30 days and row 3 is not. Row 4 is old but differs in its
            // second column, so a 30-day clean of staglog leaves 3,4.
            s.execute("INSERT INTO staglog VALUES (1, 1, CURRENT TIMESTAMP - 40), (2, 1, CURRENT TIMESTAMP - 31),"
                    + " (3, 1, CURRENT TIMESTAMP - 5), (4, 0, CURRENT TIMESTAMP - 40)");
            // Order 4 is old but has status 'C' rather than 'X', so a canceled-orders clean
            // removes only orders 1 and 2.
            s.execute("INSERT INTO orders VALUES (1, 'X', CURRENT TIMESTAMP - 40), (2, 'X', CURRENT TIMESTAMP - 31),"
                    + " (3, 'X', CURRENT TIMESTAMP - 5), (4, 'C', CURRENT TIMESTAMP - 40)");
            // Items 1 to 3 belong to orders 1 and 2 and are deleted with them. Items 4 and 5
            // belong to orders 3 and 4 and remain.
            s.execute("INSERT INTO orderitems VALUES (1, 1), (2, 1), (3, 2), (4, 3), (5, 4)");
            s.execute("INSERT INTO schstatus VALUES (1, 'JobA', CURRENT TIMESTAMP - 40), (2, 'JobA', CURRENT TIMESTAMP - 31),"
                    + " (3, 'JobA', CURRENT TIMESTAMP - 5), (4, 'JobB', CURRENT TIMESTAMP - 40)");
            // The seed is committed before any tool process opens the database.
            c.commit();
        }
    }

    private Connection connect() throws Exception {
        System.setProperty("stubs.db.dir", props.get("stubs.db.dir"));
        // Loads the driver class so DriverManager can find it, then opens CLEANDB with fixed
        // credentials.
        Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        return DriverManager.getConnection("jdbc:db2:CLEANDB", "user", "pw");
    }

    private String ids(String table) throws Exception {
        StringBuilder b = new StringBuilder();
        try (Connection c = connect(); Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("SELECT * FROM " + table + " ORDER BY 1")) {
            while (rs.next()) {
                // Builds a comma list of the first column in ascending order, for example "3,4".
                // An empty table gives an empty string.
                b.append(b.length() == 0 ? "" : ",").append(rs.getLong(1));
            }
        }
        return b.toString();
    }

    private TestSupport.Run clean(String... args) throws Exception {
        // Each call starts a fresh process with the database folder property and returns its exit
        // code and output.
        return TestSupport.java(dir, props, MAIN, args);
    }

    private void assertNothingDeleted() throws Exception {
        assertEquals("1,2,3,4", ids("staglog"));
        assertEquals("1,2,3,4", ids("orders"));
        assertEquals("1,2,3,4,5", ids("orderitems"));
        assertEquals("1,2,3,4", ids("schstatus"));
    }

    @Test
    public void deletesRowsOlderThanDays() throws Exception {
        TestSupport.Run r = clean("-db", "CLEANDB", "-object", "staglog", "-days", "30", "-dbuser", "u", "-dbpasswd", "p");
        assertEquals(r.out, 0, r.exit);
        assertEquals("3,4", ids("staglog"));
        // The same options are accepted with a backslash prefix instead of a dash.
        r = clean("\\db", "CLEANDB", "\\object", "orders", "\\type", "canceled", "\\days", "30");
        assertEquals(r.out, 0, r.exit);
        assertEquals("3,4", ids("orders"));
        // Deleting orders 1 and 2 also removes their items 1, 2 and 3.
        assertEquals("4,5", ids("orderitems"));
        r = clean("-db", "CLEANDB", "-object", "status", "-name", "JobA", "-days", "30", "-log", "clean.log");
        assertEquals(r.out, 0, r.exit);
        assertEquals("3,4", ids("schstatus"));
        // -log writes the outcome to a file in the working directory. Two JobA rows were older
        // than 30 days.
        assertTrue(Files.readString(new File(dir, "clean.log").toPath()).contains("2 rows of schstatus deleted"));
    }

    @Test
    public void writesScriptInsteadOfDeleting() throws Exception {
        TestSupport.Run r = clean("-db", "CLEANDB", "-object", "status", "-name", "Job'A", "-days", "30", "-script", "del.sql");
        assertEquals(r.out, 0, r.exit);
        String script = Files.readString(new File(dir, "del.sql").toPath());
        // The single quote in the job name is doubled inside the SQL literal, and the age test
        // uses the JDBC TIMESTAMPADD escape.
        assertTrue(script, script.startsWith("DELETE FROM schstatus WHERE jobname = 'Job''A' AND {fn TIMESTAMPADD(SQL_TSI_DAY, 30,"));
        assertTrue(script, script.endsWith(";\nCOMMIT;\n"));
        // -script only writes the file; every row is still there.
        assertNothingDeleted();
    }

    @Test
    public void checksObjectOnly() throws Exception {
        TestSupport.Run r = clean("-db", "CLEANDB", "-object", "orders", "-type", "canceled", "-days", "30",
                "-check_object_only", "yes");
        assertEquals(r.out, 0, r.exit);
        // Check-only mode reports the counts for the child table and for orders, and deletes
        // nothing.
        assertTrue(r.out, r.out.contains("3 rows of orderitems would be deleted"));
        assertTrue(r.out, r.out.contains("2 rows of orders would be deleted"));
        assertNothingDeleted();
    }

    /** With -dbtype ORACLE the tool runs the ORACLE lines on the Oracle driver: check, script and delete. */
    @Test
    public void checksScriptsAndDeletesOnOracle() throws Exception {
        String[] oracle = { "-db", "localhost:1521:CLEANDB", "-dbtype", "ORACLE", "-object", "orders", "-type", "canceled", "-days", "30" };
        TestSupport.Run r = clean(with(oracle, "-check_object_only", "yes"));
        assertEquals(r.out, 0, r.exit);
        assertTrue(r.out, r.out.contains("3 rows of orderitems would be deleted"));
        assertTrue(r.out, r.out.contains("2 rows of orders would be deleted"));
        r = clean(with(oracle, "-script", "del.sql"));
        assertEquals(r.out, 0, r.exit);
        String script = Files.readString(new File(dir, "del.sql").toPath());
        // The Oracle script compares lastupdate plus a day count with SYSDATE and ends with
        // COMMIT.
        assertTrue(script, script.endsWith("DELETE FROM orders WHERE status = 'X' AND lastupdate + CAST(30 AS NUMBER) < SYSDATE;\nCOMMIT;\n"));
        assertNothingDeleted();
        // Without -script or -check_object_only, the same Oracle arguments delete the rows.
        r = clean(oracle);
        assertEquals(r.out, 0, r.exit);
        assertEquals("3,4", ids("orders"));
        assertEquals("4,5", ids("orderitems"));
    }

    /** DB2/390 and DB2/ISERIES take the DB2 lines, as DB connects them with a DB2 driver. */
    @Test
    public void otherDb2TypesTakeTheDb2Lines() throws Exception {
        // readStatements returns a Vector of String arrays. The second entry of the first
        // statement must hold the DB2 timestamp form.
        String[] stmt = (String[]) DBClean.readStatements("db2/390", "staglog", null).elementAt(0);
        assertTrue(stmt[1], stmt[1].endsWith("stgstmp)} < CURRENT TIMESTAMP"));
    }

    private static String[] with(String[] args, String... more) {
        // Appends the extra options to a copy, so the shared argument array stays as it was for
        // the next run.
        String[] all = Arrays.copyOf(args, args.length + more.length);
        System.arraycopy(more, 0, all, args.length, more.length);
        return all;
    }

    @Test
    public void refusesUnknownObjectAndMissingDb() throws Exception {
        TestSupport.Run r = clean("-db", "CLEANDB", "-object", "catalog", "-days", "30");
        // Bad arguments give exit code 1, with the message in the output and no rows touched.
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("Unknown object: catalog"));
        r = clean("-object", "staglog", "-days", "30");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("-db and -object are needed"));
        assertNothingDeleted();
    }

    /** The values each object and type needs, and the option forms, are checked before the database is opened. */
    @Test
    public void refusesMissingValuesAndBadOptions() throws Exception {
        // In order: orders without -type, a -type on staglog, no -days, negative days, status
        // without -name, a -force other than yes or no, a -loglevel of 5, -days with no value, an
        // option without a prefix, and an unknown option name.
        String[][] wrong = {
            {"-db", "X", "-object", "orders", "-days", "30"},
            {"-db", "X", "-object", "staglog", "-type", "canceled", "-days", "30"},
            {"-db", "X", "-object", "staglog"},
            {"-db", "X", "-object", "staglog", "-days", "-3"},
            {"-db", "X", "-object", "status", "-days", "3"},
            {"-db", "X", "-object", "staglog", "-days", "3", "-force", "maybe"},
            {"-db", "X", "-object", "staglog", "-days", "3", "-loglevel", "5"},
            {"-db", "X", "-object", "staglog", "-days"},
            {"db", "X", "-object", "staglog", "-days", "3"},
            {"-db", "X", "-objects", "staglog", "-days", "3"},
        };
        for (String[] args : wrong) {
            try {
                // Each case must throw IllegalArgumentException; fail names the arguments that
                // were wrongly accepted.
                DBClean.run(args);
                fail(String.join(" ", args));
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    /** A failing statement rolls the whole object back, unless -force yes lets the rest run and commit. */
    @Test
    public void failingStatementRollsBackUnlessForced() throws Exception {
        try (Connection c = connect(); Statement s = c.createStatement()) {
            // Dropping the child table makes the item delete fail while the orders delete can
            // still run.
            s.execute("DROP TABLE orderitems");
            c.commit();
        }
        TestSupport.Run r = clean("-db", "CLEANDB", "-object", "orders", "-type", "canceled", "-days", "30", "-force", "no");
        // Without force, the failure rolls everything back, so orders keeps all four rows.
        assertEquals(r.out, 1, r.exit);
        assertEquals("1,2,3,4", ids("orders"));
        r = clean("-db", "CLEANDB", "-object", "orders", "-type", "canceled", "-days", "30", "-force", "yes");
        // With force the exit code is still 1, but the order deletions are committed.
        assertEquals(r.out, 1, r.exit);
        assertEquals("3,4", ids("orders"));
    }

    /** jdbccustomizer.properties beside the -instancexml file names the driver and URL prefix to use. */
    @Test
    public void usesJdbcCustomizerBesideInstanceXml() throws Exception {
        File inst = tmp.newFolder("inst");
        Files.writeString(new File(inst, "jdbccustomizer.properties").toPath(),
                "jdbcDriver=COM.ibm.db2.jdbc.app.DB2Driver\njdbcUrlPrefix=jdbc:db2:\n");
        // The path is relative to the working directory. jdbccustomizer.properties is read from
        // that folder, and instance.xml itself is never written.
        TestSupport.Run r = clean("-db", "CLEANDB", "-object", "staglog", "-days", "30", "-instancexml", "inst/instance.xml");
        assertEquals(r.out, 0, r.exit);
        assertEquals("3,4", ids("staglog"));
        Files.writeString(new File(inst, "jdbccustomizer.properties").toPath(),
                "jdbcDriver=no.such.Driver\njdbcUrlPrefix=jdbc:db2:\n");
        r = clean("-db", "CLEANDB", "-object", "orders", "-type", "canceled", "-days", "30", "-instancexml", "inst/instance.xml");
        // A driver class that cannot be loaded ends the run with exit code 1 and no deletion.
        assertEquals(r.out, 1, r.exit);
        assertEquals("1,2,3,4", ids("orders"));
    }
}
