/*
 * Gives server tests a running server over a fresh database. start() makes a temporary folder,
 * points the stubs.db.dir property at its db subfolder and builds the SHOP database by running the
 * DATABASE scripts and then the test's own. It then writes the configuration text into the folder
 * and starts WcsApp on the given port. Tests reach the database through connection() and the
 * server through get(). Each test must end with stop(), which stops WcsApp and puts the property
 * back as it was before start().
 */
package com.ibm.commerce.server;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Base64;

import org.h2.tools.RunScript;

/**
 * Shared by the server tests: a temporary folder with the database SHOP (under stubs.db.dir = folder/db, made
 * through the database stand-in from DDL and seed resources) and an instance configuration, the server started
 * in-process on a port, HTTP requests to it, and the stop.
 */
public final class ServerTestSupport {

    public static final String DDL = "com/ibm/commerce/server/server.ddl.sql";
    public static final String SEED = "com/ibm/commerce/server/server.seed.sql";
    /**
     * The server's tables and rows: the framework's, the scheduler's, the access control's (the migration tool's and
     * the run time's).
     */
    public static final String[] DATABASE = { DDL, "com/ibm/commerce/scheduler/scheduler.ddl.sql",
            "com/ibm/commerce/migration/tool/migrateAccessControl.ddl.sql",
            "com/ibm/commerce/accesscontrol/policymanager/accesscontrol.ddl.sql", SEED,
            "com/ibm/commerce/migration/tool/migrateAccessControl.seed.sql",
            "com/ibm/commerce/accesscontrol/policymanager/accesscontrol.seed.sql" };

    public final File dir;
    public final int port;
    /**
     * The value stubs.db.dir had before start(), or null if it was unset; stop() uses it to
     * restore the property.
     */
    private final String oldDbDir;

    /** What an HTTP request got back. */
    public static final class Response {
        public final int status;
        public final String body;
        /**
         * The Location header, or null when the response has none; get() does not follow
         * redirects, so a 3xx response keeps it here for the test to check.
         */
        public final String location;

        Response(int status, String body, String location) {
            this.status = status;
            this.body = body;
            this.location = location;
        }
    }

    private ServerTestSupport(File dir, int port, String oldDbDir) {
        this.dir = dir;
        this.port = port;
        this.oldDbDir = oldDbDir;
    }

    /** The shipped example instance configuration, as text to change before start(). */
    public static String exampleConfiguration() throws Exception {
        // A relative name, so the file is looked up in this class's own package on the class path.
        try (InputStream in = ServerTestSupport.class.getResourceAsStream("instance.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Starts with this configuration text (null: the example) on the server's DDL and seed (DATABASE) and then the given SQL
     * resources (class path names).
     */
    public static ServerTestSupport start(int port, String configuration, String... sqlResources) throws Exception {
        if (configuration == null) {
            configuration = exampleConfiguration();
        }
        File dir = Files.createTempDirectory("wcs").toFile();
        // setProperty returns the previous value, kept for stop(). The property is set before the
        // driver is loaded and before any connection is opened.
        String oldDbDir = System.setProperty("stubs.db.dir", new File(dir, "db").getPath());
        ServerTestSupport support = new ServerTestSupport(dir, port, oldDbDir);
        // Loads the driver class by name so that DriverManager can resolve the jdbc:db2 URL used
        // by connection().
        Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        // One connection runs every script, so each script sees the tables and rows of the ones
        // before it.
        try (Connection con = support.connection()) {
            for (String resource : DATABASE) {
                runScript(con, resource);
            }
            // The test's own resources run last, so they can rely on the seeded rows and change
            // them.
            for (String resource : sqlResources) {
                runScript(con, resource);
            }
        }
        File config = new File(dir, "instance.xml");
        // Written into the temporary folder, so WcsApp reads exactly the text this test passed in.
        Files.write(config.toPath(), configuration.getBytes(StandardCharsets.UTF_8));
        WcsApp.start(config, port);
        return support;
    }

    private static void runScript(Connection con, String resource) throws Exception {
        // Looked up through the class loader, so names start at the class path root and have no
        // leading slash; RunScript then runs each statement of the script on the connection.
        try (Reader in = new InputStreamReader(ServerTestSupport.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            RunScript.execute(con, in);
        }
    }

    /** A new connection to the instance database (auto-commit). */
    public Connection connection() throws Exception {
        return DriverManager.getConnection("jdbc:db2:SHOP", "wcs", "wcs");
    }

    /** GET of the URL name and query under the request servlet; user null sends no credentials. */
    public Response get(String urlAndQuery, String user, String password) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + port + "/webapp/wcs/stores/servlet/" + urlAndQuery).openConnection();
        // A redirect comes back as its own status and Location instead of being followed, which
        // lets tests check where it points.
        con.setInstanceFollowRedirects(false);
        if (user != null) {
            con.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8)));
        }
        int status = con.getResponseCode();
        // For 4xx and 5xx responses the body is on the error stream, and getInputStream would
        // throw instead.
        InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
        // The error stream is null when there is no body, which gives an empty string.
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new Response(status, body, con.getHeaderField("Location"));
    }

    public void stop() throws Exception {
        WcsApp.stop();
        // null means the property did not exist before start(), so it is removed rather than set
        // to a value.
        if (oldDbDir == null) {
            System.clearProperty("stubs.db.dir");
        } else {
            System.setProperty("stubs.db.dir", oldDbDir);
        }
    }
}
