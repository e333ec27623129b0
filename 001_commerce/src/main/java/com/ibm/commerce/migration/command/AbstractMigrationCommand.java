/*
 * Subclasses implement execute, and the launcher sets the component and plan before calling it.
 * The component name selects an Environment, looked up on demand, and a Dialog built lazily for
 * that component. Helpers check the database type from the DatabaseType property, prompt in a way
 * that can end the process, and run external programs.
 */
package com.ibm.commerce.migration.command;

import com.ibm.commerce.migration.controller.DatabaseMigrationPlan;
import com.ibm.commerce.migration.controller.DatabaseMigrator;
import com.ibm.commerce.migration.util.DBConnector;
import com.ibm.commerce.migration.util.Dialog;
import com.ibm.commerce.migration.util.Environment;
import com.ibm.commerce.migration.util.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * Base of the commands a migration plan runs. A command works in the environment of its component
 * ("common" until init names another) and returns 0 from execute when it succeeds.
 */
public abstract class AbstractMigrationCommand {

    /**
     * Starting at the common environment lets a command resolve properties even if no component is
     * ever set.
     */
    private String componentName = Environment.COMMON;
    private Environment environment;
    private Dialog dialog;
    private DatabaseMigrationPlan plan;
    private boolean devMode;

    public abstract int execute() throws Exception;

    /** Binds the command to the environment of the component. */
    public void init(String component) throws Exception {
        setComponentName(component);
    }

    public void setComponentName(String component) {
        componentName = component;
        environment = Environment.getRoot().getEnvironment(component);
        // Cleared so the next getDialog builds a dialog for the new component rather than reusing
        // the old one.
        dialog = null;
    }

    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    public void setPlan(DatabaseMigrationPlan plan) {
        this.plan = plan;
    }

    public DatabaseMigrationPlan getPlan() {
        return plan;
    }

    public Environment getEnvironment() {
        if (environment == null) {
            setComponentName(componentName);
        }
        return environment;
    }

    public Logger getLogger() {
        return Logger.instance();
    }

    public Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(componentName);
        }
        return dialog;
    }

    /** The migrator's connection; an error getting it shows on first use of the connection. */
    public DBConnector getDBConnector() {
        try {
            return DBConnector.getInstance();
        } catch (SQLException ex) {
            // Rethrown unchecked, carrying only the message text, so callers need not declare
            // SQLException.
            throw new IllegalStateException(ex.getMessage());
        }
    }

    /**
     * True when returnCode is 0 or the user answers yes to DM.PRM.WantContinue. On no the whole
     * run ends here with -1.
     */
    public boolean isContinue(int returnCode) {
        // A zero code never prompts; any other code asks the user.
        if (returnCode == 0 || DatabaseMigrator.isYes(getDialog().question("DM.PRM.WantContinue"))) {
            return true;
        }
        getLogger().writeEvent(getEnvironment().getProperty("DM.MSG.TerminatedUnsuccessfully", false));
        getDialog().display("DM.MSG.TerminatedUnsuccessfully");
        // Exits the JVM with -1, so the return below is not reached when exit succeeds.
        System.exit(-1);
        return false;
    }

    public boolean isOracle() {
        return "Oracle".equalsIgnoreCase(getEnvironment().getProperty("DatabaseType"));
    }

    /** DB2 on any system, the iSeries included. */
    public boolean isDB2() {
        String type = getEnvironment().getProperty("DatabaseType");
        // A case-insensitive prefix test, so any type beginning with DB2 counts; a null type gives
        // false.
        return type != null && type.toUpperCase().startsWith("DB2");
    }

    public boolean isISeries() {
        return getDBConnector().isIseries();
    }

    /**
     * Runs a program, writes getExitCommand() to its input, logs its output and returns its exit
     * code (-1 when it cannot be started).
     */
    public int runExternalCommand(String command) {
        // Splits on whitespace only, so "db2 connect to mall" becomes four arguments and no single
        // argument can contain a space. An empty command gives an empty array, which start()
        // rejects, so the method ends in the catch with -1.
        StringTokenizer st = new StringTokenizer(command);
        String[] cmd = new String[st.countTokens()];
        for (int i = 0; i < cmd.length; i++) {
            cmd[i] = st.nextToken();
        }
        try {
            // Merging error output into standard output lets a single read drain both.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Closing the input after the exit command gives the program end-of-input, so it does
            // not wait for more.
            try (OutputStream os = p.getOutputStream()) {
                os.write(getExitCommand());
            }
            try (InputStream is = p.getInputStream()) {
                // All output is read before waitFor so the program cannot stall on a full pipe;
                // the bytes are decoded with the platform charset.
                String output = new String(is.readAllBytes());
                if (output.length() > 0) {
                    getLogger().writeInfo(output);
                }
            }
            int rc = p.waitFor();
            getLogger().writeInfo(cmd[0] + ": " + translateErrorCode(rc));
            return rc;
        } catch (Exception ex) {
            getLogger().writeError(ex.getMessage());
            return -1;
        }
    }

    /** What runExternalCommand writes to the program's input. */
    protected byte[] getExitCommand() {
        return new byte[0];
    }

    /**
     * A subclass can override this to turn an exit code into readable log text; the default logs
     * the number.
     */
    protected String translateErrorCode(int errorCode) {
        return String.valueOf(errorCode);
    }
}
