package com.ibm.commerce.config.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.ibm.commerce.TestSupport;
import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.ConfigManagerString;
import com.ibm.commerce.config.server.CMServerImpl;
import com.ibm.commerce.config.server.Password;
import com.ibm.commerce.config.server.PasswordXML;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configuration manager's login window against its server, in a real window (run under Xvfb;
 * skipped without a display). Message dialogs are answered as they appear and their texts kept.
 */
public class ConfigManagerLoginTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static String port;
	static File installDir;
	static final List<String> dialogs = Collections.synchronizedList(new ArrayList<String>());
	static volatile Integer exitStatus;
	static volatile boolean watching = true;

	@BeforeClass
	public static void startServer() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		installDir = tmp.newFolder("install");
		File instances = new File(installDir, "instances");
		instances.mkdirs();
		Files.write(new File(instances, "demo.xml").toPath(),
				"<Instance display=\"demo\"><Websphere AdminServer=\"server1\"/></Instance>".getBytes());
		Files.write(new File(instances, "wcs_instances").toPath(), ("<Instances><Instance name=\"demo\" file=\""
				+ new File(instances, "demo.xml") + "\"/></Instances>").getBytes());
		System.setProperty("commerce.install.dir", installDir.getPath());
		try (ServerSocket s = new ServerSocket(0)) {
			port = String.valueOf(s.getLocalPort());
		}
		System.setProperty("cm.port", port);
		CMServerImpl.main(new String[0]);
		// Stands in for the policy the client would read: everything is allowed but ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				for (StackTraceElement e : new Throwable().getStackTrace()) {
					if (e.getClassName().equals("java.lang.Runtime") && e.getMethodName().equals("exit")) {
						exitStatus = status;
						throw new SecurityException("exit " + status);
					}
				}
			}
		});
		Thread watcher = new Thread(() -> {
			while (watching) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						JOptionPane pane = find(w, JOptionPane.class, null);
						if (pane != null) {
							pause(300);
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
	}

	@AfterClass
	public static void stop() {
		watching = false;
		System.setSecurityManager(null);
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static <T> T find(Component c, Class<T> type, String text) {
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
			return type.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static void waitFor(String what, BooleanSupplier condition) {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			pause(100);
		assertTrue(what + " " + dialogs, condition.getAsBoolean());
	}

	static void type(Component field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> ((JTextField) field).setText(text));
	}

	static void click(Container c, String key) {
		AbstractButton button = find(c, AbstractButton.class, ConfigManagerString.get(key));
		SwingUtilities.invokeLater(button::doClick);
	}

	static void login(String user, String password) throws Exception {
		Container root = Password.rootFrame.getContentPane();
		type(find(root, JTextField.class, null), user);
		type(find(root, JPasswordField.class, null), password);
		int before = dialogs.size();
		click(root, "sys_butOK");
		waitFor("an answer to the login", () -> dialogs.size() > before);
	}

	static JFrame frameTitled(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle()))
				return (JFrame) w;
		return null;
	}

	static String lastDialog() {
		return dialogs.get(dialogs.size() - 1);
	}

	@Test
	public void firstLoginForcesAChangeThenTheMainWindowOpens() throws Exception {
		CMClient.main(new String[] { "-hostname", "localhost", "-port", port });
		login("webadmin", "wrongpass");
		assertTrue(lastDialog().contains("Incorrect"));
		assertTrue(Password.rootFrame.isShowing());

		login("webadmin", Password.DEFAULT_PASSWORD);
		assertEquals(ConfigManagerString.get("sys_err_defaultPswd"), lastDialog());
		String modifyTitle = ConfigManagerString.get("sys_pswdModifyTitle");
		waitFor("the change window", () -> frameTitled(modifyTitle) != null);
		Container modify = frameTitled(modifyTitle).getContentPane();
		List<Component> fields = new ArrayList<>();
		for (Component c : ((Container) find(modify, JPasswordField.class, null).getParent()).getComponents())
			if (c instanceof JPasswordField)
				fields.add(c);

		// Each refused new password names its rule; the stored password stays the default.
		String[][] refused = { { "webibm", "sys_err_selAnotherPswd" }, { "webadmin", "sys_err_dupPswd" },
				{ "abc1", "sys_err_pswdLength" }, { "abcdefghij", "sys_err_pswdWeak" } };
		for (String[] r : refused) {
			type(fields.get(1), r[0]);
			type(fields.get(2), r[0]);
			int before = dialogs.size();
			click(modify, "sys_butOK");
			waitFor(r[1], () -> dialogs.size() > before);
			assertEquals(ConfigManagerString.get(r[1]), lastDialog());
		}
		type(fields.get(1), "Secret123x");
		type(fields.get(2), "Secret124x");
		int before = dialogs.size();
		click(modify, "sys_butOK");
		waitFor("mismatch", () -> dialogs.size() > before);
		assertEquals(ConfigManagerString.get("sys_err_pswdMismatch"), lastDialog());

		type(fields.get(2), "Secret123x");
		click(modify, "sys_butOK");
		waitFor("the main window", () -> frameTitled("Configuration Manager") != null
				&& find(frameTitled("Configuration Manager"), JTree.class, null) != null);
		JTree tree = find(frameTitled("Configuration Manager"), JTree.class, null);
		assertEquals("demo", tree.getModel().getChild(tree.getModel().getRoot(), 0).toString());
		File pwdFile = new File(installDir, "instances/PwdMgr.xml");
		assertTrue(new PasswordXML(pwdFile.getPath()).check("webadmin", "Administrator", CMUtil.encrypt("Secret123x")));
		frameTitled("Configuration Manager").dispose();

		// Quit from a new login window ends the client.
		CMClient.main(new String[] { "-hostname", "localhost", "-port", port });
		click(Password.rootFrame.getContentPane(), "sys_butQuit");
		waitFor("exit", () -> exitStatus != null);
		assertEquals(Integer.valueOf(0), exitStatus);
		Password.rootFrame.dispose();
	}

	@Test
	public void commandLineLogin() throws Exception {
		Map<String, String> props = new HashMap<>();
		props.put("commerce.install.dir", installDir.getPath());
		String[] args = { "-cl", "-hostname", "localhost", "-port", port };
		TestSupport.Run wrong = TestSupport.javaWithInput(tmp.getRoot(), props, "nobody\nsecret\nPwdMgr.xml\n",
				CMClient.class.getName(), args);
		assertTrue(wrong.out, wrong.out.contains("Incorrect user ID"));
		TestSupport.Run help = TestSupport.java(tmp.getRoot(), props, CMClient.class.getName(), "-help");
		assertEquals(0, help.exit);
		assertTrue(help.out.contains("Usage : java Password"));
		TestSupport.Run badPort = TestSupport.java(tmp.getRoot(), props, CMClient.class.getName(), "-port", "80");
		assertTrue(badPort.out.contains("The port must be between 1024 and 65535"));
	}
}
