/*
 * CMP entity bean for one order adjustment's exemption from a tax category: ejbCreate fills the
 * two key fields inherited from OrderAdjustmentTaxExemptBeanBase, and the container persists them.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP entity bean of an order adjustment's tax exemption (ORDADJTXEX).
 */
public class OrderAdjustmentTaxExemptBean extends OrderAdjustmentTaxExemptBeanBase implements EntityBean {

    /**
     * Copies both ids with no checks, so null ids reach the store as given; ejbPostCreate and the
     * lifecycle callbacks have nothing to do.
     */
    public void ejbCreate(Long orderAdjustmentId, Integer taxCategoryId) throws javax.ejb.CreateException {
        this.orderAdjustmentId = orderAdjustmentId;
        this.taxCategoryId = taxCategoryId;
    }

    public void ejbPostCreate(Long orderAdjustmentId, Integer taxCategoryId) throws javax.ejb.CreateException {
    }

    public void setEntityContext(EntityContext ctx) {
    }

    public void unsetEntityContext() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
