/*
 * Composite key of a tax exemption: two keys are equal only when orderAdjustmentId and
 * taxCategoryId both match, with null matching null, and hashCode uses the same two fields so
 * equal keys hash alike.
 */
package com.ibm.commerce.order.objects;

import java.util.Objects;

/**
 * Primary key of OrderAdjustmentTaxExempt: order adjustment and tax category (ORDADJTXEX).
 */
public class OrderAdjustmentTaxExemptKey implements java.io.Serializable {
    public Long orderAdjustmentId;
    public Integer taxCategoryId;

    public OrderAdjustmentTaxExemptKey() {
    }

    public boolean equals(Object o) {
        if (!(o instanceof OrderAdjustmentTaxExemptKey)) {
            return false;
        }
        OrderAdjustmentTaxExemptKey k = (OrderAdjustmentTaxExemptKey) o;
        return Objects.equals(orderAdjustmentId, k.orderAdjustmentId) && Objects.equals(taxCategoryId, k.taxCategoryId);
    }

    public int hashCode() {
        return Objects.hash(orderAdjustmentId, taxCategoryId);
    }

    public String toString() {
        // Joins the two ids with a comma, so adjustment 7 and category 3 give "7,3"; a null id
        // prints as "null".
        return orderAdjustmentId + "," + taxCategoryId;
    }
}
