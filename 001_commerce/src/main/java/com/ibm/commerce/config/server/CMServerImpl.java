/*
 * Serves the configuration manager's remote calls from one exported object. main starts an RMI
 * registry inside this process and binds the server there; clients then call it for password
 * checks, host and install facts, panel layouts and component configuration. Password calls read
 * the password file afresh each time. They answer both through their return value and through an
 * asynchronous callback to the client's monitor. The setParameters calls build components through
 * an RMI connection back to this same registry, so registryPort must hold the port main bound.
 * Tree updates go to the instance file that wcs_instances lists for the tree's display value.
 */
package com.ibm.commerce.config.server;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.client.ClientUpdate;
import com.ibm.commerce.config.components.CMComponent;
import com.ibm.commerce.config.components.CMDialog;
import com.ibm.commerce.config.components.CMTopLevelComponent;
import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.JNIAccess;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The configuration manager server: checks and changes the passwords of the password file and
 * answers the clients' path and host questions, hands out the panel layouts, loads and
 * configures the components on this machine and writes the instances' changed configuration trees
 * to their files. Its main binds it in an RMI registry on this machine, on the port of the system
 * property cm.port (1099 by default).
 */
public class CMServerImpl extends UnicastRemoteObject implements CMServer, ClientUpdate {
	private static final long serialVersionUID = 1L;

	/** The registry port, through which the components loaded here reach this server. */
	private static int registryPort = 1099;

	public CMServerImpl() throws RemoteException {
		super();
	}

	public static void main(String[] args) throws Exception {
		// The port goes into the static field first, because component() later connects back
		// through that same field. Integer.getInteger gives 1099 when cm.port is unset or is not
		// an integer.
		registryPort = Integer.getInteger("cm.port", 1099).intValue();
		// The registry is created in this process rather than looked up, so a second server on the
		// same port fails here. rebind replaces any earlier binding under the name. The exported
		// object and the registry keep the process running after main returns.
		Registry registry = LocateRegistry.createRegistry(registryPort);
		registry.rebind(BINDING_NAME, new CMServerImpl());
		System.out.println("Configuration manager server ready on port " + registryPort);
	}

	/** A relative file name is taken in the instances folder of the install directory. */
	private String passwordFile(String pwdFile) {
		// Example: "PwdMgr.xml" becomes <short install dir>/instances/PwdMgr.xml, while an
		// absolute path is used as given.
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
		// Each message gets its own thread, and a failed callback is only printed. The boolean
		// returned to the caller therefore never depends on whether the client could be reached.
		new Thread(() -> {
			try {
				monitor.PrintMessage(nType, msg);
			} catch (RemoteException e) {
				System.err.println("Cannot reach the client: " + e);
			}
		}).start();
	}

	/**
	 * Synchronized with ModifyPassword and updateTree, so a check never reads the file while this
	 * server is rewriting it. When the file is missing, the default administrator exists in memory
	 * only, and is accepted before any file exists. A read failure reports its message and gives
	 * false.
	 */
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

	/**
	 * The old password is checked against the file's current content before the new one is stored.
	 * save() writes the whole document, so if the file did not exist, the default administrator is
	 * written along with the changed user.
	 */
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

	/** Short (8.3) names exist on Windows only; elsewhere the path is its own short name. */
	public String getShortPathName(String path) {
		return path;
	}

	public String getHostName() {
		return JNIAccess.GetHostName();
	}

	public String getCurrentUser() {
		return CMUtil.getCurrentUser();
	}

	/** The Oracle home (ORACLE_HOME), empty without one. */
	public String getOraclePath() {
		String home = System.getenv("ORACLE_HOME");
		return home == null ? "" : home;
	}

	public boolean isPkgPro() throws RemoteException {
		return isPackage("pro");
	}

	public boolean isPkgAdvanced() throws RemoteException {
		return isPackage("advanced");
	}

	public boolean isStudio() throws RemoteException {
		return isPackage("studio");
	}

	private static boolean isPackage(String name) throws RemoteException {
		try {
			return ProductXMLFile.isPackage(name);
		} catch (CMSysException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The dynamic cache is there when the application server holds its library. */
	public boolean isDynaCacheEnabled() {
		return new File(JNIAccess.GetWebspherePath(), "lib" + File.separator + "dynacache.jar").isFile();
	}

	/** A database system counts as installed when its JDBC driver can be loaded. */
	public boolean isDB2Installed() {
		return loads("COM.ibm.db2.jdbc.app.DB2Driver");
	}

	public boolean isOracleInstalled() {
		return loads("oracle.jdbc.driver.OracleDriver");
	}

	private static boolean loads(String className) {
		try {
			// The class is loaded from the server's own class path, so the answer describes this
			// server process, not the client's machine.
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public boolean isDB2User(String user) {
		return JNIAccess.ICIsDB2User(user);
	}

	public boolean isUserExist(String user) {
		return JNIAccess.ICIsUserExist(user);
	}

	/** True when the user can log on to the Oracle service with the password. */
	public boolean checkOracleDBAPassword(String host, String dbPort, String service, String user, String password) {
		try {
			Class.forName("oracle.jdbc.driver.OracleDriver");
			// Example: host db1, port 1521 and service ORCL give jdbc:oracle:thin:@db1:1521:ORCL.
			// The connection is closed at once. Any SQLException, whether from a wrong password or
			// an unreachable host, gives false, as does a missing driver.
			DriverManager.getConnection("jdbc:oracle:thin:@" + host + ":" + dbPort + ":" + service, user, password).close();
			return true;
		} catch (ClassNotFoundException | SQLException e) {
			return false;
		}
	}

	public Vector getUserPassword(String instanceName, String role) throws RemoteException {
		try {
			return new PasswordXML(passwordFile("PwdMgr.xml")).getUsers(instanceName, role);
		} catch (IOException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The layout gui/&lt;component&gt;.xml beside this class. */
	public CMTreeNode getUI(String componentName) throws CMSysException {
		// The name resolves relative to this class's package on the class path, so layouts must
		// sit in a gui folder of that package. A missing layout raises CMSysException with no
		// cause.
		URL url = CMServerImpl.class.getResource("gui/" + componentName + ".xml");
		if (url == null)
			throw new CMSysException("No layout for the component " + componentName, null);
		return ConfigXMLFile.getTree(url);
	}

	private static String localHostName() throws RemoteException {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** The component runs here, as on its own host. */
	public CMDialog configureComponent(CMComponent component) throws RemoteException {
		// The host name is set before ConfigureComponent so the component sees this server's name.
		// The cast admits only top-level components; any other kind fails with ClassCastException.
		component.setServerHostName(localHostName());
		return ((CMTopLevelComponent) component).ConfigureComponent();
	}

	/** A new component of the name, working on this machine through this server. */
	private static CMTopLevelComponent component(String componentName, String instanceName, CMTreeNode tree)
			throws RemoteException {
		try {
			// The component is created through an RMI connection to localhost on registryPort,
			// that is, back through this same server. It is given its name, instance, tree and
			// host before any setParameters call uses it.
			CMTopLevelComponent comp = (CMTopLevelComponent) new CMRMIConnection("localhost", "default", registryPort)
					.createClassInstance(componentName, null);
			comp.setComponentName(componentName);
			comp.setInstName(instanceName);
			comp.setInstTree(tree);
			comp.setServerHostName(localHostName());
			return comp;
		} catch (CMSysException e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}

	public Object setParameters(CMTreeNode instanceTree, String componentName, String instanceName, String host)
			throws RemoteException {
		CMTopLevelComponent comp = component(componentName, instanceName, instanceTree);
		comp.setParameters();
		return comp;
	}

	public Object setParameters(CMTreeNode instanceTree, String componentName, String instanceName, String host,
			String displayValue) throws RemoteException {
		CMTopLevelComponent comp = component(componentName, instanceName, instanceTree);
		comp.setItemName(displayValue);
		comp.setParameters();
		return comp;
	}

	public Object setParameters(String componentName, String instanceName, String host, CMTreeNode node)
			throws RemoteException {
		// No instance tree is attached in this overload or the next one. The single node, or the
		// attribute table, goes to setParameters instead.
		CMTopLevelComponent comp = component(componentName, instanceName, null);
		comp.setParameters(node);
		return comp;
	}

	public Object setParameters(String componentName, String instanceName, String host, Hashtable attributes)
			throws RemoteException {
		CMTopLevelComponent comp = component(componentName, instanceName, null);
		comp.setParameters(attributes);
		return comp;
	}

	public ClientUpdate getClient() {
		return this;
	}

	/**
	 * Writes the tree to the file of its instance in wcs_instances (the instance whose name is the
	 * tree's display value).
	 */
	public synchronized void updateTree(CMTreeNode tree) throws RemoteException {
		String sep = File.separator;
		// The list is read from the user install dir, not the short one used for passwords. An
		// unreadable list gives an empty Vector and so ends in the exception below, just like an
		// unknown name.
		Vector instances = new ConfigInitFile(getUserInstallDir() + sep + "instances" + sep + "wcs_instances").getInstanceList();
		for (int i = 0; i < instances.size(); i++) {
			String[] instance = (String[]) instances.get(i);
			// The tree's display value is compared with each entry's name, and the first match's
			// file is overwritten with the whole tree. Example: a tree shown as demo goes to the
			// file of the entry named demo.
			if (instance[0].equals(tree.getUserObject())) {
				try {
					new ConfigXMLFile(instance[1]).write(tree);
				} catch (CMSysException e) {
					throw new RemoteException(e.getMessage(), e.getCause());
				}
				return;
			}
		}
		throw new RemoteException("No instance " + tree.getUserObject() + " in wcs_instances");
	}

	/** Object authorities exist on OS/400 only; elsewhere the files keep their permissions. */
	public void setOS400Authorities(String instancePath, String instanceName) {
	}
}
