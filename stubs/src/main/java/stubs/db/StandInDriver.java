/*
 * Stand-in for the database servers (DB2, DB2/390, DB2 for iSeries, Oracle) and their JDBC
 * drivers. The driver classes under the names the code loads extend this class; each accepts its
 * own URL forms and opens the H2 file database <stubs.db.dir>/<NAME> (default folder: "db" in
 * the working directory) in MODE=DB2 or MODE=Oracle. No host is contacted; the user and password
 * given are accepted without checks. The DB2 catalog views that the code queries (SYSCAT.TRIGGERS)
 * are made from H2's own catalog when a DB2 database is opened. Errors carry the server's own
 * codes where the code tests them: DB2 SQLSTATE 42704 (undefined name) and 23505 (duplicate key),
 * Oracle error codes 942 (no table or view), 4080 (no trigger) and 1 (unique constraint).
 * DB2/390's SET CURRENT SQLID = 'X' sets the schema X, made when it is not there. The Oracle drivers give
 * getString of a TIMESTAMP column in the Oracle driver's text form, with a fraction always present
 * (2005-09-01 20:06:32.0). Other processes reach a database that one has open, as they reach a server
 * (H2's AUTO_SERVER, bound to 127.0.0.1).
 */
package stubs.db;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.h2.api.ErrorCode;

public class StandInDriver implements Driver {

    private static final Pattern SQLID = Pattern.compile("(?is)\\s*set\\s+current\\s+sqlid\\s*=\\s*'([^']*)'\\s*");

    private final String[] prefixes;
    private final String mode;

    protected StandInDriver(String mode, String... prefixes) {
        this.mode = mode;
        this.prefixes = prefixes;
    }

    public boolean acceptsURL(String url) {
        return databaseName(url) != null;
    }

    /**
     * The database name in a URL this driver accepts, else null: jdbc:db2:NAME,
     * jdbc:db2://HOST[:PORT]/NAME[;props], jdbc:oracle:thin:@HOST:PORT:NAME. For DB2 a name
     * followed by "/LIBRARY" (iSeries) names the database LIBRARY, as jdbc:db2://SYSTEM/LIBRARY does. Names are upper-cased,
     * as the servers ignore their case.
     */
    String databaseName(String url) {
        if (url == null) return null;
        for (String prefix : prefixes) {
            if (!url.startsWith(prefix)) continue;
            String rest = url.substring(prefix.length());
            if (prefix.startsWith("jdbc:oracle")) {
                rest = rest.substring(rest.lastIndexOf(':') + 1);
            } else {
                if (rest.indexOf(';') >= 0) rest = rest.substring(0, rest.indexOf(';'));
                rest = rest.substring(rest.lastIndexOf('/') + 1);
            }
            rest = rest.trim();
            return rest.length() == 0 ? null : rest.toUpperCase();
        }
        return null;
    }

    public Connection connect(String url, Properties info) throws SQLException {
        String name = databaseName(url);
        if (name == null) return null;
        File dir = new File(System.getProperty("stubs.db.dir", "db"));
        // AUTO_SERVER: other processes (the tools, H2's own with the same option) reach an open database, as
        // they reach a server; through 127.0.0.1 only
        if (System.getProperty("h2.bindAddress") == null) System.setProperty("h2.bindAddress", "127.0.0.1");
        String h2 = "jdbc:h2:file:" + new File(dir, name).getAbsolutePath() + ";MODE=" + mode + ";AUTO_SERVER=TRUE";
        Properties p = new Properties();
        p.setProperty("user", "sa");
        p.setProperty("password", "");
        Connection c = new org.h2.Driver().connect(h2, p);
        Statement s = c.createStatement();
        try {
            if (mode.equals("DB2")) {
                s.execute("CREATE SCHEMA IF NOT EXISTS SYSCAT");
                s.execute("CREATE VIEW IF NOT EXISTS SYSCAT.TRIGGERS AS SELECT TRIGGER_SCHEMA AS TRIGSCHEMA,"
                        + " TRIGGER_NAME AS TRIGNAME, EVENT_OBJECT_SCHEMA AS TABSCHEMA, EVENT_OBJECT_TABLE AS TABNAME,"
                        + " LEFT(ACTION_TIMING, 1) AS TRIGTIME, LEFT(EVENT_MANIPULATION, 1) AS TRIGEVENT"
                        + " FROM INFORMATION_SCHEMA.TRIGGERS");
            } else {
                s.execute("CREATE VIEW IF NOT EXISTS USER_TRIGGERS AS SELECT TRIGGER_NAME,"
                        + " EVENT_OBJECT_TABLE AS TABLE_NAME FROM INFORMATION_SCHEMA.TRIGGERS");
            }
        } finally {
            s.close();
        }
        return (Connection) wrap(c, Connection.class);
    }

    /**
     * A proxy of a connection, statement or (Oracle) result set that hands every call on and maps its
     * SQLExceptions.
     */
    private Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, m, args) -> {
            if (target instanceof ResultSet && m.getName().equals("getString")) {
                ResultSet rs = (ResultSet) target;
                int column = args[0] instanceof Integer ? (Integer) args[0] : rs.findColumn((String) args[0]);
                if (rs.getMetaData().getColumnType(column) == Types.TIMESTAMP) {
                    Timestamp t = rs.getTimestamp(column);
                    return t == null ? null : t.toString();
                }
            }
            if (mode.equals("DB2") && args != null && args.length > 0 && args[0] instanceof String) {
                // DB2/390's SET CURRENT SQLID names the schema of unqualified names; there schemas exist implicitly.
                Matcher sqlid = SQLID.matcher((String) args[0]);
                // Only the quoted-literal form is rewritten; DB2 also takes forms such as SET
                // CURRENT SQLID = USER, and those reach H2 unchanged.
                if (sqlid.matches()) args[0] = "CREATE SCHEMA IF NOT EXISTS \"" + sqlid.group(1) + "\"; SET SCHEMA \"" + sqlid.group(1) + "\"";
            }
            try {
                Object r = m.invoke(target, args);
                if (r instanceof ResultSet && mode.equals("Oracle")) return wrap(r, ResultSet.class);
                // Everything other than statements and Oracle result sets comes back unwrapped.
                // That covers DB2 result sets and metadata. Their SQLExceptions keep H2's codes,
                // and their getConnection or getStatement return the bare H2 objects, where a real
                // driver stays consistent.
                return r instanceof Statement && Statement.class.isAssignableFrom(m.getReturnType()) ? wrap(r, m.getReturnType()) : r;
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof SQLException ? serverError((SQLException) e.getCause()) : e.getCause();
            }
        });
    }

    private SQLException serverError(SQLException e) {
        int h2 = e.getErrorCode();
        boolean duplicate = h2 == ErrorCode.DUPLICATE_KEY_1;
        boolean noTable = h2 == ErrorCode.TABLE_OR_VIEW_NOT_FOUND_1 || h2 == ErrorCode.TABLE_OR_VIEW_NOT_FOUND_DATABASE_EMPTY_1
                || h2 == ErrorCode.TABLE_OR_VIEW_NOT_FOUND_WITH_CANDIDATES_2 || h2 == ErrorCode.VIEW_NOT_FOUND_1;
        boolean noTrigger = h2 == ErrorCode.TRIGGER_NOT_FOUND_1;
        boolean undefined = noTable || noTrigger || h2 == ErrorCode.INDEX_NOT_FOUND_1 || h2 == ErrorCode.SCHEMA_NOT_FOUND_1
                || h2 == ErrorCode.SEQUENCE_NOT_FOUND_1 || h2 == ErrorCode.CONSTRAINT_NOT_FOUND_1;
        if (mode.equals("DB2") && (duplicate || undefined)) {
            return new SQLException(e.getMessage(), duplicate ? "23505" : "42704", duplicate ? -803 : -204, e);
        }
        if (mode.equals("Oracle") && (duplicate || noTable || noTrigger)) {
            return new SQLException(e.getMessage(), duplicate ? "23000" : "42000", duplicate ? 1 : noTable ? 942 : 4080, e);
        }
        // Any H2 error not mapped above passes through with H2's own error code and SQLSTATE. DB2
        // or Oracle would report their own codes for the same failure.
        return e;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    /**
     * The version is fixed at 1.0 here, where the DB2 and Oracle drivers report their own release
     * numbers.
     */
    public int getMajorVersion() { return 1; }

    public int getMinorVersion() { return 0; }

    public boolean jdbcCompliant() { return false; }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
