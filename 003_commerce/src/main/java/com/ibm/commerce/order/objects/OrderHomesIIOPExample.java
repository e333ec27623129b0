package com.ibm.commerce.order.objects;

import com.ibm.ejs.container.EJSContainer;

import java.rmi.RemoteException;

/**
 * The example of the order homes: the container's part deploys them and serves the order-item
 * home over IIOP; the client's part calls it through the RMI-IIOP stubs.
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
}
