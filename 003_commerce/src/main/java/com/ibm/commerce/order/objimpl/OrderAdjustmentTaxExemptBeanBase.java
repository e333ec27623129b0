/*
 * Pairs an order adjustment id with a tax category id.
 */
package com.ibm.commerce.order.objimpl;

/**
 * The container-managed fields of an order adjustment's tax exemption.
 */
public class OrderAdjustmentTaxExemptBeanBase {
    public Long orderAdjustmentId;
    public Integer taxCategoryId;
}
