package com.ibm.commerce.staging;

import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * This class is used to get the merchant tables from 
 * staging table STGMERTAB, check if the table is in the
 * list of merchant tables and run checks on one given 
 * table.  
 */

public class   MerchantCheck extends Check
{
   /**
    * Compared by reference with MerchantCopy.allMerchants. Any other value makes
    * checkMerchantTables() fail at once.
    */
   String   merchant;
   /**
    * Filled only by getMerchantTables(). Until that runs, the list is empty: a single table is
    * reported as not a merchant table, and the all-tables check passes without checking anything.
    */
   Vector   merchantTables;
   static final String allMerchants = null;

   /**
    * Check Constructor.  
    * Initializes required data.
    **/
   public MerchantCheck(DB souDB, DB desDB, String merchantName, String table)
   {
      super(souDB, desDB, table);
      merchant = merchantName;
      merchantTables = new Vector();
   }

   /**
    * Check the given merchant table, or all merchant tables if none is given.  
    **/
   public boolean checkMerchantTables()
   {
      boolean   stgstatus = true;
      Object[]  messageArguments = new Object[1];
      // Never assigned, so checkOneTable always receives 0 from this method.
      long[]    merchantRefNbr = new long[1];

      System.out.println(ECMessageHelper.getSystemMessage(
                         ECMessage._STA_CHECK_MERCHANT_TABLES, null));
      ECMessageLog.out(ECMessage._STA_CHECK_MERCHANT_TABLES, "MerchantCheck",
                       "checkMerchantTable");

      // If the merchant is not ALL MERCHANT, return false
      if (merchant != MerchantCopy.allMerchants)
      {
         System.out.println(ECMessageHelper.getSystemMessage(
                            ECMessage._ERR_MERCHANT_IS_NOT_ALL_MERCHANT, null));
         ECMessageLog.out(ECMessage._ERR_MERCHANT_IS_NOT_ALL_MERCHANT,
                          "MerchantCheck", "checkMerchantTable");
         return false;
      }

      // If merchant is ALL MERCHANT, continue checking
 
      // Check the specific table if it is merchant table
       if (stgstatus && (dbTable != null) && (dbTable.length() > 0))
      {
            // don't copy contract table for all merchant copy 
            if (dbTable.equalsIgnoreCase("cntrname")) {
                // (true) and (not copy contract name)
                return true;
            } else {
                // if the specific table is not in STGMERTAB
                messageArguments[0] = new String(dbTable.trim());
                // The trimmed name is matched case-insensitively against the list read from
                // STGMERTAB.
                if (!isMerchantTable(dbTable.trim()))
                {
                    System.out.println(ECMessageHelper.getSystemMessage(
                                    ECMessage._ERR_THIS_TABLE_IS_NOT_MERCHANTTABLE,
                                    ECMessageHelper.generateMsgParms(
                                    messageArguments[0])));
                    ECMessageLog.out(
                                    ECMessage._ERR_THIS_TABLE_IS_NOT_MERCHANTTABLE,
                                    "MerchantCheck", "checkMerchantTable",
                                    messageArguments);
                    return false;
                }

                // When a table is given, only that table is checked and the list loop below is
                // skipped.
                stgstatus = checkOneTable(dbTable.trim(), merchantRefNbr[0]);       
                if (!stgstatus)
                {
                    System.out.println(ECMessageHelper.getSystemMessage(
                                    ECMessage._STA_CHECK_TABLE_FAIL,
                                    ECMessageHelper.generateMsgParms(
                                    messageArguments[0])));
                    ECMessageLog.out(ECMessage._STA_CHECK_TABLE_FAIL, "MerchantCheck",
                                    "checkMerchantTable", messageArguments);
                }
                return stgstatus;
            }
      }       
         
       // Check all merchant tables in the database
      for (int i = 0; i < merchantTables.size(); i++)
      {
              
            // don't copy contract table for all merchant copy 
            if (((String)merchantTables.elementAt(i)).equalsIgnoreCase("cntrname")) {
                // (true) and (not copy contract name)
                continue;
            }
            
            // After the first failure stgstatus stays false. The loop keeps running but checks
            // nothing more, and false is returned.
            if (stgstatus)                  
            {
               messageArguments[0] =
                                new String((String)merchantTables.elementAt(i));
               stgstatus = checkOneTable((String)merchantTables.elementAt(i), merchantRefNbr[0]);
               if (!stgstatus)
               {
                   System.out.println(ECMessageHelper.getSystemMessage(
                                   ECMessage._STA_CHECK_TABLE_FAIL,
                                   ECMessageHelper.generateMsgParms(
                                   messageArguments[0])));
                   ECMessageLog.out(ECMessage._STA_CHECK_TABLE_FAIL, "MerchantCheck",
                                   "checkMerchantTable", messageArguments);
               } 
            }
      }
      return stgstatus;
   }

   /**
    * Get the list of merchant tables for the database from
    * staging table STGMERTAB. 
    * If table exists in STGMERTAB then add to merchantTables vector.
    **/
   public boolean getMerchantTables()
   {
      Statement stmt = null;
      ResultSet  rs = null;
      String    query = new String("");
      Object[]  messageArguments1 = new Object[1];
      Object[]  messageArguments2 = new Object[1];
      Object[]  messageArguments3 = new Object[1];
      
      // Ordering by tabnbr fixes the order in which checkMerchantTables() visits the tables.
      query= new String("SELECT tabname, tabnbr FROM stgmertab order by tabnbr");

      // Remove all elements from merchantTables
      if (!merchantTables.isEmpty())
         merchantTables.removeAllElements();

      // Get merchant tables and add them to merchantTables.
      try {
         messageArguments1[0] =
                                 new String("create jdbc statement object");
         // Reads from sourceDB through its connection, which must already be open via connect().
         stmt = sourceDB.connection.createStatement();
         messageArguments1[0] = new String(query);
         rs = stmt.executeQuery(query);
         while (rs.next())
         {
             String table = rs.getString("tabname");
                // Names are trimmed so they match the trimmed table name passed to
                // isMerchantTable().
                merchantTables.addElement(table.trim());
         }
         stmt.close();
      }
      catch (SQLException e) {
         messageArguments2[0] = e.getMessage();
             messageArguments3[0] = e.getSQLState();
             System.out.println(ECMessageHelper.getSystemMessage(
                            ECMessage._ERR_SQL_FAILURE,
                            ECMessageHelper.generateMsgParms(
                            messageArguments1[0])));
             ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "MerchantCheck",
                      "getMerchantTables", messageArguments1);

             System.out.println(ECMessageHelper.getSystemMessage(
                            ECMessage._ERR_SQL_RETURN_RC,
                            ECMessageHelper.generateMsgParms(
                            messageArguments2[0])));
             ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "MerchantCheck",
                      "getMerchantTables", messageArguments2);

             System.out.println(ECMessageHelper.getSystemMessage(
                            ECMessage._ERR_SQL_RETURN_STATE,
                            ECMessageHelper.generateMsgParms(
                            messageArguments3[0])));
             ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "MerchantCheck",
                      "getMerchantTables", messageArguments3);
         // Rows added before the failure stay in merchantTables.
         return false;
      }
          return true;
      }


   /**
    * Determine it the given table is a merchant table. Return true
    * if it is a merchant table; otherwise, return false. 
    **/
   public boolean isMerchantTable(String table)
   {
      // The first case-insensitive match wins, and an empty list always gives false.
      for (int i = 0; i < merchantTables.size(); i++ )
      {
         if (((String)merchantTables.elementAt(i)).equalsIgnoreCase(table))
            return true;
      }
      return false;
   }
}
