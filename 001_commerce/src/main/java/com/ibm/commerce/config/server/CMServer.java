/*
 * Declares the remote calls a client makes to the configuration manager server. These cover
 * password checks, facts about the server's machine and installed products, and the loading,
 * layout and configuring of components. Every method can throw RemoteException, so a caller must
 * handle a lost connection. SysUnixDB2 and SysUnixOracle, for example, treat it as a failed
 * command.
 */
package com.ibm.commerce.config.server;

import com.ibm.commerce.config.client.ClientUpdate;
import com.ibm.commerce.config.components.CMComponent;
import com.ibm.commerce.config.components.CMDialog;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The configuration manager server, reached by the clients over RMI under BINDING_NAME.
 */
public interface CMServer extends Remote {
	/**
	 * Clients look the server up in the RMI registry under this name.
	 */
	public static final String BINDING_NAME = "CMServer";

	/**
	 * The password parameters are passed in encoded form. ModifyPassword takes the old and new
	 * passwords in the same way.
	 */
	public boolean CheckPassword(String user, String encPassword, String role, String pwdFile,
			PswdMonitor monitor, boolean bPwdMgr) throws RemoteException;

	public boolean ModifyPassword(String user, String encOldPassword, String role, String encNewPassword,
			String pwdFile, PswdMonitor monitor, boolean bPwdMgr) throws RemoteException;

	/**
	 * The install folder on the server's machine. The Unix wrappers use it whenever they have a
	 * connection.
	 */
	public String getShortInstallDir() throws RemoteException;

	public String getUserInstallDir() throws RemoteException;

	public String getFileSeparator() throws RemoteException;

	public boolean isAdmin() throws RemoteException;

	public String getShortPathName(String path) throws RemoteException;

	public String getHostName() throws RemoteException;

	public String getCurrentUser() throws RemoteException;

	public String getOraclePath() throws RemoteException;

	public boolean isPkgPro() throws RemoteException;

	public boolean isPkgAdvanced() throws RemoteException;

	public boolean isStudio() throws RemoteException;

	public boolean isDynaCacheEnabled() throws RemoteException;

	public boolean isDB2Installed() throws RemoteException;

	public boolean isOracleInstalled() throws RemoteException;

	/**
	 * These checks run in the server process, so they answer for the server's machine, not the
	 * client's.
	 */
	public boolean isDB2User(String user) throws RemoteException;

	public boolean isUserExist(String user) throws RemoteException;

	/**
	 * Port and service arrive as strings, as the panel holds them.
	 */
	public boolean checkOracleDBAPassword(String host, String port, String service, String user, String password)
			throws RemoteException;

	/** The users of the role for the instance, as {user, password}. */
	public Vector getUserPassword(String instanceName, String role) throws RemoteException;

	/** The layout of a component's panel: GeneralPanel, AdvancedPanel and Wizard with their Parameters. */
	public CMTreeNode getUI(String componentName) throws RemoteException, CMSysException;

	/** Configures the component on this machine and returns its messages. */
	public CMDialog configureComponent(CMComponent component) throws RemoteException;

	/** A component of the name loaded here from the instance tree (the forms differ in what they load). */
	public Object setParameters(CMTreeNode instanceTree, String componentName, String instanceName, String host)
			throws RemoteException;

	public Object setParameters(CMTreeNode instanceTree, String componentName, String instanceName, String host,
			String displayValue) throws RemoteException;

	/**
	 * This form and the next take the component's data directly, as a node or its attribute table,
	 * instead of an instance tree to search.
	 */
	public Object setParameters(String componentName, String instanceName, String host, CMTreeNode node)
			throws RemoteException;

	public Object setParameters(String componentName, String instanceName, String host, Hashtable attributes)
			throws RemoteException;

	/** Takes the changed configuration trees of the instances. */
	public ClientUpdate getClient() throws RemoteException;

	/**
	 * Takes the instance's path and name.
	 */
	public void setOS400Authorities(String instancePath, String instanceName) throws RemoteException;
}
