/*
 * Finder object of OrderAdjustmentTaxExempt; its behaviour comes from
 * OrderAdjustmentTaxExemptBeanFinderObjectBase, and it only adds a public no-argument constructor.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objsrc.OrderAdjustmentTaxExemptBeanFinderObjectBase;

/**
 * The finder object of OrderAdjustmentTaxExempt that its persister makes.
 */
public class OrderAdjustmentTaxExemptBeanFinderObject extends OrderAdjustmentTaxExemptBeanFinderObjectBase {
    public OrderAdjustmentTaxExemptBeanFinderObject() {
    }
}
