/*
 * Base of the steps a request runs. It holds the command context and request properties that
 * subclasses read in execute. By default it allows the generic user and shows errors through
 * ErrorCmdExecUnit with the same context and properties.
 */
package com.ibm.commerce.webcontroller;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

/**
 * One step of a web request: a controller command, a view, or an error view, in a command context with its
 * properties.
 */
public abstract class ExecutableUnit {

    protected CommandContext commandContext;
    protected TypedProperty requestProperties;

    protected ExecutableUnit(CommandContext context, TypedProperty properties) {
        commandContext = context;
        // A null property set is replaced with an empty one; only setRequestProperties can later
        // store null.
        requestProperties = properties == null ? new TypedProperty() : properties;
    }

    public abstract void execute() throws ECException;

    /** Whether the generic user may run it. */
    public boolean isGeneric() {
        return true;
    }

    /** The unit that shows the exception. */
    public ExecutableUnit getErrorExecUnit(ECException ex) {
        return new ErrorCmdExecUnit(commandContext, requestProperties, ex);
    }

    public TypedProperty getRequestProperties() {
        return requestProperties;
    }

    public void setRequestProperties(TypedProperty properties) {
        requestProperties = properties;
    }
}
