/*
 * Backs an order with its persistent columns and answers questions about it by querying the
 * current transaction's connection directly: ship dates as the latest time over ORDERITEMS, the
 * adjustment total as a sum over ORDADJUST. Item and sub-order lists come from the access beans'
 * finders and become typed arrays through toArray. Only getOrderItems keeps its result, in a
 * transient field that clearOrderItemsCache resets. Every query and finder is keyed by orderId, so
 * that field must be set before any of these calls.
 */
package com.ibm.commerce.order.objimpl;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.order.objects.OrderItemAccessBean;
import com.ibm.commerce.order.objects.SubOrderAccessBean;
import com.ibm.commerce.server.TransactionManager;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * The persistent fields of an order, one a column of ORDERS, and the OrderBase methods: the ship
 * dates come from the order's items, the total adjustment from its adjustments.
 */
public class OrderBeanBase
{
    /**
     * Key of every query and finder below.
     */
    public Long orderId;
    public Long memberId;
    public Integer storeEntityId;
    public String status;
    public String description;
    public java.math.BigDecimal totalProduct;
    public Double sequence;
    public java.sql.Timestamp lastUpdate;
    public java.sql.Timestamp timePlaced;
    public Integer transferStatus;
    public Integer channelStoreId;
    public Integer templateUsage;

    /** The items getOrderItems found last, until clearOrderItemsCache. */
    private transient OrderItemAccessBean[] orderItems;

    public void clearOrderItemsCache()
    {
        // The next getOrderItems call runs findByOrder again; call this after items are added or
        // removed, or the cached array goes stale.
        orderItems = null;
    }

    /** The time the last item was shipped. */
    public Timestamp getActualShipDate()
        throws NamingException, CreateException, SQLException
    {
        // Null when no item has a shipped time, including an order with no items.
        return latestItemTime("TIMESHIPPED");
    }

    /** The promised ship date where there is one, else the estimated one. */
    public Timestamp getEstimatedOrPromisedShipDate()
        throws NamingException, CreateException, SQLException
    {
        // The estimated query runs only when no item has a promised time, so at most two queries
        // run.
        Timestamp promised = getPromisedShipDate();
        return promised != null ? promised : getEstimatedShipDate();
    }

    /** The time the last item is estimated to be available. */
    public Timestamp getEstimatedShipDate()
        throws NamingException, CreateException, SQLException
    {
        return latestItemTime("ESTAVAILTIME");
    }

    /** The time the last item is promised to be available. */
    public Timestamp getPromisedShipDate()
        throws NamingException, CreateException, SQLException
    {
        return latestItemTime("PROMISEDAVAILTIME");
    }

    public OrderItemAccessBean[] getOrderItems()
        throws NamingException, RemoteException, FinderException
    {
        // Found on the first call and then returned as the same array instance; a caller that
        // changes its elements changes the cache. Being transient, the array is not serialized
        // with the bean.
        if (orderItems == null) {
            orderItems = toArray(new OrderItemAccessBean().findByOrder(orderId), new OrderItemAccessBean[0]);
        }
        return orderItems;
    }

    public OrderItemAccessBean[] getOrderItemsByFulfillmentStatus(String fulfillmentStatus)
        throws NamingException, RemoteException, FinderException
    {
        // Unlike getOrderItems, this and the other variants query on every call and keep nothing.
        return toArray(new OrderItemAccessBean().findByOrderAndFulfillmentStatus(orderId, fulfillmentStatus), new OrderItemAccessBean[0]);
    }

    public OrderItemAccessBean[] getOrderItemsByFulfillmentStatusForUpdate(String fulfillmentStatus)
        throws NamingException, RemoteException, FinderException
    {
        return toArray(new OrderItemAccessBean().findByOrderAndFulfillmentStatusForUpdate(orderId, fulfillmentStatus), new OrderItemAccessBean[0]);
    }

    public OrderItemAccessBean[] getOrderItemsForUpdate()
        throws NamingException, RemoteException, FinderException
    {
        return toArray(new OrderItemAccessBean().findByOrderForUpdate(orderId), new OrderItemAccessBean[0]);
    }

    public OrderItemAccessBean[] getOrderItemsSortedByOrderItemId()
        throws NamingException, RemoteException, FinderException
    {
        return toArray(new OrderItemAccessBean().findByOrderSortedByOrderItemId(orderId), new OrderItemAccessBean[0]);
    }

    public OrderItemAccessBean[] getOrderItemsSortedByCatalogEntryId()
        throws NamingException, RemoteException, FinderException
    {
        return toArray(new OrderItemAccessBean().findByOrderSortedByCatalogEntryId(orderId), new OrderItemAccessBean[0]);
    }

    public SubOrderAccessBean[] getSubOrders()
        throws NamingException, RemoteException, FinderException
    {
        // Sub-orders come ordered by SUBORDERS_ID, as SubOrderAccessBean.findByOrder sorts them.
        return toArray(new SubOrderAccessBean().findByOrder(orderId), new SubOrderAccessBean[0]);
    }

    /** The sum of the order's adjustments shown at the display level; zero when there is none. */
    public BigDecimal getTotalAdjustmentByDisplayLevel(Integer displayLevel)
        throws NamingException, CreateException, SQLException
    {
        // The statement and result set close with the try blocks; the connection stays open for
        // the rest of the transaction.
        try (PreparedStatement pstmt = connection().prepareStatement(
                "SELECT SUM(AMOUNT) FROM ORDADJUST WHERE ORDERS_ID = ? AND DISPLAYLEVEL = ?")) {
            pstmt.setObject(1, orderId);
            pstmt.setObject(2, displayLevel);
            try (ResultSet rs = pstmt.executeQuery()) {
                // SUM over no rows still gives one row whose value is SQL NULL, which
                // getBigDecimal returns as null and the next line maps to zero; e.g. adjustments
                // -5.00 and -2.50 at level 1 give -7.50, while a level with none gives 0.
                BigDecimal total = rs.next() ? rs.getBigDecimal(1) : null;
                return total != null ? total : BigDecimal.ZERO;
            }
        }
    }

    /** Sets the time of the last change; the container writes it with the order. */
    public void setLastUpdateWithoutCheck(Timestamp lastUpdate)
    {
        // Only the field changes; nothing here checks or compares the previous value.
        this.lastUpdate = lastUpdate;
    }

    /** The latest value of a time column over the order's items, null when none has one. */
    private Timestamp latestItemTime(String column)
        throws SQLException
    {
        // The column name is concatenated into the SQL, because a bind parameter cannot name a
        // column; the only callers pass the three fixed names above.
        try (PreparedStatement pstmt = connection().prepareStatement(
                "SELECT MAX(" + column + ") FROM ORDERITEMS WHERE ORDERS_ID = ?")) {
            pstmt.setObject(1, orderId);
            try (ResultSet rs = pstmt.executeQuery()) {
                // MAX without GROUP BY returns one row even for an order with no items, with null
                // as its value then; the next() check only covers an empty result.
                return rs.next() ? rs.getTimestamp(1) : null;
            }
        }
    }

    private static java.sql.Connection connection()
        throws SQLException
    {
        // ECException from TransactionManager becomes SQLException with the original kept as
        // cause, so the query methods declare only SQLException for it.
        try {
            return TransactionManager.getConnection();
        } catch (ECException e) {
            throw new SQLException(e.toString(), e);
        }
    }

    /**
     * Collects the enumeration into a list and copies that into an array of the given element
     * type; the zero-length type array makes toArray allocate one of the right size, so an empty
     * enumeration gives an empty array, never null. An element of another type makes toArray throw
     * ArrayStoreException.
     */
    private static <T> T[] toArray(Enumeration<?> beans, T[] type)
    {
        List<?> list = Collections.list(beans);
        return list.toArray(type);
    }
}
