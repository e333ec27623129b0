/*
 * Holds the persistent fields as public fields that persister code reads and writes directly, with
 * plain accessors that the TermCondition remote interface exposes. Only tradingId is readable
 * through those accessors, and the setters store values without checks.
 */
package com.ibm.commerce.contract.objimpl;

import java.sql.Timestamp;

/**
 * The container-managed fields of a term and condition and its business methods.
 */
public class TermConditionBeanBase {
    public Long referenceNumber;
    public Long tradingId;
    public Integer tcSequence;
    public Integer mandatoryFlag;
    public Integer changeableFlag;
    public Timestamp timeCreated;
    public Timestamp timeUpdated;
    public String tcSubTypeId = "TermCondition"; // the row's TCSUBTYPE_ID; a created term is a base one

    public Long getTradingId() {
        return tradingId;
    }

    public void setTradingId(Long newTradingId) {
        tradingId = newTradingId;
    }

    public void setTCSequence(Integer newTCSequence) {
        tcSequence = newTCSequence;
    }

    public void setMandatoryFlag(Integer newMandatoryFlag) {
        mandatoryFlag = newMandatoryFlag;
    }
}
