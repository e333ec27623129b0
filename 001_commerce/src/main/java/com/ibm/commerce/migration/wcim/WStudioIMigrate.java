/*
 * Adds a lazily made shared instance to WCIMMigrate; getWStudioIMigrate is synchronized so
 * concurrent first calls get the same object.
 */
package com.ibm.commerce.migration.wcim;

/** Backs up or migrates a development studio workspace through its Ant script. */
public class WStudioIMigrate extends WCIMMigrate {
    private static WStudioIMigrate instance = null;

    public static synchronized WStudioIMigrate getWStudioIMigrate() {
        if (instance == null) {
            instance = new WStudioIMigrate();
        }
        return instance;
    }
}
