/*
 * Reads the Tools element from the server configuration cache and converts it with XMLUtil; a
 * missing server configuration, a missing element or a text-only element all yield null.
 */
package com.ibm.commerce.tools.common;

import java.util.Hashtable;

import org.w3c.dom.Element;

import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.tools.xml.XMLUtil;

/**
 * The tools configuration: the Tools section of the instance configuration as nested Hashtables (XMLUtil).
 */
public class ToolsConfiguration {

    /** The Tools section, or null when the configuration has none. */
    public static Hashtable getConfig() {
        Element tools = WcsApp.serverConfiguration == null ? null : WcsApp.serverConfiguration.getConfigCache("Tools");
        Object config = tools == null ? null : XMLUtil.toHashtable(tools);
        return config instanceof Hashtable ? (Hashtable) config : null;
    }
}
