/*
 * Reports a missing parameter by name, using the missing-parameter message with the name as its
 * only parameter and no cause.
 */
package com.ibm.commerce.exception;

import com.ibm.commerce.ras.ECMessage;

/**
 * A required parameter that is not there, by name.
 */
public class ParameterNotFoundException extends ECException {

    private final String paramName;

    public ParameterNotFoundException(String paramName) {
        super(ECMessage._ERR_CMD_MISSING_PARAM, ParameterNotFoundException.class.getName(), "<init>", new Object[] { paramName }, null);
        this.paramName = paramName;
    }

    public String getParamName() { return paramName; }
}
