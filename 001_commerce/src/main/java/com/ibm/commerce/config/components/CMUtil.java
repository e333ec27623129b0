/*
 * Groups static helpers that depend only on their arguments and on the operating system name read
 * once when the class loads. setOSName turns os.name into the short form that the isOS checks
 * compare, and chmod uses those checks to do nothing off Unix. encrypt and decrypt are inverses:
 * both run the same byte mixing, with Base64 applied only on the way out or in.
 */
package com.ibm.commerce.config.components;

import com.ibm.commerce.config.server.CMTreeNode;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Base64;
import java.util.Enumeration;

/**
 * Static helpers of the configuration manager: paths and files, the operating system, stored
 * passwords and the instance tree.
 */
public class CMUtil {

	/**
	 * The key's bytes are used in turn over every byte of a password, restarting after the last
	 * one.
	 */
	private static final byte[] KEY = "cm-config-key".getBytes(StandardCharsets.UTF_8);

	/** The raw operating system name, as os.name gives it. */
	private static String osRawName;
	/** The short name used in class names: "Win", "AIX", "Linux", "OS400", ... */
	private static String osName;

	static {
		// Runs at class load, so the OS checks work before anyone calls setOSName.
		setOSName(System.getProperty("os.name"));
	}

	private CMUtil() {
	}

	// ---------------------------------------------------------------- files and paths

	public static String getFileSeparator() {
		return File.separator;
	}

	public static String getLineSeparator() {
		return System.lineSeparator();
	}

	/** The path without its trailing slashes or backslashes. */
	public static String removeLastSlash(String path) {
		// At least one character is kept, so "/" stays "/" while "dir//" becomes "dir".
		while (path.length() > 1 && (path.endsWith("/") || path.endsWith("\\"))) {
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}

	public static void copyFile(String from, String to) throws IOException {
		Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
	}

	/** Copies the file to the same path with ".bak" appended. */
	public static void backupFile(String path) throws IOException {
		copyFile(path, path + ".bak");
	}

	/** Runs chmod with the given mode on the path (recursively when asked); Unix only. */
	public static void chmod(String path, String mode, boolean recursive) throws IOException {
		if (!isOSUnix()) {
			return;
		}
		// inheritIO sends chmod's output where this program's goes, and the call waits for chmod
		// to finish.
		Process p = recursive ? new ProcessBuilder("chmod", "-R", mode, path).inheritIO().start()
				: new ProcessBuilder("chmod", mode, path).inheritIO().start();
		try {
			// A non-zero exit, such as for a missing path, becomes an IOException.
			if (p.waitFor() != 0) {
				throw new IOException("chmod " + mode + " " + path + " failed");
			}
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
	}

	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	/** Replaces every occurrence of from in str by to. */
	public static String replaceInString(String str, String from, String to) {
		return str.replace(from, to);
	}

	// ---------------------------------------------------------------- operating system

	/**
	 * Sets the operating system the configuration manager works for, from an os.name value (or a
	 * short name that getOSName returned).
	 */
	public static void setOSName(String name) {
		osRawName = name;
		if (name.startsWith("Win")) {
			osName = "Win";
		} else {
			// Drops every character other than letters and digits: "OS/400" gives "OS400" and "Mac
			// OS X" gives "MacOSX".
			osName = name.replaceAll("[^A-Za-z0-9]", "");
		}
	}

	/** "Win" for every Windows, "AIX", "Linux", "OS400", or os.name without blanks and signs. */
	public static String getOSName() {
		return osName;
	}

	public static boolean isOS400() {
		return osName.equals("OS400");
	}

	public static boolean isOSWin32() {
		return osName.equals("Win");
	}

	public static boolean isOSW2K() {
		// Compares the raw name, because setOSName folds every Windows into "Win".
		return osRawName.equalsIgnoreCase("Windows 2000");
	}

	public static boolean isOSUnix() {
		// Everything that is neither Windows nor OS400 counts as Unix, including a system this
		// code does not name.
		return !isOSWin32() && !isOS400();
	}

	public static String getCurrentUser() {
		return System.getProperty("user.name");
	}

	// ---------------------------------------------------------------- passwords

	/** The stored form of a password: its bytes mixed with a fixed key, in Base64. */
	public static String encrypt(String password) {
		return Base64.getEncoder().encodeToString(mix(password.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String stored) {
		return new String(mix(Base64.getDecoder().decode(stored)), StandardCharsets.UTF_8);
	}

	private static byte[] mix(byte[] b) {
		for (int i = 0; i < b.length; i++) {
			// XOR with the key byte at position i modulo the key length. Doing it twice restores
			// each byte, which is why decrypt reuses mix. The array is changed in place.
			b[i] ^= KEY[i % KEY.length];
		}
		return b;
	}

	/** A strong password holds at least one letter and at least one digit. */
	public static boolean checkPasswordStrength(String password) {
		boolean letter = false;
		boolean digit = false;
		for (int i = 0; i < password.length(); i++) {
			letter |= Character.isLetter(password.charAt(i));
			// Each character can set either flag: "abc1" returns true, while "abc", "123" and an
			// empty password return false.
			digit |= Character.isDigit(password.charAt(i));
		}
		return letter && digit;
	}

	// ---------------------------------------------------------------- windows and trees

	/** The frame holding the component, or null when it sits in none. */
	public static Frame getTopLevelFrame(Component c) {
		while (c != null && !(c instanceof Frame)) {
			c = c.getParent();
		}
		return (Frame) c;
	}

	/** The child of the instance's Database node whose active attribute is true; null if none. */
	public static CMTreeNode getActiveDB(CMTreeNode instanceTree) {
		CMTreeNode dbNode = instanceTree.findSubTree("Database");
		if (dbNode == null) {
			return null;
		}
		for (Enumeration e = dbNode.children(); e.hasMoreElements();) {
			CMTreeNode node = (CMTreeNode) e.nextElement();
			// The constant comes first, so a child without an active attribute counts as inactive,
			// and "TRUE" counts as active. The first match in child order wins.
			if ("true".equalsIgnoreCase(node.getAttrValue("active"))) {
				return node;
			}
		}
		return null;
	}
}
