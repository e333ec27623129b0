/*
 * Remote view of a term: each call goes through the EJB object to the bean, whose
 * TermConditionBeanBase methods have the same names but do not throw RemoteException.
 */
package com.ibm.commerce.contract.objects;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of a term and condition of a trading agreement (TERMCOND).
 */
public interface TermCondition extends EJBObject {
    Long getTradingId() throws RemoteException;

    void setTradingId(Long newTradingId) throws RemoteException;

    void setTCSequence(Integer newTCSequence) throws RemoteException;

    void setMandatoryFlag(Integer newMandatoryFlag) throws RemoteException;
}
