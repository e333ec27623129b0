/*
 * Wraps a component node. Its name keys its environment, loadProperties registers that environment
 * below common, and getCommand fetches a stage's commands one index at a time, so a caller loops
 * from 0 until null.
 */
package com.ibm.commerce.migration.controller;

import com.ibm.commerce.migration.Constants;
import com.ibm.commerce.migration.util.Environment;
import com.ibm.commerce.migration.xml.XMLUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * A component of a plan: its commands for the three stages and an optional properties file that
 * fills the component's environment.
 */
public class DataMigrationComponent implements Constants {

    private final Hashtable node;

    public DataMigrationComponent(Hashtable node) {
        this.node = node;
    }

    public String getComponentName() {
        return XMLUtil.getNodeAttribute(node, NAME);
    }

    /** Loads the component's properties file, if the plan names one, below "common". */
    public void loadProperties() throws Exception {
        Environment root = Environment.getRoot();
        String file = XMLUtil.getNodeAttribute(node, PROPERTIES);
        Properties props = new Properties();
        if (file != null) {
            // Variables in the file name are resolved through the component's environment before
            // the file is opened; a missing file ends in FileNotFoundException.
            try (InputStream in = new FileInputStream(root.getEnvironment(getComponentName()).resolveVariables(file))) {
                props.load(in);
            }
        }
        // Registered even when no file is named, with empty properties, so the component always
        // gets an environment below common.
        root.addComponentResource(getComponentName(), props, Environment.COMMON);
    }

    /** The i-th command of the stage (0 pre, 1 data, 2 post), or null after the last. */
    public CommandObject getCommand(int stage, int i) {
        Vector commands = XMLUtil.getNodeList(XMLUtil.getNode(node, STAGES[stage]), COMMAND);
        if (commands == null || i >= commands.size()) {
            return null;
        }
        return new CommandObject((Hashtable) commands.get(i));
    }
}
