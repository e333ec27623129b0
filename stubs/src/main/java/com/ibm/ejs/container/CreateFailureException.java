/*
 * Stand-in for the application server's EJB container: what a generated home bean throws when a create fails with
 * anything it does not declare. It is a RemoteException, so the wrapper rolls the transaction back.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class CreateFailureException extends RemoteException {
    public CreateFailureException(Throwable cause) {
        super("bean create failed", cause);
    }
}
