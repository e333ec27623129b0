/*
 * Replaces the description of a collaborative workspace. `setRequestProperties` reads the required
 * `collabSpaceId` and an optional `description`. `performExecute` first checks that the requester
 * may use the workspace, then calls `CollabManager.changeCWDescription` and fills redirect
 * response properties. An access denial raises an application error with
 * `collaborationErrorNoCollabAuthorization`. Any other failure is wrapped in a generic system
 * error.
 */
package com.ibm.commerce.collaboration.workspaces.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.collaboration.manager.CollabManager;
import com.ibm.commerce.collaboration.workspaces.helper.CollabCommandHelper;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.tools.command.ToolsControllerCommandImpl;

public class ChangeSpaceCtrlCmdImpl extends ToolsControllerCommandImpl
implements ChangeSpaceCtrlCmd
{
  private String istrCollabSpaceId;
  /**
   * The description may be null when the request omits it; null is then passed on to
   * `changeCWDescription` unchanged.
   */
  private String istrDescription;

  public String getCollabSpaceId()
  {
    return this.istrCollabSpaceId;
  }

  public String getDescription()
  {
    return this.istrDescription;
  }

  public AccessVector getResources()
    throws ECException
  {
    return null;
  }

  public void performExecute()
    throws ECException
  {
    String methodName = "performExecute";

    // A fresh property set is created first, so that the authorization error below can carry it.
    this.responseProperties = new TypedProperty();

    ECTrace.entry(41L, getClass().getName(), methodName);

    super.performExecute();

    try
    {
      String istrReturnViewForTools = "RedirectView";
      // Access is checked against the requester's DN for the stored workspace id before anything
      // is changed.
      if (CollabCommandHelper.checkUserAccessForCollabSpace(CollabCommandHelper.getRequesterDN(getCommandContext()), getCollabSpaceId(), getCommandContext()))
      {
        CollabManager.changeCWDescription(getCollabSpaceId(), getDescription());

        this.responseProperties.put("viewTaskName", "RedirectView");
        try
        {
          this.responseProperties.put("redirecturl", this.requestProperties.get("redirecturl"));
          if (this.requestProperties.get("XMLFile", null) != null)
            this.responseProperties.put("XMLFile", this.requestProperties.get("XMLFile"));
        }
        catch (ParameterNotFoundException ex) {
          istrReturnViewForTools = null;
        }

      }
      else
      {
        ECTrace.trace(41L, getClass().getName(), methodName, "User does not have authority to execute this command.");

        this.responseProperties.put("SubmitErrorStatus", "collaborationErrorNoCollabAuthorization");

        throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), methodName, istrReturnViewForTools, this.responseProperties);
      }
    }
    catch (ECApplicationException e)
    {
      throw e;
    }
    catch (Throwable e)
    {
      throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), methodName, new Object[] { e.toString() }, e);
    }

    ECTrace.exit(41L, getClass().getName(), methodName);
  }

  public void setCollabSpaceId(String newCollabSpaceId)
  {
    this.istrCollabSpaceId = newCollabSpaceId;
  }

  public void setDescription(String newDescription)
  {
    this.istrDescription = newDescription;
  }

  public void setRequestProperties(TypedProperty reqParms) throws ECApplicationException {
    String methodName = "setRequestProperties";

    this.requestProperties = reqParms;
    try
    {
      setCollabSpaceId(reqParms.getString("collabSpaceId"));
    } catch (ParameterNotFoundException e) {
      throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER, getClass().getName(), methodName, ECMessageHelper.generateMsgParms(ECMessage._ERR_MISSING_CMD_PARAMETER, e.getMessage()));
    }

    // Only `collabSpaceId` is enforced; a missing description defaults to null instead of raising
    // an error.
    setDescription(reqParms.getString("description", null));
  }

  /**
   * Left empty, because the one required parameter is checked in `setRequestProperties`.
   */
  public void validateParameters() throws ECException
  {
  }
}
