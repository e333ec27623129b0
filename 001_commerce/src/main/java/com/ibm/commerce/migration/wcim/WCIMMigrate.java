/*
 * Runs an Ant build in process for a backup or migration. runAnt copies each set key of the wcim
 * environment, plus the numeric mode as wcim.mode, into Ant user properties, sends Ant's output
 * and errors to the migration log stream, then parses the file and runs its default target. A
 * build failure is logged and reported as false instead of being thrown.
 */
package com.ibm.commerce.migration.wcim;

import com.ibm.commerce.migration.util.Environment;
import com.ibm.commerce.migration.util.Logger;

import java.io.File;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * Backs up or migrates an instance by running the default target of an Ant script, with the
 * settings of the "wcim" environment as its properties.
 */
public class WCIMMigrate implements WCIMConstants {
    /**
     * Only these keys reach Ant; a setting missing from this list stays invisible to the script.
     */
    private static final String[] KEYS = { WCIM_INSTANCE, WCIM_MIG_FROM_WAS_INSTANCE, WCIM_MIG_TO_WAS_INSTANCE,
            WCIM_WORK_DIR, WCIM_LOG_FILE, WCIM_WC_PATH, WCIM_WPM_PATH, WCIM_INSTANCE_PATH, WCIM_WC_USER_PATH,
            WCIM_WAS_PATH, WCIM_ANT_PATH, WCIM_WEBSERVER_PATH, WCIM_FLAG_DB_TYPE, WCIMXML_DIR };

    public boolean backupInstance(String antFile) {
        return runAnt(antFile, WCIM_MODE_BACKUP);
    }

    public boolean migrateInstance(String antFile, int mode) {
        return runAnt(antFile, mode);
    }

    protected boolean runAnt(String antFile, int mode) {
        Logger log = Logger.instance();
        log.writeEvent(WCIM_METHOD_ID + getClass().getName() + " runs " + antFile);
        try {
            Project project = new Project();
            Environment env = Environment.getRoot().getEnvironment(WCIM_PROP);
            for (int i = 0; i < KEYS.length; i++) {
                // Unset keys are skipped, so the script's own defaults apply; values are passed
                // unresolved.
                if (env.getProperty(KEYS[i]) != null) {
                    // User properties, unlike ordinary ones, cannot be overridden by property
                    // tasks inside the script.
                    project.setUserProperty(KEYS[i], env.getProperty(KEYS[i]));
                }
            }
            project.setUserProperty("wcim.mode", String.valueOf(mode));
            DefaultLogger listener = new DefaultLogger();
            listener.setOutputPrintStream(log.getPrintStream());
            listener.setErrorPrintStream(log.getPrintStream());
            listener.setMessageOutputLevel(Project.MSG_INFO);
            project.addBuildListener(listener);
            // init defines the core tasks, which must exist before configureProject parses the
            // file.
            project.init();
            ProjectHelper.configureProject(project, new File(antFile));
            project.executeTarget(project.getDefaultTarget());
            return true;
        } catch (BuildException e) {
            log.writeError(e.getMessage());
            return false;
        }
    }
}
