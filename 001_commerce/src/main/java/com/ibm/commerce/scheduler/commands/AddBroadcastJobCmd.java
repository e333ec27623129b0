/*
 * Declares the controller command that adds a broadcast job: its registry name, the implementation
 * class used by default, and getters for the two numbers the added job receives.
 */
package com.ibm.commerce.scheduler.commands;

import com.ibm.commerce.command.ControllerCommand;

/**
 * Command that adds a broadcast job, run once on every clone: the URL command of the request property pathInfo
 * with the request property queryString.
 */
public interface AddBroadcastJobCmd extends ControllerCommand
{
   String NAME = "com.ibm.commerce.scheduler.commands.AddBroadcastJobCmd";

   String defaultCommandClassName = "com.ibm.commerce.scheduler.commands.AddBroadcastJobCmdImpl";

   /** The job number of the added job (SCSJOBNBR). */
   Long getJobId();

   /** The job reference number of its broadcast run (SCSJOBREFNUM). */
   Long getJobInstanceId();
}
