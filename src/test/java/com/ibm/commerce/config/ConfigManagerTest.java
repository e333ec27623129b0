/*
 * Unit tests of the configuration manager's static helpers: OS-name handling and password handling
 * in CMUtil, message lookup in ConfigManagerString, parsing of an XML file into a CMTreeNode tree
 * with ConfigXMLFile, and the machine checks in JNIAccess. setOSName changes static state, so the
 * OS test restores it in a finally block, and the XML test writes its input to a TemporaryFolder.
 */
package com.ibm.commerce.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.ConfigManagerString;
import com.ibm.commerce.config.components.JNIAccess;
import com.ibm.commerce.config.server.CMSysException;
import com.ibm.commerce.config.server.CMTreeNode;
import com.ibm.commerce.config.server.ConfigXMLFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the configuration manager's foundation classes. */
public class ConfigManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void osNamesMatchThePlatformClassNames() {
		try {
			// A full Windows name is stored under the short name Win and sets both the W2K and
			// Win32 checks.
			CMUtil.setOSName("Windows 2000");
			assertEquals("Win", CMUtil.getOSName());
			assertTrue(CMUtil.isOSW2K() && CMUtil.isOSWin32() && !CMUtil.isOSUnix());
			CMUtil.setOSName("OS/400");
			assertTrue(CMUtil.isOS400() && !CMUtil.isOSUnix());
			CMUtil.setOSName("AIX");
			assertEquals("AIX", CMUtil.getOSName());
			assertTrue(CMUtil.isOSUnix());
			// a name that getOSName gave can be set back
			CMUtil.setOSName("Win");
			assertEquals("Win", CMUtil.getOSName());
		} finally {
			// Restores the name from the JVM so other tests see the real platform; the check after
			// it expects this machine to report Linux.
			CMUtil.setOSName(System.getProperty("os.name"));
		}
		assertEquals("Linux", CMUtil.getOSName());
	}

	@Test
	public void storedPasswordsAndStrength() {
		// The stored form must differ from the plain text and decrypt back to it exactly.
		String stored = CMUtil.encrypt("webibm12");
		assertNotEquals("webibm12", stored);
		assertEquals("webibm12", CMUtil.decrypt(stored));
		// Each candidate is eight characters long; only the one with both letters and a digit
		// passes.
		assertTrue(CMUtil.checkPasswordStrength("abcdefg1"));
		assertFalse(CMUtil.checkPasswordStrength("abcdefgh"));
		assertFalse(CMUtil.checkPasswordStrength("12345678"));
	}

	@Test
	public void pathsAndStrings() {
		// Both trailing slashes are removed, not just the last one.
		assertEquals("/opt/was", CMUtil.removeLastSlash("/opt/was//"));
		assertEquals("a/b/c", CMUtil.replaceInString("a\\b\\c", "\\", "/"));
		// The argument is substituted into the message text of the key.
		assertEquals("The instance demo was not found.", ConfigManagerString.get("wsadmin_err_InstNotFound", "demo"));
		assertEquals("StoreWizard", ConfigManagerString.get("StoreWizard"));
	}

	@Test
	public void instanceFileTree() throws Exception {
		File xml = tmp.newFile("inst.xml");
		// DB2 is active="false" and Oracle is active="TRUE" in upper case, and getActiveDB still
		// picks the Oracle node.
		Files.write(xml.toPath(), ("<config><Instance InstanceName=\"demo\"/><Database>"
				+ "<DB2 active=\"false\" name=\"old\"/><Oracle active=\"TRUE\" name=\"mall\"/></Database>"
				+ "<ExternalServers><ExternalServer display=\"engine1\" defaultPort=\"1\"/>"
				+ "<ExternalServer display=\"engine2\" defaultPort=\"2\"/></ExternalServers>"
				+ "<PasswordProtectedCmds><Command display=\"false\" name=\"AddressAdd\"/></PasswordProtectedCmds></config>").getBytes(StandardCharsets.UTF_8));
		CMTreeNode root = new ConfigXMLFile(xml.getPath()).getTree();
		// The two-argument form takes the element name and a display value; for Instance, the
		// display value is the element name itself.
		assertEquals("demo", root.findSubTree("Instance", "Instance").getAttrValue("InstanceName"));
		assertEquals("2", root.findSubTree("ExternalServer", "engine2").getAttrValue("defaultPort"));
		// An unmatched display value gives null rather than an exception.
		assertNull(root.findSubTree("ExternalServer", "engine3"));
		// With no display attribute matched, getDisplayValue gives the element name, not the
		// display attribute value false.
		assertEquals("Command", root.findSubTree("Command").getDisplayValue());
		assertEquals("mall", CMUtil.getActiveDB(root).getAttrValue("name"));
		try {
			// A missing file makes parsing fail with CMSysException; the AssertionError is only
			// reached if no exception is thrown.
			new ConfigXMLFile(new File(tmp.getRoot(), "none.xml").getPath()).getTree();
			throw new AssertionError("no exception");
		} catch (CMSysException expected) {
		}
	}

	@Test
	public void machineChecks() {
		// The user running the test must exist and a made-up name must not; a service named java
		// is expected to be reported active on this machine.
		assertTrue(JNIAccess.ICIsUserExist(System.getProperty("user.name")));
		assertFalse(JNIAccess.ICIsUserExist("no-such-user-x9"));
		assertTrue(JNIAccess.ICIsSvcActive("java"));
		assertFalse(JNIAccess.ICIsSvcActive("no-such-service"));
	}
}
