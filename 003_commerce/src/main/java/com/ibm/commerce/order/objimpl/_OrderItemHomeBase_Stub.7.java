package com.ibm.commerce.order.objimpl;

import java.rmi.Remote;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;

/**
 * Client stub for OrderItemHomeBase. Each finder sends an IIOP request when the target is remote.
 * When it is local, it calls the servant directly on copies, so callers see the same by-value
 * behaviour either way.
 */
public class _OrderItemHomeBase_Stub extends Stub implements OrderItemHomeBase, Remote {

	/**
	 * Lazily filled cache of Class objects used for marshalling. A race between threads only means
	 * both resolve the same class, so no lock is used.
	 */
	static Class class$0;
	static Class class$1;
	static Class class$7;
	static Class class$8;
	static Class class$9;

	/**
	 * Sends one Long and reads back an Enumeration. A FinderException from the server is rethrown
	 * as FinderException, and any other application exception becomes UnexpectedException.
	 */
	public java.util.Enumeration findInvalidOrderItemsByOrdersId(java.lang.Long arg1) throws java.rmi.RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						// The true flag asks for a reply; without it _invoke would return no
						// stream to read the result from.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findInvalidOrderItemsByOrdersId", true);
						
						// Arguments must be written in the declared parameter order and types,
						// because the server reads them back positionally.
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
						
						// The concrete Enumeration class is whatever the stream describes;
						// Enumeration is only the expected type.
						java.util.Enumeration _result = (java.util.Enumeration) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$java$util$Enumeration);
						return _result;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						// The reply stream of an ApplicationException starts with the repository
						// ID of the thrown exception, so the ID must be read before the exception
						// value.
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
						// Only this ID is mapped back to a declared exception. Any other ID is
						// reported as UnexpectedException carrying the ID as its message.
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
						// RemarshalException asks for the request to be sent again. The whole call
						// is rebuilt by recursion with the same arguments, and this code sets no
						// retry limit.
						return findInvalidOrderItemsByOrdersId(arg1);
					} finally {
						// Runs on every exit, including when _in is still null because _request or
						// _invoke failed first.
						_releaseReply(_in);
					}
				} catch (org.omg.CORBA.SystemException _ex) {
					// CORBA system exceptions are turned into RemoteException subclasses so
					// callers only deal with RMI types.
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

				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findInvalidOrderItemsByOrdersId",
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase);
				// A null ServantObject means the local path cannot be used this time. The call
				// starts over, and isLocal is checked again.
				if (_so == null)
					return findInvalidOrderItemsByOrdersId(arg1);
				try {
					// The servant works on the result of Util.copyObject, not the caller's
					// reference, which keeps the by-value rule of a remote call.
					java.lang.Long arg1_copy = (java.lang.Long) javax.rmi.CORBA.Util.copyObject(arg1, _orb());
					java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant).findInvalidOrderItemsByOrdersId(arg1_copy);
					// The result is copied too, so the caller cannot share state with the servant
					// through it.
					return (java.util.Enumeration) javax.rmi.CORBA.Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					// The exception is copied like any other return value. Only FinderException
					// passes through as declared; everything else goes through Util.wrapException.
					Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					if (_exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) _exCopy;
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				} finally {
					// Every successful _servant_preinvoke must be paired with this call, whether
					// the servant returned or threw.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			// passes any throwable on unchanged, checked or not
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Same protocol as the single-argument finder, with two Longs written in order.
	 */
	public java.util.Enumeration findPendingOrderItemsByMemberAndAddress(java.lang.Long arg1, java.lang.Long arg2) throws java.rmi.RemoteException,
			javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"findPendingOrderItemsByMemberAndAddress", true);
						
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
						
						// The second argument is also a Long. This lookup is normally just a read
						// of the cached field.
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
						
						java.util.Enumeration _result = (java.util.Enumeration) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$java$util$Enumeration);
						return _result;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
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
						return findPendingOrderItemsByMemberAndAddress(arg1, arg2);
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

				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPendingOrderItemsByMemberAndAddress",
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase);
				if (_so == null)
					return findPendingOrderItemsByMemberAndAddress(arg1, arg2);
				try {
					java.lang.Object[] _args = new java.lang.Object[2];
					_args[0] = arg1;
					_args[1] = arg2;
					// Copying all arguments in one call keeps arguments that refer to the same
					// object aliased in the copies, as they would be when sent in one request.
					java.lang.Object[] _copies = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
					java.lang.Long arg1_copy = (java.lang.Long) _copies[0];
					java.lang.Long arg2_copy = (java.lang.Long) _copies[1];
					java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant).findPendingOrderItemsByMemberAndAddress(arg1_copy, arg2_copy);
					return (java.util.Enumeration) javax.rmi.CORBA.Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					if (_exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) _exCopy;
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Same protocol with Long, Long, Integer. Changing the order or types here or in the local
	 * branch breaks agreement with the server side.
	 */
	public java.util.Enumeration findPendingOrderItemsByMemberCatalogEntryAndStore(java.lang.Long arg1, java.lang.Long arg2, java.lang.Integer arg3)
			throws java.rmi.RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
								"findPendingOrderItemsByMemberCatalogEntryAndStore", true);
						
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
						 
						// The reply is read only after all three values are written; writing after
						// _invoke would not reach the server.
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
						
						java.util.Enumeration _result = (java.util.Enumeration) ((org.omg.CORBA_2_3.portable.InputStream) _in).read_value(class$java$util$Enumeration);
						return _result;
					} catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _in.read_string();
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

				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findPendingOrderItemsByMemberCatalogEntryAndStore",
						class$com$ibm$commerce$order$objimpl$OrderItemHomeBase);
				if (_so == null)
					return findPendingOrderItemsByMemberCatalogEntryAndStore(arg1, arg2, arg3);
				try {
					java.lang.Object[] _args = new java.lang.Object[3];
					_args[0] = arg1;
					_args[1] = arg2;
					_args[2] = arg3;
					// The copies come back in the order of _args, so the index casts below must
					// follow the parameter order.
					java.lang.Object[] _copies = javax.rmi.CORBA.Util.copyObjects(_args, _orb());
					java.lang.Long arg1_copy = (java.lang.Long) _copies[0];
					java.lang.Long arg2_copy = (java.lang.Long) _copies[1];
					java.lang.Integer arg3_copy = (java.lang.Integer) _copies[2];
					java.util.Enumeration _result = ((OrderItemHomeBase) _so.servant).findPendingOrderItemsByMemberCatalogEntryAndStore(arg1_copy, arg2_copy,
							arg3_copy);
					return (java.util.Enumeration) javax.rmi.CORBA.Util.copyObject(_result, _orb());
				} catch (Throwable _ex) {
					Throwable _exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(_ex, _orb());
					if (_exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) _exCopy;
					throw javax.rmi.CORBA.Util.wrapException(_exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

}
