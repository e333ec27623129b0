/*
 * Holds the shared string constants of the database-cleaning tool: option markers and option
 * names, database type names, log levels, yes/no values, object names, and path and OS type
 * labels. DB compares its type argument with dbcDB2, dbcDB2_390 and dbcDB2iSeries ignoring case,
 * so these values decide which driver and URL branch it takes.
 */
package com.ibm.commerce.dbclean;

import java.io.PrintWriter;

public class DBCleanUtility
{
	/**
	 * There are two accepted option prefixes, a dash and a single backslash.
	 */
	static final String dbcOpt1 = new String("-");
	static final String dbcOpt2 = new String("\\");
	static final String dbcLog = new String("log");
	static final String dbcLogLevel = new String("loglevel");
	static final String dbcDB = new String("db");
	static final String dbcObject = new String("object");
	static final String dbcDBUser = new String("dbuser");
	static final String dbcDBPasswd = new String("dbpasswd");
	static final String dbcDBType = new String("dbtype");
	static final String dbcDBSchema = new String("dbschema");

	static final String dbcOracle = new String("ORACLE");
	static final String dbcDB2 = new String("DB2");

	static final String dbcForceOption = new String("force");

	static final String dbcLogLevel0 = new String("0");
	static final String dbcLogLevel1 = new String("1");
	static final String dbcLogLevel2 = new String("2");

	static final String dbcForceYes = new String("yes");
	static final String dbcForceNo = new String("no");
	
	static final String dbcProduct = new String("product");
	static final String dbcShopper = new String("shopper");
	static final String dbcShaddr = new String("shaddr");
	static final String dbcCachlog = new String("cachlog");
	static final String dbcOrders = new String("orders");
	static final String dbcStatus = new String("status");
	static final String dbcStaglog = new String("staglog");
	static final String dbcDays = new String("days");
	static final String dbcType = new String("type");
	static final String dbcName = new String("name");
	static final String dbcCheck = new String("check_object_only");
	static final String dbcCheckYes = new String("yes");
	
	static final String dbcDB2_390 = new String("DB2/390");
	
	/**
	 * This is the only non-final member. It is one writer shared by every user in the process and
	 * is null until assigned.
	 */
	static PrintWriter delScriptOut = null;
	static final String dbcScript = new String("script");
	
	static final String dbcInstanceName = new String("instancexml");
	static final String jdbcPropertyFileName = "jdbccustomizer";

	static final String PATH_TYPE_ABSOLUTE_DIRECTORY = new String("absolute directory");
	static final String PATH_TYPE_RELATIVE_DIRECTORY = new String("relative directory");
	static final String PATH_TYPE_URL = new String("url");
	static final String OS_TYPE_WINDOWS = new String("windows");
	static final String OS_TYPE_UNIX = new String("unix");

	/**
	 * It is written in upper case, but DB matches it ignoring case, so db2/iseries selects the
	 * same type.
	 */
	static final String dbcDB2iSeries = new String("DB2/ISERIES");
	
}
