/*
 * One flag that isCellEditable reads for every cell, whatever the row and column, makes all cells
 * editable or none.
 */
package com.ibm.commerce.config.components;

import javax.swing.table.DefaultTableModel;

/**
 * The model of a panel's table. While the table is locked (setScriptProtection(true), done when
 * the protection it belongs to is switched off) its cells cannot be edited.
 */
public class MyTableModel extends DefaultTableModel {
	private boolean bLocked = false;

	public void setScriptProtection(boolean bLocked) {
		this.bLocked = bLocked;
	}

	public boolean isCellEditable(int row, int column) {
		return !bLocked;
	}
}
