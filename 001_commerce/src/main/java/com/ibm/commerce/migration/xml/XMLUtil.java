/*
 * Looks up children and attributes in the Hashtable form of an XML element, where a name maps
 * either to a Vector of child Hashtables or to a String attribute value. getNode builds on
 * getNodeList, and every lookup answers null instead of throwing when the node is missing or the
 * value is of the other kind.
 */
package com.ibm.commerce.migration.xml;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads the Hashtables that XMLFileReader builds.
 */
public class XMLUtil {

    /** The first child element named name, or null. */
    public static Hashtable getNode(Hashtable node, String name) {
        Vector list = getNodeList(node, name);
        // An empty Vector also gives null, so callers need only one check.
        return (list == null || list.isEmpty()) ? null : (Hashtable) list.get(0);
    }

    /** The child elements named name, in document order, or null when there are none. */
    public static Vector getNodeList(Hashtable node, String name) {
        if (node == null || !(node.get(name) instanceof Vector)) {
            return null;
        }
        return (Vector) node.get(name);
    }

    /** The attribute named name, or null. */
    public static String getNodeAttribute(Hashtable node, String name) {
        if (node == null || !(node.get(name) instanceof String)) {
            return null;
        }
        return (String) node.get(name);
    }
}
