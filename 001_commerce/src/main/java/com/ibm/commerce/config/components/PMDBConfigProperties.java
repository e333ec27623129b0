/*
 * Holds the database settings for one configuration component: the create-or-reuse flag,
 * administrator credentials, database type, remote server details, Oracle tablespace values and
 * DB2 heap tuning values. These settings move between three forms: a string-keyed table read by
 * setParameters, an Integer-keyed table built by getProperties and read back by setProperties, and
 * a field-by-field copy made by the copy constructor. getProperties and setProperties call their
 * superclass versions first, then handle keys 1 through 25. The number each field uses must match
 * in both methods, or a round trip puts values into the wrong fields.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.util.Hashtable;

public class PMDBConfigProperties extends CMTopLevelComponentProperties {
	/** Copyright statement. */
   public static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";

   /**
    * Defaults to creating the database; getProperties publishes this flag as key 1 and its
    * negation as key 2, so those two entries are always opposite.
    */
   private boolean bDBCreate = true;
   /**
    * Strings start empty rather than null, so the getters return non-null values until
    * setParameters or setProperties replaces them with table lookups, which may be null.
    */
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
   private String strDBLocationName = "";
   private String strDBSchemaOwner = "";
   private String strDBNamePrefix = "";
   private String strDBOraUserID = ""; 
   private String strOraDatafilePath= "";
   /**
    * Tuning defaults; setParameters overwrites them only on the matching database branch and,
    * except for the tablespace names, only when advanced options are on.
    */
   private String strOraTablespaceName = "WPMTBLSPC";
   private String strOraTmpTablespaceName = "temp";
   private boolean bAdvancedOptions = false;
   private String strOraTablespaceSize = "100";
   private String strDB2ApplicationHeap = "16384";
   private String strDB2SQLStatementHeap = "60000";
   private String strDB2ControlHeap = "8192";
   private String strDB2LockListStorage = "400"; 

   /**
    * Keys 12 to 25 of the Integer-keyed table; keys 1 to 11 are written as literals in
    * getProperties and setProperties and must not reuse these numbers.
    */
   private static final int PARAM_NUM_SERVER_PORT               = 12;
   private static final int PARAM_NUM_SERVER_NODE               = 13;   
   private static final int PARAM_NUM_ORACLE_DATAFILE           = 14;
   private static final int PARAM_NUM_ORACLE_TABLESPACE         = 15;
   private static final int PARAM_NUM_ORACLE_TMP_TABLESPACE     = 16;
   private static final int PARAM_NUM_ADVANCED_OPTIONS          = 17;
   private static final int PARAM_NUM_ORACLE_TABLESPACE_SIZE    = 18;
   private static final int PARAM_NUM_DB2_APPHEAP               = 19;
   private static final int PARAM_NUM_DB2_SQLHEAP               = 20;
   private static final int PARAM_NUM_DB2_CONTROLHEAP           = 21;
   private static final int PARAM_NUM_DB2_LOCKLIST              = 22;
   private static final int PARAM_NUM_DB2_390_LOCATION_NAME     = 23;
   private static final int PARAM_NUM_DB2_390_SCHEMA_OWNER      = 24;
   private static final int PARAM_NUM_DB2_390_NAME_PREFIX       = 25;
   

   /**
    * Leaves the inherited cmLoader unset; only the other two constructors assign it.
    */
   public PMDBConfigProperties() {}

   // constructor for prop obj 
   public PMDBConfigProperties (CMRMIConnection loader) {
      // cmLoader is inherited from the superclass, not declared here.
      cmLoader = loader;   	
   }

   // for copy of prop obj
   public PMDBConfigProperties (PMDBConfigProperties srcProps, CMRMIConnection loader) {
    // initialize to new obj for remote loader obj
      this(loader);
      // Copies all 24 fields declared in this class through the source's getters; the loader comes
      // from the argument, not from srcProps.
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
      strDBOraUserID  = srcProps.getDBOraUserID();
      strOraDatafilePath = srcProps.getStrOraDatafilePath();
      strOraTablespaceName = srcProps.getStrOraTablespaceName();
      strOraTmpTablespaceName = srcProps.getStrOraTmpTablespaceName();
      bAdvancedOptions = srcProps.getAdvancedOptions();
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
   
   public String getDBLocationName() {
   	   return strDBLocationName;
   }
   
   public String getDBSchemaOwner() {
   	   return strDBSchemaOwner;
   }
   
   public String getDBNamePrefix() {
   	   return strDBNamePrefix;
   }
   
   public String getDBOraUserID() {
   	   return strDBOraUserID;
   }

   public boolean  getDBRemote() {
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
    * Calls the superclass first so the shared ht_properties table holds its entries before these
    * are added. Any superclass entry with a key from 1 to 25 is replaced here. Example: with
    * bDBCreate true, key 1 maps to TRUE and key 2 to FALSE. The same table object is returned on
    * every call, so callers see later changes.
    */
   public Hashtable getProperties() {
      super.getProperties();
      super.ht_properties.put(new Integer(1), new Boolean(bDBCreate));
      // Key 2 is derived only for readers of the table; setProperties never reads it.
      super.ht_properties.put(new Integer(2), new Boolean(!bDBCreate));
      super.ht_properties.put(new Integer(3), strDBAName);
      super.ht_properties.put(new Integer(4), strDBAPwd);
      super.ht_properties.put(new Integer(5), strDBAHomeDir);
      super.ht_properties.put(new Integer(6), strDBName);
      super.ht_properties.put(new Integer(7), strDBServiceName);
      super.ht_properties.put(new Integer(8),strDBType);
      super.ht_properties.put(new Integer(9),strDBOraUserID);
      super.ht_properties.put(new Integer(10), new Boolean(bDBRemote));
      super.ht_properties.put(new Integer(11),strDBServerName);
      super.ht_properties.put(new Integer(PARAM_NUM_SERVER_PORT),strDBServerPort);
      super.ht_properties.put(new Integer(PARAM_NUM_SERVER_NODE),strDBNodeName);
      super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_DATAFILE),strOraDatafilePath);
      super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_TABLESPACE),strOraTablespaceName);
      super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_TMP_TABLESPACE),strOraTmpTablespaceName);
      // Stored as a Boolean, so setProperties must unwrap it with booleanValue rather than read it
      // as a String.
      super.ht_properties.put(new Integer(PARAM_NUM_ADVANCED_OPTIONS),new Boolean(bAdvancedOptions));
      super.ht_properties.put(new Integer(PARAM_NUM_ORACLE_TABLESPACE_SIZE),strOraTablespaceSize);
      super.ht_properties.put(new Integer(PARAM_NUM_DB2_APPHEAP),strDB2ApplicationHeap);
      super.ht_properties.put(new Integer(PARAM_NUM_DB2_SQLHEAP),strDB2SQLStatementHeap);
      super.ht_properties.put(new Integer(PARAM_NUM_DB2_CONTROLHEAP),strDB2ControlHeap);
      super.ht_properties.put(new Integer(PARAM_NUM_DB2_LOCKLIST),strDB2LockListStorage);
      super.ht_properties.put(new Integer(PARAM_NUM_DB2_390_LOCATION_NAME),strDBLocationName);
      super.ht_properties.put(new Integer(PARAM_NUM_DB2_390_SCHEMA_OWNER),strDBSchemaOwner);
      super.ht_properties.put(new Integer(PARAM_NUM_DB2_390_NAME_PREFIX),strDBNamePrefix);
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
   
   public void setDBLocationName(String name) {
   	  strDBLocationName = name;
   }
   
   public void setDBSchemaOwner(String schema) {
   	  strDBSchemaOwner = schema;
   }
   
   public void setDBNamePrefix(String prefix) {
   	  strDBNamePrefix = prefix;
   }
   
   public void setDBOraUserID(String oraUserID) {
   	   strDBOraUserID  = oraUserID;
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

   /**
    * Empty overload; it reads nothing and changes no field.
    */
   public void setParameters() {}
   /**
    * Reads the configuration parameters from the given table into this object.
    */
   public void setParameters(Hashtable propertiesTable)  {
      // CreateDB, RemoteDB, AdvOptions and DBMSName must be present. A missing key returns null,
      // and the cast followed by equals then throws NullPointerException. The match is
      // case-sensitive, so "True" sets the flag to false.
      if (((String)propertiesTable.get("CreateDB")).equals("true"))
         bDBCreate = true;
      else 
         bDBCreate = false;
      // A missing key here sets the field to null, replacing its empty-string default.
      strDBAPwd = (String)propertiesTable.get("DBAPwd");
      strDBAName = (String)propertiesTable.get("DBAName");
      strDBAHomeDir = (String)propertiesTable.get("DBAHomeDir");
   	  strDBName = (String)propertiesTable.get("name");
      strDBServiceName = (String)propertiesTable.get("ServiceName");
      strDBType = (String)propertiesTable.get("DBMSName");
   	  strDBServerName = (String)propertiesTable.get("DBHost");
   	  strDBServerPort = (String)propertiesTable.get("DBServerPort");
   	  strDBNodeName = (String)propertiesTable.get("DBNode"); 
      strDBLocationName = (String)propertiesTable.get("DBLocation"); 
   	  strDBSchemaOwner = (String)propertiesTable.get("DBSchema"); 
	  strDBNamePrefix = (String)propertiesTable.get("DBNamePrefix");  
      strDBOraUserID = (String)propertiesTable.get("OraUserID"); 
      
	  // Same rule as CreateDB: only the exact string "true" turns the flag on.
	  if (((String)propertiesTable.get("RemoteDB")).equals("true"))
        bDBRemote= true;
      else
        bDBRemote = false;

	  if (((String)propertiesTable.get("AdvOptions")).equals("true"))
        bAdvancedOptions= true;
      else
        bAdvancedOptions = false;
        
      // Only the exact value "Oracle" takes the Oracle branch; every other DBMSName, including
      // "oracle", takes the DB2 branch. The fields for the branch not taken keep their current
      // values.
      if (strDBType.equals("Oracle")) {
	      strOraDatafilePath = (String)propertiesTable.get("OraDataFilePath"); 
	      strOraTablespaceName = (String)propertiesTable.get("OraTblSpaceName");
	      strOraTmpTablespaceName = (String)propertiesTable.get("OraTmpTblSpaceName");
	      // Without advanced options the tablespace size stays at its current value, "100" on a
	      // new object.
	      if (bAdvancedOptions)
	      	strOraTablespaceSize = (String)propertiesTable.get("OraTblSpaceSize");
      }
      else {
      	// Example: DBMSName "DB2" with AdvOptions "false" leaves the heaps at 16384, 60000, 8192
      	// and 400.
      	if (bAdvancedOptions) {
	      	strDB2ApplicationHeap = (String)propertiesTable.get("DB2AppHeap");
	      	strDB2SQLStatementHeap = (String)propertiesTable.get("DB2StmtHeap");
	      	strDB2ControlHeap = (String)propertiesTable.get("DB2CtrlHeap");
	      	strDB2LockListStorage = (String)propertiesTable.get("DB2LckLstStorage");
      	}
      }  
   	
   }

   /**
    * Reverses getProperties key by key after the superclass reads its own entries. Unlike
    * setParameters, it overwrites every Oracle and DB2 field whatever the database type. Keys 1,
    * 10 and 17 must hold Boolean values. A missing key throws NullPointerException on
    * booleanValue, and a String value throws ClassCastException.
    */
   public void setProperties(Hashtable attributes) {
      super.setProperties(attributes);
      bDBCreate =  ((Boolean)attributes.get(new Integer(1))).booleanValue() ; // Create the db or use new one??
      strDBAName =  (String) attributes.get(new Integer(3));  // dba username
      strDBAPwd =  (String) attributes.get(new Integer(4));          // dba password
      strDBAHomeDir =  (String) attributes.get(new Integer(5));   // dba home directory
	  strDBName = (String) attributes.get(new Integer(6));
      strDBServiceName = (String) attributes.get(new Integer(7));
      strDBType = (String) attributes.get(new Integer(8));
      strDBOraUserID = (String) attributes.get(new Integer(9));
      // Read as a Boolean, matching the Boolean that getProperties stores under key 10.
      bDBRemote =  ((Boolean)attributes.get(new Integer(10))).booleanValue() ;
	  strDBServerName = (String) attributes.get(new Integer(11));
	  strDBServerPort = (String) attributes.get(new Integer(PARAM_NUM_SERVER_PORT));
	  strDBNodeName =  (String) attributes.get(new Integer(PARAM_NUM_SERVER_NODE)); 
      strOraDatafilePath = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_DATAFILE));
      strOraTablespaceName = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_TABLESPACE));
      strOraTmpTablespaceName = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_TMP_TABLESPACE));
      // The advanced flag is restored as it stands; nothing here checks it against the tuning
      // values read next.
      bAdvancedOptions = ((Boolean)attributes.get(new Integer(PARAM_NUM_ADVANCED_OPTIONS))).booleanValue();
      strOraTablespaceSize = (String) attributes.get(new Integer(PARAM_NUM_ORACLE_TABLESPACE_SIZE));
      strDB2ApplicationHeap = (String) attributes.get(new Integer(PARAM_NUM_DB2_APPHEAP));
      strDB2SQLStatementHeap = (String) attributes.get(new Integer(PARAM_NUM_DB2_SQLHEAP));
      strDB2ControlHeap = (String) attributes.get(new Integer(PARAM_NUM_DB2_CONTROLHEAP));
      strDB2LockListStorage = (String) attributes.get(new Integer(PARAM_NUM_DB2_LOCKLIST));
      // Keys 23 to 25 hold the location name, schema owner and name prefix, which getProperties
      // writes last.
      strDBLocationName = (String) attributes.get(new Integer(PARAM_NUM_DB2_390_LOCATION_NAME));
      strDBSchemaOwner = (String) attributes.get(new Integer(PARAM_NUM_DB2_390_SCHEMA_OWNER));
	  strDBNamePrefix = (String) attributes.get(new Integer(PARAM_NUM_DB2_390_NAME_PREFIX));
   }

	public boolean getDBCreate() {
		return bDBCreate;
	}

	/**
	 * Changing this flag also flips key 2 the next time getProperties runs, because that entry is
	 * always computed as the negation.
	 */
	public void setDBCreate(boolean dBCreate) {
		bDBCreate = dBCreate;
	}


	public String getStrOraDatafilePath() {
		return strOraDatafilePath;
	}

	public void setStrOraDatafilePath(String strOraDatafilePath) {
		this.strOraDatafilePath = strOraDatafilePath;
	}

	public String getStrOraTablespaceName() {
		return strOraTablespaceName;
	}

	public void setStrOraTablespaceName(String strOraTablespaceName) {
		this.strOraTablespaceName = strOraTablespaceName;
	}

	public String getStrOraTmpTablespaceName() {
		return strOraTmpTablespaceName;
	}

	public void setStrOraTmpTablespaceName(String strOraTmpTablespaceName) {
		this.strOraTmpTablespaceName = strOraTmpTablespaceName;
	}

	/**
	 * Kept as a string, like all the tuning values. Nothing in this class parses or range-checks
	 * it.
	 */
	public String getStrOraTablespaceSize() {
		return strOraTablespaceSize;
	}

	public void setStrOraTablespaceSize(String strOraTablespaceSize) {
		this.strOraTablespaceSize = strOraTablespaceSize;
	}

	/**
	 * The heap values are passed through as strings exactly as given; this class never converts
	 * them to numbers.
	 */
	public String getStrDB2ApplicationHeap() {
		return strDB2ApplicationHeap;
	}

	public void setStrDB2ApplicationHeap(String strDB2ApplicationHeap) {
		this.strDB2ApplicationHeap = strDB2ApplicationHeap;
	}

	public String getStrDB2ControlHeap() {
		return strDB2ControlHeap;
	}

	public void setStrDB2ControlHeap(String strDB2ControlHeap) {
		this.strDB2ControlHeap = strDB2ControlHeap;
	}

	public String getStrDB2LockListStorage() {
		return strDB2LockListStorage;
	}

	public void setStrDB2LockListStorage(String strDB2LockListStorage) {
		this.strDB2LockListStorage = strDB2LockListStorage;
	}

	public String getStrDB2SQLStatementHeap() {
		return strDB2SQLStatementHeap;
	}

	public void setStrDB2SQLStatementHeap(String strDB2SQLStatementHeap) {
		this.strDB2SQLStatementHeap = strDB2SQLStatementHeap;
	}

	/**
	 * Decides whether setParameters reads the tablespace size or the DB2 heap keys; it has no
	 * effect on setProperties.
	 */
	public boolean getAdvancedOptions() {
		return bAdvancedOptions;
	}

	public void setAdvancedOptions(boolean advancedOptions) {
		bAdvancedOptions = advancedOptions;
	}

}
