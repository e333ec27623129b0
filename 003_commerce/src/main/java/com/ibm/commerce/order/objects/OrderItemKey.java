/*
 * Primary key of an order item, compared and hashed on orderItemId alone, and passed by value to
 * remote clients.
 */
package com.ibm.commerce.order.objects;

/**
 * Primary key of the OrderItem entity bean. It travels by value to remote clients.
 */
public class OrderItemKey implements java.io.Serializable
{
    public java.lang.Long orderItemId;

    public OrderItemKey()
    {
    }

    public OrderItemKey(java.lang.Long orderItemId)
    {
        this.orderItemId = orderItemId;
    }

    public boolean equals(java.lang.Object o)
    {
        return o instanceof OrderItemKey && java.util.Objects.equals(orderItemId, ((OrderItemKey) o).orderItemId);
    }

    public int hashCode()
    {
        // A null id hashes to 0, which agrees with equals treating two null ids as equal; any
        // other id uses the Long's own hash.
        return orderItemId == null ? 0 : orderItemId.hashCode();
    }
}
