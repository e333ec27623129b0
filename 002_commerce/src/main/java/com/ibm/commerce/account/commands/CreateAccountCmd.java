/*
 * Task command contract for creating one account: the caller sets the Account element, runs the
 * command, then reads the new account's id from getAccountId.
 */
package com.ibm.commerce.account.commands;

import com.ibm.commerce.command.TaskCommand;

import org.w3c.dom.Element;

/**
 * Creates the account of one Account element of an import file.
 */
public interface CreateAccountCmd extends TaskCommand
{
	String NAME = "com.ibm.commerce.account.commands.CreateAccountCmd";

	String defaultCommandClassName = "com.ibm.commerce.account.commands.CreateAccountCmdImpl";

	void setAccountElement(Element elemAccount);

	Long getAccountId();
}
