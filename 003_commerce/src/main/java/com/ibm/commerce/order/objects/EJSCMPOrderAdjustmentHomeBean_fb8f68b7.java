/*
 * Home for order adjustment entities, each keyed by a single orderAdjustmentId. Four query methods
 * look up adjustments by order id alone, or by order id plus calculation usage id, each in a plain
 * form and a ForUpdate form. All four go to the persister's finder view and are wrapped by
 * getEnumeration, while findByPrimaryKey returns one entity from the JDBC persister. Two create
 * overloads share one sequence: ejbCreate fills a new bean, keyFromBean reads the key from it,
 * postCreate registers the key, and ejbPostCreate runs last. Any failure during create is reported
 * to the container through createFailure before the exception leaves.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderAdjustmentBeanBase;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

public class EJSCMPOrderAdjustmentHomeBean_fb8f68b7 extends EJSHome
{
    /**
     EJSCMPOrderAdjustmentHomeBean_fb8f68b7
     **/
    public EJSCMPOrderAdjustmentHomeBean_fb8f68b7()
            throws      
            java.rmi.RemoteException
    {
        super();
    }

    /**
     findByOrderForUpdate
     @param   orderId Long
     @return  java.util.Enumeration
     @exception    javax.ejb.FinderException
     @exception    java.rmi.RemoteException
     **/
    public java.util.Enumeration findByOrderForUpdate(java.lang.Long orderId)
            throws 
            javax.ejb.FinderException,
            java.rmi.RemoteException
    {
        // Each finder here is a one-line delegation. The persister is cast to the finder type,
        // called with the arguments unchanged, and its result is turned into an Enumeration by
        // getEnumeration.
        return super.getEnumeration(((EJSFinderOrderAdjustmentBean)persister).findByOrderForUpdate(orderId));
    }

    /**
     findByOrderAndUsageForUpdate
     @param   orderId Long
     @param   calculationUsageId Integer
     @return  java.util.Enumeration
     @exception    javax.ejb.FinderException
     @exception    java.rmi.RemoteException
     **/
    public java.util.Enumeration findByOrderAndUsageForUpdate(java.lang.Long orderId, java.lang.Integer calculationUsageId)
            throws 
            javax.ejb.FinderException,
            java.rmi.RemoteException
    {
        // Both ids are forwarded unchanged. This form and findByOrderAndUsage differ only in which
        // persister method they call, so any difference in their results comes from the persister.
        return super.getEnumeration(((EJSFinderOrderAdjustmentBean)persister).findByOrderAndUsageForUpdate(orderId, calculationUsageId));
    }

    /**
     findByPrimaryKey
     @param   key com.ibm.commerce.order.objects.OrderAdjustmentKey
     @return  com.ibm.commerce.order.objects.OrderAdjustment
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public com.ibm.commerce.order.objects.OrderAdjustment findByPrimaryKey(com.ibm.commerce.order.objects.OrderAdjustmentKey key)
            throws 
            java.rmi.RemoteException, 
            javax.ejb.FinderException
    {
        // This returns the persister's single entity directly, without getEnumeration, unlike the
        // other four finders.
        return ((EJSJDBCPersisterCMPOrderAdjustmentBean_fb8f68b7)persister).findByPrimaryKey(key);
    }

    /**
     findByOrder
     @param   orderId Long
     @return  java.util.Enumeration
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public java.util.Enumeration findByOrder(java.lang.Long orderId)
            throws 
            java.rmi.RemoteException, 
            javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderAdjustmentBean)persister).findByOrder(orderId));
    }

    /**
     findByOrderAndUsage
     @param   orderId Long
     @param   calculationUsageId Integer
     @return  java.util.Enumeration
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public java.util.Enumeration findByOrderAndUsage(java.lang.Long orderId, java.lang.Integer calculationUsageId)
            throws 
            java.rmi.RemoteException, 
            javax.ejb.FinderException
    {
        return super.getEnumeration(((EJSFinderOrderAdjustmentBean)persister).findByOrderAndUsage(orderId, calculationUsageId));
    }

    /**
     create
     @param   orderAdjustmentId Long
     @return  com.ibm.commerce.order.objects.OrderAdjustment
     @exception    javax.naming.NamingException
     @exception    javax.ejb.CreateException
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public com.ibm.commerce.order.objects.OrderAdjustment create(java.lang.Long orderAdjustmentId)
            throws 
            javax.naming.NamingException,
            javax.ejb.CreateException,
            java.rmi.RemoteException,
            javax.ejb.FinderException
    {
        BeanO _EJS_beanO = null;
        OrderAdjustment _EJS_result = null;
        // Every catch block sets this flag, so finally calls createFailure only when create did
        // not complete. On a normal return the flag stays false.
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderAdjustmentBean _EJS_bean = (OrderAdjustmentBean)_EJS_beanO.getEnterpriseBean();
            // keyFromBean reads orderAdjustmentId back from the bean after this call. The key
            // therefore reflects what ejbCreate stored, not the argument as such.
            _EJS_bean.ejbCreate(orderAdjustmentId);
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (OrderAdjustment) super.postCreate(_EJS_beanO, primaryKey);
            // ejbPostCreate comes after postCreate, so the bean already has its registered
            // identity when post-create work runs.
            _EJS_bean.ejbPostCreate(orderAdjustmentId);
        } 
        catch (javax.naming.NamingException createException)
        {
            createFailed = true;
            throw createException;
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
            // Runs on every failure path before the exception propagates, and never on success.
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    /**
     create
     @param   newOrderId Long
     @param   newAmount BigDecimal
     @param   newCalculationCodeId Integer
     @param   newCalculationUsageId Integer
     @param   newDisplayLevel Integer
     @return  com.ibm.commerce.order.objects.OrderAdjustment
     @exception    javax.naming.NamingException
     @exception    javax.ejb.CreateException
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public OrderAdjustment create(java.lang.Long newOrderId, java.math.BigDecimal newAmount, java.lang.Integer newCalculationCodeId, java.lang.Integer newCalculationUsageId, java.lang.Integer newDisplayLevel)
            throws 
            javax.naming.NamingException,
            javax.ejb.CreateException,
            java.rmi.RemoteException,
            javax.ejb.FinderException
    {
        BeanO _EJS_beanO = null;
        OrderAdjustment _EJS_result = null;
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderAdjustmentBean _EJS_bean = (OrderAdjustmentBean)_EJS_beanO.getEnterpriseBean();
            // No orderAdjustmentId is passed in this overload. The key built next comes entirely
            // from whatever ejbCreate leaves in the bean's orderAdjustmentId field.
            _EJS_bean.ejbCreate(newOrderId, newAmount, newCalculationCodeId, newCalculationUsageId, newDisplayLevel);
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (OrderAdjustment) super.postCreate(_EJS_beanO, primaryKey);
            // Same order as the single-argument create: the key is registered through postCreate
            // before ejbPostCreate receives the five values.
            _EJS_bean.ejbPostCreate(newOrderId, newAmount, newCalculationCodeId, newCalculationUsageId, newDisplayLevel);
        } 
        catch (javax.naming.NamingException createException)
        {
            createFailed = true;
            throw createException;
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
            // Throwables not declared by the method, such as a RuntimeException, reach the caller
            // only inside CreateFailureException.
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
        // Only orderAdjustmentId forms the key. The order id, amount, codes and display level
        // given to create play no part in identity, so two adjustments with identical values but
        // different ids are distinct entities.
        OrderAdjustmentBean tmpEJB = (OrderAdjustmentBean)generalEJB;
        OrderAdjustmentKey keyClass =  new OrderAdjustmentKey();

        keyClass.orderAdjustmentId = ((OrderAdjustmentBeanBase)tmpEJB).orderAdjustmentId;

        return keyClass;
    }

    /**
     * Builds the same key as keyFromBean from a bare id, without creating or loading a bean. For
     * example, Long.valueOf(42) gives a key with orderAdjustmentId 42.
     */
    public  OrderAdjustmentKey keyFromFields( java.lang.Long orderAdjustmentId )
    {
        OrderAdjustmentKey keyClass = new OrderAdjustmentKey();
        keyClass.orderAdjustmentId = orderAdjustmentId;
        return keyClass;
    }

}
