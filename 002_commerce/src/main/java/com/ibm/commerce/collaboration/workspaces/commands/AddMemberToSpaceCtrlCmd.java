/*
 * Declares the tools controller command for adding a member to a space, with its NAME and default
 * implementation class name.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

public interface AddMemberToSpaceCtrlCmd extends ToolsControllerCommand
{
   String NAME = "com.ibm.commerce.collaboration.workspaces.commands.AddMemberToSpaceCtrlCmd";

   String defaultCommandClassName = "com.ibm.commerce.collaboration.workspaces.commands.AddMemberToSpaceCtrlCmdImpl";
}
