/*
 * Receives remote requests for an order item home object over RMI-IIOP and turns each one into a
 * Java call on the wrapped target, writing the result or a declared exception back to the caller.
 * The ORB calls _invoke with an operation name. _invoke picks a private handler by the name's
 * length and then by the exact name. That handler reads the arguments from the CORBA input stream
 * in declaration order, calls the matching method on target, and builds a normal reply or an
 * exception reply from the ResponseHandler. The Class objects used to read and write values are
 * cached in static fields that every instance shares, filled on first use through classForName.
 * setTarget must run before any request arrives. The orb field records whether a delegate is
 * installed, so deactivate knows whether there is a connection to undo.
 */
package com.ibm.commerce.order.objects;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Set;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Is both the CORBA object the ORB dispatches to, by extending ObjectImpl, and the Tie that links
 * that object to a Java remote implementation. Each instance forwards to exactly one target. The
 * only per-instance state is that target and the ORB recorded when a delegate is set. Every other
 * piece of state is a static class cache shared by all instances.
 */
public class _EJSRemoteCMPOrderItemHome_f71c87f3_Tie extends ObjectImpl implements Tie {

  /**
   * Every handler forwards to this home object. It stays null until setTarget runs. A request
   * dispatched while it is null fails with NullPointerException inside the handler, and _invoke
   * then reports it to the client as UnknownException.
   */
  private com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3 target = null;
  /**
   * Only _set_delegate writes this field, so it is non-null exactly while a delegate is installed.
   * deactivate reads it to decide whether a connection exists to disconnect.
   */
  private ORB orb = null;

  /**
   * The argument must be an EJSRemoteCMPOrderItemHome_f71c87f3 instance. Any other Remote makes
   * the cast throw ClassCastException before the assignment, so the earlier target, or null, is
   * kept.
   */
  public void setTarget(java.rmi.Remote target) {
    this.target = (com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) target;
  }

  /**
   * Returns the reference last stored by setTarget, or null if setTarget has not yet run.
   */
  public java.rmi.Remote getTarget() {
    return target;
  }

  /**
   * The tie extends ObjectImpl, so it is itself the CORBA object. The ORB builds references for
   * this instance and sends requests to it.
   */
  public org.omg.CORBA.Object thisObject() {
    return this;
  }

  /**
   * Acts only when a delegate has been installed. Clearing the delegate afterwards also nulls orb
   * through _set_delegate, so a second call finds orb null and does nothing.
   */
  public void deactivate() {
    if (orb != null) {
      // This must run before the delegate is cleared. _set_delegate(null) sets orb to null, and
      // calling disconnect after it would dereference null.
      orb.disconnect(this);
      _set_delegate(null);
    }
  }

  /**
   * Reads the ORB from the current delegate, not from the cached orb field. Under ObjectImpl's
   * rules this throws BAD_OPERATION when no delegate has been set.
   */
  public ORB orb() {
    return _orb();
  }

  /**
   * Registers this tie with the given ORB. The orb field is not assigned here. It is filled only
   * if a delegate then arrives through _set_delegate.
   */
  public void orb(ORB orb) {
    orb.connect(this);
  }

  /**
   * Overrides the ObjectImpl setter so that the cached orb field always follows the delegate,
   * whether one is being installed or removed.
   */
  public void _set_delegate(Delegate delegate) {
    // The superclass must store the delegate first, because _orb() on the next lines asks that
    // delegate for its ORB.
    super._set_delegate(delegate);
    // A null delegate means the object is being detached. Resetting orb to null keeps the rule
    // that orb is non-null only while a delegate exists.
    if (delegate != null)
      orb = _orb();
    else
      orb = null;
  }

  /**
   * Lists the RMI repository ids that this object reports through _ids. Each id names a Java
   * interface in the form RMI:class:hash. A client that narrows or type-checks a reference
   * compares against these strings, so the list must keep matching the interfaces the target
   * implements.
   */
  private static final String _type_ids[] = {"RMI:com.ibm.commerce.order.objects.OrderItemHome:0000000000000000", "RMI:com.ibm.commerce.order.objimpl.OrderItemHomeBase:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
  /**
   * Returns the shared static array itself on every call, not a fresh copy.
   */
  public String[] _ids() {
    return _type_ids;
  }

  /**
   * The ORB calls this for every incoming request. method is the operation name, and for
   * overloaded Java methods it carries the mangled parameter types after a double underscore, as
   * in remove__javax_ejb_Handle. The result is whichever reply stream the chosen handler built,
   * normal or exception.
   */
  public OutputStream _invoke(String method, InputStream _in, ResponseHandler reply)
    throws SystemException {
    try {
      // The CORBA_2_3 subtype is needed because the handlers call read_value with a Class and
      // read_abstract_interface, which the base InputStream lacks. If the ORB passed another kind
      // of stream, the cast would throw ClassCastException, and the Throwable catch below would
      // wrap it.
      org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream)_in;
      // dispatch on the length of the operation name first, then on the full name
      switch (method.length()) {
         // Example: "findByOrder" has 11 characters and lands in this case, then equals confirms
         // the full name. Where two operations share a length, such as 15 for findByTradingId and
         // _get_homeHandle, each candidate is compared in turn. A new operation must go under the
         // case for its own length, or it will never be reached.
         case 11:
           if (method.equals("findByOrder")) { return findByOrder(in, reply); }
           break;
         case 13:
           if (method.equals("findByOfferId")) { return findByOfferId(in, reply); }
           break;
         case 15:
           if (method.equals("findByTradingId")) { return findByTradingId(in, reply); }
           // Names that start with _get_ are attribute reads. This one and _get_EJBMetaData map to
           // getHomeHandle and getEJBMetaData on target, not to methods with those literal names.
           if (method.equals("_get_homeHandle")) { return _get_homeHandle(in, reply); }
           break;
         case 16:
           if (method.equals("findByPrimaryKey")) { return findByPrimaryKey(in, reply); }
           if (method.equals("_get_EJBMetaData")) { return _get_EJBMetaData(in, reply); }
           break;
         case 18:
           if (method.equals("findByOrderItemIds")) { return findByOrderItemIds(in, reply); }
           break;
         case 20:
           if (method.equals("findByCatalogEntryId")) { return findByCatalogEntryId(in, reply); }
           if (method.equals("findByOrderForUpdate")) { return findByOrderForUpdate(in, reply); }
           break;
         case 21:
           if (method.equals("findWithPushDownQuery")) { return findWithPushDownQuery(in, reply); }
           break;
         case 24:
           // The two remove overloads have the same 24-character length. Only the mangled suffix
           // tells whether a Handle or a plain Object was sent.
           if (method.equals("remove__javax_ejb_Handle")) { return remove__javax_ejb_Handle(in, reply); }
           if (method.equals("remove__java_lang_Object")) { return remove__java_lang_Object(in, reply); }
           break;
         case 25:
           if (method.equals("findByOrderIdsAndATPCodes")) { return findByOrderIdsAndATPCodes(in, reply); }
           break;
         case 26:
           if (method.equals("findByMemberStoreAndStatus")) { return findByMemberStoreAndStatus(in, reply); }
           break;
         case 29:
           if (method.equals("findByOrderAndMemberForUpdate")) { return findByOrderAndMemberForUpdate(in, reply); }
           break;
         case 30:
           if (method.equals("findByOrderSortedByOrderItemId")) { return findByOrderSortedByOrderItemId(in, reply); }
           if (method.equals("findPendingOrderItemsForMember")) { return findPendingOrderItemsForMember(in, reply); }
           break;
         case 31:
           if (method.equals("findInvalidOrderItemsByOrdersId")) { return findInvalidOrderItemsByOrdersId(in, reply); }
           if (method.equals("findByOrderAndFulfillmentStatus")) { return findByOrderAndFulfillmentStatus(in, reply); }
           break;
         case 32:
           if (method.equals("findByMemberCatalogEntryAndStore")) { return findByMemberCatalogEntryAndStore(in, reply); }
           if (method.equals("findByOrderReleaseNumAndOrdersId")) { return findByOrderReleaseNumAndOrdersId(in, reply); }
           break;
         case 33:
           if (method.equals("findByOrderSortedByCatalogEntryId")) { return findByOrderSortedByCatalogEntryId(in, reply); }
           break;
         case 34:
           if (method.equals("findWithParameterizedPushDownQuery")) { return findWithParameterizedPushDownQuery(in, reply); }
           break;
         case 37:
           if (method.equals("findParentOrderItemsByOrdersIdAndCorr")) { return findParentOrderItemsByOrdersIdAndCorr(in, reply); }
           break;
         case 39:
           if (method.equals("findPendingOrderItemsByMemberAndAddress")) { return findPendingOrderItemsByMemberAndAddress(in, reply); }
           break;
         case 40:
           if (method.equals("findByOrderAndFulfillmentStatusForUpdate")) { return findByOrderAndFulfillmentStatusForUpdate(in, reply); }
           break;
         case 48:
           if (method.equals("findByOrderAndReleaseAndFilfillmentStatusNotShip")) { return findByOrderAndReleaseAndFilfillmentStatusNotShip(in, reply); }
           if (method.equals("findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr")) { return findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(in, reply); }
           break;
         case 49:
           if (method.equals("findPendingOrderItemsByMemberCatalogEntryAndStore")) { return findPendingOrderItemsByMemberCatalogEntryAndStore(in, reply); }
           break;
         case 51:
           if (method.equals("findInvalidlyAllocatedAndBackorderedItemsByOrdersId")) { return findInvalidlyAllocatedAndBackorderedItemsByOrdersId(in, reply); }
           break;
         case 52:
           // This and the 81-character name in case 81 are the two findByOrderIds overloads. Their
           // different suffixes give them different lengths, so they fall into separate cases.
           if (method.equals("findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long")) { return findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long(in, reply); }
           break;
         case 76:
           if (method.equals("findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr")) { return findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(in, reply); }
           break;
         case 81:
           if (method.equals("findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean")) { return findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean(in, reply); }
           break;
         case 111:
           // The four create overloads take 6, 7, 8 and 23 parameters. Their mangled names are
           // 111, 127, 143 and 435 characters long, so each sits alone in its case.
           if (method.equals("create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long")) { return create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long(in, reply); }
           break;
         case 127:
           if (method.equals("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long")) { return create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long(in, reply); }
           break;
         case 143:
           if (method.equals("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long")) { return create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long(in, reply); }
           break;
         case 435:
           if (method.equals("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__java_math_BigDecimal__java_lang_Integer__java_lang_Integer__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__java_sql_Timestamp__CORBA_WStringValue__java_math_BigDecimal")) { return create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__java_math_BigDecimal__java_lang_Integer__java_lang_Integer__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__java_sql_Timestamp__CORBA_WStringValue__java_math_BigDecimal(in, reply); }
           break;
      }
      // Reached when no case matches the length, or when no name in the matching case is equal.
      // BAD_OPERATION is a SystemException, so the first catch below passes it to the ORB
      // unchanged.
      throw new BAD_OPERATION();
    }
    catch (SystemException ex) {
      // System exceptions are rethrown as they are, including BAD_OPERATION from above and any
      // CORBA errors raised while reading arguments. The client then sees their original type and
      // completion status.
      throw ex;
    } catch (Throwable ex) {
      // Anything else that escapes a handler is wrapped here: runtime exceptions, errors such as
      // NoClassDefFoundError from classForName, and checked exceptions that the handler does not
      // map to a user exception reply. The ORB reports the wrapper to the client as an UNKNOWN
      // system exception.
      throw new UnknownException(ex);
    }
  }

  /**
   * Handles the six-argument create. It reads a Long, an Integer, a Long, a Double, a String and a
   * Long in that order, which must be the order the client stub wrote them. Any mismatch shifts
   * every later read. The new OrderItem is returned as a remote reference.
   */
  private OutputStream create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     // The condition does the caching. The first time longClass is null, so classForName loads
     // java.lang.Long and the assignment stores it. Later reads reuse the stored Class without
     // looking it up again.
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg1 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Long arg2 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Double arg3 = (Double) in.read_value(doubleClass == null ? (doubleClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Double")) : doubleClass);
     // A String parameter travels as a boxed wide-string value, as the WStringValue part of the
     // operation name shows. It is therefore read with read_value and the String class, not with
     // read_string, and may arrive as null.
     String arg4 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     Long arg5 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     // This stays null only when create throws. Every catch returns its own exception reply before
     // the normal reply below is built.
     com.ibm.commerce.order.objects.OrderItem result = null;
     try {
        result = target.create(arg0,arg1,arg2,arg3,arg4,arg5);
     }
     catch (javax.naming.NamingException exception) {
        // The client stub reads this repository id first to decide which Java exception class to
        // unmarshal. It must stay paired with the class passed to write_value below.
        final String id = "IDL:javax/naming/NamingEx:1.0";
        // Switches the reply into exception mode. The stream must then carry the id string
        // followed by the exception value, in that order.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        // The exception is marshalled as a value type, so its message and other serializable state
        // are copied to the client rather than referenced.
        out.write_value(exception,namingExceptionClass == null ? (namingExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.naming.NamingException")) : namingExceptionClass);
      
        return out;
     }
     catch (javax.ejb.CreateException exception) {
        final String id = "IDL:javax/ejb/CreateEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,createExceptionClass == null ? (createExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.CreateException")) : createExceptionClass);
      
        return out;
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     // On the normal path, writeRemoteObject writes the OrderItem as a CORBA object reference, not
     // a copy of its state, so later calls on it go back to the server.
     OutputStream out = reply.createReply();
     Util.writeRemoteObject(out,result);
     return out;
  }
  /**
   * Handles the seven-argument create. It reads a Long, a Long, an Integer, a Long, a Double, a
   * String and a Long in that order. It is the six-argument layout with an extra Long at the
   * front, and it uses the same exception mapping and reply.
   */
  private OutputStream create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg2 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Long arg3 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Double arg4 = (Double) in.read_value(doubleClass == null ? (doubleClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Double")) : doubleClass);
     String arg5 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     Long arg6 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     com.ibm.commerce.order.objects.OrderItem result = null;
     try {
        // Java picks the seven-parameter create on target from the argument count and static
        // types, just as _invoke picked this handler from the mangled name.
        result = target.create(arg0,arg1,arg2,arg3,arg4,arg5,arg6);
     }
     catch (javax.naming.NamingException exception) {
        final String id = "IDL:javax/naming/NamingEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,namingExceptionClass == null ? (namingExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.naming.NamingException")) : namingExceptionClass);
      
        return out;
     }
     catch (javax.ejb.CreateException exception) {
        final String id = "IDL:javax/ejb/CreateEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,createExceptionClass == null ? (createExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.CreateException")) : createExceptionClass);
      
        return out;
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     OutputStream out = reply.createReply();
     Util.writeRemoteObject(out,result);
     return out;
  }
  /**
   * Handles the eight-argument create. It reads the seven-argument layout and then one more
   * trailing Long, giving Long, Long, Integer, Long, Double, String, Long, Long.
   */
  private OutputStream create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg2 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Long arg3 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Double arg4 = (Double) in.read_value(doubleClass == null ? (doubleClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Double")) : doubleClass);
     String arg5 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     Long arg6 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg7 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     com.ibm.commerce.order.objects.OrderItem result = null;
     try {
        // All eight arguments are passed by position. A null Long or Integer read from the stream
        // reaches target unchanged, because the boxed types are never unboxed here.
        result = target.create(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7);
     }
     catch (javax.naming.NamingException exception) {
        final String id = "IDL:javax/naming/NamingEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,namingExceptionClass == null ? (namingExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.naming.NamingException")) : namingExceptionClass);
      
        return out;
     }
     catch (javax.ejb.CreateException exception) {
        final String id = "IDL:javax/ejb/CreateEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,createExceptionClass == null ? (createExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.CreateException")) : createExceptionClass);
      
        return out;
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     OutputStream out = reply.createReply();
     Util.writeRemoteObject(out,result);
     return out;
  }
  /**
   * Serves the finder that takes one Long. Unlike create, it maps only FinderException to a user
   * exception reply. Anything else the target throws reaches _invoke and is wrapped or rethrown
   * there.
   */
  private OutputStream findByCatalogEntryId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByCatalogEntryId(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     // The normal reply is cast to the CORBA_2_3 stream because write_value with a Class is needed
     // to marshal the result as a value.
     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     // The Enumeration is written by value, so the client receives a copy, and its elements are
     // marshalled according to their own runtime types. The returned object must also implement
     // Serializable, or the cast throws ClassCastException, which _invoke reports as
     // UnknownException.
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads two Longs and then an Integer, passes them positionally to the finder of the same name,
   * and returns the Enumeration by value.
   */
  private OutputStream findByMemberCatalogEntryAndStore (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg2 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByMemberCatalogEntryAndStore(arg0,arg1,arg2);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads a Long, an Integer and a String in that order. The String is a boxed value that may be
   * null.
   */
  private OutputStream findByMemberStoreAndStatus (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg1 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     String arg2 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByMemberStoreAndStatus(arg0,arg1,arg2);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Takes a single Long. The value is boxed, so a null sent by the client is passed to target as
   * null rather than failing here.
   */
  private OutputStream findByOfferId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOfferId(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Serves findByOrder with one Long. The reply and error handling follow the shared finder
   * pattern: a FinderException becomes an exception reply with the FinderEx id, and otherwise the
   * Enumeration is written by value.
   */
  private OutputStream findByOrder (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrder(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads two Longs and forwards them unchanged. The result has the same form as the read-only
   * finders, an Enumeration copied to the client.
   */
  private OutputStream findByOrderAndMemberForUpdate (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderAndMemberForUpdate(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads a Long followed by an Integer. Swapping their order on either side would make read_value
   * fail or misread, because each value carries its type on the wire.
   */
  private OutputStream findByOrderAndReleaseAndFilfillmentStatusNotShip (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg1 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderAndReleaseAndFilfillmentStatusNotShip(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Takes one Long, like findByOrder. It calls a separate target method, so the two operations
   * stay distinct despite the shared argument shape.
   */
  private OutputStream findByOrderForUpdate (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderForUpdate(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Serves the three-argument findByOrderIds overload. The Long[] arrives as a boxed RMI sequence,
   * loaded by its array class name. The trailing boolean is a primitive, so read_boolean reads it
   * directly and it cannot be null.
   */
  private OutputStream findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long[] arg0 = (Long[]) in.read_value(longArrayClass == null ? (longArrayClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("[Ljava.lang.Long;")) : longArrayClass);
     String arg1 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     // The cast on read_boolean has no effect at run time. A primitive is read inline, unlike the
     // boxed arguments before it.
     boolean arg2 = (boolean) in.read_boolean();
     
     java.util.Enumeration result = null;
     try {
        // The same target method name serves both findByOrderIds handlers. Java picks the overload
        // from the three arguments here.
        result = target.findByOrderIds(arg0,arg1,arg2);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads five arguments: a Long[] sequence, a Set value, a Timestamp value, a String value and a
   * primitive boolean. The Set is unmarshalled by value, so its elements must be serializable on
   * the sending side.
   */
  private OutputStream findByOrderIdsAndATPCodes (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long[] arg0 = (Long[]) in.read_value(longArrayClass == null ? (longArrayClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("[Ljava.lang.Long;")) : longArrayClass);
     Set arg1 = (Set) in.read_value(setClass == null ? (setClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Set")) : setClass);
     Timestamp arg2 = (Timestamp) in.read_value(timestampClass == null ? (timestampClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.sql.Timestamp")) : timestampClass);
     String arg3 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     boolean arg4 = (boolean) in.read_boolean();
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderIdsAndATPCodes(arg0,arg1,arg2,arg3,arg4);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * The order here is Integer first and then Long, the reverse of several neighbouring finders,
   * and it must match the client stub exactly.
   */
  private OutputStream findByOrderReleaseNumAndOrdersId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Integer arg0 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderReleaseNumAndOrdersId(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Takes one Long. Whatever ordering the target gives the result survives transfer, because the
   * Enumeration is written as a single value.
   */
  private OutputStream findByOrderSortedByCatalogEntryId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderSortedByCatalogEntryId(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Same shape as the handler above, one Long in and an Enumeration value out, but it calls a
   * different target finder.
   */
  private OutputStream findByOrderSortedByOrderItemId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderSortedByOrderItemId(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Single-entity lookup. The OrderItemKey is read as a value type, so the key class must be
   * available and serializable on both sides. The result is one OrderItem written as a remote
   * reference, unlike the multi-row finders, which copy an Enumeration.
   */
  private OutputStream findByPrimaryKey (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     OrderItemKey arg0 = (OrderItemKey) in.read_value(orderItemKeyClass == null ? (orderItemKeyClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("com.ibm.commerce.order.objects.OrderItemKey")) : orderItemKeyClass);
     
     com.ibm.commerce.order.objects.OrderItem result = null;
     try {
        result = target.findByPrimaryKey(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     OutputStream out = reply.createReply();
     // writeRemoteObject is used here instead of write_value because OrderItem is a remote
     // interface. The client gets a stub it can call, not a detached copy.
     Util.writeRemoteObject(out,result);
     return out;
  }
  /**
   * Takes one Long and returns an Enumeration by value. FinderException is the only checked
   * exception it maps.
   */
  private OutputStream findByTradingId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByTradingId(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Takes one Long. Its 51-character name is the only one of that length, so _invoke reaches it
   * after a single equals check.
   */
  private OutputStream findInvalidlyAllocatedAndBackorderedItemsByOrdersId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findInvalidlyAllocatedAndBackorderedItemsByOrdersId(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Takes one Long and follows the shared finder pattern. A null Enumeration from target is
   * written as a null value, not refused.
   */
  private OutputStream findInvalidOrderItemsByOrdersId (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findInvalidOrderItemsByOrdersId(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads two Longs in order and passes them straight through. The handler does no checking of its
   * own beyond the casts on read_value.
   */
  private OutputStream findPendingOrderItemsByMemberAndAddress (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findPendingOrderItemsByMemberAndAddress(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads Long, Long, Integer, the same layout as findByMemberCatalogEntryAndStore, but it
   * forwards to a different target finder.
   */
  private OutputStream findPendingOrderItemsByMemberCatalogEntryAndStore (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg2 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findPendingOrderItemsByMemberCatalogEntryAndStore(arg0,arg1,arg2);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Takes a single Long and returns the matching Enumeration as a value.
   */
  private OutputStream findPendingOrderItemsForMember (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findPendingOrderItemsForMember(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * The only argument is a String, read as a boxed value that may be null. It is handed to the
   * target unchanged, and the handler neither checks nor changes its content.
   */
  private OutputStream findWithPushDownQuery (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     String arg0 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findWithPushDownQuery(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads a String and then an Object[]. The array is a value whose elements are each unmarshalled
   * by their own runtime type, so every element must be serializable. This is the only finder here
   * that returns a Collection, not an Enumeration.
   */
  private OutputStream findWithParameterizedPushDownQuery (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     String arg0 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     Object[] arg1 = (Object[]) in.read_value(objectArrayClass == null ? (objectArrayClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("[Ljava.lang.Object;")) : objectArrayClass);
     
     java.util.Collection result = null;
     try {
        result = target.findWithParameterizedPushDownQuery(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     // Marshalled with the Collection class instead of the Enumeration class. The object must
     // still implement Serializable for the cast to succeed.
     out.write_value((java.io.Serializable)result,collectionClass == null ? (collectionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Collection")) : collectionClass);
     

     return out;
  }
  /**
   * Reads two Longs and returns an Enumeration by value, in the shared finder pattern.
   */
  private OutputStream findParentOrderItemsByOrdersIdAndCorr (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findParentOrderItemsByOrdersIdAndCorr(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads a Long, a String and a Long. The String sits between the two Longs, and the client must
   * write them in this order.
   */
  private OutputStream findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     String arg1 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     Long arg2 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(arg0,arg1,arg2);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads five arguments: an Integer[] sequence, a Long, two Strings and a Long. The array comes
   * first and is loaded through its array class name, like the Long[] arguments elsewhere.
   */
  private OutputStream findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Integer[] arg0 = (Integer[]) in.read_value(integerArrayClass == null ? (integerArrayClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("[Ljava.lang.Integer;")) : integerArrayClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     String arg2 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     String arg3 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     Long arg4 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(arg0,arg1,arg2,arg3,arg4);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Reads a Long and then a String, and maps only FinderException to a user exception reply.
   */
  private OutputStream findByOrderAndFulfillmentStatus (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     String arg1 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderAndFulfillmentStatus(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Same argument layout as findByOrderAndFulfillmentStatus, a Long and a String, forwarded to the
   * separate ForUpdate finder on target.
   */
  private OutputStream findByOrderAndFulfillmentStatusForUpdate (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     String arg1 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderAndFulfillmentStatusForUpdate(arg0,arg1);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Takes one Long[] sequence. An empty or null array is passed to target as it arrives. The
   * handler places no limit on its length.
   */
  private OutputStream findByOrderItemIds (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long[] arg0 = (Long[]) in.read_value(longArrayClass == null ? (longArrayClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("[Ljava.lang.Long;")) : longArrayClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderItemIds(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Serves the one-argument findByOrderIds overload, reading only the Long[] sequence. The
   * three-argument handler reads the same array and then a String and a boolean.
   */
  private OutputStream findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long[] arg0 = (Long[]) in.read_value(longArrayClass == null ? (longArrayClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("[Ljava.lang.Long;")) : longArrayClass);
     
     java.util.Enumeration result = null;
     try {
        result = target.findByOrderIds(arg0);
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     out.write_value((java.io.Serializable)result,enumerationClass == null ? (enumerationClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.util.Enumeration")) : enumerationClass);
     

     return out;
  }
  /**
   * Removes by handle. javax.ejb.Handle is read with read_abstract_interface because it is an
   * abstract interface, which may arrive as either an object reference or a value. The call
   * returns nothing, so the normal reply carries no body.
   */
  private OutputStream remove__javax_ejb_Handle (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     javax.ejb.Handle arg0 = (javax.ejb.Handle) in.read_abstract_interface(handleClass == null ? (handleClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.Handle")) : handleClass);
     try {
        // Only RemoveException is mapped to a user exception reply here. Any other exception
        // reaches the catches in _invoke.
        target.remove(arg0);
     }
     catch (javax.ejb.RemoveException exception) {
        final String id = "IDL:javax/ejb/RemoveEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,removeExceptionClass == null ? (removeExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.RemoveException")) : removeExceptionClass);
      
        return out;
     }

     OutputStream out = reply.createReply();
     // For a void method the freshly created reply stream is returned with nothing written to it.
     // The reply itself tells the client the call succeeded.
     return out;
  }
  /**
   * Removes by primary key. The declared type is Object, so the key travels as a CORBA any and
   * Util.readAny unpacks it into whatever Java object it holds.
   */
  private OutputStream remove__java_lang_Object (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Object arg0 = (java.lang.Object)Util.readAny(in);
     try {
        target.remove(arg0);
     }
     catch (javax.ejb.RemoveException exception) {
        final String id = "IDL:javax/ejb/RemoveEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,removeExceptionClass == null ? (removeExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.RemoveException")) : removeExceptionClass);
      
        return out;
     }

     OutputStream out = reply.createReply();
     return out;
  }
  /**
   * Attribute read with no user exceptions, so there are no catches here. A failure in
   * getEJBMetaData reaches _invoke and is rethrown or wrapped there.
   */
  private OutputStream _get_EJBMetaData (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     javax.ejb.EJBMetaData result = null;
     result = target.getEJBMetaData();

     org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     // The metadata is sent by value and must implement Serializable for the cast to succeed.
     out.write_value((java.io.Serializable)result,ejbMetaDataClass == null ? (ejbMetaDataClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
     

     return out;
  }
  /**
   * Attribute read for the home handle. Like the metadata getter, it has no exception mapping of
   * its own.
   */
  private OutputStream _get_homeHandle (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     javax.ejb.HomeHandle result = null;
     result = target.getHomeHandle();

     OutputStream out = reply.createReply();
     // writeAbstractObject mirrors the read_abstract_interface used for Handle in remove. The
     // handle goes out as a reference if it is a remote object and as a value otherwise.
     Util.writeAbstractObject(out,result);
     return out;
  }
  /**
   * Handles the 23-argument create. Each value is read in the exact order of the mangled name:
   * Longs, Integers, a Double, Strings, two BigDecimals and a Timestamp, interleaved as listed.
   * Dropping or reordering a single read shifts every later one, so that value is read with the
   * wrong class.
   */
  private OutputStream create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__java_math_BigDecimal__java_lang_Integer__java_lang_Integer__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__java_sql_Timestamp__CORBA_WStringValue__java_math_BigDecimal (org.omg.CORBA_2_3.portable.InputStream in , ResponseHandler reply) throws Throwable {
     Long arg0 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg1 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg2 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Long arg3 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Double arg4 = (Double) in.read_value(doubleClass == null ? (doubleClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Double")) : doubleClass);
     String arg5 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     Long arg6 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Long arg7 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     Integer arg8 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Long arg9 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     String arg10 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     String arg11 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     String arg12 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     // BigDecimal is a serializable value type, so it is read with read_value and its class, and
     // may be null like the boxed numbers.
     BigDecimal arg13 = (BigDecimal) in.read_value(bigDecimalClass == null ? (bigDecimalClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.math.BigDecimal")) : bigDecimalClass);
     Integer arg14 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Integer arg15 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Integer arg16 = (Integer) in.read_value(integerClass == null ? (integerClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Integer")) : integerClass);
     Long arg17 = (Long) in.read_value(longClass == null ? (longClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.Long")) : longClass);
     String arg18 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     String arg19 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     // The Timestamp is also read as a value. Both sides must have java.sql.Timestamp, because the
     // stream names it by class.
     Timestamp arg20 = (Timestamp) in.read_value(timestampClass == null ? (timestampClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.sql.Timestamp")) : timestampClass);
     String arg21 = (String) in.read_value(stringClass == null ? (stringClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.lang.String")) : stringClass);
     BigDecimal arg22 = (BigDecimal) in.read_value(bigDecimalClass == null ? (bigDecimalClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("java.math.BigDecimal")) : bigDecimalClass);
     
     com.ibm.commerce.order.objects.OrderItem result = null;
     try {
        // The 23 values are passed by position. The checked exceptions mapped below are the same
        // three used by the smaller create overloads.
        result = target.create(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14,arg15,arg16,arg17,arg18,arg19,arg20,arg21,arg22);
     }
     catch (javax.naming.NamingException exception) {
        final String id = "IDL:javax/naming/NamingEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,namingExceptionClass == null ? (namingExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.naming.NamingException")) : namingExceptionClass);
      
        return out;
     }
     catch (javax.ejb.CreateException exception) {
        final String id = "IDL:javax/ejb/CreateEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,createExceptionClass == null ? (createExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.CreateException")) : createExceptionClass);
      
        return out;
     }
     catch (javax.ejb.FinderException exception) {
        final String id = "IDL:javax/ejb/FinderEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        out.write_string(id);
     
        out.write_value(exception,finderExceptionClass == null ? (finderExceptionClass = com.ibm.commerce.order.objects._EJSRemoteCMPOrderItemHome_f71c87f3_Tie.classForName("javax.ejb.FinderException")) : finderExceptionClass);
      
        return out;
     }

     OutputStream out = reply.createReply();
     // Returns the created OrderItem as a remote reference, the same as the other create handlers.
     Util.writeRemoteObject(out,result);
     return out;
  }

  // resolves a class by name; a missing class is reported as NoClassDefFoundError
  static Class classForName(String className) {
    try {
      // Uses the class loader of this class, the caller here, to resolve the name, including array
      // names such as "[Ljava.lang.Long;".
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turning the checked exception into an Error lets the cache ternaries call this without a
      // try block. The error then reaches the Throwable catch in _invoke and goes to the client as
      // UnknownException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These static Class caches are shared by all instances of the tie. Each starts as null and is
   * set by the first handler that needs it. After that, every handler reads it through the same
   * null-check ternary.
   */
  static Class longClass;
  static Class integerClass;
  static Class doubleClass;
  static Class stringClass;
  static Class namingExceptionClass;
  static Class createExceptionClass;
  static Class finderExceptionClass;
  static Class enumerationClass;
  static Class longArrayClass;
  static Class setClass;
  static Class timestampClass;
  static Class orderItemKeyClass;
  static Class objectArrayClass;
  static Class collectionClass;
  static Class integerArrayClass;
  static Class handleClass;
  static Class removeExceptionClass;
  static Class ejbMetaDataClass;
  static Class bigDecimalClass;
}
