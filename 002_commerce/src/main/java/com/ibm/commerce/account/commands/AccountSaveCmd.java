/*
 * Command interface for saving accounts from tools text: NAME holds its qualified name and
 * defaultCommandClassName the default implementing class.
 */
package com.ibm.commerce.account.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

/**
 * Creates and updates the accounts of an XML string from the tools (URL command AccountSave).
 */
public interface AccountSaveCmd extends ToolsControllerCommand
{
	String NAME = "com.ibm.commerce.account.commands.AccountSaveCmd";

	String defaultCommandClassName = "com.ibm.commerce.account.commands.AccountSaveCmdImpl";
}
