/*
 * Declares the local registry update command by its registry name and default implementation
 * class, adding no methods.
 */
package com.ibm.commerce.scheduler.commands;

import com.ibm.commerce.command.ControllerCommand;

/**
 * Command that adds, updates or deletes one element of a registry of this server.
 */
public interface UpdateLocalRegistryCmd extends ControllerCommand
{
   String NAME = "com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmd";

   String defaultCommandClassName = "com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmdImpl";
}
