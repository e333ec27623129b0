/*
 * Starts one server for the whole class and checks over plain HTTP how files are served under the
 * /alias path. It covers content type, length and last-modified date with conditional requests,
 * the redirect of a folder to its slash form and its welcome page, and the refusal of protected
 * paths and page sources. The get helper sends each request at once and returns the connection, so
 * tests read status and headers from it, and body reads the stream afterwards. Every URL is built
 * from the shared server's port, so start must run before the tests and stop after them.
 */
package com.ibm.commerce.test.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.server.ServerTestSupport;

/** The alias web module: the stores web module's files served under /alias by AliasFileServlet. */
public class AliasFileServletTest {

    private static ServerTestSupport server;

    @BeforeClass
    public static void start() throws Exception {
        server = ServerTestSupport.start(18353, null);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get(String path, long ifModifiedSince) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port + "/alias" + path).openConnection();
        // Redirects are not followed, so the folder test sees the 302 and its Location header
        // itself.
        con.setInstanceFollowRedirects(false);
        // A zero time sends no If-Modified-Since header, which is how the tests make plain
        // requests.
        if (ifModifiedSince > 0) {
            con.setIfModifiedSince(ifModifiedSince);
        }
        // Reading the status sends the request here, so callers that check only the status never
        // touch the stream.
        con.getResponseCode();
        return con;
    }

    private static String body(HttpURLConnection con) throws Exception {
        // getInputStream throws for error statuses, so body is only called on 200 responses.
        try (InputStream in = con.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void fileIsServedWithTypeLengthAndDateThenNotModified() throws Exception {
        HttpURLConnection con = get("/files/store.css", 0);
        assertEquals(200, con.getResponseCode());
        assertEquals("text/css", con.getContentType());
        String body = body(con);
        // Comparing the String length with the byte Content-Length holds only while the CSS is
        // single-byte text.
        assertEquals(body.length(), con.getContentLength());
        assertTrue(body.contains("font-family"));
        long modified = con.getLastModified();
        assertTrue(modified > 0);
        // Sending back the exact Last-Modified time gives 304, and one second earlier (modified -
        // 1000 ms) gives 200 because the file is then newer than the date sent.
        assertEquals(304, get("/files/store.css", modified).getResponseCode());
        assertEquals(200, get("/files/store.css", modified - 1000).getResponseCode());
    }

    @Test
    public void folderIsRedirectedToItsSlashThenShowsItsWelcomeFile() throws Exception {
        HttpURLConnection con = get("/files", 0);
        assertEquals(302, con.getResponseCode());
        // The Location is absolute, built from host, port and the folder path with its added
        // slash.
        assertEquals("http://127.0.0.1:" + server.port + "/alias/files/", con.getHeaderField("Location"));
        con = get("/files/", 0);
        assertEquals(200, con.getResponseCode());
        assertTrue(body(con).contains("<h1>Store files</h1>"));
    }

    @Test
    public void protectedPathsAndPageSourcesAreRefusedAndMissingFilesNotFound() throws Exception {
        assertEquals(403, get("/WEB-INF/web.xml", 0).getResponseCode());
        // The doubled leading slash checks that the META-INF refusal still applies.
        assertEquals(403, get("//META-INF/MANIFEST.MF", 0).getResponseCode());
        // The page source is refused both with and without a trailing slash.
        assertEquals(403, get("/GenericError.jsp/", 0).getResponseCode());
        assertEquals(403, get("/GenericError.jsp", 0).getResponseCode());
        // Only "not 200" is asserted, since the exact status for a path climbing out with .. is
        // left open.
        assertNotEquals(200, get("/files/../../../../../etc/passwd", 0).getResponseCode());
        assertEquals(404, get("/files/missing.css", 0).getResponseCode());
    }
}
