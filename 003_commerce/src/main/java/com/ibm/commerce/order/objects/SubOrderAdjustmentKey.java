/*
 * Identifies one sub-order adjustment by its pair of ids; equals and hashCode use both fields
 * through Objects, so nulls are tolerated and equal keys hash alike in maps.
 */
package com.ibm.commerce.order.objects;

import java.util.Objects;

/**
 * Primary key of SubOrderAdjustment: order adjustment and sub-order (SUBORDADJ).
 */
public class SubOrderAdjustmentKey implements java.io.Serializable {
    public Long orderAdjustmentId;
    public Long subOrderId;

    public SubOrderAdjustmentKey() {
    }

    public boolean equals(Object o) {
        if (!(o instanceof SubOrderAdjustmentKey)) {
            return false;
        }
        SubOrderAdjustmentKey k = (SubOrderAdjustmentKey) o;
        // Two keys whose ids are both null count as equal.
        return Objects.equals(orderAdjustmentId, k.orderAdjustmentId) && Objects.equals(subOrderId, k.subOrderId);
    }

    public int hashCode() {
        return Objects.hash(orderAdjustmentId, subOrderId);
    }

    public String toString() {
        // A null id prints as null, e.g. adjustment 7 with no sub-order gives 7,null.
        return orderAdjustmentId + "," + subOrderId;
    }
}
