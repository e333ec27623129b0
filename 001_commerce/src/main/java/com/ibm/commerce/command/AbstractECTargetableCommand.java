/*
 * execute() fixes the order: validateParameters, then checkPermission unless turned off, then
 * performExecute. Subclasses override the hooks and getResources rather than execute.
 */
package com.ibm.commerce.command;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.accesscontrol.policymanager.PolicyManager;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

/**
 * The base of controller and task commands: the command context, the store the command targets, and execute()
 * as validateParameters, the access check, then performExecute.
 */
public abstract class AbstractECTargetableCommand implements CacheableECCommand {

    /**
     * Read by PolicyManager through getCommandContext. When it is null, the access check lets the
     * command through.
     */
    public CommandContext commandContext;

    /**
     * True by default. setAccCheck(false) skips checkPermission, so performExecute then runs with
     * no policy check.
     */
    protected boolean accCheck = true;

    public void setCommandContext(CommandContext context) {
        commandContext = context;
    }

    public CommandContext getCommandContext() {
        return commandContext;
    }

    /** The store of the command context. */
    public Integer getStoreId() {
        // Null both without a context and when the context has no store.
        return commandContext == null ? null : commandContext.getStoreId();
    }

    public TypedProperty getDefaultProperties() {
        // A fresh empty set on each call; subclasses override this to add defaults.
        return new TypedProperty();
    }

    public void setAccCheck(boolean accCheck) {
        this.accCheck = accCheck;
    }

    public AccessVector getResources() throws ECException {
        // Null means no resources, so only the Execute check of a controller command applies.
        return null;
    }

    public void validateParameters() throws ECException {
    }

    public void performExecute() throws ECException {
    }

    public void execute() throws ECException {
        // Parameters are checked before access, so a bad request fails before any policy query. An
        // exception from either step means performExecute never runs.
        validateParameters();
        if (accCheck) {
            checkPermission();
        }
        performExecute();
    }

    /** The access check before performExecute: the access-control policy check of the user and the resources. */
    protected void checkPermission() throws ECException {
        PolicyManager.checkCommand(this);
    }
}
