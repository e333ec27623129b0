/*
 * Wraps order items as serializable beans. The static finders look up the OrderItem home on each
 * call, run the home finder and turn every returned EJB object into a bean that holds its
 * reference and key. A bean sent elsewhere loses the reference but keeps the key, and
 * getTotalProductInEJBType finds the item again by that key.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.container.EJSContainer;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Access bean of an order item: finds items through the OrderItem home deployed in the container
 * under HOME_NAME. It travels by value with the key of its item; the EJB object stays behind.
 */
public class OrderItemAccessBean implements java.io.Serializable
{
    /** The name the OrderItem home is deployed under. */
    public static final String HOME_NAME = "OrderItem";

    /**
     * Transient, so it is null after deserialization; getTotalProductInEJBType refills it on first
     * use.
     */
    private transient OrderItem ejbRef;

    private Long orderItemId;

    /**
     * Leaves both fields null, so getOrderItemIdInEJBType returns null for such a bean.
     */
    public OrderItemAccessBean()
    {
    }

    public OrderItemAccessBean(javax.ejb.EJBObject o)
        throws RemoteException
    {
        ejbRef = (OrderItem) o;
        // getPrimaryKey is a remote call and may throw RemoteException; the casts assume an
        // OrderItem with an OrderItemKey and throw ClassCastException otherwise.
        orderItemId = ((OrderItemKey) o.getPrimaryKey()).orderItemId;
    }

    public Long getOrderItemIdInEJBType()
    {
        return orderItemId;
    }

    /** The item's product total, read through its EJB object (found by the key when the bean travelled). */
    public BigDecimal getTotalProductInEJBType()
        throws NamingException, RemoteException, FinderException
    {
        // Only the first call after the bean has travelled pays for the lookup; later calls reuse
        // the found reference until the bean is serialized again.
        if (ejbRef == null) {
            ejbRef = home().findByPrimaryKey(new OrderItemKey(orderItemId));
        }
        return ejbRef.getTotalProduct();
    }

    public Enumeration findByOrder(Long orderId)
        throws NamingException, RemoteException, FinderException
    {
        return wrap(home().findByOrder(orderId));
    }

    public Enumeration findByOrderAndFulfillmentStatus(Long orderId, String fulfillmentStatus)
        throws NamingException, RemoteException, FinderException
    {
        return wrap(home().findByOrderAndFulfillmentStatus(orderId, fulfillmentStatus));
    }

    public Enumeration findByOrderAndFulfillmentStatusForUpdate(Long orderId, String fulfillmentStatus)
        throws NamingException, RemoteException, FinderException
    {
        return wrap(home().findByOrderAndFulfillmentStatusForUpdate(orderId, fulfillmentStatus));
    }

    public Enumeration findByOrderForUpdate(Long orderId)
        throws NamingException, RemoteException, FinderException
    {
        return wrap(home().findByOrderForUpdate(orderId));
    }

    public Enumeration findByOrderSortedByOrderItemId(Long orderId)
        throws NamingException, RemoteException, FinderException
    {
        return wrap(home().findByOrderSortedByOrderItemId(orderId));
    }

    public Enumeration findByOrderSortedByCatalogEntryId(Long orderId)
        throws NamingException, RemoteException, FinderException
    {
        return wrap(home().findByOrderSortedByCatalogEntryId(orderId));
    }

    private static OrderItemHome home()
        throws NamingException
    {
        // The container answers null for a home that is not deployed, and this turns it into a
        // NamingException that names HOME_NAME.
        OrderItemHome home = (OrderItemHome) EJSContainer.getDefault().getHome(HOME_NAME);
        if (home == null) {
            throw new NamingException(HOME_NAME + " is not deployed");
        }
        return home;
    }

    private static Enumeration wrap(Enumeration items)
        throws RemoteException
    {
        // Drains the home's Enumeration eagerly into a Vector, with one remote getPrimaryKey call
        // per item; an empty result gives an empty Enumeration, and a failure partway through
        // discards the beans built so far.
        Vector<OrderItemAccessBean> beans = new Vector<>();
        while (items.hasMoreElements()) {
            beans.add(new OrderItemAccessBean((javax.ejb.EJBObject) items.nextElement()));
        }
        return beans.elements();
    }
}
