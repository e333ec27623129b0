/*
 * A system failure with an underlying cause; both constructors pass straight to the parent, and
 * the shorter one gives no message parameters.
 */
package com.ibm.commerce.exception;

import com.ibm.commerce.ras.ECMessage;

/**
 * A failure of the system under a request (database, naming, remote call), with its cause.
 */
public class ECSystemException extends ECException {

    public ECSystemException(ECMessage msg, String className, String methodName, Object[] parms, Throwable cause) {
        super(msg, className, methodName, parms, cause);
    }

    public ECSystemException(ECMessage msg, String className, String methodName, Throwable cause) {
        super(msg, className, methodName, null, cause);
    }
}
