/*
 * Writes lines tagged with time and level name through one shared instance. init takes the
 * threshold from the level name and swaps standard output for a UTF-8 file stream, closing any
 * earlier file; write drops lines below the threshold. getPrintStream hands the current stream to
 * other writers, such as the Ant logger, so what it returns changes after init or release.
 */
package com.ibm.commerce.migration.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The migration log. Until init opens a file it writes to standard output. Each line is flushed
 * at once, since the tools may leave through System.exit without releasing it. Levels, from most
 * to least: VERBOSE and DEBUG write all, INFO leaves out debug lines, EVENT writes events and
 * errors, ERROR writes errors only.
 */
public class Logger {

    private static final String[] LEVELS = { "DEBUG", "INFO", "EVENT", "ERROR" };
    private static Logger instance = null;

    private PrintStream out = System.out;
    private boolean toFile = false;
    /**
     * Index into LEVELS of the lowest level written; 1 (INFO) until init.
     */
    private int level = 1;

    private Logger() {
    }

    public static synchronized Logger instance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    /**
     * Opens the log file (appending when append is true) and sets the level.
     * @return false when the file cannot be opened
     */
    public synchronized boolean init(String fileName, String logLevel, boolean append) {
        // A null or unknown name, VERBOSE included, leaves 0, so everything is written; "error"
        // gives 3.
        level = 0;
        for (int i = 0; logLevel != null && i < LEVELS.length; i++) {
            if (LEVELS[i].equalsIgnoreCase(logLevel)) {
                level = i;
            }
        }
        try {
            // The new file opens before the old one is released, so on failure the current stream
            // stays and the error goes there, though the level is already changed.
            PrintStream file = new PrintStream(new FileOutputStream(fileName, append), true, "UTF-8");
            release();
            out = file;
            toFile = true;
            return true;
        } catch (IOException ex) {
            writeError(ex.getMessage());
            return false;
        }
    }

    public void writeDebug(String msg) {
        write(0, msg);
    }

    public void writeInfo(String msg) {
        write(1, msg);
    }

    public void writeEvent(String msg) {
        write(2, msg);
    }

    public void writeError(String msg) {
        write(3, msg);
    }

    private synchronized void write(int msgLevel, String msg) {
        // A line is written when its level is at or above the threshold, e.g. EVENT (2) shows
        // under INFO (1) but not under ERROR (3).
        if (msgLevel >= level) {
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " "
                    + LEVELS[msgLevel] + " " + msg);
            out.flush();
        }
    }

    /** Where stack traces go: the log file, or standard output before init. */
    public PrintStream getPrintStream() {
        return out;
    }

    /** Closes the log file; later lines go to standard output again. */
    public synchronized void release() {
        // Standard output is never closed here, only a stream that init opened.
        if (toFile) {
            out.close();
            out = System.out;
            toFile = false;
        }
    }
}
