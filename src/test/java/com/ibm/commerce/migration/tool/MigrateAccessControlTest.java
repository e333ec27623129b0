/*
 * Runs the access-control migration tool's main class against a DB2-form or Oracle-form JDBC URL
 * whose data lives in a fresh temporary folder, then reads back the tables the tool filled. sql
 * builds the database from classpath scripts or plain statements, rows reads a query back as
 * comma-joined rows, and run launches the tool with that folder passed as stubs.db.dir. The tests
 * cover a full version 5 migration, the Oracle form with a log file, a wrong argument count, a
 * database without seed rows, a phase that fails midway, and the presence of every message key in
 * the tool's bundle.
 */
package com.ibm.commerce.migration.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.commerce.TestSupport;

/** The access-control migration tool, run from its main on a database made on the stand-in. */
public class MigrateAccessControlTest {
	private static final String MAIN = "com.ibm.commerce.migration.tool.MigrateAccessControl";
	private static final String DB2 = "jdbc:db2:SHOP";
	private static final String ORACLE = "jdbc:oracle:thin:@localhost:1521:SHOP";
	private static final String DDL = "com/ibm/commerce/migration/tool/migrateAccessControl.ddl.sql";
	private static final String SEED = "com/ibm/commerce/migration/tool/migrateAccessControl.seed.sql";
	private static final String V5 = "com/ibm/commerce/migration/tool/v5accessgroups.sql";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File dbDir;

	@Before
	public void setUp() throws Exception {
		dbDir = tmp.newFolder("db");
		// Set in this JVM and both driver classes loaded before any connection is opened, so sql
		// and rows reach the folder the tool's runs use.
		System.setProperty("stubs.db.dir", dbDir.getPath());
		Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
		Class.forName("oracle.jdbc.driver.OracleDriver");
	}

	private void sql(String url, String... statements) throws Exception {
		try (Connection con = DriverManager.getConnection(url, "wcsadmin", "pw"); Statement st = con.createStatement()) {
			// Names ending in .sql run as classpath scripts through RUNSCRIPT and anything else as
			// a statement, so scripts and a DROP can share one call.
			for (String s : statements)
				st.execute(s.endsWith(".sql") ? "RUNSCRIPT FROM 'classpath:/" + s + "'" : s);
		}
	}

	private List<String> rows(String url, String query) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection con = DriverManager.getConnection(url, "wcsadmin", "pw");
				ResultSet rs = con.createStatement().executeQuery(query)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				// Columns are joined with commas and a SQL null prints as "null", e.g.
				// "-3,-1,Customer service,null".
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.append(i > 1 ? "," : "").append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	private TestSupport.Run run(String... args) throws Exception {
		return TestSupport.java(tmp.getRoot(), Collections.singletonMap("stubs.db.dir", dbDir.getPath()), MAIN, args);
	}

	private static int count(String text, String part) {
		// The limit -1 keeps trailing empty pieces, so an occurrence at the very end counts: "x
		// failed. y failed." split on "failed." gives three pieces, counted as 2; Pattern.quote
		// makes the dot literal.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	/** The access groups of a version 5 database become roles, groups and policies. */
	@Test
	public void migratesVersion5AccessGroups() throws Exception {
		// The order matters: schema first, then seed rows, then the version 5 access groups.
		sql(DB2, DDL, SEED, V5);
		// Three arguments select the DB2 form: database, user and password.
		TestSupport.Run r = run("SHOP", "wcsadmin", "pw");
		assertEquals(r.out, 0, r.exit);
		assertTrue(r.out, r.out.endsWith("Access control migration completed successfully." + System.lineSeparator()));
		assertTrue(r.out.contains("Member roles added: 6"));
		assertTrue(r.out.contains("its owner 8003 is not an organization."));
		assertTrue(r.out.contains("No organization unit in BUSPROF for user 8002."));
		// system groups keep their ID as role, custom ones take the role of their name, an
		// ownerless entry gets the root organization, the user's organization gets the role too
		assertEquals(Arrays.asList("7000,-3,7000", "7000,11,7000", "7001,10,7001", "8000,-3,7000", "8000,11,-2001",
				"8001,10,7001", "8002,-6,7000"), rows(DB2, "select * from MBRROLE order by 1, 2, 3"));
		assertEquals(Arrays.asList("1,com.ibm.commerce.command.ViewCommand", "2,com.example.LogonCmd",
				"3,com.example.OrderCreateCmd", "4,com.example.RequisitionListCmd"),
				rows(DB2, "select * from ACRESCGRY order by 1"));
		assertEquals(Arrays.asList("1,3", "6,2", "7,1", "9,3", "9,4"), rows(DB2, "select * from ACRESGPRES order by 1, 2"));
		assertEquals(Arrays.asList("1,Execute", "2,CatalogView", "3,OrderListView", "4,OrderStatusView"),
				rows(DB2, "select * from ACACTION order by 1"));
		assertEquals(Arrays.asList("1,3", "6,2", "7,1", "8,4", "9,2"), rows(DB2, "select * from ACACTACTGP order by 1, 2"));
		// Each of the groups -5, 5001 and 5002 gets a policy on the command resource group and one
		// on the views. Names are built as the group name, "Execute", the group name with its id,
		// then the suffix, e.g. "OrderClerkExecuteOrderClerk(-5)CmdsResourceGroup".
		assertEquals(Arrays.asList("1,OrderClerkExecuteOrderClerk(-5)CmdsResourceGroup,-5,7,8,-2001,1",
				"2,BuyersExecuteBuyers(5001)CmdsResourceGroup,5001,7,9,-2001,1",
				"3,AuditorsExecuteAuditors(5002)CmdsResourceGroup,5002,7,10,-2001,1",
				"4,OrderClerkExecuteOrderClerk(-5)Views,-5,8,7,-2001,1", "5,BuyersExecuteBuyers(5001)Views,5001,9,7,-2001,1",
				"6,AuditorsExecuteAuditors(5002)Views,5002,10,7,-2001,1"), rows(DB2, "select * from ACPOLICY order by 1"));
		// All six policies carry a description and belong to policy group 1.
		assertEquals(Arrays.asList("6"), rows(DB2, "select count(*) from ACPOLDESC join ACPOLGPPOL using (ACPOLICY_ID) where ACPOLGRP_ID = 1"));
		assertEquals(Arrays.asList("1,7000", "2,7000", "3,7000", "4,7000"), rows(DB2, "select * from ACPLGPSUBS order by 1"));
		assertEquals(Arrays.asList("-3,-1,Customer service,null", "10,-1,Buyers,Buys for the organization",
				"11,-1,OrderClerk,null"), rows(DB2, "select * from ROLEDESC order by 1"));
		assertEquals(Arrays.asList("5001,-1,Buyers,Buyer's group"), rows(DB2, "select * from MBRGRPDESC where MBRGRP_ID = 5001"));
		// Every member group has a description row.
		assertEquals(rows(DB2, "select count(*) from MBRGRP"), rows(DB2, "select count(*) from MBRGRPDESC"));
	}

	/** The Oracle form with host and port, logging to a file. */
	@Test
	public void oracleFormWritesTheLogFile() throws Exception {
		sql(ORACLE, DDL, SEED, V5);
		File log = new File(tmp.getRoot(), "migrateAC.log");
		// Six arguments select the Oracle form: database, user, password, host, port and log file;
		// progress then goes to the file, not to the console.
		TestSupport.Run r = run("SHOP", "wcsadmin", "pw", "localhost", "1521", log.getPath());
		assertEquals(r.out, 0, r.exit);
		assertFalse(r.out.contains("Executing:"));
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("Policies: 6") && text.contains("Access control migration completed successfully."));
		// The Oracle run must give the same counts as the DB2 run: 7 member roles, 6 policies and
		// 4 policy subscriptions.
		assertEquals(Arrays.asList("7", "6", "4"), Arrays.asList(rows(ORACLE, "select count(*) from MBRROLE").get(0),
				rows(ORACLE, "select count(*) from ACPOLICY").get(0), rows(ORACLE, "select count(*) from ACPLGPSUBS").get(0)));
	}

	/** A wrong argument count prints the usage. */
	@Test
	public void wrongArgumentCountPrintsUsage() throws Exception {
		// Two arguments fit neither form, so the run ends with 255 and the usage.
		TestSupport.Run r = run("SHOP", "wcsadmin");
		assertEquals(255, r.exit);
		assertTrue(r.out, r.out.startsWith("Usage: java " + MAIN));
	}

	/** Each seed row that is missing is reported. */
	@Test
	public void reportsMissingSeedRows() throws Exception {
		// Schema only, without seed rows: the run still exits 0, reports 21 failures and no SQL
		// exception.
		sql(DB2, DDL);
		TestSupport.Run r = run("SHOP", "wcsadmin", "pw");
		assertEquals(r.out, 0, r.exit);
		assertEquals(r.out, 21, count(r.out, "Access control migration failed."));
		assertFalse(r.out, r.out.contains("SQL exception"));
	}

	/** A failing late phase ends the run as a failure; the phases before it stay committed. */
	@Test
	public void failingDescriptionPhaseFailsTheRun() throws Exception {
		// Dropping ROLEDESC makes the description phase fail after the member roles were
		// committed: MBRROLE keeps its 7 rows and MBRGRPDESC stays empty.
		sql(DB2, DDL, SEED, V5, "DROP TABLE ROLEDESC");
		TestSupport.Run r = run("SHOP", "wcsadmin", "pw");
		assertTrue(r.out, r.out.contains("SQL exception:"));
		assertTrue(r.out.endsWith("Access control migration failed." + System.lineSeparator()));
		assertFalse(r.out.contains("completed successfully"));
		assertEquals(Arrays.asList("7"), rows(DB2, "select count(*) from MBRROLE"));
		assertEquals(Arrays.asList("0"), rows(DB2, "select count(*) from MBRGRPDESC"));
	}

	/** Every message key the tool reads has a text in its bundle. */
	@Test
	public void bundleHoldsEveryKeyTheToolReads() throws Exception {
		// The path is relative, so this test must run from the folder that holds 001_commerce.
		String src = new String(Files.readAllBytes(Paths.get(
				"001_commerce/src/main/java/com/ibm/commerce/migration/tool/MigrateAccessControl.java")), StandardCharsets.UTF_8);
		ResourceBundle rb = ResourceBundle.getBundle("com.ibm.commerce.migration.properties.migrateAccessControl");
		// Collects every quoted MIR_AC_ key in the tool's source; requiring more than 40 keeps a
		// wrong path or pattern from passing with none found.
		Matcher m = Pattern.compile("\"(MIR_AC_\\w+)\"").matcher(src);
		int keys = 0;
		for (; m.find(); keys++)
			assertTrue(m.group(1), rb.containsKey(m.group(1)));
		assertTrue(keys > 40);
	}
}
