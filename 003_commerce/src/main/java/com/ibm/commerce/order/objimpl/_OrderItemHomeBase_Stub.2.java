package com.ibm.commerce.order.objimpl;

import com.ibm.commerce.order.objects.OrderItem;
import java.rmi.Remote;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/*
 * RMI-IIOP stub for the order item home: marshals calls to the remote home, or calls a
 * local servant with copied arguments and results.
 */
public class _OrderItemHomeBase_Stub extends Stub implements OrderItemHomeBase, Remote {
  // Cached class objects used for value marshalling.
  static Class class$0;
  static Class class$1;
  static Class class$2;
  static Class class$3;
  static Class class$4;
  static Class class$5;
  static Class class$6;
  static Class class$7;
  static Class class$8;
  static Class class$9;

  public com.ibm.commerce.order.objects.OrderItem create(java.lang.Long arg0, java.lang.Long arg1, java.lang.Integer arg2, java.lang.Long arg3, java.lang.Double arg4, java.lang.String arg5, java.lang.Long arg6, java.lang.Long arg7) throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException {
    if (Util.isLocal(this)) {
      // The operation name must match the server's dispatch name exactly; the String argument
      // appears as CORBA_WStringValue because it travels as a boxed wide-string value.
      ServantObject _so = _servant_preinvoke("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long", (Class)((class$8 != null) ? class$8 : (class$8 = com.ibm.commerce.order.objimpl.OrderItemHomeBase.class)));
      if (_so == null) {
        // With no local servant available, calling again re-checks Util.isLocal and can fall
        // through to the remote path.
        return create(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7);
      }
      try {
        // All arguments are copied in one call so references shared among them stay shared in the
        // copies, and the servant never receives the caller's own objects.
        Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7 }, _orb());
        java.lang.Long _arg0  = (java.lang.Long ) _args[0];
        java.lang.Long _arg1  = (java.lang.Long ) _args[1];
        java.lang.Integer _arg2  = (java.lang.Integer ) _args[2];
        java.lang.Long _arg3  = (java.lang.Long ) _args[3];
        java.lang.Double _arg4  = (java.lang.Double ) _args[4];
        java.lang.String _arg5  = (java.lang.String ) _args[5];
        java.lang.Long _arg6  = (java.lang.Long ) _args[6];
        java.lang.Long _arg7  = (java.lang.Long ) _args[7];
        com.ibm.commerce.order.objects.OrderItem _result = ((OrderItemHomeBase)_so.servant).create(_arg0,_arg1,_arg2,_arg3,_arg4,_arg5,_arg6,_arg7);
        return (com.ibm.commerce.order.objects.OrderItem)Util.copyObject(_result, _orb());
      } catch (Throwable ex) {
        // The exception is copied like a result, so the caller never holds the servant's instance;
        // declared checked types are rethrown and anything else goes through Util.wrapException.
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.naming.NamingException) {
          throw (javax.naming.NamingException)exCopy;
        } else if (exCopy instanceof javax.ejb.CreateException) {
          throw (javax.ejb.CreateException)exCopy;
        } else if (exCopy instanceof javax.ejb.FinderException) {
          throw (javax.ejb.FinderException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        // Runs on every exit so each _servant_preinvoke is paired with a release.
        _servant_postinvoke(_so);
      }
    }
    try {
      org.omg.CORBA_2_3.portable.InputStream _input = null;
      // Every path through the body returns or throws, so it runs at most once per call.
      while (true) {
        try {
          // The true flag asks for a reply, since a result or exception must come back.
          org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long", true);
          // Values are written in parameter order, and the server reads them back in that same
          // order, so reordering or retyping these writes breaks the call.
          _output.write_value(arg0, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg1, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg2, (Class)((class$1 != null) ? class$1 : (class$1 = Integer.class)));
          _output.write_value(arg3, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg4, (Class)((class$2 != null) ? class$2 : (class$2 = Double.class)));
          _output.write_value(arg5, (Class)((class$3 != null) ? class$3 : (class$3 = String.class)));
          _output.write_value(arg6, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg7, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
          // The OrderItem comes back as an object reference read with its interface class, not as
          // a copied value.
          return (com.ibm.commerce.order.objects.OrderItem)_input.read_Object((Class)((class$4 != null) ? class$4 : (class$4 = OrderItem.class)));
        } catch (ApplicationException ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
          // A user exception reply starts with the repository id, which picks the type to
          // unmarshal next.
          String _id = _input.read_string();
          // These ids follow the Java-to-IDL naming, where a trailing Exception becomes Ex, and
          // must match what the server writes.
          if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
            throw (javax.naming.NamingException)_input.read_value((Class)((class$5 != null) ? class$5 : (class$5 = NamingException.class)));
          } else if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
            throw (javax.ejb.CreateException)_input.read_value((Class)((class$6 != null) ? class$6 : (class$6 = CreateException.class)));
          } else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException)_input.read_value((Class)((class$7 != null) ? class$7 : (class$7 = FinderException.class)));
          } else {
            // An id not declared by this method is surfaced with the id as its message.
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (RemarshalException _rm) {
          // A remarshal request resends the whole call from the start, including the local check.
          return create(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7);
        } finally {
          // Runs on every exit path so the reply stream is handed back to the ORB.
          _releaseReply(_input);
        }
      }
    } catch (SystemException ex) {
      // CORBA system exceptions reach the caller as RemoteException subclasses.
      throw Util.mapSystemException(ex);
    }
  }

  public java.util.Enumeration findByCatalogEntryId(java.lang.Long arg0) throws java.rmi.RemoteException, javax.ejb.FinderException {
    if (Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("findByCatalogEntryId", (Class)((class$8 != null) ? class$8 : (class$8 = com.ibm.commerce.order.objimpl.OrderItemHomeBase.class)));
      if (_so == null) {
        return findByCatalogEntryId(arg0);
      }
      try {
        // A single argument only needs copyObject, since there is no sharing among arguments to
        // preserve.
        java.lang.Long _arg0  = (java.lang.Long ) Util.copyObject(arg0, _orb());
        java.util.Enumeration _result = ((OrderItemHomeBase)_so.servant).findByCatalogEntryId(_arg0);
        return (java.util.Enumeration)Util.copyObject(_result, _orb());
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.ejb.FinderException) {
          throw (javax.ejb.FinderException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    try {
      org.omg.CORBA_2_3.portable.InputStream _input = null;
      while (true) {
        try {
          org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByCatalogEntryId", true);
          _output.write_value(arg0, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
          // Unlike create, the Enumeration is read as a serialized value, so its contents arrive
          // as copies, not remote references.
          return (java.util.Enumeration)_input.read_value((Class)((class$9 != null) ? class$9 : (class$9 = Enumeration.class)));
        } catch (ApplicationException ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
          String _id = _input.read_string();
          if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException)_input.read_value((Class)((class$7 != null) ? class$7 : (class$7 = FinderException.class)));
          } else {
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (RemarshalException _rm) {
          return findByCatalogEntryId(arg0);
        } finally {
          _releaseReply(_input);
        }
      }
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

  public java.util.Enumeration findByMemberCatalogEntryAndStore(java.lang.Long arg0, java.lang.Long arg1, java.lang.Integer arg2) throws java.rmi.RemoteException, javax.ejb.FinderException {
    if (Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("findByMemberCatalogEntryAndStore", (Class)((class$8 != null) ? class$8 : (class$8 = com.ibm.commerce.order.objimpl.OrderItemHomeBase.class)));
      if (_so == null) {
        return findByMemberCatalogEntryAndStore(arg0,arg1,arg2);
      }
      try {
        Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2 }, _orb());
        java.lang.Long _arg0  = (java.lang.Long ) _args[0];
        java.lang.Long _arg1  = (java.lang.Long ) _args[1];
        java.lang.Integer _arg2  = (java.lang.Integer ) _args[2];
        java.util.Enumeration _result = ((OrderItemHomeBase)_so.servant).findByMemberCatalogEntryAndStore(_arg0,_arg1,_arg2);
        return (java.util.Enumeration)Util.copyObject(_result, _orb());
      } catch (Throwable ex) {
        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
        if (exCopy instanceof javax.ejb.FinderException) {
          throw (javax.ejb.FinderException)exCopy;
        }
        throw Util.wrapException(exCopy);
      } finally {
        _servant_postinvoke(_so);
      }
    }
    try {
      org.omg.CORBA_2_3.portable.InputStream _input = null;
      while (true) {
        try {
          org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByMemberCatalogEntryAndStore", true);
          _output.write_value(arg0, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg1, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg2, (Class)((class$1 != null) ? class$1 : (class$1 = Integer.class)));
          _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
          return (java.util.Enumeration)_input.read_value((Class)((class$9 != null) ? class$9 : (class$9 = Enumeration.class)));
        } catch (ApplicationException ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
          String _id = _input.read_string();
          if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException)_input.read_value((Class)((class$7 != null) ? class$7 : (class$7 = FinderException.class)));
          } else {
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (RemarshalException _rm) {
          return findByMemberCatalogEntryAndStore(arg0,arg1,arg2);
        } finally {
          _releaseReply(_input);
        }
      }
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

}
