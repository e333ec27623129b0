/*
 * A JCheckBox built from its label text, initially unchecked.
 */
package com.ibm.commerce.config.components;

import javax.swing.JCheckBox;

/** The configuration manager's check box. */
public class CMCheckBox extends JCheckBox {
	public CMCheckBox(String text) {
		super(text);
	}
}
