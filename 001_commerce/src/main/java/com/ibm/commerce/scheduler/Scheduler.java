package com.ibm.commerce.scheduler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.ibm.commerce.command.AsyncControllerCommandImpl;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.utils.TimestampHelper;
import com.ibm.commerce.webcontroller.ControllerCmdExecUnit;

/**
 * The scheduler of the commerce server (WcsApp.scheduler): it runs the jobs of its tables (scheduler.ddl.sql) as
 * the web controller runs URL commands, each in its own transaction, under this server's clone id. A job
 * (SCHJOB) names a URL command path, its query string, store and user; its runs (SCHACTIVE) are due at their start
 * time. One thread takes the due scheduled runs, one at a time, unless the scheduler is paused; another runs the
 * due broadcast runs (state B) that have a row of this clone (SCHBRDCST) and records their start and end there,
 * also while the scheduler is paused.
 */
public class Scheduler {

    /** How long a thread waits before it looks for due runs again when it found none. */
    private static final long POLL_INTERVAL = 1000;

    private static final String RUN_COLUMNS = "J.PATHINFO, J.QUERY, J.STOREENT_ID, J.USERS_ID";

    private final String cloneId;
    private final Object lock = new Object();
    private volatile boolean shuttingDown;
    private volatile boolean paused;
    private volatile Thread pausedBy;
    private Thread scheduledRunner;
    private Thread broadcastRunner;

    public Scheduler(String cloneId) {
        this.cloneId = cloneId;
    }

    /** The id of this server among the clones that share the database. */
    public String getCloneId() {
        return cloneId;
    }

    public void start() {
        scheduledRunner = startThread("scheduled jobs", false);
        broadcastRunner = startThread("broadcast jobs", true);
    }

    /** Ends both threads: a paused job is woken, so that it sees the server stopping. */
    public void stop() throws InterruptedException {
        shuttingDown = true;
        synchronized (lock) {
            lock.notifyAll();
        }
        Thread waiting = pausedBy;
        if (waiting != null) {
            waiting.interrupt();
        }
        for (Thread t : new Thread[] {scheduledRunner, broadcastRunner}) {
            if (t != null) {
                t.join(10000);
            }
        }
    }

    /** True once the server is stopping. */
    public boolean isShuttingDown() {
        return shuttingDown;
    }

    /** Holds the scheduled runs until resumeScheduler(); the broadcast runs go on. */
    public void pauseScheduler() {
        pausedBy = Thread.currentThread();
        paused = true;
    }

    public void resumeScheduler() {
        paused = false;
        pausedBy = null;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private Thread startThread(String name, boolean broadcast) {
        Thread t = new Thread(() -> {
            boolean failing = false;
            while (!shuttingDown) {
                boolean ran = false;
                try {
                    ran = broadcast ? runBroadcast() : (!paused && runScheduled());
                    failing = false;
                } catch (Exception e) {
                    if (!failing) {
                        ECMessageLog.out(ECMessage._ERR_GENERIC, getClass().getName(), name,
                                ECMessageHelper.generateMsgParms(e.toString()), e);
                    }
                    failing = true;
                } finally {
                    rollback();
                }
                if (!ran) {
                    synchronized (lock) {
                        try {
                            if (!shuttingDown) {
                                lock.wait(POLL_INTERVAL);
                            }
                        } catch (InterruptedException e) {
                            // looks for due runs at once
                        }
                    }
                }
            }
        }, "Scheduler " + name + " " + cloneId);
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Takes the next due scheduled run, runs it and records its state (C or F) and end; false when none is due. */
    private boolean runScheduled() throws Exception {
        Object[] run = next("SELECT A.JOBREFNUM, " + RUN_COLUMNS + " FROM SCHACTIVE A, SCHJOB J WHERE A.JOBNBR = J.JOBNBR"
                + " AND A.STATE = 'W' AND A.STARTTIME <= ? ORDER BY A.STARTTIME, A.JOBREFNUM", null);
        if (run == null || update("UPDATE SCHACTIVE SET STATE = 'R' WHERE JOBREFNUM = ? AND STATE = 'W'", run[0]) == 0) {
            return run != null;
        }
        boolean done = runJob(run);
        update("UPDATE SCHACTIVE SET STATE = ?, ENDTIME = ? WHERE JOBREFNUM = ?", done ? "C" : "F",
                TimestampHelper.getCurrentTime(), run[0]);
        return true;
    }

    /** Takes the next due broadcast run of this clone, records its start, runs it and records its end. */
    private boolean runBroadcast() throws Exception {
        Object[] run = next("SELECT B.JOBREFNUM, " + RUN_COLUMNS + " FROM SCHBRDCST B, SCHACTIVE A, SCHJOB J"
                + " WHERE B.CLONEID = ? AND B.STARTTIME IS NULL AND B.JOBREFNUM = A.JOBREFNUM AND A.STATE = 'B' AND A.JOBNBR = J.JOBNBR"
                + " AND A.STARTTIME <= ? ORDER BY A.STARTTIME, B.JOBREFNUM", cloneId);
        if (run == null || update("UPDATE SCHBRDCST SET STARTTIME = ? WHERE JOBREFNUM = ? AND CLONEID = ? AND STARTTIME IS NULL",
                TimestampHelper.getCurrentTime(), run[0], cloneId) == 0) {
            return run != null;
        }
        runJob(run);
        update("UPDATE SCHBRDCST SET ENDTIME = ? WHERE JOBREFNUM = ? AND CLONEID = ?", TimestampHelper.getCurrentTime(),
                run[0], cloneId);
        return true;
    }

    /**
     * Runs the URL command of the run (job reference, path, query, store, user) in a transaction of its own, as the
     * request servlet would, without a view; an AsyncControllerCommandImpl gets the job reference. False when it
     * failed (the failure goes to the message log).
     */
    private boolean runJob(Object[] run) {
        String path = (String) run[1];
        path = path.substring(path.lastIndexOf('/') + 1);
        try {
            CommandContext context = new CommandContext();
            TypedProperty properties = parseQuery((String) run[2]);
            context.setCommandName(path);
            context.setRequestProperties(properties);
            context.setStoreId(run[3] == null ? null : ((Number) run[3]).intValue());
            context.setLanguageId(properties.getInteger("langId", null));
            if (run[4] != null) {
                context.setUserId(((Number) run[4]).longValue());
            }
            TransactionManager.begin();
            ControllerCmdExecUnit unit = new ControllerCmdExecUnit(path, context, properties);
            if (unit.getCommand() instanceof AsyncControllerCommandImpl) {
                ((AsyncControllerCommandImpl) unit.getCommand()).setJobReferenceId(((Number) run[0]).longValue());
            }
            unit.execute();
            TransactionManager.commit();
            return true;
        } catch (Exception e) {
            ECMessageLog.out(ECMessage._ERR_GENERIC, getClass().getName(), "runJob",
                    ECMessageHelper.generateMsgParms(path + " (job reference " + run[0] + "): " + e), e);
            return false;
        } finally {
            rollback();
        }
    }

    /** The parameters of a URL query string (name=value&...), decoded. */
    private static TypedProperty parseQuery(String query) {
        TypedProperty properties = new TypedProperty();
        if (query == null) {
            return properties;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.length() > 0) {
                properties.put(decode(eq < 0 ? pair : pair.substring(0, eq)), decode(eq < 0 ? "" : pair.substring(eq + 1)));
            }
        }
        return properties;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first row of the query (its parameters: this clone's id when given, then the current time), or null. */
    private static Object[] next(String sql, String clone) throws Exception {
        Connection con = TransactionManager.getConnection();
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            int i = 1;
            if (clone != null) {
                ps.setString(i++, clone);
            }
            ps.setTimestamp(i, TimestampHelper.getCurrentTime());
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                Object[] row = new Object[5];
                for (int c = 0; c < row.length; c++) {
                    row[c] = rs.getObject(c + 1);
                }
                return row;
            }
        } finally {
            TransactionManager.commit();
        }
    }

    /** Runs the update in a transaction of its own and answers the count of rows. */
    private static int update(String sql, Object... values) throws Exception {
        Connection con = TransactionManager.getConnection();
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            int count = ps.executeUpdate();
            TransactionManager.commit();
            return count;
        }
    }

    private static void rollback() {
        try {
            TransactionManager.rollback();
        } catch (Exception e) {
            // nothing is open
        }
    }
}
