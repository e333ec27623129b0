/*
 * Holds the fields of a product rule for the tool to set and read. The SKU starts null and the
 * quantities start at 0, and no value is checked here.
 */
package com.ibm.commerce.tools.epromotion;

/**
 * Base of the product-level rules with one purchase range: the discounted product, the required quantity and the
 * maximum quantity discounted.
 */
public abstract class RLSingleRangeProductLevelPromotion {

    /**
     * The product is named by its SKU text; nothing here turns it into an id.
     */
    private String discountProductSKU;
    private int maximumDiscountItemQuantity;
    private int requiredQuantity;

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
}
