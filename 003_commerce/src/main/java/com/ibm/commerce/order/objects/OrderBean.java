/*
 * Order entity bean whose three ejbCreate overloads form a chain: the five-argument one calls the
 * four-argument one, which calls the three-argument one, and each adds its extra field only after
 * the shorter one returns. Only the shortest draws the key and sets status "P", so every create
 * path gets both.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderBeanBase;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * The Order entity bean. A new order gets the next key of the KEYS counter "orders" and is
 * pending (status P).
 */
public class OrderBean extends OrderBeanBase implements EntityBean
{
    private transient EntityContext myEntityCtx;

    public void ejbCreate(Long memberId, Integer storeEntityId, Double sequence, BigDecimal totalProduct, Timestamp lastUpdate)
        throws NamingException, CreateException, FinderException
    {
        ejbCreate(memberId, storeEntityId, sequence, lastUpdate);
        this.totalProduct = totalProduct;
    }

    public void ejbCreate(Long memberId, Integer storeEntityId, Double sequence, Timestamp lastUpdate)
        throws NamingException, CreateException, FinderException
    {
        ejbCreate(memberId, storeEntityId, lastUpdate);
        this.sequence = sequence;
    }

    public void ejbCreate(Long memberId, Integer storeEntityId, Timestamp lastUpdate)
        throws NamingException, CreateException, FinderException
    {
        // The key is drawn first, so a missing "orders" row in KEYS aborts the create with a
        // FinderException before any field is set.
        this.orderId = OrderKeys.next("orders");
        this.memberId = memberId;
        this.storeEntityId = storeEntityId;
        this.lastUpdate = lastUpdate;
        this.status = "P";
    }

    public void ejbPostCreate(Long memberId, Integer storeEntityId, Double sequence, BigDecimal totalProduct, Timestamp lastUpdate)
    {
    }

    public void ejbPostCreate(Long memberId, Integer storeEntityId, Double sequence, Timestamp lastUpdate)
    {
    }

    public void ejbPostCreate(Long memberId, Integer storeEntityId, Timestamp lastUpdate)
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbLoad()
    {
        // Drops the order-item cache kept by OrderBeanBase whenever the container reloads state,
        // so items cached against the earlier state are not served afterwards.
        clearOrderItemsCache();
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    public void ejbStore()
    {
    }

    public void setEntityContext(EntityContext ctx)
    {
        myEntityCtx = ctx;
    }

    public void unsetEntityContext()
    {
        myEntityCtx = null;
    }
}
