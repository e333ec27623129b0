/*
 * Tests the connection wrappers dbclean.DB and staging.DB. Each is built from a database name,
 * user, password and type, optionally with a driver and URL prefix, and is then used through
 * connect, commit, rollback and disconnect. setUp points stubs.db.dir at a fresh folder and
 * captures System.out, because the wrappers report steps and failures as printed messages that the
 * tests search for. count() reads through a connection of its own, so its numbers show what was
 * really committed.
 */
package com.ibm.commerce.dbclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Opening, committing, rolling back and closing a database by its type with dbclean.DB and
 * staging.DB, on the database stand-in under a temporary stubs.db.dir.
 */
public class DatabaseHandleTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects what the wrappers print. The autoflushing PrintStream makes the text readable as
     * soon as it is written.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void setUp() throws Exception {
        System.setProperty("stubs.db.dir", tmp.newFolder("db").getPath());
        stdout = System.out;
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
        // Restores stdout and removes the property so later tests in the same JVM see neither.
        System.clearProperty("stubs.db.dir");
    }

    private static int count(String url, String table) throws Exception {
        // Any user name is accepted here, and this separate connection sees only committed rows.
        Connection c = DriverManager.getConnection(url, "other", "any");
        try {
            ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
            rs.next();
            return rs.getInt(1);
        } finally {
            c.close();
        }
    }

    @Test
    public void dbcleanCommitsAndRollsBackOnDB2() throws Exception {
        DB db = new DB("shopdb", "db2admin", "secret", "DB2");
        assertTrue(db.connect());
        Statement s = db.connection.createStatement();
        s.execute("CREATE TABLE cachlog (id INT)");
        db.commit();
        s.execute("INSERT INTO cachlog VALUES (1)");
        // The rollback discards row 1, so the count is 0 while the table, committed earlier, still
        // exists.
        db.rollback();
        assertEquals(0, count("jdbc:db2:SHOPDB", "cachlog"));
        s.execute("INSERT INTO cachlog VALUES (2)");
        db.commit();
        assertTrue(db.disconnect());
        // disconnect also sets the connection field to null.
        assertNull(db.connection);
        // A URL with a host reaches the same SHOPDB and sees the committed row 2.
        assertEquals(1, count("jdbc:db2://dbhost/SHOPDB", "cachlog"));
        assertTrue(printed.toString().contains("Committed the database shopdb."));
        assertTrue(printed.toString().contains("Rolled back the database shopdb."));
    }

    @Test
    public void dbcleanWithGivenDriverKnowsItsType() throws Exception {
        DB db2 = new DB("shopdb", "u", "p", "DB2", "com.ibm.db2.jdbc.app.DB2Driver", "jdbc:db2://dbhost/");
        assertTrue(db2.isDB2());
        assertTrue(db2.connect());
        assertTrue(db2.disconnect());
        DB iseries = new DB("shopdb", "wcs", "p", "DB2/ISERIES");
        assertTrue(iseries.isISeries());
        // The DB2/ISERIES type has its own isISeries check, and isDB2 is false for it, yet it
        // still connects.
        assertFalse(iseries.isDB2());
        assertTrue(iseries.connect());
        assertTrue(iseries.disconnect());
        DB oracle = new DB("dbhost:1521:ORCL", "u", "p", "ORACLE", "oracle.jdbc.OracleDriver", "jdbc:oracle:thin:@");
        assertFalse(oracle.isDB2());
        assertTrue(oracle.connect());
        oracle.connection.createStatement().execute("CREATE TABLE t (a INT)");
        oracle.commit();
        assertTrue(oracle.disconnect());
        // After the commit, a URL with a different host and lower-case name finds table t with
        // zero rows.
        assertEquals(0, count("jdbc:oracle:thin:@otherhost:1521:orcl", "t"));
    }

    @Test
    public void dbcleanReportsAMissingDriverAndADatabaseThatCannotOpen() throws Exception {
        DB noDriver = new DB("shopdb", "u", "p", "DB2", "no.such.Driver", "jdbc:db2:");
        // A driver class that cannot be loaded makes connect return false and print a message, not
        // throw.
        assertFalse(noDriver.connect());
        assertTrue(printed.toString().contains("The JDBC driver no.such.Driver could not be found."));

        File notAFolder = tmp.newFile("plain");
        // A plain file as the database folder makes the open fail. stderr is swapped for a buffer
        // meanwhile and restored in the finally block.
        System.setProperty("stubs.db.dir", notAFolder.getPath());
        PrintStream stderr = System.err;
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        try {
            assertFalse(new DB("shopdb", "u", "p", "DB2").connect());
        } finally {
            System.setErr(stderr);
        }
        assertTrue(printed.toString().contains("The connection to the database shopdb failed."));
    }

    @Test
    public void stagingRunsAScriptAndCommitsOrRollsBack() throws Exception {
        File dir = tmp.newFolder("sql");
        // The script has a comment line and a semicolon inside a string literal, which the runner
        // must not treat as a statement end.
        Files.write(new File(dir, "staglog.sql").toPath(), ("-- the staging log\n"
                + "DROP TABLE staglog;\n"
                + "CREATE TABLE staglog (stgrfnbr INT PRIMARY KEY, stgtable VARCHAR(32));\n"
                + "INSERT INTO staglog VALUES (1, 'a;b');\n").getBytes("UTF-8"));
        com.ibm.commerce.staging.DB db = new com.ibm.commerce.staging.DB("stage", "u", "p", "DB2");
        assertTrue(db.connect());
        assertTrue(db.executeScript(dir.getPath(), "staglog.sql"));
        // commit(true) returns whether the commit worked.
        assertTrue(db.commit(true));
        assertTrue(db.cleanupStageLog());
        // This rollback undoes the first cleanup, so row 1 remains. The second cleanup is
        // committed and empties staglog.
        db.rollback();
        assertEquals(1, count("jdbc:db2:STAGE", "staglog"));
        assertTrue(db.cleanupStageLog());
        db.commit();
        assertEquals(0, count("jdbc:db2:STAGE", "staglog"));
        assertTrue(db.disconnect());
        // After disconnect, commit(true) fails, returns false and prints the failure.
        assertFalse(db.commit(true));
        assertTrue(printed.toString().contains("The commit of the database stage failed."));

        com.ibm.commerce.staging.DB s390 = new com.ibm.commerce.staging.DB("stage", "u", "p", "DB2/390", "wcs");
        assertTrue(s390.connect());
        assertTrue(s390.disconnect());
        com.ibm.commerce.staging.DB oracle = new com.ibm.commerce.staging.DB("dbhost:1521:PROD", "u", "p", "ORACLE");
        assertTrue(oracle.connect());
        // On the Oracle connection the first statement, DROP TABLE staglog, fails, so
        // executeScript returns false and prints the failing SQL.
        assertFalse(oracle.executeScript(dir.getPath(), "staglog.sql"));
        assertTrue(printed.toString().contains("The SQL step failed: DROP TABLE staglog"));
        assertTrue(oracle.disconnect());
    }
}
