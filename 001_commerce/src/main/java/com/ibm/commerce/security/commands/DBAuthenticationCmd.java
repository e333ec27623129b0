/*
 * Declares the database password task command. Callers set the logon id, password and merchant
 * key, optionally the update and temporary flags, then execute and read getUserId.
 */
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

   /**
    * Plain text; execute encodes it with the merchant key before comparing or storing it.
    */
   void setPassword(String password);

   /** The merchant key of the instance, which the stored passwords are made with. */
   void setMerchantKey(String merchantKey);

   /** With the update flag execute() stores the password (encoded) for the logon id instead of checking it. */
   void setUpdateFlag();

   /** The password stored with the update flag is temporary (USERREG.PASSWORDEXPIRED 1). */
   void markPasswordAsTemporary();

   /** The user of the logon id, after execute(). */
   Long getUserId();
}
