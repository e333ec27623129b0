/*
 * Adds two setters that map the database user's name and home folder onto the administrator's
 * fields, so both names set one stored value.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

/**
 * The settings of the commerce database, as the platform classes (DBMS) use them: the settings of
 * the database panel (DBConfigProperties), where the database user is its administrator.
 */
public class DatabaseProperties extends DBConfigProperties {

	public DatabaseProperties() {
	}

	public DatabaseProperties(CMRMIConnection loader) {
		super(loader);
	}

	public void setDBUserName(String name) {
		setDBAName(name);
	}

	public void setDBUserHomeDir(String dir) {
		setDBAHomeDir(dir);
	}
}
