/*
 * Reads a member's parent, ancestors and descendants from MBRREL with plain JDBC on the current
 * transaction's connection. setInitKey_MemberId must be called first, since every query binds
 * memberId. All three getters go through longs, which binds the parameters, collects the first
 * column and wraps SQL errors in ECSystemException.
 */
package com.ibm.commerce.user.objects;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.server.TransactionManager;

/**
 * Access bean of a member: its place in the member hierarchy (table MBRREL: every ancestor-descendant pair, SEQUENCE
 * 1 for parent and child), read with plain JDBC on the thread's transaction.
 */
public class MemberAccessBean {

    private Long memberId;

    public MemberAccessBean() {
    }

    public void setInitKey_MemberId(String memberId) {
        // Long.valueOf throws NumberFormatException for text that is not a decimal long.
        this.memberId = Long.valueOf(memberId);
    }

    /** The parent's id, or null for a member without a parent. */
    public String getParentMemberId() throws ECException {
        Vector<Long> parent = longs("SELECT ANCESTOR_ID FROM MBRREL WHERE DESCENDANT_ID = ? AND SEQUENCE = 1", memberId);
        // When several rows have SEQUENCE 1, only the first returned is used.
        return parent.isEmpty() ? null : parent.get(0).toString();
    }

    /** Every member below this one, nearest first. */
    public Long[] getDescendants() throws ECException {
        // ORDER BY SEQUENCE puts the nearest first only as far as SEQUENCE grows with distance;
        // rows with equal SEQUENCE come in no set order.
        return longs("SELECT DESCENDANT_ID FROM MBRREL WHERE ANCESTOR_ID = ? ORDER BY SEQUENCE", memberId).toArray(new Long[0]);
    }

    /** Every member above this one, nearest first. */
    public Long[] getAncestors() throws ECException {
        return longs("SELECT ANCESTOR_ID FROM MBRREL WHERE DESCENDANT_ID = ? ORDER BY SEQUENCE", memberId).toArray(new Long[0]);
    }

    /** The first column of the rows of a query over the parameters, as Longs. */
    static Vector<Long> longs(String sql, Object... params) throws ECException {
        Vector<Long> values = new Vector<>();
        // The statement and result set close on every path; the connection comes from
        // TransactionManager and is not closed here.
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // Parameters are bound by position, the first argument to the first placeholder.
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // getLong reads an SQL NULL as 0, so a null id appears as 0.
                    values.add(rs.getLong(1));
                }
            }
        } catch (SQLException e) {
            // Any SQLException from prepare, bind or read becomes an ECSystemException carrying
            // this class and method name, and values read before the failure are discarded.
            throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, MemberAccessBean.class.getName(), "longs", e);
        }
        return values;
    }
}
