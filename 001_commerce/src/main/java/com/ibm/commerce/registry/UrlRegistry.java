/*
 * Answers the controller command interface registered for a URL name, from the URLREG rows that
 * TableRegistry caches by URL.
 */
package com.ibm.commerce.registry;

/**
 * The URL registry (table URLREG): URL name -> controller command interface.
 */
public class UrlRegistry extends TableRegistry {

    public static final String NAME = "URLRegistry";

    private static final UrlRegistry instance = new UrlRegistry();

    private UrlRegistry() {
        super("URLREG", "URL, INTERFACENAME");
    }

    public static UrlRegistry singleton() {
        return instance;
    }

    /** The command interface of the URL name, or null when it is not registered. */
    public String getInterfaceName(String url) {
        // When a URL has several rows, the first one loaded wins; an unknown or null URL gives
        // null.
        return rows(url).isEmpty() ? null : rows(url).get(0)[0];
    }
}
