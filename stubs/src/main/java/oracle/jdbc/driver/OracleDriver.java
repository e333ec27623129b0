/*
 * Stand-in for the Oracle server and its JDBC driver: accepts jdbc:oracle:thin:@HOST:PORT:NAME
 * and opens the H2 file database NAME under the folder of the system property stubs.db.dir
 * (MODE=Oracle). See stubs.db.StandInDriver.
 */
package oracle.jdbc.driver;

import java.sql.DriverManager;
import java.sql.SQLException;

public class OracleDriver extends stubs.db.StandInDriver {

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public OracleDriver() {
        // Only jdbc:oracle:thin:@ URLs are accepted here; Oracle's own driver also accepts
        // jdbc:oracle:oci: URLs.
        super("Oracle", "jdbc:oracle:thin:@");
    }
}
