/*
 * Declares finders that take a whole array of order adjustment ids at once, in a plain form and a
 * ForUpdate form, each returning an EJSFinder.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;

import javax.ejb.FinderException;

/**
 * The multi-row finders of OrderAdjustmentTaxExempt that its persister serves.
 */
public interface EJSFinderOrderAdjustmentTaxExemptBean {
    EJSFinder findByOrderAdjustmentIds(Long[] orderAdjustmentIds) throws FinderException, java.rmi.RemoteException;

    EJSFinder findByOrderAdjustmentIdsForUpdate(Long[] orderAdjustmentIds)
            throws FinderException, java.rmi.RemoteException;
}
