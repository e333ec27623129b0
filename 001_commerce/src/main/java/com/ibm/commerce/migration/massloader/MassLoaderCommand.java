package com.ibm.commerce.migration.massloader;

import com.ibm.wca.MassLoader.MassLoad;

/**
 * Command class for a sqlimport with the MassLoader.
 */
public class MassLoaderCommand extends AbstractMassLoaderCommand
{
	//Class constants
	public static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";
	private static final String IN_FILE = "infile";
	private static final String COMMIT_COUNT = "commitcount";
	private static final String DEFAULT_COMMIT_COUNT = "100";

	/**
	 * Method for executing a command.
	 *
	 * @return an exit code for the execution
	 *
	 * @exception Exception if an error occurs
	 */
	public int execute() throws Exception
	{
		// Any failure is traced and returns -1, and the exit trace is skipped. Success returns 0.
		final String methodName = "execute";
		trace(ENTRY, methodName);
		
		try
		{
	        //Initialize the command
	        init("common");

	        //Obtain property value
			initMassLoader();

	        //Load Data   			
			loadData();
		}
		catch (Exception e)
		{
			trace(TRACE, e.getMessage());
			trace(TRACE, e.toString());
			return (-1);
		}

		trace(EXIT, methodName);
		return (0);
	}

	/**
	 * Load Data
	 *
	 * @exception Exception if an error occurs
	 */
	private void loadData() throws Exception
	{
		final String methodName = "loadData";
		trace(ENTRY, methodName);

		//Arguments of loadData
		String[] args = new String[14];
		args[0] = OPTION_DB_NAME;
		args[1] = iDBName;
		args[2] = OPTION_DB_USER;
		args[3] = iDBUser;
		args[4] = OPTION_DB_PWD;
		args[5] = iDBPassword;
		args[6] = OPTION_IN_FILE;
		args[7] = getEnvironment().getProperty(IN_FILE, true);
		args[8] = OPTION_METHOD;
		args[9] = PARAM_SQL_IMPORT_METHOD;
		args[10] = OPTION_DB_SCHEMA;
		args[11] = iDBSchema;
		args[12] = OPTION_COMMIT_COUNT;
		args[13] = getEnvironment().getProperty(COMMIT_COUNT);
		// A commit count that is null or empty becomes 100.
		if ((args[13] == null) || (args[13].equals("")))
		{
			args[13] = DEFAULT_COMMIT_COUNT;
		}

		//Obtain arguments with a customizer
		String[] argsFinal = args;
		// Oracle and iSeries add a -customizer pair, which brings the array from 14 to 16 entries.
		if (isOracle() || isISeries())
		{
			String[] argsCust = new String[16];

			for (int i = 0; i < args.length; i++)
			{
				argsCust[i] = args[i];
			}

			argsCust[14] = OPTION_CUSTOMIZER;
			if (isOracle())
			{
				argsCust[15] = istrOracleCustomizer;
			}
			else if (isISeries())
			{
				argsCust[15] = istrISeriesMassLoadCustomizer;
			}

			argsFinal = argsCust;
		}

		// The password is masked in this trace.
		traceArray(TRACE, methodName, argsFinal);

		//Call the MassLoader
		MassLoad.main(argsFinal);

		trace(EXIT, methodName);
	}
}
