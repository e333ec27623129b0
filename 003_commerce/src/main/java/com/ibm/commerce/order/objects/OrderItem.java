package com.ibm.commerce.order.objects;

import javax.ejb.EJBObject;

/**
 * Remote interface of the OrderItem entity bean.
 */
public interface OrderItem extends EJBObject
{
}
