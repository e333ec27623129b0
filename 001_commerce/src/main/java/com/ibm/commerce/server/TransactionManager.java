/*
 * Keeps at most one open connection per thread in a ThreadLocal, and its presence is what marks a
 * transaction active. begin opens the connection with auto-commit off, and getConnection reuses or
 * opens it. commit and rollback detach, end and close it, so the next begin on that thread gets a
 * fresh connection. setDatabase must run before the first begin.
 */
package com.ibm.commerce.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.transaction.RollbackException;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;

/**
 * One JDBC transaction a thread on the instance database: begin opens it, commit or rollback ends it. Access beans
 * and the EJB container work on getConnection(), so one request is one transaction.
 */
public class TransactionManager {
    private static String url;
    private static String user;
    private static String password;
    /**
     * Set only by begin and cleared only by commit and rollback; a thread that ends neither way
     * keeps its connection open.
     */
    private static final ThreadLocal<Connection> current = new ThreadLocal<>();

    /** The instance database: a JDBC URL whose driver is loaded, with its user and password. */
    public static void setDatabase(String jdbcUrl, String dbUser, String dbPassword) {
        url = jdbcUrl;
        user = dbUser;
        password = dbPassword;
    }

    /** Starts the thread's transaction unless one is open; the handle owns it only when this call started it. */
    public static TransactionHandle begin() throws ECException {
        if (current.get() != null) {
            // Nested call: the open connection is reused, and the caller gets a non-owning handle
            // whose commit(handle) does nothing.
            return new TransactionHandle(false);
        }
        try {
            Connection con = DriverManager.getConnection(url, user, password);
            // With auto-commit off, every statement on this connection stays in one transaction
            // until commit or rollback.
            con.setAutoCommit(false);
            current.set(con);
            return new TransactionHandle(true);
        } catch (SQLException e) {
            throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, "TransactionManager", "begin", e);
        }
    }

    /** The connection of the thread's transaction, begun here when none is open. */
    public static Connection getConnection() throws ECException {
        // The handle is dropped, so a transaction opened here has no owning handle and ends only
        // through commit() or rollback().
        begin();
        return current.get();
    }

    public static boolean isActive() {
        return current.get() != null;
    }

    /** Commits and ends the thread's transaction; a failed commit is rolled back and reported. */
    public static void commit() throws ECException, RollbackException {
        Connection con = current.get();
        if (con == null) {
            return;
        }
        // The connection is detached before committing, so even a failed commit leaves the thread
        // without a transaction.
        current.remove();
        try {
            con.commit();
        } catch (SQLException e) {
            // The failed commit is rolled back, and the SQLException becomes the cause of a
            // RollbackException; the finally block still closes the connection.
            quietRollback(con);
            RollbackException r = new RollbackException(e.getMessage());
            r.initCause(e);
            throw r;
        } finally {
            close(con);
        }
    }

    /** Commits when the handle started the transaction; otherwise the owner commits later. */
    public static void commit(TransactionHandle handle) throws ECException, RollbackException {
        // A null or non-owning handle commits nothing, leaving the work in the open transaction
        // for its owner.
        if (handle != null && handle.owner) {
            commit();
        }
    }

    /** Rolls back and ends the thread's transaction. */
    public static void rollback() throws ECException {
        Connection con = current.get();
        if (con == null) {
            return;
        }
        current.remove();
        // SQLExceptions from the rollback and the close are ignored, so this ends the transaction
        // even on a broken connection.
        quietRollback(con);
        close(con);
    }

    private static void quietRollback(Connection con) {
        try {
            con.rollback();
        } catch (SQLException e) {
            // the connection is closed next; nothing else can be done with it
        }
    }

    private static void close(Connection con) {
        try {
            con.close();
        } catch (SQLException e) {
            // already unusable
        }
    }
}
