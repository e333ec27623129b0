/*
 * Command-line entry point for instance backup and migration. main parses flag/value pairs, stores
 * paths and names as wcim environment properties, and folds the chosen operation, product family
 * and product level into one int bit mask. Each operation flag is followed by an ant script name,
 * which is resolved under WCIMXML_DIR/xml/migration and scanned for a version marker. For Commerce
 * runs, main then resolves and stores the instance directory. invokeWCIM picks a migrator from the
 * mask bits and runs either backup or migration, and any bad or missing value ends the process
 * through terminate.
 */
package com.ibm.commerce.migration.wcim;

import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.migration.util.Environment;
import com.ibm.commerce.migration.util.Logger;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class WCIM implements WCIMConstants {

	/**
	 * Level passed to Logger.init when a -logfile argument is parsed.
	 */
	private static String loglevel = "DEBUG";

	/**
	 * System.exit never returns, so no code after a terminate call runs. The exit status is
	 * nonzero.
	 */
	private static void terminate(String msg) {
		Logger.instance().writeError(msg);

		System.out.println("Error:" + msg);
		System.exit(1);
	}

	private static String getProperty(String key) { // get properties
		Logger.instance().writeDebug("Getting property:" + key);
		return WCIMProperties.getWCIMProp().getProperty(key, false);
	}

	private static String getAntFileName(String inAntFile) { // get the fully
																// qualified
																// ant file name
		String antFilePath = ""; // default path

		// Scripts must sit in xml/migration under WCIMXML_DIR; for example, backup54.xml with
		// WCIMXML_DIR set to /opt/wcim resolves to /opt/wcim/xml/migration/backup54.xml.
		String antRoot = getProperty("WCIMXML_DIR") + "/xml/migration/";
		File filep = new File(antRoot + inAntFile);
		Logger.instance().writeDebug("Ant file name:" + antRoot + inAntFile);
		// A missing script ends the process, so callers get an absolute path and never the empty
		// default.
		if (!filep.exists()) {
			// File doesn't exist
			String msg = getProperty(WCIM_NO_ANT_SCRIPT);
			terminate(msg);
		} else {
			antFilePath = filep.getAbsolutePath();
		}
		return antFilePath;
	}

	private static int getProdVersion(String inAntFile) {
		// INST_51 is 0, so the default adds no bits to the mode.
		int prodVersion = WCIM_MODE_INST_51; // default version

		Logger.instance().writeDebug("Getting current product version");
		// Checks run in this order and the first substring hit wins, so a name holding both 51 and
		// 54 counts as 51, and 55 maps to the 54 bit. For example, migrate55.xml gives 0x4 and
		// wpm312.xml gives 0x80.
		if (inAntFile.indexOf("51") != -1)
			prodVersion = WCIM_MODE_INST_51;
		else if (inAntFile.indexOf("54") != -1)
			prodVersion = WCIM_MODE_INST_54;
		else if ((inAntFile.indexOf("55up") != -1)
				|| (inAntFile.indexOf("55") != -1))
			prodVersion = WCIM_MODE_INST_54;
		else if (inAntFile.indexOf("wpm221") != -1)
			prodVersion = WCIM_MODE_INST_WPM221;
		else if (inAntFile.indexOf("wpm312") != -1)
			prodVersion = WCIM_MODE_INST_WPM312;
		else if (inAntFile.indexOf("wcp313") != -1)
			prodVersion = WCIM_MODE_INST_WCP313;
		else
			terminate(getProperty("WCIM_NO_ANT_SCRIPT")); // Unsupported

		return prodVersion;
	}

	private static void setProperty(String key, String value) { // set property
		// Values go into the wcim environment under the root Environment, keyed by WCIMConstants
		// property names, except that main stores the database type under the flag text -dbtype.
		Environment env = Environment.getRoot().getEnvironment("wcim");
		env.putProperty(key, value);
	}

	private static void initLogFile(String logFile) {
		// Create the logs directory under the working directory if it does not exist.
		File logsDir = new File(getProperty(WCIM_WORK_DIR) + "/logs");
		if (!logsDir.exists()) {
			// mkdir creates only the final level, logs, and its result is not checked.
			logsDir.mkdir();
		}

		// give log file to Logger
		if (!logFile.equalsIgnoreCase("")) {
			Logger log = Logger.instance();
			log.init(logFile, loglevel, false);
		}
	}

	private static String getConfigInitFile(int mode) {
		Logger.instance().writeDebug(
				"getConfigInitFile: getting wcs_instances path");

		String wcsInstacesFilePath = "";
		// WCIMProductXML supplies the product file for this mode; an empty name means none was
		// found, and the method then returns an empty path.
		String prodFile = WCIMProductXML.getNewProdFile(mode);
		if (prodFile.length() != 0) { // if one product file is found (source or
										// target)
			wcsInstacesFilePath = WCIMProductXML.getConfigInitFile(prodFile);
		}

		Logger.instance().writeDebug("wcs_instances path:" + wcsInstacesFilePath);
		return wcsInstacesFilePath;
	}

  	private static String getInstancePath(String inst, int mode) { // get the instance path
		Logger.instance().writeDebug("getInstancePath: getting instance path");
		// Get the wcs_instances file
		String instPath = "";
		// The lookup reads wcs_instances under wc.user.path, which main sets from -wcpath, with
		// PRODDATA swapped for UserData on OS/400.
		String wcsinstfile = getProperty(WCIM_WC_USER_PATH)
				+ "/instances/wcs_instances";
		if (wcsinstfile.length() > 0) {
			WCIMConfigInitFile configFile = new WCIMConfigInitFile(wcsinstfile);
			// Each entry is a String array holding the instance name at index 0 and a path at
			// index 1; the first exact, case-sensitive name match wins.
			Vector vInstList = configFile.getInstanceList();
			if (!vInstList.isEmpty()) {
				Enumeration e = vInstList.elements();
				while (e.hasMoreElements()) {
					String key[] = (String[]) e.nextElement();
					if (key[0].compareTo(inst) == 0) {
						// get the instance path
						String path = key[1];
						// The path is cut just after the first occurrence of the instance name.
						// For example, name demo and C:\WC\instances\demo\xml\demo.xml give
						// C:/WC/instances/demo once backslashes become slashes.
						int idx = path.indexOf(inst);
						instPath = path.substring(0, idx + inst.length());
						instPath = instPath.replace('\\', '/');
						break;
					}
				}
			}
		}

		// An empty result means no entry matched, and main treats that as a missing instance and
		// terminates.
		Logger.instance().writeDebug("instance path:" + instPath);
		return instPath;
	}

	private static void invokeWCIM(int mode, String antBackupFile, String antMigrateFile) {
    String methodId = "invokeWCIM";

    WCIMMigrate wcim = null;
    boolean bSuccess = false;

		Logger.instance().writeEvent(WCIM_METHOD_ID + methodId + " - invoking WCIM...");

		// The WC bit is tested before the WPM bit, and a mask with neither, as from -sm, selects
		// the WStudio migrator.
		if ((mode & WCIM_MODE_WC) != 0)
			wcim = WCIMMigrateWcInstance.getWCIMMigrate();	
		else if ((mode & WCIM_MODE_WPM) != 0)
			wcim = new WCIMMigrateWPMInstance();
		else // WStudio
			wcim = WStudioIMigrate.getWStudioIMigrate();

		// The backup bit chooses exactly one of the two operations: backup gets antBackupFile,
		// while migration gets antMigrateFile plus the full mask. Success or failure is only
		// logged and does not change the exit status.
		if ((mode & WCIM_MODE_BACKUP) != 0) {
      bSuccess = wcim.backupInstance(antBackupFile);
      if (bSuccess)
        Logger.instance().writeEvent("Instance backup is completed successfully");
      else
        Logger.instance().writeError("Instance backup has failed");
    }

		if ((mode & WCIM_MODE_BACKUP) == 0) { // Migration only
      bSuccess = wcim.migrateInstance(antMigrateFile, mode);
      if (bSuccess)
        Logger.instance().writeEvent("Instance migration is completed successfully");
      else
        Logger.instance().writeError("Instance migration has failed");
    }

	}

	public static void main(String args[]) {
		String antBackupFile = "";
		String antMigrateFile = "";
		int i = 0;
		int mode = 0;

		// The OS name must be set before parsing, because -wcpath handling asks CMUtil.isOS400.
		CMUtil.setOSName(System.getProperty("os.name"));

		try {
			// Parse the command-line arguments.
			while (i < args.length) {
				// strNextArg is empty when the current flag is the last argument, and every branch
				// that needs a value treats that as an error.
				String curArg = args[i];
				String strNextArg = "";
				if ((i + 1) < args.length)
					strNextArg = args[i + 1];

				if (curArg.equalsIgnoreCase(WCIM_FLAG_WC_BACKUP)			// Backup WC
						|| curArg.equalsIgnoreCase(WCIM_FLAG_WC_MIGRATE)	// Migrate WC
						|| curArg.equalsIgnoreCase(WCIM_FLAG_PAYMENTS_BACKUP) // Backup WPM
						|| curArg.equalsIgnoreCase(WCIM_FLAG_PAYMENTS_MIGRATE) // Migrate WPM
						|| curArg.equalsIgnoreCase(WCIM_FLAG_WSTUDIO_MIGRATE)) { // WStudio
						
					// Bits are added per flag. For example, -wb backup54.xml yields 0x8 + 0x2 +
					// 0x4 = 0xE, and -pm wpm312.xml yields 0x20 + 0x80 = 0xA0; -sm adds no family
					// or backup bit.
					if (curArg.equalsIgnoreCase(WCIM_FLAG_WC_BACKUP)) // Backup WC
						mode += (WCIM_MODE_WC + WCIM_MODE_BACKUP);
					else if (curArg.equalsIgnoreCase(WCIM_FLAG_WC_MIGRATE))	// Migrate WC
						mode += WCIM_MODE_WC;
					else if (curArg.equalsIgnoreCase(WCIM_FLAG_PAYMENTS_BACKUP)) // Backup WPM
						mode += (WCIM_MODE_WPM + WCIM_MODE_BACKUP);
					else if (curArg.equalsIgnoreCase(WCIM_FLAG_PAYMENTS_MIGRATE)) // Migrate WPM
					mode += WCIM_MODE_WPM;
				
					// Consumes the script name so that the loop's final i++ moves past it.
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						// The backup bit, set just above for -wb and -pb, decides which script
						// slot receives the resolved path.
						if ((mode & WCIM_MODE_BACKUP) != 0) // backup
							antBackupFile = getAntFileName(curArg);
						else // migrate
							antMigrateFile = getAntFileName(curArg);

						// identify the production version
						mode += getProdVersion(curArg);
					} else
						terminate(getProperty(WCIM_UNKNOWN_OPTION));

				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_LOGFILE)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_LOG_FILE, curArg);
						initLogFile(curArg);
					} else
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_WORK_DIR)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_WORK_DIR, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_WAS_PATH)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_WAS_PATH, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_WC_PATH)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_WC_PATH, curArg);
						// On OS/400 the user path is derived by replacing PRODDATA, which is found
						// on an uppercased copy but spliced from the original text, so
						// /x/ProdData/wc becomes /x/UserData/wc. On other platforms the user path
						// equals the product path.
						if ((CMUtil.isOS400())) {
							String strWcPath = curArg.toUpperCase();
							String PRODDATA = "PRODDATA";
							String USERDATA = "UserData";
							int beginIndex = strWcPath.indexOf(PRODDATA);
							int endIndex = beginIndex + PRODDATA.length();
							try {
								// Without PRODDATA, beginIndex is -1, so substring throws and the
								// catch ends the process.
								strWcPath = curArg.substring(0, beginIndex) + USERDATA
										+ curArg.substring(endIndex, curArg.length());
								setProperty(WCIM_WC_USER_PATH, strWcPath);
							} catch (StringIndexOutOfBoundsException sioobe) {
								// does not have PRODDATA in the directory
								terminate(getProperty(WCIM_UNKNOWN_OPTION));
							}
						} else
							setProperty(WCIM_WC_USER_PATH, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_WPM_PATH)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_WPM_PATH, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_WEBSERVER_PATH)) {
					i++;
					curArg = strNextArg;
					if (curArg.length() != 0) {
						setProperty(WCIM_WEBSERVER_PATH, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_INSTANCE)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_INSTANCE, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_FROM_WAS_INSTANCE)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_MIG_FROM_WAS_INSTANCE, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_TO_WAS_INSTANCE)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_MIG_TO_WAS_INSTANCE, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_ANT_PATH)) {
					i++;
					curArg = strNextArg;

					if (curArg.length() != 0) {
						setProperty(WCIM_ANT_PATH, curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else if (curArg.equalsIgnoreCase(WCIM_FLAG_DB_TYPE)) {
					i++;
					curArg = strNextArg;
					if (curArg.length() != 0) {
						// Stored under the flag text rather than a WCIMConstants property name, so
						// readers must use the key -dbtype.
						setProperty("-dbtype", curArg);
					} else {
						terminate(getProperty(WCIM_UNKNOWN_OPTION));
					}
				} else {
					// The raw message key and the offending argument are printed before terminate
					// logs and prints the looked-up message.
					String msg = WCIM_UNKNOWN_OPTION + curArg;
					System.out.println(msg);
					terminate(getProperty(WCIM_UNKNOWN_OPTION));
				}
				// Moves past the flag; branches that took a value have already advanced once more.
				i++; // move to the next set of inputs.
			} // end while

			// Only Commerce runs need an instance path, so WPM and WStudio runs go straight to
			// invocation.
			if ((mode & WCIM_MODE_WC) != 0) { // WebSphere Commerce
				// Set the instance path property.
				String instPath = "";
				String instName = getProperty(WCIM_INSTANCE);
				// Backup reads the source directory from wcs_instances, while migration assumes
				// the instances/<name> layout under the user path.
				if ((mode & WCIM_MODE_BACKUP) != 0) // backup
					// Get the source instance directory.
					instPath = getInstancePath(instName,mode);
				else
					instPath = getProperty(WCIM_WC_USER_PATH) + "/instances/"
							+ instName;

				Logger.instance().writeDebug("Instance Path: " + instPath);
				// An empty path ends the process, so a Commerce invocation always has
				// wc.instance.path set first.
				if (instPath.length() > 0)
					setProperty(WCIM_INSTANCE_PATH, instPath);
				else {
					terminate("Instance " + instName
							+ " doesn't exist. Please check <WC_HOME>/instances/wcs_instances");
				}
			}

			invokeWCIM(mode, antBackupFile, antMigrateFile);

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(e.getLocalizedMessage());

		}

	}

}
