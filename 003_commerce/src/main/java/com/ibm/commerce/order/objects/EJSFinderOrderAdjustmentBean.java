/*
 * Lists the OrderAdjustment finders that return several rows as EJSFinder objects; in the
 * ORDADJUST persister here, each ForUpdate method runs its plain query with FOR UPDATE appended.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;

import javax.ejb.FinderException;

/**
 * The multi-row finders of OrderAdjustment that its persister serves.
 */
public interface EJSFinderOrderAdjustmentBean {
    EJSFinder findByOrder(Long orderId) throws FinderException, java.rmi.RemoteException;

    EJSFinder findByOrderForUpdate(Long orderId) throws FinderException, java.rmi.RemoteException;

    EJSFinder findByOrderAndUsage(Long orderId, Integer calculationUsageId) throws FinderException, java.rmi.RemoteException;

    EJSFinder findByOrderAndUsageForUpdate(Long orderId, Integer calculationUsageId)
            throws FinderException, java.rmi.RemoteException;
}
