package com.ibm.commerce.order.objimpl;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;
import javax.ejb.FinderException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP stub for the order item home. The finder methods look up order
 * items by order and fulfillment status, or by a list of order item or order
 * identifiers, either through the remote connection or directly on a local
 * servant.
 */
public class _OrderItemHomeBase_Stub extends Stub implements OrderItemHomeBase,
                Remote {

    	public Enumeration findByOrderItemIds(final Long orderItemIds[])
			throws FinderException, RemoteException {
		// Same ORB: call the servant directly, copying arguments and results so the caller keeps
		// pass-by-value semantics.
		if (Util.isLocal(this)) {
			final ServantObject _so = _servant_preinvoke("findByOrderItemIds",
					OrderItemHomeBase.class);
			// A null servant means the local call cannot proceed, so the whole call is retried
			// from the top.
			if (_so == null)
				return findByOrderItemIds(orderItemIds);
			try {
				final java.lang.Long _orderItemIds[] = (java.lang.Long[]) Util
						.copyObject(orderItemIds, _orb());
				final java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant)
						.findByOrderItemIds(_orderItemIds);
				return (java.util.Enumeration) Util
						.copyObject(_result, _orb());
			} catch (final Throwable _ex) {
				// The exception is copied too, so the caller never holds the servant's own
				// instance. Only FinderException passes through as declared; anything else is
				// wrapped.
				final Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
				if (_exCopy instanceof FinderException)
					throw (FinderException) _exCopy;
				throw Util.wrapException(_exCopy);
			} finally {
				// Must pair with the preinvoke on every exit path, including thrown exceptions.
				_servant_postinvoke(_so);
			}
		}
		try {
			InputStream _input = null;
			try {
				final OutputStream _output = (OutputStream) _request(
						"findByOrderItemIds", true);
				// Class objects are looked up once by name and cached in the class$ fields. A
				// field shared across methods must always hold the same class, here Long[].
				_output.write_value((Serializable) cast_array(orderItemIds),
						((class$10 != null) ? class$10
								: (class$10 = java.lang.Class
										.forName("[Ljava.lang.Long;"))));
				_input = (InputStream) _invoke(_output);
				return (Enumeration) _input
						.read_value((class$9 != null) ? class$9
								: (class$9 = Class
										.forName("java.util.Enumeration")));
			} catch (final org.omg.CORBA.portable.ApplicationException _ax) {
				// The reply starts with the exception's repository id. Only the FinderException id
				// is read back as a value; any other id is reported as UnexpectedException.
				_input = (InputStream) _ax.getInputStream();
				final String _id = _input.read_string();
				if (_id.equals("IDL:javax/ejb/FinderEx:1.0"))
					throw (FinderException) _input.read_value((class$7 != null)
							? class$7 : (class$7 = Class.forName("javax.ejb.FinderException")));
				throw new UnexpectedException(_id);
			} catch (final org.omg.CORBA.portable.RemarshalException _rx) {
				// The ORB asked for the request to be sent again, so the call restarts.
				return findByOrderItemIds(orderItemIds);
			} finally {
				// _input is still null if the failure came before a reply arrived.
				_releaseReply(_input);
			}
		} catch (final org.omg.CORBA.SystemException _ex) {
			// ORB system exceptions reach the caller as RemoteException subclasses.
			throw Util.mapSystemException(_ex);
		} catch (final ClassNotFoundException _cnfe) {
			// A missing class for a fixed name is a deployment error, not a call failure.
			throw new NoClassDefFoundError(_cnfe.getMessage());
		}
	}

	public Enumeration findByOrderIds(final Long orderIds[])
			throws FinderException, RemoteException {
		if (Util.isLocal(this)) {
			// This operation name must be identical in the local and remote paths, and on the
			// receiving side.
			final ServantObject _so = _servant_preinvoke(
					"findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long",
					OrderItemHomeBase.class);
			if (_so == null)
				return findByOrderIds(orderIds);
			try {
				final java.lang.Long _orderIds[] = (java.lang.Long[]) Util
						.copyObject(orderIds, _orb());
				final java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant)
						.findByOrderIds(_orderIds);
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
				_output.write_value((Serializable) cast_array(orderIds),
						((class$10 != null) ? class$10
								: (class$10 = java.lang.Class
										.forName("[Ljava.lang.Long;"))));
				_input = (InputStream) _invoke(_output);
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
				return findByOrderIds(orderIds);
			} finally {
				_releaseReply(_input);
			}
		} catch (final org.omg.CORBA.SystemException _ex) {
			throw Util.mapSystemException(_ex);
		} catch (final ClassNotFoundException _cnfe) {
			throw new NoClassDefFoundError(_cnfe.getMessage());
		}
	}

	public Enumeration findByOrderAndFulfillmentStatusForUpdate(
			final Long orderId, final String fulfillmentStatus)
			throws FinderException, RemoteException {
		if (Util.isLocal(this)) {
			final ServantObject _so = _servant_preinvoke(
					"findByOrderAndFulfillmentStatusForUpdate",
					OrderItemHomeBase.class);
			if (_so == null)
				return findByOrderAndFulfillmentStatusForUpdate(orderId,
						fulfillmentStatus);
			try {
				// Copying both arguments in one call keeps any reference shared between them
				// shared in the copies.
				final Object[] _copies = Util.copyObjects(new Object[] { orderId,
						fulfillmentStatus }, _orb());
				java.lang.Long _orderId = (java.lang.Long) _copies[0];
				
				java.lang.String _fulfillmentStatus = (java.lang.String) _copies[1];
				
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
				// Arguments are written in declaration order; the receiving side reads them in the
				// same order.
				_output.write_value(orderId, ((class$0 != null) ? class$0
						: (class$0 = java.lang.Class
								.forName("java.lang.Long"))));
				_output.write_value(fulfillmentStatus,
						((class$3 != null) ? class$3
								: (class$3 = java.lang.Class
										.forName("java.lang.String"))));
				_input = (InputStream) _invoke(_output);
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
				return findByOrderAndFulfillmentStatusForUpdate(orderId,
						fulfillmentStatus);
			} finally {
				_releaseReply(_input);
			}
		} catch (final org.omg.CORBA.SystemException _ex) {
			throw Util.mapSystemException(_ex);
		} catch (final ClassNotFoundException _cnfe) {
			throw new NoClassDefFoundError(_cnfe.getMessage());
		}
	}

	/**
	 * Lets an array be passed where write_value expects a Serializable.
	 */
	private Serializable cast_array(Object obj) {
		return (Serializable) obj;
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static Class class$0;
	static Class class$3;
	static Class class$7;
	static Class class$8;

	static Class class$9;

	static Class class$10;

}
