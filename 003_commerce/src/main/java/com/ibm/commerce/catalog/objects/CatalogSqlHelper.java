/*
 * Builds SQL fragments for the catalog finders. getStorePathInClauseSQL reads STOREREL and returns
 * text meant to follow a column name.
 */
package com.ibm.commerce.catalog.objects;

import com.ibm.commerce.server.TransactionManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * SQL pieces of the catalog finders.
 */
public class CatalogSqlHelper {

    /**
     * The store path of a store as an SQL predicate tail, "IN (store, related stores)": the store itself and the
     * stores that STOREREL relates it to, read in the thread's transaction.
     */
    public static String getStorePathInClauseSQL(Integer storeId) throws Exception {
        StringBuffer sb = new StringBuffer("IN (").append(storeId.intValue());
        // Self relations are left out, so the store itself appears only once, in first place, and
        // the related stores follow by SEQUENCE. For example, store 10 related to 30 (sequence 1)
        // and 20 (sequence 2) gives "IN (10, 30, 20)". Any exception from the query reaches the
        // caller unchanged.
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
                "SELECT RELATEDSTORE_ID FROM STOREREL WHERE STORE_ID = ? AND RELATEDSTORE_ID <> STORE_ID ORDER BY SEQUENCE")) {
            ps.setInt(1, storeId.intValue());
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    sb.append(", ").append(rs.getInt(1));
                }
            }
        }
        return sb.append(")").toString();
    }
}
