/*
 * Looks up instance-migrator keys through one shared object: the wcim environment chain first,
 * then the message bundle.
 */
package com.ibm.commerce.migration.wcim;

import com.ibm.commerce.migration.util.Environment;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The instance migrator's settings: the "wcim" environment (which falls back to the system
 * properties, where WCIMXML_DIR is given), then the message texts of the bundle.
 */
public class WCIMProperties implements WCIMConstants {
    private static WCIMProperties wcimProp = null;

    private WCIMProperties() {
    }

    public static synchronized WCIMProperties getWCIMProp() {
        if (wcimProp == null) {
            wcimProp = new WCIMProperties();
        }
        return wcimProp;
    }

    /** The value of key, or its message text; null when it is neither. */
    public String getProperty(String key, boolean resolve) {
        // Resolving applies only to this lookup, so bundle texts come back with their $ variables
        // as written.
        String value = Environment.getRoot().getEnvironment(WCIM_PROP).getProperty(key, resolve);
        if (value == null) {
            try {
                // The bundle is fetched on every miss; a missing bundle also throws
                // MissingResourceException and ends in null.
                value = ResourceBundle.getBundle(WCIM_MSG_PROP).getString(key);
            } catch (MissingResourceException e) {
                // neither a setting nor a message
            }
        }
        return value;
    }
}
