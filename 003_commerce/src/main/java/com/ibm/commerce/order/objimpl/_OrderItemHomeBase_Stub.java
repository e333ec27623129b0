package com.ibm.commerce.order.objimpl;

/**
 * Client-side RMI-IIOP stub for OrderItemHomeBase. Each call is either marshalled over IIOP or,
 * when Util.isLocal reports the target as local, made directly on the servant with copied
 * arguments.
 */
public class _OrderItemHomeBase_Stub
	extends javax.rmi.CORBA.Stub
	implements com.ibm.commerce.order.objimpl.OrderItemHomeBase, java.rmi.Remote
{
	/**
	 * This is the only repository ID this stub reports, and the same array is returned on every
	 * call.
	 */
	private static final String[] _type_ids = {
		"RMI:com.ibm.commerce.order.objimpl.OrderItemHomeBase:0000000000000000"};

	public String[] _ids() { return _type_ids; }

	/**
	 * Creates an OrderItem from a user id, status, ad id, price, name and order id. The remote and
	 * local paths throw the same declared exceptions.
	 */
	public com.ibm.commerce.order.objects.OrderItem create(java.lang.Long jdbcUserId, java.lang.Integer status, java.lang.Long adId, java.lang.Double price, java.lang.String name, java.lang.Long orderId) throws javax.naming.NamingException,javax.ejb.CreateException,java.rmi.RemoteException,javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)){
				try {
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try{
						// The operation name must match what the server side expects, character
						// for character. It lists the parameter types in order, with String as
						// CORBA_WStringValue, and that is the only thing that tells the two create
						// overloads apart on the wire.
						org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request( "create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", true);
						Class clz;
						// The Class is looked up once and cached in a static field. Two threads
						// may both call forName, but each stores the same Class. A missing class
						// becomes NoClassDefFoundError, which is unchecked, so it is not declared.
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// Arguments are written in declaration order, and the receiver reads them
						// back in that same order. Three of the six are Long, so swapping two of
						// them still compiles but sends the values to the wrong parameters.
						_os.write_value(jdbcUserId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$1) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$1 = Class.forName("java.lang.Integer");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(status,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(adId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$2) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$2 = Class.forName("java.lang.Double");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(price,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$3) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$3 = Class.forName("java.lang.String");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(name,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(orderId,clz);
						_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
						if ((clz = _OrderItemHomeBase_Stub.class$4) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$4 = Class.forName("com.ibm.commerce.order.objects.OrderItem");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						// The reply holds a remote reference that is read as an OrderItem.
						com.ibm.commerce.order.objects.OrderItem _see = (com.ibm.commerce.order.objects.OrderItem) _is.read_Object(clz);
						return _see;
					}
					 catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						// An application exception body starts with its repository ID. Only the
						// three declared checked exceptions are rebuilt as themselves. Any other
						// ID is reported as an UnexpectedException that carries the ID text.
						String _id = _is.read_string();
						Class clz;
						if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$5) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$5 = Class.forName("javax.naming.NamingException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.naming.NamingException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$6) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$6 = Class.forName("javax.ejb.CreateException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.CreateException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$7) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$7 = Class.forName("javax.ejb.FinderException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.FinderException) _is.read_value(clz);
						}
						else {
							java.rmi.UnexpectedException _ue = new java.rmi.UnexpectedException(_id);
							throw _ue;
						}
					}
					 catch (org.omg.CORBA.portable.RemarshalException _rm) {
						// The ORB asked for the request to be sent again. The whole method runs
						// again from the top, so isLocal is checked again and every argument is
						// marshalled again. There is no retry limit here.
						com.ibm.commerce.order.objects.OrderItem _ret = create(jdbcUserId,status,adId,price,name,orderId);
						return _ret;
					}
					 finally {
						// This runs on a normal return, on an application exception and on a
						// remarshal retry. _is is still null if no reply stream was obtained.
						_releaseReply(_is);
					}
				}
				 catch (org.omg.CORBA.SystemException _ex) {
					// CORBA system exceptions are converted to the RemoteException family, so
					// callers only see the exceptions declared on this method.
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				}
			}
			 else {
				Class clz;
				if ((clz = _OrderItemHomeBase_Stub.class$8) == null) {
					try {
						clz = _OrderItemHomeBase_Stub.class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					}
					 catch (java.lang.ClassNotFoundException e) {
						throw new java.lang.NoClassDefFoundError(e.getMessage());
					}
				}
				// A null result means the servant cannot be used in-process for this call. The
				// method is then called again from the top instead of taking the local branch.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", clz);
				if (_so == null){
					com.ibm.commerce.order.objects.OrderItem _ret = create(jdbcUserId,status,adId,price,name,orderId);
					return _ret;
				}
				try{
					// Arguments are copied through the ORB so the servant does not share the
					// caller's objects, just as a remote call would not. The indices of _copies
					// follow the order of the array built here.
					Object[] _copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{jdbcUserId,status,adId,price,name,orderId},_orb());
					java.lang.Long jdbcUserId_copy = (java.lang.Long) _copies[0];
					java.lang.Integer status_copy = (java.lang.Integer) _copies[1];
					java.lang.Long adId_copy = (java.lang.Long) _copies[2];
					java.lang.Double price_copy = (java.lang.Double) _copies[3];
					java.lang.String name_copy = (java.lang.String) _copies[4];
					java.lang.Long orderId_copy = (java.lang.Long) _copies[5];
					com.ibm.commerce.order.objects.OrderItem _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase)_so.servant).create(jdbcUserId_copy,status_copy,adId_copy,price_copy,name_copy,orderId_copy);
					// The result is copied as well, so the caller and the servant never hold the
					// same instance.
					return (com.ibm.commerce.order.objects.OrderItem) javax.rmi.CORBA.Util.copyObject(_result,_orb());
				}
				 catch (java.lang.Throwable ex) {
					// The exception is copied before it is inspected. Declared checked exceptions
					// are rethrown as their own types; anything else goes through wrapException.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex,_orb());
					if (exCopy instanceof javax.naming.NamingException) {
						throw (javax.naming.NamingException)exCopy;
					}
					if (exCopy instanceof javax.ejb.CreateException) {
						throw (javax.ejb.CreateException)exCopy;
					}
					if (exCopy instanceof javax.ejb.FinderException) {
						throw (javax.ejb.FinderException)exCopy;
					}
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				}
				 finally {
					// This is always paired with a successful _servant_preinvoke, including when
					// the servant throws. It is not reached when _so is null, because that path
					// returns before this try block.
					_servant_postinvoke(_so);
				}
			}
		}
		 catch (java.lang.Throwable undeclared$) {
			// Every Throwable that leaves the method body, whether declared or not, is passed to
			// rethrow$ and whatever it returns is thrown.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * This overload puts orderId first and adds contractId. It uses its own operation name, so it
	 * never reaches the six-argument create.
	 */
	public com.ibm.commerce.order.objects.OrderItem create(java.lang.Long orderId, java.lang.Long jdbcUserId, java.lang.Integer status, java.lang.Long adId, java.lang.Double price, java.lang.String name, java.lang.Long contractId) throws javax.naming.NamingException,javax.ejb.CreateException,java.rmi.RemoteException,javax.ejb.FinderException {
		try {
			if (!javax.rmi.CORBA.Util.isLocal(this)){
				try {
					org.omg.CORBA_2_3.portable.InputStream _is = null;
					try{
						org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request( "create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", true);
						Class clz;
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(orderId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(jdbcUserId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$1) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$1 = Class.forName("java.lang.Integer");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(status,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(adId,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$2) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$2 = Class.forName("java.lang.Double");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(price,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$3) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$3 = Class.forName("java.lang.String");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(name,clz);
						if ((clz = _OrderItemHomeBase_Stub.class$0) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$0 = Class.forName("java.lang.Long");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						_os.write_value(contractId,clz);
						_is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
						if ((clz = _OrderItemHomeBase_Stub.class$4) == null) {
							try {
								clz = _OrderItemHomeBase_Stub.class$4 = Class.forName("com.ibm.commerce.order.objects.OrderItem");
							}
							 catch (java.lang.ClassNotFoundException e) {
								throw new java.lang.NoClassDefFoundError(e.getMessage());
							}
						}
						com.ibm.commerce.order.objects.OrderItem _see = (com.ibm.commerce.order.objects.OrderItem) _is.read_Object(clz);
						return _see;
					}
					 catch (org.omg.CORBA.portable.ApplicationException _ex) {
						_is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
						String _id = _is.read_string();
						Class clz;
						if (_id.equals("IDL:javax/naming/NamingEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$5) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$5 = Class.forName("javax.naming.NamingException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.naming.NamingException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$6) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$6 = Class.forName("javax.ejb.CreateException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.CreateException) _is.read_value(clz);
						}
						else if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
							if ((clz = _OrderItemHomeBase_Stub.class$7) == null) {
								try {
									clz = _OrderItemHomeBase_Stub.class$7 = Class.forName("javax.ejb.FinderException");
								}
								 catch (java.lang.ClassNotFoundException e) {
									throw new java.lang.NoClassDefFoundError(e.getMessage());
								}
							}
							throw (javax.ejb.FinderException) _is.read_value(clz);
						}
						else {
							java.rmi.UnexpectedException _ue = new java.rmi.UnexpectedException(_id);
							throw _ue;
						}
					}
					 catch (org.omg.CORBA.portable.RemarshalException _rm) {
						com.ibm.commerce.order.objects.OrderItem _ret = create(orderId,jdbcUserId,status,adId,price,name,contractId);
						return _ret;
					}
					 finally {
						_releaseReply(_is);
					}
				}
				 catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				}
			}
			 else {
				Class clz;
				if ((clz = _OrderItemHomeBase_Stub.class$8) == null) {
					try {
						clz = _OrderItemHomeBase_Stub.class$8 = Class.forName("com.ibm.commerce.order.objimpl.OrderItemHomeBase");
					}
					 catch (java.lang.ClassNotFoundException e) {
						throw new java.lang.NoClassDefFoundError(e.getMessage());
					}
				}
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("create__java_lang_Long__java_lang_Long__java_lang_Integer__java_lang_Long__java_lang_Double__CORBA_WStringValue__java_lang_Long", clz);
				if (_so == null){
					com.ibm.commerce.order.objects.OrderItem _ret = create(orderId,jdbcUserId,status,adId,price,name,contractId);
					return _ret;
				}
				try{
					Object[] _copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{orderId,jdbcUserId,status,adId,price,name,contractId},_orb());
					java.lang.Long orderId_copy = (java.lang.Long) _copies[0];
					java.lang.Long jdbcUserId_copy = (java.lang.Long) _copies[1];
					java.lang.Integer status_copy = (java.lang.Integer) _copies[2];
					java.lang.Long adId_copy = (java.lang.Long) _copies[3];
					java.lang.Double price_copy = (java.lang.Double) _copies[4];
					java.lang.String name_copy = (java.lang.String) _copies[5];
					java.lang.Long contractId_copy = (java.lang.Long) _copies[6];
					com.ibm.commerce.order.objects.OrderItem _result = ((com.ibm.commerce.order.objimpl.OrderItemHomeBase)_so.servant).create(orderId_copy,jdbcUserId_copy,status_copy,adId_copy,price_copy,name_copy,contractId_copy);
					return (com.ibm.commerce.order.objects.OrderItem) javax.rmi.CORBA.Util.copyObject(_result,_orb());
				}
				 catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex,_orb());
					if (exCopy instanceof javax.naming.NamingException) {
						throw (javax.naming.NamingException)exCopy;
					}
					if (exCopy instanceof javax.ejb.CreateException) {
						throw (javax.ejb.CreateException)exCopy;
					}
					if (exCopy instanceof javax.ejb.FinderException) {
						throw (javax.ejb.FinderException)exCopy;
					}
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				}
				 finally {
					_servant_postinvoke(_so);
				}
			}
		}
		 catch (java.lang.Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Class caches shared by both create methods: class$0 Long, class$1 Integer, class$2 Double,
	 * class$3 String, class$4 OrderItem, class$5 NamingException, class$6 CreateException, class$7
	 * FinderException, class$8 OrderItemHomeBase.
	 */
	static Class class$0 = null;

	static Class class$1 = null;

	static Class class$2 = null;

	static Class class$3 = null;

	static Class class$4 = null;

	static Class class$5 = null;

	static Class class$6 = null;

	static Class class$7 = null;

	static Class class$8 = null;

	static Class class$9 = null;

	static Class class$10 = null;

	static Class class$11 = null;

	static Class class$12 = null;

	static Class class$13 = null;

	static Class class$14 = null;

	static Class class$15 = null;

	static Class class$16 = null;

}
