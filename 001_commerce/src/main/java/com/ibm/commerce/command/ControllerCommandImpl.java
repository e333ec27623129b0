/*
 * Keeps request, response and view input properties in protected fields. performExecute makes the
 * request properties the response when a subclass set none, and isGeneric closes the command to
 * the generic user.
 */
package com.ibm.commerce.command;

import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

/**
 * The base of controller commands.
 */
public class ControllerCommandImpl extends AbstractECTargetableCommand implements ControllerCommand {

    protected TypedProperty requestProperties;
    protected TypedProperty responseProperties;
    /**
     * Set and read through the view input methods; null unless a caller sets it.
     */
    protected TypedProperty viewReqProperties;

    public void setRequestProperties(TypedProperty reqParms) throws ECException {
        requestProperties = reqParms;
    }

    public TypedProperty getRequestProperties() {
        return requestProperties;
    }

    public void setViewInputProperties(TypedProperty viewInputProperties) {
        viewReqProperties = viewInputProperties;
    }

    public TypedProperty getViewInputProperties() {
        return viewReqProperties;
    }

    public TypedProperty getResponseProperties() {
        return responseProperties;
    }

    public void setResponseProperties(TypedProperty responseProperties) {
        this.responseProperties = responseProperties;
    }

    /** A command that sets no response properties answers a copy of its request properties. */
    public void performExecute() throws ECException {
        // A subclass that sets responseProperties before calling super keeps its own. Without
        // request properties the response stays null.
        if (responseProperties == null && requestProperties != null) {
            responseProperties = new TypedProperty(requestProperties);
        }
    }

    public boolean isGeneric() {
        // Every controller command then needs an Execute policy for its user, unless a subclass
        // answers true.
        return false;
    }
}
