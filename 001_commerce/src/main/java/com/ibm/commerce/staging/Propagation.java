/*
 * Replays staging-log changes from a source database into a destination database, one table at a
 * time. propagateOneTable builds a staglog filter and passes it to propagateRows. propagateRows
 * reads the unprocessed staglog rows in stgrfnbr order and keeps them in a Vector in arrival
 * order, with a Hashtable that maps each row key to its Vector slot. compress folds a later change
 * to the same key into the earlier row. Each surviving row then goes to propagateOneRow, which
 * builds source and destination WHERE clauses and calls copyTable or one of the getSourceRowAnd*
 * methods. The staglog rows are marked processed only after every row succeeds, and the
 * destination keys counter is raised last; every failure is logged, printed and returned as false.
 */
package com.ibm.commerce.staging;

import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the two database handles for one propagation run; every method reads connection, dbName or
 * dbType from them, and the constructor sets them once.
 */
public class Propagation {
    /**
     * Source side: staglog is read and marked here, source rows are selected here, and its keys
     * counter is the value the destination is raised to.
     */
    DB sourceDB;              //source db
    /**
     * Destination side: receives every DELETE, INSERT and UPDATE and the keys counter raise; its
     * dbType also chooses how date and time literals are written.
     */
    DB destDB;                //destination db
    String dbTable;              //table on DB arguments

/*****************************************************************************/
//constructor
public Propagation (DB souDB, DB desDB, String table) {
    // The handles are stored as given and nothing here checks them for null, so a null DB only
    // fails at its first use with a NullPointerException.
    sourceDB = souDB;
    destDB = desDB;
    dbTable = table;
}

/**********************************************************************
 *Method:compress
 *Merge a staglog row into the earlier row with the same key
 **********************************************************************/
public boolean compress (Vector chronoList, Hashtable stghash, int index, StagRow newRow) {
    StagRow oldRow;         //oldest element in vector
    int i;
    String key;

    // index must be the Vector slot that stghash holds for this key; Vector.elementAt throws
    // ArrayIndexOutOfBoundsException for a bad slot, and the catch below turns that into a false
    // return.
    oldRow = (StagRow) chronoList.elementAt (index);
    // The key is read from the stored row, not from newRow, because it names the stghash entry
    // that the branches below remove or repoint.
    key = oldRow.getKey();
    try {
       // Branches are chosen by the (old, new) operation letters, compared case-insensitively. An
       // insert followed by an update stays an insert but takes the newer key values, so the later
       // SELECT finds the source row under the keys it has now. newRow itself is discarded.
       if (oldRow.operation.equalsIgnoreCase("I")  && newRow.operation.equalsIgnoreCase("U")) {
           //replace key field in oldRow
           oldRow.nkey1 = newRow.nkey1;
           oldRow.nkey1Ind = newRow.nkey1Ind;
           oldRow.nkey2 = newRow.nkey2;
           oldRow.nkey2Ind = newRow.nkey2Ind;
           oldRow.nkey3 = newRow.nkey3;
           oldRow.nkey3Ind = newRow.nkey3Ind;
           oldRow.nkey4 = newRow.nkey4;
           oldRow.nkey4Ind = newRow.nkey4Ind;
           oldRow.nkey5 = newRow.nkey5;
           oldRow.nkey5Ind = newRow.nkey5Ind;

       }else if (oldRow.operation.equalsIgnoreCase("I")  && newRow.operation.equalsIgnoreCase("D")) {
           //mark delete
           oldRow.markForDeleted = 1;
           // An insert followed by a delete cancels out: propagateOneRow skips rows with
           // markForDeleted set to 1, and removing the hash entry means a later row with this key
           // starts a fresh slot.
           stghash.remove(key);                            //remove 'key' in stghash

       }else if (oldRow.operation.equalsIgnoreCase("U")  && newRow.operation.equalsIgnoreCase("U")) {
           //replace key field in oldRow
           oldRow.nkey1 = newRow.nkey1;
           oldRow.nkey1Ind = newRow.nkey1Ind;
           oldRow.nkey2 = newRow.nkey2;
           oldRow.nkey2Ind = newRow.nkey2Ind;
           oldRow.nkey3 = newRow.nkey3;
           oldRow.nkey3Ind = newRow.nkey3Ind;
           oldRow.nkey4 = newRow.nkey4;
           oldRow.nkey4Ind = newRow.nkey4Ind;
           oldRow.nkey5 = newRow.nkey5;
           oldRow.nkey5Ind = newRow.nkey5Ind;
           
       }else if (oldRow.operation.equalsIgnoreCase("U")  && newRow.operation.equalsIgnoreCase("D")) {
           //mark delete
           oldRow.operation = new String ("D");

       }else if (oldRow.operation.equalsIgnoreCase("D")  && newRow.operation.equalsIgnoreCase("I")) {
           //append newRow to the end of vector
           i = chronoList.size();
           // A delete followed by an insert keeps both, in order: the delete stays in its slot and
           // the insert is appended at i, the current size. For example, with 3 rows stored, it
           // lands in slot 3.
           chronoList.insertElementAt(newRow,i);
           stghash.remove(key);                            //remove 'key' in stghash and re-insert it with the new index
           // The key is repointed to the appended insert, so any further change to this key folds
           // into the insert and not into the earlier delete.
           stghash.put(key, new Integer(i));

       }else if (oldRow.operation.equalsIgnoreCase("C")  && newRow.operation.equalsIgnoreCase("C")) {
           //no-op
           return true;
           
       }else if (oldRow.operation.equalsIgnoreCase("T")  && newRow.operation.equalsIgnoreCase("R")) {
           // For the T-then-R and V-then-W pairs, newRow is never stored, so neither operation
           // reaches propagateOneRow.
           oldRow.markForDeleted = 1;                      //drop oldRow, keeping the indexes in stghash
           stghash.remove(key);                            //remove 'key' in stghash

       }else if (oldRow.operation.equalsIgnoreCase("V")  && newRow.operation.equalsIgnoreCase("W")) {
           oldRow.markForDeleted = 1;                      //drop oldRow, keeping the indexes in stghash
           stghash.remove(key);                            //remove 'key' in stghash

       }else{
           // Any pair not listed, for example D then D or U then I, is an error. The false return
           // makes propagateRows stop reading staglog and skip propagation entirely.
           ECMessageLog.out(ECMessage._ERR_UNEXPECT_OPERATION_IN_STAGLOG, "Propagation", "compress");
           System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_UNEXPECT_OPERATION_IN_STAGLOG, null));
           return false;
       }//end if

    } catch (ArrayIndexOutOfBoundsException e) {
       ECMessageLog.out(ECMessage._ERR_HASH_TABLE_INDEX_OUT_BOUND, "Propagation", "compress");
       System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_HASH_TABLE_INDEX_OUT_BOUND, null)); 
       return false;
    }                                                         //end try catch

   // Apart from the D-then-I case, newRow is never added to chronoList. Its effect lives on only
   // in oldRow's key fields or operation letter; an update followed by a delete becomes a single
   // D.
   return true;
}

/**********************************************************************
 *Method:copyTable
 *Copy source table to destination db
 **********************************************************************/
public boolean copyTable (String table) {
    // messageArguments1 is overwritten before each step with a description of that step or its SQL
    // text, so the catch block logs the statement that actually failed. The other two arrays carry
    // the exception message and the SQLState.
    Object[] messageArguments1 = new Object[1];
    Object[] messageArguments2 = new Object[1];
    Object[] messageArguments3 = new Object[1];

    Statement stmtDest = null;
    Statement stmtSource = null;
    ResultSet rs = null;
    ResultSetMetaData rsmd = null;
    String colName = null, colValue = null;
    boolean stgstatus = true;
    int i,j;
    int numOfQuotes = 0;
    String whereDest = new String("WHERE ");
    String colNameString = new String("");
    String colValueString = new String("");

    try {
        //delete destination db table
        messageArguments1 [0] = new String ("create jdbc statement object");
        // Serves 'C' rows: the destination table is emptied first and then refilled row by row
        // from the source, so the result mirrors the source table at the moment it is read.
        stmtDest = destDB.connection.createStatement();
        String query = new String ("DELETE FROM ");
        query = query + table;
        // The step text is updated before each execute so a failure log names this DELETE.
        messageArguments1 [0] = destDB.dbName + ": " + query;
        stmtDest.executeUpdate(query);

        //get meta data
        stmtSource = sourceDB.connection.createStatement();
        query = new String ("SELECT * FROM ");
        query = query + table;
        messageArguments1 [0] = sourceDB.dbName + ": " + query;
        rs = stmtSource.executeQuery(query);
        rsmd = rs.getMetaData();
        // The column count bounds the per-row loop; JDBC columns are numbered from 1, so the loop
        // runs from 1 to numOfColumns inclusive.
        int numOfColumns = rsmd.getColumnCount();

        // One INSERT is built and executed for each source row before the next row is read.
        while ( rs.next() ) {
            // The name and value lists are reset for each row; a leftover from the previous row
            // would produce a malformed INSERT.
            colNameString = "";
            colValueString = "";
            for (i=1; i<=numOfColumns; i++) {
                // The column label serves both as the column name in the INSERT and as the key for
                // rs.getString.
                colName = rsmd.getColumnLabel(i);
                //skip row_id;
                if (colName.equalsIgnoreCase("ROW_ID")) continue;

                colNameString = colNameString + colName;
                whereDest = whereDest + colName;

                // A comma follows every column except the last one. If ROW_ID is the last column,
                // the column before it still gets a comma, which the trim after the loop removes.
                if ( i != numOfColumns ) {
                    colNameString = colNameString + ",";
                }

                colValue = rs.getString(colName);
                // wasNull is checked after getString because SQL NULL must become the bare keyword
                // NULL, never a quoted string.
                if ( rs.wasNull() ) {
                     colValue = "NULL";
                          
                     whereDest = whereDest + " IS NULL";
                     
                } else {                 
                     // The JDBC type decides the literal form. The numeric types and any type not
                     // listed fall through to default, where the getString text is inserted
                     // unquoted.
                     switch (rsmd.getColumnType(i)) {
                     case Types.CHAR:                              // 1
                     case Types.VARCHAR:                           // 12
                     case Types.LONGVARCHAR:                       // -1
                     case Types.CLOB:                              // 2005

                          // look for quotes
                          j = colValue.indexOf('\'');
                          // Each quote is doubled for SQL. Searching again from j+2 skips the pair
                          // just made, so it is not matched again. For example, O'Neil becomes
                          // O''Neil, and the next search starts at index 3 and finds nothing.
                          while ( j != -1 ) {
                              colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                              j = colValue.indexOf('\'', j+2);
                          }

                          // split long literals into 160-character pieces joined with ||
                          int maxlen = 160;
                          int tmplen = 0;
                          // Text longer than 160 characters is split into quoted pieces joined
                          // with ||. For example, a 400-character value becomes three pieces of
                          // 160, 160 and 80 characters: 'a' || 'b' || 'c'.
                          if (colValue.length() > maxlen) {
                              String tmpValue = new String("");
                              while (colValue.length() > 0) {
                                  if (colValue.length() > maxlen) {
                                      tmplen = maxlen;
                                  } else {
                                      tmplen = colValue.length();
                                  }
                                  // The first piece has no leading ||; every later piece is
                                  // appended after one.
                                  if (tmpValue.equals("")) {
                                      tmpValue = "'" + colValue.substring(0, tmplen) + "'";
                                  } else {
                                      tmpValue = tmpValue + " || " + "'" + colValue.substring(0, tmplen) + "'";
                                  }
                                  // The consumed piece is cut off the front, so the loop ends when
                                  // nothing is left; the last piece takes whatever remains, up to
                                  // 160 characters.
                                  colValue = colValue.substring(tmplen);
                              }
                              colValue = tmpValue;
                          } else {
                              colValue = "'" + colValue + "'";
                          }

                          break;

                     case Types.DATE:                              // 91
                     case Types.TIME:                              // 92
                     case Types.TIMESTAMP:                         // 93
                          // format from 2005-09-01 20:06:32.0 to 2005-09-01-20.06.32.0
                          colValue = colValue.replace(' ', '-');
                          colValue = colValue.replace(':', '.');
                          colValue = "'" + colValue + "'";
                          if ( destDB.dbType.equalsIgnoreCase(StagingUtility.stuOracle) ) {
                             // A value with no dot keeps its whole text before it is wrapped.
                             if ( colValue.lastIndexOf('.') != -1 ) {
                                colValue = colValue.substring(0,colValue.lastIndexOf('.')) + "'";
                             }
                             colValue = "TO_DATE(" + colValue + ", 'YYYY-MM-DD-HH24.MI.SS')";
                          }

                          break;

                     // These two type codes get quote doubling and quoting only, with no
                     // 160-character splitting.
                     case 95:
                     case 96:
                          
                          // look for quotes
                          j = colValue.indexOf('\'');
                          while ( j != -1 ) {
                              colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                              j = colValue.indexOf('\'', j+2);
                          }

                          colValue = "'" + colValue + "'";
                          
                          break;

                     // The getString text is escaped and placed inside an x'...' literal instead
                     // of a plain string literal.
                     case Types.BIT:                               // -7
                     case Types.VARBINARY:                         // -3

                          // look for quotes
                          j = colValue.indexOf('\'');
                          while ( j != -1 ) {
                              colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                              j = colValue.indexOf('\'', j+2);
                          }

                          colValue = "x" + "'" + colValue  + "'";
                                               
                          break;

                     case Types.BIGINT:                            // -5
                     case Types.DECIMAL:                           // 3
                     case Types.DOUBLE:                            // 8
                     case Types.FLOAT:                             // 6
                     case Types.INTEGER:                           // 4
                     case Types.REAL:                              // 7
                     case Types.SMALLINT:                          // 5
                     case Types.TINYINT:                           // -6
                     case Types.NUMERIC:                           // 2
                     default:
                          break;
                     }
               }
               //foramt the inserting query
               colValueString = colValueString + colValue;
               whereDest = whereDest + "=" + colValue;

               if ( i != numOfColumns ) {
                   colValueString = colValueString + ",";
                   whereDest = whereDest + " AND ";
               }
            }

        // These trims remove the trailing comma left when skipped ROW_ID columns come last;
        // without them the INSERT would end in ",)".
        if ( colNameString.endsWith(",") ) {
            colNameString = colNameString.substring(0, colNameString.length()-1);
        }

        if ( colValueString.endsWith(",") ) {
            colValueString = colValueString.substring(0, colValueString.length()-1);
        }

        String insert = new String ("INSERT INTO ");
        insert = insert + table + " ";
        // The result has the form INSERT INTO table (A,B) VALUES (1,'x'), with the names and
        // values in the same column order.
        insert = insert + "(" + colNameString + ")" + " VALUES (" + colValueString + ")";

        messageArguments1 [0] = destDB.dbName + ": " + insert;
        stmtDest.executeUpdate(insert);
        }
        stmtSource.close();
        stmtDest.close();

    } catch(SQLException e) {
        // On any SQL failure, three log entries record the failing step, the driver message and
        // the SQLState. The false return reaches propagateRows through propagateOneRow and stops
        // the replay.
        messageArguments2 [0] = e.getMessage();
        messageArguments3 [0] = e.getSQLState();
        ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Propagation", "copyTable", messageArguments1);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0]))); 
        ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Propagation", "copyTable", messageArguments2);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0]))); 
        ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Propagation", "copyTable", messageArguments3);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0]))); 
        return false;
    }

   return true;
}

/**********************************************************************
 *Method:createTableAndCopyData
 *Not implemented; always returns false
 **********************************************************************/
public boolean createTableAndCopyData (String table) {
   return false;
}

/**********************************************************************
 *Method:createView
 *Not implemented; always returns false
 **********************************************************************/
public boolean createView (String table) {
       
   return false;
}

/**********************************************************************
 *Method:dropTable
 *Not implemented; always returns false
 **********************************************************************/
public boolean dropTable (String table) {
        
   return false;
}

/**********************************************************************
 *Method:dropView
 *Not implemented; always returns false
 **********************************************************************/
public boolean dropView (String table) {
        
   return false;
}

/**********************************************************************
 *Method:getSourceRowAndDeleteDestRow
 *Delete the matching row from destination db
 **********************************************************************/
public boolean getSourceRowAndDeleteDestRow(String table, String whereSource, String whereDest){
    Object[] messageArguments1 = new Object[1];
    Object[] messageArguments2 = new Object[1];
    Object[] messageArguments3 = new Object[1];

    Statement stmtDest = null;

    try {
        messageArguments1 [0] = new String ("create jdbc statement object");
        // Serves 'D' rows. The destination row is found by whereDest, which propagateOneRow builds
        // from the old key values.
        stmtDest = destDB.connection.createStatement();
        String query = new String("DELETE FROM ");
        query = query + table + " " + whereDest;
        messageArguments1 [0] = destDB.dbName + ": " + query;

        // The count of affected rows is not checked, so deleting a row that is already gone still
        // counts as success.
        stmtDest.executeUpdate(query);
        stmtDest.close();
        
    } catch(SQLException e) {
       messageArguments2 [0] = e.getMessage();
       messageArguments3 [0] = e.getSQLState();
       ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Propagation", "getSourceRowAndDeleteDestRow", messageArguments1);
       System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0]))); 
       ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Propagation", "getSourceRowAndDeleteDestRow", messageArguments2);
       System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0]))); 
       ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Propagation", "getSourceRowAndDeleteDestRow", messageArguments3);
       System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0]))); 
       return false;
    }

   return true;
}

/**********************************************************************
 *Method:getSourceRowAndInsertDestRow
 *Copy the source row into destination db
 **********************************************************************/
public boolean getSourceRowAndInsertDestRow(String table, String whereSource, String whereDest) {
    Object[] messageArguments1 = new Object[1];
    Object[] messageArguments2 = new Object[1];
    Object[] messageArguments3 = new Object[1];

    Statement stmtSource = null;
    Statement stmtDest = null;
    ResultSet rs = null;

    ResultSetMetaData rsmd = null;
    String colName = null, colValue = null;
    boolean stgstatus = true;
    int i,j;
    int numOfQuotes = 0;
    String colNameString = new String("");
    String colValueString = new String("");

    try {
        messageArguments1 [0] = new String ("create jdbc statement object");
        // Both statements are created up front: the source one selects the current row and the
        // destination one runs the INSERT.
        stmtSource = sourceDB.connection.createStatement();
        stmtDest = destDB.connection.createStatement();

        //foramt the source query
        String query = new String("SELECT * FROM ");
        // whereSource is built from the new key values, so the SELECT reads the row as it now
        // exists in the source.
        query = query + table + " " + whereSource;
        messageArguments1 [0] = sourceDB.dbName + ": " + query;
        rs = stmtSource.executeQuery(query);
        rsmd = rs.getMetaData();
        int numOfColumns = rsmd.getColumnCount();

        // Only the first matching row is copied. If none matches, for example because the row is
        // gone from the source, nothing is inserted and the method still returns true.
        if ( rs.next() ) {
            for (i=1; i<=numOfColumns; i++) {
                colName = rsmd.getColumnLabel(i);
                //skip row_id;
                if (colName.equalsIgnoreCase("ROW_ID")) continue;

                colNameString = colNameString + colName;

                if ( i != numOfColumns ) {
                    colNameString = colNameString + ",";
                }

                colValue = rs.getString(colName);
                // Both checks are made, so a SQL NULL and a null String alike become the keyword
                // NULL.
                if ( rs.wasNull() || colValue == null ) {
                     colValue = "NULL";
                } else {
                     // Values are formatted the same way copyTable formats them, except that no
                     // destination predicate is built here.
                     switch (rsmd.getColumnType(i)) {
                     case Types.CHAR:                              // 1
                     case Types.VARCHAR:                           // 12
                     case Types.LONGVARCHAR:                       // -1
                     case Types.CLOB:                              // 2005

                          // look for quotes
                          j = colValue.indexOf('\'');
                          while ( j != -1 ) {
                              colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                              j = colValue.indexOf('\'', j+2);
                          }

                          // split long literals into 160-character pieces joined with ||
                          int maxlen = 160;
                          int tmplen = 0;
                          if (colValue.length() > maxlen) {
                              String tmpValue = new String("");
                              while (colValue.length() > 0) {
                                  if (colValue.length() > maxlen) {
                                      tmplen = maxlen;
                                  } else {
                                      tmplen = colValue.length();
                                  }
                                  if (tmpValue.equals("")) {
                                      tmpValue = "'" + colValue.substring(0, tmplen) + "'";
                                  } else {
                                      tmpValue = tmpValue + " || " + "'" + colValue.substring(0, tmplen) + "'";
                                  }
                                  colValue = colValue.substring(tmplen);
                              }
                              colValue = tmpValue;
                          } else {
                              colValue = "'" + colValue + "'";
                          }

                          break;
         
                     case Types.BIT:                               // -7
                     case Types.VARBINARY:                         // -3

                          // look for quotes
                          j = colValue.indexOf('\'');
                          while ( j != -1 ) {
                              colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                              j = colValue.indexOf('\'', j+2);
                          }

                          colValue = "x" + "'" + colValue  + "'";

                          break;

                     case 95:
                     case 96:

                          // look for quotes
                          j = colValue.indexOf('\'');
                          while ( j != -1 ) {
                              colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                              j = colValue.indexOf('\'', j+2);
                          }

                          colValue = "'" + colValue + "'";

                          break;

                     case Types.DATE:                              // 91
                     case Types.TIME:                              // 92
                     case Types.TIMESTAMP:                         // 93
                          // format from 2005-09-01 20:06:32.0 to 2005-09-01-20.06.32.0
                          colValue = colValue.replace(' ', '-');
                          colValue = colValue.replace(':', '.');

                          // add quotes and keyword to ensure data is correct
                          colValue = "'" + colValue + "'";
                          // The same TO_DATE wrapping as in copyTable applies when the destination
                          // dbType matches stuOracle, with the fraction dropped only if a dot is
                          // present.
                          if ( destDB.dbType.equalsIgnoreCase(StagingUtility.stuOracle) ) {
                             if ( colValue.lastIndexOf('.') != -1 ) {
                                colValue = colValue.substring(0,colValue.lastIndexOf('.')) + "'";
                             }
                             colValue = "TO_DATE(" + colValue + ", 'YYYY-MM-DD-HH24.MI.SS')";
                          }
                          
                          break;

                     case Types.BIGINT:                            // -5
                     case Types.DECIMAL:                           // 3
                     case Types.DOUBLE:                            // 8
                     case Types.FLOAT:                             // 6
                     case Types.INTEGER:                           // 4
                     case Types.NUMERIC:                           // 2
                     case Types.REAL:                              // 7
                     case Types.SMALLINT:                          // 5
                     case Types.TINYINT:                           // -6
                     default:
                          break;
                     }
               }
            //foramt the inserting query
            colValueString = colValueString + colValue;

            if ( i != numOfColumns ) {
                colValueString = colValueString + ",";
            }
         }
  
        if ( colNameString.endsWith(",") ) {
            colNameString = colNameString.substring(0, colNameString.length()-1);
        }

        if ( colValueString.endsWith(",") ) {
            colValueString = colValueString.substring(0, colValueString.length()-1);
        }

        String insert = new String("INSERT INTO ");
        insert = insert + table + " ";
        insert = insert + "(" + colNameString + ")" + " VALUES (" + colValueString + ")";
        messageArguments1 [0] = destDB.dbName + ": " + insert;

        // The INSERT goes to the destination; a duplicate-key or other SQL error lands in the
        // catch block below and returns false.
        stmtDest.executeUpdate(insert);
      }

      stmtSource.close();
      stmtDest.close();
      
   } catch(SQLException e) {
      messageArguments2 [0] = e.getMessage();
      messageArguments3 [0] = e.getSQLState();
      ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Propagation", "getSourceRowAndInsertDestRow", messageArguments1);
      System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0]))); 
      ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Propagation", "getSourceRowAndInsertDestRow", messageArguments2);
      System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0])));
      ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Propagation", "getSourceRowAndInsertDestRow", messageArguments3);
      System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0]))); 
      return false;
   }

   return true;
}

/**********************************************************************
 *Method:getSourceRowAndUpdateDestRow
 *Update the destination row from the source row
 **********************************************************************/
public boolean getSourceRowAndUpdateDestRow(String table, String whereSource, String whereDest){
   Object[] messageArguments1 = new Object[1];
   Object[] messageArguments2 = new Object[1];
   Object[] messageArguments3 = new Object[1];

   Statement stmtSource = null;
   Statement stmtDest = null;
   ResultSet rs = null;
   ResultSetMetaData rsmd = null;
   String colName = null, colValue = null;
   String setClause = null;
   boolean stgstatus = true;
   int i,j;
   int numOfQuotes = 0;


  try {
      //get table meta data
      messageArguments1 [0] = new String ("create jdbc statement object");
      stmtSource = sourceDB.connection.createStatement();
      stmtDest = destDB.connection.createStatement();

      // whereSource selects the source row by its new key values; whereDest, used in the UPDATE
      // later, still holds the old ones.
      String query = new String ("SELECT * FROM ");
      query = query + table + " " + whereSource;

      messageArguments1 [0] = sourceDB.dbName + ": " + query;

      rs = stmtSource.executeQuery(query);
      rsmd = rs.getMetaData();
      // The column count drives the SET list built below.
      int numOfColumns = rsmd.getColumnCount();

      //format query syntax for updating rows

      setClause = new String ("SET ");

      //process one result at one time
      //get all columns 
      if ( rs.next() ) {
         // Unlike the insert path, no column is skipped here, so every column, ROW_ID included, is
         // written back.
         for (i=1; i<=numOfColumns; i++) {
             // Column Name for table
             colName = rsmd.getColumnLabel(i);

             // Each column adds a "name=value" item; the value is appended by the branch that
             // matches its type.
             setClause = setClause + colName + "=";

             colValue = rs.getString(colName);
             // A null becomes SET col=NULL, which overwrites the destination value.
             if ( rs.wasNull() || colValue == null ) {
                 setClause = setClause + "NULL";
             } else {
                 // The type chooses the literal: the integer types, type code 19, the other
                 // numeric types, BINARY, LONGVARBINARY and any unlisted type are appended
                 // unquoted; text, binary-hex, date and the two special codes are quoted.
                 switch (rsmd.getColumnType(i)) {
                 case Types.BIGINT:                            // -5
                 case Types.TINYINT:                           // -6
                 case Types.SMALLINT:                          // 5
                 case 19:
                    setClause = setClause + colValue;
                    break;

                 case Types.INTEGER:                           // 4
                 case Types.DOUBLE:                            // 8
                 case Types.NUMERIC:                           // 2
                 case Types.DECIMAL:                           // 3
                 case Types.FLOAT:                             // 6
                 case Types.REAL:                              // 7

                    setClause = setClause + colValue;
                    break;

                 case Types.CHAR:                              // 1
                 case Types.VARCHAR:                           // 12
                 case Types.LONGVARCHAR:                       // -1
                 case Types.CLOB:                              // 2005

                       // look for quotes
                       j = colValue.indexOf('\'');
                       // Quotes are doubled and long text is split into 160-character pieces
                       // joined with ||, exactly as in copyTable.
                       while ( j != -1 ) {
                           colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                           j = colValue.indexOf('\'', j+2);
                       }
                       
                       // split long literals into 160-character pieces joined with ||
                       int maxlen = 160;
                       int tmplen = 0;
                       if (colValue.length() > maxlen) {
                           String tmpValue = new String("");
                           while (colValue.length() > 0) {
                               if (colValue.length() > maxlen) {
                                   tmplen = maxlen;
                               } else {
                                   tmplen = colValue.length();
                               }
                               if (tmpValue.equals("")) {
                                   tmpValue = "'" + colValue.substring(0, tmplen) + "'";
                               } else {
                                   tmpValue = tmpValue + " || " + "'" + colValue.substring(0, tmplen) + "'";
                               }
                               colValue = colValue.substring(tmplen);
                           }
                           colValue = tmpValue;
                       } else {
                           colValue = "'" + colValue + "'";
                       }
                       
                       setClause = setClause + colValue;
                       break;

                 case Types.BIT:                               // -7
                 case Types.VARBINARY:                         // -3

                       // look for quotes
                       j = colValue.indexOf('\'');
                       while ( j != -1 ) {
                           colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                           j = colValue.indexOf('\'', j+2);
                       }

                       // BIT and VARBINARY text goes into an x'...' literal, while BINARY and
                       // LONGVARBINARY below are appended as raw text.
                       colValue = "x" + "'" + colValue  + "'";
                       setClause = setClause + colValue;

                       break;
                       
                 case Types.BINARY:                            // -2
                 case Types.LONGVARBINARY:                     // -4
                       setClause = setClause + colValue;
                       break;

                 case Types.DATE:                              // 91
                 case Types.TIME:                              // 92
                 case Types.TIMESTAMP:                         // 93
                       colValue = colValue.replace(' ', '-');
                       colValue = colValue.replace(':', '.');
                       colValue = "'" + colValue + "'";
                       if ( destDB.dbType.equalsIgnoreCase(StagingUtility.stuOracle) ) {
                          colValue = colValue.substring(0,colValue.lastIndexOf('.')) + "'";
                          colValue = "TO_DATE(" + colValue + ", 'YYYY-MM-DD-HH24.MI.SS')";
                       }

                       setClause = setClause + colValue;
                       break;

                 case 95:
                 case 96:

                       // look for quotes
                       j = colValue.indexOf('\'');
                       while ( j != -1 ) {
                           colValue = colValue.substring(0,j) + "''" + colValue.substring(j+1);
                           j = colValue.indexOf('\'', j+2);
                       }

                       colValue = "'" + colValue + "'";
                       setClause = setClause + colValue;
                       break;

                 default:
                    setClause = setClause + colValue;
                    break;
                }
            }

            // A comma separates the items; since no column is skipped here, the list never ends
            // with a stray comma.
            if ( i != numOfColumns ) {
                setClause = setClause + ",";
            }
         }
 
         //get ready to prepare updating
         //whereDest is from caller
         String update = new String ("UPDATE ");
         // The result has the form UPDATE table SET A=1,B='x' WHERE oldkey=7. The row is found by
         // its previous keys and rewritten with every current value, the changed keys included.
         update = update + table + " "  + setClause + " " + whereDest;

         messageArguments1 [0] = destDB.dbName + ": " + update;
         // As with the delete, the count of matched rows is not checked.
         stmtDest.executeUpdate(update);
      }

      stmtSource.close();
      stmtDest.close();
      
   } catch(SQLException e) {
      messageArguments2 [0] = e.getMessage();
      messageArguments3 [0] = e.getSQLState();
      ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Propagation", "getSourceRowAndUpdateDestRow", messageArguments1);
      System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0]))); 
      ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Propagation", "getSourceRowAndUpdateDestRow", messageArguments2);
      System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0]))); 
      ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Propagation", "getSourceRowAndUpdateDestRow", messageArguments3);
      System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0]))); 
      return false;
   }

   return true;
}

/**********************************************************************
 *Method:propagateOneRow
 *Propagate one row in staging log
 **********************************************************************/
public boolean propagateOneRow (StagRow stagRow) {
   Object[] messageArguments1 = new Object[1];
   Object[] messageArguments2 = new Object[1];
   Object[] messageArguments3 = new Object[1];

   String whereSource = "";
   String whereDest = "";
   
   Statement stmt = null;
   ResultSet rs = null;
   boolean stgstatus = true;
   String merchantPred = "";
   String pKeyPred = "";
   String key1PredSource = "";
   String key1PredDest = "";
   String key2PredSource = "";
   String key2PredDest = "";
   String key3PredSource = "";
   String key3PredDest = "";
   String key4PredSource = "";
   String key4PredDest = "";
   String key5PredSource = "";
   String key5PredDest = "";
   
   // Rows that compress marked as cancelled return true without touching the destination.
   if (stagRow.markForDeleted != 1) {
       //no nedd to apply 'where' clause for 'create' and 'transfer'
       if (stagRow.operation.equalsIgnoreCase("I") || 
           stagRow.operation.equalsIgnoreCase("U") ||
           stagRow.operation.equalsIgnoreCase("D") ) {

           //for Insert, Update and Delete
           whereSource = new String ("WHERE ");
           // Both clauses start as "WHERE " (6 characters); that length is what the test after the
           // predicates are joined relies on.
           whereDest = new String("WHERE ");

           // When the row names a primary key (pkeyNameInd >= 0), that single predicate is used
           // for both source and destination, and the key1..key5 columns are not considered.
           if (stagRow.pkeyNameInd >= 0) {
               //process pkey only if the pkey exists
               Long temp = new Long (stagRow.pkey);
               // The pkey value is printed through Long.toString, so it is always a bare number
               // with no quotes.
               pKeyPred = stagRow.pkeyName + "=" + temp.toString() + " AND ";
           } else {  //process the rest keys in case they are not primary keys
               // A key column takes part only when its name indicator is non-negative. The source
               // side tests the new value (nkeyN) and the destination side tests the old value
               // (okeyN); a negative value indicator gives IS NULL instead of an equality test.
               if (  stagRow.key1NameInd >= 0 ) {
                   if ( stagRow.nkey1Ind >= 0 ) {
                       Long temp = new Long (stagRow.nkey1);
                       key1PredSource = stagRow.key1Name + "=" + temp.toString() + " AND ";
                   } else {
                       key1PredSource = stagRow.key1Name + " IS NULL AND ";
                   }
                   if ( stagRow.okey1Ind >= 0 ) {
                       Long temp = new Long (stagRow.okey1);
                       key1PredDest = stagRow.key1Name + "=" + temp.toString() + " AND ";
                   } else {
                       key1PredDest = stagRow.key1Name + " IS NULL AND ";
                   }
               }     
               if (stagRow.key2NameInd >= 0) {
                   if ( stagRow.nkey2Ind >= 0 ) {
                       Long temp = new Long (stagRow.nkey2);
                       key2PredSource = stagRow.key2Name + "=" + temp.toString() + " AND ";
                   } else {
                       key2PredSource = stagRow.key2Name + " IS NULL AND ";
                   }
                   if ( stagRow.okey2Ind >= 0 ) {
                       Long temp = new Long (stagRow.okey2);
                       key2PredDest = stagRow.key2Name + "=" + temp.toString() + " AND ";
                   } else {
                       key2PredDest = stagRow.key2Name + " IS NULL AND ";
                   }
               }   
               // Key4 is built before key3, but this order has no effect: the final clause is
               // always joined key1, key2, key3, key4, key5.
               if (stagRow.key4NameInd >= 0) {
                   if ( stagRow.nkey4Ind >= 0 ) {
                       Long temp = new Long (stagRow.nkey4);
                       key4PredSource = stagRow.key4Name + "=" + temp.toString() + " AND ";
                   } else {
                       key4PredSource = stagRow.key4Name + " IS NULL AND ";
                   }
                   if ( stagRow.okey4Ind >= 0 ) {
                       Long temp = new Long (stagRow.okey4);
                       key4PredDest = stagRow.key4Name + "=" + temp.toString() + " AND ";
                   } else {
                       key4PredDest = stagRow.key4Name + " IS NULL AND ";
                   }
               }
               // Key3 and key5 are compared as quoted strings escaped by escapeQuotes, while key1,
               // key2 and key4 are printed as numbers.
               if (stagRow.key3NameInd >= 0) {
                   if ( stagRow.nkey3Ind >= 0 ) {
                       key3PredSource = stagRow.key3Name + "=" + "\'" + escapeQuotes(stagRow.nkey3) + "\'" + " AND ";
                   } else {
                       key3PredSource = stagRow.key3Name + " IS NULL AND ";
                   }
                   if ( stagRow.okey3Ind >= 0 ) {
                       key3PredDest = stagRow.key3Name + "=" + "\'" + escapeQuotes(stagRow.okey3) + "\'" + " AND ";
                   } else {
                       key3PredDest = stagRow.key3Name + " IS NULL AND ";
                   }
               } 
               if (stagRow.key5NameInd >= 0) {
                   if ( stagRow.nkey5Ind >= 0 ) {
                       key5PredSource = stagRow.key5Name + "=" + "\'" + escapeQuotes(stagRow.nkey5) + "\'" + " AND ";
                   } else {
                       key5PredSource = stagRow.key5Name + " IS NULL AND ";
                   }
                   if ( stagRow.okey5Ind >= 0 ) {
                       key5PredDest = stagRow.key5Name + "=" + "\'" + escapeQuotes(stagRow.okey5) + "\'" + " AND ";
                   } else {
                       key5PredDest = stagRow.key5Name + " IS NULL AND ";
                   }
               }    
           }

           // Every predicate ends with " AND ", so the joined clause always ends in "AND ".
           whereSource = whereSource + pKeyPred + key1PredSource + key2PredSource + key3PredSource + key4PredSource + key5PredSource;
           whereDest = whereDest + pKeyPred + key1PredDest + key2PredDest + key3PredDest + key4PredDest + key5PredDest;

           // A clause longer than "WHERE " holds at least one predicate, and its last four
           // characters ("AND ") are cut. For example, "WHERE ID=5 AND " becomes "WHERE ID=5 ".
           if (whereSource.length() > 6) {
               whereSource = whereSource.substring(0,whereSource.length()-4);
           } else {
               // With no predicate at all, the clause becomes empty and the statement built from
               // it has no WHERE.
               whereSource = "";
           }

           if (whereDest.length() > 6) {
               whereDest = whereDest.substring(0,whereDest.length()-4);
           } else {
               whereDest = "";
           }

           //processing on special table
           if ( stagRow.table.equalsIgnoreCase("member") ) {
               whereSource = whereSource + " AND type != 'U'";
               whereDest = whereDest + " AND type != 'U'";
           }
        }

        // Dispatch uses only the first letter of the operation, in either case. 'C' rows copy the
        // whole table and ignore both WHERE clauses; R, T, V and W do nothing and return true.
        switch(stagRow.operation.charAt(0)) {
        case 'C':
        case 'c':
            stgstatus = copyTable(stagRow.table);
            break;
                      
        case 'D':
        case 'd':
            stgstatus = getSourceRowAndDeleteDestRow(stagRow.table, whereSource, whereDest);
            break;

        case 'I':
        case 'i':
            stgstatus = getSourceRowAndInsertDestRow(stagRow.table, whereSource, whereDest);
            break;

        case 'R':
        case 'r':
        case 'T':
        case 't':
        case 'V':
        case 'v':
        case 'W':
        case 'w':
            break;
            
        case 'U':
        case 'u':
            stgstatus = getSourceRowAndUpdateDestRow(stagRow.table, whereSource, whereDest);
            break;

        default:
            // An unknown letter is logged, but stgstatus stays true, so propagation continues with
            // the next row.
            messageArguments1 [0] = stagRow.operation;
            ECMessageLog.out(ECMessage._ERR_UNEXPECT_OPERATION_IN_STAGLOG, "Propagation", "propagateOneRow");
            System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_UNEXPECT_OPERATION_IN_STAGLOG, null));
            break;
       }
    }
    
 return stgstatus;
}

/**********************************************************************
 *Method:propagateOneTable
 *The table must be translated using logical table name
 **********************************************************************/
public boolean propagateOneTable(String table, long merchantRefnbr) {
    // Logs the table name and then chooses which staglog rows to replay. merchantRefnbr is
    // compared with -1 only: -1 selects rows whose stgmenbr equals StagingUtility.stuSiteOnly, and
    // any other value selects every other row.
    Object[] messageArguments1 = new Object[1];
    messageArguments1 [0] = new String (table);
    ECMessageLog.out(ECMessage._STA_PROPAGATE_TABLE, "Propagation", "propagateOneTable", messageArguments1);
    System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_PROPAGATE_TABLE, ECMessageHelper.generateMsgParms(messageArguments1[0])));
    
    String whereClause;

    if (merchantRefnbr == -1) {
        //don't care about merchant
        whereClause = new String ("WHERE stgmenbr = ") + StagingUtility.stuSiteOnly;
        whereClause = whereClause + " AND stgprocessed = 0 AND stgtable = " ;
        // The table name goes through escapeQuotes before it is quoted, so a name such as O'X
        // becomes 'O''X' inside the literal.
        whereClause = whereClause + "\'" + escapeQuotes(table) + "\'";
    } else {
        //exclude shareonly site
        whereClause = new String ("WHERE stgmenbr != ") + StagingUtility.stuSiteOnly; 
        whereClause = whereClause + new String (" AND stgprocessed = 0 AND stgtable = ");
        whereClause = whereClause + "\'" + escapeQuotes(table) + "\'";
    }

    // The same whereClause later marks the rows processed, so the rows replayed and the rows
    // marked are chosen by one filter.
    boolean stgstatus = propagateRows(whereClause);

    //udpate keys table
    if (stgstatus) {
        // The keys counter is synced only after every row has been propagated and marked; a
        // failure at either step is logged separately.
        stgstatus = updateKeysTable(table);
        if (!stgstatus) {
            ECMessageLog.out(ECMessage._STA_UPDATE_KEYS_TABLE_FAIL, "Propagation", "propagateOneTable");
            System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_UPDATE_KEYS_TABLE_FAIL, null));
        }
    } else {
        ECMessageLog.out(ECMessage._STA_PROPAGATE_ROWS_FAIL, "Propagation", "propagateOneTable");
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_PROPAGATE_ROWS_FAIL, null));
    }

   return stgstatus;
}

/**********************************************************************
 *Method:propagateRows
 *Propagate staglog rows for this table
 **********************************************************************/
public boolean propagateRows(String whereClause) {
   Object[] messageArguments1 = new Object[1];
   Object[] messageArguments2 = new Object[1];
   Object[] messageArguments3 = new Object[1];

   Statement stmt = null;
   ResultSet rs = null;
   boolean stgstatus = true;
   // chronoList holds StagRow objects in stgrfnbr order; its slot numbers are what stghash stores,
   // so rows are only appended or marked and never removed.
   Vector chronoList = new Vector();      //store staging rows in arrival order

   try {
      messageArguments1 [0] = new String ("create jdbc statement object");
      stmt = sourceDB.connection.createStatement();
      StagRow stagRow;                                          //stagRow object
      // stghash maps a row key to the chronoList slot of the row that later changes to the same
      // key fold into.
      Hashtable stghash = new Hashtable();                      //stagRow hashtable
      Integer element;
      int i;
      String key;
      String newKey;

      // Ordering by stgrfnbr keeps arrival order, which compress relies on to merge an earlier
      // change with a later one.
      String query = new StringBuffer(new String("SELECT * FROM staglog ")).append(whereClause).toString();
      query = new StringBuffer(query).append(new String(" ORDER BY stgrfnbr")).toString();

      messageArguments1 [0] = query;

      rs = stmt.executeQuery(query);

      // The loop stops at the first failed compress, and stgstatus then keeps the propagation step
      // below from running.
      while ( stgstatus && rs.next() ) {
          stagRow = new StagRow(rs);
          key = stagRow.getKey();
          newKey = stagRow.getNewKey();
          element = (Integer) stghash.get(key);
          // The first row seen for a key is appended and indexed. For example, with chronoList
          // empty, it lands in slot 0 and stghash gets key→0.
          if ( element == null ) {
               i = chronoList.size();
               chronoList.insertElementAt(stagRow, i);
               stghash.put(key, new Integer(i));
          } else {
               // A repeated key is folded into the row already stored at its slot instead of being
               // appended.
               i = element.intValue();
             //element was previously inserted into vector
             stgstatus = compress(chronoList, stghash, i, stagRow);
          }
          
          //handle .NEWKEY
          if (!key.equalsIgnoreCase(newKey)) {
              // When a row changes its key, the hash entry moves to the new key. A later row keyed
              // by the new value then folds into the same slot i: an update of A to B followed by
              // a delete of B merges into one row.
              stghash.remove(key);
              stghash.put(newKey, new Integer(i));
          }
      }//while (rs)
            
      stmt.close();

      //if compress makes any errors, do not propagate the rows
      if ( stgstatus ) {
          //propagate rows in the order found in vector
          int size = chronoList.size();
          // Rows are replayed in chronoList order. The first failure returns false at once, before
          // any staglog row is marked, so those rows still have stgprocessed 0.
          for (i = 0; i < size; i++ ) {
             stgstatus = propagateOneRow ((StagRow) chronoList.elementAt(i));
             if (!stgstatus) {
                 return false;
             }
          }

          //update staglog table 'processed' column in the end
          stgstatus = updateStaglogTable(whereClause);
          // The processed flag is set for every row the filter selected, including rows that were
          // merged away or cancelled, since they were folded into rows that were replayed.
          if (!stgstatus) {
              ECMessageLog.out(ECMessage._STA_UPDATE_STAGLOGTABLE_FAIL, "Propagation", "propagateRows");
              System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_UPDATE_STAGLOGTABLE_FAIL, null));
          }
      }

   } catch(SQLException e) {
       // A SQL failure while reading staglog is logged with the failing query and returns false,
       // so no destination change is made.
       messageArguments2 [0] = e.getMessage();
       messageArguments3 [0] = e.getSQLState();
       ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Propagation", "propagateRows", messageArguments1);
       System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0]))); 
       ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Propagation", "propagateRows", messageArguments2);
       System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0]))); 
       ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Propagation", "propagateRows", messageArguments3);
       System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0]))); 
       return false;
   }

  return stgstatus;
}

/**********************************************************************
 *Method:specialSkip
 * return true if Table and Column present in SkipColumnList
 * return false otherwise
 **********************************************************************/
public boolean specialSkip (String table, String colName) {
    // Scans every entry with no early exit, matching table and column case-insensitively; any
    // match makes the result true.
    boolean rc = false;

    for ( int i=0; i<skipColumnList.length; i++ ) {
        if ( skipColumnList[i][0].equalsIgnoreCase(table) ) {
            if ( skipColumnList[i][1].equalsIgnoreCase(colName) ) {
                rc = true;
            }
        }
    }

    return rc;
}

/**********************************************************************
 *Method:updateKeysTable
 *Raise the destination db key counter to the source db counter
 *if it is lower
 **********************************************************************/
public boolean updateKeysTable(String table) {
    Object[] messageArguments1 = new Object[1];
    Object[] messageArguments2 = new Object[1];
    Object[] messageArguments3 = new Object[1];

    Statement stmt = null;
    long souMaxKey=0, destMaxKey=0;

    //skip these tables
    if ( table.equalsIgnoreCase("trading") || 
         table.equalsIgnoreCase("buyerpo") ||
         table.equalsIgnoreCase("catencalcd") ||
         table.equalsIgnoreCase("catgpcalcd") ||
         table.equalsIgnoreCase("participnt") ||
         table.equalsIgnoreCase("termcond") ||
         table.equalsIgnoreCase("pattrvalue") ||
         table.equalsIgnoreCase("attachment") ||
         table.equalsIgnoreCase("mbrattrval") ||
         table.equalsIgnoreCase("tradeposcn") ||
         table.equalsIgnoreCase("offer") ) {
        // The listed tables skip the counter sync entirely and report success.
        return true;
    }

    try {
        messageArguments1 [0] = new String ("create jdbc statement object in source db");
        // Reads the source counter; a fresh statement is opened for each database.
        stmt = sourceDB.connection.createStatement();
        
        String query = new String ("SELECT counter FROM keys WHERE tablename = \'");
        query = query + escapeQuotes(table);
        query = query + "\'";
        messageArguments1 [0] = query;

        ResultSet rs = stmt.executeQuery(query);

        // If several rows match, the last one read wins; if none matches, the counter stays 0.
        while ( rs.next() ) {
            souMaxKey = rs.getLong("counter");
        }
        
        stmt.close();
        
        // get destination key counter
        messageArguments1 [0] = new String ("create jdbc statement object in dest db");
        // The destination counter is read on the destination connection, and the same statement
        // later runs the UPDATE.
        stmt = destDB.connection.createStatement();
        query = new String ("SELECT counter FROM keys WHERE tablename = \'");
        query = query + escapeQuotes(table);
        query = query + "\'";
        messageArguments1 [0] = query;
        
        rs = stmt.executeQuery(query);
        
        while ( rs.next() ) {
            destMaxKey = rs.getLong("counter");
        }
        
        // The counter is only ever raised, never lowered. For example, source 500 and destination
        // 420 sets the destination to 500, while source 300 and destination 420 leaves it
        // unchanged.
        if (souMaxKey > destMaxKey) {
            Long maxKey = new Long(souMaxKey);
            query = new String ("UPDATE keys SET counter = ");
            query = query + maxKey.toString();
            
            query = query + " WHERE tablename =\'";
            query = query + escapeQuotes(table);
            query = query + "\'";
            messageArguments1 [0] = new String (query);

            // If the destination has no keys row for this table, destMaxKey stays 0 and this
            // UPDATE matches no rows.
            stmt.executeUpdate(query);
        }

        stmt.close();
        
    } catch(SQLException e) {
        messageArguments2 [0] = e.getMessage();
        messageArguments3 [0] = e.getSQLState();
        ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Propagation", "updateKeysTable", messageArguments1);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0]))); 
        ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Propagation", "updateKeysTable", messageArguments2);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0]))); 
        ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Propagation", "updateKeysTable", messageArguments3);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0]))); 
        return false;
   }

 return true;
}

/**********************************************************************
 *Method:updateStaglogTable
 *Mark the staglog rows selected by whereClause as processed
 **********************************************************************/
public boolean updateStaglogTable(String whereClause) {
    Object[] messageArguments1 = new Object[1];
    Object[] messageArguments2 = new Object[1];
    Object[] messageArguments3 = new Object[1];

    Statement stmt = null;
    String query;

    try {
        messageArguments1 [0] = new String ("create jdbc statement object");
        // staglog lives in the source database, so the flag is set there and not in the
        // destination.
        stmt = sourceDB.connection.createStatement();
        
        // whereClause already contains stgprocessed = 0, so rows marked earlier are not touched
        // again.
        query = new StringBuffer(new String("UPDATE staglog SET stgprocessed = 1 ")).append(whereClause).toString();
        messageArguments1 [0] = query;
        stmt.executeUpdate(query);
        
        stmt.close();
        
    } catch(SQLException e) {
        messageArguments2 [0] = e.getMessage();
        messageArguments3 [0] = e.getSQLState();
        ECMessageLog.out(ECMessage._ERR_SQL_FAILURE, "Propagation", "updateStaglogTable", messageArguments1);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE, ECMessageHelper.generateMsgParms(messageArguments1[0]))); 
        ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "Propagation", "updateStaglogTable", messageArguments2);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_RC, ECMessageHelper.generateMsgParms(messageArguments2[0]))); 
        ECMessageLog.out(ECMessage._ERR_SQL_RETURN_STATE, "Propagation", "updateStaglogTable", messageArguments3);
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_RETURN_STATE, ECMessageHelper.generateMsgParms(messageArguments3[0]))); 
        return false;
    }

 return true;
}

/**********************************************************************
 *Method:escapeQuotes
 *Double single quotes so the value can be used inside a SQL literal
 **********************************************************************/
private static String escapeQuotes(Object value) {
    // String.valueOf turns a null argument into the text "null" instead of throwing. Each quote is
    // doubled; for example, it's becomes it''s, ready to sit inside a single-quoted SQL literal.
    String s = String.valueOf(value);
    StringBuffer buf = new StringBuffer(s.length());
    // The buffer is sized to the input length and grows by one for each quote it doubles.
    for (int k = 0; k < s.length(); k++) {
        char c = s.charAt(k);
        if (c == '\'') {
            buf.append('\'');
        }
        buf.append(c);
    }
    return buf.toString();
}

//special skip list <table name, column name>
static final String[][] skipColumnList =
{
    {"product",  "proinvt"}
                                                             };

}
