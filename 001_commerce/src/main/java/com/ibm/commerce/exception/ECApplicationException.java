/*
 * An application-level failure that carries the name of the error view to show and the name-value
 * pairs for that view, next to the message data its parent keeps. Every constructor funnels into
 * the six-argument one, and any argument left out arrives as null.
 */
package com.ibm.commerce.exception;

import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.ras.ECMessage;

/**
 * An error in the request (a missing or bad parameter, no authority): it names the error view to
 * show and the name-value pairs that view gets.
 */
public class ECApplicationException extends ECException {

    private final String errorViewName;
    private final TypedProperty errorProperties;

    public ECApplicationException(ECMessage msg, String className, String methodName) {
        this(msg, className, methodName, null, null, null);
    }

    public ECApplicationException(ECMessage msg, String className, String methodName, Object[] parms) {
        this(msg, className, methodName, parms, null, null);
    }

    public ECApplicationException(ECMessage msg, String className, String methodName, String errorView, TypedProperty nvps) {
        this(msg, className, methodName, null, errorView, nvps);
    }

    public ECApplicationException(ECMessage msg, String className, String methodName, Object[] parms, TypedProperty nvps) {
        this(msg, className, methodName, parms, null, nvps);
    }

    public ECApplicationException(ECMessage msg, String className, String methodName, Object[] parms, String errorView, TypedProperty nvps) {
        // No cause is ever passed on, so getCause() is null for every exception of this kind; the
        // error view and properties are stored as given, null included.
        super(msg, className, methodName, parms, null);
        errorViewName = errorView;
        errorProperties = nvps;
    }

    public String getErrorViewName() { return errorViewName; }
    public TypedProperty getErrorProperties() { return errorProperties; }
}
