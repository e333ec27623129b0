/*
 * Shared constants for a staging tool: option prefix characters, option keywords, scope and
 * cleanup values with matching integer codes, database type names, and one static writer for
 * script output. Every field is a static final constant except stuScriptOut, which is the only
 * mutable state.
 */
package com.ibm.commerce.staging;

import java.io.PrintWriter;

public class StagingUtility {

    /**
     * Each string is built with new String, so each is a distinct object even where the text
     * repeats, as "no" and "yes" do. Compare these values with equals, not ==.
     */
    static final String stuOpt1 = new String("-");
    /**
     * The Java literal "\\" is a single backslash character, so options can start with either a
     * dash or a backslash.
     */
    static final String stuOpt2 = new String("\\");
    static final String stuLog = new String("log");
    static final String stuScope = new String("scope");
    static final String stuScopeAll = new String("_all_");
    static final String stuScopeSite = new String("_site_");
    static final String stuScopeMerchant = new String("_merchant_");
    static final String stuScopeUniqueIndex = new String("_unique_index_");
    
    static final String stuSourceDB = new String("sourcedb");
    static final String stuDestDB = new String("destdb");
    static final String stuDBTable = new String("dbtable");
    static final String stuSourceDBUser = new String("sourcedb_user");
    static final String stuSourceDBPasswd = new String("sourcedb_passwd");
    static final String stuSourceDBSchema = new String("sourcedb_schema");
    static final String stuDestDBUser = new String("destdb_user");
    static final String stuDestDBPasswd = new String("destdb_passwd");
    static final String stuDestDBSchema = new String("destdb_schema");
    static final String stuDBType = new String("dbtype");
    static final String stuOracle = new String("ORACLE");
    static final String stuDB2 = new String("DB2");
    static final String stuDB2_390 = new String("DB2/390");
    
    /**
     * The scope codes run from 1 to 4 and follow by name the four scope strings declared above
     * them.
     */
    static final int stuAll = 1;
    static final int stuSite = 2;
    static final int stuMerchant = 3;
    static final int stuUniqueIndex = 4;
    
    /**
     * The codes 1 to 3 follow by name the three cleanup_stage_db values declared below them.
     */
    static final int stuYes = 1;
    static final int stuNo = 2;
    static final int stuOnly = 3;
    
    static final String stuCleanupStageDB = new String("cleanup_stage_db");
    static final String stuCleanupStageDBYes = new String("yes");
    static final String stuCleanupStageDBNo = new String("no");
    static final String stuCleanupStageDBOnly = new String("only");
    static final String stuSiteOnly = new String("0");
    
    static final String stuScript = new String("script_file");
    /**
     * Starts as null and is shared across the package, so code that writes a script must assign it
     * before writing to it.
     */
    static PrintWriter stuScriptOut = null;
	
    static final String stuCheckUniqueIndex = new String("check_unique_index");
	static final String stuCheckUniqueIndexNo = new String("no");
	static final String stuCheckUniqueIndexYes = new String("yes");
	
	static final String stuDB2iSeries = new String("DB2/OS400");
	    
}
