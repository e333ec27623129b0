/*
 * Declares every multi-row Order finder as a method that returns an EJSFinder and may throw
 * FinderException or RemoteException, so one cast of the persister reaches them all. The finders
 * come in families that share a base filter. They differ in extra parameters such as a store id, a
 * relation type or a pair of Timestamps, or in a separate ForUpdate form.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;

import java.sql.Timestamp;

import javax.ejb.FinderException;

/**
 * The finders of the Order persister that give several beans; the home bean reaches them through
 * this interface.
 */
public interface EJSFinderOrderBean
{
    /**
     * Takes a query string with its values in a separate Object array, unlike
     * findWithPushDownQuery at the end, which takes the query alone.
     */
    public EJSFinder findWithParameterizedPushDownQuery(String pushDownQuery, Object[] parameters)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The only member-keyed finder here that has a ForUpdate name and no plain form in this
     * interface.
     */
    public EJSFinder findByMemberForUpdate(Long memberId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Takes an array of order ids in one call rather than one id per call.
     */
    public EJSFinder findByOrderIds(Long[] anOrderIds)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The findByStatus family narrows step by step: status alone, then with member, then with
     * relation type or store. Each form from member on is also offered in a LastUpdate and a
     * TimePlaced version.
     */
    public EJSFinder findByStatus(String argStatus)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusAndMember(String argStatus, Long argMemberId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The ScopedByLastUpdate and ScopedByTimePlaced pairs take identical arguments, a start and an
     * end Timestamp after the other filters; only the method chosen differs.
     */
    public EJSFinder findByStatusAndMemberScopedByLastUpdate(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusAndMemberScopedByTimePlaced(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The relation type is a String passed with the status and the user id, which is named
     * inUserId here where the sibling finders say argMemberId.
     */
    public EJSFinder findByStatusMemberAndRelType(String istrOrderStatus, Long inUserId, String istrRelType)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberAndRelTypeScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberAndRelTypeScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberAndStore(String argStatus, Long argMemberId, Integer argStoreId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Has the same parameter types as findByStatusMemberAndStore and is offered separately as its
     * ForUpdate form.
     */
    public EJSFinder findByStatusMemberAndStoreForUpdate(String status, Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Takes the same arguments as findByStatusMemberAndStore; the HostedAtChannel name is the only
     * difference in its declaration.
     */
    public EJSFinder findByStatusMemberAndStoreHostedAtChannel(String argStatus, Long argMemberId, Integer argStoreId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberAndStoreScopedByLastUpdate(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberAndStoreScopedByTimePlaced(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberRelTypeAndStore(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberRelTypeAndStoreScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusMemberRelTypeAndStoreScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Keyed by storeentId and a description String instead of by member.
     */
    public EJSFinder findByStatusStoreentIdAndDescription(String status, Integer storeentId, String description)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The Statuses finders take a String array of statuses, a start and an end Timestamp, and a
     * dateField String, instead of the fixed LastUpdate or TimePlaced choice in a method name.
     */
    public EJSFinder findByStatusesMemberStoreHostedAtChannelStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer aChannelStoreId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException;

    /**
     * This method and the next take an Integer array of store ids; this one adds a relation type
     * String before the dates.
     */
    public EJSFinder findByStatusesMemberStoresRelTypeStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, String aRelType, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findByStatusesMemberStoresStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Takes the order-by text and the locking choice as arguments, so one method covers what other
     * families split into a plain and a ForUpdate method.
     */
    public EJSFinder findByStoreIdMemberIdAndStatus(Integer storeId, Long memberId, String status, String orderByClause, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Takes an array of distributor store ids together with a single order id and a relation type.
     */
    public EJSFinder findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType(Integer[] aDistributorStoreIds, Long aOrdersId, String aRelType)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Takes no argument; the two methods that follow narrow the same name by member, then by
     * member and store.
     */
    public EJSFinder findCurrentPendingOrders()
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findCurrentPendingOrdersByMember(Long argMemberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findCurrentPendingOrdersByMemberAndStore(Long argMemberId, Integer argStoreId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The FullyTransferred, NotTransferred, PartlyTransferred and Processed families each pair a
     * channel-store-and-shopper form with a form that adds a date range and a dateField String.
     * The second form names its ids storeId and memberId.
     */
    public EJSFinder findFullyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findFullyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findNotTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findNotTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The template finders combine a member with an optional store and an optional Integer usage,
     * which gives four variants.
     */
    public EJSFinder findOrderTemplatesByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findOrderTemplatesByMemberAndUsage(Long memberId, Integer usage)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findOrderTemplatesByStoreAndMember(Integer storeId, Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findOrderTemplatesByStoreMemberAndUsage(Integer storeId, Long memberId, Integer usage)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findPartlyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findPartlyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Keyed by two Long reference numbers, one for the user and one for the merchant, with no
     * member or store id.
     */
    public EJSFinder findPendingOrders(Long argUserReferenceNumber, Long argMerchantReferenceNumber)
            throws FinderException, java.rmi.RemoteException;

    /**
     * The private and shareable requisition-list families each offer member, member and store, and
     * member and channel store. The shareable family also has OwnedByMember variants, and the
     * private family has an OrderByLastUpdate variant.
     */
    public EJSFinder findPrivateRequisitionListByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findPrivateRequisitionListByMemberAndStore(Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findPrivateRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findPrivateRequisitionListByMemberOrderByLastUpdate(Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findProcessedOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findProcessedOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findShareableRequisitionListByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findShareableRequisitionListByMemberAndStore(Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findShareableRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findShareableRequisitionListOwnedByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findShareableRequisitionListOwnedByMemberAndStore(Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException;

    public EJSFinder findShareableRequisitionListOwnedByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Mirrors findByStoreIdMemberIdAndStatus, with an Integer usage in place of the status.
     */
    public EJSFinder findTemplatedOrdersByStoreIdMemberIdAndUsage(Integer storeId, Long memberId, Integer usage, String orderByClause, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException;

    /**
     * Has no parameter array, so unlike findWithParameterizedPushDownQuery, no values are passed
     * alongside the query.
     */
    public EJSFinder findWithPushDownQuery(String query)
            throws FinderException, java.rmi.RemoteException;
}
