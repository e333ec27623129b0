/*
 * An empty JTextField sized for 20 columns of text.
 */
package com.ibm.commerce.config.components;

import javax.swing.JTextField;

/** The configuration manager's text field. */
public class CMTextField extends JTextField {
	public CMTextField() {
		super(20);
	}
}
