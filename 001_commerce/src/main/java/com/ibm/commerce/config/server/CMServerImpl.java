package com.ibm.commerce.config.server;

import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.JNIAccess;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * The configuration manager server: checks and changes the passwords of the password file and
 * answers the clients' path and host questions. Its main binds it in an RMI registry on this
 * machine, on the port of the system property cm.port (1099 by default).
 */
public class CMServerImpl extends UnicastRemoteObject implements CMServer {
	private static final long serialVersionUID = 1L;

	public CMServerImpl() throws RemoteException {
		super();
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("cm.port", 1099).intValue();
		Registry registry = LocateRegistry.createRegistry(port);
		registry.rebind(BINDING_NAME, new CMServerImpl());
		System.out.println("Configuration manager server ready on port " + port);
	}

	/** A relative file name is taken in the instances folder of the install directory. */
	private String passwordFile(String pwdFile) {
		File f = new File(pwdFile);
		if (f.isAbsolute())
			return pwdFile;
		return JNIAccess.GetShortInstallDir() + File.separator + "instances" + File.separator + pwdFile;
	}

	/**
	 * Calls the client back on a thread of its own, so that the answer reaches the client while
	 * the client's window thread still waits for the call to return.
	 */
	private static void report(final PswdMonitor monitor, final int nType, final String msg) {
		new Thread(() -> {
			try {
				monitor.PrintMessage(nType, msg);
			} catch (RemoteException e) {
				System.err.println("Cannot reach the client: " + e);
			}
		}).start();
	}

	public synchronized boolean CheckPassword(String user, String encPassword, String role, String pwdFile,
			PswdMonitor monitor, boolean bPwdMgr) throws RemoteException {
		try {
			if (new PasswordXML(passwordFile(pwdFile)).check(user, role, encPassword)) {
				report(monitor, 2, "Correct password.");
				return true;
			}
			report(monitor, 1, "Incorrect user ID, password or role.");
		} catch (IOException e) {
			report(monitor, 1, e.getMessage());
		}
		return false;
	}

	public synchronized boolean ModifyPassword(String user, String encOldPassword, String role,
			String encNewPassword, String pwdFile, PswdMonitor monitor, boolean bPwdMgr) throws RemoteException {
		try {
			PasswordXML passwords = new PasswordXML(passwordFile(pwdFile));
			if (!passwords.check(user, role, encOldPassword)) {
				report(monitor, 1, "Incorrect user ID, password or role.");
				return false;
			}
			passwords.setPassword(user, role, encNewPassword);
			passwords.save();
			report(monitor, 2, "The password has been changed.");
			return true;
		} catch (IOException e) {
			report(monitor, 1, e.getMessage());
			return false;
		}
	}

	public String getShortInstallDir() {
		return JNIAccess.GetShortInstallDir();
	}

	public String getUserInstallDir() {
		return JNIAccess.GetUserInstallDir();
	}

	public String getFileSeparator() {
		return CMUtil.getFileSeparator();
	}

	/** The server runs with administrator rights when its user is root. */
	public boolean isAdmin() {
		return "root".equals(CMUtil.getCurrentUser());
	}
}
