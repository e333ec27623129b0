/*
 * Runs the policy check that AbstractECTargetableCommand.execute calls before performExecute.
 * checkCommand makes one isAllowed call for the command itself, for controller commands closed to
 * the generic user, and one call per resource, and it throws on the first refusal. isAllowed walks
 * the policies cached in PolicyRegistry. Each policy is filtered by the cached subscriptions and
 * resource groups, then by a database role query, then by the resource's relationship tests. The
 * first policy that passes every filter grants.
 */
package com.ibm.commerce.accesscontrol.policymanager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.accesscontrol.util.AccessControlConstants;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.ControllerCommand;
import com.ibm.commerce.command.ECCommand;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.security.Protectable;
import com.ibm.commerce.server.TransactionManager;

/**
 * The access check before a command runs. A controller command that the generic user may not run needs a policy
 * that lets its user perform "Execute" on it; each resource of getResources() needs one that lets the user perform
 * the command (any of its interface or class names) on it. A policy grants when it is in no policy group or in one
 * that the organization of the command's store (without a store: the root organization) subscribes to, its action
 * group holds the action (or "*"), its resource group holds the class name of the resource or of one of its
 * supertypes, the user holds a role named as its member group, and its relationship and relationship group hold.
 */
public class PolicyManager {

    private static final String CLASS_NAME = PolicyManager.class.getName();

    /** Throws the user-authority error when the command's user may not run it on its resources. */
    public static void checkCommand(ECCommand command) throws ECException {
        CommandContext context = command.getCommandContext();
        // Without a command context there is no user to check, so the method returns and the
        // command goes on.
        if (context == null) {
            return;
        }
        // The Execute check treats the command object itself as the resource, so the policy's
        // resource group must name the command's class or one of its supertypes.
        if (command instanceof ControllerCommand && !((ControllerCommand) command).isGeneric()
                && !isAllowed(context, Collections.singleton(AccessControlConstants.EXECUTE_ACTION), command)) {
            throw refusal(context);
        }
        AccessVector resources = command.getResources();
        if (resources != null) {
            // The actions for the resources are every class and interface name of the command, so
            // a policy may name the implementation, its interface or any base type. E.g. a class X
            // extending ControllerCommandImpl yields X, ControllerCommandImpl,
            // AbstractECTargetableCommand, java.lang.Object, ControllerCommand, CacheableECCommand
            // and ECCommand.
            Set<String> actions = typeNames(command.getClass());
            // Each resource needs its own grant. An empty vector passes, and the first refused
            // resource ends the check.
            for (Object resource : resources) {
                if (!isAllowed(context, actions, resource)) {
                    throw refusal(context);
                }
            }
        }
    }

    /** Whether a policy lets the context's user perform one of the actions on the resource. */
    public static boolean isAllowed(CommandContext context, Set<String> actions, Object resource) throws ECException {
        Long userId = context.getUserId();
        // Looked up once per call. A store without an STOREENT row falls back to the site
        // organization's subscriptions.
        Set<String> subscribed = PolGrpSubscriptionRegistry.getInstance().getPolicyGroupIds(organizationOf(context.getStoreId()));
        Set<String> resourceTypes = typeNames(resource.getClass());
        // Policies are tried in the registry's order and the first one that passes grants. There
        // is no deny, so an empty policy list refuses everything.
        for (PolicyRegistry.Policy policy : PolicyRegistry.getInstance().getPolicies()) {
            // A policy in no group applies to every organization. A policy in groups applies only
            // when at least one of its groups is subscribed.
            if (!policy.policyGroupIds.isEmpty() && Collections.disjoint(policy.policyGroupIds, subscribed)) {
                continue;
            }
            // A policy whose action set is empty never gets past this filter, since it holds
            // neither the wildcard nor any requested action.
            if (!policy.actions.contains(AccessControlConstants.ALL_ACTIONS) && Collections.disjoint(policy.actions, actions)) {
                continue;
            }
            // The in-memory resource-group test runs first, so the member-group query hits the
            // database only for policies that already match. An unknown resource group gives an
            // empty set, which is disjoint from everything.
            if (Collections.disjoint(ResourceRegistry.getInstance().getResourceClassNames(policy.resourceGroupId), resourceTypes)
                    || !inMemberGroup(userId, policy.memberGroupId)) {
                continue;
            }
            // A relationship or chain can only be tested on a Protectable, so such a policy never
            // grants on a plain object.
            if (policy.relationship != null || policy.relationshipChain != null) {
                if (!(resource instanceof Protectable)
                        || (policy.relationship != null && !((Protectable) resource).fulfills(userId, policy.relationship))) {
                    continue;
                }
                if (policy.relationshipChain != null) {
                    // A fresh evaluator is built for each policy, given this user and resource,
                    // and asked about the parsed chain.
                    RelationshipEvaluator evaluator = new RelationshipEvaluator();
                    evaluator.setUserId(userId);
                    evaluator.setResource((Protectable) resource);
                    if (!evaluator.evaluate(AccessControlConstants.RELATIONSHIP_CHAIN, policy.relationshipChain)) {
                        continue;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /** Whether the user holds, in any organization, the role whose name is the member group's name. */
    private static boolean inMemberGroup(Long userId, Long memberGroupId) throws ECException {
        // Role and member group are matched by name, not by id, and only the user's own MBRROLE
        // rows are read. Any row found means membership.
        return query("SELECT R.MEMBER_ID FROM MBRROLE R, ROLE O, MBRGRP G WHERE R.MEMBER_ID = ? AND O.ROLE_ID = R.ROLE_ID"
                + " AND O.NAME = G.MBRGRPNAME AND G.MBRGRP_ID = ?", userId, memberGroupId) != null;
    }

    /** The owner of the store, or the root organization without a store. */
    private static Long organizationOf(Integer storeId) throws ECException {
        // A missing store row gives null and so the root organization. A NULL MEMBER_ID reads as
        // 0, not null.
        Long owner = storeId == null ? null : query("SELECT MEMBER_ID FROM STOREENT WHERE STOREENT_ID = ?", storeId, null);
        return owner == null ? AccessControlConstants.EC_SITE_ORGANIZATION : owner;
    }

    /** The first column of the first row, or null without a row (a null second parameter is left out). */
    private static Long query(String sql, Object first, Object second) throws ECException {
        // Only the statement and result set are closed here; the connection is left open.
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(sql)) {
            ps.setObject(1, first);
            // Leaving the second parameter unset fits only SQL with a single placeholder, as in
            // organizationOf.
            if (second != null) {
                ps.setObject(2, second);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // getLong reads SQL NULL as 0, so null here means only that there was no row.
                return rs.next() ? rs.getLong(1) : null;
            }
        } catch (SQLException e) {
            throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, CLASS_NAME, "query", e);
        }
    }

    /** The names of the class, its superclasses and all their interfaces. */
    private static Set<String> typeNames(Class<?> type) {
        Set<String> names = new HashSet<>();
        // Climbs to java.lang.Object, which is therefore always in the set. For an interface,
        // getSuperclass is null after the first step.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            names.add(c.getName());
            addInterfaces(c, names);
        }
        return names;
    }

    private static void addInterfaces(Class<?> type, Set<String> names) {
        for (Class<?> i : type.getInterfaces()) {
            // add returns false for a name already seen, so an interface reached along several
            // paths is walked only once.
            if (names.add(i.getName())) {
                addInterfaces(i, names);
            }
        }
    }

    /**
     * Both refusals report checkCommand, with the context's URL command name as the message
     * parameter.
     */
    private static ECApplicationException refusal(CommandContext context) {
        return new ECApplicationException(ECMessage._ERR_USER_AUTHORITY, CLASS_NAME, "checkCommand",
                ECMessageHelper.generateMsgParms(context.getCommandName()));
    }
}
