package com.ibm.commerce.tools.devtools.publish;

/**
 * Database configuration keys, read from the WCS instance configuration.
 */
public final class Database
{        
    //user name references 'current db user name', for runtime db connections
    public static final String DB_USER = "Database/DB/DBUserID";
    //password references 'current db user password', for runtime db connections
    public static final String DB_PWD = "Database/DB/DBUserPwd";
    //db name references, name of currently used database, for runtime db connections
    public static final String DB_NAME = "Database/DB/name";
    //db type references, type of currently used database
    public static final String DB_TYPE = "Database/DB/DBMSName";
    //db host used
    public static final String DB_HOST = "Database/DB/DBHost";
    //DB2/390 schema owner
    public static final String DB390_SCHEMA_OWNER = "Database/DB/DB390SchemaOwner";
    /**
     * This is a value to compare with the DB_TYPE setting, not a configuration key, and loadConfig
     * never loads it.
     */
    public static final String DB_TYPE_390 = "DB2/390";           
    /**
     * This key and DB390_SCHEMA_OWNER are separate paths, and loadConfig loads both.
     */
    public static final String DB2_390_SCHEMA_OWNER = "Database/DB/DBSchema";
}
