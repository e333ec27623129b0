/*
 * Client-side proxy that forwards each OrderBase call either over IIOP or straight to a servant
 * running in the same process. Every method first asks Util.isLocal which path to take. On the
 * remote path it opens a request named after the method, writes any argument as a value, invokes,
 * and then either reads the typed result or maps the reply's exception id to a declared exception.
 * On the local path it gets the servant through _servant_preinvoke, copies Integer and Timestamp
 * arguments and every result through Util.copyObject, and pairs the call with _servant_postinvoke.
 * The static Class fields are lazy caches shared by all methods and all instances.
 */
package com.ibm.commerce.order.objimpl;

import com.ibm.commerce.order.objects.OrderItemAccessBean;
import com.ibm.commerce.order.objects.SubOrderAccessBean;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * RMI-IIOP client stub for the {@link OrderBase} remote interface.
 */
public class _OrderBase_Stub extends Stub implements OrderBase, Remote {

	/**
	 * Repository id handed to the ORB by _ids(); it names the remote interface this stub claims to
	 * implement, so it must match the id the server side uses for OrderBase.
	 */
	private static final String[] _type_ids = {
			"RMI:com.ibm.commerce.order.objimpl.OrderBase:0000000000000000" };

	/**
	 * Lazily filled cache of the OrderBase interface class, read by the local path of every method
	 * before _servant_preinvoke. Like the other Class fields it is static and unsynchronized. A
	 * race between threads only repeats the Class.forName lookup, because each thread stores the
	 * same Class object.
	 */
	static Class orderBaseClass;

	/**
	 * Cached java.sql.Timestamp class. The four ship-date getters use it to read their results,
	 * and setLastUpdateWithoutCheck uses it to write its argument.
	 */
	static Class timestampClass;

	/**
	 * Cached NamingException class, used to unmarshal that exception in every method that declares
	 * it, which is all of them except clearOrderItemsCache and setLastUpdateWithoutCheck.
	 */
	static Class namingExceptionClass;

	/**
	 * Cached CreateException class, read only by the Timestamp getters and
	 * getTotalAdjustmentByDisplayLevel, the methods that declare CreateException.
	 */
	static Class createExceptionClass;

	/**
	 * Cached SQLException class, used by the same methods as createExceptionClass.
	 */
	static Class sqlExceptionClass;

	/**
	 * Cached array class OrderItemAccessBean[], shared by the six order-item getters. It is loaded
	 * with the JVM binary name "[L...;" because Class.forName only resolves array types in that
	 * form.
	 */
	static Class orderItemArrayClass;

	/**
	 * Cached FinderException class, used by the six order-item getters and by getSubOrders.
	 */
	static Class finderExceptionClass;

	/**
	 * Cached String class, used only to marshal the fulfillmentStatus argument of the two
	 * by-status getters.
	 */
	static Class stringClass;

	/**
	 * Cached SubOrderAccessBean[] array class, loaded by its binary array name and used only by
	 * getSubOrders.
	 */
	static Class subOrderArrayClass;

	/**
	 * Cached Integer class, used only to write the displayLevel argument.
	 */
	static Class integerClass;

	/**
	 * Cached BigDecimal class, used only to read the result of getTotalAdjustmentByDisplayLevel.
	 */
	static Class bigDecimalClass;

	/**
	 * Returns the shared static array itself, not a copy, so every stub instance reports the same
	 * ids.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Void remote call that declares no application exceptions. Any ApplicationException in the
	 * reply therefore ends as an UnexpectedException.
	 */
	public void clearOrderItemsCache() throws RemoteException {

		// Util.isLocal is false when the target object lives outside this ORB. In that case the
		// call is marshalled as a request; otherwise it goes to the servant directly in the else
		// branch.
		if (!Util.isLocal(this)) {
			try {
				InputStream _in = null;
				try {
					// Passing true asks for a reply. The method has no arguments, so the request
					// goes out with an empty body.
					OutputStream _out = this._request("clearOrderItemsCache",
							true);
					// The reply carries no result, so the returned stream is ignored and _in stays
					// null. The finally block then releases null.
					this._invoke(_out);
					return;
				} catch (ApplicationException _exception) {
					// The reply stream of an ApplicationException begins with the repository id of
					// the thrown exception. Since this method declares none, every id is reported
					// as an UnexpectedException carrying that id as its message.
					_in = _exception.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// RemarshalException means the ORB wants the request sent again. The recursive
					// call repeats the whole invocation, including the isLocal check. When it
					// returns, control falls through the finally block and the method ends
					// normally.
					clearOrderItemsCache();
				} finally {
					// Runs on return, throw and retry alike, so the reply buffer taken from an
					// ApplicationException is always handed back to the ORB.
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				// Converts a CORBA system exception, for example a communication failure, into the
				// matching RemoteException subclass that the caller declared.
				throw Util.mapSystemException(systemException);
			}
		} else {
			// Local path. The interface class is needed so _servant_preinvoke can check the
			// servant against the OrderBase type.
			Class interfaceClass = orderBaseClass;
			if (interfaceClass == null)
				try {
					interfaceClass = Class
							.forName("com.ibm.commerce.order.objimpl.OrderBase");
					orderBaseClass = interfaceClass;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			// A null result means the ORB will not let this call reach the servant directly. The
			// method then calls itself again, which re-runs the isLocal decision, and returns
			// without using the servant.
			ServantObject _so = _servant_preinvoke("clearOrderItemsCache",
					interfaceClass);
			if (_so == null) {
				clearOrderItemsCache();
				return;
			}
			try {
				((OrderBase) _so.servant).clearOrderItemsCache();
				return;
			} catch (Throwable _nameCopy) {
				// The exception is copied so the caller receives a value that is not shared with
				// the servant, just as a remote caller would. Util.wrapException then turns it
				// into the client-side exception that is thrown.
				Throwable _exceptionCopy = (Throwable) Util.copyObject(
						_nameCopy, _orb());
				throw Util.wrapException(_exceptionCopy);
			} finally {
				// Pairs with the successful _servant_preinvoke above. It is only reached when _so
				// is non-null, because the null case returned earlier, and it runs even when the
				// servant throws.
				this._servant_postinvoke(_so);
			}
		}
	}

	/**
	 * Remote getter that returns a Timestamp and declares three checked exceptions. Its remote and
	 * local paths are the pattern that every other value-returning method here repeats.
	 */
	public Timestamp getActualShipDate() throws NamingException,
			CreateException, SQLException, RemoteException {

		if (!Util.isLocal(this)) {
			try {
				// The CORBA_2_3 stream type is needed for read_value, which unmarshals Java
				// serializable objects as value types.
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					OutputStream _out = this._request("getActualShipDate", true);
					// _invoke sends the request and returns the reply stream, positioned at the
					// result value.
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = timestampClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.sql.Timestamp");
							timestampClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// read_value is given the expected class so the ORB can rebuild a Timestamp
					// from the value-type encoding.
					return (Timestamp) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// Each declared exception is tested by its repository id. A match reads the
					// exception body as a value and throws it with its real type. For example, a
					// server-side SQLException arrives with id "IDL:java/sql/SQLEx:1.0", fails the
					// first two tests, and is rethrown as SQLException by the third.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						// The read_value call is inside the throw, so the exception object is
						// built from the rest of the reply stream before it is thrown.
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = createExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.CreateException");
								createExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((CreateException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:java/sql/SQLEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = sqlExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("java.sql.SQLException");
								sqlExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((SQLException) stream
								.read_value(exceptionClass));
					}
					// An id that matches none of the three declared exceptions is reported as an
					// UnexpectedException, which is a RemoteException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries the whole call and returns the result of the new attempt.
					return getActualShipDate();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		// Reached only when the object is local, because every exit of the remote branch above
		// either returns or throws.
		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke("getActualShipDate",
				interfaceClass);
		if (_so == null) {
			// No usable servant, so the call starts over from the isLocal check.
			return getActualShipDate();
		}
		try {
			Timestamp _result = ((OrderBase) _so.servant).getActualShipDate();
			// Timestamp is mutable, and copying it keeps the servant's instance from being shared
			// with the caller.
			return (Timestamp) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// Declared checked exceptions are rethrown unchanged after copying. Anything else,
			// such as a RuntimeException from the servant, matches none of these tests and goes to
			// Util.wrapException.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof CreateException)
				throw ((CreateException) _exceptionCopy);
			if (_exceptionCopy instanceof SQLException)
				throw ((SQLException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Same remote and local handling as getActualShipDate, with the operation name
	 * "getEstimatedOrPromisedShipDate" on both the request and the preinvoke call.
	 */
	public Timestamp getEstimatedOrPromisedShipDate() throws NamingException,
			CreateException, SQLException, RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The operation name string must equal the one the server dispatches on. The
					// local preinvoke below uses the same string.
					OutputStream _out = this._request(
							"getEstimatedOrPromisedShipDate", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = timestampClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.sql.Timestamp");
							timestampClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The result is read as a value using the shared timestampClass cache.
					return (Timestamp) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// The three ids are checked in the same order as in getActualShipDate.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = createExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.CreateException");
								createExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((CreateException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:java/sql/SQLEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = sqlExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("java.sql.SQLException");
								sqlExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((SQLException) stream
								.read_value(exceptionClass));
					}
					// An undeclared exception id is reported as an UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries after RemarshalException and returns the new result.
					return getEstimatedOrPromisedShipDate();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke(
				"getEstimatedOrPromisedShipDate", interfaceClass);
		if (_so == null) {
			// Falls back to a fresh call when no servant is granted.
			return getEstimatedOrPromisedShipDate();
		}
		try {
			Timestamp _result = ((OrderBase) _so.servant)
					.getEstimatedOrPromisedShipDate();
			// The result is copied so the caller's Timestamp is independent of the servant's.
			return (Timestamp) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// Only NamingException, CreateException and SQLException keep their type; all other
			// throwables are wrapped.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof CreateException)
				throw ((CreateException) _exceptionCopy);
			if (_exceptionCopy instanceof SQLException)
				throw ((SQLException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Returns the estimated ship date with the same marshalling and exception mapping as the other
	 * Timestamp getters.
	 */
	public Timestamp getEstimatedShipDate() throws NamingException,
			CreateException, SQLException, RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The request carries no arguments, only the operation name.
					OutputStream _out = this._request("getEstimatedShipDate",
							true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = timestampClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.sql.Timestamp");
							timestampClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// Reads the Timestamp result from the reply as a value.
					return (Timestamp) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// The reply's exception id is mapped to a declared exception type, or to
					// UnexpectedException if none matches.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = createExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.CreateException");
								createExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((CreateException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:java/sql/SQLEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = sqlExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("java.sql.SQLException");
								sqlExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((SQLException) stream
								.read_value(exceptionClass));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// The retry returns whatever the repeated call yields.
					return getEstimatedShipDate();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke("getEstimatedShipDate",
				interfaceClass);
		if (_so == null) {
			// Starts over when _servant_preinvoke grants no servant.
			return getEstimatedShipDate();
		}
		try {
			Timestamp _result = ((OrderBase) _so.servant)
					.getEstimatedShipDate();
			// The copy gives the caller its own Timestamp.
			return (Timestamp) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// Copied exceptions of the three declared types are thrown as they are.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof CreateException)
				throw ((CreateException) _exceptionCopy);
			if (_exceptionCopy instanceof SQLException)
				throw ((SQLException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Returns the order items as an array of access beans. It declares FinderException instead of
	 * CreateException and SQLException, so its reply mapping tests two ids.
	 */
	public OrderItemAccessBean[] getOrderItems() throws NamingException,
			RemoteException, FinderException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// An argument-free request, so the plain OutputStream type is enough;
					// write_value is not needed.
					OutputStream _out = this._request("getOrderItems", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = orderItemArrayClass;
					if (valueClass == null)
						try {
							// The array class is resolved from its binary name so read_value can
							// rebuild an OrderItemAccessBean[] from the reply.
							valueClass = Class
									.forName("[Lcom.ibm.commerce.order.objects.OrderItemAccessBean;");
							orderItemArrayClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The array and its elements are unmarshalled together as one value.
					return (OrderItemAccessBean[]) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					// FinderException is matched by its own repository id. It takes the place of
					// the CreateException and SQLException tests used by the date getters.
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = finderExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.FinderException");
								finderExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((FinderException) stream
								.read_value(exceptionClass));
					}
					// Any other exception id is reported as an UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries after RemarshalException and returns the new array.
					return getOrderItems();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke("getOrderItems", interfaceClass);
		if (_so == null) {
			// A null servant sends the call back through the isLocal check.
			return getOrderItems();
		}
		try {
			OrderItemAccessBean[] _result = ((OrderBase) _so.servant)
					.getOrderItems();
			// Util.copyObject copies the array, so the caller can change it without affecting the
			// servant's copy.
			return (OrderItemAccessBean[]) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// NamingException and FinderException are rethrown after copying; everything else goes
			// to Util.wrapException.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof FinderException)
				throw ((FinderException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Remote getter that takes one argument. The argument is marshalled after the request header
	 * and before _invoke, so the server reads it as the body of the call.
	 */
	public OrderItemAccessBean[] getOrderItemsByFulfillmentStatus(
			String fulfillmentStatus) throws NamingException, RemoteException,
			FinderException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The request stream is cast to the CORBA_2_3 type because write_value is only
					// available there.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("getOrderItemsByFulfillmentStatus", true);
					Class valueClass = stringClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.lang.String");
							stringClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The status String is written as a value type using the cached String class.
					_out.write_value(fulfillmentStatus, valueClass);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					// The same local variable is reused to hold the result type once the argument
					// has been written.
					valueClass = orderItemArrayClass;
					if (valueClass == null)
						try {
							valueClass = Class
									.forName("[Lcom.ibm.commerce.order.objects.OrderItemAccessBean;");
							orderItemArrayClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The reply body holds only the OrderItemAccessBean[] value.
					return (OrderItemAccessBean[]) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// Exception ids are checked against NamingException first, then
					// FinderException.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = finderExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.FinderException");
								finderExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((FinderException) stream
								.read_value(exceptionClass));
					}
					// An unrecognised id is reported as an UnexpectedException carrying the id.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// The retry resends the same fulfillmentStatus argument.
					return getOrderItemsByFulfillmentStatus(fulfillmentStatus);
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke(
				"getOrderItemsByFulfillmentStatus", interfaceClass);
		if (_so == null) {
			// Falls back to a fresh call with the same argument when no servant is available.
			return getOrderItemsByFulfillmentStatus(fulfillmentStatus);
		}
		try {
			// Unlike the Integer and Timestamp arguments elsewhere, the status String goes to the
			// servant without Util.copyObject. Java Strings are immutable, so the servant cannot
			// change the caller's value.
			OrderItemAccessBean[] _result = ((OrderBase) _so.servant)
					.getOrderItemsByFulfillmentStatus(fulfillmentStatus);
			// Only the returned array is copied back to the caller.
			return (OrderItemAccessBean[]) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// The two declared exceptions keep their type; other throwables are wrapped.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof FinderException)
				throw ((FinderException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Same flow as getOrderItemsByFulfillmentStatus, but under the operation name
	 * "getOrderItemsByFulfillmentStatusForUpdate".
	 */
	public OrderItemAccessBean[] getOrderItemsByFulfillmentStatusForUpdate(
			String fulfillmentStatus) throws NamingException, RemoteException,
			FinderException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The request is opened as a CORBA_2_3 stream so the String argument can be
					// written with write_value.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("getOrderItemsByFulfillmentStatusForUpdate",
									true);
					Class valueClass = stringClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.lang.String");
							stringClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The status is written before _invoke, so it travels in the request body.
					_out.write_value(fulfillmentStatus, valueClass);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					valueClass = orderItemArrayClass;
					if (valueClass == null)
						try {
							valueClass = Class
									.forName("[Lcom.ibm.commerce.order.objects.OrderItemAccessBean;");
							orderItemArrayClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// Reads the OrderItemAccessBean[] result from the reply as a value.
					return (OrderItemAccessBean[]) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// The reply's exception id is checked against NamingException, then
					// FinderException.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = finderExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.FinderException");
								finderExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((FinderException) stream
								.read_value(exceptionClass));
					}
					// Any other id is reported as an UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries with the same status argument.
					return getOrderItemsByFulfillmentStatusForUpdate(fulfillmentStatus);
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke(
				"getOrderItemsByFulfillmentStatusForUpdate", interfaceClass);
		if (_so == null) {
			// Starts over when no servant is granted.
			return getOrderItemsByFulfillmentStatusForUpdate(fulfillmentStatus);
		}
		try {
			OrderItemAccessBean[] _result = ((OrderBase) _so.servant)
					.getOrderItemsByFulfillmentStatusForUpdate(fulfillmentStatus);
			return (OrderItemAccessBean[]) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// Declared exceptions pass through unchanged; anything else is wrapped.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof FinderException)
				throw ((FinderException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Argument-free variant that returns OrderItemAccessBean[] and maps NamingException and
	 * FinderException, the same handling as getOrderItems.
	 */
	public OrderItemAccessBean[] getOrderItemsForUpdate() throws NamingException,
			RemoteException, FinderException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The request carries only the operation name, so no body is written before
					// _invoke.
					OutputStream _out = this._request("getOrderItemsForUpdate",
							true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = orderItemArrayClass;
					if (valueClass == null)
						try {
							valueClass = Class
									.forName("[Lcom.ibm.commerce.order.objects.OrderItemAccessBean;");
							orderItemArrayClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The result is unmarshalled through the shared orderItemArrayClass cache.
					return (OrderItemAccessBean[]) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// Reply exceptions are matched by repository id, first NamingException and
					// then FinderException.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = finderExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.FinderException");
								finderExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((FinderException) stream
								.read_value(exceptionClass));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries the whole call after RemarshalException.
					return getOrderItemsForUpdate();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke("getOrderItemsForUpdate",
				interfaceClass);
		if (_so == null) {
			// No servant was granted, so the call is repeated from the isLocal decision.
			return getOrderItemsForUpdate();
		}
		try {
			OrderItemAccessBean[] _result = ((OrderBase) _so.servant)
					.getOrderItemsForUpdate();
			// Returns a copy of the servant's array, as the remote path would.
			return (OrderItemAccessBean[]) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// The declared exception types are preserved; other throwables are wrapped.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof FinderException)
				throw ((FinderException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Argument-free getter with the same marshalling and exception mapping as getOrderItems,
	 * dispatched as "getOrderItemsSortedByOrderItemId".
	 */
	public OrderItemAccessBean[] getOrderItemsSortedByOrderItemId()
			throws NamingException, RemoteException, FinderException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					OutputStream _out = this._request(
							"getOrderItemsSortedByOrderItemId", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = orderItemArrayClass;
					if (valueClass == null)
						try {
							valueClass = Class
									.forName("[Lcom.ibm.commerce.order.objects.OrderItemAccessBean;");
							orderItemArrayClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// Any ordering of the items comes from the server. Unmarshalling keeps the
					// array order of the reply.
					return (OrderItemAccessBean[]) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// NamingException and FinderException are the only ids that are turned back
					// into their own types.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = finderExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.FinderException");
								finderExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((FinderException) stream
								.read_value(exceptionClass));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries after RemarshalException and returns the result of the new attempt.
					return getOrderItemsSortedByOrderItemId();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke(
				"getOrderItemsSortedByOrderItemId", interfaceClass);
		if (_so == null) {
			// Re-enters the method when _servant_preinvoke returns null.
			return getOrderItemsSortedByOrderItemId();
		}
		try {
			OrderItemAccessBean[] _result = ((OrderBase) _so.servant)
					.getOrderItemsSortedByOrderItemId();
			// Util.copyObject copies the array and keeps its element order.
			return (OrderItemAccessBean[]) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof FinderException)
				throw ((FinderException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Same pattern as getOrderItemsSortedByOrderItemId, under the operation name
	 * "getOrderItemsSortedByCatalogEntryId".
	 */
	public OrderItemAccessBean[] getOrderItemsSortedByCatalogEntryId()
			throws NamingException, RemoteException, FinderException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					OutputStream _out = this._request(
							"getOrderItemsSortedByCatalogEntryId", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = orderItemArrayClass;
					if (valueClass == null)
						try {
							valueClass = Class
									.forName("[Lcom.ibm.commerce.order.objects.OrderItemAccessBean;");
							orderItemArrayClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The reply holds one OrderItemAccessBean[] value, read with the cached array
					// class.
					return (OrderItemAccessBean[]) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// Exception ids are compared in turn, and the first match decides the thrown
					// type.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = finderExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.FinderException");
								finderExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((FinderException) stream
								.read_value(exceptionClass));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// The retry returns the array from the repeated call.
					return getOrderItemsSortedByCatalogEntryId();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke(
				"getOrderItemsSortedByCatalogEntryId", interfaceClass);
		if (_so == null) {
			// Falls back to a fresh call when no servant is available.
			return getOrderItemsSortedByCatalogEntryId();
		}
		try {
			OrderItemAccessBean[] _result = ((OrderBase) _so.servant)
					.getOrderItemsSortedByCatalogEntryId();
			// The caller gets a copy of the servant's array.
			return (OrderItemAccessBean[]) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// Declared exceptions are rethrown as they are; all others are wrapped.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof FinderException)
				throw ((FinderException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Fourth Timestamp getter. It marshals and maps exceptions exactly like getActualShipDate,
	 * under the operation name "getPromisedShipDate".
	 */
	public Timestamp getPromisedShipDate() throws NamingException,
			CreateException, SQLException, RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					OutputStream _out = this._request("getPromisedShipDate",
							true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = timestampClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.sql.Timestamp");
							timestampClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The reply value is rebuilt as a Timestamp using the shared timestampClass
					// cache.
					return (Timestamp) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// The three declared ids are tested in the same order as in the other
					// Timestamp getters.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = createExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.CreateException");
								createExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((CreateException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:java/sql/SQLEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = sqlExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("java.sql.SQLException");
								sqlExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((SQLException) stream
								.read_value(exceptionClass));
					}
					// An id outside the three declared exceptions becomes an UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries and returns the new result.
					return getPromisedShipDate();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke("getPromisedShipDate",
				interfaceClass);
		if (_so == null) {
			// No servant was granted, so the call goes back through the isLocal check.
			return getPromisedShipDate();
		}
		try {
			Timestamp _result = ((OrderBase) _so.servant)
					.getPromisedShipDate();
			// The returned Timestamp is a copy, not the servant's instance.
			return (Timestamp) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// NamingException, CreateException and SQLException keep their type after copying.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof CreateException)
				throw ((CreateException) _exceptionCopy);
			if (_exceptionCopy instanceof SQLException)
				throw ((SQLException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Returns the sub-orders as SubOrderAccessBean[], with the same NamingException and
	 * FinderException mapping as the order-item getters.
	 */
	public SubOrderAccessBean[] getSubOrders() throws NamingException,
			RemoteException, FinderException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					OutputStream _out = this._request("getSubOrders", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					Class valueClass = subOrderArrayClass;
					if (valueClass == null)
						try {
							// Like the order-item array, this array class must be named in binary
							// form for Class.forName to resolve it.
							valueClass = Class
									.forName("[Lcom.ibm.commerce.order.objects.SubOrderAccessBean;");
							subOrderArrayClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The whole SubOrderAccessBean[] is unmarshalled as one value.
					return (SubOrderAccessBean[]) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// Reply exceptions are mapped by repository id to NamingException or
					// FinderException.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = finderExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.FinderException");
								finderExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((FinderException) stream
								.read_value(exceptionClass));
					}
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries after RemarshalException and returns the new array.
					return getSubOrders();
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke("getSubOrders", interfaceClass);
		if (_so == null) {
			// Starts over when _servant_preinvoke returns null.
			return getSubOrders();
		}
		try {
			SubOrderAccessBean[] _result = ((OrderBase) _so.servant)
					.getSubOrders();
			// The servant's array is copied before it is returned.
			return (SubOrderAccessBean[]) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// Only the two declared exceptions keep their type.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof FinderException)
				throw ((FinderException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * The only method that both writes an argument and reads a BigDecimal result. It declares the
	 * same three checked exceptions as the Timestamp getters.
	 */
	public BigDecimal getTotalAdjustmentByDisplayLevel(Integer displayLevel)
			throws NamingException, CreateException, SQLException,
			RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// A CORBA_2_3 stream is needed because the Integer argument is written with
					// write_value.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("getTotalAdjustmentByDisplayLevel", true);
					Class valueClass = integerClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.lang.Integer");
							integerClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// displayLevel is marshalled as a java.lang.Integer value. It is an object
					// rather than an int primitive, so it goes through write_value instead of
					// write_long.
					_out.write_value(displayLevel, valueClass);
					_in = (org.omg.CORBA_2_3.portable.InputStream) this
							._invoke(_out);
					// The variable is reused to hold the BigDecimal class for reading the reply.
					valueClass = bigDecimalClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.math.BigDecimal");
							bigDecimalClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The reply body holds the BigDecimal result as a value.
					return (BigDecimal) _in.read_value(valueClass);
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// Exception ids are tested in order: NamingException, CreateException, then
					// SQLException.
					if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = namingExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.naming.NamingException");
								namingExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((NamingException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = createExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("javax.ejb.CreateException");
								createExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((CreateException) stream
								.read_value(exceptionClass));
					}
					if (_id.equals("IDL:java/sql/SQLEx:1.0")) {
						org.omg.CORBA_2_3.portable.InputStream stream = _in;
						Class exceptionClass = sqlExceptionClass;
						if (exceptionClass == null)
							try {
								exceptionClass = Class
										.forName("java.sql.SQLException");
								sqlExceptionClass = exceptionClass;
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						throw ((SQLException) stream
								.read_value(exceptionClass));
					}
					// An unmatched id is reported as an UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// Retries with the same displayLevel argument.
					return getTotalAdjustmentByDisplayLevel(displayLevel);
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		}

		Class interfaceClass = orderBaseClass;
		if (interfaceClass == null)
			try {
				interfaceClass = Class
						.forName("com.ibm.commerce.order.objimpl.OrderBase");
				orderBaseClass = interfaceClass;
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		ServantObject _so = _servant_preinvoke(
				"getTotalAdjustmentByDisplayLevel", interfaceClass);
		if (_so == null) {
			// Falls back to a fresh call with the same argument when no servant is granted.
			return getTotalAdjustmentByDisplayLevel(displayLevel);
		}
		try {
			// The argument is copied before the servant sees it, so the local call gets the same
			// pass-by-value behaviour as the remote one. Because the copy sits inside the try
			// block, a failing copy is also wrapped and still leads to _servant_postinvoke.
			Integer displayLevelCopy = (Integer) Util.copyObject(displayLevel,
					_orb());
			BigDecimal _result = ((OrderBase) _so.servant)
					.getTotalAdjustmentByDisplayLevel(displayLevelCopy);
			// The result is copied on the way back, so the caller and the servant do not share the
			// BigDecimal instance.
			return (BigDecimal) Util.copyObject(_result, _orb());
		} catch (Throwable _nameCopy) {
			Throwable _exceptionCopy = (Throwable) Util.copyObject(_nameCopy,
					_orb());
			// Declared exceptions keep their type; all others are wrapped.
			if (_exceptionCopy instanceof NamingException)
				throw ((NamingException) _exceptionCopy);
			if (_exceptionCopy instanceof CreateException)
				throw ((CreateException) _exceptionCopy);
			if (_exceptionCopy instanceof SQLException)
				throw ((SQLException) _exceptionCopy);
			throw Util.wrapException(_exceptionCopy);
		} finally {
			this._servant_postinvoke(_so);
		}
	}

	/**
	 * Void call that takes one Timestamp argument and declares no application exceptions. Any
	 * ApplicationException therefore becomes an UnexpectedException.
	 */
	public void setLastUpdateWithoutCheck(Timestamp lastUpdate)
			throws RemoteException {

		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream _in = null;
				try {
					// The request is opened as a CORBA_2_3 stream so the Timestamp can be written
					// with write_value.
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) this
							._request("setLastUpdateWithoutCheck", true);
					Class valueClass = timestampClass;
					if (valueClass == null)
						try {
							valueClass = Class.forName("java.sql.Timestamp");
							timestampClass = valueClass;
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					// The argument must be written before _invoke, because _invoke sends whatever
					// the stream holds at that moment.
					_out.write_value(lastUpdate, valueClass);
					// No result comes back, so the reply stream is not kept and _in stays null.
					this._invoke(_out);
					return;
				} catch (ApplicationException _exception) {
					_in = (org.omg.CORBA_2_3.portable.InputStream) _exception
							.getInputStream();
					String _id = _in.read_string();
					// Because no exceptions are declared, any application exception id is surfaced
					// as an UnexpectedException.
					throw new UnexpectedException(_id);
				} catch (RemarshalException _exception) {
					// The retry resends the same Timestamp. After it completes, control leaves the
					// try block and the method returns.
					setLastUpdateWithoutCheck(lastUpdate);
				} finally {
					this._releaseReply(_in);
				}
			} catch (SystemException systemException) {
				throw Util.mapSystemException(systemException);
			}
		} else {
			Class interfaceClass = orderBaseClass;
			if (interfaceClass == null)
				try {
					interfaceClass = Class
							.forName("com.ibm.commerce.order.objimpl.OrderBase");
					orderBaseClass = interfaceClass;
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			ServantObject _so = _servant_preinvoke(
					"setLastUpdateWithoutCheck", interfaceClass);
			if (_so == null) {
				// No servant was granted, so the call is repeated and the method then returns.
				setLastUpdateWithoutCheck(lastUpdate);
				return;
			}
			try {
				// Timestamp is mutable, so the servant gets its own copy. Changes the servant
				// makes to it do not reach the caller's object.
				Timestamp lastUpdateCopy = (Timestamp) Util.copyObject(
						lastUpdate, _orb());
				((OrderBase) _so.servant)
						.setLastUpdateWithoutCheck(lastUpdateCopy);
				return;
			} catch (Throwable _nameCopy) {
				Throwable _exceptionCopy = (Throwable) Util.copyObject(
						_nameCopy, _orb());
				// Every throwable is wrapped here, since the method declares no checked exceptions
				// besides RemoteException.
				throw Util.wrapException(_exceptionCopy);
			} finally {
				// Releases the servant in every outcome of the local call.
				this._servant_postinvoke(_so);
			}
		}
	}
}
