/*
 * Returns the version stored in the SITE table, read through the caller's statement, which this
 * class never closes.
 */
package com.ibm.commerce.migration.tool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/** Reads the product version that the database was made for from SITE.PRODUCTVERSION. */
public class productversion {
    private Statement statement;

    public productversion(Connection connection, Statement statement) {
        this.statement = statement;
    }

    /** The trimmed version of the first SITE row; throws when there is none. */
    public String getProductVersion() throws SQLException {
        ResultSet rs = statement.executeQuery("select productversion from site");
        // Only the first row counts; with no row, getString throws.
        rs.next();
        String version = rs.getString(1).trim();
        rs.close();
        return version;
    }
}
