/*
 * Runs two pre-migration checks in order after init("common"): first, for each table and column
 * listed in the long-varchar XML config, it counts stored values longer than that column's
 * toLength; then it lists undelivered messages in MSGSTORE. Each check that finds something logs
 * it, shows two dialog messages and calls isContinue(1). The column query is built by writing the
 * table and column names into the shared environment properties and resolving a $-template, so
 * those properties are overwritten for every column visited.
 */
package com.ibm.commerce.migration.command;

import com.ibm.commerce.migration.util.Environment;
import com.ibm.commerce.migration.xml.XMLFileReader;
import com.ibm.commerce.migration.xml.XMLUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Performs number of precheck functions.
 * 
 */
public class PreCheckCommand extends AbstractMigrationCommand {

    private static final String XKEY_LONG_VARCHAR_TO_VARCH = "longVarCharToVarChar";
    private static final String XKEY_TO_LENGTH = "toLength";
    private static final String VAR_TO_LENGTH = "TO_LENGTH";
    /**
     * TABLE_NAME and LONG_COLUMN are the property names behind the $TABLE_NAME and $LONG_COLUMN
     * placeholders in QUERY_LONG_VARCHAR.
     */
    private static final String VAR_TABLE_NAME = "TABLE_NAME";
    private static final String VAR_LONG_COLUMN = "LONG_COLUMN";

    private static final String QUERY_MSGSTORE_TABLE = "select msgid from MSGSTORE where retries=0 or retries = -1";
    /**
     * Resolved once per column; with TABLE_NAME=ORDERS and LONG_COLUMN=COMMENTS it becomes "select
     * COMMENTS  from ORDERS", fetching every value so the length test can run in Java.
     */
    private static final String QUERY_LONG_VARCHAR = "select $" + VAR_LONG_COLUMN
    + "  from $" + VAR_TABLE_NAME;

    private static final String LONGVARCH_TABLES = "longvarchartables";
    private static final String _51_XML = ".51.xml";
    private static final String _54_XML = ".54.db2.xml";
    private static final String _ROWS_OF_TABLE_ = " rows of the table ";
    private static final String _EXCEEDS_LIMIT_ = " exceeds length limits ";

    /**
     * Execution entry-point
     */
    public int execute() throws Exception {

        init("common");

        checkLongVarchartables();

        checkMSGStroe();

        return 0;
    }

    /**
     * For each table and column listed in longvarchartables.54.db2.xml in the
     * configuration directory, counts the rows whose column content exceeds
     * the configured length and logs the count. If any row exceeds the limit,
     * displays a warning and asks the user whether to continue.
     * 
     * @throws SQLException
     */
    private void checkLongVarchartables() throws SQLException {
        ResultSet rs = null;
        String toLength = null;
        String longColumnName = null;
        String tableName = null;
        String sql = null;
        StringBuffer sb = new StringBuffer();
        String longString = null;

        Hashtable tables = loadLVCharToVChar();

        Vector tableList = XMLUtil.getNodeList(tables, "table");

        // With no table list the check ends without logging or prompting.
        if (tableList == null) {
            return;
        }

        int len = tableList.size();
        Hashtable node = null;

        for (int i = 0; i < len; i++) {
            node = (Hashtable) tableList.get(i);

            tableName = XMLUtil.getNodeAttribute(node, "name");

            Vector columnList = XMLUtil.getNodeList(node, "column");

            for (int k = 0; k < columnList.size(); k++) {
                // Each column entry must carry both name and toLength, since get returning null
                // makes toString throw.
                longColumnName = ((Hashtable) columnList.get(k)).get("name").toString();

                toLength = ((Hashtable) columnList.get(k)).get(XKEY_TO_LENGTH).toString();

                // The properties must be set before resolveVariables so the template picks up the
                // current table and column; they stay set after the loop ends.
                getEnvironment().putProperty(VAR_TO_LENGTH, toLength);
                getEnvironment().putProperty(VAR_TABLE_NAME, tableName);
                getEnvironment().putProperty(VAR_LONG_COLUMN, longColumnName);

                sql = getEnvironment().resolveVariables(QUERY_LONG_VARCHAR);
                try {
                    rs = getDBConnector().sqlQuery(sql);

                    // Only non-null values strictly longer than toLength count; with toLength
                    // "254", a 300-character value adds one and a 254-character value does not. A
                    // non-numeric toLength makes parseInt throw.
                    int n = 0;
                    // count of exceeds rows
                    while (rs.next()) {
                        longString = rs.getString(1);

                        if (longString != null) {
                            if (longString.length() > Integer.parseInt(toLength)) {
                                n++;
                            }
                        }
                    }

                    // The buffer is reused across columns, so it is cleared first; the result
                    // reads like "3 rows of the table ORDERS exceeds length limits COMMENTS."
                    sb.setLength(0);
                    sb.append(n);
                    sb.append(_ROWS_OF_TABLE_);
                    sb.append(tableName);
                    sb.append(_EXCEEDS_LIMIT_);
                    sb.append(longColumnName);
                    sb.append('.');
                    getLogger().writeInfo(sb.toString());

                    // A count of zero is logged but raises no warning or prompt.
                    if (n > 0) {
                        getDialog().display("DM.MSG.WARNING_COLUMN_EXCEEDS_LIMIT");
                        getDialog().display("DM.MSG.TRUN_CUT_COLUMN_DATA");

                        this.isContinue(1);
                    }

                }
                finally {
                    // Freed in finally so the result set is released even when the query or the
                    // length parse throws.
                    getDBConnector().free(rs);
                }
            }
        }
    }

    /**
     * Check if any message hasn't yet been delivered. If any exists, log each
     * message id and the count of undelivered messages in table MSGSTORE,
     * display a warning and ask the user whether to continue.
     * 
     * @throws SQLException
     */
    private void checkMSGStroe() throws SQLException {
        ResultSet rs = null;

        // Rows with retries of 0 or -1 are the ones reported as undelivered.
        rs = getDBConnector().sqlQuery(QUERY_MSGSTORE_TABLE);

        int count = 0;

        while (rs.next()) {
        	getLogger().writeError(
        		new StringBuffer("Message (Id = ").append(
        				rs.getInt("msgid")).append(
        				") in table MSGSTORE has not yet delivered.").toString());
            count++;
        }
                
        // The summary follows the per-message lines and is written only when at least one message
        // was found.
        if (count > 0) {
        	getLogger().writeError(
        		new StringBuffer(
        				"There are ").append(count).append(
        				" undelivered messages in table MSGSTORE.").toString());
        	getLogger().writeError(
            		"Please run the message viewer to verify.");
        	
            getDialog().display("DM.MSG.UndeliveredMessage");
            getDialog().display(("DM.MSG.RunMessageViewer"));
            
            this.isContinue(1);
        }

        getDBConnector().free(rs);
    }

    /**
     * Load longvarchartables.54.db2.xml file as HashTable object
     * <longVarCharToVarChar>
     * 
     * <table name="">
     * 
     * <column name=""
     * toLength=""></column> </table>
     * 
     * </longVarCharToVarChar>
     * 
     * @return Hashtable
     */
    private Hashtable loadLVCharToVChar() {
        Environment env = getEnvironment();

        env.getProperty("SiteDBType");

        Hashtable tables = null;

        String fileName = LONGVARCH_TABLES + _54_XML;

        // Builds configDirectory + file.separator + "longvarchartables.54.db2.xml", then resolves
        // any variables the configured directory still holds.
        fileName = env.getProperty("configDirectory")
        + env.getProperty("file.separator") + fileName;

        fileName = env.resolveVariables(fileName);
        try {
            XMLFileReader fileReader = new XMLFileReader(fileName);

            tables = fileReader.read(true);

            // Narrows the parsed document to its longVarCharToVarChar root, whose table children
            // checkLongVarchartables iterates.
            tables = XMLUtil.getNode(tables, XKEY_LONG_VARCHAR_TO_VARCH);

        }
        catch (Exception ex) {
        	// Any read or parse failure is logged with the file name and stack trace rather than
        	// thrown, and the method returns whatever tables held, null if the read itself failed.
        	getLogger().writeError(fileName);
            ex.printStackTrace(getLogger().getPrintStream());
        }
        return tables;
    }
}
