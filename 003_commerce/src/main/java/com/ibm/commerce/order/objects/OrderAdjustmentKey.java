/*
 * Primary key of an order adjustment, compared and hashed on orderAdjustmentId alone; two keys
 * with null ids are equal, and toString gives "null" for such a key.
 */
package com.ibm.commerce.order.objects;

import java.util.Objects;

/**
 * Primary key of OrderAdjustment (ORDADJUST).
 */
public class OrderAdjustmentKey implements java.io.Serializable {
    public Long orderAdjustmentId;

    public OrderAdjustmentKey() {
    }

    public boolean equals(Object o) {
        return o instanceof OrderAdjustmentKey && Objects.equals(orderAdjustmentId, ((OrderAdjustmentKey) o).orderAdjustmentId);
    }

    public int hashCode() {
        return Objects.hashCode(orderAdjustmentId);
    }

    public String toString() {
        return String.valueOf(orderAdjustmentId);
    }
}
