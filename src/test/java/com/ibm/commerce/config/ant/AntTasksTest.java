/*
 * Runs the jdk and file targets of the example Ant build file against files in a temporary folder.
 * Before each test the build file is copied from the classpath, and the directory for a
 * java.security file under was/ is created, but not the file itself. ant() builds a fresh Project
 * and sets name-value user properties plus was.dir before parsing the build file, so the targets
 * see them. The tests then compare file contents, including the .bak copy the tasks leave behind.
 */
package com.ibm.commerce.config.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the two configuration tasks through the example build file in Ant. */
public class AntTasksTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File buildFile;
	private File security;

	@Before
	public void setUp() throws IOException {
		buildFile = new File(tmp.getRoot(), "build.xml");
		try (InputStream in = getClass().getResourceAsStream("/com/ibm/commerce/config/ant/tasks/example-build.xml")) {
			Files.copy(in, buildFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		security = new File(tmp.getRoot(), "was/java/jre/lib/security/java.security");
		// Only directories are created, which lets the missing-file test run with no java.security
		// present.
		security.getParentFile().mkdirs();
	}

	private void ant(String target, String... props) {
		Project project = new Project();
		project.init();
		// Properties come in name-value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < props.length; i += 2) {
			project.setUserProperty(props[i], props[i + 1]);
		}
		// Set after the caller's pairs, so was.dir always points at the temporary folder and
		// overrides any pair of the same name.
		project.setUserProperty("was.dir", new File(tmp.getRoot(), "was").getPath());
		ProjectHelper.configureProject(project, buildFile);
		project.executeTarget(target);
	}

	private static void write(File f, String text) throws IOException {
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void modifyJdkAddsTheProviderAfterTheLastOneOnce() throws IOException {
		// The providers are numbered 1 and 5, so the added provider gets number 6 (the last number
		// plus one, not the count plus one). It goes directly after the last provider line, before
		// the blank line.
		String original = "# providers\nsecurity.provider.1=sun.security.provider.Sun\nsecurity.provider.5=sun.security.rsa.SunRsaSign\n\nkeystore.type=jks\n";
		write(security, original);
		ant("jdk");
		String expected = "# providers\nsecurity.provider.1=sun.security.provider.Sun\nsecurity.provider.5=sun.security.rsa.SunRsaSign\n"
				+ "security.provider.6=com.ibm.jsse.IBMJSSEProvider\n\nkeystore.type=jks\n";
		assertEquals(expected, read(security));
		// The first run keeps the untouched file as a .bak copy.
		assertEquals(original, read(new File(security.getPath() + ".bak")));
		// A second run finds the provider already present and leaves the file the same.
		ant("jdk");
		assertEquals(expected, read(security));
	}

	@Test
	public void modifyJdkLeavesAFileWithoutProvidersWhole() throws IOException {
		// policy.provider is not a numbered security.provider entry, so nothing is added.
		write(security, "keystore.type=jks\npolicy.provider=x\n");
		ant("jdk");
		assertEquals("keystore.type=jks\npolicy.provider=x\n", read(security));
	}

	@Test
	public void modifyJdkFailsWithoutTheFile() {
		try {
			ant("jdk");
			fail();
		} catch (BuildException e) {
			// The failing task does not create the file either.
			assertFalse(security.exists());
		}
	}

	@Test
	public void modifyFileReplacesEveryVariable() throws IOException {
		File conf = new File(tmp.getRoot(), "app.conf");
		write(conf, "url=http://@HOST@:@PORT@/@HOST@\nport=@PORT@\n");
		// The vars and subs lists split on semicolons and pair up by position, so every @HOST@
		// becomes shop and every @PORT@ becomes 8080.
		ant("file", "file", conf.getPath(), "vars", "@HOST@;@PORT@", "subs", "shop;8080");
		assertEquals("url=http://shop:8080/shop\nport=8080\n", read(conf));
		assertEquals("url=http://@HOST@:@PORT@/@HOST@\nport=@PORT@\n", read(new File(conf.getPath() + ".bak")));
		// The task also marks the rewritten file as executable.
		assertTrue(conf.canExecute());
	}

	@Test
	public void modifyFileStartsWithReplacesWholeLinesThatBeginWithTheVariable() throws IOException {
		File conf = new File(tmp.getRoot(), "env.sh");
		write(conf, "JAVA_HOME=/old\nexport JAVA_HOME\n");
		// With startswith, a whole line that begins with the variable is replaced by the
		// substitute, and a line that only contains it later is kept.
		ant("file", "file", conf.getPath(), "vars", "JAVA_HOME", "subs", "JAVA_HOME=/opt/jdk", "startswith", "true");
		assertEquals("JAVA_HOME=/opt/jdk\nexport JAVA_HOME\n", read(conf));
	}

	@Test
	public void modifyFileHarmlessMistakes() throws IOException {
		File conf = new File(tmp.getRoot(), "app.conf");
		// A missing target file raises no build error and is not created.
		ant("file", "file", conf.getPath(), "vars", "a", "subs", "b");
		assertFalse(conf.exists());
		// A variable without a substitute is left as it is; the file keeps its other lines.
		write(conf, "a=@A@\nb=@B@\n");
		// subs has one value for two variables, so only @A@ is replaced.
		ant("file", "file", conf.getPath(), "vars", "@A@;@B@", "subs", "1");
		assertEquals("a=1\nb=@B@\n", read(conf));
	}
}
