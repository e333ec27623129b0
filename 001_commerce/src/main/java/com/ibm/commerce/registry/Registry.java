/*
 * The contract for registries that RegistryManager initializes once on registration and refreshes
 * by name on request.
 */
package com.ibm.commerce.registry;

/**
 * A cache the registry manager keeps by name: it loads itself and reloads on refresh.
 */
public interface Registry {

    void initialize() throws Exception;

    void refresh() throws Exception;
}
