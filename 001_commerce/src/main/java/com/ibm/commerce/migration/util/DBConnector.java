/*
 * Holds the migrator's single JDBC connection in a lazily made shared instance. init stores a
 * driver, URL and credentials and closes any open connection; getConnection opens a connection on
 * demand from them, loading the driver class first, and reopens it after a close. sqlQuery and
 * sqlUpdate run statements on it; each query result should go to free(ResultSet) so its statement
 * is closed. getConnection throws until init has set a URL.
 */
package com.ibm.commerce.migration.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The migrator's one database connection, opened on first use after init and opened again after
 * free().
 */
public class DBConnector {

    private static final String DB2_DRIVER = "COM.ibm.db2.jdbc.app.DB2Driver";
    private static DBConnector instance = null;

    /**
     * Null when init got a full JDBC URL; getConnection then takes the class name from the
     * DatabaseDriver property of the common environment.
     */
    private String driver;
    private String url;
    private String user;
    private String password;
    private Connection connection;

    private DBConnector() {
    }

    public static synchronized DBConnector getInstance() throws SQLException {
        if (instance == null) {
            instance = new DBConnector();
        }
        return instance;
    }

    /**
     * Connects through a JDBC URL; a plain database name (no "jdbc:") is taken as a DB2 database.
     */
    public void init(String urlOrName, String user, String password) {
        // "mydb" becomes jdbc:db2:mydb with the DB2 driver; a null value is taken as a URL,
        // leaving url null so getConnection throws.
        if (urlOrName != null && !urlOrName.startsWith("jdbc:")) {
            init(DB2_DRIVER, urlOrName, user, password);
            return;
        }
        set(null, urlOrName, user, password);
    }

    /**
     * Connects through the named driver to the database: a DB2 name, or host:port:name for
     * Oracle.
     */
    public void init(String driver, String database, String user, String password) {
        // Only the driver name picks the prefix: a name containing oracle in any case turns
        // host:1521:orcl into jdbc:oracle:thin:@host:1521:orcl; any other gets jdbc:db2:.
        String prefix = driver.toLowerCase().indexOf("oracle") >= 0 ? "jdbc:oracle:thin:@" : "jdbc:db2:";
        set(driver, prefix + database, user, password);
    }

    private void set(String driver, String url, String user, String password) {
        // Closing first makes the next getConnection use the new settings instead of the old
        // connection.
        free();
        this.driver = driver;
        this.url = url;
        this.user = user;
        this.password = password;
    }

    /** True on the iSeries (OS/400) system. */
    public boolean isIseries() {
        return System.getProperty("os.name", "").toUpperCase().startsWith("OS/400");
    }

    public synchronized Connection getConnection() throws SQLException {
        // A connection closed elsewhere is opened anew instead of being returned closed.
        if (connection == null || connection.isClosed()) {
            if (url == null) {
                throw new SQLException("No database connection is set up");
            }
            String driverName = driver != null ? driver
                    : Environment.getRoot().getEnvironment(Environment.COMMON).getProperty("DatabaseDriver");
            // With no driver name, DriverManager must already have a driver for the URL.
            if (driverName != null) {
                try {
                    Class.forName(driverName);
                } catch (ClassNotFoundException ex) {
                    throw new SQLException("JDBC driver not found: " + driverName);
                }
            }
            connection = DriverManager.getConnection(url, user, password);
        }
        return connection;
    }

    /** Closes the connection; the next use opens it again. */
    public synchronized void free() {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException ex) {
                // already gone
            }
            connection = null;
        }
    }

    public ResultSet sqlQuery(String sql) throws SQLException {
        // The statement stays open with the result set, to be closed by free(ResultSet); only on a
        // failed query is it closed here before rethrowing.
        Statement statement = getConnection().createStatement();
        try {
            return statement.executeQuery(sql);
        } catch (SQLException ex) {
            statement.close();
            throw ex;
        }
    }

    /** Runs one statement; a trailing ';' is dropped. Returns the count of rows changed. */
    public int sqlUpdate(String sql) throws SQLException {
        // Trimming first lets a single trailing ';' be found, e.g. "delete from x; " runs as
        // "delete from x".
        sql = sql.trim();
        if (sql.endsWith(";")) {
            sql = sql.substring(0, sql.length() - 1);
        }
        try (Statement statement = getConnection().createStatement()) {
            return statement.executeUpdate(sql);
        }
    }

    /** Closes the result set and its statement; null is allowed. */
    public void free(ResultSet rs) {
        if (rs != null) {
            try {
                Statement statement = rs.getStatement();
                rs.close();
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException ex) {
                // nothing left to close
            }
        }
    }

    public void commit() throws SQLException {
        // Does nothing with no connection or in auto-commit mode, where each statement is already
        // committed.
        if (connection != null && !connection.getAutoCommit()) {
            connection.commit();
        }
    }
}
