/*
 * Looks a setting up at the path DevTools.name in the converted Tools configuration; the result is
 * null without a configuration, without such an entry, or when the entry is nested or repeated
 * rather than text.
 */
package com.ibm.commerce.tools.devtools;

import com.ibm.commerce.tools.common.ToolsConfiguration;
import com.ibm.commerce.tools.xml.XMLUtil;

/**
 * The development tools' settings: the attributes of Tools/DevTools in the instance configuration.
 */
public class DevToolsConfiguration {

    /** The setting of that name, or null. */
    public static String getConfigurationVariable(String name) {
        java.util.Hashtable config = ToolsConfiguration.getConfig();
        Object value = config == null ? null : XMLUtil.get(config, "DevTools." + name);
        return value instanceof String ? (String) value : null;
    }
}
