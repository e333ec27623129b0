/*
 * Starts one server with the business-flow schema and seed scripts, inserts rows into six tables
 * in scrambled id order, and requests each list view, turning its HTML table rows into strings.
 * Without a filter the rows must come back sorted, which assertRows checks exactly. Where the sort
 * column is the filter column, assertRowSet compares only as sets. All tests share the server and
 * only read, so their order does not matter.
 */
package com.ibm.commerce.ubf;

import static org.junit.Assert.assertEquals;

import com.ibm.commerce.server.ServerTestSupport;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The six business-flow list pages through the server: the rows of each table, with and without the filter ids. */
public class FlowListPagesTest {
    private static ServerTestSupport server;

    @BeforeClass
    public static void start() throws Exception {
        server = ServerTestSupport.start(18864, null, "com/ibm/commerce/ubf/objects/ubf.sql", "com/ibm/commerce/ubf/objects/ubf.seed.sql");
        try (Connection c = server.connection(); Statement st = c.createStatement()) {
            // Rows go in out of id order, so sorted output shows the page sorts them itself.
            st.execute("INSERT INTO FLOWTYPE VALUES (2, 10), (3, 20), (1, 10)");
            st.execute("INSERT INTO FLOW VALUES (6, 2), (4, 1), (5, 2)");
            st.execute("INSERT INTO FLOWCOMPOSE VALUES (101, 7, 1), (100, 7, 2), (100, 8, 1)");
            st.execute("INSERT INTO FLSTATEGP VALUES (31, 2, 0), (30, 1, 1), (32, 1, 0)");
            st.execute("INSERT INTO FLSTATEDCT VALUES (42, 1, 30), (41, 2, 31), (40, 1, 32)");
            st.execute("INSERT INTO FLSTATEREL VALUES (5, 41), (4, 42), (4, 40)");
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /** The rows of the page's table, each its cells joined by blanks. */
    static List<String> rows(String urlAndQuery) throws Exception {
        ServerTestSupport.Response r = server.get(urlAndQuery, null, null);
        // The body is the failure message, so an error page shows up in the report.
        assertEquals(r.body, 200, r.status);
        List<String> rows = new ArrayList<>();
        // Matches rows made only of td cells without nested markup, so header rows are skipped.
        // For example, "<tr><td>1</td><td>10</td></tr>" becomes "1 10".
        Matcher m = Pattern.compile("<tr>((?:<td>[^<]*</td>)+)</tr>").matcher(r.body);
        while (m.find()) {
            rows.add(m.group(1).replace("</td><td>", " ").replace("<td>", "").replace("</td>", ""));
        }
        return rows;
    }

    static void assertRows(String urlAndQuery, String... expected) throws Exception {
        assertEquals(urlAndQuery, Arrays.asList(expected), rows(urlAndQuery));
    }

    /** Rows whose order the bean leaves open (the sort column is the filter). */
    static void assertRowSet(String urlAndQuery, String... expected) throws Exception {
        // As sets, repeated rows also collapse, so this checks which rows appear, not how often.
        assertEquals(urlAndQuery, new HashSet<>(Arrays.asList(expected)), new HashSet<>(rows(urlAndQuery)));
    }

    @Test
    public void flowTypes() throws Exception {
        assertRows("FlowTypeListView", "1 10", "2 10", "3 20");
        assertRowSet("FlowTypeListView?flowDomainId=10", "1 10", "2 10");
    }

    @Test
    public void flows() throws Exception {
        assertRows("FlowListView", "4 1", "5 2", "6 2");
        assertRowSet("FlowListView?flowTypeId=2", "5 2", "6 2");
    }

    @Test
    public void compositionFlowsBySequence() throws Exception {
        // Filtered by composite flow, rows come by sequence: flow 8 at 1 before flow 7 at 2.
        assertRows("FlowComposeListView?compositeFlowId=100", "100 8 1", "100 7 2");
        assertRowSet("FlowComposeListView?singleFlowId=7", "101 7 1", "100 7 2");
        List<String> all = rows("FlowComposeListView");
        assertEquals(3, all.size());
        // Unfiltered, composite 101 comes after both rows of composite 100.
        assertEquals("101 7 1", all.get(2));
    }

    @Test
    public void flowStateGroups() throws Exception {
        assertRows("FlowStateGroupListView", "30 1 1", "31 2 0", "32 1 0");
        assertRowSet("FlowStateGroupListView?flowTypeId=1", "30 1 1", "32 1 0");
        // Flow type and mandatory flag together narrow the list to the single optional group 32.
        assertRows("FlowStateGroupListView?flowTypeId=1&mandatoryStateGroup=0", "32 1 0");
        // the mandatory flag alone is no filter
        assertEquals(3, rows("FlowStateGroupListView?mandatoryStateGroup=1").size());
    }

    @Test
    public void flowStateRels() throws Exception {
        // Unfiltered, these rows are sorted by state id 40, 41, 42, not by flow id.
        assertRows("FlowStateRelListView", "4 40", "5 41", "4 42");
        assertRowSet("FlowStateRelListView?flowId=4", "4 40", "4 42");
    }

    @Test
    public void states() throws Exception {
        // States are sorted by their own id, not by flow type or group.
        assertRows("StateListView", "40 1 32", "41 2 31", "42 1 30");
        assertRowSet("StateListView?flowTypeId=1", "40 1 32", "42 1 30");
        assertRows("StateListView?stateGroupId=31", "41 2 31");
        // the flow type wins over the state group
        assertRowSet("StateListView?flowTypeId=1&stateGroupId=31", "40 1 32", "42 1 30");
    }

    @Test
    public void badIdGivesAnEmptyList() throws Exception {
        // A non-numeric id gives status 200 and an empty table, not an error.
        assertRows("FlowListView?flowTypeId=x2");
    }
}
