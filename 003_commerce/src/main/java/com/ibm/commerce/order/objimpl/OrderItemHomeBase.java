/*
 * Lists the creates and finders of order items that remote clients reach through a stub; because
 * it extends Remote rather than EJBHome, it carries none of the home lifecycle methods. Each
 * create returns one OrderItem remote reference, findByPrimaryKey looks one up by OrderItemKey,
 * and every other finder returns its matches as an Enumeration, except the parameterized push-down
 * query, which returns a Collection. OrderItemAccessBean offers finders of the same names, and
 * OrderBeanBase calls those.
 */
package com.ibm.commerce.order.objimpl;

import com.ibm.commerce.order.objects.OrderItem;
import com.ibm.commerce.order.objects.OrderItemKey;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * The remote view of the order-item home that clients narrow to and call through
 * _OrderItemHomeBase_Stub: the creates and finders, without the EJBHome methods.
 */
public interface OrderItemHomeBase extends Remote
{
    /**
     * The create overloads grow by one argument each: the second puts an address id first, the
     * third adds a contract id last; all keep the order id after the status. Besides
     * CreateException they declare NamingException and FinderException, so callers must handle
     * lookup and find failures during a create.
     */
    OrderItem create(Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
        throws NamingException, CreateException, RemoteException, FinderException;

    OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
        throws NamingException, CreateException, RemoteException, FinderException;

    OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId)
        throws NamingException, CreateException, RemoteException, FinderException;

    Enumeration findByCatalogEntryId(Long catalogEntryId)
        throws RemoteException, FinderException;

    Enumeration findByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
        throws RemoteException, FinderException;

    Enumeration findByMemberStoreAndStatus(Long memberId, Integer storeId, String status)
        throws RemoteException, FinderException;

    Enumeration findByOfferId(Long offerId)
        throws RemoteException, FinderException;

    /**
     * This and the two sorted forms below take just the order id; only the method name says how
     * the matches are ordered.
     */
    Enumeration findByOrder(Long orderId)
        throws RemoteException, FinderException;

    Enumeration findByOrderAndMemberForUpdate(Long orderId, Long memberId)
        throws RemoteException, FinderException;

    Enumeration findByOrderAndReleaseAndFilfillmentStatusNotShip(Long orderId, Integer releaseNumber)
        throws RemoteException, FinderException;

    /**
     * Each ForUpdate finder takes the same arguments as its plain counterpart; in this interface
     * the name is the only difference.
     */
    Enumeration findByOrderForUpdate(Long orderId)
        throws RemoteException, FinderException;

    /**
     * findByOrderIds is overloaded: this form also takes an orderBy text and a forUpdate flag,
     * while the other takes only the ids.
     */
    Enumeration findByOrderIds(Long[] orderIds, String orderBy, boolean forUpdate)
        throws RemoteException, FinderException;

    /**
     * atpCodes is a raw Set, so the interface fixes no element type for the codes; the time is a
     * Timestamp.
     */
    Enumeration findByOrderIdsAndATPCodes(Long[] orderIds, Set atpCodes, Timestamp time, String orderBy, boolean forUpdate)
        throws RemoteException, FinderException;

    Enumeration findByOrderReleaseNumAndOrdersId(Integer releaseNumber, Long orderId)
        throws RemoteException, FinderException;

    Enumeration findByOrderSortedByCatalogEntryId(Long orderId)
        throws RemoteException, FinderException;

    Enumeration findByOrderSortedByOrderItemId(Long orderId)
        throws RemoteException, FinderException;

    Enumeration findInvalidlyAllocatedAndBackorderedItemsByOrdersId(Long orderId)
        throws RemoteException, FinderException;

    Enumeration findByTradingId(Long tradingId)
        throws RemoteException, FinderException;

    /**
     * The only finder that returns one item rather than an enumeration; its key is an
     * OrderItemKey.
     */
    OrderItem findByPrimaryKey(OrderItemKey primaryKey)
        throws RemoteException, FinderException;

    Enumeration findInvalidOrderItemsByOrdersId(Long orderId)
        throws RemoteException, FinderException;

    Enumeration findPendingOrderItemsByMemberAndAddress(Long memberId, Long addressId)
        throws RemoteException, FinderException;

    Enumeration findPendingOrderItemsByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
        throws RemoteException, FinderException;

    Enumeration findPendingOrderItemsForMember(Long memberId)
        throws RemoteException, FinderException;

    /**
     * Takes query text alone; the parameterized form below takes its values in an Object array and
     * returns a Collection instead of an Enumeration.
     */
    Enumeration findWithPushDownQuery(String query)
        throws RemoteException, FinderException;

    Collection findWithParameterizedPushDownQuery(String query, Object[] queryParameters)
        throws FinderException, RemoteException;

    Enumeration findParentOrderItemsByOrdersIdAndCorr(Long orderId, Long correlationGroup)
        throws FinderException, RemoteException;

    Enumeration findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(Long orderId, String relationType, Long correlationGroup)
        throws FinderException, RemoteException;

    /**
     * The distributor store ids come as an Integer array, unlike the Long ids that the order-based
     * finders take.
     */
    Enumeration findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(Integer[] distributorStoreIds, Long orderId, String lineItemType, String relationType, Long correlationGroup)
        throws FinderException, RemoteException;

    Enumeration findByOrderAndFulfillmentStatus(Long orderId, String fulfillmentStatus)
        throws FinderException, RemoteException;

    /**
     * Takes item ids, not order ids; the array may name items of several orders.
     */
    Enumeration findByOrderItemIds(Long[] orderItemIds)
        throws FinderException, RemoteException;

    Enumeration findByOrderIds(Long[] orderIds)
        throws FinderException, RemoteException;

    Enumeration findByOrderAndFulfillmentStatusForUpdate(Long orderId, String fulfillmentStatus)
        throws FinderException, RemoteException;
}
