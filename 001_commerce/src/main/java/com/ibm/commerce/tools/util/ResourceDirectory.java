/*
 * Loads a tools XML resource from the class path by dotted name and returns a Hashtable with one
 * entry, the root element's name mapped to its XMLUtil conversion.
 */
package com.ibm.commerce.tools.util;

import java.io.InputStream;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.ibm.commerce.tools.xml.XMLUtil;

/**
 * The XML resources of the tools by dotted name: "a.B" is com/ibm/commerce/tools/xml/a/B.xml of the class path,
 * read as its root element's name -> nested Hashtables.
 */
public class ResourceDirectory {

    public static Object lookup(String name) throws Exception {
        String path = "com/ibm/commerce/tools/xml/" + name.replace('.', '/') + ".xml";
        // try-with-resources closes the stream after parsing, also when parsing throws.
        try (InputStream in = ResourceDirectory.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                // A missing resource throws FileNotFoundException naming the resolved .xml path
                // that was searched.
                throw new java.io.FileNotFoundException(path);
            }
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            Hashtable result = new Hashtable();
            result.put(root.getNodeName(), XMLUtil.toHashtable(root));
            return result;
        }
    }
}
