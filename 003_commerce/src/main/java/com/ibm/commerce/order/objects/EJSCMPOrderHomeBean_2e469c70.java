/*
 * Creates Order entities and forwards every Order finder to the container's persister. Each create
 * overload follows the same sequence: take a bean from the container, run the matching ejbCreate,
 * read the key with keyFromBean, register the bean through postCreate, and only then run
 * ejbPostCreate. A failure anywhere marks the create as failed and hands the bean to
 * createFailure. The three single-order finders cast the persister to its concrete class; the
 * multi-order finders cast it to EJSFinderOrderBean and wrap the returned EJSFinder with
 * getEnumeration, so the persister must be both types. The home never builds SQL or checks
 * arguments.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderBeanBase;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.ejb.EntityBean;

/**
 * Home bean of the Order entities: the creates run the bean's ejbCreate and hand the new bean to the
 * container; the finders go to the persister.
 */
public class EJSCMPOrderHomeBean_2e469c70 extends EJSHome
{
    public EJSCMPOrderHomeBean_2e469c70()
            throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Five-value create: the arguments reach ejbCreate and ejbPostCreate unchanged and in the same
     * order, so both must accept identical lists.
     */
    public Order create(Long memberId, Integer storeEntityId, Double sequence, BigDecimal totalProduct, Timestamp lastUpdate)
            throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException
    {
        // Null until createBeanO succeeds; if that call throws, createFailure receives null.
        BeanO _EJS_beanO = null;
        Order _EJS_result = null;
        // Every catch clause sets this flag, and the finally block reads it to decide on cleanup
        // without catching again.
        boolean createFailed = false;

        try
        {
            // The container supplies the bean instance wrapped in a BeanO, and its enterprise bean
            // is cast to OrderBean for the typed create calls.
            _EJS_beanO = super.createBeanO();
            OrderBean _EJS_bean = (OrderBean)_EJS_beanO.getEnterpriseBean();
            // Must come before keyFromBean, because the key is read from orderId and so holds
            // whatever ejbCreate left there.
            _EJS_bean.ejbCreate(memberId, storeEntityId, sequence, totalProduct, lastUpdate);
            Object primaryKey = keyFromBean(_EJS_bean);
            // postCreate ties the bean to its key and returns the object handed to the caller,
            // cast to Order. ejbPostCreate runs after it, once the entity has an identity.
            _EJS_result = (Order) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(memberId, storeEntityId, sequence, totalProduct, lastUpdate);
        }
        catch (javax.naming.NamingException namingException)
        {
            // NamingException is declared, so it is rethrown unchanged after the failure is
            // flagged.
            createFailed = true;
            throw namingException;
        }
        catch (javax.ejb.CreateException createException)
        {
            // A CreateException from ejbCreate or ejbPostCreate keeps its type.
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
            // A FinderException raised while creating passes through unchanged, like the other
            // declared exceptions.
            createFailed = true;
            throw finderException;
        }
        catch (java.lang.Throwable exception)
        {
            // Only undeclared failures, runtime exceptions and errors included, are wrapped in
            // CreateFailureException with the cause kept. This clause must stay last, after the
            // specific ones.
            createFailed = true;
            throw new CreateFailureException(exception);
        }
        finally
        {
            // Runs while the exception is still on its way out, so cleanup happens before it
            // leaves; a successful create skips this step.
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        // Reached only when no exception was thrown.
        return _EJS_result;
    }

    /**
     * Four-value create without totalProduct. It has the same steps and failure handling as the
     * five-value one, but calls the four-argument ejbCreate and ejbPostCreate.
     */
    public Order create(Long memberId, Integer storeEntityId, Double sequence, Timestamp lastUpdate)
            throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException
    {
        BeanO _EJS_beanO = null;
        Order _EJS_result = null;
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderBean _EJS_bean = (OrderBean)_EJS_beanO.getEnterpriseBean();
            // The static parameter types select ejbCreate(Long, Integer, Double, Timestamp) at
            // compile time, even when a value such as sequence is null.
            _EJS_bean.ejbCreate(memberId, storeEntityId, sequence, lastUpdate);
            // keyFromBean reads orderId as this ejbCreate overload left it.
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (Order) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(memberId, storeEntityId, sequence, lastUpdate);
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
            // The same wrapping rule applies: undeclared failures become CreateFailureException.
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
     * Three-value create with neither sequence nor totalProduct; the flow is otherwise identical.
     */
    public Order create(Long memberId, Integer storeEntityId, Timestamp lastUpdate)
            throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException
    {
        BeanO _EJS_beanO = null;
        Order _EJS_result = null;
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderBean _EJS_bean = (OrderBean)_EJS_beanO.getEnterpriseBean();
            // Calls the three-argument ejbCreate; any orderId it assigns becomes the key below.
            _EJS_bean.ejbCreate(memberId, storeEntityId, lastUpdate);
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (Order) super.postCreate(_EJS_beanO, primaryKey);
            // Runs only after postCreate has returned, so the bean is already registered when this
            // callback starts.
            _EJS_bean.ejbPostCreate(memberId, storeEntityId, lastUpdate);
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
            // createFailure receives this call's own local BeanO; no bean is shared between
            // overloads.
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    /**
     * Single-order finders cast to the concrete persister class rather than EJSFinderOrderBean,
     * and return its Order without wrapping.
     */
    public Order findByOrderForUpdate(Long orderId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return ((EJSJDBCPersisterCMPOrderBean_2e469c70)persister).findByOrderForUpdate(orderId);
    }

    /**
     * Returns one Order for the key; the cast fails with ClassCastException if the persister is
     * not an EJSJDBCPersisterCMPOrderBean_2e469c70.
     */
    public Order findByPrimaryKey(OrderKey key)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return ((EJSJDBCPersisterCMPOrderBean_2e469c70)persister).findByPrimaryKey(key);
    }

    /**
     * Also a single result, returned as the persister gives it without wrapping.
     */
    public Order findParentOrderByOrdersId(Long aOrdersId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return ((EJSJDBCPersisterCMPOrderBean_2e469c70)persister).findParentOrderByOrdersId(aOrdersId);
    }

    /**
     * Both the query text and its parameter array go to the persister unchanged; the home adds no
     * binding of its own.
     */
    public java.util.Collection findWithParameterizedPushDownQuery(String pushDownQuery, Object[] parameters)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // A list, so that it goes to a remote client by value.
        return java.util.Collections.list(super.getEnumeration(((EJSFinderOrderBean)persister).findWithParameterizedPushDownQuery(pushDownQuery, parameters)));
    }

    /**
     * From here on, the multi-order finders cast to EJSFinderOrderBean and wrap the cursor with
     * getEnumeration; FinderException and RemoteException from the persister pass through.
     */
    public java.util.Enumeration findByMemberForUpdate(Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByMemberForUpdate(memberId));
    }

    /**
     * The id array is passed by reference, not copied.
     */
    public java.util.Enumeration findByOrderIds(Long[] anOrderIds)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByOrderIds(anOrderIds));
    }

    /**
     * Only a status is passed, so this home applies no member or store limit.
     */
    public java.util.Enumeration findByStatus(String argStatus)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatus(argStatus));
    }

    /**
     * Status first and member second, in the order the persister method takes them.
     */
    public java.util.Enumeration findByStatusAndMember(String argStatus, Long argMemberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusAndMember(argStatus, argMemberId));
    }

    /**
     * Start and end timestamps are passed in that order and not compared, so a start after the end
     * is left to the persister's query.
     */
    public java.util.Enumeration findByStatusAndMemberScopedByLastUpdate(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusAndMemberScopedByLastUpdate(argStatus, argMemberId, argStartDate, argEndDate));
    }

    /**
     * Same arguments as the last-update variant; only the persister method differs.
     */
    public java.util.Enumeration findByStatusAndMemberScopedByTimePlaced(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusAndMemberScopedByTimePlaced(argStatus, argMemberId, argStartDate, argEndDate));
    }

    /**
     * The relation type string goes through as given, after the status and user id.
     */
    public java.util.Enumeration findByStatusMemberAndRelType(String istrOrderStatus, Long inUserId, String istrRelType)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndRelType(istrOrderStatus, inUserId, istrRelType));
    }

    /**
     * Five values in declaration order; neither the dates nor the relation type is checked here.
     */
    public java.util.Enumeration findByStatusMemberAndRelTypeScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndRelTypeScopedByLastUpdate(istrOrderStatus, inUserId, istrRelType, argStartDate, argEndDate));
    }

    /**
     * Same argument list as the last-update variant, sent to the time-placed finder.
     */
    public java.util.Enumeration findByStatusMemberAndRelTypeScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndRelTypeScopedByTimePlaced(istrOrderStatus, inUserId, istrRelType, argStartDate, argEndDate));
    }

    /**
     * Adds the store id after the status and member.
     */
    public java.util.Enumeration findByStatusMemberAndStore(String argStatus, Long argMemberId, Integer argStoreId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndStore(argStatus, argMemberId, argStoreId));
    }

    /**
     * Forwards exactly like findByStatusMemberAndStore, but to the persister's ForUpdate method.
     */
    public java.util.Enumeration findByStatusMemberAndStoreForUpdate(String status, Long memberId, Integer storeId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndStoreForUpdate(status, memberId, storeId));
    }

    /**
     * Same three values, sent to the channel-hosted variant.
     */
    public java.util.Enumeration findByStatusMemberAndStoreHostedAtChannel(String argStatus, Long argMemberId, Integer argStoreId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndStoreHostedAtChannel(argStatus, argMemberId, argStoreId));
    }

    /**
     * Combines a store and a date range: five values, none checked here.
     */
    public java.util.Enumeration findByStatusMemberAndStoreScopedByLastUpdate(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndStoreScopedByLastUpdate(argStatus, argMemberId, argStoreId, argStartDate, argEndDate));
    }

    /**
     * Time-placed counterpart of the previous finder, with the same argument order.
     */
    public java.util.Enumeration findByStatusMemberAndStoreScopedByTimePlaced(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberAndStoreScopedByTimePlaced(argStatus, argMemberId, argStoreId, argStartDate, argEndDate));
    }

    /**
     * Four values: status, user, relation type and store.
     */
    public java.util.Enumeration findByStatusMemberRelTypeAndStore(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberRelTypeAndStore(istrOrderStatus, inUserId, istrRelType, inStoreId));
    }

    /**
     * Six values in declaration order, ending with the date range.
     */
    public java.util.Enumeration findByStatusMemberRelTypeAndStoreScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberRelTypeAndStoreScopedByLastUpdate(istrOrderStatus, inUserId, istrRelType, inStoreId, argStartDate, argEndDate));
    }

    /**
     * Time-placed counterpart of the previous finder, with the same six values.
     */
    public java.util.Enumeration findByStatusMemberRelTypeAndStoreScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusMemberRelTypeAndStoreScopedByTimePlaced(istrOrderStatus, inUserId, istrRelType, inStoreId, argStartDate, argEndDate));
    }

    /**
     * The description is passed as given; how it is matched is up to the persister.
     */
    public java.util.Enumeration findByStatusStoreentIdAndDescription(String status, Integer storeentId, String description)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusStoreentIdAndDescription(status, storeentId, description));
    }

    /**
     * dateField is a plain string chosen by the caller and forwarded unchanged, together with the
     * status array and the channel store id.
     */
    public java.util.Enumeration findByStatusesMemberStoreHostedAtChannelStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer aChannelStoreId, Timestamp startDate, Timestamp endDate, String dateField)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusesMemberStoreHostedAtChannelStartEndDateAndDateField(aStatusList, aMemberId, aChannelStoreId, startDate, endDate, dateField));
    }

    /**
     * Both arrays, statuses and store ids, are forwarded by reference; the relation type sits
     * between the store list and the dates.
     */
    public java.util.Enumeration findByStatusesMemberStoresRelTypeStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, String aRelType, Timestamp startDate, Timestamp endDate, String dateField)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusesMemberStoresRelTypeStartEndDateAndDateField(aStatusList, aMemberId, aStoreIdList, aRelType, startDate, endDate, dateField));
    }

    /**
     * Like the previous finder, but without the relation type.
     */
    public java.util.Enumeration findByStatusesMemberStoresStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, Timestamp startDate, Timestamp endDate, String dateField)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStatusesMemberStoresStartEndDateAndDateField(aStatusList, aMemberId, aStoreIdList, startDate, endDate, dateField));
    }

    /**
     * orderByClause and the forUpdate flag are forwarded as given; the home builds no SQL from
     * them.
     */
    public java.util.Enumeration findByStoreIdMemberIdAndStatus(Integer storeId, Long memberId, String status, String orderByClause, boolean forUpdate)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findByStoreIdMemberIdAndStatus(storeId, memberId, status, orderByClause, forUpdate));
    }

    /**
     * The distributor store array comes first, then the order id and the relation type.
     */
    public java.util.Enumeration findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType(Integer[] aDistributorStoreIds, Long aOrdersId, String aRelType)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType(aDistributorStoreIds, aOrdersId, aRelType));
    }

    /**
     * The only finder here that takes no argument.
     */
    public java.util.Enumeration findCurrentPendingOrders()
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findCurrentPendingOrders());
    }

    /**
     * Member-scoped version of findCurrentPendingOrders.
     */
    public java.util.Enumeration findCurrentPendingOrdersByMember(Long argMemberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findCurrentPendingOrdersByMember(argMemberId));
    }

    /**
     * Adds the store after the member.
     */
    public java.util.Enumeration findCurrentPendingOrdersByMemberAndStore(Long argMemberId, Integer argStoreId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findCurrentPendingOrdersByMemberAndStore(argMemberId, argStoreId));
    }

    /**
     * Channel store id first and shopper id second; the transfer finders that follow share this
     * order.
     */
    public java.util.Enumeration findFullyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findFullyTransferredOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId));
    }

    /**
     * Date-range form: store, member, start, end and the date field name, all forwarded unchanged.
     */
    public java.util.Enumeration findFullyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findFullyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField));
    }

    /**
     * Same argument pair as the fully transferred finder.
     */
    public java.util.Enumeration findNotTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findNotTransferredOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId));
    }

    /**
     * Date-range form of the not-transferred finder.
     */
    public java.util.Enumeration findNotTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findNotTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField));
    }

    /**
     * The template finders take the member, optionally with a store and a usage.
     */
    public java.util.Enumeration findOrderTemplatesByMember(Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findOrderTemplatesByMember(memberId));
    }

    /**
     * usage follows the member id.
     */
    public java.util.Enumeration findOrderTemplatesByMemberAndUsage(Long memberId, Integer usage)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findOrderTemplatesByMemberAndUsage(memberId, usage));
    }

    /**
     * The store comes before the member here, unlike in the requisition-list finders.
     */
    public java.util.Enumeration findOrderTemplatesByStoreAndMember(Integer storeId, Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findOrderTemplatesByStoreAndMember(storeId, memberId));
    }

    /**
     * Store, member, then usage.
     */
    public java.util.Enumeration findOrderTemplatesByStoreMemberAndUsage(Integer storeId, Long memberId, Integer usage)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findOrderTemplatesByStoreMemberAndUsage(storeId, memberId, usage));
    }

    /**
     * Partly transferred counterpart, with the same argument order.
     */
    public java.util.Enumeration findPartlyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findPartlyTransferredOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId));
    }

    /**
     * Date-range form with the same five values as the other channel date finders.
     */
    public java.util.Enumeration findPartlyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findPartlyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField));
    }

    /**
     * Two ids passed in declared order, the user first.
     */
    public java.util.Enumeration findPendingOrders(Long argUserReferenceNumber, Long argMerchantReferenceNumber)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findPendingOrders(argUserReferenceNumber, argMerchantReferenceNumber));
    }

    /**
     * The private requisition-list finders take the member first, then optionally a store or a
     * channel store.
     */
    public java.util.Enumeration findPrivateRequisitionListByMember(Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findPrivateRequisitionListByMember(memberId));
    }

    /**
     * Member first, then store id.
     */
    public java.util.Enumeration findPrivateRequisitionListByMemberAndStore(Long memberId, Integer storeId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findPrivateRequisitionListByMemberAndStore(memberId, storeId));
    }

    /**
     * The second id is a channel store, forwarded to a separate persister method.
     */
    public java.util.Enumeration findPrivateRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findPrivateRequisitionListByMemberAndStoreHostedAtChannel(memberId, channelStoreId));
    }

    /**
     * Same member-only search, sent to the persister's method that orders by last update.
     */
    public java.util.Enumeration findPrivateRequisitionListByMemberOrderByLastUpdate(Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findPrivateRequisitionListByMemberOrderByLastUpdate(memberId));
    }

    /**
     * Processed-order pair, with the same argument order as the other channel finders.
     */
    public java.util.Enumeration findProcessedOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findProcessedOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId));
    }

    /**
     * Date-range form of the processed-order finder.
     */
    public java.util.Enumeration findProcessedOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findProcessedOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField));
    }

    /**
     * The shareable requisition-list finders mirror the private ones, with the member first.
     */
    public java.util.Enumeration findShareableRequisitionListByMember(Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findShareableRequisitionListByMember(memberId));
    }

    /**
     * Store-scoped form of the shareable search.
     */
    public java.util.Enumeration findShareableRequisitionListByMemberAndStore(Long memberId, Integer storeId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findShareableRequisitionListByMemberAndStore(memberId, storeId));
    }

    /**
     * Channel-store form of the shareable search.
     */
    public java.util.Enumeration findShareableRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findShareableRequisitionListByMemberAndStoreHostedAtChannel(memberId, channelStoreId));
    }

    /**
     * The OwnedByMember variants go to separate persister methods from the plain ByMember ones.
     */
    public java.util.Enumeration findShareableRequisitionListOwnedByMember(Long memberId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findShareableRequisitionListOwnedByMember(memberId));
    }

    /**
     * Owned-by-member search limited to a store.
     */
    public java.util.Enumeration findShareableRequisitionListOwnedByMemberAndStore(Long memberId, Integer storeId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findShareableRequisitionListOwnedByMemberAndStore(memberId, storeId));
    }

    /**
     * Owned-by-member search for a channel store.
     */
    public java.util.Enumeration findShareableRequisitionListOwnedByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findShareableRequisitionListOwnedByMemberAndStoreHostedAtChannel(memberId, channelStoreId));
    }

    /**
     * As with findByStoreIdMemberIdAndStatus, orderByClause and forUpdate pass through untouched.
     */
    public java.util.Enumeration findTemplatedOrdersByStoreIdMemberIdAndUsage(Integer storeId, Long memberId, Integer usage, String orderByClause, boolean forUpdate)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findTemplatedOrdersByStoreIdMemberIdAndUsage(storeId, memberId, usage, orderByClause, forUpdate));
    }

    /**
     * The query string is forwarded unchanged with no parameter array, so any values must already
     * be in the string.
     */
    public java.util.Enumeration findWithPushDownQuery(String query)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderBean)persister).findWithPushDownQuery(query));
    }

    /**
     * Each create calls this right after ejbCreate. It copies orderId into a fresh OrderKey, so
     * later changes to the bean's field do not alter the key.
     */
    public Object keyFromBean(EntityBean generalEJB)
    {
        OrderKey keyClass = new OrderKey();
        keyClass.orderId = ((OrderBeanBase)generalEJB).orderId;
        return keyClass;
    }

    /**
     * Builds a key from a bare id: keyFromFields(42L) holds 42, matching keyFromBean of a bean
     * whose orderId is 42.
     */
    public OrderKey keyFromFields(Long orderId)
    {
        OrderKey keyClass = new OrderKey();
        keyClass.orderId = orderId;
        return keyClass;
    }
}
