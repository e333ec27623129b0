/*
 * Declares the setters that a caller fills before running the step that finishes one usage. The
 * usage, currency, order and items together describe that one pass.
 */
package com.ibm.commerce.order.calculation;

import com.ibm.commerce.command.TaskCommand;
import com.ibm.commerce.order.objects.OrderAccessBean;
import com.ibm.commerce.order.objects.OrderItemAccessBean;

/**
 * The last step of an order calculation for one calculation usage: the order calculation creates it for the usage
 * (CommandFactory), gives it the usage, the currency, the order and its items, and runs it.
 */
public interface FinalizeCalculationUsageCmd extends TaskCommand {

    String NAME = "com.ibm.commerce.order.calculation.FinalizeCalculationUsageCmd";

    void setUsageId(Integer usageId);

    void setCurrency(String currency);

    void setOrder(OrderAccessBean order);

    /**
     * The items come as an array apart from the order, and nothing here ties them to it.
     */
    void setOrderItems(OrderItemAccessBean[] orderItems);
}
