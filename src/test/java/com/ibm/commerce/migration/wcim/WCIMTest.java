/*
 * Drives the instance-migration command line in child JVMs whose WCIMXML_DIR property names the
 * folder that holds the xml/migration Ant scripts. It also calls WCIMCheckFile, InstanceUpdate and
 * WCIMXml directly. The backup and migrate runs share one work folder, so the backup has to run
 * first for the migrate run to find the copied files. Small hand-written Ant scripts echo
 * wcim.mode, which shows which driver and mode each flag selects.
 */
package com.ibm.commerce.migration.wcim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.commerce.TestSupport;
import com.ibm.commerce.migration.wcim.instanceUpdate.InstanceUpdate;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WCIMTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private TestSupport.Run wcim(String xmlDir, String... args) throws Exception {
        // Every run gets a new map that holds only WCIMXML_DIR.
        Map<String, String> props = new HashMap<>();
        props.put("WCIMXML_DIR", xmlDir);
        return TestSupport.java(tmp.getRoot(), props, WCIM.class.getName(), args);
    }

    private static String shippedTree() throws Exception {
        // local.dtd sits in xml/migration, so going up through migration and xml gives the root
        // folder that WCIMXML_DIR must name.
        return new File(WCIM.class.getResource("xml/migration/local.dtd").toURI()).getParentFile().getParentFile()
                .getParent();
    }

    @Test
    public void backsUpAndMigratesAnInstance() throws Exception {
        File oldWc = tmp.newFolder("old");
        File newWc = tmp.newFolder("new");
        File work = tmp.newFolder("work");
        write(new File(oldWc, "instances/demo/xml/demo.xml"), "<demo/>");
        write(new File(oldWc, "instances/demo/properties/store.properties"), "a=1\n");
        // The instance registry names demo and gives the absolute path of its XML file.
        write(new File(oldWc, "instances/wcs_instances"), "<Instances><Instance name=\"demo\" file=\""
                + new File(oldWc, "instances/demo/xml/demo.xml").getPath() + "\"/></Instances>");

        // -wb with wc55backup.xml copies the old instance into work/backup/demo, as the
        // properties-file check below shows.
        TestSupport.Run run = wcim(shippedTree(), "-wb", "wc55backup.xml", "-instance", "demo", "-wcpath",
                oldWc.getPath(), "-workdir", work.getPath(), "-logfile", new File(work, "backup.log").getPath());
        assertEquals(run.out, "a=1\n", read(new File(work, "backup/demo/properties/store.properties")));
        assertTrue(read(new File(work, "backup.log")).contains("Instance backup is completed successfully"));

        // The migrate run uses the new tree as -wcpath but the same work folder, and demo.xml is
        // expected to reach the new tree unchanged.
        run = wcim(shippedTree(), "-wm", "wc55migrate.xml", "-instance", "demo", "-wcpath", newWc.getPath(),
                "-workdir", work.getPath(), "-logfile", new File(work, "migrate.log").getPath());
        assertEquals(run.out, "<demo/>", read(new File(newWc, "instances/demo/xml/demo.xml")));
        assertTrue(read(new File(work, "migrate.log")).contains("Instance migration is completed successfully"));
    }

    @Test
    public void paymentsAndStudioFlagsChooseTheirDriver() throws Exception {
        File tree = tmp.newFolder("tree");
        // The script echoes wcim.mode, so the output shows the number each flag sets: 2 for -pb
        // and 4 for -sm.
        String script = "<project default=\"t\"><target name=\"t\"><echo message=\"ran ${wcim.mode}\"/></target></project>";
        write(new File(tree, "xml/migration/wpm312backup.xml"), script);
        write(new File(tree, "xml/migration/studio55migrate.xml"), script);

        // -pb is expected to go through WCIMMigrateWPMInstance and -sm through WStudioIMigrate,
        // each of which names itself in the output.
        TestSupport.Run run = wcim(tree.getPath(), "-pb", "wpm312backup.xml");
        assertTrue(run.out, run.out.contains("WCIMMigrateWPMInstance runs"));
        assertTrue(run.out, run.out.contains("ran 2"));
        assertTrue(run.out, run.out.contains("Instance backup is completed successfully"));

        run = wcim(tree.getPath(), "-sm", "studio55migrate.xml");
        assertTrue(run.out, run.out.contains("WStudioIMigrate runs"));
        assertTrue(run.out, run.out.contains("ran 4"));
    }

    @Test
    public void unknownFlagAndMissingScriptEndWithTheirMessage() throws Exception {
        // An unknown flag ends with exit status 1. A known flag that names a script missing from
        // the shipped tree reports that the Ant script was not found, and its exit status is not
        // checked.
        TestSupport.Run run = wcim(shippedTree(), "-bogus");
        assertTrue(run.out, run.out.contains("Error:Unknown or incomplete option"));
        assertEquals(1, run.exit);
        run = wcim(shippedTree(), "-wm", "wc99none.xml");
        assertTrue(run.out, run.out.contains("Error:The Ant script was not found"));
    }

    @Test
    public void listsPropertiesFilesChangedAfterTheReference() throws Exception {
        File ref = write(tmp.newFile("ref"), "");
        File root = tmp.newFolder("ear");
        // before is one minute ahead of the reference's first time. The reference is then moved to
        // before + 1000, so d.properties, stamped at before, is older and the freshly written
        // files are newer.
        long before = ref.lastModified() - 60000;
        write(new File(root, "old.ear/a.properties"), "");
        write(new File(root, "wcstores.war/b.properties"), "");
        // c.txt is newer too, but it is absent from the expected list because it is not a
        // properties file.
        write(new File(root, "c.txt"), "");
        new File(write(new File(root, "d.properties"), "").getPath()).setLastModified(before);
        ref.setLastModified(before + 1000);

        WCIMCheckFile check = new WCIMCheckFile(ref.getPath());
        // The expected list shows how paths are reported: a.properties under old.ear loses its
        // folder, and wcstores.war/b.properties becomes Stores.war/b.properties.
        check.loadList(root.getAbsolutePath(), root.getAbsolutePath());
        File list = new File(tmp.getRoot(), "list.log");
        check.write(list.getPath());
        // The lines are compared as sets, so their order in list.log does not matter.
        assertEquals(new HashSet<>(Arrays.asList("a.properties", "Stores.war/b.properties")),
                new HashSet<>(Arrays.asList(read(list).split("\n"))));
    }

    /**
     * Internal DTD for the plan. Each version may hold fix_pak, migration and upgrade lists of
     * path elements. The attributes on migration and upgrade (m1, m2, u1) are the names that a
     * path's scripts value refers to.
     */
    private static final String PLAN_DTD = "<!DOCTYPE plan [<!ELEMENT plan (version*)>"
            + "<!ELEMENT version (fix_pak?, migration?, upgrade?)><!ATTLIST version number CDATA #REQUIRED>"
            + "<!ELEMENT fix_pak (path*)><!ELEMENT migration (path*)><!ELEMENT upgrade (path*)>"
            + "<!ATTLIST migration m1 CDATA #IMPLIED m2 CDATA #IMPLIED><!ATTLIST upgrade u1 CDATA #IMPLIED>"
            + "<!ELEMENT path EMPTY><!ATTLIST path number CDATA #IMPLIED xml CDATA #IMPLIED from CDATA #IMPLIED"
            + " to CDATA #IMPLIED scripts CDATA #IMPLIED upgrade CDATA #IMPLIED>]>";

    @Test
    public void ordersTheUpdateScriptsBetweenTwoVersions() throws Exception {
        // A path's scripts value lists attribute names of its parent element. For example, 'm1,
        // m2' resolves to mig55.xml and then migpro55.xml.
        File plan = write(tmp.newFile("plan.xml"), PLAN_DTD + "<plan>"
                + "<version number=\"5.4.0\"><fix_pak><path number=\"1\" xml=\"fp541.xml\"/>"
                + "<path number=\"2\" xml=\"fp542.xml\"/></fix_pak></version>"
                + "<version number=\"5.5.0\"><fix_pak><path number=\"1\" xml=\"fp551.xml\"/></fix_pak>"
                + "<migration m1=\"mig55.xml\" m2=\"migpro55.xml\"><path from=\"Pro\" to=\"Pro\" scripts=\"m1, m2\"/>"
                + "</migration><upgrade u1=\"upbe55.xml\"><path from=\"Pro\" to=\"Business\" scripts=\"u1\"/>"
                + "</upgrade></version></plan>");
        // The plan is read once. getInstanceUpdatePath takes the from-version, from-edition,
        // to-version and to-edition in that order.
        InstanceUpdate update = new InstanceUpdate(plan.getPath());
        // from 5.4 fix pak 1: the later 5.4 fix pak, the migration scripts, then the 5.5 fix paks
        assertArrayEquals(new String[] { "fp542.xml", "mig55.xml", "migpro55.xml", "fp551.xml" },
                update.getInstanceUpdatePath("5.4.1", "Pro", "5.5.0", "Pro"));
        // within one version an edition upgrade comes before the fix paks
        assertArrayEquals(new String[] { "upbe55.xml", "fp551.xml" },
                update.getInstanceUpdatePath("5.5.0", "Pro", "5.5.0", "Business"));
    }

    @Test
    public void rewritesTheXmlFileItRead() throws Exception {
        // The document's SYSTEM id is relative, and the DTD is written in the same folder so the
        // id points at it.
        File file = write(tmp.newFile("inst.xml"),
                "<?xml version=\"1.0\"?><!DOCTYPE inst SYSTEM \"inst.dtd\"><inst><db name=\"mall\"/></inst>");
        // The DTD allows an optional type attribute on db, so the attribute set below keeps the
        // document valid.
        write(new File(tmp.getRoot(), "inst.dtd"), "<!ELEMENT inst (db)><!ELEMENT db EMPTY>"
                + "<!ATTLIST db name CDATA #REQUIRED type CDATA #IMPLIED>");
        WCIMXml xml = new WCIMXml(file.getPath());
        ((org.w3c.dom.Element) WCIMXml.getTheChildNode(xml.getDOMTree().getDocumentElement(), "db"))
                .setAttribute("type", "DB2");
        // print writes the changed tree back to the file it was read from. The assertions check
        // that the DOCTYPE line survives and that the new attribute is written out.
        xml.print();
        String text = read(file);
        assertTrue(text, text.contains("<!DOCTYPE inst SYSTEM \"inst.dtd\">"));
        assertTrue(text, text.contains("<db name=\"mall\" type=\"DB2\"/>"));
        // Reading the written file again must still yield a tree.
        assertFalse(new WCIMXml(file.getPath()).getDOMTree() == null);
    }
}
