package com.ibm.commerce.install;

import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.ConfigManagerString;
import com.ibm.commerce.config.components.JNIAccess;
import com.ibm.commerce.config.server.CMSysException;
import com.ibm.commerce.config.server.CMTreeNode;
import com.ibm.commerce.config.server.ConfigInitFile;
import com.ibm.commerce.config.server.ConfigXMLFile;
import com.ibm.commerce.config.server.ProductXMLFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Static helpers that find a store instance's configuration tree and work out its product level
 * from the version files of the deployed application.
 */
public class InstallUtil {

	public static final String	COPYRIGHT	= "(c) Copyright Example Vendor Inc. 2000,2001,2003" ;
	/**
	 * Read once when the class loads; true only when the "debug" system property equals "true",
	 * ignoring case.
	 */
	public static boolean isDebug = (System.getProperty("debug", "" ).equalsIgnoreCase("true"));

	/**
	 * Not instantiable; all members are static.
	 */
	private InstallUtil() {
	}

	/**
	 * Return the instance's root CMTreeNode.
	 * 
	 * @param strInstName
	 *            String
	 * @return CMTreeNode
	 */
	public static CMTreeNode getInstanceTree(String strInstName) {

		// read the instance name table
		String strConfigFile = JNIAccess.GetUserInstallDir()
				+ CMUtil.getFileSeparator() + "instances"
				+ CMUtil.getFileSeparator() + "wcs_instances";

		ConfigInitFile configFile = new ConfigInitFile(strConfigFile);
		// Each entry is a String array with the instance name at index 0 and its XML config file
		// path at index 1.
		Vector vInstances = configFile.getInstanceList();

		// get the instance file
		String configFilePath = "";
		boolean bExist = false;

		for (int i = 0; i < vInstances.size(); i++) {
			String instInfo[] = (String[]) vInstances.get(i);
			// Names match ignoring case, and the first match wins.
			if (strInstName.equalsIgnoreCase(instInfo[0])) {
				bExist = true;
				configFilePath = instInfo[1];
				break;
			}
		}

		// check if instance not in the list
		if (!bExist) {
			// An unknown instance gives null here, so every caller must check for null first.
			System.err.println(ConfigManagerString.get(
					"wsadmin_err_InstNotFound", strInstName));
			return null;
		}

		CMTreeNode instTree = null;
		try {
			// get the XML instance file
			instTree = new ConfigXMLFile(configFilePath).getTree();
		} catch (CMSysException cse) {
			cse.printStackTrace();
			return null;
		}

		return instTree;
	}

	/**
	 * Return the WebSphere instance name of the given store instance
	 * 
	 * @param strInstName
	 * @return WebSphere instance name
	 */
	public static String getWASInstance(String strInstName) {
		CMTreeNode instTree = getInstanceTree(strInstName);
		if (instTree == null)
			return null;
		CMTreeNode wasNode = instTree.findSubTree("Websphere");
		return (String) wasNode.getAttrs().get("AdminServer");
	}

	/**
	 * Return the authentication mode of the given instance
	 * 
	 * @param instName
	 * @return authentication mode
	 */
	public static String getAuthenticationMode(String instName) {
		CMTreeNode instTree = getInstanceTree(instName);
		if (instTree == null)
			return null;

		CMTreeNode memberNode = instTree.findSubTree("MemberSubSystem");
		return (String) memberNode.getAttrs().get("AuthenticationMode");
	}

	/**
	 * Return the instance level of the given instance
	 * 
	 * @param instName
	 *            store instance name
	 * @param fullPath
	 *            full path of the WC_instance.ear
	 * @return instance level
	 */
	public static String getInstanceLevel(String instName, String fullPath) {

		String installHostName = JNIAccess.GetHostName();
		// The node name is the part before the first dot, e.g. "host1.example.com" gives "host1";
		// a name without a dot is the node name itself.
		String nodeName = installHostName.indexOf(".") == -1 ? installHostName : installHostName.substring(0, installHostName
				.indexOf("."));

		String workspace = getWorkspacePath(instName);
		String strWASPath = "";
		String versionPath = "";

		boolean useFullPath = false;
		// A given fullPath is used only if it names an existing directory; otherwise the version
		// path is built from the instance configuration.
		if (fullPath != null && !fullPath.equals("")) {
			File f = new File(fullPath);
			useFullPath = f.isDirectory();

		}

		if (!useFullPath) {
			if (CMUtil.isOS400()) {
				String strWASInstance = getWASInstance(instName);
				if (strWASInstance == null) {
					return strWASInstance;
				}
				strWASPath = JNIAccess.GetWebsphereUserPath()
						+ CMUtil.getFileSeparator() + strWASInstance;
				// On OS/400 a non-default WebSphere instance is part of the node name, e.g. node
				// "host1" and instance "inst2" give "host1_inst2".
				if (!strWASInstance.equalsIgnoreCase("default")) {
					nodeName = nodeName + "_" + strWASInstance;
				}
			} else {
				strWASPath = JNIAccess.GetWebspherePath();
			}

			// A configured workspace takes precedence over the
			// installedApps/<node>/WC_<instance>.ear layout.
			if (workspace != null && !workspace.equals("")) {
				versionPath = workspace + CMUtil.getFileSeparator()
						+ "properties" + CMUtil.getFileSeparator() + "version";
			} else {
				versionPath = strWASPath + CMUtil.getFileSeparator()
						+ "installedApps" + CMUtil.getFileSeparator()
						+ nodeName + CMUtil.getFileSeparator() + "WC_"
						+ instName + ".ear" + CMUtil.getFileSeparator()
						+ "properties" + CMUtil.getFileSeparator() + "version";
			}

		} else {
			versionPath = fullPath + CMUtil.getFileSeparator() + "properties"
					+ CMUtil.getFileSeparator() + "version";
		}

		if (isDebug)
		    System.out.println("version Path=" + versionPath);

		String strBEProductFile = versionPath + CMUtil.getFileSeparator()
				+ "BE.product";
		String strProProductFile = versionPath + CMUtil.getFileSeparator()
				+ "PRO.product";
		String strEXPProductFile = versionPath + CMUtil.getFileSeparator()
				+ "EXPRESS.product";

		String strProductFile = "";

		// BE is checked first, then PRO, then EXPRESS; the first file present decides.
		if (isFileExist(strBEProductFile)) {
			strProductFile = strBEProductFile;
		} else if (isFileExist(strProProductFile)) {
			strProductFile = strProProductFile;
		} else if (isFileExist(strEXPProductFile)) {
			strProductFile = strEXPProductFile;
		}

		if (isDebug)
    		System.out.println("product file=" + strProductFile);

		String instancelevel = "";

		try {
			// If no product file exists the path is empty, the open fails with an IOException that
			// is printed, and the base level stays "".
			BufferedReader istream = new BufferedReader(new InputStreamReader(
					new FileInputStream(strProductFile)));
			String line = null;
			// Every line holding "<version>" overwrites the value, so the last such line wins.
			while ((line = istream.readLine()) != null) {
				if (line.indexOf("<version>") != -1) {
					instancelevel = getNodeValue(line);
				}
			}

			istream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		String path = versionPath + CMUtil.getFileSeparator() + "history";

		String ceplevel = CEPLevel(path);

		if (!ceplevel.equals("")) {
			instancelevel = instancelevel + "_" + ceplevel;
		}

		if (isDebug)
		    System.out.println("instance level=" + instancelevel);

		return instancelevel;
	}

	/**
	 * get WorkspacePath
	 * 
	 * @param instance
	 *            the store instance name
	 * @return String workspace path
	 * 
	 */

	public static String getWorkspacePath(String instance) {
		CMTreeNode instanceTree = null;
		String path = "";
		
            instanceTree = getInstanceTree(instance);
            // An unknown instance gives "" rather than null.
            if (instanceTree == null)
                return path;
            CMTreeNode instNode = instanceTree.findSubTree("Instance");
            path = (String) instNode.getAttrs().get("WorkspacePath");
		    if (isDebug)
                System.out.println("WorkspacePath=" + path);
		return path;
	}

	/**
	 * this method will check all the CEP instances installed on the system and
	 * return the latest level of the CEP
	 * 
	 * @param path
	 *            the path of "history" folder of the instance.
	 * @return version latest CEP level at the specified path
	 */

	public static String CEPLevel(String path) {
		String temp = listDir(path, "");
		String version = "";
		try {
			StringTokenizer stoken = new StringTokenizer(temp, ";");
			Vector list = new Vector();
			while (stoken.hasMoreTokens()) {
				String token = stoken.nextToken();
				// Only file names containing both "cep" and ".efixApplied" count.
				if (token.indexOf("cep") != -1
						&& token.indexOf(".efixApplied") != -1) {
					list.add(token);
				}
			}

			if (list.size() > 1) {
				version = list.get(0).toString();
				for (int i = 1; i < list.size(); i++) {
					// This is a plain string comparison, so "cep10" sorts below "cep9".
					if (version.compareTo(list.get(i).toString()) < 0) {
						version = list.get(i).toString();
					}
				}
				// Removes the 12 characters of ".efixApplied".
				version = version.substring(0, version.length() - 12);
				return version;
			} else if (list.size() == 1) {
				version = list.get(0).toString();
				version = version.substring(0, version.length() - 12);
			}
			return version;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * this method will determine if a CEP is installed on the specified installation
	 * 
	 * @param path
	 *            the path of the installation.
	 * @return true if CEP is installed and false otherwise
	 */

	public static boolean isCEPInstalled(String path) {
		try {
			// In the studio the given path is one level below the installation, so its parent is
			// used instead.
			if (ProductXMLFile.isStudio()) {
				File temp = new File(path);
				path = temp.getParent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		path = path + CMUtil.getFileSeparator() + "properties"
				+ CMUtil.getFileSeparator() + "version"
				+ CMUtil.getFileSeparator() + "history";

		if (!CEPLevel(path).equals(""))
			return true;
		else
			return false;
	}

	/**
	 * this method will check if a file is present on the system at the
	 * specified location
	 * 
	 * @param filename
	 *            the path of the file to be checked
	 * 
	 * @return true if the file is present and false otherwise
	 */

	public static boolean isFileExist(String filename) {
		File f = new File(filename);
		if (f.exists()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * this method will return the text between the first > and the following <
	 * of the line, e.g. "<version>6.0</version>" returns "6.0"
	 * 
	 * @param line
	 *            the line containing the node
	 * @return the node value, or null if the line has no >
	 */

	public static String getNodeValue(String line) {
		// For "<version>6.0</version>" the '>' is at 8, the value starts at 9, and the next '<' is
		// at 12, giving "6.0".
		int index = line.indexOf(">");
		String retValue = null;
		if (index != -1) {
			int startIndex = index + 1;
			int endIndex = line.indexOf("<", startIndex + 1);
			retValue = line.substring(startIndex, endIndex);
		}
		return retValue;
	}

	/**
	 * Return a list of the files inside a directory as a string, each name
	 * followed by ";". Sub directories are not included.
	 * 
	 * @param dirname
	 *            Directory name.
	 * @param delim
	 *            The file list delimiter. Optional; not used for the output.
	 * @return The list of files seperated by ";", or an empty string if the
	 *         directory does not exist.
	 */

	public static String listDir(String dirname, String delim) {

		String foundlist = "";
		File dir = new File(dirname);

		if (!dir.exists())
			return foundlist.toString();

		if (isEmptyString(delim))
			delim = CMUtil.getLineSeparator();

		String[] list = dir.list();

		for (int i = 0; i < list.length; i++) {
			File file = new File(dir, list[i]);
			if (!file.isDirectory())
				foundlist += list[i] + ";";
		}

		return foundlist;
	}

	public static boolean isEmptyString(String s) {
		if (s == null || s.length() == 0)
			return true;
		else
			return false;
	}

	public static void main(String args[]) {
		String wcs_path = JNIAccess.GetInstallDir();
		System.out.println("wcs_path=" + wcs_path);

		if (isCEPInstalled(wcs_path))
			System.out.println("cep is installed at=" + wcs_path);
		else
			System.out.println("cep is not installed at=" + wcs_path);

		// Expects the instance name in args[0] and the EAR directory in args[1].
		String test = getInstanceLevel(args[0], args[1]);
		System.out.print("instance level=" + test);
	}

}
