/*
 * Opens the configuration manager's main window in this JVM against a server started here, then
 * drives the panels for the external engine, password-protected commands, scripting protection and
 * the payments database. It checks the messages shown, the instance XML rewritten and rows in an
 * H2 database. start writes an instance file with one node of each kind, the instance list and a
 * password file, and loads the shop schema into an H2 file database. It then starts the server on
 * a fixed port, starts the dialog watcher and opens the main window on the EDT. Tests select a
 * tree node to show its panel, find fields by the name the panel gives them, set values on the EDT
 * and click Apply through clickForMessage. All tests share one instance file, database and main
 * window, so values one test applies stay for the next.
 */
package com.ibm.commerce.config.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.ibm.commerce.config.client.CMClient;
import com.ibm.commerce.config.server.CMServerImpl;
import com.ibm.commerce.config.server.CMTreeNode;
import com.ibm.commerce.config.server.ConfigXMLFile;
import com.ibm.commerce.config.server.Password;
import com.ibm.commerce.config.server.PasswordXML;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The component panels, opened from the configuration manager's main window against its server
 * (in this JVM), with the instance database on the database stand-in. Run under Xvfb; skipped
 * without a display. Message windows are answered as they appear and their texts kept.
 */
public class ConfigPanelsTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The instance XML that each panel's Apply rewrites; file() reads it back.
	 */
	static File instanceFile;
	/**
	 * Holds the H2 database files; also handed over as the stubs.db.dir property.
	 */
	static File dbDir;
	/**
	 * The window every helper searches; aRemoteHostLoadsAndConfiguresThroughTheServer swaps it for
	 * a while.
	 */
	static JFrame main;
	/**
	 * Synchronized because the watcher appends while the test thread reads it.
	 */
	static final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());
	static volatile boolean watching = true;

	@BeforeClass
	public static void start() throws Exception {
		// Skips the class on a headless JVM; stop still runs and finds main null.
		assumeFalse(GraphicsEnvironment.isHeadless());
		File install = tmp.newFolder("install");
		File instances = new File(install, "instances");
		instances.mkdirs();
		dbDir = tmp.newFolder("db");
		System.setProperty("commerce.install.dir", install.getPath());
		System.setProperty("stubs.db.dir", dbDir.getPath());
		// A fixed port, matched by Password.nPort below.
		System.setProperty("cm.port", "18891");
		// The DBAPwd attributes hold the encrypted form of the password.
		String pwd = CMUtil.encrypt("db2pass");
		instanceFile = new File(instances, "demo.xml");
		// The display values Engine, PPC, XSS and Payments are what select looks up. The command
		// UserRegistrationUpdate, the attribute comment and the character <SCRIPT (escaped as &lt;
		// in XML) are the starting values the tests add to, remove or duplicate.
		Files.write(instanceFile.toPath(), ("<config display=\"demo\">"
				+ "<Instance ConfigFilePath=\"" + instances + "\" InstanceName=\"demo\"/><WebServer HostName=\"localhost\"/>"
				+ "<Database><DB2 display=\"mall\" active=\"true\" CreateDB=\"false\" name=\"SHOP\" DBMSName=\"DB2\""
				+ " DBAName=\"db2inst1\" DBAPwd=\"" + pwd + "\" RemoteDB=\"false\" AdvOptions=\"false\"/></Database>"
				+ "<ExternalServers><ExternalServer display=\"Engine\" defaultServerName=\"localhost\" defaultPort=\"8700\""
				+ " cacheSize=\"30%\" confidence=\"50\" recommendationOrder=\"random\" defaultPredictionsEnabled=\"true\""
				+ " repeatRecommendation=\"false\" transactionDataDelimiter=\",\" itemIdDelimiter=\";\"/></ExternalServers>"
				+ "<PasswordProtectedCmds display=\"PPC\" enabled=\"true\" retries=\"3\">"
				+ "<Command display=\"false\" name=\"UserRegistrationUpdate\"/></PasswordProtectedCmds>"
				+ "<XSiteScriptingProtection display=\"XSS\" enabled=\"true\">"
				+ "<ProhibitedAttrs><Attribute display=\"false\" name=\"comment\"/></ProhibitedAttrs>"
				+ "<ProhibitedChars><Character display=\"false\" name=\"&lt;SCRIPT\"/></ProhibitedChars>"
				+ "<ProhibCharEncoding/></XSiteScriptingProtection>"
				+ "<PMInstance InstanceName=\"demo\"/>"
				+ "<PMDBConfig display=\"Payments\" CreateDB=\"true\" name=\"PAYMAN\" DBMSName=\"DB2\" DBAName=\"db2inst1\""
				+ " DBAPwd=\"" + pwd + "\" DBAHomeDir=\"\" ServiceName=\"\" DBHost=\"\" DBServerPort=\"\" DBNode=\"\""
				+ " DBLocation=\"\" DBSchema=\"\" DBNamePrefix=\"\" OraUserID=\"\" RemoteDB=\"false\" AdvOptions=\"false\"/>"
				+ "</config>").getBytes(StandardCharsets.UTF_8));
		Files.write(new File(instances, "wcs_instances").toPath(),
				("<Instances><Instance name=\"demo\" file=\"" + instanceFile + "\"/></Instances>").getBytes());
		// payadmin as Database Administrator is what the payments wizard shows as its default
		// administrator.
		PasswordXML passwords = new PasswordXML(new File(instances, "PwdMgr.xml").getPath());
		passwords.setPassword("payadmin", "Database Administrator", CMUtil.encrypt("pay4dmin"));
		passwords.save();
		// An H2 file database named SHOP in DB2 mode, matching the name of the instance's DB2
		// node; it is closed before the server starts.
		try (Connection c = DriverManager.getConnection("jdbc:h2:file:" + new File(dbDir, "SHOP") + ";MODE=DB2", "sa", "");
				Statement s = c.createStatement()) {
			s.execute("RUNSCRIPT FROM 'classpath:/com/ibm/commerce/server/server.ddl.sql'");
			s.execute("RUNSCRIPT FROM 'classpath:/com/ibm/commerce/config/components/configmanager.sql'");
			// Only the two commands marked AUTHENTICATED '1' show in the password-protected list,
			// while the scripting panel lists all three.
			s.execute("INSERT INTO URLREG (URL, INTERFACENAME, AUTHENTICATED) VALUES ('UserRegistrationUpdate', 'x', '1'),"
					+ " ('AddressAdd', 'x', '1'), ('LogonForm', 'x', '0')");
		}
		CMServerImpl.main(new String[0]);
		// Same watcher as the login test, with a 200 ms pause before a message is read and its
		// dialog disposed.
		Thread watcher = new Thread(() -> {
			while (watching) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						JOptionPane pane = find(w, JOptionPane.class, null);
						if (pane != null) {
							pause(200);
							dialogs.add(String.valueOf(pane.getMessage()));
							w.dispose();
						}
					}
				}
				pause(100);
			}
		});
		watcher.setDaemon(true);
		watcher.start();
		// The client's static host and port are set directly, and CorrectPassword opens the main
		// window with no login window.
		Password.strHost = InetAddress.getLocalHost().getHostName();
		Password.nPort = 18891;
		SwingUtilities.invokeAndWait(() -> new CMClient().CorrectPassword());
		// The last showing frame becomes main; this holds only while the main window is the sole
		// frame open.
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && w.isShowing())
				main = (JFrame) w;
	}

	@AfterClass
	public static void stop() {
		watching = false;
		if (main != null)
			main.dispose();
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The first component of the type (with the text, for a button) under c. */
	static <T> T find(Component c, Class<T> type, String text) {
		return find(c, type, text, false);
	}

	/** The first component of the type with the name under c (a field of a panel is named after its parameter). */
	static <T> T named(Component c, Class<T> type, String name) {
		return find(c, type, name, true);
	}

	/**
	 * Depth-first search, c included; byName compares getName, otherwise the match is cast to
	 * AbstractButton and its text compared. For example, named(main, JTextField.class,
	 * "ExternalServers.2") finds the engine's port field.
	 */
	static <T> T find(Component c, Class<T> type, String text, boolean byName) {
		if (type.isInstance(c) && (text == null || text.equals(byName ? c.getName() : ((AbstractButton) c).getText())))
			return type.cast(c);
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type, text, byName);
				if (found != null)
					return found;
			}
		return null;
	}

	static void waitFor(String what, BooleanSupplier condition) {
		// Polls up to 100 times at 100 ms, about 10 s, then asserts with the messages seen.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			pause(100);
		assertTrue(what + " " + dialogs, condition.getAsBoolean());
	}

	static void onEdt(Runnable r) throws Exception {
		// Waits for r to finish on the EDT, so its changes are in place for the next step; a modal
		// dialog opened by r keeps it waiting until the watcher closes it.
		SwingUtilities.invokeAndWait(r);
	}

	/** Selects the tree node with the display value, which shows its panel. */
	static void select(String display) throws Exception {
		// Walks the instance node (the root's first child) in preorder and selects every node with
		// that display value, so the last match stays selected; no match selects nothing and
		// raises no error.
		JTree tree = find(main, JTree.class, null);
		CMTreeNode root = (CMTreeNode) ((javax.swing.tree.TreeNode) tree.getModel().getRoot()).getChildAt(0);
		for (Enumeration e = root.preorderEnumeration(); e.hasMoreElements();) {
			CMTreeNode n = (CMTreeNode) e.nextElement();
			if (display.equals(n.getDisplayValue()))
				select(n);
		}
	}

	static void select(CMTreeNode n) throws Exception {
		JTree tree = find(main, JTree.class, null);
		onEdt(() -> {
			// Clearing first makes selecting the already selected node still fire a selection
			// change, which shows its panel again.
			tree.clearSelection();
			tree.setSelectionPath(new TreePath(n.getPath()));
		});
	}

	/** Clicks the button and waits for the message window it opens; returns its text. */
	static String clickForMessage(Container c, String key) {
		int before = dialogs.size();
		AbstractButton button = find(c, AbstractButton.class, ConfigManagerString.get(key));
		SwingUtilities.invokeLater(button::doClick);
		waitFor("a message after " + key, () -> dialogs.size() > before);
		// The newest entry is the one that ended the wait, as the watcher only appends.
		return dialogs.get(dialogs.size() - 1);
	}

	static String file() throws Exception {
		// Read as UTF-8, the same charset the file was written in.
		return new String(Files.readAllBytes(instanceFile.toPath()), StandardCharsets.UTF_8);
	}

	static void text(String name, String value) throws Exception {
		// Fails with a NullPointerException when no text field has that name.
		onEdt(() -> named(main, JTextField.class, name).setText(value));
	}

	@Test
	public void externalServerFieldRulesThenApplyWritesTheNodeAndTheLMSERVERRow() throws Exception {
		// The engine panel names its host field ExternalServers.1 and its port field
		// ExternalServers.2; the port checks come in order: empty, not a number, not positive.
		select("Engine");
		text("ExternalServers.2", "");
		assertEquals("The field Port must not be empty.", clickForMessage(main, "lbl_apply"));
		text("ExternalServers.2", "80a");
		assertEquals("The value of Port is not valid.", clickForMessage(main, "lbl_apply"));
		text("ExternalServers.2", "0");
		assertEquals("The field Port must be a positive number.", clickForMessage(main, "lbl_apply"));
		text("ExternalServers.1", "no.such.host.invalid");
		text("ExternalServers.2", "8702");
		assertEquals(ConfigManagerString.get("ExternalServer_err_InvalidHostname"), clickForMessage(main, "lbl_apply"));
		// A refused Apply leaves the stored port at 8700.
		assertTrue(file().contains("defaultPort=\"8700\""));

		text("ExternalServers.1", "localhost");
		// Success writes the new port and keeps the other attributes of the node.
		assertEquals(ConfigManagerString.get("ExternalServer_succ_Configure"), clickForMessage(main, "lbl_apply"));
		String xml = file();
		assertTrue(xml, xml.contains("defaultPort=\"8702\"") && xml.contains("cacheSize=\"30%\"")
				&& xml.contains("recommendationOrder=\"random\""));
		// A second engine gets the next id; applying the same one again adds nothing.
		text("ExternalServers.2", "8703");
		// The first click stores 8703, the second repeats it with nothing changed.
		clickForMessage(main, "lbl_apply");
		clickForMessage(main, "lbl_apply");
		// Rows for both ports ordered by id: the 8703 row has the next id (first id 1 gives 2) and
		// no third row exists, so the repeated Apply added nothing.
		try (Connection c = DriverManager.getConnection("jdbc:h2:file:" + new File(dbDir, "SHOP") + ";MODE=DB2", "sa", "");
				Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT LMSERVER_ID, HOSTNAME, PORT FROM LMSERVER WHERE PORT IN (8702, 8703) ORDER BY 1")) {
			assertTrue(rs.next());
			int id = rs.getInt(1);
			assertEquals("localhost 8702", rs.getString(2) + " " + rs.getInt(3));
			assertTrue(rs.next());
			assertEquals((id + 1) + " localhost 8703", rs.getInt(1) + " " + rs.getString(2) + " " + rs.getInt(3));
			assertFalse(rs.next());
		}
	}

	@Test
	public void passwordProtectedCommandsComeFromTheDatabaseAndAreSaved() throws Exception {
		select("PPC");
		// The list of all commands and the list of chosen ones; the chosen list starts with the
		// node's command.
		JList all = named(main, JList.class, "PasswordProtectedCmds.1");
		JList chosen = named(main, JList.class, "PasswordProtectedCmds.4");
		assertEquals("[AddressAdd, UserRegistrationUpdate]", contents(all));
		// Add and remove run in one EDT task, so the lists are final before they are read.
		onEdt(() -> {
			all.setSelectedValue("AddressAdd", false);
			find(main, AbstractButton.class, ConfigManagerString.get("button_PPCmdAdd")).doClick();
			chosen.setSelectedValue("UserRegistrationUpdate", false);
			find(main, AbstractButton.class, ConfigManagerString.get("button_PPCmdRemove")).doClick();
		});
		assertEquals("[AddressAdd]", contents(chosen));
		// 0 is below the minimum, x is not a number, and 5 is accepted.
		text("PasswordProtectedCmds.2", "0");
		assertEquals(ConfigManagerString.get("err_MinRetryValue"), clickForMessage(main, "lbl_apply"));
		text("PasswordProtectedCmds.2", "x");
		assertEquals(ConfigManagerString.get("err_RetryValueInvalid"), clickForMessage(main, "lbl_apply"));
		text("PasswordProtectedCmds.2", "5");
		assertEquals(ConfigManagerString.get("PPC_succ_Config"), clickForMessage(main, "lbl_apply"));
		// Reloads the file through ConfigXMLFile and checks enabled, retries, the child count and
		// the one command kept.
		CMTreeNode node = new ConfigXMLFile(instanceFile.getPath()).getTree().findSubTree("PasswordProtectedCmds");
		assertEquals("true 5 1 AddressAdd", node.getAttrValue("enabled") + " " + node.getAttrValue("retries") + " "
				+ node.getChildCount() + " " + ((CMTreeNode) node.getChildAt(0)).getAttrValue("name"));

		// Switched off, the retries go back to 3 whatever the field held.
		onEdt(() -> named(main, CMCheckBox.class, "PasswordProtectedCmds.1").doClick());
		text("PasswordProtectedCmds.2", "");
		clickForMessage(main, "lbl_apply");
		assertTrue(file().contains("enabled=\"false\" retries=\"3\""));
	}

	@Test
	public void aCommandNodeShowsThePanelOfItsPasswordProtectedCmdsNode() throws Exception {
		// The command node is read from the tree in memory, so it reflects whatever the earlier
		// tests stored. Selecting it shows the panel with only that command in the chosen list.
		JTree tree = find(main, JTree.class, null);
		CMTreeNode ppc = ((CMTreeNode) ((javax.swing.tree.TreeNode) tree.getModel().getRoot()).getChildAt(0))
				.findSubTree("PasswordProtectedCmds");
		CMTreeNode command = (CMTreeNode) ppc.getChildAt(0);
		select(command);
		assertEquals("[" + command.getAttrValue("name") + "]", contents(named(main, JList.class, "PasswordProtectedCmds.4")));
	}

	/** Right-clicks the table (its row selected first, unless -1) and picks the item of the popup menu. */
	static void popup(JTable table, int row, String key) throws Exception {
		// The first EDT task selects the row and delivers a right click at (5, 5). The menu it
		// opens is searched for in a second task, under main, after the first has run.
		onEdt(() -> {
			if (row >= 0)
				table.setRowSelectionInterval(row, row);
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
					InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON3));
		});
		onEdt(() -> {
			find(main, JMenuItem.class, ConfigManagerString.get(key)).doClick();
			// Stops any cell editor left open, so the row's value is in the table model before
			// Apply reads it.
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
		});
	}

	/**
	 * The list's model in order, formatted like "[a, b]".
	 */
	static String contents(JList list) {
		List<Object> values = new ArrayList<>();
		for (int i = 0; i < list.getModel().getSize(); i++)
			values.add(list.getModel().getElementAt(i));
		return values.toString();
	}

	@Test
	public void scriptingProtectionRowsFromThePopupExceptionsAndDuplicates() throws Exception {
		// Attributes are in table XSiteScriptingProtection.2 and characters in .3; a list .1 and a
		// text field .2 share those names and differ in type.
		select("XSS");
		JTable attrs = named(main, JTable.class, "XSiteScriptingProtection.2");
		JTable chars = named(main, JTable.class, "XSiteScriptingProtection.3");
		// Rows come from the table's popup menu.
		popup(attrs, -1, "AddRow");
		// Row 1 is the new row below the stored comment row 0, so comment duplicates it and an
		// empty value is refused.
		onEdt(() -> attrs.setValueAt("comment", 1, 0));
		assertEquals(ConfigManagerString.get("err_DupAttribute"), clickForMessage(main, "lbl_apply"));
		onEdt(() -> attrs.setValueAt("", 1, 0));
		assertEquals(ConfigManagerString.get("err_AttributeNull"), clickForMessage(main, "lbl_apply"));
		onEdt(() -> attrs.setValueAt("onload", 1, 0));
		popup(chars, -1, "AddRow");
		// Duplicates the stored character, which the file holds escaped.
		onEdt(() -> chars.setValueAt("<SCRIPT", 1, 0));
		assertEquals(ConfigManagerString.get("err_DupCharacter"), clickForMessage(main, "lbl_apply"));
		// Deleting the new row leaves only the stored one.
		popup(chars, 1, "DeleteRow");
		assertEquals(1, chars.getRowCount());

		// An exception for one command, from the database's command list.
		JList commands = named(main, JList.class, "XSiteScriptingProtection.1");
		assertEquals("[AddressAdd, LogonForm, UserRegistrationUpdate]", contents(commands));
		// With no command selected and no attributes typed, both messages come in one dialog,
		// joined by a newline.
		assertEquals(ConfigManagerString.get("err_CommandNotSelected") + "\n" + ConfigManagerString.get("err_AttributeListNull"),
				clickForMessage(main, "button_CmdAdd"));
		onEdt(() -> {
			commands.setSelectedValue("LogonForm", false);
			// The comma-separated text becomes one Attribute child per name, as the XML check
			// below shows.
			named(main, JTextField.class, "XSiteScriptingProtection.2").setText("logonId, password");
			find(main, AbstractButton.class, ConfigManagerString.get("button_CmdAdd")).doClick();
		});
		assertEquals("[LogonForm]", contents(named(main, JList.class, "CmdSelectionList")));
		assertEquals(ConfigManagerString.get("Scripting_succ_Configure"), clickForMessage(main, "lbl_apply"));
		// Whitespace is collapsed so the checks don't depend on how the file is indented.
		String xml = file().replaceAll("\\s+", " ");
		assertTrue(xml, xml.contains("<Attribute display=\"false\" name=\"comment\"/> <Attribute display=\"false\" name=\"onload\"/>"));
		assertTrue(xml, xml.contains("<Command display=\"false\" name=\"LogonForm\"> <Attribute display=\"false\" name=\"logonId\"/>"
				+ " <Attribute display=\"false\" name=\"password\"/> </Command>"));
	}

	@Test
	public void paymentsDatabaseWizardDefaultsChecksAndSteps() throws Exception {
		select("Payments");
		// A changed field follows the layout's rules: Oracle shows the service name and hides the home directory.
		assertEquals(null, named(main, JTextField.class, "PMDBConfig.7"));
		onEdt(() -> named(main, JComboBox.class, "PMDBConfig.8").setSelectedItem("Oracle"));
		assertTrue(named(main, JTextField.class, "PMDBConfig.7").isVisible());
		assertEquals(null, named(main, JTextField.class, "PMDBConfig.5"));
		onEdt(() -> named(main, JComboBox.class, "PMDBConfig.8").setSelectedItem("DB2"));

		onEdt(() -> find(main, AbstractButton.class, ConfigManagerString.get("lbl_wizard")).doClick());
		JFrame wizard = null;
		// Waits up to 50 × 100 ms for a showing frame other than main; if none appears, wiz stays
		// null and the next line fails.
		for (int i = 0; i < 50 && wizard == null; i++, pause(100))
			for (Window w : Window.getWindows())
				if (w instanceof JFrame && w != main && w.isShowing())
					wizard = (JFrame) w;
		JFrame wiz = wizard;
		// The defaults: the database administrator of the password file, the password stored encrypted.
		assertEquals("payadmin", named(wiz, JTextField.class, "PMDBConfig.3").getText());
		// The password field holds the encrypted form of pay4dmin.
		assertEquals(CMUtil.encrypt("pay4dmin"), new String(named(wiz, JPasswordField.class, "PMDBConfig.4").getPassword()));
		assertEquals("", named(wiz, JTextField.class, "PMDBConfig.6").getText());

		onEdt(() -> named(wiz, JTextField.class, "PMDBConfig.3").setText(""));
		// With the administrator name and the database name empty, both messages come in one
		// dialog.
		assertEquals(ConfigManagerString.get("err_DBANameNull") + "\n" + ConfigManagerString.get("err_DBNameNull"),
				clickForMessage(wiz, "lbl_next"));
		onEdt(() -> {
			named(wiz, JTextField.class, "PMDBConfig.3").setText("payadmin");
			// The check box PMDBConfig.10 is the one the Apply test shows sets RemoteDB to true;
			// fields .11 to .13 are the server host, port and node.
			named(wiz, CMCheckBox.class, "PMDBConfig.10").doClick();
			// The short local host name as database name is refused as reserved; the host can't be
			// resolved, 70000 is outside the port range and the ten-character node name is too
			// long.
			named(wiz, JTextField.class, "PMDBConfig.6").setText(JNIAccess.GetHostName().split("\\.")[0]);
			named(wiz, JTextField.class, "PMDBConfig.11").setText("no.such.host.invalid");
			named(wiz, JTextField.class, "PMDBConfig.12").setText("70000");
			named(wiz, JTextField.class, "PMDBConfig.13").setText("NODE123456");
		});
		String msg = clickForMessage(wiz, "lbl_next");
		assertEquals(ConfigManagerString.get("err_DBNameReserved") + "\n" + ConfigManagerString.get("err_InvalidDBServerName")
				+ "\n" + ConfigManagerString.get("err_ServerPortInvalid")
				+ "\n" + ConfigManagerString.get("err_DBNodeNameTooLong"), msg);
		onEdt(() -> {
			named(wiz, JTextField.class, "PMDBConfig.6").setText("PAYW");
			named(wiz, JTextField.class, "PMDBConfig.11").setText("localhost");
			named(wiz, JTextField.class, "PMDBConfig.12").setText("50000");
			named(wiz, JTextField.class, "PMDBConfig.13").setText("NODE1");
			// Valid values, so Next opens the summary step with no message.
			find(wiz, AbstractButton.class, ConfigManagerString.get("lbl_next")).doClick();
		});
		AbstractButton back = find(wiz, AbstractButton.class, ConfigManagerString.get("lbl_back"));
		AbstractButton finish = find(wiz, AbstractButton.class, ConfigManagerString.get("lbl_finish"));
		// On the summary step Back and Finish are enabled, Next is disabled and the summary fields
		// are read-only.
		assertTrue(back.isEnabled() && finish.isEnabled());
		// The summary shows what the first step holds, not the node's stored values.
		assertEquals("PAYW localhost 50000", named(wiz, JTextField.class, "PMDatabase.2").getText() + " "
				+ named(wiz, JTextField.class, "PMDatabase.3").getText() + " " + named(wiz, JTextField.class, "PMDatabase.4").getText());
		assertFalse(find(wiz, AbstractButton.class, ConfigManagerString.get("lbl_next")).isEnabled());
		assertFalse(named(wiz, JTextField.class, "PMDatabase.2").isEditable());
		onEdt(back::doClick);
		// Going back keeps the values typed in the first step.
		assertEquals("PAYW", named(wiz, JTextField.class, "PMDBConfig.6").getText());
		// Back, a change and Next again: the summary shows the change.
		onEdt(() -> {
			named(wiz, JTextField.class, "PMDBConfig.6").setText("PAYX");
			named(wiz, JTextField.class, "PMDBConfig.12").setText("50001");
			find(wiz, AbstractButton.class, ConfigManagerString.get("lbl_next")).doClick();
		});
		assertEquals("PAYX 50001", named(wiz, JTextField.class, "PMDatabase.2").getText() + " "
				+ named(wiz, JTextField.class, "PMDatabase.4").getText());
		onEdt(finish::doClick);
		// Finish disposes of the wizard, so it is no longer displayable.
		assertFalse(wiz.isDisplayable());
	}

	@Test
	public void paymentsDatabasePanelApplyWritesTheNode() throws Exception {
		select("Payments");
		onEdt(() -> {
			// Apply is clicked inside the EDT task; the file is read once onEdt has returned, with
			// the new name, host and RemoteDB="true" stored.
			named(main, CMCheckBox.class, "PMDBConfig.10").doClick();
			named(main, JTextField.class, "PMDBConfig.6").setText("PAY2");
			named(main, JTextField.class, "PMDBConfig.11").setText("localhost");
			named(main, JTextField.class, "PMDBConfig.12").setText("50000");
			named(main, JTextField.class, "PMDBConfig.13").setText("NODE1");
			find(main, AbstractButton.class, ConfigManagerString.get("lbl_apply")).doClick();
		});
		String xml = file();
		assertTrue(xml, xml.contains("name=\"PAY2\"") && xml.contains("DBHost=\"localhost\"") && xml.contains("RemoteDB=\"true\""));
	}

	@Test
	public void aRemoteHostLoadsAndConfiguresThroughTheServer() throws Exception {
		// A second main window is opened with host localhost; the original host is restored in
		// finally for later code.
		String host = Password.strHost;
		Password.strHost = "localhost";
		try {
			onEdt(() -> new CMClient().CorrectPassword());
		} finally {
			Password.strHost = host;
		}
		JFrame remote = null;
		// The new window is the showing frame other than main that holds a tree.
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && w != main && w.isShowing() && find(w, JTree.class, null) != null)
				remote = (JFrame) w;
		JFrame saved = main;
		// Every helper searches main, so swapping it points select, text and clickForMessage at
		// the new window until finally restores it and disposes the new one.
		main = remote;
		try {
			select("PPC");
			assertEquals(ConfigManagerString.get("PPC_succ_Config"), clickForMessage(main, "lbl_apply"));
			select("Engine");
			text("ExternalServers.2", "8709");
			assertEquals(ConfigManagerString.get("ExternalServer_succ_Configure"), clickForMessage(main, "lbl_apply"));
			// The change made in the second window reaches the same instance file.
			assertTrue(file().contains("defaultPort=\"8709\""));
		} finally {
			main = saved;
			remote.dispose();
		}
	}
}
