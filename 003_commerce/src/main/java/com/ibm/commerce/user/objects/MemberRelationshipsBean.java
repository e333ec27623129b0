/*
 * Entity bean of one member relationship whose state lives in the fields inherited from
 * MemberRelationshipsBeanBase; it declares no ejbCreate, and every lifecycle callback is left
 * empty.
 */
package com.ibm.commerce.user.objects;

import com.ibm.commerce.user.objimpl.MemberRelationshipsBeanBase;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP entity bean of a member relationship (MBRREL).
 */
public class MemberRelationshipsBean extends MemberRelationshipsBeanBase implements EntityBean {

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
