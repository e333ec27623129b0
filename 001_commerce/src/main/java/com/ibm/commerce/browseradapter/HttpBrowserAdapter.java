/*
 * One shared instance serves both as the adapter and as its own factory method.
 */
package com.ibm.commerce.browseradapter;

import com.ibm.commerce.adapter.HttpAdapter;
import com.ibm.commerce.datatype.TypedProperty;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The adapter of the web browser, the default device format: DeviceFormatManager gives it to every request
 * that no enabled adapter factory accepts. It keeps no state of a request, so one instance serves them all.
 */
public class HttpBrowserAdapter implements HttpAdapter
{
	/**
	 * Created with the class and shared by every request.
	 */
	private static final HttpBrowserAdapter singleton = new HttpBrowserAdapter();

	public static HttpBrowserAdapter singleton()
	{
		return singleton;
	}

	public HttpAdapter createAdapter(HttpServletRequest req, HttpServletResponse resp, TypedProperty requestProperties)
	{
		// Ignores the request, response and properties and answers the shared instance, so it
		// never declines a request.
		return this;
	}
}
