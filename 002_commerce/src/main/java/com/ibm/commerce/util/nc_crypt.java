/*
 * Turns stored configuration passwords back into plain text.
 */
package com.ibm.commerce.util;

import com.ibm.commerce.config.components.CMUtil;

/**
 * Stored passwords of the instance configuration, in the configuration manager's encoding.
 */
public class nc_crypt {

    /** The password of the stored text; the key is null for the configuration's own key. */
    public static String decrypt(String stored, String key) {
        // The key argument is ignored, and null stored text gives null.
        return stored == null ? null : CMUtil.decrypt(stored);
    }
}
