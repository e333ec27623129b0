/*
 * Forwards remote home calls for order adjustment entities to a home bean that the container
 * supplies. Every method creates a fresh EJSDeployedSupport and calls the inherited container's
 * preInvoke with a method number from 0 to 10. It then invokes the matching bean method and calls
 * postInvoke with the same number and support object in a finally block. Both create overloads
 * declare NamingException, CreateException and FinderException, and each of these is recorded as
 * checked and rethrown unchanged. Throwables reaching the final clause are recorded as unchecked
 * and wrapped in a RemoteException. The two create overloads and the five finders call the home
 * bean directly, while metadata, home handle and both removes call it as an EJSHome.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapper;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Fulfils OrderAdjustmentHome purely by delegation; its only shared state is the container field
 * inherited from EJSWrapper.
 */
public class EJSRemoteCMPOrderAdjustmentHome_fb8f68b7 extends EJSWrapper implements OrderAdjustmentHome {
    
    /**
     * Needs no setup, because every method builds its own EJSDeployedSupport for the call it
     * handles.
     */
    public EJSRemoteCMPOrderAdjustmentHome_fb8f68b7() throws java.rmi.RemoteException { super(); }
    
    //----------------------------------------------------------------------
    // Implementation of create method #0: com.ibm.commerce.order.objects.OrderAdjustmentHome.create
    //----------------------------------------------------------------------
    
    public OrderAdjustment create(Long orderId) 
        throws NamingException, CreateException, RemoteException, FinderException
    {
        // A per-call support object carries this invocation's outcome from the catch clauses to
        // postInvoke.
        EJSDeployedSupport s = new EJSDeployedSupport();
        // Starts as null and takes the bean's return value once the create call completes.
        OrderAdjustment result = null;
        
        try
        {
            // Method number 0 must equal the number in the finally block. The returned object is
            // cast to the home bean class, and a failed cast ends in the Throwable clause as a
            // RemoteException.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 0, s);
            result = (OrderAdjustment)
                beanRef.create(orderId);
        }
        catch (NamingException ex)
        {
            
            // NamingException is declared by this create, so it is recorded as checked and
            // rethrown rather than wrapped.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (CreateException ex)
        {
            
            // CreateException follows the same record-then-rethrow rule.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (FinderException ex)
        {
            
            // FinderException is also declared for create, so it too keeps its type for the caller
            // after being recorded.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            // Runtime exceptions from the bean are recorded as unchecked and wrapped, with the
            // original kept as the cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Runs on every exit, including the three rethrows, so each preInvoke with number 0
            // has a matching postInvoke.
            container.postInvoke(this, 0, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of create method #1: com.ibm.commerce.order.objects.OrderAdjustmentHome.create
    //----------------------------------------------------------------------
    
    public OrderAdjustment create(Long newOrderId, BigDecimal newAmount, Integer newCalculationCodeId, Integer newCalculationUsageId, Integer newDisplayLevel) 
        throws NamingException, CreateException, RemoteException, FinderException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        OrderAdjustment result = null;
        
        try
        {
            // Method number 1 passes all five values through unchanged in the same order to the
            // bean's five-argument create, with no validation done here. For example, a null
            // amount reaches the bean as null.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 1, s);
            result = (OrderAdjustment)
                beanRef.create(newOrderId, newAmount, newCalculationCodeId, newCalculationUsageId, newDisplayLevel);
        }
        catch (NamingException ex)
        {
            
            // The same three checked types as the single-argument create are recorded and
            // rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (CreateException ex)
        {
            
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (FinderException ex)
        {
            
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            // Throwables not declared by the interface reach the caller only as a RemoteException
            // that wraps them.
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Number 1 ties this postInvoke to the preInvoke above; the two numbers must change
            // together.
            container.postInvoke(this, 1, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of findByPrimaryKey method #2: com.ibm.commerce.order.objects.OrderAdjustmentHome.findByPrimaryKey
    //----------------------------------------------------------------------
    
    public OrderAdjustment findByPrimaryKey(OrderAdjustmentKey primaryKey) 
        throws RemoteException, FinderException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        OrderAdjustment result = null;
        
        try
        {
            // Method number 2 passes the key object to the bean's finder unchanged.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 2, s);
            result = (OrderAdjustment)
                beanRef.findByPrimaryKey(primaryKey);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (FinderException ex)
        {
            
            // FinderException and its subclasses propagate with their own type. The order of this
            // clause relative to RemoteException does not matter, because the two types are
            // unrelated.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 2, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of findByOrder method #3: com.ibm.commerce.order.objects.OrderAdjustmentHome.findByOrder
    //----------------------------------------------------------------------
    
    public Enumeration findByOrder(Long orderId) 
        throws RemoteException, FinderException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;
        
        try
        {
            // Method number 3 looks up by order id. The bean's result is cast to Enumeration and
            // returned unread.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 3, s);
            result = (Enumeration)
                beanRef.findByOrder(orderId);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (FinderException ex)
        {
            
            // Recorded before rethrow so the postInvoke call below receives it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 3, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of findByOrderAndUsage method #4: com.ibm.commerce.order.objects.OrderAdjustmentHome.findByOrderAndUsage
    //----------------------------------------------------------------------
    
    public Enumeration findByOrderAndUsage(Long orderId, Integer calUsageId) 
        throws RemoteException, FinderException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;
        
        try
        {
            // Method number 4 passes both the order id and the usage id to the bean's finder in
            // that order.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 4, s);
            result = (Enumeration)
                beanRef.findByOrderAndUsage(orderId, calUsageId);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (FinderException ex)
        {
            
            // The finder's declared exception is recorded and rethrown just as in findByOrder.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 4, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of findByOrderAndUsageForUpdate method #5: com.ibm.commerce.order.objects.OrderAdjustmentHome.findByOrderAndUsageForUpdate
    //----------------------------------------------------------------------
    
    public Enumeration findByOrderAndUsageForUpdate(Long orderId, Integer calUsageId) 
        throws FinderException, RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;
        
        try
        {
            // Method number 5 calls the ForUpdate variant with the same two arguments; here the
            // FinderException clause comes first, which is equally valid.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 5, s);
            result = (Enumeration)
                beanRef.findByOrderAndUsageForUpdate(orderId, calUsageId);
        }
        catch (FinderException ex)
        {
            
            // FinderException reaches the caller unchanged after being recorded.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 5, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of findByOrderForUpdate method #6: com.ibm.commerce.order.objects.OrderAdjustmentHome.findByOrderForUpdate
    //----------------------------------------------------------------------
    
    public Enumeration findByOrderForUpdate(Long orderId) 
        throws FinderException, RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;
        
        try
        {
            // Method number 6 calls the single-argument ForUpdate finder with the order id.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 6, s);
            result = (Enumeration)
                beanRef.findByOrderForUpdate(orderId);
        }
        catch (FinderException ex)
        {
            
            // Recorded and rethrown unchanged, like the other finder exceptions.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 6, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of getEJBMetaData method #7: javax.ejb.EJBHome.getEJBMetaData
    //----------------------------------------------------------------------
    
    public EJBMetaData getEJBMetaData() throws RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        EJBMetaData result = null;
        
        try
        {
            // Method number 7 needs the object from preInvoke to be an EJSHome. If it is not, the
            // cast fails and the caller receives a RemoteException.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 7, s);
            result = (EJBMetaData)
                ((EJSHome) beanRef).getEJBMetaData();
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 7, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of getHomeHandle method #8: javax.ejb.EJBHome.getHomeHandle
    //----------------------------------------------------------------------
    
    public HomeHandle getHomeHandle() throws RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        HomeHandle result = null;
        
        try
        {
            // Method number 8 obtains the home handle through the same EJSHome view.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 8, s);
            result = (HomeHandle)
                ((EJSHome) beanRef).getHomeHandle();
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 8, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of remove method #9: javax.ejb.EJBHome.remove
    //----------------------------------------------------------------------
    
    public void remove(Object primaryKey) 
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        
        try
        {
            // Method number 9 removes by primary key through EJSHome.remove; nothing is returned,
            // so there is no result variable.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 9, s);
            ((EJSHome) beanRef).remove(primaryKey);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            
            // RemoveException keeps its type for the caller after being recorded.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 9, s);
        }
        
    }
    
    //----------------------------------------------------------------------
    // Implementation of remove method #10: javax.ejb.EJBHome.remove
    //----------------------------------------------------------------------
    
    public void remove(Handle handle) 
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        
        try
        {
            // Method number 10 removes by handle, which is the same path as removal by key.
            EJSCMPOrderAdjustmentHomeBean_fb8f68b7 beanRef = (EJSCMPOrderAdjustmentHomeBean_fb8f68b7)container.preInvoke(this, 10, s);
            ((EJSHome) beanRef).remove(handle);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            
            // Declared by remove, so it is recorded as checked and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Numbers 0 through 10 are each used by exactly one method here, so a new method needs
            // an unused number in both its preInvoke and postInvoke calls.
            container.postInvoke(this, 10, s);
        }
        
    }
}
