/*
 * A remote interface: its one method is called through RMI, so a caller must handle
 * RemoteException for every update.
 */
package com.ibm.commerce.config.client;

import com.ibm.commerce.config.server.CMTreeNode;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Takes an instance's changed configuration tree: the server keeps it in the instance's
 * configuration file.
 */
public interface ClientUpdate extends Remote {
	public void updateTree(CMTreeNode node) throws RemoteException;
}
