/*
 * Validates Account elements and writes the ACCOUNT row and its PARTICIPNT rows. Access beans
 * handle single accounts and organizations, and JDBC on the transaction's connection handles the
 * participant and store queries. validateAccountAttributes resolves action, owner and account id,
 * checkAccountLastUpdated refuses stale updates, and saveAccount writes the row.
 * checkXSDBasedAccountParticipants needs the account id that saveAccount or validation answered,
 * and checkAccountHolderAndBuyers counts rows already in PARTICIPNT, so it only means something
 * once those rows are written.
 */
package com.ibm.commerce.account.util;

import com.ibm.commerce.contract.util.ContractCmdUtil;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.payment.objects.AccountAccessBean;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.user.objects.OrganizationAccessBean;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The rules of the account commands over an Account element (attributes name, state, referenceNumber = the
 * account id, action create|update; child elements Owner memberId, Description, Participant role memberId,
 * TermCondition) and the account's rows.
 */
public class AccountCmdUtil {

    private static final String CLASSNAME = AccountCmdUtil.class.getName();

    /** The account states, numbered from 0 in this order. */
    private static final List<String> STATES = Arrays.asList("active", "suspended", "closed");

    /**
     * Builds the invalid-parameter error without throwing it, so callers can either throw it at
     * once or hold it as a pending error.
     */
    private static ECApplicationException invalid(String method, String parameter, Object value) {
        return new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, CLASSNAME, method,
                ECMessageHelper.generateMsgParms(parameter, value));
    }

    /** The number of an account state by its name. */
    public static Integer getAccountState(String state) throws ECException {
        // Matching is exact: "suspended" gives 1, while "Active", an empty string or null is not
        // in the list and is refused.
        int index = STATES.indexOf(state);
        if (index < 0) {
            throw invalid("getAccountState", "state", state);
        }
        return Integer.valueOf(index);
    }

    /** The memberId of the Owner element, which must be an organization. */
    public static Long getAccountOwnerIdFromAccountElement(Element accountElement)
            throws CreateException, FinderException, RemoteException, NamingException, ECException {
        // getElementsByTagName searches all descendants, so the first Owner anywhere under the
        // account is used; with none, or with a blank memberId, the value is empty and the
        // missing-parameter error is thrown.
        NodeList owners = accountElement.getElementsByTagName("Owner");
        String memberId = owners.getLength() == 0 ? "" : ((Element) owners.item(0)).getAttribute("memberId").trim();
        if (memberId.length() == 0) {
            throw new ECApplicationException(ECMessage._ERR_CMD_MISSING_PARAM, CLASSNAME,
                    "getAccountOwnerIdFromAccountElement", ECMessageHelper.generateMsgParms("Owner"));
        }
        OrganizationAccessBean organization = new OrganizationAccessBean();
        // A non-numeric memberId is reported as an invalid Owner instead of escaping as a
        // NumberFormatException.
        try {
            organization.setInitKey_MemberId(memberId);
        } catch (NumberFormatException e) {
            throw invalid("getAccountOwnerIdFromAccountElement", "Owner", memberId);
        }
        // Loads the organization row; an ObjectNotFoundException from here is reported by
        // validateAccountAttributes as an invalid Owner on create.
        organization.refreshCopyHelper();
        return organization.getMemberIdInEJBType();
    }

    /**
     * Checks an Account element for the import ("AI", always a create) or the save ("AS", by its action attribute):
     * a create has no referenceNumber, a name that its owner organization does not use yet; an update names an
     * existing account by referenceNumber; names (owner and name of each account of the same file or text so far,
     * which this adds to) holds no new name of its owner yet. Answers action (true: create), ownerId and, for an
     * update, accountId; without action when the element's action is neither create nor update. A failing check puts
     * SubmitErrorStatus CommandError into the response properties and throws with the view.
     */
    public static TypedProperty validateAccountAttributes(Element accountElement, TypedProperty responseProperties,
            String view, String caller, Set<String> names) throws ECException {
        final String method = "validateAccountAttributes";
        TypedProperty result = new TypedProperty();
        String action = accountElement.getAttribute("action");
        // The import caller always creates, whatever the action attribute says.
        boolean create = "AI".equals(caller) || "create".equals(action);
        // An element that is neither create nor update gets an empty result, with no action key
        // and no checks, so callers can tell it apart and skip it.
        if (!create && !"update".equals(action)) {
            return result;
        }
        String name = accountElement.getAttribute("name").trim();
        String referenceNumber = accountElement.getAttribute("referenceNumber").trim();
        ECApplicationException error = null;
        try {
            Long owner;
            if (create) {
                // The owner is resolved first, so a missing or unknown owner is reported ahead of
                // any referenceNumber or name problem; a referenceNumber on a create is reported
                // before a blank name.
                owner = getAccountOwnerIdFromAccountElement(accountElement);
                if (referenceNumber.length() != 0) {
                    error = new ECApplicationException(ECMessage._ERR_ACCOUNT_REFERENCE_NUMBER_NOT_REQUIRED, CLASSNAME, method);
                } else if (name.length() == 0) {
                    error = new ECApplicationException(ECMessage._ERR_MISSING_ACCOUNT_NAME, CLASSNAME, method);
                }
            } else {
                AccountAccessBean account = new AccountAccessBean();
                // A NumberFormatException from parsing the referenceNumber is reported by the
                // catch below as an invalid referenceNumber, and an ObjectNotFoundException for a
                // missing account is reported the same way.
                account.setInitKey_accountId(referenceNumber);
                account.refreshCopyHelper();
                owner = account.getMemberIdInEJBType();
                result.put("accountId", account.getAccountIdInEJBType());
                // An unchanged name is cleared so the account is not flagged as a duplicate of
                // itself; a blank name on update likewise skips the duplicate check.
                if (name.equals(account.getName())) {
                    name = "";
                }
            }
            // Trace: names.add("7 Acme") is true the first time, so the finder runs; if it finds
            // an account the duplicate error follows, and if it throws ObjectNotFoundException the
            // name is free. A later element of the same file with owner 7 and name Acme makes add
            // return false, which skips the finder and raises the duplicate error directly.
            if (error == null && name.length() != 0) {
                try {
                    // an account before it in the same file or text is not saved yet, so names holds it
                    if (names.add(owner + " " + name)) {
                        new AccountAccessBean().findByNameAndMemberId(name, owner);
                    }
                    error = new ECApplicationException(ECMessage._ERR_DUPLICATED_ACCOUNT_NAME, CLASSNAME, method,
                            ECMessageHelper.generateMsgParms(name));
                } catch (ObjectNotFoundException e) {
                    // the name is free for this owner
                }
            }
            // Set even when error holds a rule failure, but the throw below then discards result,
            // so callers see ownerId only on success.
            result.put("ownerId", owner);
        } catch (ECApplicationException e) {
            // An ECApplicationException here comes from the owner lookup, such as a missing Owner,
            // and is reported like the rule failures above.
            error = e;
        } catch (NumberFormatException e) {
            error = invalid(method, "referenceNumber", referenceNumber);
        } catch (ObjectNotFoundException e) {
            // The same exception type means a missing owner on create and a missing account on
            // update.
            error = invalid(method, create ? "Owner" : "referenceNumber", e.getMessage());
        } catch (Exception e) {
            // Any other lookup failure is a system error, thrown at once without setting
            // SubmitErrorStatus.
            throw new ECSystemException(ECMessage._ERR_FINDER_EXCEPTION, CLASSNAME, method,
                    ECMessageHelper.generateMsgParms(e.toString()), e);
        }
        if (error != null) {
            responseProperties.put("SubmitErrorStatus", "CommandError");
            // The pending error is rethrown with its message and parameters but with this method,
            // the view and the response properties, so the caller can redisplay the view with
            // SubmitErrorStatus set.
            throw new ECApplicationException(error.getECMessage(), CLASSNAME, method, error.getMessageParameters(),
                    view, responseProperties);
        }
        // Added only on success, so a full result holds action, ownerId and, for updates,
        // accountId.
        result.put("action", Boolean.valueOf(create));
        return result;
    }

    /**
     * Refuses an update whose lastUpdatedTime (yyyy-mm-dd hh:mm:ss[.f]) is older than the account's last update;
     * nothing is checked without an account id or a time.
     */
    public static void checkAccountLastUpdated(String accountId, String lastUpdatedTime, TypedProperty responseProperties,
            String view) throws ECException {
        final String method = "checkAccountLastUpdated";
        if (accountId == null || lastUpdatedTime == null) {
            return;
        }
        // These default parameters name the raw time; they are used when the time cannot be
        // parsed.
        Object[] parms = ECMessageHelper.generateMsgParms("lastUpdatedTime", lastUpdatedTime);
        try {
            // Timestamp.valueOf throws IllegalArgumentException for a badly formed time; that
            // exception and its subclass NumberFormatException are caught below and end in the
            // invalid-parameter error.
            Timestamp time = Timestamp.valueOf(lastUpdatedTime.trim());
            AccountAccessBean account = new AccountAccessBean();
            account.setInitKey_accountId(accountId);
            account.refreshCopyHelper();
            // after is strict, so a time equal to the stored one passes, as does an account with
            // no update time recorded.
            if (account.getTimeUpdated() == null || !account.getTimeUpdated().after(time)) {
                return;
            }
            // A newer stored time replaces the parameters with a message saying when the account
            // was changed.
            parms = ECMessageHelper.generateMsgParms("lastUpdatedTime",
                    "The account " + accountId + " was changed at " + account.getTimeUpdated() + ".");
        } catch (IllegalArgumentException e) {
            // not a time
        } catch (Exception e) {
            throw new ECSystemException(ECMessage._ERR_FINDER_EXCEPTION, CLASSNAME, method,
                    ECMessageHelper.generateMsgParms(e.toString()), e);
        }
        // Reached either with an unparsable time or with a stale one; both set SubmitErrorStatus
        // and throw with the view.
        responseProperties.put("SubmitErrorStatus", "CommandError");
        throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, CLASSNAME, method, parms, view, responseProperties);
    }

    /**
     * Creates the account of the element (owner, name, state; active when absent), or updates the account its
     * referenceNumber names (name and state when given); answers the account id.
     */
    public static Long saveAccount(Element accountElement, Timestamp now, boolean create) throws Exception {
        AccountAccessBean account = new AccountAccessBean();
        // A create takes the owner from the Owner element and stamps the creation time; an update
        // loads the account named by referenceNumber, so both rely on validateAccountAttributes
        // having passed.
        if (create) {
            account.setMemberId(getAccountOwnerIdFromAccountElement(accountElement));
            account.setTimeCreated(now);
        } else {
            account.setInitKey_accountId(accountElement.getAttribute("referenceNumber").trim());
            account.refreshCopyHelper();
        }
        String name = accountElement.getAttribute("name").trim();
        // On create the name is always written, even when blank; on update a blank name keeps the
        // stored one.
        if (create || name.length() != 0) {
            account.setName(name);
        }
        String state = accountElement.getAttribute("state");
        if (create || state.length() != 0) {
            // Example: a create without state gets 0 (active); an update with state closed gets 2,
            // and an update with an empty state keeps the current one. An unknown state throws
            // from getAccountState.
            account.setState(getAccountState(state.length() == 0 ? "active" : state));
        }
        // Both paths stamp the update time that checkAccountLastUpdated later compares against.
        account.setTimeUpdated(now);
        account.commitCopyHelper();
        return account.getAccountIdInEJBType();
    }

    /**
     * Checks the role and member of each Participant element; on an update that names participants, the account's
     * own participants other than its creator are removed first, so that the element's list replaces them.
     */
    public static void checkXSDBasedAccountParticipants(Long accountId, NodeList participants, boolean update) throws Exception {
        // All participants are checked before any row is deleted, so one bad element leaves the
        // account's participants untouched.
        for (int i = 0; i < participants.getLength(); i++) {
            Element participant = (Element) participants.item(i);
            // The role lookup's result is discarded; the call is kept for any exception it raises.
            ContractCmdUtil.getContractParticipantRole(participant.getAttribute("role"));
            try {
                // memberId is parsed only to check that it is a number; an empty value is refused
                // as invalid.
                Long.valueOf(participant.getAttribute("memberId").trim());
            } catch (NumberFormatException e) {
                throw invalid("checkXSDBasedAccountParticipants", "memberId", participant.getAttribute("memberId"));
            }
        }
        // An update without Participant elements keeps the existing participants. TERMCOND_ID IS
        // NULL limits the delete to account-level participants, leaving those tied to terms, and
        // the Creator role is kept; no rows are inserted here.
        if (update && participants.getLength() != 0) {
            try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
                    "DELETE FROM PARTICIPNT WHERE TRADING_ID = ? AND TERMCOND_ID IS NULL AND PARTROLE_ID <> ?")) {
                ps.setLong(1, accountId.longValue());
                ps.setInt(2, ContractCmdUtil.getContractParticipantRole("Creator").intValue());
                ps.executeUpdate();
            }
        }
    }

    /** An account has one AccountHolder and at least one Buyer. */
    public static void checkAccountHolderAndBuyers(Long accountId) throws ECException, SQLException {
        // Example: two AccountHolders fail, and so does one AccountHolder with no Buyer; one
        // AccountHolder and three Buyers pass. Only account-level rows, with no term, are counted.
        if (countParticipants(accountId, "AccountHolder") != 1 || countParticipants(accountId, "Buyer") == 0) {
            throw invalid("checkAccountHolderAndBuyers", "Participant", "An account needs one AccountHolder and at least one Buyer.");
        }
    }

    private static int countParticipants(Long accountId, String role) throws ECException, SQLException {
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
                "SELECT COUNT(*) FROM PARTICIPNT WHERE TRADING_ID = ? AND TERMCOND_ID IS NULL AND PARTROLE_ID = ?")) {
            ps.setLong(1, accountId.longValue());
            ps.setInt(2, ContractCmdUtil.getContractParticipantRole(role).intValue());
            try (ResultSet rs = ps.executeQuery()) {
                // COUNT(*) always yields exactly one row, so next() is not tested.
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    /** The account exists; with a store, the store (STOREENT) belongs to the account's owner organization. */
    public static void validateAccount(Long accountId, Integer storeId)
            throws CreateException, FinderException, RemoteException, NamingException, ECException {
        AccountAccessBean account = new AccountAccessBean();
        account.setInitKey_accountId(accountId.toString());
        // The account is loaded whether or not a store is given, so the account lookup runs in
        // both cases.
        account.refreshCopyHelper();
        if (storeId == null) {
            return;
        }
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
                "SELECT MEMBER_ID FROM STOREENT WHERE STOREENT_ID = ?")) {
            ps.setInt(1, storeId.intValue());
            try (ResultSet rs = ps.executeQuery()) {
                // A store id with no STOREENT row fails the same way as a store owned by another
                // member.
                if (!rs.next() || rs.getLong(1) != account.getMemberIdInEJBType().longValue()) {
                    throw invalid("validateAccount", "storeId", storeId);
                }
            }
        } catch (SQLException e) {
            // SQLException is wrapped in RemoteException to fit the declared exceptions.
            throw new RemoteException("STOREENT", e);
        }
    }
}
