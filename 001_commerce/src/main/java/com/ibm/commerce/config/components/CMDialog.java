/*
 * Collects typed messages and shows them all at once. They appear in one JOptionPane over the
 * frame, or on standard output or standard error in command-line mode. The frame is transient, so
 * a dialog that came back from the server has none, and its window is centred on the screen
 * instead.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.awt.Frame;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The messages of a check or of a configuration step: errors (type 0) and information (type 1).
 * showMessages shows them in one message window over the frame, or prints them on the command
 * line. It travels back from the server with the messages of a component configured there.
 */
public class CMDialog implements Serializable {

	private transient Frame frame;
	private final boolean bCmdLine;
	/**
	 * Each entry is an Object[] {Integer type, String text}; getErrorMessages and showMessages
	 * cast entries to that shape.
	 */
	private Vector messages = new Vector();

	public CMDialog(Frame frame, String title, boolean bCmdLine) {
		this.frame = frame;
		this.bCmdLine = bCmdLine;
	}

	public CMDialog(Frame frame, String title, boolean bCmdLine, CMRMIConnection cmLoader) {
		this(frame, title, bCmdLine);
	}

	/** Adds a message of the type: 0 error, 1 information. */
	public void addMessage(String message, int type) {
		messages.add(new Object[] { new Integer(type), message });
	}

	public Vector getMessages() {
		return messages;
	}

	/**
	 * Replaces the list itself, so the new entries must keep the Object[] {Integer, String} shape.
	 */
	public void setMessages(Vector messages) {
		this.messages = messages;
	}

	/** The texts of the error messages. */
	public Vector getErrorMessages() {
		Vector errors = new Vector();
		for (int i = 0; i < messages.size(); i++) {
			Object[] m = (Object[]) messages.get(i);
			// Only type 0 counts as an error; type 1 and any other number count as information.
			if (((Integer) m[0]).intValue() == 0)
				errors.add(m[1]);
		}
		return errors;
	}

	/** Shows the messages, if there are any: one line each, as an error when one is an error. */
	public void showMessages() {
		if (messages.isEmpty())
			return;
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < messages.size(); i++) {
			if (i > 0)
				text.append('\n');
			text.append(((Object[]) messages.get(i))[1]);
		}
		// One error among several messages turns the whole window, or the whole printed text, into
		// an error.
		boolean bError = !getErrorMessages().isEmpty();
		if (bCmdLine) {
			(bError ? System.err : System.out).println(text);
			return;
		}
		JOptionPane.showMessageDialog(frame, text.toString(),
				ConfigManagerString.get(bError ? "sys_err_dialog" : "title_ConfigMgr"),
				bError ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}
}
