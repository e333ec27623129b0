/*
 * Remote view of an order item; it exposes only the product total, which OrderItemAccessBean reads
 * through it.
 */
package com.ibm.commerce.order.objects;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the OrderItem entity bean.
 */
public interface OrderItem extends EJBObject
{
    BigDecimal getTotalProduct()
        throws RemoteException;
}
