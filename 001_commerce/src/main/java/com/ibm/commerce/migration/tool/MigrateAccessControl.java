/*
 * Moves access-control data from the older command-group tables (ACCMBRGRP, ACCCMDGRP) into the
 * role, resource, action and policy tables: MBRROLE, ACRESCGRY, ACRESGRP, ACACTION, ACACTGRP,
 * ACPOLICY and their description and link tables. main builds a JDBC connection from command-line
 * arguments and calls performExecute. performExecute creates six shared Statement objects, reads
 * the site store's language and turns auto-commit off. It then runs getNewConstants,
 * migrateAccMbrGrp, migrateCommands, migrateViews, migrateToPolicyGroups, migrateCustomRoles and
 * migrateCustomMemberGroups in that order, committing after each one. getNewConstants must come
 * first, because later steps insert rows that point at the IDs it stores in fields. A step that
 * catches an SQLException rolls back, returns false and so stops the sequence.
 */
package com.ibm.commerce.migration.tool;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Locale;
import java.util.ResourceBundle;

public class MigrateAccessControl implements MigACConstants {
	/**
	 * Every method uses this one connection. performExecute turns auto-commit off, so each
	 * rollback() in a step undoes only the work done since the last commit.
	 */
	Connection con;
	/**
	 * Separate statements are kept because running a new query on a JDBC Statement closes that
	 * statement's current ResultSet. The outer loops iterate a result set from stmt (or stmt2 or
	 * stmt3). Lookups inside those loops use a different statement, and inserts go through stmtup.
	 */
	Statement stmt;
	Statement stmt2;
	Statement stmt3;
	Statement stmtup;
	Statement stmtx;
	Statement stmty;
	/**
	 * Stays null when the one-argument constructor is used or the log file cannot be opened; log
	 * and logStatus then write to standard output instead.
	 */
	private PrintWriter out = null;
	// System MbrGrps
	long SiteAdmin = -1;
	/**
	 * These IDs are compared directly with ACCMBRGRP.mbrgrp_id. For SiteAdmin, CSR, Merchant,
	 * StoreAdmin, MerchandisingMgr and MarketingMgr, migrateAccMbrGrp also uses the same number as
	 * the role ID, so -3 becomes role -3.
	 */
	long Customer = -2;
	long CSR = -3;
	long Merchant = -4;
	long OrderClerk = -5;
	long StoreAdmin = -6;
	long StoreDevel = -7;
	long MerchandisingMgr = -8;
	long MarketingMgr = -9;
	/**
	 * getNewConstants replaces this with the mbrgrp_id of the MBRGRP row named 'AllUsers'; if no
	 * such row exists it stays 0.
	 */
	long AllUsers = 0;

	// System Command GrpIds to be set when migrating
	long CSRCmds = 0;
	/**
	 * These IDs all start at 0 and are filled by getNewConstants. When a lookup finds no row, only
	 * a failure message is logged and the field keeps 0, so the later inserts that use it write 0
	 * into the referencing column.
	 */
	long MerchantCmds = 0;
	long StoreAdminCmds = 0;
	long StoreDevelCmds = 0;
	long MerchandisingMgrCmds = 0;
	long MarketingMgrCmds = 0;
	long AllSiteUsersCmds = 0;
	/**
	 * View is an ACRESGRP id, used as the resource group of every view policy. ViewID is the
	 * ACRESCGRY id of the ViewCommand resource category, and each new view action is linked to it
	 * in ACRESACT.
	 */
	long View = 0;
	long ViewID = 0;
	long CSRViews = 0;
	long MerchantViews = 0;
	long StoreAdminViews = 0;
	long StoreDevelViews = 0;
	long MerchandisingMgrViews = 0;
	long MarketingMgrViews = 0;
	long AllSiteUsersViews = 0;
	/**
	 * Execute is an ACACTGRP id, used as the action group of every command policy. ExecuteID is
	 * the ACACTION id of the 'Execute' action, and each new command resource category is linked to
	 * it in ACRESACT.
	 */
	long Execute = 0;
	long ExecuteID = 0;
	/**
	 * Matched against MBRGRPUSG.mbrgrptype_id when migrateCommands and migrateViews select the
	 * custom member groups that get their own resource or action groups.
	 */
	long ACType = -2;
	/**
	 * Used as member_id (owner) for every resource group, action group and policy this class
	 * creates. It is also the orgentity_id of roles granted for ACCMBRGRP rows that have no owner.
	 */
	long RootOrganization = -2001;
	
	//Default Policy Group names
	static final String MANAGEMENT_AND_ADMINISTRATION_POLICY_GROUP = "ManagementAndAdministrationPolicyGroup";
	static final String COMMON_SHOPPING_POLICY_GROUP = "CommonShoppingPolicyGroup";
	static final String B2C_POLICY_GROUP = "B2CPolicyGroup";
	static final String B2B_POLICY_GROUP = "B2BPolicyGroup";

	/**
	 * Filled from ACPOLGRP by getNewConstants. migrateToPolicyGroups subscribes store owners to
	 * all four groups, and each custom-group policy is added to
	 * ManagementAndAdministrationPolicyGroupID through ACPOLGPPOL.
	 */
	long ManagementAndAdministrationPolicyGroupID = 0;
	long CommonShoppingPolicyGroupID = 0;
	long B2CPolicyGroupID = 0;
	long B2BPolicyGroupID = 0;

	/**
	 * migrateCommands and migrateViews write this as ACPOLICY.policytype; migrateOrderClerk and
	 * migrateStoreDeveloper write 0 instead.
	 */
	static final int GROUPABLE_STANDARD_POLICY_TYPE = 1;
	/**
	 * A ready-made SQL list spliced into a "not in" clause, so store entities 0 and -1 are left
	 * out of the store-owner query.
	 */
	static final String SYSTEM_STORE_IDS = "(0, -1)";

	/**
	 * Running totals across steps. A step adds its local counts here only after it finishes
	 * without an SQLException, and performExecute reports the totals at the end.
	 */
	int acResCgryCount = 0;
	int acResGrpCount = 0;
	int acActionCount = 0;
	int acActGrpCount = 0;
	int acPolicyCount = 0;
	int acOrgPolCount = 0;
	
	// default language ID of the site store
	int deflang_id = -1;
	
	/**
	 * Loaded only in main. log calls rb.getString, so any log call made before main has loaded the
	 * bundle throws NullPointerException.
	 */
	private static ResourceBundle rb = null;

	/**
	 * Only stores the connection; out stays null, so messages go to standard output. The
	 * statements are created in performExecute, so the migrate methods need performExecute (or
	 * equivalent setup) to have run first.
	 */
	public MigrateAccessControl(Connection dbcon) {
		acResCgryCount = 0;
		acResGrpCount = 0;
		acActionCount = 0;
		acActGrpCount = 0;
		acPolicyCount = 0;
		acOrgPolCount = 0;
		con = dbcon;
	}

	/**
	 * First tries to open the log file for appending. If that throws, it tries again without the
	 * append flag, and if that also fails out stays null and output falls back to standard output.
	 * main passes an empty name when no log file argument is given, and FileWriter cannot open an
	 * empty path.
	 */
	public MigrateAccessControl(Connection dbcon, String logfile) {
		acResCgryCount = 0;
		acResGrpCount = 0;
		acActionCount = 0;
		acActGrpCount = 0;
		acPolicyCount = 0;
		acOrgPolCount = 0;
		con = dbcon;
		try {
			out = new PrintWriter(new BufferedWriter(new FileWriter(logfile,true)));
		} catch (Exception e1) {
			try {
				out = new PrintWriter(new BufferedWriter( new FileWriter(logfile)));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Grants role_id to the user's own organization unit as found in BUSPROF, writing MBRROLE
	 * (orgunit, role, orgunit) unless a row for that member and role already exists. For example,
	 * user 1001 in org unit 7001 with role -3 gets row (7001, -3, 7001). The method returns
	 * committed plus one only when it inserts, so callers pass in their running count and store
	 * the result. Both queries run on stmt3, so a caller must not be iterating a stmt3 result set.
	 */
	private int addRoleForParentOrg(long users_id, long mbrgrp_id, int role_id,
			int committed) throws SQLException {
		ResultSet busprof = stmt3
				.executeQuery("select * from BUSPROF where users_id="
						+ users_id);
		// A missing BUSPROF row and an orgunit_id of 0 are handled the same way. getLong also
		// returns 0 for SQL NULL, so a null org unit logs the two messages too and nothing is
		// inserted.
		if (!busprof.next()) {
			// Log Error- missing entry in BUSPROF
			log("MIR_AC_missing_BUSPROF_entry1", users_id);
			log("MIR_AC_missing_BUSPROF_entry2", mbrgrp_id);
		} else {
			long orgunit_id = busprof.getLong("orgunit_id");
			if (orgunit_id==0) {
				// Log Error- missing entry in BUSPROF
				log("MIR_AC_missing_BUSPROF_entry1", users_id);
				log("MIR_AC_missing_BUSPROF_entry2", mbrgrp_id);
			} else {
				// Running this on stmt3 closes busprof, which is harmless because orgunit_id has
				// already been read from it.
				ResultSet exeRole = stmt3
						.executeQuery("select * from MBRROLE where member_id="
								+ orgunit_id
								+ " and role_id="
								+ role_id);
				if (!exeRole.next()) {
					log("MIR_AC_executing_stmt", " insert into MBRROLE (member_id, role_id, orgentity_id) values ("
							+ orgunit_id + "," + role_id + "," + orgunit_id + ")");
					stmtup
							.executeUpdate("insert into MBRROLE (member_id, role_id, orgentity_id) values ("
									+ orgunit_id
									+ ","
									+ role_id
									+ "," + orgunit_id + ")");
					committed++;
				}
			}
		}
		return committed;
	}

	/**
	 * Reports ACCMBRGRP rows that migrateAccMbrGrp cannot map cleanly, and writes nothing. Every
	 * row adds one to the count, and rows owned by 0 or -2001 add a second. For example, three
	 * rows, one of them owned by 0, give 4. Returns -1 if a query fails.
	 */
	public int checkAccMbrGrp() {
		int counter = 0;
		try {
			ResultSet allACMbrGrps = stmt
					.executeQuery("select * from ACCMBRGRP");
			while (allACMbrGrps.next()) {
				long mbrgrp_id = allACMbrGrps.getLong("mbrgrp_id");
				long users_id = allACMbrGrps.getLong("users_id");
				long owner_id = allACMbrGrps.getLong("owner_id");
				ResultSet gettype = stmt2
						.executeQuery("select type from MEMBER where member_id="
								+ owner_id);
				// If the owner has no MEMBER row the type is empty. Such an owner goes to the "not
				// organization" branch unless its ID is 0 or -2001.
				String type = gettype.next() ? new String(gettype.getString("type")) : "";
				// Owners 0 and -2001 are treated like organizations for the BUSPROF check but are
				// also reported as roles that apply to all organizations.
				if ((owner_id == 0 || owner_id == -2001)
						|| type.startsWith("O")) {
					if (owner_id == 0 || owner_id == -2001) {
						counter++;
						log(
								"MIR_AC_user_role_all_organizations_1",
								mbrgrp_id);
						log(
								"MIR_AC_user_role_all_organizations_2",
								users_id);
					}
					ResultSet busprof = stmt3
							.executeQuery("select * from BUSPROF where users_id="
									+ users_id);
					if (!busprof.next()) {
						// Log Error- missing entry in BUSPROF
						counter++;
						// Report on user_id and group information.
						log("MIR_AC_missing_BUSPROF_entry1",users_id);
						log("MIR_AC_missing_BUSPROF_entry3");
						continue;
					} else {
						counter++;
						long orgunit_id = busprof.getLong("orgunit_id");
						if (orgunit_id==0) {
							// Log Error- missing entry in BUSPROF
							log("MIR_AC_missing_BUSPROF_entry1", users_id);
							continue;
						}
						ResultSet exeRole = stmt3
								.executeQuery("select * from MBRROLE where member_id="
										+ orgunit_id);
						exeRole.next();
					}
				} else {
					// owner is not an organization
					counter++;
					log("MIR_AC_membergroup_owner_not_organization_1",
							mbrgrp_id);
					log("MIR_AC_membergroup_owner_not_organization_2",
							owner_id);
				}
			}
		} catch (SQLException ex) {
			printExceptions(ex);
			return -1;
		}
		log("MIR_AC_num_problems_accmbrgrp", counter);
		return counter;
	}

	/**
	 * Iterates the controller interface names that ACCCMDGRP records for member group MbrGrpId, on
	 * stmt3. For each name it finds the ACRESCGRY row with that class name and adds it to resource
	 * group CmdGrpId in ACRESGPRES, unless the pair already exists. stmt is left untouched, so
	 * callers may call this while iterating stmt. On an SQLException the rollback also undoes the
	 * caller's uncommitted work from the current step.
	 */
	public boolean CommandMigrate(long MbrGrpId, long CmdGrpId) {
		System.out.println("CommandMigrate.... mbrgrpid:"+MbrGrpId+": cmdgrpid "+CmdGrpId);
		try {
			ResultSet interfaces = stmt3
					.executeQuery("select interfacename from ACCCMDGRP where acccmdtype_id='Controller' and mbrgrp_id="
							+ MbrGrpId + " and interfacename is not null");
			while (interfaces.next()) {
				String interfacename = new String(interfaces
						.getString("interfacename"));
				System.out.println("interfacename=" + interfacename);
				long acrescgry_id;
				// This lookup expects migrateCommands to have already created a category for each
				// interface name. If none matches, getLong on the unpositioned result set throws
				// SQLException, and the method rolls back and returns false.
				PreparedStatement acrescgryStmt = prepare("select acrescgry_id from ACRESCGRY where resclassname=?", interfacename);
				try {
					ResultSet acrescgry = acrescgryStmt.executeQuery();
					acrescgry.next();
					acrescgry_id = acrescgry.getLong("acrescgry_id");
				} finally {
					acrescgryStmt.close();
				}
				System.out.println("acrescgry_id=" + acrescgry_id);
				log("MIR_AC_executing_stmt", "select * from ACRESGPRES where acresgrp_id="
						+ CmdGrpId + " and " + "acrescgry_id=" + acrescgry_id);
				ResultSet acresgpres = stmt2
						.executeQuery("select * from ACRESGPRES where acresgrp_id="
								+ CmdGrpId
								+ " and "
								+ "acrescgry_id="
								+ acrescgry_id);
				// The check keeps ACRESGPRES free of duplicate pairs when two ACCCMDGRP rows for
				// the same group name the same interface.
				if (!acresgpres.next()) {
					log("MIR_AC_executing_stmt", " insert into ACRESGPRES ( acresgrp_id,acrescgry_id) values ("
							+ CmdGrpId + ", " + acrescgry_id + ")");
					stmtup
							.executeUpdate("insert into ACRESGPRES (acresgrp_id, acrescgry_id) values ("
									+ CmdGrpId + ", " + acrescgry_id + ")");

				}
				SQLWarning warning = stmt.getWarnings();
				if (warning != null) {
					printWarnings(warning);
				}

			}
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;
		}
		return true;
	}

	/**
	 * Each lookup runs on stmt and copies column one of the first row into its field. A missing
	 * row logs a failure message but does not stop the method, which returns true unless a query
	 * throws. performExecute calls this before any writes, because migrateCommands, migrateViews
	 * and migrateToPolicyGroups insert these IDs into new rows.
	 */
	public boolean getNewConstants() {
		try {
			log("MIR_AC_executing_stmt", " select mbrgrp_id from MBRGRP where mbrgrpname ='AllUsers'");
			ResultSet query = stmt
					.executeQuery("select mbrgrp_id from MBRGRP where mbrgrpname ='AllUsers'");
			if (query.next()) {
				AllUsers = query.getLong("mbrgrp_id");
				System.out.println("AllUsers mbrgrp_id=" + AllUsers);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acresgrp_id from ACRESGRP where grpname ='CustomerServiceRepCmdResourceGroup'");
			query = stmt
					.executeQuery(" select acresgrp_id from ACRESGRP where grpname ='CustomerServiceRepCmdResourceGroup'");
			if (query.next()) {
				CSRCmds = query.getLong("acresgrp_id");
				System.out.println("CSRCmds acresgrp_id=" + CSRCmds);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acresgrp_id from ACRESGRP where grpname ='SellersCmdResourceGroup'");
			query = stmt
					.executeQuery(" select acresgrp_id from ACRESGRP where grpname ='SellersCmdResourceGroup'");
			if (query.next()) {
				MerchantCmds = query.getLong("acresgrp_id");
				System.out.println("MerchantCmds acresgrp_id=" + MerchantCmds);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acresgrp_id from ACRESGRP where grpname ='StoreAdministratorsCmdResourceGroup'");
			query = stmt
					.executeQuery(" select acresgrp_id from ACRESGRP where grpname ='StoreAdministratorsCmdResourceGroup'");
			if (query.next()) {
				StoreAdminCmds = query.getLong("acresgrp_id");
				System.out.println("StoreAdminCmds acresgrp_id="
						+ StoreAdminCmds);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acresgrp_id from ACRESGRP where grpname ='ProductManagersCmdResourceGroup'");
			query = stmt
					.executeQuery(" select acresgrp_id from ACRESGRP where grpname ='ProductManagersCmdResourceGroup'");
			if (query.next()) {
				MerchandisingMgrCmds = query.getLong("acresgrp_id");
				System.out.println("MerchandisingMgrCmds acresgrp_id="
						+ MerchandisingMgrCmds);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acresgrp_id from ACRESGRP where grpname ='MarketingManagerCmdResourceGroup'");
			query = stmt
					.executeQuery(" select acresgrp_id from ACRESGRP where grpname ='MarketingManagerCmdResourceGroup'");
			if (query.next()) {
				MarketingMgrCmds = query.getLong("acresgrp_id");
				System.out.println("MarketingMgrCmds acresgrp_id="
						+ MarketingMgrCmds);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acresgrp_id from ACRESGRP where grpname ='AllSiteUserCmdResourceGroup'");
			query = stmt
					.executeQuery(" select acresgrp_id from ACRESGRP where grpname ='AllSiteUserCmdResourceGroup'");
			if (query.next()) {
				AllSiteUsersCmds = query.getLong("acresgrp_id");
				System.out.println("AllSiteUsersCmds acresgrp_id="
						+ AllSiteUsersCmds);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acresgrp_id from ACRESGRP where grpname ='ViewCommandResourceGroup'");
			query = stmt
					.executeQuery(" select acresgrp_id from ACRESGRP where grpname ='ViewCommandResourceGroup'");
			if (query.next()) {
				View = query.getLong("acresgrp_id");
				System.out.println("View acresgrp_id=" + View);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acrescgry_id from ACRESCGRY where RESCLASSNAME ='com.ibm.commerce.command.ViewCommand'");
			query = stmt
					.executeQuery(" select acrescgry_id from ACRESCGRY where RESCLASSNAME ='com.ibm.commerce.command.ViewCommand'");
			if (query.next()) {
				ViewID = query.getLong("acrescgry_id");
				System.out.println("ViewID acrescgry_id=" + ViewID);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acactgrp_id from ACACTGRP where groupname ='CustomerServiceRepresentativeViews'");
			query = stmt
					.executeQuery(" select acactgrp_id from ACACTGRP where groupname ='CustomerServiceRepresentativeViews'");
			if (query.next()) {
				CSRViews = query.getLong("acactgrp_id");
				System.out.println("CSRViews acactgrp_id=" + CSRViews);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acactgrp_id from ACACTGRP where groupname ='SellersViews'");
			query = stmt
					.executeQuery(" select acactgrp_id from ACACTGRP where groupname ='SellersViews'");
			if (query.next()) {
				MerchantViews = query.getLong("acactgrp_id");
				System.out.println("MerchantViews acactgrp_id="
						+ MerchantViews);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acactgrp_id from ACACTGRP where groupname ='StoreAdministratorViews'");
			query = stmt
					.executeQuery(" select acactgrp_id from ACACTGRP where groupname ='StoreAdministratorViews'");
			if (query.next()) {
				StoreAdminViews = query.getLong("acactgrp_id");
				System.out.println("StoreAdminViews acactgrp_id="
						+ StoreAdminViews);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acactgrp_id from ACACTGRP where groupname ='ProductManagersViews'");
			query = stmt
					.executeQuery(" select acactgrp_id from ACACTGRP where groupname ='ProductManagersViews'");
			if (query.next()) {
				MerchandisingMgrViews = query.getLong("acactgrp_id");
				System.out.println("MerchandisingMgrViews acactgrp_id="
						+ MerchandisingMgrViews);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acactgrp_id from ACACTGRP where groupname ='MarketingManagersViews'");
			query = stmt
					.executeQuery(" select acactgrp_id from ACACTGRP where groupname ='MarketingManagersViews'");
			if (query.next()) {
				MarketingMgrViews = query.getLong("acactgrp_id");
				System.out.println("MarketingMgrViews acactgrp_id="
						+ MarketingMgrViews);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acactgrp_id from ACACTGRP where groupname ='AllSiteUsersViews'");
			query = stmt
					.executeQuery(" select acactgrp_id from ACACTGRP where groupname ='AllSiteUsersViews'");
			if (query.next()) {
				AllSiteUsersViews = query.getLong("acactgrp_id");
				System.out.println("AllSiteUsersViews acactgrp_id="
						+ AllSiteUsersViews);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acactgrp_id from ACACTGRP where groupname ='ExecuteCommandActionGroup'");
			query = stmt
					.executeQuery(" select acactgrp_id from ACACTGRP where groupname ='ExecuteCommandActionGroup'");
			if (query.next()) {
				Execute = query.getLong("acactgrp_id");
				System.out.println("Execute acresgrp_id=" + Execute);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acaction_id from ACACTION where action ='Execute'");
			query = stmt
					.executeQuery(" select acaction_id from ACACTION where action ='Execute'");
			if (query.next()) {
				ExecuteID = query.getLong("acaction_id");
				System.out.println("ExecuteID acaction_id=" + ExecuteID);
			} else {
				log("MIR_AC_migration_failure");
			}
			long ACType = -2;
			log("MIR_AC_executing_stmt", " select acpolgrp_id from ACPOLGRP where name ='ManagementAndAdministrationPolicyGroup'");
			query = stmt
					.executeQuery(" select acpolgrp_id from ACPOLGRP where name ='ManagementAndAdministrationPolicyGroup'");
			if (query.next()) {
				// The column is read by position rather than by name, unlike the lookups above.
				ManagementAndAdministrationPolicyGroupID = query.getLong(1);
				System.out
						.println("ManagementAndAdministrationPolicyGroup="
								+ ManagementAndAdministrationPolicyGroupID);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acpolgrp_id from ACPOLGRP where name ='CommonShoppingPolicyGroup'");
			query = stmt
					.executeQuery(" select acpolgrp_id from ACPOLGRP where name ='CommonShoppingPolicyGroup'");
			if (query.next()) {
				CommonShoppingPolicyGroupID = query.getLong(1);
				System.out.println("CommonShoppingPolicyGroup="
						+ CommonShoppingPolicyGroupID);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acpolgrp_id from ACPOLGRP where name ='B2CPolicyGroup'");
			query = stmt
					.executeQuery(" select acpolgrp_id from ACPOLGRP where name ='B2CPolicyGroup'");
			if (query.next()) {
				B2CPolicyGroupID = query.getLong(1);
				System.out.println("B2CPolicyGroup=" + B2CPolicyGroupID);
			} else {
				log("MIR_AC_migration_failure");
			}
			log("MIR_AC_executing_stmt", " select acpolgrp_id from ACPOLGRP where name ='B2BPolicyGroup'");
			query = stmt
					.executeQuery(" select acpolgrp_id from ACPOLGRP where name ='B2BPolicyGroup'");
			if (query.next()) {
				B2BPolicyGroupID = query.getLong(1);
				System.out.println("B2BPolicyGroup=" + B2BPolicyGroupID);
			} else {
				log("MIR_AC_migration_failure");
			}
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;
		}
		return true;
	}
	
	/**
	 * Passing null makes log(String, String) print the bundle text without substituting any
	 * argument.
	 */
	public void log(String msgKey) {
		String dummy = null;
		log(msgKey, dummy);
	}

	/**
	 * The int and long overloads only turn the number into text, so they never print without an
	 * argument.
	 */
	public void log(String msgKey, int argInt) {
		log(msgKey, new Integer(argInt).toString());
	}

	public void log(String msgKey, long arglong) {
		log(msgKey, new Long(arglong).toString());
	}

	/**
	 * Unlike the primitive overloads, a null wrapper here throws NullPointerException from
	 * toString instead of printing the plain message.
	 */
	public void log(String msgKey, Integer arg) {
		log(msgKey, arg.toString());
	}

	public void log(String msgKey, Long argLong) {
		log(msgKey, argLong.toString());
	}
	
	/**
	 * Looks the key up in the bundle, so an unknown key throws MissingResourceException. A
	 * non-null arg is handed to MigrateMessage.change with the "{0}" marker. The result goes to
	 * the log writer if one is open, otherwise to standard output.
	 */
	public void log(String msgKey, String arg) {
		String msg1 = rb.getString(msgKey);
		String msg;
		if (arg != null)
			msg = MigrateMessage.change(msg1, "{0}", arg);
		else
			msg = msg1;

		if (out != null)
			out.println(msg);
		else
			System.out.println(msg);

	}
	
	/**
	 * Prints text as given, without a bundle lookup, for messages that have no resource key, such
	 * as the per-row status lines in migrateAccMbrGrp.
	 */
	public void logStatus(String msg) {
		if (out != null)
			out.println(msg);
		else
			System.out.println(msg);
	}

	public static void main(String[] args) {
		boolean result = false;
		Connection con;
		MigrateAccessControl ac = null;

		String server = null;
		String dbName = null;
		String userID = null;
		String password = null;
		String host = null;
		String port = null;
		
		String logfile = "";
		
		// The bundle must be loaded before anything calls log, including the usage message below.
		rb =  ResourceBundle.getBundle("com.ibm.commerce.migration.properties.migrateAccessControl", Locale.getDefault());
		
		// Any other count prints usage and ends the JVM with status -1. With 4 arguments the
		// fourth is the log file; with 5 there is no log file.
		if (args.length < 3 || args.length > 6) {
			String msg = new MigrateMessage(rb, "MIR_AC_usage", null).getMessage();
			System.out.println(msg);
			
			System.exit(-1);
			
		}else {
			dbName = args[0];
			userID = args[1];
			password = args[2];
			if (args.length == 4) {
				logfile = args[3];
			} else if (args.length > 4) {
				host = args[3];
				port = args[4];
				if (args.length > 5)
					logfile = args[5];
			}
		}

		try {
			if (System.getProperty("os.name").equalsIgnoreCase("os/400")) {
				Class.forName("com.ibm.db2.jdbc.app.DB2Driver");
				server = "jdbc:db2://" + dbName + "/" + userID;
			} else if (host != null && port != null) {
				Class.forName("oracle.jdbc.driver.OracleDriver");
				server = "jdbc:oracle:thin:@" + host + ":" + port + ":"+ dbName;
			} else {
				Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
				server = "jdbc:db2:" + dbName;
			}
			con = DriverManager.getConnection(server, userID, password);
			ac = new MigrateAccessControl(con, logfile);
			result = ac.performExecute();
			if (result == true) {
				ac.log("MIR_AC_migration_success");
			} else {
				ac.log("MIR_AC_migration_failure");
			}
		} catch (SQLException ex) {
			if (ac != null)
				ac.printExceptions(ex);
			else
				System.out.println(ex.getMessage());
		} catch (ClassNotFoundException e) {
			System.out.println(e.getMessage());
		}
		// Closing the PrintWriter flushes its BufferedWriter; without this call, buffered log
		// lines may never reach the file.
		if (ac != null)
			ac.logclose();
	}

	/**
	 * Turns each ACCMBRGRP row (group, user, owner) into MBRROLE rows. An organization owner
	 * becomes the role's orgentity. An owner of 0 becomes RootOrganization. Any other owner type
	 * is reported and skipped. In the first two cases the role is also granted to the user's org
	 * unit through addRoleForParentOrg. Iterates stmt and does lookups on stmtx, stmt2 and stmt3.
	 */
	public boolean migrateAccMbrGrp() {
		int committed=0;
		int problems=0;
		int notmigrated=0;
		try {
			ResultSet allMemberGroups = stmt.executeQuery("select * from ACCMBRGRP");
			while (allMemberGroups.next()) {
				long mbrgrp_id = allMemberGroups.getLong("mbrgrp_id");
				long users_id = allMemberGroups.getLong("users_id");
				long owner_id = allMemberGroups.getLong("owner_id");
				logStatus(mbrgrp_id+" "+users_id+" "+owner_id);
				// Determine the role for the member group. For these system
				// groups the member group ID is used as the role ID; custom
				// groups, OrderClerk and StoreDevel are looked up by name;
				// the remaining system groups keep role 0.
				int role_id = 0;
				// For example, mbrgrp_id -3 gives role -3, while -5, -7 or 1234 are resolved by
				// name. Customer (-2) and 0 match neither test and keep role 0.
				if (mbrgrp_id == SiteAdmin || mbrgrp_id == CSR
						|| mbrgrp_id == Merchant || mbrgrp_id == StoreAdmin
						|| mbrgrp_id == MerchandisingMgr
						|| mbrgrp_id == MarketingMgr) {
					role_id = new Long(mbrgrp_id).intValue();
				} else if (mbrgrp_id < -9 || mbrgrp_id > 0
						|| mbrgrp_id == OrderClerk || mbrgrp_id == StoreDevel) {
					// Need to determine Role for Member Role
					ResultSet mbrGrpName = stmtx.executeQuery("select mbrgrpname from mbrgrp where mbrgrp_id="+mbrgrp_id);
					mbrGrpName.next();
					PreparedStatement roleStmt = prepare("select role_id from role where name=?", mbrGrpName.getString("MBRGRPNAME"));
					try {
						ResultSet role = roleStmt.executeQuery();
						// A group name with no matching ROLE row skips the entire ACCMBRGRP row
						// without counting it; the finally block still closes roleStmt.
						if (!role.next()) {
							logStatus ("** Error: Missing role for access group: "+mbrgrp_id);
							continue;
						} else
							role_id = role.getInt(1);
					} finally {
						roleStmt.close();
					}
				}
				// A non-zero owner must have a MEMBER row. Otherwise getString below throws
				// SQLException and the step rolls back.
				if (owner_id != 0) {
					ResultSet memberType = stmt2.executeQuery("select type from MEMBER where member_id="+owner_id);
					memberType.next();
					String type = new String(memberType.getString("type"));
					// Member types starting with "O" are treated as organizations, so the role is
					// granted with the owner as orgentity_id.
					if (type.startsWith("O")) {
						// organization
						ResultSet exeRole = stmt3.executeQuery("select * from MBRROLE where member_id="
								+ users_id
								+ " and role_id="
								+ role_id
								+ " and orgentity_id=" + owner_id);
						// The check covers member, role and orgentity, so the same user can hold
						// one role in several organizations, and a rerun inserts nothing new.
						if (!exeRole.next()) {
							log("MIR_AC_executing_stmt", "insert into MBRROLE (member_id, role_id, orgentity_id) values ("
									+ users_id + "," + role_id + "," + owner_id + ")");
							stmtup.executeUpdate("insert into MBRROLE (member_id, role_id, orgentity_id) values ("
											+ users_id + "," + role_id + "," + owner_id + ")");
							committed++;
						}
						// also grant the role to the user's own organization
						committed = addRoleForParentOrg(users_id, mbrgrp_id, role_id, committed);
					} else { // not organization
						// Rows owned by a non-organization member get no MBRROLE row at all and
						// are only counted as not migrated.
						log("MIR_AC_membergroup_owner_not_organization_1", mbrgrp_id);
						log("MIR_AC_membergroup_owner_not_organization_2", owner_id);
						notmigrated++;
					}
				} else { // owner_id == 0
					// MbrGroup with no owner applies to all organizations
					log("MIR_AC_user_role_all_organizations_1",role_id);
					log("MIR_AC_user_role_all_organizations_2",users_id);
					// Ownerless rows are counted as problems even though they are still migrated.
					// The root-organization insert below does not add to committed.
					problems++;
					// Assign the role in the root organization.
					ResultSet exeRole = stmt3.executeQuery("select * from MBRROLE where member_id="
							+ users_id
							+ " and role_id="
							+ role_id
							+ " and orgentity_id=" + RootOrganization);
					if (!exeRole.next()) {
						log("MIR_AC_executing_stmt", "insert into MBRROLE (member_id, role_id, orgentity_id) values ("
								+ users_id + "," + role_id + ","
								+ RootOrganization + ")");
						stmtup.executeUpdate("insert into MBRROLE (member_id, role_id, orgentity_id) values ("
								+ users_id + "," + role_id + "," + RootOrganization + ")");
					}
					// also grant the role to the user's own organization
					committed = addRoleForParentOrg(users_id, mbrgrp_id, role_id,committed);
				}
				// Warnings are checked once per ACCMBRGRP row, before the next row is fetched.
				SQLWarning warning = stmt.getWarnings();
				if (warning != null) {
					printWarnings(warning);
				}
			} // End while of ACCMBRGRP rs
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;
		}

		log("MIR_AC_summary");
		// committed counts inserted MBRROLE rows, not users. One organization-owned row where
		// neither role existed before adds 2: one for the owner organization and one from
		// addRoleForParentOrg.
		log("MIR_AC_users_migrated", committed);
		log("MIR_AC_users_role_all_organizations", problems);
		log("MIR_AC_users_not_migrated", notmigrated);
		return true;
	}

	/**
	 * Works in three phases. It creates an ACRESCGRY row, its description and an Execute link for
	 * each distinct controller interface named in ACCCMDGRP. It then adds those categories to the
	 * resource groups of the six system member groups. Finally, it builds a new resource group and
	 * execute policy for each custom member group. The first phase must finish before any
	 * CommandMigrate call, because CommandMigrate expects a category for every interface name.
	 */
	public boolean migrateCommands() {
		int acrescgrycount = 0;
		int acpolicycount = 0;
		int acresgrpcount = 0;
		try {
			ResultSet allCommands = stmt.executeQuery("select distinct  interfacename from ACCCMDGRP where acccmdtype_id='Controller' and interfacename is not null");
			SQLWarning warning = stmt.getWarnings();
			if (warning != null) {
				printWarnings(warning);
			}
			while (allCommands.next()) {
				ResultSet tmpid = stmt2
						.executeQuery("select max(acrescgry_id) from ACRESCGRY");
				tmpid.next();
				// The new ID is max plus one, computed again on every loop. Earlier inserts are in
				// the same transaction on the same connection, so the next max already sees them.
				// For example, a max of 500 gives 501, then 502. On an empty table max is NULL and
				// getLong returns 0, giving 1.
				long acrescgry_id = tmpid.getLong(1) + 1;
				String interfacename = new String(allCommands
						.getString("interfacename"));
				// Interface names that already have a category are skipped, so rerunning this step
				// does not create a second category for the same class.
				PreparedStatement resclassnameStmt = prepare("select * from ACRESCGRY where resclassname=?", interfacename);
				boolean resclassnameExists;
				try {
					resclassnameExists = resclassnameStmt.executeQuery().next();
				} finally {
					resclassnameStmt.close();
				}
				if (!resclassnameExists) {
					log("MIR_AC_executing_stmt", "insert into ACRESCGRY (acrescgry_id, resclassname) values ("
							+ acrescgry_id + ", '" + interfacename + "')");
					// The interface name is bound as a parameter, while the log line above quotes
					// it literally only for display.
					executeUpdate("insert into ACRESCGRY (acrescgry_id, resclassname) values ("
									+ acrescgry_id
									+ ", ?)", new String[] { interfacename });
					acrescgrycount++;
					log("MIR_AC_executing_stmt", "insert into ACRSCGDES (acrescgry_id, description,displayname, language_id) values ("
							+ acrescgry_id + ",'" + interfacename + "','" + interfacename + "'," + deflang_id + ")");
					executeUpdate("insert into ACRSCGDES (acrescgry_id, description,displayname, language_id) values ("
									+ acrescgry_id + ",?,?," + deflang_id + ")", new String[] { interfacename, interfacename });
					// Links the new category to the Execute action, so the policy's Execute action
					// group applies to it.
					log("MIR_AC_executing_stmt", "insert into ACRESACT (acrescgry_id, acaction_id) values ("
							+ acrescgry_id + "," + ExecuteID + ")");
					stmtup.executeUpdate("insert into ACRESACT (acrescgry_id, acaction_id) values ("
							+ acrescgry_id + "," + ExecuteID + ")");
				}
				warning = stmt.getWarnings();
				if (warning != null) {
					printWarnings(warning);
				}
			} // End while of CMD rs
			// Add the commands of each system member group to its resource group.
			if (!CommandMigrate(Customer, AllSiteUsersCmds))
				return false;
			if (!CommandMigrate(CSR, CSRCmds))
				return false;
			if (!CommandMigrate(Merchant, MerchantCmds))
				return false;
			if (!CommandMigrate(StoreAdmin, StoreAdminCmds))
				return false;
			if (!CommandMigrate(MerchandisingMgr, MerchandisingMgrCmds))
				return false;
			if (!CommandMigrate(MarketingMgr, MarketingMgrCmds))
				return false;
			// Add a resourcegroup and policy for each custom member group.
			log("MIR_AC_executing_stmt", "select * from MBRGRP,MBRGRPUSG where MBRGRP.mbrgrp_id = MBRGRPUSG.mbrgrp_id and MBRGRPUSG.mbrgrptype_id="
					+ ACType + " and (MBRGRP.mbrgrp_id > 0 or "
					+ "MBRGRP.mbrgrp_id = " + OrderClerk
					+ " or MBRGRP.mbrgrp_id = " + StoreDevel + ")");
			ResultSet ACMbrGrpsNew = stmt.executeQuery("select * from MBRGRP,MBRGRPUSG where MBRGRP.mbrgrp_id = MBRGRPUSG.mbrgrp_id and MBRGRPUSG.mbrgrptype_id="
							+ ACType + " and (MBRGRP.mbrgrp_id > 0 or "
							+ "MBRGRP.mbrgrp_id = " + OrderClerk
							+ " or MBRGRP.mbrgrp_id = " + StoreDevel + ")");
			// Selected groups have usage type ACType and an ID above 0, or are OrderClerk (-5) or
			// StoreDevel (-7).
			while (ACMbrGrpsNew.next()) {
				Long mbrgrp_id = new Long(ACMbrGrpsNew.getLong("mbrgrp_id"));
				System.out.println("mbrgrp_id="+mbrgrp_id);
				String MbrGrpName = new String(ACMbrGrpsNew
						.getString("mbrgrpname"));
				// For example, group "Buyers" with ID 1234 gets resource group
				// "Buyers(1234)CmdsResourceGroup" and policy
				// "BuyersExecuteBuyers(1234)CmdsResourceGroup".
				String Name = new String(MbrGrpName + "(" + mbrgrp_id
						+ ")CmdsResourceGroup");
				ResultSet tmpid = stmt2
						.executeQuery("select max(acresgrp_id) from ACRESGRP");
				tmpid.next();
				// Like the category IDs, the resource group and policy IDs come from max plus one
				// within the open transaction.
				long acresgrp_id = tmpid.getLong(1) + 1;
				Long new_owner_id = new Long(RootOrganization);
				log("MIR_AC_executing_stmt", " insert into ACRESGRP (acresgrp_id, grpname, member_id) values ("
						+ acresgrp_id + ",'" + Name + "'," + new_owner_id + ")");
				acresgrpcount++;
				executeUpdate("insert into ACRESGRP (acresgrp_id, grpname, member_id) values ("
								+ acresgrp_id
								+ ",?," + new_owner_id + ")", new String[] { Name });
				log("MIR_AC_executing_stmt", " insert into ACRESGPDES (acresgrp_id, description,displayname, language_id) values ("
								+ acresgrp_id + ",'" + Name + "','" + Name + "'," + deflang_id + ")");
				executeUpdate("insert into ACRESGPDES (acresgrp_id, description,displayname, language_id) values ("
								+ acresgrp_id + ",?,?," + deflang_id + ")", new String[] { Name, Name });
				// CommandMigrate iterates stmt3 and queries stmt2, so ACMbrGrpsNew on stmt stays
				// open. stmt2 is reused for the next max query only after CommandMigrate returns.
				if (!CommandMigrate(mbrgrp_id, acresgrp_id))
					return false;
				tmpid = stmt2.executeQuery("select max(acpolicy_id) from ACPOLICY");
				tmpid.next();
				long acpolicy_id = tmpid.getLong(1) + 1;
				String policyname = new String(MbrGrpName + "Execute" + Name);
				log("MIR_AC_executing_stmt", " insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
								+ acpolicy_id
								+ ","
								+ mbrgrp_id
								+ ","
								+ Execute
								+ ","
								+ acresgrp_id
								+ ","
								+ new_owner_id
								+ ",'"
								+ policyname
								+ "',"
								+ GROUPABLE_STANDARD_POLICY_TYPE+ ")");
				// The policy grants this member group the Execute action group on its new resource
				// group, owned by the root organization, with the groupable type.
				executeUpdate("insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
								+ acpolicy_id
								+ ","
								+ mbrgrp_id
								+ ","
								+ Execute
								+ ","
								+ acresgrp_id
								+ ","
								+ new_owner_id
								+ ",?,"
								+ GROUPABLE_STANDARD_POLICY_TYPE+ ")", new String[] { policyname });
				log("MIR_AC_executing_stmt", " insert into ACPOLDESC (acpolicy_id, description, displayname, language_id, ) values ("
								+ acpolicy_id + ",'" + policyname + "','" + policyname + "'," + deflang_id + ")");
				executeUpdate("insert into ACPOLDESC (acpolicy_id, description,displayname,language_id) values ("
								+ acpolicy_id + ",?,?," + deflang_id + ")", new String[] { policyname, policyname });
				log("MIR_AC_executing_stmt", " insert into ACPOLGPPOL (acpolicy_id, acpolgrp_id) values ("
								+ acpolicy_id
								+ ","
								+ ManagementAndAdministrationPolicyGroupID
								+ ")");
				// Puts the new policy into the ManagementAndAdministration policy group found by
				// getNewConstants.
				stmtup.executeUpdate(" insert into ACPOLGPPOL (acpolicy_id, acpolgrp_id) values ("
								+ acpolicy_id + ","
								+ ManagementAndAdministrationPolicyGroupID
								+ ")");
				acpolicycount++;
			}
			warning = stmt.getWarnings();
			if (warning != null) {
				printWarnings(warning);
			}
		} catch (SQLException ex) {
			printExceptions(ex);
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			return false;
		}
		log("MIR_AC_summary");
		log("MIR_AC_created_resources", acrescgrycount);
		log("MIR_AC_created_resourcegroups", acresgrpcount);
		log("MIR_AC_created_policies", acpolicycount);
		// The class totals grow only on success; any early return false above leaves them
		// unchanged.
		acResCgryCount += acrescgrycount;
		acResGrpCount += acresgrpcount;
		acPolicyCount += acpolicycount;
		return true;
	}

	/**
	 * Creates a command resource group with the caller-chosen ID CmdGrpId and an action group with
	 * ID ViewGrpId. They are named "<group>Cmds" and "<group>Views" and filled through
	 * CommandMigrate and ViewMigrate. Two type-0 policies are then added: one pairs the Execute
	 * action group with CmdGrpId, and one pairs ViewGrpId with the View resource group. Neither
	 * policy is added to a policy group.
	 */
	public boolean migrateOrderClerk(long MbrGrpId, long CmdGrpId,
			long ViewGrpId) {
		int acresgrpcount = 0;
		int acactgrpcount = 0;
		int acpolicycount = 0;
		try {
			// Look up the OrderClerk member group
			ResultSet MbrGrpsNew = stmt
					.executeQuery("select * from MBRGRP where mbrgrp_id="
							+ MbrGrpId);
			if (!MbrGrpsNew.next()) {
				log("MIR_AC_orderclerk_missing_mbrgrp", MbrGrpId);
				// An absent member group is logged and reported as success, so it does not abort a
				// caller's sequence.
				return true;
			}
			Long new_owner_id = new Long(RootOrganization);
			String MbrGrpName = new String(MbrGrpsNew.getString("mbrgrpname"));
			String CmdName = new String(MbrGrpName + "Cmds");
			String ViewName = new String(MbrGrpName + "Views");
			// Add ResourceGroup and actions and assign users as in OrderClerk
			// Check group does not exist
			ResultSet acresgrp = stmt2.executeQuery("select acresgrp_id from ACRESGRP where acresgrp_id= "
							+ CmdGrpId);
			// The caller-chosen ID must be free. If it is taken the method returns false before
			// inserting anything, and issues no rollback.
			if (acresgrp.next()) {
				log("MIR_AC_orderclerk_cmd_resourcegroup_exists", CmdGrpId);
				return false;
			}
			log("MIR_AC_executing_stmt", " insert into ACRESGRP (acresgrp_id, grpname, member_id) values ("
							+ CmdGrpId + ",'" + CmdName + "'," + new_owner_id + ")");
			executeUpdate("insert into ACRESGRP (acresgrp_id,grpname,member_id) values ("
							+ CmdGrpId
							+ ",?," + new_owner_id + ")", new String[] { CmdName });
			log("MIR_AC_executing_stmt", " insert into ACRESGPDES (acresgrp_id, description,displayname,language_id) values ("
							+ CmdGrpId + ",'" + CmdName + "','" + CmdName + "'," + deflang_id + ")");
			executeUpdate("insert into ACRESGPDES (acresgrp_id,description,displayname,language_id) values ("
							+ CmdGrpId + ",?,?," + deflang_id + ")", new String[] { CmdName, CmdName });
			acresgrpcount++;
			// Add resource actions for user, based on controller commands in
			// ACCCMDGRP,
			if (!CommandMigrate(MbrGrpId, CmdGrpId))
				return false;
			// Add ActionGroup and actions and assign users as in OrderClerk
			// Check group does not exist
			ResultSet acactgrp = stmt2.executeQuery("select acactgrp_id from ACACTGRP where acactgrp_id= "
							+ ViewGrpId);
			// Returning false here issues no rollback, so the resource group rows inserted above
			// stay uncommitted and are left for the caller to commit or roll back.
			if (acactgrp.next()) {
				log("MIR_AC_orderclerk_view_actiongroup_exists", ViewGrpId);
				return false;
			}
			log("MIR_AC_executing_stmt", " insert into ACACTGRP (acactgrp_id, groupname, member_id) values ("
							+ ViewGrpId + ",'" + ViewName + "'," + new_owner_id + ")");
			executeUpdate("insert into ACACTGRP (acactgrp_id, groupname, member_id) values ("
							+ ViewGrpId + ",?," + new_owner_id + ")", new String[] { ViewName });
			log("MIR_AC_executing_stmt", " insert into ACACGPDESC (acactgrp_id, description,displayname,language_id) values ("
							+ ViewGrpId + ",'" + ViewName + "','" + ViewName + "'," + deflang_id + ")");
			executeUpdate("insert into ACACGPDESC (acactgrp_id, description,displayname,language_id) values ("
							+ ViewGrpId + ",?,?," + deflang_id + ")", new String[] { ViewName, ViewName });
			acactgrpcount++;
			// Add view actions for user, based on Views assigned to group or
			// Users
			if (!ViewMigrate(MbrGrpId, ViewGrpId))
				return false;
			// Create ACPOLICY entries based on assigned Users for each
			// Command/View entry.
			ResultSet tmpid = stmt2.executeQuery("select max(acpolicy_id) from ACPOLICY");
			tmpid.next();
			// The two policies take consecutive IDs, max plus one and max plus two. For example, a
			// max of 900 gives 901 for the execute policy and 902 for the view policy.
			long acpolicy_id = tmpid.getLong(1) + 1;
			String policyname = new String(MbrGrpName + "CanExecute" + CmdName);
			log("MIR_AC_executing_stmt", " insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
							+ acpolicy_id
							+ ","
							+ MbrGrpId
							+ ","
							+ Execute
							+ ","
							+ CmdGrpId
							+ ","
							+ new_owner_id
							+ ",'"
							+ policyname
							+ "',0)");
			executeUpdate("insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
							+ acpolicy_id
							+ ","
							+ MbrGrpId
							+ ","
							+ Execute
							+ ","
							+ CmdGrpId
							+ ","
							+ new_owner_id
							+ ",?,0)", new String[] { policyname });
			log("MIR_AC_executing_stmt", " insert into ACPOLDESC (acpolicy_id, description, displayname, language_id) values ("
											+ acpolicy_id + ",'" + policyname + "','" + policyname + "'," + deflang_id + ")");
			executeUpdate("insert into ACPOLDESC (acpolicy_id, description, displayname, language_id) values ("
											+ acpolicy_id + ",?,?," + deflang_id + ")", new String[] { policyname, policyname });
			acpolicycount++;
			acpolicy_id += 1;
			// For a group named "Clerks" the two policy names are "ClerksCanExecuteClerksCmds" and
			// "ClerksCanViewClerksViews".
			policyname = new String(MbrGrpName + "CanView" + ViewName);
			log("MIR_AC_executing_stmt", " insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
					+ acpolicy_id
					+ ","
					+ MbrGrpId
					+ ","
					+ ViewGrpId
					+ ","
					+ View
					+ ","
					+ new_owner_id
					+ ",'"
					+ policyname
					+ "',0)");
			executeUpdate("insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
									+ acpolicy_id
									+ ","
									+ MbrGrpId
									+ ","
									+ ViewGrpId
									+ ","
									+ View
									+ ","
									+ new_owner_id
									+ ",?,0)", new String[] { policyname });
			log("MIR_AC_executing_stmt", " insert into ACPOLDESC (acpolicy_id, description, displayname, langauge_id) values ("
							+ acpolicy_id + ",'" + policyname + "','" + policyname + "'," + deflang_id + ")");
			executeUpdate("insert into ACPOLDESC (acpolicy_id,description, displayname, language_id) values ("
							+ acpolicy_id + ",?,?," + deflang_id + ")", new String[] { policyname, policyname });
			acpolicycount++;
			SQLWarning warning = stmt.getWarnings();
			if (warning != null) {
				printWarnings(warning);
			}
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;
		}
		log("MIR_AC_summary");
		log("MIR_AC_created_resourcegroups", acresgrpcount);
		log("MIR_AC_created_actionsgroups", acactgrpcount);
		log("MIR_AC_created_policies", acpolicycount);
		this.acResGrpCount += acresgrpcount;
		this.acActGrpCount += acactgrpcount;
		this.acPolicyCount += acpolicycount;
		return true;
	}

	/**
	 * Follows the same steps and naming as migrateOrderClerk, but reports with the store-developer
	 * message keys. It creates resource group CmdGrpId and action group ViewGrpId, fills them from
	 * ACCCMDGRP, and adds an execute policy and a view policy with type 0 owned by the root
	 * organization.
	 */
	public boolean migrateStoreDeveloper(long MbrGrpId, long CmdGrpId, long ViewGrpId) {
		int acresgrpcount = 0;
		int acactgrpcount = 0;
		int acpolicycount = 0;
		try {
			// Look up the StoreDeveloper member group
			ResultSet MbrGrpsNew = stmt.executeQuery("select * from MBRGRP where mbrgrp_id="+MbrGrpId);
			if (!MbrGrpsNew.next()) {
				log("MIR_AC_storedev_missing_mbrgrp", MbrGrpId);
				// A missing member group counts as success, and nothing is written.
				return true;
			}
			Long new_owner_id = new Long(RootOrganization);
			String MbrGrpName = new String(MbrGrpsNew.getString("mbrgrpname"));
			String CmdName = new String(MbrGrpName+"Cmds");
			String ViewName = new String(MbrGrpName+"Views");
			// Add ResourceGroup and actions and assign users as in StoreDeveloper
			// Check group does not exist
			ResultSet acresgrp = stmt2.executeQuery("select acresgrp_id from ACRESGRP where acresgrp_id= "+CmdGrpId);
			// An ID that is already taken returns false before any insert, without a rollback.
			if (acresgrp.next()) {
				log("MIR_AC_storedev_cmd_resourcegroup_exists", CmdGrpId);
				return false;
			}
			log("MIR_AC_executing_stmt", " insert into ACRESGRP (acresgrp_id, grpname, member_id) values ("
							+ CmdGrpId	+ ",'" + CmdName + "'," + new_owner_id + ")");
			executeUpdate("insert into ACRESGRP (acresgrp_id,grpname,member_id) values ("+ CmdGrpId + ",?,"
							+ new_owner_id + ")", new String[] { CmdName });
			log("MIR_AC_executing_stmt", " insert into ACRESGPDES (acresgrp_id, description,displayname,language_id) values ("
							+ CmdGrpId + ",'" + CmdName + "','" + CmdName + "'," + deflang_id + ")");
			executeUpdate("insert into ACRESGPDES (acresgrp_id,description,displayname,language_id) values ("
							+ CmdGrpId + ",?,?," + deflang_id + ")", new String[] { CmdName, CmdName });
			acresgrpcount++;
			// Add resource actions for user, based on controller commands in
			// ACCCMDGRP,
			if (!CommandMigrate(MbrGrpId, CmdGrpId))
				return false;
			// Add ActionGroup and actions and assign users as in StoreDeveloper
			// Check group does not exist
			ResultSet acactgrp = stmt2.executeQuery("select acactgrp_id from ACACTGRP where acactgrp_id= "+ ViewGrpId);
			// Returning false here leaves the resource group rows inserted above uncommitted, with
			// no rollback issued by this method.
			if (acactgrp.next()) {
				log("MIR_AC_storedev_view_actiongroup_exists", ViewGrpId);
				return false;
			}
			log("MIR_AC_executing_stmt", " insert into ACACTGRP (acactgrp_id, groupname, member_id) values ("
							+ ViewGrpId + ",'" + ViewName + "'," + new_owner_id	+ ")");
			executeUpdate("insert into ACACTGRP (acactgrp_id, groupname, member_id) values (" + ViewGrpId + ",?,"
							+ new_owner_id + ")", new String[] { ViewName });
			log("MIR_AC_executing_stmt", " insert into ACACGPDESC (acactgrp_id, description,displayname,language_id) values ("
							+ ViewGrpId + ",'" + ViewName + "','" + ViewName + "'," + deflang_id + ")");
			executeUpdate("insert into ACACGPDESC (acactgrp_id, description,displayname,language_id) values ("
							+ ViewGrpId + ",?,?," + deflang_id + ")", new String[] { ViewName, ViewName });
			acactgrpcount++;
			// Add view actions for user, based on Views assigned to group or
			// Users
			if (!ViewMigrate(MbrGrpId, ViewGrpId))
				return false;
			// Create ACPOLICY entries based on assigned Users for each
			// Command/View entry.
			ResultSet tmpid = stmt2.executeQuery("select max(acpolicy_id) from ACPOLICY");
			tmpid.next();
			// Consecutive policy IDs again: the execute policy takes max plus one and the view
			// policy the next number.
			long acpolicy_id = tmpid.getLong(1) + 1;
			String policyname = new String(MbrGrpName + "CanExecute" + CmdName);
			log("MIR_AC_executing_stmt", " insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
							+ acpolicy_id
							+ ","
							+ MbrGrpId
							+ ","
							+ Execute
							+ ","
							+ CmdGrpId
							+ ","
							+ new_owner_id
							+ ",'"
							+ policyname
							+ "',0)");
			executeUpdate("insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
							+ acpolicy_id
							+ ","
							+ MbrGrpId
							+ ","
							+ Execute
							+ ","
							+ CmdGrpId
							+ ","
							+ new_owner_id
							+ ",?,0)", new String[] { policyname });
			log("MIR_AC_executing_stmt", " insert into ACPOLDESC (acpolicy_id, description, displayname, language_id) values ("
											+ acpolicy_id + ",'" + policyname + "','" + policyname + "'," + deflang_id + ")");
			executeUpdate("insert into ACPOLDESC (acpolicy_id, description, displayname, language_id) values ("
											+ acpolicy_id + ",?,?," + deflang_id + ")", new String[] { policyname, policyname });
			acpolicycount++;
			acpolicy_id += 1;
			policyname = new String(MbrGrpName + "CanView" + ViewName);
			log("MIR_AC_executing_stmt", " insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
					+ acpolicy_id
					+ ","
					+ MbrGrpId
					+ ","
					+ ViewGrpId
					+ ","
					+ View
					+ ","
					+ new_owner_id
					+ ",'"
					+ policyname
					+ "',0)");
			executeUpdate("insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype) values ("
									+ acpolicy_id
									+ ","
									+ MbrGrpId
									+ ","
									+ ViewGrpId
									+ ","
									+ View
									+ ","
									+ new_owner_id
									+ ",?,0)", new String[] { policyname });
			log("MIR_AC_executing_stmt", " insert into ACPOLDESC (acpolicy_id, description, displayname, langauge_id) values ("
							+ acpolicy_id + ",'" + policyname + "','" + policyname + "'," + deflang_id + ")");
			executeUpdate("insert into ACPOLDESC (acpolicy_id,description, displayname, language_id) values ("
							+ acpolicy_id + ",?,?," + deflang_id + ")", new String[] { policyname, policyname });
			acpolicycount++;
			SQLWarning warning = stmt.getWarnings();
			if (warning != null) {
				printWarnings(warning);
			}
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;
		}
		log("MIR_AC_summary");
		log("MIR_AC_created_resourcegroups", acresgrpcount);
		log("MIR_AC_created_actionsgroups", acactgrpcount);
		log("MIR_AC_created_policies", acpolicycount);
		this.acResGrpCount += acresgrpcount;
		this.acActGrpCount += acactgrpcount;
		this.acPolicyCount += acpolicycount;
		return true;
	}

	/**
	 * Mirrors migrateCommands for views. Each distinct ACCCMDGRP view name becomes an ACACTION
	 * with a description, linked to the ViewCommand category ViewID. Each system member group then
	 * gets its views added to its action group. Each custom member group gets a new action group
	 * "<name>(<id>)Views" and a policy that pairs it with the View resource group.
	 */
	public boolean migrateViews() {
		int acactioncount = 0;
		int acpolicycount = 0;
		int acactgrpcount = 0;
		try {
			ResultSet allViewGrps = stmt.executeQuery("select distinct viewname from ACCCMDGRP where acccmdtype_id='View' and viewname is not null");
			SQLWarning warning = stmt.getWarnings();
			if (warning != null) {
				printWarnings(warning);
			}
			while (allViewGrps.next()) {
				ResultSet tmpid = stmt2.executeQuery("select max(acaction_id) from ACACTION");
				tmpid.next();
				// Same max-plus-one scheme as migrateCommands: a max of 300 gives 301, and an
				// empty ACACTION table gives 1.
				long acaction_id = tmpid.getLong(1) + 1;
				String viewname = allViewGrps.getString("viewname");
				// Existing actions are matched by name, so a view name already present as an
				// action gets no second row and no new ACRESACT link.
				PreparedStatement viewnameStmt = prepare("select * from ACACTION where action=?", viewname);
				boolean viewnameExists;
				try {
					viewnameExists = viewnameStmt.executeQuery().next();
				} finally {
					viewnameStmt.close();
				}
				log("MIR_AC_viewname", viewname);
				if (!viewnameExists) {
					log("MIR_AC_executing_stmt", "  insert into ACACTION (acaction_id, action) values ("
							+ acaction_id + ",'" + viewname + "')");
					executeUpdate("insert into ACACTION (acaction_id, action) values ("
									+ acaction_id + ",?)", new String[] { viewname });
					log("MIR_AC_executing_stmt", "  insert into ACACTDESC (acaction_id, description,displayname,language_id) values ("
									+ acaction_id + ",'" + viewname + "','" + viewname + "'," + deflang_id + ")");
					executeUpdate("insert into ACACTDESC (acaction_id, description,displayname,language_id) values ("
									+ acaction_id + ",?,?," + deflang_id + ")", new String[] { viewname, viewname });
					acactioncount++;
					// Linking the action to the ViewCommand category lets the View resource
					// group's policies cover this view name.
					log("MIR_AC_executing_stmt", "  insert into ACRESACT (acrescgry_id, acaction_id) values ("
							+ ViewID + "," + acaction_id + ")");
					stmtup.executeUpdate("insert into ACRESACT (acrescgry_id, acaction_id) values ("
							+ ViewID + "," + acaction_id + ")");
				}
				warning = stmt.getWarnings();
				if (warning != null) {
					printWarnings(warning);
				}
			}
			// Add the views of each system member group to its action group.
			if (!ViewMigrate(Customer, AllSiteUsersViews))
				return false;
			if (!ViewMigrate(CSR, CSRViews))
				return false;
			if (!ViewMigrate(Merchant, MerchantViews))
				return false;
			if (!ViewMigrate(StoreAdmin, StoreAdminViews))
				return false;
			if (!ViewMigrate(MerchandisingMgr, MerchandisingMgrViews))
				return false;
			if (!ViewMigrate(MarketingMgr, MarketingMgrViews))
				return false;
			// Add an action group and policy for each custom member group.
			log("MIR_AC_executing_stmt", "select * from MBRGRP,MBRGRPUSG where MBRGRP.mbrgrp_id = MBRGRPUSG.mbrgrp_id and MBRGRPUSG.mbrgrptype_id="
							+ ACType + " and (MBRGRP.mbrgrp_id > 0 or "
							+ "MBRGRP.mbrgrp_id = " + OrderClerk
							+ " or MBRGRP.mbrgrp_id = " + StoreDevel);
			ResultSet ACMbrGrpsNew = stmt.executeQuery("select * from MBRGRP,MBRGRPUSG where MBRGRP.mbrgrp_id = MBRGRPUSG.mbrgrp_id and MBRGRPUSG.mbrgrptype_id="
							+ ACType + " and (MBRGRP.mbrgrp_id > 0 or "
							+ "MBRGRP.mbrgrp_id = " + OrderClerk
							+ " or MBRGRP.mbrgrp_id = " + StoreDevel + ")");
			while (ACMbrGrpsNew.next()) {
				Long mbrgrp_id = new Long(ACMbrGrpsNew.getLong("mbrgrp_id"));
				String MbrGrpName = new String(ACMbrGrpsNew.getString("mbrgrpname"));
				// For example, group "Buyers" with ID 1234 gets action group "Buyers(1234)Views"
				// and policy "BuyersExecuteBuyers(1234)Views".
				String Name = new String(MbrGrpName + "(" + mbrgrp_id+ ")Views");
				ResultSet tmpid = stmt2.executeQuery("select max(acactgrp_id) from ACACTGRP");
				tmpid.next();
				long acactgrp_id = tmpid.getLong(1) + 1;
				Long new_owner_id = new Long(RootOrganization);
				log("MIR_AC_executing_stmt", " insert into ACACTGRP (acactgrp_id, groupname, member_id) values (" 
							+ acactgrp_id	+ ",'" + Name + "'," + new_owner_id + ")");
				acactgrpcount++;
				executeUpdate("insert into ACACTGRP (acactgrp_id, groupname, member_id) values ("+ acactgrp_id + ",?,"+ new_owner_id + ")", new String[] { Name });
				log("MIR_AC_executing_stmt", " insert into ACACGPDESC (acactgrp_id, description,displayname, language_id) values ("
								+ acactgrp_id + ",'" + Name + "','" + Name + "'," + deflang_id + ")");
				executeUpdate("insert into ACACGPDESC (acactgrp_id, description,displayname, language_id) values ("
								+ acactgrp_id + ",?,?," + deflang_id + ")", new String[] { Name, Name });
				// ViewMigrate iterates stmt3 and queries stmt2, so ACMbrGrpsNew on stmt stays open
				// across the call.
				if (!ViewMigrate(mbrgrp_id, acactgrp_id))
					return false;
				tmpid = stmt2.executeQuery("select max(acpolicy_id) from ACPOLICY");
				tmpid.next();
				long acpolicy_id = tmpid.getLong(1) + 1;
				String policyname = new String(MbrGrpName + "Execute" + Name);
				log("MIR_AC_executing_stmt", " insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype)  values ("
								+ acpolicy_id
								+ ","
								+ mbrgrp_id
								+ ","
								+ acactgrp_id
								+ ","
								+ View
								+ ","
								+ new_owner_id
								+ ",'"
								+ policyname
								+ "',"
								+ GROUPABLE_STANDARD_POLICY_TYPE
								+ ")");
				// Here the new action group is the policy's action set and the View resource group
				// is its resource set, the reverse of the command policies.
				executeUpdate(" insert into ACPOLICY (acpolicy_id, mbrgrp_id, acactgrp_id, acresgrp_id, member_id, policyname, policytype)  values ("
								+ acpolicy_id
								+ ","
								+ mbrgrp_id
								+ ","
								+ acactgrp_id
								+ ","
								+ View
								+ ","
								+ new_owner_id
								+ ",?,"
								+ GROUPABLE_STANDARD_POLICY_TYPE
								+ ")", new String[] { policyname });
				log("MIR_AC_executing_stmt", " insert into ACPOLDESC (acpolicy_id, description,displayname,language_id)  values ("
								+ acpolicy_id + ",'" + policyname + "','" + policyname + "'," + deflang_id + ")");
				executeUpdate("insert into ACPOLDESC (acpolicy_id, description, displayname, language_id) values ("
										+ acpolicy_id
										+ ",?,?," +  deflang_id + ")", new String[] { policyname, policyname });
				log("MIR_AC_executing_stmt", " insert into ACPOLGPPOL (acpolicy_id, acpolgrp_id) values ("
								+ acpolicy_id
								+ ","
								+ ManagementAndAdministrationPolicyGroupID
								+ ")");
				// Like the command policies, each custom view policy joins the
				// ManagementAndAdministration policy group.
				stmtup.executeUpdate(" insert into ACPOLGPPOL (acpolicy_id, acpolgrp_id) values ("
								+ acpolicy_id + ","
								+ ManagementAndAdministrationPolicyGroupID
								+ ")");
				acpolicycount++;
			}
			warning = stmt.getWarnings();
			if (warning != null) {
				printWarnings(warning);
			}
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;

		}
		log("MIR_AC_summary");
		this.log("MIR_AC_created_actions", acactioncount);
		log("MIR_AC_created_actionsgroups", acactgrpcount);
		log("MIR_AC_created_policies", acpolicycount);
		acActionCount += acactioncount;
		acActGrpCount += acactgrpcount;
		acPolicyCount += acpolicycount;
		return true;
	}

	/**
	 * Prepares the shared statements and the default language, then runs the seven steps in order,
	 * committing after each. A false from any step returns false at once. Steps already committed
	 * stay in the database, and the failing step has already rolled back its own uncommitted work.
	 * The final summary reports the class-wide totals.
	 */
	public boolean performExecute() {
		int returncode = 0;
		String msg = "";

		BufferedInputStream input = new BufferedInputStream(System.in);

		try {
			// If any statement cannot be created the method returns before changing anything in
			// the database.
			stmt = con.createStatement();
			stmt2 = con.createStatement();
			stmt3 = con.createStatement();
			stmtup = con.createStatement();
			stmtx = con.createStatement();
			stmty = con.createStatement();
		} catch (SQLException ex) {
			printExceptions(ex);
			return false;
		}

		//get the default language id
		try {
			// Only the first row is used. If store 0 has no row or a NULL language, deflang_id
			// stays -1 for all description inserts.
			ResultSet rr = stmtup.executeQuery("select distinct language_id from store where store_id=0");
			if (rr.next()) {
				if (rr.getObject(1)!=null) {
					deflang_id = new Integer(rr.getString("LANGUAGE_ID")).intValue();
				}
			}
		} catch (SQLException ex) {
			printExceptions(ex);
			return false;
		}
		
		if (returncode == -1)
			return false;

		if (returncode != 0)
			log("MIR_AC_prompt");
		
		try {
			if (returncode != 0)
			{
				char option = (char) input.read();
				if (option != 'n' && option != 'N')
					return false;
			}

			// With auto-commit off, each step's inserts become durable only at the commit that
			// follows it. An early return false leaves auto-commit off on the connection.
			con.setAutoCommit(false);
            System.out.println("Access Control Migration Begins...");

			// Get New Constant Values for Base ID values
			if (!getNewConstants())
				return false;

			// getNewConstants only reads, so this commit just ends the read transaction before the
			// first write step.
			con.commit();

			// Move existing Users and MemberGroups to Policy Structure
			log("MIR_AC_migrating_ACCMBRGRP");
			if (!migrateAccMbrGrp())
				return false;
			con.commit();
			log("MIR_AC_migrated_ACCMBRGRP");
			
			// Assign users EXECUTE rights within System COMMANDS in
			// ACCCMDGROUPS
			log("MIR_AC_migrating_table_commands","ACCCMDGRP");
			if (!migrateCommands())
				return false;
			con.commit();
			log("MIR_AC_migrating_table_commands","ACCCMDGRP");

			// Assign users VIEW rights within System VIEWS in ACCCMDGROUPS
			log("MIR_AC_migrating_table_views","ACCCMDGRP");
			if (!migrateViews())
				return false;
			con.commit();
			log("MIR_AC_migrated_table_views","ACCCMDGRP");

			// Subscribe store owner organizations to the default policy groups
			if (!migrateToPolicyGroups())
				return false;
			con.commit();

			if (!migrateCustomRoles())
				return false;
			con.commit();
			
			if (!migrateCustomMemberGroups())
				return false;
			con.commit();
			
			// Auto-commit is restored only when every step succeeded.
			con.setAutoCommit(true);
			
			log("MIR_AC_summary"); 
			log("MIR_AC_summary_heading"); 
			log("MIR_AC_summary_resources_committed",acResCgryCount); 
			log("MIR_AC_summary_resourcegroups_committed",acResGrpCount);
			log("MIR_AC_summary_actions_committed",acActionCount);
			log("MIR_AC_summary_actiongroups_committed",acActGrpCount); 
			log("MIR_AC_summary_policies_committed",acPolicyCount);
			log("MIR_AC_summary_policy_exclusions_committed",acOrgPolCount);			
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;
		} catch (IOException ex) {
			System.out.println("IOException: " + ex.getMessage());
			return false;
		}
		return true;
	}


	/**
	 * Subscribes the organizations owning existing STOREENTs to the
	 * ManagementAndAdministration, CommonShopping, B2C and B2B policy groups.
	 * @return <code>true</code> if migration was successful, <code>false</code> otherwise.
	 */
	public boolean migrateToPolicyGroups() {
		// Each store-owning organization is checked against all four policy groups, and only the
		// missing subscriptions are inserted. For example, org 7000 already subscribed to B2C gets
		// three inserts, and a rerun inserts nothing. The outer loop iterates stmt2, the checks
		// run on stmt and the inserts on stmtup.
		ResultSet rsStoreOwners  = null;
		ResultSet rsACPolGpSubs  = null;
		long orgID = 0;

		try {
			System.out.println("Migrating migrateToPolicyGroups...");
			
			log("MIR_AC_executing_stmt", "select distinct member_id from STOREENT where storeent_id not in "+ SYSTEM_STORE_IDS+ " and member_id in (select orgentity_id from orgentity)");
			// Only owners of stores other than 0 and -1 that are organization entities are
			// selected, and each owner appears once.
			rsStoreOwners = stmt2.executeQuery("select distinct member_id from STOREENT where storeent_id not in "+ SYSTEM_STORE_IDS+ " and member_id in (select orgentity_id from orgentity)");

			while (rsStoreOwners.next()){
				orgID = rsStoreOwners.getLong("MEMBER_ID");
				System.out.println("store owner ID="+orgID);
				log("MIR_AC_executing_stmt", "select * from acplgpsubs where acpolgrp_id = "+ ManagementAndAdministrationPolicyGroupID + " and orgentity_id = " + orgID);
				rsACPolGpSubs = stmt.executeQuery("select * from acplgpsubs where acpolgrp_id = "+ ManagementAndAdministrationPolicyGroupID + " and orgentity_id = " + orgID);

				if (!rsACPolGpSubs.next()){
					log("MIR_AC_executing_stmt", " insert into ACPLGPSUBS ( acpolgrp_id, orgentity_id) values ("+ ManagementAndAdministrationPolicyGroupID + ", "+orgID+")");
					stmtup.executeUpdate("insert into ACPLGPSUBS  (acpolgrp_id, orgentity_id) values ("+ ManagementAndAdministrationPolicyGroupID + ", "+orgID+")");
				}

				log("MIR_AC_executing_stmt", "select * from acplgpsubs where acpolgrp_id = "+ CommonShoppingPolicyGroupID+ " and orgentity_id = "+orgID);
				rsACPolGpSubs = stmt.executeQuery("select * from acplgpsubs where acpolgrp_id = "+ CommonShoppingPolicyGroupID+ " and orgentity_id = "+orgID);

				if (!rsACPolGpSubs.next()){
					log("MIR_AC_executing_stmt", " insert into ACPLGPSUBS ( acpolgrp_id, orgentity_id) values ("+ CommonShoppingPolicyGroupID+ ", "+orgID+")");
					stmtup.executeUpdate("insert into ACPLGPSUBS  (acpolgrp_id, orgentity_id) values ("+ CommonShoppingPolicyGroupID+ ", "+orgID+")");
				}

				log("MIR_AC_executing_stmt", "select * from acplgpsubs where acpolgrp_id = "+ B2CPolicyGroupID +" and orgentity_id = "+orgID);
				rsACPolGpSubs = stmt.executeQuery("select * from acplgpsubs where acpolgrp_id = "+ B2CPolicyGroupID +" and orgentity_id = "+orgID);

				if (!rsACPolGpSubs.next()){
					log("MIR_AC_executing_stmt", " insert into ACPLGPSUBS ( acpolgrp_id, orgentity_id) values ("+ B2CPolicyGroupID +", "+orgID+")");
					stmtup.executeUpdate("insert into ACPLGPSUBS  (acpolgrp_id, orgentity_id) values ("+ B2CPolicyGroupID +", "+orgID+")");
				}

				log("MIR_AC_executing_stmt", "select * from acplgpsubs where acpolgrp_id = "+ B2BPolicyGroupID +" and orgentity_id = "+orgID);
				rsACPolGpSubs = stmt.executeQuery("select * from acplgpsubs where acpolgrp_id = "+ B2BPolicyGroupID +" and orgentity_id = "+orgID);

				if (!rsACPolGpSubs.next()){
					log("MIR_AC_executing_stmt", " insert into ACPLGPSUBS ( acpolgrp_id, orgentity_id) values ("+ B2BPolicyGroupID +", "+orgID+")");
					stmtup.executeUpdate("insert into ACPLGPSUBS  (acpolgrp_id, orgentity_id) values ("+ B2BPolicyGroupID +", "+orgID+")");
				}

			}
		}
		catch (SQLException ex)
		{
			try {
				con.rollback();
			}
			catch(SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);

			return false;
		}

		return true;
	}


	/**
	 * Adds missing ROLEDESC entries for already existing ROLEs.
	 * @return <code>true</code> if migration was successful, <code>false</code> otherwise.
	 */
	public boolean migrateCustomRoles() {

		try {
			// ROLEDESC rows are written in the site store's language, or with -1 when
			// performExecute found none.
			int nLangID = deflang_id;	// default language of the site store

			ResultSet rsRoles = null;
			ResultSet rsRoleDescription = null;
			String strSelectSQL = "SELECT ROLE_ID, NAME, DESCRIPTION FROM ROLE";
			String strUpdateSQL = null;
			String strName = null;
			String strDescription = null;
			int nRoleID = 0;

			log("MIR_AC_executing_stmt", strSelectSQL);
			rsRoles = stmt.executeQuery(strSelectSQL);

			while (rsRoles.next()) {
				nRoleID = rsRoles.getInt("role_id");

				strSelectSQL = "SELECT DESCRIPTION FROM ROLEDESC WHERE ROLE_ID=" + nRoleID;

				log("MIR_AC_executing_stmt", strSelectSQL);
				rsRoleDescription = stmt2.executeQuery(strSelectSQL);

				// Any ROLEDESC row for the role, in any language, counts as existing, so such
				// roles are left unchanged.
				if (!rsRoleDescription.next()) {
					// Role description does not exist...must add it
					strName = rsRoles.getString("name");
					System.out.println("*** Insert description for role: " + nRoleID + " ***");

					// The name is trimmed and each single quote doubled so it stays inside the SQL
					// literal. For example, "Buyer's Admin " is written as 'Buyer''s Admin'.
					strUpdateSQL = "INSERT INTO ROLEDESC (LANGUAGE_ID, ROLE_ID, DISPLAYNAME) VALUES (" + nLangID + ", " + nRoleID + ", '" + strName.trim().replace("'", "''") + "')";
					// insert the display name for the description
					log("MIR_AC_executing_stmt", strUpdateSQL);
					stmtup.executeUpdate(strUpdateSQL);

					// now check to see if we need to update the description
					strDescription = rsRoles.getString("description");

					// The description is copied only when it is non-blank. The update by role_id
					// alone affects just the row inserted above, because the role had no ROLEDESC
					// rows before.
					if (strDescription != null && strDescription.trim().length() != 0) {
						// We need to replace the description
						strUpdateSQL = "UPDATE ROLEDESC set DESCRIPTION='" + strDescription.trim().replace("'", "''") + "' WHERE role_id=" + nRoleID;
						log("MIR_AC_executing_stmt", strUpdateSQL);
						stmtup.executeUpdate(strUpdateSQL);
					}
				}
			}
		}
		catch (SQLException ex) {
			try {
				con.rollback();
			}
			catch(SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);

			return false;
		}

		return true;
	}

	/**
	 * Adds missing MBRGRPDESC entries for already existing member groups.
	 * @return <code>true</code> if migration was successful, <code>false</code> otherwise.
	 */
	public boolean migrateCustomMemberGroups()
	{
		int nLangID;
		ResultSet rsMbrGrps = null;
		ResultSet rsMbrGrpDescription = null;
		String strName = null;
		String strDescription = null;
		String strSelectSQL = "SELECT MBRGRP_ID, MBRGRPNAME, DESCRIPTION FROM MBRGRP";
		String strUpdateSQL = null;

		try	{
			// MBRGRPDESC rows use the same default language as the role descriptions.
			nLangID = deflang_id;
			log("MIR_AC_executing_stmt", strSelectSQL);
			rsMbrGrps = stmt.executeQuery(strSelectSQL);

			while (rsMbrGrps.next()) {
				long lMbrGrpID = rsMbrGrps.getLong("mbrgrp_id");

				strSelectSQL = "SELECT DESCRIPTION FROM MBRGRPDESC WHERE MBRGRP_ID=" + lMbrGrpID;

				log("MIR_AC_executing_stmt", strSelectSQL);
				rsMbrGrpDescription = stmt2.executeQuery(strSelectSQL);

				// Any existing MBRGRPDESC row for the group, in any language, means the group is
				// skipped.
				if (!rsMbrGrpDescription.next()) {
					// Member group description does not exist...must add it
					strName = rsMbrGrps.getString("mbrgrpname");
					System.out.println("*** Insert description for member group: " + lMbrGrpID + " ***");

					// The name is trimmed and single quotes doubled, as in migrateCustomRoles.
					strUpdateSQL = "INSERT INTO MBRGRPDESC (LANGUAGE_ID, MBRGRP_ID, DISPLAYNAME) VALUES (" + nLangID + ", " + lMbrGrpID + ", '" + strName.trim().replace("'", "''") + "')";
					// insert the display name for the description
					log("MIR_AC_executing_stmt", strUpdateSQL);
					stmtup.executeUpdate(strUpdateSQL);

					// now check to see if we need to update the description
					strDescription = rsMbrGrps.getString("description");

					// A blank or null description leaves DESCRIPTION unset. Otherwise the update
					// touches only the row just inserted for this group.
					if (strDescription != null && strDescription.trim().length() != 0) {
						// We need to replace the description
						strUpdateSQL = "UPDATE MBRGRPDESC set DESCRIPTION='" + strDescription.trim().replace("'", "''") + "' WHERE mbrgrp_id=" + lMbrGrpID;
						log("MIR_AC_executing_stmt", strUpdateSQL);
						stmtup.executeUpdate(strUpdateSQL);
					}
				}
			}
		}
		catch (SQLException ex)
		{
			try {
				con.rollback();
			}
			catch(SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);

			return false;
		}

		return true;
	}

	/**
	 * Follows the getNextException chain, logging message, SQLState and vendor code for each
	 * exception until the chain ends with null.
	 */
	public void printExceptions(SQLException ex) {
		log("MIR_AC_sqlexec");

		while (ex != null) {
			log("MIR_AC_sqlmsg",ex.getMessage());
			log("MIR_AC_sqlstate",ex.getSQLState());
			log("MIR_AC_sqlerr", ex.getErrorCode());
			ex = ex.getNextException();
		}
	}

	/**
	 * Logs a header with the warning key and no argument, then walks the getNextWarning chain.
	 * Each warning's message and SQLState go in one line and its vendor code in the next.
	 */
	public void printWarnings(SQLWarning warning) {
		log("MIR_AC_warning");

		while (warning != null) {
			log("MIR_AC_warning", warning.getMessage() + "SQLState: "+ warning.getSQLState());
			log("MIR_AC_verndor_error_code", warning.getErrorCode());			
			warning = warning.getNextWarning();
		}
	}

	/**
	 * Iterates the view names that ACCCMDGRP records for member group MbrGrpId, on stmt3. For each
	 * name it finds the ACACTION row with that name and adds it to action group ViewGrpId in
	 * ACACTACTGP, unless the pair already exists. migrateViews must have created the actions
	 * first. If a name has none, getLong throws SQLException, the current step is rolled back and
	 * false is returned.
	 */
	public boolean ViewMigrate(long MbrGrpId, long ViewGrpId) {
		System.out.println("ViewMigrate... MbrGrpid="+MbrGrpId+" ViewGrpId="+ViewGrpId);
		try {
			ResultSet views = stmt3.executeQuery("select viewname from ACCCMDGRP where acccmdtype_id='View' and mbrgrp_id=" + MbrGrpId);
			while (views.next()) {
				String viewname = views.getString("viewname");
				// A View row without a view name has no action to add.
				if (viewname == null)
					continue;
				System.out.println("viewname=" + viewname);
				long acaction_id;
				PreparedStatement acactionStmt = prepare("select acaction_id from ACACTION where action=?", viewname);
				try {
					ResultSet acaction = acactionStmt.executeQuery();
					acaction.next();
					acaction_id = acaction.getLong("acaction_id");
				} finally {
					acactionStmt.close();
				}
				System.out.println("acaction_id=" + acaction_id);
				ResultSet acactactgp = stmt2
						.executeQuery("select * from ACACTACTGP where acactgrp_id="
								+ ViewGrpId
								+ " and "
								+ "acaction_id="
								+ acaction_id);
				System.out.println("select * from ACACTACTGP where acactgrp_id="
						+ ViewGrpId
						+ " and "
						+ "acaction_id="
						+ acaction_id);
				// Skipping existing pairs keeps ACACTACTGP free of duplicates when a group lists
				// the same view more than once.
				if (!acactactgp.next()) {
					log("MIR_AC_executing_stmt", " insert into ACACTACTGP ( acactgrp_id, acaction_id) values ("
							+ ViewGrpId + ", " + acaction_id + ")");
					stmtup
							.executeUpdate("insert into ACACTACTGP (acactgrp_id, acaction_id) values ("
									+ ViewGrpId
									+ ", " + acaction_id + ")");

				}
				SQLWarning warning = stmt.getWarnings();
				if (warning != null) {
					printWarnings(warning);
				}
			} // End while of Views rs
		} catch (SQLException ex) {
			try {
				con.rollback();
			} catch (SQLException e) {
				printExceptions(e);
			}
			printExceptions(ex);
			return false;
		}
		return true;
	}
	
	/**
	 * Binds arg as the single parameter and returns the statement unexecuted. The caller owns it
	 * and must close it; every caller here does so in a finally block after reading.
	 */
	private PreparedStatement prepare(String sql, String arg) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setString(1, arg);
		return ps;
	}

	/**
	 * Binds each string to the next "?" starting at index 1; for example, {name, name} fills
	 * parameters 1 and 2. Returns the update count. The statement is closed even when the update
	 * throws.
	 */
	private int executeUpdate(String sql, String[] args) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		try {
			for (int i = 0; i < args.length; i++)
				ps.setString(i + 1, args[i]);
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * Safe to call when no log file was opened, because out is checked for null first.
	 */
	public void logclose() {
		if (out != null)
			out.close();
	}
}
