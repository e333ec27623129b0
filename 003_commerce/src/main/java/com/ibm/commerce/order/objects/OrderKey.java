/*
 * Primary key of an order, compared and hashed on orderId alone; OrderHome.findByPrimaryKey takes
 * it, and main reads it back from getPrimaryKey.
 */
package com.ibm.commerce.order.objects;

/**
 * Primary key of the Order entity bean. It travels by value to remote clients.
 */
public class OrderKey implements java.io.Serializable
{
    public java.lang.Long orderId;

    public OrderKey()
    {
    }

    public OrderKey(java.lang.Long orderId)
    {
        this.orderId = orderId;
    }

    public boolean equals(java.lang.Object o)
    {
        return o instanceof OrderKey && java.util.Objects.equals(orderId, ((OrderKey) o).orderId);
    }

    public int hashCode()
    {
        // A null orderId hashes to 0, which agrees with equals.
        return orderId == null ? 0 : orderId.hashCode();
    }
}
