/*
 * Parses an XML string into a DOM and returns a one-entry Hashtable keyed by the root element's
 * name, whose value is the root as converted by XMLUtil.toHashtable. The string is kept from
 * construction and parsed again on every read.
 */
package com.ibm.commerce.xml.utils;

import java.io.StringReader;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.tools.xml.XMLUtil;

/**
 * Reads an XML string into a Hashtable: its root element's name -> the element as nested Hashtables (XMLUtil).
 */
public class XMLStringReader {

    private final String xml;

    public XMLStringReader(String xml) {
        this.xml = xml;
    }

    public Hashtable read() throws ECException {
        // Every failure is turned into one ECApplicationException carrying the parser's message,
        // including a malformed document or a null string, whose StringReader constructor throws
        // inside this try.
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            Hashtable result = new Hashtable();
            // Example: for <order><item/></order> the single key is order.
            result.put(root.getNodeName(), XMLUtil.toHashtable(root));
            return result;
        } catch (Exception e) {
            throw new ECApplicationException(ECMessage._ERR_GENRIC_PARSE_XML_FILE, XMLStringReader.class.getName(),
                    "read", ECMessageHelper.generateMsgParms(e.getMessage()));
        }
    }
}
