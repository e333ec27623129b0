/*
 * Converts between XML files and CMTreeNode trees with the JDK's DOM parser and transformer. read
 * parses a URI and toNode copies each element recursively. write builds a fresh DOM from a tree
 * and serializes it, replacing the file. Failures on either side are wrapped in CMSysException
 * together with the file name.
 */
package com.ibm.commerce.config.server;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A configuration XML file (such as an instance file) read into a tree of CMTreeNode: one node per
 * element, with the element's tag and attributes. A node's display value is its "display"
 * attribute, or else (also for display="false") its tag.
 */
public class ConfigXMLFile {

	private final String fileName;

	public ConfigXMLFile(String fileName) {
		this.fileName = fileName;
	}

	public CMTreeNode getTree() throws CMSysException {
		// The path becomes a file: URI so that files and class-path URLs share one parse route;
		// the plain path is kept for the error message.
		return read(new File(fileName).toURI().toString(), fileName);
	}

	/** The tree of the XML file at that URL: a file, or an entry of an archive on the class path. */
	public static CMTreeNode getTree(URL url) throws CMSysException {
		return read(url.toString(), url.toString());
	}

	private static CMTreeNode read(String uri, String name) throws CMSysException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Stops the parser from fetching a DTD named in a DOCTYPE. This is a Xerces feature; a
			// parser without it throws, and the failure surfaces as CMSysException.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return toNode(factory.newDocumentBuilder().parse(uri).getDocumentElement());
		} catch (Exception e) {
			throw new CMSysException("Cannot read the configuration file " + name, e);
		}
	}

	private static CMTreeNode toNode(Element element) {
		String display = element.getAttribute("display");
		// An absent attribute reads as the empty string. So display="Store" gives Store, while no
		// display attribute, or display="false", gives the tag.
		CMTreeNode node = new CMTreeNode(element.getTagName(), display.length() > 0 && !display.equals("false") ? display : element.getTagName());
		Hashtable attrs = new Hashtable();
		NamedNodeMap map = element.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			attrs.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
		}
		node.setAttrs(attrs);
		// Only element children become nodes; text, comments and processing instructions are
		// dropped, so writing the tree back loses them. All attributes, display included, are
		// kept.
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				node.add(toNode((Element) child));
			}
		}
		return node;
	}

	/** Writes the tree to the file: one element per node, its attributes in name order. */
	public void write(CMTreeNode tree) throws CMSysException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.appendChild(toElement(doc, tree));
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(new File(fileName)));
		} catch (Exception e) {
			throw new CMSysException("Cannot write the configuration file " + fileName, e);
		}
	}

	private static Element toElement(Document doc, CMTreeNode node) {
		Element element = doc.createElement(node.getTagName());
		// Attribute names are sorted so the output is stable. The display value itself is not
		// written, only the attributes, so changing a node's user object alone changes nothing on
		// disk.
		for (Object name : new TreeSet(node.getAttrs().keySet()))
			element.setAttribute((String) name, node.getAttrValue((String) name));
		for (Enumeration e = node.children(); e.hasMoreElements();)
			element.appendChild(toElement(doc, (CMTreeNode) e.nextElement()));
		return element;
	}
}
