/*
 * Defines the contract of a device-format factory. It is configured once from its element, asked
 * whether it is enabled, then asked for an adapter on each request; a null answer passes the
 * request on.
 */
package com.ibm.commerce.adapter;

import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Element;

/**
 * Makes the adapters of one device format. DeviceFormatManager creates each factory named by an enabled
 * HttpAdapter element of the instance configuration (public no-argument constructor), hands it that element,
 * and then offers it every request.
 */
public interface HttpAdapterFactory
{
	/** Reads the factory's settings from its HttpAdapter element of the instance configuration. */
	void initFactory(Element node) throws ECException;

	/**
	 * Only a factory that answers true is offered requests.
	 */
	boolean isEnabled();

	/** The adapter for this request, or null when the factory does not serve it. */
	HttpAdapter createAdapter(HttpServletRequest req, HttpServletResponse resp, TypedProperty requestProperties) throws ECException;
}
