/*
 * Caches the rows of one table grouped by the trimmed key column, each row kept as its trimmed
 * value columns in order. refresh reloads the whole table and updateElement reloads or removes one
 * key. Both build a new map and then swap it in through the volatile field, so readers in rows()
 * never lock and always see a complete map. Loading uses the connection that TransactionManager
 * gives the calling thread.
 */
package com.ibm.commerce.registry;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.commerce.server.TransactionManager;

/**
 * A registry over the rows of one table, by its key column, read on the thread's transaction: the URL, view and
 * command registries.
 */
public class TableRegistry implements Registry, ElementUpdate {

    private final String select;
    private final String keyColumn;
    /**
     * Replaced whole and never changed after it is published, which is what lets rows() read it
     * without synchronization.
     */
    private volatile Map<String, List<String[]>> entries = new HashMap<>();

    /** columns: the key column first, then the value columns. */
    protected TableRegistry(String table, String columns) {
        // With table "URLREG" and columns "URL, INTERFACENAME", this gives "SELECT URL,
        // INTERFACENAME FROM URLREG" and the key column "URL".
        select = "SELECT " + columns + " FROM " + table;
        keyColumn = columns.split(",")[0].trim();
    }

    public void initialize() throws Exception {
        refresh();
    }

    public synchronized void refresh() throws Exception {
        entries = load(null);
    }

    public synchronized void updateElement(String action, String key) throws Exception {
        // Works on a copy so that readers keep the old map until the swap. "add", "update" and any
        // action other than "delete" all remove the key and reload it.
        Map<String, List<String[]>> changed = new HashMap<>(entries);
        changed.remove(key);
        if (!"delete".equals(action)) {
            changed.putAll(load(key));
        }
        entries = changed;
    }

    /** The rows of the key, each the value columns in order; empty when there are none. */
    protected List<String[]> rows(String key) {
        // A null key gives an empty list without a lookup. Callers receive the cached list itself,
        // so they must not change it.
        List<String[]> rows = key == null ? null : entries.get(key);
        return rows == null ? new ArrayList<>() : rows;
    }

    private Map<String, List<String[]>> load(String key) throws Exception {
        Map<String, List<String[]>> loaded = new HashMap<>();
        Connection con = TransactionManager.getConnection();
        try (PreparedStatement ps = con.prepareStatement(key == null ? select : select + " WHERE " + keyColumn + " = ?")) {
            if (key != null) {
                ps.setString(1, key);
            }
            try (ResultSet rs = ps.executeQuery()) {
                int n = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    // One slot per value column, n - 1 in all, because column 1 is the key; values
                    // are trimmed, and nulls stay null.
                    String[] values = new String[n - 1];
                    for (int i = 2; i <= n; i++) {
                        values[i - 2] = rs.getString(i) == null ? null : rs.getString(i).trim();
                    }
                    loaded.computeIfAbsent(rs.getString(1).trim(), k -> new ArrayList<>()).add(values);
                }
            }
        }
        return loaded;
    }
}
