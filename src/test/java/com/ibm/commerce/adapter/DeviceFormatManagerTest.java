/*
 * Puts two adapter entries of one test factory into the instance configuration. One is disabled
 * and matches every agent; the other is enabled and matches TestPhone. The test fetches a view
 * page with different User-Agent headers and reads which adapter class the page reports. It also
 * asks the manager singleton which factories it holds by name.
 */
package com.ibm.commerce.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

import com.ibm.commerce.browseradapter.HttpBrowserAdapter;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.server.ServerTestSupport;

/** The device-format adapters of the instance configuration, as the request servlet and a page get them. */
public class DeviceFormatManagerTest {

    /** Accepts the requests whose User-Agent holds its configured userAgent attribute. */
    public static class AgentAdapterFactory implements HttpAdapterFactory {
        private String agent;

        public void initFactory(Element node) {
            // Element.getAttribute returns an empty string for an empty or missing attribute, and
            // contains("") is true for any header. That is how the every entry matches all
            // requests.
            agent = node.getAttribute("userAgent");
        }

        public boolean isEnabled() {
            return true;
        }

        public HttpAdapter createAdapter(HttpServletRequest req, HttpServletResponse resp, TypedProperty properties) {
            String header = req.getHeader("User-Agent");
            // Returning null declines the request; a request without a User-Agent header is
            // declined too.
            return header != null && header.contains(agent) ? new AgentAdapter() : null;
        }
    }

    /**
     * Only its class name matters, since the page prints the chosen adapter's class.
     */
    public static class AgentAdapter implements HttpAdapter {
    }

    private static ServerTestSupport server;

    @BeforeClass
    public static void start() throws Exception {
        String factory = AgentAdapterFactory.class.getName();
        String adapters = "<HttpAdapters>"
                + "<HttpAdapter name=\"every\" enabled=\"false\" factoryClassname=\"" + factory + "\" userAgent=\"\"/>"
                + "<HttpAdapter name=\"phone\" enabled=\"true\" factoryClassname=\"" + factory + "\" userAgent=\"TestPhone\"/>"
                + "</HttpAdapters>";
        // The example configuration's empty HttpAdapters element is swapped for the two entries
        // above.
        server = ServerTestSupport.start(18352, ServerTestSupport.exampleConfiguration().replace("<HttpAdapters/>", adapters),
                "com/ibm/commerce/adapter/adapter.seed.sql");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static String adapterOf(String userAgent) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port
                + "/webapp/wcs/stores/servlet/DeviceFormatView").openConnection();
        con.setRequestProperty("User-Agent", userAgent);
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // 16 is the length of the opening tag, so start points at the paragraph's text. The
            // page must contain that paragraph.
            int start = body.indexOf("<p id=\"adapter\">") + 16;
            return body.substring(start, body.indexOf("</p>", start));
        }
    }

    @Test
    public void enabledFactoryGetsTheRequestsItAcceptsAndTheBrowserAdapterTheOthers() throws Exception {
        assertEquals(AgentAdapter.class.getName(), adapterOf("TestPhone/1.0"));
        // the disabled factory would accept every request: it is never asked
        assertEquals(HttpBrowserAdapter.class.getName(), adapterOf("Mozilla/5.0"));
        DeviceFormatManager manager = DeviceFormatManager.singleton();
        assertTrue(manager.getAdapterFactory("phone") instanceof AgentAdapterFactory);
        // The disabled entry is not kept, so asking for it by name gives null.
        assertEquals(null, manager.getAdapterFactory("every"));
    }
}
