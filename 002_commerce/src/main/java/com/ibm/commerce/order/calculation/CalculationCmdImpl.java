/*
 * Holds the calculation usage id and the currency that a calculation command is given before it
 * runs. Both stay null until set, and the class adds no execution step of its own.
 */
package com.ibm.commerce.order.calculation;

import com.ibm.commerce.command.TaskCommandImpl;

/**
 * Base of the calculation commands: the calculation usage they work for and the currency of the amounts.
 */
public class CalculationCmdImpl extends TaskCommandImpl {

    private Integer usageId;
    private String currency;

    public CalculationCmdImpl() {
    }

    public Integer getUsageId() {
        return usageId;
    }

    public void setUsageId(Integer newUsageId) {
        usageId = newUsageId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String newCurrency) {
        currency = newCurrency;
    }
}
