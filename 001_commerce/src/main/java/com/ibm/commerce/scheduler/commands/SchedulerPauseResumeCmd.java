/*
 * Declares the pause-and-resume job command by its registry name and default implementation class;
 * it adds no methods of its own.
 */
package com.ibm.commerce.scheduler.commands;

import com.ibm.commerce.command.ControllerCommand;

/**
 * Job that pauses the scheduler of this server until the broadcast job of its job reference has ended here.
 */
public interface SchedulerPauseResumeCmd extends ControllerCommand
{
   String NAME = "com.ibm.commerce.scheduler.commands.SchedulerPauseResumeCmd";

   String defaultCommandClassName = "com.ibm.commerce.scheduler.commands.SchedulerPauseResumeCmdImpl";
}
