package com.ibm.commerce.config.server;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The configuration manager server, reached by the clients over RMI under BINDING_NAME.
 */
public interface CMServer extends Remote {
	public static final String BINDING_NAME = "CMServer";

	public boolean CheckPassword(String user, String encPassword, String role, String pwdFile,
			PswdMonitor monitor, boolean bPwdMgr) throws RemoteException;

	public boolean ModifyPassword(String user, String encOldPassword, String role, String encNewPassword,
			String pwdFile, PswdMonitor monitor, boolean bPwdMgr) throws RemoteException;

	public String getShortInstallDir() throws RemoteException;

	public String getUserInstallDir() throws RemoteException;

	public String getFileSeparator() throws RemoteException;

	public boolean isAdmin() throws RemoteException;
}
