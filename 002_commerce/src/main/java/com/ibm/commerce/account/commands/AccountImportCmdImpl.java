package com.ibm.commerce.account.commands;

import com.ibm.commerce.accesscontrol.AccessVector;
import com.ibm.commerce.account.util.AccountCmdUtil;
import com.ibm.commerce.command.CommandFactory;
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

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>
 * This command implementation creates accounts by reading an XML file
 * containing the account data. For a non-XSD file each account is created
 * through CreateAccountCmd and then validated against the store; for an XSD
 * file each account is saved through saveAccount().
 * 
 * Command request parameters of this command are 
 * <ul>
 * <li><b>fileName</b> : XML file name</li> 
 * <li><b>xsd</b> : is this file an XSD based file.</li> 
 * <li><b>storeId</b> : the store id.</li> 
 * <li><b>path</b> : the entity path list.</li> 
 * <li><b>validate</b> : whether to validate the XML file.</li> 
 * <li><b>redirecturl</b> : optional URL to redirect to.</li> 
 * <li><b>URL</b> : optional URL.</li> 
 * </ul>
 * 
 */
public class AccountImportCmdImpl extends TradingAgreementImportBaseCmdImpl
		implements AccountImportCmd {

	public final static String COPYRIGHT = "(c) Copyright Sample Vendor 2000,2001,2003";

	public final static String CLASSNAME = "com.ibm.commerce.account.commands.AccountImportCmdImpl";

	// The state of the account currently being read from the XML file.
	private Integer inAccountState = null;
	// The account Id of the account created last
	private Long inAccountId = null;
	// The account XML file name, include path, provided.
	private String istrAccountXMLFileName = null;
	// The DOM object created from XML data file.
	private Document idocAccountXML = null;
	// The account reference id string from XML file.
	private String istrAccountId = null;
	private String istrReturnViewForTools = null;
	/**
	 * The Account elements read from the XML data file.
	 */
	private Vector ivAccountElements = null;

	/**
	 * Parallel to ivAccountElements, one Integer state per account, filled only for non-XSD files.
	 */
	private Vector ivAccountStates = null;

	// The store id used to validate the created accounts.
	private Integer inStoreId = null;
	/**
	 * Owner organization ids collected in validateParameters. It stays null until at least one
	 * Account element is found.
	 */
	private HashSet ihshOrganizationIds = null;

	/**
	 * Validation defaults to on and the file is treated as non-XSD until the request says
	 * otherwise.
	 */
	private boolean ibXSDValidation = true;
	private boolean ibXSD = false;
	private String istrEntityPath = null;
	private String[] iaEntityPathList = null;

	/**
	 * Get the resources for the task group check. You need to override it in
	 * the base class if the task group check is required.
	 * 
	 * @return AccessVector a vector of resources touched by this command.
	 * @exception ECException
	 *                the exception that needs to be handled.
	 */
	public AccessVector getResources() throws ECException {
		final String strMethod = "getResources";
		try {
			final AccessVector av = new AccessVector();
			// When no owners were collected, the vector is returned empty.
			if (ihshOrganizationIds != null) {
				final Iterator itOrganizationIds = ihshOrganizationIds
						.iterator();
				while (itOrganizationIds.hasNext()) {
					final Long nOrganizationId = (Long) itOrganizationIds
							.next();
					final OrganizationAccessBean abOrganization = new OrganizationAccessBean();
					abOrganization.setInitKey_MemberId(nOrganizationId
							.toString());
					// Loads the organization. An id with no organization surfaces as
					// FinderException and is rethrown as a system error.
					abOrganization.refreshCopyHelper();
					av.addElement(abOrganization);
				}
				return av;
			} else
				return av;
		} catch (CreateException e) {
			throw new ECSystemException(ECMessage._ERR_CREATE_EXCEPTION, this
					.getClass().getName(), "getResources",
					new Object[] { e.toString() }, e);
		} catch (FinderException e) {
			throw new ECSystemException(ECMessage._ERR_FINDER_EXCEPTION, this
					.getClass().getName(), "getResources",
					new Object[] { e.toString() }, e);
		} catch (NamingException e) {
			throw new ECSystemException(ECMessage._ERR_NAMING_EXCEPTION, this
					.getClass().getName(), "getResources",
					new Object[] { e.toString() }, e);
		} catch (RemoteException e) {
			throw new ECSystemException(ECMessage._ERR_REMOTE_EXCEPTION, this
					.getClass().getName(), "getResources",
					new Object[] { e.toString() }, e);
		}
	}

	/**
	 * The main entry point into the code. Within performExecute(), each
	 * account element read from the XML file is saved and the response
	 * properties are set up.
	 * 
	 * @exception ECException
	 *                the exception that needs to be handled.
	 */
	@Override
	public void performExecute() throws ECException {

		final String methodName = "performExecute";

		ECTrace.entry(31L,
				this.getClass().getName(), methodName);

		super.performExecute();

		// If everything is good, we can create the accounts
		if (ivAccountElements != null && ivAccountElements.size() != 0) {
			final Enumeration enumeration = ivAccountElements.elements();
			while (enumeration.hasMoreElements()) {
				final Element accountElement = (Element) enumeration
						.nextElement();

				if (ibXSD) {
					// inAccountId keeps only the id of the last account handled.
					inAccountId = saveAccount(accountElement, true);
				} else {
					// Non-XSD accounts are created one command at a time. The new account is then
					// validated against inStoreId, which stays null when no storeId was given.
					CreateAccountCmd task = (CreateAccountCmd) CommandFactory
							.createCommand(CreateAccountCmd.class.getName(),
									null);
					task.setCommandContext(getCommandContext());
					task.setAccountElement(accountElement);
					task.execute();
					inAccountId = task.getAccountId();
					try {
						AccountCmdUtil.validateAccount(inAccountId,inStoreId);
					} catch (FinderException ex) {
						throw new ECSystemException(
								ECMessage._ERR_FINDER_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					} catch (CreateException ex) {
						throw new ECSystemException(
								ECMessage._ERR_CREATE_EXCEPTION, this.getClass()
								.getName(), methodName, ex);
					} catch (RemoteException ex) {
						throw new ECSystemException(
								ECMessage._ERR_REMOTE_EXCEPTION, this.getClass()
								.getName(), methodName, ex);
					} catch (NamingException ex) {
						throw new ECSystemException(
								ECMessage._ERR_NAMING_EXCEPTION, this.getClass()
								.getName(), methodName, ex);
					}
				}
			}

			// Normally already created by validateParameters.
			if (responseProperties == null) {
				responseProperties = new TypedProperty();
			}
			// setup the response properties.
			final String succ_msg = ECMessageHelper.getUserMessage(
					ECMessage._TXT_ACCOUNT_CMD_EXECUTE_SUCC,
					new Object[] { "AccountImportCmdImpl" },
					commandContext.getLocale());
			responseProperties.put("succ_msg", succ_msg);

			// requestProperties is null when the command is set up through the setters instead of
			// setRequestProperties.
			final String strRedirectURL = requestProperties == null ? null
					: requestProperties.getString("redirecturl", null);
			final String strURL = requestProperties == null ? null
					: requestProperties.getString("URL", null);

			if (strRedirectURL != null) {
				responseProperties.put("redirecturl", strRedirectURL);
			}

			// AccountDisplayView is used only when neither URL is given. URL alone still selects
			// RedirectView, but only redirecturl is copied into the response.
			final String strViewTaskName = (strRedirectURL == null && strURL == null) ? "AccountDisplayView"
					: "RedirectView";
			responseProperties.put("viewTaskName", strViewTaskName);
		} else {
			throw new ECApplicationException(
					ECMessage._ERR_GENRIC_PARSE_XML_FILE,
					this.getClass().getName(), methodName,
					new Object[] { istrAccountXMLFileName });
		}

		ECTrace.exit(31L, this
				.getClass().getName(), methodName);
	}

	/**
	 * This gives the user an opportunity to read in the XML file containing the
	 * account from another program.
	 * 
	 * @param accountXMLFileName
	 *            the account XML file name.
	 */
	public void setAccountXMLFileName(String accountXMLFileName) {
		istrAccountXMLFileName = accountXMLFileName;
	}

	/**
	 * This method parses the request properties, checking if any of the command
	 * parameters are missing, and initializing instance variables accordingly.
	 * 
	 * @param aRequestProperties
	 *            request message data.
	 * @exception ECApplicationException
	 *                the exception that needs to be handled.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setRequestProperties(TypedProperty aRequestProperties)
			throws ECApplicationException {

		final String methodName = "setRequestProperties";

		ECTrace.entry(31L,
				this.getClass().getName(), methodName);

		requestProperties = aRequestProperties;

		// The base class gets the same xsd flag that this class uses to pick the parsing branch.
		ibXSD = requestProperties.getBoolean("xsd", false);
		super.setXSDFlag(ibXSD);
		try {
			// fileName is required: getString without a default throws ParameterNotFoundException,
			// which is reported as a missing parameter. storeId and path default to null.
			istrAccountXMLFileName = requestProperties.getString("fileName");
			inStoreId = requestProperties.getInteger("storeId", null);
			iaEntityPathList = requestProperties.getArray("path", null);
		} catch (ParameterNotFoundException e) {
			throw new ECApplicationException(
					ECMessage._ERR_MISSING_CMD_PARAMETER, this.getClass()
							.getName(), methodName,
					new Object[] { e.getParamName() });
		}
		// Validation is on unless "validate" is explicitly false.
		ibXSDValidation = requestProperties.getBoolean("validate", true);

		ECTrace.exit(31L, this
				.getClass().getName(), methodName);
	}

	/**
	 * Sets the storeId for this command.
	 * 
	 * @param anStoreId
	 *            new value for storeId.
	 */
	public void setStoreId(Integer anStoreId) {
		inStoreId = anStoreId;
	}

	/**
	 * Set the validation flag for this command.
	 * 
	 * @param validationFlag
	 *            the new validation flag.
	 */
	public void setValidationFlag(boolean validationFlag) {
		ibXSDValidation = validationFlag;
	}

	/**
	 * Use this method is the user want to set the path string instead of
	 * fileName.
	 * 
	 * @param path
	 *            String.
	 */
	public void setXMLEntityPath(String path) {
		istrEntityPath = path;
	}

	/**
	 * This method checks to be sure that all of the required parameters are
	 * present and correct.
	 * 
	 * @exception ECException
	 *                Exception can be ECApplicationException or
	 *                ECSystemException or subclass of ECException
	 */
	@SuppressWarnings("unchecked")
	public void validateParameters() throws ECException {
		final String methodName = "validateParameters";

		// The response properties are replaced here, so anything put earlier is discarded. The
		// exceptions below carry this object.
		responseProperties = new TypedProperty();

		ECTrace.entry(31L,
				this.getClass().getName(), methodName);

		// A non-empty path list overrides any path set through setXMLEntityPath.
		if (iaEntityPathList != null && iaEntityPathList.length != 0) {
			istrEntityPath = ContractCmdUtil
					.formatEntityPath(iaEntityPathList);
		}
		idocAccountXML = getDOMFromFile(istrAccountXMLFileName,
				ibXSDValidation, ibXSD, istrEntityPath);
		final Element rootElement = idocAccountXML.getDocumentElement();
		// owner and name of each account of the file so far
		final HashSet<String> names = new HashSet<>();

		if (ibXSD) {
			// The XSD branch never fills ivAccountStates. If no Account element is found,
			// ihshOrganizationIds stays null and getResources returns an empty vector.
			ivAccountElements = getElementsByTag(rootElement, "Account");
			if (ivAccountElements != null && ivAccountElements.size() != 0) {
				final Enumeration enumeration = ivAccountElements.elements();
				ihshOrganizationIds = new HashSet();
				while (enumeration.hasMoreElements()) {
					final Element accountElement = (Element) enumeration
							.nextElement();
					ECTrace.trace(31L,
							this.getClass().getName(), methodName,
							"Account Element = "
									+ ContractUtil.Node2String(accountElement));
					// A missing "action" property in the result marks a failed validation.
					// getBoolean only tests for its presence; its value is ignored.
					final TypedProperty returnValue = AccountCmdUtil.validateAccountAttributes(
							accountElement, responseProperties,
							istrReturnViewForTools, "AI", names);

					try {
						returnValue.getBoolean("action");
					} catch (ParameterNotFoundException ex) {
						// The error carries the response properties with
						// SubmitErrorStatus=CommandError.
						responseProperties.put("SubmitErrorStatus",
								"CommandError");
						throw new ECApplicationException(
								ECMessage._ERR_ACCOUNT_SAVE, this.getClass()
										.getName(), methodName, null,
								istrReturnViewForTools, responseProperties);
					}

					// get the owner.
					ihshOrganizationIds.add(returnValue.getLong("ownerId"));
				}// end one Account while

			}// end if
		} else {
			// getElementsByTagName matches every descendant, not just direct children, so nested
			// Account elements are collected too.
			final NodeList accounts = rootElement
					.getElementsByTagName("Account");

			if (accounts != null && accounts.getLength() != 0) {

				ihshOrganizationIds = new HashSet();
				ivAccountElements = new Vector();
				ivAccountStates = new Vector();
				for (int i = 0; i < accounts.getLength(); i++) {
					final Element accountElement = (Element) accounts.item(i);

					// DOM getAttribute returns an empty string for an absent attribute, so the
					// length checks below carry the real test. A missing or empty state becomes
					// "active".
					istrAccountId = accountElement.getAttribute("referenceNumber");
					String state=accountElement.getAttribute("state");
					if(state==null||state.length()==0){
						state = "active";
					}

					Long owner = null;

					try {
						owner = AccountCmdUtil.getAccountOwnerIdFromAccountElement(accountElement);
					} catch (CreateException ex) {
						throw new ECSystemException(
								ECMessage._ERR_CREATE_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					} catch (FinderException ex) {
						throw new ECSystemException(
								ECMessage._ERR_FINDER_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					} catch (RemoteException ex) {
						throw new ECSystemException(
								ECMessage._ERR_REMOTE_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					} catch (NamingException ex) {
						throw new ECSystemException(
								ECMessage._ERR_NAMING_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					}

					inAccountState = AccountCmdUtil.getAccountState(state);

					// The account element must have no referenceNumber
					if (istrAccountId != null && istrAccountId.length() != 0) {
						throw new ECApplicationException(
								ECMessage._ERR_ACCOUNT_REFERENCE_NUMBER_NOT_REQUIRED,
								this.getClass().getName(), methodName);
					}

					final String accountName = accountElement
							.getAttribute("name").trim();

					if (accountName == null
							|| accountName.trim().length() == 0) {
						// an account must have a name
						throw new ECApplicationException(
								ECMessage._ERR_MISSING_ACCOUNT_NAME, this
										.getClass().getName(), methodName);
					}

					// Uniqueness is per owner, so the same name is allowed under a different
					// owner. ObjectNotFoundException extends FinderException, so it must be caught
					// first or a unique name would be reported as a system error.
					final AccountAccessBean abAccount = new AccountAccessBean();
					AccountAccessBean accountAB = null;
					try {
						accountAB = abAccount.findByNameAndMemberId(accountName,
								owner);
					} catch (ObjectNotFoundException ex) {
						// Good, it is unique
						ECTrace.trace(31L,
								this.getClass().getName(), methodName,
								"Good,  there is no existed account with the same name");
					} catch (FinderException ex) {
						throw new ECSystemException(
								ECMessage._ERR_FINDER_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					} catch (RemoteException ex) {
						throw new ECSystemException(
								ECMessage._ERR_REMOTE_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					} catch (NamingException ex) {
						throw new ECSystemException(
								ECMessage._ERR_NAMING_EXCEPTION, this.getClass()
										.getName(), methodName, ex);
					}

					// Nothing is saved during validation, so an element before it in the file with
					// the same name and owner is found in names.
					if (accountAB != null || !names.add(owner + " " + accountName)) {
						throw new ECApplicationException(
								ECMessage._ERR_DUPLICATED_ACCOUNT_NAME, this
										.getClass().getName(), methodName,
								new Object[] { accountName }, responseProperties);
					}
					// All three collections are filled together only after every check passes, so
					// ivAccountElements and ivAccountStates stay index-aligned. The set drops
					// repeated owners.
					ihshOrganizationIds.add(owner);
					ivAccountElements.addElement(accountElement);
					ivAccountStates.addElement(inAccountState);

				}
			}

		}
		ECTrace.exit(31L, this
				.getClass().getName(), methodName);
	}

}
