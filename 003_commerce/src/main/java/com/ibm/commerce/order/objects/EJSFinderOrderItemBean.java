/*
 * Declares the multi-row OrderItem finders, each returning an EJSFinder, so the home can reach
 * them through one cast. Most take a single order id plus extra filters, some take arrays of ids,
 * and a few take ordering or locking as arguments instead of having separate methods.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;

import java.sql.Timestamp;
import java.util.Set;

import javax.ejb.FinderException;

/**
 * The finders of the OrderItem persister that give several beans; the home bean reaches them through
 * this interface.
 */
public interface EJSFinderOrderItemBean
{
    /**
     * Takes a query string with its values in a separate Object array; findWithPushDownQuery at
     * the end takes the query alone.
     */
    public EJSFinder findWithParameterizedPushDownQuery(String query, Object[] queryParameters)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByCatalogEntryId(Long catalogEntryId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByMemberStoreAndStatus(Long memberId, Integer storeId, String status)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOfferId(Long offerId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrder(Long orderId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Pairs with findByOrderAndFulfillmentStatusForUpdate, which takes the same arguments.
     */
    public EJSFinder findByOrderAndFulfillmentStatus(Long orderId, String fulfillmentStatus)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrderAndFulfillmentStatusForUpdate(Long orderId, String fulfillmentStatus)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrderAndMemberForUpdate(Long orderId, Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrderAndReleaseAndFilfillmentStatusNotShip(Long orderId, Integer releaseNumber)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrderForUpdate(Long orderId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Overloaded: this form takes only the id array, and the next one adds an order-by String and
     * a forUpdate flag.
     */
    public EJSFinder findByOrderIds(Long[] orderIds)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrderIds(Long[] orderIds, String orderBy, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The ATP codes arrive as a raw Set with no element type, alongside a Timestamp, the order-by
     * text and a forUpdate flag.
     */
    public EJSFinder findByOrderIdsAndATPCodes(Long[] orderIds, Set atpCodes, Timestamp time, String orderBy, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrderItemIds(Long[] orderItemIds)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Takes the release number before the order id, the reverse of the order used by
     * findByOrderAndReleaseAndFilfillmentStatusNotShip.
     */
    public EJSFinder findByOrderReleaseNumAndOrdersId(Integer releaseNumber, Long orderId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Two sorted forms of findByOrder that differ only in the name of the sort key.
     */
    public EJSFinder findByOrderSortedByCatalogEntryId(Long orderId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByOrderSortedByOrderItemId(Long orderId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByTradingId(Long tradingId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Takes an array of distributor store ids with an order id, a line item type, a relation type
     * and a correlation group.
     */
    public EJSFinder findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(Integer[] distributorStoreIds, Long orderId, String lineItemType, String relationType, Long correlationGroup)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findInvalidOrderItemsByOrdersId(Long orderId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findInvalidlyAllocatedAndBackorderedItemsByOrdersId(Long orderId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The parent and sibling finders share the order id and correlation group; the sibling form
     * adds a relation type.
     */
    public EJSFinder findParentOrderItemsByOrdersIdAndCorr(Long orderId, Long correlationGroup)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The pending finders are keyed by member alone, by member and address, or by member, catalog
     * entry and store.
     */
    public EJSFinder findPendingOrderItemsByMemberAndAddress(Long memberId, Long addressId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findPendingOrderItemsByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findPendingOrderItemsForMember(Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(Long orderId, String relationType, Long correlationGroup)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findWithPushDownQuery(String query)
            throws FinderException, java.rmi.RemoteException;
}
