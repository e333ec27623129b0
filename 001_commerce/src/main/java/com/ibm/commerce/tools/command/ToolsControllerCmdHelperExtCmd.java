/*
 * Declares the setters through which an extension command is given the request properties as they
 * stood before and after the XML merge.
 */
package com.ibm.commerce.tools.command;

import com.ibm.commerce.datatype.TypedProperty;

/**
 * An extension command that the tools configuration (ToolsControllerCmdHelper, InterfaceName) names: it runs before
 * each tools controller command with the request properties before and after the XML string was merged in.
 */
public interface ToolsControllerCmdHelperExtCmd
{
	void setPreRequestProperties(TypedProperty properties);

	void setPostRequestProperties(TypedProperty properties);
}
