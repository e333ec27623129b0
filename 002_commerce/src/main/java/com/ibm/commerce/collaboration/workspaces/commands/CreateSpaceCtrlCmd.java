/*
 * Declares the tools controller command for creating a space, with its NAME and default
 * implementation class name.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

public interface CreateSpaceCtrlCmd extends ToolsControllerCommand
{
   String NAME = "com.ibm.commerce.collaboration.workspaces.commands.CreateSpaceCtrlCmd";

   String defaultCommandClassName = "com.ibm.commerce.collaboration.workspaces.commands.CreateSpaceCtrlCmdImpl";
}
