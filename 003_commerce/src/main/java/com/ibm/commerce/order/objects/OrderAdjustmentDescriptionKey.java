/*
 * Value key pairing a language id with an adjustment id; equals and hashCode compare both fields
 * null-safely, so two keys with the same values match.
 */
package com.ibm.commerce.order.objects;

import java.util.Objects;

/**
 * Primary key of OrderAdjustmentDescription: language and order adjustment (ORDADJDSC).
 */
public class OrderAdjustmentDescriptionKey implements java.io.Serializable {
    public Integer languageId;
    public Long orderAdjustmentId;

    public OrderAdjustmentDescriptionKey() {
    }

    public boolean equals(Object o) {
        if (!(o instanceof OrderAdjustmentDescriptionKey)) {
            return false;
        }
        OrderAdjustmentDescriptionKey k = (OrderAdjustmentDescriptionKey) o;
        return Objects.equals(languageId, k.languageId) && Objects.equals(orderAdjustmentId, k.orderAdjustmentId);
    }

    public int hashCode() {
        return Objects.hash(languageId, orderAdjustmentId);
    }

    public String toString() {
        // Prints language first: language 1 and adjustment 42 give "1,42".
        return languageId + "," + orderAdjustmentId;
    }
}
