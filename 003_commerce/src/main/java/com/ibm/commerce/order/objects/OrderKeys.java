/*
 * Draws new keys from the KEYS table on the caller's transaction connection, using one row per
 * counter; the beans name these rows "orders" and "orderitems".
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.server.TransactionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;

/**
 * Hands out the keys of new orders and order items from their counters in KEYS, in the transaction
 * of the create.
 */
class OrderKeys
{
    /** Raises the table's counter and answers it; without that row, not found. */
    static Long next(String tableName)
        throws CreateException, FinderException
    {
        try {
            Connection con = TransactionManager.getConnection();
            // Increments before reading, so the value read back is the one this transaction just
            // wrote: a counter at 41 yields key 42.
            try (PreparedStatement up = con.prepareStatement("UPDATE KEYS SET COUNTER = COUNTER + 1 WHERE TABLENAME = ?");
                    PreparedStatement get = con.prepareStatement("SELECT COUNTER FROM KEYS WHERE TABLENAME = ?")) {
                up.setString(1, tableName);
                // Zero updated rows means KEYS has no row for tableName, which is reported as
                // ObjectNotFoundException.
                if (up.executeUpdate() == 0) {
                    throw new ObjectNotFoundException("no key counter for " + tableName + " in KEYS");
                }
                get.setString(1, tableName);
                try (ResultSet rs = get.executeQuery()) {
                    rs.next();
                    return rs.getLong(1);
                }
            }
        } catch (FinderException e) {
            throw e;
        } catch (Exception e) {
            throw new CreateException("no key for " + tableName + ": " + e);
        }
    }
}
