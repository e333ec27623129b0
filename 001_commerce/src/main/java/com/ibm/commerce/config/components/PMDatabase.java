/*
 * Fills four panel fields from the payments database settings. It uses the object PMDBConfig hands
 * over through setPMDBConfigProperties, or else parses the PMDBConfig node of the instance tree.
 * SetData does the work on first display, and setWizFields repeats it so that later changes in
 * PMDBConfig appear.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMGuiComponent;
import com.ibm.commerce.config.server.CMTreeNode;

import java.util.Hashtable;

import javax.swing.JTextField;

/**
 * The step of the payments wizards that follows PMDBConfig: it shows the payments database that was
 * chosen (type, name, server and port, fields 1 to 4, not editable). The settings are the ones
 * PMDBConfig hands on, else those of the instance's PMDBConfig node.
 */
public class PMDatabase extends CMTopLevelComponent {

	private PMDBConfigProperties pmDBConfigProperties;

	public PMDatabase() {
		originalProperties = new PMDBConfigProperties();
		newProperties = originalProperties;
	}

	public void setPMDBConfigProperties(PMDBConfigProperties properties) {
		pmDBConfigProperties = properties;
	}

	public void SetData() {
		PMDBConfigProperties p = pmDBConfigProperties;
		CMTreeNode node = instanceTree == null ? null : instanceTree.findSubTree("PMDBConfig");
		// The handed-over settings take precedence; the tree is read only when none were given.
		if (p == null && node != null) {
			p = new PMDBConfigProperties();
			p.setParameters(node.getAttrs());
		}
		// From the command line there are no fields to fill, but the step is still marked as
		// initialised.
		if (p != null && !bCmdLine) {
			Hashtable values = p.getProperties();
			// Property keys in field order: field 1 shows key 8, field 2 key 6, field 3 key 11 and
			// field 4 key 12. A missing value shows as the text "null".
			int[] keys = { 8, 6, 11, 12 };
			for (int i = 0; i < keys.length; i++) {
				CMGuiComponent cmgui = (CMGuiComponent) ht_GenGUIComps.get(new Integer(i + 1));
				((JTextField) cmgui.getSwingComponent()).setText(String.valueOf(values.get(new Integer(keys[i]))));
			}
		}
		setInit(true);
	}

	/** Shown again (Back, then Next or its step button): the settings PMDBConfig holds now. */
	public void setWizFields() {
		SetData();
	}

	public boolean checkProperties() {
		return true;
	}

	public CMDialog ConfigureComponent() {
		return new CMDialog(null, "", bCmdLine);
	}

	public CMTreeNode setAttributes(CMTreeNode node) {
		return node;
	}
}
