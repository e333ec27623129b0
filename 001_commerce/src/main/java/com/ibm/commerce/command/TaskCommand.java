package com.ibm.commerce.command;

/**
 * A command that other commands create and run, through setters and execute().
 */
public interface TaskCommand extends CacheableECCommand {
}
