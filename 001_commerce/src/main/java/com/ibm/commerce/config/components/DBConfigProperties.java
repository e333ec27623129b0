/*
 * Holds the database settings of a commerce configuration component and moves them between three
 * forms: typed fields with getters and setters, a table keyed by setup names such as "DBMSName"
 * that setParameters reads, and a table keyed by Integer numbers 1 to 25 that getProperties fills
 * and setProperties reads back. getProperties and setProperties first call the superclass versions
 * and work on the inherited ht_properties table, so the numeric key of each value must match in
 * both methods. The copy constructor duplicates every database field of another instance while
 * taking a new loader. Oracle tablespace values and DB2 heap values are read from the setup table
 * only when the database type and the advanced-options flag call for them; otherwise the previous
 * values stay.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.util.Hashtable;

/**
 * Extends the top-level component properties, so the inherited ht_properties table and cmLoader
 * field carry state shared with the superclass's own getProperties and setProperties.
 */
public class DBConfigProperties extends CMTopLevelComponentProperties {
	public static final String COPYRIGHT =
    	 	"(c) Copyright International Business Machines Corporation 2000,2001,2003";
	
	/**
	 * Defaults to creating a new database; getProperties also publishes the negation under key 2,
	 * so in its output keys 1 and 2 always hold opposite Boolean values.
	 */
	private boolean bDBCreate = true;
	private String strDBAPwd = "";
	private String strDBAName = "";
	private String strDBAHomeDir = "";
	private String strDBType = "";
	private String strDBName = "";
	private String strDBServiceName = "";
	private boolean bDBRemote = false;
	private String strDBServerName = "";
	private String strDBServerPort = "";
	private String strDBNodeName = "";	
	private String strDBLocationName = "";		// 390 data sharing
	private String strDBSchemaOwner = "";		// 390 schema owner
	private String strDBNamePrefix = "";		// 390 system name prefix
	private String strDBOraUserID = "";
	private String strOraDatafilePath = "";
	/**
	 * Oracle tablespace defaults; setParameters replaces the two names only when DBMSName is
	 * exactly "Oracle", and the size only when advanced options are also on.
	 */
	private String strOraTablespaceName = "WCTBLSPC";
	private String strOraTmpTablespaceName = "temp";
	private boolean bAdvancedOptions = false;
	private String strOraTablespaceSize = "100";
	/**
	 * DB2 tuning defaults held as strings; setParameters replaces them only when the type is not
	 * "Oracle" and AdvOptions is "true", so with DBMSName "DB2" and AdvOptions "false" the
	 * application heap stays "16384".
	 */
	private String strDB2ApplicationHeap = "16384";
	private String strDB2SQLStatementHeap = "60000";
	private String strDB2ControlHeap = "8192";
	private String strDB2LockListStorage = "400";

	/*
	 * Begin parameter value constants
	 */

	private static final int PARAM_NUM_SERVER_PORT = 12;
	/**
	 * Integer keys 12 to 25 shared by getProperties and setProperties, while keys 1 to 11 are
	 * written as literals in both methods; a new value needs a number outside 1 to 25 and an entry
	 * in both methods, or it would overwrite or be read as another value.
	 */
	private static final int PARAM_NUM_SERVER_NODE = 13;
	private static final int PARAM_NUM_ORACLE_DATAFILE = 14;
	private static final int PARAM_NUM_ORACLE_TABLESPACE = 15;
	private static final int PARAM_NUM_ORACLE_TMP_TABLESPACE = 16;
	private static final int PARAM_NUM_ADVANCED_OPTIONS = 17;
	private static final int PARAM_NUM_ORACLE_TABLESPACE_SIZE = 18;
	private static final int PARAM_NUM_DB2_APPHEAP=19;
	private static final int PARAM_NUM_DB2_SQLHEAP=20;
	private static final int PARAM_NUM_DB2_CONTROLHEAP=21;
	private static final int PARAM_NUM_DB2_LOCKLIST=22;
	private static final int PARAM_NUM_DB2_390_LOCATION_NAME=23;
	private static final int PARAM_NUM_DB2_390_SCHEMA_OWNER=24;
	private static final int PARAM_NUM_DB2_390_NAME_PREFIX=25;

	/*
	 * End parameter value constants
	 */

	/**
	 * default constructor **/
	public DBConfigProperties() {}

	/**
	 * DBConfigProperties constructor
	 * @param loader
	 */
	public DBConfigProperties(CMRMIConnection loader) {
		// Only the inherited loader is set, so every database field keeps its declared default
		// until a setter, setParameters or setProperties runs.
		super.cmLoader = loader;               
	}

	/**
	 * Chains to the loader constructor, then copies all 24 database fields through the source's
	 * getters; String fields end up referring to the same String objects as the source, and only
	 * cmLoader among the inherited fields is set.
	 */
	public DBConfigProperties(DBConfigProperties srcProps, CMRMIConnection loader) {
		this(loader); 
		bDBCreate = srcProps.getDBCreate(); 
		strDBAPwd = srcProps.getDBAPwd(); 
		strDBAName = srcProps.getDBAName();
		strDBAHomeDir = srcProps.getDBAHomeDir();
		strDBType = srcProps.getDBType(); 
		strDBName = srcProps.getDBName(); 
		strDBServiceName = srcProps.getDBServiceName(); 
		bDBRemote = srcProps.getDBRemote();
		strDBServerName = srcProps.getDBServerName();
		strDBServerPort = srcProps.getDBServerPort();
		strDBNodeName = srcProps.getDBNodeName();
		strDBLocationName = srcProps.getDBLocationName();
		strDBSchemaOwner = srcProps.getDBSchemaOwner();
		strDBNamePrefix = srcProps.getDBNamePrefix();
		strDBOraUserID = srcProps.getDBOraUserID();
		strOraDatafilePath = srcProps.getStrOraDatafilePath();
		strOraTablespaceName = srcProps.getStrOraTablespaceName();
		strOraTmpTablespaceName = srcProps.getStrOraTmpTablespaceName();
		bAdvancedOptions =  srcProps.getAdvancedOptions();
		strOraTablespaceSize = srcProps.getStrOraTablespaceSize();
  		strDB2ApplicationHeap = srcProps.getStrDB2ApplicationHeap();
  		strDB2SQLStatementHeap = srcProps.getStrDB2SQLStatementHeap();
  		strDB2ControlHeap = srcProps.getStrDB2ControlHeap();
  		strDB2LockListStorage = srcProps.getStrDB2LockListStorage();
	}

	public String getDBAName() {
		return strDBAName;
	}

	public String getDBAPwd() {
		return strDBAPwd;
	}

	public String getDBAHomeDir() {
		return strDBAHomeDir;
	}

	public String getDBName() {
		return strDBName;
	}

	public String getDBServiceName() {
		return strDBServiceName;
	}

	public String getDBNodeName() {
		return strDBNodeName;
	}

	public String getDBLocationName() {            // 390 data sharing
		return strDBLocationName;
	}

	public String getDBSchemaOwner(){              // 390 schema owner
		return strDBSchemaOwner;
	}

	public String getDBNamePrefix(){
		return strDBNamePrefix;	             // 390 system name prefix
	}

	public String getDBOraUserID() {
		return strDBOraUserID;
	}

	public boolean getDBRemote() {
		return bDBRemote;
	}

	public String getDBServerName() {
		return strDBServerName;
	}

	public String getDBServerPort() {
		return strDBServerPort;
	}

	public String getDBType() {
		return strDBType;
	}

	/**
	 * Lets the superclass fill its own entries first, then writes each database field under its
	 * Integer key in the inherited table, replacing any earlier value under the same key.
	 */
	public Hashtable getProperties() {
		super.getProperties();

		// Key 1 holds the create flag and key 2 its negation, e.g. bDBCreate false gives key 1 =
		// false and key 2 = true; setProperties reads only key 1 back.
		super.ht_properties.put(new Integer(1),new Boolean(bDBCreate));	
		super.ht_properties.put(new Integer(2),new Boolean(!bDBCreate));	
		super.ht_properties.put(new Integer(3),strDBAName);
		super.ht_properties.put(new Integer(4),strDBAPwd);
		super.ht_properties.put(new Integer(5),strDBAHomeDir);
		super.ht_properties.put(new Integer(6),strDBName);
		super.ht_properties.put(new Integer(7),strDBServiceName);
		super.ht_properties.put(new Integer(8),strDBType);
		super.ht_properties.put(new Integer(9),strDBOraUserID);
		// Keys 10 and 17 are stored as Boolean objects and the rest as Strings; setProperties
		// casts each key back to the same type.
		super.ht_properties.put(new Integer(10),new Boolean(bDBRemote));
		super.ht_properties.put(new Integer(11),strDBServerName);
		super.ht_properties.put(new Integer(PARAM_NUM_SERVER_PORT),strDBServerPort);
		super.ht_properties.put(new Integer(PARAM_NUM_SERVER_NODE),strDBNodeName);
		super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_DATAFILE), strOraDatafilePath);
		super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_TABLESPACE),strOraTablespaceName);
		super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_TMP_TABLESPACE),strOraTmpTablespaceName);
		super.ht_properties.put(new Integer(PARAM_NUM_ADVANCED_OPTIONS),new Boolean(bAdvancedOptions));
		super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_TABLESPACE_SIZE), strOraTablespaceSize);
		super.ht_properties.put(new Integer(PARAM_NUM_DB2_APPHEAP), strDB2ApplicationHeap);
		super.ht_properties.put(new Integer(PARAM_NUM_DB2_SQLHEAP), strDB2SQLStatementHeap);
		super.ht_properties.put(new Integer(PARAM_NUM_DB2_CONTROLHEAP), strDB2ControlHeap);
		super.ht_properties.put(new Integer(PARAM_NUM_DB2_LOCKLIST), strDB2LockListStorage);
		super.ht_properties.put(new Integer(PARAM_NUM_DB2_390_LOCATION_NAME), strDBLocationName);
		super.ht_properties.put(new Integer(PARAM_NUM_DB2_390_SCHEMA_OWNER), strDBSchemaOwner);
		super.ht_properties.put(new Integer(PARAM_NUM_DB2_390_NAME_PREFIX), strDBNamePrefix);
		// Returns the inherited table object itself, not a copy made here.
		return super.ht_properties;
	}

	public void setDBAName(String DBAName) {
		strDBAName = DBAName;
	}

	public void setDBAPwd(String psswd) {
		strDBAPwd = psswd;
	}

	public void setDBAHomeDir(String dir) {
		strDBAHomeDir = dir;
	}

	public void setDBName(String name) {
		strDBName = name;
	}

	public void setDBServiceName(String name) {
		strDBServiceName = name;
	}

	public void setDBNodeName(String name) {
		strDBNodeName = name;
	}

	public void setDBLocationName(String name) {	// 390 data sharing
		strDBLocationName = name;
	}

	public void setDBSchemaOwner(String schema) {	// 390 schema owner
		strDBSchemaOwner = schema;
	}

	public void setDBNamePrefix(String prefix) {	// 390 system name prefix
		strDBNamePrefix = prefix;
	}

	public void setDBOraUserID(String oraUserID) {
		strDBOraUserID = oraUserID;
	}

	public void setDBRemote(boolean bool) {
		bDBRemote = bool;
	}

	public void setDBServerName(String name) {
		strDBServerName = name;
	}

	public void setDBServerPort(String port) {
		strDBServerPort = port;
	}

	public void setDBType(String DBType) {
		strDBType = DBType;
	}

	public void setParameters() {
	}

	/**
	 * Reads the string-keyed setup table into the fields; "CreateDB", "RemoteDB" and "AdvOptions"
	 * must be present, because calling equals on a missing entry throws NullPointerException, and
	 * only the exact lowercase text "true" turns a flag on.
	 */
	public void setParameters(Hashtable propertiesTable) {
		//to set parameters
		if (((String)propertiesTable.get("CreateDB")).equals("true")) {
			bDBCreate = true;
		} else {
			bDBCreate = false;
		}
		// A key missing here leaves its field null in place of its default; getProperties then
		// puts that null into a Hashtable, which throws NullPointerException.
		strDBAPwd = (String)propertiesTable.get("DBAPwd");
		strDBAName = (String)propertiesTable.get("DBAName");
		strDBAHomeDir = (String)propertiesTable.get("DBAHomeDir");
		strDBName = (String)propertiesTable.get("name");
		strDBServiceName = (String)propertiesTable.get("ServiceName");
		strDBType = (String)propertiesTable.get("DBMSName");
		strDBServerName =(String)propertiesTable.get("DBHost");
		strDBServerPort = (String) propertiesTable.get("DBServerPort");
		strDBNodeName = (String) propertiesTable.get("DBNode");
		// The location, schema and name-prefix values are read for every database type, not only
		// in the branch chosen below.
		strDBLocationName = (String) propertiesTable.get("DBLocation");	  // 390 data sharing
		strDBSchemaOwner = (String) propertiesTable.get("DBSchema");		  // 390 schema owner
		strDBNamePrefix = (String) propertiesTable.get("DBNamePrefix");	   // 390 system name prefix
		strDBOraUserID = (String)propertiesTable.get("OraUserID");
		if (((String)propertiesTable.get("RemoteDB")).equals("true")) {
			bDBRemote = true;
		}else {
			bDBRemote = false; 
		}
		if (((String) propertiesTable.get("AdvOptions")).equals("true")) {
			bAdvancedOptions = true;
		} else {
			bAdvancedOptions = false;
		}
		// DBMSName must be present or this equals call throws NullPointerException; the comparison
		// is case-sensitive, so "ORACLE" or any other text takes the DB2 branch.
		if (strDBType.equals("Oracle")) {
			strOraDatafilePath = (String) propertiesTable.get("OraDataFilePath");
			strOraTablespaceName = (String) propertiesTable.get("OraTblSpaceName");
			strOraTmpTablespaceName = (String) propertiesTable.get("OraTmpTblSpaceName");
			// With advanced options off, the tablespace size keeps its current value, "100" unless
			// set earlier.
			if (bAdvancedOptions) {
				strOraTablespaceSize = (String) propertiesTable.get("OraTblSpaceSize");
			}
		} else {
			// Reached for every non-Oracle type; with advanced options off the four DB2 values
			// keep whatever they held before the call.
			if (bAdvancedOptions) {
				strDB2ApplicationHeap = (String) propertiesTable.get("DB2AppHeap");
				strDB2SQLStatementHeap = (String) propertiesTable.get("DB2StmtHeap");
				strDB2ControlHeap = (String) propertiesTable.get("DB2CtrlHeap");
				strDB2LockListStorage = (String)propertiesTable.get("DB2LckLstStorage");
			}
		}
	}

	/**
	 * Restores the fields from a table in the layout getProperties writes; key 2 is skipped
	 * because it is always the negation of key 1.
	 */
	public void setProperties(Hashtable attributes) {
		super.setProperties(attributes);

		// Keys 1, 10 and 17 are cast to Boolean and unboxed, so a missing entry throws
		// NullPointerException and an entry of another type throws ClassCastException; missing
		// String keys simply set their fields to null.
		bDBCreate = (Boolean) attributes.get(new Integer(1));
		strDBAName = (String) attributes.get(new Integer(3));
		strDBAPwd = (String) attributes.get(new Integer(4));
		strDBAHomeDir = (String) attributes.get(new Integer(5));
		strDBName = (String) attributes.get(new Integer(6));
		strDBServiceName = (String) attributes.get(new Integer(7));
		strDBType = (String) attributes.get(new Integer(8));
		strDBOraUserID = (String) attributes.get(new Integer(9));
		bDBRemote = (Boolean) attributes.get(new Integer(10));
		strDBServerName = (String) attributes.get(new Integer(11)); 
		// Keys 12 to 25 use the same constants getProperties writes with, so both methods stay
		// matched as long as the constants are used.
		strDBServerPort = (String) attributes.get(new Integer(PARAM_NUM_SERVER_PORT));
		strDBNodeName = (String) attributes.get(new Integer(PARAM_NUM_SERVER_NODE));
		strOraDatafilePath = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_DATAFILE));
		strOraTablespaceName = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_TABLESPACE));
		strOraTmpTablespaceName = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_TMP_TABLESPACE));
		bAdvancedOptions = (Boolean) attributes.get(new Integer(PARAM_NUM_ADVANCED_OPTIONS));
		strOraTablespaceSize = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_TABLESPACE_SIZE));
		strDB2ApplicationHeap = (String) attributes.get(new Integer(PARAM_NUM_DB2_APPHEAP));
		strDB2SQLStatementHeap = (String) attributes.get(new Integer(PARAM_NUM_DB2_SQLHEAP));
		strDB2ControlHeap = (String) attributes.get(new Integer(PARAM_NUM_DB2_CONTROLHEAP));
		strDB2LockListStorage = (String) attributes.get(new Integer(PARAM_NUM_DB2_LOCKLIST));
		strDBLocationName = (String) attributes.get(new Integer(PARAM_NUM_DB2_390_LOCATION_NAME));
		strDBSchemaOwner = (String) attributes.get(new Integer(PARAM_NUM_DB2_390_SCHEMA_OWNER));
		strDBNamePrefix = (String)  attributes.get(new Integer(PARAM_NUM_DB2_390_NAME_PREFIX));
	}

	/**
	 * get bDBCreate.
	 * @return boolean bDBCreate
	 */
	public boolean getDBCreate() {
		// Published as key 1 by getProperties and read by the copy constructor.
		return bDBCreate;
	}

	/**
	 * set bDBCreate.
	 * @param dBCreate
	 */
	public void setDBCreate(boolean dBCreate) {
		bDBCreate = dBCreate;
	}

	/**
	 * get strOraDatafilePath.
	 * @return String strOraDatafilePath
	 */
	public String getStrOraDatafilePath() {
		// Only set from the setup table when the type is "Oracle", yet getProperties writes it
		// under key 14 for every type.
		return strOraDatafilePath;
	}

	/**
	 * set strOraDatafilePath.
	 * @param strOraDatafilePath
	 */                                   
	public void setStrOraDatafilePath(String strOraDatafilePath) {
		this.strOraDatafilePath = strOraDatafilePath;
	}

	/**
	 * get strOraTablespaceName.
	 * @return String strOraTablespaceName
	 */
	public String getStrOraTablespaceName() {
		return strOraTablespaceName;
	}

	/**
	 * set strOraTablespaceName.
	 * @param strOraTablespaceName
	 */                                   
	public void setStrOraTablespaceName(String strOraTablespaceName) {
		this.strOraTablespaceName = strOraTablespaceName;
	}

	/**
	 * get strOraTmpTablespaceName.
	 * @return String strOraTmpTablespaceName
	 */
	public String getStrOraTmpTablespaceName() {
		return strOraTmpTablespaceName;
	}

	/**
	 * set strOraTmpTablespaceName.
	 * @param strOraTmpTablespaceName
	 */                                   
	public void setStrOraTmpTablespaceName(String strOraTmpTablespaceName) {
		this.strOraTmpTablespaceName = strOraTmpTablespaceName;
	}

	/**
	 * get strOraTablespaceSize.
	 * @return String strOraTablespaceSize
	 */
	public String getStrOraTablespaceSize() {
		return strOraTablespaceSize;
	}

	/**
	 * set strOraTablespaceSize.
	 * @param strOraTablespaceSize
	 */                                   
	public void setStrOraTablespaceSize(String strOraTablespaceSize) {
		this.strOraTablespaceSize = strOraTablespaceSize;
	}

	/**
	 * get strDB2ApplicationHeap.
	 * @return String strDB2ApplicationHeap
	 */
	public String getStrDB2ApplicationHeap() {
		// Written under key 19 by getProperties whatever the database type, even when
		// setParameters took the Oracle branch.
		return strDB2ApplicationHeap;
	}

	/**
	 * set strDB2ApplicationHeap.
	 * @param strDB2ApplicationHeap
	 */                                   
	public void setStrDB2ApplicationHeap(String strDB2ApplicationHeap) {
		this.strDB2ApplicationHeap = strDB2ApplicationHeap;
	}

	/**
	 * get strDB2ControlHeap.
	 * @return String strDB2ControlHeap
	 */
	public String getStrDB2ControlHeap() {
		return strDB2ControlHeap;
	}

	/**
	 * set strDB2ControlHeap.
	 * @param strDB2ControlHeap
	 */                                   
	public void setStrDB2ControlHeap(String strDB2ControlHeap) {
		this.strDB2ControlHeap = strDB2ControlHeap;
	}

	/**
	 * get strDB2LockListStorage.
	 * @return String strDB2LockListStorage
	 */
	public String getStrDB2LockListStorage() {
		return strDB2LockListStorage;
	}

	/**
	 * set strDB2LockListStorage.
	 * @param strDB2LockListStorage
	 */                                   
	public void setStrDB2LockListStorage(String strDB2LockListStorage) {
		this.strDB2LockListStorage = strDB2LockListStorage;
	}

	/**
	 * get strDB2SQLStatementHeap.
	 * @return String strDB2SQLStatementHeap
	 */
	public String getStrDB2SQLStatementHeap() {
		return strDB2SQLStatementHeap;
	}

	/**
	 * set strDB2SQLStatementHeap.
	 * @param strDB2SQLStatementHeap
	 */                                   
	public void setStrDB2SQLStatementHeap(String strDB2SQLStatementHeap) {
		this.strDB2SQLStatementHeap = strDB2SQLStatementHeap;
	}

	/**
	 * get bAdvancedOptions.
	 * @return boolean bAdvancedOptions
	 */
	public boolean getAdvancedOptions() {
		// setParameters sets this from "AdvOptions" before it decides which tuning values to read,
		// so the flag and those values change together only through that method.
		return bAdvancedOptions;
	}

	/**
	 * set bAdvancedOptions.
	 * @param advancedOptions
	 */
	public void setAdvancedOptions(boolean advancedOptions) {
		// Changing the flag does not reset or clear tuning values already stored; getProperties
		// still writes every Oracle size and DB2 heap value under keys 18 to 22.
		bAdvancedOptions = advancedOptions;
	}
}
