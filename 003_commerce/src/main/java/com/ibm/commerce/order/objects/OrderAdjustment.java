/*
 * Remote read-only view of an adjustment, exposing its order key, its amount and its calculation
 * code key.
 */
package com.ibm.commerce.order.objects;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of an order adjustment: an amount added to an order by a calculation code.
 */
public interface OrderAdjustment extends EJBObject {
    Long getOrderId() throws RemoteException;

    BigDecimal getAmount() throws RemoteException;

    Integer getCalculationCodeId() throws RemoteException;
}
