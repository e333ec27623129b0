/*
 * Holds a fixed set of shared ECMessage constants that the configuration code uses to report
 * command-line, web server, application server, database, payment, platform and file-handling
 * outcomes. Each constant is built once, during class initialization, from a long value, the int
 * 2, a key string and the system bundle name declared above the constants. The class has no
 * methods and no instance state, so callers read the public static final fields directly. The long
 * value splits the set into groups: 1 for error names, 8 for debug traces, 4 for progress
 * messages, 16 for success and information, and 2 for a single warning.
 */
package com.ibm.commerce.config.ras;

import com.ibm.commerce.ras.ECMessage;

public class WcConfigMessage {
    /**
     * Dotted base name under a properties package, kept apart from SYSTEM_RESOURCE_BUNDLE; every
     * ECMessage constructed in this class passes the system name rather than this one, so changing
     * this value affects none of the constants below.
     */
    public static final String USER_RESOURCE_BUNDLE =
	"com.ibm.commerce.config.ras.properties.ecConfigSystemMessages";

    public static final String COPYRIGHT = "(c) Copyright International Business Machines Corporation 2000,2001,2003";
    /**
     * Fourth constructor argument for every message below. It must stay declared above them,
     * because Java rejects a static initializer that refers by simple name to a static field
     * declared later in the text.
     */
    public static final String SYSTEM_RESOURCE_BUNDLE = "com.ibm.commerce.config.ras.ConfigSystemMessagesResourceBundle";
    /**
     * First error block: every entry from here through the file-handling errors passes 1L and 2,
     * and passes its own field name as the key. Renaming a field does not change its key, so
     * callers and the key can drift apart unless both are edited together.
     */
    public  static final ECMessage CMDLINE_ERR_ADD_INST = new ECMessage(1L, 2, "CMDLINE_ERR_ADD_INST", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage CMFLINE_ERR_DEL_INST	= new ECMessage(1L, 2, "CMFLINE_ERR_DEL_INST", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage CMDLINE_ERR_READ_INPUT = new ECMessage(1L, 2, "CMDLINE_ERR_READ_INPUT", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage CMDLINE_ERR_INVALID_CMD = new ECMessage(1L, 2, "CMDLINE_ERR_INVALID_CMD", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage CMDLINE_ERR_MISSING_PARM	 = new ECMessage(1L, 2, "CMDLINE_ERR_MISSING_PARM", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage CMDLINE_ERR_GET_INST_INFO = new ECMessage(1L, 2, "CMDLINE_ERR_GET_INST_INFO", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage CMDLINE_ERR_DEFAULT_LANG = new ECMessage(1L, 2, "CMDLINE_ERR_DEFAULT_LANG", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage CMDLINE_ERR_USE_PAYMENT = new ECMessage(1L, 2, "CMDLINE_ERR_USE_PAYMENT", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Two errors whose keys use a TXT_ERR_ prefix rather than CMDLINE_ERR_; the level argument is
     * still 1L, the same as the command-line entries above.
     */
    public  static final ECMessage TXT_ERR_REMOVEALIAS = new ECMessage(1L, 2, "TXT_ERR_REMOVEALIAS", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage TXT_ERR_INSTDELETE = new ECMessage(1L, 2, "TXT_ERR_INSTDELETE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_FTP_IO = new ECMessage(1L, 2, "ERR_FTP_IO", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_FTP_CONNECTION = new ECMessage(1L, 2, "ERR_FTP_CONNECTION", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_INSTNOTCREATED = new ECMessage(1L, 2, "ERR_INSTNOTCREATED", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_INSTNOTMODIFIED = new ECMessage(1L, 2, "ERR_INSTNOTMODIFIED", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_FIND_FILE = new ECMessage(1L, 2, "ERR_FIND_FILE", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Last of the general error entries; note that the ERR_DBCREATE key at the database block and
     * the MSG_DBCREATE and SUCC_DBCREATE keys further down form a set that differs only in level:
     * 1, 4 and 16.
     */
    public  static final ECMessage ERR_DUP_INSTNAME = new ECMessage(1L, 2, "ERR_DUP_INSTNAME", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Errors raised while configuring the payment component, one per bad input (profile path, host
     * name, web server port, socks host and port), all at level 1L.
     */
    public  static final ECMessage PM_ERR_PMNOTINSTALLED = new ECMessage(1L, 2, "PM_ERR_PMNOTINSTALLED", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage PM_ERR_FINDACTIVEDB = new ECMessage(1L, 2, "PM_ERR_FINDACTIVEDB", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage PM_ERR_CONFIGURE = new ECMessage(1L, 2, "PM_ERR_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage PM_ERR_INVALIDPROFILEPATH = new ECMessage(1L, 2, "PM_ERR_INVALIDPROFILEPATH", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage PM_ERR_INVALIDHOSTNAME = new ECMessage(1L, 2, "PM_ERR_INVALIDHOSTNAME", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage PM_ERR_INVALIDWEBSERVERPORT = new ECMessage(1L, 2, "PM_ERR_INVALIDWEBSERVERPORT", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage PM_ERR_INVALIDSOCKSHOSTNAME = new ECMessage(1L, 2, "PM_ERR_INVALIDSOCKSHOSTNAME", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage PM_ERR_INVALIDSOCKSPORT = new ECMessage(1L, 2, "PM_ERR_INVALIDSOCKSPORT", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Single-entry groups at level 1L; each stands alone in its group, so a new session or
     * transport error can be added beside it without touching other blocks.
     */
    public  static final ECMessage SESSION_ERR_XMLCONFIG_EXPORT = new ECMessage(1L, 2, "SESSION_ERR_XMLCONFIG_EXPORT", SYSTEM_RESOURCE_BUNDLE);

    public  static final ECMessage TRANSPORT_ERR_CONFIG = new ECMessage(1L, 2, "TRANSPORT_ERR_CONFIG", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Application server errors. Most of the WAS_ERR_IMPORT keys have a matching WAS_MSG_IMPORT
     * key at level 4 further down (for example WAS_ERR_IMPORTVH here and WAS_MSG_IMPORTVH in the
     * progress block), so a step can log its start at 4 and its failure at 1 with the same suffix.
     */
    public  static final ECMessage WAS_ERR_PORTNUM_CONNECT = new ECMessage(1L, 2, "WAS_ERR_PORTNUM_CONNECT", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_NOTSTARTED = new ECMessage(1L, 2, "WAS_ERR_NOTSTARTED", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_PORTNUMINVALID_DOMINO = new ECMessage(1L, 2, "WAS_ERR_PORTNUMINVALID_DOMINO", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTMAIN = new ECMessage(1L, 2, "WAS_ERR_IMPORTMAIN", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTAPPSERVER = new ECMessage(1L, 2, "WAS_ERR_IMPORTAPPSERVER", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTENTSERVER = new ECMessage(1L, 2, "WAS_ERR_IMPORTENTSERVER", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTVH	 = new ECMessage(1L, 2, "WAS_ERR_IMPORTVH", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTDB = new ECMessage(1L, 2, "WAS_ERR_IMPORTDB", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTEJB = new ECMessage(1L, 2, "WAS_ERR_IMPORTEJB", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTSTORES	 = new ECMessage(1L, 2, "WAS_ERR_IMPORTSTORES", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTTOOLS = new ECMessage(1L, 2, "WAS_ERR_IMPORTTOOLS", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_IMPORTWCM = new ECMessage(1L, 2, "WAS_ERR_IMPORTWCM", SYSTEM_RESOURCE_BUNDLE);
    /**
     * WAS_ERR_IMPORTMAIN above and this entry have no WAS_MSG_ counterpart, while the progress
     * block adds WAS_MSG_STARTIMPORTEJB and WAS_MSG_IMPORTEND; the pairing described above is
     * therefore not one-to-one.
     */
    public  static final ECMessage WAS_ERR_IMPORTSTART = new ECMessage(1L, 2, "WAS_ERR_IMPORTSTART", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_ERR_STARTAPPSERVER = new ECMessage(1L, 2, "WAS_ERR_STARTAPPSERVER", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Web server errors at level 1L. Each has a success twin at level 16 in the WS_SUCC_ block
     * (CONFIG, CONFIG_SECURE, CONFIG_NONSECURE, CONFIG_TOOLS, RESTART); WS_ERR_SSLENABLE is the
     * one without such a twin.
     */
    public  static final ECMessage WS_ERR_CONFIG = new ECMessage(1L, 2, "WS_ERR_CONFIG", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WS_ERR_CONFIG_SECURE	 = new ECMessage(1L, 2, "WS_ERR_CONFIG_SECURE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WS_ERR_CONFIG_NONSECURE = new ECMessage(1L, 2, "WS_ERR_CONFIG_NONSECURE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WS_ERR_CONFIG_TOOLS = new ECMessage(1L, 2, "WS_ERR_CONFIG_TOOLS", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WS_ERR_RESTART = new ECMessage(1L, 2, "WS_ERR_RESTART", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WS_ERR_SSLENABLE = new ECMessage(1L, 2, "WS_ERR_SSLENABLE", SYSTEM_RESOURCE_BUNDLE);

    /**
     * System-level errors for remote code, component loading and log setup, all at level 1L.
     */
    public  static final ECMessage SYS_ERR_REMOTECODE = new ECMessage(1L, 2, "SYS_ERR_REMOTECODE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage SYS_LOADCOMPONENTEXCEPTION = new ECMessage(1L, 2, "SYS_LOADCOMPONENTEXCEPTION", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage SYS_ERR_INITLOG = new ECMessage(1L, 2, "SYS_ERR_INITLOG", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Database errors at level 1L; the connection failures, creation, population and reserved-name
     * cases each get a separate key rather than sharing one message with arguments.
     */
    public  static final ECMessage ERR_CONNECTORACLESERVICE = new ECMessage(1L, 2, "ERR_CONNECTORACLESERVICE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_CONNECTORACLEDATABASE = new ECMessage(1L, 2, "ERR_CONNECTORACLEDATABASE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_DBCREATE	 = new ECMessage(1L, 2, "ERR_DBCREATE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_DBPOPULATE = new ECMessage(1L, 2, "ERR_DBPOPULATE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_DBNAMERESERVED = new ECMessage(1L, 2, "ERR_DBNAMERESERVED", SYSTEM_RESOURCE_BUNDLE);

    public  static final ECMessage EXTERNALSERVER_ERR_CONFIGURE = new ECMessage(1L, 2, "EXTERNALSERVER_ERR_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Errors for a database product that is not installed, one key per product, both at level 1L.
     */
    public  static final ECMessage ERR_DB2NOTINSTALLED = new ECMessage(1L, 2, "ERR_DB2NOTINSTALLED", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage ERR_ORACLENOTINSTALLED = new ECMessage(1L, 2, "ERR_ORACLENOTINSTALLED", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Level depends on the block, not on the key prefix: MSG_COPY_FILE passes 1L like the file
     * errors around it, whereas MSG_DBCREATE passes 4L and MSG_DBEXIST passes 16L. Read the first
     * constructor argument instead of inferring it from the name.
     */
    public  final static ECMessage MSG_COPY_FILE = new ECMessage( 1L, 2, "MSG_COPY_FILE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage ERR_ADD_CGI = new ECMessage( 1L, 2, "ERR_ADD_CGI", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage ERR_READ_FILE = new ECMessage( 1L, 2, "ERR_READ_FILE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage ERR_CREATE_FILE = new ECMessage( 1L, 2, "ERR_CREATE_FILE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage ERR_COPY_FILE = new ECMessage( 1L, 2, "ERR_COPY_FILE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage ERR_OPEN_FILE = new ECMessage( 1L, 2, "ERR_OPEN_FILE", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Last entry of the 1L run that began with CMDLINE_ERR_ADD_INST; everything from here down to
     * the progress block switches to 8L.
     */
    public  final static ECMessage ERR_NO_FILE = new ECMessage( 1L, 2, "ERR_NO_FILE", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Debug trace entries, all at 8L. Keys here start with DEBUG_, with _DEBUG_ (leading
     * underscore), or with EXPORT_ and FINISH_, so the level value and not the prefix marks them
     * as debug.
     */
    public  final static ECMessage DEBUG_NC_AUTH = new ECMessage( 8L, 2, "DEBUG_NC_AUTH", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage DEBUG_NO_TARGET = new ECMessage( 8L, 2, "DEBUG_NO_TARGET", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage EXPORT_WAS = new ECMessage( 8L, 2, "EXPORT_WAS", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage FINISH_EXPORT = new ECMessage( 8L, 2, "FINISH_EXPORT", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage _DEBUG_CONF_HTTP = new ECMessage( 8L, 2, "_DEBUG_CONF_HTTP", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage _DEBUG_CONF_NES = new ECMessage( 8L, 2, "_DEBUG_CONF_NES", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage _DEBUG_CONF_DOM = new ECMessage( 8L, 2, "_DEBUG_CONF_DOM", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage _DEBUG_CONF_IIS = new ECMessage( 8L, 2, "_DEBUG_CONF_IIS", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage _DEBUG_IHS_WRITE_CONF = new ECMessage( 8L, 2, "_DEBUG_IHS_WRITE_CONF", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Method entry and exit trace keys; a caller wanting symmetric tracing would log both with the
     * same level 8L, as these two already share.
     */
    public  final static ECMessage _DEBUG_METHOD_ENTRY = new ECMessage( 8L, 2, "_DEBUG_METHOD_ENTRY", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage _DEBUG_METHOD_EXIT = new ECMessage( 8L, 2, "_DEBUG_METHOD_EXIT", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage _DEBUG_SET_COMP_NAME = new ECMessage( 8L, 2, "_DEBUG_SET_COMP_NAME", SYSTEM_RESOURCE_BUNDLE);
    /**
     * FTP step traces for the web server path, one key per command in the order a session would
     * issue them: login, set type, change directory, get or put, quit. The FTP failure keys at
     * level 1L are ERR_FTP_IO and ERR_FTP_CONNECTION.
     */
    public  final static ECMessage DEBUG_WS_FTP_LOGIN = new ECMessage( 8L, 2, "DEBUG_WS_FTP_LOGIN", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage DEBUG_WS_FTP_SET_TYPE = new ECMessage( 8L, 2, "DEBUG_WS_FTP_SET_TYPE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage DEBUG_WS_FTP_CHANGE_DIR = new ECMessage( 8L, 2, "DEBUG_WS_FTP_CHANGE_DIR", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage DEBUG_WS_FTP_GET_FILE = new ECMessage( 8L, 2, "DEBUG_WS_FTP_GET_FILE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage DEBUG_WS_FTP_PUT_FILE = new ECMessage( 8L, 2, "DEBUG_WS_FTP_PUT_FILE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage DEBUG_WS_FTP_QUIT = new ECMessage( 8L, 2, "DEBUG_WS_FTP_QUIT", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Progress messages at level 4L; this is the only block using that value. Database creation
     * and population come first, then the application server import steps.
     */
    public  static final ECMessage MSG_DBCREATE = new ECMessage( 4L, 2, "MSG_DBCREATE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage MSG_DBBLAZEPOPULATE = new ECMessage( 4L, 2, "MSG_DBBLAZEPOPULATE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage MSG_DBPOPULATE = new ECMessage( 4L, 2, "MSG_DBPOPULATE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage MSG_DBPOPULATENL = new ECMessage( 4L, 2, "MSG_DBPOPULATENL", SYSTEM_RESOURCE_BUNDLE);
    /**
     * WAS_MSG_STARTIMPORTEJB and WAS_MSG_IMPORTEJB are separate keys at the same level, so the EJB
     * import has both a start message and a per-step message.
     */
    public  static final ECMessage WAS_MSG_STARTIMPORTEJB = new ECMessage( 4L, 2, "WAS_MSG_STARTIMPORTEJB", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTVH	 = new ECMessage( 4L, 2, "WAS_MSG_IMPORTVH", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTDB = new ECMessage( 4L, 2, "WAS_MSG_IMPORTDB", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTAPPSERVER = new ECMessage( 4L, 2, "WAS_MSG_IMPORTAPPSERVER", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTENTSERVER = new ECMessage( 4L, 2, "WAS_MSG_IMPORTENTSERVER", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTEJB = new ECMessage( 4L, 2, "WAS_MSG_IMPORTEJB", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTSTORES	 = new ECMessage( 4L, 2, "WAS_MSG_IMPORTSTORES", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTTOOLS = new ECMessage( 4L, 2, "WAS_MSG_IMPORTTOOLS", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_IMPORTWCM	 = new ECMessage( 4L, 2, "WAS_MSG_IMPORTWCM", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Closing message of the import sequence; together with WAS_MSG_STARTAPPSERVER and
     * WAS_MSG_FINISHSTARTAPPSERVER below it brackets the long-running steps at level 4L.
     */
    public  static final ECMessage WAS_MSG_IMPORTEND = new ECMessage( 4L, 2, "WAS_MSG_IMPORTEND", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_STARTAPPSERVER = new ECMessage( 4L, 2, "WAS_MSG_STARTAPPSERVER", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage WAS_MSG_FINISHSTARTAPPSERVER	 = new ECMessage( 4L, 2, "WAS_MSG_FINISHSTARTAPPSERVER", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Success and information messages at level 16L begin here and run unbroken to MSG_DBNOTEXIST.
     * Enable and disable pairs (auction, cache triggers) sit next to a single success key for the
     * same feature.
     */
    public  final static ECMessage AUCTION_MSG_ENABLE = new ECMessage( 16L, 2, "AUCTION_MSG_ENABLE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage AUCTION_MSG_DISABLE = new ECMessage( 16L, 2, "AUCTION_MSG_DISABLE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage AUCTION_SUCC_CONFIGURE = new ECMessage( 16L, 2, "AUCTION_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage CACHE_MSG_ENABLETRIGGERS = new ECMessage( 16L, 2, "CACHE_MSG_ENABLETRIGGERS", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage CACHE_MSG_DISABLETRIGGERS = new ECMessage( 16L, 2, "CACHE_MSG_DISABLETRIGGERS", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage CACHE_SUCC_CONFIG = new ECMessage( 16L, 2, "CACHE_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Cache wizard success keys share the CACHEWIZ_ prefix but are separate from
     * CACHE_SUCC_CONFIG, so the wizard and the plain cache configuration report on different keys.
     */
    public  final static ECMessage CACHEWIZ_SUCC_CACHEABLEURL = new ECMessage( 16L, 2, "CACHEWIZ_SUCC_CACHEABLEURL", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage CACHEWIZ_SUCC_KEYSET = new ECMessage( 16L, 2, "CACHEWIZ_SUCC_KEYSET", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage MC_SUCC_CONFIGURE = new ECMessage( 16L, 2, "MC_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage COMP_SUCC_CONFIGURE = new ECMessage( 16L, 2, "COMP_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage TRANSPORT_SUCC_CONFIG = new ECMessage( 16L, 2, "TRANSPORT_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Database outcomes at level 16L. MSG_DBEXIST, MSG_DBORANOTEXIST and MSG_DBCHANGEINFO carry
     * the MSG_ prefix yet share this level with the SUCC_ entries.
     */
    public  static final ECMessage SUCC_DBMODIFIED = new ECMessage( 16L, 2, "SUCC_DBMODIFIED", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage MSG_DBEXIST = new ECMessage( 16L, 2, "MSG_DBEXIST", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage MSG_DBORANOTEXIST = new ECMessage( 16L, 2, "MSG_DBORANOTEXIST", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage SUCC_DBCREATE = new ECMessage( 16L, 2, "SUCC_DBCREATE", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage MSG_DBCHANGEINFO = new ECMessage( 16L, 2, "MSG_DBCHANGEINFO", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage EXTERNALSERVER_SUCC_CONFIGURE = new ECMessage( 16L, 2, "EXTERNALSERVER_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Instance modified and created successes; their failure counterparts ERR_INSTNOTMODIFIED and
     * ERR_INSTNOTCREATED sit in the 1L block.
     */
    public  final static ECMessage SUCC_INSTMODIFIED = new ECMessage( 16L, 2, "SUCC_INSTMODIFIED", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage SUCC_INSTCREATED = new ECMessage( 16L, 2, "SUCC_INSTCREATED", SYSTEM_RESOURCE_BUNDLE);

    public  final static ECMessage LISTENER_SUCC_CONFIGURE = new ECMessage( 16L, 2, "LISTENER_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage LT_SUCC_CONFIGURE = new ECMessage( 16L, 2, "LT_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WCSLOG_SUCC_CONFIGURE = new ECMessage( 16L, 2, "WCSLOG_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage LUM_SUCC_CONFIGURE = new ECMessage( 16L, 2, "LUM_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage LDAP_SUCC_CONFIGURE = new ECMessage( 16L, 2, "LDAP_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage MSG_SUCC_CONFIGURE = new ECMessage( 16L, 2, "MSG_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Enable, disable and configure messages for PI, followed by successes for other components;
     * all pass 16L.
     */
    public  final static ECMessage PI_MSG_ENABLE = new ECMessage( 16L, 2, "PI_MSG_ENABLE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage PI_MSG_DISABLE = new ECMessage( 16L, 2, "PI_MSG_DISABLE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage PI_SUCC_CONFIGURE = new ECMessage( 16L, 2, "PI_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage PPC_SUCC_CONFIG = new ECMessage( 16L, 2, "PPC_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage PM_SUCC_CONFIGURE = new ECMessage( 16L, 2, "PM_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage PP_SUCC_CONFIG = new ECMessage( 16L, 2, "PP_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Component configuration successes, one key per component, each at 16L with no arguments
     * beyond the shared bundle.
     */
    public  final static ECMessage REG_SUCC_CONFIGURE = new ECMessage( 16L, 2, "REG_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage SC_SUCC_CONFIG = new ECMessage( 16L, 2, "SC_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage SESSION_SUCC_CONFIG = new ECMessage( 16L, 2, "SESSION_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WCSQUICKPLACE_SUCC_CONFIGURE = new ECMessage( 16L, 2, "WCSQUICKPLACE_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WCSSAMETIME_SUCC_CONFIGURE = new ECMessage( 16L, 2, "WCSSAMETIME_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WCSSECURITY_SUCC_CONFIGURE = new ECMessage( 16L, 2, "WCSSECURITY_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WCSTRADING_SUCC_CONFIGURE = new ECMessage( 16L, 2, "WCSTRADING_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Web server messages at 16L. WS_MSG_RESTART and WS_SUCC_RESTART are distinct keys, so a
     * restart can be announced and confirmed separately, while WS_ERR_RESTART covers failure at
     * level 1L.
     */
    public  final static ECMessage WS_MSG_RESTART = new ECMessage( 16L, 2, "WS_MSG_RESTART", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_SUCC_RESTART = new ECMessage( 16L, 2, "WS_SUCC_RESTART", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_MSG_REMOTE = new ECMessage( 16L, 2, "WS_MSG_REMOTE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_SUCC_CONFIG = new ECMessage( 16L, 2, "WS_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_SUCC_CONFIG_SECURE = new ECMessage( 16L, 2, "WS_SUCC_CONFIG_SECURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_SUCC_CONFIG_NONSECURE = new ECMessage( 16L, 2, "WS_SUCC_CONFIG_NONSECURE", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_SUCC_CONFIG_TOOLS = new ECMessage( 16L, 2, "WS_SUCC_CONFIG_TOOLS", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_MSG_APPLYCHANGES = new ECMessage( 16L, 2, "WS_MSG_APPLYCHANGES", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage WS_CONFIGURE_DOMX509 = new ECMessage( 16L, 2, "WS_CONFIGURE_DOMX509", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Application server and scripting configuration successes, still at 16L.
     */
    public  final static ECMessage WAS_SUCC_CONFIG = new ECMessage( 16L, 2, "WAS_SUCC_CONFIG", SYSTEM_RESOURCE_BUNDLE);
    public  final static ECMessage SCRIPTING_SUCC_CONFIGURE = new ECMessage( 16L, 2, "SCRIPTING_SUCC_CONFIGURE", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Stands apart from MSG_DBEXIST but uses the same level 16L, so a missing database here is
     * reported at the same level as an existing one.
     */
    public  static final ECMessage MSG_DBNOTEXIST = new ECMessage( 16L, 2, "MSG_DBNOTEXIST", SYSTEM_RESOURCE_BUNDLE);

    /**
     * Platform-specific entries where the level follows the infix on each line: DBG uses 8L, INF
     * uses 16L, ERR uses 1L and WRN uses 2L. For example OS400_DBG_CHANGE_AUTH passes 8 and the
     * next line, OS400_INF_CHANGE_AUTH_SUCC, passes 16.
     */
    public  static final ECMessage OS400_DBG_CHANGE_AUTH = new ECMessage( 8L, 2, "OS400_DBG_CHANGE_AUTH", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_INF_CHANGE_AUTH_SUCC = new ECMessage( 16L, 2, "OS400_INF_CHANGE_AUTH_SUCC", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_ERR_DBNOTEXIST = new ECMessage( 1L, 2, "OS400_ERR_DBNOTEXIST", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_DBG_CRTFOLDER = new ECMessage( 8L, 2, "OS400_DBG_CRTFOLDER", SYSTEM_RESOURCE_BUNDLE);

    public  static final ECMessage OS400_DBG_SET_CUST = new ECMessage( 8L, 2, "OS400_DBG_SET_CUST", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Debug, success-debug and warning entries for the same call: reaching the call logs at 8,
     * success logs at 8, and failure logs at 2 on the next line instead of 1, so that failure is
     * reported below the error level used elsewhere.
     */
    public  static final ECMessage OS400_DBG_CALL_QSYCHFUI = new ECMessage( 8L, 2, "OS400_DBG_CALL_QSYCHFUI", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_DBG_CALL_QSYCHFUI_SUCC = new ECMessage( 8L, 2, "OS400_DBG_CALL_QSYCHFUI_SUCC", SYSTEM_RESOURCE_BUNDLE);
    /**
     * The only constant in the class constructed with 2L as its first argument.
     */
    public  static final ECMessage OS400_WRN_CALL_QSYCHFUI_FAIL = new ECMessage( 2L, 2, "OS400_WRN_CALL_QSYCHFUI_FAIL", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_ERR_CREATE_USRPRF = new ECMessage( 1L, 2, "OS400_ERR_CREATE_USRPRF", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_INF_CREATE_USRPRF_SUCC = new ECMessage( 16L, 2, "OS400_INF_CREATE_USRPRF_SUCC ", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_INF_CREATEDB_SUCC = new ECMessage( 16L, 2, "OS400_INF_CREATEDB_SUCC", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Profile change failure at 1L paired with a success trace at 8L on the following line rather
     * than an INF message at 16L.
     */
    public  static final ECMessage OS400_ERR_CHG_USRPRF = new ECMessage( 1L, 2, "OS400_ERR_CHG_USRPRF", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_DBG_CHG_USRPRF_SUCC = new ECMessage( 8L, 2, "OS400_DBG_CHG_USRPRF_SUCC", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_ERR_NOT_SUPP_LANG = new ECMessage( 1L, 2, "OS400_ERR_NOT_SUPP_LANG", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Two alternative driver traces at 8L, one per driver kind, so the log shows which driver was
     * chosen.
     */
    public  static final ECMessage OS400_DBG_TOOLBOX_DRIVER = new ECMessage( 8L, 2, "OS400_DBG_TOOLBOX_DRIVER", SYSTEM_RESOURCE_BUNDLE);
    public  static final ECMessage OS400_DBG_NATIVE_DRIVER = new ECMessage( 8L, 2, "OS400_DBG_NATIVE_DRIVER", SYSTEM_RESOURCE_BUNDLE);
    /**
     * Final platform error at 1L for failing to determine the install path; new constants can be
     * appended after it as long as SYSTEM_RESOURCE_BUNDLE remains declared above them.
     */
    public  static final ECMessage OS400_ERR_GET_INSTALL_PATH = new ECMessage( 1L, 2, "OS400_ERR_GET_INSTALL_PATH", SYSTEM_RESOURCE_BUNDLE);
}
