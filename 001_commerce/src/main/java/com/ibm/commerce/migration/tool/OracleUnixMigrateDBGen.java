/*
 * Sets up an Oracle migration run on Unix. The constructor connects over JDBC to
 * host:port:database, reads the installed product version, and opens the .sh migration script and
 * three bootstrap input files under schemadir/migration/<version>. The set methods then write Unix
 * script lines for version, locale, cache and staging through log, so they need the connection and
 * output opened by the constructor. Any setup failure logs the error, closes output and exits the
 * JVM with -1.
 */
package com.ibm.commerce.migration.tool;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.DriverManager;

//
//-------------------------------------------------------
//Class for generic unix specific methods
//-------------------------------------------------------
//

public class OracleUnixMigrateDBGen extends OracleMigrateDBGen {
	
	public OracleUnixMigrateDBGen(String _dbName, String _UserId,
			String _Password, String _schemadir, String _Migratedb, String _hostname, int nPortNumber) {
		super(_dbName, _UserId, _Password, _schemadir, _Migratedb);
		try {

			dbName = _dbName;
			userID = _UserId;
			password = _Password;
			hostname = _hostname;
			schemadir = _schemadir;
			nPort = nPortNumber;
			//set Global variables for migration scripts
			migrationfile = _Migratedb + ".sh";
			migrationfile_txt = _Migratedb + ".txt";
			// The script is opened without append, so an existing file is truncated.
			out1 = new PrintWriter(new BufferedWriter(new FileWriter(migrationfile,false)));

			Class.forName(JDBC_DRIVER);
			//Now we build the connection URL string based on the hostname, port number and database name
			server = JDBC_URL_PFX+hostname+":"+nPort+":"+dbName;
			
			
			// The URL is prefix + host:port:database, e.g. host dbhost, port 1521 and database
			// ORCL give the prefix followed by dbhost:1521:ORCL.
			connection = DriverManager.getConnection(server, userID,
					password);

			statement = connection.createStatement();

			productversion pdv = new productversion(connection, statement);
			fromversion = pdv.getProductVersion();

			System.out.println("current version=" + fromversion);

			//set migration input/sql files directories depending on the from version
			inputpath = schemadir + File.separator + "migration" + File.separator+ fromversion;
			
			//now generate input files 
			
			delwcsfileml_txt = inputpath + File.separator + DEL_BOOTSTRAP_ML_ORACLE;
			// Each .input file is opened in the version directory and truncated; the matching .txt
			// paths are only recorded here.
			delwcsfileml_file = inputpath + File.separator + DEL_BOOTSTRAP_MLFILE_ORACLE;
			delwcsoutml = new PrintWriter(new BufferedWriter(new FileWriter(delwcsfileml_file ,false)));
			
			addwcsfileml_txt = inputpath + File.separator + UPDATE_BOOTSTRAP_ML_ORACLE;
			addwcsfileml_file = inputpath + File.separator + UPDATE_BOOTSTRAP_MLFILE_ORACLE;
			addwcsoutml = new PrintWriter(new BufferedWriter(new FileWriter(addwcsfileml_file ,false)));
			
			addaccfileml_txt = inputpath + File.separator + UPDATE_ACCBOOTSTRAP_ML_ORACLE;
			addaccfileml_file = inputpath + File.separator + UPDATE_ACCBOOTSTRAP_MLFILE_ORACLE;
			addaccoutml = new PrintWriter(new BufferedWriter(new FileWriter(addaccfileml_file ,false)));
					
		} catch (Exception ex) {
			logerr("Error setting up database connection: " + ex.getMessage());
			closeout();
			// Exiting stops the whole JVM, so callers never get an object whose connection or
			// writers are missing.
			System.exit(-1);
		}
		
	}
	
	//unix script have to include the environment setting information
	public boolean checkfirstline(String strTemp)
	{
      	// Tells by prefix match whether a script line is the environment-setting line.
      	if(strTemp.startsWith(UNIX_SET_ENV_LINE))
      	{
      		return true;
      	}
      	else
      		return false;
		
	}
	
	//----------------------------------
	// Set configuration values methods 
	//
	//----------------------------------

	public void setVersion()
	{
		System.out.println("OralceWinMigrateDBGen.setVersion");
		// The version and locale come from fresh database queries at call time.
		log(UNIX_SETVERSION + getVersion());
	}

	public void setLocale()
	{
		log(UNIX_SETLOCALE + getLocale());
	}

	public void setCache()
	{
		// Writes exactly one of the on/off lines, chosen by the trigger check.
		if (hasCache())
		{
			log(UNIX_SETCACHE_ON);
		}
		else
		{
			log(UNIX_SETCACHE_OFF);
		}
	}

	public void setStaging()
	{
		if (hasStaging())
		{
			log(UNIX_SETSTAGING_ON);
		}
		else
		{
			log(UNIX_SETSTAGING_OFF);
		}
	}

}
