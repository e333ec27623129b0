/*
 * Runs orders and order items through the container end to end. It prepares the ORDERS database,
 * deploys both homes and exports the item home over IIOP, then acts as a client on a separate ORB.
 * The client creates an order and two items, counts and sorts them, and probes a key that matches
 * no item. The steps must run in this order, because each one uses the name or IOR the step before
 * produced.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderBase;
import com.ibm.commerce.order.objimpl.OrderItemHomeBase;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.container.ContainerORB;
import com.ibm.ejs.container.EJSContainer;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Collections;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * The example of the order homes. The container's part deploys the Order and OrderItem homes and
 * serves the order-item home over IIOP through _EJSRemoteCMPOrderItemHome_f71c87f3_Tie on a
 * loopback ORB; the client's part, on an ORB of its own, narrows its IOR to OrderItemHomeBase
 * (_OrderItemHomeBase_Stub) and an order's IOR to OrderBase (_OrderBase_Stub).
 * Usage: OrderHomesIIOPExample port (the database ORDERS in stubs.db.dir, made on first use).
 */
public class OrderHomesIIOPExample
{
    /** The container's part: deploys the Order home under "Order". */
    public static OrderHome deployOrderHome()
        throws RemoteException
    {
        return (OrderHome) EJSContainer.getDefault().deploy("Order", EJSCMPOrderHomeBean_2e469c70.class,
                EJSJDBCPersisterCMPOrderBean_2e469c70.class, OrderBean.class, Order.class,
                EJSRemoteCMPOrderHome_2e469c70.class);
    }

    /** The container's part: deploys the OrderItem home under OrderItemAccessBean.HOME_NAME. */
    public static OrderItemHome deployOrderItemHome()
        throws RemoteException
    {
        return (OrderItemHome) EJSContainer.getDefault().deploy(OrderItemAccessBean.HOME_NAME,
                EJSCMPOrderItemHomeBean_f71c87f3.class, EJSJDBCPersisterCMPOrderItemBean_f71c87f3.class,
                OrderItemBean.class, OrderItem.class, EJSRemoteCMPOrderItemHome_f71c87f3.class);
    }

    /** The container's part: starts its ORB on port and answers the IOR of the order-item home. */
    public static String serveOrderItemHome(int port)
        throws RemoteException
    {
        ContainerORB.start(port);
        return ContainerORB.exportHome(OrderItemAccessBean.HOME_NAME);
    }

    /** The client's part: the order-item home of the IOR, through _OrderItemHomeBase_Stub. */
    public static OrderItemHomeBase narrowOrderItemHome(ORB clientOrb, String ior)
    {
        // Turns the IOR string into a CORBA reference on the client ORB and narrows it;
        // PortableRemoteObject.narrow throws ClassCastException if the reference cannot be
        // narrowed to OrderItemHomeBase.
        return (OrderItemHomeBase) PortableRemoteObject.narrow(clientOrb.string_to_object(ior), OrderItemHomeBase.class);
    }

    /** The client's part: the order of the IOR, through _OrderBase_Stub. */
    public static OrderBase narrowOrder(ORB clientOrb, String ior)
    {
        return (OrderBase) PortableRemoteObject.narrow(clientOrb.string_to_object(ior), OrderBase.class);
    }

    public static void main(String[] args)
        throws Exception
    {
        Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        TransactionManager.setDatabase("jdbc:db2:ORDERS", "db2inst1", "db2inst1");
        Connection con = TransactionManager.getConnection();
        // Runs the two scripts only when no ORDERS table exists, adjustments.sql before order.sql,
        // so later starts reuse the stored rows and counters.
        if (!con.getMetaData().getTables(null, null, "ORDERS", null).next()) {
            for (String script : new String[] {"adjustments.sql", "order.sql"}) {
                org.h2.tools.RunScript.execute(con, new InputStreamReader(
                        OrderHomesIIOPExample.class.getResourceAsStream(script), StandardCharsets.UTF_8));
            }
        }
        // Commits the setup before any bean touches the database, so the creates below see the new
        // tables.
        TransactionManager.commit();

        OrderHome orders = deployOrderHome();
        // Must be deployed before serveOrderItemHome, which exports the home by HOME_NAME, and
        // before OrderItemAccessBean.home looks it up under that same name.
        deployOrderItemHome();
        // args[0] is the port; a missing or non-numeric argument ends main with an exception
        // before any ORB is started.
        String ior = serveOrderItemHome(Integer.parseInt(args[0]));
        System.out.println("order-item home: " + ior);
        ORB clientOrb = ContainerORB.init(0);
        try {
            OrderItemHomeBase items = narrowOrderItemHome(clientOrb, ior);
            System.out.println("client stub: " + items.getClass().getName());
            Order order = orders.create(1L, 10, new Timestamp(System.currentTimeMillis()));
            Long orderId = ((OrderKey) order.getPrimaryKey()).orderId;
            // These creates go through the IIOP stub; catalog entries 2002 and 2001 are given out
            // of order, so the sorted listing below can be told apart from creation order.
            items.create(1L, 10, 2002L, 1.0, "P", orderId);
            items.create(1L, 10, 2001L, 2.0, "P", orderId);
            System.out.println("items of order " + orderId + ": " + Collections.list(items.findByOrder(orderId)).size());
            try {
                // Looks up key -1 to show how a failed lookup arrives across IIOP: as a
                // FinderException, whose class name is printed.
                items.findByPrimaryKey(new OrderItemKey(-1L));
            } catch (javax.ejb.FinderException e) {
                System.out.println("item -1: " + e.getClass().getName());
            }
            // ContainerORB.ior gives the order's IOR, which the client narrows to OrderBase in the
            // same way as the item home.
            OrderBase remoteOrder = narrowOrder(clientOrb, ContainerORB.ior(order));
            System.out.println("order stub: " + remoteOrder.getClass().getName());
            StringBuilder sorted = new StringBuilder();
            for (OrderItemAccessBean item : remoteOrder.getOrderItemsSortedByCatalogEntryId()) {
                sorted.append(' ').append(item.getOrderItemIdInEJBType());
            }
            System.out.println("items by catalog entry:" + sorted);
        } finally {
            clientOrb.shutdown(true);
            clientOrb.destroy();
            ContainerORB.shutdown();
        }
    }
}
