package com.ibm.commerce.migration.wcim;

/**
 * Shared property keys, command-line flags, message keys and mode bits.
 */
public interface WCIMConstants
{

	// The name of the WCIM properties environment.
	public static final String WCIM_PROP = "wcim";

	public static final String WCIM_MSG_PROP = "com.ibm.commerce.migration.properties.message";

	// The name of the property used for WCIM system configurations.
	public static final String SYSTEM_COMPONENT = "system";

	// The name of the property used for host name.
	public static final String WCIM_HOST_NAME = "hostname";

	// The name of the property used for the source instance name.
	public static final String WCIM_INSTANCE = "instance";

	// The name of the property used for migrating from the source instance name.
	public static final String WCIM_MIG_FROM_WAS_INSTANCE = "fromWasInstance";

	// The name of the property used for migrating to the instance name.
	public static final String WCIM_MIG_TO_WAS_INSTANCE = "toWasInstance";

	// The name of the property used for old edition of WebSphere Commerce
	public static final String WCIM_OLD_EDITION = "old.edition";

	// The name of the property used for the target edition of WebSphere Commerce
	public static final String WCIM_NEW_EDITION = "new.edition";

	// The name of the property used for working directory.
	public static final String WCIM_WORK_DIR = "WorkingDirectory";

	// The name of the application.xml.
	public static final String WCIM_APPLICATION_XML = "application.xml";

	// The name of the property used for log file.
	public static final String WCIM_LOG_FILE = "wcim.log";

	/**
	 * Property keys, not file names. wc.user.path equals wc.path except on OS/400.
	 * wc.instance.path is set only for WC modes.
	 */
	public static final String WCIM_WC_PATH = "wc.path";
	public static final String WCIM_WPM_PATH = "wpm.path";
	public static final String WCIM_INSTANCE_PATH = "wc.instance.path";
	public static final String WCIM_WC_USER_PATH = "wc.user.path";
	public static final String WCIM_WAS_PATH = "was.path";
	public static final String WCIM_ANT_PATH = "ant.path";
	public static final String WCIM_WEBSERVER_PATH = "webserver.path";
	public static final String WCIM_WC_EAR_PATH = "wc.ear.path";
	public static final String WCIM_WC_UNZIP_PATH = "wcim.wcunzip.path";
	public static final String WCIM_WC_OLD_PRODUCT_LEVEL = "wc.old.product.level";
	public static final String WCIM_WC_NEW_PRODUCT_LEVEL = "wc.new.product.level";
	public static final String WCIM_MERGED_PROP_LOG = "mergedFileList.log";
	public static final String WCIM_INST_MIGRATION_LOG = "instanceXmlMigration.log";
	public static final String WCIM_ANT_TASK_COPYTO_SWIM_EAR = "copytoswimear";
	public static final String WCIM_ANT_TASK_POSTMIGRATION_COPY = "postmigrationcopy";
	/**
	 * Prefix for method names in log events.
	 */
	public static final String WCIM_METHOD_ID = "MethodId: ";
	public static final String WCIM_APPNAME_PREFIX = "WC_";

	// WStudio properties
	public static final String WSAD_WORKSPACE_PATH = "WSADWorkspacePath";
	public static final String VAJ_PATH = "VAJPath";
	public static final String CUSTOM_CODE_JAR_FILE = "CustomCodeJarFile";
	public static final String CUSTOM_CODE_PROJECT = "CustomCodeProject";
	public static final String WSAD_WEB_PROJECT_NAME = "WSADWebProjectName";
	public static final String PROPERTY_FILE_LOCATION = "PropertyFilesLocation";

	// Database
	public static final String DB2 = "DB2";
	public static final String ORACLE = "ORACLE";

	// files/folder names
	public static final String META_INF = "META-INF";
	public static final String WEB_INF = "WEB-INF";
	public static final String EJB_JAR_EXT_XMI = "ibm-ejb-jar-ext.xmi";
	public static final String WEB_XML = "web.xml";

	// folders
	public static final String DB2_PATH = "db2";
	public static final String ORACLE_PATH = "oracle";

	public static final String REPEATABLE_READ = "REPEATABLE_READ";
	public static final String READ_COMMITTED = "READ_COMMITTED";

	public static final String EJB_JAR_BND_XMI = "ibm-ejb-jar-bnd.xmi";
	public static final String JDBC_PREFIX = "jdbc/";
	public static final String APPLICATION_XML = "application.xml";

	/**
	 * Each mode value is a distinct bit, so main's addition acts as OR when each is added once.
	 * The 5.1 value is 0, meaning no version bit is set. For example, -wb with a script named
	 * "...54..." gives 0x8 + 0x2 + 0x4 = 0xE.
	 */
	public static final int WCIM_MODE_WC = 0x00000008;
	public static final int WCIM_MODE_WPM = 0x00000020;
	public static final int WCIM_MODE_INST_54 = 0x00000004;
	public static final int WCIM_MODE_INST_51 = 0;
	public static final int WCIM_MODE_INST_WPM221 = 0x00000040;
	public static final int WCIM_MODE_INST_WPM312 = 0x00000080;
	public static final int WCIM_MODE_INST_WCP313 = 0x00000100;
	/**
	 * When set, backup runs instead of migration.
	 */
	public static final int WCIM_MODE_BACKUP = 0x00000002;

	// WCIM Flags
	public static final String WCIM_FLAG_WC_BACKUP = "-wb";
	/**
	 * Matched case-insensitively. Every flag except the five product flags takes one following
	 * value.
	 */
	public static final String WCIM_FLAG_WC_MIGRATE = "-wm";
	public static final String WCIM_FLAG_PAYMENTS_BACKUP = "-pb";
	public static final String WCIM_FLAG_PAYMENTS_MIGRATE = "-pm";
	/**
	 * Has no mode bit of its own.
	 */
	public static final String WCIM_FLAG_WSTUDIO_MIGRATE = "-sm";
	public static final String WCIM_FLAG_BUILD_FILE = "-buildfile";
	public static final String WCIM_FLAG_WEBSERVER_PATH = "-webserverpath";
	public static final String WCIM_FLAG_INSTANCE = "-instance";
	public static final String WCIM_FLAG_ANT_PATH = "-antpath";
	public static final String WCIM_FLAG_WORK_DIR = "-workdir";
	public static final String WCIM_FLAG_WC_PATH = "-wcpath";
	public static final String WCIM_FLAG_WPM_PATH = "-wpmpath";
	public static final String WCIM_FLAG_WAS_PATH = "-waspath";
	public static final String WCIM_FLAG_LOGFILE = "-logfile";
	public static final String WCIM_FLAG_FROM_WAS_INSTANCE = "-fromWasInstance";
	public static final String WCIM_FLAG_TO_WAS_INSTANCE = "-toWasInstance";
	/**
	 * The value is stored under the literal key "-dbtype".
	 */
	public static final String WCIM_FLAG_DB_TYPE = "-dbtype";

	// Message keys.
	public static final String WCIM_UNKNOWN_OPTION = "WCIM_UNKNOWN_OPTION";
	/**
	 * Message keys are resolved through WCIMProperties before they are shown.
	 */
	public static final String WCIM_NO_ANT_SCRIPT = "WCIM_NO_ANT_SCRIPT";
	public static final String WCIM_FILE_NOT_FOUND = "DM.MSG.FileNotFound";
	public static final String WCIM_CANT_SAVE_FILE = "WCIM_CANT_SAVE_FILE";
	/**
	 * Root under which xml/migration holds the scripts and local.dtd.
	 */
	public static final String WCIMXML_DIR = "WCIMXML_DIR";

}
