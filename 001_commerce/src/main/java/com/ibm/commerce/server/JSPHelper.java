/*
 * Lets pages roll back the thread's transaction; nothing happens if none is open.
 */
package com.ibm.commerce.server;

import com.ibm.commerce.exception.ECException;

/**
 * Helpers for the pages of the web modules.
 */
public class JSPHelper {

    /** Rolls back the request's transaction. */
    public static void rollbackTransaction() throws ECException {
        TransactionManager.rollback();
    }
}
