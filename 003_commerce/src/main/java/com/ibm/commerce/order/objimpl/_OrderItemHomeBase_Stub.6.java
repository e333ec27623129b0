package com.ibm.commerce.order.objimpl;

import com.ibm.commerce.order.objects.OrderItem;
import com.ibm.commerce.order.objects.OrderItemKey;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Enumeration;
import javax.ejb.FinderException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for OrderItemHomeBase. Each finder checks Util.isLocal and either
 * marshals a request to the remote home or calls the servant in this process, copying values so
 * that both paths keep pass-by-value semantics.
 */
public class _OrderItemHomeBase_Stub extends Stub implements OrderItemHomeBase, Remote {
	// Lazily resolved classes: Long, OrderItem, FinderException, OrderItemHomeBase, Enumeration, OrderItemKey
	static Class class$0;
	/**
	 * These class$ fields cache classes loaded by name. If two threads make a first call at the
	 * same time, both may load the class, but they store the same Class, so the race is harmless.
	 */
	static Class class$4;
	static Class class$7;
	static Class class$8;
	static Class class$9;
	static Class class$13;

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
					Enumeration result;
					try {
						// The operation name must match the name the server side dispatches on.
						// The true flag asks for a reply, which _invoke waits for.
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByOrderSortedByOrderItemId",true);
						Class arg0Class = class$0;
						if(arg0Class == null) {
							try {
								arg0Class = Class.forName("java.lang.Long");
							} catch (ClassNotFoundException e) {
								// The finder's throws clause cannot carry ClassNotFoundException,
								// so it is rethrown as an Error.
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$0 = arg0Class;
						}
						_out.write_value(ordersId,arg0Class);
						// _invoke throws ApplicationException when the server replies with a user
						// exception, and RemarshalException when the request has to be sent again.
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
						// The exception stream starts with a repository id. Only FinderException's
						// id, in its mangled IDL form ending in FinderEx, maps to a declared
						// exception. Any other id becomes UnexpectedException.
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
						// The call is resent by calling the method again, so the isLocal choice is
						// made afresh each time. No retry limit exists here, so every remarshal
						// adds one stack frame.
						return findByOrderSortedByOrderItemId(ordersId);
					} finally {
						// The reply stream is released on success, on exceptions and on remarshal
						// alike.
						_releaseReply(_in);
					} return result;
				} catch (org.omg.CORBA.SystemException _ex) {
					// CORBA system exceptions reach the caller as the RemoteException that
					// Util.mapSystemException derives from them.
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
				// A null result means the servant cannot be used in-process for this call. Calling
				// the method again re-checks isLocal and can fall back to the remote path.
				ServantObject _so = _servant_preinvoke("findByOrderSortedByOrderItemId",homeClass0);
				if(_so == null) {
					return findByOrderSortedByOrderItemId(ordersId);
				}
				try {
					// The argument is copied before the call so the servant never shares an object
					// with the caller, as it would not over the wire.
					Long arg0Copy = (Long)Util.copyObject(ordersId,_orb());
					Enumeration result = ((OrderItemHomeBase)_so.servant).findByOrderSortedByOrderItemId(arg0Copy);
					// The result is copied for the same reason, so the caller gets its own copy
					// and not the servant's object.
					return (Enumeration)Util.copyObject(result,_orb());
				} catch (Throwable ex) {
					// The exception is copied as well. A FinderException keeps its type, and
					// anything else goes to the client-side form from Util.wrapException.
					Throwable exCopy = (Throwable)Util.copyObject(ex,_orb());
					if(exCopy instanceof FinderException) {
						throw (FinderException)exCopy; 
					} else throw Util.wrapException(exCopy);
				} finally {
					// This pairs with _servant_preinvoke and runs on every exit from the local
					// call.
					_servant_postinvoke(_so);
				} 
			} 
		} catch (Throwable undeclared$) {
			// Every throwable from either path, declared or not, passes through rethrow$.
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
		// This uses the same remote and local flow as findByOrderSortedByOrderItemId. Only the
		// operation name and the servant method differ.
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					Enumeration result;
					try {
						// This operation name must match the server's name for this finder.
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
				ServantObject _so = _servant_preinvoke("findInvalidlyAllocatedAndBackorderedItemsByOrdersId",homeClass0);
				if(_so == null) {
					return findInvalidlyAllocatedAndBackorderedItemsByOrdersId(ordersId);
				}
				try {
					Long arg0Copy = (Long)Util.copyObject(ordersId,_orb());
					Enumeration result = ((OrderItemHomeBase)_so.servant).findInvalidlyAllocatedAndBackorderedItemsByOrdersId(arg0Copy);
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
		// This uses the same remote and local flow as the other Long-keyed finders, with class$0
		// for the argument and class$9 for the result.
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					Enumeration result;
					try {
						// This operation name must match the server's name for this finder.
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
				ServantObject _so = _servant_preinvoke("findByTradingId",homeClass0);
				if(_so == null) {
					return findByTradingId(tradingId);
				}
				try {
					Long arg0Copy = (Long)Util.copyObject(tradingId,_orb());
					Enumeration result = ((OrderItemHomeBase)_so.servant).findByTradingId(arg0Copy);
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
		// The flow matches the other finders, except that the key goes out as an OrderItemKey
		// value and the result comes back as an object reference.
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				try {
					org.omg.CORBA_2_3.portable.InputStream _in = null;
					OrderItem result;
					try {
						org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findByPrimaryKey",true);
						// OrderItemKey is cached in class$13, which only this method uses.
						Class arg0Class = class$13;
						if(arg0Class == null) {
							try {
								arg0Class = Class.forName("com.ibm.commerce.order.objects.OrderItemKey");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							class$13 = arg0Class;
						}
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
						// OrderItem is read with read_Object, as a remote reference. The
						// Enumeration finders use read_value for their results.
						result = (OrderItem)_in.read_Object(orderItemClass0);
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
				ServantObject _so = _servant_preinvoke("findByPrimaryKey",homeClass0);
				if(_so == null) {
					return findByPrimaryKey(key);
				}
				try {
					OrderItemKey arg0Copy = (OrderItemKey)Util.copyObject(key,_orb());
					OrderItem result = ((OrderItemHomeBase)_so.servant).findByPrimaryKey(arg0Copy);
					// The found OrderItem is passed through copyObject, like the results of the
					// other finders.
					return (OrderItem)Util.copyObject(result,_orb());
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
			throw rethrow$(undeclared$);
		}
	}
}
