/*
 * Turns the servlet request's parameters into the TypedProperty that commands read.
 */
package com.ibm.commerce.server;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import com.ibm.commerce.datatype.TypedProperty;

/**
 * Helpers of the request servlet.
 */
public class ServletHelper {

    /** The request parameters: a String for one value, a String[] for several. */
    public static TypedProperty extractRequestParameters(HttpServletRequest request) {
        TypedProperty properties = new TypedProperty();
        for (Enumeration names = request.getParameterNames(); names.hasMoreElements();) {
            String name = (String) names.nextElement();
            String[] values = request.getParameterValues(name);
            // A parameter sent once maps to its String; one sent several times maps to the whole
            // array. So "a=1" gives "1", while "a=1&a=2" gives {"1", "2"}.
            properties.put(name, values.length == 1 ? values[0] : values);
        }
        return properties;
    }
}
