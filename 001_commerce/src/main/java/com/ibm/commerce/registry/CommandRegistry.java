/*
 * Finds the implementation class of a command interface for a store, using the CMDREG rows that
 * TableRegistry caches by interface name. A row for the store itself is preferred over the store 0
 * row.
 */
package com.ibm.commerce.registry;

/**
 * The command registry (table CMDREG): command interface and store -> implementation class; store 0 is the row
 * for every store.
 */
public class CommandRegistry extends TableRegistry {

    public static final String NAME = "CommandRegistry";

    private static final CommandRegistry instance = new CommandRegistry();

    private CommandRegistry() {
        super("CMDREG", "INTERFACENAME, STOREENT_ID, CLASSNAME");
    }

    public static CommandRegistry singleton() {
        return instance;
    }

    /** The class of the store's row, else of the store 0 row, else null. */
    public String getCommandClassName(String interfaceName, Integer storeId) {
        // The store 0 row is remembered during the scan because a row for the store itself may
        // come later and win. With rows (0, A) and (10001, B), store 10001 gives B, store 5 gives
        // A, and a null store gives A.
        String all = null;
        for (String[] row : rows(interfaceName)) {
            if (storeId != null && row[0].equals(storeId.toString())) {
                return row[1];
            }
            if (row[0].equals("0")) {
                all = row[1];
            }
        }
        return all;
    }
}
