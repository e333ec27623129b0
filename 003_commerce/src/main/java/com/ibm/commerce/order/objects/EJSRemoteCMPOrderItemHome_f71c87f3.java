/*
 * Exposes the OrderItem home interface to remote callers by forwarding every create, finder,
 * metadata, handle and remove call to a home bean object that the inherited container returns.
 * Each method builds a fresh EJSDeployedSupport and calls container.preInvoke with this wrapper, a
 * fixed method index and that support object. It then casts the returned object to the home bean
 * type and delegates with its arguments unchanged. A finally block calls container.postInvoke with
 * the same index and support object, so the container sees the end of each call whether it returns
 * or throws. Exceptions that a method declares are recorded as checked and rethrown as they are;
 * any other Throwable is recorded as unchecked and rethrown inside a new RemoteException.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EJSWrapper;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Holds no fields of its own and works only through the container reference inherited via
 * EJSWrapper. Callers typed against OrderItemHome reach the home bean through this class. Methods
 * are numbered 0 to 36 in the order they appear, and each uses its own number for both preInvoke
 * and postInvoke.
 */
public class EJSRemoteCMPOrderItemHome_f71c87f3
  extends EJSWrapper
  implements OrderItemHome
{
  /**
   * Does no setup. The container that every method dereferences is not assigned here, so it must
   * be set on the instance before any method is called. Because RemoteException is declared, any
   * code that constructs this class must handle or declare that checked exception.
   */
  public EJSRemoteCMPOrderItemHome_f71c87f3()
    throws RemoteException
  {
  }
  
  /**
   * Widest create overload, with 23 arguments and method index 0. The arguments reach
   * homeBean.create in exactly the order received. Several neighbouring parameters share a type,
   * such as addressId, memberId and catalogEntryId as Long, or partNumber, description and
   * currency as String. Swapping two of them still compiles but stores the wrong values, so keep
   * the order aligned with the bean's signature when editing.
   */
  public OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId, Integer shipModeId, Long itemSpecId, String partNumber, String description, String currency, BigDecimal price, Integer prepareFlags, Integer neededQuantity, Integer availableQuantity, Long correlationGroup, String supplierPartNumber, String supplierData, Timestamp estimatedAvailableTime, String lineItemType, BigDecimal totalProduct)
    throws NamingException, CreateException, RemoteException, FinderException
  {
    // A new support object per call keeps one invocation's recorded exception apart from any other
    // call running on the same wrapper. The same object must reach both preInvoke and postInvoke.
    EJSDeployedSupport support = new EJSDeployedSupport();
    OrderItem result = null;
    try
    {
      // The object preInvoke returns is cast to the home bean class before use. Index 0 names this
      // overload to the container and must match the index given to postInvoke in the finally
      // block.
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 0, support);
      result = homeBean.create(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId, contractId, shipModeId, itemSpecId, partNumber, description, currency, price, prepareFlags, neededQuantity, availableQuantity, correlationGroup, supplierPartNumber, supplierData, estimatedAvailableTime, lineItemType, totalProduct);
    }
    catch (NamingException e)
    {
      // The exception is recorded before it is rethrown. The finally block runs after the throw
      // starts, so postInvoke already sees what went wrong for this call.
      support.setCheckedException(e);
      throw e;
    }
    catch (CreateException e)
    {
      // CreateException is declared by this method, so it reaches the caller unchanged rather than
      // wrapped, after being recorded as checked.
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      // FinderException gets the same treatment as the other declared exceptions: it is recorded
      // as checked and rethrown as the same object.
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      // This catch must stay last, because Java takes the first catch whose type matches. Placed
      // above the others, it would capture a NamingException, CreateException or FinderException
      // and turn it into a RemoteException.
      support.setUncheckedException(e);
      // Runtime exceptions and errors from the bean leave this method only as a RemoteException.
      // The original is kept as its cause, so callers can still inspect it through getCause.
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      // Runs on every exit path with the same index 0 as preInvoke. Pairing each preInvoke with
      // exactly one postInvoke depends on this being in finally, not after the try block.
      this.container.postInvoke(this, 0, support);
    }
    // Returns whatever homeBean.create produced, without inspecting or copying it.
    return result;
  }
  
  /**
   * Shortest create overload, method index 1, with six arguments and no addressId. It forwards to
   * the matching six-argument create on the bean. Java picks among the create overloads at compile
   * time by argument count and static types. A call with six arguments therefore always lands
   * here.
   */
  public OrderItem create(Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
    throws NamingException, CreateException, RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    OrderItem result = null;
    try
    {
      // Index 1 here and in the finally block keeps this overload apart from the other three
      // creates, which share the name and differ only in parameters.
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 1, support);
      result = homeBean.create(memberId, storeId, catalogEntryId, quantity, status, orderId);
    }
    catch (NamingException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (CreateException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 1, support);
    }
    return result;
  }
  
  /**
   * Method index 2. It takes the same arguments as the index 1 overload plus a leading addressId,
   * for seven in total. The bean's seven-argument create receives them in the same order.
   */
  public OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId)
    throws NamingException, CreateException, RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    OrderItem result = null;
    try
    {
      // The bean cast is repeated in every method because preInvoke is called anew for each
      // invocation; no bean reference is cached on the wrapper between calls.
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 2, support);
      result = homeBean.create(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId);
    }
    catch (NamingException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (CreateException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 2, support);
    }
    return result;
  }
  
  /**
   * Method index 3. It extends the index 2 argument list with a trailing contractId, for eight
   * arguments. It is otherwise identical in flow: preInvoke, delegate, record and rethrow declared
   * exceptions, wrap the rest, postInvoke.
   */
  public OrderItem create(Long addressId, Long memberId, Integer storeId, Long catalogEntryId, Double quantity, String status, Long orderId, Long contractId)
    throws NamingException, CreateException, RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    OrderItem result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 3, support);
      result = homeBean.create(addressId, memberId, storeId, catalogEntryId, quantity, status, orderId, contractId);
    }
    catch (NamingException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (CreateException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 3, support);
    }
    return result;
  }
  
  /**
   * Looks up a single order item by its OrderItemKey under method index 4. Only FinderException is
   * declared besides RemoteException, so there is no NamingException or CreateException branch. A
   * checked exception of either of those types cannot propagate from a method that does not
   * declare it.
   */
  public OrderItem findByPrimaryKey(OrderItemKey primaryKey)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    OrderItem result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 4, support);
      // The key object is handed to the bean as received; this method does no validation or null
      // check.
      result = homeBean.findByPrimaryKey(primaryKey);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 4, support);
    }
    return result;
  }
  
  /**
   * The one finder here that returns a Collection instead of an Enumeration, under method index 5.
   * The query text and the parameter array pass to the bean untouched. The FinderException catch
   * comes before the RemoteException catch, unlike most finders here. This is harmless because
   * neither type is a subclass of the other, so at most one of them can match.
   */
  public Collection findWithParameterizedPushDownQuery(String query, Object[] queryParameters)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Collection result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 5, support);
      result = homeBean.findWithParameterizedPushDownQuery(query, queryParameters);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 5, support);
    }
    return result;
  }
  
  /**
   * Method index 6. It forwards a single catalogEntryId to the bean's finder of the same name and
   * returns the Enumeration it yields.
   */
  public Enumeration findByCatalogEntryId(Long catalogEntryId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 6, support);
      result = homeBean.findByCatalogEntryId(catalogEntryId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 6, support);
    }
    return result;
  }
  
  /**
   * Method index 7. It takes memberId, catalogEntryId and storeId in that order. Note that storeId
   * is an Integer while the two ids before it are Long.
   */
  public Enumeration findByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 7, support);
      result = homeBean.findByMemberCatalogEntryAndStore(memberId, catalogEntryId, storeId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 7, support);
    }
    return result;
  }
  
  /**
   * Method index 8. It forwards memberId, storeId and a status String, in that order, to the bean
   * finder of the same name.
   */
  public Enumeration findByMemberStoreAndStatus(Long memberId, Integer storeId, String status)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 8, support);
      result = homeBean.findByMemberStoreAndStatus(memberId, storeId, status);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 8, support);
    }
    return result;
  }
  
  /**
   * Method index 9. It passes a single offerId to the bean and returns its Enumeration.
   */
  public Enumeration findByOfferId(Long offerId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 9, support);
      result = homeBean.findByOfferId(offerId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 9, support);
    }
    return result;
  }
  
  /**
   * Method index 10. It forwards one orderId. The ForUpdate variant further down uses a separate
   * index, 15, even though its parameter list is identical.
   */
  public Enumeration findByOrder(Long orderId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 10, support);
      result = homeBean.findByOrder(orderId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 10, support);
    }
    return result;
  }
  
  /**
   * Method index 11. It takes an orderId and a fulfillmentStatus String. It differs from the index
   * 12 method only in the finder it calls on the bean and in its index.
   */
  public Enumeration findByOrderAndFulfillmentStatus(Long orderId, String fulfillmentStatus)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 11, support);
      result = homeBean.findByOrderAndFulfillmentStatus(orderId, fulfillmentStatus);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 11, support);
    }
    return result;
  }
  
  /**
   * Method index 12. It has the same arguments as the index 11 method but calls the bean's
   * ForUpdate finder. Keep the two indices distinct when adding methods so that the container's
   * preInvoke and postInvoke calls stay paired per method.
   */
  public Enumeration findByOrderAndFulfillmentStatusForUpdate(Long orderId, String fulfillmentStatus)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 12, support);
      result = homeBean.findByOrderAndFulfillmentStatusForUpdate(orderId, fulfillmentStatus);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 12, support);
    }
    return result;
  }
  
  /**
   * Method index 13. It forwards orderId and memberId, both Long; swapping them compiles but
   * queries with the wrong values.
   */
  public Enumeration findByOrderAndMemberForUpdate(Long orderId, Long memberId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 13, support);
      result = homeBean.findByOrderAndMemberForUpdate(orderId, memberId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 13, support);
    }
    return result;
  }
  
  /**
   * Method index 14. It passes an orderId and an Integer releaseNumber. The bean method name is
   * spelled exactly as called here and must match the interface and bean declarations.
   */
  public Enumeration findByOrderAndReleaseAndFilfillmentStatusNotShip(Long orderId, Integer releaseNumber)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 14, support);
      result = homeBean.findByOrderAndReleaseAndFilfillmentStatusNotShip(orderId, releaseNumber);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 14, support);
    }
    return result;
  }
  
  /**
   * Method index 15. It has the same single orderId parameter as findByOrder at index 10 but
   * delegates to the bean's ForUpdate finder instead.
   */
  public Enumeration findByOrderForUpdate(Long orderId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 15, support);
      result = homeBean.findByOrderForUpdate(orderId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 15, support);
    }
    return result;
  }
  
  /**
   * Method index 16. It forwards the array of order ids as one reference. An empty or null array
   * reaches the bean unchanged, since this wrapper does not check it.
   */
  public Enumeration findByOrderIds(Long[] orderIds)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 16, support);
      result = homeBean.findByOrderIds(orderIds);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 16, support);
    }
    return result;
  }
  
  /**
   * Method index 17. It shares the name of the index 16 method, and only the index given to
   * preInvoke and postInvoke tells the two apart in those calls. The orderBy String and the
   * primitive forUpdate flag pass through exactly as received.
   */
  public Enumeration findByOrderIds(Long[] orderIds, String orderBy, boolean forUpdate)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 17, support);
      result = homeBean.findByOrderIds(orderIds, orderBy, forUpdate);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 17, support);
    }
    return result;
  }
  
  /**
   * Method index 18, with five arguments: order ids, a raw Set of codes, a Timestamp, an orderBy
   * String and a forUpdate flag. All five reach the bean in the same order without conversion.
   */
  public Enumeration findByOrderIdsAndATPCodes(Long[] orderIds, Set atpCodes, Timestamp time, String orderBy, boolean forUpdate)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 18, support);
      result = homeBean.findByOrderIdsAndATPCodes(orderIds, atpCodes, time, orderBy, forUpdate);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 18, support);
    }
    return result;
  }
  
  /**
   * Method index 19. It takes an array of order item ids rather than order ids, and it declares
   * FinderException first, which only affects the order of the catch blocks below.
   */
  public Enumeration findByOrderItemIds(Long[] orderItemIds)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 19, support);
      result = homeBean.findByOrderItemIds(orderItemIds);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 19, support);
    }
    return result;
  }
  
  /**
   * Method index 20. The parameter order here is releaseNumber then orderId, the reverse of
   * findByOrderAndReleaseAndFilfillmentStatusNotShip at index 14. Callers switching between the
   * two must reorder their arguments.
   */
  public Enumeration findByOrderReleaseNumAndOrdersId(Integer releaseNumber, Long orderId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 20, support);
      result = homeBean.findByOrderReleaseNumAndOrdersId(releaseNumber, orderId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 20, support);
    }
    return result;
  }
  
  /**
   * Method index 21. It forwards one orderId to the bean's finder of the same name.
   */
  public Enumeration findByOrderSortedByCatalogEntryId(Long orderId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 21, support);
      result = homeBean.findByOrderSortedByCatalogEntryId(orderId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 21, support);
    }
    return result;
  }
  
  /**
   * Method index 22. Like index 21, it takes only an orderId and delegates to the bean's finder of
   * the same name.
   */
  public Enumeration findByOrderSortedByOrderItemId(Long orderId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 22, support);
      result = homeBean.findByOrderSortedByOrderItemId(orderId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 22, support);
    }
    return result;
  }
  
  /**
   * Method index 23. It passes a single tradingId to the bean.
   */
  public Enumeration findByTradingId(Long tradingId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 23, support);
      result = homeBean.findByTradingId(tradingId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 23, support);
    }
    return result;
  }
  
  /**
   * Method index 24, with five arguments: an Integer array of distributor store ids, an orderId, a
   * lineItemType, a relationType and a correlationGroup. The two String parameters are adjacent,
   * so swapping them compiles without complaint.
   */
  public Enumeration findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(Integer[] distributorStoreIds, Long orderId, String lineItemType, String relationType, Long correlationGroup)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 24, support);
      result = homeBean.findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(distributorStoreIds, orderId, lineItemType, relationType, correlationGroup);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 24, support);
    }
    return result;
  }
  
  /**
   * Method index 25. It forwards one orderId to the bean's findInvalidOrderItemsByOrdersId.
   */
  public Enumeration findInvalidOrderItemsByOrdersId(Long orderId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 25, support);
      result = homeBean.findInvalidOrderItemsByOrdersId(orderId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 25, support);
    }
    return result;
  }
  
  /**
   * Method index 26. Like index 25, it takes only an orderId and returns the bean's Enumeration
   * unchanged.
   */
  public Enumeration findInvalidlyAllocatedAndBackorderedItemsByOrdersId(Long orderId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 26, support);
      result = homeBean.findInvalidlyAllocatedAndBackorderedItemsByOrdersId(orderId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 26, support);
    }
    return result;
  }
  
  /**
   * Method index 27. It takes an orderId and a correlationGroup, both Long, in that order.
   */
  public Enumeration findParentOrderItemsByOrdersIdAndCorr(Long orderId, Long correlationGroup)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 27, support);
      result = homeBean.findParentOrderItemsByOrdersIdAndCorr(orderId, correlationGroup);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 27, support);
    }
    return result;
  }
  
  /**
   * Method index 28. It forwards memberId followed by addressId to the bean.
   */
  public Enumeration findPendingOrderItemsByMemberAndAddress(Long memberId, Long addressId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 28, support);
      result = homeBean.findPendingOrderItemsByMemberAndAddress(memberId, addressId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 28, support);
    }
    return result;
  }
  
  /**
   * Method index 29. It has the same parameter list as findByMemberCatalogEntryAndStore at index 7
   * but calls the bean's pending-items finder.
   */
  public Enumeration findPendingOrderItemsByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 29, support);
      result = homeBean.findPendingOrderItemsByMemberCatalogEntryAndStore(memberId, catalogEntryId, storeId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 29, support);
    }
    return result;
  }
  
  /**
   * Method index 30. It forwards a single memberId.
   */
  public Enumeration findPendingOrderItemsForMember(Long memberId)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 30, support);
      result = homeBean.findPendingOrderItemsForMember(memberId);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 30, support);
    }
    return result;
  }
  
  /**
   * Method index 31. It takes an orderId, a relationType and a correlationGroup, a subset of the
   * arguments used at index 24.
   */
  public Enumeration findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(Long orderId, String relationType, Long correlationGroup)
    throws FinderException, RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 31, support);
      result = homeBean.findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(orderId, relationType, correlationGroup);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 31, support);
    }
    return result;
  }
  
  /**
   * Method index 32. It takes the query String with no parameter array and returns an Enumeration,
   * whereas the parameterized form at index 5 returns a Collection.
   */
  public Enumeration findWithPushDownQuery(String query)
    throws RemoteException, FinderException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    Enumeration result = null;
    try
    {
      EJSCMPOrderItemHomeBean_f71c87f3 homeBean = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 32, support);
      result = homeBean.findWithPushDownQuery(query);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (FinderException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 32, support);
    }
    return result;
  }
  
  /**
   * Method index 33. RemoteException is its only declared exception, so there is no
   * checked-exception branch; any other failure surfaces wrapped in RemoteException.
   */
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    EJBMetaData result = null;
    try
    {
      // The cast result is assigned to EJSHome, which compiles only because the home bean class is
      // a subtype of EJSHome. From here the call goes through the EJSHome type rather than the
      // bean class.
      EJSHome home = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 33, support);
      result = home.getEJBMetaData();
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 33, support);
    }
    return result;
  }
  
  /**
   * Method index 34. It follows the same shape as getEJBMetaData and returns the HomeHandle
   * obtained from the bean through its EJSHome type.
   */
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    HomeHandle result = null;
    try
    {
      EJSHome home = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 34, support);
      result = home.getHomeHandle();
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 34, support);
    }
    return result;
  }
  
  /**
   * Method index 35. It removes by key and returns nothing, so a successful call leaves only
   * postInvoke to run. RemoveException is declared and therefore recorded as checked and rethrown
   * as is.
   */
  public void remove(Object primaryKey)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    try
    {
      EJSHome home = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 35, support);
      home.remove(primaryKey);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (RemoveException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 35, support);
    }
  }
  
  /**
   * Method index 36. Java picks this overload or the Object one at compile time from the
   * argument's static type. For example, a Handle held in a variable typed Object goes to the
   * index 35 method, not this one.
   */
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    EJSDeployedSupport support = new EJSDeployedSupport();
    try
    {
      EJSHome home = (EJSCMPOrderItemHomeBean_f71c87f3)this.container.preInvoke(this, 36, support);
      // The handle goes to EJSHome.remove(Handle), the overload matching this parameter's declared
      // type.
      home.remove(handle);
    }
    catch (RemoteException e)
    {
      support.setUncheckedException(e);
    }
    catch (RemoveException e)
    {
      support.setCheckedException(e);
      throw e;
    }
    catch (Throwable e)
    {
      support.setUncheckedException(e);
      throw new RemoteException("bean method raised unchecked exception", e);
    }
    finally
    {
      this.container.postInvoke(this, 36, support);
    }
  }
}
