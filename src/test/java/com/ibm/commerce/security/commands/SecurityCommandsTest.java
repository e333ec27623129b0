/*
 * Tests ResetPasswordGuest over HTTP in the DB, LDAP and OTHER authentication modes, plus
 * UpdateCredentialsCmd's error for a blank logon id. A GreenMail SMTP server on port 18301
 * receives the reset mails, and an UnboundID in-memory directory on port 18302 holds the directory
 * user. One server serves the whole class, and mode switches the authentication and migration mode
 * at run time by swapping WcsApp's configuration. After each test the mode goes back to DB/OFF and
 * the mailboxes are emptied, so every test starts from the same state.
 */
package com.ibm.commerce.security.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.server.InstanceConfiguration;
import com.ibm.commerce.server.ServerTestSupport;
import com.ibm.commerce.server.WcsApp;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * ResetPasswordGuest over HTTP in each authentication mode, with a local SMTP server and an in-memory directory;
 * UpdateCredentialsCmd's own error.
 */
public class SecurityCommandsTest {

    /**
     * The prefix that encoded puts before a password before hashing; the tests expect the server
     * to store passwords in that form.
     */
    private static final String KEY = "1a2b3c4d5e6f7a8b";
    private static ServerTestSupport server;
    private static GreenMail mail;
    private static InMemoryDirectoryServer directory;
    private static String configuration;

    @BeforeClass
    public static void start() throws Exception {
        mail = new GreenMail(new ServerSetup(18301, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=shop");
        config.addAdditionalBindCredentials("cn=admin", "admin");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 18302, null));
        // Setting no schema lets the entry below carry attributes such as challengeAnswer and
        // passwordExpired without schema checks.
        config.setSchema(null);
        directory = new InMemoryDirectoryServer(config);
        directory.add("dn: dc=shop", "objectClass: domain", "dc: shop");
        // The only directory user; the LDAP-mode tests reset its password.
        directory.add("dn: uid=ljones,dc=shop", "objectClass: person", "uid: ljones", "userPassword: old",
                "mail: ljones@shop.example", "challengeAnswer: green", "userStatus: 1", "passwordExpired: 0");
        directory.startListening();
        // Sends the server's mail to GreenMail on port 18301 in place of port 25.
        configuration = ServerTestSupport.exampleConfiguration().replace("Port=\"25\"", "Port=\"18301\"");
        server = ServerTestSupport.start(18300, configuration, "com/ibm/commerce/security/commands/security.seed.sql");
        sql("INSERT INTO USERREG (USERS_ID, LOGONID, STATUS, CHALLENGEANSWER, EMAIL1) VALUES "
                + "(1, 'jsmith', 1, ' Blue ', 'jsmith@shop.example'), (2, 'disabled', 0, 'blue', 'off@shop.example'), "
                + "(3, 'migrant', 1, 'red', 'migrant@shop.example')");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        directory.shutDown(true);
        mail.stop();
    }

    @After
    public void dbMode() throws Exception {
        // The server is shared by all tests, so each test's mode and mail must be undone before
        // the next one.
        mode("DB", "OFF");
        mail.purgeEmailFromAllMailboxes();
    }

    private static void sql(String statement) throws Exception {
        try (Connection con = server.connection()) {
            con.createStatement().executeUpdate(statement);
        }
    }

    /** LOGONPASSWORD and PASSWORDEXPIRED of a user. */
    private static String[] stored(String logonId) throws Exception {
        try (Connection con = server.connection()) {
            PreparedStatement ps = con.prepareStatement("SELECT LOGONPASSWORD, PASSWORDEXPIRED FROM USERREG WHERE LOGONID = ?");
            ps.setString(1, logonId);
            ResultSet rs = ps.executeQuery();
            // Assumes the user exists; for an unknown logon id the reads below fail on the empty
            // result set.
            rs.next();
            return new String[] {rs.getString(1), rs.getString(2)};
        }
    }

    private static void mode(String authentication, String migration) throws Exception {
        File file = new File(server.dir, "mode.xml");
        // Relies on the configuration containing exactly AuthenticationMode="DB"
        // MigrationMode="OFF"; if it does not, the replace changes nothing and the mode stays DB.
        Files.write(file.toPath(), configuration.replace("AuthenticationMode=\"DB\" MigrationMode=\"OFF\"",
                "AuthenticationMode=\"" + authentication + "\" MigrationMode=\"" + migration + "\"").getBytes(StandardCharsets.UTF_8));
        // Sets both static configuration fields, so the server reads the new mode on its next
        // request without a restart.
        WcsApp.configProperties = WcsApp.serverConfiguration = new InstanceConfiguration(file);
    }

    /** Resets the password over HTTP, checks the redirect and the one mail to the address, and gives the password. */
    private static String reset(String logonId, String answer, String address) throws Exception {
        // No credentials are sent, so the request runs as a guest.
        ServerTestSupport.Response r = server.get("ResetPasswordGuest?logonId=" + logonId + "&challengeAnswer=" + answer, null, null);
        assertEquals(r.body, 302, r.status);
        assertEquals("http://127.0.0.1:18300/", r.location);
        MimeMessage[] sent = mail.getReceivedMessages();
        // Exactly one mail, so the mailboxes must be empty when this is called.
        assertEquals(1, sent.length);
        assertEquals(address, sent[0].getAllRecipients()[0].toString());
        // The password is the run of non-space characters after "new password is: " in the mail
        // body.
        Matcher m = Pattern.compile("new password is: (\\S+)").matcher(GreenMailUtil.getBody(sent[0]));
        assertTrue(m.find());
        return m.group(1);
    }

    private static String encoded(String password) throws Exception {
        StringBuilder hex = new StringBuilder();
        // SHA-256 of the key prefix followed by the password, written as two lower-case hex digits
        // per byte, which gives 64 characters.
        for (byte b : MessageDigest.getInstance("SHA-256").digest((KEY + password).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void resetGivesATemporaryPasswordByMailThatLogsOn() throws Exception {
        // The query decodes to " bLUE " and the stored answer is " Blue ", so the answer must
        // match despite the difference in case.
        String password = reset("jsmith", "%20bLUE%20", "jsmith@shop.example");
        assertEquals(10, password.length());
        assertEquals(encoded(password), stored("jsmith")[0]);
        // The temporary password is marked as expired.
        assertEquals("1", stored("jsmith")[1]);
        // 400 rather than 401 shows that the new password logs on, and only the URL is unknown.
        assertEquals(400, server.get("NoSuchUrl", "jsmith", password).status);
        assertEquals(401, server.get("NoSuchUrl", "jsmith", password + "x").status);
    }

    @Test
    public void wrongAnswerUnknownUserDisabledUserAndMissingValuesShowTheErrorViewAndChangeNothing() throws Exception {
        // Each case gives a logon id, an answer and the error code expected: a wrong answer, an
        // unknown user, a disabled user, a blank logon id and an empty answer.
        String[][] cases = {{"jsmith", "green", "1020"}, {"nobody", "blue", "2010"}, {"disabled", "blue", "2110"},
            {"%20", "blue", "2000"}, {"jsmith", "", "1010"}};
        String[] before = stored("jsmith");
        for (String[] c : cases) {
            ServerTestSupport.Response r = server.get("ResetPasswordGuest?logonId=" + c[0] + "&challengeAnswer=" + c[1], null, null);
            assertEquals(200, r.status);
            assertTrue(c[2] + ": " + r.body, r.body.contains("<span id=\"ErrorCode\">" + c[2] + "</span>"));
        }
        assertEquals(0, mail.getReceivedMessages().length);
        assertEquals(before[0], stored("jsmith")[0]);
        assertEquals(before[1], stored("jsmith")[1]);
        // The disabled user still has no password, so the failed reset stored nothing.
        assertNull(stored("disabled")[0]);
    }

    @Test
    public void ldapModeChangesTheDirectoryPasswordAndExpiredFlag() throws Exception {
        mode("LDAP", "OFF");
        String password = reset("ljones", "Green", "ljones@shop.example");
        // In LDAP mode the directory gets the password as mailed, not the hashed form the database
        // gets.
        assertEquals(password, directory.getEntry("uid=ljones,dc=shop").getAttributeValue("userPassword"));
        assertEquals("1", directory.getEntry("uid=ljones,dc=shop").getAttributeValue("passwordExpired"));
        // without migration a user only in the database is not found
        ServerTestSupport.Response r = server.get("ResetPasswordGuest?logonId=migrant&challengeAnswer=red", null, null);
        assertTrue(r.body, r.body.contains("<span id=\"ErrorCode\">2010</span>"));
    }

    @Test
    public void ldapModeWithMigrationFallsBackToTheDatabase() throws Exception {
        mode("LDAP", "ON");
        String password = reset("migrant", "red", "migrant@shop.example");
        // With migration on, a user missing from the directory is reset in the database in hashed
        // form and is not copied to the directory.
        assertEquals(encoded(password), stored("migrant")[0]);
        assertEquals("1", stored("migrant")[1]);
        assertNull(directory.getEntry("uid=migrant,dc=shop"));
    }

    @Test
    public void otherModeStoresATemporaryPasswordThroughTheThirdPartyCommand() throws Exception {
        mode("OTHER", "OFF");
        // The stored answer " Blue " matches "blue" in this mode too.
        String password = reset("jsmith", "blue", "jsmith@shop.example");
        assertEquals(encoded(password), stored("jsmith")[0]);
        assertEquals("1", stored("jsmith")[1]);
    }

    @Test
    public void updateCredentialsWithABlankLogonIdGivesItsErrorView() throws Exception {
        UpdateCredentialsCmd cmd = (UpdateCredentialsCmd) CommandFactory.createCommand(UpdateCredentialsCmd.NAME, null);
        cmd.setCommandContext(new CommandContext());
        cmd.setLogonId(" ");
        cmd.setPassword("secret");
        try {
            cmd.execute();
            fail();
        } catch (ECApplicationException e) {
            // A blank logon id gives this error view with code 2000, and the view must be
            // registered.
            assertEquals("UpdateCredentialsCredentialsErrorView", e.getErrorViewName());
            assertEquals("2000", e.getErrorProperties().get("ErrorCode"));
        }
        assertNotNull(com.ibm.commerce.registry.ViewRegistry.singleton().getPath("UpdateCredentialsCredentialsErrorView"));
    }
}
