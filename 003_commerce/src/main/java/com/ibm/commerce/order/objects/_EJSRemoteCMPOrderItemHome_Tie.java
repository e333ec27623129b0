/*
 * Serves incoming CORBA requests for an order-item EJB home. The ORB hands each request to
 * _invoke, which picks a private handler first by the length of the operation name and then by its
 * exact text. Each handler reads its arguments from the request stream in parameter order and
 * calls the matching method on the target home, which setTarget stores and each call casts to
 * EJSRemoteCMPOrderItemHome_f71c87f3. The handler then writes either a normal reply or an
 * exception reply. Static Class fields are loaded on first use and shared by all handlers.
 * setTarget must run before any request arrives, and _set_delegate keeps the orb field in step
 * with the connection.
 */
package com.ibm.commerce.order.objects;

import java.io.Serializable;
import java.rmi.Remote;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Tie servant for the order-item home. It extends ObjectImpl, so one object is both the servant
 * and the CORBA object that the ORB connects. It implements Tie so the ORB can route requests to
 * _invoke and manage its target and connection.
 */
public class _EJSRemoteCMPOrderItemHome_Tie extends ObjectImpl implements Tie {
	/**
	 * The home that every handler forwards to. It stays null until setTarget runs. A request that
	 * arrives earlier reads its arguments, then fails with NullPointerException on the call, and
	 * _invoke reports that as UnknownException.
	 */
	private EJSRemoteCMPOrderItemHome target = null;

	/**
	 * ORB this servant is connected to, or null when it is not connected. Only _set_delegate
	 * writes it, and deactivate reads it to decide whether there is anything to disconnect.
	 */
	private ORB orb = null;

	/**
	 * Repository ids that _ids reports, each in the RMI: form of the Java-to-IDL mapping, starting
	 * with the order-item home interface. The ORB uses this list to answer which interfaces this
	 * object supports.
	 */
	private static final String _type_ids[] = { "RMI:com.ibm.commerce.order.objects.OrderItemHome:0000000000000000",
			"RMI:com.ibm.commerce.order.objimpl.OrderItemHomeBase:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	/**
	 * Class objects for the argument, result and exception types. Each is loaded by Class.forName
	 * the first time a handler needs it and then reused. They are static, so every tie instance
	 * shares them, and a field stays null until some handler that uses its type has run once.
	 */
	static Class longClass;
	static Class integerClass;
	static Class doubleClass;
	static Class stringClass;
	static Class namingExceptionClass;
	static Class createExceptionClass;
	static Class finderExceptionClass;
	/**
	 * Declared type for writing the result of every finder that returns an Enumeration. It is
	 * loaded by whichever of those finders succeeds first.
	 */
	static Class enumerationClass;
	/**
	 * Loaded by the JVM array name for Long[], because read_value needs the array class itself.
	 * findByOrderItemIds and both findByOrderIds handlers use it, and so does
	 * findByOrderIdsAndATPCodes.
	 */
	static Class longArrayClass;
	/**
	 * Used only by findByOrderIdsAndATPCodes, to read its second argument.
	 */
	static Class setClass;
	/**
	 * Shared by findByOrderIdsAndATPCodes and the twenty-three-argument create, the only handlers
	 * that take a Timestamp.
	 */
	static Class timestampClass;
	/**
	 * Used only by findByPrimaryKey, to read its key argument by value.
	 */
	static Class orderItemKeyClass;
	/**
	 * Used only by findWithParameterizedPushDownQuery, to read its parameter array.
	 */
	static Class objectArrayClass;
	/**
	 * Declared type for the one result that is a Collection rather than an Enumeration:
	 * findWithParameterizedPushDownQuery.
	 */
	static Class collectionClass;
	/**
	 * Used only by the child-order-item finder, whose first argument is an Integer array.
	 */
	static Class integerArrayClass;
	/**
	 * Used only by remove__javax_ejb_Handle, which reads a Handle through read_abstract_interface
	 * rather than read_value.
	 */
	static Class handleClass;
	/**
	 * Shared by both remove handlers, which are the only handlers that catch RemoveException.
	 */
	static Class removeExceptionClass;
	/**
	 * Used only by _get_EJBMetaData, to write its result.
	 */
	static Class ejbMetaDataClass;
	/**
	 * Used only by the twenty-three-argument create, whose fourteenth and last arguments are
	 * BigDecimal.
	 */
	static Class bigDecimalClass;

	/**
	 * Stores the home that requests go to. The argument must be an EJSRemoteCMPOrderItemHome or
	 * this cast throws ClassCastException. Each handler later casts it again to
	 * EJSRemoteCMPOrderItemHome_f71c87f3.
	 */
	public void setTarget(Remote target) {
		this.target = ((EJSRemoteCMPOrderItemHome) target);
	}

	/**
	 * Returns exactly what setTarget stored, or null before setTarget has run.
	 */
	public Remote getTarget() {
		return this.target;
	}

	/**
	 * Returns the tie itself, because the tie is also the CORBA object that the ORB connects and
	 * dispatches to.
	 */
	public org.omg.CORBA.Object thisObject() {
		return this;
	}

	/**
	 * Disconnects only when an ORB is recorded. Calling it before any connection, or a second
	 * time, does nothing.
	 */
	public void deactivate() {
		if (this.orb != null) {
			// Disconnecting stops the ORB from sending further requests to _invoke on this object.
			this.orb.disconnect(this);
			// Clearing the delegate sets the orb field back to null through _set_delegate, which
			// turns a repeated deactivate into a no-op.
			_set_delegate(null);
		}
	}

	/**
	 * Asks the current delegate through _orb, rather than reading the orb field, so the answer
	 * comes from the live connection.
	 */
	public ORB orb() {
		return _orb();
	}

	/**
	 * Registers this object with the given ORB. The orb field is not set here; it is filled when a
	 * delegate is installed through _set_delegate.
	 */
	public void orb(ORB orb) {
		orb.connect(this);
	}

	/**
	 * Every delegate change passes through this override, so the orb field always matches the
	 * delegate: a non-null delegate records its ORB and null clears it.
	 */
	public void _set_delegate(Delegate del) {
		super._set_delegate(del);
		// The superclass call above must come first, because _orb reads the delegate that call has
		// just installed.
		if (del != null)
			this.orb = _orb();
		else
			this.orb = null;
	}

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Entry point the ORB calls for each request on this servant. The name's length picks a case
	 * and equals confirms the exact name. The chosen handler reads the arguments, calls the target
	 * and returns the reply stream it built. For example, "findByOrder" has 11 characters, so case
	 * 11 matches and findByOrder runs. A name whose length is not listed goes straight to
	 * BAD_OPERATION.
	 */
	public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply)
			throws SystemException {
		try {
			// The CORBA_2_3 stream is needed for the read_value(Class) calls that every handler
			// makes. If the ORB supplies a stream of another type, this cast fails and _invoke
			// reports the failure as UnknownException.
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) _in;
			// Cases have no break. When a name fails its equals test, control falls into the
			// following cases, whose names all have other lengths and so cannot match, and it ends
			// at the BAD_OPERATION throw. For example, an 11-character name other than findByOrder
			// fails every later test.
			switch (opName.length()) {
			case 11:
				if (opName.equals("findByOrder"))
					return findByOrder(in, reply);
			case 13:
				if (opName.equals("findByOfferId"))
					return findByOfferId(in, reply);
			case 15:
				if (opName.equals("findByTradingId"))
					return findByTradingId(in, reply);
				// Two operations share length 15, so this second equals test decides between
				// findByTradingId and the home-handle getter.
				if (opName.equals("_get_homeHandle"))
					return _get_homeHandle(in, reply);
			case 16:
				if (opName.equals("findByPrimaryKey"))
					return findByPrimaryKey(in, reply);
				// getEJBMetaData is requested as a read-only attribute, under the _get_ prefix
				// that the Java-to-IDL mapping gives property getters.
				if (opName.equals("_get_EJBMetaData"))
					return _get_EJBMetaData(in, reply);
			case 18:
				if (opName.equals("findByOrderItemIds"))
					return findByOrderItemIds(in, reply);
			case 20:
				if (opName.equals("findByCatalogEntryId"))
					return findByCatalogEntryId(in, reply);
				if (opName.equals("findByOrderForUpdate"))
					return findByOrderForUpdate(in, reply);
			case 21:
				if (opName.equals("findWithPushDownQuery"))
					return findWithPushDownQuery(in, reply);
			case 24:
				// remove is overloaded, so under the Java-to-IDL mapping each overload's operation
				// name carries its parameter types after a double underscore. The two names share
				// length 24 and differ only in that suffix.
				if (opName.equals("remove__javax_ejb_Handle"))
					return remove__javax_ejb_Handle(in, reply);
				if (opName.equals("remove__java_lang_Object"))
					return remove__java_lang_Object(in, reply);
			case 25:
				if (opName.equals("findByOrderIdsAndATPCodes"))
					return findByOrderIdsAndATPCodes(in, reply);
			case 26:
				if (opName.equals("findByMemberStoreAndStatus"))
					return findByMemberStoreAndStatus(in, reply);
			case 29:
				if (opName.equals("findByOrderAndMemberForUpdate"))
					return findByOrderAndMemberForUpdate(in, reply);
			case 30:
				if (opName.equals("findByOrderSortedByOrderItemId"))
					return findByOrderSortedByOrderItemId(in, reply);
				if (opName.equals("findPendingOrderItemsForMember"))
					return findPendingOrderItemsForMember(in, reply);
			case 31:
				if (opName.equals("findInvalidOrderItemsByOrdersId"))
					return findInvalidOrderItemsByOrdersId(in, reply);
				if (opName.equals("findByOrderAndFulfillmentStatus"))
					return findByOrderAndFulfillmentStatus(in, reply);
			case 32:
				if (opName.equals("findByMemberCatalogEntryAndStore"))
					return findByMemberCatalogEntryAndStore(in, reply);
				if (opName.equals("findByOrderReleaseNumAndOrdersId"))
					return findByOrderReleaseNumAndOrdersId(in, reply);
			case 33:
				if (opName.equals("findByOrderSortedByCatalogEntryId"))
					return findByOrderSortedByCatalogEntryId(in, reply);
			case 34:
				if (opName.equals("findWithParameterizedPushDownQuery"))
					return findWithParameterizedPushDownQuery(in, reply);
			case 37:
				if (opName.equals("findParentOrderItemsByOrdersIdAndCorr"))
					return findParentOrderItemsByOrdersIdAndCorr(in, reply);
			case 39:
				if (opName.equals("findPendingOrderItemsByMemberAndAddress"))
					return findPendingOrderItemsByMemberAndAddress(in, reply);
			case 40:
				if (opName.equals("findByOrderAndFulfillmentStatusForUpdate"))
					return findByOrderAndFulfillmentStatusForUpdate(in, reply);
			case 48:
				if (opName.equals("findByOrderAndReleaseAndFilfillmentStatusNotShip"))
					return findByOrderAndReleaseAndFilfillmentStatusNotShip(in, reply);
				if (opName.equals("findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr"))
					return findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(in, reply);
			case 49:
				if (opName.equals("findPendingOrderItemsByMemberCatalogEntryAndStore"))
					return findPendingOrderItemsByMemberCatalogEntryAndStore(in, reply);
			case 51:
				if (opName.equals("findInvalidlyAllocatedAndBackorderedItemsByOrdersId"))
					return findInvalidlyAllocatedAndBackorderedItemsByOrdersId(in, reply);
			case 52:
				// findByOrderIds is overloaded as well. This one-argument form has a shorter type
				// suffix than the three-argument form handled at length 81.
				if (opName.equals("findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long"))
					return findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long(in, reply);
			case 76:
				if (opName.equals("findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr"))
					return findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(in, reply);
			case 81:
				if (opName.equals("findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean"))
					return findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean(in, reply);
			case 111:
				// The create overloads carry their full parameter-type lists, so each has a
				// distinct length. The six-, seven-, eight- and twenty-three-argument forms use
				// lengths 111, 127, 143 and 435.
				if (opName
						.equals("create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long"))
					return create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long(
							in, reply);
			case 127:
				if (opName
						.equals("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long"))
					return create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long(
							in, reply);
			case 143:
				if (opName
						.equals("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long"))
					return create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long(
							in, reply);
			case 435:
				if (opName
						.equals("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__java_math_BigDecimal__java_lang_Integer__java_lang_Integer__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__java_sql_Timestamp__CORBA_WStringValue__java_math_BigDecimal"))
					return create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__java_math_BigDecimal__java_lang_Integer__java_lang_Integer__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__java_sql_Timestamp__CORBA_WStringValue__java_math_BigDecimal(
							in, reply);
			}
			// Reached for any name that matched nothing above. BAD_OPERATION is a SystemException,
			// so the first catch below passes it on unchanged.
			throw new BAD_OPERATION();
		} catch (SystemException ex) {
			// SystemExceptions, including BAD_OPERATION and any that the streams or the ORB raise
			// while reading or writing, reach the ORB as they are.
			throw ex;
		} catch (Throwable ex) {
			// Anything else that escapes a handler is wrapped in UnknownException so the ORB can
			// send it as a system exception. That includes runtime exceptions from the target, a
			// ClassCastException and a NoClassDefFoundError from a failed class load. The
			// exceptions that a handler catches by name never reach this point, because the
			// handler returns an exception reply for them.
			throw new UnknownException(ex);
		}
	}

	/**
	 * Handles the six-argument create. It reads a Long, Integer, Long, Double, String and Long in
	 * that order and passes them to the target's create in the same order. The new OrderItem is
	 * returned as a remote reference. NamingException, CreateException and FinderException each
	 * become an exception reply instead of escaping to _invoke.
	 */
	private OutputStream create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long(
			org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		// Loads java.lang.Long on the first call only. A ClassNotFoundException is rethrown as
		// NoClassDefFoundError, which is not a SystemException, so _invoke wraps it in
		// UnknownException.
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Arguments sit back to back in the stream with nothing to mark where each one starts.
		// Reading them in any order other than the caller's would misparse this value and every
		// later one.
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg1 = (java.lang.Integer) in.read_value(integerClass);
		// longClass was already set before arg0 was read, so this check finds it non-null and goes
		// straight on to arg2.
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg2 = (java.lang.Long) in.read_value(longClass);
		if (doubleClass == null)
			try {
				doubleClass = Class.forName("java.lang.Double");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Double arg3 = (java.lang.Double) in.read_value(doubleClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Strings arrive as value types, so read_value with String's class is used here rather
		// than read_string. A null String can therefore be sent.
		java.lang.String arg4 = (java.lang.String) in.read_value(stringClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg5 = (java.lang.Long) in.read_value(longClass);

		// Stays null only if create throws, and every such path returns an exception reply before
		// the normal reply is built.
		com.ibm.commerce.order.objects.OrderItem result = null;
		try {
			// The cast throws ClassCastException if setTarget was given some other
			// EJSRemoteCMPOrderItemHome. A null target throws NullPointerException instead. Both
			// reach _invoke and are sent back as UnknownException.
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).create(arg0,
					arg1, arg2, arg3, arg4, arg5);
		} catch (javax.naming.NamingException ex) {
			// The repository id is written first so the caller can tell which exception type the
			// following value holds. The id and the class passed to write_value must name the same
			// exception.
			String id = "IDL:javax/naming/NamingEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			// The NamingException class is loaded here, on the error path, only the first time any
			// create reports one.
			if (namingExceptionClass == null)
				try {
					namingExceptionClass = Class.forName("javax.naming.NamingException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, namingExceptionClass);
			return out;
		} catch (javax.ejb.CreateException ex) {
			// CreateException gets its own id and class but follows the same sequence: exception
			// reply, id string, then the exception value.
			String id = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (createExceptionClass == null)
				try {
					createExceptionClass = Class.forName("javax.ejb.CreateException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, createExceptionClass);
			return out;
		} catch (javax.ejb.FinderException ex) {
			// This create also declares FinderException, so it is sent back the same way under its
			// own id rather than falling through to UnknownException.
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		// Reached only when create returned normally. writeRemoteObject sends the OrderItem as an
		// object reference, so the caller receives a stub for the new entity rather than a copy of
		// it.
		OutputStream out = reply.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}// create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long

	/**
	 * Seven-argument create, reached through the length-127 case. It reads Long, Long, Integer,
	 * Long, Double, String and Long; compared with the six-argument form, there is one extra Long
	 * in front. The values go to the seven-parameter create in read order. The reply is built just
	 * as for the six-argument form.
	 */
	private OutputStream create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long(
			org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// A second Long in a row. It reuses the Class loaded for arg0, and swapping the two reads
		// would silently exchange the first two create parameters.
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg2 = (java.lang.Integer) in.read_value(integerClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg3 = (java.lang.Long) in.read_value(longClass);
		if (doubleClass == null)
			try {
				doubleClass = Class.forName("java.lang.Double");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Double arg4 = (java.lang.Double) in.read_value(doubleClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg5 = (java.lang.String) in.read_value(stringClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg6 = (java.lang.Long) in.read_value(longClass);

		com.ibm.commerce.order.objects.OrderItem result = null;
		try {
			// Seven values are passed, so the call binds to the seven-parameter overload, matching
			// the type list in the operation name.
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).create(arg0,
					arg1, arg2, arg3, arg4, arg5, arg6);
		} catch (javax.naming.NamingException ex) {
			// The three exception replies match those of the six-argument create in id, class and
			// order.
			String id = "IDL:javax/naming/NamingEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (namingExceptionClass == null)
				try {
					namingExceptionClass = Class.forName("javax.naming.NamingException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, namingExceptionClass);
			return out;
		} catch (javax.ejb.CreateException ex) {
			String id = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (createExceptionClass == null)
				try {
					createExceptionClass = Class.forName("javax.ejb.CreateException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, createExceptionClass);
			return out;
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		// The normal reply carries only the reference to the created OrderItem; none of the
		// arguments are echoed back.
		OutputStream out = reply.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}// create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long

	/**
	 * Eight-argument create, reached through the length-143 case. Its first seven reads match the
	 * seven-argument form, and it then reads one more Long. Each value passes to create in
	 * position, and the OrderItem comes back as a remote reference. Naming, create and finder
	 * failures become typed exception replies.
	 */
	private OutputStream create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long(
			org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg2 = (java.lang.Integer) in.read_value(integerClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg3 = (java.lang.Long) in.read_value(longClass);
		if (doubleClass == null)
			try {
				doubleClass = Class.forName("java.lang.Double");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Double arg4 = (java.lang.Double) in.read_value(doubleClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg5 = (java.lang.String) in.read_value(stringClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg6 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// This last Long is what separates this overload from the seven-argument one. Dropping or
		// adding a read here would mismatch the caller's stream.
		java.lang.Long arg7 = (java.lang.Long) in.read_value(longClass);

		com.ibm.commerce.order.objects.OrderItem result = null;
		try {
			// An exception other than the three caught below, for example a runtime exception from
			// create, leaves this method and is turned into UnknownException by _invoke.
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).create(arg0,
					arg1, arg2, arg3, arg4, arg5, arg6, arg7);
		} catch (javax.naming.NamingException ex) {
			String id = "IDL:javax/naming/NamingEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (namingExceptionClass == null)
				try {
					namingExceptionClass = Class.forName("javax.naming.NamingException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, namingExceptionClass);
			return out;
		} catch (javax.ejb.CreateException ex) {
			String id = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (createExceptionClass == null)
				try {
					createExceptionClass = Class.forName("javax.ejb.CreateException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, createExceptionClass);
			return out;
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		// Same reply encoding as the other creates, so a caller gets an OrderItem stub whichever
		// overload it used.
		OutputStream out = reply.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}// create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long

	/**
	 * Reads one Long, calls findByCatalogEntryId on the target and writes the returned Enumeration
	 * by value. A FinderException becomes an exception reply; any other failure travels up to
	 * _invoke.
	 */
	private OutputStream findByCatalogEntryId(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByCatalogEntryId(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		// createReply is called only after the finder succeeds, so a failed lookup never leaves a
		// half-built normal reply behind.
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Sending the Enumeration by value requires it to be Serializable. A non-serializable
		// result throws ClassCastException here, after the reply stream was created, and _invoke
		// reports it as UnknownException. A null result passes the cast unchanged.
		Serializable tmp1 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Writing with java.util.Enumeration as the declared type matches the type the caller
		// expects to read back.
		out.write_value(tmp1, enumerationClass);
		return out;
	}// findByCatalogEntryId

	/**
	 * Three-argument finder. It reads two Longs and then an Integer, passes them to
	 * findByMemberCatalogEntryAndStore in that order and returns the Enumeration by value, with
	 * FinderException sent back as a user exception.
	 */
	private OutputStream findByMemberCatalogEntryAndStore(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The Integer comes last here. The pending-items variant of this finder reads the same
		// Long, Long, Integer sequence.
		java.lang.Integer arg2 = (java.lang.Integer) in.read_value(integerClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByMemberCatalogEntryAndStore(arg0, arg1, arg2);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same Serializable cast as every Enumeration finder: the result must be serializable or
		// the reply fails as UnknownException.
		Serializable tmp2 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp2, enumerationClass);
		return out;
	}// findByMemberCatalogEntryAndStore

	/**
	 * Reads a Long, an Integer and a String, in that order, and forwards them to
	 * findByMemberStoreAndStatus. The Enumeration that comes back is written by value.
	 */
	private OutputStream findByMemberStoreAndStatus(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg1 = (java.lang.Integer) in.read_value(integerClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The third argument is a String read as a value, so a null sent by the caller arrives
		// here as null.
		java.lang.String arg2 = (java.lang.String) in.read_value(stringClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByMemberStoreAndStatus(arg0, arg1, arg2);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// A null Enumeration from the target is written as a null value rather than rejected.
		Serializable tmp3 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp3, enumerationClass);
		return out;
	}// findByMemberStoreAndStatus

	/**
	 * Single-Long finder. It reads one Long, calls findByOfferId and replies with the Enumeration
	 * by value; FinderException is returned as a user exception.
	 */
	private OutputStream findByOfferId(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOfferId(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The result must be Serializable to travel by value; otherwise the ClassCastException
		// surfaces as UnknownException.
		Serializable tmp4 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp4, enumerationClass);
		return out;
	}// findByOfferId

	/**
	 * Reached through length 11, the shortest operation name in the switch. It reads one Long,
	 * calls findByOrder and writes the Enumeration by value, with FinderException as a
	 * user-exception reply.
	 */
	private OutputStream findByOrder(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrder(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The cast adds no conversion; it only lets write_value accept the Enumeration as a
		// Serializable value.
		Serializable tmp5 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp5, enumerationClass);
		return out;
	}// findByOrder

	/**
	 * Reads two Longs, in order, and passes them to findByOrderAndMemberForUpdate. The Enumeration
	 * is sent back by value and FinderException as a user exception.
	 */
	private OutputStream findByOrderAndMemberForUpdate(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Both arguments are Longs, so only their position in the stream tells them apart. The
		// first read is the first parameter.
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderAndMemberForUpdate(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same by-value encoding as the other finders. Whatever the target returns is sent as a
		// serialized Enumeration, not as remote references.
		Serializable tmp6 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp6, enumerationClass);
		return out;
	}// findByOrderAndMemberForUpdate

	/**
	 * Reads a Long and then an Integer and calls findByOrderAndReleaseAndFilfillmentStatusNotShip
	 * with them. The Enumeration is returned by value.
	 */
	private OutputStream findByOrderAndReleaseAndFilfillmentStatusNotShip(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The Integer is read with integerClass, which this handler loads if no other handler has
		// loaded it yet.
		java.lang.Integer arg1 = (java.lang.Integer) in.read_value(integerClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderAndReleaseAndFilfillmentStatusNotShip(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// A result that is not Serializable fails this cast after createReply, and the partly
		// started reply is replaced by the UnknownException that _invoke raises.
		Serializable tmp7 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp7, enumerationClass);
		return out;
	}// findByOrderAndReleaseAndFilfillmentStatusNotShip

	/**
	 * One-Long finder for findByOrderForUpdate. It has the same stream layout as findByOrder but a
	 * different operation name and target method.
	 */
	private OutputStream findByOrderForUpdate(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderForUpdate(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same Serializable requirement as the other Enumeration results.
		Serializable tmp8 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp8, enumerationClass);
		return out;
	}// findByOrderForUpdate

	/**
	 * Three-argument findByOrderIds. It reads a Long array as one value, then a String, then a
	 * primitive boolean. read_boolean needs no Class lookup, and a boolean cannot be null. The
	 * three values go to the target's findByOrderIds, and the Enumeration returns by value.
	 */
	private OutputStream findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean(
			org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		if (longArrayClass == null)
			try {
				longArrayClass = Class.forName("[Ljava.lang.Long;");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The whole array arrives as a single value, so its length comes from the stream rather
		// than from any count read here.
		java.lang.Long[] arg0 = (java.lang.Long[]) in.read_value(longArrayClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg1 = (java.lang.String) in.read_value(stringClass);
		// The boolean is read last because it follows the String in the caller's parameter order.
		boolean arg2 = in.read_boolean();

		java.util.Enumeration result = null;
		try {
			// Passing Long[], String and boolean binds to the three-parameter findByOrderIds, not
			// the one-parameter overload.
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderIds(arg0, arg1, arg2);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		Serializable tmp9 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp9, enumerationClass);
		return out;
	}// findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean

	/**
	 * Reads five arguments: a Long array, a Set, a Timestamp, a String and a primitive boolean. It
	 * calls findByOrderIdsAndATPCodes with them in that order and returns the Enumeration by
	 * value.
	 */
	private OutputStream findByOrderIdsAndATPCodes(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longArrayClass == null)
			try {
				longArrayClass = Class.forName("[Ljava.lang.Long;");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long[] arg0 = (java.lang.Long[]) in.read_value(longArrayClass);
		if (setClass == null)
			try {
				setClass = Class.forName("java.util.Set");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The Set arrives as a single serialized value. Its element types are whatever the caller
		// placed in it, since nothing here checks them.
		java.util.Set arg1 = (java.util.Set) in.read_value(setClass);
		if (timestampClass == null)
			try {
				timestampClass = Class.forName("java.sql.Timestamp");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Timestamp is read by value with its own class, so a null timestamp from the caller stays
		// null.
		java.sql.Timestamp arg2 = (java.sql.Timestamp) in.read_value(timestampClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg3 = (java.lang.String) in.read_value(stringClass);
		// As in the other findByOrderIds form, the trailing boolean is primitive and read without
		// a Class.
		boolean arg4 = in.read_boolean();

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderIdsAndATPCodes(arg0, arg1, arg2, arg3, arg4);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// A null or serializable Enumeration passes this cast; anything else becomes
		// UnknownException through _invoke.
		Serializable tmp10 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp10, enumerationClass);
		return out;
	}// findByOrderIdsAndATPCodes

	/**
	 * This finder reads an Integer before a Long, the reverse of most handlers here. It passes
	 * them to findByOrderReleaseNumAndOrdersId in that order and returns the Enumeration by value.
	 */
	private OutputStream findByOrderReleaseNumAndOrdersId(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Reading the Long first would misinterpret the caller's bytes, because the stream order
		// follows the parameter order, Integer then Long.
		java.lang.Integer arg0 = (java.lang.Integer) in.read_value(integerClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderReleaseNumAndOrdersId(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Standard by-value reply for an Enumeration result.
		Serializable tmp11 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp11, enumerationClass);
		return out;
	}// findByOrderReleaseNumAndOrdersId

	/**
	 * One-Long finder forwarding to findByOrderSortedByCatalogEntryId. Whatever order the target's
	 * Enumeration has is the order in which it is serialized.
	 */
	private OutputStream findByOrderSortedByCatalogEntryId(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderSortedByCatalogEntryId(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Any order among the Enumeration's elements is kept only as far as serialization keeps
		// it.
		Serializable tmp12 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp12, enumerationClass);
		return out;
	}// findByOrderSortedByCatalogEntryId

	/**
	 * One-Long finder forwarding to findByOrderSortedByOrderItemId. It shares its name length, 30,
	 * with findPendingOrderItemsForMember, and the switch tells them apart by equals.
	 */
	private OutputStream findByOrderSortedByOrderItemId(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderSortedByOrderItemId(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same Serializable cast and by-value write as the other finders.
		Serializable tmp13 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp13, enumerationClass);
		return out;
	}// findByOrderSortedByOrderItemId

	/**
	 * Reads an OrderItemKey by value and calls findByPrimaryKey. Unlike the other finders, it
	 * returns a single OrderItem as a remote reference, so the reply is built like a create reply.
	 * FinderException becomes a user-exception reply.
	 */
	private OutputStream findByPrimaryKey(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (orderItemKeyClass == null)
			try {
				orderItemKeyClass = Class.forName("com.ibm.commerce.order.objects.OrderItemKey");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The key must be serializable on the caller's side, because it travels as a value and is
		// rebuilt here with orderItemKeyClass.
		com.ibm.commerce.order.objects.OrderItemKey arg0 = (com.ibm.commerce.order.objects.OrderItemKey) in
				.read_value(orderItemKeyClass);

		com.ibm.commerce.order.objects.OrderItem result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByPrimaryKey(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		// writeRemoteObject is used instead of write_value because the result is a remote entity
		// whose reference, not its state, is returned.
		OutputStream out = reply.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	}// findByPrimaryKey

	/**
	 * One-Long finder for findByTradingId, sharing name length 15 with the home-handle getter. The
	 * Enumeration is returned by value.
	 */
	private OutputStream findByTradingId(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByTradingId(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same Serializable requirement on the Enumeration as the other finders.
		Serializable tmp14 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp14, enumerationClass);
		return out;
	}// findByTradingId

	/**
	 * One-Long finder with a 51-character name, the only operation of that length. It forwards to
	 * findInvalidlyAllocatedAndBackorderedItemsByOrdersId and returns the Enumeration by value.
	 */
	private OutputStream findInvalidlyAllocatedAndBackorderedItemsByOrdersId(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findInvalidlyAllocatedAndBackorderedItemsByOrdersId(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// A result that cannot be cast to Serializable ends the request as UnknownException.
		Serializable tmp15 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp15, enumerationClass);
		return out;
	}// findInvalidlyAllocatedAndBackorderedItemsByOrdersId

	/**
	 * One-Long finder forwarding to findInvalidOrderItemsByOrdersId. It shares length 31 with
	 * findByOrderAndFulfillmentStatus.
	 */
	private OutputStream findInvalidOrderItemsByOrdersId(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findInvalidOrderItemsByOrdersId(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Standard by-value Enumeration reply.
		Serializable tmp16 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp16, enumerationClass);
		return out;
	}// findInvalidOrderItemsByOrdersId

	/**
	 * Reads two Longs and calls findPendingOrderItemsByMemberAndAddress with them in read order.
	 * The Enumeration comes back by value.
	 */
	private OutputStream findPendingOrderItemsByMemberAndAddress(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The second Long is the second parameter. Both reads use the same cached Class.
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findPendingOrderItemsByMemberAndAddress(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same by-value encoding and Serializable cast as the other finders.
		Serializable tmp17 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp17, enumerationClass);
		return out;
	}// findPendingOrderItemsByMemberAndAddress

	/**
	 * Reads Long, Long and Integer, the same layout as findByMemberCatalogEntryAndStore, and
	 * forwards them to the pending-items variant of that finder.
	 */
	private OutputStream findPendingOrderItemsByMemberCatalogEntryAndStore(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg2 = (java.lang.Integer) in.read_value(integerClass);

		java.util.Enumeration result = null;
		try {
			// Only the target method differs from findByMemberCatalogEntryAndStore. The arguments
			// and the reply encoding are identical.
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findPendingOrderItemsByMemberCatalogEntryAndStore(arg0, arg1, arg2);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The Enumeration is written by value after this cast.
		Serializable tmp18 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp18, enumerationClass);
		return out;
	}// findPendingOrderItemsByMemberCatalogEntryAndStore

	/**
	 * One-Long finder forwarding to findPendingOrderItemsForMember. It is the second of the two
	 * 30-character names.
	 */
	private OutputStream findPendingOrderItemsForMember(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findPendingOrderItemsForMember(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same Serializable requirement as the other finders.
		Serializable tmp19 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp19, enumerationClass);
		return out;
	}// findPendingOrderItemsForMember

	/**
	 * Reads one String and passes it unchanged to findWithPushDownQuery. The String is neither
	 * checked nor altered here; whatever the caller sent reaches the target as is.
	 */
	private OutputStream findWithPushDownQuery(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The single argument is read as a String value, so a null sent by the caller arrives as
		// null.
		java.lang.String arg0 = (java.lang.String) in.read_value(stringClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findWithPushDownQuery(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The Enumeration is sent by value like every other finder result.
		Serializable tmp20 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp20, enumerationClass);
		return out;
	}// findWithPushDownQuery

	/**
	 * Reads a String and then an Object array, calls findWithParameterizedPushDownQuery, and
	 * returns the result as a Collection rather than an Enumeration. FinderException becomes a
	 * user-exception reply.
	 */
	private OutputStream findWithParameterizedPushDownQuery(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg0 = (java.lang.String) in.read_value(stringClass);
		if (objectArrayClass == null)
			try {
				objectArrayClass = Class.forName("[Ljava.lang.Object;");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Each array element must be serializable on the caller's side, because the whole array is
		// rebuilt here as one value.
		java.lang.Object[] arg1 = (java.lang.Object[]) in.read_value(objectArrayClass);

		java.util.Collection result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findWithParameterizedPushDownQuery(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// A Collection result follows the same rule as an Enumeration: it must be Serializable or
		// a null, or the reply fails as UnknownException.
		Serializable tmp21 = (Serializable) result;
		if (collectionClass == null)
			try {
				collectionClass = Class.forName("java.util.Collection");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The declared type here is java.util.Collection, which matches the target's return type,
		// not Enumeration.
		out.write_value(tmp21, collectionClass);
		return out;
	}// findWithParameterizedPushDownQuery

	/**
	 * Reads two Longs and forwards them to findParentOrderItemsByOrdersIdAndCorr in read order.
	 * The Enumeration is returned by value.
	 */
	private OutputStream findParentOrderItemsByOrdersIdAndCorr(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findParentOrderItemsByOrdersIdAndCorr(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Standard Serializable cast before the by-value write.
		Serializable tmp22 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp22, enumerationClass);
		return out;
	}// findParentOrderItemsByOrdersIdAndCorr

	/**
	 * Reads a Long, a String and a Long, in that order, and calls
	 * findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr. It shares name length 48 with the not-ship
	 * finder.
	 */
	private OutputStream findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The String sits between the two Longs, so the Long reads on either side of it fill arg0
		// and arg2.
		java.lang.String arg1 = (java.lang.String) in.read_value(stringClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg2 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(arg0, arg1, arg2);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The Enumeration goes back by value after this cast.
		Serializable tmp23 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp23, enumerationClass);
		return out;
	}// findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr

	/**
	 * Five-argument finder. It reads an Integer array, a Long, two Strings and a Long, then calls
	 * findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr and returns the
	 * Enumeration by value.
	 */
	private OutputStream findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(
			org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		if (integerArrayClass == null)
			try {
				integerArrayClass = Class.forName("[Ljava.lang.Integer;");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The Integer array is read first, as a single value, with integerArrayClass. No other
		// handler loads that class.
		java.lang.Integer[] arg0 = (java.lang.Integer[]) in.read_value(integerArrayClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg2 = (java.lang.String) in.read_value(stringClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The two String reads are back to back, so only their order tells them apart: the first
		// String read fills arg2 and the second fills arg3.
		java.lang.String arg3 = (java.lang.String) in.read_value(stringClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg4 = (java.lang.Long) in.read_value(longClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(arg0, arg1, arg2,
							arg3, arg4);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Standard by-value Enumeration reply.
		Serializable tmp24 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp24, enumerationClass);
		return out;
	}// findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr

	/**
	 * Reads a Long and a String and calls findByOrderAndFulfillmentStatus. It shares length 31
	 * with findInvalidOrderItemsByOrdersId.
	 */
	private OutputStream findByOrderAndFulfillmentStatus(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg1 = (java.lang.String) in.read_value(stringClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderAndFulfillmentStatus(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The Enumeration is written by value.
		Serializable tmp25 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp25, enumerationClass);
		return out;
	}// findByOrderAndFulfillmentStatus

	/**
	 * Same Long-then-String layout as findByOrderAndFulfillmentStatus, forwarded to the ForUpdate
	 * variant. It is the only operation with a 40-character name.
	 */
	private OutputStream findByOrderAndFulfillmentStatusForUpdate(org.omg.CORBA_2_3.portable.InputStream in,
			ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg1 = (java.lang.String) in.read_value(stringClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderAndFulfillmentStatusForUpdate(arg0, arg1);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Standard Serializable cast before writing the result.
		Serializable tmp26 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp26, enumerationClass);
		return out;
	}// findByOrderAndFulfillmentStatusForUpdate

	/**
	 * Reads a single Long array and calls findByOrderItemIds. The Enumeration comes back by value.
	 */
	private OutputStream findByOrderItemIds(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (longArrayClass == null)
			try {
				longArrayClass = Class.forName("[Ljava.lang.Long;");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// An empty or null array is passed to the target unchanged; nothing here checks its
		// contents.
		java.lang.Long[] arg0 = (java.lang.Long[]) in.read_value(longArrayClass);

		java.util.Enumeration result = null;
		try {
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderItemIds(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Same by-value reply as the other Enumeration finders.
		Serializable tmp27 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp27, enumerationClass);
		return out;
	}// findByOrderItemIds

	/**
	 * One-argument findByOrderIds. It reads only the Long array, so it binds to the one-parameter
	 * overload, unlike the three-argument form, which also reads a String and a boolean.
	 */
	private OutputStream findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long(
			org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		if (longArrayClass == null)
			try {
				longArrayClass = Class.forName("[Ljava.lang.Long;");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long[] arg0 = (java.lang.Long[]) in.read_value(longArrayClass);

		java.util.Enumeration result = null;
		try {
			// With a single Long[] argument, the call resolves to the one-parameter
			// findByOrderIds.
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target)
					.findByOrderIds(arg0);
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// Standard Serializable cast and by-value write.
		Serializable tmp28 = (Serializable) result;
		if (enumerationClass == null)
			try {
				enumerationClass = Class.forName("java.util.Enumeration");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp28, enumerationClass);
		return out;
	}// findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long

	/**
	 * Removes an entity given its Handle. read_abstract_interface is used because Handle is an
	 * abstract interface, which the stream may carry either as an object reference or as a value.
	 * On success the reply is empty; RemoveException becomes a user-exception reply.
	 */
	private OutputStream remove__javax_ejb_Handle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		if (handleClass == null)
			try {
				handleClass = Class.forName("javax.ejb.Handle");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		javax.ejb.Handle arg0 = (javax.ejb.Handle) in.read_abstract_interface(handleClass);

		// The target's remove(Handle) returns nothing, so the handler has no result to write.
		try {
			((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).remove(arg0);
		} catch (javax.ejb.RemoveException ex) {
			// RemoveException uses its own id and class, written in the same id-then-value order
			// as the other exception replies.
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (removeExceptionClass == null)
				try {
					removeExceptionClass = Class.forName("javax.ejb.RemoveException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, removeExceptionClass);
			return out;
		}
		// A void operation still needs a normal reply, so the caller learns that remove finished;
		// the stream carries no body.
		OutputStream out = reply.createReply();
		return out;
	}// remove__javax_ejb_Handle

	/**
	 * Removes an entity given its primary key. The parameter type is Object, so Util.readAny reads
	 * it as a CORBA any that can hold whatever key type the caller sent. The reply is empty on
	 * success or a RemoveException user exception.
	 */
	private OutputStream remove__java_lang_Object(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		// The any carries its own type code, so no Class has to be supplied to read it.
		java.lang.Object arg0 = (java.lang.Object) Util.readAny(in);

		// The argument's static type is Object, so the call binds to remove(Object), not
		// remove(Handle).
		try {
			((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).remove(arg0);
		} catch (javax.ejb.RemoveException ex) {
			String id = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (removeExceptionClass == null)
				try {
					removeExceptionClass = Class.forName("javax.ejb.RemoveException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, removeExceptionClass);
			return out;
		}
		// An empty normal reply signals that the removal is complete.
		OutputStream out = reply.createReply();
		return out;
	}// remove__java_lang_Object

	/**
	 * Returns the home's EJBMetaData by value. It reads no arguments and catches no exceptions, so
	 * anything getEJBMetaData throws is reported by _invoke as UnknownException.
	 */
	private OutputStream _get_EJBMetaData(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		javax.ejb.EJBMetaData result = null;

		// The call is made before the reply is created, so a failure here leaves no reply stream
		// behind.
		result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
		// The metadata must be Serializable to travel by value; otherwise this cast fails and the
		// request ends as UnknownException.
		Serializable tmp29 = (Serializable) result;
		if (ejbMetaDataClass == null)
			try {
				ejbMetaDataClass = Class.forName("javax.ejb.EJBMetaData");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		out.write_value(tmp29, ejbMetaDataClass);
		return out;
	}// _get_EJBMetaData

	/**
	 * Returns the home's HomeHandle. It reads no arguments and has no exception replies, so
	 * failures surface through _invoke.
	 */
	private OutputStream _get_homeHandle(org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply)
			throws Throwable {
		javax.ejb.HomeHandle result = null;

		result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).getHomeHandle();
		OutputStream out = reply.createReply();
		// writeAbstractObject is used because HomeHandle maps to an abstract interface. The handle
		// is therefore written as an object reference if it is a remote object, and by value
		// otherwise.
		Util.writeAbstractObject(out, result);
		return out;
	}// _get_homeHandle

	/**
	 * Twenty-three-argument create, reached through the 435-character name. It reads the values in
	 * the exact order of the name's type list and passes them to create in position. Naming,
	 * create and finder failures each become a user-exception reply. On success the new OrderItem
	 * is returned as a remote reference, as in the shorter creates.
	 */
	private OutputStream create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__java_math_BigDecimal__java_lang_Integer__java_lang_Integer__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__java_sql_Timestamp__CORBA_WStringValue__java_math_BigDecimal(
			org.omg.CORBA_2_3.portable.InputStream in, ResponseHandler reply) throws Throwable {
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The first eight reads repeat the eight-argument create's layout: Long, Long, Integer,
		// Long, Double, String, Long, Long.
		java.lang.Long arg0 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg1 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg2 = (java.lang.Integer) in.read_value(integerClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg3 = (java.lang.Long) in.read_value(longClass);
		if (doubleClass == null)
			try {
				doubleClass = Class.forName("java.lang.Double");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Double arg4 = (java.lang.Double) in.read_value(doubleClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg5 = (java.lang.String) in.read_value(stringClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg6 = (java.lang.Long) in.read_value(longClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg7 = (java.lang.Long) in.read_value(longClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// From here the layout goes on: Integer, Long, three Strings, a BigDecimal, three
		// Integers, a Long, two Strings, a Timestamp, a String and a final BigDecimal. That brings
		// the total to 23.
		java.lang.Integer arg8 = (java.lang.Integer) in.read_value(integerClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg9 = (java.lang.Long) in.read_value(longClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Three String reads follow in a row (arg10 to arg12), and only their order separates
		// them.
		java.lang.String arg10 = (java.lang.String) in.read_value(stringClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg11 = (java.lang.String) in.read_value(stringClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg12 = (java.lang.String) in.read_value(stringClass);
		if (bigDecimalClass == null)
			try {
				bigDecimalClass = Class.forName("java.math.BigDecimal");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// bigDecimalClass is loaded here on the first call. The same Class is reused for the final
		// argument, arg22.
		java.math.BigDecimal arg13 = (java.math.BigDecimal) in.read_value(bigDecimalClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// Three consecutive Integers (arg14 to arg16) are told apart only by position, so
		// reordering these reads would silently swap create parameters.
		java.lang.Integer arg14 = (java.lang.Integer) in.read_value(integerClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg15 = (java.lang.Integer) in.read_value(integerClass);
		if (integerClass == null)
			try {
				integerClass = Class.forName("java.lang.Integer");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Integer arg16 = (java.lang.Integer) in.read_value(integerClass);
		if (longClass == null)
			try {
				longClass = Class.forName("java.lang.Long");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.Long arg17 = (java.lang.Long) in.read_value(longClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg18 = (java.lang.String) in.read_value(stringClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg19 = (java.lang.String) in.read_value(stringClass);
		if (timestampClass == null)
			try {
				timestampClass = Class.forName("java.sql.Timestamp");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The single Timestamp comes after two Strings and before the last String.
		java.sql.Timestamp arg20 = (java.sql.Timestamp) in.read_value(timestampClass);
		if (stringClass == null)
			try {
				stringClass = Class.forName("java.lang.String");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		java.lang.String arg21 = (java.lang.String) in.read_value(stringClass);
		if (bigDecimalClass == null)
			try {
				bigDecimalClass = Class.forName("java.math.BigDecimal");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		// The last read must consume exactly the final value the caller wrote. Any miscount
		// earlier in this method would misread it.
		java.math.BigDecimal arg22 = (java.math.BigDecimal) in.read_value(bigDecimalClass);

		com.ibm.commerce.order.objects.OrderItem result = null;
		try {
			// Twenty-three values in read order bind to the twenty-three-parameter create,
			// matching the type list in the operation name.
			result = ((com.ibm.commerce.order.objects.EJSRemoteCMPOrderItemHome_f71c87f3) this.target).create(arg0,
					arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18, arg19, arg20, arg21, arg22);
		} catch (javax.naming.NamingException ex) {
			// The exception replies match the other creates, so a caller handles failures from
			// every create overload the same way.
			String id = "IDL:javax/naming/NamingEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (namingExceptionClass == null)
				try {
					namingExceptionClass = Class.forName("javax.naming.NamingException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, namingExceptionClass);
			return out;
		} catch (javax.ejb.CreateException ex) {
			String id = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (createExceptionClass == null)
				try {
					createExceptionClass = Class.forName("javax.ejb.CreateException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, createExceptionClass);
			return out;
		} catch (javax.ejb.FinderException ex) {
			String id = "IDL:javax/ejb/FinderEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply
					.createExceptionReply();
			out.write_string(id);

			if (finderExceptionClass == null)
				try {
					finderExceptionClass = Class.forName("javax.ejb.FinderException");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			out.write_value(ex, finderExceptionClass);
			return out;
		}
		// Reached only after a successful create. The reply holds only the OrderItem reference.
		OutputStream out = reply.createReply();
		Util.writeRemoteObject(out, result);
		return out;
	};// create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__CORBA_WStringValue__java_math_BigDecimal__java_lang_Integer__java_lang_Integer__java_lang_Integer__java_lang_Long__CORBA_WStringValue__CORBA_WStringValue__java_sql_Timestamp__CORBA_WStringValue__java_math_BigDecimal
}// _EJSRemoteCMPOrderItemHome_Tie
