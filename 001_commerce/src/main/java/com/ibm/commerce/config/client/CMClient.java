/*
 * Starts the configuration manager's client and, once a login succeeds, builds its main window.
 * main either runs the console login and exits, or shows the login window with a new CMClient as
 * its callback. The login then calls CorrectPassword, which asks the server over RMI for the
 * instance list and hangs one configuration tree per instance under a plain root node.
 * instanceNames is kept index-aligned with the root's children, so showComponent can turn a
 * selected node back into its instance's name. Each selection rebuilds the right-hand pane from
 * scratch through newComponent, which the Wizard button also uses.
 */
package com.ibm.commerce.config.client;

import com.ibm.commerce.config.components.CMButton;
import com.ibm.commerce.config.components.CMTopLevelComponent;
import com.ibm.commerce.config.components.PMDBConfig;
import com.ibm.commerce.config.components.PMDatabase;
import com.ibm.commerce.config.components.ConfigManagerString;
import com.ibm.commerce.config.server.CMServer;
import com.ibm.commerce.config.server.CMSysException;
import com.ibm.commerce.config.server.CMTreeNode;
import com.ibm.commerce.config.server.ConfigInitFile;
import com.ibm.commerce.config.server.ConfigXMLFile;
import com.ibm.commerce.config.server.Password;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The configuration manager client: opens the login window (or, with -cl, logs in on the console)
 * and, after a correct login, its main window with the configuration tree of every instance.
 * Selecting a component's node (one whose tag, or its parent's tag, names a component with a
 * layout on the server) shows the component's panel beside the tree, with Apply and Help, and
 * Wizard when the layout names wizard steps.
 */
public class CMClient {
	private JFrame mainFrame;
	private CMRMIConnection connection;
	private JTree tree;
	private final JPanel componentPane = new JPanel(new BorderLayout());
	/**
	 * Instance names in the order their trees were added under the root: entry i names child i,
	 * and showComponent depends on that.
	 */
	private final Vector instanceNames = new Vector();

	public static void main(String[] args) {
		Password.parseCommandLine(args);
		if (Password.bCommandLine) {
			Password.RunCommandLine();
			// exitClient ends the JVM, so in console mode the login window below is never opened.
			exitClient();
		}
		openLogin(new Password(Password.strProtocol, Password.strHost, Password.nPort, new CMClient()));
	}

	/** Shows the login window; the security manager that Password installs reads this policy. */
	static void openLogin(Password password) {
		// A policy given with -Djava.security.policy wins; otherwise the client.policy resource
		// beside this class is used.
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
		// Later calls from the login window find the main window already made and return, so only
		// the first correct login builds it.
		if (mainFrame != null)
			return;
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Instances");
		try {
			// Each entry of the list is {name, configuration file path}. The list's path is built
			// with the server's separator because it lies in the server's install directory.
			connection = new CMRMIConnection(Password.strHost, Password.strProtocol, Password.nPort);
			CMServer server = connection.getServerObj();
			String sep = server.getFileSeparator();
			Vector instances = new ConfigInitFile(server.getUserInstallDir() + sep + "instances" + sep
					+ "wcs_instances").getInstanceList();
			for (int i = 0; i < instances.size(); i++) {
				String[] instance = (String[]) instances.get(i);
				root.add(new ConfigXMLFile(instance[1]).getTree());
				instanceNames.add(instance[0]);
			}
		} catch (RemoteException | CMSysException e) {
			e.printStackTrace();
		}
		mainFrame = new JFrame("Configuration Manager");
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		tree = new JTree(root);
		tree.addTreeSelectionListener(e -> {
			Object node = tree.getLastSelectedPathComponent();
			// The root is a plain DefaultMutableTreeNode and a cleared selection gives null, so
			// neither passes this test and nothing is shown.
			if (node instanceof CMTreeNode)
				showComponent((CMTreeNode) node);
		});
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), componentPane);
		split.setDividerLocation(260);
		mainFrame.getContentPane().add(split);
		mainFrame.setSize(1000, 700);
		mainFrame.setLocationRelativeTo(null);
		mainFrame.setVisible(true);
	}

	/** Shows the panel of the component the node belongs to; nothing for other nodes. */
	void showComponent(CMTreeNode node) {
		// The old panel is removed first, so a node with no layout for itself or its parent leaves
		// the pane empty.
		componentPane.removeAll();
		CMTreeNode top = node;
		// Climbs while the parent is a CMTreeNode, which stops at the instance node just below the
		// plain root; a node two levels under an instance climbs twice.
		while (top.getParent() instanceof CMTreeNode)
			top = (CMTreeNode) top.getParent();
		CMTreeNode instance = top;
		String instanceName = (String) instanceNames.get(instance.getParent().getIndex(instance));
		// The node is tried first, then its parent. The instance node's parent is the plain root,
		// so for it the second slot is null and the loop stops after one try.
		CMTreeNode[] candidates = { node, node == instance ? null : (CMTreeNode) node.getParent() };
		for (int i = 0; i < candidates.length && candidates[i] != null; i++) {
			String name = candidates[i].getTagName();
			CMTreeNode layout;
			try {
				layout = connection.getServerObj().getUI(name);
			} catch (CMSysException | RemoteException e) {
				// A tag the server has no layout for, or a failed call, just moves on to the next
				// candidate.
				continue;
			}
			CMTreeNode owner = candidates[i];
			CMTopLevelComponent comp = newComponent(name, node, owner, instance, instanceName);
			JPanel panel = new JPanel();
			comp.displayComponent(panel);
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			comp.butApply = new CMButton(ConfigManagerString.get("lbl_apply"));
			comp.butApply.setActionCommand("apply");
			// Listeners run last added first: the component applies, then the tree shows the change.
			comp.butApply.addActionListener(e -> ((DefaultTreeModel) tree.getModel())
					.nodeStructureChanged(node.getTagName().equals(comp.getTagName()) ? node : owner));
			comp.butApply.addActionListener(comp);
			comp.butHelp = new CMButton(ConfigManagerString.get("lbl_help"));
			comp.butHelp.addActionListener(comp);
			buttons.add(comp.butApply);
			buttons.add(comp.butHelp);
			// The layout's Wizard subtree: its child count becomes the number of wizard steps, and
			// without it no Wizard button is offered.
			CMTreeNode wizard = layout.findSubTree("Wizard", "Wizard");
			if (wizard != null) {
				CMButton butWizard = new CMButton(ConfigManagerString.get("lbl_wizard"));
				butWizard.addActionListener(e -> {
					// Each Wizard press makes a new component object, separate from the one shown
					// in the pane.
					CMTopLevelComponent wiz = newComponent(name, node, owner, instance, instanceName);
					wiz.bInstWizard = false;
					wiz.numComponents = wizard.getChildCount();
					wiz.displayWizard();
					// The wizard hands the payments settings on only when PMInstance comes first: here
					// the summary step shares them with this step from the start.
					if (wiz instanceof PMDBConfig && wiz.arrayComponent != null && wiz.arrayComponent.length > 1
							&& wiz.arrayComponent[1] instanceof PMDatabase)
						((PMDatabase) wiz.arrayComponent[1]).setPMDBConfigProperties(((PMDBConfig) wiz).getPMDBConfigProperties());
				});
				buttons.add(butWizard);
			}
			componentPane.add(panel, BorderLayout.CENTER);
			componentPane.add(buttons, BorderLayout.SOUTH);
			// The first candidate with a layout wins; the parent is not tried once the node has
			// succeeded.
			break;
		}
		// The children of a visible container changed, so Swing must lay it out and paint it again
		// to show them.
		componentPane.revalidate();
		componentPane.repaint();
	}

	/**
	 * Makes the component class named by the tag through the connection, then binds it to the
	 * item, instance tree, instance name and host. The checked CMSysException is rethrown
	 * unchecked, so the Wizard lambda can call this too; a failure ends that action with the
	 * exception.
	 */
	private CMTopLevelComponent newComponent(String name, CMTreeNode node, CMTreeNode owner, CMTreeNode instance, String instanceName) {
		try {
			CMTopLevelComponent comp = (CMTopLevelComponent) connection.createClassInstance(name, null);
			comp.setComponentName(name);
			comp.setItemName(node.getDisplayValue());
			// A child the component does not edit (a Command of PasswordProtectedCmds) stands for its owner.
			if (!node.getTagName().equals(comp.getTagName()))
				comp.setItemName(owner.getDisplayValue());
			comp.setInstTree(instance);
			comp.setInstName(instanceName);
			comp.setServerHostName(Password.strHost);
			return comp;
		} catch (CMSysException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
