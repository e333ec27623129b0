/*
 * The panel creates the listener with its component and calls setTable before the menu is used.
 * Each action edits the table's DefaultTableModel and then marks the component's table as changed.
 */
package com.ibm.commerce.config.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Handles the popup menu of a panel's table: "AddRow" adds an empty row at the end and starts
 * editing it, "DelRow" deletes the selected rows.
 */
public class MenuItemListener implements ActionListener {
	private final CMTopLevelComponent component;
	private JTable table;

	public MenuItemListener(CMTopLevelComponent component) {
		this.component = component;
	}

	public void setTable(JTable table) {
		this.table = table;
	}

	public void actionPerformed(ActionEvent e) {
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		// A pending edit is committed first, so its value is neither lost nor written into a
		// shifted row.
		if (table.getCellEditor() != null)
			table.getCellEditor().stopCellEditing();
		if ("AddRow".equals(e.getActionCommand())) {
			Vector row = new Vector();
			for (int i = 0; i < model.getColumnCount(); i++)
				row.add("");
			model.addRow(row);
			if (table.editCellAt(model.getRowCount() - 1, 0))
				table.getEditorComponent().requestFocusInWindow();
		} else if ("DelRow".equals(e.getActionCommand())) {
			int[] rows = table.getSelectedRows();
			// Rows are removed from the highest selected index down, so each removal leaves the
			// indices still to go unchanged.
			for (int i = rows.length - 1; i >= 0; i--)
				model.removeRow(rows[i]);
		}
		// Set even when the command matches neither action.
		component.bTableChanged = true;
	}
}
