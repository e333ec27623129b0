/*
 * Carries the settings between the panel and the advanced dialog. The flag and the two prohibited
 * lists travel under the panel keys in the inherited table. getAdvancedProperties builds a new
 * table on each call that refers to the same command list and exception map. The setters replace
 * the held collections rather than filling them.
 */
package com.ibm.commerce.config.components;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The settings of the cross-site scripting protection: whether it is on, the prohibited
 * attributes and characters, the commands that are excepted (command name to its attributes) and
 * the commands of the database. Panel keys: 1 enabled, 2 attributes, 3 characters; advanced keys:
 * 1 all commands, 5 the excepted commands.
 */
public class ScriptingProtectionProperties extends CMTopLevelComponentProperties {

	private boolean bEnable = false;
	private Vector vAttributeList = new Vector();
	private Vector vCharacterList = new Vector();
	private Hashtable htProhibitedCommands = new Hashtable();
	private Vector vCmdList = new Vector();

	public boolean getEnable() {
		return bEnable;
	}

	public void setEnable(boolean b) {
		bEnable = b;
	}

	public Vector getAttributeList() {
		return vAttributeList;
	}

	public void setAttributeList(Vector v) {
		vAttributeList = v;
	}

	public Vector getCharacterList() {
		return vCharacterList;
	}

	public void setCharacterList(Vector v) {
		vCharacterList = v;
	}

	public Hashtable getProhibitedCommands() {
		return htProhibitedCommands;
	}

	public void setProhibitedCommands(Hashtable h) {
		htProhibitedCommands = h;
	}

	public void setCmdList(Vector v) {
		vCmdList = v;
	}

	public Hashtable getProperties() {
		ht_properties.put(new Integer(1), Boolean.valueOf(bEnable));
		// The lists are stored by reference, so the panel edits the same vectors this object
		// holds.
		ht_properties.put(new Integer(2), vAttributeList);
		ht_properties.put(new Integer(3), vCharacterList);
		return ht_properties;
	}

	public void setProperties(Hashtable p) {
		super.setProperties(p);
		// Key 1 must hold a Boolean. Keys 2 and 3 are taken as given, so a missing key leaves the
		// list null.
		bEnable = ((Boolean) p.get(new Integer(1))).booleanValue();
		vAttributeList = (Vector) p.get(new Integer(2));
		vCharacterList = (Vector) p.get(new Integer(3));
	}

	public Hashtable getAdvancedProperties() {
		Hashtable adv = new Hashtable();
		adv.put(new Integer(1), vCmdList);
		adv.put(new Integer(5), htProhibitedCommands);
		return adv;
	}
}
