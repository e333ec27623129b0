/*
 * Copies its inputs onto a DBAuthenticationCmd, adds the instance's merchant key, and runs it in
 * the same command context. Checking, storing and the temporary mark therefore all happen in that
 * delegate.
 */
package com.ibm.commerce.security.commands;

import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.server.WcsApp;

/**
 * The default command of the authentication mode OTHER: it keeps the credentials in the server's own user
 * registry through DBAuthenticationCmd. A site registers its own class for ThirdPartyAuthenticationCmd in the
 * command registry to use another store.
 */
public class ThirdPartyAuthenticationCmdImpl extends com.ibm.commerce.command.TaskCommandImpl implements ThirdPartyAuthenticationCmd {

  private String istrLogonId = null;

  private String istrPassword = null;

  private boolean ibUpdate = false;

  private boolean ibTemporaryPassword = false;

  public void setLogonId(String strLogonId) {
    istrLogonId = strLogonId;
  }

  public void setPassword(String strPassword) {
    istrPassword = strPassword;
  }

  public void setUpdateFlag() {
    ibUpdate = true;
  }

  public void markPasswordAsTemporary() {
    ibTemporaryPassword = true;
  }

  public void performExecute() throws ECException {
    DBAuthenticationCmd cmdDBAuthentication =
      (DBAuthenticationCmd) CommandFactory.createCommand(DBAuthenticationCmd.NAME, commandContext.getStoreId());
    cmdDBAuthentication.setLogonId(istrLogonId);
    cmdDBAuthentication.setPassword(istrPassword);
    // The key is read from Instance/MerchantKey on every run, so stored and checked passwords use
    // the same value.
    cmdDBAuthentication.setMerchantKey(WcsApp.configProperties.getMerchantKey());
    // The flags only ever turn on, and each is forwarded only when set.
    if (ibUpdate) {
      cmdDBAuthentication.setUpdateFlag();
    }
    if (ibTemporaryPassword) {
      cmdDBAuthentication.markPasswordAsTemporary();
    }
    cmdDBAuthentication.setCommandContext(commandContext);
    // Exceptions from the delegate, such as the one for a wrong password, pass through unchanged;
    // its user id is not read back.
    cmdDBAuthentication.execute();
  }
}
