package com.ibm.commerce.config.client;

import com.ibm.commerce.config.server.CMTreeNode;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** A client whose configuration tree the server can refresh. */
public interface ClientUpdate extends Remote {
	public void updateTree(CMTreeNode node) throws RemoteException;
}
