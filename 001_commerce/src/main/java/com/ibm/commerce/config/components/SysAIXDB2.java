/*
 * AIX DB2 support that adds nothing to SysUnixDB2; each constructor forwards its arguments
 * unchanged.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

public class SysAIXDB2 extends SysUnixDB2
{
	public SysAIXDB2()
	{
	}
	
	/**
	 * Found by reflection with these exact parameter types, so keep them unchanged.
	 */
	public SysAIXDB2(DatabaseProperties properties, CMRMIConnection cmLoader)
	{
		super(properties, cmLoader);
	}

	public SysAIXDB2(PMDatabaseProperties properties, CMRMIConnection cmLoader)
	{
		super(properties, cmLoader);
	}

}
