package com.ibm.commerce.migration.command;

import com.ibm.commerce.migration.controller.SQLInterpreter;
import com.ibm.commerce.migration.util.Environment;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Pre-CEP migration command
 * 
 */
public class PreCepCommand extends AbstractMigrationCommand {

    /* command configuration properties */
    private final static String COMMAND = "command";
    /**
     * Only whether this query succeeds matters, because the rows are never read.
     */
    private final static String QUERY_CEP_TABLE = "SELECT * FROM EMLMSG";
    
    SQLInterpreter interpreter = null;

    /**
     * Entry point
     * 
     * @throws Exception
     */
    public int execute() throws Exception {
        int rc = 0;
        init("common");
        // Read before the CEP check, so it is fetched even when unused.
        String command = getCommand();

        /* returns immediately if CEP is not installed */
        if (!isCEP()) {
            // Not installed is not a failure, and returns 0 without running anything.
            return rc;
        }

        interpreter = new SQLInterpreter("common", 4096);
        interpreter.setSQLFile(command);
        rc = interpreter.execute();

        return rc;
    }

    /**
     * Returns the configured command
     * 
     * @return the value of the command property
     */
    private String getCommand() {
        Environment env = getEnvironment();
        return env.getProperty(COMMAND);
    }

    /**
     * Checks if CEP is installed.
     * 
     * @return if CEP is installed
     */
    private boolean isCEP() {
        ResultSet rs = null;
        try {
            rs = getDBConnector().sqlQuery(QUERY_CEP_TABLE);
        } catch (SQLException ex) {
            // Any SQLException, including one for a missing EMLMSG table, counts as not installed.
            return false;
        } finally {
            getDBConnector().free(rs);
        }
        return true;
    }
}
