/*
 * Runs the database migration driver end to end and checks its parts. Each run test builds
 * database MIG from the DDL resource plus seed rows, launches the migrator's main class with a
 * plan, an environment file, connection options and a log file, and feeds the answers to its
 * prompts on standard input. It then checks the output, exit code, log and resulting tables. The
 * test JVM and every launched run get the same folder through the stubs.db.dir property, so both
 * open the same database. Further tests call the plan parser, the environment lookup, the SQL
 * interpreter and the mass loader's argument check directly.
 */
package com.ibm.commerce.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.commerce.TestSupport;
import com.ibm.commerce.migration.controller.DatabaseMigrationPlan;
import com.ibm.commerce.migration.controller.DatabaseMigrator;
import com.ibm.commerce.migration.controller.SQLInterpreter;
import com.ibm.commerce.migration.util.Environment;
import com.ibm.wca.MassLoader.MassLoad;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatabaseMigratorTest {

    /**
     * Classpath folder holding the plan, its DTD and the DDL script used below.
     */
    private static final String RES = "/com/ibm/commerce/migration/controller/";
    private static final String MAIN = DatabaseMigrator.class.getName();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private File dbDir;
    private File env;
    /**
     * Path of the plan passed with -P; a test may replace it before calling migrate.
     */
    private String plan;
    private Map<String, String> props;

    @Before
    public void setUp() throws Exception {
        dir = tmp.getRoot();
        dbDir = new File(dir, "db");
        // Passed to every launched run so it opens the database files this JVM writes.
        props = Collections.singletonMap("stubs.db.dir", dbDir.getPath());
        env = write("env.properties", "user.region=US\n");
        // The plan resource is turned into a file path because the migrator is given a path, not a
        // stream.
        plan = new File(getClass().getResource(RES + "config/DataMigrationPlan.xml").toURI()).getPath();
    }

    private File write(String name, String text) throws IOException {
        File f = new File(dir, name);
        // Parent folders are created so nested names such as root/sql/db2/msg.sql can be written
        // directly.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** Runs statements on the stand-in database (the DDL first when ddl is true). */
    private void sql(String db, boolean ddl, String... statements) throws Exception {
        // Set in this JVM before the driver is loaded and the connection opened, so statements
        // land in the same folder the launched runs use.
        System.setProperty("stubs.db.dir", dbDir.getPath());
        Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        try (Connection c = DriverManager.getConnection("jdbc:db2:" + db, "wcs", "pw");
                Statement s = c.createStatement()) {
            if (ddl) {
                // Comments are stripped up to each line end before the text is split on
                // semicolons, so a semicolon inside a comment cannot cut a statement; empty
                // pieces, such as the one after the last semicolon, are skipped.
                String text = new String(getClass().getResourceAsStream(RES + "migration.ddl.sql").readAllBytes(),
                        StandardCharsets.UTF_8).replaceAll("--[^\n]*", "");
                for (String st : text.split(";")) {
                    if (st.trim().length() > 0) {
                        s.execute(st);
                    }
                }
            }
            // The extra statements run after the DDL on the same connection.
            for (String st : statements) {
                s.execute(st);
            }
        }
    }

    private String query(String db, String select) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:db2:" + db, "wcs", "pw");
                Statement s = c.createStatement(); ResultSet rs = s.executeQuery(select)) {
            StringBuilder sb = new StringBuilder();
            while (rs.next()) {
                // Each row's first column is followed by a semicolon, so rows "a" and "b" give
                // "a;b;" and no rows give "", which is what the tests compare.
                sb.append(rs.getString(1)).append(';');
            }
            return sb.toString();
        }
    }

    /**
     * A table exists when INFORMATION_SCHEMA lists its name, given in the case it is stored in.
     */
    private boolean exists(String db, String table) throws Exception {
        return query(db, "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = '" + table + "'")
                .length() > 0;
    }

    /** A 5.4 database with a changed registry row, an undelivered message and an e-mail message. */
    private void database(String version) throws Exception {
        sql("MIG", true, "INSERT INTO SITE VALUES ('" + version + " ')",
                "INSERT INTO CMDREG VALUES (0, 'a.Cmd', 'a.OldCmdImpl', 'p')",
                "INSERT INTO CMDREG_NEW VALUES (0, 'a.Cmd', 'a.NewCmdImpl', 'p')",
                "INSERT INTO MSGSTORE VALUES (7, 0)", "INSERT INTO EMLMSG VALUES (1, 'hello')");
    }

    private TestSupport.Run migrate(String input, String... extra) throws Exception {
        // Fixed options: plan, environment file, database MIG, user, password, type DB2, -i demo,
        // and the log file in the temporary folder.
        String[] args = { "-P", plan, "-e", env.getPath(), "-d", "MIG", "-u", "wcs", "-p", "pw", "-t", "DB2",
                "-i", "demo", "-l", new File(dir, "mig.log").getPath() };
        String[] all = new String[args.length + extra.length];
        System.arraycopy(args, 0, all, 0, args.length);
        // Extra arguments follow the fixed ones, so an option given without a value, such as -s,
        // ends up last.
        System.arraycopy(extra, 0, all, args.length, extra.length);
        // The input text becomes the run's standard input and answers its prompts in order.
        return TestSupport.javaWithInput(dir, props, input, MAIN, all);
    }

    private String log() throws IOException {
        return new String(Files.readAllBytes(new File(dir, "mig.log").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void wholePlanRunsThroughAllStages() throws Exception {
        database("5.4.0.0");
        // "y" answers the undelivered-messages warning, so the run goes on through all stages.
        TestSupport.Run run = migrate("y\n");
        assertEquals(run.out, 0, run.exit);
        assertTrue(run.out, run.out.contains("The database migration ended successfully."));
        assertTrue(run.out, run.out.contains("The connection to the database MIG works."));
        String log = log();
        assertTrue(log, log.contains("1 undelivered messages"));
        assertTrue(log, log.contains("The row in the cmdreg_new: storeent_id = 0, interfacename = a.Cmd, classname = a.NewCmdImpl"));
        assertTrue(log, log.contains("0 rows of the table CMDREG exceeds length limits PROPERTIES."));
        // CMDREG takes its class name from CMDREG_NEW, and a row for OrderProcess is added;
        // ordering by interface name puts "a.Cmd" first.
        assertEquals("a.NewCmdImpl;com.ibm.commerce.order.commands.OrderProcessCmdImpl;",
                query("MIG", "SELECT CLASSNAME FROM CMDREG ORDER BY INTERFACENAME"));
        assertEquals("OrderProcess;", query("MIG", "SELECT URL FROM URLREG"));
        assertEquals("5.6.0.0;", query("MIG", "SELECT PRODUCTVERSION FROM SITE"));
        assertEquals("hello;", query("MIG", "SELECT SUBJECT FROM EMLMSG"));
        assertFalse(exists("MIG", "EMLMSG_54"));
    }

    @Test
    public void preCheckOnlyStopsAfterThePreStage() throws Exception {
        database("5.4.0.0");
        // -s given last without a value is ignored; the schema then defaults to the user
        TestSupport.Run run = migrate("y\n", "-0", "-s");
        assertEquals(run.out, 0, run.exit);
        assertTrue(run.out, run.out.contains("Schema name: wcs"));
        assertTrue(log(), log().contains("Pre migration ends."));
        assertFalse(log(), log().contains("Data migration begins"));
        // The pre stage leaves the version untouched, trailing space included, creates EMLMSG_54
        // and leaves EMLMSG empty.
        assertEquals("5.4.0.0 ;", query("MIG", "SELECT PRODUCTVERSION FROM SITE"));
        assertTrue(exists("MIG", "EMLMSG_54"));
        assertEquals("", query("MIG", "SELECT SUBJECT FROM EMLMSG"));
    }

    @Test
    public void cepCommandsRunNothingWithoutTheirTables() throws Exception {
        database("5.4.0.0");
        // With EMLMSG dropped, the commands that concern it must neither create EMLMSG_54 nor log
        // anything about it.
        sql("MIG", false, "DROP TABLE EMLMSG");
        TestSupport.Run run = migrate("y\n");
        assertEquals(run.out, 0, run.exit);
        assertFalse(exists("MIG", "EMLMSG_54"));
        assertFalse(log(), log().contains("EMLMSG"));
    }

    @Test
    public void sqlCommandRunsAFileOfThePlan() throws Exception {
        sql("MIG", true, "INSERT INTO SITE VALUES ('5.4.0.0')");
        File root = new File(dir, "root");
        // The DTD is copied next to the plan so the plan's SYSTEM reference resolves; the empty
        // file x is written only to create root/config.
        Files.copy(getClass().getResourceAsStream(RES + "config/DataMigrationPlan.dtd"),
                new File(write("root/config/x", "").getParentFile(), "DataMigrationPlan.dtd").toPath());
        // The component's properties path starts with ${MigrationRoot} and must reach
        // root/config/c.properties. The Oracle-only command does not apply under -t DB2, as the
        // plan test below also shows.
        write("root/config/plan.xml", "<!DOCTYPE migrationplan SYSTEM \"DataMigrationPlan.dtd\">\n"
                + "<migrationplan><component name=\"c\" properties=\"${MigrationRoot}/config/c.properties\"><premigration>"
                + "<command name=\"p\" command=\"com.ibm.commerce.migration.command.PrologCommand\">"
                + "<property name=\"supportedVersions\" value=\"5.4.0.0\"/></command>"
                + "<command name=\"s\" type=\"SQL\" command=\"msg.sql\"/>"
                + "<command name=\"t\" type=\"SQL\" command=\"MSG_TRIGGER.SQL\"/>"
                + "<command name=\"o\" type=\"SQL\" command=\"msg.sql\" dbtype=\"Oracle\"/>"
                + "</premigration></component></migrationplan>");
        write("root/config/c.properties", "Subject=hi\n");
        // msg.sql lies under sql/db2 and MSG_TRIGGER.SQL directly under sql; the result shows that
        // both are found. ${Subject} takes "hi" from c.properties.
        write("root/sql/db2/msg.sql", "-- a comment; not a statement\nINSERT INTO EMLMSG\n VALUES (1, '${Subject}'); -- tail\n"
                + "INSERT INTO EMLMSG VALUES (2, '$Subject')");
        // This file ends statements with "#", so 'a;b' stays one value; the NOTABLE insert fails
        // and the run goes on to the statement after it.
        write("root/sql/MSG_TRIGGER.SQL", "INSERT INTO EMLMSG VALUES (3, 'a;b')#\nINSERT INTO NOTABLE VALUES (1)#\n"
                + "INSERT INTO EMLMSG VALUES (4, 'c')#\n");
        plan = new File(root, "config/plan.xml").getPath();
        // Empty input, because no prompt is expected when the only pre-stage commands are these.
        TestSupport.Run run = migrate("", "-0");
        assertEquals(run.out, 0, run.exit);
        // the statement without a terminator at the end of msg.sql is not run; a failing one is skipped
        assertEquals("hi;a;b;c;", query("MIG", "SELECT SUBJECT FROM EMLMSG ORDER BY EMLMSG_ID"));

        // DEMO gets the schema only; the interpreter below adds the row.
        sql("DEMO", true);
        File file = write("demo.sql", "INSERT INTO SITE VALUES ('main');\n");
        // Given only the file path, the interpreter writes into DEMO, as the query below checks.
        run = TestSupport.java(dir, props, SQLInterpreter.class.getName(), file.getPath());
        assertEquals(run.out, 0, run.exit);
        assertEquals("main;", query("DEMO", "SELECT PRODUCTVERSION FROM SITE"));
    }

    @Test
    public void noPlanEndsTheRun() throws Exception {
        // No -P and an -l without a value: the run must end with 255 before touching the database.
        TestSupport.Run run = TestSupport.java(dir, props, MAIN, "-d", "MIG", "-l");
        assertEquals(run.out, 255, run.exit);
        assertTrue(run.out, run.out.contains("No migration plan specified"));
    }

    @Test
    public void unsupportedVersionFailsThePrologAndNoStops() throws Exception {
        database("5.1.0.0");
        TestSupport.Run run = migrate("n\n");
        assertEquals(run.out, 255, run.exit);
        assertTrue(run.out, run.out.contains("Do you want to continue (Y/N)?"));
        assertTrue(run.out, run.out.contains("The database migration ended unsuccessfully"));
        assertTrue(log(), log().contains("No supported version found. Abort."));
        assertFalse(log(), log().contains("PreCheck"));
    }

    @Test
    public void noAtACommandsOwnPromptEndsTheRun() throws Exception {
        database("5.4.0.0");
        // With a supported version, "n" answers the undelivered-messages warning and ends the run
        // before BootstrapDiff.
        TestSupport.Run run = migrate("n\n");
        assertEquals(run.out, 255, run.exit);
        assertTrue(run.out, run.out.contains("Warning: the table MSGSTORE holds messages not yet delivered."));
        assertTrue(run.out, run.out.contains("The database migration ended unsuccessfully"));
        assertFalse(log(), log().contains("BootstrapDiff"));
    }

    @Test
    public void environmentsFallBackAndResolveVariables() {
        Environment root = Environment.getRoot();
        Properties p = new Properties();
        p.setProperty("Dir", "/a/b");
        p.setProperty("File", "${Dir}/../c.sql");
        root.addComponentResource("common", p, "system");
        Environment comp = root.getEnvironment("comp1");
        comp.putProperty("Own", "x");
        // comp1 has no File of its own and falls back to the "common" resource; true resolves
        // ${Dir}, while false returns the raw text.
        assertEquals("/a/b/../c.sql", comp.getProperty("File", true));
        assertEquals("${Dir}/../c.sql", comp.getProperty("File", false));
        // Names unknown to every component fall back to system properties.
        assertEquals(System.getProperty("java.version"), comp.getProperty("java.version"));
        // Properties put on comp1 are not visible from the common environment.
        assertNull(root.getEnvironment("common").getProperty("Own"));
        // Bare $Name references resolve too, and an unknown one is left as written.
        assertEquals("select x from /a/b $Unknown", comp.resolveVariables("select $Own from $Dir $Unknown"));
        // resolvePath collapses "..": /a/b/../c.sql becomes /a/c.sql, and File.getPath gives the
        // platform's separators on both sides.
        assertEquals(new File("/a/c.sql").getPath(), comp.resolvePath(comp.getProperty("File", true)));
    }

    @Test
    public void planIsCheckedAndWalkedBothWays() throws Exception {
        File dtd = new File(dir, "DataMigrationPlan.dtd");
        Files.copy(getClass().getResourceAsStream(RES + "config/DataMigrationPlan.dtd"), dtd.toPath());
        String head = "<!DOCTYPE migrationplan SYSTEM \"DataMigrationPlan.dtd\">\n<migrationplan>";
        // A command without its command attribute fails the DTD check, which the constructor
        // reports as an IOException.
        File bad = write("bad.xml", head + "<component name=\"a\"><premigration><command name=\"x\"/>"
                + "</premigration></component></migrationplan>");
        try {
            new DatabaseMigrationPlan(bad.getPath());
            fail("a command without its command attribute passed");
        } catch (IOException expected) {
        }
        File good = write("good.xml", head + "<component name=\"a\"><premigration>"
                + "<command name=\"x\" command=\"x.sql\" type=\"SQL\" dbtype=\"Oracle\" versions=\"5.4\"/>"
                + "</premigration></component><component name=\"b\"/></migrationplan>");
        DatabaseMigrationPlan p = new DatabaseMigrationPlan(good.getPath());
        // reset(-1) walks the components backwards, b before a; reset(1) walks them forwards, so
        // the next component is a.
        p.reset(-1);
        assertEquals("b", p.nextComponent().getComponentName());
        assertEquals("a", p.nextComponent().getComponentName());
        assertFalse(p.hasMoreComponents());
        p.reset(1);
        com.ibm.commerce.migration.controller.CommandObject c = p.nextComponent().getCommand(0, 0);
        assertTrue(c.isApplicable(p.getSupportedSchemaVersions()));
        p.getSupportedSchemaVersions().setVersions("5.4.0.0");
        p.getSupportedSchemaVersions().resetDBType("DB2");
        assertFalse(c.isApplicable(p.getSupportedSchemaVersions()));
        p.getSupportedSchemaVersions().resetDBType("Oracle");
        assertTrue(c.isApplicable(p.getSupportedSchemaVersions()));
        p.getSupportedSchemaVersions().setVersions("5.5.0.0");
        assertFalse(c.isApplicable(p.getSupportedSchemaVersions()));
    }

    @Test
    public void massLoadRefusesOtherMethodsWithoutExiting() throws Exception {
        try {
            // The mass loader must throw for a method it refuses instead of exiting the JVM, which
            // would end the test run.
            MassLoad.main(new String[] { "-dbname", "X", "-infile", "in.xml", "-method", "mixed" });
            fail("mixed accepted");
        } catch (IllegalArgumentException expected) {
        }
        // isYes accepts "ok" and "Y" and rejects null.
        assertTrue(DatabaseMigrator.isYes("ok") && DatabaseMigrator.isYes("Y") && !DatabaseMigrator.isYes(null));
    }
}
