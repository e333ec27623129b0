/*
 * Converts DOM elements into nested Hashtables and reads values back by dotted path: toHashtable
 * recurses over child elements, and get walks the result one name per path segment.
 */
package com.ibm.commerce.tools.xml;

import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * XML as nested Hashtables: an element is a Hashtable of its attributes and child elements (a child repeated is a
 * Vector), or its text when it has neither.
 */
public class XMLUtil {

    /**
     * Attributes and child elements share one table, so a child named like an attribute joins it,
     * with the attribute value as the first element of a Vector.
     */
    public static Object toHashtable(Element element) {
        Hashtable table = new Hashtable();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            table.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Object value = toHashtable((Element) n);
                Object old = table.get(n.getNodeName());
                // The first occurrence stores the value, the second turns it into a Vector of
                // both, and later ones append: <a><b>1</b><b>2</b><b>3</b></a> gives {b=[1, 2,
                // 3]}.
                if (old instanceof Vector) {
                    ((Vector) old).addElement(value);
                } else if (old != null) {
                    Vector values = new Vector();
                    values.addElement(old);
                    values.addElement(value);
                    table.put(n.getNodeName(), values);
                } else {
                    table.put(n.getNodeName(), value);
                }
            }
        }
        // An element with no attributes and no child elements becomes its trimmed text, so <b> 1
        // </b> gives "1"; text beside child elements is dropped.
        return table.isEmpty() ? element.getTextContent().trim() : table;
    }

    /** The value at the dotted path "a.b.c" of nested Hashtables, or null. */
    public static Object get(Hashtable table, String path) {
        Object value = table;
        // Splits on a literal dot; a path that reaches a String or a Vector before its last name
        // yields null, so repeated elements cannot be addressed.
        for (String name : path.split("\\.")) {
            if (!(value instanceof Hashtable)) {
                return null;
            }
            value = ((Hashtable) value).get(name);
        }
        return value;
    }
}
