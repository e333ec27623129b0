/*
 * Starts a server with the terms, members and account schema and seed data, and adds three
 * organizations. It then sends AccountImport and AccountSave requests, mostly as wcsadmin and in
 * one test as a role holder, and checks the rows written. Import files are written into the server
 * directory under fresh names. Save text travels URL-encoded in the query. All tests share one
 * database, so each uses its own account names and looks only at those.
 */
package com.ibm.commerce.account.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.server.ServerTestSupport;
import com.ibm.commerce.server.ServerTestSupport.Response;

/**
 * Accounts through the server: AccountImport of DTD and XSD files, AccountSave of XML text from the tools (create,
 * update, stale update), and their error paths. Seller organizations 2001 and 2002 own the accounts; organization
 * 3001 holds them and buys; wcsadmin (-1000) runs the commands and becomes each account's Creator.
 */
public class AccountCommandsTest {

    private static ServerTestSupport server;

    @BeforeClass
    public static void start() throws Exception {
        server = ServerTestSupport.start(18863, null, "com/ibm/commerce/contract/objects/terms.sql",
                "com/ibm/commerce/user/objects/members.sql", "com/ibm/commerce/account/commands/account.sql",
                "com/ibm/commerce/account/commands/account.seed.sql");
        // These rows make 2001, 2002 and 3001 organizations. Owner 9999 has no such row, and
        // importing for it fails with status 500.
        sql("INSERT INTO ORGENTITY VALUES (2001), (2002), (3001)");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static void sql(String... statements) throws Exception {
        // execute rather than executeUpdate accepts any kind of statement.
        try (Connection con = server.connection(); Statement st = con.createStatement()) {
            for (String statement : statements) {
                st.execute(statement);
            }
        }
    }

    /** The rows of a query, each row's columns joined by '|'. */
    private static List<String> rows(String query) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection con = server.connection(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(query)) {
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                // JDBC columns count from 1, and a NULL column shows as the text null, because
                // StringBuilder appends a null String that way.
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.append(i == 1 ? "" : "|").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /**
     * The rows of the query are these (as a list's text). The server commits a request's transaction after its page
     * is sent, so the rows are read again for a while until they are.
     */
    private static void assertRows(String expected, String query) throws Exception {
        List<String> rows = rows(query);
        // At most 50 rereads 20 ms apart, about one second in all. The last read is then asserted,
        // so a failure shows what was found.
        for (int i = 0; i < 50 && !expected.equals(rows.toString()); i++) {
            Thread.sleep(20);
            rows = rows(query);
        }
        assertEquals(expected, rows.toString());
    }

    private static String account(String name, String state, long owner, String body) {
        // Name and state are inserted unescaped, so callers pass names without quotes or
        // ampersands. A null state leaves the attribute out.
        return "<Account name=\"" + name + "\"" + (state == null ? "" : " state=\"" + state + "\"") + "><Owner memberId=\"" + owner
                + "\"/>" + body + "</Account>";
    }

    /**
     * Organization 3001 as both AccountHolder and Buyer, the least an account needs. The
     * participant rows show these roles as 3 and 4.
     */
    private static final String HOLDER_AND_BUYER = "<Participant role=\"AccountHolder\" memberId=\"3001\"/><Participant role=\"Buyer\" memberId=\"3001\"/>";

    private static String file(String text) throws Exception {
        // System.nanoTime gives every file of the run its own name, so no test reads another's
        // file.
        File f = new File(server.dir, "accounts" + System.nanoTime() + ".xml");
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    private static String dtdFile(String accounts) throws Exception {
        // The DOCTYPE is what makes the default import validate against the DTD; the
        // validate=false case leaves it out.
        return file("<?xml version=\"1.0\"?>\n<!DOCTYPE Accounts SYSTEM \"Account.dtd\">\n<Accounts>" + accounts + "</Accounts>");
    }

    private static Response get(String urlAndQuery) throws Exception {
        return server.get(urlAndQuery, "wcsadmin", "passw0rd");
    }

    private static Response importFile(String path, String more) throws Exception {
        // The path is URL-encoded because it holds separators and may hold other characters a
        // query cannot carry as they are.
        return get("AccountImport?fileName=" + URLEncoder.encode(path, "UTF-8") + more);
    }

    private static Response save(String xml, String more) throws Exception {
        // Every save asks for a redirect to /saved, so success is a 302 with that location. more
        // appends parameters such as lastUpdatedTime.
        return get("AccountSave?XMLString=" + URLEncoder.encode(xml, "UTF-8") + "&redirecturl=/saved&XMLFile=account.xml" + more);
    }

    private static String id(String name) throws Exception {
        // First waits until exactly one committed account has this name, then returns its id as
        // text to splice into queries.
        assertRows("[1]", "SELECT COUNT(*) FROM ACCOUNT WHERE NAME = '" + name + "'");
        return rows("SELECT ACCOUNT_ID FROM ACCOUNT WHERE NAME = '" + name + "'").get(0);
    }

    @Test
    public void importCreatesTheAccountsOfADtdFileWithParticipantsAndTerms() throws Exception {
        // Gold has no state and Silver is suspended; the rows record them as states 0 and 1.
        Response r = importFile(dtdFile(account("Gold", null, 2001, "<Description>Best customers</Description>" + HOLDER_AND_BUYER
                + "<TermCondition subType=\"POTCLimited\" sequence=\"1\" mandatory=\"true\" amount=\"5000\" currency=\"USD\"/>")
                + account("Silver", "suspended", 2002, HOLDER_AND_BUYER + "<TermCondition subType=\"PaymentTC\" sequence=\"1\"/>")), "");
        assertEquals(r.body, 200, r.status);
        assertTrue(r.body, r.body.contains("succ_msg = The command AccountImportCmdImpl completed."));
        assertRows("[2001|0, 2002|1]", "SELECT MEMBER_ID, STATE FROM ACCOUNT WHERE NAME IN ('Gold', 'Silver') ORDER BY NAME");
        String gold = id("Gold");
        // The file lists only 3001, yet wcsadmin (-1000) is also stored, as participant role 1.
        assertRows("[-1000|1, 3001|3, 3001|4]", "SELECT MEMBER_ID, PARTROLE_ID FROM PARTICIPNT WHERE TRADING_ID = " + gold
                + " ORDER BY MEMBER_ID, PARTROLE_ID");
        // mandatory true is stored as 1, and amount and currency land in DECIMALFIELD1 and
        // STRINGFIELD2, the amount with five decimals.
        assertRows("[POTCLimited|1|1|5000.00000|USD]", "SELECT TRIM(TCSUBTYPE_ID), SEQUENCE, MANDATORY, DECIMALFIELD1,"
                + " STRINGFIELD2 FROM TERMCOND WHERE TRADING_ID = " + gold);
        assertRows("[Best customers]", "SELECT DESCRIPTION FROM TRDDESC WHERE TRADING_ID = " + gold);
        assertRows("[PaymentTC]", "SELECT TRIM(TCSUBTYPE_ID) FROM TERMCOND WHERE TRADING_ID = " + id("Silver"));
    }

    @Test
    public void importOfAnXsdFileSavesEachAccountThroughSaveAccount() throws Exception {
        // There is no DOCTYPE here; the xsd flag has the import check the file against the schema
        // named on the root element.
        String path = file("<Accounts xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"Account.xsd\">"
                + account("Bronze", null, 2001, HOLDER_AND_BUYER + "<Participant role=\"Seller\" memberId=\"2001\"/>"
                        + "<TermCondition subType=\"PaymentTC\" sequence=\"2\"/>") + "</Accounts>");
        // With redirecturl the import answers 302 instead of the 200 page the DTD imports return.
        Response r = importFile(path, "&xsd=true&redirecturl=/imported");
        assertEquals(r.body, 302, r.status);
        assertTrue(r.location, r.location.endsWith("/imported"));
        String bronze = id("Bronze");
        // The explicit Seller participant is kept as role 2, next to the creator, holder and
        // buyer.
        assertRows("[-1000|1, 2001|2, 3001|3, 3001|4]", "SELECT MEMBER_ID, PARTROLE_ID FROM PARTICIPNT WHERE TRADING_ID = "
                + bronze + " ORDER BY MEMBER_ID, PARTROLE_ID");
        // A term without mandatory is stored as 0.
        assertRows("[2|0]", "SELECT SEQUENCE, MANDATORY FROM TERMCOND WHERE TRADING_ID = " + bronze);
        // an XSD file is not DTD-valid, and the schema refuses what it does not declare
        assertEquals(400, importFile(path, "").status);
        assertTrue(importFile(file("<Accounts xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"Account.xsd\">"
                + "<Account name=\"X\" colour=\"red\"/></Accounts>"), "&xsd=true").body.contains("could not be parsed"));
    }

    @Test
    public void importRefusesMissingNamesReferenceNumbersDuplicatesAndInvalidFiles() throws Exception {
        // A name of a single blank counts as missing, so the name is trimmed before the check.
        assertTrue(importFile(dtdFile(account(" ", null, 2001, HOLDER_AND_BUYER)), "").body.contains("The account name is missing."));
        assertTrue(importFile(dtdFile("<Account name=\"Ref\" referenceNumber=\"7\"><Owner memberId=\"2001\"/></Account>"), "")
                .body.contains("An account reference number is not allowed"));
        // Only the second import of Dup is asserted; the first just puts the account in place.
        importFile(dtdFile(account("Dup", null, 2001, HOLDER_AND_BUYER)), "");
        Response dup = importFile(dtdFile(account("Dup", null, 2001, HOLDER_AND_BUYER)), "");
        assertEquals(400, dup.status);
        assertTrue(dup.body, dup.body.contains("An account named Dup already exists."));
        // the same name under another owner is allowed
        assertEquals(200, importFile(dtdFile(account("Dup", null, 2002, HOLDER_AND_BUYER)), "").status);
        // Unknown is not declared in the DTD, so validation refuses the file.
        Response invalid = importFile(dtdFile("<Account name=\"Bad\"><Unknown/></Account>"), "");
        assertEquals(400, invalid.status);
        assertTrue(invalid.body, invalid.body.contains("could not be parsed"));
        // without validation the file needs no DTD
        Response plain = importFile(file("<Accounts>" + account("Plain", null, 2001, HOLDER_AND_BUYER) + "</Accounts>"), "&validate=false");
        assertEquals(plain.body, 200, plain.status);
        assertRows("[Plain]", "SELECT NAME FROM ACCOUNT WHERE NAME = 'Plain'");
    }

    @Test
    public void twoAccountsOfOneNameAndOwnerInOneFileOrTextAreRefusedAndNothingOfItIsSaved() throws Exception {
        // The third name has a leading blank and still clashes with the first, so names are
        // compared after trimming. Single, placed between them, shows the whole file is rolled
        // back, not just the duplicate.
        String twins = account("Twin", null, 2001, HOLDER_AND_BUYER) + account("Single", null, 2001, HOLDER_AND_BUYER)
                + account(" Twin", null, 2001, HOLDER_AND_BUYER);
        for (Response r : new Response[] { importFile(dtdFile(twins), ""), importFile(file("<Accounts xmlns:xsi=\"http://www.w3.org/2001/"
                + "XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"Account.xsd\">" + twins + "</Accounts>"), "&xsd=true"),
                save("<Accounts>" + twins.replace("<Account ", "<Account action=\"create\" ") + "</Accounts>", "") }) {
            assertEquals(r.body, 400, r.status);
            assertTrue(r.body, r.body.contains("An account named Twin already exists."));
        }
        assertRows("[0]", "SELECT COUNT(*) FROM ACCOUNT WHERE NAME IN ('Twin', 'Single')");
    }

    @Test
    public void anAccountNeedsAnOwnerOrganizationOneHolderAndABuyerOrNothingOfTheFileIsSaved() throws Exception {
        // First is valid and NoBuyer is not; the failure of NoBuyer leaves First unsaved too.
        Response r = importFile(dtdFile(account("First", null, 2001, HOLDER_AND_BUYER)
                + account("NoBuyer", null, 2001, "<Participant role=\"AccountHolder\" memberId=\"3001\"/>")), "");
        assertEquals(400, r.status);
        assertTrue(r.body, r.body.contains("An account needs one AccountHolder and at least one Buyer."));
        assertEquals(0, rows("SELECT NAME FROM ACCOUNT WHERE NAME IN ('First', 'NoBuyer')").size());
        // An owner that is not an organization ends in 500, not the 400 of the validation
        // messages.
        assertEquals(500, importFile(dtdFile(account("NoOwner", null, 9999, HOLDER_AND_BUYER)), "").status);
        // A term subtype that does not exist is refused with 400.
        assertEquals(400, importFile(dtdFile(account("BadTerm", null, 2001, HOLDER_AND_BUYER
                + "<TermCondition subType=\"NoSuchTC\" sequence=\"1\"/>")), "").status);
        assertEquals(0, rows("SELECT NAME FROM ACCOUNT WHERE NAME IN ('NoOwner', 'BadTerm')").size());
    }

    @Test
    public void saveCreatesThenUpdatesAnAccountAndRefusesAStaleUpdate() throws Exception {
        Response created = save("<Accounts><Account name=\"Tools\" action=\"create\"><Owner memberId=\"2001\"/>" + HOLDER_AND_BUYER
                + "<TermCondition subType=\"POTCLimited\" sequence=\"1\" amount=\"100\"/></Account></Accounts>", "");
        assertEquals(created.body, 302, created.status);
        assertTrue(created.location, created.location.endsWith("/saved"));
        String tools = id("Tools");
        // The update renames the account, closes it, and replaces participants and the term. It
        // gives no Owner, and the row keeps owner 2001.
        String update = "<Accounts><Account name=\"Tools2\" action=\"update\" state=\"closed\" referenceNumber=\"" + tools + "\">"
                + "<Participant role=\"AccountHolder\" memberId=\"2002\"/><Participant role=\"Buyer\" memberId=\"2002\"/>"
                + "<TermCondition subType=\"POTCLimited\" sequence=\"1\" amount=\"200\"/></Account></Accounts>";
        // A lastUpdatedTime long before the account's last change is refused, and the row stays as
        // it was.
        Response stale = save(update, "&lastUpdatedTime=2000-01-01%2000:00:00");
        assertEquals(400, stale.status);
        assertTrue(stale.body, stale.body.contains("The value of the parameter lastUpdatedTime is not valid. The account " + tools + " was changed"));
        assertRows("[Tools|0]", "SELECT NAME, STATE FROM ACCOUNT WHERE ACCOUNT_ID = " + tools);

        // A time after the last change passes, and the update is applied.
        assertEquals(302, save(update, "&lastUpdatedTime=2999-01-01%2000:00:00").status);
        // State closed is stored as 2.
        assertRows("[Tools2|2|2001]", "SELECT NAME, STATE, MEMBER_ID FROM ACCOUNT WHERE ACCOUNT_ID = " + tools);
        // Participants are replaced, not merged: the 3001 rows are gone, and the creator row
        // stays.
        assertRows("[-1000|1, 2002|3, 2002|4]", "SELECT MEMBER_ID, PARTROLE_ID FROM PARTICIPNT WHERE TRADING_ID = " + tools
                + " ORDER BY MEMBER_ID, PARTROLE_ID");
        assertRows("[200.00000]", "SELECT DECIMALFIELD1 FROM TERMCOND WHERE TRADING_ID = " + tools);
    }

    @Test
    public void saveReportsParseErrorsMissingTextUnknownAccountsAndActions() throws Exception {
        // The XML is cut off in the middle of a tag, and the parse failure gives the general save
        // message.
        Response parse = save("<Accounts><Account", "");
        assertEquals(400, parse.status);
        assertTrue(parse.body, parse.body.contains("The account could not be saved."));
        Response missing = get("AccountSave?redirecturl=/saved");
        assertEquals(400, missing.status);
        assertTrue(missing.body, missing.body.contains("The required parameter XMLString is missing."));
        // An update of an id that is no account names referenceNumber in the message.
        assertTrue(save("<Accounts><Account name=\"N\" action=\"update\" referenceNumber=\"99999\"/></Accounts>", "").body
                .contains("The value of the parameter referenceNumber is not valid."));
        // An action that is neither create nor update gives the general save error.
        assertTrue(save("<Accounts><Account name=\"N\" action=\"delete\"/></Accounts>", "").body.contains("The account could not be saved."));
        // the generic user may not run the command
        Response generic = server.get("AccountSave?XMLString=x", null, null);
        assertTrue(generic.body, generic.body.contains("The user is not allowed to run"));
    }

    @Test
    public void anAccountRepSavesAccountsOnlyForTheOrganizationsOfTheRole() throws Exception {
        // user 200 (rep) holds the role AccountReps in organization 2001; the policies let the role run the account
        // commands, on organizations and accounts that those organizations own
        String importCmd = AccountImportCmd.NAME, saveCmd = AccountSaveCmd.NAME;
        // Policy 30 lets the role run both commands. Policy 31 lets it act on organizations and
        // accounts only through relationship group 30, which needs the role and ownership.
        sql("INSERT INTO USERREG (USERS_ID, LOGONID, LOGONPASSWORD) SELECT 200, 'rep', LOGONPASSWORD FROM USERREG WHERE USERS_ID = -1000",
            "INSERT INTO ROLE (ROLE_ID, NAME) VALUES (30, 'AccountReps')",
            "INSERT INTO MBRGRP (MBRGRP_ID, MBRGRPNAME) VALUES (30, 'AccountReps')",
            "INSERT INTO MBRROLE VALUES (200, 30, 2001)",
            "INSERT INTO ACACTION VALUES (30, '" + importCmd + "'), (31, '" + saveCmd + "')",
            "INSERT INTO ACACTGRP VALUES (30, 'AccountCommands', -2001)",
            "INSERT INTO ACACTACTGP VALUES (30, 30), (30, 31)",
            "INSERT INTO ACRESCGRY VALUES (30, '" + importCmd + "'), (31, '" + saveCmd + "'), (32, 'com.ibm.commerce.user.objects.OrganizationAccessBean'),"
                + " (33, 'com.ibm.commerce.payment.objects.AccountAccessBean')",
            "INSERT INTO ACRESGRP VALUES (30, 'AccountCommands', -2001), (31, 'AccountResources', -2001)",
            "INSERT INTO ACRESGPRES VALUES (30, 30), (30, 31), (31, 32), (31, 33)",
            "INSERT INTO ACRELGRP VALUES (30, 'ROLE=AccountReps;RELATIONSHIP=owner')",
            "INSERT INTO ACPOLICY (ACPOLICY_ID, POLICYNAME, MBRGRP_ID, ACACTGRP_ID, ACRESGRP_ID, MEMBER_ID, POLICYTYPE, ACRELGRP_ID)"
                + " VALUES (30, 'AccountRepsExecute', 30, 7, 30, -2001, 0, NULL), (31, 'AccountRepsOwnAccounts', 30, 30, 31, -2001, 0, 30)");
        // key=all reloads every policy and resource category, so the new rows apply before rep's
        // requests.
        assertEquals(302, get("UpdateLocalRegistry?registryName=PolicyRegistry&action=update&key=all").status);
        assertEquals(302, get("UpdateLocalRegistry?registryName=ResourceRegistry&action=update&key=all").status);

        // Owner 2001 is the organization of rep's role, so the import succeeds.
        assertEquals(200, server.get("AccountImport?fileName=" + URLEncoder.encode(dtdFile(account("RepOwn", null, 2001, HOLDER_AND_BUYER)),
                "UTF-8"), "rep", "passw0rd").status);
        // Owner 2002 lies outside the role, so the whole import is refused.
        assertTrue(server.get("AccountImport?fileName=" + URLEncoder.encode(dtdFile(account("RepOther", null, 2002, HOLDER_AND_BUYER)),
                "UTF-8"), "rep", "passw0rd").body.contains("The user is not allowed to run AccountImport."));
        // wcsadmin creates AdminOther under 2002, giving rep an account of another organization to
        // try to update.
        importFile(dtdFile(account("AdminOther", null, 2002, HOLDER_AND_BUYER)), "");
        for (String name : new String[] { "RepOwn", "AdminOther" }) {
            Response r = server.get("AccountSave?redirecturl=/saved&XMLString=" + URLEncoder.encode("<Accounts><Account name=\"" + name
                    + "2\" action=\"update\" referenceNumber=\"" + id(name) + "\"/></Accounts>", "UTF-8"), "rep", "passw0rd");
            // Each check holds one way for one name and the other way for the other: RepOwn saves
            // with 302, and AdminOther is refused with the access message.
            assertEquals(name, name.equals("RepOwn"), r.status == 302);
            assertEquals(r.body, name.equals("AdminOther"), r.body.contains("The user is not allowed to run AccountSave."));
        }
        // Only RepOwn was renamed, and RepOther was never created.
        assertRows("[RepOwn2]", "SELECT NAME FROM ACCOUNT WHERE NAME LIKE 'Rep%'");
    }
}
