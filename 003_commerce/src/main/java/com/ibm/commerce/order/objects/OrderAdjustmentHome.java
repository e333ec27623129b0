/*
 * Declares how adjustments are created, either with a caller-chosen key or from order, amount and
 * calculation data, and looked up by key, by order, or by order with calculation usage.
 */
package com.ibm.commerce.order.objects;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Home interface of OrderAdjustment, as its remote wrapper implements it.
 */
public interface OrderAdjustmentHome extends EJBHome {
    OrderAdjustment create(Long orderAdjustmentId)
            throws NamingException, CreateException, RemoteException, FinderException;

    /**
     * Matches OrderAdjustmentBean's five-argument ejbCreate, whose key comes from the KEYS counter
     * rather than from the caller.
     */
    OrderAdjustment create(Long orderId, BigDecimal amount, Integer calculationCodeId, Integer calculationUsageId,
            Integer displayLevel) throws NamingException, CreateException, RemoteException, FinderException;

    OrderAdjustment findByPrimaryKey(OrderAdjustmentKey primaryKey) throws RemoteException, FinderException;

    Enumeration findByOrder(Long orderId) throws RemoteException, FinderException;

    Enumeration findByOrderAndUsage(Long orderId, Integer calculationUsageId) throws RemoteException, FinderException;

    /**
     * The ForUpdate finders take the same arguments as their plain counterparts.
     */
    Enumeration findByOrderAndUsageForUpdate(Long orderId, Integer calculationUsageId)
            throws FinderException, RemoteException;

    Enumeration findByOrderForUpdate(Long orderId) throws FinderException, RemoteException;
}
