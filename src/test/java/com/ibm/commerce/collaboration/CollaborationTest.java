/*
 * Runs the collaboration-space URL commands through one commerce server shared by all tests, and
 * checks three things: the database rows, the place pages of a local collaboration HTTP server on
 * COLLAB_PORT, and the mail caught by a GreenMail SMTP server. Everything starts once per class,
 * so each test creates spaces under names of its own and looks them up by name. A failing command
 * answers 400 with its status in a SubmitErrorStatus paragraph. The two tests that take over the
 * collaboration port start a new collaboration server in a finally block, so later tests still
 * find one.
 */
package com.ibm.commerce.collaboration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ibm.commerce.collaboration.collabapplication.Https;
import com.ibm.commerce.collaboration.collabapplication.QPAdaptor;
import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.server.ServerTestSupport;

import com.sun.net.httpserver.HttpServer;

import stubs.collab.CollaborationServer;

/**
 * The collaboration-space URL commands through the commerce server, against the collaboration-server stand-in and
 * a local SMTP server: create, add members with mail, change role, remove, describe, open, delete, and the
 * authorization and server-down errors.
 */
public class CollaborationTest {

    /**
     * Fixed loopback ports for the commerce server, the collaboration server and SMTP; all three
     * must be free when the class starts.
     */
    private static final int PORT = 18860, COLLAB_PORT = 18861, SMTP_PORT = 18862;
    private static final String ADMIN = "wcsadmin", PASSWORD = "passw0rd", BOB = "uid=bob,o=shop",
            CAROL = "uid=carol,o=shop";
    private static ServerTestSupport server;
    private static CollaborationServer collab;
    private static GreenMail mail;

    @BeforeClass
    public static void start() throws Exception {
        // Mail must be listening before the commerce server starts, because the edited
        // configuration sends its mail to SMTP_PORT.
        mail = new GreenMail(new ServerSetup(SMTP_PORT, "127.0.0.1", "smtp"));
        mail.start();
        collab = startCollab();
        // Each replace edits the example configuration as literal text: mail port 25 becomes
        // SMTP_PORT, the collaboration HttpPort 80 becomes COLLAB_PORT, and the empty admin
        // password becomes the encrypted form of the password that startCollab hands to the
        // collaboration server. If an attribute is written differently, replace changes nothing
        // and the mismatch only shows up later as failing commands.
        String config = ServerTestSupport.exampleConfiguration().replace("Port=\"25\"", "Port=\"" + SMTP_PORT + "\"")
                .replace("HttpPort=\"80\"", "HttpPort=\"" + COLLAB_PORT + "\"")
                .replace("QPAdminPasswd=\"\"", "QPAdminPasswd=\"" + CMUtil.encrypt("qppass") + "\"");
        // The seed scripts run in the order given: the bean seed, then the collaboration tables,
        // then their seed rows.
        server = ServerTestSupport.start(PORT, config, "com/ibm/commerce/beans/beans.seed.sql",
                "com/ibm/commerce/collaboration/collaboration.ddl.sql",
                "com/ibm/commerce/collaboration/collaboration.seed.sql");
        // bob logs on with bobpass1 (the SHA-256 of the example's merchant key and the password) and holds the
        // role of the collaboration seed's policy
        sql("INSERT INTO USERREG (USERS_ID, LOGONID, LOGONPASSWORD) VALUES (1002, 'bob', "
                + "'73b17415baf55c417307497ddf3211b9cfc0228b15a3f62cc7d572d88aa6b38c')",
            "INSERT INTO MBRROLE (MEMBER_ID, ROLE_ID, ORGENTITY_ID) VALUES (1002, 2, -2001)",
            "INSERT INTO LANGUAGE VALUES (-1, 'en_US')", "INSERT INTO LANGUAGE VALUES (-10, 'ja_JP')",
            "INSERT INTO USERS VALUES (-1000, 'uid=wcsadmin,o=shop', -1)",
            "INSERT INTO USERS VALUES (1002, '" + BOB + "', -1)", "INSERT INTO USERS VALUES (1003, '" + CAROL + "', -10)",
            "INSERT INTO ADDRESS VALUES (1, -1000, 1, 'Site', 'Admin', 'wcsadmin@shop.example')",
            "INSERT INTO ADDRESS VALUES (2, 1002, 1, 'Bob', 'Baker', 'bob@shop.example')",
            "INSERT INTO ADDRESS VALUES (3, 1003, 1, 'Carol', 'Clark', 'carol@shop.example')");
    }

    /**
     * Stops the commerce server first, while the collaboration and mail servers it talks to are
     * still up.
     */
    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        collab.stop();
        mail.stop();
    }

    /**
     * The admin login and password must match the ones written into the configuration; only the
     * templates Team and Project exist, so asking for any other template fails.
     */
    private static CollaborationServer startCollab() throws Exception {
        CollaborationServer c = new CollaborationServer("qpadmin", "qppass", Arrays.asList("Team", "Project"));
        c.start(COLLAB_PORT);
        return c;
    }

    /**
     * Runs the statements in order; the first one that fails throws, and the statements after it
     * never run.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection con = server.connection()) {
            for (String s : statements) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    /**
     * Answers the first column of the first row, or null when there is no row; the tests use null
     * to mean "no such space or member".
     */
    private static String query(String sql) throws Exception {
        try (Connection con = server.connection(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /**
     * Form-encodes a user DN so that its '=' and ',' characters stay part of one parameter:
     * "uid=bob,o=shop" becomes "uid%3Dbob%2Co%3Dshop".
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /**
     * The added redirecturl makes a successful command answer with a 302 redirect, which lets the
     * tests tell success apart from the 400 error page.
     */
    private static ServerTestSupport.Response run(String user, String password, String urlAndQuery) throws Exception {
        return server.get(urlAndQuery + "&redirecturl=/done", user, password);
    }

    /** A new space of the administrator; its id. */
    private static String createSpace(String name) throws Exception {
        // Always uses the Team template. The id is looked up by name, so two spaces with the same
        // name across tests would make the lookup ambiguous.
        assertEquals(302, run(ADMIN, PASSWORD, "CreateSpace?name=" + enc(name) + "&templateName=Team").status);
        return query("SELECT CS_ID FROM COLLABSPACE WHERE NAME = '" + name + "'");
    }

    /** The stand-in's page of a place, or null when it has no such place. */
    private static String place(String id) throws Exception {
        // A plain GET on the place's path. Any status other than 404 is read as a page, so another
        // error status would throw from getInputStream.
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + COLLAB_PORT + "/" + id).openConnection();
        return con.getResponseCode() == 404 ? null
                : new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Passes the page body as the assertion message, so a failure shows the whole error page.
     */
    private static void assertStatus(ServerTestSupport.Response r, String status) {
        assertEquals(r.body, 400, r.status);
        assertTrue(r.body, r.body.contains("<p id=\"SubmitErrorStatus\">" + status + "</p>"));
    }

    /**
     * Runs CreateSpace through ControllerCommandInvokerView, which answers 200 and lists the
     * response properties instead of redirecting.
     */
    @Test
    public void createSpaceMakesAPlaceOfATemplateOfTheCollaborationServer() throws Exception {
        // the page that runs a command shows its response properties: the answer holds the place's URL
        ServerTestSupport.Response r = run(ADMIN, PASSWORD, "ControllerCommandInvokerView?commandName=CreateSpace"
                + "&name=Catalog&templateName=Project&description=Review&accountId=5");
        assertEquals(200, r.status);
        String id = query("SELECT CS_ID FROM COLLABSPACE WHERE NAME = 'Catalog'");
        // The id is "CW_", then a four-digit group and two two-digit groups joined by hyphens,
        // then an underscore and a run of digits.
        assertTrue(id, id.matches("CW_\\d{4}-\\d\\d-\\d\\d_\\d+"));
        assertTrue(r.body, r.body.contains("NewCollabSpaceUrl=http://127.0.0.1:" + COLLAB_PORT + "/" + id));
        // The place page shows the space name as its heading and the Project template as its type.
        assertTrue(place(id), place(id).contains("<h1>Catalog</h1>") && place(id).contains("type Project"));
        assertEquals("Review", query("SELECT DESCRIPTION FROM COLLABSPACE WHERE CS_ID = '" + id + "'"));
        assertEquals("uid=wcsadmin,o=shop", query("SELECT CREATORDN FROM COLLABSPACE WHERE CS_ID = '" + id + "'"));
        // The accountId request parameter ends up in the ACCOUNT_ID column.
        assertEquals("5", query("SELECT ACCOUNT_ID FROM COLLABSPACE WHERE CS_ID = '" + id + "'"));
        // a template the collaboration server does not offer makes no space
        assertStatus(run(ADMIN, PASSWORD, "CreateSpace?name=Odd&templateName=Nope"), "collaborationErrorQuickPlaceDown");
        // After the failed create with the unknown template, no row named Odd may be left behind.
        assertNull(query("SELECT CS_ID FROM COLLABSPACE WHERE NAME = 'Odd'"));
    }

    /**
     * Two userId parameters in one request add both members.
     */
    @Test
    public void addedMembersBecomeAuthorsAndGetAMailAndAMemberIsNotAddedTwice() throws Exception {
        String id = createSpace("Mailing");
        // Purges mail first, because earlier tests on the shared mail server may already have sent
        // some.
        mail.purgeEmailFromAllMailboxes();
        assertEquals(302, run(ADMIN, PASSWORD, "AddMemberToSpace?collabSpaceId=" + id + "&userId=" + enc(BOB)
                + "&userId=" + enc(CAROL) + "&sendEmail=true&langId=-1").status);
        // Members added without a role show up as authors on the place page.
        assertTrue(place(id), place(id).contains(BOB + ": author") && place(id).contains(CAROL + ": author"));
        // Waits up to five seconds for two messages; the following assertions expect them in the
        // order the users were given.
        assertTrue(mail.waitForIncomingEmail(5000, 2));
        MimeMessage[] messages = mail.getReceivedMessages();
        assertEquals(2, messages.length);
        assertEquals("bob@shop.example", messages[0].getAllRecipients()[0].toString());
        assertEquals("carol@shop.example", messages[1].getAllRecipients()[0].toString());
        // The sender is the creating administrator's address, taken from the ADDRESS rows inserted
        // in start.
        assertEquals("wcsadmin@shop.example", messages[0].getFrom()[0].toString());
        assertEquals("You are invited to the collaboration space Mailing", messages[0].getSubject());
        String text = (String) messages[0].getContent();
        // With langId -1 (en_US) the creator's name is written as first name then last name.
        assertTrue(text, text.contains("created by Site Admin.")
                && text.contains("/webapp/wcs/stores/servlet/StoreCollabAccessSpace?collabSpaceId=" + id)
                && text.contains("user ID " + BOB));

        assertStatus(run(ADMIN, PASSWORD, "AddMemberToSpace?collabSpaceId=" + id + "&userId=" + enc(BOB)),
                "collaborationErrorMemberHasRole");
        assertEquals(2, mail.getReceivedMessages().length);

        // in a language that puts the family name first
        String other = createSpace("Mailing 2");
        assertEquals(302, run(ADMIN, PASSWORD, "AddMemberToSpace?collabSpaceId=" + other + "&userId=" + enc(CAROL)
                + "&sendEmail=true&langId=-10").status);
        // Waits until three messages have arrived in total, so index 2 is the mail for the second
        // space.
        assertTrue(mail.waitForIncomingEmail(5000, 3));
        text = (String) mail.getReceivedMessages()[2].getContent();
        // With langId -10 (ja_JP) the same creator is written last name first.
        assertTrue(text, text.contains("created by Admin Site."));
    }

    /**
     * Walks one space through a role change, a member removal, a new description, opening it and
     * deleting it.
     */
    @Test
    public void roleRemovalDescriptionOpenAndDelete() throws Exception {
        String id = createSpace("Lifecycle");
        assertEquals(302, run(ADMIN, PASSWORD, "AddMemberToSpace?collabSpaceId=" + id + "&userId=" + enc(BOB)
                + "&userId=" + enc(CAROL)).status);
        assertEquals(302, run(ADMIN, PASSWORD, "ChangeUserRole?collabSpaceId=" + id + "&userId=" + enc(BOB)
                + "&role=reader").status);
        assertTrue(place(id), place(id).contains(BOB + ": reader"));
        assertEquals(302, run(ADMIN, PASSWORD, "RemoveMemberFromSpace?collabSpaceId=" + id + "&userId=" + enc(CAROL)).status);
        assertFalse(place(id), place(id).contains(CAROL));
        // Only the BOB member is left after the removal, so the first row must be that member.
        assertEquals(BOB, query("SELECT MEMBERDN FROM COLLABMEMBER WHERE CS_ID = '" + id + "'"));
        // "New+text" in the query decodes to the stored description "New text".
        assertEquals(302, run(ADMIN, PASSWORD, "ChangeSpace?collabSpaceId=" + id + "&description=New+text").status);
        assertEquals("New text", query("SELECT DESCRIPTION FROM COLLABSPACE WHERE CS_ID = '" + id + "'"));

        // StoreCollabAccessSpace is called without the redirecturl parameter; it redirects
        // straight to the place URL.
        ServerTestSupport.Response open = server.get("StoreCollabAccessSpace?collabSpaceId=" + id, ADMIN, PASSWORD);
        assertEquals(302, open.status);
        assertEquals("http://127.0.0.1:" + COLLAB_PORT + "/" + id, open.location);

        String other = createSpace("Lifecycle 2");
        assertEquals(302, run(ADMIN, PASSWORD, "DeleteSpace?collabSpaceId=" + id + "&collabSpaceId=" + other).status);
        assertNull(place(id));
        assertNull(place(other));
        assertNull(query("SELECT CS_ID FROM COLLABSPACE WHERE CS_ID IN ('" + id + "', '" + other + "')"));
        assertNull(query("SELECT CS_ID FROM COLLABMEMBER WHERE CS_ID = '" + id + "'"));
    }

    /**
     * The BOB user is a plain author of the space, and every change attempt answers the
     * collaboration authorization status.
     */
    @Test
    public void onlyTheCreatorAndManagersMayChangeASpace() throws Exception {
        String id = createSpace("Guarded");
        assertEquals(302, run(ADMIN, PASSWORD, "AddMemberToSpace?collabSpaceId=" + id + "&userId=" + enc(BOB)).status);
        assertStatus(run("bob", "bobpass1", "ChangeSpace?collabSpaceId=" + id + "&description=Mine"),
                "collaborationErrorNoCollabAuthorization");
        assertStatus(run("bob", "bobpass1", "ChangeUserRole?collabSpaceId=" + id + "&userId=" + enc(BOB) + "&role=manager"),
                "collaborationErrorNoCollabAuthorization");
        assertStatus(run("bob", "bobpass1", "RemoveMemberFromSpace?collabSpaceId=" + id + "&userId=" + enc(BOB)),
                "collaborationErrorNoCollabAuthorization");
        assertStatus(run("bob", "bobpass1", "AddMemberToSpace?collabSpaceId=" + id + "&userId=" + enc(CAROL)),
                "collaborationErrorNoCollabAuthorization");
        assertStatus(run("bob", "bobpass1", "DeleteSpace?collabSpaceId=" + id), "collaborationErrorNoCollabAuthorization");
        // The place page must be unchanged after the refused commands: BOB is still an author and
        // CAROL was never added.
        assertTrue(place(id), place(id).contains(BOB + ": author") && !place(id).contains(CAROL));
        // a manager may
        assertEquals(302, run(ADMIN, PASSWORD, "ChangeUserRole?collabSpaceId=" + id + "&userId=" + enc(BOB)
                + "&role=manager").status);
        // Once made a manager, the same user's ChangeSpace succeeds.
        assertEquals(302, run("bob", "bobpass1", "ChangeSpace?collabSpaceId=" + id + "&description=Mine").status);
        assertEquals("Mine", query("SELECT DESCRIPTION FROM COLLABSPACE WHERE CS_ID = '" + id + "'"));
    }

    /**
     * The space and its member are made while the collaboration server is up, and then the server
     * is stopped.
     */
    @Test
    public void theCommandsSayTheCollaborationServerIsDown() throws Exception {
        String id = createSpace("Outage");
        assertEquals(302, run(ADMIN, PASSWORD, "AddMemberToSpace?collabSpaceId=" + id + "&userId=" + enc(BOB)).status);
        collab.stop();
        try {
            // Every command, including a create without a template, answers the server-down
            // status.
            assertStatus(run(ADMIN, PASSWORD, "CreateSpace?name=Never"), "collaborationErrorQuickPlaceDown");
            assertStatus(run(ADMIN, PASSWORD, "AddMemberToSpace?collabSpaceId=" + id + "&userId=" + enc(CAROL)),
                    "collaborationErrorQuickPlaceDown");
            assertStatus(run(ADMIN, PASSWORD, "ChangeUserRole?collabSpaceId=" + id + "&userId=" + enc(BOB) + "&role=reader"),
                    "collaborationErrorQuickPlaceDown");
            assertStatus(run(ADMIN, PASSWORD, "RemoveMemberFromSpace?collabSpaceId=" + id + "&userId=" + enc(BOB)),
                    "collaborationErrorQuickPlaceDown");
            assertStatus(run(ADMIN, PASSWORD, "DeleteSpace?collabSpaceId=" + id), "collaborationErrorQuickPlaceDown");
        } finally {
            // Starts a new collaboration server even if an assertion failed, so the tests that run
            // later still find one.
            collab = startCollab();
        }
        // Checks that the failed commands changed no rows: no new space, and the old space and its
        // author role are intact.
        assertNull(query("SELECT CS_ID FROM COLLABSPACE WHERE NAME = 'Never'"));
        assertEquals(id, query("SELECT CS_ID FROM COLLABSPACE WHERE CS_ID = '" + id + "'"));
        assertEquals("author", query("SELECT ROLE FROM COLLABMEMBER WHERE CS_ID = '" + id + "'"));
    }

    /**
     * Checks which path the adaptor posts to, by putting a bare recorder on the collaboration
     * port.
     */
    @Test
    public void theAdaptorPostsToTheServletPathOfTheExampleConfiguration() throws Exception {
        // The collaboration server must stop first, or the recorder could not bind the same port.
        collab.stop();
        List<String> paths = new ArrayList<>();
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", COLLAB_PORT), 0);
        // Records each request path and answers 200 with no body (a length of -1 means no response
        // body).
        recorder.createContext("/", e -> { paths.add(e.getRequestURI().getPath()); e.sendResponseHeaders(200, -1); e.close(); });
        recorder.start();
        try {
            new QPAdaptor().callServlet("QPGetPlaceTypesServlet", null);
        } finally {
            // Stops the recorder at once, which frees the port for the collaboration server that
            // is started next.
            recorder.stop(0);
            collab = startCollab();
        }
        // Exactly one request, under /servlet/ followed by the servlet name.
        assertEquals(Arrays.asList("/servlet/QPGetPlaceTypesServlet"), paths);
    }

    /**
     * Checks that the login is only handed out for the configured host and port over https.
     */
    @Test
    public void theSslLoginGoesOnlyToTheCollaborationServer() throws Exception {
        // The host and port are joined as "host:port" and compared case-insensitively with the
        // requesting host and port.
        Https.initialize("qp.shop.example:443", "collabadmin", "secret");
        try {
            assertEquals("collabadmin", Authenticator.requestPasswordAuthentication("qp.shop.example", null, 443, "https", "",
                    "basic", new URL("https://qp.shop.example:443/x"), Authenticator.RequestorType.SERVER).getUserName());
            // A different host on the same port and protocol gets no credentials.
            assertNull(Authenticator.requestPasswordAuthentication("other.shop.example", null, 443, "https", "", "basic",
                    new URL("https://other.shop.example/x"), Authenticator.RequestorType.SERVER));
        } finally {
            // Clears the JVM-wide default Authenticator, so the credentials cannot reach later
            // tests.
            Authenticator.setDefault(null);
        }
    }
}
