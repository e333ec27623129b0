/*
 * Subclasses supply the database facts and the text substitutions; the base class connects in its
 * constructor, and generate drives the templates. The migration script template is copied line by
 * line through the version, locale and WCSHome substitutions. Each bootstrap template is copied
 * with every LOCALE line repeated once per database language. One Statement, opened at
 * construction, serves every logsql call.
 */
package com.ibm.commerce.migration.tool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Base of the DB2 migration script generators: connects to the database and writes the migration
 * script and the multi-language bootstrap input files from their templates, with the values read
 * from the database put in.
 */
public abstract class MigrateDBGen {
    /**
     * Defaults for the DB2 application driver; the constructor swaps both for the iSeries driver
     * and URL form.
     */
    protected String JDBC_DRIVER = "COM.ibm.db2.jdbc.app.DB2Driver";
    protected String JDBC_URL_PFX = "jdbc:db2:";
    public String deflang = "en_US";
    public String deflangx = "en_US";
    protected String dbName;
    protected String userID;
    protected String password;
    protected String schemadir;
    protected String migrationfile;
    protected Connection connection;
    protected Statement statement;
    protected Integer deflang_id;

    /** Connects to the database; on failure the run ends with status -1. */
    public MigrateDBGen(String _dbName, String _UserId, String _Password, String _schemadir, String _migFile) {
        dbName = _dbName;
        userID = _UserId;
        password = _Password;
        schemadir = _schemadir;
        migrationfile = _migFile;
        try {
            if (isISeries()) {
                JDBC_DRIVER = "com.ibm.db2.jdbc.app.DB2Driver";
                JDBC_URL_PFX = "jdbc:db2://";
            }
            Class.forName(JDBC_DRIVER);
            connection = DriverManager.getConnection(JDBC_URL_PFX + dbName + (isISeries() ? "/" + userID : ""),
                    userID, password);
            statement = connection.createStatement();
        } catch (Exception ex) {
            logerr("Error setting up database connection: " + ex.getMessage());
            // The process ends here, so no generator exists without a connection.
            System.exit(-1);
        }
    }

    public abstract boolean isISeries();

    public abstract String getVersion();

    public abstract String getLocale();

    public abstract Vector getMultilang();

    public abstract boolean hasCache();

    public abstract boolean hasStaging();

    public abstract String replaceVersion(String _instr);

    public abstract String replaceLocale(String _instr);

    public abstract String replaceWCSHome(String _instr);

    /**
     * Writes &lt;migFile&gt;.sh from &lt;migFile&gt;.txt, and each bootstrap input file of
     * &lt;schemadir&gt;/migration/&lt;version&gt; from its .txt template, where a line holding LOCALE
     * is written once for each language of the database.
     */
    public void generate() throws IOException {
        String version = getVersion();
        System.out.println("locale=" + getLocale() + " cache=" + hasCache()
                + " staging=" + hasStaging());
        PrintWriter out = new PrintWriter(new FileWriter(migrationfile + ".sh"));
        for (String line : readLines(migrationfile + ".txt")) {
            // The substitutions run version first, then locale, then WCSHome, on each template
            // line.
            out.println(replaceWCSHome(replaceLocale(replaceVersion(line))));
        }
        out.close();
        // With schemadir /opt/schema and version 6.0, the templates are read from
        // /opt/schema/migration/6.0/.
        String dir = schemadir + File.separator + "migration" + File.separator + version + File.separator;
        String[][] files = { { DB2MigrateDBGen.DEL_BOOTSTRAP_ML, DB2MigrateDBGen.DEL_BOOTSTRAP_MLFILE },
                { DB2MigrateDBGen.UPDATE_BOOTSTRAP_ML, DB2MigrateDBGen.UPDATE_BOOTSTRAP_MLFILE },
                { DB2MigrateDBGen.UPDATE_ACCBOOTSTRAP_ML, DB2MigrateDBGen.UPDATE_ACCBOOTSTRAP_MLFILE } };
        for (int i = 0; i < files.length; i++) {
            out = new PrintWriter(new FileWriter(dir + files[i][1]));
            for (String line : readLines(dir + files[i][0])) {
                Vector langs = line.indexOf("LOCALE") == -1 ? new Vector() : getMultilang();
                for (int j = 0; j < langs.size(); j++) {
                    // With languages en_US and fr_FR, one template line becomes two output lines.
                    // String.replace here substitutes every LOCALE in the line, unlike this
                    // class's replace.
                    out.println(line.replace("LOCALE", langs.elementAt(j).toString().trim()));
                }
                // A line without LOCALE, or with LOCALE when the database reports no language, is
                // written once unchanged.
                if (langs.isEmpty()) {
                    out.println(line);
                }
            }
            out.close();
        }
    }

    /**
     * Reads the whole file into memory so generate can loop over its lines; a missing file ends
     * generate with FileNotFoundException.
     */
    static Vector<String> readLines(String file) throws IOException {
        Vector<String> lines = new Vector<String>();
        BufferedReader in = new BufferedReader(new FileReader(file));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            lines.add(line);
        }
        in.close();
        return lines;
    }

    /** Replaces the first occurrence of find in s. */
    public String replace(String s, String find, String repl) {
        int pos = s.indexOf(find);
        // replace("a-b-b", "b", "c") gives a-c-b; when find is absent, s comes back unchanged.
        return pos == -1 ? s : s.substring(0, pos) + repl + s.substring(pos + find.length());
    }

    public ResultSet logsql(String sql) throws SQLException {
        System.out.println(sql);
        // All queries share one Statement, so a new query closes the ResultSet returned by the
        // previous call.
        return statement.executeQuery(sql);
    }

    public void logerr(String msg) {
        System.err.println(msg);
    }
}
