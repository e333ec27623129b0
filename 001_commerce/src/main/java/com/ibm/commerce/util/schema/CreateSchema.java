/*
 * Command-line driver that builds a database from the sections of a schema XML file. main parses
 * the arguments into an option map. The constructor turns the options and install directories into
 * the $VAR$ table used by substitute. process walks the root's child elements in document order,
 * recursing into Include files and handing elements that have a class attribute to runSection.
 * runSection creates each section by reflection, configures it through its setters and executes
 * it. Failures are counted in nFailed, which decides the exit code.
 */
package com.ibm.commerce.util.schema;

import com.ibm.commerce.config.components.JNIAccess;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The start of the schema-XML tool: creates a database from the sections of the file named by
 * -schemaXMLFile. Options are Constants.PARM_* with a value each; -staging and -standalone stand
 * alone (or take true/false). Every attribute value has its $VAR$ variables replaced by the
 * options (and the install dirs). Each element with a class attribute is a section: that class is
 * created, given the temp dir, the staging and stand-alone flags, and set&lt;attribute&gt;(value) for
 * each attribute, then its execute() runs. An Include element's name is a further schema XML file.
 * A section that fails is reported and the next one runs; the exit code is then 1.
 */
public class CreateSchema {

	/**
	 * Maps each variable token to its replacement text; it is filled once in the constructor and
	 * read by substitute for every attribute value.
	 */
	private final Map vars = new HashMap();
	private boolean bStaging;
	private boolean bStandAlone;
	private String strTempDir;
	/**
	 * Counts failed sections and includes across all files, nested files included; main exits with
	 * 1 whenever it is not zero.
	 */
	private int nFailed;

	public static void main(String[] args) throws Exception {
		Map opts = new HashMap();
		for (int i = 0; i < args.length; i++) {
			boolean flag = args[i].equals(Constants.PARM_STAGING) || args[i].equals(Constants.PARM_STANDALONE);
			// A flag followed by anything other than true or false (any case) counts as true and
			// takes no value. For example, "-staging -dbname X" keeps -dbname as the next option.
			if (flag && (i + 1 == args.length || !args[i + 1].matches("(?i)true|false"))) {
				opts.put(args[i], "true");
			} else if (i + 1 < args.length) {
				// Any other option takes the next argument as its value; a last argument with no
				// value after it is dropped.
				opts.put(args[i], args[++i]);
			}
		}
		if (!opts.containsKey(Constants.PARM_SCHEMAXML_FILE)) {
			System.err.println("usage: CreateSchema " + Constants.PARM_SCHEMAXML_FILE + " <file> [" + Constants.PARM_DBNAME + " <name>] ["
					+ Constants.PARM_DBUSER + " <user>] [" + Constants.PARM_DBPSWD + " <password>] [" + Constants.PARM_DBTYPE + " <type>] ["
					+ Constants.PARM_SCHEMANAME + " <schema>] [" + Constants.PARM_JDBCDRIVER + " <class>] [" + Constants.PARM_JDBCURL + " <url>] ["
					+ Constants.PARM_HOSTNAME + " <host>] [" + Constants.PARM_LANGUAGE + " <lang>] [" + Constants.PARM_HOMEDIR + " <dir>] ["
					+ Constants.PARM_TEMP_DIR + " <dir>] [" + Constants.PARM_STAGING + "] [" + Constants.PARM_STANDALONE + "]");
			System.exit(1);
		}
		CreateSchema tool = new CreateSchema(opts);
		tool.process((String) opts.get(Constants.PARM_SCHEMAXML_FILE));
		System.exit(tool.nFailed == 0 ? 0 : 1);
	}

	public CreateSchema(Map opts) {
		bStaging = "true".equalsIgnoreCase((String) opts.get(Constants.PARM_STAGING));
		bStandAlone = "true".equalsIgnoreCase((String) opts.get(Constants.PARM_STANDALONE));
		// The default temp dir is the short install dir plus "temp", and its logs folder is
		// created before any section runs.
		strTempDir = (String) opts.getOrDefault(Constants.PARM_TEMP_DIR, JNIAccess.GetShortInstallDir() + File.separator + "temp");
		new File(strTempDir, ProcessAnySection.LOGS_DIR).mkdirs();
		vars.put(Constants.VAR_INSTALL_DIR, JNIAccess.GetInstallDir());
		vars.put(Constants.VAR_USERINSTALL_DIR, JNIAccess.GetUserInstallDir());
		vars.put(Constants.VAR_STAGING, String.valueOf(bStaging));
		vars.put(Constants.VAR_STANDALONE, String.valueOf(bStandAlone));
		String[][] map = { { Constants.VAR_DATABASE, Constants.PARM_DBNAME }, { Constants.VAR_DBUSER, Constants.PARM_DBUSER },
				{ Constants.VAR_DBPSWD, Constants.PARM_DBPSWD }, { Constants.VAR_JDBC_DRIVER, Constants.PARM_JDBCDRIVER },
				{ Constants.VAR_JDBCURL, Constants.PARM_JDBCURL }, { Constants.VAR_DBTYPE, Constants.PARM_DBTYPE },
				{ Constants.VAR_SCHEMANAME, Constants.PARM_SCHEMANAME }, { Constants.VAR_HOSTNAME, Constants.PARM_HOSTNAME },
				{ Constants.VAR_LANGUAGE, Constants.PARM_LANGUAGE }, { Constants.VAR_EXTENSION, Constants.PARM_EXTENSION },
				{ Constants.VAR_PLATFORM, Constants.PARM_PLATFORM }, { Constants.VAR_HOMEDIR, Constants.PARM_HOMEDIR } };
		for (int i = 0; i < map.length; i++) {
			// An option that was not given maps its variable to an empty string, so the token is
			// removed from attribute values rather than left in place.
			vars.put(map[i][0], opts.getOrDefault(map[i][1], ""));
		}
	}

	/** The text with each $VAR$ replaced by its value. */
	public String substitute(String text) {
		// Variables are replaced one after another in HashMap order, which is unspecified, so a
		// value that itself contains a token may or may not be replaced again.
		for (Object var : vars.keySet()) {
			text = text.replace((String) var, (String) vars.get(var));
		}
		return text;
	}

	/** Runs the sections of one schema XML file in their order. */
	public void process(String file) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file)).getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element e = (Element) nodes.item(i);
			try {
				if (e.getTagName().equals(Constants.TAG_INCLUDE)) {
					// The Include name is substituted and then processed recursively with the same
					// variables and counter before the next sibling runs.
					process(substitute(e.getAttribute(Constants.TAG_NAME)));
				} else if (e.hasAttribute(Constants.TAG_CLASS)) {
					runSection(e);
				}
			} catch (Exception ex) {
				// A failure is counted and reported, and the loop goes on; an exception inside an
				// included file is already counted by that file's own loop.
				nFailed++;
				System.err.println(e.getTagName() + " " + e.getAttribute(Constants.TAG_NAME) + ": " + ex);
			}
		}
	}

	private void runSection(Element e) throws Exception {
		// The class must implement ProcessSection and have an accessible no-argument constructor.
		ProcessSection section = (ProcessSection) Class.forName(substitute(e.getAttribute(Constants.TAG_CLASS))).getDeclaredConstructor().newInstance();
		section.setTempDir(strTempDir);
		section.setStaging(Boolean.valueOf(bStaging));
		section.setStandAlone(Boolean.valueOf(bStandAlone));
		NamedNodeMap attrs = e.getAttributes();
		for (int j = 0; j < attrs.getLength(); j++) {
			// Every attribute, class included, needs a public one-String setter named "set" plus
			// the attribute name exactly as written, so an attribute dbName calls setdbName.
			Method setter = section.getClass().getMethod("set" + attrs.item(j).getNodeName(), String.class);
			setter.invoke(section, substitute(attrs.item(j).getNodeValue()));
		}
		section.execute();
	}
}
