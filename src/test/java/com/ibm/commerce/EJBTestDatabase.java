/*
 * Gives tests a throwaway database. create must run first: it points TransactionManager at a new
 * database directory, loads the given SQL resources and commits them. After that, execute and
 * query each run one statement and commit straight away, so every call is its own transaction.
 */
package com.ibm.commerce;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;

import org.h2.tools.RunScript;

import com.ibm.commerce.server.TransactionManager;

/** Shared by the EJB tests: a fresh instance database on the database stand-in, made from the shipped DDL. */
public final class EJBTestDatabase {
    /** Keeps the database open between transactions (the database closes with its last connection). */
    private static Connection keepOpen;

    /**
     * Only static methods; no instances are made.
     */
    private EJBTestDatabase() {
    }

    /** Points TransactionManager at a new database in a temporary stubs.db.dir and runs the scripts in it
     *  (resources beside anchor). */
    public static void create(Class<?> anchor, String... scripts) throws Exception {
        // A new temporary directory on each create, so a second create starts from empty data
        // rather than reusing earlier rows.
        System.setProperty("stubs.db.dir", Files.createTempDirectory("ejb").toString());
        // Loads the JDBC driver class by name so DriverManager can find it for the URL below.
        Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        TransactionManager.setDatabase("jdbc:db2:SHOP", "db2inst1", "db2inst1");
        // Opened after setDatabase and held in keepOpen, apart from the transaction's own
        // connection.
        keepOpen = java.sql.DriverManager.getConnection("jdbc:db2:SHOP", "db2inst1", "db2inst1");
        Connection c = TransactionManager.getConnection();
        for (String script : scripts) {
            // Scripts run in the order given on the transaction's connection; a missing resource
            // makes getResourceAsStream return null, and the reader constructor then throws
            // NullPointerException.
            RunScript.execute(c, new InputStreamReader(anchor.getResourceAsStream(script), StandardCharsets.UTF_8));
        }
        // One commit covers all the scripts, so either all of their work is committed or, if one
        // fails first, none of it is.
        TransactionManager.commit();
    }

    /** Runs one statement in a transaction of its own. */
    public static void execute(String sql) throws Exception {
        TransactionManager.getConnection().createStatement().execute(sql);
        // Commits at once, so later transactions see the change.
        TransactionManager.commit();
    }

    /** The first column of the first row of a query, in a transaction of its own; null without a row. */
    public static Object query(String sql) throws Exception {
        try (java.sql.ResultSet rs = TransactionManager.getConnection().createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        } finally {
            // The finally block commits even when the query fails, so the transaction ends either
            // way.
            TransactionManager.commit();
        }
    }
}
