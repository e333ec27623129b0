/*
 * Keeps the resource class names of each resource group in a map that one query loads and each
 * refresh or update replaces whole. Its package-level groups() helper also loads the subscription
 * and policy registries.
 */
package com.ibm.commerce.accesscontrol.policymanager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.ibm.commerce.registry.ElementUpdate;
import com.ibm.commerce.registry.Registry;
import com.ibm.commerce.server.TransactionManager;

/**
 * The resource groups of the access control: the resource class names of each group (ACRESGPRES, ACRESCGRY).
 * Any element update reloads the whole table.
 */
public class ResourceRegistry implements Registry, ElementUpdate {

    private static final ResourceRegistry instance = new ResourceRegistry();

    /**
     * Volatile and swapped whole, so the access check reads a complete map without locking.
     */
    private volatile Map<Long, Set<String>> classes = new HashMap<>();

    public static ResourceRegistry getInstance() {
        return instance;
    }

    /** The resource class names of the group; empty for an unknown group. */
    public Set<String> getResourceClassNames(Long resourceGroupId) {
        Set<String> names = classes.get(resourceGroupId);
        // The registry's own set is returned, not a copy.
        return names == null ? Collections.emptySet() : names;
    }

    public void initialize() throws Exception {
        refresh();
    }

    public synchronized void refresh() throws Exception {
        classes = groups("SELECT G.ACRESGRP_ID, C.RESCLASSNAME FROM ACRESGPRES G, ACRESCGRY C WHERE C.ACRESCGRY_ID = G.ACRESCGRY_ID");
    }

    public void updateElement(String action, String key) throws Exception {
        refresh();
    }

    /** The rows of a query as a map from the first column (a number) to the set of the second column's values. */
    static Map<Long, Set<String>> groups(String sql) throws Exception {
        // E.g. rows (5,"A "), (5,"B") and (7,"A") give {5={A,B}, 7={A}}. Values are trimmed and
        // duplicates within a group collapse.
        Map<Long, Set<String>> groups = new HashMap<>();
        // The statement and result set are closed here; the connection is not.
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(sql);
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                groups.computeIfAbsent(rs.getLong(1), k -> new HashSet<>()).add(rs.getString(2).trim());
            }
        }
        return groups;
    }
}
