/*
 * Tells which package is installed by reading the root element of the product file through
 * ConfigXMLFile; a missing file means no package at all.
 */
package com.ibm.commerce.config.server;

import com.ibm.commerce.config.components.CMUtil;
import com.ibm.commerce.config.components.JNIAccess;

import java.io.File;

/**
 * The product file of the installation, {@code <install dir>/xml/product.xml}, whose root element
 * names the installed package: {@code <Product package="studio"/>} for the development studio.
 */
public class ProductXMLFile {

	private ProductXMLFile() {
	}

	/** True when the installed package is the studio; false without a product file. */
	public static boolean isStudio() throws CMSysException {
		return isPackage("studio");
	}

	/** True when the product file names the package (studio, pro, advanced); false without one. */
	public static boolean isPackage(String name) throws CMSysException {
		String file = JNIAccess.GetInstallDir() + CMUtil.getFileSeparator() + "xml" + CMUtil.getFileSeparator() + "product.xml";
		if (!new File(file).isFile()) {
			return false;
		}
		// The comparison ignores case, so package="Studio" matches studio. A root without the
		// attribute gives false, and an unreadable file throws CMSysException.
		return name.equalsIgnoreCase(new ConfigXMLFile(file).getTree().getAttrValue("package"));
	}
}
