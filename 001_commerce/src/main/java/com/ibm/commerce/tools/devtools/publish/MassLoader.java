/*
 * Key names that StorePublishConfig.loadConfig passes to loadDevToolsProperty, so each value
 * enters the publishing properties only when no publish config file was loaded and DevTools
 * returns a non-null value.
 */
package com.ibm.commerce.tools.devtools.publish;

/**
 * Mass loader configuration keys, read from the DevTools configuration.
 */
public final class MassLoader
{        
    /**
     * Values are stored as strings; getProperty returns null for a key never set.
     */
    public static final String MAX_ERRORS = "MaxErrors";
    public static final String DB2_CUSTOMIZER = "DB2ConnectionCustomizer";             
    public static final String ORACLE_CUSTOMIZER = "OracleConnectionCustomizer";    
    public static final String COMMIT_COUNT = "CommitCount";
    public static final String MASSLOADER_MODE = "LoaderMode";
    public static final String MASSLOAD_CUSTOMIZER_FILE = "LoaderCustomizerFile";
    public static final String DEFAULT_MASSLOAD_CUSTOMIZER = "MassLoadCustomizer";    
    public static final String LOADER_TOOLBOX_CUSTOMIZER = "Toolbox_LODWCSDTA_Customizer";           
    public static final String DEFAULT_ISERIES_MASSLOAD_CUSTOMIZER = "ISeries_LODWCSDTA_Customizer";
    public static final String NO_PRIMARY = "LoaderNoPrimary";
}
