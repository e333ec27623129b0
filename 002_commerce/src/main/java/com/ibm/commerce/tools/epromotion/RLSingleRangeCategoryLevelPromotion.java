/*
 * Holds a category rule's settings as plain fields that the tool sets and reads. Nothing here
 * checks them: the quantities are 0 and the strings null until set.
 */
package com.ibm.commerce.tools.epromotion;

/**
 * Base of the category-level rules with one purchase range: the discounted product, the required quantity, the
 * maximum quantity discounted and the discount value.
 */
public abstract class RLSingleRangeCategoryLevelPromotion {

    private String discountProductSKU;
    /**
     * The cap on the units discounted, kept apart from the units needed to qualify.
     */
    private int maximumDiscountItemQuantity;
    private int requiredQuantity;
    /**
     * The discount value is kept as text, as it was entered; nothing here parses it.
     */
    private String value;

    public String getDiscountProductSKU() {
        return discountProductSKU;
    }

    public void setDiscountProductSKU(String sku) {
        discountProductSKU = sku;
    }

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

    public String getValue() {
        return value;
    }

    public void setValue(String newValue) {
        value = newValue;
    }
}
