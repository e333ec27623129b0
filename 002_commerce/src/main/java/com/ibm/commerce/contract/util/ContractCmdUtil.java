/*
 * Parses trading-agreement XML into DOM documents, with or without DTD or XML-schema validation,
 * and finds the grammar files through a search order led by an entity path. parse is the core;
 * getXMLDocumentObjectFromReader parses text without an entity path, and formatEntityPath builds
 * the path string that parse splits again. getContractParticipantRole maps a role name to its
 * stored number.
 */
package com.ibm.commerce.contract.util;

import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;

import java.io.File;
import java.io.Reader;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Helpers of the trading-agreement commands: XML documents of trading agreements, parsed and validated against
 * their DTD or XML schema (Account.dtd and Account.xsd ship beside this class), entity paths, participant roles.
 */
public class ContractCmdUtil {

    /** The participant roles of a trading agreement, numbered from 1 in this order. */
    private static final List<String> PARTICIPANT_ROLES = Arrays.asList("Creator", "Seller", "Buyer", "AccountHolder");

    /** The folders of an entity path list as one path (separated as the platform separates paths). */
    public static String formatEntityPath(String[] paths) {
        // {"/a", "/b"} gives "/a:/b" on Unix and "/a;/b" on Windows; parse splits it with the same
        // separator.
        return String.join(File.pathSeparator, paths);
    }

    /** The document of an XML text; validated (DTD, or XML schema when xsd) when validate is set. */
    public static Document getXMLDocumentObjectFromReader(Reader reader, boolean validate, boolean xsd) throws Exception {
        // Without an entity path a grammar is found where the document names it or among the ones
        // beside this class.
        return parse(new InputSource(reader), validate, xsd, null);
    }

    /**
     * Parses a document. A DTD or schema it names is looked up by its file name in the folders of the entity path,
     * then where the document names it, then among the ones shipped here. Any parse or validation error fails.
     */
    public static Document parse(InputSource source, boolean validate, boolean xsd, final String entityPath) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for XML-schema validation.
        factory.setNamespaceAware(true);
        factory.setValidating(validate);
        if (validate && xsd) {
            // With this JAXP property a validating parser checks against the XML schema the
            // document names instead of a DTD.
            factory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage", XMLConstants.W3C_XML_SCHEMA_NS_URI);
        }
        if (!validate) {
            // Without validation the external DTD isn't read at all, so a missing DTD file can't
            // fail a plain parse.
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setEntityResolver((publicId, systemId) -> {
            // Only the file name of the system id is used: ".../dtd/Account.dtd" gives
            // "Account.dtd".
            String name = systemId.substring(systemId.lastIndexOf('/') + 1);
            if (entityPath != null) {
                // Folders are tried in order and the first that holds the file wins.
                for (String dir : entityPath.split(File.pathSeparator)) {
                    File file = new File(dir, name);
                    if (file.isFile()) {
                        return new InputSource(file.toURI().toString());
                    }
                }
            }
            if (systemId.startsWith("file:") && new File(new URL(systemId).getPath()).isFile()) {
                // Returning null lets the parser open the existing file the document names itself.
                return null;
            }
            URL shipped = ContractCmdUtil.class.getResource(name);
            // Otherwise a file of that name beside this class is used; without one, null leaves
            // the lookup to the parser.
            return shipped == null ? null : new InputSource(shipped.toString());
        });
        builder.setErrorHandler(new ErrorHandler() {
            public void warning(SAXParseException e) {
            }

            // Validation errors are rethrown, so an invalid document fails like a malformed one;
            // warnings are dropped.
            public void error(SAXParseException e) throws SAXParseException {
                throw e;
            }

            public void fatalError(SAXParseException e) throws SAXParseException {
                throw e;
            }
        });
        return builder.parse(source);
    }

    /** The number of a participant role by its name. */
    public static Integer getContractParticipantRole(String role) throws ECApplicationException {
        int index = PARTICIPANT_ROLES.indexOf(role);
        if (index < 0) {
            throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, ContractCmdUtil.class.getName(),
                    "getContractParticipantRole", ECMessageHelper.generateMsgParms("role", role));
        }
        // "Buyer" gives 3 and "Creator" 1; an unknown or null name is rejected with an
        // invalid-parameter exception.
        return Integer.valueOf(index + 1);
    }
}
