/*
 * Splits an SQL script file into statement strings by scanning characters and tracking single
 * quotes. readScript keeps one buffer across lines and calls add at each terminator and at end of
 * file. add trims the buffer, keeps it only when it is not empty, and clears it.
 */
package com.ibm.commerce.util.schema;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

/**
 * Reads an SQL script file into its statements, without their terminators. A statement ends at a
 * ';' outside quotes; for Oracle ("ORACLE", any case) a line holding only '/' ends it too. Lines
 * starting with "--" are comments. The DB2 types ("DB2", "DB2/390", "DB2/OS400", "db2") read the
 * same way.
 */
public class Script {

    public Vector readScript(String dbType, String file) throws Exception {
        Vector stmts = new Vector();
        boolean oracle = "oracle".equalsIgnoreCase(dbType);
        StringBuffer stmt = new StringBuffer();
        BufferedReader in = new BufferedReader(new FileReader(file));
        try {
            String line;
            boolean quoted = false;
            while ((line = in.readLine()) != null) {
                String t = line.trim();
                // Comment and blank lines are skipped only outside a quoted string; inside one
                // they stay part of the literal.
                if (!quoted && (t.startsWith("--") || t.length() == 0)) continue;
                if (!quoted && oracle && t.equals("/")) {
                    add(stmts, stmt);
                    continue;
                }
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    // A doubled quote toggles twice, so '' inside a literal leaves the quoted
                    // state unchanged.
                    if (c == '\'') quoted = !quoted;
                    if (c == ';' && !quoted) add(stmts, stmt);
                    else stmt.append(c);
                }
                // Each line keeps its break, so a statement spread over several lines stays
                // multi-line.
                stmt.append('\n');
            }
            // Text after the last terminator is still returned as a statement.
            add(stmts, stmt);
        } finally {
            in.close();
        }
        return stmts;
    }

    private static void add(Vector stmts, StringBuffer stmt) {
        String s = stmt.toString().trim();
        if (s.length() > 0) stmts.addElement(s);
        stmt.setLength(0);
    }
}
