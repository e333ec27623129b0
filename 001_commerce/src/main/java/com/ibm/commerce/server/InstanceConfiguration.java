/*
 * Parses an XML file once into a DOM and answers lookups on its root element. getValue walks
 * direct children by the names in the path, taking the first match at each step, and reads the
 * last name as an attribute before trying a child element. getConfigCache searches the whole tree
 * instead.
 */
package com.ibm.commerce.server;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The instance configuration file of the server (WcsApp.configProperties and WcsApp.serverConfiguration): values
 * by path, such as "Database/DB/name" (the last part an attribute or a child element's text), and sections by
 * element name.
 */
public class InstanceConfiguration {

    private final Element root;

    public InstanceConfiguration(File file) throws Exception {
        // Any parse or I/O failure propagates from the constructor, so no object exists for an
        // unreadable file.
        root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    }

    /** The value at the path "A/B/C" below the root element, or null. */
    public String getValue(String path) {
        String[] parts = path.split("/");
        Element e = root;
        // Each step takes the first direct child with that name; a missing step leaves e null, and
        // the lookup answers null.
        for (int i = 0; i < parts.length - 1 && e != null; i++) {
            e = child(e, parts[i]);
        }
        if (e == null) {
            return null;
        }
        String name = parts[parts.length - 1];
        // An attribute wins over a child element of the same name: for "Database/DB/name", DB's
        // name attribute is read before any name child.
        if (e.hasAttribute(name)) {
            return e.getAttribute(name);
        }
        Element leaf = child(e, name);
        // The text is trimmed, so whitespace and line breaks around a value in the file do not
        // reach callers.
        return leaf == null ? null : leaf.getTextContent().trim();
    }

    /** The merchant key that stored passwords use. */
    public String getMerchantKey() {
        return getValue("Instance/MerchantKey");
    }

    /** The first element of that name in the configuration, or null. */
    public Element getConfigCache(String name) {
        // Searches all descendants in document order, not only the root's children; with no match,
        // item(0) gives null.
        return (Element) root.getElementsByTagName(name).item(0);
    }

    private static Element child(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                return (Element) n;
            }
        }
        return null;
    }
}
