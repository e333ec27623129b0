/*
 * Holds the two quantities of an item rule as plain ints that are 0 until set and are not
 * range-checked. Subclasses add what the discount goes to.
 */
package com.ibm.commerce.tools.epromotion;

/**
 * Base of the item-level rules with one purchase range: the required quantity and the maximum quantity discounted.
 */
public abstract class RLSingleRangeItemLevelPromotion {

    /**
     * The cap on discounted units, separate from requiredQuantity.
     */
    private int maximumDiscountItemQuantity;
    private int requiredQuantity;

    public int getMaximumDiscountItemQuantity() {
        return maximumDiscountItemQuantity;
    }

    public void setMaximumDiscountItemQuantity(int quantity) {
        maximumDiscountItemQuantity = quantity;
    }

    public int getRequiredQuantity() {
        return requiredQuantity;
    }

    public void setRequiredQuantity(int quantity) {
        requiredQuantity = quantity;
    }
}
