/*
 * Passes the file name unchanged to ConfigInitFile, which supplies all of its behavior.
 */
package com.ibm.commerce.migration.wcim;

import com.ibm.commerce.config.server.ConfigInitFile;

/** The instance list (wcs_instances) as the configuration manager reads it. */
public class WCIMConfigInitFile extends ConfigInitFile {
    public WCIMConfigInitFile(String fileName) {
        super(fileName);
    }
}
