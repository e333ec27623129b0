package com.ibm.commerce.tools.devtools.publish;

/**
 * ID resolver configuration keys, read from the DevTools configuration.
 */
public final class IdResolver
{
    //idresolver running mode
    public static final String MODE = "IDResolverMode";
    //connection pool size
    public static final String POOL_SIZE = "ConnectionPoolSize";
    //customizer file path
    public static final String CUSTOMIZER_FILE = "IDResolverCustomizerFile";
    //toolbox customizer file path, for idresolver
    public static final String ISERIES_TOOLBOX_CUSTOMIZER = "Toolbox_RESWCSID_Customizer";
    //customizer file path, for iseries
    public static final String ISERIES_CUSTOMIZER = "ISeries_RESWCSID_Customizer";
    //id resolver property file path
    public static final String PROP_FILE = "IDResolverPropFile";
}
