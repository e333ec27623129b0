/*
 * Holds an order item's persistent fields as public fields, among them the estimated, promised and
 * shipped times whose columns OrderBeanBase aggregates with MAX per order. Only totalProduct has a
 * getter here.
 */
package com.ibm.commerce.order.objimpl;

/**
 * The persistent fields of an order item, one a column of ORDERITEMS.
 */
public class OrderItemBeanBase
{
    public Long orderItemId;
    public Long orderId;
    public Long addressId;
    public Long memberId;
    public Integer storeId;
    public Long catalogEntryId;
    public Double quantity;
    public String status;
    public Long contractId;
    public Integer shipModeId;
    public Long itemSpecId;
    public String partNumber;
    public String description;
    public String currency;
    public java.math.BigDecimal price;
    public Integer prepareFlags;
    public Integer neededQuantity;
    public Integer availableQuantity;
    public Long correlationGroup;
    public String supplierPartNumber;
    public String supplierData;
    public java.sql.Timestamp estimatedAvailableTime;
    public String lineItemType;
    public java.math.BigDecimal totalProduct;
    public Long offerId;
    public String fulfillmentStatus;
    public Integer releaseNumber;
    public String inventoryStatus;
    public java.sql.Timestamp promisedAvailableTime;
    public java.sql.Timestamp timeShipped;

    /**
     * Returns the stored total as it is; nothing here recomputes it from price and quantity.
     */
    public java.math.BigDecimal getTotalProduct()
    {
        return totalProduct;
    }
}
