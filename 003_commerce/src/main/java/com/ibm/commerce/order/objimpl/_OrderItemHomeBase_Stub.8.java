package com.ibm.commerce.order.objimpl;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
import java.util.Enumeration;
import javax.ejb.FinderException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Client stub for the OrderItemHomeBase home over RMI-IIOP. On each call a finder either invokes a
 * servant in this JVM or sends a GIOP request. Both paths must give the caller pass-by-value
 * results and the same exceptions.
 */
public class _OrderItemHomeBase_Stub extends Stub implements OrderItemHomeBase, Remote {
    /**
     * Class objects are looked up by name on first use and cached here. Two threads may both fill
     * a slot, but they store the same Class from the same loader, so the extra write is harmless.
     */
    static Class class$0;
    static Class class$3;
    static Class class$7;
    static Class class$8;
    static Class class$9;
    static Class class$14;
    static Class class$15;

    public Enumeration findPendingOrderItemsForMember(Long long1) throws RemoteException, FinderException {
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

                // Preinvoke returns null when the servant can't be used locally after all. The
                // method then starts over, so isLocal is checked again and the remote path can be
                // taken.
                ServantObject servantObject = this._servant_preinvoke("findPendingOrderItemsForMember", homeClass);
                if (servantObject == null) {
                    return this.findPendingOrderItemsForMember(long1);
                } else {
                    try {
                        // The argument is copied through the ORB so the servant gets a value, not
                        // the caller's object, just as a remote call would.
                        Long long1Copy = (Long) Util.copyObject(long1, this._orb());
                        Enumeration result = ((OrderItemHomeBase) servantObject.servant).findPendingOrderItemsForMember(long1Copy);
                        // The result is copied too, so the caller holds no reference into
                        // servant-side state.
                        return (Enumeration) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
                        // The thrown object is copied as well. Only FinderException is declared,
                        // so anything else is turned into its client-side form by wrapException.
                        Throwable thrownCopy = (Throwable) Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof FinderException) {
                            throw (FinderException) thrownCopy;
                        } else {
                            throw Util.wrapException(thrownCopy);
                        }
                    } finally {
                        // This must run after every non-null preinvoke, including when the servant
                        // throws.
                        this._servant_postinvoke(servantObject);
                    }
                }
            } else {
                // Remote call through the ORB
                try {
                    InputStream in = null;

                    try {
                        // The operation name must match the one the skeleton dispatches on; true
                        // asks for a reply.
                        OutputStream out = (OutputStream) this._request("findPendingOrderItemsForMember", true);
                        Class valueClass = class$0;
                        if (valueClass == null) {
                            try {
                                valueClass = class$0 = Class.forName("java.lang.Long");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // Arguments go on the wire in parameter order, and the server reads them
                        // back in that same order.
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

                        return (Enumeration) in.read_value(valueClass);
                    } catch (ApplicationException appException) {
                        in = (InputStream) appException.getInputStream();
                        // A user-exception reply starts with its repository ID. The exception
                        // value follows and is read only after the ID is recognized.
                        String id = in.read_string();
                        // This is the RMI-IIOP repository ID for javax.ejb.FinderException, with
                        // the trailing "Exception" shortened to "Ex".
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

                        // Any other ID is not declared by this method, so it is reported with only
                        // the ID.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshal) {
                        // The ORB wants the request sent again, for example after a location
                        // forward. Calling the method again builds a new request from the start.
                        return this.findPendingOrderItemsForMember(long1);
                    } finally {
                        // in is still null here if the failure happened before a reply arrived.
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    // CORBA system exceptions are mapped to the RMI exceptions the caller expects.
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            // This also catches the NoClassDefFoundError thrown when a class lookup above fails.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same flow as findPendingOrderItemsForMember, but with a single String argument.
     */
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

                ServantObject servantObject = this._servant_preinvoke("findWithPushDownQuery", homeClass);
                if (servantObject == null) {
                    // No usable local servant, so the method is re-entered and isLocal decides
                    // again.
                    return this.findWithPushDownQuery(string);
                } else {
                    try {
                        Enumeration result = ((OrderItemHomeBase) servantObject.servant).findWithPushDownQuery(string);
                        return (Enumeration) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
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
                        OutputStream out = (OutputStream) this._request("findWithPushDownQuery", true);
                        Class valueClass = class$3;
                        if (valueClass == null) {
                            try {
                                valueClass = class$3 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The String is written as a value of its own class, matching what the
                        // server reads.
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

                        return (Enumeration) in.read_value(valueClass);
                    } catch (ApplicationException appException) {
                        in = (InputStream) appException.getInputStream();
                        String id = in.read_string();
                        // Only a FinderException is unmarshalled; any other user exception ID
                        // falls through below.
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
                        // The ORB asked for a resend, so the whole request is marshalled again.
                        return this.findWithPushDownQuery(string);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Takes a String and an Object[] and returns a Collection rather than an Enumeration.
     * Otherwise the flow matches the other finders.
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

                ServantObject servantObject = this._servant_preinvoke("findWithParameterizedPushDownQuery", homeClass);
                if (servantObject == null) {
                    return this.findWithParameterizedPushDownQuery(string, object);
                } else {
                    try {
                        // Both arguments are copied in one call so that objects shared between the
                        // string and the array stay shared in the copies, as they would after one
                        // remote marshal.
                        Object[] copies = Util.copyObjects(new Object[]{string, object}, this._orb());
                        String stringCopy = (String) copies[0];
                        Object[] objectCopy = (Object[]) copies[1];
                        Collection result = ((OrderItemHomeBase) servantObject.servant).findWithParameterizedPushDownQuery(stringCopy, objectCopy);
                        return (Collection) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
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
                        OutputStream out = (OutputStream) this._request("findWithParameterizedPushDownQuery", true);
                        Class valueClass = class$3;
                        if (valueClass == null) {
                            try {
                                valueClass = class$3 = Class.forName("java.lang.String");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        out.write_value(string, valueClass);
                        // The array is written after the String. Swapping the two writes would
                        // break the server's reads.
                        Serializable serializable = this.cast_array(object);
                        valueClass = class$14;
                        if (valueClass == null) {
                            try {
                                // This name is the JVM descriptor for Object[], which
                                // Class.forName needs for array classes.
                                valueClass = class$14 = Class.forName("[Ljava.lang.Object;");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        out.write_value(serializable, valueClass);
                        in = (InputStream) this._invoke(out);
                        valueClass = class$15;
                        if (valueClass == null) {
                            try {
                                valueClass = class$15 = Class.forName("java.util.Collection");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // The reply is read as a Collection value, matching the declared return
                        // type.
                        return (Collection) in.read_value(valueClass);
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
                        // A resend reuses the caller's original arguments, not the local copies.
                        return this.findWithParameterizedPushDownQuery(string, object);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Two Long arguments, marshalled in parameter order; the result comes back as an Enumeration.
     */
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

                ServantObject servantObject = this._servant_preinvoke("findParentOrderItemsByOrdersIdAndCorr", homeClass);
                if (servantObject == null) {
                    return this.findParentOrderItemsByOrdersIdAndCorr(long1, long2);
                } else {
                    try {
                        // Both Longs are copied together, so if the caller passes the same object
                        // twice, the servant also gets one shared object.
                        Object[] copies = Util.copyObjects(new Object[]{long1, long2}, this._orb());
                        Long long1Copy = (Long) copies[0];
                        Long long2Copy = (Long) copies[1];
                        Enumeration result = ((OrderItemHomeBase) servantObject.servant).findParentOrderItemsByOrdersIdAndCorr(long1Copy, long2Copy);
                        return (Enumeration) Util.copyObject(result, this._orb());
                    } catch (Throwable thrown) {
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
                        OutputStream out = (OutputStream) this._request("findParentOrderItemsByOrdersIdAndCorr", true);
                        Class valueClass = class$0;
                        if (valueClass == null) {
                            try {
                                valueClass = class$0 = Class.forName("java.lang.Long");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        out.write_value(long1, valueClass);
                        // The second Long uses the same cached class slot, which the first lookup
                        // has already filled.
                        valueClass = class$0;
                        if (valueClass == null) {
                            try {
                                valueClass = class$0 = Class.forName("java.lang.Long");
                            } catch (ClassNotFoundException e) {
                                throw new NoClassDefFoundError(e.getMessage());
                            }
                        }

                        // Written after the first Long. The server reads long1 and long2
                        // positionally, so this order must not change.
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
                        // The retry re-enters the method with the same two arguments in the same
                        // order.
                        return this.findParentOrderItemsByOrdersIdAndCorr(long1, long2);
                    } finally {
                        this._releaseReply(in);
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
