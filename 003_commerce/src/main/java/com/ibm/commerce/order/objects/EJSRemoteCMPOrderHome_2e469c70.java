/*
 * Exposes the OrderHome remote interface by routing each call through the inherited container to a
 * home bean of type EJSCMPOrderHomeBean_2e469c70. Each method builds a fresh EJSDeployedSupport
 * and passes it, with a fixed method index, to container.preInvoke to obtain the bean. It then
 * forwards its arguments unchanged to the bean method of the same name and hands back that
 * method's result. Checked exceptions the interface declares are recorded on the support object as
 * checked and rethrown, while any other Throwable is recorded as unchecked and wrapped in a
 * RemoteException. A finally block calls container.postInvoke with the same support object and
 * index, so each preInvoke is paired with one postInvoke.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapper;
import com.ibm.ejs.container.EJSWrapperBase;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Holds no fields of its own; the container it uses is inherited from EJSWrapper. The integer
 * indexes 0 to 61 are handed out in declaration order, and each one appears in exactly one method,
 * once for preInvoke and once for postInvoke. Any new or reordered method has to keep that pairing
 * inside itself, because the two calls are matched only by the index and the support object.
 */
public class EJSRemoteCMPOrderHome_2e469c70 extends EJSWrapper implements OrderHome {

    /**
     * Index 0 forwards all five values, including the BigDecimal, to the bean's five-argument
     * create and returns the Order it builds. NamingException, CreateException and FinderException
     * are the checked types passed through. For example, a CreateException from the bean is marked
     * on s with setCheckedException, postInvoke(this, 0, s) runs in the finally block, and then
     * the same exception object reaches the caller.
     */
    public Order create(Long longValue, Integer integerValue, Double doubleValue,
            BigDecimal decimalValue, Timestamp timestamp) throws NamingException,
            CreateException, FinderException, RemoteException {
        // A new support object is made for every call and lives only in this local, so two threads
        // calling the same wrapper never share one. It carries this invocation's outcome from
        // preInvoke through to postInvoke.
        EJSDeployedSupport s = new EJSDeployedSupport();
        // Starts as null only because Java requires the local to be definitely assigned before the
        // return statement, and the real assignment sits inside the try.
        Order result = null;

        try {
            // preInvoke sits inside the try. A runtime failure in it, or a ClassCastException when
            // the returned object is not an EJSCMPOrderHomeBean_2e469c70, therefore falls to the
            // Throwable clause, and postInvoke still runs with the same s.
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 0, s);
            result = beanRef.create(longValue, integerValue, doubleValue, decimalValue, timestamp);
        } catch (NamingException ex) {
            // Recording the exception as checked before rethrowing leaves on s the fact that the
            // call ended with an application exception, and postInvoke receives s in the finally
            // block.
            s.setCheckedException(ex);
            throw ex;
        } catch (CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // For example, when the bean throws IllegalArgumentException, the caller gets a
            // RemoteException with this fixed message whose cause is that
            // IllegalArgumentException, so the original stack trace is kept.
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // Runs on every exit path: normal return, rethrow or wrap. The index here must equal
            // the one given to preInvoke above, or the container would be told about a different
            // method than the one that was entered.
            this.container.postInvoke(this, 0, s);
        }

        // Hands back the Order reference exactly as the bean's create produced it; this wrapper
        // does no conversion or check on it.
        return result;
    }

    /**
     * Index 1 is the four-argument overload, which has no BigDecimal. It reaches the bean's
     * four-argument create, so it is a different bean method from the five-argument form and needs
     * its own index.
     */
    public Order create(Long longValue, Integer integerValue, Double doubleValue,
            Timestamp timestamp) throws NamingException, CreateException,
            FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Order result = null;

        try {
            // The argument list mirrors the interface method one for one; the bean overload is
            // chosen at compile time from these four static types.
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 1, s);
            result = beanRef.create(longValue, integerValue, doubleValue, timestamp);
        } catch (NamingException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // Uses index 1, the same as its preInvoke, not the index 0 of the other create
            // overload.
            this.container.postInvoke(this, 1, s);
        }

        return result;
    }

    /**
     * Index 2 is the shortest create. It takes only the Long, the Integer and the Timestamp and
     * passes them to the bean's three-argument create, with the same three checked exceptions
     * passed through as in the longer overloads.
     */
    public Order create(Long longValue, Integer integerValue, Timestamp timestamp)
            throws NamingException, CreateException, FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Order result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 2, s);
            result = beanRef.create(longValue, integerValue, timestamp);
        } catch (NamingException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 2, s);
        }

        return result;
    }

    /**
     * Index 3 returns a single Order looked up by orderId. Only FinderException counts as checked
     * here. The RemoteException catch comes before the FinderException catch, but the two types
     * are unrelated, so the order of these two clauses changes nothing.
     */
    public Order findByOrderForUpdate(Long orderId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Order result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 3, s);
            result = beanRef.findByOrderForUpdate(orderId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 3, s);
        }

        return result;
    }

    /**
     * Index 4 passes the OrderKey straight to the bean's findByPrimaryKey. A FinderException from
     * the bean is recorded as checked and rethrown after postInvoke(this, 4, s).
     */
    public Order findByPrimaryKey(OrderKey key) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Order result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 4, s);
            result = beanRef.findByPrimaryKey(key);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 4, s);
        }

        return result;
    }

    /**
     * Index 5 passes aOrdersId to findParentOrderByOrdersId and returns the single Order the bean
     * yields.
     */
    public Order findParentOrderByOrdersId(Long aOrdersId) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Order result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 5, s);
            result = beanRef.findParentOrderByOrdersId(aOrdersId);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 5, s);
        }

        return result;
    }

    /**
     * Index 6 is the only finder here that returns a Collection rather than an Enumeration or an
     * Order. The query text and the parameter array are handed to the bean as they are, with no
     * inspection in this wrapper.
     */
    public Collection findWithParameterizedPushDownQuery(String pushDownQuery,
            Object[] parameters) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Collection result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 6, s);
            // Both arguments go through in the same order they arrived; pushDownQuery first, then
            // parameters.
            result = beanRef.findWithParameterizedPushDownQuery(pushDownQuery, parameters);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 6, s);
        }

        return result;
    }

    /**
     * Index 7 passes memberId to findByMemberForUpdate and returns the bean's Enumeration without
     * wrapping or copying its elements.
     */
    public Enumeration findByMemberForUpdate(Long memberId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 7, s);
            result = beanRef.findByMemberForUpdate(memberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 7, s);
        }

        return result;
    }

    /**
     * Index 8 takes an array of ids, anOrderIds, and passes the same array reference on to the
     * bean's findByOrderIds.
     */
    public Enumeration findByOrderIds(Long[] anOrderIds) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 8, s);
            result = beanRef.findByOrderIds(anOrderIds);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 8, s);
        }

        return result;
    }

    /**
     * Index 9 has a single String argument, argStatus, forwarded to findByStatus.
     */
    public Enumeration findByStatus(String argStatus) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 9, s);
            result = beanRef.findByStatus(argStatus);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 9, s);
        }

        return result;
    }

    /**
     * Index 10 forwards argStatus and argMemberId, in that order, to findByStatusAndMember.
     */
    public Enumeration findByStatusAndMember(String argStatus, Long argMemberId)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 10, s);
            result = beanRef.findByStatusAndMember(argStatus, argMemberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 10, s);
        }

        return result;
    }

    /**
     * Index 11 adds a start and end Timestamp to the status and member arguments. All four go to
     * findByStatusAndMemberScopedByLastUpdate unchanged; this wrapper does not compare or validate
     * the two dates.
     */
    public Enumeration findByStatusAndMemberScopedByLastUpdate(String argStatus,
            Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 11, s);
            result = beanRef.findByStatusAndMemberScopedByLastUpdate(argStatus, argMemberId, argStartDate, argEndDate);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 11, s);
        }

        return result;
    }

    /**
     * Index 12 has the same four parameters as index 11 but calls
     * findByStatusAndMemberScopedByTimePlaced. The two must keep separate indexes even though
     * their signatures match.
     */
    public Enumeration findByStatusAndMemberScopedByTimePlaced(String argStatus,
            Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 12, s);
            result = beanRef.findByStatusAndMemberScopedByTimePlaced(argStatus, argMemberId, argStartDate, argEndDate);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 12, s);
        }

        return result;
    }

    /**
     * Index 13 forwards istrOrderStatus, inUserId and istrRelType to findByStatusMemberAndRelType.
     * FinderException is caught first here, which behaves the same as the reverse order.
     */
    public Enumeration findByStatusMemberAndRelType(String istrOrderStatus,
            Long inUserId, String istrRelType) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 13, s);
            result = beanRef.findByStatusMemberAndRelType(istrOrderStatus, inUserId, istrRelType);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 13, s);
        }

        return result;
    }

    /**
     * Index 14 extends index 13 with argStartDate and argEndDate and forwards all five to the
     * LastUpdate-scoped variant.
     */
    public Enumeration findByStatusMemberAndRelTypeScopedByLastUpdate(
            String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate,
            Timestamp argEndDate) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 14, s);
            result = beanRef.findByStatusMemberAndRelTypeScopedByLastUpdate(istrOrderStatus, inUserId, istrRelType, argStartDate, argEndDate);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 14, s);
        }

        return result;
    }

    /**
     * Index 15 has the same five parameters as index 14 and calls the TimePlaced-scoped variant;
     * only the bean method name and the index differ.
     */
    public Enumeration findByStatusMemberAndRelTypeScopedByTimePlaced(
            String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate,
            Timestamp argEndDate) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 15, s);
            result = beanRef.findByStatusMemberAndRelTypeScopedByTimePlaced(istrOrderStatus, inUserId, istrRelType, argStartDate, argEndDate);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 15, s);
        }

        return result;
    }

    /**
     * Index 16 forwards argStatus, argMemberId and the Integer argStoreId to
     * findByStatusMemberAndStore.
     */
    public Enumeration findByStatusMemberAndStore(String argStatus, Long argMemberId,
            Integer argStoreId) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 16, s);
            result = beanRef.findByStatusMemberAndStore(argStatus, argMemberId, argStoreId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 16, s);
        }

        return result;
    }

    /**
     * Index 17 has the same three inputs as index 16, named status, memberId and storeId, and
     * calls findByStatusMemberAndStoreForUpdate.
     */
    public Enumeration findByStatusMemberAndStoreForUpdate(String status,
            Long memberId, Integer storeId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 17, s);
            result = beanRef.findByStatusMemberAndStoreForUpdate(status, memberId, storeId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 17, s);
        }

        return result;
    }

    /**
     * Index 18 also takes status, member and store id, but calls
     * findByStatusMemberAndStoreHostedAtChannel. Its handling of exceptions matches that of
     * indexes 16 and 17.
     */
    public Enumeration findByStatusMemberAndStoreHostedAtChannel(String argStatus,
            Long argMemberId, Integer argStoreId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 18, s);
            result = beanRef.findByStatusMemberAndStoreHostedAtChannel(argStatus, argMemberId, argStoreId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 18, s);
        }

        return result;
    }

    /**
     * Index 19 adds argStartDate and argEndDate to the status, member and store triple and calls
     * the LastUpdate-scoped store finder.
     */
    public Enumeration findByStatusMemberAndStoreScopedByLastUpdate(
            String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate,
            Timestamp argEndDate) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 19, s);
            result = beanRef.findByStatusMemberAndStoreScopedByLastUpdate(argStatus, argMemberId, argStoreId, argStartDate, argEndDate);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 19, s);
        }

        return result;
    }

    /**
     * Index 20 mirrors index 19 with the TimePlaced-scoped store finder; the five arguments keep
     * the same positions.
     */
    public Enumeration findByStatusMemberAndStoreScopedByTimePlaced(
            String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate,
            Timestamp argEndDate) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 20, s);
            result = beanRef.findByStatusMemberAndStoreScopedByTimePlaced(argStatus, argMemberId, argStoreId, argStartDate, argEndDate);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 20, s);
        }

        return result;
    }

    /**
     * Index 21 forwards the status, user id, istrRelType and inStoreId, four values in all, to
     * findByStatusMemberRelTypeAndStore.
     */
    public Enumeration findByStatusMemberRelTypeAndStore(String istrOrderStatus,
            Long inUserId, String istrRelType, Integer inStoreId)
            throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 21, s);
            result = beanRef.findByStatusMemberRelTypeAndStore(istrOrderStatus, inUserId, istrRelType, inStoreId);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 21, s);
        }

        return result;
    }

    /**
     * Index 22 has six parameters: the four of index 21 followed by argStartDate and argEndDate.
     * They go unchanged to the LastUpdate-scoped variant.
     */
    public Enumeration findByStatusMemberRelTypeAndStoreScopedByLastUpdate(
            String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId,
            Timestamp argStartDate, Timestamp argEndDate) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 22, s);
            result = beanRef.findByStatusMemberRelTypeAndStoreScopedByLastUpdate(istrOrderStatus, inUserId, istrRelType, inStoreId, argStartDate, argEndDate);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 22, s);
        }

        return result;
    }

    /**
     * Index 23 has the same six parameters as index 22 and calls the TimePlaced-scoped variant,
     * with FinderException as the one checked type passed through.
     */
    public Enumeration findByStatusMemberRelTypeAndStoreScopedByTimePlaced(
            String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId,
            Timestamp argStartDate, Timestamp argEndDate) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 23, s);
            result = beanRef.findByStatusMemberRelTypeAndStoreScopedByTimePlaced(istrOrderStatus, inUserId, istrRelType, inStoreId, argStartDate, argEndDate);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 23, s);
        }

        return result;
    }

    /**
     * Index 24 forwards status, storeentId and description to
     * findByStatusStoreentIdAndDescription; the names are used here only as parameter labels.
     */
    public Enumeration findByStatusStoreentIdAndDescription(String status,
            Integer storeentId, String description) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 24, s);
            result = beanRef.findByStatusStoreentIdAndDescription(status, storeentId, description);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 24, s);
        }

        return result;
    }

    /**
     * Index 25 takes an array of statuses, a member id and a channel store id, plus startDate,
     * endDate and the dateField string. All six are passed to the bean in this order.
     */
    public Enumeration findByStatusesMemberStoreHostedAtChannelStartEndDateAndDateField(
            String[] aStatusList, Long aMemberId, Integer aChannelStoreId, Timestamp startDate,
            Timestamp endDate, String dateField) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 25, s);
            // The String array and the dateField text go through untouched; any meaning given to
            // dateField is decided inside the bean method, not in this wrapper.
            result = beanRef.findByStatusesMemberStoreHostedAtChannelStartEndDateAndDateField(aStatusList, aMemberId, aChannelStoreId, startDate, endDate, dateField);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 25, s);
        }

        return result;
    }

    /**
     * Index 26 has seven parameters: the status array, a member id, an Integer array of store ids,
     * aRelType and the date range with its dateField. They are forwarded in the same order.
     */
    public Enumeration findByStatusesMemberStoresRelTypeStartEndDateAndDateField(
            String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, String aRelType,
            Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 26, s);
            result = beanRef.findByStatusesMemberStoresRelTypeStartEndDateAndDateField(aStatusList, aMemberId, aStoreIdList, aRelType, startDate, endDate, dateField);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 26, s);
        }

        return result;
    }

    /**
     * Index 27 matches index 26 without aRelType; it takes six arguments and calls
     * findByStatusesMemberStoresStartEndDateAndDateField.
     */
    public Enumeration findByStatusesMemberStoresStartEndDateAndDateField(
            String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, Timestamp startDate,
            Timestamp endDate, String dateField) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 27, s);
            result = beanRef.findByStatusesMemberStoresStartEndDateAndDateField(aStatusList, aMemberId, aStoreIdList, startDate, endDate, dateField);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 27, s);
        }

        return result;
    }

    /**
     * Index 28 forwards storeId, memberId, status, an orderByClause string and the primitive
     * boolean forUpdate to findByStoreIdMemberIdAndStatus.
     */
    public Enumeration findByStoreIdMemberIdAndStatus(Integer storeId,
            Long memberId, String status, String orderByClause, boolean forUpdate)
            throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 28, s);
            // forUpdate is a primitive boolean, so it reaches the bean as true or false and can
            // never be null, unlike the boxed ids beside it.
            result = beanRef.findByStoreIdMemberIdAndStatus(storeId, memberId, status, orderByClause, forUpdate);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 28, s);
        }

        return result;
    }

    /**
     * Index 29 passes an Integer array of distributor store ids, aOrdersId and aRelType to
     * findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType.
     */
    public Enumeration findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType(
            Integer[] aDistributorStoreIds, Long aOrdersId, String aRelType)
            throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 29, s);
            result = beanRef.findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType(aDistributorStoreIds, aOrdersId, aRelType);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 29, s);
        }

        return result;
    }

    /**
     * Index 30 takes no arguments, so the bean call is empty. Exceptions, preInvoke and postInvoke
     * are handled the same way as in every other finder.
     */
    public Enumeration findCurrentPendingOrders() throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 30, s);
            result = beanRef.findCurrentPendingOrders();
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 30, s);
        }

        return result;
    }

    /**
     * Index 31 forwards argMemberId to findCurrentPendingOrdersByMember.
     */
    public Enumeration findCurrentPendingOrdersByMember(Long argMemberId)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 31, s);
            result = beanRef.findCurrentPendingOrdersByMember(argMemberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 31, s);
        }

        return result;
    }

    /**
     * Index 32 passes argMemberId and argStoreId, in that order, to
     * findCurrentPendingOrdersByMemberAndStore.
     */
    public Enumeration findCurrentPendingOrdersByMemberAndStore(Long argMemberId,
            Integer argStoreId) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 32, s);
            result = beanRef.findCurrentPendingOrdersByMemberAndStore(argMemberId, argStoreId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 32, s);
        }

        return result;
    }

    /**
     * Index 33 forwards aChannelStoreId and aShopperId to
     * findFullyTransferredOrdersByChannelStoreIdAndShopperId. Here the store id comes before the
     * shopper id, the reverse of the member and store finders above.
     */
    public Enumeration findFullyTransferredOrdersByChannelStoreIdAndShopperId(
            Integer aChannelStoreId, Long aShopperId) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 33, s);
            result = beanRef.findFullyTransferredOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 33, s);
        }

        return result;
    }

    /**
     * Index 34 adds startDate, endDate and dateField to the store and member pair. The bean's
     * Enumeration is returned as is.
     */
    public Enumeration findFullyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(
            Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate,
            String dateField) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 34, s);
            result = beanRef.findFullyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 34, s);
        }

        return result;
    }

    /**
     * Index 35 has the same two inputs as index 33 and calls the NotTransferred finder instead of
     * the FullyTransferred one.
     */
    public Enumeration findNotTransferredOrdersByChannelStoreIdAndShopperId(
            Integer aChannelStoreId, Long aShopperId) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 35, s);
            result = beanRef.findNotTransferredOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 35, s);
        }

        return result;
    }

    /**
     * Index 36 is the dated form of index 35, with five arguments forwarded in declaration order.
     */
    public Enumeration findNotTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(
            Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate,
            String dateField) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 36, s);
            result = beanRef.findNotTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 36, s);
        }

        return result;
    }

    /**
     * Index 37 forwards memberId to findOrderTemplatesByMember.
     */
    public Enumeration findOrderTemplatesByMember(Long memberId)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 37, s);
            result = beanRef.findOrderTemplatesByMember(memberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 37, s);
        }

        return result;
    }

    /**
     * Index 38 adds the Integer usage after memberId and calls findOrderTemplatesByMemberAndUsage.
     */
    public Enumeration findOrderTemplatesByMemberAndUsage(Long memberId,
            Integer usage) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 38, s);
            result = beanRef.findOrderTemplatesByMemberAndUsage(memberId, usage);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 38, s);
        }

        return result;
    }

    /**
     * Index 39 takes storeId first and memberId second, and passes them in that order to
     * findOrderTemplatesByStoreAndMember.
     */
    public Enumeration findOrderTemplatesByStoreAndMember(Integer storeId,
            Long memberId) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 39, s);
            result = beanRef.findOrderTemplatesByStoreAndMember(storeId, memberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 39, s);
        }

        return result;
    }

    /**
     * Index 40 combines storeId, memberId and usage for findOrderTemplatesByStoreMemberAndUsage.
     */
    public Enumeration findOrderTemplatesByStoreMemberAndUsage(
            Integer storeId, Long memberId, Integer usage)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 40, s);
            result = beanRef.findOrderTemplatesByStoreMemberAndUsage(storeId, memberId, usage);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 40, s);
        }

        return result;
    }

    /**
     * Index 41 calls the PartlyTransferred finder with aChannelStoreId and aShopperId, matching
     * indexes 33 and 35 in shape.
     */
    public Enumeration findPartlyTransferredOrdersByChannelStoreIdAndShopperId(
            Integer aChannelStoreId, Long aShopperId) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 41, s);
            result = beanRef.findPartlyTransferredOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 41, s);
        }

        return result;
    }

    /**
     * Index 42 is the dated PartlyTransferred finder, with storeId, memberId, startDate, endDate
     * and dateField.
     */
    public Enumeration findPartlyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(
            Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate,
            String dateField) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 42, s);
            result = beanRef.findPartlyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 42, s);
        }

        return result;
    }

    /**
     * Index 43 forwards argUserReferenceNumber and argMerchantReferenceNumber, both Long, to
     * findPendingOrders. Swapping them would still compile, so their order matters.
     */
    public Enumeration findPendingOrders(Long argUserReferenceNumber, Long argMerchantReferenceNumber)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 43, s);
            result = beanRef.findPendingOrders(argUserReferenceNumber, argMerchantReferenceNumber);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 43, s);
        }

        return result;
    }

    /**
     * Index 44 forwards memberId to findPrivateRequisitionListByMember.
     */
    public Enumeration findPrivateRequisitionListByMember(Long memberId)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 44, s);
            result = beanRef.findPrivateRequisitionListByMember(memberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 44, s);
        }

        return result;
    }

    /**
     * Index 45 passes memberId then storeId to findPrivateRequisitionListByMemberAndStore; unlike
     * index 39, member comes first.
     */
    public Enumeration findPrivateRequisitionListByMemberAndStore(Long memberId,
            Integer storeId) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 45, s);
            result = beanRef.findPrivateRequisitionListByMemberAndStore(memberId, storeId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 45, s);
        }

        return result;
    }

    /**
     * Index 46 passes memberId and channelStoreId to the HostedAtChannel variant of the private
     * list finder.
     */
    public Enumeration findPrivateRequisitionListByMemberAndStoreHostedAtChannel(
            Long memberId, Integer channelStoreId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 46, s);
            result = beanRef.findPrivateRequisitionListByMemberAndStoreHostedAtChannel(memberId, channelStoreId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 46, s);
        }

        return result;
    }

    /**
     * Index 47 forwards memberId to findPrivateRequisitionListByMemberOrderByLastUpdate. Any
     * ordering of the results comes from the bean; this wrapper returns the Enumeration as
     * received.
     */
    public Enumeration findPrivateRequisitionListByMemberOrderByLastUpdate(
            Long memberId) throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 47, s);
            result = beanRef.findPrivateRequisitionListByMemberOrderByLastUpdate(memberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 47, s);
        }

        return result;
    }

    /**
     * Index 48 forwards aChannelStoreId and aShopperId to
     * findProcessedOrdersByChannelStoreIdAndShopperId.
     */
    public Enumeration findProcessedOrdersByChannelStoreIdAndShopperId(
            Integer aChannelStoreId, Long aShopperId) throws FinderException,
            RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 48, s);
            result = beanRef.findProcessedOrdersByChannelStoreIdAndShopperId(aChannelStoreId, aShopperId);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 48, s);
        }

        return result;
    }

    /**
     * Index 49 is the dated Processed finder, taking five arguments in the same layout as indexes
     * 34, 36 and 42.
     */
    public Enumeration findProcessedOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(
            Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate,
            String dateField) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 49, s);
            result = beanRef.findProcessedOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(storeId, memberId, startDate, endDate, dateField);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 49, s);
        }

        return result;
    }

    /**
     * Index 50 forwards memberId to findShareableRequisitionListByMember.
     */
    public Enumeration findShareableRequisitionListByMember(Long memberId)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 50, s);
            result = beanRef.findShareableRequisitionListByMember(memberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 50, s);
        }

        return result;
    }

    /**
     * Index 51 passes memberId and storeId to findShareableRequisitionListByMemberAndStore.
     */
    public Enumeration findShareableRequisitionListByMemberAndStore(
            Long memberId, Integer storeId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 51, s);
            result = beanRef.findShareableRequisitionListByMemberAndStore(memberId, storeId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 51, s);
        }

        return result;
    }

    /**
     * Index 52 passes memberId and channelStoreId to the HostedAtChannel form of the shareable
     * list finder.
     */
    public Enumeration findShareableRequisitionListByMemberAndStoreHostedAtChannel(
            Long memberId, Integer channelStoreId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 52, s);
            result = beanRef.findShareableRequisitionListByMemberAndStoreHostedAtChannel(memberId, channelStoreId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 52, s);
        }

        return result;
    }

    /**
     * Index 53 forwards memberId to findShareableRequisitionListOwnedByMember, a different bean
     * method from the one at index 50 even though the argument is the same.
     */
    public Enumeration findShareableRequisitionListOwnedByMember(Long memberId)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 53, s);
            result = beanRef.findShareableRequisitionListOwnedByMember(memberId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 53, s);
        }

        return result;
    }

    /**
     * Index 54 passes memberId and storeId to the OwnedBy form with a store.
     */
    public Enumeration findShareableRequisitionListOwnedByMemberAndStore(
            Long memberId, Integer storeId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 54, s);
            result = beanRef.findShareableRequisitionListOwnedByMemberAndStore(memberId, storeId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 54, s);
        }

        return result;
    }

    /**
     * Index 55 passes memberId and channelStoreId to the OwnedBy HostedAtChannel form, the last of
     * the requisition list finders.
     */
    public Enumeration findShareableRequisitionListOwnedByMemberAndStoreHostedAtChannel(
            Long memberId, Integer channelStoreId) throws RemoteException,
            FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 55, s);
            result = beanRef.findShareableRequisitionListOwnedByMemberAndStoreHostedAtChannel(memberId, channelStoreId);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 55, s);
        }

        return result;
    }

    /**
     * Index 56 forwards storeId, memberId, usage, orderByClause and the primitive forUpdate flag
     * to findTemplatedOrdersByStoreIdMemberIdAndUsage, in the same pattern as index 28.
     */
    public Enumeration findTemplatedOrdersByStoreIdMemberIdAndUsage(
            Integer storeId, Long memberId, Integer usage, String orderByClause,
            boolean forUpdate) throws FinderException, RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 56, s);
            result = beanRef.findTemplatedOrdersByStoreIdMemberIdAndUsage(storeId, memberId, usage, orderByClause, forUpdate);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 56, s);
        }

        return result;
    }

    /**
     * Index 57 hands one query string to findWithPushDownQuery and returns an Enumeration. The
     * Collection-returning parameterized form at index 6 is a separate bean method.
     */
    public Enumeration findWithPushDownQuery(String query)
            throws RemoteException, FinderException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 57, s);
            result = beanRef.findWithPushDownQuery(query);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (FinderException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 57, s);
        }

        return result;
    }

    /**
     * Index 58 is a home-level call rather than a finder and declares no application exception. A
     * failure therefore either takes the RemoteException catch or is wrapped by the Throwable
     * clause.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        EJBMetaData result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 58, s);
            // The bean reference is used through its EJSHome type to reach getEJBMetaData, a
            // home-level operation rather than one of the order finders.
            result = ((EJSHome) beanRef).getEJBMetaData();
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 58, s);
        }

        return result;
    }

    /**
     * Index 59 follows the same shape as index 58, but returns the HomeHandle from the bean's
     * EJSHome view.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        EJSDeployedSupport s = new EJSDeployedSupport();
        HomeHandle result = null;

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 59, s);
            // Uses the same EJSHome view as getEJBMetaData; the result goes back unchanged.
            result = ((EJSHome) beanRef).getHomeHandle();
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 59, s);
        }

        return result;
    }

    /**
     * Index 60 removes by primary key. It returns void, so there is no result local, and
     * RemoveException is the one checked type that is recorded and rethrown.
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        EJSDeployedSupport s = new EJSDeployedSupport();

        try {
            // Even for a removal, the bean is obtained through preInvoke with its own index, and
            // it is then called through its EJSHome type on the following statement.
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 60, s);
            ((EJSHome) beanRef).remove(primaryKey);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            // Marks a RemoveException as checked so that postInvoke(this, 60, s) receives that
            // outcome before the exception is rethrown to the caller.
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            this.container.postInvoke(this, 60, s);
        }

    }

    /**
     * Index 61 is the overload that removes by Handle instead of by key. It handles exceptions
     * exactly as index 60 does, but keeps a separate index.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        EJSDeployedSupport s = new EJSDeployedSupport();

        try {
            EJSCMPOrderHomeBean_2e469c70 beanRef = (EJSCMPOrderHomeBean_2e469c70) this.container.preInvoke(this, 61, s);
            ((EJSHome) beanRef).remove(handle);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // Closes the invocation for index 61, whether the remove returned, threw
            // RemoveException or was wrapped.
            this.container.postInvoke(this, 61, s);
        }

    }

    /**
     * Adds nothing beyond the implicit call to the EJSWrapper no-argument constructor; the
     * container used by every method comes from that superclass.
     */
    public EJSRemoteCMPOrderHome_2e469c70() throws RemoteException {
    }
}
