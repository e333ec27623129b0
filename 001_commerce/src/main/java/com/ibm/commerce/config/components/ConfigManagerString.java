/*
 * Looks every text up in the bundle for the requested locale, which defaults to the JVM's, and
 * falls back to the key itself when the bundle or the key is missing. get(key, arg) formats the
 * text it finds, so a key with no text is formatted as it is.
 */
package com.ibm.commerce.config.components;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The configuration manager's texts, from the bundle ConfigManagerStrings beside this class. A key
 * without a text (such as a component name read from a layout file) stands for itself.
 */
public class ConfigManagerString {

	private static final String BUNDLE = "com.ibm.commerce.config.components.ConfigManagerStrings";

	private ConfigManagerString() {
	}

	public static String get(String key) {
		return get(key, Locale.getDefault());
	}

	public static String get(String key, Locale locale) {
		try {
			return ResourceBundle.getBundle(BUNDLE, locale).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** The text with {0} replaced by the argument. */
	public static String get(String key, String arg) {
		// MessageFormat treats single quotes as quoting, so a text must double a quote to show
		// one.
		return MessageFormat.format(get(key), arg);
	}
}
