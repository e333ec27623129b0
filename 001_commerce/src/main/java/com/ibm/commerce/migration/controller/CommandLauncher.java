/*
 * Instantiates the command class by reflection through its no-argument constructor, sets the
 * component and plan, and runs it. Neither init nor setDevMode is called here, so setComponentName
 * alone binds the environment.
 */
package com.ibm.commerce.migration.controller;

import com.ibm.commerce.migration.command.AbstractMigrationCommand;

/**
 * Runs a JAVA command of a plan: makes the named command class, binds it to the component and the
 * plan, and runs it. A non-zero return code fails the launch with an exception.
 */
public class CommandLauncher {

    private final String className;
    private final String componentName;

    public CommandLauncher(String className, String componentName) {
        // Trimmed so surrounding whitespace does not make Class.forName fail.
        this.className = className.trim();
        this.componentName = componentName;
    }

    public void launch(DatabaseMigrationPlan plan) throws Exception {
        AbstractMigrationCommand command = (AbstractMigrationCommand) Class.forName(className)
                .getDeclaredConstructor().newInstance();
        command.setComponentName(componentName);
        command.setPlan(plan);
        int rc = command.execute();
        if (rc != 0) {
            throw new Exception(className + " ended with return code " + rc);
        }
    }
}
