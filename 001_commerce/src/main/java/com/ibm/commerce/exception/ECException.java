/*
 * A checked exception that keeps the message key, its parameters, and the raising class and
 * method, and builds its text from the message and parameters at construction; the originating
 * command is the only state set afterwards, through its setter.
 */
package com.ibm.commerce.exception;

import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;

/**
 * The checked exception of the commerce server: a message with its parameters, the class and
 * method that raised it, and the command it came from.
 */
public class ECException extends Exception {

    private final ECMessage ecMessage;
    private final String className;
    private final String methodName;
    private final Object[] messageParameters;
    private String originatingCommand;

    public ECException(ECMessage msg, String className, String methodName, Object[] parms, Throwable cause) {
        // With no message the detail text is null; otherwise the text is resolved once here, so
        // later changes to parms do not alter getMessage().
        super(msg == null ? null : ECMessageHelper.getSystemMessage(msg, parms), cause);
        this.ecMessage = msg;
        this.className = className;
        this.methodName = methodName;
        this.messageParameters = parms;
    }

    public ECMessage getECMessage() { return ecMessage; }
    public String getClassName() { return className; }
    public String getMethodName() { return methodName; }
    public Object[] getMessageParameters() { return messageParameters; }

    public String getOriginatingCommand() { return originatingCommand; }

    public void setOrginatingCommand(String command) { originatingCommand = command; }
}
