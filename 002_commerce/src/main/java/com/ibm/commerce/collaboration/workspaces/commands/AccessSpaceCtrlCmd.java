/*
 * Declares the tools controller command for accessing a space, with its NAME and default
 * implementation class name.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

public interface AccessSpaceCtrlCmd extends ToolsControllerCommand
{
   String NAME = "com.ibm.commerce.collaboration.workspaces.commands.AccessSpaceCtrlCmd";

   String defaultCommandClassName = "com.ibm.commerce.collaboration.workspaces.commands.AccessSpaceCtrlCmdImpl";
}
