/*
 * Names the tools controller command interface and its default implementation class, both as fully
 * qualified class name strings.
 */
package com.ibm.commerce.tools.command;

import com.ibm.commerce.command.ControllerCommand;

/**
 * The base controller command of the tools: request parameters may come as an XML string (parameter XML).
 */
public interface ToolsControllerCommand extends ControllerCommand
{
	String NAME = "com.ibm.commerce.tools.command.ToolsControllerCommand";

	String defaultCommandClassName = "com.ibm.commerce.tools.command.ToolsControllerCommandImpl";
}
