package com.ibm.commerce.config.client;

import com.ibm.commerce.config.server.CMServer;

import java.io.Serializable;
import java.rmi.registry.LocateRegistry;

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
		String type = nType == 1 ? "ERROR" : nType == 3 ? "WARNING" : "INFO";
		System.err.println(type + ": " + msg);
	}
}
