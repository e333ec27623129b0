/*
 * Builds and looks up OrderItem entity beans on behalf of the EJB container. Every create overload
 * follows the same sequence: take a fresh bean instance from the container, run its ejbCreate with
 * the caller's values, derive the primary key from the bean's orderItemId, register the instance
 * through postCreate, then run ejbPostCreate. Any failure along the way sends the instance to
 * createFailure. The finders pass their arguments unchanged to the inherited persister and wrap
 * its result with getEnumeration, with two exceptions: findByPrimaryKey returns a single result,
 * and the parameterized push-down query copies its result into a list. OrderItemKey is formed in
 * one of two ways: from a populated bean or from a bare id.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderItemBeanBase;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Set;

import javax.ejb.EntityBean;

/**
 * Home bean of the OrderItem entities: the creates run the bean's ejbCreate and hand the new bean to the
 * container; the finders go to the persister.
 */
public class EJSCMPOrderItemHomeBean_f71c87f3 extends EJSHome
{
    public EJSCMPOrderItemHomeBean_f71c87f3()
            throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Widest create: all twenty-three values go unchanged and in the same order to both ejbCreate
     * and ejbPostCreate. The two argument lists must stay identical, or the bean would see
     * different data in its two creation phases.
     */
    public OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId, Integer shipModeId, Long itemSpecId, String partNumber, String description, String currency, BigDecimal price, Integer prepareFlags, Integer neededQuantity, Integer availableQuantity, Long correlationGroup, String supplierPartNumber, String supplierData, Timestamp estimatedAvailableTime, String lineItemType, BigDecimal totalProduct)
            throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException
    {
        // Stays null if createBeanO itself throws, and in that case the finally block passes null
        // to createFailure.
        BeanO _EJS_beanO = null;
        OrderItem _EJS_result = null;
        // Set in every catch clause and never on the success path, so createFailure runs only when
        // the create did not reach its end.
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            // The container's instance must be an OrderItemBean. If the cast fails, the
            // ClassCastException falls into the Throwable clause and surfaces as a
            // CreateFailureException.
            OrderItemBean _EJS_bean = (OrderItemBean)_EJS_beanO.getEnterpriseBean();
            // ejbCreate has to assign orderItemId, because keyFromBean reads that field on the
            // very next step to build the primary key.
            _EJS_bean.ejbCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId, contractId, shipModeId, itemSpecId, partNumber, description, currency, price, prepareFlags, neededQuantity, availableQuantity, correlationGroup, supplierPartNumber, supplierData, estimatedAvailableTime, lineItemType, totalProduct);
            // For example, if ejbCreate assigned orderItemId 1001, the key object returned here
            // holds 1001 and nothing else.
            Object primaryKey = keyFromBean(_EJS_bean);
            // postCreate runs before ejbPostCreate so that the bean already has its key and
            // identity when its post-create logic runs, as the entity bean lifecycle requires.
            _EJS_result = (OrderItem) super.postCreate(_EJS_beanO, primaryKey);
            // If this call throws, createFailure still runs even though postCreate succeeded, and
            // the OrderItem obtained above is never returned.
            _EJS_bean.ejbPostCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId, contractId, shipModeId, itemSpecId, partNumber, description, currency, price, prepareFlags, neededQuantity, availableQuantity, correlationGroup, supplierPartNumber, supplierData, estimatedAvailableTime, lineItemType, totalProduct);
        }
        catch (javax.naming.NamingException namingException)
        {
            createFailed = true;
            // Declared checked exceptions are rethrown as they are, so callers keep seeing the
            // exact type in the throws clause.
            throw namingException;
        }
        catch (javax.ejb.CreateException createException)
        {
            createFailed = true;
            throw createException;
        }
        catch (java.rmi.RemoteException remoteException)
        {
            createFailed = true;
            throw remoteException;
        }
        catch (javax.ejb.FinderException finderException)
        {
            createFailed = true;
            throw finderException;
        }
        catch (java.lang.Throwable exception)
        {
            createFailed = true;
            // Anything undeclared, such as a NullPointerException from ejbCreate, is wrapped so
            // the caller only ever receives a type the container understands.
            throw new CreateFailureException(exception);
        }
        finally
        {
            // Runs after the throw in a catch clause but before the exception leaves the method.
            // If createFailure itself throws, that exception replaces the original one.
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        // Reached only when every step in the try block completed.
        return _EJS_result;
    }

    /**
     * Narrowest create, with no address: same sequence and failure handling as the widest create,
     * with these six values passed identically to both creation phases.
     */
    public OrderItem create(Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
            throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException
    {
        BeanO _EJS_beanO = null;
        OrderItem _EJS_result = null;
        boolean createFailed = false;

        try
        {
            // The instance obtained here is the one that createFailure receives if any later step
            // throws.
            _EJS_beanO = super.createBeanO();
            OrderItemBean _EJS_bean = (OrderItemBean)_EJS_beanO.getEnterpriseBean();
            _EJS_bean.ejbCreate(memberId, storeId, catalogEntryId, quantity, status, orderId);
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (OrderItem) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(memberId, storeId, catalogEntryId, quantity, status, orderId);
        }
        catch (javax.naming.NamingException namingException)
        {
            createFailed = true;
            throw namingException;
        }
        catch (javax.ejb.CreateException createException)
        {
            createFailed = true;
            throw createException;
        }
        catch (java.rmi.RemoteException remoteException)
        {
            createFailed = true;
            throw remoteException;
        }
        catch (javax.ejb.FinderException finderException)
        {
            createFailed = true;
            throw finderException;
        }
        catch (java.lang.Throwable exception)
        {
            createFailed = true;
            throw new CreateFailureException(exception);
        }
        finally
        {
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    /**
     * Seven-value create that adds addressId in front of the narrow set. Otherwise it matches the
     * other creates step for step.
     */
    public OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
            throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException
    {
        BeanO _EJS_beanO = null;
        OrderItem _EJS_result = null;
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderItemBean _EJS_bean = (OrderItemBean)_EJS_beanO.getEnterpriseBean();
            // Both phases receive addressId first. Reordering the arguments here without changing
            // ejbPostCreate would pass mismatched values.
            _EJS_bean.ejbCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId);
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (OrderItem) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId);
        }
        catch (javax.naming.NamingException namingException)
        {
            createFailed = true;
            throw namingException;
        }
        catch (javax.ejb.CreateException createException)
        {
            createFailed = true;
            throw createException;
        }
        catch (java.rmi.RemoteException remoteException)
        {
            createFailed = true;
            throw remoteException;
        }
        catch (javax.ejb.FinderException finderException)
        {
            createFailed = true;
            throw finderException;
        }
        catch (java.lang.Throwable exception)
        {
            createFailed = true;
            throw new CreateFailureException(exception);
        }
        finally
        {
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    /**
     * Eight-value create that also carries contractId, following the same create, key, postCreate
     * and ejbPostCreate order as the overloads above.
     */
    public OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId)
            throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException
    {
        BeanO _EJS_beanO = null;
        OrderItem _EJS_result = null;
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderItemBean _EJS_bean = (OrderItemBean)_EJS_beanO.getEnterpriseBean();
            _EJS_bean.ejbCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId, contractId);
            Object primaryKey = keyFromBean(_EJS_bean);
            // As in the other overloads, the key from keyFromBean must be ready before postCreate
            // can register the instance.
            _EJS_result = (OrderItem) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId, contractId);
        }
        catch (javax.naming.NamingException namingException)
        {
            createFailed = true;
            throw namingException;
        }
        catch (javax.ejb.CreateException createException)
        {
            createFailed = true;
            throw createException;
        }
        catch (java.rmi.RemoteException remoteException)
        {
            createFailed = true;
            throw remoteException;
        }
        catch (javax.ejb.FinderException finderException)
        {
            createFailed = true;
            throw finderException;
        }
        catch (java.lang.Throwable exception)
        {
            createFailed = true;
            throw new CreateFailureException(exception);
        }
        finally
        {
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    /**
     * Casts the persister to the JDBC persister type rather than the finder type used below, and
     * returns its single OrderItem directly with no getEnumeration wrapping.
     */
    public OrderItem findByPrimaryKey(OrderItemKey key)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return ((EJSJDBCPersisterCMPOrderItemBean_f71c87f3)persister).findByPrimaryKey(key);
    }

    /**
     * Collections.list drains the whole enumeration before returning, so every matching entity is
     * fetched up front. The query text and parameter array reach the persister untouched.
     */
    public java.util.Collection findWithParameterizedPushDownQuery(String query, Object[] queryParameters)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // A list, so that it goes to a remote client by value.
        return java.util.Collections.list(super.getEnumeration(((EJSFinderOrderItemBean)persister).findWithParameterizedPushDownQuery(query, queryParameters)));
    }

    /**
     * Every finder from here on casts the same persister field to EJSFinderOrderItemBean. That
     * object must therefore satisfy both this type and the JDBC persister type; otherwise a
     * ClassCastException is thrown.
     */
    public java.util.Enumeration findByCatalogEntryId(Long catalogEntryId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByCatalogEntryId(catalogEntryId));
    }

    /**
     * Arguments are forwarded in declaration order; the persister's finder defines how each one is
     * matched.
     */
    public java.util.Enumeration findByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByMemberCatalogEntryAndStore(memberId, catalogEntryId, storeId));
    }

    public java.util.Enumeration findByMemberStoreAndStatus(Long memberId, Integer storeId, String status)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByMemberStoreAndStatus(memberId, storeId, status));
    }

    public java.util.Enumeration findByOfferId(Long offerId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOfferId(offerId));
    }

    /**
     * Returns the persister's matches for one order as an enumeration; the caller gets whatever
     * getEnumeration produces from that result.
     */
    public java.util.Enumeration findByOrder(Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrder(orderId));
    }

    public java.util.Enumeration findByOrderAndFulfillmentStatus(Long orderId, String fulfillmentStatus)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderAndFulfillmentStatus(orderId, fulfillmentStatus));
    }

    /**
     * Differs from the previous finder only in which persister method is called. Any row locking
     * implied by the name is done inside the persister, not here.
     */
    public java.util.Enumeration findByOrderAndFulfillmentStatusForUpdate(Long orderId, String fulfillmentStatus)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderAndFulfillmentStatusForUpdate(orderId, fulfillmentStatus));
    }

    public java.util.Enumeration findByOrderAndMemberForUpdate(Long orderId, Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderAndMemberForUpdate(orderId, memberId));
    }

    public java.util.Enumeration findByOrderAndReleaseAndFilfillmentStatusNotShip(Long orderId, Integer releaseNumber)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderAndReleaseAndFilfillmentStatusNotShip(orderId, releaseNumber));
    }

    /**
     * Same forwarding pattern as findByOrder, routed to the persister's for-update finder.
     */
    public java.util.Enumeration findByOrderForUpdate(Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderForUpdate(orderId));
    }

    /**
     * The single-argument overload leaves ordering and update intent to the persister's own
     * defaults.
     */
    public java.util.Enumeration findByOrderIds(Long[] orderIds)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderIds(orderIds));
    }

    /**
     * orderBy and forUpdate go through as given. This home adds no validation or default for an
     * empty or null orderBy.
     */
    public java.util.Enumeration findByOrderIds(Long[] orderIds, String orderBy, boolean forUpdate)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderIds(orderIds, orderBy, forUpdate));
    }

    /**
     * The raw Set of ATP codes and the timestamp are passed on without copying, so the persister
     * sees the caller's own Set object.
     */
    public java.util.Enumeration findByOrderIdsAndATPCodes(Long[] orderIds, Set atpCodes, Timestamp time, String orderBy, boolean forUpdate)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderIdsAndATPCodes(orderIds, atpCodes, time, orderBy, forUpdate));
    }

    /**
     * Looks up items by their own ids rather than by order; the array is forwarded as is.
     */
    public java.util.Enumeration findByOrderItemIds(Long[] orderItemIds)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderItemIds(orderItemIds));
    }

    /**
     * The argument order here, release number first, differs from
     * findByOrderAndReleaseAndFilfillmentStatusNotShip and must match the persister method.
     */
    public java.util.Enumeration findByOrderReleaseNumAndOrdersId(Integer releaseNumber, Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderReleaseNumAndOrdersId(releaseNumber, orderId));
    }

    public java.util.Enumeration findByOrderSortedByCatalogEntryId(Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderSortedByCatalogEntryId(orderId));
    }

    public java.util.Enumeration findByOrderSortedByOrderItemId(Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByOrderSortedByOrderItemId(orderId));
    }

    public java.util.Enumeration findByTradingId(Long tradingId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findByTradingId(tradingId));
    }

    /**
     * All five filters are forwarded unchanged and positionally, including the distributor store
     * id array.
     */
    public java.util.Enumeration findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(Integer[] distributorStoreIds, Long orderId, String lineItemType, String relationType, Long correlationGroup)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(distributorStoreIds, orderId, lineItemType, relationType, correlationGroup));
    }

    public java.util.Enumeration findInvalidOrderItemsByOrdersId(Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findInvalidOrderItemsByOrdersId(orderId));
    }

    public java.util.Enumeration findInvalidlyAllocatedAndBackorderedItemsByOrdersId(Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findInvalidlyAllocatedAndBackorderedItemsByOrdersId(orderId));
    }

    /**
     * Paired with the sibling and child finders that take the same order id and correlation group.
     */
    public java.util.Enumeration findParentOrderItemsByOrdersIdAndCorr(Long orderId, Long correlationGroup)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findParentOrderItemsByOrdersIdAndCorr(orderId, correlationGroup));
    }

    public java.util.Enumeration findPendingOrderItemsByMemberAndAddress(Long memberId, Long addressId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findPendingOrderItemsByMemberAndAddress(memberId, addressId));
    }

    public java.util.Enumeration findPendingOrderItemsByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findPendingOrderItemsByMemberCatalogEntryAndStore(memberId, catalogEntryId, storeId));
    }

    /**
     * Unlike the two other pending finders, this one filters only by member.
     */
    public java.util.Enumeration findPendingOrderItemsForMember(Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findPendingOrderItemsForMember(memberId));
    }

    public java.util.Enumeration findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(Long orderId, String relationType, Long correlationGroup)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(orderId, relationType, correlationGroup));
    }

    /**
     * Unlike the parameterized variant, this returns a lazy Enumeration rather than a fully
     * materialized list, and the query carries no separate parameters.
     */
    public java.util.Enumeration findWithPushDownQuery(String query)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderItemBean)persister).findWithPushDownQuery(query));
    }

    /**
     * Casts to OrderItemBeanBase, so any bean derived from that base works. Only orderItemId is
     * copied, so a bean whose id is still null yields a key holding null.
     */
    public Object keyFromBean(EntityBean generalEJB)
    {
        OrderItemKey keyClass = new OrderItemKey();
        keyClass.orderItemId = ((OrderItemBeanBase)generalEJB).orderItemId;
        return keyClass;
    }

    /**
     * Builds the same key shape that keyFromBean builds: keyFromFields(1001L) produces a key whose
     * orderItemId is 1001, matching the key from a bean whose orderItemId is 1001.
     */
    public OrderItemKey keyFromFields(Long orderItemId)
    {
        OrderItemKey keyClass = new OrderItemKey();
        keyClass.orderItemId = orderItemId;
        return keyClass;
    }
}
