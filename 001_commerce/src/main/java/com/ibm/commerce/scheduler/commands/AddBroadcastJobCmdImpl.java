/*
 * Records a job that runs once on every clone and answers its numbers. setRequestProperties takes
 * pathInfo, which is required, and queryString, which is optional. performExecute then inserts
 * three rows on the thread's transaction connection, each keyed by the number generated for the
 * row before it. It puts the job number and job reference number in the response. Both getters
 * return null until performExecute has succeeded.
 */
package com.ibm.commerce.scheduler.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import com.ibm.commerce.command.ControllerCommandImpl;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.utils.TimestampHelper;

/**
 * Adds a broadcast job in the command's transaction: the job (SCHJOB) of pathInfo and queryString for the store and
 * user of the command context, its broadcast run (SCHACTIVE, due now) and the run's row for every clone (SCHBRDCST;
 * here the clone of this server), which each clone's scheduler runs.
 */
public class AddBroadcastJobCmdImpl extends ControllerCommandImpl implements AddBroadcastJobCmd
{
    private String pathInfo;
    private String queryString;
    private Long jobId;
    private Long jobInstanceId;

    public Long getJobId() {
        return jobId;
    }

    public Long getJobInstanceId() {
        return jobInstanceId;
    }

    public void setRequestProperties(TypedProperty reqParms) throws ECException
    {
        // The property set is kept as requestProperties before pathInfo is checked, so it is
        // stored even when a missing pathInfo ends this method.
        requestProperties = reqParms;
        try {
            pathInfo = reqParms.getString("pathInfo");
        }
        catch (ParameterNotFoundException e) {
            // A missing pathInfo is an application error naming the parameter; queryString below
            // may be absent and then stays null.
            throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, this.getClass().getName(), "setRequestProperties", ECMessageHelper.generateMsgParms("pathInfo"));
        }
        queryString = reqParms.getString("queryString", null);
    }

    public void performExecute() throws ECException
    {
        try {
            Connection con = TransactionManager.getConnection();
            // The rows go in parent first: SCHACTIVE needs the job number generated here, and
            // SCHBRDCST needs the reference number generated next. All three use the thread's one
            // connection, so they commit or roll back together.
            jobId = insert(con, "INSERT INTO SCHJOB (PATHINFO, QUERY, STOREENT_ID, USERS_ID) VALUES (?, ?, ?, ?)",
                    pathInfo, queryString, getStoreId(), getCommandContext().getUserId());
            jobInstanceId = insert(con, "INSERT INTO SCHACTIVE (JOBNBR, STARTTIME, STATE) VALUES (?, ?, 'B')",
                    jobId, TimestampHelper.getCurrentTime());
            try (PreparedStatement ps = con.prepareStatement("INSERT INTO SCHBRDCST (JOBREFNUM, CLONEID) VALUES (?, ?)")) {
                ps.setLong(1, jobInstanceId);
                // WcsApp.scheduler must already exist, which WcsApp.start ensures before it serves
                // requests.
                ps.setString(2, WcsApp.scheduler.getCloneId());
                ps.executeUpdate();
            }
        }
        catch (SQLException e) {
            throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, this.getClass().getName(), "performExecute", ECMessageHelper.generateMsgParms(e.getMessage()), e);
        }
        // The response is built only after all inserts succeed; after a failure, jobId may hold a
        // number while jobInstanceId is still null.
        responseProperties = new TypedProperty();
        responseProperties.put("SCSJOBNBR", jobId);
        responseProperties.put("SCSJOBREFNUM", jobInstanceId);
    }

    /** Inserts the row and answers its generated number. */
    private static Long insert(Connection con, String sql, Object... values) throws SQLException
    {
        try (PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            // Values are bound by position in the order given, so (pathInfo, queryString, store,
            // user) fill the four SCHJOB columns in turn.
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    // A null value, such as an absent queryString, is bound with setNull as
                    // VARCHAR.
                    ps.setNull(i + 1, Types.VARCHAR);
                } else {
                    ps.setObject(i + 1, values[i]);
                }
            }
            ps.executeUpdate();
            try (ResultSet rs = ps.getGeneratedKeys()) {
                // The answer is the first column of the first generated-key row, the number the
                // database gave the inserted row.
                rs.next();
                return rs.getLong(1);
            }
        }
    }
}
