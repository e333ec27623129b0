package com.ibm.commerce.config.client;

import com.ibm.commerce.config.server.CMServer;
import com.ibm.commerce.config.server.CMSysException;
import com.ibm.commerce.config.server.ConfigInitFile;
import com.ibm.commerce.config.server.ConfigXMLFile;
import com.ibm.commerce.config.server.Password;

import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The configuration manager client: opens the login window (or, with -cl, logs in on the console)
 * and, after a correct login, its main window with the configuration tree of every instance.
 */
public class CMClient {
	private JFrame mainFrame;

	public static void main(String[] args) {
		Password.parseCommandLine(args);
		if (Password.bCommandLine) {
			Password.RunCommandLine();
			exitClient();
		}
		openLogin(new Password(Password.strProtocol, Password.strHost, Password.nPort, new CMClient()));
	}

	/** Shows the login window; the security manager that Password installs reads this policy. */
	static void openLogin(Password password) {
		if (System.getProperty("java.security.policy") == null)
			System.setProperty("java.security.policy", CMClient.class.getResource("client.policy").toString());
		Password.rootFrame = new JFrame("Configuration Manager");
		password.init();
		Password.rootFrame.getContentPane().add(password);
		Password.rootFrame.pack();
		Password.rootFrame.setLocationRelativeTo(null);
		Password.rootFrame.setVisible(true);
	}

	public static void exitClient() {
		System.exit(0);
	}

	/**
	 * Called by the login window after a correct login: opens the main window. The login window
	 * calls it once for each of its frames that closes, and the main window opens once.
	 */
	public void CorrectPassword() {
		if (mainFrame != null)
			return;
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Instances");
		try {
			CMServer server = new CMRMIConnection(Password.strHost, Password.strProtocol, Password.nPort).getServerObj();
			String sep = server.getFileSeparator();
			Vector instances = new ConfigInitFile(server.getUserInstallDir() + sep + "instances" + sep
					+ "wcs_instances").getInstanceList();
			for (int i = 0; i < instances.size(); i++) {
				String[] instance = (String[]) instances.get(i);
				root.add(new ConfigXMLFile(instance[1]).getTree());
			}
		} catch (RemoteException | CMSysException e) {
			e.printStackTrace();
		}
		mainFrame = new JFrame("Configuration Manager");
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.getContentPane().add(new JScrollPane(new JTree(root)));
		mainFrame.setSize(600, 400);
		mainFrame.setLocationRelativeTo(null);
		mainFrame.setVisible(true);
	}
}
