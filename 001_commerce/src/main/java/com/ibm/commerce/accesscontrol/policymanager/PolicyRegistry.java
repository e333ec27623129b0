/*
 * Loads every access-control policy into memory in one pass. Two grouping queries build the
 * actions of each action group and the policy groups of each policy. The policy query then joins
 * each row to its relationship name and relationship-group conditions, which chain() parses into
 * parameters. The finished list replaces the old one whole, so PolicyManager can iterate a list
 * while a reload runs.
 */
package com.ibm.commerce.accesscontrol.policymanager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ibm.commerce.condition.OpenCondition;
import com.ibm.commerce.registry.ElementUpdate;
import com.ibm.commerce.registry.Registry;
import com.ibm.commerce.server.TransactionManager;

/**
 * The access-control policies (ACPOLICY) with the actions of their action groups (ACACTACTGP, ACACTION), their
 * policy groups (ACPOLGPPOL), the name of their relationship (ACRELATION) and the chain of their relationship group
 * (ACRELGRP.CONDITIONS: NAME=value parameters separated by ';', e.g. ROLE=Buyer;HIERARCHY=descendant;RELATIONSHIP=owner).
 * Any element update reloads the whole table.
 */
public class PolicyRegistry implements Registry, ElementUpdate {

    /** One policy as the policy manager reads it. */
    public static class Policy {
        /**
         * Read with getLong, so a NULL column becomes 0.
         */
        public Long memberGroupId;
        public Long resourceGroupId;
        public Set<String> actions;
        /**
         * Empty when the policy belongs to no policy group, which makes it apply everywhere.
         */
        public Set<String> policyGroupIds;
        public String relationship;
        /**
         * Null when the policy has no relationship group or its conditions are blank.
         */
        public OpenCondition.Parameter[] relationshipChain;
    }

    private static final PolicyRegistry instance = new PolicyRegistry();

    /**
     * Replaced, never changed, by refresh, and volatile so readers always get a complete list.
     */
    private volatile List<Policy> policies = new ArrayList<>();

    public static PolicyRegistry getInstance() {
        return instance;
    }

    public List<Policy> getPolicies() {
        // The live list is returned; callers must not change it.
        return policies;
    }

    public void initialize() throws Exception {
        refresh();
    }

    public synchronized void refresh() throws Exception {
        Map<Long, Set<String>> actions = ResourceRegistry.groups(
                "SELECT G.ACACTGRP_ID, A.ACTION FROM ACACTACTGP G, ACACTION A WHERE A.ACACTION_ID = G.ACACTION_ID");
        Map<Long, Set<String>> policyGroups = ResourceRegistry.groups("SELECT ACPOLICY_ID, ACPOLGRP_ID FROM ACPOLGPPOL");
        List<Policy> loaded = new ArrayList<>();
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
                "SELECT P.ACPOLICY_ID, P.MBRGRP_ID, P.ACACTGRP_ID, P.ACRESGRP_ID, R.RELATIONNAME, G.CONDITIONS FROM ACPOLICY P"
                        + " LEFT JOIN ACRELATION R ON R.ACRELATION_ID = P.ACRELATION_ID"
                        + " LEFT JOIN ACRELGRP G ON G.ACRELGRP_ID = P.ACRELGRP_ID");
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Policy policy = new Policy();
                // Keyed by the policy id in column 1. A policy with no ACPOLGPPOL row gets the
                // empty set.
                policy.policyGroupIds = policyGroups.getOrDefault(rs.getLong(1), Collections.emptySet());
                policy.memberGroupId = rs.getLong(2);
                // A policy whose action group has no rows gets the empty set and never matches an
                // action.
                policy.actions = actions.getOrDefault(rs.getLong(3), Collections.emptySet());
                policy.resourceGroupId = rs.getLong(4);
                // The left join gives a null name when the policy has no relationship.
                policy.relationship = rs.getString(5) == null ? null : rs.getString(5).trim();
                policy.relationshipChain = chain(rs.getString(6));
                loaded.add(policy);
            }
        }
        policies = loaded;
    }

    public void updateElement(String action, String key) throws Exception {
        refresh();
    }

    /** The parameters of a relationship group's conditions, or null without conditions. */
    private static OpenCondition.Parameter[] chain(String conditions) {
        if (conditions == null || conditions.trim().isEmpty()) {
            return null;
        }
        // Splits on ';' and drops the blanks around it. E.g. " A = 1 ; B " trims to "A = 1 ; B"
        // and splits into "A = 1" and "B". A trailing ';' adds no part.
        String[] parts = conditions.trim().split("\\s*;\\s*");
        OpenCondition.Parameter[] params = new OpenCondition.Parameter[parts.length];
        for (int i = 0; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            // Only the first '=' splits, so "A=b=c" gives name A and value "b=c", and "A = 1"
            // gives A and 1. A part without '=' gets a null value.
            params[i] = eq < 0 ? new OpenCondition.Parameter(parts[i], null)
                    : new OpenCondition.Parameter(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
        }
        return params;
    }
}
