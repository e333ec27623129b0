package com.ibm.commerce.account.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.account.util.AccountCmdUtil;
import com.ibm.commerce.contract.commands.TradingAgreementImportBaseCmdImpl;
import com.ibm.commerce.contract.helper.ContractUtil;
import com.ibm.commerce.contract.util.ContractCmdUtil;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.payment.objects.AccountAccessBean;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.user.objects.OrganizationAccessBean;

import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//----------------------------------------------------------------------------
/**
 *
 * The <code>AccountSaveCmdImpl</code> creates and updates Accounts from an
 * XML submission.
 */
//----------------------------------------------------------------------------
public class AccountSaveCmdImpl extends TradingAgreementImportBaseCmdImpl implements AccountSaveCmd
{

  public static final String COPYRIGHT =
    "(c) Copyright International Business Machines Corporation 2000,2001,2003";
  public static final String CLASSNAME = "com.ibm.commerce.account.commands.AccountSaveCmdImpl";

  /**
   * Accout Id.
   */
  private java.lang.Long inAccountId = null;

  /**
   * String representation of the XML document.
   */
  private java.lang.String istrXML = null;
  
  /**
   * Parsed XML document.
   */
  private Document idocAccountXML = null;

  /**
   * Account Id passed to the last-updated check.
   */
  private String istrAccountId = null;

  /**
   * Vector of Account elements.
   */
  private Vector ivAccountElements = null;

  /**
   * Vector of Account actions.
   */
  private Vector ivAccountActions = null;

  /**
   * View name returned to Tools on error.
   */
  private String istrReturnViewForTools = null;


  /**
   * Organizations.
   */
  private HashSet ihshOrganizationIds = null;

  /**
   * Accounts.
   */
  private HashSet ihshAccountIds = null;

  /**
   * Flag used to indicate if validation against XML schemas are performed.
   */
  private boolean ibXSDValidation = false;

  /**
   * Derived from requestProperties parameter <code>lastUpdatedTime</code>.
   * When the lastUpdatedTime string is passed in, it can be used to determine
   * if the account has been updated since the submission.
   */
  private String istrLastUpdatedTime = null;

  /**
   * Derived from the <code>&lt;Account&gt;</code> element <code>action</code>
   * attribute. Updating an existing account when <code>ibActionCreate</code> is
   * <code>false</code>.
   */
  private Boolean ibActionCreate = null;

  /**
   * Returns the account Id.
   *
   * @return  The account Id.
   */

  public java.lang.Long getAccountId()
  {
    return inAccountId;
  }

  //----------------------------------------------------------------------------
  /**
   * Returns the resources associated with the command. The resources will be
   * used to perform the access-control checks. 
   * <br>NOTE: This command can update existing Account, or create new ones
   * under existing Organizations.  Thus all Organizations/Accounts in the data
   * need to be included as resources.
   * 
   * @returns  The resources used to perform the access-control check.
   */
  public AccessVector getResources() throws ECException
  {
    final String strMethod = "getResources";

    try 
    {
      // Each account id collected for an update and each owner organization id collected for a
      // create becomes a resource. New accounts are therefore checked against the organization
      // that will own them.
      AccessVector av = new AccessVector();
      // Both sets stay null until validateParameters reaches an Account element, so a document
      // with no accounts yields an empty vector.
      if (ihshAccountIds != null)
      {
        Iterator itAccountIds = ihshAccountIds.iterator();
        while (itAccountIds.hasNext())
        {
          Long nAccountId = (Long)itAccountIds.next();
          AccountAccessBean abAccount = new AccountAccessBean();
          abAccount.setInitKey_accountId(nAccountId.toString());
          // Loads the entity. An id with no row surfaces as FinderException, which is reported as
          // a system error.
          abAccount.refreshCopyHelper();
          av.addElement(abAccount);
        }
      }

      if (ihshOrganizationIds != null)
      {
        Iterator itOrganizationIds = ihshOrganizationIds.iterator();
        while (itOrganizationIds.hasNext())
        {
          Long nOrganizationId = (Long)itOrganizationIds.next();
          OrganizationAccessBean abOrganization = new OrganizationAccessBean();
          abOrganization.setInitKey_MemberId(nOrganizationId.toString());
          abOrganization.refreshCopyHelper();
          av.addElement(abOrganization);
        }
      }
      return av;
    }
    catch (CreateException e)
    {
      throw new ECSystemException(ECMessage._ERR_CREATE_EXCEPTION, 
        this.getClass().getName(), strMethod, 
        new Object []{e.toString()}, e);
    }
    catch (FinderException e)
    {
      throw new ECSystemException(ECMessage._ERR_FINDER_EXCEPTION, 
        this.getClass().getName(), strMethod, 
        new Object []{e.toString()}, e);
    }
    catch (NamingException e)
    {
      throw new ECSystemException(ECMessage._ERR_NAMING_EXCEPTION, 
        this.getClass().getName(), strMethod, 
        new Object []{e.toString()}, e);
    }
    catch (RemoteException e)
    {
      throw new ECSystemException(ECMessage._ERR_REMOTE_EXCEPTION, 
        this.getClass().getName(), strMethod, 
        new Object []{e.toString()}, e);
    }
  }
  
  //---------------------------------------------------------------------------
  /**
   * Returns the view input properties for the command to return to the client,
   * without the <code>XML</code> and <code>XMLString</code> parameters.
   * <br>NOTE: If the input properties are updated for the same command the same 
   * beahvior will not be expected. Some processing of input properties may 
   * have occurred as part of the validation steps carried out in the
   * <code>setRequestProperties()</code>.
   * 
   * @return The input properties to the current command.           
   */
  public TypedProperty getViewInputProperties()
  {
    // This removes the raw XML from the shared viewReqProperties itself, not from a copy, so it is
    // gone for any later use of that object as well.
    this.viewReqProperties.remove("XML");
    this.viewReqProperties.remove("XMLString");

    return viewReqProperties;
  }

	//----------------------------------------------------------------------------
  /**
   * Returns the action of the last validated Account element.
   * @return <code>true</code> if the Account is updated.
   */
  public boolean isUpdate(){
  	return !ibActionCreate.booleanValue();
  }

  //----------------------------------------------------------------------------
  /**
   * Perform account save steps.
   *
   * @exception ECException If an error occurs.
   */
  public void performExecute() throws com.ibm.commerce.exception.ECException
  {
    final String methodName = "performExecute";
    final long traceLevel = 31L;

    ECTrace.entry(traceLevel, getClass().getName(), methodName);

    super.performExecute();

    try
    {
          // ivAccountActions holds exactly one Boolean per Account element, in the same order, as
          // built by validateParameters. The two enumerations must advance together.
          if ( (ivAccountElements != null) && (ivAccountElements.size() != 0) )
          {
            Enumeration elements = ivAccountElements.elements();
            Enumeration enumAction = ivAccountActions.elements();            
            while (elements.hasMoreElements())
            {
              Element accountElement = (Element)elements.nextElement();
              boolean action = ((Boolean)enumAction.nextElement()).booleanValue();
              saveAccount(accountElement, action);
            }
          }
    }
    catch (ECException ex)
    {
      // Any ECException from a save is replaced by a generic account-save error that carries the
      // Tools return view and the response properties. The caught exception is not attached.
      responseProperties.put("SubmitErrorStatus", "CommandError");
      throw new ECApplicationException(ECMessage._ERR_ACCOUNT_SAVE,
                                       getClass().getName(),
                                       methodName,
                                       null,
                                       istrReturnViewForTools,
                                       responseProperties);
    }

    ECTrace.exit(traceLevel, getClass().getName(), methodName);
  }
   
	//----------------------------------------------------------------------------
	/**
	 * Sets the <code>lastUpdatedTime</code> string value.
	 * @param lastUpdatedTime the <code>lastUpdatedTime</code> string value.
	 */
	public void setLastUpdatedTime(String lastUpdatedTime)
	{
		istrLastUpdatedTime = lastUpdatedTime;
	}
   
	//----------------------------------------------------------------------------
  /**
   * Sets the <code>XML</code> string value.
   *
   * @param xmlString XML String
   */
  public void setXML(String xmlString)
  {
    istrXML = xmlString;
  }

	//----------------------------------------------------------------------------
  /**
   * Set the <code>XSDValidation</code> flag.
   * @param bValidation flag
   */
  public void setXSDValidation(boolean bValidation)
  {
    ibXSDValidation = bValidation;
  }

  //----------------------------------------------------------------------------
  /**
   * Reads the request properties. All element validation is done via the
   * <code>validateParameters()</code> method.
   *
   * <ul>
   * <li><code>XMLString</code> the required XML String.
   * <li><code>validate</code> whether to validate against XML schemas.
   * <li><code>lastUpdatedTime</code> the optional last updated time.
   * </ul>
   *
   * @param aRequestProperties TypedProperty Request properties to be validated.
   * @exception ECApplicationException If the XML string is missing.
   */
  public void setRequestProperties(TypedProperty aRequestProperties) throws ECApplicationException
  {
    final String methodName = "setRequestProperties";
    final long traceLevel = 31L;

    ECTrace.entry(traceLevel, getClass().getName(), methodName);

    requestProperties = aRequestProperties;
    
    try 
    {
      // XMLString is required, and its absence is reported with SubmitErrorStatus
      // ParameterNotFound. setXML can later overwrite this value.
      istrXML = requestProperties.getString("XMLString");
    } 
    catch (ParameterNotFoundException e)
    {
      if (responseProperties == null)
      {
        responseProperties = new TypedProperty();
      }
      responseProperties.put("SubmitErrorStatus", "ParameterNotFound");      
      throw new ECApplicationException(ECMessage._ERR_MISSING_CMD_PARAMETER,
                                       getClass().getName(),
                                       methodName,
                                       ECMessageHelper.generateMsgParms(
                                           ECMessage._ERR_MISSING_CMD_PARAMETER,
                                           e.getMessage()),
                                       istrReturnViewForTools,
                                       responseProperties);
    }

    // Schema validation is off unless validate is passed. lastUpdatedTime stays null when absent.
    ibXSDValidation = requestProperties.getBoolean("validate", false);
    istrLastUpdatedTime = requestProperties.getString("lastUpdatedTime", null);
    
    ECTrace.exit(traceLevel, getClass().getName(), methodName);
  }

  //----------------------------------------------------------------------------
  /**
   * Performs validation against the request properties:
   *
   * <ul>
   * <li>Copies the <code>redirecturl</code> and <code>XMLFile</code> parameters
   * into the response properties; if either is missing, no view is returned
   * on error.
   * <li>Builds the <code>Document</code> object from the XML string.
   * <li>Extracts out all &lt;Account&gt; elements: <code>ivAccountElements</code>.
   * <li>Validates all &lt;Account&gt; attributes by calling 
   *   <code>AccountCmdUtil.validateAccountAttributes()</code>.
   *   <br>This method sets the <code>ibActionCreate</code> boolean.
   * <li>If the account is created, its owner organization is collected.
   * <li>If the account is updated, its account Id is collected and its last
   *   updated time is checked.
   * </ul>
   *
   * @exception ECException If validation fails.
   */
  public void validateParameters() throws com.ibm.commerce.exception.ECException
  {
    final String methodName = "validateParameters";
    final long traceLevel = 31L;

    ECTrace.entry(traceLevel, getClass().getName(), methodName);
    
    // if redirecturl or XMLFile is not set, no view is returned on error.

    istrReturnViewForTools = "RedirectView";
    // A new TypedProperty is created on each call, so error statuses from an earlier call are not
    // carried over.
    responseProperties = new TypedProperty();
    try
    {
      responseProperties.put("viewTaskName", "RedirectView");
      // get throws ParameterNotFoundException when a key is missing. If redirecturl is missing,
      // XMLFile is never copied. If XMLFile is missing, redirecturl is already in place. In both
      // cases errors return no view.
      responseProperties.put("redirecturl", requestProperties.get("redirecturl"));
      responseProperties.put("XMLFile", requestProperties.get("XMLFile"));
    } catch (ParameterNotFoundException ex) 
    {
      istrReturnViewForTools = null;
    }

    // validate and build the XML document representing the input XML string.
    try 
    {
      // A null istrXML makes the StringReader constructor throw NullPointerException. That
      // exception, any parse failure and any schema failure are all reported the same way, as
      // xmlParseError.
      StringReader reader = new StringReader(istrXML);
      idocAccountXML = ContractCmdUtil.getXMLDocumentObjectFromReader(reader, ibXSDValidation, true);
    } 
    catch (Exception ex)
    {
      responseProperties.put("SubmitErrorStatus", "xmlParseError");      
      throw new ECApplicationException(ECMessage._ERR_ACCOUNT_SAVE,
                                       getClass().getName(),
                                       methodName,
                                       null,
                                       istrReturnViewForTools,
                                       responseProperties);
    }

    // retrieve elements
    Element rootElement = idocAccountXML.getDocumentElement();

    ivAccountElements = this.getElementsByTag(rootElement, "Account");

    //extract accounts and organizations
    if (   (ivAccountElements == null)
        || (ivAccountElements.size() == 0)
       )
    {
      // With no Account elements, the action vector and id sets are left as they were (null on the
      // first call). performExecute then saves nothing and getResources returns an empty vector.
      ECTrace.exit(traceLevel, getClass().getName(), methodName);
      return;
    }

    Enumeration elements = ivAccountElements.elements();

    boolean isCreate;
    // This is filled in step with ivAccountElements, and performExecute relies on that pairing.
    ivAccountActions = new Vector();
    
    ihshOrganizationIds = new HashSet();
    ihshAccountIds = new HashSet();
    // owner and name of each account of the text so far
    HashSet<String> names = new HashSet<>();

    while (elements.hasMoreElements())
    {
      Element accountElement = (Element)elements.nextElement();
      ECTrace.trace(traceLevel, this.getClass().getName(), methodName,
          "Account Element = " + ContractUtil.Node2String(accountElement));
      
      TypedProperty returnValue = AccountCmdUtil.validateAccountAttributes(accountElement, 
          responseProperties, 
          istrReturnViewForTools,
          "AS", names);
      
      // The default is always overwritten or replaced by an exception. A result without action
      // fails the whole submission with CommandError.
      isCreate = true;
      try
      {
        isCreate = returnValue.getBoolean("action");
      } 
      catch (ParameterNotFoundException ex)
      {
        responseProperties.put("SubmitErrorStatus", "CommandError");
        throw new ECApplicationException(ECMessage._ERR_ACCOUNT_SAVE,
                                         getClass().getName(),
                                         methodName,
                                         null,
                                         istrReturnViewForTools,
                                         responseProperties);
      }
      
      // After the loop this holds the action of the last Account element only, and isUpdate
      // returns that value.
      ibActionCreate = new Boolean(isCreate);
      ivAccountActions.addElement(ibActionCreate);
      
      if (isCreate) // if create               
      {
        // Because the id sets are HashSets, accounts sharing an owner or repeating an id yield a
        // single resource each.
        ihshOrganizationIds.add(returnValue.getLong("ownerId"));    
      } else 
      {
        ihshAccountIds.add(returnValue.getLong("accountId"));
        // The same istrLastUpdatedTime value is passed for every updated Account in the document.
        istrAccountId = returnValue.getString("accountId");
        AccountCmdUtil.checkAccountLastUpdated(  
            istrAccountId,
            istrLastUpdatedTime,
            responseProperties,
            istrReturnViewForTools);
      } 
    }

    ECTrace.exit(traceLevel, getClass().getName(), methodName);

    return;
  } //end of validateParameters()
} //endof class
