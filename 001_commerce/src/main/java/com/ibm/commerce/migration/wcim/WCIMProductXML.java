/*
 * Builds file paths from the instance migrator's settings: the product file is searched by edition
 * under the payments path when mode has the WPM bit, else under the commerce path; the instance
 * list comes from the user path.
 */
package com.ibm.commerce.migration.wcim;

import java.io.File;

/** Finds the product file of the target product and the instance list that goes with it. */
public class WCIMProductXML implements WCIMConstants {
    private static final String[] EDITIONS = { "BE", "PRO", "EXPRESS" };

    /** The first edition's product file under &lt;path&gt;/properties/version, or "" when there is none. */
    public static String getNewProdFile(int mode) {
        String path = WCIMProperties.getWCIMProp().getProperty(
                (mode & WCIM_MODE_WPM) != 0 ? WCIM_WPM_PATH : WCIM_WC_PATH, false);
        // Editions are tried in the order BE, PRO, EXPRESS, so when several product files exist
        // the first in that order is returned.
        for (int i = 0; i < EDITIONS.length; i++) {
            File file = new File(path + "/properties/version/" + EDITIONS[i] + ".product");
            if (file.exists()) {
                return file.getPath();
            }
        }
        return "";
    }

    /** The wcs_instances file of the product's user path. */
    public static String getConfigInitFile(String prodFile) {
        return WCIMProperties.getWCIMProp().getProperty(WCIM_WC_USER_PATH, false) + "/instances/wcs_instances";
    }
}
