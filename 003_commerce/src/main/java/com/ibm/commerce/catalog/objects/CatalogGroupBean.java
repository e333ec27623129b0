/*
 * Entity bean class of a catalog group; its fields come from CatalogGroupBeanBase.
 */
package com.ibm.commerce.catalog.objects;

import com.ibm.commerce.catalog.objimpl.CatalogGroupBeanBase;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP entity bean of a catalog group (CATGROUP).
 */
public class CatalogGroupBean extends CatalogGroupBeanBase implements EntityBean {

    /**
     * All the container callbacks here do nothing.
     */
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
