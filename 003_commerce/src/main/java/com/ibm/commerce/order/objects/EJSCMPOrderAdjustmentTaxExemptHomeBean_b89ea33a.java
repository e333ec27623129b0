/*
 * Home for tax-exempt records on order adjustments, keyed jointly by orderAdjustmentId and
 * taxCategoryId. Finders take an array of adjustment ids, in a plain form and a ForUpdate form,
 * and return an Enumeration built by getEnumeration from the persister's finder view.
 * findByPrimaryKey returns one entity from the JDBC persister. The single create runs ejbCreate,
 * derives the key from the bean with keyFromBean, registers it through postCreate and then calls
 * ejbPostCreate, reporting any failure to the container through createFailure.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

public class EJSCMPOrderAdjustmentTaxExemptHomeBean_b89ea33a extends EJSHome
{
    /**
     EJSCMPOrderAdjustmentTaxExemptHomeBean_b89ea33a
     **/
    public EJSCMPOrderAdjustmentTaxExemptHomeBean_b89ea33a()
            throws      
            java.rmi.RemoteException
    {
        super();
    }

    /**
     findByOrderAdjustmentIdsForUpdate
     @param   orderAdjustmentIds Long[]
     @return  java.util.Enumeration
     @exception    javax.ejb.FinderException
     @exception    java.rmi.RemoteException
     **/
    public java.util.Enumeration findByOrderAdjustmentIdsForUpdate(java.lang.Long[] orderAdjustmentIds)
            throws 
            javax.ejb.FinderException,
            java.rmi.RemoteException
    {
        // The array is handed to the persister as is. Nothing here checks it for null or empty, so
        // such input gets whatever treatment the persister gives it.
        return super.getEnumeration(((EJSFinderOrderAdjustmentTaxExemptBean)persister).findByOrderAdjustmentIdsForUpdate(orderAdjustmentIds));
    }

    /**
     findByPrimaryKey
     @param   key com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptKey
     @return  com.ibm.commerce.order.objects.OrderAdjustmentTaxExempt
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public com.ibm.commerce.order.objects.OrderAdjustmentTaxExempt findByPrimaryKey(com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptKey key)
            throws 
            java.rmi.RemoteException, 
            javax.ejb.FinderException
    {
        return ((EJSJDBCPersisterCMPOrderAdjustmentTaxExemptBean_b89ea33a)persister).findByPrimaryKey(key);
    }

    /**
     findByOrderAdjustmentIds
     @param   orderAdjustmentIds Long[]
     @return  java.util.Enumeration
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public java.util.Enumeration findByOrderAdjustmentIds(java.lang.Long[] orderAdjustmentIds)
            throws 
            java.rmi.RemoteException, 
            javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderAdjustmentTaxExemptBean)persister).findByOrderAdjustmentIds(orderAdjustmentIds));
    }

    /**
     create
     @param   orderAdjustmentId Long
     @param   taxCategoryId Integer
     @return  com.ibm.commerce.order.objects.OrderAdjustmentTaxExempt
     @exception    javax.ejb.CreateException
     @exception    java.rmi.RemoteException
     **/
    public com.ibm.commerce.order.objects.OrderAdjustmentTaxExempt create(java.lang.Long orderAdjustmentId, java.lang.Integer taxCategoryId)
            throws 
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {
        BeanO _EJS_beanO = null;
        OrderAdjustmentTaxExempt _EJS_result = null;
        // Set in each catch block so that finally calls createFailure only for a failed create.
        boolean createFailed = false;
        try
        {
            _EJS_beanO = super.createBeanO();
            OrderAdjustmentTaxExemptBean _EJS_bean = (OrderAdjustmentTaxExemptBean)_EJS_beanO.getEnterpriseBean();
            _EJS_bean.ejbCreate(orderAdjustmentId, taxCategoryId);
            // The key combines taxCategoryId and orderAdjustmentId as set by ejbCreate. One
            // adjustment can therefore have several records, one per tax category.
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (OrderAdjustmentTaxExempt) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(orderAdjustmentId, taxCategoryId);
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
            // Only exceptions the method does not declare are wrapped in CreateFailureException;
            // CreateException and RemoteException pass through unchanged.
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

    public Object keyFromBean(EntityBean generalEJB)
    {
        OrderAdjustmentTaxExemptBean tmpEJB = (OrderAdjustmentTaxExemptBean)generalEJB;
        OrderAdjustmentTaxExemptKey keyClass =  new OrderAdjustmentTaxExemptKey();

        keyClass.taxCategoryId = ((OrderAdjustmentTaxExemptBeanBase)tmpEJB).taxCategoryId;
        keyClass.orderAdjustmentId = ((OrderAdjustmentTaxExemptBeanBase)tmpEJB).orderAdjustmentId;

        return keyClass;
    }

    /**
     * Argument order is taxCategoryId first, the reverse of create(orderAdjustmentId,
     * taxCategoryId). For example, keyFromFields(Integer.valueOf(3), Long.valueOf(500)) yields
     * taxCategoryId 3 and orderAdjustmentId 500.
     */
    public  OrderAdjustmentTaxExemptKey keyFromFields( java.lang.Integer taxCategoryId, java.lang.Long orderAdjustmentId )
    {
        OrderAdjustmentTaxExemptKey keyClass = new OrderAdjustmentTaxExemptKey();
        keyClass.taxCategoryId = taxCategoryId;
        keyClass.orderAdjustmentId = orderAdjustmentId;
        return keyClass;
    }

}
