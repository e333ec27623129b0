/*
 * Lets a registry reload or drop the entries of one key instead of everything;
 * RegistryManager.update calls it by registry name.
 */
package com.ibm.commerce.registry;

/**
 * A registry that changes one element while the server runs: action "add", "update" or "delete" of one key.
 */
public interface ElementUpdate {

    void updateElement(String action, String key) throws Exception;
}
