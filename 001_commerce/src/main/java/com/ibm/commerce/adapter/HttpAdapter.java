package com.ibm.commerce.adapter;

/**
 * The device-format adapter that serves one request: DeviceFormatManager picks it for the request,
 * from the first enabled factory that accepts the request, else the browser adapter.
 */
public interface HttpAdapter
{
}
