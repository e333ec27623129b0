/*
 * Turns a DOM node back into XML text, for example to put an element into a message or trace.
 */
package com.ibm.commerce.contract.helper;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * Helpers of the trading-agreement commands.
 */
public class ContractUtil {

    /** The XML text of a node (without an XML declaration); the failure's text when it cannot be written. */
    public static String Node2String(Node node) {
        try {
            // A fresh identity transformer per call, which writes the node and its subtree as they
            // are.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            // The method never throws: a failure answers with the exception's text instead of XML.
            return e.toString();
        }
    }
}
