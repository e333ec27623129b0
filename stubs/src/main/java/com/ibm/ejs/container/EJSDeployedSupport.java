/*
 * Stand-in for the application server's EJB container: the state of one wrapper call, from preInvoke to
 * postInvoke. It records whether the call began the thread's transaction and how the call ended; an unchecked
 * exception is thrown on as a RemoteException and makes postInvoke roll back.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class EJSDeployedSupport {
    boolean began;
    Throwable unchecked;

    public EJSDeployedSupport() {
    }

    /** A declared exception: the caller gets it as it is and the transaction still commits. */
    public void setCheckedException(Exception e) {
    }

    /** Anything undeclared: recorded for the rollback and thrown on, wrapped unless it is a RemoteException. */
    public void setUncheckedException(Throwable t) throws RemoteException {
        unchecked = t;
        if (t instanceof RemoteException) {
            throw (RemoteException) t;
        }
        throw new RemoteException("bean method raised unchecked exception", t);
    }
}
