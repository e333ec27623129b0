/*
 * Saves a single account described by one DOM element, as either a create or an update. The caller
 * passes in the element with setAccountElement and the mode with setAction, then runs
 * performExecute. That method first runs the base command and parses the XML. It then saves the
 * account and checks its participants, description, holder and buyers. Next it records the calling
 * user as the account's Creator participant and applies each term-condition element. Every failure
 * leaves as an ECException.
 */
package com.ibm.commerce.account.commands;

import com.ibm.commerce.account.util.AccountCmdUtil;
import com.ibm.commerce.account.util.AccountTCFactory;
import com.ibm.commerce.contract.commands.CreateUpdateTradingAgreementBaseCmdImpl;
import com.ibm.commerce.contract.objects.ParticipantAccessBean;
import com.ibm.commerce.contract.util.ContractCmdUtil;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.utils.TimestampHelper;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// ---------------------------------------------------------------------------
/**
 *
 * The <code>SaveAccountCmdImpl</code> is the command for the SaveAccount command
 */
// ---------------------------------------------------------------------------
public class SaveAccountCmdImpl extends CreateUpdateTradingAgreementBaseCmdImpl implements SaveAccountCmd
{
  public static final String COPYRIGHT =
     "(c) Copyright International Business Machines Corporation 2000,2001,2003";
  public static final String CLASSNAME = "com.ibm.commerce.contract.commands.SaveAccountCmdImpl";

  /**
   * Account Id.
   */
  private java.lang.Long inAccountId = null;
  private java.lang.Long inTcId = null;
  
  private Element iAccountElement = null;

  /**
   * Is create.
   */
  private boolean ibCreateAction = true;

  /**
   * Returns the account Id.
   *
   * @return  The account Id.
   */

  public java.lang.Long getAccountId()
  {
    // Stays null until AccountCmdUtil.saveAccount returns during performExecute.
    return inAccountId;
  }
  
  public void performExecute() throws com.ibm.commerce.exception.ECException
  {
    final String methodName = "performExecute";
    final long traceLevel = 31L;


    ECTrace.entry(traceLevel, this.getClass().getName(), methodName);
    
    super.performExecute();

    // parse the XML document
    parseXMLDocument(); 
    
    // One timestamp is taken here and reused for the account, the Creator participant and every
    // term condition, so all of them carry the same created/updated time.
    Timestamp currentTime = TimestampHelper.systemCurrentTimestamp();

    try
    {
      // The id returned here keys every later step, so this call must come first; with
      // ibCreateAction false it updates an existing account instead of creating one.
      inAccountId = AccountCmdUtil.saveAccount(iAccountElement, currentTime, ibCreateAction);
      ECTrace.trace(traceLevel, this.getClass().getName(), methodName,
          "accountId = " + inAccountId);

      // check the participants of the account
      NodeList participants = this.iAccountElement.getElementsByTagName("Participant");
      // The third argument is true only for an update.
      AccountCmdUtil.checkXSDBasedAccountParticipants(inAccountId, participants, !ibCreateAction);

      // set the trading agreement description and participant
      this.setTradingAgreementDescAndParticipants(inAccountId);

      AccountCmdUtil.checkAccountHolderAndBuyers(inAccountId);

      // The inner try means a Creator participant row that already exists only causes a trace
      // line. It does not abort the save, so re-saving the same account still goes on to the term
      // conditions.
      try
      {
        Integer participantRole = ContractCmdUtil.getContractParticipantRole("Creator");
        // The user running the command becomes the account's Creator participant.
        Long accountOwner = this.getUserId();

        // add creator to the account
        ParticipantAccessBean abContractParticipant = new ParticipantAccessBean(
            inAccountId,
            inTcId,
            accountOwner,
            participantRole);

          abContractParticipant.setTimeCreated(currentTime);
          abContractParticipant.setTimeUpdated(currentTime);
          
        abContractParticipant.commitCopyHelper(); 
      }
      catch (DuplicateKeyException ex)
      {
        ECTrace.trace(traceLevel, this.getClass().getName(), methodName,
            "ignore the DuplicateKey for add contract creator");
      }
      
      // Each element is handed to AccountTCFactory with the same account id, time and create flag.
      Enumeration elements = super.getTermConditionElements().elements();
      // process each term condition element
      while (elements.hasMoreElements())
      {
        Element tcElement = (Element)elements.nextElement();
        
        AccountTCFactory.processTC(inAccountId, tcElement, currentTime, ibCreateAction);
      }

    } 
    catch (Exception ex)
    {
      // A DuplicateKeyException raised outside the inner try becomes an application error. This
      // check must stay ahead of the CreateException check, because DuplicateKeyException is a
      // subclass of CreateException and would otherwise be reported as a system create error.
      if (ex instanceof DuplicateKeyException)
      {
        throw new ECApplicationException(ECMessage._ERR_ACCOUNT_SAVE, this.getClass().getName(), methodName);
      }
      if (ex instanceof FinderException)
      {
        throw new ECSystemException(ECMessage._ERR_FINDER_EXCEPTION, this.getClass().getName(),
            methodName, ex);
      }
      if (ex instanceof RemoteException)
      {
        throw new ECSystemException(ECMessage._ERR_REMOTE_EXCEPTION, this.getClass().getName(),
            methodName, ex);
      }
      if (ex instanceof NamingException)
      {
        throw new ECSystemException(ECMessage._ERR_NAMING_EXCEPTION, this.getClass().getName(),
            methodName, ex);
      }
      if (ex instanceof CreateException)
      {
        throw new ECSystemException(ECMessage._ERR_CREATE_EXCEPTION, this.getClass().getName(),
            methodName, ex);
      }
      if (ex instanceof RemoveException)
      {
        throw new ECSystemException(ECMessage._ERR_REMOVE_EXCEPTION, this.getClass().getName(),
                                    methodName, ex);
      }
      if (ex instanceof SQLException)
      {
        throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, this.getClass().getName(),
                                    methodName, ex);
      }
      // An ECException from the helpers is rethrown as is. Any other exception type falls through
      // and is wrapped as a generic account-save system error.
      if (ex instanceof ECException)
      {
        throw (ECException)ex;
      }
      throw new ECSystemException(ECMessage._ERR_ACCOUNT_SAVE, this.getClass().getName(),
          methodName, ex);
    }

    ECTrace.exit(traceLevel, this.getClass().getName(), methodName);
  }

  /**
   * Must be called before performExecute, because participants are read straight from
   * iAccountElement. The same element also becomes the trading agreement element of the base
   * class.
   */
  public void setAccountElement(Element elemAccount)
  {
    iAccountElement = elemAccount;
    super.setTradingAgreementElement(elemAccount);
  }

  /**
   * If this is never called, ibCreateAction keeps its default of true, so the account is created.
   */
  public void setAction(boolean create)
  {
    ibCreateAction = create;
  }
}
