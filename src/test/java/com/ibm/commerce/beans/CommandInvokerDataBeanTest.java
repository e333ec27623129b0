/*
 * Checks three pages of a running commerce server: one runs a controller command by name, one by
 * its interface class name, and one runs a URL command, each optionally followed by a view. A
 * single server on port 18351, loaded with the beans seed script, is started once for the class
 * and shared by every test, so the tests must not depend on each other's order. Each test sends
 * GET requests as the administrator or with null credentials (the generic user). It then checks
 * the HTTP status and marker strings in the page, and sometimes the order in which those markers
 * appear.
 */
package com.ibm.commerce.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.server.ServerTestSupport;

/** Pages of the stores web module that run controller commands and URLs through the command invoker data beans. */
public class CommandInvokerDataBeanTest {

    /**
     * Administrator logon used for every request that should be allowed; requests that pass null
     * for both instead run as the generic user.
     */
    private static final String ADMIN = "wcsadmin", PASSWORD = "passw0rd";
    private static final String TOOLS = "ToolsControllerCommand", TOOLS_CMD = "com.ibm.commerce.tools.command.ToolsControllerCommand";
    /**
     * Appended after "commandName=" or "urlName=", the text after the first & becomes extra
     * request parameters, so the command runs with a registry name and action but no key
     * parameter, which gives the missing-key error.
     */
    private static final String MISSING_KEY = "UpdateLocalRegistry&registryName=URLRegistry&action=add";
    private static ServerTestSupport server;

    @BeforeClass
    public static void start() throws Exception {
        server = ServerTestSupport.start(18351, null, "com/ibm/commerce/beans/beans.seed.sql");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * Passing the whole body as the assertion message prints the page when one of the texts is
     * absent.
     */
    private static void assertContains(ServerTestSupport.Response r, String... texts) {
        for (String text : texts) {
            assertTrue(r.body, r.body.contains(text));
        }
    }

    @Test
    public void pageRunsCommandByNameShowsResponsePropertiesThenItsView() throws Exception {
        ServerTestSupport.Response r = server.get("ControllerCommandInvokerView?commandName=" + TOOLS
                + "&viewTaskName=CommandResultView&text=hello", ADMIN, PASSWORD);
        assertEquals(200, r.status);
        assertContains(r, "<p id=\"responseProperties\">{", "text=hello", "<div id=\"commandResult\">", "<p>text = hello</p>");
        // Both markers were asserted present just above, so neither index is -1 and this
        // comparison really checks that the properties are printed before the included view.
        assertTrue(r.body.indexOf("responseProperties") < r.body.indexOf("commandResult"));
    }

    @Test
    public void pageRunsCommandByInterfaceNameThenItsView() throws Exception {
        ServerTestSupport.Response r = server.get("ControllerCommandInterfaceInvokerView?commandInterfaceName=" + TOOLS_CMD
                + "&viewTaskName=CommandResultView&text=hi", ADMIN, PASSWORD);
        assertEquals(200, r.status);
        // The closing brace checks that text=hi is the last entry of the printed property map.
        assertContains(r, "text=hi}", "<p>viewTaskName = CommandResultView</p>", "<p>text = hi</p>");
    }

    @Test
    public void pageOfACommandWithoutAViewShowsItsPropertiesAndEnds() throws Exception {
        // Neither page is given a viewTaskName, so only the properties paragraph is written and
        // the page must still reach its closing html tag without an error block.
        for (String page : new String[] { "ControllerCommandInvokerView?commandName=" + TOOLS,
                "ControllerCommandInterfaceInvokerView?commandInterfaceName=" + TOOLS_CMD }) {
            ServerTestSupport.Response r = server.get(page + "&text=plain", ADMIN, PASSWORD);
            assertContains(r, "text=plain}</p>", "</html>");
            assertFalse(r.body, r.body.contains("errorMessage"));
        }
    }

    @Test
    public void failingOrRefusedCommandRunsTheErrorView() throws Exception {
        // The controller invoker page answers a failed command with status 400 plus the error
        // view, unlike the URL invoker page further down.
        ServerTestSupport.Response r = server.get("ControllerCommandInvokerView?commandName=" + MISSING_KEY, ADMIN, PASSWORD);
        assertEquals(400, r.status);
        assertContains(r, "id=\"errorMessage\">The required parameter key is missing.");
        // the generic user runs only generic commands; the message names the command on both paths
        r = server.get("ControllerCommandInvokerView?commandName=" + TOOLS, null, null);
        assertEquals(400, r.status);
        assertContains(r, "not allowed to run " + TOOLS + ".");
        r = server.get("ControllerCommandInterfaceInvokerView?commandInterfaceName=" + TOOLS_CMD, null, null);
        assertContains(r, "not allowed to run " + TOOLS_CMD + ".");
        // an interface that is not a controller command
        r = server.get("ControllerCommandInterfaceInvokerView?commandInterfaceName=com.ibm.commerce.security.commands.DBAuthenticationCmd", ADMIN, PASSWORD);
        assertEquals(500, r.status);
        assertContains(r, "could not be created");
    }

    @Test
    public void pageRunsUrlAndItsViewAndGoesOnAfterAFailure() throws Exception {
        ServerTestSupport.Response r = server.get("UrlCommandInvokerView?urlName=" + TOOLS
                + "&viewTaskName=CommandResultView&text=hey", ADMIN, PASSWORD);
        assertEquals(200, r.status);
        assertContains(r, "<p>text = hey</p>", "<p id=\"pageGoesOn\">");
        // The included view must come before the marker that shows the rest of the page was
        // rendered.
        assertTrue(r.body.indexOf("commandResult") < r.body.indexOf("pageGoesOn"));

        // Unlike the controller pages, a failing URL command leaves the status at 200 and the page
        // still renders past the error message.
        r = server.get("UrlCommandInvokerView?urlName=" + MISSING_KEY, ADMIN, PASSWORD);
        assertEquals(200, r.status);
        assertContains(r, "id=\"errorMessage\">The required parameter key is missing.", "<p id=\"pageGoesOn\">");

        r = server.get("UrlCommandInvokerView?urlName=NoSuchUrl", ADMIN, PASSWORD);
        assertContains(r, "id=\"errorMessage\">The command NoSuchUrl could not be created.", "<p id=\"pageGoesOn\">");

        // Even a refused URL keeps the page going, which the pageGoesOn marker shows.
        r = server.get("UrlCommandInvokerView?urlName=" + TOOLS, null, null);
        assertContains(r, "not allowed to run " + TOOLS + ".", "<p id=\"pageGoesOn\">");
    }
}
