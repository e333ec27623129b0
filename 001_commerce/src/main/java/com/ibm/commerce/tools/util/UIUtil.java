/*
 * Rewrites parameter values in place so that multi-valued parameters take the String[] form of
 * request values.
 */
package com.ibm.commerce.tools.util;

import java.util.Map;
import java.util.Vector;

import com.ibm.commerce.datatype.TypedProperty;

/**
 * Helpers of the tools user interface.
 */
public class UIUtil {

    /** Puts the parameters taken from an XML string into request form: a repeated value (a Vector) as a String[]. */
    public static void processParameters(TypedProperty properties) {
        for (Object o : properties.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            // A Vector becomes a String[] through String.valueOf, so a null element becomes
            // "null"; other values are left as they are, and no keys are added or removed.
            if (e.getValue() instanceof Vector) {
                Vector values = (Vector) e.getValue();
                String[] array = new String[values.size()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = String.valueOf(values.elementAt(i));
                }
                e.setValue(array);
            }
        }
    }
}
