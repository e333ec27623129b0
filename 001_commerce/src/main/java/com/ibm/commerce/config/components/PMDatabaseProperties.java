/*
 * Adds only constructors to PMDBConfigProperties, so the payments settings can be passed to the
 * DB2 and Oracle constructors that take this type.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

/**
 * The settings of the payments database, as the platform classes (DBMS) use them: the settings of
 * the payments database panel (PMDBConfigProperties).
 */
public class PMDatabaseProperties extends PMDBConfigProperties {

	public PMDatabaseProperties() {
	}

	public PMDatabaseProperties(CMRMIConnection loader) {
		super(loader);
	}
}
