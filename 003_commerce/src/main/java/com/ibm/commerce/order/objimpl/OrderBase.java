/*
 * Declares the remote business methods of an order, with the same names and arguments as the
 * methods of OrderBeanBase: three ship-date lookups plus a promised-or-estimated fallback, item
 * and sub-order lists as access-bean arrays, the adjustment total for a display level, and two
 * setters of state. Because the interface extends Remote, every method can throw RemoteException;
 * the query methods also pass on naming, create, SQL or finder failures to the caller.
 */
package com.ibm.commerce.order.objimpl;

import com.ibm.commerce.order.objects.OrderItemAccessBean;
import com.ibm.commerce.order.objects.SubOrderAccessBean;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * The business methods of an order that remote clients call through _OrderBase_Stub: its ship
 * dates, its items and sub-orders, its total adjustment by display level.
 */
public interface OrderBase extends Remote
{
    /**
     * Drops the item array that getOrderItems keeps, so its next call reads the items again.
     */
    void clearOrderItemsCache()
        throws RemoteException;

    Timestamp getActualShipDate()
        throws NamingException, CreateException, SQLException, RemoteException;

    /**
     * Gives the estimated date only when no promised date exists.
     */
    Timestamp getEstimatedOrPromisedShipDate()
        throws NamingException, CreateException, SQLException, RemoteException;

    Timestamp getEstimatedShipDate()
        throws NamingException, CreateException, SQLException, RemoteException;

    /**
     * Item lists come back as arrays, empty rather than null when the order has no items.
     */
    OrderItemAccessBean[] getOrderItems()
        throws NamingException, RemoteException, FinderException;

    OrderItemAccessBean[] getOrderItemsByFulfillmentStatus(String fulfillmentStatus)
        throws NamingException, RemoteException, FinderException;

    OrderItemAccessBean[] getOrderItemsByFulfillmentStatusForUpdate(String fulfillmentStatus)
        throws NamingException, RemoteException, FinderException;

    OrderItemAccessBean[] getOrderItemsForUpdate()
        throws NamingException, RemoteException, FinderException;

    OrderItemAccessBean[] getOrderItemsSortedByOrderItemId()
        throws NamingException, RemoteException, FinderException;

    OrderItemAccessBean[] getOrderItemsSortedByCatalogEntryId()
        throws NamingException, RemoteException, FinderException;

    Timestamp getPromisedShipDate()
        throws NamingException, CreateException, SQLException, RemoteException;

    SubOrderAccessBean[] getSubOrders()
        throws NamingException, RemoteException, FinderException;

    /**
     * Returns zero, never null, when the order has no adjustment at that level.
     */
    BigDecimal getTotalAdjustmentByDisplayLevel(Integer displayLevel)
        throws NamingException, CreateException, SQLException, RemoteException;

    /**
     * Only assigns the time; no check against the stored value is made.
     */
    void setLastUpdateWithoutCheck(Timestamp lastUpdate)
        throws RemoteException;
}
