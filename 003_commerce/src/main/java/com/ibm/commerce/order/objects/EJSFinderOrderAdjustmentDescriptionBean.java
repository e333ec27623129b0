/*
 * Declares the single locking finder by order adjustment id, which returns an EJSFinder.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;

import javax.ejb.FinderException;

/**
 * The multi-row finders of OrderAdjustmentDescription that its persister serves.
 */
public interface EJSFinderOrderAdjustmentDescriptionBean {
    EJSFinder findByOrderAdjustmentForUpdate(Long orderAdjustmentId) throws FinderException, java.rmi.RemoteException;
}
