package com.ibm.commerce.account.commands;

/**
 * Creates the account of one Account element: the same save as SaveAccountCmd with the create action, the state
 * read from the element's state attribute.
 */
public class CreateAccountCmdImpl extends SaveAccountCmdImpl implements CreateAccountCmd
{
}
