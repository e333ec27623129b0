/*
 * Turns a catalog entry id or a ship mode id into XML elements that hold its natural keys, the
 * reverse of EproUtil's lookups. It also reads the element texts back out of a rule's XML. Lookups
 * go through EproUtil.queryRow, so an unknown id throws the same finder error, and each column of
 * the row becomes one element in the order of the tags.
 */
package com.ibm.commerce.tools.epromotion.util;

import com.ibm.commerce.exception.ECException;

import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XML of the promotion rules: the elements that name a catalog entry or a ship mode by their keys (looked up in the
 * instance database), and the texts of the elements of a rule's XML.
 */
public class XmlHelper {

    /**
     * The columns come in the order of the generator's tags: part number first, then DN.
     */
    static final String CATENTRY_BY_ID = "SELECT C.PARTNUMBER, O.DN FROM CATENTRY C, ORGENTITY O"
            + " WHERE C.CATENTRY_ID = ? AND C.MEMBER_ID = O.ORGENTITY_ID";
    static final String SHIPMODE_BY_ID = "SELECT M.CODE, M.CARRIER, S.IDENTIFIER, O.DN FROM SHIPMODE M, STOREENT S,"
            + " ORGENTITY O WHERE M.SHIPMODE_ID = ? AND M.STOREENT_ID = S.STOREENT_ID AND S.MEMBER_ID = O.ORGENTITY_ID";

    public XmlHelper() {
    }

    /** The catalog entry's part number and its owner's distinguished name, as the elements skuTag and dnTag. */
    public String generateProductXMLStringByCatentryId(String skuTag, String dnTag, String catentryId) throws ECException {
        return elements(new String[] { skuTag, dnTag },
                EproUtil.queryRow(CATENTRY_BY_ID, new String[] { catentryId }, "generateProductXMLStringByCatentryId"));
    }

    /** The ship mode's code, carrier, store name and store owner's distinguished name, as the four elements. */
    public String generateShippingModeXMLStringByShipModeId(String codeTag, String carrierTag, String storeTag,
            String ownerTag, String shipModeId) throws ECException {
        return elements(new String[] { codeTag, carrierTag, storeTag, ownerTag },
                EproUtil.queryRow(SHIPMODE_BY_ID, new String[] { shipModeId }, "generateShippingModeXMLStringByShipModeId"));
    }

    private static String elements(String[] tags, String[] texts) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < tags.length; i++) {
            // Tags and texts pair by index; tags are written as given and texts are escaped.
            sb.append(EproUtil.startTag(tags[i])).append(escape(texts[i])).append(EproUtil.endTag(tags[i]));
        }
        return sb.toString();
    }

    private static String escape(String s) {
        // A null column stays null, and StringBuffer appends it as the text null.
        if (s == null) {
            return s;
        }
        // The ampersand is replaced first so the other entities aren't escaped twice: a < b & c
        // becomes a &lt; b &amp; c.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The texts of every element named tag in the XML (a document or a run of elements), in document order. */
    public static Vector getElementTextValue(String xml, String tag) {
        Vector v = new Vector();
        try {
            // The input is wrapped in one root so that a run of sibling elements parses. A leading
            // XML declaration is removed first because it can't appear inside the wrapper.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader("<XmlHelper>" + xml.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "") + "</XmlHelper>")))
                    .getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                // getTextContent joins the text of every descendant, so text inside nested
                // elements is included.
                v.addElement(nodes.item(i).getTextContent());
            }
        } catch (Exception e) {
            // not well-formed: no element is found
        }
        // Malformed XML, or a null xml, leaves the vector empty instead of throwing.
        return v;
    }
}
