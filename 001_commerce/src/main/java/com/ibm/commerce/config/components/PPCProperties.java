/*
 * Keeps the settings in two tables. getProperties and setProperties exchange the flag and the
 * retry count under the panel keys. getAdvancedProperties builds a new table on each call that
 * holds the two command vectors themselves, so edits made to those vectors change this object.
 */
package com.ibm.commerce.config.components;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The settings of the password-protected commands: whether the protection is on, the number of
 * retries, the protected commands and the commands that can be protected (from the database).
 * Panel keys: 1 enabled, 2 retries; advanced keys: 1 all commands, 4 the protected ones.
 */
public class PPCProperties extends CMTopLevelComponentProperties {

	private boolean bPPCEnable = false;
	/**
	 * Three retries until setRetries or setProperties changes the value.
	 */
	private int nRetries = 3;
	private Vector vCommands = new Vector();
	private Vector vCmdList = new Vector();

	public boolean getPPCEnable() {
		return bPPCEnable;
	}

	public void setPPCEnable(boolean b) {
		bPPCEnable = b;
	}

	public int getRetries() {
		return nRetries;
	}

	public void setRetries(int n) {
		nRetries = n;
	}

	public Vector getCommands() {
		return vCommands;
	}

	public void setCommands(Vector v) {
		vCommands = v;
	}

	public void setCmdList(Vector v) {
		vCmdList = v;
	}

	public Hashtable getProperties() {
		// Writes into the inherited table and returns it, not a copy.
		ht_properties.put(new Integer(1), Boolean.valueOf(bPPCEnable));
		ht_properties.put(new Integer(2), new Integer(nRetries));
		return ht_properties;
	}

	/**
	 * Keys 1 and 2 must hold a Boolean and an Integer; a missing key throws NullPointerException.
	 */
	public void setProperties(Hashtable p) {
		super.setProperties(p);
		bPPCEnable = ((Boolean) p.get(new Integer(1))).booleanValue();
		nRetries = ((Integer) p.get(new Integer(2))).intValue();
	}

	public Hashtable getAdvancedProperties() {
		Hashtable adv = new Hashtable();
		adv.put(new Integer(1), vCmdList);
		adv.put(new Integer(4), vCommands);
		return adv;
	}
}
