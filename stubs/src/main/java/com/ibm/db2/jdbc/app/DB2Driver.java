/*
 * Stand-in for the DB2 for iSeries server and its JDBC driver: accepts jdbc:db2:NAME and jdbc:db2://HOST/NAME
 * and opens the H2 file database NAME under the folder of the system property stubs.db.dir
 * (MODE=DB2). See stubs.db.StandInDriver.
 */
package com.ibm.db2.jdbc.app;

import java.sql.DriverManager;
import java.sql.SQLException;

public class DB2Driver extends stubs.db.StandInDriver {

    static {
        try {
            DriverManager.registerDriver(new DB2Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public DB2Driver() {
        super("DB2", "jdbc:db2:");
    }
}
