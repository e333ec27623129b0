/*
 * Declares the tools controller command for removing a member from a space, with its NAME and
 * default implementation class name.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

public interface RemoveMemberFromSpaceCtrlCmd extends ToolsControllerCommand
{
   String NAME = "com.ibm.commerce.collaboration.workspaces.commands.RemoveMemberFromSpaceCtrlCmd";

   String defaultCommandClassName = "com.ibm.commerce.collaboration.workspaces.commands.RemoveMemberFromSpaceCtrlCmdImpl";
}
