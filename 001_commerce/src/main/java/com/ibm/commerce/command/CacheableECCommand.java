/*
 * Adds execute() to ECCommand as the one entry point callers use.
 */
package com.ibm.commerce.command;

import com.ibm.commerce.exception.ECException;

/**
 * A command that callers run through execute(): parameters checked, access checked, then the work.
 */
public interface CacheableECCommand extends ECCommand {

    void execute() throws ECException;
}
