/*
 * Wraps one JDBC connection for the database-cleaning tool and picks the driver class and URL
 * prefix from the database type. A constructor fixes the type, name and credentials. connect()
 * then loads the driver, opens the connection, sets read-committed isolation and turns autocommit
 * off, so changes are kept only when commit() is called, and rollback() or disconnect() end the
 * work. Each step logs a message through ECMessageLog and prints the same text to standard output.
 * Any type other than DB2, DB2/390 and DB2/ISERIES (compared ignoring case) takes the Oracle path.
 */
package com.ibm.commerce.dbclean;

import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECMessageLog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DB
{
	/**
	 * dbName must end up non-null, because every log message copies it with new String(dbName).
	 */
	String dbName;
	String userName;
	String password;
	String dbType;
		
	Connection connection;
	
	/**
	 * isDB2 is set only for the DB2 type, not for DB2/390. isDB2_390() tests that type from dbType
	 * instead of keeping a flag.
	 */
	boolean	isIseries = false;
	boolean	isDB2 = false;

			// default driver and url prefix parameters
	final String defaultDb2Driver = "COM.ibm.db2.jdbc.app.DB2Driver";
	final String defaultDb2UrlPfx = "jdbc:db2:";
	final String defaultOracleDriver = "oracle.jdbc.driver.OracleDriver";
	final String defaultOracleUrlPfx = "jdbc:oracle:thin:@";
	final String defaultDb2iSeriesDriver = "com.ibm.db2.jdbc.app.DB2Driver";
	final String defaultDb2iSeriesUrlPfx = "jdbc:db2://";

			// driver and url prefix parameters
	String db2Driver = null;
	/**
	 * These are the driver and prefix values connect() actually reads. The first constructor
	 * copies all the defaults into them. The second sets only the pair that matches the type and
	 * leaves the other pairs null.
	 */
	String db2UrlPfx = null;
	String oracleDriver = null;
	String oracleUrlPfx = null;
	String db2iSeriesDriver = null;
	String db2iSeriesUrlPfx = null;

	public DB(String databaseName, String dbUserName, String dbPassword, String databaseType) 
	{
		// dbType must not be null, because it is compared with equalsIgnoreCase straight away.
		dbType = databaseType;

		if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2))	
			isDB2 = true;
		else if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2iSeries))
			isIseries = true;

		if (isISeries())
			dbName = new StringBuffer(String.valueOf(databaseName)).append("/").append(dbUserName).toString();
		else
			dbName = databaseName;
			
		userName = dbUserName;
		password = dbPassword;

						// initialize defaults if no properties are input
		db2Driver = defaultDb2Driver;
		db2UrlPfx = defaultDb2UrlPfx;
		oracleDriver = defaultOracleDriver;
		oracleUrlPfx = defaultOracleUrlPfx;
		db2iSeriesDriver = defaultDb2iSeriesDriver;
		db2iSeriesUrlPfx = defaultDb2iSeriesUrlPfx;

		connection = null;
	}


	public DB(String databaseName, String dbUserName, String dbPassword
			, String databaseTypeIn, String jdbcDriverIn, String jdbcUrlPrefixIn
		) 
	{
		dbType = databaseTypeIn;

		if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2))
			isDB2 = true;
		else if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2iSeries))
			isIseries = true;

		if (isISeries())
			dbName = new StringBuffer(String.valueOf(databaseName)).append("/").append(dbUserName).toString();
		else
			dbName = databaseName;

		userName = dbUserName;
		password = dbPassword;

		// DB2/390 shares the DB2 driver fields here and in connect(), even though isDB2 stays
		// false for it.
		if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2) || dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2_390))
		{
			db2Driver = jdbcDriverIn;
			db2UrlPfx = jdbcUrlPrefixIn;
		}
		else if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2iSeries))
		{
			db2iSeriesDriver = jdbcDriverIn;
			db2iSeriesUrlPfx = jdbcUrlPrefixIn;

		}
		else
		{
			// Every remaining type, Oracle included, stores the given driver and prefix as the
			// Oracle pair.
			oracleDriver = jdbcDriverIn;
			oracleUrlPfx = jdbcUrlPrefixIn;
		}
		
		connection = null;
	}

	
	/**
	 * The start message is logged even with no connection. A commit failure is logged and then
	 * thrown as a RuntimeException.
	 */
	public void commit()
	{
		String Msg = new String("");
		Object subArray [] = new Object[1];
		subArray[0] = new String(dbName);
		
		ECMessageLog.out(ECMessage._STA_COMMIT_DB, "DB", "commit", subArray);
		System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_COMMIT_DB, 	ECMessageHelper.generateMsgParms(subArray[0])));
		
		// The outer catch rethrows RuntimeExceptions unchanged and wraps any other Throwable, so
		// callers see only unchecked exceptions. With no connection, the method only logs.
		try {
			if(connection != null) {
				try {
					connection.commit();
					subArray[0] = new String(dbName);
				} catch (SQLException ex) {
					ECMessageLog.out(ECMessage._STA_COMMIT_DB_FAILURE, "DB", "commit", subArray);
					System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_COMMIT_DB_FAILURE, ECMessageHelper.generateMsgParms(subArray[0])));
					throw new RuntimeException(ex);
				}
			}
		} 
		catch (Throwable ex) 
		{
			if (ex instanceof RuntimeException)
				throw (RuntimeException) ex;
			throw new RuntimeException(ex);
		}

	}

	public boolean connect()
	{

		String msg = new String("");
		Object subArray[]= new Object[1];
		Object errData[]= new Object[1];
		// subArray[0] is rewritten before each step, so a failure message names what failed: the
		// driver class while loading, and the database name after that.
		subArray[0] = new String(dbName);

		ECMessageLog.out(ECMessage._STA_CONNECT_DB, "DB", "connect", subArray);
		System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_CONNECT_DB, ECMessageHelper.generateMsgParms(subArray[0])));

		try 
		{
			// Loading the class by name lets the driver register with DriverManager before
			// getConnection runs. A missing class logs both the exception text and the driver
			// name, then returns false.
			if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2) || dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2_390))
			{
						// Load DB2 JDBC Driver
				subArray[0] = new String(db2Driver);
				Class.forName(db2Driver);
			}
			else if (isISeries()) 
			{
				// Load DB2 JDBC Driver
				subArray[0] = new String(db2iSeriesDriver);
				Class.forName(db2iSeriesDriver);
						
			}
			else		// default is Oracle
			{
						// Load Oracle JDBC Driver
				subArray[0] = new String(oracleDriver);
				Class.forName(oracleDriver);
			}
		}
		catch (ClassNotFoundException e1)
		{
 			errData[0] = e1.getMessage();
 			ECMessageLog.out(ECMessage._ERR_CLASS_NOT_FOUND, "DB", "connect", errData);
 			System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_CLASS_NOT_FOUND, ECMessageHelper.generateMsgParms(errData[0])));
 			ECMessageLog.out(ECMessage._ERR_FIND_JDBC_DRIVER_FAILURE, "DB", "connect", subArray);
			System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_FIND_JDBC_DRIVER_FAILURE, ECMessageHelper.generateMsgParms(subArray[0])));
			
			return false;
		}

		try 
		{
			if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2) || dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2_390))
			{
						// Connect to the DB2 DB
				subArray[0] = new String(dbName);
				// The URL is the prefix followed directly by dbName. For example, jdbc:db2: plus
				// MYDB gives jdbc:db2:MYDB.
				connection = DriverManager.getConnection(new StringBuffer(String.valueOf(db2UrlPfx)).append(dbName).toString(), userName, password);
			}
			else if (dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2iSeries)) 
			{
				// Connect to the DB2 iSeries DB
				subArray[0] = new String(dbName);
				connection = DriverManager.getConnection(new StringBuffer(String.valueOf(db2iSeriesUrlPfx)).append(dbName).toString(), userName, password);
			}
			else
			{
						// Connect to the Oracle DB
				subArray[0] = new String(dbName);
				connection = DriverManager.getConnection(new StringBuffer(String.valueOf(oracleUrlPfx)).append(dbName).toString(), userName, password);
			}
		}
		catch (SQLException ex)
		{
			errData[0] = ex.getMessage();
			// On an SQL failure the stack trace is printed, the SQL message and the connect
			// failure are logged, and false is returned with the connection field left as it was.
			ex.printStackTrace();
			ECMessageLog.out(ECMessage._ERR_SQL_RETURN_RC, "DB", "connect", errData);

			ECMessageLog.out(ECMessage._STA_CONNECT_DB_FAILURE, "DB", "connect", subArray);
			System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_CONNECT_DB_FAILURE, ECMessageHelper.generateMsgParms(subArray[0])));
			
			return false;
		}

		try
		{
			subArray[0] = new String(dbName);
			// If setting isolation or autocommit fails, connect() returns false, but the opened
			// connection stays in the field, so disconnect() can still close it.
			connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
		}
		catch(SQLException ex)
		{		
			ECMessageLog.out(ECMessage._ERR_SET_TRANSACTION_ISO_FAILURE, "DB", "connect", subArray);
			System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SET_TRANSACTION_ISO_FAILURE, ECMessageHelper.generateMsgParms(subArray[0])));
						
			return false;
		}

		try
		{
			subArray[0] = new String(dbName);
			// With autocommit off, nothing is kept until commit() is called.
			connection.setAutoCommit(false);
		}
		catch(SQLException ex)
		{
			ECMessageLog.out(ECMessage._ERR_TURN_OFF_AUTOCOMMIT_FAILURE, "DB", "connect", subArray);
			System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_TURN_OFF_AUTOCOMMIT_FAILURE, ECMessageHelper.generateMsgParms(subArray[0])));
			
			return false;
		}
		return true;

	}
	

	public boolean disconnect()
	{
		String msg = new String("");
		Object subArray[] = new Object[1];

		subArray[0] = new String(dbName);
		ECMessageLog.out(ECMessage._STA_DISCONNECT_DB, "DB", "disconnect", subArray);
		System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_DISCONNECT_DB, ECMessageHelper.generateMsgParms(subArray[0])));
		
		// A successful close nulls the field. A close failure logs and returns false, leaving the
		// field set. With no connection, the method just logs and returns true.
		if (connection != null) 
		{
			try 
			{
				connection.close();
				subArray[0] = new String(dbName);
			} 
			catch (SQLException ex) 
			{
				ECMessageLog.out(ECMessage._STA_DISCONNECT_DB, "DB", "disconnect", subArray);
				System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_DISCONNECT_DB, ECMessageHelper.generateMsgParms(subArray[0])));
				return false;
			}
			connection = null;
		}

		return true;
	}

	public boolean isDB2()
	{
		return isDB2;
	}

	public void rollback()
	{
		String Msg = new String("");
		Object subArray[] = new Object[1];
		
		subArray[0] = new String(dbName);
		ECMessageLog.out(ECMessage._STA_ROLLBACK_DB, "DB", "rollback", subArray);
		System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_ROLLBACK_DB, ECMessageHelper.generateMsgParms(subArray[0])));
		
		// Unlike commit(), a rollback failure is only logged and never thrown, and the outer catch
		// discards any other Throwable as well.
		try{
			if(connection != null) {
				try {
					connection.rollback();
					subArray[0] = new String(dbName);
				} 
				catch(SQLException ex) 
				{
					ECMessageLog.out(ECMessage._STA_ROLLBACK_DB_FAILURE, "DB", "rollback", subArray);
					System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_ROLLBACK_DB_FAILURE, ECMessageHelper.generateMsgParms(subArray[0])));
				}
			}
		} 
		catch (Throwable ex) 
		{

		}
	}

	public boolean isISeries() 
	{
		return isIseries;
	}

	public boolean isDB2_390() {
		// This is evaluated from dbType on every call, because no flag is kept for DB2/390.
		return dbType.equalsIgnoreCase(DBCleanUtility.dbcDB2_390);
	}
	
	public String getUserName()
	{
		return userName;
	}
}
