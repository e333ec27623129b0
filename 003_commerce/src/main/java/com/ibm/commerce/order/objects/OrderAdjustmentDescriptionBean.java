/*
 * Entity bean holding one description keyed by adjustment and language; its creates only fill
 * fields, and its callbacks do nothing.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP entity bean of an order adjustment description (ORDADJDSC).
 */
public class OrderAdjustmentDescriptionBean extends OrderAdjustmentDescriptionBeanBase implements EntityBean {
    /**
     * Fills only the two key fields and leaves description unset.
     */
    public void ejbCreate(Long orderAdjustmentId, Integer languageId) throws javax.ejb.CreateException {
        this.orderAdjustmentId = orderAdjustmentId;
        this.languageId = languageId;
    }

    public void ejbPostCreate(Long orderAdjustmentId, Integer languageId) throws javax.ejb.CreateException {
    }

    /**
     * Sets the key through the two-argument create, so both creates fill the key the same way, and
     * then adds the text.
     */
    public void ejbCreate(Long orderAdjustmentId, Integer languageId, String description)
            throws javax.ejb.CreateException {
        ejbCreate(orderAdjustmentId, languageId);
        this.description = description;
    }

    public void ejbPostCreate(Long orderAdjustmentId, Integer languageId, String description)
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
