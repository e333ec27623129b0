/*
 * Sends the browser straight to a collaborative workspace. The request supplies a `collabSpaceId`,
 * which `setRequestProperties` stores. `performExecute` asks `CollabManager` for that workspace's
 * URL and issues an HTTP redirect to it. Any failure in the lookup or the redirect is reported as
 * a generic system error.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.collaboration.manager.CollabManager;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.tools.command.ToolsControllerCommandImpl;

import javax.servlet.http.HttpServletResponse;

public class AccessSpaceCtrlCmdImpl extends ToolsControllerCommandImpl
implements AccessSpaceCtrlCmd
{
  /**
   * Holds the workspace id read from the required `collabSpaceId` request parameter;
   * `performExecute` uses it to look up the redirect target.
   */
  private String istrCollabSpaceId;

  public String getCollabSpaceId()
  {
    return this.istrCollabSpaceId;
  }

  /**
   * Always returns null; no `AccessVector` is built from the workspace id.
   */
  public AccessVector getResources()
    throws ECException
  {
    return null;
  }

  public void performExecute()
    throws ECException
  {
    String methodName = "performExecute";

    ECTrace.entry(41L, getClass().getName(), methodName);
    try
    {
      // The command context's response is cast to `HttpServletResponse` so that `sendRedirect` can
      // be called; the redirect is written directly rather than through a view.
      HttpServletResponse response = (HttpServletResponse)this.commandContext.getResponse();

      // The URL comes from `CollabManager` for the stored id; if no id was set, null is passed on
      // as is.
      String collabWorkspaceURL = CollabManager.getCollabWorkspaceURL(getCollabSpaceId());

      ECTrace.trace(41L, getClass().getName(), methodName, "collabWorkspaceURL = " + collabWorkspaceURL);
      response.sendRedirect(collabWorkspaceURL);
    }
    catch (Throwable e) {
      throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), methodName, new Object[] { e.toString() }, e);
    }

    ECTrace.exit(41L, getClass().getName(), methodName);
  }

  public void setCollabSpaceId(String newCollabSpaceId)
  {
    this.istrCollabSpaceId = newCollabSpaceId;
  }
  /**
   * `collabSpaceId` is mandatory: its absence becomes a missing-parameter
   * `ECApplicationException`. The full property set is kept in `requestProperties` before that
   * check.
   */
  public void setRequestProperties(TypedProperty reqParms) throws ECApplicationException {
    String methodName = "setRequestProperties";

    this.requestProperties = reqParms;
    try
    {
      setCollabSpaceId(reqParms.getString("collabSpaceId"));
    } catch (ParameterNotFoundException e) {
      throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), methodName, ECMessageHelper.generateMsgParms(ECMessage._ERR_MISSING_CMD_PARAMETER, e.getMessage()));
    }
  }

  /**
   * Left empty, because the only required parameter is already enforced in `setRequestProperties`.
   */
  public void validateParameters()
    throws ECException
  {
  }
}
