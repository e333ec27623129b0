/*
 * Home of the OrderItem bean: it inherits the creates and finders of OrderItemHomeBase and adds
 * the one create that sets every column.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderItemHomeBase;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;
import javax.ejb.EJBHome;

/**
 * Home interface of the OrderItem entity bean: the creates and finders of OrderItemHomeBase and the
 * full create with every column.
 */
public interface OrderItemHome extends OrderItemHomeBase, EJBHome
{
    /**
     * Maps to OrderItemBean's twenty-three-argument ejbCreate; FinderException signals that KEYS
     * has no "orderitems" row, and CreateException signals any other key failure.
     */
    OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId, Integer shipModeId, Long itemSpecId, String partNumber, String description, String currency, BigDecimal price, Integer prepareFlags, Integer neededQuantity, Integer availableQuantity, Long correlationGroup, String supplierPartNumber, String supplierData, Timestamp estimatedAvailableTime, String lineItemType, BigDecimal totalProduct)
        throws NamingException, CreateException, RemoteException, FinderException;
}
