/*
 * Inserts one PARTICIPNT row for a member in a role, on either a trading agreement or a term
 * condition, using the thread's transaction connection. The constructor fixes who and where, the
 * setters the timestamps, and commitCopyHelper first looks for the same member in the same role
 * and place, then inserts with the next id. SQL and connection failures are wrapped in
 * RemoteException.
 */
package com.ibm.commerce.contract.objects;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.server.TransactionManager;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;

/**
 * Access bean of a new participant (PARTICIPNT) of a trading agreement or of one of its terms: a member in a role,
 * inserted with plain JDBC in the thread's transaction (with the next free PARTICIPNT_ID) by commitCopyHelper.
 */
public class ParticipantAccessBean {

    private final Long tradingId;
    /**
     * Null for a participant of the agreement itself.
     */
    private final Long termConditionId;
    private final Long memberId;
    private final Integer role;
    /**
     * Left null unless the setter is called before commitCopyHelper.
     */
    private Timestamp timeCreated;
    private Timestamp timeUpdated;

    public ParticipantAccessBean(Long tradingId, Long termConditionId, Long memberId, Integer role) {
        this.tradingId = tradingId;
        this.termConditionId = termConditionId;
        this.memberId = memberId;
        this.role = role;
    }

    public void setTimeCreated(Timestamp timeCreated) {
        this.timeCreated = timeCreated;
    }

    public void setTimeUpdated(Timestamp timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    /** Inserts the participant; DuplicateKeyException when the member already has this role there. */
    public void commitCopyHelper() throws CreateException, RemoteException {
        try {
            Connection con = TransactionManager.getConnection();
            // IS NOT DISTINCT FROM treats two nulls as equal, so an agreement-level participant
            // with null TERMCOND_ID matches another one with null.
            try (PreparedStatement ps = con.prepareStatement("SELECT PARTICIPNT_ID FROM PARTICIPNT WHERE TRADING_ID IS NOT DISTINCT FROM ?"
                    + " AND TERMCOND_ID IS NOT DISTINCT FROM ? AND MEMBER_ID = ? AND PARTROLE_ID = ?")) {
                ps.setObject(1, tradingId);
                ps.setObject(2, termConditionId);
                ps.setObject(3, memberId);
                ps.setObject(4, role);
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        // DuplicateKeyException is a CreateException and isn't caught by the catch
                        // below, so it reaches the caller, which can skip the member.
                        throw new DuplicateKeyException("Participant " + memberId + " in role " + role + " exists");
                    }
                }
            }
            try (PreparedStatement ps = con.prepareStatement("INSERT INTO PARTICIPNT (PARTICIPNT_ID, TRADING_ID, TERMCOND_ID, MEMBER_ID,"
                    + " PARTROLE_ID, TIMECREATED, TIMEUPDATED) SELECT COALESCE(MAX(PARTICIPNT_ID), 0) + 1, ?, ?, ?, ?, ?, ? FROM PARTICIPNT")) {
                ps.setObject(1, tradingId);
                ps.setObject(2, termConditionId);
                ps.setObject(3, memberId);
                ps.setObject(4, role);
                ps.setTimestamp(5, timeCreated);
                ps.setTimestamp(6, timeUpdated);
                ps.executeUpdate();
            }
        } catch (SQLException | ECException e) {
            // Both SQL and connection errors become a RemoteException with the cause kept.
            throw new RemoteException("PARTICIPNT", e);
        }
    }
}
