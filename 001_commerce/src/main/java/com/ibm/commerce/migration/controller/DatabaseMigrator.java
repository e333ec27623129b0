/*
 * Runs a command-line database migration driven by an XML plan. main calls init, which turns the
 * command-line flags and an optional properties file into values in the shared "common"
 * Environment, derives MigrationRoot and the SQL directory from the plan path, and loads the
 * DatabaseMigrationPlan. main then calls migrate for stage 0 (pre-migration), 1 (data) and 2
 * (post-migration) in that order. Each stage walks the plan's components and hands each applicable
 * command to executeCommand, which runs it as a Java launcher or an SQL script and commits. The
 * Logger and Dialog are static and created lazily, and the run ends through terminate, which calls
 * System.exit.
 */
package com.ibm.commerce.migration.controller;

import com.ibm.commerce.migration.Constants;
import com.ibm.commerce.migration.command.AbstractMigrationCommand;
import com.ibm.commerce.migration.util.DBConnector;
import com.ibm.commerce.migration.util.Dialog;
import com.ibm.commerce.migration.util.Environment;
import com.ibm.commerce.migration.util.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;

/**
 * The Database Migrator.
 * 
 */
public class DatabaseMigrator implements Constants {

    private static Environment env = null;
    private static Logger log = null;
    private static Dialog dialog = null;
    /**
     * Set by loadPlan during init; migrate resets and walks it once per stage, and getPlan hands
     * it to Java commands.
     */
    private DatabaseMigrationPlan plan;
    /**
     * Replaced by a fresh SQLInterpreter, sized 4096, for each component in migrate;
     * executeCommand reuses it for every SQL command of that component.
     */
    private SQLInterpreter interpreter;
    private CommandLauncher launcher;
    private String envFileName;
    private String planFileName;
    /**
     * Set by -0; main then ends the run with the pre-migration result, so stages 1 and 2 never
     * start.
     */
    private boolean preCheckOnly; // precheck only

    /**
     * In init each value flag below stores its argument in the common Environment under a fixed
     * key, e.g. -d under DatabaseName and -P under MigrationPlan.
     */
    public static final String DB_FLAG = "-d";
    public static final String USER_FLAG = "-u";
    public static final String PASS_FLAG = "-p";
    public static final String ENV_FLAG = "-e";
    public static final String PLAN_FLAG = "-P";
    public static final String DBMS_FLAG = "-t";
    public static final String SCHEMA_FLAG = "-s";
    public static final String INST_FLAG = "-i";
    public static final String PRECHECK_ONLY_FLAG = "-0";
    public static final String LOG_FLAG = "-l";
    public static final String HOST_FLAG = "-h";
    public static final String PORT_FLAG = "-o";
    public static final String WC_HOME_FLAG = "-w";
    public static final String LDAP_HOST_FLAG = "-ldapHost";
    public static final String LDAP_PORT_FLAG = "-ldapPort";
    public static final String LDAP_ADMIN_ID_FLAG = "-ldapAdminId";
    public static final String LDAP_ADMIN_PASSWORD_FLAG = "-ldapAdminPassword";
    public static final String BASE_DN_FLAG = "-baseDN";

    public static final String USAGE_KEY = "USAGE";

    public static final String PREMIGRATION_BEGINS = "Pre migration begins...";
    public static final String PREMIGRATION_ENDS = "Pre migration ends.";
    public static final String DATAMIGRATION_BEGINS = "Data migration begins...";
    public static final String DATAMIGRATION_ENDS = "Data migration ends";
    public static final String POSTMIGRATION_BEGINS = "Post migration begins...";
    public static final String POSTMIGRATION_ENDS = "Post migration ends.";
    public static final String MIGRATION_FAILED = "Migration failed due to: ";
    public static final String INIT_MIGRATION_BEGINS = "Init Migrator begins...";
    public static final String INIT_MIGRATION_ENDS = "Init Migrator ends.";
    public static final String NO_MIGRATION_PLAN = "No migration plan specified";
    public static final String EXECUTING_COMMAND = "Executing command: ";
    public static final String EXECUTED_COMMAND = "Executed command: ";
    public static final String _IS_NOT_APPLICABLE = " is not applicable.";
    public static final String LOADING_PLAN = "Loading plan: ";
    public static final String PLAN_LOADED = "Plan loaded.";
    public static final String DTD_PATH = "DTD path: ";

    /**
     * Logged by init when an argument matches no flag, just before the process exits with -1.
     */
    public static final String USAGE = "Usage: java DatabaseMigrator"
            + " [-d <database name> -u <databse user>"
            + " -p <password> -t <database type>"
            + " -i <instance name> -s <schema>"
            + " -h <host name> -o <port number>]"
            + " [-0]" + " [-e <environment.properties>]"
            + " [-P <DataMigrationPlan.xml>]\n";

    /**
     * The main program
     * 
     * @param args
     *            the command line arguments
     */
    public static void main(String[] args) {
        DatabaseMigrator migrator = new DatabaseMigrator();
        int rc = 0;

        // The stages run in the fixed order 0, 1, 2 on one migrator, and all of them depend on the
        // plan that init loaded.
        try {
            migrator.init(args);

            //pre-migration
            getLog().writeEvent(PREMIGRATION_BEGINS);
            // Stage 0 also loads each component's properties before its commands run, so it has to
            // come before stages 1 and 2.
            rc = migrator.migrate(0);
            // terminate exits the JVM, so a nonzero stage result ends the run here and later
            // stages never start.
            if (rc != 0) { 
                migrator.terminate(rc);
            }
            getLog().writeEvent(PREMIGRATION_ENDS);
            if (migrator.preCheckOnly) { // quit if only run pre-check
                migrator.terminate(rc);
            }

            //data-migration
            getLog().writeEvent(DATAMIGRATION_BEGINS);
            rc = migrator.migrate(1);
            if (rc != 0) {
                migrator.terminate(rc);
            }
            getLog().writeEvent(DATAMIGRATION_ENDS);

            //post-migration
            getLog().writeEvent(POSTMIGRATION_BEGINS);
            rc = migrator.migrate(2);
            if (rc != 0) { 
                migrator.terminate(rc);
            }
            getLog().writeEvent(POSTMIGRATION_ENDS);

            // Reached only when all three stages returned 0, so this exits with status 0.
            migrator.terminate(rc);
        } catch (Exception ex) {
            // Any exception escaping init or migrate ends the run with -1 after its message and
            // stack trace are reported.
            getLog().writeError(MIGRATION_FAILED + ex.getMessage());
            ex.printStackTrace();
            migrator.terminate(-1);
        } finally {
            getLog().release();
        }
    }

    /**
     * Init the migrator
     * 
     */
    public void init(String[] args) {
        // Parses args into the common Environment, then requires a MigrationPlan value and loads
        // the plan; a usage error, an unreadable properties file, a missing plan or a failed plan
        // load exits the process with -1 instead of throwing.
        getLog().writeDebug(INIT_MIGRATION_BEGINS);

        /*
         * Start to parse the arguments
         */
        int argCount = args.length;
        // Arguments are handled in the order given. A flag that takes a value uses the next
        // argument only if there is one and it does not start with '-'. Otherwise the flag is
        // ignored, and that argument is read as a flag on the next pass.
        for (int i = 0; i < argCount; i++) {
            if (args[i].equals(ENV_FLAG)) { //-e environment file
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    envFileName = args[++i];
                    //Get the contents to the global environment
                    Properties env = new Properties();
                    // push into the master dm environment
                    try {
                        // A file that cannot be opened or read shows its error in the dialog and
                        // exits with -1.
                        InputStream is = new FileInputStream(envFileName);
                        env.load(is);
                    } catch (IOException ex) {
                        getDialog().display(ex.getLocalizedMessage());
                        System.exit(-1);
                    }

                    // The file's properties become a resource of the common component, the same
                    // environment the other flags write into.
                    getEnvironment().addComponentResource("common",
                            env, "system");
                }
            } else if (args[i].equals(PLAN_FLAG)) { //-P migration plan file
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    planFileName = args[++i];
                    // Stored in the environment as well, because the code after the loop reads the
                    // plan path back from there and not from this field.
                    getEnvironment().putProperty("MigrationPlan", planFileName);
                }
            } else if (args[i].equals(DB_FLAG)) { //-d database name
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("DatabaseName", args[++i]);
                }
            } else if (args[i].equals(USER_FLAG)) { //-u database user
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("DatabaseUserID", args[++i]);
                }
            } else if (args[i].equals(PASS_FLAG)) { //-p password
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("DatabaseUserPassword",
                            args[++i]);
                }
            } else if (args[i].equals(DBMS_FLAG)) { //-t database type
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("DatabaseType", args[++i]);
                }
            } else if (args[i].equals(INST_FLAG)) { //-i instance name
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("InstanceName", args[++i]);
                }
            } else if (args[i].equals(SCHEMA_FLAG)) { //-s schema
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("SchemaName", args[++i]);
                }
            } else if (args[i].equals(LOG_FLAG)) { //-l logging file
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("LoggingFile", args[++i]);
                }
            } else if (args[i].equals(HOST_FLAG)) { //-h database host name
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("HostName", args[++i]);
                }
            } else if (args[i].equals(PORT_FLAG)) { //-o database host port number
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("Port", args[++i]);
                }
            } else if (args[i].equals(WC_HOME_FLAG)) { //-w WebSphere Commerce home
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("WCHome", args[++i]);
                }
            } else if (args[i].equals(LDAP_HOST_FLAG)) { //-ldapHost
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("LdapHost", args[++i]);
                }
            } else if (args[i].equals(LDAP_PORT_FLAG)) { //-ldapPort
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("LdapPort", args[++i]);
                }
            } else if (args[i].equals(LDAP_ADMIN_ID_FLAG)) { //-ldapAdminId
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("LdapAdminId", args[++i]);
                }
            } else if (args[i].equals(LDAP_ADMIN_PASSWORD_FLAG)) { //-ldapAdminPassword
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("LdapAdminPassword", args[++i]);
                }
            } else if (args[i].equals(BASE_DN_FLAG)) { //-baseDN
                if (i + 1 < argCount && args[i + 1].charAt(0) != '-') {
                    getEnvironment().putProperty("BaseDN", args[++i]);
                }
            } else if (args[i].equals(PRECHECK_ONLY_FLAG)) { //-0
                // -0 takes no value; it only marks the run as pre-check only.
                preCheckOnly = true;
            } else {
                // Any argument that is not a known flag stops the run with the usage text,
                // including a value that was left unconsumed because it began with '-'.
                getLog().writeError(USAGE);
                System.exit(-1);
            }
        }

        // Read from the environment, so the plan path is whatever MigrationPlan holds once parsing
        // is done.
        planFileName = getEnvironment().getProperty("MigrationPlan");
        if (planFileName == null || planFileName.length() == 0) {
            getLog().writeError(NO_MIGRATION_PLAN);
            System.exit(-1);
        }
        // The plan path must contain "config" after at least one character. MigrationRoot is
        // everything before the separator that precedes its last occurrence; e.g.
        // "/opt/dm/config/plan.xml" gives index 8 and root "/opt/dm". SQL files are looked up
        // under <MigrationRoot>/sql.
        int index = planFileName.lastIndexOf("config");
        getEnvironment().putProperty("MigrationRoot",
                planFileName.substring(0, index - 1));
        // The SQL directory is given as a template that refers to the MigrationRoot property,
        // which is why MigrationRoot has to be put just above.
        SQLInterpreter.setSqlDir("${MigrationRoot}${file.separator}sql");
        /*
         * Load the migration plan
         */
        try {
            // A plan that fails to load logs the message, the plan file name and the stack trace
            // to the log, then exits with -1.
            plan = loadPlan();
        } catch (Exception ex) {
            getLog().writeError(ex.getLocalizedMessage());
            getLog().writeError(planFileName);
            ex.printStackTrace(getLog().getPrintStream());
            System.exit(-1); 
        }

        getLog().writeDebug(INIT_MIGRATION_ENDS);
    }

    /**
     * Runs one stage (0 pre, 1 data, 2 post) over the plan's components in turn and returns 0 when
     * every command succeeds, otherwise the first nonzero code, which stops both loops; stage 2
     * resets the plan with -1, the others with 1.
     */
    private int migrate(int stage) {
        int returnCode = 0;
        if (stage == 2) {
            plan.reset(-1);
        } else {
            plan.reset(1);
        }        
        // A nonzero code stops the walk before the next component, so all later components are
        // skipped for this stage.
        while (returnCode == 0 && plan.hasMoreComponents()) {
            DataMigrationComponent component = plan.nextComponent();
            String componentName = component.getComponentName();
            if (stage == 0) {
                try {
                    // Properties are loaded only in stage 0; on failure the user is asked, -1 is
                    // returned if they decline, and otherwise the code is cleared so this
                    // component's commands still run.
                    component.loadProperties();
                } catch (Exception ex) {
                    getLog().writeError(ex.getMessage());
                    getDialog().display(ex.getLocalizedMessage());
                    returnCode = -1;
                }
                if (!isContinue(returnCode)) {
                    return returnCode;
                } else {
                    returnCode = 0;
                }
            }
            
            //Prepare executor for each data-migration component
            interpreter = new SQLInterpreter(componentName, 4096);
            // Commands are fetched by stage and index until getCommand returns null or a command
            // returns nonzero; e.g. with three commands, indexes 0 to 2 run and index 3 ends the
            // loop.
            CommandObject command = null;
            for (int i = 0; returnCode == 0 && 
                    ((command = 
                        component.getCommand(stage, i)) != null); i++) {
                // A command that fails the check against the plan's supported schema versions is
                // logged and skipped, leaving returnCode at 0.
                if (command.isApplicable(plan.getSupportedSchemaVersions())) {
                    getLog().writeEvent(EXECUTING_COMMAND + command.getName());

                    returnCode = executeCommand(command, componentName);
                    getLog().writeDebug(EXECUTED_COMMAND + command.getName());
                } else {
                    getLog().writeInfo(command.getCommand() 
                                       + _IS_NOT_APPLICABLE);
                }
            }
        }
        return returnCode;
    }
    
    /**
     * Execute a command
     * 
     * @return int The return code
     */
    private int executeCommand(CommandObject command, String component) {
        // Returns the SQL interpreter's result for SQL, 0 for JAVA or an unrecognised type, and
        // after a failure 0 if the user chooses to continue or -1 if not.
        int rc=0;

        /*
         * Refresh global properties with the command's properties
         */
        List list = command.getProperties();
        // Each entry is a key/value String[] pair; they are written into the common environment
        // before the command text is resolved, so the command can refer to them, and they are not
        // removed afterwards.
        for (int i=0; i < list.size(); i++) {
            String[] pair = (String[]) list.get(i);
            getEnvironment().putProperty(pair[0], pair[1]);
        }

        try {
            // Variables are resolved against this component's own environment, not the common one.
            String cmd = getEnvironment(component).resolveVariables(command.getCommand());

            if (command.getType().equalsIgnoreCase("JAVA")) {
                // JAVA commands get the resolved command text and the loaded plan.
                CommandLauncher launcher = new CommandLauncher(cmd, "common");
                launcher.launch(getPlan());
            } else if (command.getType().equalsIgnoreCase("SQL")) {
                ((AbstractMigrationCommand)interpreter).setComponentName(component);
                // The interpreter created for this component in migrate is pointed at the resolved
                // SQL file each time.
                interpreter.setSQLFile(cmd);
                ((AbstractMigrationCommand)interpreter).setDevMode(command.isDevMode());
                rc = interpreter.execute();
            }

            // The commit follows a successful command; an SQLException from getDBConnector or
            // commit here is handled by the catch like any other failure.
            getDBConnector().commit();
        } catch (Throwable t) {
            t.printStackTrace(getLog().getPrintStream());
            // The unresolved command text is logged so the failing plan entry can be identified.
            getLog().writeError(command.getCommand());
            if (t.getLocalizedMessage() != null) {
                getDialog().display(t.getLocalizedMessage());
            }
            // isContinue(-1) always prompts, so every failure here waits for an answer from the
            // dialog.
            if (isContinue(-1)) {
                rc = 0;
            } else {
                rc = -1;
            }
        } finally {
            try {
                // Runs after success and failure alike; an SQLException from this commit is
                // ignored, so it cannot change rc.
                getDBConnector().commit();
            } catch (SQLException e) {
                //eat it
            }
        }
        return rc;
    }

    /**
     * Returns true at once for a zero code; for any other code it asks the DM.PRM.WantContinue
     * question and continues only on an answer that isYes accepts.
     */
    private boolean isContinue(int returnCode) {
        if (returnCode != 0) {
            String yesNo = getDialog().question("DM.PRM.WantContinue");
            if (isYes(yesNo)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the instance of the current <code>Environment</code>.
     *
     * @return environment the instance of the current <code>Environment</code>
     */
    public static Environment getEnvironment() {
        return getEnvironment("common");
    }
    
    /**
     * Returns the instance of the <code>Environment</code> corresponding to
     * component <code>name</code>.
     *
     * @return <code>Environment</code> for specified component name
     */
    public static Environment getEnvironment(String name) {
        // Looks up the named component's environment under the root environment; getEnvironment()
        // is this with "common".
        return Environment.getRoot().getEnvironment(name);
    }
    
    private void setEnvironment(Environment newEnv) {
        env = newEnv;
    }
    
    /**
     * Get the migration plan
     */
    private DatabaseMigrationPlan getDatabaseMigrationPlan() {
        return this.plan;
    }
    
    /**
     * Set the migration plan
     */
    private void setDatabaseMigrationPlan(DatabaseMigrationPlan newPlan) {
        this.plan = newPlan;
    }
    
    /**
     * Get the SQL interpreter
     */
    private SQLInterpreter getSQLInterpreter() {
        return this.interpreter;
    }
    
    /**
     * Set the SQL interpreter
     */
    private void setSQLInterpreter(SQLInterpreter newInterpreter) {
        this.interpreter = newInterpreter;
    }
    
    /**
     * Get the command launcher
     */
    private CommandLauncher getCommandLauncher() {
        return this.launcher;
    }
    
    /**
     * Set the command launcher
     */
    private void setCommandLauncher(CommandLauncher newLauncher) {
        this.launcher = newLauncher;
    }
    
    /**
     * Obtain the <code>Logger</code> for this environment.
     * 
     * @return log
     */
    public static Logger getLog() {
        // Created on first use and reused by every later caller.
        if (log == null)
            log = Logger.instance();
        return log;
    }

    /**
     * Obtain the DB connector.
     * 
     * @return connector
     */
    public static DBConnector getDBConnector() throws SQLException {
        // Nothing is cached here; each call asks DBConnector.getInstance again.
        return DBConnector.getInstance();
    }

    public static Dialog getDialog() {
        if (dialog==null) {
            // Created on first use for the common component and then reused.
            dialog = new Dialog("common");
        }
        return dialog;
    }

    /**
     * This method determines if the user input is an affirmative reply to a
     * confirmation prompt.
     * 
     * @param answer
     * 
     * @return boolean A Boolean value: true validates the input as yes, false
     *         otherwise
     */
    public static boolean isYes(String answer) {
        // The answer is upper-cased first, so "yes", "Yes" and "y" all match; null becomes "0",
        // which matches none of the accepted words, so null gives false.
        String value = null;

        if (answer != null)
            value = answer.toUpperCase();
        else
            value = "0";

        if (value.equals("1") || value.equals("Y") || value.equals("YES")
                || value.equals("OK")) {
            return true;
        }
        return false;
    }

    /**
     * Load the plan.
     */
    private DatabaseMigrationPlan loadPlan() throws FileNotFoundException, 
                                                           IOException {
        // get the buildtime path of DTD
        getEnvironment();
        // The class path is only written to the debug log as the DTD path; it is not passed to the
        // plan.
        String dtdPath = Environment.getRoot().getProperty(
                "java.class.path");
        getLog().writeDebug(DTD_PATH + dtdPath);
        getLog().writeEvent(LOADING_PLAN + planFileName);

        // create the migration plan
        plan = new DatabaseMigrationPlan(planFileName);

        getLog().writeDebug(PLAN_LOADED);
        // The new plan is also stored in the field before being returned, so init assigns the same
        // object to plan twice.
        return plan;
    }

    /**
     * Terminate the migration.
     */
    private void terminate (int returnCode) {
        // Logs and displays the success or failure message, then ends the process with returnCode;
        // on POSIX systems the -1 used for failures shows up as exit status 255.
        if(returnCode==0) {
            getLog().writeEvent(getEnvironment().getProperty(
                    "DM.MSG.TerminatedSuccessfully", false));
            getDialog().display(getEnvironment().getProperty(
                    "DM.MSG.TerminatedSuccessfully", true));
        } else {
            getLog().writeEvent(
                    getEnvironment().getProperty(
                            "DM.MSG.TerminatedUnsuccessfully", false));
            getDialog().display(
                    getEnvironment().getProperty(
                            "DM.MSG.TerminatedUnsuccessfully", true));
        }

        System.exit(returnCode);
    }
    
    /*
     * getter
     */
    public DatabaseMigrationPlan getPlan() {
        // Passed to CommandLauncher.launch for each JAVA command.
        return plan;
    }
}
