/*
 * Command interface for importing accounts: NAME is its own qualified name and
 * defaultCommandClassName the implementing class used by default.
 */
package com.ibm.commerce.account.commands;

import com.ibm.commerce.tools.command.ToolsControllerCommand;

/**
 * Imports the accounts of an XML file (URL command AccountImport).
 */
public interface AccountImportCmd extends ToolsControllerCommand
{
	String NAME = "com.ibm.commerce.account.commands.AccountImportCmd";

	String defaultCommandClassName = "com.ibm.commerce.account.commands.AccountImportCmdImpl";
}
