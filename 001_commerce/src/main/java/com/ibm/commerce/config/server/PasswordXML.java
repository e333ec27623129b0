/*
 * Holds one password file as a DOM document from construction onward. Lookups, additions and
 * changes work on User elements matched by their id and role attributes. They stay in memory until
 * save() rewrites the whole file. Stored passwords keep their encrypted form, and CMUtil.decrypt
 * is applied only for comparison and in getUsers. CMServerImpl makes a new object per request, so
 * each check sees the file as it is on disk.
 */
package com.ibm.commerce.config.server;

import com.ibm.commerce.config.components.CMUtil;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The password file of the configuration manager (instances/PwdMgr.xml): one User element per
 * user and role, holding the encrypted password. A file that does not exist yet starts with the
 * default administrator, whose password is Password.DEFAULT_PASSWORD.
 */
public class PasswordXML {
	public static final String DEFAULT_USER = "webadmin";

	private final File file;
	private final Document doc;

	public PasswordXML(String path) throws IOException {
		file = new File(path);
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			if (file.exists()) {
				doc = dbf.newDocumentBuilder().parse(file);
			} else {
				doc = dbf.newDocumentBuilder().newDocument();
				doc.appendChild(doc.createElement("PasswordManager"));
				// Added through setPassword so the new document has the same User shape as one
				// read from disk. Nothing is written until save().
				setPassword(DEFAULT_USER, "Administrator", CMUtil.encrypt(Password.DEFAULT_PASSWORD));
			}
		} catch (Exception e) {
			throw new IOException("Cannot read the password file " + path + ": " + e.getMessage(), e);
		}
	}

	private Element find(String user, String role) {
		// getElementsByTagName searches the whole document, so User elements at any depth count;
		// the first one with the id and role wins.
		NodeList users = doc.getElementsByTagName("User");
		for (int i = 0; i < users.getLength(); i++) {
			Element e = (Element) users.item(i);
			if (e.getAttribute("id").equals(user) && e.getAttribute("role").equals(role))
				return e;
		}
		return null;
	}

	/** True when the user holds the role and the given encrypted password matches the stored one. */
	public boolean check(String user, String role, String encPassword) {
		Element e = find(user, role);
		// Compares the decrypted forms, not the stored strings. A null password is rejected
		// without decrypting it, and an unknown user or role gives false.
		return e != null && encPassword != null
				&& CMUtil.decrypt(e.getAttribute("password")).equals(CMUtil.decrypt(encPassword));
	}

	/**
	 * The users holding the role, as {user, plain password}. A user whose instance attribute names
	 * another instance is left out.
	 */
	public Vector getUsers(String instance, String role) {
		Vector users = new Vector();
		NodeList list = doc.getElementsByTagName("User");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			// A user with no instance attribute belongs to every instance. Example: for instance
			// demo, users tagged demo and untagged users are listed, but one tagged other is not.
			if (e.getAttribute("role").equals(role)
					&& (!e.hasAttribute("instance") || e.getAttribute("instance").equals(instance)))
				users.add(new String[] { e.getAttribute("id"), CMUtil.decrypt(e.getAttribute("password")) });
		}
		return users;
	}

	public void setPassword(String user, String role, String encPassword) {
		// An existing user and role keeps its element and gets only its password attribute
		// replaced, so other attributes such as instance survive.
		Element e = find(user, role);
		if (e == null) {
			e = doc.createElement("User");
			e.setAttribute("id", user);
			e.setAttribute("role", role);
			doc.getDocumentElement().appendChild(e);
		}
		e.setAttribute("password", encPassword);
	}

	public void save() throws IOException {
		try {
			file.getParentFile().mkdirs();
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(file));
		} catch (Exception e) {
			throw new IOException("Cannot write the password file " + file + ": " + e.getMessage(), e);
		}
	}
}
