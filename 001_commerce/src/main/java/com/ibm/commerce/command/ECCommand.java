/*
 * Lists the hooks that AbstractECTargetableCommand.execute runs in order and that PolicyManager
 * reads for the access check.
 */
package com.ibm.commerce.command;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

/**
 * A command of the commerce server: it runs in a command context, checks its parameters and does its work.
 */
public interface ECCommand {

    void setCommandContext(CommandContext context);

    /**
     * PolicyManager makes no access check when this is null.
     */
    CommandContext getCommandContext();

    /** The properties a caller merges under its own before it sets them on the command. */
    TypedProperty getDefaultProperties();

    /** Whether execute() makes the access check (on by default). */
    void setAccCheck(boolean accCheck);

    /** The resources the access check protects; null when there are none to check. */
    AccessVector getResources() throws ECException;

    /**
     * Runs before the access check, so it cannot rely on that check having passed.
     */
    void validateParameters() throws ECException;

    /**
     * Runs last, and only when validation and the access check did not throw.
     */
    void performExecute() throws ECException;
}
