/*
 * Adds an element tag and an attribute table to Swing's tree node. The node's user object serves
 * as the display value and its child links give the tree its shape. ConfigXMLFile builds and
 * writes these nodes, and callers navigate them with findSubTree.
 */
package com.ibm.commerce.config.server;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of a configuration tree (an instance XML file or a GUI layout): the element's tag, its
 * display value (the user object shown in a tree view) and its attributes.
 */
public class CMTreeNode extends DefaultMutableTreeNode {

	private String tagName;
	/**
	 * Starts empty. setAttrs replaces the table itself, so later changes to the passed table show
	 * through this node.
	 */
	private Hashtable attrs = new Hashtable();

	public CMTreeNode(String tagName, String displayValue) {
		super(displayValue);
		this.tagName = tagName;
	}

	public String getTagName() {
		return tagName;
	}

	public String getDisplayValue() {
		return (String) getUserObject();
	}

	public Hashtable getAttrs() {
		return attrs;
	}

	public void setAttrs(Hashtable attrs) {
		this.attrs = attrs;
	}

	public String getAttrValue(String name) {
		return (String) attrs.get(name);
	}

	public void modifyAttrValue(String name, String value) {
		attrs.put(name, value);
	}

	public void removeAttr(String name) {
		attrs.remove(name);
	}

	/**
	 * The first node of this subtree, in document order, with the given tag; null if none.
	 */
	public CMTreeNode findSubTree(String tag) {
		return findSubTree(tag, null);
	}

	/**
	 * The first node of this subtree, in document order, with the given tag and display value
	 * (any display value when it is null); null if none.
	 */
	public CMTreeNode findSubTree(String tag, String displayValue) {
		// Preorder starts with this node itself, so a matching root is returned before any
		// descendant. Tags compare case-sensitively. Example: with two Item children below the
		// root, findSubTree("Item") returns the one first in file order.
		for (Enumeration e = preorderEnumeration(); e.hasMoreElements();) {
			CMTreeNode node = (CMTreeNode) e.nextElement();
			if (node.tagName.equals(tag) && (displayValue == null || displayValue.equals(node.getUserObject()))) {
				return node;
			}
		}
		return null;
	}
}
