/*
 * Keeps one help window per CMHelpFrame and reuses it: the first displayPage call builds it, and
 * later calls only load another page into it. The window parts are transient, so after the object
 * is read back from a stream the window is built afresh.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/** The help window of the panels and wizards: shows one HTML page of the install directory. */
public class CMHelpFrame implements Serializable {

	private transient JFrame frame;
	private transient JEditorPane page;

	/** Shows the page, or says that it is missing. */
	public void displayPage(String file, CMRMIConnection cmLoader) {
		if (frame == null) {
			page = new JEditorPane();
			page.setEditable(false);
			frame = new JFrame(ConfigManagerString.get("lbl_help"));
			frame.getContentPane().add(new JScrollPane(page));
			frame.setSize(600, 500);
		}
		try {
			// The path is read from the local file system; a missing or unreadable file lands in
			// the catch.
			page.setPage(new File(file).toURI().toURL());
		} catch (IOException e) {
			// Switches to plain text so that the message is shown as written and not read as HTML.
			page.setContentType("text/plain");
			page.setText(ConfigManagerString.get("err_HelpNotFound", file));
		}
		frame.setTitle(ConfigManagerString.get("lbl_help") + " - " + file);
		frame.setVisible(true);
		frame.toFront();
	}
}
