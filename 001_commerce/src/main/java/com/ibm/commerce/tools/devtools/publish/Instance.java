package com.ibm.commerce.tools.devtools.publish;

/**
 * Instance configuration keys used for store publishing.
 */
public final class Instance
{
        //wcs install directory
        public static final String WCS_INSTALL_DIR = "Instance/WCSInstallDir";
        //temporary path
        public static final String STORE_TEMP_PATH = "TempPath";
}
