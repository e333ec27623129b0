/*
 * Declares the tools controller command for changing a member's role, with its NAME and default
 * implementation class name.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

public interface ChangeUserRoleCtrlCmd extends ToolsControllerCommand
{
   String NAME = "com.ibm.commerce.collaboration.workspaces.commands.ChangeUserRoleCtrlCmd";

   String defaultCommandClassName = "com.ibm.commerce.collaboration.workspaces.commands.ChangeUserRoleCtrlCmdImpl";
}
