/*
 * read parses the file with a JAXP DocumentBuilder whose error handler ignores warnings and
 * rethrows errors, then add walks the DOM from the root element down. Only elements and attributes
 * are kept: text, comments and other node kinds are dropped.
 */
package com.ibm.commerce.migration.xml;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads an XML file into nested Hashtables: an element is a Hashtable holding its attributes under
 * their names and its child elements, in document order, in a Vector under their tag name. The
 * Hashtable that read returns holds the root element that way.
 */
public class XMLFileReader {

    private final String fileName;

    public XMLFileReader(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Parses the file, checking it against its DTD when validate is true.
     */
    public Hashtable read(boolean validate) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With validation on, the file's DTD is checked, and the handler below turns any violation
        // into a failed read.
        factory.setValidating(validate);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setErrorHandler(new ErrorHandler() {
            public void warning(SAXParseException ex) {
            }

            // Rethrowing makes recoverable errors, such as validity failures, stop the parse just
            // as fatal ones do.
            public void error(SAXParseException ex) throws SAXException {
                throw ex;
            }

            public void fatalError(SAXParseException ex) throws SAXException {
                throw ex;
            }
        });
        Element root = builder.parse(new File(fileName)).getDocumentElement();
        Hashtable document = new Hashtable();
        add(document, root);
        return document;
    }

    private static void add(Hashtable parent, Element element) {
        Hashtable node = new Hashtable();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            node.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        // Siblings are visited first to last, so each Vector keeps document order.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                add(node, (Element) child);
            }
        }
        // Repeated tags share one Vector, e.g. <db><t a="1"/><t a="2"/></db> gives {db=[{t=[{a=1},
        // {a=2}]}]}.
        Vector list = (Vector) parent.get(element.getTagName());
        if (list == null) {
            list = new Vector();
            parent.put(element.getTagName(), list);
        }
        list.add(node);
    }
}
