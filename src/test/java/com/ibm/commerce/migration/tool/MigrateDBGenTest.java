package com.ibm.commerce.migration.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.commerce.TestSupport;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collections;

import org.h2.tools.RunScript;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MigrateDBGenTest {
    private static final String NO_OP_TRIGGER = " AFTER INSERT ON STORE FOR EACH ROW AS"
            + " $$org.h2.api.Trigger create() { return (c, o, n) -> {}; }$$";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A database with version 5.4.0.0, default store language fr_FR, languages fr_FR and en_US. */
    private void makeDatabase(String name, String mode, String... more) throws Exception {
        try (Connection c = DriverManager.getConnection(
                "jdbc:h2:file:" + new File(tmp.getRoot(), "db/" + name).getAbsolutePath() + ";MODE=" + mode, "sa", "");
                Statement s = c.createStatement()) {
            RunScript.execute(c, new InputStreamReader(getClass().getResourceAsStream("migratedbgen.sql"),
                    StandardCharsets.UTF_8));
            s.execute("INSERT INTO SITE VALUES ('5.4.0.0')");
            s.execute("INSERT INTO LANGUAGE VALUES (-1, 'en_US'), (-2, 'fr_FR'), (-3, 'de_DE')");
            s.execute("INSERT INTO STORE VALUES (0, -2)");
            s.execute("INSERT INTO LANGUAGEDS VALUES (-1), (-2)");
            for (String sql : more) {
                s.execute(sql);
            }
        }
    }

    private File write(String path, String text) throws Exception {
        File file = new File(tmp.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(tmp.getRoot(), path).toPath()), StandardCharsets.UTF_8);
    }

    private TestSupport.Run generate(String... args) throws Exception {
        return TestSupport.java(tmp.getRoot(), Collections.singletonMap("stubs.db.dir",
                new File(tmp.getRoot(), "db").getPath()), GenerateMigrationScripts.class.getName(), args);
    }

    @Test
    public void generatesTheDB2Scripts() throws Exception {
        makeDatabase("MALL", "DB2", "CREATE TRIGGER CACHE_0" + NO_OP_TRIGGER);
        String schema = new File(tmp.getRoot(), "wc/schema").getPath();
        write("migrate.txt", "echo from %migratefromversion% in LOCALE\nrun %WCS_HOME%/bin/x\n");
        write("wc/schema/migration/5.4.0.0/delwcs_bootstrap_ml_db2.txt", "head\ninsert LOCALE\n");
        write("wc/schema/migration/5.4.0.0/updatewcs_bootstrap_ml_db2.txt", "");
        write("wc/schema/migration/5.4.0.0/updateacc_bootstrap_ml_db2.txt", "");

        TestSupport.Run run = generate("DB2", "mall", "wcs", "pw", schema,
                new File(tmp.getRoot(), "migrate").getPath());
        assertEquals(run.out, 0, run.exit);
        assertTrue(run.out, run.out.contains("locale=fr_FR cache=true staging=false"));
        assertEquals("echo from 5.4.0.0 in fr_FR\nrun " + new File(tmp.getRoot(), "wc").getPath() + "/bin/x\n",
                read("migrate.sh"));
        assertEquals("head\ninsert fr_FR\ninsert en_US\n",
                read("wc/schema/migration/5.4.0.0/delwcs_bootstrap_ml_db2.input"));
    }

    @Test
    public void generatesTheOracleUnixScripts() throws Exception {
        makeDatabase("ORCL", "Oracle", "CREATE TRIGGER ISTG_MBRGRP" + NO_OP_TRIGGER,
                "CREATE VIEW USER_TRIGGERS AS SELECT TRIGGER_NAME FROM INFORMATION_SCHEMA.TRIGGERS");
        String schema = new File(tmp.getRoot(), "wc/schema").getPath();
        write("migrate.txt", "#!/bin/sh\nsqlplus @x.sql\n");
        write("wc/schema/migration/5.4.0.0/delwcs_bootstrap_ml_oracle.txt", "");
        write("wc/schema/migration/5.4.0.0/updatewcs_bootstrap_ml_oracle.txt", "insert LOCALE\n");
        write("wc/schema/migration/5.4.0.0/updateacc_bootstrap_ml_oracle.txt", "");

        TestSupport.Run run = generate("Oracle", "orcl", "wcs", "pw", schema,
                new File(tmp.getRoot(), "migrate").getPath(), "dbhost", "1521");
        assertEquals(run.out, 0, run.exit);
        assertEquals("#!/bin/sh\nexport MIGRATEFROMVERSION=5.4.0.0\nexport LOCALE=fr_FR\nexport CACHE=off\n"
                + "export STAGING=on\nsqlplus @x.sql\n", read("migrate.sh"));
        assertEquals("insert fr_FR\n", read("wc/schema/migration/5.4.0.0/updatewcs_bootstrap_ml_oracle.input"));
    }

    @Test
    public void endsWhenTheVersionFolderIsMissing() throws Exception {
        makeDatabase("ORCL", "Oracle");
        write("migrate.txt", "#!/bin/sh\n");
        TestSupport.Run run = generate("Oracle", "orcl", "wcs", "pw", new File(tmp.getRoot(), "none").getPath(),
                new File(tmp.getRoot(), "migrate").getPath(), "dbhost", "1521");
        assertEquals(run.out, 255, run.exit);
        assertTrue(run.out, run.out.contains("Error setting up database connection"));
    }
}
