/*
 * Starts a fresh server for each test with the scheduler seed and follows the Scheduler's two
 * runner threads through the rows they write in SCHJOB, SCHACTIVE and SCHBRDCST. The tests cover
 * broadcast runs made by UpdateRegistry on this clone, a scheduled run whose query cannot be
 * decoded, and the pause job, which holds the one scheduled thread while broadcast runs go on.
 * Progress is checked by polling rows with waitFor, and the sleeping pause job is found by its
 * thread's name and stack. Everything depends on CLONE matching the scheduler's clone id, since
 * both the broadcast query and the thread name use it.
 */
package com.ibm.commerce.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.registry.UrlRegistry;
import com.ibm.commerce.scheduler.commands.UpdateRegistryCmd;
import com.ibm.commerce.scheduler.commands.UpdateRegistryCmdImpl;
import com.ibm.commerce.server.ServerTestSupport;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.server.WcsApp;

/**
 * The scheduler of the server: UpdateRegistry's broadcast job run on this clone, and SchedulerPauseResume run as a
 * scheduled job (its one-minute sleep is cut short by interrupting the sleeping job, which the code allows for).
 */
public class SchedulerTest {

    private static final int PORT = 18201;
    private static final String ADMIN = "wcsadmin", PASSWORD = "passw0rd";
    /**
     * Must equal the scheduler's clone id: runBroadcast only takes SCHBRDCST rows with this
     * CLONEID, and the scheduled thread's name ends with it.
     */
    private static final String CLONE = "localhost:" + PORT;
    /**
     * Probe redirects to /probed once it is in the URL registry the server has loaded; until then
     * it answers 400.
     */
    private static final String PROBE = "Probe?viewTaskName=RedirectView&redirecturl=/probed";
    private ServerTestSupport server;

    @Before
    public void start() throws Exception {
        // A new server per test, so rows and registry entries from one test never reach the next.
        server = ServerTestSupport.start(PORT, null, "com/ibm/commerce/scheduler/scheduler.seed.sql");
        // The row only goes into the URLREG table, so Probe keeps answering 400 until an
        // UpdateLocalRegistry run adds it.
        sql("INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('Probe', 'com.ibm.commerce.tools.command.ToolsControllerCommand')");
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /**
     * Binds the parameters by position; each call uses a connection of its own.
     */
    private void sql(String statement, Object... parameters) throws Exception {
        try (Connection con = server.connection(); PreparedStatement ps = con.prepareStatement(statement)) {
            for (int i = 0; i < parameters.length; i++) {
                ps.setObject(i + 1, parameters[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * Answers the first column of the first row as a string, or null when there is no row.
     */
    private String value(String query, Object... parameters) throws Exception {
        try (Connection con = server.connection(); PreparedStatement ps = con.prepareStatement(query)) {
            for (int i = 0; i < parameters.length; i++) {
                ps.setObject(i + 1, parameters[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /**
     * Checks the condition before the deadline, so a condition that holds at the last check still
     * passes. It polls every 100 ms and fails with "timed out" after about 15 seconds.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    /**
     * runBroadcast sets ENDTIME once runJob returns, whether or not the job succeeded, so a value
     * here means the run is finished, not that it worked.
     */
    private String broadcastEnd(String jobRef) throws Exception {
        return value("SELECT ENDTIME FROM SCHBRDCST WHERE JOBREFNUM = ? AND CLONEID = ?", jobRef, CLONE);
    }

    /**
     * W means waiting, R means taken by runScheduled, and C or F is what runScheduled records once
     * runJob returns true or false.
     */
    private String state(int jobRef) throws Exception {
        return value("SELECT STATE FROM SCHACTIVE WHERE JOBREFNUM = ?", jobRef);
    }

    @Test
    public void updateRegistryRunsUpdateLocalRegistryAsABroadcastJobOnThisClone() throws Exception {
        // Probe is not registered yet, so it fails.
        assertEquals(400, server.get(PROBE, ADMIN, PASSWORD).status);
        ServerTestSupport.Response r = server.get("UpdateRegistry?registryName=URLRegistry&action=add&key=Probe", ADMIN, PASSWORD);
        assertEquals(302, r.status);
        // UpdateRegistry redirects to the server root.
        assertEquals("http://127.0.0.1:" + PORT + "/", r.location);
        // One SCHJOB row holds the local command, its query and user -1000, joined into one string
        // with spaces.
        assertEquals("UpdateLocalRegistry registryName=URLRegistry&action=add&key=Probe -1000",
                value("SELECT PATHINFO || ' ' || QUERY || ' ' || USERS_ID FROM SCHJOB"));
        // In this test only UpdateRegistry's run is in state B.
        String ref = value("SELECT JOBREFNUM FROM SCHACTIVE WHERE STATE = 'B'");
        // Once the broadcast run has ended, Probe redirects.
        waitFor(() -> broadcastEnd(ref) != null);
        assertEquals("http://127.0.0.1:" + PORT + "/probed", server.get(PROBE, ADMIN, PASSWORD).location);

        // Without a key, the request fails with the missing-parameter message.
        r = server.get("UpdateRegistry?registryName=URLRegistry&action=add", ADMIN, PASSWORD);
        assertEquals(400, r.status);
        assertTrue(r.body, r.body.contains("The required parameter key is missing."));
    }

    @Test
    public void updateRegistryEncodesTheQueryAndLeavesOutANullKey() throws Exception {
        // Both keys are in URLREG: "A&B C" holds query-string delimiters, and 'null' catches a
        // null key that was turned into text.
        sql("INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('A&B C', 'com.ibm.commerce.tools.command.ToolsControllerCommand')");
        sql("INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('null', 'com.ibm.commerce.tools.command.ToolsControllerCommand')");
        CommandContext context = new CommandContext();
        context.setUserId(-1000L);
        TypedProperty parms = new TypedProperty();
        parms.put("registryName", "URLRegistry");
        parms.put("action", "add");
        parms.put("key", "A&B C");
        // Runs the commands directly in one transaction; the scheduler's threads only see the new
        // rows after the commit.
        TransactionManager.begin();
        UpdateRegistryCmd cmd = (UpdateRegistryCmd) CommandFactory.createCommand(UpdateRegistryCmd.NAME, null);
        cmd.setCommandContext(context);
        cmd.setRequestProperties(parms);
        cmd.execute();
        // Sets the key to null directly, which a request parameter cannot do.
        UpdateRegistryCmdImpl nullKey = new UpdateRegistryCmdImpl();
        nullKey.setCommandContext(context);
        nullKey.setRegistryName("URLRegistry");
        nullKey.setAction("add");
        nullKey.setKey(null);
        nullKey.execute();
        TransactionManager.commit();

        // The job reference and job number come back as response properties.
        String ref = cmd.getResponseProperties().get("SCSJOBREFNUM").toString();
        assertEquals(value("SELECT JOBNBR FROM SCHACTIVE WHERE JOBREFNUM = ?", ref),
                cmd.getResponseProperties().get("SCSJOBNBR").toString());
        // "A&B C" is stored as "A%26B+C". parseQuery splits on '&' before it decodes, so the key
        // stays one value and decodes back to "A&B C".
        assertEquals("registryName=URLRegistry&action=add&key=A%26B+C",
                value("SELECT QUERY FROM SCHJOB WHERE JOBNBR = ?", cmd.getResponseProperties().get("SCSJOBNBR")));
        // Both broadcast runs have to end, the one with the null key included.
        waitFor(() -> broadcastEnd(ref) != null && broadcastEnd(nullKey.getJobInstanceId().toString()) != null);
        assertEquals("com.ibm.commerce.tools.command.ToolsControllerCommand", UrlRegistry.singleton().getInterfaceName("A&B C"));
        // The 'null' row must not be registered, so the null key was not run as the text "null".
        assertNull(UrlRegistry.singleton().getInterfaceName("null"));
    }

    @Test
    public void updateRegistryNumbersItsJobsPastTheRowsOfReadmesExample() throws Exception {
        // Job and run 100 are scheduled, and their broadcast row belongs to another clone, so this
        // clone's broadcast thread never takes it.
        sql("INSERT INTO SCHJOB (JOBNBR, PATHINFO, USERS_ID) VALUES (100, 'SchedulerPauseResume', -1000)");
        sql("INSERT INTO SCHACTIVE (JOBREFNUM, JOBNBR, STARTTIME, STATE) VALUES (100, 100, CURRENT_TIMESTAMP, 'W')");
        sql("INSERT INTO SCHBRDCST (JOBREFNUM, CLONEID) VALUES (100, 'localhost:8080')");
        // Keeps asking until a broadcast run numbered above 100 exists; every request along the
        // way must still redirect.
        do {
            ServerTestSupport.Response r = server.get("UpdateRegistry?registryName=URLRegistry&action=add&key=Probe", ADMIN, PASSWORD);
            assertEquals(r.body, 302, r.status);
        } while ("0".equals(value("SELECT COUNT(*) FROM SCHACTIVE WHERE STATE = 'B' AND JOBNBR > 100 AND JOBREFNUM > 100")));
    }

    @Test
    public void aRunWhoseQueryCannotBeDecodedFails() throws Exception {
        // "100%" ends in a '%' without two hex digits, so URLDecoder throws inside runJob's try.
        // runJob answers false and runScheduled records F.
        sql("INSERT INTO SCHJOB (JOBNBR, PATHINFO, QUERY, USERS_ID) VALUES (103, 'UpdateLocalRegistry', 'key=100%', -1000)");
        sql("INSERT INTO SCHACTIVE (JOBREFNUM, JOBNBR, STARTTIME, STATE) VALUES (103, 103, CURRENT_TIMESTAMP, 'W')");
        waitFor(() -> "F".equals(state(103)));
    }

    /** The pause job (run 101) and another scheduled job (run 102, adding Probe to the URL registry), both due now. */
    private void schedulePauseAndProbe() throws Exception {
        // All rows are committed together and share one CURRENT_TIMESTAMP, so ORDER BY STARTTIME,
        // JOBREFNUM takes run 101 before run 102.
        try (Connection con = server.connection()) {
            con.setAutoCommit(false);
            con.createStatement().executeUpdate("INSERT INTO SCHJOB (JOBNBR, PATHINFO, USERS_ID) VALUES (101, 'SchedulerPauseResume', -1000)");
            con.createStatement().executeUpdate("INSERT INTO SCHJOB (JOBNBR, PATHINFO, QUERY, USERS_ID) VALUES "
                    + "(102, 'UpdateLocalRegistry', 'registryName=URLRegistry&action=add&key=Probe', -1000)");
            con.createStatement().executeUpdate("INSERT INTO SCHACTIVE (JOBREFNUM, JOBNBR, STARTTIME, STATE) VALUES "
                    + "(101, 101, CURRENT_TIMESTAMP, 'W'), (102, 102, CURRENT_TIMESTAMP, 'W')");
            con.commit();
        }
    }

    /** The thread of the scheduled jobs once the pause job sleeps in it. */
    private static Thread sleepingPauseJob() throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Thread[] found = new Thread[1];
        waitFor(() -> {
            Thread.getAllStackTraces().forEach((t, stack) -> {
                // An idle runner waits in Object.wait, so a top frame named sleep on the scheduled
                // thread is the job itself sleeping.
                if (t.getName().equals("Scheduler scheduled jobs " + CLONE) && stack.length > 0
                        && stack[0].getMethodName().equals("sleep")) {
                    found[0] = t;
                }
            });
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void pauseHoldsScheduledJobsUntilTheBroadcastRowOfItsJobReferenceEnds() throws Exception {
        // Run 101 gets a broadcast row of this clone, which the pause job is expected to wait on.
        sql("INSERT INTO SCHBRDCST (JOBREFNUM, CLONEID) VALUES (101, ?)", CLONE);
        schedulePauseAndProbe();
        Thread job = sleepingPauseJob();
        // a broadcast job runs while the scheduler is paused; the due scheduled job does not
        assertEquals(302, server.get("UpdateRegistry?registryName=ViewRegistry&action=add&key=X", ADMIN, PASSWORD).status);
        // Exactly one row has ended: the row of run 101 is never taken, because runBroadcast only
        // joins runs in state B and run 101 is in R.
        waitFor(() -> "1".equals(value("SELECT COUNT(*) FROM SCHBRDCST WHERE ENDTIME IS NOT NULL")));
        // woken without an end time, the job checks and sleeps again
        job.interrupt();
        sleepingPauseJob();
        // runScheduled set R before runJob started. Run 102 stays W because the one scheduled
        // thread is still inside run 101.
        assertEquals("R", state(101));
        assertEquals("W", state(102));
        assertEquals(400, server.get(PROBE, ADMIN, PASSWORD).status);

        // With the end time set, the next interrupt lets the job finish. Run 101 becomes C, and
        // then run 102 runs and registers Probe.
        sql("UPDATE SCHBRDCST SET ENDTIME = CURRENT_TIMESTAMP WHERE JOBREFNUM = 101");
        job.interrupt();
        waitFor(() -> "C".equals(state(101)) && "C".equals(state(102)));
        assertEquals(302, server.get(PROBE, ADMIN, PASSWORD).status);
    }

    @Test
    public void aMissingBroadcastRowEndsThePause() throws Exception {
        // No broadcast row is inserted for run 101 here, so a single interrupt is expected to end
        // the pause.
        schedulePauseAndProbe();
        sleepingPauseJob().interrupt();
        waitFor(() -> "C".equals(state(101)) && "C".equals(state(102)));
    }

    @Test
    public void stoppingTheServerEndsThePauseAtOnce() throws Exception {
        sql("INSERT INTO SCHBRDCST (JOBREFNUM, CLONEID) VALUES (101, ?)", CLONE);
        schedulePauseAndProbe();
        sleepingPauseJob();
        long begin = System.currentTimeMillis();
        // The test expects stopping to wake the sleeping job at once, well under the join timeout
        // of up to 10 seconds per thread that stop allows.
        WcsApp.stop();
        assertTrue(System.currentTimeMillis() - begin < 5000);
        // runScheduled still records C after runJob returns. The loop then sees shuttingDown and
        // never takes run 102.
        assertEquals("C", state(101));
        assertEquals("W", state(102));
        assertTrue(WcsApp.scheduler.isShuttingDown());
    }
}
