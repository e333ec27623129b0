/*
 * Stand-in for the application server's EJB container (its CMP persistence): a failure of a persister's SQL. It is
 * a RemoteException, so the call it ends rolls back.
 */
package com.ibm.ejs.persistence;

import java.rmi.RemoteException;

public class EJSPersistenceException extends RemoteException {
    public EJSPersistenceException(String message) {
        super(message);
    }

    public EJSPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
