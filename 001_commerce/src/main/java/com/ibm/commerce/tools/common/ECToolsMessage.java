/*
 * Defines the tools' error messages as ECMessage constants, each pairing a severity and type with
 * a key looked up in the tools bundle.
 */
package com.ibm.commerce.tools.common;

import com.ibm.commerce.ras.ECMessage;

/**
 * The messages of the tools, whose texts are in com/ibm/commerce/tools/common/ecToolsMessages.properties.
 */
public class ECToolsMessage {

    public static final String TOOLS_RESOURCE_BUNDLE = "com.ibm.commerce.tools.common.ecToolsMessages";

    public static final ECMessage _ERR_CONFIG_FILE_NOT_FOUND = new ECMessage(ECMessage.ERROR, ECMessage.SYSTEM, "_ERR_CONFIG_FILE_NOT_FOUND", TOOLS_RESOURCE_BUNDLE);
    public static final ECMessage _ERR_CONFIG_FILE_NOT_LOADED = new ECMessage(ECMessage.ERROR, ECMessage.SYSTEM, "_ERR_CONFIG_FILE_NOT_LOADED", TOOLS_RESOURCE_BUNDLE);
}
