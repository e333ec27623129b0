/*
 * Tests the staging tool, which copies logged changes from a staging database to a production one.
 * setUp builds the databases PROD and STAGE from the same DDL and fills them with identical rows.
 * It then applies a set of changes to STAGE only and writes the matching 17 staglog entries there.
 * Most tests run StagingProp in a separate JVM through TestSupport.java and check its exit code
 * and output, then compare tables between the two databases or inspect staglog. The tests near the
 * end call Propagation and Check directly in this JVM. Because of that, setUp sets stubs.db.dir
 * both for the child JVM (props) and for this one.
 */
package com.ibm.commerce.staging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.commerce.TestSupport;
import com.ibm.commerce.util.schema.Script;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The staging tool: its jobs run through StagingProp on a staging and a production database. */
public class StagingToolTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private Map<String, String> props;

    /**
     * The tables every full run must leave the same on both databases; assertSame compares them
     * row by row.
     */
    static final String[] TABLES = { "member", "setcurr", "catentry", "catentdesc", "storeconf" };

    @Before
    public void setUp() throws Exception {
        dir = tmp.getRoot();
        // Passed to each StagingProp child JVM so that it opens the same database folder as this
        // test.
        props = Collections.singletonMap("stubs.db.dir", dir.getPath());
        System.setProperty("stubs.db.dir", dir.getPath());
        Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        // The DDL resource is copied to a file because Script.readScript takes a path; it is
        // parsed once per database, and each statement is executed.
        File ddl = new File(dir, "staging.sql");
        try (InputStream in = StagingProp.class.getResourceAsStream("staging.sql")) {
            Files.copy(in, ddl.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Both databases start from the same schema and rows, so production equals staging before
        // the changes.
        for (String db : new String[] { "PROD", "STAGE" }) {
            try (Connection c = open(db)) {
                for (Object s : new Script().readScript("DB2", ddl.getPath())) exec(c, (String) s);
                // the production database before the changes
                exec(c, "INSERT INTO member VALUES (1, 'O', 1), (2, 'U', 1), (3, 'O', 1)");
                exec(c, "INSERT INTO setcurr VALUES (1, 'USD', 'dollar', '2005-09-01 20:06:32'), (2, 'EUR', 'euro', NULL)");
                exec(c, "INSERT INTO catentry VALUES (10, 7, 'P-10', 1.5, NULL), (11, 7, 'P-11', 2, NULL), (12, 7, 'P-12', 3, NULL)");
                exec(c, "INSERT INTO catentdesc VALUES (10, -1, 'ten', 't'), (11, -1, 'eleven', 'e')");
                exec(c, "INSERT INTO storeconf VALUES (1, 'a', 'x')");
                // Key counters on production: member 100, setcurr 10, catentry 100. The later key
                // assertions show how each one changes.
                exec(c, "INSERT INTO keys VALUES ('member', 100), ('setcurr', 10), ('catentry', 100)");
                // stgmertab lists catentry, catentdesc, storeconf and cntrname; member and setcurr
                // are not in it, and the _site_ and _merchant_ scopes split along this list.
                exec(c, "INSERT INTO stgmertab VALUES (1, 'catentry'), (2, 'catentdesc'), (3, 'storeconf'), (4, 'cntrname')");
            }
        }
        try (Connection c = open("STAGE")) {
            // the changes on the staging database and their staging log
            exec(c, "DELETE FROM member WHERE member_id = 1");
            exec(c, "UPDATE member SET state = 2 WHERE member_id = 3");
            exec(c, "INSERT INTO member VALUES (4, 'O', 1), (5, 'O', 1)");
            exec(c, "UPDATE setcurr SET description = 'US dollar' WHERE setcurr_id = 1");
            // The doubled quote stores it's, so any SQL the tool writes for this row has to carry
            // an embedded quote.
            exec(c, "UPDATE setcurr SET description = 'it''s euro' WHERE setcurr_id = 2");
            exec(c, "INSERT INTO setcurr VALUES (3, 'CAD', 'dollar', '2006-01-02 03:04:05')");
            exec(c, "UPDATE catentry SET price = 9.99 WHERE catentry_id = 10");
            exec(c, "UPDATE catentry SET partnumber = 'P-11X' WHERE catentry_id = 11");
            exec(c, "DELETE FROM catentry WHERE catentry_id = 12");
            // One timestamp without a fraction and one null, both of which propagation must
            // reproduce exactly.
            exec(c, "INSERT INTO catentry VALUES (13, 7, 'P-13', 4, '2007-07-07 07:07:07'), (14, 7, 'P-14', 5, NULL)");
            exec(c, "UPDATE catentdesc SET name = 'TEN' WHERE catentry_id = 10");
            exec(c, "DELETE FROM catentdesc WHERE catentry_id = 11");
            exec(c, "INSERT INTO catentdesc VALUES (13, -1, 'thirteen', 'th')");
            exec(c, "UPDATE storeconf SET name = 'b', confvalue = 'y'");
            exec(c, "INSERT INTO storeconf VALUES (1, 'd', 'z')");
            // Staging counters become member 200, setcurr 5 and catentry 300. setcurr is
            // deliberately lower than production's 10.
            exec(c, "UPDATE keys SET counter = 200 WHERE tablename = 'member'");
            exec(c, "UPDATE keys SET counter = 5 WHERE tablename = 'setcurr'");
            exec(c, "UPDATE keys SET counter = 300 WHERE tablename = 'catentry'");
            log(c, 1, "I", "member", 0, "member_id", 4);
            log(c, 2, "I", "member", 0, "member_id", 5);
            log(c, 3, "U", "member", 0, "member_id", 3);
            // Entries 1 to 5 are member changes by primary key. Entry 5 updates row 5, which entry
            // 2 inserted, so the log holds a repeated key.
            log(c, 4, "D", "member", 0, "member_id", 1);
            log(c, 5, "U", "member", 0, "member_id", 5);
            // A C entry has no key and stands for the whole setcurr table; the script test later
            // shows it written as DELETE FROM setcurr.
            log(c, 6, "C", "setcurr", 0, null, 0);
            log(c, 7, "I", "catentry", 7, "catentry_id", 13);
            log(c, 8, "U", "catentry", 7, "catentry_id", 10);
            log(c, 9, "U", "catentry", 7, "catentry_id", 11);
            log(c, 10, "D", "catentry", 7, "catentry_id", 12);
            log(c, 11, "I", "catentry", 7, "catentry_id", 14);
            // catentdesc is keyed by the pair catentry_id and language_id in the old-key and
            // new-key columns rather than by stgpkey.
            keyLog(c, 12, "I", "catentdesc", null, null, 13L, -1L);
            keyLog(c, 13, "U", "catentdesc", 10L, -1L, 10L, -1L);
            keyLog(c, 14, "D", "catentdesc", 11L, -1L, null, null);
            confLog(c, 15, "U", "a", "b");
            // an insert followed by a change of its key5 column
            confLog(c, 16, "I", null, "c");
            confLog(c, 17, "U", "c", "d");
        }
    }

    @Test
    public void propagatesSiteThenMerchantRows() throws Exception {
        // The _site_ scope takes only tables outside stgmertab: member and setcurr now match, but
        // catentry 12, deleted on staging, is still in production.
        TestSupport.Run r = staging("-scope", "_site_");
        assertEquals(r.out, 0, r.exit);
        assertSame("member", "setcurr");
        assertEquals("1", query("PROD", "SELECT COUNT(*) FROM catentry WHERE catentry_id = 12"));
        // Six entries were processed, which are entries 1 to 6: the five member entries and the
        // setcurr copy.
        assertEquals("6", query("STAGE", "SELECT COUNT(*) FROM staglog WHERE stgprocessed = 1"));
        // Ordered by tablename DESC, the counters are setcurr, member, catentry. setcurr keeps
        // production's 10 over staging's 5, member takes staging's 200, and the merchant table
        // catentry stays at 100.
        assertEquals("10 200 100", query("PROD", "SELECT counter FROM keys ORDER BY tablename DESC"));

        // This run spells the option with a leading backslash instead of a dash, and the tool is
        // expected to accept it.
        r = staging("\\scope", "_merchant_");
        assertEquals(r.out, 0, r.exit);
        assertSame(TABLES);
        // After both scopes, no unprocessed entry is left, and the catentry counter has now risen
        // to 300.
        assertEquals("0", query("STAGE", "SELECT COUNT(*) FROM staglog WHERE stgprocessed = 0"));
        assertEquals("10 200 300", query("PROD", "SELECT counter FROM keys ORDER BY tablename DESC"));
    }

    @Test
    public void propagatesAllAndCleansTheLogUp() throws Exception {
        // With -cleanup_stage_db yes, the log is emptied after a successful run, and -log writes a
        // non-empty run log to the given file.
        TestSupport.Run r = staging("-scope", "_all_", "-cleanup_stage_db", "yes", "-log", new File(dir, "run.log").getPath());
        assertEquals(r.out, 0, r.exit);
        assertSame(TABLES);
        assertEquals("0", query("STAGE", "SELECT COUNT(*) FROM staglog"));
        assertTrue(new File(dir, "run.log").length() > 0);
    }

    @Test
    public void propagatesOneTableAndKeepsTheLog() throws Exception {
        // -dbtable limits propagation to catentry; with -cleanup_stage_db no, all 17 entries stay
        // in the log.
        TestSupport.Run r = staging("-scope", "_all_", "-dbtable", "catentry", "-cleanup_stage_db", "no");
        assertEquals(r.out, 0, r.exit);
        assertSame("catentry");
        // catentdesc row 11, deleted on staging, survives in production because only catentry was
        // propagated.
        assertEquals("eleven", query("PROD", "SELECT name FROM catentdesc WHERE catentry_id = 11"));
        // Only catentry entries are marked processed; the others stay unprocessed for a later run.
        assertEquals("catentry", query("STAGE", "SELECT DISTINCT stgtable FROM staglog WHERE stgprocessed = 1"));
        assertEquals("17", query("STAGE", "SELECT COUNT(*) FROM staglog"));
    }

    @Test
    public void cleansTheLogUpOnly() throws Exception {
        // Cleanup alone empties the log without propagating: production still has its original 3
        // members.
        TestSupport.Run r = staging("-cleanup_stage_db", "only");
        assertEquals(r.out, 0, r.exit);
        assertEquals("0", query("STAGE", "SELECT COUNT(*) FROM staglog"));
        assertEquals("3", query("PROD", "SELECT COUNT(*) FROM member"));
    }

    @Test
    public void checksTheMerchantTables() throws Exception {
        // member is not listed in stgmertab, so asking for it under _merchant_ fails, names the
        // table in the output and processes nothing.
        TestSupport.Run r = staging("-scope", "_merchant_", "-dbtable", "member");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("member"));
        assertEquals("0", query("STAGE", "SELECT COUNT(*) FROM staglog WHERE stgprocessed = 1"));
    }

    @Test
    public void writesAClpScriptInsteadOfRunningIt() throws Exception {
        File script = new File(dir, "prop.clp");
        // With -script_file, the statements go to the file instead of the database.
        TestSupport.Run r = staging("-scope", "_all_", "-script_file", script.getPath());
        assertEquals(r.out, 0, r.exit);
        String clp = new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8);
        // A CLP script opens with a connect to the destination and ends with connect reset, using
        // # as the statement end.
        assertTrue(clp, clp.startsWith("connect to PROD#"));
        assertTrue(clp, clp.contains("INSERT INTO catentry"));
        assertTrue(clp, clp.trim().endsWith("connect reset#"));
        // Production is untouched, since it still has 3 members, yet no unprocessed entry remains:
        // writing the script marks the log entries processed.
        assertEquals("3", query("PROD", "SELECT COUNT(*) FROM member"));
        assertEquals("0", query("STAGE", "SELECT COUNT(*) FROM staglog WHERE stgprocessed = 0"));
    }

    @Test
    public void writesAnSqlPlusScript() throws Exception {
        File script = new File(dir, "prop.sql");
        // For the oracle type, each database is given as host:port:name, and the part after the
        // last colon names the database, as the connect to PROD shows.
        TestSupport.Run r = TestSupport.java(dir, props, StagingProp.class.getName(), "-dbtype", "oracle", "-sourcedb",
                "localhost:1521:STAGE", "-destdb", "localhost:1521:PROD", "-destdb_user", "stager", "-destdb_passwd", "pw",
                "-scope", "_site_", "-script_file", script.getPath());
        assertEquals(r.out, 0, r.exit);
        String text = new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8);
        // The main script connects as destdb_user/destdb_passwd at the destination database and
        // then runs a second file whose name is the script path plus .sql.
        assertTrue(text, text.startsWith("connect stager/pw@PROD;"));
        assertTrue(text, text.contains("@" + script.getAbsolutePath() + ".sql;"));
        String sql = new String(Files.readAllBytes(new File(script.getPath() + ".sql").toPath()), StandardCharsets.UTF_8);
        // The setcurr C entry becomes a full-table delete in that second file.
        assertTrue(sql, sql.contains("DELETE FROM setcurr;"));
    }

    /** On Oracle, timestamps without a fraction (and null ones) are inserted, updated and copied exactly. */
    @Test
    public void propagatesOnOracle() throws Exception {
        try (Connection c = open("STAGE")) {
            // Changes row 10's timestamp; entry 8 updates that row, so the new value must reach
            // production unchanged.
            exec(c, "UPDATE catentry SET lastupdate = '2008-08-08 08:08:08' WHERE catentry_id = 10");
        }
        TestSupport.Run r = TestSupport.java(dir, props, StagingProp.class.getName(), "-dbtype", "ORACLE", "-sourcedb",
                "localhost:1521:STAGE", "-destdb", "localhost:1521:PROD", "-scope", "_all_");
        assertEquals(r.out, 0, r.exit);
        assertSame(TABLES);
        // Row 13's timestamp has no fraction and must come back exactly as inserted on staging.
        assertEquals("2007-07-07 07:07:07", query("PROD", "SELECT lastupdate FROM catentry WHERE catentry_id = 13"));
    }

    @Test
    public void checksTheUniqueIndexes() throws Exception {
        // The _unique_index_ scope only checks the log and processes no entry.
        TestSupport.Run r = staging("-scope", "_unique_index_");
        assertEquals(r.out, 0, r.exit);
        assertEquals("0", query("STAGE", "SELECT COUNT(*) FROM staglog WHERE stgprocessed = 1"));
        try (Connection c = open("STAGE")) {
            // a change named by a column that is no unique index
            exec(c, "INSERT INTO staglog (stgrfnbr, stgtable, stgop, stgmenbr, stgkey1name, stgokey1, stgnkey1)"
                    + " VALUES (18, 'catentdesc', 'U', 7, 'catentry_id', 13, 13)");
        }
        r = staging("-scope", "_unique_index_");
        // The check now fails and names the table.
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("catentdesc"));
        // A full run checks first as well, so it fails before changing production, which keeps its
        // 3 members.
        r = staging("-scope", "_all_");
        assertEquals(1, r.exit);
        assertEquals("3", query("PROD", "SELECT COUNT(*) FROM member"));
        // With -check_unique_index no, the check is skipped and the same log propagates in full.
        r = staging("-scope", "_all_", "-check_unique_index", "no");
        assertEquals(r.out, 0, r.exit);
        assertSame(TABLES);
    }

    @Test
    public void refusesMistakes() throws Exception {
        // Without -sourcedb the run is refused, and the missing option is named.
        TestSupport.Run r = TestSupport.java(dir, props, StagingProp.class.getName(), "-destdb", "PROD", "-scope", "_all_");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("-sourcedb"));
        // An unknown -dbtype or scope value is refused, and the value is named in the output.
        r = staging("-scope", "_all_", "-dbtype", "DB3");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("DB3"));
        r = staging("-scope", "_some_");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("_some_"));
        // None of the refused runs marked a single entry processed.
        assertEquals("17", query("STAGE", "SELECT COUNT(*) FROM staglog WHERE stgprocessed = 0"));
    }

    // ---- rules the jobs rest on

    /** A failed statement on the production database rolls both databases back. */
    @Test
    public void rollsBackOnAFailure() throws Exception {
        try (Connection c = open("PROD")) {
            // Dropping a column that storeconf's propagated statements use makes the storeconf
            // step fail on production.
            exec(c, "ALTER TABLE storeconf DROP COLUMN confvalue");
        }
        TestSupport.Run r = staging("-scope", "_all_", "-check_unique_index", "no");
        assertEquals(1, r.exit);
        // Member changes would leave 4 rows (3 removed, 4 and 5 added); 3 rows shows that the
        // earlier member step was rolled back too.
        assertEquals("3", query("PROD", "SELECT COUNT(*) FROM member"));
        assertEquals("0", query("STAGE", "SELECT COUNT(*) FROM staglog WHERE stgprocessed = 1"));
    }

    /** Compress: insert then delete leaves nothing; T and R drop out without moving later rows. */
    @Test
    public void compressesTheLog() throws Exception {
        try (Connection c = open("STAGE")) {
            // Starts from an empty log so that only the entries below are compressed.
            exec(c, "DELETE FROM staglog");
            exec(c, "INSERT INTO member VALUES (6, 'O', 1)");
            // Row 7 never exists on staging. Entry 1 inserts it and entry 5 deletes it, so the
            // pair must cancel out, or the insert would find no row to copy.
            log(c, 1, "I", "member", 0, "member_id", 7);
            // T and R entries have no key and are dropped; entries 3 to 8 are still handled in
            // their own order.
            log(c, 2, "T", "member", 0, null, 0);
            log(c, 3, "I", "member", 0, "member_id", 6);
            log(c, 4, "R", "member", 0, null, 0);
            log(c, 5, "D", "member", 0, "member_id", 7);
            log(c, 6, "U", "member", 0, "member_id", 6);
            // Delete then insert of row 3 leaves the staging row as it is now, (3, O, 2).
            log(c, 7, "D", "member", 0, "member_id", 3);
            log(c, 8, "I", "member", 0, "member_id", 3);
        }
        DB source = new DB("STAGE", "stager", "pw", "DB2");
        DB dest = new DB("PROD", "stager", "pw", "DB2");
        assertTrue(source.connect() && dest.connect());
        // Runs one table in this JVM. The caller commits both connections itself afterwards, so
        // nothing is committed until the two commit calls.
        assertTrue(new Propagation(source, dest, null).propagateOneTable("member", -1));
        source.commit();
        dest.commit();
        source.disconnect();
        dest.disconnect();
        assertEquals("1 O 1 2 U 1 3 O 2 6 O 1", query("PROD", "SELECT * FROM member ORDER BY 1"));
    }

    /** The unique-index check accepts a primary key or unique index and refuses other columns. */
    @Test
    public void checksKeyColumnsAgainstUniqueIndexes() throws Exception {
        try (Connection c = open("STAGE")) {
            // Entry 18 names setcurr_id and currstr as key columns; entry 19 names member_id for
            // catentry.
            exec(c, "INSERT INTO staglog (stgrfnbr, stgtable, stgop, stgmenbr, stgkey1name, stgkey3name)"
                    + " VALUES (18, 'setcurr', 'U', 0, 'setcurr_id', 'currstr'), (19, 'catentry', 'D', 7, 'member_id', NULL)");
        }
        DB source = new DB("STAGE", "stager", "pw", "DB2");
        DB dest = new DB("PROD", "stager", "pw", "DB2");
        assertTrue(source.connect() && dest.connect());
        Check check = new Check(source, dest, null);
        // setcurr passes, so both of its named columns are accepted.
        assertTrue(check.checkOneTable("setcurr", -1));
        assertTrue(check.checkOneTable("catentry", -1));
        // The catentry result differs between -1 and 0, so the second argument changes which
        // entries are checked; with 0 the result is false.
        assertFalse(check.checkOneTable("catentry", 0));
        source.disconnect();
        dest.disconnect();
    }

    // ---- helpers

    private TestSupport.Run staging(String... args) throws Exception {
        // The ten fixed arguments name both databases and their users. Each test's own arguments
        // are copied in after index 10, so staging("-scope", "_site_") gives 12 arguments.
        String[] all = { "-sourcedb", "STAGE", "-destdb", "PROD", "-sourcedb_user", "stager", "-destdb_user", "stager",
                "-destdb_passwd", "pw" };
        all = java.util.Arrays.copyOf(all, all.length + args.length);
        System.arraycopy(args, 0, all, 10, args.length);
        return TestSupport.java(dir, props, StagingProp.class.getName(), all);
    }

    /**
     * Compares whole tables between the two databases, not object identity. The table name is the
     * failure message, and rows are ordered by their first two columns.
     */
    private void assertSame(String... tables) throws Exception {
        for (String t : tables)
            assertEquals(t, query("STAGE", "SELECT * FROM " + t + " ORDER BY 1, 2"), query("PROD", "SELECT * FROM " + t + " ORDER BY 1, 2"));
    }

    private static Connection open(String db) throws Exception {
        return DriverManager.getConnection("jdbc:db2:" + db, "stager", "pw");
    }

    private static void exec(Connection c, String sql) throws Exception {
        try (Statement s = c.createStatement()) {
            s.executeUpdate(sql);
        }
    }

    private static String query(String db, String sql) throws Exception {
        StringBuilder b = new StringBuilder();
        try (Connection c = open(db); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
            // Joins every column of every row with single spaces and trims each value. A SQL null
            // becomes "null", and the three key counters read as "10 200 100".
            while (rs.next())
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) b.append(' ').append(String.valueOf(rs.getString(i)).trim());
        }
        return b.toString().trim();
    }

    private static void log(Connection c, long nbr, String op, String table, long merchant, String pkeyName, long pkey)
            throws Exception {
        try (PreparedStatement p = c.prepareStatement(
                "INSERT INTO staglog (stgrfnbr, stgop, stgtable, stgmenbr, stgpkeyname, stgpkey) VALUES (?, ?, ?, ?, ?, ?)")) {
            p.setLong(1, nbr);
            p.setString(2, op);
            p.setString(3, table);
            p.setLong(4, merchant);
            p.setString(5, pkeyName);
            // Whole-table entries such as C, T and R pass a null key name, and their key is then
            // stored as NULL.
            if (pkeyName == null) p.setNull(6, java.sql.Types.BIGINT);
            else p.setLong(6, pkey);
            p.executeUpdate();
        }
    }

    private static void keyLog(Connection c, long nbr, String op, String table, Long o1, Long o2, Long n1, Long n2)
            throws Exception {
        // The member is fixed at 7 and the key names at catentry_id and language_id. Null old keys
        // stand for an insert and null new keys for a delete.
        try (PreparedStatement p = c.prepareStatement("INSERT INTO staglog (stgrfnbr, stgop, stgtable, stgmenbr,"
                + " stgkey1name, stgkey2name, stgokey1, stgokey2, stgnkey1, stgnkey2) VALUES (?, ?, ?, 7, 'catentry_id', 'language_id', ?, ?, ?, ?)")) {
            p.setLong(1, nbr);
            p.setString(2, op);
            p.setString(3, table);
            p.setObject(4, o1);
            p.setObject(5, o2);
            p.setObject(6, n1);
            p.setObject(7, n2);
            p.executeUpdate();
        }
    }

    private static void confLog(Connection c, long nbr, String op, String oldName, String newName) throws Exception {
        // The new storeent_id is always 1; the old one is 1, or null when oldName is null, as for
        // an insert.
        try (PreparedStatement p = c.prepareStatement("INSERT INTO staglog (stgrfnbr, stgop, stgtable, stgmenbr,"
                + " stgkey1name, stgkey5name, stgokey1, stgokey5, stgnkey1, stgnkey5) VALUES (?, ?, 'storeconf', 7, 'storeent_id', 'name', ?, ?, 1, ?)")) {
            p.setLong(1, nbr);
            p.setString(2, op);
            p.setObject(3, oldName == null ? null : 1L);
            p.setString(4, oldName);
            p.setString(5, newName);
            p.executeUpdate();
        }
    }
}
