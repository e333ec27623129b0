package com.ibm.commerce.order.objects;

import javax.ejb.EJBObject;

/**
 * Remote interface of an order adjustment's exemption from one tax category; its key is all it holds.
 */
public interface OrderAdjustmentTaxExempt extends EJBObject {
}
