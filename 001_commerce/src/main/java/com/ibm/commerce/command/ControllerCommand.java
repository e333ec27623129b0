/*
 * Request properties go in before execute(). Response and view input properties are read after it
 * to render the view.
 */
package com.ibm.commerce.command;

import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

/**
 * A command that a URL names: it takes the request properties and answers response properties, whose
 * viewTaskName picks the view.
 */
public interface ControllerCommand extends CacheableECCommand {

    /**
     * Called before execute, so validateParameters can read the values.
     */
    void setRequestProperties(TypedProperty requestProperties) throws ECException;

    /** The properties the view gets besides the response properties (the request's, by default). */
    void setViewInputProperties(TypedProperty viewInputProperties);

    TypedProperty getViewInputProperties();

    /**
     * Null until the command runs; ControllerCommandImpl then falls back to its request
     * properties.
     */
    TypedProperty getResponseProperties();

    /** Whether the generic (not logged on) user may run it. */
    boolean isGeneric();
}
