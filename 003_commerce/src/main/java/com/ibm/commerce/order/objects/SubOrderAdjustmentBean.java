/*
 * Entity bean of a sub-order adjustment: the container creates it through ejbCreate, which fills
 * the fields inherited from SubOrderAdjustmentBeanBase, and otherwise relies on container-managed
 * persistence, so every lifecycle callback does nothing.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase;

import java.math.BigDecimal;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP entity bean of a sub-order adjustment (SUBORDADJ).
 */
public class SubOrderAdjustmentBean extends SubOrderAdjustmentBeanBase implements EntityBean {

    /**
     * The two ids become the pair that SubOrderAdjustmentKey compares; only the total can change
     * later, through setTotalAdjustment.
     */
    public void ejbCreate(Long orderAdjustmentId, Long subOrderId, BigDecimal totalAdjustment)
            throws javax.ejb.CreateException {
        this.orderAdjustmentId = orderAdjustmentId;
        this.subOrderId = subOrderId;
        this.totalAdjustment = totalAdjustment;
    }

    public void ejbPostCreate(Long orderAdjustmentId, Long subOrderId, BigDecimal totalAdjustment)
            throws javax.ejb.CreateException {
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
