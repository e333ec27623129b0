/*
 * Declares how callers create descriptions, with or without text, and find them either by the
 * language-and-adjustment key or by adjustment.
 */
package com.ibm.commerce.order.objects;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Home interface of OrderAdjustmentDescription, as its remote wrapper implements it.
 */
public interface OrderAdjustmentDescriptionHome extends EJBHome {
    OrderAdjustmentDescription create(Long orderAdjustmentId, Integer languageId)
            throws CreateException, RemoteException;

    OrderAdjustmentDescription create(Long orderAdjustmentId, Integer languageId, String description)
            throws CreateException, RemoteException;

    OrderAdjustmentDescription findByPrimaryKey(OrderAdjustmentDescriptionKey primaryKey)
            throws RemoteException, FinderException;

    /**
     * Finds by adjustment alone, so one call can return one description for each language.
     */
    Enumeration findByOrderAdjustmentForUpdate(Long orderAdjustmentId) throws FinderException, RemoteException;
}
