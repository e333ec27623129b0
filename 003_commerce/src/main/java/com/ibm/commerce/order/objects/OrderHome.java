/*
 * Declares how clients create and find orders. The three create overloads match OrderBean's
 * ejbCreate chain one to one, and each finder returns a remote Order, a Collection or an
 * Enumeration of them. OrderHomesIIOPExample.deployOrderHome deploys it with
 * EJSRemoteCMPOrderHome_2e469c70 as the remote home and casts the result to this interface.
 */
package com.ibm.commerce.order.objects;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import javax.ejb.EJBHome;

/**
 * Home interface of the Order entity bean: the three creates and the finders that the remote home
 * wrapper EJSRemoteCMPOrderHome_2e469c70 serves.
 */
public interface OrderHome extends EJBHome
{
    /**
     * The container runs the OrderBean.ejbCreate with the same arguments, then the matching
     * ejbPostCreate. FinderException here does not mean a lookup failed: it comes from
     * OrderKeys.next when KEYS has no "orders" row, while other database failures arrive as
     * CreateException.
     */
    Order create(Long memberId, Integer storeEntityId, Double sequence, BigDecimal totalProduct, Timestamp lastUpdate)
        throws NamingException, CreateException, FinderException, RemoteException;

    /**
     * Behaves like the five-argument create, except that the bean never assigns totalProduct.
     */
    Order create(Long memberId, Integer storeEntityId, Double sequence, Timestamp lastUpdate)
        throws NamingException, CreateException, FinderException, RemoteException;

    /**
     * The base create: if the "orders" counter stands at 41, the update raises it to 42 and the
     * new order's key is 42. OrderHomesIIOPExample.main calls this form with member 1 and store
     * 10.
     */
    Order create(Long memberId, Integer storeEntityId, Timestamp lastUpdate)
        throws NamingException, CreateException, FinderException, RemoteException;

    /**
     * A finder that returns one Order reports no match by throwing a FinderException
     * (ObjectNotFoundException under the EJB contract) rather than returning null, so callers must
     * catch it.
     */
    Order findByOrderForUpdate(Long orderId)
        throws RemoteException, FinderException;

    /**
     * Takes an OrderKey, whose equality and hash rest on orderId alone; a key read back from
     * getPrimaryKey, as main does, can be passed straight in.
     */
    Order findByPrimaryKey(OrderKey key)
        throws RemoteException, FinderException;

    Order findParentOrderByOrdersId(Long aOrdersId)
        throws FinderException, RemoteException;

    /**
     * The only finder that returns a java.util.Collection; every other multi-row finder here
     * returns an Enumeration, which can be read only once and does not work with a for-each loop.
     */
    Collection findWithParameterizedPushDownQuery(String pushDownQuery, Object[] parameters)
        throws FinderException, RemoteException;

    /**
     * Multi-row finders yield Enumerations of remote Order references, and under the EJB contract
     * no match gives an empty Enumeration rather than an exception. To get access beans, each
     * element must be wrapped, as OrderItemAccessBean.wrap does for items.
     */
    Enumeration findByMemberForUpdate(Long memberId)
        throws RemoteException, FinderException;

    Enumeration findByOrderIds(Long[] anOrderIds)
        throws FinderException, RemoteException;

    Enumeration findByStatus(String argStatus)
        throws RemoteException, FinderException;

    Enumeration findByStatusAndMember(String argStatus, Long argMemberId)
        throws RemoteException, FinderException;

    /**
     * Each ScopedByLastUpdate finder has a ScopedByTimePlaced twin with an identical signature, so
     * choosing the wrong one still compiles; in every pair the start Timestamp comes before the
     * end Timestamp.
     */
    Enumeration findByStatusAndMemberScopedByLastUpdate(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
        throws RemoteException, FinderException;

    Enumeration findByStatusAndMemberScopedByTimePlaced(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
        throws RemoteException, FinderException;

    /**
     * Status and relation type are both Strings, so swapping them at a call site compiles without
     * warning.
     */
    Enumeration findByStatusMemberAndRelType(String istrOrderStatus, Long inUserId, String istrRelType)
        throws FinderException, RemoteException;

    Enumeration findByStatusMemberAndRelTypeScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
        throws FinderException, RemoteException;

    Enumeration findByStatusMemberAndRelTypeScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
        throws FinderException, RemoteException;

    Enumeration findByStatusMemberAndStore(String argStatus, Long argMemberId, Integer argStoreId)
        throws RemoteException, FinderException;

    Enumeration findByStatusMemberAndStoreForUpdate(String status, Long memberId, Integer storeId)
        throws RemoteException, FinderException;

    /**
     * Has exactly the signature of findByStatusMemberAndStore, so only the method name tells the
     * two apart at a call site.
     */
    Enumeration findByStatusMemberAndStoreHostedAtChannel(String argStatus, Long argMemberId, Integer argStoreId)
        throws RemoteException, FinderException;

    Enumeration findByStatusMemberAndStoreScopedByLastUpdate(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
        throws RemoteException, FinderException;

    Enumeration findByStatusMemberAndStoreScopedByTimePlaced(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
        throws RemoteException, FinderException;

    Enumeration findByStatusMemberRelTypeAndStore(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId)
        throws FinderException, RemoteException;

    Enumeration findByStatusMemberRelTypeAndStoreScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
        throws FinderException, RemoteException;

    Enumeration findByStatusMemberRelTypeAndStoreScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
        throws FinderException, RemoteException;

    Enumeration findByStatusStoreentIdAndDescription(String status, Integer storeentId, String description)
        throws FinderException, RemoteException;

    /**
     * The plural-status finders take a String array of statuses and name the date column as a
     * String dateField, rather than offering one method per column as the Scoped finders do.
     */
    Enumeration findByStatusesMemberStoreHostedAtChannelStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer aChannelStoreId, Timestamp startDate, Timestamp endDate, String dateField)
        throws FinderException, RemoteException;

    Enumeration findByStatusesMemberStoresRelTypeStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, String aRelType, Timestamp startDate, Timestamp endDate, String dateField)
        throws FinderException, RemoteException;

    Enumeration findByStatusesMemberStoresStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, Timestamp startDate, Timestamp endDate, String dateField)
        throws FinderException, RemoteException;

    /**
     * Takes the ORDER BY text and a forUpdate flag as plain arguments;
     * findTemplatedOrdersByStoreIdMemberIdAndUsage has the same shape, with an Integer usage where
     * this one takes the status.
     */
    Enumeration findByStoreIdMemberIdAndStatus(Integer storeId, Long memberId, String status, String orderByClause, boolean forUpdate)
        throws FinderException, RemoteException;

    Enumeration findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType(Integer[] aDistributorStoreIds, Long aOrdersId, String aRelType)
        throws FinderException, RemoteException;

    Enumeration findCurrentPendingOrders()
        throws RemoteException, FinderException;

    Enumeration findCurrentPendingOrdersByMember(Long argMemberId)
        throws RemoteException, FinderException;

    Enumeration findCurrentPendingOrdersByMemberAndStore(Long argMemberId, Integer argStoreId)
        throws RemoteException, FinderException;

    /**
     * The Fully, Not, Partly and Processed transferred families share two signatures, (Integer,
     * Long) and (Integer, Long, Timestamp, Timestamp, String), with the store id first, while most
     * finders here put the member id first.
     */
    Enumeration findFullyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
        throws FinderException, RemoteException;

    Enumeration findFullyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
        throws FinderException, RemoteException;

    Enumeration findNotTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
        throws FinderException, RemoteException;

    Enumeration findNotTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
        throws FinderException, RemoteException;

    /**
     * The template finders come in four forms: by member, by member and usage, by store and
     * member, and by store, member and usage, with usage always the last argument.
     */
    Enumeration findOrderTemplatesByMember(Long memberId)
        throws RemoteException, FinderException;

    Enumeration findOrderTemplatesByMemberAndUsage(Long memberId, Integer usage)
        throws RemoteException, FinderException;

    Enumeration findOrderTemplatesByStoreAndMember(Integer storeId, Long memberId)
        throws RemoteException, FinderException;

    Enumeration findOrderTemplatesByStoreMemberAndUsage(Integer storeId, Long memberId, Integer usage)
        throws RemoteException, FinderException;

    Enumeration findPartlyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
        throws FinderException, RemoteException;

    Enumeration findPartlyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
        throws FinderException, RemoteException;

    /**
     * Takes two Longs in a row, so swapping the user and merchant reference numbers compiles
     * without warning.
     */
    Enumeration findPendingOrders(Long argUserReferenceNumber, Long argMerchantReferenceNumber)
        throws RemoteException, FinderException;

    /**
     * The private and shareable requisition-list finders all take the member id first, followed
     * where present by a store or channel store Integer.
     */
    Enumeration findPrivateRequisitionListByMember(Long memberId)
        throws RemoteException, FinderException;

    Enumeration findPrivateRequisitionListByMemberAndStore(Long memberId, Integer storeId)
        throws RemoteException, FinderException;

    Enumeration findPrivateRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
        throws RemoteException, FinderException;

    Enumeration findPrivateRequisitionListByMemberOrderByLastUpdate(Long memberId)
        throws RemoteException, FinderException;

    Enumeration findProcessedOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
        throws FinderException, RemoteException;

    Enumeration findProcessedOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
        throws FinderException, RemoteException;

    Enumeration findShareableRequisitionListByMember(Long memberId)
        throws RemoteException, FinderException;

    Enumeration findShareableRequisitionListByMemberAndStore(Long memberId, Integer storeId)
        throws RemoteException, FinderException;

    Enumeration findShareableRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
        throws RemoteException, FinderException;

    Enumeration findShareableRequisitionListOwnedByMember(Long memberId)
        throws RemoteException, FinderException;

    Enumeration findShareableRequisitionListOwnedByMemberAndStore(Long memberId, Integer storeId)
        throws RemoteException, FinderException;

    Enumeration findShareableRequisitionListOwnedByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
        throws RemoteException, FinderException;

    Enumeration findTemplatedOrdersByStoreIdMemberIdAndUsage(Integer storeId, Long memberId, Integer usage, String orderByClause, boolean forUpdate)
        throws FinderException, RemoteException;

    /**
     * Takes the query as a single String with no parameter array, unlike
     * findWithParameterizedPushDownQuery, so any values must already be in the text.
     */
    Enumeration findWithPushDownQuery(String query)
        throws RemoteException, FinderException;
}
