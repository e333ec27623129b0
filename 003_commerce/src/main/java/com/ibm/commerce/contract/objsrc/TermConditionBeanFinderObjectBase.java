/*
 * Each public method appends one or two fixed SQL fragments to a trading-id condition and lets
 * statement bind the arguments in order. It returns the prepared statement for the persister to
 * execute. The fragments hold only placeholders and constant SQL, so caller values are never
 * spliced into the text.
 */
package com.ibm.commerce.contract.objsrc;

import com.ibm.vap.finders.VapEJSJDBCFinderObject;

import java.sql.PreparedStatement;

/**
 * Builds the statements of the TermCondition finders that the persister's SQL does not hold. Each condition goes
 * into the persister's generic SELECT (which already limits the subtypes). A TC-level participant is a PARTICIPNT
 * row naming the term and no trading agreement: "without TC participant" leaves out the terms that have one, "for
 * buyer" keeps the terms that have none or one for the member.
 */
public class TermConditionBeanFinderObjectBase extends VapEJSJDBCFinderObject {
    /**
     * The IS NOT NULL filter matters: a NULL in a NOT IN list makes the test unknown for every
     * row, so without it the NOT IN tests could match no row.
     */
    private static final String TC_LEVEL_PARTICIPANTS = "SELECT TERMCOND_ID FROM PARTICIPNT WHERE TRADING_ID IS NULL AND TERMCOND_ID IS NOT NULL";
    private static final String BY_TC_TYPE = " AND T1.TCSUBTYPE_ID IN (SELECT TCSUBTYPE_ID FROM TCSUBTYPE WHERE TCTYPE_ID = ?)";
    private static final String BY_TC_SUBTYPE = " AND T1.TCSUBTYPE_ID = ?";
    private static final String WITHOUT_TC_PARTICIPANT = " AND T1.TERMCOND_ID NOT IN (" + TC_LEVEL_PARTICIPANTS + ")";
    /**
     * Holds a single placeholder, for the member, even though the participant subquery appears
     * twice.
     */
    private static final String FOR_BUYER = " AND (T1.TERMCOND_ID NOT IN (" + TC_LEVEL_PARTICIPANTS + ") OR T1.TERMCOND_ID IN ("
            + TC_LEVEL_PARTICIPANTS + " AND MEMBER_ID = ?))";

    public PreparedStatement findByTradingAndTCTypeWithoutTCParticipant(Long tradingId, String tcType) throws Exception {
        return statement(BY_TC_TYPE + WITHOUT_TC_PARTICIPANT, tradingId, tcType);
    }

    public PreparedStatement findByTradingAndTCSubTypeWithoutTCParticipant(Long tradingId, String tcSubType)
            throws Exception {
        return statement(BY_TC_SUBTYPE + WITHOUT_TC_PARTICIPANT, tradingId, tcSubType);
    }

    public PreparedStatement findByTradingForBuyer(Long tradingId, Long memberId) throws Exception {
        return statement(FOR_BUYER, tradingId, memberId);
    }

    public PreparedStatement findByTradingAndTCSubTypeForBuyer(Long tradingId, String tcSubType, Long memberId)
            throws Exception {
        return statement(BY_TC_SUBTYPE + FOR_BUYER, tradingId, tcSubType, memberId);
    }

    public PreparedStatement findByTradingAndTCTypeForBuyer(Long tradingId, String tcType, Long memberId)
            throws Exception {
        return statement(BY_TC_TYPE + FOR_BUYER, tradingId, tcType, memberId);
    }

    /** The statement of the trading agreement's terms that meet the condition, its parameters bound in order. */
    private PreparedStatement statement(String condition, Object... parameters) throws Exception {
        // TRADING_ID is always parameter 1, so the remaining placeholders take parameters 2
        // onward. For example, findByTradingAndTCTypeForBuyer(t, type, m) binds t, type and m to
        // 1, 2 and 3.
        PreparedStatement pstmt = persister.getMergedPreparedStatement("T1.TRADING_ID = ?" + condition);
        for (int i = 0; i < parameters.length; i++) {
            pstmt.setObject(i + 1, parameters[i]);
        }
        return pstmt;
    }
}
