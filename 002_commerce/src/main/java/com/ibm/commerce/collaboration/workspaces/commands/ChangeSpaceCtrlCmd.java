/*
 * Declares the tools controller command for changing a space, with its NAME and default
 * implementation class name.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

public interface ChangeSpaceCtrlCmd extends ToolsControllerCommand
{
   String NAME = "com.ibm.commerce.collaboration.workspaces.commands.ChangeSpaceCtrlCmd";

   String defaultCommandClassName = "com.ibm.commerce.collaboration.workspaces.commands.ChangeSpaceCtrlCmdImpl";
}
