/*
 * Remote callback the client exports so the server can push password messages back while the call
 * is pending.
 */
package com.ibm.commerce.config.server;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The client's callback object: the server reports the outcome of a password check or change
 * through it (1 error, 2 information, 3 warning).
 */
public interface PswdMonitor extends Remote {
	public void PrintMessage(int nType, String msg) throws RemoteException;
}
