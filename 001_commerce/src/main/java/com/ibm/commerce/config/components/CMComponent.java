/*
 * Declares what a panel or wizard step must answer to: setters that bind it to an instance and its
 * host, the checks and data transfers that the panel and wizard drive, and flags for wizard mode
 * and initialisation. Because it is Serializable, an implementation's non-transient state can be
 * sent to the server.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMTreeNode;

import java.io.Serializable;

import javax.swing.JPanel;

/**
 * A component of the configuration manager: a panel of one part of an instance's configuration,
 * or a step of a wizard. It is handed to the server whole (configureComponent).
 */
public interface CMComponent extends Serializable {
	public boolean checkProperties();

	public void changeNode();

	public void setCurrentProperties();

	public void setInstName(String name);

	public JPanel SetGeneralPanel();

	public boolean getInit();

	public void setInit(boolean b);

	public void setWizFields();

	public void SetData();

	public String getComponentName();

	public boolean noErrors();

	public void setComponentName(String compName);

	public void setWizard(boolean b);

	public void setItemName(String name);

	public void setInstTree(CMTreeNode instTree);

	public void setServerHostName(String hostname);
}
