/*
 * The business-flow access beans share this runner. Each finder passes its SELECT, the values to
 * bind and a Row that builds its bean from the current row, and gets back every matching bean at
 * once. All rows are copied into a Vector before the statement and result set close, so the
 * returned Enumeration still works after they close.
 */
package com.ibm.commerce.ubf.objects;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.server.TransactionManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Runs a finder of the business-flow access beans on the transaction's connection: the query with its parameters,
 * sorted, one access bean a row.
 */
final class AccessBeanFinder {

    interface Row {
        Object read(ResultSet rs) throws SQLException;
    }

    private AccessBeanFinder() {
    }

    static Enumeration find(String sql, Object[] parms, SortingAttribute sort, Row row) throws ECException {
        Vector rows = new Vector();
        // The sort's ORDER BY clause is appended to the text as it stands, so the SQL must end at
        // a point where ORDER BY may follow. A null sort leaves the order to the database.
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
                sort == null ? sql : sql + sort.getOrderByClause())) {
            for (int i = 0; i < parms.length; i++) {
                // JDBC parameters count from 1, so parms[0] fills the first ? and an empty array
                // binds nothing.
                ps.setObject(i + 1, parms[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    rows.addElement(row.read(rs));
                }
            }
        } catch (SQLException e) {
            // A failed query reaches the caller as the commerce system exception, carrying the
            // driver's message and the cause.
            throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, AccessBeanFinder.class.getName(), "find",
                    new Object[] { e.getMessage() }, e);
        }
        return rows.elements();
    }
}
