/*
 * Lets DataBeanManager see whether a page already gave the bean its input.
 */
package com.ibm.commerce.beans;

import com.ibm.commerce.datatype.TypedProperty;

/**
 * A data bean that takes request properties as its input.
 */
public interface InputDataBean
{
	/**
	 * Null means none were set, and DataBeanManager then supplies the request's.
	 */
	TypedProperty getRequestProperties();

	void setRequestProperties(TypedProperty requestProperties);
}
