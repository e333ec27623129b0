/*
 * Gives mass-loader commands shared setup, tracing and a shared pool of connection settings.
 * initMassLoader copies the environment, a customizer name for Oracle or iSeries, and the database
 * name, user, password and schema into static fields, which every instance and subclass shares;
 * these stay null until it has run. The trace methods log one line per call, built from the
 * runtime class name and the method name, and traceArray masks the value that follows the -dbpwd
 * option.
 */
package com.ibm.commerce.migration.massloader;

import com.ibm.commerce.migration.command.AbstractMigrationCommand;
import com.ibm.commerce.migration.util.Environment;

abstract public class AbstractMassLoaderCommand extends AbstractMigrationCommand
{
	public static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";

	/**
	 * Static, so the last initMassLoader call in the process sets it for all instances.
	 */
	protected static Environment iEnv = null;

	protected static String iDBName = null;
	protected static String iDBUser = null;
	protected static String iDBPassword = null;
	protected static String iDBSchema = null;

	/**
	 * Only the branch for the current database type is assigned; the others keep whatever a
	 * previous call left, or null.
	 */
	protected static String istrOracleCustomizer = null;
	protected static String istrISeriesExtractCustomizer = null;
	protected static String istrISeriesMassLoadCustomizer = null;
	protected static String istrISeriesIDResolveCustomizer = null;

	public static final String DEFAULT_ORACLE_CUSTOMIZER =
		"OracleConnectionCustomizer";

	public static final String DEFAULT_ISERIES_MASSLOAD_CUSTOMIZER =
		"ISeries_LODWCSDTA_Customizer";

	private static final String CUSTOMIZER_PROPERTY = "customizer";
	
	private static final String ISERIES_EXTRACT_CUSTOMIZER_PROPERTY =
		"ExtractCustomizer";

	private static final String ISERIES_MASSLOAD_CUSTOMIZER_PROPERTY =
		"MassLoadCustomizer";

	private static final String ISERIES_ID_RESOLVE_CUSTOMIZER_PROPERTY =
		"IDResolveCustomizer";

	protected static final String OPTION_IN_FILE = "-infile";
	protected static final String OPTION_TRANSFORM_FILE = "-transform";
	protected static final String OPTION_OUT_FILE = "-outfile";
	protected static final String OPTION_DB_NAME = "-dbname";
	protected static final String OPTION_DB_USER = "-dbuser";
	protected static final String OPTION_DB_PWD = "-dbpwd";
	protected static final String OPTION_DB_SCHEMA = "-schemaname";
	protected static final String OPTION_METHOD = "-method";
	protected static final String OPTION_PROPERTY_FILE = "-propfile";
	protected static final String OPTION_FILTER = "-filter";
	protected static final String OPTION_CUSTOMIZER = "-customizer";
	protected static final String OPTION_COMMIT_COUNT = "-commitcount";

	protected static final String PARAM_MIXED_METHOD = "mixed";
	protected static final String PARAM_SQL_IMPORT_METHOD = "sqlimport";

	protected static final String ENTRY = "Entry - ";
	protected static final String EXIT = "Exit - ";
	protected static final String TRACE = "Trace - ";
	private static final String DOT = ".";
	private static final String BRACKETS = "()";
	private static final String PWD_SCREEN = "*** ";

	protected void trace(String astrHeader, String astrMethodName)
	{
		trace(astrHeader, astrMethodName, null);
	}

	/**
	 * Builds "header + class.method()" using getClass(), so a subclass's name appears, e.g. "Entry
	 * - com.ibm.commerce.migration.massloader.MassLoaderCommand.initMassLoader()".
	 */
	private void trace(
		String astrHeader,
		String astrMethodName,
		String astrBody)
	{
		//Assemble a trace message
		String strMessage =
			astrHeader
				+ getClass().getName()
				+ DOT
				+ astrMethodName
				+ BRACKETS;
		if (astrBody != null)
		{
			// The body is appended with no separator, directly after "()".
			strMessage = strMessage.concat(astrBody);
		}

		//Write a trace message
		getLogger().writeInfo(strMessage);
	}

	protected void initMassLoader()
	{
		final String methodName = "initMassLoader";
		trace(ENTRY, methodName);

		iEnv = this.getEnvironment();

		//Obtain a customizer specified
		if (isOracle())
		{
			istrOracleCustomizer = iEnv.getProperty(CUSTOMIZER_PROPERTY);

			// A missing or empty property both fall back to the default name.
			if ((istrOracleCustomizer == null)
				|| (istrOracleCustomizer.equals("")))
			{
				istrOracleCustomizer = DEFAULT_ORACLE_CUSTOMIZER;
			}
		}
		else if (isISeries())
		{
			// The extract and ID-resolve names are stored as read, with no default, so they may be
			// null or empty.
			istrISeriesExtractCustomizer = iEnv.getProperty(ISERIES_EXTRACT_CUSTOMIZER_PROPERTY);
			istrISeriesMassLoadCustomizer = iEnv.getProperty(ISERIES_MASSLOAD_CUSTOMIZER_PROPERTY);
			istrISeriesIDResolveCustomizer = iEnv.getProperty(ISERIES_ID_RESOLVE_CUSTOMIZER_PROPERTY);

			if ((istrISeriesMassLoadCustomizer == null)
				|| (istrISeriesMassLoadCustomizer.equals("")))
			{
				istrISeriesMassLoadCustomizer = DEFAULT_ISERIES_MASSLOAD_CUSTOMIZER;
			}
		}

		//Obtain property values
		iDBName = iEnv.getProperty("DatabaseName");
		iDBUser = iEnv.getProperty("DatabaseUserID");
		iDBPassword = iEnv.getProperty("DatabaseUserPassword");
		iDBSchema = iEnv.getProperty("SchemaName");

		trace(EXIT, methodName);
	}

	protected void traceArray(
		String astrHeader,
		String astrMethodName,
		String[] astrArray)
	{
		StringBuffer strArray = new StringBuffer();

		String strPrevValue = null;

		// Each element gets one trailing space; the element right after -dbpwd is replaced by "***
		// ". Example: {"-dbuser","u","-dbpwd","pw"} gives "-dbuser u -dbpwd *** ".
		for (int i = 0; i < astrArray.length; i++)
		{
			if (i > 0)
			{
				strPrevValue = astrArray[i - 1];
			}

			// strPrevValue is still null for index 0, and equals(null) returns false, so the first
			// element is always printed as is.
			if (OPTION_DB_PWD.equals(strPrevValue))
			{
				strArray.append(PWD_SCREEN);
			}
			else
			{
				strArray.append(astrArray[i]);
				strArray.append(" ");
			}
		}

		trace(astrHeader, astrMethodName, strArray.toString());
	}
}
