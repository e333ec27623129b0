package com.ibm.commerce.order.objimpl;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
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
 * Client-side RMI-IIOP stub for OrderItemHomeBase. Each finder either sends a remote request or
 * calls a servant in the same ORB, and both paths keep pass-by-value semantics.
 */
public class _OrderItemHomeBase_Stub extends Stub implements OrderItemHomeBase, Remote {
    static Class class$0;
    static Class class$1;
    static Class class$3;
    static Class class$7;
    static Class class$8;
    static Class class$9;

    /**
     * Looks up order items by member, store and status. A lookup failure arrives as
     * FinderException on both the remote and local paths.
     */
    @Override
    public Enumeration findByMemberStoreAndStatus(Long memberId, Integer storeId, String status) throws RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) this._request("findByMemberStoreAndStatus", true);
                        // Arguments are written in parameter order and must match the order the
                        // receiving side reads them. The Class argument fixes the declared type
                        // used for marshalling.
                        _out.write_value(memberId, Long.class);
                        _out.write_value(storeId, Integer.class);
                        _out.write_value(status, String.class);
                        // On a normal reply the result is read from the returned stream. An
                        // ApplicationException instead carries a stream whose first item is the
                        // repository ID string of the thrown exception.
                        _in = (InputStream) this._invoke(_out);
                        final Enumeration _result = (Enumeration) _in.read_value(Enumeration.class);
                        return _result;
                    } catch (ApplicationException _ex) {
                        _in = (InputStream) _ex.getInputStream();
                        final String _id = _in.read_string();
                        // Only this repository ID becomes a FinderException. Any other declared
                        // exception ID reaches the caller as UnexpectedException carrying that ID.
                        if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                            throw (FinderException) _in.read_value(FinderException.class);
                        }
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException ex2) {
                        // A RemarshalException asks for the request to be sent again, so the whole
                        // call is repeated with the same arguments. The shown code sets no limit
                        // on these retries.
                        return this.findByMemberStoreAndStatus(memberId, storeId, status);
                    } finally {
                        // _in may still be null here if _invoke threw before assigning it. The
                        // reply is released on success and on every exception path.
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex3) {
                    // A CORBA SystemException is turned into the matching RemoteException, so
                    // callers only see the declared exception types.
                    throw Util.mapSystemException(_ex3);
                }
            }
            final ServantObject _so = this._servant_preinvoke("findByMemberStoreAndStatus", OrderItemHomeBase.class);
            // A null servant means the object cannot be served in-process right now. The call is
            // made again from the top, which checks isLocal afresh.
            if (_so == null) {
                return this.findByMemberStoreAndStatus(memberId, storeId, status);
            }
            try {
                // All arguments are copied in one call so that references shared between them stay
                // shared in the copies. The servant must never receive the caller's own objects.
                final Object[] _copies = Util.copyObjects(new Object[]{memberId, storeId, status}, this._orb());
                final Long _arg0_copy = (Long) _copies[0];
                final Integer _arg1_copy = (Integer) _copies[1];
                final String _arg2_copy = (String) _copies[2];
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByMemberStoreAndStatus(_arg0_copy, _arg1_copy, _arg2_copy);
                // The result is copied as well, so the caller cannot reach objects the servant
                // still holds.
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                // The thrown object is copied before it is inspected, as any remote reply would
                // be. FinderException is rethrown as declared, and anything else goes through
                // Util.wrapException.
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                // Must run after every _servant_preinvoke that returned a servant, including when
                // the servant throws.
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Same remote and local protocol as findByMemberStoreAndStatus, with a single offer ID
     * argument.
     */
    @Override
    public Enumeration findByOfferId(Long offerId) throws RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) this._request("findByOfferId", true);
                        _out.write_value(offerId, Long.class);
                        _in = (InputStream) this._invoke(_out);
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
                        return this.findByOfferId(offerId);
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex3) {
                    throw Util.mapSystemException(_ex3);
                }
            }
            final ServantObject _so = this._servant_preinvoke("findByOfferId", OrderItemHomeBase.class);
            if (_so == null) {
                return this.findByOfferId(offerId);
            }
            try {
                // With a single argument, copyObject is enough, because there is no aliasing
                // between arguments to keep.
                final Long _arg0_copy = (Long) Util.copyObject(offerId, this._orb());
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByOfferId(_arg0_copy);
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same protocol as findByOfferId, keyed by order.
     */
    @Override
    public Enumeration findByOrder(Long orderKey) throws RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) this._request("findByOrder", true);
                        _out.write_value(orderKey, Long.class);
                        _in = (InputStream) this._invoke(_out);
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
                        return this.findByOrder(orderKey);
                    } finally {
                        this._releaseReply(_in);
                    }
                } catch (SystemException _ex3) {
                    throw Util.mapSystemException(_ex3);
                }
            }
            final ServantObject _so = this._servant_preinvoke("findByOrder", OrderItemHomeBase.class);
            if (_so == null) {
                return this.findByOrder(orderKey);
            }
            try {
                final Long _arg0_copy = (Long) Util.copyObject(orderKey, this._orb());
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByOrder(_arg0_copy);
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    
    /**
     * Same protocol as findByMemberStoreAndStatus, with an order key and a member ID, written in
     * that order.
     */
    @Override
    public Enumeration findByOrderAndMemberForUpdate(Long orderKey, Long memberID) throws RemoteException, FinderException {
        try {
            if (!Util.isLocal(this)) {
                try {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) this._request("findByOrderAndMemberForUpdate", true);
                        _out.write_value(orderKey, Long.class);
                        _out.write_value(memberID, Long.class);
                        _in = (InputStream) this._invoke(_out);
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
                final Object[] _copies = Util.copyObjects(new Object[]{orderKey, memberID}, this._orb());
                final Long _arg0_copy = (Long) _copies[0];
                final Long _arg1_copy = (Long) _copies[1];
                final Enumeration _result2 = ((OrderItemHomeBase) _so.servant).findByOrderAndMemberForUpdate(_arg0_copy, _arg1_copy);
                return (Enumeration) Util.copyObject(_result2, this._orb());
            } catch (Throwable _ex4) {
                final Throwable _exception = (Throwable) Util.copyObject(_ex4, this._orb());
                if (_exception instanceof FinderException) {
                    throw (FinderException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                this._servant_postinvoke(_so);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
