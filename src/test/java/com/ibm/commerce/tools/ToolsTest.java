/*
 * Holds two independent checks. The first starts a server whose configuration enables the tools
 * controller helper with ProbeCmd, then sends ToolsControllerCommand requests carrying an XML
 * parameter. The probe keeps the properties it is given before and after the XML is merged, so the
 * test sees what the XML added, that a request parameter overrides it, and that broken XML gives
 * 400. The second writes an instance configuration to a temp folder, installs it on WcsApp's
 * static fields and rebuilds the StorePublishConfig singleton. It checks that values come from the
 * server configuration unless a publish properties file is named by a system property.
 */
package com.ibm.commerce.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.ibm.commerce.command.TaskCommandImpl;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.server.InstanceConfiguration;
import com.ibm.commerce.server.ServerTestSupport;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.tools.command.ToolsControllerCmdHelperExtCmd;
import com.ibm.commerce.tools.devtools.publish.StorePublishConfig;

/** The tools command base through the server, and the store publishing configuration. */
public class ToolsTest {

    /** The helper command the tools configuration names in the test. */
    public interface ProbeCmd extends ToolsControllerCmdHelperExtCmd {
        /**
         * Names the nested implementation in the binary form of a nested class name, with '$'
         * between outer and inner class.
         */
        String defaultCommandClassName = "com.ibm.commerce.tools.ToolsTest$ProbeCmdImpl";
    }

    public static class ProbeCmdImpl extends TaskCommandImpl implements ProbeCmd {
        /**
         * Static, so the test can read what the last execution saw once the server request
         * returns; each run overwrites them.
         */
        static TypedProperty pre, post;
        private TypedProperty preProperties, postProperties;

        public void setPreRequestProperties(TypedProperty p) { preProperties = p; }
        public void setPostRequestProperties(TypedProperty p) { postProperties = p; }
        /**
         * Keeps the properties given before and after the merge in the static fields for the test
         * to read.
         */
        public void performExecute() { pre = new TypedProperty(preProperties); post = new TypedProperty(postProperties); }
    }

    private static String xml(String xml) throws Exception {
        // Builds a request path that asks for RedirectView and carries the URL-encoded XML in the
        // XML parameter.
        return "ToolsControllerCommand?viewTaskName=RedirectView&XML=" + URLEncoder.encode(xml, "UTF-8");
    }

    @Test
    public void toolsCommandMergesTheXmlAndRunsTheConfiguredHelperFirst() throws Exception {
        // Swaps the disabled helper element of the example configuration for an enabled one naming
        // ProbeCmd.
        String config = ServerTestSupport.exampleConfiguration().replace(
                "<ToolsControllerCmdHelper Enabled=\"false\" InterfaceName=\"\"/>",
                "<ToolsControllerCmdHelper Enabled=\"true\" InterfaceName=\"" + ProbeCmd.class.getName() + "\"/>");
        ServerTestSupport server = ServerTestSupport.start(18111, config);
        try {
            ServerTestSupport.Response r = server.get(xml("<XML><redirecturl>/fromXml</redirecturl><id>1</id><id>2</id></XML>"), "wcsadmin", "passw0rd");
            assertEquals(302, r.status);
            assertEquals("http://127.0.0.1:18111/fromXml", r.location);
            // Before the merge redirecturl is absent, and after it holds the XML's value; the
            // repeated id elements become a String array, here {"1", "2"}.
            assertNull(ProbeCmdImpl.pre.get("redirecturl", null));
            assertEquals("/fromXml", ProbeCmdImpl.post.get("redirecturl"));
            assertEquals("2", ((String[]) ProbeCmdImpl.post.get("id"))[1]);
            // a request parameter wins over the XML's value
            r = server.get(xml("<XML><redirecturl>/fromXml</redirecturl></XML>") + "&redirecturl=/fromRequest", "wcsadmin", "passw0rd");
            assertEquals("http://127.0.0.1:18111/fromRequest", r.location);
            // The broken element is never closed, so parsing fails and the command answers 400
            // with a message.
            r = server.get(xml("<XML><broken></XML>"), "wcsadmin", "passw0rd");
            assertEquals(400, r.status);
            assertTrue(r.body, r.body.contains("could not be parsed"));
        } finally {
            server.stop();
        }
    }

    private static StorePublishConfig freshPublishConfig() throws Exception {
        // Clears the private static _instance by reflection, so getInstance builds a new object
        // from the current configuration and system property instead of returning the one from an
        // earlier call.
        Field instance = StorePublishConfig.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return StorePublishConfig.getInstance();
    }

    @Test
    public void storePublishConfigFromItsFileElseFromTheServerConfiguration() throws Exception {
        File dir = Files.createTempDirectory("publish").toFile();
        File config = new File(dir, "instance.xml");
        Files.write(config.toPath(), ServerTestSupport.exampleConfiguration().getBytes(StandardCharsets.UTF_8));
        // Both static fields point at the same configuration read from the temp file.
        WcsApp.configProperties = WcsApp.serverConfiguration = new InstanceConfiguration(config);
        StorePublishConfig c = freshPublishConfig();
        assertEquals("SHOP", c.getProperty("Database/DB/name"));
        assertEquals("1000", c.getProperty("CommitCount"));
        // a DevTools setting that is not given is no property
        Files.write(config.toPath(), ServerTestSupport.exampleConfiguration().replace(" TempPath=\"temp\"", "")
                .getBytes(StandardCharsets.UTF_8));
        WcsApp.configProperties = WcsApp.serverConfiguration = new InstanceConfiguration(config);
        // With the TempPath attribute removed, getProperty returns null rather than an empty
        // value.
        assertNull(freshPublishConfig().getProperty("TempPath"));

        File file = new File(dir, "publish.properties");
        Files.write(file.toPath(), "CommitCount=500\n".getBytes(StandardCharsets.UTF_8));
        // Naming a properties file switches the source entirely: CommitCount comes from the file,
        // the database name is no longer found, and two task definitions still load.
        System.setProperty("com.ibm.commerce.tools.devtools.publish.configFile", file.getPath());
        try {
            c = freshPublishConfig();
            assertEquals("500", c.getProperty("CommitCount"));
            assertNull(c.getProperty("Database/DB/name"));
            assertEquals(2, c.getTaskDefs().size());
        } finally {
            // Cleared in finally, so later code that builds StorePublishConfig falls back to the
            // server configuration.
            System.clearProperty("com.ibm.commerce.tools.devtools.publish.configFile");
        }
    }
}
