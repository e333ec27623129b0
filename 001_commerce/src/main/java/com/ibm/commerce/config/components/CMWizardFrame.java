/*
 * Supplies the wizard window shared by the components. initializeGUIComps makes the frame and
 * panels, and init then lays them out with the buttons. A component without a frame stays a panel,
 * because init returns at once. The buttons are made with the object, but they and the window
 * parts are transient. A Serializable class's field initializers don't run when it is read back,
 * so a copy from a stream has them all null.
 */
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
	/**
	 * The wizard's steps; they are transient, so they are not sent along with the component.
	 */
	public transient CMComponent[] arrayComponent;
	public int wizardIndex;

	public transient JFrame wizFrame;
	public transient JPanel inputPanel;
	public transient JPanel stepPanel;
	public transient JScrollPane inputScrollPane;
	/** The buttons exist for a panel too: the components set their state after every action. */
	public transient CMButton buttBack = new CMButton(ConfigManagerString.get("lbl_back"));
	public transient CMButton buttNext = new CMButton(ConfigManagerString.get("lbl_next"));
	public transient CMButton buttFinish = new CMButton(ConfigManagerString.get("lbl_finish"));
	public transient CMButton buttCancel = new CMButton(ConfigManagerString.get("lbl_cancel"));
	public transient CMButton buttHelp = new CMButton(ConfigManagerString.get("lbl_help"));

	/** Makes the wizard window and its panels; init lays them out. */
	public void initializeGUIComps() {
		wizFrame = new JFrame(ConfigManagerString.get("title_ConfigMgr"));
		inputPanel = new JPanel();
		stepPanel = new JPanel();
		inputScrollPane = new JScrollPane(inputPanel);
	}

	/** Lays out the wizard window; nothing for a panel. */
	public void init() {
		// Without initializeGUIComps there is no window; components shown as panels take this
		// path.
		if (wizFrame == null)
			return;
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(buttBack);
		buttons.add(buttNext);
		buttons.add(buttFinish);
		buttons.add(buttCancel);
		buttons.add(buttHelp);
		// Clearing first lets init run again without adding the parts twice.
		wizFrame.getContentPane().removeAll();
		wizFrame.getContentPane().setLayout(new BorderLayout(10, 10));
		wizFrame.getContentPane().add(stepPanel, BorderLayout.WEST);
		wizFrame.getContentPane().add(inputScrollPane, BorderLayout.CENTER);
		wizFrame.getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	/** Cancel closes the wizard. */
	public void actionPerformed(ActionEvent e) {
		// Only Cancel is handled, and only when a window exists; any other source does nothing
		// here.
		if (wizFrame != null && e.getSource() == buttCancel)
			wizFrame.dispose();
	}
}
