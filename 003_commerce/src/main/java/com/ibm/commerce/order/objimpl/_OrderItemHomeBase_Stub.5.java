package com.ibm.commerce.order.objimpl;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Set;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for OrderItemHomeBase. Each finder either marshals the call over IIOP or, when the
 * target is in the same process, calls the servant directly. Both paths must agree on argument
 * types and on which exceptions reach the caller.
 */
public class _OrderItemHomeBase_Stub extends javax.rmi.CORBA.Stub implements OrderItemHomeBase, Remote {
	static java.lang.Class class$0;
	static java.lang.Class class$1;
	static java.lang.Class class$3;
	static java.lang.Class class$7;
	static java.lang.Class class$8;
	static java.lang.Class class$9;
	static java.lang.Class class$10;
	static java.lang.Class class$11;
	static java.lang.Class class$12;

// Methods from Home
	public java.util.Enumeration findByOrderIdsAndATPCodes(Long[] orderIdsL, Set ATPCodesS, Timestamp lowerTimeLimitTimeStamp, String outOfStockFlagS, boolean positiveATPFlagB) throws RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream _is	 =	null;
					try {
						// The operation name and the write order below must match the order the
						// server side reads: Long array, Set, Timestamp, String, then the boolean.
						OutputStream _os	 =	(OutputStream) _request("findByOrderIdsAndATPCodes", true);
						Serializable _tmp0	 =	(Serializable) cast_array(orderIdsL);
						java.lang.Class _clazz_0	 =	class$10;
						// The Class object is looked up once and cached in a shared static field.
						// A failed lookup becomes NoClassDefFoundError. Concurrent first calls may
						// each do the lookup, and every one stores the same class.
						if (_clazz_0 ==	null) {
							try {
								_clazz_0	 =	Class.forName("[Ljava.lang.Long;");
							} catch (java.lang.ClassNotFoundException ex) {
								throw new java.lang.NoClassDefFoundError(ex.getMessage());
							}
							class$10	 =	_clazz_0;
						}
						_os.write_value(_tmp0, _clazz_0);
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
						_os.write_value(outOfStockFlagS, _clazz_3_0);
						// A primitive is written without a Class descriptor.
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
						Enumeration _result		 =	(java.util.Enumeration) _is.read_value(_clazz_4);
						return _result;
					} catch (ApplicationException ex) {
						_is = (InputStream) ex.getInputStream();
						String _id = _is.read_string();
						// This is the repository ID for FinderException. Any other ID becomes an
						// UnexpectedException that carries the ID.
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
						// The ORB asked for the request to be sent again, so the whole call is
						// repeated with the same arguments and builds a fresh request.
						return findByOrderIdsAndATPCodes(orderIdsL,ATPCodesS,lowerTimeLimitTimeStamp,outOfStockFlagS,positiveATPFlagB);
					} finally {
						// The reply stream is released on every exit, including exceptions. _is is
						// still null if the failure came before _invoke returned.
						_releaseReply(_is);
					}
				} catch (SystemException ex) {
					// CORBA system errors reach the caller as RemoteException through
					// Util.mapSystemException.
					throw Util.mapSystemException(ex);
				}
			}
			else {
				java.lang.Class _clazz_0	 =	class$8;
				if (_clazz_0 ==	null) {
					try {
						_clazz_0	 =	Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (java.lang.ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError(ex.getMessage());
					}
					class$8	 =	_clazz_0;
				}
				ServantObject _so =	   _servant_preinvoke("findByOrderIdsAndATPCodes", _clazz_0);
				// A null servant means the call cannot be made in-process. Calling the method
				// again re-runs the isLocal check, which can then take the remote path.
				if (_so == null)
					return findByOrderIdsAndATPCodes(orderIdsL,ATPCodesS,lowerTimeLimitTimeStamp,outOfStockFlagS,positiveATPFlagB);
				try {
					// The ORB copies the arguments so the local servant gets the same by-value
					// semantics as a remote call. The boolean is primitive and is passed directly.
					Object[] _args =	javax.rmi.CORBA.Util.copyObjects(new Object[] { orderIdsL, ATPCodesS, lowerTimeLimitTimeStamp, outOfStockFlagS }, _orb());
					Long[] orderIdsLCopy								 =	 (Long[])_args[0];
					Set ATPCodesSCopy									 =	 (Set)_args[1];
					Timestamp lowerTimeLimitTimeStampCopy			 =	 (Timestamp)_args[2];
					String outOfStockFlagSCopy							 =	 (String)_args[3];
					Enumeration _result				 =	((OrderItemHomeBase)_so.servant).findByOrderIdsAndATPCodes(orderIdsLCopy,ATPCodesSCopy,lowerTimeLimitTimeStampCopy,outOfStockFlagSCopy,positiveATPFlagB);
					// The result is copied back as well, so the caller never shares an object with
					// the servant.
					return (Enumeration)javax.rmi.CORBA.Util.copyObject(_result,_orb());
				} catch (Throwable ex) {
					// The thrown exception is copied too. Only FinderException keeps its type;
					// anything else is wrapped by Util.wrapException.
					Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					// Every call that got a servant from _servant_preinvoke is matched by this
					// postinvoke, whether it returns or throws.
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Same pattern as the finder above, with two arguments written as Integer then Long.
	 */
	public java.util.Enumeration findByOrderReleaseNumAndOrdersId(Integer pRelNum, Long pOrdersId) throws RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream _is	 =	null;
					try {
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
						Enumeration _result		 =	(java.util.Enumeration) _is.read_value(_clazz_2);
						return _result;
					} catch (ApplicationException ex) {
						_is = (InputStream) ex.getInputStream();
						String _id = _is.read_string();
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
						return findByOrderReleaseNumAndOrdersId(pRelNum,pOrdersId);
					} finally {
						_releaseReply(_is);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			}
			else {
				java.lang.Class _clazz_0	 =	class$8;
				if (_clazz_0 ==	null) {
					try {
						_clazz_0	 =	Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					} catch (java.lang.ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError(ex.getMessage());
					}
					class$8	 =	_clazz_0;
				}
				ServantObject _so =	   _servant_preinvoke("findByOrderReleaseNumAndOrdersId", _clazz_0);
				if (_so == null)
					return findByOrderReleaseNumAndOrdersId(pRelNum,pOrdersId);
				try {
					Object[] _args =	javax.rmi.CORBA.Util.copyObjects(new Object[] { pRelNum, pOrdersId }, _orb());
					Integer pRelNumCopy								 =	 (Integer)_args[0];
					Long pOrdersIdCopy									 =	 (Long)_args[1];
					Enumeration _result				 =	((OrderItemHomeBase)_so.servant).findByOrderReleaseNumAndOrdersId(pRelNumCopy,pOrdersIdCopy);
					return (Enumeration)javax.rmi.CORBA.Util.copyObject(_result,_orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Same pattern with a single Long argument. The local path copies it with copyObject instead
	 * of copyObjects.
	 */
	public java.util.Enumeration findByOrderSortedByCatalogEntryId(Long catalogEntryId) throws RemoteException, javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					InputStream _is	 =	null;
					try {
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
						Enumeration _result		 =	(java.util.Enumeration) _is.read_value(_clazz_1);
						return _result;
					} catch (ApplicationException ex) {
						_is = (InputStream) ex.getInputStream();
						String _id = _is.read_string();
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
						return findByOrderSortedByCatalogEntryId(catalogEntryId);
					} finally {
						_releaseReply(_is);
					}
				} catch (SystemException ex) {
					throw Util.mapSystemException(ex);
				}
			}
			else {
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
					// This is the single-argument form of the by-value copy made before the
					// servant is called.
					Long catalogEntryIdCopy								 =	 (Long)javax.rmi.CORBA.Util.copyObject(catalogEntryId, _orb());
					Enumeration _result				 =	((OrderItemHomeBase)_so.servant).findByOrderSortedByCatalogEntryId(catalogEntryIdCopy);
					return (Enumeration)javax.rmi.CORBA.Util.copyObject(_result,_orb());
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.FinderException)
						throw (javax.ejb.FinderException) exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
