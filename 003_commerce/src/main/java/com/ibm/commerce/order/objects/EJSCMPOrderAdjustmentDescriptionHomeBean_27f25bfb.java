/*
 * Home for order adjustment description entities, keyed jointly by an order adjustment id and a
 * language id. Lookups pass their arguments to the inherited persister: multi-row results come
 * from its finder view and are wrapped by getEnumeration, and single results come from the JDBC
 * persister. Both create overloads run the same sequence. The container supplies a bean instance,
 * ejbCreate fills its fields, keyFromBean builds the key from those fields, postCreate registers
 * that key, and ejbPostCreate runs last. keyFromFields builds the same key type directly from
 * values, without a bean.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase;
import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

public class EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb extends EJSHome
{
    /**
     EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb
     **/
    public EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb()
            throws      
            java.rmi.RemoteException
    {
        super();
    }

    /**
     findByOrderAdjustmentForUpdate
     @param   orderAdjustment Long
     @return  java.util.Enumeration
     @exception    javax.ejb.FinderException
     @exception    java.rmi.RemoteException
     **/
    public java.util.Enumeration findByOrderAdjustmentForUpdate(java.lang.Long orderAdjustment)
            throws 
            javax.ejb.FinderException,
            java.rmi.RemoteException
    {
        // The persister is cast to the finder type and called with the argument unchanged. Its
        // result is then turned into the Enumeration that callers receive.
        return super.getEnumeration(((EJSFinderOrderAdjustmentDescriptionBean)persister).findByOrderAdjustmentForUpdate(orderAdjustment));
    }

    /**
     findByPrimaryKey
     @param   key com.ibm.commerce.order.objects.OrderAdjustmentDescriptionKey
     @return  com.ibm.commerce.order.objects.OrderAdjustmentDescription
     @exception    java.rmi.RemoteException
     @exception    javax.ejb.FinderException
     **/
    public com.ibm.commerce.order.objects.OrderAdjustmentDescription findByPrimaryKey(com.ibm.commerce.order.objects.OrderAdjustmentDescriptionKey key)
            throws 
            java.rmi.RemoteException, 
            javax.ejb.FinderException
    {
        // Unlike the multi-row finder, this casts persister to the JDBC persister class and
        // returns its single result directly, with no getEnumeration wrapping.
        return ((EJSJDBCPersisterCMPOrderAdjustmentDescriptionBean_27f25bfb)persister).findByPrimaryKey(key);
    }

    /**
     create
     @param   orderAdjustmentId Long
     @param   languageId Integer
     @return  com.ibm.commerce.order.objects.OrderAdjustmentDescription
     @exception    javax.ejb.CreateException
     @exception    java.rmi.RemoteException
     **/
    public com.ibm.commerce.order.objects.OrderAdjustmentDescription create(java.lang.Long orderAdjustmentId, java.lang.Integer languageId)
            throws 
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {
        BeanO _EJS_beanO = null;
        com.ibm.commerce.order.objects.OrderAdjustmentDescription _EJS_result = null;
        // Every catch block sets this flag so the finally block can tell a failed create from a
        // successful one. Finally also runs on the normal return path, where createFailure must
        // not be called.
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderAdjustmentDescriptionBean _EJS_bean = (OrderAdjustmentDescriptionBean)_EJS_beanO.getEnterpriseBean();
            // ejbCreate has to run before keyFromBean, because the key is read from the languageId
            // and orderAdjustmentId fields that the bean holds after this call.
            _EJS_bean.ejbCreate(orderAdjustmentId, languageId);
            Object primaryKey = keyFromBean(_EJS_bean);
            // postCreate takes the key and returns the object handed back to the caller.
            // ejbPostCreate comes only after it, following the EJB rule that post-create work sees
            // an entity that already has its identity.
            _EJS_result = (OrderAdjustmentDescription) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(orderAdjustmentId, languageId);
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
            // Declared checked exceptions are rethrown as they are. Anything else, such as a
            // RuntimeException or an Error, is wrapped in CreateFailureException, which the caller
            // sees instead of the original.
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

    /**
     create
     @param   orderAdjustmentId Long
     @param   languageId Integer
     @param   description String
     @return  com.ibm.commerce.order.objects.OrderAdjustmentDescription
     @exception    javax.ejb.CreateException
     @exception    java.rmi.RemoteException
     **/
    public com.ibm.commerce.order.objects.OrderAdjustmentDescription create(java.lang.Long orderAdjustmentId, java.lang.Integer languageId, java.lang.String description)
            throws 
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {
        BeanO _EJS_beanO = null;
        OrderAdjustmentDescription _EJS_result = null;
        boolean createFailed = false;

        try
        {
            _EJS_beanO = super.createBeanO();
            OrderAdjustmentDescriptionBean _EJS_bean = (OrderAdjustmentDescriptionBean)_EJS_beanO.getEnterpriseBean();
            // This is the same sequence as the two-argument create. The description argument
            // reaches only ejbCreate and ejbPostCreate, not the key, which still holds just
            // languageId and orderAdjustmentId.
            _EJS_bean.ejbCreate(orderAdjustmentId, languageId, description);
            Object primaryKey = keyFromBean(_EJS_bean);
            _EJS_result = (OrderAdjustmentDescription) super.postCreate(_EJS_beanO, primaryKey);
            _EJS_bean.ejbPostCreate(orderAdjustmentId, languageId, description);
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
            createFailed = true;
            throw new CreateFailureException(exception);
        }  
        finally 
        {
            // Runs only on the failure paths, and always before the exception leaves the method,
            // so the container learns of the failed create.
            if (createFailed)
                super.createFailure(_EJS_beanO);
        }
        return _EJS_result;
    }

    public Object keyFromBean(EntityBean generalEJB)
    {
        // Passing a bean of any other type throws ClassCastException. The key fields are read
        // through OrderAdjustmentDescriptionBeanBase, the type the casts name.
        OrderAdjustmentDescriptionBean tmpEJB = (OrderAdjustmentDescriptionBean)generalEJB;
        OrderAdjustmentDescriptionKey keyClass =  new OrderAdjustmentDescriptionKey();

        keyClass.languageId = ((OrderAdjustmentDescriptionBeanBase)tmpEJB).languageId;
        keyClass.orderAdjustmentId = ((OrderAdjustmentDescriptionBeanBase)tmpEJB).orderAdjustmentId;

        return keyClass;
    }

    /**
     * Parameter order is languageId then orderAdjustmentId, the reverse of create's order. For
     * example, keyFromFields(Integer.valueOf(1), Long.valueOf(500)) yields languageId 1 and
     * orderAdjustmentId 500. Values are stored as given, with no null check.
     */
    public  OrderAdjustmentDescriptionKey keyFromFields( java.lang.Integer languageId, java.lang.Long orderAdjustmentId )
    {
        OrderAdjustmentDescriptionKey keyClass = new OrderAdjustmentDescriptionKey();
        keyClass.languageId = languageId;
        keyClass.orderAdjustmentId = orderAdjustmentId;
        return keyClass;
    }

}
