/*
 * Creates and finds SubOrderAdjustment beans, whose key pairs an order adjustment id with a
 * sub-order id. The multi-row finders cast persister to EJSFinderSubOrderAdjustmentBean and pass
 * its EJSFinder to getEnumeration, while findByPrimaryKey returns one bean. create runs ejbCreate,
 * key derivation, postCreate and ejbPostCreate in that order, and on any failure calls
 * createFailure.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

/**
 * Home for SubOrderAdjustment entities, keyed by order adjustment and sub-order. Every finder goes through the
 * inherited persister field.
 */
public class EJSCMPSubOrderAdjustmentHomeBean_e495ef38 extends EJSHome
{
    public EJSCMPSubOrderAdjustmentHomeBean_e495ef38() throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Returns an Enumeration rather than the EJSFinder itself; the two ForUpdate finders below
     * follow the same pattern.
     */
    public java.util.Enumeration findBySubOrder(java.lang.Long subOrderId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderSubOrderAdjustmentBean)persister).findBySubOrder(subOrderId));
    }

    public java.util.Enumeration findBySubOrderForUpdate(java.lang.Long subOrderId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderSubOrderAdjustmentBean)persister).findBySubOrderForUpdate(subOrderId));
    }

    public java.util.Enumeration findByOrderAdjustmentIdForUpdate(java.lang.Long orderAdjustmentId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderSubOrderAdjustmentBean)persister).findByOrderAdjustmentIdForUpdate(orderAdjustmentId));
    }

    /**
     * Unlike the other finders, this casts persister to the JDBC persister class rather than the
     * finder interface, and returns a single bean.
     */
    public com.ibm.commerce.order.objects.SubOrderAdjustment findByPrimaryKey(com.ibm.commerce.order.objects.SubOrderAdjustmentKey key)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return ((EJSJDBCPersisterCMPSubOrderAdjustmentBean_e495ef38)persister).findByPrimaryKey(key);
    }

    public com.ibm.commerce.order.objects.SubOrderAdjustment create(java.lang.Long orderAdjustmentId, java.lang.Long subOrderId, java.math.BigDecimal totalAdjustment)
            throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        BeanO _EJS_beanO = null;
        SubOrderAdjustment _EJS_result = null;
        boolean createFailed = false;
        try
        {
            _EJS_beanO = super.createBeanO();
            SubOrderAdjustmentBean _EJS_bean = (SubOrderAdjustmentBean)_EJS_beanO.getEnterpriseBean();
            _EJS_bean.ejbCreate(orderAdjustmentId, subOrderId, totalAdjustment);
            // The key is read from fields that ejbCreate has just set, so this step must come
            // after ejbCreate; for ids 10 and 20 the key holds orderAdjustmentId 10 and subOrderId
            // 20.
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (SubOrderAdjustment) super.postCreate(_EJS_beanO, primaryKey);
            // ejbPostCreate runs only after postCreate has returned the bean's reference for the
            // key.
            _EJS_bean.ejbPostCreate(orderAdjustmentId, subOrderId, totalAdjustment);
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
        catch (java.lang.Throwable exception)
        {
            // Any other failure, checked or unchecked, is wrapped, so callers see a create failure
            // rather than the raw Throwable.
            createFailed = true;
            throw new CreateFailureException(exception);
        }
        finally
        {
            // The flag limits createFailure to the failing paths; _EJS_beanO is still null here if
            // createBeanO itself threw.
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    public Object keyFromBean(EntityBean generalEJB)
    {
        SubOrderAdjustmentBean tmpEJB = (SubOrderAdjustmentBean)generalEJB;
        SubOrderAdjustmentKey keyClass = new SubOrderAdjustmentKey();
        keyClass.orderAdjustmentId = ((SubOrderAdjustmentBeanBase)tmpEJB).orderAdjustmentId;
        keyClass.subOrderId = ((SubOrderAdjustmentBeanBase)tmpEJB).subOrderId;
        return keyClass;
    }

    /**
     * Builds the same key as keyFromBean from two ids without needing a bean; nothing here rejects
     * a null id.
     */
    public SubOrderAdjustmentKey keyFromFields(java.lang.Long orderAdjustmentId, java.lang.Long subOrderId)
    {
        SubOrderAdjustmentKey keyClass = new SubOrderAdjustmentKey();
        keyClass.orderAdjustmentId = orderAdjustmentId;
        keyClass.subOrderId = subOrderId;
        return keyClass;
    }
}
