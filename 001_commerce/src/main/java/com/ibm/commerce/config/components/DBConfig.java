/*
 * A wizard step that only holds database settings. Both of its property beans are
 * DBConfigProperties, its check always passes, configuring returns a message list with no
 * messages, and setAttributes returns the node unchanged.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMTreeNode;

/**
 * The commerce database step of the instance and database wizards: it holds the database settings
 * (DBConfigProperties) that the wizard hands on to the Database step.
 */
public class DBConfig extends CMTopLevelComponent {

	public DBConfig() {
		originalProperties = new DBConfigProperties();
		newProperties = new DBConfigProperties();
	}

	/**
	 * The cast holds as long as newProperties is still the bean the constructor made.
	 */
	public DBConfigProperties getDBConfigProperties() {
		return (DBConfigProperties) newProperties;
	}

	public boolean checkProperties() {
		return true;
	}

	public CMDialog ConfigureComponent() {
		return new CMDialog(null, "", bCmdLine);
	}

	public CMTreeNode setAttributes(CMTreeNode node) {
		return node;
	}
}
