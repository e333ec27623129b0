package com.ibm.commerce.order.objimpl;

import java.io.Serializable;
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

public class _OrderItemHomeBase_Stub
    extends     Stub
    implements  OrderItemHomeBase
				, Remote
{

	/**
	 * Co-located calls bypass marshalling but copy arguments, result and exception to keep
	 * pass-by-value behaviour. Remote calls marshal over IIOP.
	 */
	public Enumeration findByOrderAndReleaseAndFilfillmentStatusNotShip(Long Arg1, Integer Arg2) throws RemoteException, FinderException {
		if (Util.isLocal(this)) {
			// Co-located servant: call it directly on copies of the arguments
			ServantObject so = null;
			Enumeration copiedResult = null;
			Throwable copiedException = null;

			// A null ServantObject means the servant cannot be used in-process, so the call starts
			// over from the top.
			so = this._servant_preinvoke("findByOrderAndReleaseAndFilfillmentStatusNotShip", OrderItemHomeBase.class);
			if (so == null) {
				return this.findByOrderAndReleaseAndFilfillmentStatusNotShip(Arg1, Arg2);
			} else {
				Object[] copies = null;

				try {
					// Copying both arguments in one call keeps any sharing between them; the
					// servant must never see the caller's own objects.
					copies = Util.copyObjects(new Object[]{Arg1, Arg2}, this._orb());
					Long copy0 = (Long)copies[0];
					Integer copy1 = (Integer)copies[1];
					Enumeration result = ((OrderItemHomeBase)so.servant).findByOrderAndReleaseAndFilfillmentStatusNotShip(copy0, copy1);
					// The result is copied so the caller and the servant never share mutable
					// state.
					copiedResult = (Enumeration)Util.copyObject(result, this._orb());
					return copiedResult;
				} catch (Throwable thrown) {
					// Exceptions are copied for the same reason. Only FinderException is declared;
					// anything else is mapped to a remote exception.
					copiedException = (Throwable)Util.copyObject(thrown, this._orb());
					if (copiedException instanceof FinderException) {
						throw (FinderException)copiedException;
					} else {
						throw Util.wrapException(copiedException);
					}
				} finally {
					// Runs even on failure so the servant is always released after preinvoke.
					this._servant_postinvoke(so);
				}
			}
		} else {
			try {
				InputStream $in = null;

				try {
					// True means a reply is expected, so _invoke blocks for it.
					OutputStream $out = (OutputStream)this._request("findByOrderAndReleaseAndFilfillmentStatusNotShip", true);
					// Arguments must be written in parameter order; the receiving side reads them
					// in that order.
					$out.write_value(Arg1, Long.class);
					$out.write_value(Arg2, Integer.class);
					$in = (InputStream)this._invoke($out);
					return (Enumeration)$in.read_value(Enumeration.class);
				} catch (ApplicationException appEx) {
					$in = (InputStream)appEx.getInputStream();
					String _id = $in.read_string();
					// The repository ID identifies a declared FinderException; any other ID
					// becomes UnexpectedException.
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						throw (FinderException)$in.read_value(FinderException.class);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException remarshalEx) {
					// The request has to be sent again
					return this.findByOrderAndReleaseAndFilfillmentStatusNotShip(Arg1, Arg2);
				} finally {
					// Always releases the reply stream, including when $in is still null.
					this._releaseReply($in);
				}
			} catch (SystemException systemEx) {
				// CORBA system exceptions are turned into RemoteException subclasses for the
				// caller.
				throw Util.mapSystemException(systemEx);
			}
		}
	}

	public Enumeration findByOrderForUpdate(Long Arg1) throws RemoteException, FinderException {
		if (Util.isLocal(this)) {
			// Co-located servant: call it directly on a copy of the argument
			ServantObject so = null;
			Enumeration copiedResult = null;
			Throwable copiedException = null;

			so = this._servant_preinvoke("findByOrderForUpdate", OrderItemHomeBase.class);
			if (so == null) {
				return this.findByOrderForUpdate(Arg1);
			} else {
				try {
					Long copy0 = (Long)Util.copyObject(Arg1, this._orb());
					Enumeration result = ((OrderItemHomeBase)so.servant).findByOrderForUpdate(copy0);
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
					OutputStream $out = (OutputStream)this._request("findByOrderForUpdate", true);
					$out.write_value(Arg1, Long.class);
					$in = (InputStream)this._invoke($out);
					return (Enumeration)$in.read_value(Enumeration.class);
				} catch (ApplicationException appEx) {
					$in = (InputStream)appEx.getInputStream();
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
					this._releaseReply($in);
				}
			} catch (SystemException systemEx) {
				throw Util.mapSystemException(systemEx);
			}
		}
	}

	public Enumeration findByOrderIds(Long[] Arg1, String Arg2, boolean Arg3) throws RemoteException, FinderException {
		if (Util.isLocal(this)) {
			// Co-located servant: call it directly on copies of the arguments
			ServantObject so = null;
			Enumeration copiedResult = null;
			Throwable copiedException = null;

			// The operation name includes the parameter types and must be the same string in both
			// paths.
			so = this._servant_preinvoke("findByOrderIds__org_omg_boxedRMI_java_lang_seq1_Long__CORBA_WStringValue__boolean", OrderItemHomeBase.class);
			if (so == null) {
				return this.findByOrderIds(Arg1, Arg2, Arg3);
			} else {
				Object[] copies = null;

				try {
					// Arg3 is a primitive boolean and needs no copy.
					copies = Util.copyObjects(new Object[]{Arg1, Arg2}, this._orb());
					Long[] copy0 = (Long[])copies[0];
					String copy1 = (String)copies[1];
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
					// The array is passed as a Serializable so write_value can marshal it as a
					// value type.
					Serializable _tmp = this.cast_array(Arg1);
					$out.write_value(_tmp, Long[].class);
					$out.write_value(Arg2, String.class);
					$out.write_boolean(Arg3);
					$in = (InputStream)this._invoke($out);
					return (Enumeration)$in.read_value(Enumeration.class);
				} catch (ApplicationException appEx) {
					$in = (InputStream)appEx.getInputStream();
					String _id = $in.read_string();
					if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
						throw (FinderException)$in.read_value(FinderException.class);
					} else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException remarshalEx) {
					// The request has to be sent again
					return this.findByOrderIds(Arg1, Arg2, Arg3);
				} finally {
					this._releaseReply($in);
				}
			} catch (SystemException systemEx) {
				throw Util.mapSystemException(systemEx);
			}
		}
	}

}
