/*
 * A JButton built from its label text, with no behaviour of its own.
 */
package com.ibm.commerce.config.components;

import javax.swing.JButton;

/** The configuration manager's push button. */
public class CMButton extends JButton {
	public CMButton(String text) {
		super(text);
	}
}
