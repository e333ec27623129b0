/*
 * Creates TermCondition entities and answers their finders for the EJB container. create takes a
 * bean from the container, runs ejbCreate, derives the key with keyFromBean, registers the bean
 * through postCreate and then runs ejbPostCreate. Any failure marks the create as failed, so the
 * bean goes back through createFailure. findByPrimaryKey casts the inherited persister to the
 * concrete persister class and the other finders cast it to EJSFinderTermConditionBean, so the
 * persister has to be both; multi-row finders hand their EJSFinder to getEnumeration.
 */
package com.ibm.commerce.contract.objects;

import com.ibm.commerce.contract.objimpl.TermConditionBeanBase;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

/**
 * Home for TermCondition entities, keyed by reference number. Deployed under "TermCondition", and under a subtype
 * name for the rows of that subtype. Every finder goes through the inherited persister field.
 */
public class EJSCMPTermConditionHomeBean_3a2cf8ad extends EJSHome
{
    public EJSCMPTermConditionHomeBean_3a2cf8ad() throws java.rmi.RemoteException
    {
        super();
    }

    public com.ibm.commerce.contract.objects.TermCondition findByPrimaryKey(com.ibm.commerce.contract.objects.TermConditionKey key)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        // Only this finder needs the concrete persister type; a persister that implemented just
        // the finder interface would fail this cast with ClassCastException.
        return ((EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad)persister).findByPrimaryKey(key);
    }

    public com.ibm.commerce.contract.objects.TermCondition findByTradingAndSequence(java.lang.Long tradingId, java.lang.Integer tcSequence)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // This is a single-row finder: the persister returns the entity itself, so there is no
        // enumeration wrapping.
        return ((EJSFinderTermConditionBean)persister).findByTradingAndSequence(tradingId, tcSequence);
    }

    public java.util.Enumeration findByTrading(java.lang.Long tradingId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // getEnumeration turns the persister's EJSFinder cursor into the Enumeration that callers
        // iterate; a finder exception from the persister passes through unchanged.
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTrading(tradingId));
    }

    public java.util.Enumeration findByTradingAndTCSubType(java.lang.Long tradingId, java.lang.String tcSubType)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTradingAndTCSubType(tradingId, tcSubType));
    }

    public java.util.Enumeration findByTradingAndTCType(java.lang.Long tradingId, java.lang.String tcType)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTradingAndTCType(tradingId, tcType));
    }

    public java.util.Enumeration findAllTCWithTCLevelParticipantByTrading(java.lang.Long tradingId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findAllTCWithTCLevelParticipantByTrading(tradingId));
    }

    public java.util.Enumeration findByTradingAndTCTypeWithoutTCParticipant(java.lang.Long tradingId, java.lang.String tcType)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTradingAndTCTypeWithoutTCParticipant(tradingId, tcType));
    }

    public java.util.Enumeration findByTradingAndTCSubTypeWithoutTCParticipant(java.lang.Long tradingId, java.lang.String tcSubType)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTradingAndTCSubTypeWithoutTCParticipant(tradingId, tcSubType));
    }

    public java.util.Enumeration findByTradingForBuyer(java.lang.Long tradingId, java.lang.Long memberId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTradingForBuyer(tradingId, memberId));
    }

    public java.util.Enumeration findByTradingAndTCSubTypeForBuyer(java.lang.Long tradingId, java.lang.String tcSubType, java.lang.Long memberId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTradingAndTCSubTypeForBuyer(tradingId, tcSubType, memberId));
    }

    public java.util.Enumeration findByTradingAndTCTypeForBuyer(java.lang.Long tradingId, java.lang.String tcType, java.lang.Long memberId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderTermConditionBean)persister).findByTradingAndTCTypeForBuyer(tradingId, tcType, memberId));
    }

    public com.ibm.commerce.contract.objects.TermCondition create(java.lang.Long referenceNumber)
            throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // Stays null if createBeanO throws, in which case createFailure receives that null.
        BeanO _EJS_beanO = null;
        TermCondition _EJS_result = null;
        boolean createFailed = false;
        try
        {
            _EJS_beanO = super.createBeanO();
            // The container's instance is cast to TermConditionBean so that the typed ejbCreate
            // and ejbPostCreate can be called.
            TermConditionBean _EJS_bean = (TermConditionBean)_EJS_beanO.getEnterpriseBean();
            // ejbCreate must run before keyFromBean because it is what sets referenceNumber; for
            // example, create(5L) gives a key holding 5.
            _EJS_bean.ejbCreate(referenceNumber);
            Object primaryKey = keyFromBean(_EJS_bean);
            // postCreate registers the bean under its key and returns the object the caller gets
            // as a TermCondition. ejbPostCreate runs only after that, as the EJB lifecycle
            // requires.
            _EJS_result = (TermCondition) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(referenceNumber);
        }
        catch (javax.ejb.CreateException createException)
        {
            // Declared checked exceptions keep their own type after the failure is flagged.
            createFailed = true;
            throw createException;
        }
        catch (java.rmi.RemoteException remoteException)
        {
            createFailed = true;
            throw remoteException;
        }
        catch (java.lang.Throwable exception)
        {
            // Anything else, including runtime exceptions and errors, becomes a
            // CreateFailureException wrapping the cause.
            createFailed = true;
            throw new CreateFailureException(exception);
        }
        finally
        {
            // Cleanup happens only on failure; a successful create leaves the bean to the
            // container.
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    /**
     * Builds the key from the bean's referenceNumber field; the cast to TermConditionBeanBase
     * holds for TermConditionBean instances.
     */
    public Object keyFromBean(EntityBean generalEJB)
    {
        TermConditionKey keyClass = new TermConditionKey();
        keyClass.referenceNumber = ((TermConditionBeanBase)generalEJB).referenceNumber;
        return keyClass;
    }

    /**
     * Builds a key from a bare reference number without touching any bean; keyFromFields(5L)
     * equals keyFromBean of a bean created with 5L.
     */
    public TermConditionKey keyFromFields(java.lang.Long referenceNumber)
    {
        TermConditionKey keyClass = new TermConditionKey();
        keyClass.referenceNumber = referenceNumber;
        return keyClass;
    }
}
