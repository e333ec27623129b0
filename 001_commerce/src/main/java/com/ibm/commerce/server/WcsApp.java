package com.ibm.commerce.server;

import com.ibm.commerce.registry.RegistryManager;
import com.ibm.commerce.scheduler.Scheduler;

/**
 * The commerce server application: its instance configuration, registries and scheduler.
 */
public class WcsApp {

    /** Values of the instance configuration by path. */
    public static InstanceConfiguration configProperties;

    /** Sections of the instance configuration by name. */
    public static InstanceConfiguration serverConfiguration;

    public static RegistryManager registryManager = RegistryManager.singleton();

    public static Scheduler scheduler;
}
