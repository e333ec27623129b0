/*
 * Remote view of a sub-order adjustment: clients read and replace its total, which
 * SubOrderAdjustmentBeanBase holds as a BigDecimal.
 */
package com.ibm.commerce.order.objects;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the share of an order adjustment that falls on one sub-order.
 */
public interface SubOrderAdjustment extends EJBObject {
    BigDecimal getTotalAdjustment() throws RemoteException;

    void setTotalAdjustment(BigDecimal newTotalAdjustment) throws RemoteException;
}
