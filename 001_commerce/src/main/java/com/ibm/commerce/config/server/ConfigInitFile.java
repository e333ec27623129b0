/*
 * Reads the instance list through ConfigXMLFile and flattens its Instance elements into name and
 * file pairs. CMServerImpl.updateTree uses these pairs to find where a tree belongs.
 */
package com.ibm.commerce.config.server;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The list of the configured instances (the file instances/wcs_instances), an XML file of the form
 * {@code <Instances><Instance name="NAME" file="INSTANCE XML FILE"/>...</Instances>}.
 */
public class ConfigInitFile {

	private final String fileName;

	public ConfigInitFile(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * One String[] {name, instance XML file} per Instance element, in file order. A file that
	 * cannot be read gives an empty list and a message.
	 */
	public Vector getInstanceList() {
		Vector list = new Vector();
		CMTreeNode root;
		try {
			root = new ConfigXMLFile(fileName).getTree();
		} catch (CMSysException e) {
			System.err.println(e.getMessage() + ": " + e.getCause());
			return list;
		}
		// Only direct children of the root are scanned and other tags are skipped. A missing name
		// or file attribute leaves null in that slot of the pair.
		for (Enumeration e = root.children(); e.hasMoreElements();) {
			CMTreeNode node = (CMTreeNode) e.nextElement();
			if (node.getTagName().equals("Instance")) {
				list.add(new String[] { node.getAttrValue("name"), node.getAttrValue("file") });
			}
		}
		return list;
	}
}
