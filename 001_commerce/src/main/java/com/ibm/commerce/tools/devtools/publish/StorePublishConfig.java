package com.ibm.commerce.tools.devtools.publish;

import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.tools.common.ECToolsMessage;
import com.ibm.commerce.tools.devtools.DevToolsConfiguration;
import com.ibm.commerce.tools.util.ResourceDirectory;
import com.ibm.commerce.tools.xml.XMLUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

/**
 *
 * This class provides the system property configuration for store publishing.
 * The values are taken from:
 *
 * <pre>
 *    1. A config file represented by the system property
 *       "com.ibm.commerce.tools.devtools.publish.configFile", if it can be loaded.
 *    2. Otherwise the WCS Instance configuration
 *       and the DevTools config represented by com.ibm.commerce.tools.devtools.DevToolsConfiguration
 * </pre>
 */
public final class StorePublishConfig {
    /* Copyright statement. */
    public static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003"; //$NON-NLS-1$

    private static StorePublishConfig _instance = null;
    /**
     * All system property configurations are stored in this properties object
     */
    private Properties properties = new Properties();
    /**
     * All task definitions are stored in this map.
     */
    private HashMap taskDefsMap = new HashMap();

    /**
     * Private to force singleton behavior.  See the
     * {@link #getInstance()} method.
     */
    private StorePublishConfig() {
        // A loaded config file replaces the instance and DevTools lookups completely. In that case
        // no product edition is loaded.
        if (!loadFromConfigFile()) {
            loadConfig();
        }
        loadTaskDefs();
    }

    /**
     * Loads the properties from a config file that is identified by the system property
     * "com.ibm.commerce.tools.devtools.publish.configFile".
     * @return true if the properties are loaded successfully; false otherwise.
     */
    private boolean loadFromConfigFile() {
        final String methName = "loadFromConfigFile"; //$NON-NLS-1$

        // If the system property is unset, the caller falls back to loadConfig.
        String configFile = System.getProperty("com.ibm.commerce.tools.devtools.publish.configFile");
        if (configFile == null) {
            return false;
        }

        try {
            FileInputStream fis = new FileInputStream(configFile);
            try {
                properties.load(fis);
            } finally {
                // Closed in finally, so the stream is released even when load throws.
                fis.close();
            }
            return true;
        } catch (FileNotFoundException fnfe) {
            ECMessageLog.out(ECToolsMessage._ERR_CONFIG_FILE_NOT_FOUND, StorePublishConfig.class.getName(),
                    methName, ECMessageHelper.generateMsgParms(configFile), fnfe);
        } catch (IOException ioe) {
            ECMessageLog.out(ECToolsMessage._ERR_CONFIG_FILE_NOT_LOADED, StorePublishConfig.class.getName(),
                    methName, ECMessageHelper.generateMsgParms(configFile), ioe);
        }
        return false;
    }

    /**
     * Loads properties from WCS Instance file and DevTools file
     */
    private void loadConfig() {
        // database parameters
        loadInstanceProperty(Database.DB_HOST);
        loadInstanceProperty(Database.DB_NAME);
        loadInstanceProperty(Database.DB_TYPE);
        loadInstanceProperty(Database.DB_USER);
        loadInstanceProperty(Database.DB_PWD);
        loadInstanceProperty(Database.DB390_SCHEMA_OWNER);
        loadInstanceProperty(Database.DB2_390_SCHEMA_OWNER);

        // wcs instance parameters
        loadInstanceProperty(Instance.WCS_INSTALL_DIR);

        // devtools properties
        loadDevToolsProperty(IdResolver.PROP_FILE);
        loadDevToolsProperty(MassLoader.COMMIT_COUNT);
        loadDevToolsProperty(IdResolver.MODE);
        loadDevToolsProperty(IdResolver.POOL_SIZE);
        loadDevToolsProperty(IdResolver.CUSTOMIZER_FILE);
        loadDevToolsProperty(MassLoader.DB2_CUSTOMIZER);
        loadDevToolsProperty(MassLoader.ORACLE_CUSTOMIZER);
        loadDevToolsProperty(MassLoader.MAX_ERRORS);
        loadDevToolsProperty(MassLoader.NO_PRIMARY);
        loadDevToolsProperty(IdResolver.ISERIES_TOOLBOX_CUSTOMIZER);
        loadDevToolsProperty(IdResolver.ISERIES_CUSTOMIZER);
        loadDevToolsProperty(MassLoader.MASSLOADER_MODE);
        loadDevToolsProperty(MassLoader.MASSLOAD_CUSTOMIZER_FILE);
        loadDevToolsProperty(MassLoader.DEFAULT_MASSLOAD_CUSTOMIZER);
        loadDevToolsProperty(MassLoader.LOADER_TOOLBOX_CUSTOMIZER);
        loadDevToolsProperty(MassLoader.DEFAULT_ISERIES_MASSLOAD_CUSTOMIZER);

        loadDevToolsProperty("StoresConfigDir");
        loadDevToolsProperty("StoreParamsDescriptor");
        loadDevToolsProperty("StoreParamsPropDir");
        loadDevToolsProperty("SarPath");
        loadDevToolsProperty("SampleSarPath");
        // The key is used exactly as spelled; lookups must use the same string.
        loadDevToolsProperty("SarExtenstions");
        // TempPath is a constant from Instance, but it is read from the DevTools configuration,
        // not from the instance file.
        loadDevToolsProperty(Instance.STORE_TEMP_PATH);

        // A failure here only prints a message and leaves wc.product.edition unset.
        loadProductEdition();       
    }
    
    private void loadProductEdition()
    {
        // read the commerce server edition name from the WCS resource directory
        try
        {
          Hashtable wcsproduct = (Hashtable) ResourceDirectory.lookup("adminconsole.Product");
          String serverEd = (String) XMLUtil.get(wcsproduct, "websphere.commercesuite.commerceserver.edition.name");
          // A null edition makes setProperty throw, which the catch below handles, so the edition
          // stays absent.
          properties.setProperty("wc.product.edition", serverEd);            
        }
        catch (Exception e)
        {
            System.err.println("Store Publish Configuration could not determine the product edition");
        }
    }

    /**
     * Loads property from WCS Instance file using the given key.
     * @param key database, instance or idresolve/masloader property key.
     */
    private void loadInstanceProperty(String key) {
        // Instance keys with no value are left out, so getProperty returns null for them.
        String instanceVal = WcsApp.configProperties.getValue(key);
        if (instanceVal != null) {
            properties.setProperty(key, instanceVal);
        }
    }

    /**
     * Loads property from DevTools configuration file using the given key.
     * @param key database, instance or idresolve/masloader property key.
     */
    private void loadDevToolsProperty(String key) {
        // Properties rejects null values, so DevTools keys with no value are left out and
        // getProperty returns null for them.
        String devToolsVal = DevToolsConfiguration.getConfigurationVariable(key);
        if (devToolsVal != null) {
            properties.setProperty(key, devToolsVal);
        }
    }

    /**
     * Load the task command definitions and store them in a Map.
     */
    private void loadTaskDefs()
    {
        // for now hard code in the task defs
        taskDefsMap.put("massload",  "com.ibm.commerce.tools.devtools.publish.tasks.massload.MassLoaderTaskCmd");  //$NON-NLS-1$ //$NON-NLS-2$ 
        // Keys are task names and values are the command class names to run for them.
        taskDefsMap.put("idresolve", "com.ibm.commerce.tools.devtools.publish.tasks.idresolve.IdResolverTaskCmd"); //$NON-NLS-1$ //$NON-NLS-2$              
    }

    /**
     * Gets a singleton instance of this class.
     * @return an instance of this class.
     */
    public static StorePublishConfig getInstance() {
        // The instance is created lazily on first use and then reused for every later call.
        if (_instance == null) {
            _instance = new StorePublishConfig();
        }
        return _instance;
    }

    /**
     * Gets the property value for the given configuration id.
     * @param configKey configuration key.
     * @return the property value associated with the given configuration key.  If no
     * such key exist, the return value is <b>null</b>.
     */
    public String getProperty(String configKey) {
        return properties.getProperty(configKey);
    }

    /**
     * Gets the property value for the given configuration id or use the given
     * default value if there is no value associated with the id.
     * @param configKey configuration key.
     * @param defaultValue default value to be used.
     * @return the property value associated with the given configuration id.
     */
    public String getProperty(String configKey, String defaultValue) {
        // The default is used only when the key is absent from properties.
        return properties.getProperty(configKey, defaultValue);
    }

    /**
     * Gets all the properties.
     * @return the properties object that holds all the values.
     */
    public Properties getProperties() {
        // This returns the live object held by the singleton, so changes made here are seen by
        // every caller.
        return properties;
    }

    /**
     * Gets all the TaskDefs.
     * @return the Map that holds the task command definitions.
     */
    public Map getTaskDefs() {
        // This returns the live map held by the singleton, not a copy.
        return taskDefsMap;
    }
}
