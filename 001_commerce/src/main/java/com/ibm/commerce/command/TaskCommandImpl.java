package com.ibm.commerce.command;

/**
 * The base of task commands.
 */
public class TaskCommandImpl extends AbstractECTargetableCommand implements TaskCommand {
}
