/*
 * Serves the order-item home over IIOP on port 18610 and calls it from a client ORB through the
 * stub classes. The tests check that finders, creates, declared exceptions and Order methods
 * behave across the wire as they do locally. Setup deploys both homes, exports the item home as an
 * IOR string and narrows it on the client ORB; teardown stops the client ORB before ContainerORB.
 * Methods run in name order, so aClientsFirstCallMayBeOnAnOrder runs first, before any home call
 * over IIOP.
 */
package com.ibm.commerce.order.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.omg.CORBA.ORB;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.commerce.order.objimpl.OrderBase;
import com.ibm.commerce.order.objimpl.OrderItemHomeBase;
import com.ibm.commerce.order.objimpl._OrderBase_Stub;
import com.ibm.commerce.order.objimpl._OrderItemHomeBase_Stub;
import com.ibm.ejs.container.ContainerORB;

/** The order-item home and an order called over IIOP, from a client ORB through the project's stubs. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderRemoteTest {
    /**
     * The local home creates orders, and the remote side then reaches each one only through its
     * IOR.
     */
    private static OrderHome orders;
    private static ORB clientOrb;
    private static OrderItemHomeBase items;

    @BeforeClass
    public static void serve() throws Exception {
        EJBTestDatabase.create(OrderRemoteTest.class, "adjustments.sql", "order.sql");
        orders = OrderHomesIIOPExample.deployOrderHome();
        OrderHomesIIOPExample.deployOrderItemHome();
        // Exports the locally deployed item home and returns its IOR, which the client narrows to
        // the stub.
        String ior = OrderHomesIIOPExample.serveOrderItemHome(18610);
        clientOrb = ContainerORB.init(0);
        items = OrderHomesIIOPExample.narrowOrderItemHome(clientOrb, ior);
    }

    @AfterClass
    public static void stop() {
        // shutdown(true) waits for pending requests to finish before the client ORB is destroyed,
        // and the container's ORB goes last.
        clientOrb.shutdown(true);
        clientOrb.destroy();
        ContainerORB.shutdown();
    }

    /** The ids of the order items of a remote enumeration, each reference narrowed to OrderItem. */
    private static List<Long> ids(Enumeration<?> found) throws Exception {
        List<Long> ids = new ArrayList<>();
        for (Object o : Collections.list(found)) {
            // Elements of a remote enumeration are plain references, so each is narrowed to
            // OrderItem before its key is read.
            ids.add(OrderHomesTest.id(PortableRemoteObject.narrow(o, OrderItem.class)));
        }
        return ids;
    }

    @Test
    public void orderItemsAreCreatedAndFoundOverIIOP() throws Exception {
        // Proves the calls go through the stub rather than the local home.
        assertTrue(items instanceof _OrderItemHomeBase_Stub);
        Long order = OrderHomesTest.id(orders.create(901L, 50, new Timestamp(0)));
        Long a = OrderHomesTest.id(items.create(901L, 50, 9003L, 1.0, "P", order));
        Long b = OrderHomesTest.id(items.create(91L, 901L, 50, 9001L, 2.0, "P", order));
        Long c = OrderHomesTest.id(items.create(91L, 901L, 50, 9002L, 1.0, "C", order, 95L));
        assertEquals(c, OrderHomesTest.id(items.findByPrimaryKey(new OrderItemKey(c))));
        assertEquals(List.of(a, b, c), ids(items.findByOrderSortedByOrderItemId(order)));
        assertEquals(List.of(b, c, a), ids(items.findByOrderSortedByCatalogEntryId(order)));
        assertEquals(List.of(c), ids(items.findByMemberStoreAndStatus(901L, 50, "C")));
        assertEquals(List.of(a, c), ids(items.findByOrderItemIds(new Long[] {a, c})));
        // The third argument is an ORDER BY fragment. Quantity descending puts b (2.0) first, then
        // a and c, which both have 1.0, by item id.
        assertEquals(List.of(b, a, c), ids(items.findByOrderIds(new Long[] {order}, "T1.QUANTITY DESC, T1.ORDERITEMS_ID", true)));
        // c is left out because its status is C.
        assertEquals(List.of(a, b), ids(items.findPendingOrderItemsForMember(901L)));
        // Binds the order and 1.5, so only b's quantity of 2.0 passes.
        Collection<?> pushedDown = items.findWithParameterizedPushDownQuery("T1.ORDERS_ID = ? AND T1.QUANTITY > ?",
                new Object[] {order, 1.5});
        assertEquals(List.of(b), ids(Collections.enumeration(pushedDown)));
    }

    @Test
    public void declaredExceptionsReachTheClientAsThemselves() throws Exception {
        try {
            // No item has id -1.
            items.findByPrimaryKey(new OrderItemKey(-1L));
            fail();
        } catch (FinderException expected) {
        }
        items.create(903L, 70, 9001L, 1.0, "P", 1L);
        // Moving the orderitems key counter back by one makes the next create reuse the id just
        // handed out, so its insert fails with CreateException.
        EJBTestDatabase.execute("UPDATE KEYS SET COUNTER = COUNTER - 1 WHERE TABLENAME = 'orderitems'");
        try {
            items.create(903L, 70, 9002L, 1.0, "P", 1L);
            fail();
        } catch (CreateException expected) {
        }
        try {
            // A missing column makes the statement fail. That failure must arrive as
            // RemoteException, and arriving as FinderException fails the test.
            items.findWithPushDownQuery("T1.NOSUCHCOLUMN = 1");
            fail();
        } catch (FinderException wrong) {
            fail("a failing statement is no FinderException: " + wrong);
        } catch (RemoteException expected) {
        }
    }

    /** The first test, before any home call has handed out an EJB object over IIOP. */
    @Test(timeout = 10000)
    public void aClientsFirstCallMayBeOnAnOrder() throws Exception {
        // The order is created locally and reached only through its IOR. The timeout fails the
        // test if this first remote call hangs.
        Order local = orders.create(904L, 60, new Timestamp(0));
        assertEquals(0, OrderHomesIIOPExample.narrowOrder(clientOrb, ContainerORB.ior(local)).getOrderItems().length);
    }

    @Test
    public void anOrderIsCalledThroughItsStub() throws Exception {
        Order local = orders.create(902L, 60, new Timestamp(0));
        Long o = OrderHomesTest.id(local);
        Long a = OrderHomesTest.id(items.create(92L, 902L, 60, 9002L, 1.0, "P", o));
        Long b = OrderHomesTest.id(items.create(92L, 902L, 60, 9001L, 1.0, "P", o));
        // Only b gets an estimated time and status SHIP, so that time becomes the order's
        // estimated ship date.
        EJBTestDatabase.execute("UPDATE ORDERITEMS SET ESTAVAILTIME = '2026-02-01 00:00:00', FULFILLMENTSTATUS = 'SHIP' "
                + "WHERE ORDERITEMS_ID = " + b);
        EJBTestDatabase.execute("INSERT INTO SUBORDERS (SUBORDERS_ID, ORDERS_ID) VALUES (7, " + o + ")");
        // The only adjustment of this order: -4 at display level 2.
        EJBTestDatabase.execute("INSERT INTO ORDADJUST (ORDADJUST_ID, ORDERS_ID, AMOUNT, DISPLAYLEVEL) VALUES (90, " + o
                + ", -4, 2)");

        // Narrowed from the local object's IOR. The checks below repeat the local OrderHomesTest
        // checks through the stub.
        OrderBase order = OrderHomesIIOPExample.narrowOrder(clientOrb, ContainerORB.ior(local));
        assertTrue(order instanceof _OrderBase_Stub);
        assertEquals(Timestamp.valueOf("2026-02-01 00:00:00"), order.getEstimatedShipDate());
        assertEquals(Timestamp.valueOf("2026-02-01 00:00:00"), order.getEstimatedOrPromisedShipDate());
        // Over the wire, getOrderItems returns access beans in item-id order.
        assertEquals(List.of(a, b), OrderHomesTest.ids(order.getOrderItems()));
        assertEquals(List.of(b, a), OrderHomesTest.ids(order.getOrderItemsSortedByCatalogEntryId()));
        assertEquals(List.of(b), OrderHomesTest.ids(order.getOrderItemsByFulfillmentStatus("SHIP")));
        assertEquals(Long.valueOf(7), order.getSubOrders()[0].getSubOrderIdInEJBType());
        assertEquals(0, new BigDecimal("-4").compareTo(order.getTotalAdjustmentByDisplayLevel(2)));
        // The new value is read straight from ORDERS, showing that the remote call reached the
        // database.
        order.setLastUpdateWithoutCheck(Timestamp.valueOf("2026-03-01 00:00:00"));
        assertEquals(Timestamp.valueOf("2026-03-01 00:00:00"),
                EJBTestDatabase.query("SELECT LASTUPDATE FROM ORDERS WHERE ORDERS_ID = " + o));
    }
}
