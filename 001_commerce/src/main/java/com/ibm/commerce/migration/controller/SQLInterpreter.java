package com.ibm.commerce.migration.controller;

import com.ibm.commerce.migration.command.AbstractMigrationCommand;
import com.ibm.commerce.migration.util.DBConnector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Runs a SQL file statement by statement through the DBConnector. On Oracle the whole file is
 * handed to sqlplus instead.
 */
public class SQLInterpreter extends AbstractMigrationCommand
{
	private String sqlFileName;

	private BufferedReader fileReader;

	private static final int DEFAULT_BUFFER_SIZE = 2 * 1024;

	private byte[] buffer;

	private int size;

	private int index;

	private static String sqlDir;

	private boolean stopOnWarning = true;

	private char terminator;

	private boolean iSeriesPayments = false;

	private static final String EXECUTING_SQL = "Executing SQL: ";

	private static final String SLASH_MARK = "/";

	private static final String COLUMN_MARK = ":";

	private static final String DB2_DIR = "db2";

	private static final String ORACLE_DIR = "oracle";

	private static final String OS400_DIR = "os400";

	private static Hashtable commonFileList = null;

	private static Hashtable db2FileList = null;

	private static Hashtable oracleFileList = null;

	private static Hashtable os400FileList = null;

	public SQLInterpreter(String componentName)	{
		this(componentName, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * Any failure in init is swallowed here. One statement, including its terminator, must fit in
	 * bufferSize bytes. Longer input ends reading with a logged error.
	 */
	public SQLInterpreter(String componentName, int bufferSize)	{
		try	{
			init(componentName);
		}
		catch (Exception e) {}

		buffer = new byte[bufferSize];
		size = bufferSize;
		index = 0;
		setStopOnWarning(true);

		// Only the presence of the property matters; its value is not read.
		if (getEnvironment().getProperty("iSeriesPayments") != null)
			iSeriesPayments = true;
	}

	/**
	 * The sql file should be full-size path or only the file name.
	 * 1. full-size path. e.g. /var/work/test.sql
	 *    get the aboslute path inside the member
	 * 2. only the file name. e.g. test.sql
	 *    get teh full path by calling getFileNamefromList()
	 * @param fileName String
	 * @throws FileNotFoundException
	 */
	public void setSQLFile(String fileName) throws FileNotFoundException {
		// 1. full-size path
		if (fileName.startsWith(getEnvironment().getProperty("file.separator")) ||//e.g. /..
		    fileName.startsWith(COLUMN_MARK, 1) ||								//e.g. c://..
		    fileName.startsWith(SLASH_MARK)) 									//e.g. c:/..
		{
			// Taken as absolute when it starts with the separator or '/', or has ':' as its second
			// character, as after a drive letter.
			sqlFileName = fileName;
		}
		else {
			// 2. only file name
			if (fileName.indexOf(getEnvironment().getProperty("file.separator")) < 0) {
				// A bare name is looked up in the per-database lists first, then in the common
				// list.
				sqlFileName = getFileNameFromList(fileName);
				if ( sqlFileName == null) {
					throw new FileNotFoundException(
					"The file: " + fileName + " is not found.");
				}
			// 3. e.g. ${file.separator}oracle/trigger.sql or oracle/trigger.sql
			} else {
				// A relative path that contains a separator is joined to sqlDir.
				sqlFileName = getSqlDir() + 
				getEnvironment().getProperty("file.separator")
				+ fileName;
			}
		}

		// resolve variables
		sqlFileName = getEnvironment().resolveVariables(sqlFileName);
		// resolve intermediate paths(/xxx/../yyy)
		sqlFileName = getEnvironment().resolvePath(sqlFileName);

		// check terminator
		if (sqlFileName.toUpperCase().endsWith("_TRIGGER.SQL"))	{
			// Files ending in _TRIGGER.SQL are split on '#', so statements that contain ';', such
			// as trigger bodies, stay whole.
			setTerminator('#');
		}
		else {
			setTerminator(';');
		}

		// Oracle gets no reader, so execute passes the file to sqlplus instead of splitting it.
		if (isOracle())	{
			fileReader = null;
		}
		else {
			fileReader = new
				BufferedReader(new FileReader(sqlFileName));
		}
	}

	/**
	 * Each char was stored as its low byte, so only single-byte text comes back unchanged.
	 */
	protected String getNextSQLStatement() {
		String result = new String(buffer, 0, index);

		// The terminator is still in the buffer. It is cut for '#' or iSeriesPayments, so "DROP
		// X#" becomes "DROP X", while ';' is otherwise kept.
		if (getTerminator() == '#' ||iSeriesPayments)
			result = result.substring(0, result.length()-1);
		
		return result;
	}

	/**
	 * state 0 is plain text, 1 means one '-' was just stored, and 2 means the terminator was read.
	 * Returns true only on a terminator, so trailing text with no terminator at the end of the
	 * file is never run.
	 */
	protected boolean hasMoreSQLStatement() {
		index = 0;
		int state = 0; int lastChar = 0;

		try	{
			while (fileReader.ready()) {
				lastChar = fileReader.read();

				if (lastChar == '-') {
					if (state == 1) {
						// The second '-' of "--" removes the first from the buffer, so line
						// comments never reach the SQL.
						index--;
						skipToEOL();
						state = 0;
					}
					else {
						state = 1;
						buffer[index++] = (byte) lastChar;
					}
				}
				else if (lastChar == 13 || lastChar == 10) {
					// CR and LF become spaces, so a statement that spans several lines runs as one
					// line.
					buffer[index++] = 32;
					state = 0;
				}
				else {
					buffer[index++] = (byte) lastChar;
					state = 0;
				}

				if (lastChar == getTerminator()) {
					state = 2;
					break;
				}
			}
		}
		catch (Exception ex) {
			getLogger().writeError(ex.getMessage());
			ex.printStackTrace(getLogger().getPrintStream());
		}

		if (state == 2) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * The CR or LF that ends the comment is consumed rather than turned into a space. With CRLF,
	 * the LF still becomes a space.
	 */
	private void skipToEOL() throws IOException {
		int ch = 0;
		while (fileReader.ready()) {
			ch = fileReader.read();

			if (ch == 13 || ch == 10) {
				return;
			}
		}
	}

	/**
	 * Returns 0, -1 after a non-SQL error, or the sqlplus result on Oracle. A SQLException is only logged, and the next
	 * statement still runs.
	 */
	public int execute() throws SQLException {
		String aSQL = null;
		int rc = 0;

        DBConnector conn = getDBConnector();

		if (fileReader == null)
		{
			// callOracle's result is passed on as rc on this path.
			if (isOracle())	{
				/* SQL file is implicitly set with Oracle. */
				rc = callOracle();
			}
		}
		else
		{
			while (hasMoreSQLStatement() && rc == 0) {
				aSQL = getNextSQLStatement();
				// Variables are resolved after splitting, so a substituted value that contains the
				// terminator does not split a statement.
				aSQL = getEnvironment().resolveVariables(aSQL);

				try {
					getLogger().writeInfo(EXECUTING_SQL + aSQL);
					conn.sqlUpdate(aSQL);
				}
				catch (SQLException ex) {
					getLogger().writeError(ex.getMessage());
				}
				catch (Exception ex) {
					rc = -1;
					getLogger().writeError(ex.getMessage());
				}
			}
		}
		return rc;
   }

	protected String translateErrorCode(int errorCode)
	{
		return (errorCode == 0) ? "OK" : "Failed";
	}

	public static void main(String[] args) {
		SQLInterpreter interpreter = null;

		try {
            DBConnector.getInstance().init("demo","empadmin","<password>");
			interpreter = new SQLInterpreter("common");
			interpreter.setSQLFile(args[0]);
		} catch (Exception ex) {
			ex.printStackTrace(interpreter.getLogger().getPrintStream());
		}

		try {
			interpreter.execute();
		}
		catch (SQLException ex) {
			ex.printStackTrace(interpreter.getLogger().getPrintStream());
		}
	}

	public String getSqlDir() {
		return sqlDir;
	}
	/**
	 * sqlDir is shared by all instances. Set it before the first bare-name lookup, because the
	 * file lists are built from it only once.
	 */
	public static void setSqlDir(String sqlDirectory) {
		sqlDir = sqlDirectory;

	}

	/**
	 * Load files to list and put them to Hashtables
	 * There are four 'sqlFileList' hashtables for 
	 *	common, oracle, db2 and os400(iseries).
	 * 
	 * @param sqlDirectory String	sqlDir
	 */
	private void loadFileList(String sqlDirectory) {
		sqlDirectory = getEnvironment().resolveVariables(sqlDirectory);
		File commonDir = null;
		File db2Directory = null;
		File oracleDirectory = null;
		File os400Directory = null;
		
		// load common
		try {
			commonDir = new File(sqlDirectory);
			addFilesToList(commonFileList, commonDir);
		} catch (Exception ex) {
			//do nothing
		}
		
		// load db2
		try {
			db2Directory = new File(sqlDirectory, DB2_DIR);
			addFilesToList(db2FileList, db2Directory);
		} catch (Exception ex) {
			// do nothing
		}
		
		// load oracle
		try {
			oracleDirectory = new File(sqlDirectory, ORACLE_DIR);
			addFilesToList(oracleFileList, oracleDirectory);
		} catch (Exception ex) {
			// do nothing
		}
		
		// load os400(iseries)
		try {
			// The iSeries files sit under sqlDir/db2/os400.
			os400Directory = new File(db2Directory, OS400_DIR);
			addFilesToList(os400FileList, os400Directory);
		} catch (Exception ex) {
			// do nothing
		}
	} 

	/**
	 * Put a list of files in the directory to a hashtable.
	 * 
	 * @param list Hashtable	dbList, commonList, oracleList, et al
	 * @param directory File	sqlDir, db2Dir, oracleDir, os400Dir
	 * @throws Exception
	 */
	private void addFilesToList(Hashtable list, File directory) throws Exception {
		int n;
		if (directory.isDirectory()) {
			File[] files = directory.listFiles();
			n = files.length;
			for (int i = 0; i < n; i++) {
				if (files[i].isFile()) {
					// Keys are bare names from one directory level. A repeated name keeps the last
					// path listed.
					list.put(files[i].getName(), files[i].getPath());
				}
			}
		}
		else {
			return;
		}
	}

	/**
	 * Get the absolute file name from the list.
	 * The database-specific list is checked first, followed by 'commonFileList'. 
	 *
	 * @param fileName String	file name (e.g. ConfigCachePeriod.sql)
	 * @return String	the absolute path and file name
	 */
	private String getFileNameFromList(String fileName) {
		//load fileList if they are not loaded yet.
		if (commonFileList == null) {
			// All four lists are built once, on the first lookup; later changes to sqlDir or to
			// the directories are not seen.
			commonFileList = new Hashtable();
			db2FileList = new Hashtable();
			oracleFileList = new Hashtable();
			os400FileList = new Hashtable();
			loadFileList(sqlDir);
		}
		
		String filePath = null;
		// check iSeries, db2, oracle
		if (this.isISeries()) {	
			// check db2/os400 and return
			filePath = (String) os400FileList.get(fileName);
			// iSeries falls back to db2 files before the common list.
			if (filePath == null) {
				filePath = (String) db2FileList.get(fileName);
			}
		} else if (this.isDB2()) {
			// check db2 and return
			filePath = (String) db2FileList.get(fileName);
		} else if (this.isOracle()) {
			// check oracle and return
			filePath = (String) oracleFileList.get(fileName);
		}
		
		if (filePath == null) // not found in a database-specific list
		{
			// check common here
			filePath = (String) commonFileList.get(fileName);
		}

		return filePath;
	}
	
	public boolean isStopOnWarning() {
		return stopOnWarning;
	}
	
	public void setStopOnWarning(boolean stopOnWarning) {
		this.stopOnWarning = stopOnWarning;
	}

	public char getTerminator() {
		// An unset terminator defaults to ';'.
		if (terminator == 0)
			terminator = ';';

		return terminator;
	}

	public void setTerminator(char terminator) {
		this.terminator = terminator;
	}
	
	private int callOracle() {
		String strConnect = "sqlplus -S ";
		String sqlPlus = strConnect + getEnvironment()
			.getProperty("DatabaseUserID") + '/'
			+ getEnvironment().getProperty("DatabaseUserPassword") + '@'
			+ getEnvironment().getProperty("DatabaseName")
			+ " @" + sqlFileName;

		// the password is masked in the log
		getLogger().writeInfo(strConnect + getEnvironment()
			.getProperty("DatabaseUserID") + '/'
			+ "***" + '@'
			+ getEnvironment().getProperty("DatabaseName")
			+ " @" + sqlFileName);
		return runExternalCommand(sqlPlus);
	}
            
	private static final byte[] exitString = 
		{10, 99, 111, 109, 109, 105, 116, 59, 10, 100, 105, 115, 99, 111, 
		110, 110, 101, 99, 116, 59, 10, 101, 120, 105, 116, 59, 10};

	protected byte[] getExitCommand()
	{
		return exitString;
	}
	
	
}
