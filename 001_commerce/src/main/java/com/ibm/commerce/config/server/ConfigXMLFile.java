package com.ibm.commerce.config.server;

import java.io.File;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A configuration XML file (such as an instance file) read into a tree of CMTreeNode: one node per
 * element, with the element's tag and attributes. A node's display value is its "display"
 * attribute, or else its tag.
 */
public class ConfigXMLFile {

	private final String fileName;

	public ConfigXMLFile(String fileName) {
		this.fileName = fileName;
	}

	public CMTreeNode getTree() throws CMSysException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return toNode(factory.newDocumentBuilder().parse(new File(fileName)).getDocumentElement());
		} catch (Exception e) {
			throw new CMSysException("Cannot read the configuration file " + fileName, e);
		}
	}

	private static CMTreeNode toNode(Element element) {
		String display = element.getAttribute("display");
		CMTreeNode node = new CMTreeNode(element.getTagName(), display.length() > 0 ? display : element.getTagName());
		Hashtable attrs = new Hashtable();
		NamedNodeMap map = element.getAttributes();
		for (int i = 0; i < map.getLength(); i++) {
			attrs.put(map.item(i).getNodeName(), map.item(i).getNodeValue());
		}
		node.setAttrs(attrs);
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				node.add(toNode((Element) child));
			}
		}
		return node;
	}
}
