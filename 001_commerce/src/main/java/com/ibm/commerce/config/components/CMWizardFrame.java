package com.ibm.commerce.config.components;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The wizard window of the components: the step buttons on the left, the current step in the
 * middle and Back, Next, Finish, Cancel and Help below. A component shown as a panel has no
 * wizard window. Its Swing parts stay behind when a component is sent to the server.
 */
public abstract class CMWizardFrame implements ActionListener, Serializable {

	public int WIDTH = 700;
	public int HEIGHT = 600;

	public CMHelpFrame helpFrame = new CMHelpFrame();
	public transient CMComponent[] arrayComponent;
	public int wizardIndex;

	public transient JFrame wizFrame;
	public transient JPanel inputPanel;
	public transient JPanel stepPanel;
	public transient JScrollPane inputScrollPane;
	public transient CMButton buttBack;
	public transient CMButton buttNext;
	public transient CMButton buttFinish;
	public transient CMButton buttCancel;
	public transient CMButton buttHelp;

	/** Makes the wizard window and its parts; init lays them out. */
	public void initializeGUIComps() {
		wizFrame = new JFrame(ConfigManagerString.get("title_ConfigMgr"));
		inputPanel = new JPanel();
		stepPanel = new JPanel();
		inputScrollPane = new JScrollPane(inputPanel);
		buttBack = new CMButton(ConfigManagerString.get("lbl_back"));
		buttNext = new CMButton(ConfigManagerString.get("lbl_next"));
		buttFinish = new CMButton(ConfigManagerString.get("lbl_finish"));
		buttCancel = new CMButton(ConfigManagerString.get("lbl_cancel"));
		buttHelp = new CMButton(ConfigManagerString.get("lbl_help"));
	}

	/** Lays out the wizard window; nothing for a panel. */
	public void init() {
		if (wizFrame == null)
			return;
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(buttBack);
		buttons.add(buttNext);
		buttons.add(buttFinish);
		buttons.add(buttCancel);
		buttons.add(buttHelp);
		wizFrame.getContentPane().removeAll();
		wizFrame.getContentPane().setLayout(new BorderLayout(10, 10));
		wizFrame.getContentPane().add(stepPanel, BorderLayout.WEST);
		wizFrame.getContentPane().add(inputScrollPane, BorderLayout.CENTER);
		wizFrame.getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	/** Cancel closes the wizard. */
	public void actionPerformed(ActionEvent e) {
		if (wizFrame != null && e.getSource() == buttCancel)
			wizFrame.dispose();
	}
}
