/*
 * Wraps one JDBC connection to a staging database and the vendor-specific steps around it, with
 * the vendor picked by a case-insensitive match of the type string against StagingUtility
 * constants. A caller constructs it and calls connect, which loads the driver, opens the
 * connection, sets the DB2/390 SQL ID, sets read-committed isolation and turns autocommit off. It
 * then runs executeScript or cleanupStageLog, ends the unit of work with commit or rollback, and
 * finally calls disconnect. generatingScript instead writes command text to the shared
 * StagingUtility.stuScriptOut writer without executing anything. Most failures come back as false
 * after console and ECMessageLog messages rather than as exceptions.
 */
package com.ibm.commerce.staging;

import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;
import com.ibm.commerce.util.schema.Script;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * This class includes database information and database dependent functions
 */

public class DB
{
    /**
     * Database identifier used to build the JDBC URL; for the iSeries type the constructors append
     * "/" and the user name, so every later use sees the suffixed value.
     */
    String     dbName;
    String     userName;
    String     password;
    /**
     * Compared case-insensitively by connect and the is* methods; a value matching none of the DB2
     * constants is connected through the Oracle driver and URL.
     */
    String     dbType;
    /**
     * Schema that connect sets as the current SQL ID and generatingScript writes out, both only
     * for the DB2/390 type; the four-argument constructor leaves it null.
     */
    String     dbSchema;
    /**
     * Null until connect succeeds and again after a successful disconnect; cleanupStageLog,
     * executeScript and MerchantCheck.getMerchantTables (through sourceDB) call createStatement on
     * it directly, so they need a prior successful connect.
     */
    Connection connection;
    
    static final String db2Driver    = "COM.ibm.db2.jdbc.app.DB2Driver";
    static final String db2UrlPfx    = "jdbc:db2:";
    static final String oracleDriver = "oracle.jdbc.driver.OracleDriver";
    static final String oracleUrlPfx = "jdbc:oracle:thin:@";
    /**
     * Driver class names are loaded by reflection in connect; the DB2 and iSeries names differ
     * only in the case of the first package segment.
     */
    static final String iSeriesDriver = "com.ibm.db2.jdbc.app.DB2Driver";            
    static final String iSeriesUrlPfx = "jdbc:db2://";
    
    
    /**
     * DB Constructor.  
     * Initializes required data.
     **/
    public DB(String databaseName, String dbUserName, String dbPassword, String databaseType)
    {
        dbName   = databaseName;
        userName = dbUserName;
        password = dbPassword;
        dbType   = databaseType;
        dbSchema = null;
        connection = null;
        
        // For iSeries the user name becomes part of the database path: dbName "SHOPDB" with user
        // "USER1" is stored as "SHOPDB/USER1", which connect turns into the URL
        // "jdbc:db2:SHOPDB/USER1".
        if (dbType.equalsIgnoreCase(StagingUtility.stuDB2iSeries)) {
	        dbName += "/"+ userName;
        }
    }
    
    /**
     * DB2 DB Constructor.  
     * Initializes required data.
     **/
    public DB(String databaseName, String dbUserName, String dbPassword, String databaseType, String schema)
    {
        dbName   = databaseName;
        userName = dbUserName;
        password = dbPassword;
        dbType   = databaseType;
        // A DB2/390 connect calls toUpperCase on this schema, so that type needs this constructor
        // with a non-null schema.
        dbSchema = schema;
        connection = null;
        
        if (dbType.equalsIgnoreCase(StagingUtility.stuDB2iSeries)) {
	        dbName += "/"+ userName;
        }        
    }
    /**
     * Delete the data from staging log table STAGLOG.
     **/
    public boolean cleanupStageLog(){

        Statement stmt = null;
        Statement stmtDel = null;
        String    query = new String("");
        Object[]  messageArguments1 = new Object[1];
        Object[]  messageArguments2 = new Object[1];
        Object[]  messageArguments3 = new Object[1];
        
        // No WHERE clause, so every row of STAGLOG is removed. Because connect turns autocommit
        // off, the delete becomes permanent only after commit and can still be undone by rollback.
        String delete = new String("DELETE FROM staglog");

        // Log the message that database table STAGLOG is being cleanup
        ECMessageLog.out(ECMessage._STA_CLEANUP_STAGELOG, "DB", "cleanupStageLog");
        System.out.println(ECMessageHelper.getSystemMessage(
                           ECMessage._STA_CLEANUP_STAGELOG, null));

        // Delete all rows from the staging log table
        try {
            // messageArguments1 is reassigned before each step so that, on SQLException, the
            // failure message names the step that failed: statement creation or the DELETE text.
            messageArguments1[0] = new String(dbName) +
                                  ": create jdbc statement object";
            stmtDel = connection.createStatement();
            messageArguments1[0] = new String(dbName) + ": " + delete;
            stmtDel.executeUpdate(delete);
            stmtDel.close();
            return true;
        }
        catch (SQLException e) {
            // Three messages follow, each printed and logged: the failed step, the driver's error
            // message and the SQL state.
            messageArguments2[0] = e.getMessage();
            messageArguments3[0] = e.getSQLState();
            System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_FAILURE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments1[0])));
            ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "DB",
                             "cleanupStageLog", messageArguments1);

            System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_RETURN_RC,
                               ECMessageHelper.generateMsgParms(
                               messageArguments2[0])));
            ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "DB",
                       "cleanupStageLog", messageArguments2);

            System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_RETURN_STATE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments3[0])));
            ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "DB",
                        "cleanupStageLog", messageArguments3);
            return false;
        }

    }

    /**
     * Commit database.
     **/
    public void commit()
    {
       Statement stmt = null;
       String    query = new String("");
       Object[]  messageArguments = new Object[1];
       messageArguments[0] = new String(dbName);

       // With no connection there is nothing to commit and the method returns without any message,
       // unlike the boolean overload.
       if (connection != null)
       {
           try {
               // Ends the transaction left open by connect's setAutoCommit(false); a failure is
               // reported but not rethrown, so callers of this overload cannot detect it.
               connection.commit();
               messageArguments[0] = new String(dbName);
          }
          catch (SQLException e) {
               System.out.println(ECMessageHelper.getSystemMessage(
                              ECMessage._STA_COMMIT_DB_FAILURE,
                              ECMessageHelper.generateMsgParms(
                              messageArguments[0])));
            ECMessageLog.out(ECMessage._STA_COMMIT_DB_FAILURE, "DB",
                             "commit", messageArguments);
          }
      
           finally {
               } 
       }
   }

    /**
     * Commit database, also logging a failure when there is no connection. Returns status, or
     * false when the commit failed or there is no connection.
     **/
    public boolean commit(boolean status)
    {
       Statement stmt = null;
       String    query = new String("");
       Object[]  messageArguments = new Object[1];
       messageArguments[0] = new String(dbName);

       // The result passes the caller's status through and can only lower it: commit(true) gives
       // true on success and false on SQLException, while commit(false) gives false even after a
       // successful commit, so a caller can carry forward an earlier result.
       if (connection != null)
       {
           try {
               connection.commit();
               messageArguments[0] = new String(dbName);
          }
          catch (SQLException e) {
               System.out.println(ECMessageHelper.getSystemMessage(
                              ECMessage._STA_COMMIT_DB_FAILURE,
                              ECMessageHelper.generateMsgParms(
                              messageArguments[0])));
            ECMessageLog.out(ECMessage._STA_COMMIT_DB_FAILURE, "DB",
                             "commit", messageArguments);
            status = false;
          }
      
           finally {
               }
       }
       else {
       
           // A missing connection counts as a failed commit and is reported with the same
           // commit-failure message.
           System.out.println(ECMessageHelper.getSystemMessage(
                              ECMessage._STA_COMMIT_DB_FAILURE,
                              ECMessageHelper.generateMsgParms(
                              messageArguments[0])));
           ECMessageLog.out(ECMessage._STA_COMMIT_DB_FAILURE, "DB",
                             "commit", messageArguments);
           status = false;
			}
       return status;
   }

    /**
      * connect to database.
      **/
    public boolean connect()
    {
        String     query = new String("");
        Object[]   messageArguments = new Object[1];
        messageArguments[0] = new String(dbName);

        System.out.println(ECMessageHelper.getSystemMessage(
            ECMessage._STA_CONNECT_DB,
            ECMessageHelper.generateMsgParms(
            messageArguments[0])));

        // Log the message that an attempt is being made to
        // connect to a database
        ECMessageLog.out(ECMessage._STA_CONNECT_DB, "DB", "connect",
                         messageArguments);

        try {
            // Driver loading comes first. DB2 and DB2/390 share one driver class, iSeries has its
            // own, and every other type falls through to the Oracle driver. messageArguments holds
            // the driver name so a ClassNotFoundException message names it.
            if (dbType.equalsIgnoreCase(StagingUtility.stuDB2) ||
                dbType.equalsIgnoreCase(StagingUtility.stuDB2_390))
            {
                messageArguments[0] = new String(db2Driver);
                Class.forName ( db2Driver );
            }
            else if (dbType.equalsIgnoreCase(StagingUtility.stuDB2iSeries)) {
                messageArguments[0] = new String(iSeriesDriver);
                Class.forName ( iSeriesDriver );
            }            
            else
            {
                messageArguments[0] = new String(oracleDriver);
                Class.forName ( oracleDriver );
            }
        }
        catch (ClassNotFoundException e) {
            ECMessageLog.out(ECMessage._ERR_FIND_JDBC_DRIVER_FAILURE, "DB",
                             "connect", messageArguments);

            System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_FIND_JDBC_DRIVER_FAILURE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments[0])));
            return false;
        }

        try {
            // iSeries joins the DB2 types here, so all three build "jdbc:db2:" plus dbName.
            if (dbType.equalsIgnoreCase(StagingUtility.stuDB2) ||
                        dbType.equalsIgnoreCase(StagingUtility.stuDB2iSeries) ||
                        dbType.equalsIgnoreCase(StagingUtility.stuDB2_390))
            {
                messageArguments[0] = new String(dbName);
                connection =
                         DriverManager.getConnection(db2UrlPfx+dbName,
                                                    userName,
                                                    password);
            }
            else
            {
                messageArguments[0] = new String(dbName);
                // Oracle URL is the thin prefix with dbName appended as is: "host:port:sid" gives
                // "jdbc:oracle:thin:@host:port:sid".
                connection =
                         DriverManager.getConnection(oracleUrlPfx+dbName,
                                                    userName,
                                                    password);
            }
        }
        catch (SQLException e) {

            // A failed connection returns false without printing or logging a message.
            return false;
        }
        
        if (dbType.equalsIgnoreCase(StagingUtility.stuDB2_390))
        {
            
            /** if database type is stuDB2_390
                * Setting current SQLID to the schema
             */
            
            try {

                 Statement stmt = null;                
                 // For DB2/390 the session's current SQL ID is set to the upper-cased schema right
                 // after connecting: schema "stage" yields set current sqlid ='STAGE'.
                 String sqlstmt = new StringBuffer().append("set current sqlid ='").append(dbSchema.toUpperCase()).append("'").toString();
	             stmt = connection.createStatement();
                 stmt.executeUpdate(sqlstmt);
                 stmt.close();
            }
            catch (SQLException e) {
                return false;
            }
        }

        try {
            messageArguments[0] = new String(dbName);
            // READ_COMMITTED is requested for every type; an SQLException here returns false while
            // the opened connection stays in the field, so disconnect is still needed to close it.
            connection.setTransactionIsolation(
                        Connection.TRANSACTION_READ_COMMITTED);
        }
        catch (SQLException e) {
            System.out.println(ECMessageHelper.getSystemMessage(
                           ECMessage._ERR_SET_TRANSACTION_ISO_FAILURE,
                           ECMessageHelper.generateMsgParms(
                messageArguments[0])));
            ECMessageLog.out(ECMessage._ERR_SET_TRANSACTION_ISO_FAILURE, "DB",
                            "connect", messageArguments);
            return false;
        }

        try {
            messageArguments[0] = new String(dbName);
            // With autocommit off, every statement later run on this connection stays in one
            // transaction until commit or rollback; only this last step returns true.
            connection.setAutoCommit(false);
            return true;
        }
        catch (SQLException e) {
            System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_TURN_OFF_AUTOCOMMIT_FAILURE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments[0])));
            ECMessageLog.out(ECMessage._ERR_TURN_OFF_AUTOCOMMIT_FAILURE,
                             "DB", "connect", messageArguments);
            return false;
        }
    }

    /**
      * disconnect the database
      **/
    public boolean disconnect()
    {
        String    query = new String("");
        Object[]  messageArguments1 = new Object[1];
        Object[]  messageArguments2 = new Object[1];
        Object[]  messageArguments3 = new Object[1];

        messageArguments1[0] = new StringBuffer("disconnect from ")
                                        .append(dbName).toString();

        System.out.println(ECMessageHelper.getSystemMessage(
                           ECMessage._STA_DISCONNECT_DB,
                           ECMessageHelper.generateMsgParms(
                           messageArguments1[0])));
        ECMessageLog.out(ECMessage._STA_DISCONNECT_DB, "DB",
                 "disconnect", messageArguments1);

        // Disconnect to DB, release resources etc.
        if (connection != null)
        {
            try {
                connection.close();
            }
            catch (SQLException e) {
                messageArguments2[0] = e.getMessage();
                messageArguments3[0] = e.getSQLState();
                ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "DB",
                         "disconnect", messageArguments1);

                System.out.println(ECMessageHelper.getSystemMessage(
                           ECMessage._ERR_SQL_FAILURE,
                           ECMessageHelper.generateMsgParms(
                           messageArguments1[0])));
                ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "DB",
                         "disconnect", messageArguments2);

                System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_RETURN_RC,
                               ECMessageHelper.generateMsgParms(
                               messageArguments2[0])));
                ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "DB",
                         "disconnect", messageArguments3);

                System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_RETURN_STATE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments3[0])));
                return false;
            }
            // The field is cleared only after a successful close; if close throws, the reference
            // is kept and false is returned. A null connection still logs the disconnect message
            // and returns true.
            connection = null;
        }

        return true;
    }

    /**
      * Execute the script file.
      **/
    public boolean executeScript(String path, String file)
    {
        Script script = new Script();

        Vector stmts = new Vector();
        Object[]  messageArguments1 = new Object[1];
        Object[]  messageArguments2 = new Object[1];
        Object[]  messageArguments3 = new Object[1];

        try {
            
            // The "os" system property, defaulting to "unix", picks the path separator; only the
            // case-insensitive value "windows" selects a backslash.
            if (System.getProperty("os", "unix").equalsIgnoreCase("windows")) {
                stmts = script.readScript(dbType, path+"\\"+file); 
            } else {
                // On other systems iSeries and DB2/390 scripts are read with the "db2" dialect,
                // whereas the Windows branch above always passes dbType.
                if (isISeries() || isDB2_390()) {
                    stmts = script.readScript("db2", path+"/"+file);
                } else {
                    stmts = script.readScript(dbType, path+"/"+file);
                }
            }                       
        } catch (Exception e) {
            messageArguments1[0] = new StringBuffer(String.valueOf(path)).append(file)
                                    .toString();
            ECMessageLog.out(ECMessage._ERR_GET_SQL_FROM_FILE_FAILURE, "DB",
                             "executeScript", messageArguments1);
            System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_GET_SQL_FROM_FILE_FAILURE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments1[0])));
            return false;
        }

        // Statements run one by one in file order, each on a fresh Statement. A failure that is
        // not ignored stops the loop and returns false, leaving earlier statements uncommitted for
        // the caller to commit or roll back.
        for (int i = 0; i < stmts.size(); i++) {
            String sqlStmt = (String) stmts.elementAt(i);
            try {
                messageArguments1[0] = new String(
                                        "create jdbc statement object");
                Statement stmt = connection.createStatement();
                // Holds the statement text so the failure message quotes the SQL that failed.
                messageArguments1[0]= sqlStmt;
                            stmt.executeUpdate(sqlStmt);
                stmt.close();
            }
            catch (SQLException e) {
                // Object-not-found and duplicate-key errors are ignored
                if ((isDB2() || isISeries() || isDB2_390()) &&
                               !e.getSQLState().equals("42704") &&
                               !e.getSQLState().equals("23505") ||
                    isOracle() && e.getErrorCode() != 4080 &&
                    e.getErrorCode() != 1)
                {
                    // The condition groups as (a DB2-family type and the SQL state is neither
                    // listed value) or (Oracle and the vendor code is neither listed value). Any
                    // other type, or a listed code, skips reporting and goes on to the next
                    // statement.
                    messageArguments2[0] = e.getMessage();
                    messageArguments3[0] = e.getSQLState();
                    ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "DB",
                             "executeScript", messageArguments1);

                    System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_FAILURE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments1[0])));
                    ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "DB",
                             "executeScript", messageArguments2);

                    System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_RETURN_RC,
                               ECMessageHelper.generateMsgParms(
                               messageArguments2[0])));
                    ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "DB",
                             "executeScript", messageArguments3);

                    System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_SQL_RETURN_STATE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments3[0])));
                    return false;
                }
            }
        }
        // Reaching here means every statement ran or failed with an ignored error; an empty script
        // also returns true.
        return true;
    }
    /**
      * Generate the script file.
      **/
    public boolean generatingScript(String path, String file)
    {
        Script script = new Script();

        Vector stmts = new Vector();
        Object[]  messageArguments1 = new Object[1];
        Object[]  messageArguments2 = new Object[1];
        Object[]  messageArguments3 = new Object[1];

        try {
            
            // Here every type reads with dbType. The file is read for each type, so a missing or
            // unreadable script returns false, though the Oracle branch below refers to the file
            // by path instead of using the statements.
            if (System.getProperty("os", "unix").equalsIgnoreCase("windows")) {
                stmts = script.readScript(dbType, path+"\\"+file); 
            } else {
                stmts = script.readScript(dbType, path+"/"+file);
            } 
                      
        } catch (Exception e) {
            messageArguments1[0] = new StringBuffer(String.valueOf(path)).append(file)
                                    .toString();
            ECMessageLog.out(ECMessage._ERR_GET_SQL_FROM_FILE_FAILURE, "DB",
                             "executeScript", messageArguments1);
            System.out.println(ECMessageHelper.getSystemMessage(
                               ECMessage._ERR_GET_SQL_FROM_FILE_FAILURE,
                               ECMessageHelper.generateMsgParms(
                               messageArguments1[0])));
            return false;
        }

        // DB2 and DB2/390 output lines end with "#", Oracle lines with ";". For plain DB2 every
        // statement is written inline between a connect line and a "connect reset" line.
        if (isDB2())
        {
         // dbName "SHOPDB" produces the line "connect to SHOPDB#".
         StagingUtility.stuScriptOut.println(new StringBuffer("connect to ").append(dbName).append("#").toString());

            for (int i = 0; i < stmts.size(); i++) {
                String sqlStmt = (String) stmts.elementAt(i);
                StagingUtility.stuScriptOut.println(new StringBuffer(String.valueOf(sqlStmt)).append("#").toString());
            }
            StagingUtility.stuScriptOut.println("connect reset#");

            return true;
        }
        else if (isDB2_390())
        {

         // The DB2/390 connect line carries the user name and password, and the next line sets the
         // current SQL ID to dbSchema as stored, without the upper-casing connect applies.
         StagingUtility.stuScriptOut.println(new StringBuffer("connect to ").append(dbName).append(" user ").append(userName).append(" using ").append(password).append("#").toString());
         StagingUtility.stuScriptOut.println(new StringBuffer("set current sqlid='").append(dbSchema).append("'#").toString());
         
            for (int i = 0; i < stmts.size(); i++) {
                String sqlStmt = (String) stmts.elementAt(i);
                StagingUtility.stuScriptOut.println(new StringBuffer(String.valueOf(sqlStmt)).append("#").toString());
            }
            StagingUtility.stuScriptOut.println("connect reset#");

            return true;
        }
        else if (isOracle())
        {

         // The Oracle script connects as user/password@ followed by the part of dbName after its
         // last colon: "host:port:sid" gives "@sid". A dbName with no colon is used whole, since
         // lastIndexOf returns -1.
         StagingUtility.stuScriptOut.println(new StringBuffer("connect ").append(userName).append("/").append(password)
											   .append("@").append(dbName.substring(dbName.lastIndexOf(':')+1)).append(";").toString());

           // The script file is then run by "@" reference, followed by commit and disconnect
           // lines.
           if (System.getProperty("os", "unix").equalsIgnoreCase("windows")) {
		        StagingUtility.stuScriptOut.println(new StringBuffer("@").append(path).append("\\").append(file).append(";").toString());
           } else {
                StagingUtility.stuScriptOut.println(new StringBuffer("@").append(path).append("/").append(file).append(";").toString());
           }
           StagingUtility.stuScriptOut.println("commit;");
           StagingUtility.stuScriptOut.println("disconnect;");
        }
        // The iSeries type matches no branch, writes nothing and still returns true.
        return true;
    }
    /**
      * Retrieve database name from DB.
      **/
    public String getdbName()
    {
      // For iSeries this includes the "/user" suffix added by the constructors.
      return dbName;
    }

    /**
      * Retrieve user name from DB.
      **/
    public String getUserName()
    {
      return userName;
    }


    /**
      * Is the database DB2.
      **/
    public boolean isDB2()
    {
       // Exact match on the DB2 constant only: DB2/390 and iSeries types return false here, which
       // is why callers test isDB2_390 and isISeries separately.
       if (dbType.equalsIgnoreCase(StagingUtility.stuDB2))
          return true;
       else
          return false;
    }

	/**
      * Is the database DB2/390.
      **/

    public boolean isDB2_390()
    {
		if (dbType.equalsIgnoreCase(StagingUtility.stuDB2_390))
		   return true;
		else
		   return false;
    }
   
  /**
      * Is the database iSeries.
      **/
    public boolean isISeries()
    {
       if (dbType.equalsIgnoreCase(StagingUtility.stuDB2iSeries))
          return true;
       else
          return false;
    }

    /**
      * Is the database Oracle.
      **/
    public boolean isOracle()
    {
       // Matches only the Oracle constant, while connect uses the Oracle driver for any unmatched
       // type; for such a type this returns false, so executeScript and generatingScript treat it
       // as neither.
       if (dbType.equalsIgnoreCase(StagingUtility.stuOracle))
          return true;
       else
          return false;
    }
    /**
      * Rollback database.
      **/
    public void rollback()
    {
       Statement stmt = null;
       String    query = new String("");
       Object[]  messageArguments = new Object[1];
       messageArguments[0] = new String(dbName);

       // The rollback message is printed and logged before the attempt, even when there is no
       // connection to roll back.
       System.out.println(ECMessageHelper.getSystemMessage(
                          ECMessage._STA_ROLLBACK_DB,
                          ECMessageHelper.generateMsgParms(
                          messageArguments[0])));
       ECMessageLog.out(ECMessage._STA_ROLLBACK_DB, "DB", "rollback",
                            messageArguments);
       if (connection != null)
       {
          try {
                  // Discards everything run since the last commit, because connect disabled
                  // autocommit; an SQLException is reported and not rethrown.
                  connection.rollback();
                  messageArguments[0] = new String(dbName);
          }
          catch (SQLException e) {
                  System.out.println(ECMessageHelper.getSystemMessage(
                                 ECMessage._STA_ROLLBACK_DB_FAILURE,
                                 ECMessageHelper.generateMsgParms(
                                 messageArguments[0])));
                  ECMessageLog.out(ECMessage._STA_ROLLBACK_DB_FAILURE, "DB",
                                   "rollback", messageArguments);
          }
          finally { }
       }
    }
}
