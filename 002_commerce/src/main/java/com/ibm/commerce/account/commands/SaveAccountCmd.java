/*
 * Task command contract for saving one Account element: before running, set the element and,
 * through setAction, whether to create or update; afterwards read the saved account's id from
 * getAccountId.
 */
package com.ibm.commerce.account.commands;

import com.ibm.commerce.command.TaskCommand;

import org.w3c.dom.Element;

/**
 * Saves one Account element: the account, its description, participants and terms.
 */
public interface SaveAccountCmd extends TaskCommand
{
	String NAME = "com.ibm.commerce.account.commands.SaveAccountCmd";

	String defaultCommandClassName = "com.ibm.commerce.account.commands.SaveAccountCmdImpl";

	void setAccountElement(Element elemAccount);

	/** true creates the account, false updates it. */
	void setAction(boolean create);

	Long getAccountId();
}
