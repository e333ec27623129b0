/*
 * Gives each component's settings a server connection and a value table. getProperties hands out
 * the live table, so callers' changes show up in it, and setProperties swaps it for another.
 * setParameters(CMTreeNode) only passes the node's attributes on to setParameters(Hashtable),
 * which does nothing here, so that is the one subclasses override.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;
import com.ibm.commerce.config.server.CMTreeNode;

import java.util.Hashtable;

/**
 * Base of the settings beans of the configuration manager's components: the connection to the
 * server and the Integer-keyed table of the values that the panels show.
 */
public class CMTopLevelComponentProperties implements CMComponentProperties {

	public CMRMIConnection cmLoader;
	public Hashtable ht_properties = new Hashtable();

	/** The table that subclasses fill; it is the same object on every call. */
	public Hashtable getProperties() {
		return ht_properties;
	}

	public void setProperties(Hashtable properties) {
		ht_properties = properties;
	}

	public void setServerConnection(CMRMIConnection loader) {
		cmLoader = loader;
	}

	public void setParameters() {
	}

	/** Reads the attributes of the node. */
	public void setParameters(CMTreeNode node) {
		setParameters(node.getAttrs());
	}

	public void setParameters(Hashtable attributes) {
	}
}
