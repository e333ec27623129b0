/*
 * Order item entity bean whose four ejbCreate overloads delegate inward: the full one calls the
 * eight-argument one, which calls the seven-argument one, which calls the six-argument one. Only
 * the six-argument form draws the key from the "orderitems" counter and sets the core fields. Each
 * outer form then adds its own fields, so every path gets its key first.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderItemBeanBase;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * The OrderItem entity bean. A new item gets the next key of the KEYS counter "orderitems".
 */
public class OrderItemBean extends OrderItemBeanBase implements EntityBean
{
    private transient EntityContext myEntityCtx;

    /**
     * The first eight arguments go down the chain; the remaining fifteen are assigned here as
     * given, with no checks, after the key has been drawn.
     */
    public void ejbCreate(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId, Integer shipModeId, Long itemSpecId, String partNumber, String description, String currency, BigDecimal price, Integer prepareFlags, Integer neededQuantity, Integer availableQuantity, Long correlationGroup, String supplierPartNumber, String supplierData, Timestamp estimatedAvailableTime, String lineItemType, BigDecimal totalProduct)
        throws NamingException, CreateException, FinderException
    {
        ejbCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId, contractId);
        this.shipModeId = shipModeId;
        this.itemSpecId = itemSpecId;
        this.partNumber = partNumber;
        this.description = description;
        this.currency = currency;
        this.price = price;
        this.prepareFlags = prepareFlags;
        this.neededQuantity = neededQuantity;
        this.availableQuantity = availableQuantity;
        this.correlationGroup = correlationGroup;
        this.supplierPartNumber = supplierPartNumber;
        this.supplierData = supplierData;
        this.estimatedAvailableTime = estimatedAvailableTime;
        this.lineItemType = lineItemType;
        this.totalProduct = totalProduct;
    }

    public void ejbCreate(Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
        throws NamingException, CreateException, FinderException
    {
        // The key is drawn before any field is set, so a missing "orderitems" row in KEYS fails
        // the create with a FinderException; this form leaves addressId, contractId and all the
        // other columns unset.
        this.orderItemId = OrderKeys.next("orderitems");
        this.memberId = memberId;
        this.storeId = storeId;
        this.catalogEntryId = catalogEntryId;
        this.quantity = quantity;
        this.status = status;
        this.orderId = orderId;
    }

    public void ejbCreate(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
        throws NamingException, CreateException, FinderException
    {
        // Runs the six-argument form first, then sets addressId; the two forms differ only by that
        // leading Long.
        ejbCreate(memberId, storeId, catalogEntryId, quantity, status, orderId);
        this.addressId = addressId;
    }

    public void ejbCreate(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId)
        throws NamingException, CreateException, FinderException
    {
        // Follows the same pattern one level out: the seven-argument form runs before contractId
        // is set.
        ejbCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId);
        this.contractId = contractId;
    }

    /**
     * Under the EJB contract each create overload needs an ejbPostCreate with the same arguments;
     * all four here have nothing to do once the row exists.
     */
    public void ejbPostCreate(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId, Integer shipModeId, Long itemSpecId, String partNumber, String description, String currency, BigDecimal price, Integer prepareFlags, Integer neededQuantity, Integer availableQuantity, Long correlationGroup, String supplierPartNumber, String supplierData, Timestamp estimatedAvailableTime, String lineItemType, BigDecimal totalProduct)
    {
    }

    public void ejbPostCreate(Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
    {
    }

    public void ejbPostCreate(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
    {
    }

    public void ejbPostCreate(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId)
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbLoad()
    {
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
