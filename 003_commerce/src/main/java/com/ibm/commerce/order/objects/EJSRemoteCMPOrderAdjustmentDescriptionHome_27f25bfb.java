/*
 * Forwards remote home calls for order adjustment description entities to a home bean that the
 * container supplies. Every method runs the same sequence: it creates a fresh EJSDeployedSupport,
 * gets the bean from the inherited container through preInvoke with a per-method number, and calls
 * the matching bean method. A finally block then calls postInvoke with that same number and
 * support object. Declared checked exceptions are recorded as checked and rethrown unchanged,
 * while Throwables reaching the last catch clause are recorded as unchecked and wrapped in a
 * RemoteException. The create overloads and finders call the home bean's own methods; metadata,
 * home handle and both removes call it as an EJSHome.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Fulfils OrderAdjustmentDescriptionHome by delegation only; the sole shared state is the
 * container field inherited from EJSWrapper.
 */
public class EJSRemoteCMPOrderAdjustmentDescriptionHome_27f25bfb extends EJSWrapper implements OrderAdjustmentDescriptionHome {
    
    /**
     * Holds no fields of its own, because all per-call state lives in the EJSDeployedSupport each
     * method creates.
     */
    public EJSRemoteCMPOrderAdjustmentDescriptionHome_27f25bfb() throws java.rmi.RemoteException { super(); }
    
    //----------------------------------------------------------------------
    // Implementation of create method #0: com.ibm.commerce.order.objects.OrderAdjustmentDescriptionHome.create
    //----------------------------------------------------------------------
    
    public OrderAdjustmentDescription create(Long orderAdjustmentId, Integer calUsageId) 
        throws CreateException, RemoteException
    {
        // A new support object per call means two concurrent invocations never share recorded
        // outcomes.
        EJSDeployedSupport s = new EJSDeployedSupport();
        // Starts as null and takes the bean call's return value once that call completes.
        OrderAdjustmentDescription result = null;
        
        try
        {
            // Method number 0 must match the number given to postInvoke in the finally block. The
            // object preInvoke returns is cast to the home bean class; a failed cast lands in the
            // Throwable clause and reaches the caller as a RemoteException.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 0, s);
            result = (OrderAdjustmentDescription)
                beanRef.create(orderAdjustmentId, calUsageId);
        }
        catch (CreateException ex)
        {
            
            // Recording the exception before rethrowing puts it in the support object that
            // postInvoke receives, so the container sees an application exception rather than a
            // normal return.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Exceptions the interface does not declare, such as a NullPointerException or
            // ClassCastException, are recorded as unchecked and then wrapped, and the original
            // stays attached as the cause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Runs on every exit path, including the rethrows above and a failing preInvoke, so
            // each preInvoke with number 0 is paired with a postInvoke.
            container.postInvoke(this, 0, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of create method #1: com.ibm.commerce.order.objects.OrderAdjustmentDescriptionHome.create
    //----------------------------------------------------------------------
    
    public OrderAdjustmentDescription create(Long orderAdjustmentId, Integer calUsageId, String description) 
        throws CreateException, RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        OrderAdjustmentDescription result = null;
        
        try
        {
            // Takes the same path as the two-argument create but under method number 1, and passes
            // the description through to the bean's three-argument create.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 1, s);
            result = (OrderAdjustmentDescription)
                beanRef.create(orderAdjustmentId, calUsageId, description);
        }
        catch (CreateException ex)
        {
            
            // CreateException keeps its own type for the caller instead of being wrapped.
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
            // Number 1 pairs this call with the preInvoke above; a mismatch would report a
            // different method to the container.
            container.postInvoke(this, 1, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of findByPrimaryKey method #2: com.ibm.commerce.order.objects.OrderAdjustmentDescriptionHome.findByPrimaryKey
    //----------------------------------------------------------------------
    
    public OrderAdjustmentDescription findByPrimaryKey(OrderAdjustmentDescriptionKey primaryKey) 
        throws RemoteException, FinderException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        OrderAdjustmentDescription result = null;
        
        try
        {
            // Uses method number 2, and the key object goes to the bean unchanged.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 2, s);
            result = (OrderAdjustmentDescription)
                beanRef.findByPrimaryKey(primaryKey);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (FinderException ex)
        {
            
            // The catch order relative to RemoteException has no effect, because the two types are
            // unrelated. FinderException and its subclasses are recorded and rethrown as they are.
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
    // Implementation of findByOrderAdjustmentForUpdate method #3: com.ibm.commerce.order.objects.OrderAdjustmentDescriptionHome.findByOrderAdjustmentForUpdate
    //----------------------------------------------------------------------
    
    public Enumeration findByOrderAdjustmentForUpdate(Long orderAdjust) 
        throws FinderException, RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        Enumeration result = null;
        
        try
        {
            // Uses method number 3. The bean's return value is cast to Enumeration and handed back
            // without being read here.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 3, s);
            result = (Enumeration)
                beanRef.findByOrderAdjustmentForUpdate(orderAdjust);
        }
        catch (FinderException ex)
        {
            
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
            // Runtime failures inside the finder reach the caller wrapped, never as raw unchecked
            // exceptions.
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            container.postInvoke(this, 3, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of getEJBMetaData method #4: javax.ejb.EJBHome.getEJBMetaData
    //----------------------------------------------------------------------
    
    public EJBMetaData getEJBMetaData() throws RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        EJBMetaData result = null;
        
        try
        {
            // Method number 4 views the home bean as an EJSHome for metadata. This works only when
            // the object from preInvoke is an EJSHome; otherwise the cast fails and the caller
            // gets a RemoteException.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 4, s);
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
            container.postInvoke(this, 4, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of getHomeHandle method #5: javax.ejb.EJBHome.getHomeHandle
    //----------------------------------------------------------------------
    
    public HomeHandle getHomeHandle() throws RemoteException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        HomeHandle result = null;
        
        try
        {
            // Method number 5 obtains the home handle through the same EJSHome view.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 5, s);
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
            container.postInvoke(this, 5, s);
        }
        
        return result;
    }
    
    //----------------------------------------------------------------------
    // Implementation of remove method #6: javax.ejb.EJBHome.remove
    //----------------------------------------------------------------------
    
    public void remove(Object primaryKey) 
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        
        try
        {
            // Method number 6 removes by primary key through EJSHome.remove. The method returns
            // nothing, so no result variable is needed.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 6, s);
            ((EJSHome) beanRef).remove(primaryKey);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            
            // RemoveException reaches the caller unchanged after being recorded.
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
            container.postInvoke(this, 6, s);
        }
        
    }
    
    //----------------------------------------------------------------------
    // Implementation of remove method #7: javax.ejb.EJBHome.remove
    //----------------------------------------------------------------------
    
    public void remove(Handle handle) 
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport s = new EJSDeployedSupport();
        
        try
        {
            // Method number 7 removes by handle, which is the same path as removal by key but with
            // a Handle argument.
            EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb beanRef = (EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb)container.preInvoke(this, 7, s);
            ((EJSHome) beanRef).remove(handle);
        }
        catch (RemoteException ex)
        {
            
            s.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            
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
            // Numbers 0 through 7 are each used by exactly one method in this class, so adding a
            // method needs a new unused number in both calls.
            container.postInvoke(this, 7, s);
        }
        
    }
}
