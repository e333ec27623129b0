/*
 * Writes trace lines for numbered components. Each call reads "ras.trace" afresh, so tracing can
 * be switched on or off while the server runs, with no setup. Enabled lines go through
 * ECMessageLog.write with the kind "T <component>".
 */
package com.ibm.commerce.ras;

/**
 * Trace of the commerce server by component number. Tracing is on for the components listed in
 * the system property "ras.trace" (numbers separated by commas, or "all"); lines go where
 * ECMessageLog writes (the file named by "ras.log", else standard error).
 */
public class ECTrace {

    public static boolean traceEnabled(long component) {
        String on = System.getProperty("ras.trace");
        if (on == null) return false;
        // For example "3, 7" enables components 3 and 7. Entries are trimmed, "all" matches in any
        // letter case, and numbers are compared as decimal text, so "07" does not match 7.
        for (String c : on.split(",")) {
            c = c.trim();
            if (c.equalsIgnoreCase("all") || c.equals(String.valueOf(component))) return true;
        }
        return false;
    }

    public static void entry(long component, String className, String methodName) {
        trace(component, className, methodName, "entry");
    }

    public static void exit(long component, String className, String methodName) {
        trace(component, className, methodName, "exit");
    }

    public static void exit(long component, String className, String methodName, Object returnValue) {
        // The return value prints through string concatenation, so null shows as "null".
        trace(component, className, methodName, "exit: " + returnValue);
    }

    public static void trace(long component, String className, String methodName, String text) {
        if (traceEnabled(component)) ECMessageLog.write("T " + component, className, methodName, text);
    }
}
