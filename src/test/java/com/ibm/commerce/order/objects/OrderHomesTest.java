/*
 * Deploys the order and order-item homes through OrderHomesIIOPExample over adjustments.sql and
 * order.sql. It then checks each create form, each finder's result and order, and the Order
 * methods that derive ship dates, item lists, sub-orders and adjustment totals. Ids come back from
 * the container, so tests compare lists of returned ids, not fixed numbers. Rows that the homes
 * cannot create (ORDREL, ORDIREL, SUBORDERS, ORDADJUST, and column updates) go in through
 * EJBTestDatabase.execute. OrderRemoteTest reuses the static id and ids helpers.
 */
package com.ibm.commerce.order.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.ejb.EJBObject;
import javax.ejb.ObjectNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.commerce.server.TransactionManager;

/** The order and order-item homes and an order's OrderBase methods, deployed in the container stand-in. */
public class OrderHomesTest {
    private static OrderHome orders;
    private static OrderItemHome items;

    @BeforeClass
    public static void deploy() throws Exception {
        EJBTestDatabase.create(OrderHomesTest.class, "adjustments.sql", "order.sql");
        orders = OrderHomesIIOPExample.deployOrderHome();
        items = OrderHomesIIOPExample.deployOrderItemHome();
    }

    static Long id(Object ejbObject) throws Exception {
        Object key = ((EJBObject) ejbObject).getPrimaryKey();
        // Any key other than OrderKey is cast to OrderItemKey, so an object of another type fails
        // with ClassCastException.
        return key instanceof OrderKey ? ((OrderKey) key).orderId : ((OrderItemKey) key).orderItemId;
    }

    /**
     * Keeps the enumeration's order, so list assertions also check each finder's sort.
     */
    static List<Long> ids(Enumeration<?> found) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (Object o : Collections.list(found)) {
            ids.add(id(o));
        }
        return ids;
    }

    static List<Long> ids(OrderItemAccessBean[] beans) {
        List<Long> ids = new ArrayList<>();
        for (OrderItemAccessBean b : beans) {
            ids.add(b.getOrderItemIdInEJBType());
        }
        return ids;
    }

    /**
     * t must be a single digit. time("6") is the sixth day of the month at 10:00, so a larger
     * digit is always a later time.
     */
    private static Timestamp time(String t) {
        return Timestamp.valueOf("2026-01-0" + t + " 10:00:00");
    }

    @Test
    public void ordersAreCreatedInThreeFormsAndFound() throws Exception {
        // Three create forms: with sequence and total product, with sequence only, and with
        // member, store and time only.
        Long full = id(orders.create(501L, 10, 2.0, new BigDecimal("12.5"), time("1")));
        Long noTotal = id(orders.create(501L, 10, 3.0, time("3")));
        Long bare = id(orders.create(502L, 11, time("5")));
        // An order created without a status is stored as 'P'.
        assertEquals("P", EJBTestDatabase.query("SELECT STATUS FROM ORDERS WHERE ORDERS_ID = " + bare));
        assertEquals(0, new BigDecimal("12.5").compareTo(
                (BigDecimal) EJBTestDatabase.query("SELECT TOTALPRODUCT FROM ORDERS WHERE ORDERS_ID = " + full)));
        assertEquals(full, id(orders.findByPrimaryKey(new OrderKey(full))));
        assertEquals(noTotal, id(orders.findByOrderForUpdate(noTotal)));
        // The status finder returns both orders of member 501 in creation order. The lastUpdate
        // window from time 2 to time 4 keeps only noTotal, created at time 3.
        assertEquals(List.of(full, noTotal), ids(orders.findByStatusMemberAndStore("P", 501L, 10)));
        assertEquals(List.of(noTotal), ids(orders.findByStatusAndMemberScopedByLastUpdate("P", 501L, time("2"), time("4"))));

        // Linking full as the parent of bare is what lets the parent finder return full.
        EJBTestDatabase.execute("INSERT INTO ORDREL (PARENT_ID, CHILD_ID, RELTYPE) VALUES (" + full + ", " + bare + ", 'SPLIT')");
        assertEquals(full, id(orders.findParentOrderByOrdersId(bare)));
        // T1 is the orders alias, and the array binds the placeholders in order. Member 501 and
        // sequence above 2.5 pick noTotal (3.0) but not full (2.0); bare belongs to member 502.
        Collection<?> pushedDown = orders.findWithParameterizedPushDownQuery("T1.MEMBER_ID = ? AND T1.SEQUENCE > ?",
                new Object[] {501L, 2.5});
        assertEquals(List.of(noTotal), ids(Collections.enumeration(pushedDown)));
    }

    @Test
    public void aMissingOrderIsNotFound() throws Exception {
        // Each single-object finder must throw ObjectNotFoundException for 9999. A normal return
        // reaches fail(), and any other exception ends the test as an error.
        for (int finder = 0; finder < 3; finder++) {
            try {
                if (finder == 0) {
                    orders.findByPrimaryKey(new OrderKey(9999L));
                } else if (finder == 1) {
                    orders.findByOrderForUpdate(9999L);
                } else {
                    orders.findParentOrderByOrdersId(9999L);
                }
                fail();
            } catch (ObjectNotFoundException expected) {
            }
        }
    }

    @Test
    public void orderItemsAreCreatedInFourFormsAndFound() throws Exception {
        Long order = id(orders.create(601L, 20, time("1")));
        // Catalog entries are a 9003, b 9001, c 9002 and d 9004, so the catalog-entry sort gives
        // b, c, a, d. c and d carry trading id 81, and d fills every column.
        Long a = id(items.create(601L, 20, 9003L, 1.0, "P", order));
        Long b = id(items.create(71L, 601L, 20, 9001L, 2.0, "P", order));
        Long c = id(items.create(71L, 601L, 20, 9002L, 1.0, "C", order, 81L));
        Long d = id(items.create(72L, 601L, 20, 9004L, 1.0, "P", order, 81L, 3, 4L, "SKU-4", "four", "USD",
                new BigDecimal("9.99"), 0, 1, 1, 500L, "SUP-4", "data", time("7"), "ITEM", new BigDecimal("9.99")));
        assertEquals(d, id(items.findByPrimaryKey(new OrderItemKey(d))));
        assertEquals(List.of(a, b, c, d), ids(items.findByOrderSortedByOrderItemId(order)));
        assertEquals(List.of(b, c, a, d), ids(items.findByOrderSortedByCatalogEntryId(order)));
        assertEquals(4, Collections.list(items.findByOrder(order)).size());
        assertEquals(List.of(c), ids(items.findByMemberStoreAndStatus(601L, 20, "C")));
        // 99999 matches nothing and is dropped.
        assertEquals(List.of(b, d), ids(items.findByOrderItemIds(new Long[] {b, d, 99999L})));
        // Only b matches: c has address 71 but status C, and d has address 72.
        assertEquals(List.of(b), ids(items.findPendingOrderItemsByMemberAndAddress(601L, 71L)));
        assertEquals(List.of(c, d), ids(items.findByTradingId(81L)));

        // Puts every item of the order in correlation group 500 with line type ITEM, which the
        // three relation finders below filter on.
        EJBTestDatabase.execute("UPDATE ORDERITEMS SET CORRELATIONGROUP = 500, LINEITEMTYPE = 'ITEM' WHERE ORDERS_ID = " + order);
        // d is the BUNDLE parent of a and b and the GIFT parent of c.
        EJBTestDatabase.execute("INSERT INTO ORDIREL (PARENT_ID, CHILD_ID, RELTYPE) VALUES (" + d + ", " + a + ", 'BUNDLE'), ("
                + d + ", " + b + ", 'BUNDLE'), (" + d + ", " + c + ", 'GIFT')");
        assertEquals(List.of(d), ids(items.findParentOrderItemsByOrdersIdAndCorr(order, 500L)));
        assertEquals(List.of(a, b), ids(items.findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(order, "BUNDLE", 500L)));
        // c is found because its store, 20, is in the distributor array and its relation type is
        // GIFT.
        assertEquals(List.of(c), ids(items.findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(
                new Integer[] {20, 21}, order, "ITEM", "GIFT", 500L)));
    }

    @Test
    public void anOrderGivesItsShipDatesItemsSubOrdersAndAdjustments() throws Exception {
        Order order = orders.create(701L, 30, time("1"));
        Long o = id(order);
        Long a = id(items.create(0L, 701L, 30, 9002L, 1.0, "P", o, 0L, 0, 0L, "A", "a", "USD", BigDecimal.ONE, 0, 1, 1, 0L,
                null, null, time("4"), "ITEM", BigDecimal.ONE));
        Long b = id(items.create(0L, 701L, 30, 9001L, 1.0, "P", o, 0L, 0, 0L, "B", "b", "USD", BigDecimal.ONE, 0, 1, 1, 0L,
                null, null, time("6"), "ITEM", BigDecimal.ONE));
        // The two items carry times 4 and 6, and the order's estimated ship date is 6, the later
        // one.
        assertEquals(time("6"), order.getEstimatedShipDate());
        assertEquals(time("6"), order.getEstimatedOrPromisedShipDate());
        assertNull(order.getActualShipDate());
        // Item a gets a promised time of 5, status SHIP and a shipped time of 8.
        EJBTestDatabase.execute("UPDATE ORDERITEMS SET PROMISEDAVAILTIME = '2026-01-05 10:00:00', FULFILLMENTSTATUS = 'SHIP', "
                + "TIMESHIPPED = '2026-01-08 10:00:00' WHERE ORDERITEMS_ID = " + a);
        assertEquals(time("5"), order.getPromisedShipDate());
        // The estimated-or-promised date moves from 6 to 5 once a promised time exists.
        assertEquals(time("5"), order.getEstimatedOrPromisedShipDate());
        assertEquals(time("8"), order.getActualShipDate());

        assertEquals(List.of(a, b), ids(order.getOrderItemsSortedByOrderItemId()));
        // b, with catalog entry 9001, sorts before a, with 9002.
        assertEquals(List.of(b, a), ids(order.getOrderItemsSortedByCatalogEntryId()));
        assertEquals(List.of(a), ids(order.getOrderItemsByFulfillmentStatus("SHIP")));
        assertEquals(List.of(a), ids(order.getOrderItemsByFulfillmentStatusForUpdate("SHIP")));
        assertEquals(2, order.getOrderItemsForUpdate().length);

        // The rows go in as 2 then 1, yet getSubOrders is expected to return sub-order 1 first.
        EJBTestDatabase.execute("INSERT INTO SUBORDERS (SUBORDERS_ID, ORDERS_ID) VALUES (2, " + o + "), (1, " + o + ")");
        SubOrderAccessBean[] subOrders = order.getSubOrders();
        assertEquals(Long.valueOf(1), subOrders[0].getSubOrderIdInEJBType());
        assertEquals(2, subOrders.length);

        // With no ORDADJUST rows the total is zero, not null.
        assertEquals(0, BigDecimal.ZERO.compareTo(order.getTotalAdjustmentByDisplayLevel(1)));
        EJBTestDatabase.execute("INSERT INTO ORDADJUST (ORDADJUST_ID, ORDERS_ID, AMOUNT, DISPLAYLEVEL) VALUES (1, " + o
                + ", -2.5, 1), (2, " + o + ", -1, 1), (3, " + o + ", -7, 0)");
        // Only display level 1 is summed: -2.5 + -1 = -3.5, and the -7 at level 0 is left out.
        assertEquals(0, new BigDecimal("-3.5").compareTo(order.getTotalAdjustmentByDisplayLevel(1)));

        order.setLastUpdateWithoutCheck(time("9"));
        assertEquals(time("9"), EJBTestDatabase.query("SELECT LASTUPDATE FROM ORDERS WHERE ORDERS_ID = " + o));
    }

    @Test
    public void theOrderItemsAreCachedInATransactionUntilCleared() throws Exception {
        Order order = orders.create(801L, 40, time("1"));
        items.create(801L, 40, 9001L, 1.0, "P", id(order));
        TransactionManager.begin();
        try {
            // The first read inside the transaction fills the cache.
            assertEquals(1, order.getOrderItems().length);
            items.create(801L, 40, 9002L, 1.0, "P", id(order));
            // The item created after that read is not seen yet, so the count stays at 1 until
            // clearOrderItemsCache.
            assertEquals(1, order.getOrderItems().length);
            order.clearOrderItemsCache();
            assertEquals(2, order.getOrderItems().length);
        } finally {
            // Commit in finally, so the transaction is ended even when an assertion fails.
            TransactionManager.commit();
        }
    }
}
