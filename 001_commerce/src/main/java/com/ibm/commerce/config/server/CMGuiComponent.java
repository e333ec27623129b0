/*
 * setupParameter turns one layout node into a label and a Swing component, and it must run before
 * the number, label and component getters return anything but defaults. The condition getters read
 * the node directly and can be called at any time. The component is named componentName.number,
 * e.g. "PMDatabase.2", which identifies it within the panel.
 */
package com.ibm.commerce.config.server;

import com.ibm.commerce.config.components.CMCheckBox;
import com.ibm.commerce.config.components.CMButton;
import com.ibm.commerce.config.components.CMComboBox;
import com.ibm.commerce.config.components.CMNumericTextField;
import com.ibm.commerce.config.components.CMRadioButton;
import com.ibm.commerce.config.components.CMTextField;
import com.ibm.commerce.config.components.ConfigManagerString;
import com.ibm.commerce.config.components.MyTableModel;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

/**
 * One field of a component panel, made from a Parameter element of the panel's layout: its number,
 * its label (the text of the key in "label", empty without one) and its Swing component of the
 * given type: text, numeric, password, checkbox, radio, combo (items: the keys in "items"), list,
 * table (one column headed by the key in "column"), button, slider (min, max) or label (no field).
 * Check boxes, radio buttons and buttons show the text of the key in "text". The conditions
 * (show, hide, enable, disable, editable, uneditable) and the list of the parameters a change
 * affects (affect) are kept as written; a text field with editable="false" is made not editable.
 */
public class CMGuiComponent {

	private final CMTreeNode node;
	private final String componentName;
	private int paramNumber;
	private JLabel label;
	private JComponent swingComponent;

	public CMGuiComponent(CMTreeNode node, String componentName) {
		this.node = node;
		this.componentName = componentName;
	}

	private String attr(String name) {
		return node.getAttrValue(name);
	}

	private String text(String name) {
		// A missing attribute gives empty text without a lookup; a present one is a key that
		// ConfigManagerString resolves.
		return attr(name) == null ? "" : ConfigManagerString.get(attr(name));
	}

	public void setupParameter() {
		// The number attribute is required. Without it, or with a value that is not an integer,
		// parseInt throws NumberFormatException.
		paramNumber = Integer.parseInt(attr("number"));
		label = new JLabel(text("label"));
		String type = attr("type");
		// An unknown type, or "label", leaves swingComponent null, so only the label is shown and
		// getSwingComponent returns null.
		if ("text".equals(type))
			swingComponent = new CMTextField();
		else if ("numeric".equals(type))
			swingComponent = new CMNumericTextField();
		else if ("password".equals(type))
			swingComponent = new JPasswordField(20);
		else if ("checkbox".equals(type))
			swingComponent = new CMCheckBox(text("text"));
		else if ("radio".equals(type))
			swingComponent = new CMRadioButton(text("text"));
		else if ("button".equals(type))
			swingComponent = new CMButton(text("text"));
		else if ("combo".equals(type)) {
			Vector items = new Vector();
			// Items are comma-separated keys, each trimmed and resolved, so "yes, no" gives the
			// texts of yes and no. A combo without an items attribute throws NullPointerException
			// in the tokenizer.
			for (StringTokenizer t = new StringTokenizer(attr("items"), ","); t.hasMoreTokens();)
				items.add(ConfigManagerString.get(t.nextToken().trim()));
			swingComponent = new CMComboBox(items);
		} else if ("list".equals(type)) {
			JList list = new JList();
			list.setVisibleRowCount(8);
			swingComponent = list;
		} else if ("table".equals(type)) {
			MyTableModel model = new MyTableModel();
			// One column, with a MyTableModel so that all cells can be locked together.
			model.addColumn(text("column"));
			swingComponent = new JTable(model);
		} else if ("slider".equals(type)) {
			// Both bounds are required, and JSlider throws IllegalArgumentException when min
			// exceeds max. Only the two ends get labels, e.g. 0 and 100 for a 0 to 100 slider.
			JSlider slider = new JSlider(Integer.parseInt(attr("min")), Integer.parseInt(attr("max")));
			Hashtable labels = new Hashtable();
			labels.put(new Integer(slider.getMinimum()), new JLabel(String.valueOf(slider.getMinimum())));
			labels.put(new Integer(slider.getMaximum()), new JLabel(String.valueOf(slider.getMaximum())));
			slider.setLabelTable(labels);
			swingComponent = slider;
		}
		// Only text components honour editable="false". For other components the value is still
		// returned by getEditableConditions.
		if (swingComponent instanceof JTextComponent && "false".equals(attr("editable")))
			((JTextComponent) swingComponent).setEditable(false);
		// Skipped when no component was made, leaving only the label.
		if (swingComponent != null)
			swingComponent.setName(componentName + "." + paramNumber);
	}

	public int getParamNumber() {
		return paramNumber;
	}

	public JComponent getLabel() {
		return label;
	}

	public JComponent getSwingComponent() {
		return swingComponent;
	}

	public String getAffectList() {
		return attr("affect");
	}

	public String getShowConditions() {
		return attr("show");
	}

	public String getHideConditions() {
		return attr("hide");
	}

	public String getEnableConditions() {
		return attr("enable");
	}

	public String getDisableConditions() {
		return attr("disable");
	}

	public String getEditableConditions() {
		return attr("editable");
	}

	public String getUnEditableConditions() {
		return attr("uneditable");
	}
}
