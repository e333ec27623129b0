/*
 * Tests the metadata converter in two ways: end to end, by launching its main class on a map file,
 * an input file and an output path in a temporary folder, and directly, through its line-rewriting
 * methods. A map file holds key=value replacements, and each end-to-end test compares the whole
 * output text with the expected lines. file writes its lines as UTF-8 and ends each one with a
 * newline, and read returns the text unchanged, so expected outputs join a trailing empty string.
 * A missing map or a wrong argument count must end the run with exit code 255 and a message.
 */
package com.ibm.commerce.metadata.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.commerce.TestSupport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The metadata converter, run as its user starts it and through its line rules. */
public class ConvertMetaDataFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The class is named as a string because it is launched by name rather than called.
     */
    private static final String MAIN = "com.ibm.commerce.metadata.conversion.ConvertMetaDataFile";

    private File file(String name, String... lines) throws IOException {
        File f = new File(tmp.getRoot(), name);
        // Every line, the last included, ends with a newline, which is why the expected outputs
        // end in an empty element.
        Files.write(f.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private TestSupport.Run convert(String... args) throws Exception {
        // Runs MAIN with the given arguments from the temporary folder, passing null where other
        // tests give a property map, and returns the run's output and exit code.
        return TestSupport.java(tmp.getRoot(), null, MAIN, args);
    }

    @Test
    public void convertsWithMapAddingPrecisionTimestampAndClobParameters() throws Exception {
        File map = file("map.properties", "DB2UDBNT_V72=ORACLE_V8", "VARCHAR=VARCHAR2", "SQLExactNumeric=SQLNumeric");
        File in = file("in.xmi",
                "<database href=\"DB2UDBNT_V72.xmi#RDBDatabase_1\"/>",
                "<type xmi:type=\"RDBSchema:SQLExactNumeric\" xmi:id=\"SQLNumeric_1\">",
                "<type xmi:id=\"SQLCharacterStringType_1\" typeName=\"VARCHAR(254)\"/>",
                "<type xmi:type=\"RDBSchema:SQLTimestamp\" xmi:id=\"SQLTimestamp_1\" precision=\"6\"/>",
                "<type xmi:id=\"SQLCharacterLargeObject_1\">");
        // The subfolder is never created here, so a successful run shows that the converter
        // creates missing parent folders for its output.
        File out = new File(tmp.getRoot(), "sub/out.xmi");
        TestSupport.Run r = convert(map.getPath(), in.getPath(), out.getPath());
        assertEquals(r.out, 0, r.exit);
        // Expected rewrites: the database href follows the first map entry, and the type renamed
        // from SQLExactNumeric gains precision 38 and scale 0. VARCHAR(254) becomes VARCHAR2(254),
        // the timestamp precision 6 becomes 0, and the large-object type gains length 2 with
        // multiplier G.
        assertEquals(String.join("\n",
                "<database href=\"ORACLE_V8.xmi#RDBDatabase_1\"/>",
                "<type xmi:type=\"RDBSchema:SQLNumeric\" xmi:id=\"SQLNumeric_1\" precision=\"38\" scale=\"0\">",
                "<type xmi:id=\"SQLCharacterStringType_1\" typeName=\"VARCHAR2(254)\"/>",
                "<type xmi:type=\"RDBSchema:SQLTimestamp\" xmi:id=\"SQLTimestamp_1\" precision=\"0\"/>",
                "<type xmi:id=\"SQLCharacterLargeObject_1\" length=\"2\" multiplier=\"G\">", ""), read(out));
    }

    @Test
    public void zSeriesModeRewritesChangedLinesAndKeepsEveryLine() throws Exception {
        File map = file("map.properties", "DB2UDBNT_V72=DB2UDBOS390_V7");
        File in = file("in.xmi",
                "<database href=\"DB2UDBNT_V72.xmi#RDBDatabase_1\"/>",
                "<type xmi:id=\"SQLExactNumeric_3\" precision=\"19\" scale=\"0\">",
                "<originatingType xmi:type=\"RDBSchema:SQLExactNumeric\" href=\"DB2UDBNT_V72_Primitives.xmi#SQLNumeric_3\"/>",
                "<originatingType href=\"DB2UDBNT_V72_Primitives.xmi#DB2OS390CharacterStringType_3\"/>",
                "<type xmi:id=\"SQLNumeric_2\"/>");
        File out = new File(tmp.getRoot(), "out.xmi");
        // The fourth argument "zos" selects the mode under test.
        TestSupport.Run r = convert(map.getPath(), in.getPath(), out.getPath(), "zos");
        assertEquals(r.out, 0, r.exit);
        // Lines with nothing to change pass through as they are, including the type with precision
        // 19. The originatingType references are rewritten to the mapped database, and their ids
        // change as shown: SQLNumeric_3 becomes SQLNumeric_1, and DB2OS390CharacterStringType_3
        // becomes _6.
        assertEquals(String.join("\n",
                "<database href=\"DB2UDBOS390_V7.xmi#RDBDatabase_1\"/>",
                "<type xmi:id=\"SQLExactNumeric_3\" precision=\"19\" scale=\"0\">",
                "<originatingType xmi:type=\"RDBSchema:SQLNumeric\" href=\"DB2UDBOS390_V7_Primitives.xmi#SQLNumeric_1\"/>",
                "<originatingType href=\"DB2UDBOS390_V7_Primitives.xmi#DB2OS390CharacterStringType_6\"/>",
                "<type xmi:id=\"SQLNumeric_2\"/>", ""), read(out));
    }

    @Test
    public void exactNumericOneKeepsItsTypeLinesEvenOnTheFirstLine() throws Exception {
        // Although the map renames SQLExactNumeric, the reference to SQLExactNumeric_1 keeps that
        // name even on the first line, and the DECIMAL type line passes through byte for byte.
        File map = file("map.properties", "SQLExactNumeric=SQLNumeric", "V72=V8");
        File in = file("in.xmi",
                "<originatingType href=\"V72_Primitives.xmi#SQLExactNumeric_1\"/>",
                "<type xmi:type=\"RDBSchema:SQLExactNumeric\" xmi:id=\"SQLExactNumeric_4\" typeName=\"DECIMAL\">",
                "<originatingType xmi:type=\"RDBSchema:SQLExactNumeric\" href=\"V72_Primitives.xmi#SQLExactNumeric_1\"/>");
        File out = new File(tmp.getRoot(), "out.xmi");
        TestSupport.Run r = convert(map.getPath(), in.getPath(), out.getPath());
        assertEquals(r.out, 0, r.exit);
        String[] lines = read(out).split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0], lines[0].contains("#SQLExactNumeric_1"));
        assertEquals("<type xmi:type=\"RDBSchema:SQLExactNumeric\" xmi:id=\"SQLExactNumeric_4\" typeName=\"DECIMAL\">",
                lines[1]);
    }

    @Test
    public void stopsOnMissingMapOrWrongArgumentCount() throws Exception {
        File in = file("in.xmi", "<a/>");
        File out = new File(tmp.getRoot(), "out.xmi");
        // A map path that does not exist must give exit code 255, a "Cannot find : " message
        // without exception text, and no output file.
        TestSupport.Run r = convert(new File(tmp.getRoot(), "none.properties").getPath(), in.getPath(), out.getPath());
        assertEquals(255, r.exit);
        assertTrue(r.out, r.out.startsWith("Cannot find : ") && !r.out.contains("Exception"));
        assertFalse(out.exists());

        // Two arguments instead of three must print the usage line.
        r = convert("map.properties", "in.xmi");
        assertEquals(255, r.exit);
        assertTrue(r.out, r.out.contains("Usage: java ConvertMetaDataFile"));
    }

    @Test
    public void lineRulesGuardVarcharTimestampSpacesAndBitData() throws Exception {
        // In these keys "+" stands for a space and "$" for a colon, as the expected results below
        // show: "DB2$V7" matches "DB2:V7" but not "DB2 V7".
        File map = file("map.properties", "TIMESTAMP=DATE", "LONG+VARCHAR=CLOB", "CHAR+FOR+BIT+DATA=RAW", "DB2$V7=ORA$V8");
        ConvertMetaDataFile c = new ConvertMetaDataFile(map.getPath(), "in", "out");
        // TIMESTAMP after a space becomes DATE, but the one after a hyphen stays, so the rule is
        // not a plain substring replace.
        assertEquals("a DATE b-TIMESTAMP", c.parseInputLine("a TIMESTAMP b-TIMESTAMP"));
        assertEquals("a DATE b", c.parseInputLine("a TIMESTAMP b"));
        assertEquals("type=\"CLOB\" x=\"DB2 V7\"", c.parseInputLine("type=\"LONG VARCHAR\" x=\"DB2 V7\""));
        assertEquals("<a href=\"ORA:V8\"/>", c.parseInputLine("<a href=\"DB2:V7\"/>"));
        // The multi-word key also matches around a length, so "CHAR(16) FOR BIT DATA" becomes
        // "RAW(16)", and the text after it is kept.
        assertEquals("BIN RAW(16) NOT NULL", c.parseInputLine("BIN CHAR(16) FOR BIT DATA NOT NULL"));
        // VARCHAR inside VARCHAR2 is not treated as a match, so a word that merely starts with the
        // key is left alone.
        assertEquals("VARCHAR2 x", c.replaceInString("VARCHAR2 x", "VARCHAR", "X"));
    }
}
