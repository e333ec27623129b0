/*
 * Both methods return a Timestamp of the current millisecond clock; systemCurrentTimestamp only
 * delegates, so every call reads the clock again.
 */
package com.ibm.commerce.utils;

import java.sql.Timestamp;

/**
 * Time stamps of the system clock.
 */
public class TimestampHelper {

    /** The current time. */
    public static Timestamp getCurrentTime() {
        return new Timestamp(System.currentTimeMillis());
    }

    /** The current time of the system clock, as stored in the database. */
    public static Timestamp systemCurrentTimestamp() {
        return getCurrentTime();
    }
}
