/*
 * Describes a server message by its severity, type, key and bundle name, and declares the server's
 * own messages as shared constants. The class holds no text itself: ECMessageHelper looks the key
 * up in the named bundle and formats it, and ECMessageLog turns the severity into the letter of
 * the log line. All fields are final, so the constants can be shared by every thread.
 */
package com.ibm.commerce.ras;

/**
 * A message of the commerce server: its severity, type, key and the resource bundle that holds
 * its text. The constants below are the server's own messages, whose texts are in
 * com/ibm/commerce/ras/properties/ecServerMessages.properties.
 */
public class ECMessage {
    /** Severities, as the first constructor argument. */
    public static final long ERROR = 1L, WARNING = 2L, STATUS = 4L, DEBUG = 8L, INFO = 16L;
    /** Types, as the second constructor argument. */
    public static final int USER = 1, SYSTEM = 2;

    /**
     * Base name passed to ResourceBundle.getBundle; the dotted name resolves to the properties
     * file named in the class comment, with any locale variants beside it. Every constant built by
     * msg uses this bundle.
     */
    public static final String SERVER_RESOURCE_BUNDLE = "com.ibm.commerce.ras.properties.ecServerMessages";

    /**
     * One of the severity constants; ECMessageLog writes ERROR as "E", WARNING as "W" and any
     * other value as "I", comparing by equality.
     */
    private final long severity;
    private final int type;
    /**
     * The key of the message text in the bundle; log lines show it as it is, and it becomes the
     * text itself when the bundle lacks an entry.
     */
    private final String key;
    private final String resourceBundleName;

    /**
     * Any bundle may be named here, so other components can declare messages of their own; the
     * server constants go through msg instead.
     */
    public ECMessage(long severity, int type, String key, String resourceBundleName) {
        this.severity = severity;
        this.type = type;
        this.key = key;
        this.resourceBundleName = resourceBundleName;
    }

    /**
     * Shorthand for the constants below, which all share SERVER_RESOURCE_BUNDLE.
     */
    private static ECMessage msg(long severity, int type, String key) {
        return new ECMessage(severity, type, key, SERVER_RESOURCE_BUNDLE);
    }

    public long getSeverity() { return severity; }
    public int getType() { return type; }
    public String getKey() { return key; }
    public String getResourceBundleName() { return resourceBundleName; }

    /**
     * Gives the key alone, so concatenating a message yields its key and not its text.
     */
    public String toString() { return key; }

    /**
     * In each constant the key string is the field name spelled exactly, and the bundle entry must
     * use that same spelling. Changing a key string without changing its bundle entry makes
     * ECMessageHelper fall back to printing the key followed by the parameter placeholders.
     */
    public static final ECMessage _ERR_ACCOUNT_REFERENCE_NUMBER_NOT_REQUIRED = msg(ERROR, SYSTEM, "_ERR_ACCOUNT_REFERENCE_NUMBER_NOT_REQUIRED");
    public static final ECMessage _ERR_ACCOUNT_SAVE = msg(ERROR, SYSTEM, "_ERR_ACCOUNT_SAVE");
    public static final ECMessage _ERR_BAD_PARMS = msg(ERROR, SYSTEM, "_ERR_BAD_PARMS");
    public static final ECMessage _ERR_CLASS_NOT_FOUND = msg(ERROR, SYSTEM, "_ERR_CLASS_NOT_FOUND");
    public static final ECMessage _ERR_CMD_CANNOT_INSTANTIATE_COMMAND = msg(ERROR, SYSTEM, "_ERR_CMD_CANNOT_INSTANTIATE_COMMAND");
    public static final ECMessage _ERR_CMD_INVALID_PARAM = msg(ERROR, SYSTEM, "_ERR_CMD_INVALID_PARAM");
    public static final ECMessage _ERR_CMD_MISSING_PARAM = msg(ERROR, SYSTEM, "_ERR_CMD_MISSING_PARAM");
    public static final ECMessage _ERR_CREATE_EXCEPTION = msg(ERROR, SYSTEM, "_ERR_CREATE_EXCEPTION");
    public static final ECMessage _ERR_DUPLICATED_ACCOUNT_NAME = msg(ERROR, SYSTEM, "_ERR_DUPLICATED_ACCOUNT_NAME");
    public static final ECMessage _ERR_FINDER_EXCEPTION = msg(ERROR, SYSTEM, "_ERR_FINDER_EXCEPTION");
    public static final ECMessage _ERR_FIND_JDBC_DRIVER_FAILURE = msg(ERROR, SYSTEM, "_ERR_FIND_JDBC_DRIVER_FAILURE");
    /**
     * Scheduler logs this message for any failure of a job or of its runner threads, with the
     * failure text as the only parameter.
     */
    public static final ECMessage _ERR_GENERIC = msg(ERROR, SYSTEM, "_ERR_GENERIC");
    public static final ECMessage _ERR_GENRIC_PARSE_XML_FILE = msg(ERROR, SYSTEM, "_ERR_GENRIC_PARSE_XML_FILE");
    public static final ECMessage _ERR_GET_SQL_FROM_FILE_FAILURE = msg(ERROR, SYSTEM, "_ERR_GET_SQL_FROM_FILE_FAILURE");
    public static final ECMessage _ERR_HASH_TABLE_INDEX_OUT_BOUND = msg(ERROR, SYSTEM, "_ERR_HASH_TABLE_INDEX_OUT_BOUND");
    public static final ECMessage _ERR_MERCHANT_IS_NOT_ALL_MERCHANT = msg(ERROR, SYSTEM, "_ERR_MERCHANT_IS_NOT_ALL_MERCHANT");
    public static final ECMessage _ERR_MISSING_ACCOUNT_NAME = msg(ERROR, SYSTEM, "_ERR_MISSING_ACCOUNT_NAME");
    public static final ECMessage _ERR_MISSING_CMD_PARAMETER = msg(ERROR, SYSTEM, "_ERR_MISSING_CMD_PARAMETER");
    public static final ECMessage _ERR_MISSING_PARMS = msg(ERROR, SYSTEM, "_ERR_MISSING_PARMS");
    public static final ECMessage _ERR_NAMING_EXCEPTION = msg(ERROR, SYSTEM, "_ERR_NAMING_EXCEPTION");
    public static final ECMessage _ERR_REMOTE_EXCEPTION = msg(ERROR, SYSTEM, "_ERR_REMOTE_EXCEPTION");
    public static final ECMessage _ERR_REMOVE_EXCEPTION = msg(ERROR, SYSTEM, "_ERR_REMOVE_EXCEPTION");
    public static final ECMessage _ERR_ROLLBACK_EXCEPTION = msg(ERROR, SYSTEM, "_ERR_ROLLBACK_EXCEPTION");
    public static final ECMessage _ERR_SERVER_INIT_FAIL = msg(ERROR, SYSTEM, "_ERR_SERVER_INIT_FAIL");
    public static final ECMessage _ERR_SET_TRANSACTION_ISO_FAILURE = msg(ERROR, SYSTEM, "_ERR_SET_TRANSACTION_ISO_FAILURE");
    public static final ECMessage _ERR_SQL_EXCEPTION = msg(ERROR, SYSTEM, "_ERR_SQL_EXCEPTION");
    public static final ECMessage _ERR_SQL_FAILURE = msg(ERROR, SYSTEM, "_ERR_SQL_FAILURE");
    public static final ECMessage _ERR_SQL_RETURN_RC = msg(ERROR, SYSTEM, "_ERR_SQL_RETURN_RC");
    public static final ECMessage _ERR_SQL_RETURN_STATE = msg(ERROR, SYSTEM, "_ERR_SQL_RETURN_STATE");
    public static final ECMessage _ERR_THIS_TABLE_IS_NOT_MERCHANTTABLE = msg(ERROR, SYSTEM, "_ERR_THIS_TABLE_IS_NOT_MERCHANTTABLE");
    public static final ECMessage _ERR_TURN_OFF_AUTOCOMMIT_FAILURE = msg(ERROR, SYSTEM, "_ERR_TURN_OFF_AUTOCOMMIT_FAILURE");
    public static final ECMessage _ERR_UNEXPECT_OPERATION_IN_STAGLOG = msg(ERROR, SYSTEM, "_ERR_UNEXPECT_OPERATION_IN_STAGLOG");
    public static final ECMessage _ERR_USER_AUTHORITY = msg(ERROR, SYSTEM, "_ERR_USER_AUTHORITY");
    /**
     * The STATUS messages from here on are logged with the letter "I", like INFO, because
     * ECMessageLog gives its own letters only to ERROR and WARNING.
     */
    public static final ECMessage _STA_CHECK_MERCHANT_TABLES = msg(STATUS, SYSTEM, "_STA_CHECK_MERCHANT_TABLES");
    public static final ECMessage _STA_CHECK_TABLE_FAIL = msg(STATUS, SYSTEM, "_STA_CHECK_TABLE_FAIL");
    public static final ECMessage _STA_CLEANUP_STAGELOG = msg(STATUS, SYSTEM, "_STA_CLEANUP_STAGELOG");
    public static final ECMessage _STA_COMMIT_DB = msg(STATUS, SYSTEM, "_STA_COMMIT_DB");
    public static final ECMessage _STA_COMMIT_DB_FAILURE = msg(STATUS, SYSTEM, "_STA_COMMIT_DB_FAILURE");
    public static final ECMessage _STA_CONNECT_DB = msg(STATUS, SYSTEM, "_STA_CONNECT_DB");
    public static final ECMessage _STA_CONNECT_DB_FAILURE = msg(STATUS, SYSTEM, "_STA_CONNECT_DB_FAILURE");
    public static final ECMessage _STA_DISCONNECT_DB = msg(STATUS, SYSTEM, "_STA_DISCONNECT_DB");
    public static final ECMessage _STA_INITIALIZATION_END = msg(STATUS, SYSTEM, "_STA_INITIALIZATION_END");
    public static final ECMessage _STA_INITIALIZATION_START = msg(STATUS, SYSTEM, "_STA_INITIALIZATION_START");
    public static final ECMessage _STA_PROPAGATE_ROWS_FAIL = msg(STATUS, SYSTEM, "_STA_PROPAGATE_ROWS_FAIL");
    public static final ECMessage _STA_PROPAGATE_TABLE = msg(STATUS, SYSTEM, "_STA_PROPAGATE_TABLE");
    public static final ECMessage _STA_ROLLBACK_DB = msg(STATUS, SYSTEM, "_STA_ROLLBACK_DB");
    public static final ECMessage _STA_ROLLBACK_DB_FAILURE = msg(STATUS, SYSTEM, "_STA_ROLLBACK_DB_FAILURE");
    public static final ECMessage _STA_UPDATE_KEYS_TABLE_FAIL = msg(STATUS, SYSTEM, "_STA_UPDATE_KEYS_TABLE_FAIL");
    public static final ECMessage _STA_UPDATE_STAGLOGTABLE_FAIL = msg(STATUS, SYSTEM, "_STA_UPDATE_STAGLOGTABLE_FAIL");
    /**
     * The only message of USER type and the only one of INFO severity.
     */
    public static final ECMessage _TXT_ACCOUNT_CMD_EXECUTE_SUCC = msg(INFO, USER, "_TXT_ACCOUNT_CMD_EXECUTE_SUCC");
}
