/*
 * Command-line loader that reads option pairs, chooses a JDBC driver and URL, parses the input
 * file and inserts each element child of the root as one row through insert. insert builds a
 * parameterized INSERT from the element's tag and attribute names, which name checks against an
 * identifier pattern, and binds every attribute value as a string. Auto-commit is off, so rows
 * become durable only at the periodic commits and the final one.
 */
package com.ibm.wca.MassLoader;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The mass loader: loads the rows of an XML input file into a database. Each child element of the
 * input's root is one row: the element's name is the table, its attributes the column values, e.g.
 * &lt;import&gt;&lt;URLREG URL="Logon" STOREENT_ID="0" INTERFACENAME="x"/&gt;&lt;/import&gt;.
 * Options: -dbname, -dbuser, -dbpwd, -schemaname, -infile, -method (sqlimport: one INSERT a row),
 * -commitcount (rows per commit, default 100), -customizer (an Oracle customizer connects to
 * Oracle, host:port:name in -dbname; otherwise DB2). Errors are thrown, never System.exit.
 */
public class MassLoad {

    public static void main(String[] args) throws Exception {
        Map options = new HashMap();
        // Arguments are read as flag/value pairs; a trailing flag without a value is dropped, and
        // a repeated flag keeps its last value.
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        String method = (String) options.get("-method");
        // A missing -method is taken as sqlimport.
        if (method != null && !"sqlimport".equals(method)) {
            throw new IllegalArgumentException("Unsupported method: " + method);
        }
        String inFile = (String) options.get("-infile");
        if (inFile == null || options.get("-dbname") == null) {
            throw new IllegalArgumentException("Usage: MassLoad -dbname db -dbuser user -dbpwd pw -infile file "
                    + "[-method sqlimport] [-commitcount n] [-schemaname s] [-customizer c]");
        }
        String count = (String) options.get("-commitcount");
        // A non-numeric count throws NumberFormatException, and a count of 0 makes the modulo
        // below throw ArithmeticException at the first row.
        int commitCount = (count == null) ? 100 : Integer.parseInt(count);
        String customizer = (String) options.get("-customizer");
        String url;
        if (customizer != null && customizer.startsWith("Oracle")) {
            Class.forName("oracle.jdbc.driver.OracleDriver");
            url = "jdbc:oracle:thin:@" + options.get("-dbname");
        } else {
            Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
            url = "jdbc:db2:" + options.get("-dbname");
        }

        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(inFile))
                .getDocumentElement();
        int rows = 0;
        try (Connection con = DriverManager.getConnection(url, (String) options.get("-dbuser"),
                (String) options.get("-dbpwd"))) {
            con.setAutoCommit(false);
            // Only Element children are rows; text, whitespace and comments between them are
            // skipped and not counted.
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    insert(con, (Element) n);
                    // Example: with commitCount 100 and 250 rows, commits follow rows 100 and 200,
                    // and the last 50 are committed after the loop.
                    if (++rows % commitCount == 0) {
                        con.commit();
                    }
                }
            }
            con.commit();
        }
        System.out.println("MassLoad: " + rows + " rows loaded from " + inFile);
    }

    private static void insert(Connection con, Element row) throws Exception {
        NamedNodeMap columns = row.getAttributes();
        StringBuffer names = new StringBuffer();
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < columns.getLength(); i++) {
            // Names and values are taken by the same attribute index, so each value lands in its
            // own column whatever order the DOM lists the attributes in.
            names.append(i == 0 ? "" : ", ").append(name(columns.item(i).getNodeName()));
            marks.append(i == 0 ? "?" : ", ?");
        }
        String sql = "INSERT INTO " + name(row.getTagName()) + " (" + names + ") VALUES (" + marks + ")";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < columns.getLength(); i++) {
                ps.setString(i + 1, columns.item(i).getNodeValue());
            }
            ps.executeUpdate();
        }
    }

    /** A table or column name; anything else is refused. */
    private static String name(String name) {
        // Example: URLREG and STOREENT_ID pass; STORE-ENT, or a name starting with a digit, is
        // refused before any SQL is built.
        if (!name.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("Not a table or column name: " + name);
        }
        return name;
    }
}
