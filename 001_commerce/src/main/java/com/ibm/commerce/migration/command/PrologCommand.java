/*
 * Prepares a migration run by driving a fixed sequence of checks from execute: it fills in missing
 * connection and logging properties, opens the log, proves a database connection works, builds the
 * locale, records the SITE table's product version in the plan, and confirms that version is
 * supported. The steps share state through the Environment properties, so order matters:
 * initDBConnection and initLog read the values prolog stored, and checkDBSchema queries through
 * the connector that initDBConnection initialized. execute stops at the first failed check and
 * returns -1, while a connection error is rethrown.
 */
package com.ibm.commerce.migration.command;

import com.ibm.commerce.migration.util.DBConnector;
import com.ibm.commerce.migration.util.Environment;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PrologCommand extends AbstractMigrationCommand
{	
    private String dbVendor;
    private String schemaVersion;
    
	/**
	 * Prompts for the migration parameters, initializes logging and checks
	 * the database connection, locale, schema and product version.
	 * 
	 * Possible return codes:
	 *   0 : Successfully execute.
	 *  -1 : Fail to execute.
	 * 
	 * @return 0 on success, -1 on failure
	 * @throws Exception 
	 */
    public int execute() throws Exception {

    	// Runs the inherited setup with the "common" argument first, ahead of every step below.
    	init("common");

        // step 1: prompt for migration parameters
        prolog(); 
        // step 2: initialize logging
        if (! initLog())
        {
            // A logging failure goes to the dialog, since the log file could not be opened.
            getDialog().display("DM.MSG.LoggingInitFail"); 
            return -1;
        }
            
        // step 3: test DB connection
        if (! initDBConnection() ) return -1;
            
        // step 4: check locale settings
        int rc = checkLocale();
        // checkLocale yields only 0 or -1, so a failure here returns -1 like the other steps.
        if (rc != 0) return rc;
            
        // step 5: check db schema
        checkDBSchema();
            
        // step 6: check supported version         
        if (! checkProductVersion()) return -1;
        
		return 0;
	}
	
	/**
	 * Prompts for all the database connection and logging info. 
	 * @return true if success
	 */
	private boolean prolog()
	{
		// Each value is read once; a null or empty one is asked for and written back to the
		// Environment, so later steps read the answered value rather than these locals.
		String dbName =     getEnvironment().getProperty("DatabaseName");
		String userId =     getEnvironment().getProperty("DatabaseUserID");
		String password =   getEnvironment().getProperty("DatabaseUserPassword");		
		String dbType =     getEnvironment().getProperty("DatabaseType");
		String schemaName =	getEnvironment().getProperty("SchemaName");
		String instanceName=getEnvironment().getProperty("InstanceName");
		getEnvironment().getProperty("LoggingDir");
		String logFile =    getEnvironment().getProperty("LoggingFile");
		String HostName =	getEnvironment().getProperty("HostName");
		String Port =	    getEnvironment().getProperty("Port");
				
		// Prompt interactively when Database value is null.
		if (dbName == null || dbName.length() == 0)			
		{
			dbName = getDialog().question("DM.PRM.DatabaseName", "DatabaseName");
			getEnvironment().putProperty("DatabaseName", dbName);
		}
		// The confirmation message is shown whether the value came from the Environment or from
		// the prompt.
		getDialog().display("DM.MSG.DatabaseName");
		
		// Prompt interactively when UserID is null.
		if (userId == null || userId.length() == 0)
		{
	        userId = getDialog().question("DM.PRM.DatabaseUserID", "DatabaseUserID");
	        getEnvironment().putProperty("DatabaseUserID", userId);
		}
		getDialog().display("DM.MSG.DatabaseUserID");
		
		// Prompt interactively when Password is null.
		if (password == null || password.length() == 0)
		{
			// Unlike the other fields, the password gets no confirmation message.
			password = getDialog().question("DM.PRM.DatabaseUserPassword", "DatabaseUserPassword");
			getEnvironment().putProperty("DatabaseUserPassword", password);
		}
        
		// Prompt interactively when DatabaseType is null.
        if (dbType == null || dbType.length() == 0)
        {
            dbType = getDialog().question("DM.PRM.DatabaseType", "DM.PRM.DatabaseType");
            getEnvironment().putProperty("DatabaseType", dbType);
        }
        getDialog().display("DM.MSG.DatabaseType");
        
        // Prompt interactively when InstanceName is null.
        if (instanceName == null || instanceName.length() == 0)
        {
            instanceName = getDialog().question("DM.PRM.InstanceName", "DM.PRM.InstanceName");
            getEnvironment().putProperty("InstanceName", instanceName);
        }
        getDialog().display("DM.MSG.InstanceName");
        
        // Default the SchemaName to the user id when it is null.
        if (schemaName == null || schemaName.length() == 0)
        {
            // userId has already been filled in above, so a prompted user id also becomes the
            // schema name.
            schemaName = userId;
            getEnvironment().putProperty("SchemaName", schemaName);
        }
        getDialog().display("DM.MSG.SchemaName");

        
		// Host and port are asked for only on the Oracle path, because initDBConnection builds a
		// host:port:database string only for Oracle.
		if (dbType.equalsIgnoreCase("Oracle"))
		{
	        // Prompt for host name and port number
	        // Prompt interactively when HostName is null.
	        if (HostName == null || HostName.length() == 0)
	        {
	            HostName = getDialog().question("DM.PRM.HostName", "DM.PRM.HostName");
	            getEnvironment().putProperty("HostName", HostName);
	        }
	        getDialog().display("DM.MSG.HostName"); 
	        
	        // Prompt interactively when Port is null.
	        if (Port == null || Port.length() == 0)
	        {
	            Port = getDialog().question("DM.PRM.PortNumber", "DM.PRM.PortNumber");
	            getEnvironment().putProperty("Port", Port);
	        }
	        getDialog().display("DM.MSG.PortNumber"); 
	    }

        // initLog builds the log file name from this property, so it must be set before execute
        // calls initLog.
        if (logFile == null || logFile.length() == 0)
        {
            logFile = getDialog().question("DM.PRM.LoggingFile", "LoggingFile");
            getEnvironment().putProperty("LoggingFile", logFile); 
        }
        getDialog().display("DM.MSG.LoggingFile");
        
		// Every path reaches this line, so the result is always true and execute does not test it.
		return true;
	}
	
	/**
	 * Set up the Database Connector
	 * 
	 * @throws Exception
	 */
	private boolean initDBConnection() throws Exception
	{  
		DBConnector aConnector = null;
		
		String dbType = getEnvironment().getProperty("DatabaseType");
        try
        {
        	// The connector returned here is the one later steps reach through getDBConnector, so
        	// its init below decides what connection checkDBSchema and checkProductVersion use.
        	aConnector = DBConnector.getInstance();
        	
        	String dbConnectionString = getEnvironment().getProperty("DatabaseName");
        	
        	// On iSeries the DatabaseType property is not consulted; the driver is fixed and the
        	// MigrationPlan property chooses how init is called.
        	if(aConnector.isIseries())
        	{
		 		getEnvironment().putProperty("DatabaseDriver", "com.ibm.db2.jdbc.app.DB2Driver");
		 		
        		String plan = getEnvironment().getProperty("MigrationPlan");
        		
        		if(plan.toLowerCase().indexOf("payment") >= 0)
        		{
        			aConnector.init(new StringBuffer().append("jdbc:db2://")
					    							  .append(dbConnectionString)
					    							  .append("/")
					    							  .append(getEnvironment().getProperty("SchemaName"))
					    							  .append(";cursor hold=false")
					    							  .toString(),
					    						        getEnvironment().getProperty("DatabaseUserID"),
					    						        getEnvironment().getProperty("DatabaseUserPassword"));        			
        		}
        		else
        		{
        			// Other iSeries plans pass the driver and the bare DatabaseName to the
        			// four-argument init.
        			aConnector.init(getEnvironment().getProperty("DatabaseDriver"),
        					dbConnectionString,
        					getEnvironment().getProperty("DatabaseUserID"),
        					getEnvironment().getProperty("DatabaseUserPassword"));         					
        		}
        	}
        	else
        	{
	        	if (dbType.equalsIgnoreCase("DB2"))
	        	{
	        	    getEnvironment().putProperty("DatabaseDriver", "COM.ibm.db2.jdbc.app.DB2Driver");
	            }
	            else if (dbType.equalsIgnoreCase("Oracle"))
	           	{
		            getEnvironment().putProperty("DatabaseDriver", "oracle.jdbc.OracleDriver");
                    
                    // host:port:database
                    dbConnectionString = new StringBuffer().append(getEnvironment().getProperty("HostName"))
            		                                       .append(':')
            		                                       .append(getEnvironment().getProperty("Port"))
                                                           .append(':')
	                                                       .append(getEnvironment().getProperty("DatabaseName"))
	                                                       .toString();
	          
	           	}
	            else
	            {
	            	// Any type other than DB2 or Oracle returns false without touching the
	            	// connector, and execute then returns -1.
	            	getDialog().display("DM.MSG.UnsupportedDBMSType");
	            	return false;
	            }        		
	        	
	            aConnector.init(getEnvironment().getProperty("DatabaseDriver"),
	                               dbConnectionString,
	                               getEnvironment().getProperty("DatabaseUserID"),
	                               getEnvironment().getProperty("DatabaseUserPassword"));
        	}
        	
            // A connection is opened and released straight away only to prove the settings work.
            aConnector.getConnection();
            aConnector.free();
        }
        catch(Exception ex)
        {        	
        	getDialog().display("DM.MSG.ConnectionFail");
        	getLogger().writeError(ex.getMessage());
        	// After reporting and logging, the exception is rethrown, so execute ends with the
        	// exception instead of a -1 return code.
        	throw ex;
        }        
        
        getDialog().display("DM.MSG.ConnectionOK");
        
        return true;
	}
	
    /**
     * Initialize the logger with the file specified in LoggingFile and the
     * level specified in LogLevel (VERBOSE when not set).
     * @return boolean true if the log file was successfully opened; false otherwise
     */
    private boolean initLog()
    {
        StringBuffer logFileName = new StringBuffer(getEnvironment().getProperty("LoggingFile"));
        String loggingLevel = getEnvironment().getProperty("LogLevel");
        
        if (loggingLevel == null || loggingLevel.length() == 0)
            loggingLevel = "VERBOSE";
        // The result of opening the log is kept and returned after the start message is written.
        boolean rc = getLogger().init(logFileName.toString(), loggingLevel, false);    	

        // Write the logging mode to the log file
        getLogger().writeInfo(new StringBuffer().append("Logging started in ").append(loggingLevel).append(" mode.").toString());
        
        return rc;
    }
    
    /**
     *      Creates all missing ancestor directories for a given directory
     */ 
    private boolean createDir(File dirFile)
    {
    	// Recurses upward first: for /a/b/c where only /a exists, the call for /a/b creates /a/b,
    	// then /a/b/c is made here.
    	String parentDir = dirFile.getParent();
    	File parentFile = new File(parentDir);
   		
   		try
   		{	
    		if(!parentFile.exists())
    		{
    			// Create all ancestor dirs first
    			createDir(parentFile);
    			// If parent directory creation fails, return false
    			if(!parentFile.exists()) return false;
    		}
    		dirFile.mkdir();
    		// Returns true once mkdir has been called; mkdir's own result is not checked.
    		return true;
    	}
    	catch(Exception ex)
    	{
    		getLogger().writeError(new StringBuffer().append("Can not create directory [")
    												 .append(dirFile.getName())
    												 .append("]. ")
    												 .append(ex.getMessage())
    												 .toString());
    	 	return false;
    	}	
    }
    
    /**
     *   Check for supported version
     * 
     */
    private boolean checkProductVersion(){
        
    	// Matching is a substring test on this property: with "5.6,6.0" a PRODUCTVERSION of " 6.0
    	// " trims to "6.0" and is accepted.
    	String supportedVersions = getEnvironment().getProperty("supportedVersions");            
    		                                                        
    	try{
    		ResultSet rs = getDBConnector().sqlQuery(QUERY_SITE_TABLE);
    		String productVersion;
    		// Every SITE row is tried, and the first supported version ends the scan.
    		while(rs.next()){
    			productVersion = rs.getString(SITE_PRODUCTVERSION);
 	        
    			if((productVersion != null) && (supportedVersions.indexOf(productVersion.trim()) != -1)){
    				getDBConnector().free(rs);
    				getLogger().writeInfo("Supported version found. Continue.");
    				return true;
    			}
    		} 
    		getDBConnector().free(rs);
    		getLogger().writeError("No supported version found. Abort.");
    		return false;
    	}
    	catch(SQLException e){
    		getLogger().writeError(e.getMessage());
    		return false;
    	}
    }    
    

    /**
     * A method to check DB schema with a query on site table
     */
	private void checkDBSchema() throws Exception
	{
        // Only the first SITE row is read; its PRODUCTVERSION is handed to the plan's supported
        // schema versions and stored as SiteVersion.
        ResultSet rs = getDBConnector().sqlQuery(QUERY_SITE_TABLE);
        rs.next();
        getPlan().getSupportedSchemaVersions().setVersions(rs.getString(SITE_PRODUCTVERSION));
        getEnvironment().putProperty("SiteVersion",rs.getString(SITE_PRODUCTVERSION));
        getDBConnector().free(rs);        
        String dbms = getEnvironment().getProperty("DatabaseType");
        // The plan's database type is then reset from the DatabaseType property that prolog filled
        // in.
        setDBMS(dbms);
	}
	
	private int checkLocale()
	{
		Environment env = getEnvironment();

		String language = env.getProperty("user.language");
		// The literal text "null" counts as unset as well as a real null.
		if(language == null || language.equals("null"))
		{
			getLogger().writeError("The environment user.language is not set");
			return -1;
		}

		String region = env.getProperty("user.region");
		if(region == null || region.equals("null"))
		{
			getLogger().writeError("The environment user.region is not set");
			return -1;
		}

		// For example language "en" and region "US" give the Locale property "en_US".
		env.putProperty("Locale", new StringBuffer().append(language).append('_').append(region).toString());	

		return 0;		
	}
	
	/**
	 * Both checkDBSchema and checkProductVersion run this query and read the PRODUCTVERSION column
	 * from its rows.
	 */
	private static final String QUERY_SITE_TABLE    = "SELECT * FROM SITE";
	private static final String SITE_DATABASEVENDOR = "DATABASEVENDOR";
	private static final String SITE_PRODUCTVERSION  = "PRODUCTVERSION";
	
	public void setDBMS(String dbVendor)
	{				
		// Passes the vendor name straight to the plan's supported schema versions.
		getPlan().getSupportedSchemaVersions().resetDBType(dbVendor);
	}

    public String getSchemaVersion()
    {
        // Nothing shown here sets schemaVersion apart from setSchemaVersion, so it is null until
        // that setter is called.
        return schemaVersion;
    }
    public void setSchemaVersion(String schemaVersion)
    {
        this.schemaVersion = schemaVersion;
    }
}
