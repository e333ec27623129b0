/*
 * Keeps an order's key and finds the order EJB only when needed: every call that needs it goes
 * through ejbRef(), which looks up the home and finds the order by key the first time. Setting the
 * key from a string drops the cached reference, so the next call finds the new order.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.container.EJSContainer;

import java.rmi.RemoteException;

import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Access bean of an order: reaches the order through the Order home deployed in the container under HOME_NAME. It
 * travels by value with the key of its order; the EJB object stays behind.
 */
public class OrderAccessBean implements java.io.Serializable
{
    /** The name the Order home is deployed under. */
    public static final String HOME_NAME = "Order";

    /**
     * Transient, so after deserialization it is null and is found again from orderId.
     */
    private transient Order ejbRef;

    private Long orderId;

    public OrderAccessBean()
    {
    }

    public OrderAccessBean(javax.ejb.EJBObject o)
        throws RemoteException
    {
        ejbRef = (Order) o;
        orderId = ((OrderKey) o.getPrimaryKey()).orderId;
    }

    public void setInitKey_orderId(String newOrderId)
    {
        orderId = Long.valueOf(newOrderId);
        // A non-numeric string throws NumberFormatException before anything changes, so the old
        // key and reference stay.
        ejbRef = null;
    }

    public Long getOrderIdInEJBType()
    {
        return orderId;
    }

    /** The items of the order. */
    public OrderItemAccessBean[] getOrderItems()
        throws NamingException, RemoteException, FinderException
    {
        return ejbRef().getOrderItems();
    }

    private Order ejbRef()
        throws NamingException, RemoteException, FinderException
    {
        if (ejbRef == null) {
            OrderHome home = (OrderHome) EJSContainer.getDefault().getHome(HOME_NAME);
            // A home that isn't deployed becomes a NamingException that names it, instead of a
            // failure further on.
            if (home == null) {
                throw new NamingException(HOME_NAME + " is not deployed");
            }
            ejbRef = home.findByPrimaryKey(new OrderKey(orderId));
        }
        return ejbRef;
    }
}
