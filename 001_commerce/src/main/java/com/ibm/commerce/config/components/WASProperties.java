/*
 * Keeps a copy of the node's attributes as the panel table, so later changes to the node's table
 * do not reach it.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMMigration;

import java.util.Hashtable;

/** The application server settings of an instance: the attributes of its application server node. */
public class WASProperties extends CMTopLevelComponentProperties {

	public WASProperties() {
	}

	/**
	 * The migration argument is not used.
	 */
	public WASProperties(CMMigration migration) {
	}

	public void setParameters(Hashtable attributes) {
		ht_properties = new Hashtable(attributes);
	}
}
