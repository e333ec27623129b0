/*
 * Holds one description text of an order adjustment, per language id and adjustment id;
 * setDescription replaces the text without any check.
 */
package com.ibm.commerce.order.objimpl;

/**
 * The container-managed fields of an order adjustment description and its business methods.
 */
public class OrderAdjustmentDescriptionBeanBase {
    public Integer languageId;
    public Long orderAdjustmentId;
    public String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String newDescription) {
        description = newDescription;
    }
}
