/*
 * Adds a lazily made shared instance to WCIMMigrate; getWCIMMigrate is synchronized so concurrent
 * first calls get the same object.
 */
package com.ibm.commerce.migration.wcim;

/** Backs up or migrates a commerce instance through its Ant script. */
public class WCIMMigrateWcInstance extends WCIMMigrate {
    private static WCIMMigrateWcInstance instance = null;

    public static synchronized WCIMMigrateWcInstance getWCIMMigrate() {
        if (instance == null) {
            instance = new WCIMMigrateWcInstance();
        }
        return instance;
    }
}
