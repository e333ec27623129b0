/*
 * Entity bean of a term. ejbCreate stores only the key, leaving the other fields null and
 * tcSubTypeId at its default. Every lifecycle callback is empty, so loading and storing are left
 * to the container's persister.
 */
package com.ibm.commerce.contract.objects;

import com.ibm.commerce.contract.objimpl.TermConditionBeanBase;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP entity bean of a term and condition (TERMCOND).
 */
public class TermConditionBean extends TermConditionBeanBase implements EntityBean {

    public void ejbCreate(Long referenceNumber) throws javax.ejb.CreateException {
        this.referenceNumber = referenceNumber;
    }

    public void ejbPostCreate(Long referenceNumber) throws javax.ejb.CreateException {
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
