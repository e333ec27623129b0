/*
 * Declares the TermCondition finders that the home reaches by casting its persister to this
 * interface. findByTradingAndSequence yields a single entity directly; every other method yields
 * an EJSFinder cursor that the home wraps with getEnumeration. Every finder takes the trading
 * agreement id first. The WithoutTCParticipant and ForBuyer variants have statement builders of
 * the same names in TermConditionBeanFinderObjectBase.
 */
package com.ibm.commerce.contract.objects;

import com.ibm.ejs.persistence.EJSFinder;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

/**
 * The finders of TermCondition that its persister serves, besides findByPrimaryKey.
 */
public interface EJSFinderTermConditionBean {
    /**
     * Returns one entity, not a cursor.
     */
    TermCondition findByTradingAndSequence(Long tradingId, Integer tcSequence) throws FinderException, RemoteException;

    EJSFinder findByTrading(Long tradingId) throws FinderException, RemoteException;

    EJSFinder findByTradingAndTCSubType(Long tradingId, String tcSubType) throws FinderException, RemoteException;

    EJSFinder findByTradingAndTCType(Long tradingId, String tcType) throws FinderException, RemoteException;

    EJSFinder findAllTCWithTCLevelParticipantByTrading(Long tradingId) throws FinderException, RemoteException;

    EJSFinder findByTradingAndTCTypeWithoutTCParticipant(Long tradingId, String tcType)
            throws FinderException, RemoteException;

    EJSFinder findByTradingAndTCSubTypeWithoutTCParticipant(Long tradingId, String tcSubType)
            throws FinderException, RemoteException;

    EJSFinder findByTradingForBuyer(Long tradingId, Long memberId) throws FinderException, RemoteException;

    EJSFinder findByTradingAndTCSubTypeForBuyer(Long tradingId, String tcSubType, Long memberId)
            throws FinderException, RemoteException;

    EJSFinder findByTradingAndTCTypeForBuyer(Long tradingId, String tcType, Long memberId)
            throws FinderException, RemoteException;
}
