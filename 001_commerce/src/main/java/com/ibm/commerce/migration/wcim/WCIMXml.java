/*
 * Wraps a DOM tree parsed from an XML file and can write it back out. Parsing validates first; if
 * the DTD host cannot be resolved, it parses again without validation and sends every external
 * entity to local.dtd under WCIMXML_DIR. Subclasses reach the tree through doc and the child
 * lookup helpers, then call print to serialise it with its DOCTYPE system id kept. A missing file
 * or failed parse is only logged and leaves doc null.
 */
package com.ibm.commerce.migration.wcim;

import com.ibm.commerce.migration.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class WCIMXml implements Serializable, WCIMConstants {

	protected Document doc;

	protected Node documentNode;

	protected String filename;

	protected static final String TAB = "  ";

	public WCIMXml() {
	}

	// Constructor
	public WCIMXml(Document doc) {
		this.doc = doc;
	}

	/**
	 * Ignores both the public and system ids and answers every entity request with the same file,
	 * so all external references read local.dtd.
	 */
	public class LocalEntityResolver implements EntityResolver {
		String fileName;
	
		public LocalEntityResolver(String fileName) {
			this.fileName = fileName;
		}
	
		public InputSource resolveEntity(String publicID, String systemID) throws SAXException {
			return new InputSource(fileName);
		}
	}

	// Constructor
	public WCIMXml(String XMLFilename) {
		Document xmlDocument = null;
		filename = XMLFilename;
		File fp = new File(XMLFilename);
		if (!fp.exists()) {
			System.out.println(XMLFilename + "doesn't exist");
			Logger.instance().writeError(XMLFilename + "doesn't exist");
		} else {
			try {
				DocumentBuilderFactory bldfactory = DocumentBuilderFactory.newInstance();
				// With validation on, the parser fetches the declared DTD, which is where
				// UnknownHostException arises when its host cannot be resolved.
				bldfactory.setValidating(true);
				DocumentBuilder docBuilder = bldfactory.newDocumentBuilder();
				try {
					xmlDocument = docBuilder.parse(XMLFilename);
					doc = xmlDocument;
				} catch(UnknownHostException e) {
					// Remote DTD unreachable: parse without validation against the local DTD
					bldfactory.setValidating(false);
					// A new builder is needed because factory settings only affect builders
					// created after the change.
					docBuilder = bldfactory.newDocumentBuilder();
					docBuilder.setEntityResolver(new LocalEntityResolver(WCIMProperties.getWCIMProp().getProperty(WCIMXML_DIR, false) + "/xml/migration/local.dtd"));
					xmlDocument = docBuilder.parse(XMLFilename);
					doc = xmlDocument;
				}
				documentNode = doc.getDocumentElement();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.instance().writeError(XMLFilename);
			}
		}
	}

	protected Document getDOMTree() {
		return doc;
	}

	// utility function to get the text under the node.
	protected static Node getChildTextNode(Node parentNode, String childNodeName) {
		// For an element that holds only text, its first child is that text node.
		return getTheChildNode(parentNode, childNodeName).getFirstChild();
	}

	protected static Node getTheChildNode(Node parentNode, String childNodeName) {
		NodeList children = parentNode.getChildNodes(); // Get the children
		int numOfChildren = children.getLength();
		Node retNode = null;

		for (int i = 0; i < numOfChildren; i++) { // Look for <childNode>
			// Returns the first child whose node name matches exactly; with no match the loop
			// leaves the last child, and with no children it returns null.
			retNode = children.item(i); // without a match the last child is returned
			if (retNode.getNodeName().equals(childNodeName)) {
				break;
			}
		}

		return retNode;
	}

	// construct the XML file
	protected void writeXMLFile(PrintWriter out, Node node, String pad) {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			// Copying the system id keeps the DOCTYPE line in the output, which an identity
			// transform of a DOM source does not emit by itself.
			if (doc.getDoctype() != null && doc.getDoctype().getSystemId() != null)
				t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doc.getDoctype().getSystemId());
			t.transform(new DOMSource(node), new StreamResult(out));
		} catch (TransformerException e) {
			// Transform errors are printed and swallowed, so the caller gets partial or no output
			// and no signal.
			e.printStackTrace();
		}
	}

	// Print the DOM tree out to the given writer
	public void print(PrintWriter out) {
		writeXMLFile(out, doc, "");
	}

	// Print the DOM tree back to its file
	public void print() {
		try {
			FileOutputStream fos = new FileOutputStream(filename);
			// Writes UTF-8 over the file named at construction, replacing its contents.
			PrintWriter out = new PrintWriter(new OutputStreamWriter(fos, StandardCharsets.UTF_8));
			writeXMLFile(out, doc, "");
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

}
