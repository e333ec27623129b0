package com.ibm.commerce.order.objimpl;

/**
 * Client-side RMI-IIOP stub for OrderItemHomeBase. Each finder either marshals the call over the
 * ORB or, when the servant lives in this VM, calls it directly while copying values so both paths
 * keep pass-by-value behaviour.
 */
public class _OrderItemHomeBase_Stub extends javax.rmi.CORBA.Stub implements com.ibm.commerce.order.objimpl.OrderItemHomeBase, java.rmi.Remote {

	/**
	 * Lazily filled Class cache shared by all methods. A race only repeats Class.forName, which
	 * returns the same Class from the same loader, so the fields need no locking.
	 */
	static Class class$0;
	static Class class$3;
	static Class class$7;
	static Class class$8;
	static Class class$9;
	static Class class$16;

	/**
	 * Finder with three arguments. Both paths throw only FinderException or RemoteException to the
	 * caller; other failures are mapped or wrapped first.
	 */
	public java.util.Enumeration findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(java.lang.Long _arg0, java.lang.String _arg1, java.lang.Long _arg2) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			// False when the target servant is in another process or cannot be reached locally, so
			// the call goes on the wire.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// The operation name and the write order below must match the server
						// skeleton exactly, or the arguments are read into the wrong parameters.
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr", true);
						{
							Class tempClass = class$0;
							if (tempClass == null) {
								try {
									tempClass = Class.forName("java.lang.Long");
								} catch (ClassNotFoundException ex) {
									// A missing core class is treated as a linkage failure, not as
									// a remote error.
									throw new NoClassDefFoundError(ex.getMessage());
								}
								class$0 = tempClass;
							}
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
							out.write_value(_arg1, tempClass);
						}
						{
							// The same cached Long class serves both Long arguments.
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
						// Only this repository id is turned back into FinderException. Any other
						// declared application exception reaches the caller as UnexpectedException
						// carrying the id.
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
						// The ORB asked for the request to be sent again, for example after a
						// forward, so the whole call repeats with the same arguments. No retry
						// limit is applied here.
						return findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(_arg0, _arg1, _arg2);
					} finally {
						// The reply is released on every exit, including returns and throws; in is
						// still null if the failure came before any reply.
						_releaseReply(in);
					}
				} catch (org.omg.CORBA.SystemException ex) {
					// CORBA system exceptions become the matching RemoteException subclass, so
					// callers never see ORB types.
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
				// Must be paired with _servant_postinvoke, which the finally block below
				// guarantees.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr", tempClass);
				// A null result means local dispatch was refused, so the call restarts and
				// re-checks isLocal, which may then take the remote path.
				if (_so == null) {
					return findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(_arg0, _arg1, _arg2);
				}
				try { // Deep copy arguments to ensure Java to Java by value is followed.
					// Copying the arguments as a group keeps shared references shared, as one
					// remote call would, and keeps the servant from changing the caller's objects.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { _arg0, _arg1, _arg2 }, _orb());
					java.lang.Long _arg0_copy = (java.lang.Long) args[0];
					java.lang.String _arg1_copy = (java.lang.String) args[1];
					java.lang.Long _arg2_copy = (java.lang.Long) args[2];
					java.util.Enumeration _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase) _so.servant).findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(_arg0_copy, _arg1_copy, _arg2_copy);
					// The result is copied too, so the caller holds no reference into the
					// servant's state.
					java.lang.Object _result_copy = (java.lang.Object) javax.rmi.CORBA.Util.copyObject(_result, _orb());
					return (java.util.Enumeration) _result_copy;
				} catch (java.lang.Throwable ex) {
					// Exceptions are copied as well. Only FinderException is rethrown as-is;
					// anything else is wrapped into its client-side form.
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
			throw rethrow$(thrown);
		}
	}

	/**
	 * Same protocol as the finder above, with an Integer array as the first of five arguments.
	 */
	public java.util.Enumeration findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(java.lang.Integer[] _arg0, java.lang.Long _arg1, java.lang.String _arg2, java.lang.String _arg3, java.lang.Long _arg4) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr", true);
						{
							// The array goes through cast_array before being written as a value of
							// type Integer[].
							java.io.Serializable arg2_Copy = cast_array(_arg0);
							Class tempClass = class$16;
							if (tempClass == null) {
								try {
									// JVM binary name of the Integer[] class, which Class.forName
									// accepts for array types.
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
							out.write_value(_arg2, tempClass);
						}
						{
							// Both String arguments reuse the cached String class.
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
							_return = in.read_value(tempClass);
							return (java.util.Enumeration) _return;
						}
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String id = in.read_string();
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
						// Retried with the same five arguments when the ORB asks for
						// remarshalling.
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
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr", tempClass);
				if (_so == null) {
					// Restarts the call when local dispatch is refused; the array is then copied
					// again on the next attempt.
					return findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(_arg0, _arg1, _arg2, _arg3, _arg4);
				}
				try { // Deep copy arguments to ensure Java to Java by value is followed.
					// All five arguments are copied together, so the array reaching the servant is
					// not the caller's instance.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { _arg0, _arg1, _arg2, _arg3, _arg4 }, _orb());
					java.lang.Integer[] _arg0_copy = (java.lang.Integer[]) args[0];
					java.lang.Long _arg1_copy = (java.lang.Long) args[1];
					java.lang.String _arg2_copy = (java.lang.String) args[2];
					java.lang.String _arg3_copy = (java.lang.String) args[3];
					java.lang.Long _arg4_copy = (java.lang.Long) args[4];
					java.util.Enumeration _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase) _so.servant).findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(_arg0_copy, _arg1_copy, _arg2_copy, _arg3_copy, _arg4_copy);
					java.lang.Object _result_copy = (java.lang.Object) javax.rmi.CORBA.Util.copyObject(_result, _orb());
					return (java.util.Enumeration) _result_copy;
				} catch (java.lang.Throwable ex) {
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
			throw rethrow$(thrown);
		}
	}

	/**
	 * Two-argument finder, order id then status string, using the same remote and local paths as
	 * the finders above.
	 */
	public java.util.Enumeration findByOrderAndFulfillmentStatus(java.lang.Long _arg0, java.lang.String _arg1) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream in = null;
					try {
						// Operation name and argument order must match the skeleton for this
						// finder.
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
							_return = in.read_value(tempClass);
							return (java.util.Enumeration) _return;
						}
					} catch (org.omg.CORBA.portable.ApplicationException ex) {
						in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
						String id = in.read_string();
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
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findByOrderAndFulfillmentStatus", tempClass);
				if (_so == null) {
					return findByOrderAndFulfillmentStatus(_arg0, _arg1);
				}
				try { // Deep copy arguments to ensure Java to Java by value is followed.
					java.lang.Object[] args = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { _arg0, _arg1 }, _orb());
					java.lang.Long _arg0_copy = (java.lang.Long) args[0];
					java.lang.String _arg1_copy = (java.lang.String) args[1];
					java.util.Enumeration _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase) _so.servant).findByOrderAndFulfillmentStatus(_arg0_copy, _arg1_copy);
					java.lang.Object _result_copy = (java.lang.Object) javax.rmi.CORBA.Util.copyObject(_result, _orb());
					return (java.util.Enumeration) _result_copy;
				} catch (java.lang.Throwable ex) {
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
			throw rethrow$(thrown);
		}
	}

}
