/*
 * Remote access to a single description string, which callers read with getDescription and replace
 * with setDescription.
 */
package com.ibm.commerce.order.objects;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of an order adjustment description: the text of one adjustment in one language.
 */
public interface OrderAdjustmentDescription extends EJBObject {
    String getDescription() throws RemoteException;

    void setDescription(String newDescription) throws RemoteException;
}
