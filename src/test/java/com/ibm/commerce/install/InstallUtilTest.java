/*
 * Tests InstallUtil, which finds an instance's configuration through the wcs_instances list under
 * the commerce install folder. It derives the product level and applied fixes from
 * properties/version folders. setUp writes that list and two instance files, demo with settings
 * and an empty workspace path and ws with a workspace folder. It also sets the two install-folder
 * system properties, which tearDown clears. version() builds the product file and history markers
 * a level is read from, and each test places them where the lookup under test should look.
 */
package com.ibm.commerce.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.commerce.TestSupport;
import com.ibm.commerce.config.components.JNIAccess;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstallUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File install;
	private File appServer;

	@Before
	public void setUp() throws IOException {
		install = tmp.newFolder("commerce");
		appServer = tmp.newFolder("appserver");
		// Each entry names its instance file by its absolute path inside the temporary folder.
		write(new File(install, "instances/wcs_instances"), "<Instances>\n"
				+ "  <Instance name=\"demo\" file=\"" + new File(install, "instances/demo.xml") + "\"/>\n"
				+ "  <Instance name=\"ws\" file=\"" + new File(install, "instances/ws.xml") + "\"/>\n</Instances>\n");
		write(new File(install, "instances/demo.xml"), "<config>\n  <Instance InstanceName=\"demo\" WorkspacePath=\"\"/>\n"
				+ "  <Websphere AdminServer=\"server1\"/>\n  <MemberSubSystem AuthenticationMode=\"LDAP\"/>\n</config>\n");
		write(new File(install, "instances/ws.xml"), "<config>\n  <Instance InstanceName=\"ws\" WorkspacePath=\""
				+ new File(tmp.getRoot(), "workspace") + "\"/>\n</config>\n");
		System.setProperty("commerce.install.dir", install.getPath());
		System.setProperty("appserver.install.dir", appServer.getPath());
	}

	@After
	public void tearDown() {
		System.clearProperty("commerce.install.dir");
		System.clearProperty("appserver.install.dir");
	}

	private static void write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** A version folder (<dir>/properties/version) with a product file and fix-pack history. */
	private static void version(File dir, String product, String version, String... history) throws IOException {
		File v = new File(dir, "properties/version");
		// The product file holds only the version. History files ending in efixApplied mark
		// applied fixes, and readme.txt sits among them without being one.
		write(new File(v, product), "<product>\n  <version>" + version + "</version>\n</product>\n");
		write(new File(v, "history/readme.txt"), "");
		for (String h : history) {
			write(new File(v, "history/" + h), "");
		}
	}

	@Test
	public void mainPrintsTheInstanceLevelAndCepState() throws Exception {
		File ear = tmp.newFolder("ear");
		version(ear, "PRO.product", "5.6.0.0", "cep1.efixApplied", "cep2.efixApplied");
		version(install, "BE.product", "5.6.0.0", "cep2.efixApplied");
		Map<String, String> props = new HashMap<>();
		props.put("commerce.install.dir", install.getPath());
		// Runs main in a child JVM with the instance name and the EAR folder. The install folder
		// is passed as a property because the child does not share this JVM's system properties.
		TestSupport.Run run = TestSupport.java(tmp.getRoot(), props, "com.ibm.commerce.install.InstallUtil", "demo", ear.getPath());
		assertEquals(run.out, 0, run.exit);
		assertTrue(run.out, run.out.contains("cep is installed at=" + install.getPath()));
		assertTrue(run.out, run.out.endsWith("instance level=5.6.0.0_cep2"));
	}

	@Test
	public void readsTheInstanceTreeAndItsSettings() {
		// The instance name is matched regardless of case, and the tree's root element is config.
		assertEquals("config", InstallUtil.getInstanceTree("DEMO").getTagName());
		assertEquals("server1", InstallUtil.getWASInstance("demo"));
		assertEquals("LDAP", InstallUtil.getAuthenticationMode("demo"));
		// An empty WorkspacePath attribute comes back as an empty string.
		assertEquals("", InstallUtil.getWorkspacePath("demo"));
	}

	@Test
	public void unknownInstanceGivesNoTree() {
		assertNull(InstallUtil.getInstanceTree("nosuch"));
		assertNull(InstallUtil.getWASInstance("nosuch"));
		// For an unknown instance the tree and server name are null, but the workspace path is an
		// empty string.
		assertEquals("", InstallUtil.getWorkspacePath("nosuch"));
	}

	@Test
	public void withoutEarFolderTheLevelComesFromTheInstalledApplication() throws Exception {
		// An empty WorkspacePath leads to <appserver>/installedApps/<node>/WC_<instance>.ear.
		String host = JNIAccess.GetHostName();
		// The node folder is the host name up to its first dot, so host.example.com gives host.
		String node = host.indexOf('.') == -1 ? host : host.substring(0, host.indexOf('.'));
		version(new File(appServer, "installedApps/" + node + "/WC_demo.ear"), "EXPRESS.product", "5.6.1.0");
		// The given EAR folder does not exist, so the level comes from the installed application.
		assertEquals("5.6.1.0", InstallUtil.getInstanceLevel("demo", new File(tmp.getRoot(), "none").getPath()));
	}

	@Test
	public void aWorkspaceTakesPrecedenceAndBeComesFirst() throws Exception {
		File ws = new File(tmp.getRoot(), "workspace");
		version(ws, "PRO.product", "5.6.0.0", "cep9.efixApplied");
		version(ws, "BE.product", "5.6.0.2");
		assertEquals("5.6.0.2_cep9", InstallUtil.getInstanceLevel("ws", ""));
	}

	@Test
	public void studioLooksForTheCepBesideTheGivenFolder() throws Exception {
		version(install, "BE.product", "5.6.0.0", "cep3.efixApplied");
		File below = new File(install, "workspace");
		// Without a studio product.xml, a folder below the install folder does not count as having
		// the CEP.
		assertFalse(InstallUtil.isCEPInstalled(below.getPath()));
		write(new File(install, "xml/product.xml"), "<Product package=\"studio\"/>");
		// Once xml/product.xml says studio, the CEP is found in the version history of the given
		// folder's parent.
		assertTrue(InstallUtil.isCEPInstalled(below.getPath()));
		// CEPLevel reads the fix name from the history folder, giving cep3 even though readme.txt
		// sits beside it.
		assertEquals("cep3", InstallUtil.CEPLevel(new File(install, "properties/version/history").getPath()));
	}
}
