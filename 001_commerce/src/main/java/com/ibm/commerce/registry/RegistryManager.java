/*
 * Maps names to registries in a concurrent map, so lookups need no locking. A registry enters the
 * map only after its initialize succeeds, and refresh and update by name delegate to it.
 */
package com.ibm.commerce.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the registries of the server by name.
 */
public class RegistryManager {

    private static final RegistryManager instance = new RegistryManager();

    private final Map<String, Registry> registries = new ConcurrentHashMap<>();

    public static RegistryManager singleton() {
        return instance;
    }

    /** Initializes the registry and keeps it under the name. */
    public void initializeRegistryEntry(String name, Registry registry) throws Exception {
        registry.initialize();
        // The put comes after initialize, so a failed initialize leaves nothing under the name;
        // registering the same name a second time replaces the first registry.
        registries.put(name, registry);
    }

    /** The registry of that name, or null. */
    public Registry getRegistry(String name) {
        return registries.get(name);
    }

    public void refresh(String name) throws Exception {
        // A name that was never registered is ignored.
        Registry registry = registries.get(name);
        if (registry != null) {
            registry.refresh();
        }
    }

    /** One element of an ElementUpdate registry: action "add", "update" or "delete" of the key. */
    public void update(String name, String action, String key) throws Exception {
        ((ElementUpdate) registries.get(name)).updateElement(action, key);
    }
}
