/*
 * Stand-in for the application server's EJB container: the base of the generated remote home wrappers. The
 * container sets its field when it deploys the wrapper; each wrapper method brackets its call to the home bean with
 * container.preInvoke and container.postInvoke.
 */
package com.ibm.ejs.container;

import java.rmi.Remote;
import java.rmi.RemoteException;

public class EJSWrapper extends EJSWrapperBase implements Remote {
    /** The container that deployed this wrapper. */
    protected EJSContainer container;

    public EJSWrapper() throws RemoteException {
    }
}
