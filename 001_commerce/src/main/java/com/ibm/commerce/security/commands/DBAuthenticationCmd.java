package com.ibm.commerce.security.commands;

import com.ibm.commerce.command.TaskCommand;

/**
 * Command that checks a logon id and password against the user registry of the database (USERREG).
 */
public interface DBAuthenticationCmd extends TaskCommand
{
   String NAME = "com.ibm.commerce.security.commands.DBAuthenticationCmd";

   String defaultCommandClassName = "com.ibm.commerce.security.commands.DBAuthenticationCmdImpl";

   void setLogonId(String logonId);

   void setPassword(String password);

   /** The merchant key of the instance, which the stored passwords are made with. */
   void setMerchantKey(String merchantKey);

   /** The user of the logon id, after execute(). */
   Long getUserId();
}
