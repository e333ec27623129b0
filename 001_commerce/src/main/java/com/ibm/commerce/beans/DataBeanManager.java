/*
 * Activation order matters: the context first, then request properties, then populate. That way a
 * smart bean finds both set when it fills itself.
 */
package com.ibm.commerce.beans;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.datatype.TypedProperty;

import javax.servlet.ServletRequest;

/**
 * Activates the data beans of a JSP page: gives a bean the command context of the request being served (the
 * request servlet keeps it as the request attribute COMMAND_CONTEXT), its request properties unless the page set
 * the bean's own, and has a smart data bean populate itself.
 */
public class DataBeanManager
{
	/**
	 * The request attribute name under which the command context is read.
	 */
	public static final String COMMAND_CONTEXT = "CommandContext";

	public static void activate(DataBean bean, ServletRequest request) throws Exception
	{
		CommandContext context = (CommandContext) request.getAttribute(COMMAND_CONTEXT);
		bean.setCommandContext(context);
		// Properties the page already set are kept. Otherwise the bean gets a new TypedProperty
		// built from the context's.
		if (bean instanceof InputDataBean && ((InputDataBean) bean).getRequestProperties() == null)
		{
			((InputDataBean) bean).setRequestProperties(new TypedProperty(context.getRequestProperties()));
		}
		if (bean instanceof SmartDataBean)
		{
			((SmartDataBean) bean).populate();
		}
	}
}
