/*
 * Declares the three finders that the SubOrderAdjustment home calls, each of whose EJSFinder
 * results it wraps with getEnumeration; the two by sub-order differ only in the ForUpdate name.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;

import javax.ejb.FinderException;

/**
 * The multi-row finders of SubOrderAdjustment that its persister serves.
 */
public interface EJSFinderSubOrderAdjustmentBean {
    EJSFinder findBySubOrder(Long subOrderId) throws FinderException, java.rmi.RemoteException;

    EJSFinder findBySubOrderForUpdate(Long subOrderId) throws FinderException, java.rmi.RemoteException;

    EJSFinder findByOrderAdjustmentIdForUpdate(Long orderAdjustmentId) throws FinderException, java.rmi.RemoteException;
}
