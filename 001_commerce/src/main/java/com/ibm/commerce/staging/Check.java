/*
 * Checks, before a table's staging log rows are propagated, that each distinct set of key columns
 * named by its unprocessed STAGLOG rows covers the primary key or a unique index of that table in
 * the destination database. checkOneTable first reads the key-column sets from the source
 * database. It then builds a map from index name to column names out of the destination's JDBC
 * metadata, and tests every set against every index. Only the two databases are kept between
 * calls, so one instance can check many tables.
 */
package com.ibm.commerce.staging;

import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The unique-index check of a table before its staging log rows are propagated. Propagation finds
 * the destination row of a change by the key columns that STAGLOG names for it (the primary key
 * column, or key1 .. key5), so those columns must hold the primary key or a unique index of the
 * table in the destination database; else one change could reach several rows.
 */
public class Check
{
   /**
    * Database that holds STAGLOG; checkOneTable only queries it.
    */
   DB       sourceDB;
   /**
    * Database whose index and primary key metadata are read; nothing is written to it.
    */
   DB       destDB;
   String   dbTable;

   /**
    * Check Constructor.
    * Initializes required data.
    **/
   public Check(DB souDB, DB desDB, String table)
   {
      sourceDB = souDB;
      destDB = desDB;
      dbTable = table;
   }

   /**
    * Check the key columns of the unprocessed STAGLOG rows of one table: the site rows when
    * merchantRefNbr is -1, else the merchant rows (as Propagation.propagateOneTable selects them).
    * Return false when a set of key columns holds no unique index of the destination table.
    **/
   public boolean checkOneTable(String table, long merchantRefNbr)
   {
      // One argument array per logged message: the failing statement or step, the SQL error text
      // and the SQLSTATE.
      Object[]  messageArguments1 = new Object[1];
      Object[]  messageArguments2 = new Object[1];
      Object[]  messageArguments3 = new Object[1];
      // DISTINCT collapses rows naming the same six columns, so each combination is checked once.
      // The stgmenbr test keeps rows equal to StagingUtility.stuSiteOnly when merchantRefNbr is
      // -1, and all other rows for any other value.
      String    query = "SELECT DISTINCT stgpkeyname, stgkey1name, stgkey2name, stgkey3name, "
                      + "stgkey4name, stgkey5name FROM staglog WHERE stgprocessed = 0 AND stgtable = ? "
                      + "AND stgmenbr " + (merchantRefNbr == -1 ? "= " : "!= ") + StagingUtility.stuSiteOnly;
      // Each element is a HashSet of the trimmed, upper-cased column names of one distinct row.
      Vector    keySets = new Vector();
      // Index name to HashSet of upper-cased column names; the primary key is stored under the
      // fixed name " primary key", with its leading space.
      Hashtable indexes = new Hashtable();

      try {
         // Set before each step so that the catch block logs which statement or database failed.
         messageArguments1[0] = sourceDB.dbName + ": " + query;
         PreparedStatement stmt = sourceDB.connection.prepareStatement(query);
         stmt.setString(1, table);
         ResultSet rs = stmt.executeQuery();
         while (rs.next())
         {
            HashSet names = new HashSet();
            // Null name columns are skipped: a row with stgpkeyname " id " and five nulls gives
            // the set {ID}.
            for (int i = 1; i <= 6; i++)
               if (rs.getString(i) != null) names.add(rs.getString(i).trim().toUpperCase());
            // A row with all six names null adds no set and so is never checked.
            if (!names.isEmpty()) keySets.addElement(names);
         }
         stmt.close();
         // No unprocessed rows for this table and scope: the check passes without reading the
         // destination metadata.
         if (keySets.isEmpty()) return true;

         // the unique indexes and the primary key of the destination table
         messageArguments1[0] = destDB.dbName + ": unique indexes of " + table;
         DatabaseMetaData md = destDB.connection.getMetaData();
         // unique=true returns only unique indexes. The name is upper-cased first, so a catalog
         // that stores the table in another case returns no rows.
         rs = md.getIndexInfo(null, null, table.toUpperCase(), true, false);
         while (rs.next())
            addColumn(indexes, rs.getString("INDEX_NAME"), rs.getString("COLUMN_NAME"));
         rs.close();
         rs = md.getPrimaryKeys(null, null, table.toUpperCase());
         while (rs.next())
            addColumn(indexes, " primary key", rs.getString("COLUMN_NAME"));
         rs.close();
      }
      catch (SQLException e) {
         // Any SQL failure is logged as three messages, each to the message log and to standard
         // output, and the table counts as failed.
         messageArguments2[0] = e.getMessage();
         messageArguments3[0] = e.getSQLState();
         ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Check", "checkOneTable", messageArguments1);
         System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0])));
         ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Check", "checkOneTable", messageArguments2);
         System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0])));
         ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Check", "checkOneTable", messageArguments3);
         System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0])));
         return false;
      }

      // every set of key columns must hold all the columns of one unique index
      for (int i = 0; i < keySets.size(); i++)
      {
         HashSet keys = (HashSet) keySets.elementAt(i);
         boolean unique = false;
         // The loop stops at the first index that the set covers.
         for (Iterator it = indexes.values().iterator(); it.hasNext() && !unique; )
            unique = keys.containsAll((HashSet) it.next());
         // The first set that fits no index is printed and ends the check.
         if (!unique)
         {
            System.out.println(table + ": no unique index on " + keys);
            return false;
         }
      }
      return true;
   }

   /**
    * Adds the upper-cased column to the set of its index, creating the set on first use; an index
    * seen only with null columns never gets an entry.
    */
   private static void addColumn(Hashtable indexes, String index, String column)
   {
      if (column == null) return;
      if (indexes.get(index) == null) indexes.put(index, new HashSet());
      ((HashSet) indexes.get(index)).add(column.toUpperCase());
   }
}
