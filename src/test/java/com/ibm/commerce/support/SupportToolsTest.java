/*
 * Tests FixXMI, which adds an isolation level to EJB extension descriptors, and the zip, jar and
 * copy utilities it relies on. appServer builds a small application server tree with an
 * Order-ejb.jar and a config copy of its descriptor. It also writes a project list, and FixXMI
 * runs in a separate JVM through TestSupport.java on that list. FixXMI takes the isolation level
 * from the database component files, except for iSeries. The utility tests check round trips, that
 * entries leading outside the target folder are refused, and the backup kept by Copying.
 */
package com.ibm.commerce.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.commerce.TestSupport;
import com.ibm.commerce.support.util.Copying;
import com.ibm.commerce.support.util.ExtractJar;
import com.ibm.commerce.support.util.InjectJar;
import com.ibm.commerce.support.util.ListDir;
import com.ibm.commerce.support.util.Unzip;
import com.ibm.commerce.support.util.Zip;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The deployment fix-up (FixXMI) and the file utilities of support.util. */
public class SupportToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String XMI = "META-INF/ibm-ejb-jar-ext.xmi";
    /** One bean without an isolation level (OrderItem) and one with it (Order). */
    private static final String DESCRIPTOR = String.join("\n",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>",
            "<ejbext:EJBJarExtension xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmi:id=\"ejb-jar_ID_Ext\">",
            "  <ejbExtensions xmi:type=\"ejbext:ContainerManagedEntityExtension\" xmi:id=\"OrderItem\">",
            "    <enterpriseBean xmi:type=\"ejb:ContainerManagedEntity\" href=\"META-INF/ejb-jar.xml#OrderItem\"/>",
            "  </ejbExtensions>",
            "  <ejbExtensions xmi:type=\"ejbext:ContainerManagedEntityExtension\" xmi:id=\"Order\">",
            "    <isolationLevelAttributes xmi:id=\"OrderIsolationLevelAttributes_1\" isolationLevel=\"READ_COMMITTED\">",
            "    </isolationLevelAttributes>",
            "  </ejbExtensions>",
            "</ejbext:EJBJarExtension>", "");

    private File as;
    private File ear;
    private File cfgXmi;

    /** installedApps/cell1/inst1.ear/Order-ejb.jar, the version component file and the cell config copy. */
    private File appServer(String component) throws IOException {
        as = tmp.newFolder("as");
        // as and ear are fields so that tests can find the jar and descriptors after appServer
        // returns.
        ear = new File(as, "installedApps/cell1/inst1.ear");
        new File(ear, "properties/version").mkdirs();
        // null leaves the version folder empty, so no database type can be determined.
        if (component != null) {
            new File(ear, "properties/version/" + component).createNewFile();
        }
        writeZip(new File(ear, "Order-ejb.jar"), XMI, DESCRIPTOR, "META-INF/ejb-jar.xml", "<ejb-jar/>");
        cfgXmi = new File(as, "config/cells/cell1/applications/inst1.ear/deployments/inst1/Order-ejb.jar/" + XMI);
        cfgXmi.getParentFile().mkdirs();
        write(cfgXmi, DESCRIPTOR);
        File list = new File(tmp.getRoot(), "projects.txt");
        // Names the project without .jar; FixXMI looks for a jar of that name plus .jar in the ear
        // folder.
        write(list, "Order-ejb\n");
        return list;
    }

    private TestSupport.Run fixXmi(String... args) throws Exception {
        return TestSupport.java(tmp.getRoot(), null, "com.ibm.commerce.support.FixXMI", args);
    }

    @Test
    public void fixXmiAddsRepeatableReadToJarAndConfigForDb2() throws Exception {
        File list = appServer("commerce.db2.component");
        // Arguments: the project list, a workspace folder, the application server root, the cell,
        // the instance and the platform.
        TestSupport.Run r = fixXmi(list.getPath(), tmp.getRoot() + "/ws", as.getPath(), "cell1", "inst1", "workstation");
        assertEquals(r.out, 0, r.exit);
        String inJar = entry(new File(ear, "Order-ejb.jar"), XMI);
        assertTrue(inJar, inJar.contains("<isolationLevelAttributes xmi:id=\"OrderItemIsolationLevelAttributes_1\""
                + " isolationLevel=\"REPEATABLE_READ\">"));
        // Two elements in total: the one added for OrderItem and Order's existing one, not a
        // second for Order.
        assertEquals(2, count(inJar, "<isolationLevelAttributes "));
        // The new element lands inside OrderItem's own block, which comes before Order's.
        assertTrue(inJar.indexOf("OrderItemIsolation") < inJar.indexOf("xmi:id=\"Order\""));
        assertEquals("<ejb-jar/>", entry(new File(ear, "Order-ejb.jar"), "META-INF/ejb-jar.xml"));
        // The config copy receives the same text as the jar entry, and its previous text is kept
        // beside it with bak appended to the name.
        assertEquals(inJar, read(cfgXmi));
        assertEquals(DESCRIPTOR, read(new File(cfgXmi.getPath() + "bak")));
    }

    @Test
    public void fixXmiOnISeriesUsesReadCommittedWithoutLookingAtComponents() throws Exception {
        // No component file exists, yet iSeries still gets READ_COMMITTED, so that platform never
        // reads the component files.
        File list = appServer(null);
        TestSupport.Run r = fixXmi(list.getPath(), tmp.getRoot() + "/ws", as.getPath(), "cell1", "inst1", "iSeries");
        assertEquals(r.out, 0, r.exit);
        assertTrue(entry(new File(ear, "Order-ejb.jar"), XMI)
                .contains("OrderItemIsolationLevelAttributes_1\" isolationLevel=\"READ_COMMITTED\""));
        assertTrue(read(cfgXmi).contains("OrderItemIsolationLevelAttributes_1\" isolationLevel=\"READ_COMMITTED\""));
    }

    @Test
    public void determineDBTypeFollowsComponentFiles() throws Exception {
        File version = new File(tmp.getRoot(), "installedApps/c/i.ear/properties/version");
        version.mkdirs();
        String root = tmp.getRoot().getPath();
        new File(version, "commerce.oracle.component").createNewFile();
        // An oracle component gives READ_COMMITTED, and a db2 component gives REPEATABLE_READ.
        assertEquals("READ_COMMITTED", FixXMI.determineDBType(root, "c", "i"));
        new File(version, "commerce.oracle.component").delete();
        new File(version, "commerce.db2.component").createNewFile();
        assertEquals("REPEATABLE_READ", FixXMI.determineDBType(root, "c", "i"));
        // os400 next to db2 wins, and the result is READ_COMMITTED again.
        new File(version, "os400.component").createNewFile();
        assertEquals("READ_COMMITTED", FixXMI.determineDBType(root, "c", "i"));
    }

    @Test
    public void fixXmiStopsOnWrongArgumentsUnknownDatabaseOrMissingJar() throws Exception {
        // Too few arguments print the usage text and exit with 1.
        TestSupport.Run r = fixXmi("projects.txt", "ws");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.startsWith("usage: FixXMI"));

        File list = appServer(null);
        // No component file, so the run stops with exit 1 before touching the jar.
        r = fixXmi(list.getPath(), tmp.getRoot() + "/ws", as.getPath(), "cell1", "inst1", "workstation");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("Cannot determine db type"));

        new File(ear, "properties/version/commerce.db2.component").createNewFile();
        // Lists a project without a jar; the run names the jar it looked for and aborts.
        write(list, "Missing-ejb\n");
        r = fixXmi(list.getPath(), tmp.getRoot() + "/ws", as.getPath(), "cell1", "inst1", "workstation");
        assertEquals(1, r.exit);
        assertTrue(r.out, r.out.contains("Missing-ejb.jar") && r.out.contains("Aborting..."));
    }

    @Test
    public void modifyXmiLeavesCompleteDescriptorAloneAndSignalsOnlyOnChange() throws Exception {
        File ws = tmp.newFolder("ws");
        new File(ws, "p").mkdirs();
        File xmi = new File(ws, "p/ibm-ejb-jar-ext.xmi");
        write(xmi, DESCRIPTOR);
        // The first call adds the level and writes p.signal in the project folder; the assertTrue
        // on delete proves it was written.
        FixEJB.fixIt(xmi.getPath(), "p", "REPEATABLE_READ", ws.getPath());
        String once = read(xmi);
        assertTrue(new File(ws, "p/p.signal").delete());
        FixEJB.fixIt(xmi.getPath(), "p", "REPEATABLE_READ", ws.getPath());
        // The second call finds the descriptor complete, leaves it byte for byte the same and
        // writes no signal.
        assertEquals(once, read(xmi));
        assertFalse(new File(ws, "p/p.signal").exists());
    }

    @Test
    public void zipDirAndUnzipRoundTripATree() throws Exception {
        File src = tmp.newFolder("src");
        new File(src, "a/b").mkdirs();
        write(new File(src, "top.txt"), "top");
        write(new File(src, "a/b/deep.txt"), "deep");
        File zip = new File(tmp.getRoot(), "out/tree.zip");
        // The out folder does not exist yet, so zipDir must create it; entry names are relative to
        // src with forward slashes.
        new Zip().zipDir(src.getPath(), zip.getPath());
        assertEquals("deep", entry(zip, "a/b/deep.txt"));

        File dest = tmp.newFolder("dest");
        Unzip.unzip(dest.getPath(), zip.getPath());
        assertEquals("top", read(new File(dest, "top.txt")));
        assertEquals("deep", read(new File(dest, "a/b/deep.txt")));

        // clear() comes first because ListDir keeps its results between calls.
        ListDir.clear();
        ListDir.getAllSub(dest.getPath());
        String[] found = ListDir.returnResultInArray();
        Arrays.sort(found);
        // Only files are listed, not the folders a and a/b.
        assertArrayEquals(new String[] {dest + "/a/b/deep.txt", dest + "/top.txt"}, found);
    }

    @Test
    public void unzipAndExtractRefuseEntriesOutsideTheTarget() throws Exception {
        File zip = new File(tmp.getRoot(), "evil.zip");
        // ../evil.txt would resolve to tmp's root, outside dest.
        writeZip(zip, "../evil.txt", "x", "ok.txt", "y");
        File dest = tmp.newFolder("dest");
        try {
            Unzip.unzip(dest.getPath(), zip.getPath());
            fail("unzip wrote outside its folder");
        } catch (IOException expected) {
        }
        try {
            // The name matches ../evil.txt ignoring case, so extract refuses it in the same way.
            ExtractJar.extract(zip.getPath(), "../EVIL.txt", dest.getPath());
            fail("extract wrote outside its folder");
        } catch (IOException expected) {
        }
        // Neither refusal left the file behind outside dest.
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void extractJarTakesOnlyTheEntryNamedIgnoringCase() throws Exception {
        File jar = new File(tmp.getRoot(), "p.jar");
        writeZip(jar, XMI, "xmi", "META-INF/ejb-jar.xml", "ejb", "other/ibm-ejb-jar-ext.xmi", "no");
        File dest = tmp.newFolder("dest");
        // Matching ignores case, but the file is written under the entry's own name,
        // META-INF/ibm-ejb-jar-ext.xmi.
        ExtractJar.extract(jar.getPath(), "meta-inf/IBM-EJB-JAR-EXT.XMI", dest.getPath());
        assertEquals("xmi", read(new File(dest, XMI)));
        // other/ibm-ejb-jar-ext.xmi ends the same way but is a different entry, so it is not
        // taken.
        assertArrayEquals(new String[] {"META-INF"}, dest.list());
        assertArrayEquals(new String[] {"ibm-ejb-jar-ext.xmi"}, new File(dest, "META-INF").list());
        try {
            ExtractJar.extract(new File(tmp.getRoot(), "missing.jar").getPath(), XMI, dest.getPath());
            fail("a missing jar was read");
        } catch (IOException expected) {
        }
    }

    @Test
    public void injectJarReplacesOneEntryAndKeepsTheRest() throws Exception {
        File jar = new File(tmp.getRoot(), "p.jar");
        writeZip(jar, XMI, "old", "META-INF/ejb-jar.xml", "ejb");
        File root = tmp.newFolder("root");
        new File(root, "META-INF").mkdirs();
        write(new File(root, XMI), "new");
        // The replacement is read from root plus the entry name, so root must hold
        // META-INF/ibm-ejb-jar-ext.xmi.
        new InjectJar().inject(jar.getPath(), root.getPath(), XMI);
        assertEquals("new", entry(jar, XMI));
        assertEquals("ejb", entry(jar, "META-INF/ejb-jar.xml"));
    }

    @Test
    public void copyingCopiesTreesAndKeepsOneBackup() throws Exception {
        File src = tmp.newFolder("src");
        new File(src, "empty").mkdirs();
        new File(src, "sub").mkdirs();
        write(new File(src, "sub/f.txt"), "one");
        File dest = new File(tmp.getRoot(), "dest");
        // Trailing single and double slashes on the paths are accepted, and empty folders are
        // copied too.
        Copying.copyFiles(src.getPath() + "/", dest.getPath() + "//");
        assertEquals("one", read(new File(dest, "sub/f.txt")));
        assertTrue(new File(dest, "empty").isDirectory());

        String target = dest + "/sub/f.txt";
        write(new File(src, "sub/f.txt"), "two");
        // Each copy onto an existing target first saves its old content as the target name plus
        // bak. After copying two, then three, the target holds three and the backup two.
        Copying.copyFile(src + "/sub/f.txt", target);
        write(new File(src, "sub/f.txt"), "three");
        Copying.copyFile(src + "/sub/f.txt", target);
        assertEquals("three", read(new File(target)));
        assertEquals("two", read(new File(target + "bak")));

        // A missing source copies nothing and creates no target folder, without throwing.
        Copying.copyFiles(tmp.getRoot() + "/missing", tmp.getRoot() + "/nowhere");
        assertFalse(new File(tmp.getRoot(), "nowhere").exists());
    }

    private static void writeZip(File zip, String... namesAndTexts) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Arguments come in pairs, an entry name and then its text, so there must be an even
            // number.
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
    }

    private static String entry(File zip, String name) throws IOException {
        try (ZipFile z = new ZipFile(zip)) {
            ZipEntry e = z.getEntry(name);
            // Fails the test naming the entry and the zip, rather than a null pointer on
            // getInputStream.
            assertTrue(name + " missing in " + zip, e != null);
            return new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void write(File f, String text) throws IOException {
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static int count(String s, String part) {
        int n = 0;
        // Searching again from i + 1 counts overlapping matches too.
        for (int i = s.indexOf(part); i >= 0; i = s.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }
}
