package com.ibm.commerce.config.ant.tasks;

import org.apache.tools.ant.Task;

/**
 * The base of the Ant tasks that configure a commerce server instance.
 */
public abstract class ConfigureWCTask extends Task {
}
