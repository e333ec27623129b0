/*
 * Holds an order adjustment's state as public fields, read back through getters for the order, the
 * amount and the calculation code; the usage and display level have none here.
 */
package com.ibm.commerce.order.objimpl;

import java.math.BigDecimal;

/**
 * The container-managed fields of an order adjustment and its business methods.
 */
public class OrderAdjustmentBeanBase {
    public Long orderAdjustmentId;
    public Long orderId;
    public BigDecimal amount;
    public Integer calculationCodeId;
    public Integer calculationUsageId;
    public Integer displayLevel;

    public Long getOrderId() {
        return orderId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Integer getCalculationCodeId() {
        return calculationCodeId;
    }
}
