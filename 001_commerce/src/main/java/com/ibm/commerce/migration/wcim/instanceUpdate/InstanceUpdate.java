/*
 * Builds the ordered list of XML script file names needed to move an instance from one version and
 * edition to another, reading the plan document through XMLProcessor. getInstanceUpdatePath resets
 * the shared migrationPath vector and finds the source and target version elements by major
 * version. It then appends fix-pack, migration and upgrade entries in run order and copies the
 * vector into an array. Fix packs are filtered by a minor version string, and edition rules are
 * matched by substring against the from and to attributes of path elements. Each call rebuilds the
 * list, so nothing from an earlier call is carried over.
 */
package com.ibm.commerce.migration.wcim.instanceUpdate;

import com.ibm.commerce.migration.util.Logger;
import com.ibm.commerce.migration.wcim.WCIMConstants;

import java.util.StringTokenizer;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class InstanceUpdate extends XMLProcessor	implements WCIMConstants{
	private static final String		VERSION				= "version";
	private static final String		UPGRADE				= "upgrade";
	private static final String		MIGRATION   		= "migration";
	private static final String		FIX_PAK        		= "fix_pak";
	private static final String		PATH        		= "path";
	private static final String		NUMBER        		= "number";
	private static final String		XML        			= "xml";
	private static final String		Exp        			= "exp";
	private static final String		PRO        			= "pro";
	private static final String		BE        			= "be";
	private static final String		FROM        		= "from";
	private static final String		TO        			= "to";
	private static final String		SCRIPTS 			= "scripts";
    private static final String 	EXP_EDITION 		= "Exp";
    private static final String 	PRO_EDITION 		= "Pro";
    private static final String 	BE_EDITION 			= "Business";
    private static final String 	DELIMITER 			= ","; 
    private static final String 	TRUE 				= "true";
    private static final String 	V51 				= "5.1";
    
	/**
	 * Version elements of the plan, read once from the root and cached by getVersions.
	 */
	private NodeList 				versions 			= null;
	/**
	 * Accumulates script names for the current request; replaced with an empty vector at the start
	 * of each getInstanceUpdatePath call.
	 */
	private Vector 					migrationPath 		= null;	
	
 	private static InstanceUpdate	plan 				= null;
 	
 	public InstanceUpdate(String fileName){
 		super(fileName);
 	}
 	
	public String[] getInstanceUpdatePath(String fromVersion, String fromEdition, String toVersion, String toEdition){

		String methodId = "getInstanceUpdatePath";			
		
		Logger.instance().writeInfo("MethodId: " + methodId);
		Logger.instance().writeDebug("From Version: " + fromVersion);
		Logger.instance().writeDebug("From Edition: " + fromEdition);
		Logger.instance().writeDebug("To Version: " + toVersion);
		Logger.instance().writeDebug("To Edition: " + toEdition);	
		
		boolean found = false;
		// Resetting here keeps entries from a previous request out of this result.
		setMigrationPath();
		// Indexes are positions of version elements in document order; a major version that
		// matches nothing falls back to index 0 (see getVersionIndex).
		int startIndex = getVersionIndex(getMajorVersion(fromVersion));
		int endIndex = getVersionIndex(getMajorVersion(toVersion));
		
		// For example, "5.5.2" gives minor "2", so only fix packs numbered above "2" are taken for
		// the source version.
		String minor = getMinorVersion(fromVersion, fromEdition);

		// Cross-version case: fix packs of each version from the source up to but not including
		// the target, then the target's migration scripts, then its fix packs. Example: source 1
		// and target 3 add fix packs of 1 above the real minor and of 2 above "0", then migration
		// of 3, then fix packs of 3 above "0".
		if	(startIndex < endIndex){
			for (int i = startIndex; i < endIndex;  i++){
				addFixPakXMLs(i,minor);
				// Only the source version can be partly patched; every later version needs all its
				// fix packs, so the filter drops to "0".
				minor = "0";
			}
			found = addMigrationXMLs(endIndex,fromEdition,toEdition);
			addFixPakXMLs(endIndex, minor);
		} else if 	( startIndex == endIndex){
			found = addUpgradeXMLs(endIndex,fromEdition,toEdition);
			addFixPakXMLs(endIndex, minor);
		}
		
        // The error is only reported; the partial or empty list is still returned.
        if	(!found){        	
            	String noPath = "The migration path specified is not supported";
            	Logger.instance().writeError(noPath);
                System.out.println(noPath);
        }
        
        String[] result = toStringArray();
        
		return (result);
		
	}
	
	private String[] toStringArray(){
		Vector v = getMigrationPath();
		int size = v.size();
	    String[] array = new String[size];
		for (int i = 0; i < size; i++){
			array[i] = (String)v.elementAt(i);
		}
	
		return(array);
	}
	
	
	/**
	 * Uses the first fix_pak element under the version and passes each of its path elements to
	 * addFixPakScripts; with no fix_pak element nothing is added.
	 */
	private void addFixPakXMLs(int versionIndex,String minorVersion){

		Element fixPakNode = getFixPakNode(versionIndex);

		if (fixPakNode != null){
			NodeList fixPaks = getChildNodes(fixPakNode,PATH);
			int length = fixPaks.getLength();
			for (int i = 0; i < length; i++){
				Element fixPak = (Element)fixPaks.item(i);
				addFixPakScripts(minorVersion,fixPak);        		
			}
		}
	}
	
    private void addFixPakScripts(String minorVersion, Element fixPak){
		String fixPakNumber = fixPak.getAttribute(NUMBER);
		if (fixPakNumber != null){
			// String comparison: minor "2" against number "3" gives a negative result, so that fix
			// pack's xml attribute is appended.
			if (minorVersion.compareTo(fixPakNumber) < 0) {
				String xml = fixPak.getAttribute(XML);
				if (xml != null){
					getMigrationPath().add(xml);
				}
			}
		}
    }
	
	/**
	 * Appends the scripts of the first upgrade path whose from and to match the editions and
	 * reports whether one matched; later matching paths are ignored.
	 */
	private boolean addUpgradeXMLs(int versionIndex, String fromEdition, String toEdition){
		boolean found = false;
		Element upgradeNode = getUpgradeNode(versionIndex);
		
		if	(upgradeNode != null){
			NodeList upgradePaths = getChildNodes(upgradeNode,PATH);
			int length = upgradePaths.getLength();
			for (int i = 0; i < length; i++	){
				Element upgradePath = (Element)upgradePaths.item(i);	
				found = findUpgradePath(fromEdition, toEdition, upgradePath);
				if 	(found){
					break;
				}
			}
		}
		return(found);
	}

    private boolean findUpgradePath(String fromEdition, String toEdition, Element upgradePath){
		boolean found = false;
	
		String from = upgradePath.getAttribute(FROM);
		String to = upgradePath.getAttribute(TO);
		if ((from != null) && (to != null)){    		
			// Substring test: an edition of "Business Edition" matches a from attribute of
			// "Business".
			if  ((fromEdition.indexOf(from) !=-1) 
						&& (toEdition.indexOf(to)!=-1)){   
				String keys = upgradePath.getAttribute(SCRIPTS);
				if (keys != null){
					addScripts(keys,upgradePath);
				found = true;
				}    		
			}
		}
	return(found);         	
    }
     
    /**
     * scripts is a comma-separated list of keys; each trimmed key names an attribute on the path's
     * parent element, and that attribute's value is the file appended. Example: "a, b" appends the
     * parent's a attribute, then its b attribute.
     */
    private void addScripts(String scripts, Element path){

		StringTokenizer keys = new StringTokenizer(scripts,DELIMITER);
		Element upgradeNode = (Element)path.getParentNode();
		while (keys.hasMoreElements()){
			String key = ((String)keys.nextElement()).trim();
			String xml = upgradeNode.getAttribute(key);
			if(xml != null){
				getMigrationPath().add(xml);
			}
		}
    }
       
	/**
	 * Same first-match search as addUpgradeXMLs, over the migration element of the target version.
	 */
	private boolean addMigrationXMLs(int versionIndex, String fromEdition, String toEdition){
		boolean found = false;
		Element migrationNode = getMigrationNode(versionIndex);
		if	(migrationNode != null){
			NodeList migrationPaths = getChildNodes(migrationNode,PATH);
			int length = migrationPaths.getLength();
			for (int i = 0; i < length; i++	){
				Element migrationPath = (Element)migrationPaths.item(i);	
				found = findMigrationPath(versionIndex, fromEdition, toEdition, migrationPath);
				if 	(found){
					break;
				}
			}
		}
		return(found);
	}

    private boolean findMigrationPath(int versionIndex, String fromEdition, String toEdition, Element migrationPath){
		boolean found = false;
	
		String from = migrationPath.getAttribute(FROM);
		String to = migrationPath.getAttribute(TO);
		if ((from != null) && (to != null)){    		
			if  ((fromEdition.indexOf(from) !=-1) 
						&& (toEdition.indexOf(to)!=-1)){   
				String keys = migrationPath.getAttribute(SCRIPTS);
				if	(keys != null){
					addScripts(keys,migrationPath);
					found = true;
				}
				// upgrade="true" in any case also appends the same version's edition upgrade
				// scripts after the migration scripts, and found then takes the result of that
				// upgrade lookup.
				String upgrade = migrationPath.getAttribute(UPGRADE);
				if (upgrade != null){
					if	(upgrade.equalsIgnoreCase(TRUE))	{
						found = addUpgradeXMLs(versionIndex,fromEdition,toEdition);					
					}
				}   		
			}
		}
	return(found);         	
    }
         
	private Element getUpgradeNode(int index){
		Element e = getNode(getVersionNode(index),UPGRADE);
		return(e);
	}

	private Element getFixPakNode(int index){
		Element e = getNode(getVersionNode(index),FIX_PAK);
		return(e);
	}	

	private Element getMigrationNode(int index){
		Element e = getNode(getVersionNode(index),MIGRATION);
		return(e);
	}
	
	private Element getVersionNode(int index){
		return((Element)getVersions().item(index));
	}	

	/**
	 * Returns the index of the first version whose number attribute contains majorVersion, or 0 if
	 * none does.
	 */
	private int getVersionIndex(String majorVersion){
		NodeList listOfVersions = getVersions();
		int length = listOfVersions.getLength();
		int index = 0;
		for (int i = 0; i < length; i++){
			String versionNumber = getAttribute(listOfVersions,i,NUMBER);
			if 	(versionNumber.indexOf(majorVersion)!= -1){
				index = i;
				break;
			}
		}
		return(index);
	}
		

	private NodeList getVersions(){
		if (versions == null){
			versions = getChildNodes(getRoot(),VERSION);
		}
		return(versions);
	}  
	
    /**
     * Takes the first three characters after trimming, so "5.6.1" gives "5.6"; the input needs at
     * least three characters. A null version logs an error and yields an empty string.
     */
    private String getMajorVersion(String version){
        String major = "";
        if  (version != null){
            major = version.trim().substring(0,3);        
        }else{
            Logger.instance().writeError("Invalid version");                
        }
        return(major);
    }	
	
    /**
     * Outside 5.1 the minor is the last character, so "5.5.2" gives "2". For 5.1 it comes from the
     * edition: "1" for editions starting with "Business", otherwise "0". Null input logs an error
     * and yields "".
     */
    private String getMinorVersion(String version, String edition){
        String minor = "";
        if ((version != null) && (edition != null)){
        	// for 5.1 the minor version is derived from the edition
        	version = version.trim();
        	if (version.startsWith(V51)){
        		if 	(edition.trim().startsWith(BE_EDITION)){
        		    minor = "1";
        		}else{
        			minor = "0";
        		}
        	}else{
        		minor = String.valueOf(version.charAt(version.length()-1));
        	}
        }else{
            Logger.instance().writeError("Invalid version or edition");	            	
        }
        return(minor);
    }	

	/**
	 * Creates the vector on first use so helper methods can append without a prior reset.
	 */
	private Vector getMigrationPath(){
		if (migrationPath == null){
			setMigrationPath();
		}
		return(migrationPath);
	}
	
 	
 	private void setMigrationPath(){
 		migrationPath = new Vector();
 	}
}
