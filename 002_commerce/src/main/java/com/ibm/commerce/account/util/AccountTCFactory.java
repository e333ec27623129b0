/*
 * Writes one account term from a TermCondition element. processTC checks the subtype against
 * TCSUBTYPE and finds or creates the TERMCOND entity through the TermCondition home. It sets
 * trading id, sequence and mandatory flag on that entity, then fills the remaining columns with a
 * JDBC UPDATE on the transaction's connection. home deploys the home bean into the default EJB
 * container the first time it is needed and reuses it afterwards.
 */
package com.ibm.commerce.account.util;

import com.ibm.commerce.contract.objects.EJSCMPTermConditionHomeBean_3a2cf8ad;
import com.ibm.commerce.contract.objects.EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad;
import com.ibm.commerce.contract.objects.TermCondition;
import com.ibm.commerce.contract.objects.TermConditionBean;
import com.ibm.commerce.contract.objects.TermConditionKey;
import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.container.EJSContainer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;

import javax.ejb.ObjectNotFoundException;

import org.w3c.dom.Element;

/**
 * Saves the terms of an account: a TermCondition element (subType of TCSUBTYPE, sequence, mandatory, changeable,
 * optional amount and currency) becomes a TERMCOND row of the account, made and found through the TermCondition
 * home on the EJB container; the columns its remote interface does not set are written with JDBC.
 */
public class AccountTCFactory {

    private static final String HOME_NAME = "TermCondition";

    /**
     * The check and the deploy run under the class lock, so concurrent first calls deploy the home
     * only once; the lookup after the block reads that deployed home.
     */
    private static EJSCMPTermConditionHomeBean_3a2cf8ad home() throws Exception {
        EJSContainer container = EJSContainer.getDefault();
        synchronized (AccountTCFactory.class) {
            if (container.getHomeBean(HOME_NAME) == null) {
                container.deploy(HOME_NAME, EJSCMPTermConditionHomeBean_3a2cf8ad.class,
                        EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad.class, TermConditionBean.class, TermCondition.class, null);
            }
        }
        return (EJSCMPTermConditionHomeBean_3a2cf8ad) container.getHomeBean(HOME_NAME);
    }

    /**
     * Creates the term of the element for the account; on update, the account's term of the same sequence is
     * changed (and made when there is none).
     */
    public static void processTC(Long accountId, Element tcElement, Timestamp now, boolean create) throws Exception {
        String subType = tcElement.getAttribute("subType");
        // A missing or non-numeric sequence throws NumberFormatException before any query runs.
        Integer sequence = Integer.valueOf(tcElement.getAttribute("sequence").trim());
        Connection con = TransactionManager.getConnection();
        // Only the subtype's existence is checked; its TCTYPE_ID is not used.
        try (PreparedStatement ps = con.prepareStatement("SELECT TCTYPE_ID FROM TCSUBTYPE WHERE TCSUBTYPE_ID = ?")) {
            ps.setString(1, subType);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new ECApplicationException(ECMessage._ERR_CMD_INVALID_PARAM, AccountTCFactory.class.getName(),
                            "processTC", ECMessageHelper.generateMsgParms("subType", subType));
                }
            }
        }
        TermCondition term = null;
        // A create always makes a new term, even when one with that sequence exists; an update
        // reuses the account's term of that sequence or falls through to creating one.
        if (!create) {
            try {
                term = home().findByTradingAndSequence(accountId, sequence);
            } catch (ObjectNotFoundException e) {
                // a new term of the account
            }
        }
        if (term == null) {
            // The new key is one above the highest TERMCOND_ID: a highest id of 41 gives 42, and
            // an empty table gives 1.
            try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(MAX(TERMCOND_ID), 0) + 1 FROM TERMCOND");
                    ResultSet rs = ps.executeQuery()) {
                rs.next();
                term = home().create(Long.valueOf(rs.getLong(1)));
            }
        }
        term.setTradingId(accountId);
        term.setTCSequence(sequence);
        // mandatory is 1 only for exactly "true"; changeable below is 0 only for exactly "false",
        // so a missing changeable attribute means changeable.
        term.setMandatoryFlag(Integer.valueOf("true".equals(tcElement.getAttribute("mandatory")) ? 1 : 0));
        Long termId = ((TermConditionKey) term.getPrimaryKey()).referenceNumber;
        String amount = tcElement.getAttribute("amount");
        // TIMECREATED is filled only when empty, so an updated term keeps its creation time while
        // TIMEUPDATED always takes now.
        try (PreparedStatement ps = con.prepareStatement("UPDATE TERMCOND SET TCSUBTYPE_ID = ?, CHANGEABLE = ?,"
                + " TIMECREATED = COALESCE(TIMECREATED, ?), TIMEUPDATED = ?, DECIMALFIELD1 = ?, STRINGFIELD2 = ? WHERE TERMCOND_ID = ?")) {
            ps.setString(1, subType);
            ps.setInt(2, "false".equals(tcElement.getAttribute("changeable")) ? 0 : 1);
            ps.setTimestamp(3, now);
            ps.setTimestamp(4, now);
            // An empty or absent amount stores null, and a non-numeric one throws
            // NumberFormatException; currency is null only when the attribute is absent, so
            // currency="" stores an empty string.
            ps.setBigDecimal(5, amount.length() == 0 ? null : new BigDecimal(amount.trim()));
            ps.setString(6, tcElement.hasAttribute("currency") ? tcElement.getAttribute("currency") : null);
            ps.setLong(7, termId.longValue());
            ps.executeUpdate();
        }
    }
}
