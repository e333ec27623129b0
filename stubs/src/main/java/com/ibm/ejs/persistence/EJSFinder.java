/*
 * Stand-in for the application server's EJB container (its CMP persistence): the result of a multi-row finder,
 * read bean by bean and then closed.
 */
package com.ibm.ejs.persistence;

import java.rmi.RemoteException;

public interface EJSFinder {
    boolean hasMoreElements() throws RemoteException;

    Object nextElement() throws RemoteException;

    void close();
}
