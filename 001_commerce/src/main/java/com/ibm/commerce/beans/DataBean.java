/*
 * Defines the one hook by which DataBeanManager hands a bean its request's command context.
 */
package com.ibm.commerce.beans;

import com.ibm.commerce.command.CommandContext;

/**
 * A bean that a JSP page fills with data of the request being served: the data-bean manager gives it the
 * command context of that request.
 */
public interface DataBean
{
	/** The value of a bean's text property that is not set. */
	String emptyString = "";

	/**
	 * Called first by DataBeanManager.activate, before request properties are set and before
	 * populate.
	 */
	void setCommandContext(CommandContext commandContext);
}
