/*
 * A JComboBox whose entries are the items of the given Vector, with the first selected when there
 * is one.
 */
package com.ibm.commerce.config.components;

import java.util.Vector;

import javax.swing.JComboBox;

/** The configuration manager's drop-down list. */
public class CMComboBox extends JComboBox {
	public CMComboBox(Vector items) {
		super(items);
	}
}
