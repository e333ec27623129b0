/*
 * Holds the fields of one sub-order adjustment; the two ids form its key and only the total has
 * accessors, with setTotalAdjustment replacing it without any check, null included.
 */
package com.ibm.commerce.order.objimpl;

import java.math.BigDecimal;

/**
 * The container-managed fields of a sub-order adjustment and its business methods.
 */
public class SubOrderAdjustmentBeanBase {
    public Long orderAdjustmentId;
    public Long subOrderId;
    public BigDecimal totalAdjustment;

    public BigDecimal getTotalAdjustment() {
        return totalAdjustment;
    }

    public void setTotalAdjustment(BigDecimal newTotalAdjustment) {
        totalAdjustment = newTotalAdjustment;
    }
}
