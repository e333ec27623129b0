/*
 * Starts a server on its own port with the member data, adds users and an organization tree, and
 * sends requests as different logons to see who may run a command. One test writes version 5
 * access groups and runs the migration tool in the test's JVM. It then shows that the site
 * administrator passes at once, while the custom group's member passes only after a registry
 * refresh. The other test registers a test command whose resource is guarded by an owner
 * relationship. It rewrites one relationship group's chain and reloads the policy registry each
 * time, then checks which owners the role holder may act on.
 */
package com.ibm.commerce.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.accesscontrol.policymanager.AccessControlRegistryImpl;
import com.ibm.commerce.command.ControllerCommand;
import com.ibm.commerce.command.ControllerCommandImpl;
import com.ibm.commerce.migration.tool.MigrateAccessControl;
import com.ibm.commerce.security.Protectable;
import com.ibm.commerce.server.ServerTestSupport;

/**
 * The access check at run time through the server's start and requests as different users: the policies the
 * access-control migration tool writes, their refresh, and relationship groups on a resource.
 */
public class AccessControlTest {

    /**
     * Every added user copies the stored password of user -1000, so this one value logs on any of
     * them.
     */
    private static final String PASSWORD = "passw0rd";
    /**
     * A permitted user gets a 302 redirect for this request, and a refused one a 400 page.
     */
    private static final String ULR = "UpdateLocalRegistry?registryName=URLRegistry&action=add&key=x";
    private static ServerTestSupport server;

    /** A command with one resource owned by the member of the parameter "owner". */
    public interface OwnedCmd extends ControllerCommand {
        /**
         * The value is the binary name of the nested OwnedCmdImpl, with '$' between outer and
         * inner class, the form Class.forName expects.
         */
        String defaultCommandClassName = "com.ibm.commerce.accesscontrol.AccessControlTest$OwnedCmdImpl";
    }

    public static class OwnedCmdImpl extends ControllerCommandImpl implements OwnedCmd {
        /**
         * The owner comes from the request parameter owner and is 0 when absent. Text that is not
         * a number makes Long.valueOf throw NumberFormatException.
         */
        public AccessVector getResources() {
            AccessVector resources = new AccessVector();
            resources.add(new Owned(Long.valueOf(requestProperties.getString("owner", "0"))));
            return resources;
        }
    }

    public static class Owned implements Protectable {
        private final Long owner;

        Owned(Long owner) {
            this.owner = owner;
        }

        /**
         * Grants only for the relationship named owner, and only when the member asked about
         * equals the owner. A chain that ends in any other relationship therefore never grants.
         */
        public boolean fulfills(Long member, String relationship) {
            return "owner".equals(relationship) && owner.equals(member);
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        server = ServerTestSupport.start(18250, null, "com/ibm/commerce/user/objects/members.sql");
        // users 100, 102 .. 104 with wcsadmin's password; organizations -2001 > 10 > 11 > 12, user 100 belongs to 10
        sql("INSERT INTO USERREG (USERS_ID, LOGONID, LOGONPASSWORD) SELECT 100, 'approver', LOGONPASSWORD FROM USERREG WHERE USERS_ID = -1000",
            "INSERT INTO USERREG (USERS_ID, LOGONID, LOGONPASSWORD) SELECT 102, 'shopper', LOGONPASSWORD FROM USERREG WHERE USERS_ID = -1000",
            "INSERT INTO USERREG (USERS_ID, LOGONID, LOGONPASSWORD) SELECT 103, 'siteadmin', LOGONPASSWORD FROM USERREG WHERE USERS_ID = -1000",
            "INSERT INTO USERREG (USERS_ID, LOGONID, LOGONPASSWORD) SELECT 104, 'regadmin', LOGONPASSWORD FROM USERREG WHERE USERS_ID = -1000",
            "INSERT INTO MEMBER VALUES (10, 'O'), (11, 'O'), (12, 'O')",
            "INSERT INTO ORGENTITY VALUES (10), (11), (12)",
            "INSERT INTO MBRREL VALUES (-2001, 10, 1), (-2001, 11, 2), (-2001, 12, 3), (10, 11, 1), (10, 12, 2), (11, 12, 1),"
                + " (10, 100, 1), (-2001, 100, 2)");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static void sql(String... statements) throws Exception {
        // All statements run on one connection, in order. The first one that fails throws and the
        // rest are not run.
        try (Connection con = server.connection(); Statement st = con.createStatement()) {
            for (String s : statements) {
                st.executeUpdate(s);
            }
        }
    }

    /**
     * The page body is the assertion message, so a failed check prints what the server answered.
     */
    private static void assertRefused(ServerTestSupport.Response r, String url) {
        assertEquals(r.body, 400, r.status);
        assertTrue(r.body, r.body.contains("The user is not allowed to run " + url));
    }

    @Test
    public void migratedPoliciesLetTheSiteAdministratorRunUpdateLocalRegistryAndCountAfterARefresh() throws Exception {
        // version 5 access groups: site administrators (-1), registered customers (-2), a custom group 1001
        sql("INSERT INTO MBRGRP (MBRGRP_ID, MBRGRPNAME) VALUES (1001, 'RegistryAdministrators')",
            "INSERT INTO MBRGRPUSG VALUES (1001, -2)",
            "INSERT INTO ROLE (ROLE_ID, NAME) VALUES (1001, 'RegistryAdministrators')",
            "INSERT INTO ACCCMDGRP VALUES ('Controller', 1001, 'com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmd', NULL)",
            "INSERT INTO ACCMBRGRP VALUES (-1, 103, -2001), (-2, 102, -2001), (1001, 104, -2001)");
        // Before the tool runs, membership in the old access groups grants nothing: all three
        // users are refused, while wcsadmin still passes.
        for (String user : new String[] { "siteadmin", "regadmin", "shopper" }) {
            assertRefused(server.get(ULR, user, PASSWORD), "UpdateLocalRegistry");
        }
        assertEquals(302, server.get(ULR, "wcsadmin", PASSWORD).status);

        // The tool runs in this JVM and writes its log into the server directory; the server keeps
        // running.
        MigrateAccessControl.main(new String[] { "SHOP", "wcs", "wcs", new File(server.dir, "migrate.log").getPath() });

        assertEquals(302, server.get(ULR, "siteadmin", PASSWORD).status);
        // The custom group's member is still refused until the refresh on the next line, so the
        // server sees that group's policy only after it.
        assertRefused(server.get(ULR, "regadmin", PASSWORD), "UpdateLocalRegistry");
        AccessControlRegistryImpl.getInstance().refresh();
        assertEquals(302, server.get(ULR, "regadmin", PASSWORD).status);
        // The registered customers' group -2 gains nothing for this command from the migration.
        assertRefused(server.get(ULR, "shopper", PASSWORD), "UpdateLocalRegistry");
    }

    /** Sets the relationship group's chain, reloads the policies through UpdateLocalRegistry, asks for two owners. */
    private static void assertChain(String chain, String user, long granted, long refused) throws Exception {
        // The update has no WHERE clause and rewrites every relationship group; in this class only
        // group 20 exists.
        try (Connection con = server.connection(); PreparedStatement ps = con.prepareStatement("UPDATE ACRELGRP SET CONDITIONS = ?")) {
            ps.setString(1, chain);
            ps.executeUpdate();
        }
        // Reloading the policy registry with key 20 makes the next requests use the changed chain.
        assertEquals(302, server.get("UpdateLocalRegistry?registryName=PolicyRegistry&action=update&key=20", "wcsadmin", PASSWORD).status);
        // Passing 0 as granted skips the positive check, for chains that should grant nothing at
        // all.
        if (granted != 0) {
            // RedirectView to /ok turns a permitted run into a 302, which tells it apart from the
            // 400 refusal.
            assertEquals(chain, 302, server.get("Owned?viewTaskName=RedirectView&URL=/ok&owner=" + granted, user, PASSWORD).status);
        }
        assertRefused(server.get("Owned?owner=" + refused, user, PASSWORD), "Owned");
    }

    @Test
    public void relationshipGroupGrantsTheRoleHolderAndEachKindOfParameterWalksTheHierarchy() throws Exception {
        // approvers (role 50 held by user 100 in organization 11) may run Owned on resources whose
        // owner the chain reaches
        String cmd = OwnedCmd.class.getName(), resource = Owned.class.getName();
        // Policy 20 has no relationship group and lets Approver holders run the command itself.
        // Policy 21 lets them act on the Owned resource only where relationship group 20 holds.
        sql("INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('Owned', '" + cmd + "')",
            "INSERT INTO ROLE (ROLE_ID, NAME) VALUES (50, 'Approver')",
            "INSERT INTO MBRGRP (MBRGRP_ID, MBRGRPNAME) VALUES (50, 'Approver')",
            "INSERT INTO MBRROLE VALUES (100, 50, 11)",
            "INSERT INTO ACACTION VALUES (20, '" + cmd + "')",
            "INSERT INTO ACACTGRP VALUES (20, 'OwnedAction', -2001)",
            "INSERT INTO ACACTACTGP VALUES (20, 20)",
            "INSERT INTO ACRESCGRY VALUES (20, '" + cmd + "'), (21, '" + resource + "')",
            "INSERT INTO ACRESGRP VALUES (20, 'OwnedCommand', -2001), (21, 'OwnedResources', -2001)",
            "INSERT INTO ACRESGPRES VALUES (20, 20), (21, 21)",
            "INSERT INTO ACRELGRP VALUES (20, 'ROLE=Approver;HIERARCHY=descendant;RELATIONSHIP=owner')",
            "INSERT INTO ACPOLICY (ACPOLICY_ID, POLICYNAME, MBRGRP_ID, ACACTGRP_ID, ACRESGRP_ID, MEMBER_ID, POLICYTYPE, ACRELGRP_ID)"
                + " VALUES (20, 'ApproversExecuteOwned', 50, 7, 20, -2001, 0, NULL), (21, 'ApproversOwned', 50, 20, 21, -2001, 0, 20)");
        // The URL and resource registries are updated before any request, so Owned resolves to the
        // command and its resource class is known.
        assertEquals(302, server.get("UpdateLocalRegistry?registryName=URLRegistry&action=add&key=Owned", "wcsadmin", PASSWORD).status);
        assertEquals(302, server.get("UpdateLocalRegistry?registryName=ResourceRegistry&action=update&key=21", "wcsadmin", PASSWORD).status);
        // role orgs 11, 12 -> their ancestors 10, -2001, 11: owner 10 yes, owner 12 no; without the role: no
        assertChain("ROLE=Approver;HIERARCHY=descendant;RELATIONSHIP=owner", "approver", 10, 12);
        // shopper holds no Approver role, so the same owner that approver may act on is refused to
        // them.
        assertRefused(server.get("Owned?owner=10", "shopper", PASSWORD), "Owned");
        // the role's organizations and those below them
        assertChain("ROLE=Approver;RELATIONSHIP=owner", "approver", 12, 10);
        // child: the parent of user 100 is 10; then parent: the children of 10 are 11 and 100
        assertChain("HIERARCHY=child;RELATIONSHIP=owner", "approver", 10, 11);
        // From 10 the next step reaches 11 and 100; 12 is two levels below 10 and is refused.
        assertChain("HIERARCHY=child;HIERARCHY=parent;RELATIONSHIP=owner", "approver", 11, 12);
        // ancestor: the descendants of 10; descendant: the ancestors of user 100
        assertChain("HIERARCHY=child;HIERARCHY=ancestor;RELATIONSHIP=owner", "approver", 12, 10);
        // The ancestors of user 100 are 10 and -2001, so -2001 passes. 11 is below 10, not above
        // user 100, and is refused.
        assertChain("HIERARCHY=descendant;RELATIONSHIP=owner", "approver", -2001, 11);
        // non_ancestor leaves no member; a last parameter that is not RELATIONSHIP names no relationship
        assertChain("HIERARCHY=non_ancestor;RELATIONSHIP=owner", "approver", 0, 10);
        assertChain("HIERARCHY=child;ROLE=Approver", "approver", 0, 10);
    }
}
