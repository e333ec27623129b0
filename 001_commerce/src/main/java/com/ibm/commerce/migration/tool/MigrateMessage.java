/*
 * Builds the finished text once, in the constructor, from a bundle key and positional arguments;
 * getMessage only returns it.
 */
package com.ibm.commerce.migration.tool;

import java.util.ResourceBundle;

/**
 * A message text of the access-control migration tool, read from its bundle, with the
 * parameters {0}, {1}, .. put in.
 */
public class MigrateMessage {
	private String message;

	/**
	 * Reads the text of key from rb. args may be null when the text has no parameters.
	 */
	public MigrateMessage(ResourceBundle rb, String key, Object[] args) {
		message = rb.getString(key);
		// Each {i} is replaced in turn with String.valueOf(args[i]), so a null element becomes the
		// text null.
		for (int i = 0; args != null && i < args.length; i++)
			message = change(message, "{" + i + "}", String.valueOf(args[i]));
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Returns text with every occurrence of find replaced by repl, taken literally.
	 */
	public static String change(String text, String find, String repl) {
		return text.replace(find, repl);
	}
}
