/*
 * Adds to the single-range item rule the SKU of the catalog entry that receives the discount; the
 * quantities stay in the inherited fields.
 */
package com.ibm.commerce.tools.epromotion;

/**
 * Item-level rule with one purchase range whose discount goes to another item than the one bought: that item's
 * catalog entry.
 */
public abstract class RLOtherItemSingleRangeItemLevelPromotion extends RLSingleRangeItemLevelPromotion {

    private String discountItemCatalogEntrySKU;

    public String getDiscountItemCatalogEntrySKU() {
        return discountItemCatalogEntrySKU;
    }

    public void setDiscountItemCatalogEntrySKU(String sku) {
        discountItemCatalogEntrySKU = sku;
    }
}
