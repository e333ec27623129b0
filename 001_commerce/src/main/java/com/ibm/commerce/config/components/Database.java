/*
 * Holds one DBConfigProperties object as both its original and new settings. It accepts any values
 * and returns the tree node unchanged, so it adds nothing to the configuration.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMTreeNode;

/**
 * The step of the instance and database wizards that follows DBConfig: it takes the database
 * settings chosen there.
 */
public class Database extends CMTopLevelComponent {

	public Database() {
		originalProperties = new DBConfigProperties();
		newProperties = originalProperties;
	}

	/**
	 * Both fields get the same object, so a change made through either shows through the other.
	 */
	public void setDBConfigProperties(DBConfigProperties properties) {
		originalProperties = properties;
		newProperties = properties;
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
