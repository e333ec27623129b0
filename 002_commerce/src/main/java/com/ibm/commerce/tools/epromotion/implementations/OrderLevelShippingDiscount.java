/*
 * Turns an order-level shipping discount into rule XML and back. The shipping mode is stored as a
 * ship mode id; in XML it appears as ShippingCode, Carrier, StoreName and StoreOwner, converted by
 * XmlHelper on write and by EproUtil.getShipModeId on read. Tiers come from the superclass as
 * parallel lists, getRanges for minimum purchases and getValues for fixed shipping values, with
 * index i forming one tier. The Map overload takes the id and both lists from rl-prefixed keys.
 */
package com.ibm.commerce.tools.epromotion.implementations;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.tools.epromotion.RLOrderLevelPromotion;
import com.ibm.commerce.tools.epromotion.util.EproUtil;
import com.ibm.commerce.tools.epromotion.util.XmlHelper;

import java.util.Map;
import java.util.Vector;

public class OrderLevelShippingDiscount extends RLOrderLevelPromotion {
    
    /**
     * Starts as an empty string, and it keeps that value after a failed lookup on a new instance.
     */
    private String shippingMode = "";
    /**
     * code, carrier, storeName and storeOwner are set only by the XML read, which uses them for
     * the ship mode id lookup.
     */
    private String code;
    private String carrier;
    private String storeName;
    private String storeOwner;

    /**
     * @inheritdoc
     */
    public String generatePromotionSpecificRuleXML() {
        StringBuffer sb = new StringBuffer();
        XmlHelper util = new XmlHelper();
        
        try {
            // On ECException the exception is printed to standard output and the tier elements are
            // still appended, leaving a result with no shipping mode elements.
            sb.append(util.generateShippingModeXMLStringByShipModeId("ShippingCode", "Carrier", "StoreName", "StoreOwner", shippingMode));
        } catch (ECException e) {
            System.out.println(e);
        }
        
        // rl ranges, every tier, the last first, as reading reverses them
        for (int i = getRanges().size() - 1; i >= 0; i--) {
        // Here the minimum comes before the value in each tier, the reverse of the free gift
        // layout. The loop is bounded by the ranges size, so values must have at least as many
        // elements.
        sb.append("<MinimumPurchase>");
        sb.append(getRanges().elementAt(i).toString());
        sb.append("</MinimumPurchase>");
        
        sb.append("<FixedShippingValue>");
        sb.append(getValues().elementAt(i).toString());
        sb.append("</FixedShippingValue>");
        }
        
        return sb.toString();
    }

    public String getShippingMode() {
        return shippingMode;
    }
    /**
     * @param data is a XML document.
     * @inheritdoc
     */
    public void populatePromotionSpecificDataFrom(String data) {
        EproUtil util = new EproUtil();
        code = XmlHelper.getElementTextValue(data, "ShippingCode").firstElement().toString();
        carrier = XmlHelper.getElementTextValue(data, "Carrier").firstElement().toString();
        storeName = XmlHelper.getElementTextValue(data, "StoreName").firstElement().toString();
        storeOwner = XmlHelper.getElementTextValue(data, "StoreOwner").firstElement().toString();
        try {
            // If the lookup throws, the error is printed and shippingMode keeps whatever value it
            // held before.
            shippingMode = util.getShipModeId(code, carrier, storeName, storeOwner);
        } catch (ECException e) {
            System.out.println(e);
        }
        
        // Document order is reversed into the lists, undoing the last-first order used when
        // writing.
        Vector vtemp = XmlHelper.getElementTextValue(data, "FixedShippingValue");

        setValues(EproUtil.toReversedVector(vtemp));

        Vector rtemp = XmlHelper.getElementTextValue(data, "MinimumPurchase");
        setRanges(EproUtil.toReversedVector(rtemp));
    }

    /**
     * @param newShippingMode
     */
    public void setShippingMode(String newShippingMode) {
        shippingMode = newShippingMode;
    }
    /**
     * @param data
     * @throws ParameterNotFoundException if field missing.
     */
    public void populatePromotionSpecificDataFrom(Map data) throws ParameterNotFoundException {
        // shipmode id
        shippingMode = EproUtil.doCheckParameterFound(data, "rlShipModeId").toString();
        if (shippingMode == null) {
            throw new ParameterNotFoundException("rlRanges");
        }
        // range
        setRanges(EproUtil.toVector(EproUtil.doCheckParameterFound(data, "rlRanges")));
        // Each list is checked only for emptiness, right after it is set.
        if (getRanges().isEmpty()) {
            throw new ParameterNotFoundException("rlRanges");
        }
        // values
        setValues(EproUtil.toVector(EproUtil.doCheckParameterFound(data, "rlValues")));
        if (getValues().isEmpty()) {
            throw new ParameterNotFoundException("rlValues");
        }       
    }

}
