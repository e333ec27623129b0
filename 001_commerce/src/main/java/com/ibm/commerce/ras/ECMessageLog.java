/*
 * Writes log lines to one shared stream that is opened on first use: the file named by "ras.log",
 * opened for append with auto-flush, or else standard error. The out overloads all lead to the
 * five-argument form, which picks the severity letter, formats the text in the default locale and
 * writes one line. write is package-level so that ECTrace shares the same stream and line layout.
 */
package com.ibm.commerce.ras;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

/**
 * The message log. Each message is written as one line with its time, severity, class, method and
 * text to the file named by the system property "ras.log" (appended), else to standard error.
 */
public class ECMessageLog {

    /**
     * Opened once and kept for the life of the class; every later call reuses it.
     */
    private static PrintStream stream;

    /** The stream of the log file named by "ras.log", else standard error; ECTrace writes there too. */
    static synchronized PrintStream stream() {
        // The method is synchronized, so two first calls cannot both open the file.
        if (stream == null) {
            String file = System.getProperty("ras.log");
            try {
                stream = file == null ? System.err : new PrintStream(new FileOutputStream(file, true), true);
            } catch (IOException e) {
                System.err.println("ras.log " + file + ": " + e);
                stream = System.err;
            }
        }
        return stream;
    }

    static void write(String kind, String className, String methodName, String text) {
        // Each line has the form "<date> E _ERR_GENERIC Cls.method: text", where the kind part
        // carries the letter and key, or "T" and a component number for trace lines.
        stream().println(new Date() + " " + kind + " " + className + "." + methodName + ": " + text);
    }

    public static void out(ECMessage msg, String className, String methodName) {
        // The cast selects the Object[] overload, because a bare null would be ambiguous between
        // the String and Object[] forms.
        out(msg, className, methodName, (Object[]) null, null);
    }

    public static void out(ECMessage msg, String className, String methodName, String parm) {
        out(msg, className, methodName, new Object[] { parm }, null);
    }

    public static void out(ECMessage msg, String className, String methodName, Object[] parms) {
        out(msg, className, methodName, parms, null);
    }

    public static void out(ECMessage msg, String className, String methodName, Object[] parms, Throwable t) {
        String kind = msg.getSeverity() == ECMessage.ERROR ? "E" : msg.getSeverity() == ECMessage.WARNING ? "W" : "I";
        write(kind + " " + msg.getKey(), className, methodName, ECMessageHelper.getSystemMessage(msg, parms));
        // The stack trace follows its message line on the same stream.
        if (t != null) t.printStackTrace(stream());
    }
}
