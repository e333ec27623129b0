package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderBase;

import javax.ejb.EJBObject;

/**
 * Remote interface of the Order entity bean. Its business methods are those of OrderBase.
 */
public interface Order extends OrderBase, EJBObject
{
}
