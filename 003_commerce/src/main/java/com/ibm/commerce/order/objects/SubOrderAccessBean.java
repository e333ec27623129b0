/*
 * Finds the sub-orders of one order by reading their ids from SUBORDERS on the current
 * transaction's connection, in ascending id order. Each row becomes a new access bean holding only
 * that id, which getSubOrderIdInEJBType hands back; OrderBeanBase.getSubOrders turns the
 * enumeration into an array.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.server.TransactionManager;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Access bean of a sub-order, a row of SUBORDERS read on the transaction's connection. It travels
 * by value.
 */
public class SubOrderAccessBean implements java.io.Serializable
{
    /**
     * Set only by findByOrder; null on a bean made with the public constructor.
     */
    private Long subOrderId;

    public SubOrderAccessBean()
    {
    }

    /** The sub-orders of the order, by sub-order id. */
    public Enumeration findByOrder(Long orderId)
        throws NamingException, RemoteException, FinderException
    {
        Vector<SubOrderAccessBean> found = new Vector<>();
        // Only the statement and result set close here; the connection comes from
        // TransactionManager and is left open.
        try (PreparedStatement pstmt = TransactionManager.getConnection().prepareStatement(
                "SELECT SUBORDERS_ID FROM SUBORDERS WHERE ORDERS_ID = ? ORDER BY SUBORDERS_ID")) {
            pstmt.setObject(1, orderId);
            try (ResultSet rs = pstmt.executeQuery()) {
                while (rs.next()) {
                    SubOrderAccessBean bean = new SubOrderAccessBean();
                    bean.subOrderId = rs.getLong(1);
                    found.add(bean);
                }
            }
        } catch (SQLException | ECException e) {
            // Both a failed query and a failed connection lookup become FinderException carrying
            // only the exception's text, not the exception itself.
            throw new FinderException(e.toString());
        }
        // With no matching rows the enumeration is simply empty, never null.
        return found.elements();
    }

    public Long getSubOrderIdInEJBType()
    {
        return subOrderId;
    }
}
