/*
 * Acts as the client-side RMI-IIOP stub for the OrderItemHomeBase home, so that callers can create
 * and find order items whether the home runs in this process or elsewhere. Every public method
 * first asks Util.isLocal whether the target is co-located. If it is, the method calls the servant
 * directly between _servant_preinvoke and _servant_postinvoke, copying arguments, results and
 * exceptions through the ORB to keep pass-by-value semantics. If not, it writes the arguments in
 * declaration order to a CORBA request and invokes it, then reads either the result or an
 * application exception chosen by its repository id. The static class$N fields are a lazily filled
 * Class cache shared by all methods, and rethrow$ lets checked throwables escape the methods that
 * wrap their bodies in catch (Throwable).
 */
package com.ibm.commerce.order.objimpl;

import com.ibm.commerce.order.objects.OrderItem;
import com.ibm.commerce.order.objects.OrderItemKey;
import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Set;
import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Inherits _request, _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb from
 * javax.rmi.CORBA.Stub and ObjectImpl, and all of them go through the ORB delegate. An instance is
 * therefore usable only once the ORB has connected it to a delegate, as happens when a reference
 * is unmarshalled or narrowed.
 */
public class _OrderItemHomeBase_Stub
	extends javax.rmi.CORBA.Stub
	implements com.ibm.commerce.order.objimpl.OrderItemHomeBase, java.rmi.Remote
{
	/**
	 * Holds the repository ids that _ids() reports. The ORB compares them with a target's type id,
	 * for example when narrowing a reference to this interface, so the RMI: id must name exactly
	 * this interface.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ibm.commerce.order.objimpl.OrderItemHomeBase:0000000000000000"};

	/**
	 * Returns the shared static array itself rather than a copy, so a caller that stores into it
	 * changes the ids seen for every instance of this stub.
	 */
	public String[] _ids() { return _type_ids; }

	/**
	 * Creates an order item from six values and returns a remote OrderItem reference. Besides
	 * RemoteException it declares NamingException, CreateException and FinderException, and both
	 * the remote path and the local path turn server-side failures back into exactly those types.
	 */
	public com.ibm.commerce.order.objects.OrderItem create(java.lang.Long jdbcUserId, java.lang.Integer status, java.lang.Long adId, java.lang.Double price, java.lang.String name, java.lang.Long orderId) throws javax.naming.NamingException,javax.ejb.CreateException,java.rmi.RemoteException,javax.ejb.FinderException {
		try {
			// Util.isLocal asks the delegate whether the target object lives in this ORB's
			// process. Only then can the servant be called without marshalling, so the remote
			// branch is taken whenever this returns false.
			if (!javax.rmi.CORBA.Util.isLocal(this)){
				try {
					// _is is declared outside the inner try so that the finally block can release
					// whichever reply stream was obtained. That includes the stream taken from an
					// ApplicationException, and it stays null when no reply arrived.
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try{
						// create is overloaded, so the IDL operation name appends each parameter
						// type. The dots of a Java type name become underscores, and String maps
						// to CORBA_WStringValue, so create(Long, Integer, Long, Double, String,
						// Long) becomes this name. The second argument, true, asks for a reply.
						org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request( "create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", true);
						Class clz;
						// class$0 caches the Class of java.lang.Long. The first use looks it up
						// with Class.forName and stores it, and later uses skip the lookup. A
						// missing class surfaces as NoClassDefFoundError, an Error, because the
						// signature does not allow the checked ClassNotFoundException.
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// Arguments are written in the signature's order, and the receiving side
						// reads them back in that same order. Reordering these writes would hand
						// values to the wrong parameters without any error. write_value with the
						// declared class encodes the boxed value as a value type, which also
						// carries null.
						_os.write_value(jdbcUserId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$1) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$1 = Class.forName("java.lang.Integer");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// status is the only Integer parameter and uses the separate class$1 cache
						// slot.
						_os.write_value(status,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// adId reuses the Long class already cached in class$0, so after the first
						// write of this call the lookup is skipped.
						_os.write_value(adId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$2) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$2 = Class.forName("java.lang.Double");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// price is written as a boxed Double value through class$2, so a null
						// price can be sent as well.
						_os.write_value(price,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$3) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$3 = Class.forName("java.lang.String");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// The name goes through write_value as a String value, which matches the
						// CORBA_WStringValue part of the operation name and allows null.
						_os.write_value(name,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// orderId is the last of the six writes. Its position must stay last to
						// match the operation name's final java_lang_Long.
						_os.write_value(orderId,clz);
						// _invoke sends the request and waits for the reply. A normal reply
						// returns the stream that holds the result. A user exception from the
						// server arrives as ApplicationException, and a request the ORB must
						// repeat arrives as RemarshalException.
						_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
						if ((clz = _OrderItemHomeBase_Stub.class$4) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$4 = Class.forName("com.ibm.commerce.order.objects.OrderItem");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// read_Object with the OrderItem class reads an object reference, not a
						// serialized value. The caller therefore gets a stub narrowed to the
						// remote OrderItem interface, through which later calls reach the created
						// bean.
						com.ibm.commerce.order.objects.OrderItem _see = (com.ibm.commerce.order.objects.OrderItem) _is.read_Object(clz);
						return _see;
					}
					 catch (org.omg.CORBA.portable.ApplicationException _ex) {
						// The exception's stream starts with the repository id of what the server
						// threw. That id is read first and picks the class that read_value then
						// uses to rebuild the exception.
						_is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _is.read_string();
						Class clz;
						// Repository ids shorten Exception to Ex in the last name part, so
						// javax.naming.NamingException travels as IDL:javax/naming/NamingEx:1.0.
						// Each declared checked exception gets its own branch.
						if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$5) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$5 = Class.forName("javax.naming.NamingException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.naming.NamingException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$6) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$6 = Class.forName("javax.ejb.CreateException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.CreateException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$7) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$7 = Class.forName("javax.ejb.FinderException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.FinderException) _is.read_value(clz);
						}
						else {
							// An id that matches none of the declared exceptions cannot be thrown
							// as itself under this signature. It is reported as
							// UnexpectedException, a RemoteException that carries the id as its
							// message.
							java.rmi.UnexpectedException _ue = new java.rmi.UnexpectedException(_id);
							throw _ue;
						}
					}
					 catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// A RemarshalException means the ORB needs the request sent again, for
						// example after a location forward. Calling the method again builds a
						// fresh request from the original arguments, which nothing has changed
						// yet.
						com.ibm.commerce.order.objects.OrderItem _ret = create(jdbcUserId,status,adId,price,name,orderId);
						return _ret;
					}
					 finally {
						// Hands the reply stream back to the ORB on every exit: after a result,
						// after an exception has been read, or with a null stream when no reply
						// arrived.
						_releaseReply(_is);
					}
				}
				 catch (org.omg.CORBA.SystemException _ex) {
					// mapSystemException turns a CORBA system exception, such as a communication
					// failure, into the matching java.rmi exception. The result is a
					// RemoteException subclass that the signature allows.
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				}
			}
			 else {
				Class clz;
				// class$8 caches the OrderItemHomeBase interface. _servant_preinvoke receives it
				// as the type the local servant must implement for a direct call.
				if ((clz = _OrderItemHomeBase_Stub.class$8) == null) {
					try {
						clz = _OrderItemHomeBase_Stub.class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					}
					 catch (java.lang.ClassNotFoundException e) {
						throw new java.lang.NoClassDefFoundError(e.getMessage());
					}
				}
				// The local call names the same operation as the remote request.
				// _servant_preinvoke returns the servant wrapped in a ServantObject, or null when
				// the call cannot be served locally after all.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", clz);
				// With no usable servant the method calls itself. The next Util.isLocal check then
				// decides again, which normally sends the request through the remote branch.
				if (_so == null){
					com.ibm.commerce.order.objects.OrderItem _ret = create(jdbcUserId,status,adId,price,name,orderId);
					return _ret;
				}
				try{
					// Copying all six arguments in one copyObjects call keeps references that are
					// shared among them shared in the copies. It also stops the servant from
					// seeing or changing the caller's objects, just as a real remote call would.
					Object[] _copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{jdbcUserId,status,adId,price,name,orderId},_orb());
					// The indexes follow the array built above: 0 is jdbcUserId, 1 status, 2 adId,
					// 3 price, 4 name and 5 orderId.
					java.lang.Long jdbcUserId_copy = (java.lang.Long) _copies[0];
					java.lang.Integer status_copy = (java.lang.Integer) _copies[1];
					java.lang.Long adId_copy = (java.lang.Long) _copies[2];
					java.lang.Double price_copy = (java.lang.Double) _copies[3];
					java.lang.String name_copy = (java.lang.String) _copies[4];
					java.lang.Long orderId_copy = (java.lang.Long) _copies[5];
					// The servant's own create runs on the copies. The servant is cast to
					// OrderItemHomeBase, the class that was passed to _servant_preinvoke.
					com.ibm.commerce.order.objects.OrderItem _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase)_so.servant).create(jdbcUserId_copy,status_copy,adId_copy,price_copy,name_copy,orderId_copy);
					// The result is copied as well, so the caller holds its own OrderItem
					// reference rather than the object the servant handed back.
					return (com.ibm.commerce.order.objects.OrderItem) javax.rmi.CORBA.Util.copyObject(_result,_orb());
				}
				 catch (java.lang.Throwable ex) {
					// The thrown exception is copied before it is inspected, so the caller gets an
					// object independent of the servant. Declared checked types are rethrown as
					// they are, and anything else becomes the RemoteException that
					// Util.wrapException returns.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex,_orb());
					if (exCopy instanceof javax.naming.NamingException) {
						throw (javax.naming.NamingException)exCopy;
					}
					if (exCopy instanceof javax.ejb.CreateException) {
						throw (javax.ejb.CreateException)exCopy;
					}
					if (exCopy instanceof javax.ejb.FinderException) {
						throw (javax.ejb.FinderException)exCopy;
					}
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				}
				 finally {
					// Every successful _servant_preinvoke must be matched by _servant_postinvoke.
					// Placing it in finally means it runs on return and on every exception after
					// the servant was obtained.
					_servant_postinvoke(_so);
				}
			}
		}
		 catch (java.lang.Throwable undeclared$) {
			// Anything that reaches this catch, checked or not, is thrown on unchanged through
			// rethrow$. The declared exceptions therefore reach the caller as themselves and are
			// not wrapped.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * This overload adds contractId at the end and moves orderId to the front. Its operation name
	 * lists seven types starting with two java_lang_Long, which tells it apart from the
	 * six-argument create on the wire.
	 */
	public com.ibm.commerce.order.objects.OrderItem create(java.lang.Long orderId, java.lang.Long jdbcUserId, java.lang.Integer status, java.lang.Long adId, java.lang.Double price, java.lang.String name, java.lang.Long contractId) throws javax.naming.NamingException,javax.ejb.CreateException,java.rmi.RemoteException,javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)){
				try {
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try{
						// The operation name must list the seven parameter types in declaration
						// order, because the server selects the overload by this string.
						org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request( "create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", true);
						Class clz;
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// orderId now goes first and jdbcUserId second. Both are Long, so swapping
						// these two writes would still compile but would hand each value to the
						// other parameter.
						_os.write_value(orderId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(jdbcUserId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$1) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$1 = Class.forName("java.lang.Integer");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// status is the third value here, one position later than in the
						// six-argument create, because orderId now comes first.
						_os.write_value(status,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(adId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$2) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$2 = Class.forName("java.lang.Double");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(price,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$3) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$3 = Class.forName("java.lang.String");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(name,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// contractId is the extra seventh value and the last write, which matches
						// the final java_lang_Long of the operation name.
						_os.write_value(contractId,clz);
						_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
						if ((clz = _OrderItemHomeBase_Stub.class$4) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$4 = Class.forName("com.ibm.commerce.order.objects.OrderItem");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// As in the other create, the OrderItem comes back as a remote reference
						// through read_Object and not as a copied value.
						com.ibm.commerce.order.objects.OrderItem _see = (com.ibm.commerce.order.objects.OrderItem) _is.read_Object(clz);
						return _see;
					}
					 catch (org.omg.CORBA.portable.ApplicationException _ex) {
						// The reply stream of the exception is kept in _is so that the finally
						// block releases it after the id and the exception have been read.
						_is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _is.read_string();
						Class clz;
						if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$5) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$5 = Class.forName("javax.naming.NamingException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.naming.NamingException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$6) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$6 = Class.forName("javax.ejb.CreateException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.CreateException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$7) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$7 = Class.forName("javax.ejb.FinderException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.FinderException) _is.read_value(clz);
						}
						else {
							java.rmi.UnexpectedException _ue = new java.rmi.UnexpectedException(_id);
							throw _ue;
						}
					}
					 catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// The retry passes the arguments in the same seven-value order, so the
						// resent request matches the first.
						com.ibm.commerce.order.objects.OrderItem _ret = create(orderId,jdbcUserId,status,adId,price,name,contractId);
						return _ret;
					}
					 finally {
						_releaseReply(_is);
					}
				}
				 catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				}
			}
			 else {
				Class clz;
				if ((clz = _OrderItemHomeBase_Stub.class$8) == null) {
					try {
						clz = _OrderItemHomeBase_Stub.class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					}
					 catch (java.lang.ClassNotFoundException e) {
						throw new java.lang.NoClassDefFoundError(e.getMessage());
					}
				}
				// The local path uses the same mangled name as the remote request, so both routes
				// name the same overload.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", clz);
				if (_so == null){
					com.ibm.commerce.order.objects.OrderItem _ret = create(orderId,jdbcUserId,status,adId,price,name,contractId);
					return _ret;
				}
				try{
					// Indexes follow this array: 0 is orderId, 1 jdbcUserId, 2 status, 3 adId, 4
					// price, 5 name and 6 contractId. A change to the order must be matched in the
					// casts below.
					Object[] _copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{orderId,jdbcUserId,status,adId,price,name,contractId},_orb());
					java.lang.Long orderId_copy = (java.lang.Long) _copies[0];
					java.lang.Long jdbcUserId_copy = (java.lang.Long) _copies[1];
					java.lang.Integer status_copy = (java.lang.Integer) _copies[2];
					java.lang.Long adId_copy = (java.lang.Long) _copies[3];
					java.lang.Double price_copy = (java.lang.Double) _copies[4];
					java.lang.String name_copy = (java.lang.String) _copies[5];
					java.lang.Long contractId_copy = (java.lang.Long) _copies[6];
					// The servant's seven-argument create receives only copies, so nothing it
					// stores aliases the caller's arguments.
					com.ibm.commerce.order.objects.OrderItem _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase)_so.servant).create(orderId_copy,jdbcUserId_copy,status_copy,adId_copy,price_copy,name_copy,contractId_copy);
					return (com.ibm.commerce.order.objects.OrderItem) javax.rmi.CORBA.Util.copyObject(_result,_orb());
				}
				 catch (java.lang.Throwable ex) {
					// Declared checked types are picked by instanceof on the copy. A subclass of
					// one of them is rethrown under that declared type.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex,_orb());
					if (exCopy instanceof javax.naming.NamingException) {
						throw (javax.naming.NamingException)exCopy;
					}
					if (exCopy instanceof javax.ejb.CreateException) {
						throw (javax.ejb.CreateException)exCopy;
					}
					if (exCopy instanceof javax.ejb.FinderException) {
						throw (javax.ejb.FinderException)exCopy;
					}
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				}
				 finally {
					_servant_postinvoke(_so);
				}
			}
		}
		 catch (java.lang.Throwable undeclared$) {
			// Catches anything thrown on either branch and passes it on through rethrow$ without
			// changing its type.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Lazily filled Class cache shared by every method. From 0 to 16 the slots hold Long, Integer,
	 * Double, String, OrderItem, NamingException, CreateException, FinderException,
	 * OrderItemHomeBase, Enumeration, Long[], Set, Timestamp, OrderItemKey, Object[], Collection
	 * and Integer[]. A slot stays null until some method first needs that class.
	 */
	static Class class$0 = null;

	/**
	 * class$1 holds java.lang.Integer, used for status, store and release-number values.
	 */
	static Class class$1 = null;

	/**
	 * class$2 holds java.lang.Double. Only the price argument of the create overloads uses it.
	 */
	static Class class$2 = null;

	/**
	 * class$3 holds java.lang.String. Every String argument is written with it as the declared
	 * type.
	 */
	static Class class$3 = null;

	/**
	 * class$4 holds the OrderItem remote interface. read_Object uses it to narrow the references
	 * returned by create and findByPrimaryKey.
	 */
	static Class class$4 = null;

	/**
	 * class$5 and class$6 hold NamingException and CreateException. Only the create methods read
	 * these two exceptions back.
	 */
	static Class class$5 = null;

	static Class class$6 = null;

	/**
	 * class$7 holds javax.ejb.FinderException, the one application exception that every finder
	 * maps back from its repository id.
	 */
	static Class class$7 = null;

	/**
	 * class$8 holds the OrderItemHomeBase interface, which each local path hands to
	 * _servant_preinvoke.
	 */
	static Class class$8 = null;

	/**
	 * class$9 holds java.util.Enumeration, the declared result type that most finders read back by
	 * value.
	 */
	static Class class$9 = null;

	/**
	 * class$10 holds Long[], which Class.forName loads by its JVM name [Ljava.lang.Long; for the
	 * finders that take order or order item id arrays.
	 */
	static Class class$10 = null;

	/**
	 * class$11 and class$12 hold java.util.Set and java.sql.Timestamp. Only
	 * findByOrderIdsAndATPCodes uses them.
	 */
	static Class class$11 = null;

	static Class class$12 = null;

	/**
	 * class$13 holds OrderItemKey, the declared type for writing the key in findByPrimaryKey.
	 */
	static Class class$13 = null;

	/**
	 * class$14 holds Object[], the declared type of the query parameters in
	 * findWithParameterizedPushDownQuery.
	 */
	static Class class$14 = null;

	/**
	 * class$15 holds java.util.Collection, the result type of the parameterized push-down query.
	 */
	static Class class$15 = null;

	/**
	 * class$16 holds Integer[], the first parameter of the child-order-item finder.
	 */
	static Class class$16 = null;

  /**
   * Eight-argument create, whose last two values are both Long. Unlike the two overloads above, it
   * checks Util.isLocal first and has no catch-all around its body, so only the declared
   * exceptions, RemoteException and unchecked throwables leave it.
   */
  public com.ibm.commerce.order.objects.OrderItem create(java.lang.Long arg0, java.lang.Long arg1, java.lang.Integer arg2, java.lang.Long arg3, java.lang.Double arg4, java.lang.String arg5, java.lang.Long arg6, java.lang.Long arg7) throws javax.naming.NamingException, javax.ejb.CreateException, java.rmi.RemoteException, javax.ejb.FinderException {
    if (Util.isLocal(this)) {
      // The ternary fills class$8 from a class literal on first use. A literal needs no
      // Class.forName, so this path has no ClassNotFoundException handling.
      ServantObject _so = _servant_preinvoke("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long", (Class)((class$8 != null) ? class$8 : (class$8 = com.ibm.commerce.order.objimpl.OrderItemHomeBase.class)));
      if (_so == null) {
        // With no servant available, the call starts over from the top and takes whichever branch
        // Util.isLocal then selects.
        return create(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7);
      }
      try {
        // Indexes follow this array from 0 to 7 as arg0 to arg7. The servant receives copies in
        // the same order the caller passed them.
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
        // The returned OrderItem is copied through the ORB before it reaches the caller, just as
        // the arguments were.
        return (com.ibm.commerce.order.objects.OrderItem)Util.copyObject(_result, _orb());
      } catch (Throwable ex) {
        // Only NamingException, CreateException and FinderException are rethrown unchanged. Every
        // other throwable, including runtime exceptions from the servant, comes back as the
        // RemoteException that Util.wrapException returns.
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
        // The finally block pairs every successful _servant_preinvoke above with its postinvoke,
        // whether the servant returned or threw.
        _servant_postinvoke(_so);
      }
    }
    // The remote branch runs only when Util.isLocal returned false, because the local branch above
    // always returns or throws.
    try {
      org.omg.CORBA_2_3.portable.InputStream _input = null;
      // The loop body never completes a pass: each pass either returns or throws. A
      // RemarshalException is handled by a recursive call rather than by looping.
      while (true) {
        try {
          // The eight types in the name end with two java_lang_Long, one for each of arg6 and
          // arg7, which separates this overload from the seven-argument one.
          org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long", true);
          // The writes reuse the cached Long, Integer, Double and String classes. Their order,
          // arg0 to arg7, must match the operation name.
          _output.write_value(arg0, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg1, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg2, (Class)((class$1 != null) ? class$1 : (class$1 = Integer.class)));
          _output.write_value(arg3, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg4, (Class)((class$2 != null) ? class$2 : (class$2 = Double.class)));
          _output.write_value(arg5, (Class)((class$3 != null) ? class$3 : (class$3 = String.class)));
          _output.write_value(arg6, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg7, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
          // The created bean comes back as a remote reference narrowed to OrderItem through
          // read_Object.
          return (com.ibm.commerce.order.objects.OrderItem)_input.read_Object((Class)((class$4 != null) ? class$4 : (class$4 = OrderItem.class)));
        } catch (ApplicationException ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
          String _id = _input.read_string();
          // Each declared exception is read back by its own cached class. An unknown id falls
          // through to UnexpectedException.
          if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
            throw (javax.naming.NamingException)_input.read_value((Class)((class$5 != null) ? class$5 : (class$5 = NamingException.class)));
          } else if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
            throw (javax.ejb.CreateException)_input.read_value((Class)((class$6 != null) ? class$6 : (class$6 = CreateException.class)));
          } else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException)_input.read_value((Class)((class$7 != null) ? class$7 : (class$7 = FinderException.class)));
          } else {
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (RemarshalException _rm) {
          // The recursive call sends the request again with the same eight arguments.
          return create(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7);
        } finally {
          // The reply stream is released once per attempt, including the attempt that ended in an
          // exception.
          _releaseReply(_input);
        }
      }
    } catch (SystemException ex) {
      // System exceptions from the ORB become java.rmi exceptions, which keeps them within the
      // RemoteException that the signature declares.
      throw Util.mapSystemException(ex);
    }
  }

  /**
   * Finds order items by one catalog entry id. The name is not overloaded, so the plain method
   * name serves as the operation name on both paths.
   */
  public java.util.Enumeration findByCatalogEntryId(java.lang.Long arg0) throws java.rmi.RemoteException, javax.ejb.FinderException {
    if (Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("findByCatalogEntryId", (Class)((class$8 != null) ? class$8 : (class$8 = com.ibm.commerce.order.objimpl.OrderItemHomeBase.class)));
      if (_so == null) {
        return findByCatalogEntryId(arg0);
      }
      try {
        // A single argument is copied with copyObject rather than copyObjects.
        java.lang.Long _arg0  = (java.lang.Long ) Util.copyObject(arg0, _orb());
        java.util.Enumeration _result = ((OrderItemHomeBase)_so.servant).findByCatalogEntryId(_arg0);
        // The Enumeration itself is copied, so the caller iterates its own copy, independent of
        // the servant's.
        return (java.util.Enumeration)Util.copyObject(_result, _orb());
      } catch (Throwable ex) {
        // FinderException is the only declared checked exception. Anything else thrown by the
        // servant is returned to the caller through Util.wrapException as a RemoteException.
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
          // The single Long argument is written through the shared class$0 cache.
          _output.write_value(arg0, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
          // The result is read with read_value, not read_Object. The Enumeration arrives as a
          // serialized value, a copy made on the server side, rather than as a remote reference.
          return (java.util.Enumeration)_input.read_value((Class)((class$9 != null) ? class$9 : (class$9 = Enumeration.class)));
        } catch (ApplicationException ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
          String _id = _input.read_string();
          // Only the FinderException id is mapped back. Any other id becomes UnexpectedException
          // carrying that id.
          if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException)_input.read_value((Class)((class$7 != null) ? class$7 : (class$7 = FinderException.class)));
          } else {
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (RemarshalException _rm) {
          // A remarshal request repeats the whole call, including a new Util.isLocal check.
          return findByCatalogEntryId(arg0);
        } finally {
          _releaseReply(_input);
        }
      }
    } catch (SystemException ex) {
      // Maps ORB system exceptions to java.rmi exceptions so they fit the declared
      // RemoteException.
      throw Util.mapSystemException(ex);
    }
  }

  /**
   * Finder over two Long values and one Integer. The names suggest member, catalog entry and
   * store, but the method only passes them along in order.
   */
  public java.util.Enumeration findByMemberCatalogEntryAndStore(java.lang.Long arg0, java.lang.Long arg1, java.lang.Integer arg2) throws java.rmi.RemoteException, javax.ejb.FinderException {
    if (Util.isLocal(this)) {
      ServantObject _so = _servant_preinvoke("findByMemberCatalogEntryAndStore", (Class)((class$8 != null) ? class$8 : (class$8 = com.ibm.commerce.order.objimpl.OrderItemHomeBase.class)));
      if (_so == null) {
        return findByMemberCatalogEntryAndStore(arg0,arg1,arg2);
      }
      try {
        // The three arguments are copied together, and the indexes 0, 1 and 2 keep their parameter
        // order.
        Object[] _args = Util.copyObjects(new Object[] { arg0, arg1, arg2 }, _orb());
        java.lang.Long _arg0  = (java.lang.Long ) _args[0];
        java.lang.Long _arg1  = (java.lang.Long ) _args[1];
        java.lang.Integer _arg2  = (java.lang.Integer ) _args[2];
        // The servant receives only the copies, so it cannot change the caller's Long and Integer
        // objects.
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
          // Two Long writes are followed by one Integer write. The server reads them in this
          // order, so arg0 and arg1 must not be swapped.
          _output.write_value(arg0, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg1, (Class)((class$0 != null) ? class$0 : (class$0 = Long.class)));
          _output.write_value(arg2, (Class)((class$1 != null) ? class$1 : (class$1 = Integer.class)));
          _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_output);
          // The result Enumeration is read as a value with the cached Enumeration class.
          return (java.util.Enumeration)_input.read_value((Class)((class$9 != null) ? class$9 : (class$9 = Enumeration.class)));
        } catch (ApplicationException ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
          String _id = _input.read_string();
          // A FinderException from the server is rebuilt from the stream and thrown as itself.
          if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
            throw (javax.ejb.FinderException)_input.read_value((Class)((class$7 != null) ? class$7 : (class$7 = FinderException.class)));
          } else {
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (RemarshalException _rm) {
          // Retries with the same three arguments after a remarshal request.
          return findByMemberCatalogEntryAndStore(arg0,arg1,arg2);
        } finally {
          _releaseReply(_input);
        }
      }
    } catch (SystemException ex) {
      throw Util.mapSystemException(ex);
    }
  }

    /**
     * Finder over a Long, an Integer and a String. It passes class literals straight to
     * write_value and read_value, so it neither reads nor fills any class$N cache field.
     */
    @Override
    public Enumeration findByMemberStoreAndStatus(Long memberId, Integer storeId, String status) throws RemoteException, FinderException {
        try {
            // The remote branch comes first and either returns or throws. Control reaches the
            // local code below only when Util.isLocal returned true.
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        // The operation name is the plain method name, and true asks the ORB to
                        // expect a reply.
                        OutputStream _out = (OutputStream) this._request("findByMemberStoreAndStatus", true);
                        // Writes memberId, storeId and status in signature order. storeId is the
                        // Integer, written between the two other values.
                        _out.write_value(memberId, Long.class);
                        _out.write_value(storeId, Integer.class);
                        _out.write_value(status, String.class);
                        // _invoke blocks until the reply arrives or an exception is raised.
                        _in = (InputStream) this._invoke(_out);
                        // The Enumeration is read by value, so the caller gets a copy produced by
                        // the server.
                        final Enumeration _result = (Enumeration) _in.read_value(Enumeration.class);
                        return _result;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        // The repository id comes first in the exception stream and decides how
                        // the rest is read.
                        final String _id = _in.read_string();
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) _in.read_value(FinderException.class);
                        }
                        // Any id other than FinderException's is reported as UnexpectedException
                        // carrying the id, because the signature allows no other checked type.
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex2) {
                        // A remarshal request triggers a recursive call, which builds a new
                        // request from the same three arguments.
                        return this.findByMemberStoreAndStatus(memberId, storeId, status);
                    } finally {
                        // The reply stream is released on success, on exception and after a
                        // remarshal. It is null when _invoke never returned a stream.
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex3) {
                    // CORBA system exceptions leave as RemoteException subclasses through
                    // mapSystemException.
                    throw Util.mapSystemException(_ex3);
                }
            }
            // The local path asks for a servant implementing OrderItemHomeBase. A null result
            // sends the call back through the top of the method.
            final ServantObject _so = this._servant_preinvoke("findByMemberStoreAndStatus", OrderItemHomeBase.class);
            if (_so == null) {
                return this.findByMemberStoreAndStatus(memberId, storeId, status);
            }
            try {
                // The three arguments are copied in one array so the servant receives copies at
                // indexes 0, 1 and 2, in parameter order.
                final Object[] _copies = Util.copyObjects(new Object[]{memberId, storeId, status}, this._orb());
                final Long _arg0_copy = (Long) _copies[0];
                final Integer _arg1_copy = (Integer) _copies[1];
                final String _arg2_copy = (String) _copies[2];
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByMemberStoreAndStatus(_arg0_copy, _arg1_copy, _arg2_copy);
                // The result is copied before it is returned, so the servant and the caller do not
                // share one Enumeration.
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                // The copied throwable is thrown as FinderException when it is one. Otherwise
                // Util.wrapException turns it into a RemoteException.
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                // Ends the local invocation that _servant_preinvoke began, on every exit from the
                // try.
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            // Anything escaping either branch is thrown on unchanged by rethrow$.
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Finder over a single Long offer id, built the same way as the finders around it: remote
     * branch first, local branch second, class literals and no cache.
     */
    @Override
    public Enumeration findByOfferId(Long offerId) throws RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) this._request("findByOfferId", true);
                        // The offer id is the only value in the request and is written as a boxed
                        // Long, so null can be sent.
                        _out.write_value(offerId, Long.class);
                        _in = (InputStream) this._invoke(_out);
                        // The finder result comes back by value as a serialized Enumeration.
                        final Enumeration _result = (Enumeration) _in.read_value(Enumeration.class);
                        return _result;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        final String _id = _in.read_string();
                        // FinderException is the only checked exception rebuilt from the reply.
                        // Any other id is wrapped in UnexpectedException.
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) _in.read_value(FinderException.class);
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex2) {
                        // Resends the request by calling the method again with the same offer id.
                        return this.findByOfferId(offerId);
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex3) {
                    throw Util.mapSystemException(_ex3);
                }
            }
            // Reached only when the target is local. The servant is requested as an
            // OrderItemHomeBase.
            final ServantObject _so = this._servant_preinvoke("findByOfferId", OrderItemHomeBase.class);
            if (_so == null) {
                return this.findByOfferId(offerId);
            }
            try {
                // A single copyObject is enough for one argument. The copy keeps the servant from
                // holding the caller's Long.
                final Long _arg0_copy = (Long) Util.copyObject(offerId, this._orb());
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByOfferId(_arg0_copy);
                // Copying the result gives the caller an Enumeration that is independent of the
                // servant's.
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                // The exception is copied before the instanceof test, so the rethrown
                // FinderException is not the servant's own instance.
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            // Passes any throwable from either branch on as it is, declared or not.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Finder over one Long whose parameter is named orderKey. It is built like findByOfferId, with
     * only the operation name and the servant method changed.
     */
    @Override
    public Enumeration findByOrder(Long orderKey) throws RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) this._request("findByOrder", true);
                        // orderKey is the single value of the request and is written as a boxed
                        // Long.
                        _out.write_value(orderKey, Long.class);
                        _in = (InputStream) this._invoke(_out);
                        // The finder's Enumeration is unmarshalled by value from the reply stream.
                        final Enumeration _result = (Enumeration) _in.read_value(Enumeration.class);
                        return _result;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        final String _id = _in.read_string();
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) _in.read_value(FinderException.class);
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex2) {
                        // A remarshal request repeats the call with the same orderKey.
                        return this.findByOrder(orderKey);
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex3) {
                    throw Util.mapSystemException(_ex3);
                }
            }
            // The local servant lookup uses the same operation name as the remote request.
            final ServantObject _so = this._servant_preinvoke("findByOrder", OrderItemHomeBase.class);
            if (_so == null) {
                return this.findByOrder(orderKey);
            }
            try {
                // The servant receives a copy of orderKey, not the caller's instance.
                final Long _arg0_copy = (Long) Util.copyObject(orderKey, this._orb());
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByOrder(_arg0_copy);
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                // A non-FinderException from the servant reaches the caller as the RemoteException
                // that Util.wrapException builds.
                throw Util.wrapException(_exception);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            // rethrow$ passes every throwable on unchanged, whichever branch it came from.
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Finder over two Long values, orderKey and then memberID. Both are Long, so the compiler
     * cannot catch a swap of the write order below.
     */
    @Override
    public Enumeration findByOrderAndMemberForUpdate(Long orderKey, Long memberID) throws RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) this._request("findByOrderAndMemberForUpdate", true);
                        // orderKey is written first and memberID second. The server reads them in
                        // this order, so the two writes must stay in sequence.
                        _out.write_value(orderKey, Long.class);
                        _out.write_value(memberID, Long.class);
                        _in = (InputStream) this._invoke(_out);
                        // The result is read as a value, a serialized Enumeration sent by the
                        // server.
                        final Enumeration _result = (Enumeration) _in.read_value(Enumeration.class);
                        return _result;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        final String _id = _in.read_string();
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) _in.read_value(FinderException.class);
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex2) {
                        // Retries the whole call with the same two arguments after a remarshal
                        // request.
                        return this.findByOrderAndMemberForUpdate(orderKey, memberID);
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex3) {
                    throw Util.mapSystemException(_ex3);
                }
            }
            final ServantObject _so = this._servant_preinvoke("findByOrderAndMemberForUpdate", OrderItemHomeBase.class);
            if (_so == null) {
                return this.findByOrderAndMemberForUpdate(orderKey, memberID);
            }
            try {
                // Both Long values are copied together. Index 0 is orderKey and index 1 is
                // memberID.
                final Object[] _copies = Util.copyObjects(new Object[]{orderKey, memberID}, this._orb());
                final Long _arg0_copy = (Long) _copies[0];
                final Long _arg1_copy = (Long) _copies[1];
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByOrderAndMemberForUpdate(_arg0_copy, _arg1_copy);
                // The result is copied before it is returned, so the caller does not share the
                // servant's Enumeration.
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                // Only FinderException keeps its type here. Any other copied throwable is wrapped.
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            // Every throwable from the method body is rethrown unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Finder over a Long and an Integer. It has no catch-all: the remote branch maps system
	 * exceptions itself, and the local branch only throws FinderException, RemoteException or
	 * unchecked types.
	 */
	public Enumeration findByOrderAndReleaseAndFilfillmentStatusNotShip(Long Arg1, Integer Arg2) throws RemoteException, FinderException {
		if (Util.isLocal(this)) {
			// Co-located servant: call it directly on copies of the arguments
			ServantObject so = null;
			// copiedResult and copiedException are declared here but only assigned inside the try
			// below, so their initial null values are never read.
			Enumeration copiedResult = null;
			Throwable copiedException = null;

			// The name passed here must equal the remote operation name below, because both paths
			// must name the same finder.
			so = this._servant_preinvoke("findByOrderAndReleaseAndFilfillmentStatusNotShip", OrderItemHomeBase.class);
			if (so == null) {
				// Without a local servant, the recursive call takes the remote branch once
				// Util.isLocal reports false.
				return this.findByOrderAndReleaseAndFilfillmentStatusNotShip(Arg1, Arg2);
			} else {
				Object[] copies = null;

				try {
					// Arg1 and Arg2 are copied together. Index 0 is the Long and index 1 the
					// Integer.
					copies = Util.copyObjects(new Object[]{Arg1, Arg2}, this._orb());
					Long copy0 = (Long)copies[0];
					Integer copy1 = (Integer)copies[1];
					Enumeration result = ((OrderItemHomeBase)so.servant).findByOrderAndReleaseAndFilfillmentStatusNotShip(copy0, copy1);
					// Only the copy of the servant's Enumeration is handed back, never the
					// original.
					copiedResult = (Enumeration)Util.copyObject(result, this._orb());
					return copiedResult;
				} catch (Throwable thrown) {
					// After copying, a FinderException is rethrown as itself, and any other
					// throwable goes to Util.wrapException.
					copiedException = (Throwable)Util.copyObject(thrown, this._orb());
					if (copiedException instanceof FinderException) {
						throw (FinderException)copiedException;
					} else {
						throw Util.wrapException(copiedException);
					}
				} finally {
					// Matches the _servant_preinvoke above on every exit from the try block.
					this._servant_postinvoke(so);
				}
			}
		} else {
			try {
				InputStream $in = null;

				try {
					// The plain method name is the operation name because this finder is not
					// overloaded.
					OutputStream $out = (OutputStream)this._request("findByOrderAndReleaseAndFilfillmentStatusNotShip", true);
					// Writes the Long and then the Integer, the order the server reads them in.
					$out.write_value(Arg1, Long.class);
					$out.write_value(Arg2, Integer.class);
					$in = (InputStream)this._invoke($out);
					// Reads the finder result as a serialized Enumeration and returns it straight
					// away. The finally block still releases the reply.
					return (Enumeration)$in.read_value(Enumeration.class);
				} catch (ApplicationException appEx) {
					$in = (InputStream)appEx.getInputStream();
					// The repository id read first selects how the rest of the exception stream is
					// interpreted.
					String _id = $in.read_string();
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						throw (FinderException)$in.read_value(FinderException.class);
					} else {
						// Any exception id other than FinderException's becomes
						// UnexpectedException, a RemoteException.
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException remarshalEx) {
					// The request has to be sent again
					return this.findByOrderAndReleaseAndFilfillmentStatusNotShip(Arg1, Arg2);
				} finally {
					// Releases the reply stream whether the call returned, threw or is about to be
					// retried.
					this._releaseReply($in);
				}
			} catch (SystemException systemEx) {
				// Converts CORBA system exceptions into the java.rmi exceptions allowed by the
				// signature.
				throw Util.mapSystemException(systemEx);
			}
		}
	}

	/**
	 * Finder over one Long, built like the previous finder but with a single argument and
	 * therefore a single copyObject on the local path.
	 */
	public Enumeration findByOrderForUpdate(Long Arg1) throws RemoteException, FinderException {
		if (Util.isLocal(this)) {
			// Co-located servant: call it directly on a copy of the argument
			ServantObject so = null;
			Enumeration copiedResult = null;
			Throwable copiedException = null;

			// The local servant is requested under the same plain operation name that the remote
			// request uses.
			so = this._servant_preinvoke("findByOrderForUpdate", OrderItemHomeBase.class);
			if (so == null) {
				// Falls back to the remote path when no servant is returned, by calling the method
				// again.
				return this.findByOrderForUpdate(Arg1);
			} else {
				try {
					// A single copy of Arg1 keeps the servant from holding the caller's object.
					Long copy0 = (Long)Util.copyObject(Arg1, this._orb());
					Enumeration result = ((OrderItemHomeBase)so.servant).findByOrderForUpdate(copy0);
					// The result is copied through the ORB before it reaches the caller.
					copiedResult = (Enumeration)Util.copyObject(result, this._orb());
					return copiedResult;
				} catch (Throwable thrown) {
					// The copied throwable is thrown as FinderException when it is one. Otherwise
					// it is wrapped into a RemoteException.
					copiedException = (Throwable)Util.copyObject(thrown, this._orb());
					if (copiedException instanceof FinderException) {
						throw (FinderException)copiedException;
					} else {
						throw Util.wrapException(copiedException);
					}
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} else {
			try {
				InputStream $in = null;

				try {
					// Builds the request for findByOrderForUpdate, expecting a reply.
					OutputStream $out = (OutputStream)this._request("findByOrderForUpdate", true);
					$out.write_value(Arg1, Long.class);
					$in = (InputStream)this._invoke($out);
					// The result arrives as a serialized Enumeration and is returned directly.
					return (Enumeration)$in.read_value(Enumeration.class);
				} catch (ApplicationException appEx) {
					$in = (InputStream)appEx.getInputStream();
					// The exception's repository id is compared with FinderException's id only,
					// the sole declared checked type.
					String _id = $in.read_string();
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						throw (FinderException)$in.read_value(FinderException.class);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException remarshalEx) {
					// The request has to be sent again
					return this.findByOrderForUpdate(Arg1);
				} finally {
					// The reply stream is released after a result, after an exception, or before a
					// retry.
					this._releaseReply($in);
				}
			} catch (SystemException systemEx) {
				// Maps system exceptions to java.rmi exceptions, which the RemoteException
				// declaration covers.
				throw Util.mapSystemException(systemEx);
			}
		}
	}

	/**
	 * One of two findByOrderIds overloads, taking a Long array, a String and a boolean. Because
	 * the name is overloaded, both paths use a mangled operation name that spells out all three
	 * parameter types.
	 */
	public Enumeration findByOrderIds(Long[] Arg1, String Arg2, boolean Arg3) throws RemoteException, FinderException {
		if (Util.isLocal(this)) {
			// Co-located servant: call it directly on copies of the arguments
			ServantObject so = null;
			Enumeration copiedResult = null;
			Throwable copiedException = null;

			// In the mangled name, org_omg_boxedRMI_java_lang_seq1_Long stands for a
			// one-dimensional Long array, CORBA_WStringValue for the String and boolean for the
			// primitive.
			so = this._servant_preinvoke("findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean", OrderItemHomeBase.class);
			if (so == null) {
				return this.findByOrderIds(Arg1, Arg2, Arg3);
			} else {
				Object[] copies = null;

				try {
					// Only the array and the String are copied. The boolean Arg3 is a primitive,
					// already passed by value, and goes to the servant unchanged.
					copies = Util.copyObjects(new Object[]{Arg1, Arg2}, this._orb());
					// The copied array is a new Long[], so the servant cannot change the elements
					// of the caller's array.
					Long[] copy0 = (Long[])copies[0];
					String copy1 = (String)copies[1];
					// The servant receives the copied array and String together with the original
					// primitive flag.
					Enumeration result = ((OrderItemHomeBase)so.servant).findByOrderIds(copy0, copy1, Arg3);
					copiedResult = (Enumeration)Util.copyObject(result, this._orb());
					return copiedResult;
				} catch (Throwable thrown) {
					copiedException = (Throwable)Util.copyObject(thrown, this._orb());
					if (copiedException instanceof FinderException) {
						throw (FinderException)copiedException;
					} else {
						throw Util.wrapException(copiedException);
					}
				} finally {
					this._servant_postinvoke(so);
				}
			}
		} else {
			try {
				InputStream $in = null;

				try {
					OutputStream $out = (OutputStream)this._request("findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean", true);
					// cast_array only changes the static type to Serializable for write_value.
					// Arrays are always Serializable, so the cast cannot fail for Arg1.
					Serializable _tmp = this.cast_array(Arg1);
					// Passing Long[].class as the declared type makes the stream encode the array
					// as a boxed RMI sequence of Long values.
					$out.write_value(_tmp, Long[].class);
					// The String is written as a value, matching CORBA_WStringValue in the
					// operation name.
					$out.write_value(Arg2, String.class);
					// write_boolean writes the primitive directly. Unlike the values above it
					// carries no null marker, because a boolean cannot be null.
					$out.write_boolean(Arg3);
					$in = (InputStream)this._invoke($out);
					// Reads the finder result as a serialized Enumeration.
					return (Enumeration)$in.read_value(Enumeration.class);
				} catch (ApplicationException appEx) {
					$in = (InputStream)appEx.getInputStream();
					String _id = $in.read_string();
					// FinderException is rebuilt from the stream and thrown. Any other id becomes
					// UnexpectedException.
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						throw (FinderException)$in.read_value(FinderException.class);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException remarshalEx) {
					// The request has to be sent again
					return this.findByOrderIds(Arg1, Arg2, Arg3);
				} finally {
					// Releases the reply once per attempt, including failed ones.
					this._releaseReply($in);
				}
			} catch (SystemException systemEx) {
				// Maps CORBA system exceptions to java.rmi exceptions.
				throw Util.mapSystemException(systemEx);
			}
		}
	}

// Methods from Home
	public java.util.Enumeration findByOrderIdsAndATPCodes(Long[] orderIdsL, Set ATPCodesS, Timestamp lowerTimeLimitTimeStamp, String outOfStockFlagS, boolean positiveATPFlagB) throws RemoteException, javax.ejb.FinderException {
		// Sends five arguments: a Long array, a Set, a Timestamp lower limit, a String flag and a
		// primitive boolean. Only the last is written with write_boolean. The method is not
		// overloaded, so its plain name is the operation name.
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream _is	 =	null;
					try {
						// The plain method name identifies the operation, and true asks for a
						// reply.
						OutputStream _os	 =	(OutputStream) _request("findByOrderIdsAndATPCodes", true);
						// cast_array gives the Long array the Serializable static type that
						// write_value expects.
						Serializable _tmp0	 =	(Serializable) cast_array(orderIdsL);
						// Each lookup reads the cache field into a local variable and stores back
						// only after Class.forName succeeds. A failed lookup therefore leaves the
						// field null, so a later call tries again.
						java.lang.Class _clazz_0	 =	class$10;
						if (_clazz_0 ==	null) {
							try {
								// [Ljava.lang.Long; is the JVM binary name of Long[], the form
								// Class.forName needs for array classes.
								_clazz_0	 =	Class.forName("[Ljava.lang.Long;");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$10	 =	_clazz_0;
						}
						_os.write_value(_tmp0, _clazz_0);
						// The Set must itself be Serializable. A Set implementation that is not
						// makes this cast throw ClassCastException before anything is sent.
						Serializable _tmp1_0	 =	(Serializable) ATPCodesS;
						java.lang.Class _clazz_1_0	 =	class$11;
						if (_clazz_1_0 ==	null) {
							try {
								_clazz_1_0	 =	Class.forName("java.util.Set");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$11	 =	_clazz_1_0;
						}
						// Declaring the value as java.util.Set lets the stream send whatever
						// concrete Set class the caller passed, with its class information.
						_os.write_value(_tmp1_0, _clazz_1_0);
						java.lang.Class _clazz_2_0	 =	class$12;
						if (_clazz_2_0 ==	null) {
							try {
								_clazz_2_0	 =	Class.forName("java.sql.Timestamp");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$12	 =	_clazz_2_0;
						}
						// The Timestamp is written as a value, so its time and nanoseconds travel
						// as a copy and null is allowed.
						_os.write_value(lowerTimeLimitTimeStamp, _clazz_2_0);
						java.lang.Class _clazz_3_0	 =	class$3;
						if (_clazz_3_0 ==	null) {
							try {
								_clazz_3_0	 =	Class.forName("java.lang.String");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$3	 =	_clazz_3_0;
						}
						// The String flag is written with the cached String class in class$3,
						// shared with every other String argument in this stub.
						_os.write_value(outOfStockFlagS, _clazz_3_0);
						// The boolean is the fifth and last value, written as a primitive with no
						// null marker.
						_os.write_boolean(positiveATPFlagB);
						_is	 =	(InputStream) _invoke(_os);
						java.lang.Class _clazz_4	 =	class$9;
						if (_clazz_4 ==	null) {
							try {
								_clazz_4	 =	Class.forName("java.util.Enumeration");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$9	 =	_clazz_4;
						}
						// The result is read as a serialized Enumeration through the cached
						// class$9.
						Enumeration _result		 =	(java.util.Enumeration) _is.read_value(_clazz_4);
						return _result;
					} catch (ApplicationException ex) {
						_is = (InputStream) ex.getInputStream();
						String _id = _is.read_string();
						// Only the FinderException id is turned back into an exception object.
						// Other ids become UnexpectedException.
						if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							java.lang.Class _clazz_5	 =	class$7;
							if (_clazz_5 ==	null) {
								try {
									_clazz_5	 =	Class.forName("javax.ejb.FinderException");
								} catch (java.lang.ClassNotFoundException ex1) {
									throw new java.lang.NoClassDefFoundError(ex1.getMessage());
								}
								class$7	 =	_clazz_5;
							}
							throw (javax.ejb.FinderException) _is.read_value(_clazz_5);
						}
						else {
						throw new UnexpectedException(_id);
						}
					} catch (RemarshalException ex) {
						// A remarshal request resends all five arguments by calling the method
						// again.
						return findByOrderIdsAndATPCodes(orderIdsL,ATPCodesS,lowerTimeLimitTimeStamp,outOfStockFlagS,positiveATPFlagB);
					} finally {
						_releaseReply(_is);
					}
				} catch (SystemException ex) {
					// System exceptions are mapped to java.rmi exceptions, which the
					// RemoteException declaration covers.
					throw Util.mapSystemException(ex);
				}
			}
			else {
				// The local branch resolves OrderItemHomeBase through class$8, the same cache the
				// other finders use.
				java.lang.Class _clazz_0	 =	class$8;
				if (_clazz_0 ==	null) {
					try {
						_clazz_0	 =	Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (java.lang.ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError(ex.getMessage());
					}
					class$8	 =	_clazz_0;
				}
				// A null ServantObject means the call cannot be served locally, so the next line
				// restarts the method.
				ServantObject _so =	   _servant_preinvoke("findByOrderIdsAndATPCodes", _clazz_0);
				if (_so == null)
					return findByOrderIdsAndATPCodes(orderIdsL,ATPCodesS,lowerTimeLimitTimeStamp,outOfStockFlagS,positiveATPFlagB);
				try {
					// The boolean is left out of the copy array because primitives are already
					// passed by value. Indexes 0 to 3 hold the ids, the codes, the timestamp and
					// the flag string.
					Object[] _args =	javax.rmi.CORBA.Util.copyObjects(new Object[] { orderIdsL, ATPCodesS, lowerTimeLimitTimeStamp, outOfStockFlagS }, _orb());
					Long[] orderIdsLCopy								 =	 (Long[])_args[0];
					Set ATPCodesSCopy									 =	 (Set)_args[1];
					Timestamp lowerTimeLimitTimeStampCopy			 =	 (Timestamp)_args[2];
					String outOfStockFlagSCopy							 =	 (String)_args[3];
					// The servant gets the four copies plus the original boolean, in the declared
					// parameter order.
					Enumeration _result				 =	((OrderItemHomeBase)_so.servant).findByOrderIdsAndATPCodes(orderIdsLCopy,ATPCodesSCopy,lowerTimeLimitTimeStampCopy,outOfStockFlagSCopy,positiveATPFlagB);
					return (Enumeration)javax.rmi.CORBA.Util.copyObject(_result,_orb());
				} catch (Throwable ex) {
					// The exception is copied before it is checked. FinderException passes
					// through, and anything else is wrapped into a RemoteException.
					Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// Whatever escapes either branch is thrown on unchanged by rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Finder taking an Integer release number followed by a Long order id. It is the only
	 * single-order finder here whose Integer comes before its Long.
	 */
	public java.util.Enumeration findByOrderReleaseNumAndOrdersId(Integer pRelNum, Long pOrdersId) throws RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream _is	 =	null;
					try {
						// The operation name is the plain method name, because this finder has no
						// overloads.
						OutputStream _os	 =	(OutputStream) _request("findByOrderReleaseNumAndOrdersId", true);
						java.lang.Class _clazz_0	 =	class$1;
						if (_clazz_0 ==	null) {
							try {
								_clazz_0	 =	Class.forName("java.lang.Integer");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$1	 =	_clazz_0;
						}
						// pRelNum is written first with the Integer class from class$1. The server
						// expects the Integer before the Long.
						_os.write_value(pRelNum, _clazz_0);
						java.lang.Class _clazz_1_0	 =	class$0;
						if (_clazz_1_0 ==	null) {
							try {
								_clazz_1_0	 =	Class.forName("java.lang.Long");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$0	 =	_clazz_1_0;
						}
						// pOrdersId follows as a Long from class$0. Reversing the two writes would
						// break the server's read order.
						_os.write_value(pOrdersId, _clazz_1_0);
						_is	 =	(InputStream) _invoke(_os);
						java.lang.Class _clazz_2	 =	class$9;
						if (_clazz_2 ==	null) {
							try {
								_clazz_2	 =	Class.forName("java.util.Enumeration");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$9	 =	_clazz_2;
						}
						// The result is read by value as an Enumeration.
						Enumeration _result		 =	(java.util.Enumeration) _is.read_value(_clazz_2);
						return _result;
					} catch (ApplicationException ex) {
						_is = (InputStream) ex.getInputStream();
						String _id = _is.read_string();
						// A FinderException from the server is read back through the cached
						// class$7 and thrown.
						if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							java.lang.Class _clazz_5	 =	class$7;
							if (_clazz_5 ==	null) {
								try {
									_clazz_5	 =	Class.forName("javax.ejb.FinderException");
								} catch (java.lang.ClassNotFoundException ex1) {
									throw new java.lang.NoClassDefFoundError(ex1.getMessage());
								}
								class$7	 =	_clazz_5;
							}
							throw (javax.ejb.FinderException) _is.read_value(_clazz_5);
						}
						else {
						throw new UnexpectedException(_id);
						}
					} catch (RemarshalException ex) {
						// Retries with the same release number and order id after a remarshal
						// request.
						return findByOrderReleaseNumAndOrdersId(pRelNum,pOrdersId);
					} finally {
						_releaseReply(_is);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			}
			else {
				// Resolves the home interface class that the local servant must implement.
				java.lang.Class _clazz_0	 =	class$8;
				if (_clazz_0 ==	null) {
					try {
						_clazz_0	 =	Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (java.lang.ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError(ex.getMessage());
					}
					class$8	 =	_clazz_0;
				}
				// Passes the home class so the ORB can check that the servant implements it before
				// returning it.
				ServantObject _so =	   _servant_preinvoke("findByOrderReleaseNumAndOrdersId", _clazz_0);
				if (_so == null)
					return findByOrderReleaseNumAndOrdersId(pRelNum,pOrdersId);
				try {
					// The two arguments are copied together. Index 0 is the Integer and index 1
					// the Long.
					Object[] _args =	javax.rmi.CORBA.Util.copyObjects(new Object[] { pRelNum, pOrdersId }, _orb());
					Integer pRelNumCopy								 =	 (Integer)_args[0];
					Long pOrdersIdCopy									 =	 (Long)_args[1];
					Enumeration _result				 =	((OrderItemHomeBase)_so.servant).findByOrderReleaseNumAndOrdersId(pRelNumCopy,pOrdersIdCopy);
					// The Enumeration returned by the servant is copied through the ORB before it
					// reaches the caller.
					return (Enumeration)javax.rmi.CORBA.Util.copyObject(_result,_orb());
				} catch (Throwable ex) {
					// Copies the throwable, rethrows a FinderException as itself and wraps
					// everything else.
					Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// Throwables leave this method unchanged through rethrow$, whether declared or not.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Finder over one Long, passed to the servant's findByOrderSortedByCatalogEntryId. The same
	 * value goes out on both the remote and the local path.
	 */
	public java.util.Enumeration findByOrderSortedByCatalogEntryId(Long catalogEntryId) throws RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream _is	 =	null;
					try {
						// Builds the request under the finder's plain method name.
						OutputStream _os	 =	(OutputStream) _request("findByOrderSortedByCatalogEntryId", true);
						java.lang.Class _clazz_0	 =	class$0;
						if (_clazz_0 ==	null) {
							try {
								_clazz_0	 =	Class.forName("java.lang.Long");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$0	 =	_clazz_0;
						}
						// Writes the single Long argument with the cached Long class.
						_os.write_value(catalogEntryId, _clazz_0);
						_is	 =	(InputStream) _invoke(_os);
						java.lang.Class _clazz_1	 =	class$9;
						if (_clazz_1 ==	null) {
							try {
								_clazz_1	 =	Class.forName("java.util.Enumeration");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$9	 =	_clazz_1;
						}
						// The sorted result comes back as a serialized Enumeration, whose order is
						// whatever the server put into it.
						Enumeration _result		 =	(java.util.Enumeration) _is.read_value(_clazz_1);
						return _result;
					} catch (ApplicationException ex) {
						_is = (InputStream) ex.getInputStream();
						String _id = _is.read_string();
						// Matches the FinderException repository id and rebuilds that exception
						// from the stream.
						if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							java.lang.Class _clazz_5	 =	class$7;
							if (_clazz_5 ==	null) {
								try {
									_clazz_5	 =	Class.forName("javax.ejb.FinderException");
								} catch (java.lang.ClassNotFoundException ex1) {
									throw new java.lang.NoClassDefFoundError(ex1.getMessage());
								}
								class$7	 =	_clazz_5;
							}
							throw (javax.ejb.FinderException) _is.read_value(_clazz_5);
						}
						else {
						throw new UnexpectedException(_id);
						}
					} catch (RemarshalException ex) {
						// Resends the request by calling the method again with the same argument.
						return findByOrderSortedByCatalogEntryId(catalogEntryId);
					} finally {
						_releaseReply(_is);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			}
			else {
				// The local branch looks up OrderItemHomeBase through class$8.
				java.lang.Class _clazz_0	 =	class$8;
				if (_clazz_0 ==	null) {
					try {
						_clazz_0	 =	Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (java.lang.ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError(ex.getMessage());
					}
					class$8	 =	_clazz_0;
				}
				ServantObject _so =	   _servant_preinvoke("findByOrderSortedByCatalogEntryId", _clazz_0);
				if (_so == null)
					return findByOrderSortedByCatalogEntryId(catalogEntryId);
				try {
					// One argument, so a single copyObject call is enough.
					Long catalogEntryIdCopy								 =	 (Long)javax.rmi.CORBA.Util.copyObject(catalogEntryId, _orb());
					Enumeration _result				 =	((OrderItemHomeBase)_so.servant).findByOrderSortedByCatalogEntryId(catalogEntryIdCopy);
					return (Enumeration)javax.rmi.CORBA.Util.copyObject(_result,_orb());
				} catch (Throwable ex) {
					// The copied throwable is rethrown as FinderException or wrapped into a
					// RemoteException.
					Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			// rethrow$ passes on whatever escapes either branch.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Finds the order items of an order, sorted by order item id.
	 * Calls the home over IIOP, or the local servant when the home
	 * is in the same process.
	 *
	 * @param ordersId The id of the order.
	 * @return A <code>java.util.Enumeration</code> of the order items found.
	 * @throws java.rmi.RemoteException
	 * @throws javax.ejb.FinderException
	 */
	public Enumeration findByOrderSortedByOrderItemId(Long ordersId) throws RemoteException, FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					// result is assigned inside the try and returned only after the finally block
					// has released the reply. Every path that skips the assignment leaves by throw
					// or return, so result is always set when the return after finally is reached.
					Enumeration result;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByOrderSortedByOrderItemId",true);
						// Reads class$0 into a local variable and writes it back only after
						// Class.forName succeeds, the same caching rule the other finders follow.
						Class arg0Class = class$0;
						if(arg0Class == null) {
							try {
								arg0Class = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$0 = arg0Class;
						}
						_out.write_value(ordersId,arg0Class);
						// _invoke sends the Long order id and waits for the reply stream.
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
						Class enumerationClass0 = class$9;
						if(enumerationClass0 == null) {
							try {
								enumerationClass0 = Class.forName("java.util.Enumeration");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$9 = enumerationClass0;
						}
						// Reads the Enumeration by value and keeps it in result until the reply
						// has been released.
						result = (Enumeration)_in.read_value(enumerationClass0);
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in.read_string();
						// Only the FinderException id is rebuilt. Other ids become
						// UnexpectedException below.
						if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
							Class finderExceptionClass0 = class$7;
							if(finderExceptionClass0 == null) {
								try {
									finderExceptionClass0 = Class.forName("javax.ejb.FinderException");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = finderExceptionClass0;
							}
							throw (FinderException)_in.read_value(finderExceptionClass0); 
						} else throw new UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// A remarshal request returns the result of a fresh recursive call, after
						// the finally block has released this attempt's reply.
						return findByOrderSortedByOrderItemId(ordersId);
					} finally {
						_releaseReply(_in);
					} return result;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw Util.mapSystemException(_ex);
				}
			} else {
				// Resolves the home interface class for the local servant lookup.
				Class homeClass0 = class$8;
				if(homeClass0 == null) {
					try {
						homeClass0 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$8 = homeClass0;
				}
				// The same operation name is used as in the remote request, so both paths reach
				// the same finder.
				ServantObject _so = _servant_preinvoke("findByOrderSortedByOrderItemId",homeClass0);
				if(_so == null) {
					return findByOrderSortedByOrderItemId(ordersId);
				}
				try {
					// The servant receives a copy of the order id, not the caller's object.
					Long arg0Copy = (Long)Util.copyObject(ordersId,_orb());
					Enumeration result = ((OrderItemHomeBase)_so.servant).findByOrderSortedByOrderItemId(arg0Copy);
					return (Enumeration)Util.copyObject(result,_orb());
				} catch (Throwable ex) {
					// The throwable is copied before it is checked, so the caller never receives
					// the servant's own exception object.
					Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
					if(exCopy instanceof FinderException) {
						throw (FinderException)exCopy; 
					} else throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				} 
			} 
		} catch (Throwable undeclared$) {
			// Anything escaping either branch is rethrown as it is.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Finds the order items of an order that are invalidly allocated
	 * and backordered.
	 * Calls the home over IIOP, or the local servant when the home
	 * is in the same process.
	 *
	 * @param ordersId The id of the order.
	 * @return A <code>java.util.Enumeration</code> of the order items found.
	 * @throws java.rmi.RemoteException
	 * @throws javax.ejb.FinderException
	 */
	public Enumeration findInvalidlyAllocatedAndBackorderedItemsByOrdersId(Long ordersId) throws RemoteException, FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					// As in findByOrderSortedByOrderItemId, result is returned only after the
					// finally block has released the reply stream.
					Enumeration result;
					try {
						// The plain method name serves as the operation name, because this finder
						// is not overloaded.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findInvalidlyAllocatedAndBackorderedItemsByOrdersId",true);
						Class arg0Class = class$0;
						if(arg0Class == null) {
							try {
								arg0Class = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$0 = arg0Class;
						}
						// The only argument is the Long order id, written as a boxed value.
						_out.write_value(ordersId,arg0Class);
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
						Class enumerationClass0 = class$9;
						if(enumerationClass0 == null) {
							try {
								enumerationClass0 = Class.forName("java.util.Enumeration");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$9 = enumerationClass0;
						}
						// The finder's Enumeration is read by value into result.
						result = (Enumeration)_in.read_value(enumerationClass0);
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in.read_string();
						if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
							Class finderExceptionClass0 = class$7;
							if(finderExceptionClass0 == null) {
								try {
									finderExceptionClass0 = Class.forName("javax.ejb.FinderException");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = finderExceptionClass0;
							}
							throw (FinderException)_in.read_value(finderExceptionClass0); 
						} else throw new UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// Retries with the same order id after a remarshal request.
						return findInvalidlyAllocatedAndBackorderedItemsByOrdersId(ordersId);
					} finally {
						_releaseReply(_in);
					} return result;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw Util.mapSystemException(_ex);
				}
			} else {
				Class homeClass0 = class$8;
				if(homeClass0 == null) {
					try {
						homeClass0 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$8 = homeClass0;
				}
				// A null servant restarts the method, which lets Util.isLocal choose the branch
				// again.
				ServantObject _so = _servant_preinvoke("findInvalidlyAllocatedAndBackorderedItemsByOrdersId",homeClass0);
				if(_so == null) {
					return findInvalidlyAllocatedAndBackorderedItemsByOrdersId(ordersId);
				}
				try {
					// Copies the order id so the servant never holds the caller's instance.
					Long arg0Copy = (Long)Util.copyObject(ordersId,_orb());
					Enumeration result = ((OrderItemHomeBase)_so.servant).findInvalidlyAllocatedAndBackorderedItemsByOrdersId(arg0Copy);
					return (Enumeration)Util.copyObject(result,_orb());
				} catch (Throwable ex) {
					// A FinderException is rethrown after copying. Any other throwable is wrapped
					// into a RemoteException.
					Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
					if(exCopy instanceof FinderException) {
						throw (FinderException)exCopy; 
					} else throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				} 
			} 
		} catch (Throwable undeclared$) {
			// rethrow$ passes every throwable from the body on unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Finds the order items of a trading agreement.
	 * Calls the home over IIOP, or the local servant when the home
	 * is in the same process.
	 *
	 * @param tradingId The id of the trading agreement.
	 * @return A <code>java.util.Enumeration</code> of the order items found.
	 * @throws java.rmi.RemoteException
	 * @throws javax.ejb.FinderException
	 */
	public Enumeration findByTradingId(Long tradingId) throws RemoteException, FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					// result is set inside the try and returned after the reply stream has been
					// released.
					Enumeration result;
					try {
						// The request is named findByTradingId and expects a reply.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByTradingId",true);
						Class arg0Class = class$0;
						if(arg0Class == null) {
							try {
								arg0Class = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$0 = arg0Class;
						}
						// Writes the trading id as a boxed Long with the cached class.
						_out.write_value(tradingId,arg0Class);
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
						Class enumerationClass0 = class$9;
						if(enumerationClass0 == null) {
							try {
								enumerationClass0 = Class.forName("java.util.Enumeration");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$9 = enumerationClass0;
						}
						result = (Enumeration)_in.read_value(enumerationClass0);
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in.read_string();
						if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
							Class finderExceptionClass0 = class$7;
							if(finderExceptionClass0 == null) {
								try {
									finderExceptionClass0 = Class.forName("javax.ejb.FinderException");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = finderExceptionClass0;
							}
							throw (FinderException)_in.read_value(finderExceptionClass0); 
						} else throw new UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// Resends the request with the same trading id when the ORB asks for a
						// remarshal.
						return findByTradingId(tradingId);
					} finally {
						_releaseReply(_in);
					} return result;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw Util.mapSystemException(_ex);
				}
			} else {
				Class homeClass0 = class$8;
				if(homeClass0 == null) {
					try {
						homeClass0 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$8 = homeClass0;
				}
				// The local servant is looked up under the same operation name as the remote
				// request.
				ServantObject _so = _servant_preinvoke("findByTradingId",homeClass0);
				if(_so == null) {
					return findByTradingId(tradingId);
				}
				try {
					// The trading id is copied before it reaches the servant.
					Long arg0Copy = (Long)Util.copyObject(tradingId,_orb());
					Enumeration result = ((OrderItemHomeBase)_so.servant).findByTradingId(arg0Copy);
					// The servant's Enumeration is copied before it is returned.
					return (Enumeration)Util.copyObject(result,_orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
					if(exCopy instanceof FinderException) {
						throw (FinderException)exCopy; 
					} else throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				} 
			} 
		} catch (Throwable undeclared$) {
			// Throwables escaping the method are rethrown unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Finds an order item by its primary key.
	 * Calls the home over IIOP, or the local servant when the home
	 * is in the same process.
	 *
	 * @param key The key of the order item.
	 * @return The <code>com.ibm.commerce.order.objects.OrderItem</code> found.
	 * @throws java.rmi.RemoteException
	 * @throws javax.ejb.FinderException
	 */
	public OrderItem findByPrimaryKey(OrderItemKey key) throws RemoteException, FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					// result is an OrderItem reference set inside the try and returned after the
					// finally block has released the reply.
					OrderItem result;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByPrimaryKey",true);
						// class$13 caches OrderItemKey, the declared type under which the key is
						// written as a value.
						Class arg0Class = class$13;
						if(arg0Class == null) {
							try {
								arg0Class = Class.forName("com.ibm.commerce.order.objects.OrderItemKey");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$13 = arg0Class;
						}
						// The key travels by value, so the server reads its own copy of the key's
						// fields.
						_out.write_value(key,arg0Class);
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
						Class orderItemClass0 = class$4;
						if(orderItemClass0 == null) {
							try {
								orderItemClass0 = Class.forName("com.ibm.commerce.order.objects.OrderItem");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$4 = orderItemClass0;
						}
						// read_Object returns the found bean as a remote reference narrowed to
						// OrderItem, as create does, not as a copied value.
						result = (OrderItem)_in.read_Object(orderItemClass0);
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in =  (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
						String _id = _in.read_string();
						// A FinderException id is rebuilt into that exception. Any other id
						// becomes UnexpectedException.
						if(_id.equals("IDL:javax/ejb/FinderEx:1.0")){
							Class finderExceptionClass0 = class$7;
							if(finderExceptionClass0 == null) {
								try {
									finderExceptionClass0 = Class.forName("javax.ejb.FinderException");
								} catch(ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = finderExceptionClass0;
							}
							throw (FinderException)_in.read_value(finderExceptionClass0); 
						} else throw new UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// A remarshal request repeats the lookup with the same key.
						return findByPrimaryKey(key);
					} finally {
						_releaseReply(_in);
					} return result;
				} catch (org.omg.CORBA.SystemException _ex) {
					throw Util.mapSystemException(_ex);
				}
			} else {
				Class homeClass0 = class$8;
				if(homeClass0 == null) {
					try {
						homeClass0 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$8 = homeClass0;
				}
				// Requests the local servant so the primary-key lookup can run without
				// marshalling.
				ServantObject _so = _servant_preinvoke("findByPrimaryKey",homeClass0);
				if(_so == null) {
					return findByPrimaryKey(key);
				}
				try {
					// The key is copied so that the servant and the caller do not share one key
					// object.
					OrderItemKey arg0Copy = (OrderItemKey)Util.copyObject(key,_orb());
					OrderItem result = ((OrderItemHomeBase)_so.servant).findByPrimaryKey(arg0Copy);
					// The returned OrderItem is also passed through copyObject before it reaches
					// the caller.
					return (OrderItem)Util.copyObject(result,_orb());
				} catch (Throwable ex) {
					// Copies the throwable, rethrows a FinderException as itself and wraps
					// everything else.
					Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
					if(exCopy instanceof FinderException) {
						throw (FinderException)exCopy; 
					} else throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				} 
			} 
		} catch (Throwable undeclared$) {
			// Anything escaping either branch leaves unchanged through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	public java.util.Enumeration findInvalidOrderItemsByOrdersId(java.lang.Long arg1) throws java.rmi.RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findInvalidOrderItemsByOrdersId", true);
						
						// The Long class is taken from class$0 when cached. Otherwise it is loaded
						// with Class.forName and then stored in class$0.
						Class class$java$lang$Long;
						if (class$0 != null) {
							class$java$lang$Long = class$0;
						} else {
							try {
								class$java$lang$Long = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$0 = class$java$lang$Long;
						}
						
						((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(arg1, class$java$lang$Long);
						 
						// Sends the request carrying the single Long argument and waits for the
						// reply.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
									
						Class class$java$util$Enumeration;
						if (class$9 != null) {
							class$java$util$Enumeration = class$9;
						} else {
							try {
								class$java$util$Enumeration = Class.forName("java.util.Enumeration");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$9 = class$java$util$Enumeration;
						}
						
						// The result is read as a serialized Enumeration through the cached
						// class$9.
						java.util.Enumeration _result = (java.util.Enumeration) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$java$util$Enumeration);
						return _result;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						// Only FinderException's repository id is mapped back. Any other id
						// becomes UnexpectedException.
						if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							Class class$javax$ejb$FinderException;
							if (class$7 != null) {
								class$javax$ejb$FinderException = class$7;
							} else {
								try {
									class$javax$ejb$FinderException = Class.forName("javax.ejb.FinderException");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$7 = class$javax$ejb$FinderException;
							}
							throw (javax.ejb.FinderException) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$javax$ejb$FinderException);
						} else
							throw new UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// Repeats the call with the same argument after a remarshal request.
						return findInvalidOrderItemsByOrdersId(arg1);
					} finally {
						// The reply stream is released on every exit from the try.
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				}
			} else {
				// Resolves the home interface class through class$8 for the local servant lookup.
				Class class$com$ibm$commerce$order$objimpl$OrderItemHomeBase;
				if (class$8 != null) {
					class$com$ibm$commerce$order$objimpl$OrderItemHomeBase = class$8;
				} else {
					try {
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase = Class
								.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					class$8 = class$com$ibm$commerce$order$objimpl$OrderItemHomeBase;
				}

				// A null ServantObject makes the method call itself again on the next line.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findInvalidOrderItemsByOrdersId",
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase);
				if (_so == null)
					return findInvalidOrderItemsByOrdersId(arg1);
				try {
					// A single copy of the Long argument is handed to the servant.
					java.lang.Long arg1_copy = (java.lang.Long) javax.rmi.CORBA.Util.copyObject(arg1, _orb());
					java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant).findInvalidOrderItemsByOrdersId(arg1_copy);
					return (java.util.Enumeration) javax.rmi.CORBA.Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					// The copied throwable is rethrown as FinderException or wrapped by
					// Util.wrapException.
					Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					if (_exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) _exCopy;
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			// passes any throwable on unchanged, checked or not
			throw rethrow$(undeclared);
		}
	}

	public java.util.Enumeration findPendingOrderItemsByMemberAndAddress(java.lang.Long arg1, java.lang.Long arg2) throws java.rmi.RemoteException,
			javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"findPendingOrderItemsByMemberAndAddress", true);
						
						// One local variable holds the Long class for both writes. By the second
						// check class$0 has been filled already, so no second lookup happens.
						Class class$java$lang$Long;
						if (class$0 != null) {
							class$java$lang$Long = class$0;
						} else {
							try {
								class$java$lang$Long = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$0 = class$java$lang$Long;
						}
						((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(arg1, class$java$lang$Long);
						
						// Repeats the cache check for the second Long. It normally finds class$0
						// already set by the first write.
						if (class$0 != null) {
							class$java$lang$Long = class$0;
						} else {
							try {
								class$java$lang$Long = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$0 = class$java$lang$Long;
						}
						
						((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(arg2, class$java$lang$Long);
						 
						// Both Long values have been written, arg1 first, so the request can be
						// sent.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
									
						Class class$java$util$Enumeration;
						if (class$9 != null) {
							class$java$util$Enumeration = class$9;
						} else {
							try {
								class$java$util$Enumeration = Class.forName("java.util.Enumeration");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$9 = class$java$util$Enumeration;
						}
						
						// The finder's Enumeration is read by value from the reply stream.
						java.util.Enumeration _result = (java.util.Enumeration) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$java$util$Enumeration);
						return _result;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						// FinderException is the only checked exception rebuilt from the reply.
						if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							Class class$javax$ejb$FinderException;
							if (class$7 != null) {
								class$javax$ejb$FinderException = class$7;
							} else {
								try {
									class$javax$ejb$FinderException = Class.forName("javax.ejb.FinderException");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$7 = class$javax$ejb$FinderException;
							}
							throw (javax.ejb.FinderException) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$javax$ejb$FinderException);
						} else
							throw new UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// Resends the request with both arguments in their original order.
						return findPendingOrderItemsByMemberAndAddress(arg1, arg2);
					} finally {
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _ex) {
					// Maps a CORBA system exception to a java.rmi exception.
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				}
			} else {
				Class class$com$ibm$commerce$order$objimpl$OrderItemHomeBase;
				if (class$8 != null) {
					class$com$ibm$commerce$order$objimpl$OrderItemHomeBase = class$8;
				} else {
					try {
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase = Class
								.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					class$8 = class$com$ibm$commerce$order$objimpl$OrderItemHomeBase;
				}

				// Requests the local servant under the plain operation name.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPendingOrderItemsByMemberAndAddress",
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase);
				if (_so == null)
					return findPendingOrderItemsByMemberAndAddress(arg1, arg2);
				try {
					// Builds the argument array element by element. Index 0 is arg1 and index 1 is
					// arg2, which matches the reads from _copies below.
					java.lang.Object[] _args = new java.lang.Object[2];
					_args[0] = arg1;
					_args[1] = arg2;
					java.lang.Object[] _copies = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
					java.lang.Long arg1_copy = (java.lang.Long) _copies[0];
					java.lang.Long arg2_copy = (java.lang.Long) _copies[1];
					// The servant receives only the copied Long values.
					java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant).findPendingOrderItemsByMemberAndAddress(arg1_copy, arg2_copy);
					return (java.util.Enumeration) javax.rmi.CORBA.Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					// Copies the throwable, then rethrows a FinderException or wraps anything else
					// into a RemoteException.
					Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					if (_exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) _exCopy;
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			// rethrow$ passes every throwable from either branch on unchanged.
			throw rethrow$(undeclared);
		}
	}

	public java.util.Enumeration findPendingOrderItemsByMemberCatalogEntryAndStore(java.lang.Long arg1, java.lang.Long arg2, java.lang.Integer arg3)
			throws java.rmi.RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"findPendingOrderItemsByMemberCatalogEntryAndStore", true);
						
						// The first two arguments are Long values and share one local class
						// variable filled from class$0.
						Class class$java$lang$Long;
						if (class$0 != null) {
							class$java$lang$Long = class$0;
						} else {
							try {
								class$java$lang$Long = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$0 = class$java$lang$Long;
						}
						
						((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(arg1, class$java$lang$Long);
						
						// The second Long uses the same cache, which the first write has normally
						// filled already.
						if (class$0 != null) {
							class$java$lang$Long = class$0;
						} else {
							try {
								class$java$lang$Long = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$0 = class$java$lang$Long;
						}
						((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(arg2, class$java$lang$Long);
						
						// The third argument is an Integer and uses the class$1 cache.
						Class class$java$lang$Integer;
						if (class$1 != null) {
							class$java$lang$Integer = class$1;
						} else {
							try {
								class$java$lang$Integer = Class.forName("java.lang.Integer");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$1 = class$java$lang$Integer;
						}
						
						((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(arg3, class$java$lang$Integer);
						 
						// All three values have been written in parameter order, so the request is
						// sent.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
									
						Class class$java$util$Enumeration;
						if (class$9 != null) {
							class$java$util$Enumeration = class$9;
						} else {
							try {
								class$java$util$Enumeration = Class.forName("java.util.Enumeration");
							} catch (ClassNotFoundException ex) {
								throw new NoClassDefFoundError(ex.getMessage());
							}
							class$9 = class$java$util$Enumeration;
						}
						
						// The result is unmarshalled as a serialized Enumeration.
						java.util.Enumeration _result = (java.util.Enumeration) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$java$util$Enumeration);
						return _result;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						// A FinderException repository id is rebuilt into that exception and
						// thrown.
						if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							Class class$javax$ejb$FinderException;
							if (class$7 != null) {
								class$javax$ejb$FinderException = class$7;
							} else {
								try {
									class$javax$ejb$FinderException = Class.forName("javax.ejb.FinderException");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$7 = class$javax$ejb$FinderException;
							}
							throw (javax.ejb.FinderException) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$javax$ejb$FinderException);
						} else
							throw new UnexpectedException(_id);
					} catch (org.omg.CORBA.portable.RemarshalException _ex) {
						// Resends all three arguments after a remarshal request.
						return findPendingOrderItemsByMemberCatalogEntryAndStore(arg1, arg2, arg3);
					} finally {
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				}
			} else {
				Class class$com$ibm$commerce$order$objimpl$OrderItemHomeBase;
				if (class$8 != null) {
					class$com$ibm$commerce$order$objimpl$OrderItemHomeBase = class$8;
				} else {
					try {
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase = Class
								.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException ex) {
						throw new NoClassDefFoundError(ex.getMessage());
					}
					class$8 = class$com$ibm$commerce$order$objimpl$OrderItemHomeBase;
				}

				// Looks up the local servant that implements OrderItemHomeBase.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPendingOrderItemsByMemberCatalogEntryAndStore",
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase);
				if (_so == null)
					return findPendingOrderItemsByMemberCatalogEntryAndStore(arg1, arg2, arg3);
				try {
					// The array holds arg1, arg2 and arg3 at indexes 0, 1 and 2, which the casts
					// from _copies rely on.
					java.lang.Object[] _args = new java.lang.Object[3];
					_args[0] = arg1;
					_args[1] = arg2;
					_args[2] = arg3;
					java.lang.Object[] _copies = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
					java.lang.Long arg1_copy = (java.lang.Long) _copies[0];
					java.lang.Long arg2_copy = (java.lang.Long) _copies[1];
					// The Integer copy is read from index 2, the last slot of the array built
					// above.
					java.lang.Integer arg3_copy = (java.lang.Integer) _copies[2];
					java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant).findPendingOrderItemsByMemberCatalogEntryAndStore(arg1_copy, arg2_copy,
							arg3_copy);
					return (java.util.Enumeration) javax.rmi.CORBA.Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					// The throwable is copied before it is checked. A FinderException keeps its
					// type, and everything else is wrapped into a RemoteException.
					Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					if (_exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) _exCopy;
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			// Any throwable escaping the body is passed on by rethrow$.
			throw rethrow$(undeclared);
		}
	}

    public Enumeration findPendingOrderItemsForMember(Long long1) throws RemoteException, FinderException {
        try {
            // This finder takes the local branch first and sends the request only in the else
            // branch.
            if (Util.isLocal(this)) {
                // Co-located servant: call it directly on copies of the arguments
                Class homeClass = class$8;
                // The chained assignment fills both class$8 and the local variable with the result
                // of one lookup.
                if (homeClass == null) {
                    try {
                        homeClass = class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }

                // Asks for the local servant under the plain operation name.
                ServantObject servantObject = this._servant_preinvoke("findPendingOrderItemsForMember", homeClass);
                if (servantObject == null) {
                    // No servant is available, so the method calls itself and Util.isLocal decides
                    // the route again.
                    return this.findPendingOrderItemsForMember(long1);
                } else {
                    try {
                        // The Long argument is copied so the servant cannot hold the caller's
                        // object.
                        Long long1Copy = (Long) Util.copyObject(long1, this._orb());
                        Enumeration result = ((OrderItemHomeBase) servantObject.servant).findPendingOrderItemsForMember(long1Copy);
                        // The servant's result is copied before it is returned.
                        return (Enumeration) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
                        // Copies the throwable, rethrows a FinderException and wraps anything else
                        // into a RemoteException.
                        Throwable thrownCopy = (Throwable) Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof FinderException) {
                            throw (FinderException) thrownCopy;
                        } else {
                            throw Util.wrapException(thrownCopy);
                        }
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                // Remote call through the ORB
                try {
                    InputStream in = null;

                    try {
                        // Builds the request under the plain operation name, expecting a reply.
                        OutputStream out = (OutputStream) this._request("findPendingOrderItemsForMember", true);
                        Class valueClass = class$0;
                        if (valueClass == null) {
                            try {
                                valueClass = class$0 = Class.forName("java.lang.Long");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The single Long argument is written as a value. The following line sends
                        // the request and keeps the reply stream for reading.
                        out.write_value(long1, valueClass);
                        in = (InputStream) this._invoke(out);
                        valueClass = class$9;
                        if (valueClass == null) {
                            try {
                                valueClass = class$9 = Class.forName("java.util.Enumeration");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // Reads the Enumeration by value with the class cached in class$9.
                        return (Enumeration) in.read_value(valueClass);
                    } catch (ApplicationException appException) {
                        in = (InputStream) appException.getInputStream();
                        String id = in.read_string();
                        // Only the FinderException repository id is rebuilt. The line after this
                        // branch reports any other id.
                        if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            Class exceptionClass = class$7;
                            if (exceptionClass == null) {
                                try {
                                    exceptionClass = class$7 = Class.forName("javax.ejb.FinderException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }

                            throw (FinderException) in.read_value(exceptionClass);
                        }

                        // An unmatched id is reported as UnexpectedException, which is a
                        // RemoteException.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshal) {
                        // A remarshal request leads to a recursive call with the same Long.
                        return this.findPendingOrderItemsForMember(long1);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    // A CORBA system exception leaves as the java.rmi exception chosen by
                    // mapSystemException.
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            // Anything escaping either branch is rethrown as it is.
            throw rethrow$(undeclared);
        }
    }

    public Enumeration findWithPushDownQuery(String string) throws RemoteException, FinderException {
        try {
            if (Util.isLocal(this)) {
                // Co-located servant: call it directly; the String argument is immutable and passed as is
                Class homeClass = class$8;
                if (homeClass == null) {
                    try {
                        homeClass = class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }

                // Requests the servant under the plain operation name.
                ServantObject servantObject = this._servant_preinvoke("findWithPushDownQuery", homeClass);
                if (servantObject == null) {
                    return this.findWithPushDownQuery(string);
                } else {
                    try {
                        // The servant receives the caller's String itself. Only its result is
                        // copied.
                        Enumeration result = ((OrderItemHomeBase) servantObject.servant).findWithPushDownQuery(string);
                        // The Enumeration is copied before it is returned, so the caller does not
                        // share it with the servant.
                        return (Enumeration) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
                        // Copies the throwable and rethrows it as FinderException or as a wrapped
                        // RemoteException.
                        Throwable thrownCopy = (Throwable) Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof FinderException) {
                            throw (FinderException) thrownCopy;
                        } else {
                            throw Util.wrapException(thrownCopy);
                        }
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                // Remote call through the ORB
                try {
                    InputStream in = null;

                    try {
                        // Names the remote operation findWithPushDownQuery, expecting a reply.
                        OutputStream out = (OutputStream) this._request("findWithPushDownQuery", true);
                        Class valueClass = class$3;
                        if (valueClass == null) {
                            try {
                                valueClass = class$3 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The query string is written as a String value, so null is allowed.
                        out.write_value(string, valueClass);
                        in = (InputStream) this._invoke(out);
                        valueClass = class$9;
                        if (valueClass == null) {
                            try {
                                valueClass = class$9 = Class.forName("java.util.Enumeration");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The result comes back as a serialized Enumeration.
                        return (Enumeration) in.read_value(valueClass);
                    } catch (ApplicationException appException) {
                        in = (InputStream) appException.getInputStream();
                        String id = in.read_string();
                        // FinderException's repository id is the only one rebuilt into an
                        // exception object.
                        if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            Class exceptionClass = class$7;
                            if (exceptionClass == null) {
                                try {
                                    exceptionClass = class$7 = Class.forName("javax.ejb.FinderException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }

                            throw (FinderException) in.read_value(exceptionClass);
                        }

                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshal) {
                        // A remarshal request repeats the call with the same query string.
                        return this.findWithPushDownQuery(string);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    // Maps CORBA system exceptions to java.rmi exceptions.
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Runs a query string with an Object array of parameters and returns a Collection, not an
     * Enumeration. Its throws clause lists FinderException before RemoteException, but the
     * handling is the same as in the other finders.
     */
    public Collection findWithParameterizedPushDownQuery(String string, Object[] object) throws FinderException, RemoteException {
        try {
            if (Util.isLocal(this)) {
                // Co-located servant: call it directly on copies of the arguments
                Class homeClass = class$8;
                if (homeClass == null) {
                    try {
                        homeClass = class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }

                // Requests the local servant for the parameterized query.
                ServantObject servantObject = this._servant_preinvoke("findWithParameterizedPushDownQuery", homeClass);
                if (servantObject == null) {
                    return this.findWithParameterizedPushDownQuery(string, object);
                } else {
                    try {
                        // copyObjects copies the query string and the parameter array in one call.
                        // Index 0 is the String and index 1 the Object array, so the servant works
                        // on its own copy of the parameters.
                        Object[] copies = Util.copyObjects(new Object[]{string, object}, this._orb());
                        String stringCopy = (String) copies[0];
                        Object[] objectCopy = (Object[]) copies[1];
                        Collection result = ((OrderItemHomeBase) servantObject.servant).findWithParameterizedPushDownQuery(stringCopy, objectCopy);
                        // The returned Collection is copied through the ORB before it reaches the
                        // caller.
                        return (Collection) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
                        // A FinderException is rethrown after copying. Any other throwable is
                        // wrapped into a RemoteException.
                        Throwable thrownCopy = (Throwable) Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof FinderException) {
                            throw (FinderException) thrownCopy;
                        } else {
                            throw Util.wrapException(thrownCopy);
                        }
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                // Remote call through the ORB
                try {
                    InputStream in = null;

                    try {
                        // The plain method name is the operation name, because this method is not
                        // overloaded.
                        OutputStream out = (OutputStream) this._request("findWithParameterizedPushDownQuery", true);
                        Class valueClass = class$3;
                        if (valueClass == null) {
                            try {
                                valueClass = class$3 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The query string is written first and the parameter array second. The
                        // server reads them in this order.
                        out.write_value(string, valueClass);
                        // cast_array gives the Object array the Serializable static type that
                        // write_value needs.
                        Serializable serializable = this.cast_array(object);
                        valueClass = class$14;
                        if (valueClass == null) {
                            try {
                                // [Ljava.lang.Object; is the JVM binary name of Object[], the
                                // declared type for writing the parameter array.
                                valueClass = class$14 = Class.forName("[Ljava.lang.Object;");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        out.write_value(serializable, valueClass);
                        in = (InputStream) this._invoke(out);
                        // class$15 caches java.util.Collection, the declared type of this method's
                        // result.
                        valueClass = class$15;
                        if (valueClass == null) {
                            try {
                                valueClass = class$15 = Class.forName("java.util.Collection");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The Collection is read as a value, so the caller receives a copy made by
                        // the server.
                        return (Collection) in.read_value(valueClass);
                    } catch (ApplicationException appException) {
                        in = (InputStream) appException.getInputStream();
                        String id = in.read_string();
                        // Rebuilds and throws FinderException when its repository id is in the
                        // reply.
                        if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            Class exceptionClass = class$7;
                            if (exceptionClass == null) {
                                try {
                                    exceptionClass = class$7 = Class.forName("javax.ejb.FinderException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }

                            throw (FinderException) in.read_value(exceptionClass);
                        }

                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshal) {
                        // A remarshal request repeats the call with the same query and parameters.
                        return this.findWithParameterizedPushDownQuery(string, object);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    // System exceptions leave as java.rmi exceptions through mapSystemException.
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    public Enumeration findParentOrderItemsByOrdersIdAndCorr(Long long1, Long long2) throws FinderException, RemoteException {
        try {
            if (Util.isLocal(this)) {
                // Co-located servant: call it directly on copies of the arguments
                Class homeClass = class$8;
                if (homeClass == null) {
                    try {
                        homeClass = class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                }

                // Looks up the local servant under the plain method name.
                ServantObject servantObject = this._servant_preinvoke("findParentOrderItemsByOrdersIdAndCorr", homeClass);
                if (servantObject == null) {
                    return this.findParentOrderItemsByOrdersIdAndCorr(long1, long2);
                } else {
                    try {
                        // Copies both Long arguments together. Index 0 is long1 and index 1 is
                        // long2.
                        Object[] copies = Util.copyObjects(new Object[]{long1, long2}, this._orb());
                        Long long1Copy = (Long) copies[0];
                        Long long2Copy = (Long) copies[1];
                        // The servant receives the two copies in their original order.
                        Enumeration result = ((OrderItemHomeBase) servantObject.servant).findParentOrderItemsByOrdersIdAndCorr(long1Copy, long2Copy);
                        return (Enumeration) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
                        // The throwable is copied and thrown as FinderException when it is one,
                        // and wrapped otherwise.
                        Throwable thrownCopy = (Throwable) Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof FinderException) {
                            throw (FinderException) thrownCopy;
                        } else {
                            throw Util.wrapException(thrownCopy);
                        }
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                // Remote call through the ORB
                try {
                    InputStream in = null;

                    try {
                        // Builds the request for the parent-order-item finder, expecting a reply.
                        OutputStream out = (OutputStream) this._request("findParentOrderItemsByOrdersIdAndCorr", true);
                        Class valueClass = class$0;
                        if (valueClass == null) {
                            try {
                                valueClass = class$0 = Class.forName("java.lang.Long");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // long1 is written first. Both arguments are Long, so a swapped order
                        // would compile but reach the wrong parameters.
                        out.write_value(long1, valueClass);
                        valueClass = class$0;
                        if (valueClass == null) {
                            try {
                                valueClass = class$0 = Class.forName("java.lang.Long");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // long2 follows, completing the two-value request body.
                        out.write_value(long2, valueClass);
                        in = (InputStream) this._invoke(out);
                        valueClass = class$9;
                        if (valueClass == null) {
                            try {
                                valueClass = class$9 = Class.forName("java.util.Enumeration");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The result is read as a serialized Enumeration.
                        return (Enumeration) in.read_value(valueClass);
                    } catch (ApplicationException appException) {
                        in = (InputStream) appException.getInputStream();
                        String id = in.read_string();
                        if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            Class exceptionClass = class$7;
                            if (exceptionClass == null) {
                                try {
                                    exceptionClass = class$7 = Class.forName("javax.ejb.FinderException");
                                } catch (ClassNotFoundException e) {
                                    throw new NoClassDefFoundError(e.getMessage());
                                }
                            }

                            throw (FinderException) in.read_value(exceptionClass);
                        }

                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshal) {
                        // Repeats the call with both arguments after a remarshal request.
                        return this.findParentOrderItemsByOrdersIdAndCorr(long1, long2);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    // System exceptions become java.rmi exceptions.
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

	public java.util.Enumeration findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(java.lang.Long _arg0, java.lang.String _arg1, java.lang.Long _arg2) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr", true);
						{
							// Each argument is written in its own block so that tempClass can be
							// declared again for the next one. _arg0 goes first as a Long.
							Class tempClass = class$0;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.Long");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$0 = tempClass;
							}
							out.write_value(_arg0, tempClass);
						}
						{
							// _arg1, a String, is written second with the class$3 cache.
							Class tempClass = class$3;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.String");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$3 = tempClass;
							}
							out.write_value(_arg1, tempClass);
						}
						{
							// _arg2, the second Long, is the last value in the request.
							Class tempClass = class$0;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.Long");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$0 = tempClass;
							}
							out.write_value(_arg2, tempClass);
						}
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						{
							// _return is typed Serializable because read_value returns that type.
							// The cast to Enumeration happens at the return.
							java.io.Serializable _return;
							Class tempClass = class$9;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.util.Enumeration");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$9 = tempClass;
							}
							_return = in.read_value(tempClass);
							return (java.util.Enumeration) _return;
						}
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String id = in.read_string();
						// Only the FinderException repository id is rebuilt into an exception.
						// Others become UnexpectedException.
						if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							Class tempClass = class$7;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("javax.ejb.FinderException");
								} catch (ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = tempClass;
							}
							throw (javax.ejb.FinderException) in.read_value(tempClass);
						} else {
							throw new java.rmi.UnexpectedException(id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						// A remarshal request resends the same three arguments through a recursive
						// call.
						return findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(_arg0, _arg1, _arg2);
					} finally {
						_releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException ex) {
					// Maps system exceptions to java.rmi exceptions.
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				Class tempClass = class$8;
				if (tempClass == null) {
					try {
						tempClass = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$8 = tempClass;
				}
				// Looks up the local servant with the home class cached in class$8.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr", tempClass);
				if (_so == null) {
					// Without a servant, the method starts over and Util.isLocal picks the route
					// again.
					return findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(_arg0, _arg1, _arg2);
				}
				try { // Deep copy arguments to ensure Java to Java by value is followed.
					// Index 0 is the Long _arg0, 1 the String _arg1 and 2 the Long _arg2. The
					// casts below depend on this order.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { _arg0, _arg1, _arg2 }, _orb());
					java.lang.Long _arg0_copy = (java.lang.Long) args[0];
					java.lang.String _arg1_copy = (java.lang.String) args[1];
					java.lang.Long _arg2_copy = (java.lang.Long) args[2];
					java.util.Enumeration _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase) _so.servant).findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(_arg0_copy, _arg1_copy, _arg2_copy);
					// The result copy is held as Object and cast back to Enumeration when it is
					// returned.
					java.lang.Object _result_copy = (java.lang.Object) javax.rmi.CORBA.Util.copyObject(_result, _orb());
					return (java.util.Enumeration) _result_copy;
				} catch (java.lang.Throwable ex) {
					// Copies the throwable, rethrows a FinderException as itself and wraps all
					// other throwables.
					java.lang.Throwable ex_copy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (ex_copy instanceof javax.ejb.FinderException) {
						throw (javax.ejb.FinderException) ex_copy;
					}
					throw javax.rmi.CORBA.Util.wrapException(ex_copy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (java.lang.Throwable thrown) {
			// Every throwable from the body leaves unchanged through rethrow$.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Finder over an Integer array, a Long, two Strings and a second Long. The two Strings and the
	 * two Longs are each easy to swap without any compile error.
	 */
	public java.util.Enumeration findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(java.lang.Integer[] _arg0, java.lang.Long _arg1, java.lang.String _arg2, java.lang.String _arg3, java.lang.Long _arg4) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr", true);
						{
							// arg2_Copy holds _arg0 with only its static type changed by
							// cast_array. No copy is made here.
							java.io.Serializable arg2_Copy = cast_array(_arg0);
							// class$16 caches Integer[], looked up by its JVM name
							// [Ljava.lang.Integer;.
							Class tempClass = class$16;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("[Ljava.lang.Integer;");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$16 = tempClass;
							}
							out.write_value(arg2_Copy, tempClass);
						}
						{
							Class tempClass = class$0;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.Long");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$0 = tempClass;
							}
							// _arg1 is the first Long, written right after the Integer array.
							out.write_value(_arg1, tempClass);
						}
						{
							Class tempClass = class$3;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.String");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$3 = tempClass;
							}
							// The two Strings follow, _arg2 and then _arg3. The server reads them
							// positionally, so their order must not change.
							out.write_value(_arg2, tempClass);
						}
						{
							Class tempClass = class$3;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.String");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$3 = tempClass;
							}
							out.write_value(_arg3, tempClass);
						}
						{
							Class tempClass = class$0;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.Long");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$0 = tempClass;
							}
							// _arg4, the final Long, closes the request body.
							out.write_value(_arg4, tempClass);
						}

						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						{
							java.io.Serializable _return;
							Class tempClass = class$9;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.util.Enumeration");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$9 = tempClass;
							}
							// Reads the finder result by value as an Enumeration.
							_return = in.read_value(tempClass);
							return (java.util.Enumeration) _return;
						}
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String id = in.read_string();
						// FinderException is rebuilt from the reply. Any other id is reported as
						// UnexpectedException.
						if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							Class tempClass = class$7;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("javax.ejb.FinderException");
								} catch (ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = tempClass;
							}
							throw (javax.ejb.FinderException) in.read_value(tempClass);
						} else {
							throw new java.rmi.UnexpectedException(id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						// Resends all five arguments after a remarshal request.
						return findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(_arg0, _arg1, _arg2, _arg3, _arg4);
					} finally {
						_releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				Class tempClass = class$8;
				if (tempClass == null) {
					try {
						tempClass = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$8 = tempClass;
				}
				// Looks up the local servant with the long operation name, which is the same on
				// both paths.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr", tempClass);
				if (_so == null) {
					return findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(_arg0, _arg1, _arg2, _arg3, _arg4);
				}
				try { // Deep copy arguments to ensure Java to Java by value is followed.
					// All five arguments are copied in one call, including the Integer array, so
					// the servant cannot change the caller's array elements.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { _arg0, _arg1, _arg2, _arg3, _arg4 }, _orb());
					// The casts read the copies back at indexes 0 to 4 in parameter order.
					java.lang.Integer[] _arg0_copy = (java.lang.Integer[]) args[0];
					java.lang.Long _arg1_copy = (java.lang.Long) args[1];
					java.lang.String _arg2_copy = (java.lang.String) args[2];
					java.lang.String _arg3_copy = (java.lang.String) args[3];
					java.lang.Long _arg4_copy = (java.lang.Long) args[4];
					java.util.Enumeration _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase) _so.servant).findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(_arg0_copy, _arg1_copy, _arg2_copy, _arg3_copy, _arg4_copy);
					// The result copy is held as Object and cast to Enumeration when it is
					// returned.
					java.lang.Object _result_copy = (java.lang.Object) javax.rmi.CORBA.Util.copyObject(_result, _orb());
					return (java.util.Enumeration) _result_copy;
				} catch (java.lang.Throwable ex) {
					// The copied throwable keeps its type if it is a FinderException. Anything
					// else is wrapped.
					java.lang.Throwable ex_copy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (ex_copy instanceof javax.ejb.FinderException) {
						throw (javax.ejb.FinderException) ex_copy;
					}
					throw javax.rmi.CORBA.Util.wrapException(ex_copy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (java.lang.Throwable thrown) {
			// rethrow$ passes on whatever escapes the method body.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Finder over a Long order id and a String status. It has the same shape as the sibling
	 * finder, with two arguments instead of three.
	 */
	public java.util.Enumeration findByOrderAndFulfillmentStatus(java.lang.Long _arg0, java.lang.String _arg1) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// Builds the request under the plain method name.
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findByOrderAndFulfillmentStatus", true);
						{
							Class tempClass = class$0;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.Long");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$0 = tempClass;
							}
							// Writes the Long first, as the server expects.
							out.write_value(_arg0, tempClass);
						}
						{
							Class tempClass = class$3;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.String");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$3 = tempClass;
							}
							// Writes the String second, as a value that may be null.
							out.write_value(_arg1, tempClass);
						}
						in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
						{
							java.io.Serializable _return;
							Class tempClass = class$9;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.util.Enumeration");
								} catch (ClassNotFoundException ex) {
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$9 = tempClass;
							}
							// The result is read by value and cast to Enumeration at the return.
							_return = in.read_value(tempClass);
							return (java.util.Enumeration) _return;
						}
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String id = in.read_string();
						// Rebuilds FinderException from the reply when its repository id is
						// present.
						if (id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							Class tempClass = class$7;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("javax.ejb.FinderException");
								} catch (ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								class$7 = tempClass;
							}
							throw (javax.ejb.FinderException) in.read_value(tempClass);
						} else {
							throw new java.rmi.UnexpectedException(id);
						}
					} catch (org.omg.CORBA.portable.RemarshalException ex) {
						// Repeats the call with both arguments after a remarshal request.
						return findByOrderAndFulfillmentStatus(_arg0, _arg1);
					} finally {
						_releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(ex);
				}
			} else {
				Class tempClass = class$8;
				if (tempClass == null) {
					try {
						tempClass = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					class$8 = tempClass;
				}
				// Requests the local servant under the same operation name.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findByOrderAndFulfillmentStatus", tempClass);
				if (_so == null) {
					return findByOrderAndFulfillmentStatus(_arg0, _arg1);
				}
				try { // Deep copy arguments to ensure Java to Java by value is followed.
					// Copies both arguments together. Index 0 is the Long and index 1 the String.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { _arg0, _arg1 }, _orb());
					java.lang.Long _arg0_copy = (java.lang.Long) args[0];
					java.lang.String _arg1_copy = (java.lang.String) args[1];
					// The servant receives only the copied arguments.
					java.util.Enumeration _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase) _so.servant).findByOrderAndFulfillmentStatus(_arg0_copy, _arg1_copy);
					java.lang.Object _result_copy = (java.lang.Object) javax.rmi.CORBA.Util.copyObject(_result, _orb());
					return (java.util.Enumeration) _result_copy;
				} catch (java.lang.Throwable ex) {
					// Copies the throwable, then rethrows a FinderException or wraps anything
					// else.
					java.lang.Throwable ex_copy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (ex_copy instanceof javax.ejb.FinderException) {
						throw (javax.ejb.FinderException) ex_copy;
					}
					throw javax.rmi.CORBA.Util.wrapException(ex_copy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (java.lang.Throwable thrown) {
			// Any throwable escaping the body is rethrown unchanged.
			throw rethrow$(thrown);
		}
	}

    	/**
    	 * Finder over a Long array of order item ids. It builds the Class objects inside ternary
    	 * expressions with Class.forName, so the outer try must catch the checked
    	 * ClassNotFoundException and rethrow it as NoClassDefFoundError.
    	 */
    	public Enumeration findByOrderItemIds(final Long orderItemIds[])
			throws FinderException, RemoteException {
		if (Util.isLocal(this)) {
			// The local servant is requested under the plain operation name, because this finder
			// is not overloaded.
			final ServantObject _so = _servant_preinvoke("findByOrderItemIds",
					OrderItemHomeBase.class);
			if (_so == null)
				return findByOrderItemIds(orderItemIds);
			try {
				// The array is copied with copyObject, so the servant receives a separate Long
				// array.
				final java.lang.Long _orderItemIds[] = (java.lang.Long[]) Util
						.copyObject(orderItemIds, _orb());
				final java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant)
						.findByOrderItemIds(_orderItemIds);
				// Copies the servant's Enumeration before returning it.
				return (java.util.Enumeration) Util
						.copyObject(_result, _orb());
			} catch (final Throwable _ex) {
				// The copied throwable is rethrown as FinderException when it is one. Otherwise
				// Util.wrapException turns it into a RemoteException.
				final Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
				if (_exCopy instanceof FinderException)
					throw (FinderException) _exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
		try {
			InputStream _input = null;
			try {
				final OutputStream _output = (OutputStream) _request(
						"findByOrderItemIds", true);
				// The array is written as a value declared as Long[]. The class is resolved
				// through the ternary, which fills class$10 on first use.
				_output.write_value((Serializable) cast_array(orderItemIds),
						((class$10 != null) ? class$10
								: (class$10 = java.lang.Class
										.forName("[Ljava.lang.Long;"))));
				_input = (InputStream) _invoke(_output);
				// Reads the result as a serialized Enumeration, filling class$9 if it is still
				// empty.
				return (Enumeration) _input
						.read_value((class$9 != null) ? class$9
								: (class$9 = Class
										.forName("java.util.Enumeration")));
			} catch (final org.omg.CORBA.portable.ApplicationException _ax) {
				_input = (InputStream) _ax.getInputStream();
				final String _id = _input.read_string();
				// Only FinderException's repository id is rebuilt. Any other id falls through to
				// UnexpectedException.
				if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
					throw (FinderException) _input.read_value((class$7 != null)
							? class$7 : (class$7 = Class.forName("javax.ejb.FinderException")));
				throw new UnexpectedException(_id);
			} catch (final org.omg.CORBA.portable.RemarshalException _rx) {
				// Repeats the call with the same array after a remarshal request.
				return findByOrderItemIds(orderItemIds);
			} finally {
				// Releases the reply stream on every exit from the inner try.
				_releaseReply(_input);
			}
		} catch (final org.omg.CORBA.SystemException _ex) {
			// CORBA system exceptions become java.rmi exceptions.
			throw Util.mapSystemException(_ex);
		} catch (final ClassNotFoundException _cnfe) {
			// A failed Class.forName in any of the ternaries ends here as NoClassDefFoundError,
			// because the signature does not allow ClassNotFoundException.
			throw new NoClassDefFoundError(_cnfe.getMessage());
		}
	}

	/**
	 * The one-argument overload of findByOrderIds. Because the name is overloaded, its operation
	 * name carries the suffix for a one-dimensional Long array, which sets it apart from the
	 * three-argument form.
	 */
	public Enumeration findByOrderIds(final Long orderIds[])
			throws FinderException, RemoteException {
		if (Util.isLocal(this)) {
			// The local lookup uses the same mangled name as the remote request.
			final ServantObject _so = _servant_preinvoke(
					"findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long",
					OrderItemHomeBase.class);
			if (_so == null)
				return findByOrderIds(orderIds);
			try {
				// The id array is copied so the servant cannot change the caller's elements.
				final java.lang.Long _orderIds[] = (java.lang.Long[]) Util
						.copyObject(orderIds, _orb());
				final java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant)
						.findByOrderIds(_orderIds);
				// The servant's result is copied before it is returned.
				return (java.util.Enumeration) Util
						.copyObject(_result, _orb());
			} catch (final Throwable _ex) {
				final Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
				if (_exCopy instanceof FinderException)
					throw (FinderException) _exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
		try {
			InputStream _input = null;
			try {
				final OutputStream _output = (OutputStream) _request(
						"findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long",
						true);
				// The id array goes out as a boxed RMI sequence value declared as Long[].
				_output.write_value((Serializable) cast_array(orderIds),
						((class$10 != null) ? class$10
								: (class$10 = java.lang.Class
										.forName("[Ljava.lang.Long;"))));
				_input = (InputStream) _invoke(_output);
				// Reads the Enumeration by value from the reply.
				return (Enumeration) _input
						.read_value((class$9 != null) ? class$9
								: (class$9 = Class
										.forName("java.util.Enumeration")));
			} catch (final org.omg.CORBA.portable.ApplicationException _ax) {
				_input = (InputStream) _ax.getInputStream();
				final String _id = _input.read_string();
				if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
					throw (FinderException) _input.read_value((class$7 != null)
							? class$7 : (class$7 = Class.forName("javax.ejb.FinderException")));
				throw new UnexpectedException(_id);
			} catch (final org.omg.CORBA.portable.RemarshalException _rx) {
				// Repeats the overloaded call with the same array after a remarshal request.
				return findByOrderIds(orderIds);
			} finally {
				_releaseReply(_input);
			}
		} catch (final org.omg.CORBA.SystemException _ex) {
			// Maps system exceptions to java.rmi exceptions.
			throw Util.mapSystemException(_ex);
		} catch (final ClassNotFoundException _cnfe) {
			// A missing class from any Class.forName lookup above leaves as NoClassDefFoundError.
			throw new NoClassDefFoundError(_cnfe.getMessage());
		}
	}

	/**
	 * Finder over a Long order id and a String fulfillment status. It is built like
	 * findByOrderItemIds, with Class.forName inside ternaries and an outer catch for
	 * ClassNotFoundException.
	 */
	public Enumeration findByOrderAndFulfillmentStatusForUpdate(
			final Long orderId, final String fulfillmentStatus)
			throws FinderException, RemoteException {
		if (Util.isLocal(this)) {
			// Requests the local servant under the plain method name.
			final ServantObject _so = _servant_preinvoke(
					"findByOrderAndFulfillmentStatusForUpdate",
					OrderItemHomeBase.class);
			if (_so == null)
				return findByOrderAndFulfillmentStatusForUpdate(orderId,
						fulfillmentStatus);
			try {
				// The two arguments are copied together into a fresh array.
				final Object[] _copies = Util.copyObjects(new Object[] { orderId,
						fulfillmentStatus }, _orb());
				// Index 0 holds the copied order id, and index 1, read on the next assignment,
				// holds the status.
				java.lang.Long _orderId = (java.lang.Long) _copies[0];
				
				java.lang.String _fulfillmentStatus = (java.lang.String) _copies[1];
				
				// The servant receives only the copies, in parameter order.
				final java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant)
						.findByOrderAndFulfillmentStatusForUpdate(_orderId,
								_fulfillmentStatus);
				return (java.util.Enumeration) Util
						.copyObject(_result, _orb());
			} catch (final Throwable _ex) {
				final Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
				if (_exCopy instanceof FinderException)
					throw (FinderException) _exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				_servant_postinvoke(_so);
			}
		}
		try {
			InputStream _input = null;
			try {
				final OutputStream _output = (OutputStream) _request(
						"findByOrderAndFulfillmentStatusForUpdate", true);
				// The order id is written first, declared as java.lang.Long through the class$0
				// cache.
				_output.write_value(orderId, ((class$0 != null) ? class$0
						: (class$0 = java.lang.Class
								.forName("java.lang.Long"))));
				// The fulfillment status follows as a String value through the class$3 cache.
				_output.write_value(fulfillmentStatus,
						((class$3 != null) ? class$3
								: (class$3 = java.lang.Class
										.forName("java.lang.String"))));
				_input = (InputStream) _invoke(_output);
				// The result Enumeration is read by value.
				return (Enumeration) _input
						.read_value((class$9 != null) ? class$9
								: (class$9 = Class
										.forName("java.util.Enumeration")));
			} catch (final org.omg.CORBA.portable.ApplicationException _ax) {
				_input = (InputStream) _ax.getInputStream();
				final String _id = _input.read_string();
				// Only FinderException is rebuilt from the reply. Other ids become
				// UnexpectedException.
				if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
					throw (FinderException) _input.read_value((class$7 != null)
							? class$7 : (class$7 = Class.forName("javax.ejb.FinderException")));
				throw new UnexpectedException(_id);
			} catch (final org.omg.CORBA.portable.RemarshalException _rx) {
				// Repeats the call with the same two arguments after a remarshal request.
				return findByOrderAndFulfillmentStatusForUpdate(orderId,
						fulfillmentStatus);
			} finally {
				_releaseReply(_input);
			}
		} catch (final org.omg.CORBA.SystemException _ex) {
			// System exceptions become java.rmi exceptions.
			throw Util.mapSystemException(_ex);
		} catch (final ClassNotFoundException _cnfe) {
			// A failed class lookup in the ternaries leaves as NoClassDefFoundError.
			throw new NoClassDefFoundError(_cnfe.getMessage());
		}
	}

	/**
	 * Changes only the static type. Every Java array implements Serializable, so the cast succeeds
	 * for the array arguments and for null, while an object that is not Serializable would throw
	 * ClassCastException.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	/**
	 * Throws its argument as type T. Generics are erased, so the cast is unchecked and never fails
	 * at runtime. At a call such as throw rethrow$(x), T is inferred as RuntimeException, so
	 * callers need not declare checked exceptions. The method never returns normally, and its
	 * RuntimeException return type only lets callers write throw in front of the call.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
