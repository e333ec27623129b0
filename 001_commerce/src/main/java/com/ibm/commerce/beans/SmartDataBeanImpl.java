/*
 * Stores what activation hands in, in protected fields that a subclass's populate() reads.
 * populate itself is left to the subclass.
 */
package com.ibm.commerce.beans;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

/**
 * Base of the smart data beans: keeps the command context and the request properties that the data-bean
 * manager (or the page) gives the bean; subclasses fill the bean in populate().
 */
public abstract class SmartDataBeanImpl implements SmartDataBean
{
	protected CommandContext commandContext = null;
	/**
	 * Null until set. DataBeanManager treats null as not set and fills it from the context.
	 */
	protected TypedProperty requestProperties = null;

	public void setCommandContext(CommandContext aCommandContext)
	{
		commandContext = aCommandContext;
	}

	public TypedProperty getRequestProperties()
	{
		return requestProperties;
	}

	public void setRequestProperties(TypedProperty aRequestProperties)
	{
		requestProperties = aRequestProperties;
	}
}
