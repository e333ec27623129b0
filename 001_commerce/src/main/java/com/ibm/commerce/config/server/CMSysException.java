/*
 * Checked exception with a message and cause that wraps configuration file read and write
 * failures.
 */
package com.ibm.commerce.config.server;

/**
 * A configuration manager system error, such as a configuration file that cannot be read.
 */
public class CMSysException extends Exception {

	public CMSysException(String message, Throwable cause) {
		super(message, cause);
	}
}
