/*
 * Declares the clone-wide registry update command by its registry name and default implementation
 * class, adding no methods.
 */
package com.ibm.commerce.scheduler.commands;

import com.ibm.commerce.command.ControllerCommand;

/**
 * Command that adds, updates or deletes one element of a registry on every clone, through a broadcast job.
 */
public interface UpdateRegistryCmd extends ControllerCommand
{
   String NAME = "com.ibm.commerce.scheduler.commands.UpdateRegistryCmd";

   String defaultCommandClassName = "com.ibm.commerce.scheduler.commands.UpdateRegistryCmdImpl";
}
