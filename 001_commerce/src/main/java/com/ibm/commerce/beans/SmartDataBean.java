/*
 * Combines both bean interfaces so DataBeanManager can set the context and properties before
 * calling populate.
 */
package com.ibm.commerce.beans;

/**
 * A data bean that fills itself: once it has its command context and request properties, populate() gets its
 * data (runs its command, reads its tables).
 */
public interface SmartDataBean extends DataBean, InputDataBean
{
	/**
	 * Called last by DataBeanManager.activate, after the context and properties are set.
	 */
	void populate() throws Exception;
}
