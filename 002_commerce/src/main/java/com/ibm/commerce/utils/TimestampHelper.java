package com.ibm.commerce.utils;

import java.sql.Timestamp;

/**
 * Time stamps for the rows the commands write.
 */
public class TimestampHelper {

    /** The current time of this machine. */
    public static Timestamp systemCurrentTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }
}
