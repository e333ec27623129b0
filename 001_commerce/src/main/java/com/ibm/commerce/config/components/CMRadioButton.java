/*
 * A JRadioButton built from its label text, initially unselected; grouping it is left to the
 * caller.
 */
package com.ibm.commerce.config.components;

import javax.swing.JRadioButton;

/** The configuration manager's radio button. */
public class CMRadioButton extends JRadioButton {
	public CMRadioButton(String text) {
		super(text);
	}
}
