/*
 * Keeps, for each organization id, the set of policy group ids it subscribes to. The set is loaded
 * at initialize and reloaded whole on every refresh, and PolicyManager reads it on each access
 * check.
 */
package com.ibm.commerce.accesscontrol.policymanager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.ibm.commerce.registry.ElementUpdate;
import com.ibm.commerce.registry.Registry;

/**
 * The policy groups each organization subscribes to (ACPLGPSUBS). Any element update reloads the whole table.
 */
public class PolGrpSubscriptionRegistry implements Registry, ElementUpdate {

    private static final PolGrpSubscriptionRegistry instance = new PolGrpSubscriptionRegistry();

    /**
     * Replaced whole by refresh and never changed in place, and volatile, so readers without a
     * lock see either the old map or the new one.
     */
    private volatile Map<Long, Set<String>> subscriptions = new HashMap<>();

    public static PolGrpSubscriptionRegistry getInstance() {
        return instance;
    }

    /** The ids of the policy groups the organization subscribes to; empty when it subscribes to none. */
    public Set<String> getPolicyGroupIds(Long organizationId) {
        Set<String> ids = subscriptions.get(organizationId);
        // The registry's own set is returned, so callers must not change it.
        return ids == null ? Collections.emptySet() : ids;
    }

    public void initialize() throws Exception {
        refresh();
    }

    public synchronized void refresh() throws Exception {
        subscriptions = ResourceRegistry.groups("SELECT ORGENTITY_ID, ACPOLGRP_ID FROM ACPLGPSUBS");
    }

    public void updateElement(String action, String key) throws Exception {
        refresh();
    }
}
