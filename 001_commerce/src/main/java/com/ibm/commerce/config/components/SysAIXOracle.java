/*
 * AIX Oracle support that adds nothing to SysUnixOracle; each constructor forwards its arguments
 * unchanged.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

public class SysAIXOracle extends SysUnixOracle
{
	public SysAIXOracle()
	{
	}
	
	/**
	 * Found by reflection with these exact parameter types; strHost receives the web server host
	 * name.
	 */
	public SysAIXOracle(DatabaseProperties properties, CMRMIConnection cmLoader, String strHost)
	{
		super(properties, cmLoader, strHost);
	}
	public SysAIXOracle(PMDatabaseProperties properties, CMRMIConnection cmLoader)
	{
		super(properties, cmLoader);
	}

}
