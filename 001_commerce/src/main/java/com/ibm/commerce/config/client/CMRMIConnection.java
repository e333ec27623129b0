/*
 * Holds where the configuration manager server lives and looks its remote object up lazily in the
 * RMI registry; it also makes components by name and logs for them. The connection travels inside
 * components as a serializable object. The looked-up stub is transient, so a copy rebuilt from a
 * stream looks the server up again on first use. Log lines only go to standard error.
 */
package com.ibm.commerce.config.client;

import com.ibm.commerce.config.components.CMTopLevelComponent;
import com.ibm.commerce.config.server.CMServer;
import com.ibm.commerce.config.server.CMSysException;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.Locale;
import java.util.Vector;

/**
 * A client's connection to the configuration manager server in the RMI registry at host:port.
 */
public class CMRMIConnection implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String host;
	private final String protocol;
	private final int port;
	private transient CMServer server;

	public CMRMIConnection(String host, String protocol, int port) {
		this.host = host;
		this.protocol = protocol;
		this.port = port;
	}

	/** The server object, looked up once; null when the registry or the binding cannot be reached. */
	public CMServer getServerObj() {
		// A failed lookup leaves server null, so the next call tries the registry again.
		if (server == null) {
			try {
				server = (CMServer) LocateRegistry.getRegistry(host, port).lookup(CMServer.BINDING_NAME);
			} catch (Exception e) {
				System.err.println("Cannot reach the configuration manager server at " + host + ":" + port + " ("
						+ protocol + "): " + e);
			}
		}
		return server;
	}

	/** Writes a log line with its type (1 error, 2 information, 3 warning) to standard error. */
	public void WriteLogEntry(String msg, int nType) {
		// Any type other than 1 or 3, such as 2 or 0, is written as INFO.
		String type = nType == 1 ? "ERROR" : nType == 3 ? "WARNING" : "INFO";
		System.err.println(type + ": " + msg);
	}

	public void WriteLogEntry(String msg, int nType, Locale locale) {
		// The locale is ignored; the message is written as given.
		WriteLogEntry(msg, nType);
	}

	/**
	 * A new component of the configuration manager by its name (a class of the components
	 * package), connected through this connection.
	 */
	public Object createClassInstance(String name, Object arg) throws CMSysException {
		try {
			// The class needs a public no-argument constructor, and a missing class or constructor
			// becomes a CMSysException. For the name DBConfig the class made is
			// com.ibm.commerce.config.components.DBConfig.
			Object o = Class.forName("com.ibm.commerce.config.components." + name).getConstructor().newInstance();
			if (o instanceof CMTopLevelComponent)
				((CMTopLevelComponent) o).cmLoader = this;
			return o;
		} catch (ReflectiveOperationException e) {
			throw new CMSysException("Cannot make the component " + name, e);
		}
	}

	/** The users of the role for the instance, as {user, password}; none when the server fails. */
	public Vector getUserPassword(String instanceName, String role) {
		try {
			return getServerObj().getUserPassword(instanceName, role);
		} catch (RemoteException e) {
			WriteLogEntry(e.toString(), 1);
			return new Vector();
		}
	}

	/** Trace of the components: messages that are not debug traces go to the log as information. */
	public void out(String key, String classID, String methodID) {
		// Keys starting with _DEBUG are dropped; everything else is logged as type 2.
		if (!key.startsWith("_DEBUG"))
			WriteLogEntry(key + " " + classID + "." + methodID, 2);
	}

	public void out(String key, String classID, String methodID, Object param) {
		out(key, classID, methodID, new Object[] { param });
	}

	public void out(String key, String classID, String methodID, Object p1, Object p2) {
		out(key, classID, methodID, new Object[] { p1, p2 });
	}

	public void out(String key, String classID, String methodID, Object p1, Object p2, Object p3) {
		out(key, classID, methodID, new Object[] { p1, p2, p3 });
	}

	public void out(String key, String classID, String methodID, Object[] params) {
		if (!key.startsWith("_DEBUG"))
			WriteLogEntry(key + " " + classID + "." + methodID + " " + java.util.Arrays.toString(params), 2);
	}

	public void out(String key, String classID, String methodID, Object[] params, Throwable e) {
		out(key, classID, methodID, params);
		// The exception is logged as an error even when the key was a _DEBUG one and the message
		// line above was dropped.
		WriteLogEntry(String.valueOf(e), 1);
	}
}
