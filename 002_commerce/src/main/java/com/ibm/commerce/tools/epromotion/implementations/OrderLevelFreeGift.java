/*
 * Turns an order-level free gift promotion into rule XML and back. It keeps a gift catalog entry
 * id plus parallel tier lists from the superclass: getValues holds gift quantities and getRanges
 * holds minimum purchases, and index i in both forms one tier. Writing emits the gift as a
 * FreebieSKU/FreebieDN pair, then each tier as a FreebieQuantity/MinimumPurchase pair. Reading
 * from XML resolves the pair back to an id and rebuilds both lists; reading from a Map takes the
 * id and lists straight from the rl-prefixed keys and rejects empty lists.
 */
package com.ibm.commerce.tools.epromotion.implementations;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.tools.epromotion.RLOrderLevelPromotion;
import com.ibm.commerce.tools.epromotion.util.EproUtil;
import com.ibm.commerce.tools.epromotion.util.XmlHelper;

import java.util.Map;
import java.util.Vector;

public class OrderLevelFreeGift extends RLOrderLevelPromotion {

    /**
     * Holds a catalog entry id; the XML form carries the matching SKU and DN instead.
     */
    private java.lang.String freeItemCatalogEntrySKU;

    public OrderLevelFreeGift() {
        super();
    }
    
    public String getFreeItemCatalogEntrySKU() {
        return freeItemCatalogEntrySKU;
    }

    /**
     * @param id
     */
    public void setFreeItemCatalogEntrySKU(String id) {
        freeItemCatalogEntrySKU = id;
    }

    /**
     * @inheritdoc
     */
    public java.lang.String generatePromotionSpecificRuleXML() {
        StringBuffer sb = new StringBuffer();
        XmlHelper util = new XmlHelper();
        sb.append("<FreebieCatalogEntrySKU>");
        try {
        sb.append(util.generateProductXMLStringByCatentryId("FreebieSKU", "FreebieDN", freeItemCatalogEntrySKU));
        } catch (ECException e) {
            throw new RuntimeException(e);
        }
        sb.append("</FreebieCatalogEntrySKU>");

        // Every tier, the last first, as reading reverses them.
        for (int i = getValues().size() - 1; i >= 0; i--) {
        // Example: values [2, 1] with ranges [100, 50] are written as quantity 1 with minimum 50,
        // then quantity 2 with minimum 100. Both lists are indexed by the values size, so ranges
        // must have at least as many elements.
        sb.append("<FreebieQuantity>");
        sb.append(getValues().elementAt(i).toString());
        sb.append("</FreebieQuantity>");

        sb.append("<MinimumPurchase>");
        sb.append(getRanges().elementAt(i).toString());
        sb.append("</MinimumPurchase>");
        }

        return sb.toString();
    }
    /**
     * @param data is a XML document.
     * @inheritdoc
     */
    public void populatePromotionSpecificDataFrom(String data) {
        EproUtil util = new EproUtil();
        String freebieSKU =XmlHelper.getElementTextValue(data, "FreebieSKU").firstElement().toString();
        String freebieDN = XmlHelper.getElementTextValue(data, "FreebieDN").firstElement().toString();
        String FreebieCatalogEntrySKU = null;
        try {
            FreebieCatalogEntrySKU = util.getCatEntryId(freebieSKU, freebieDN);
        } catch (ECException e) {
            throw new RuntimeException(e);
        }
        // Set only when getCatEntryId succeeds; a failure is rethrown unchecked.
        freeItemCatalogEntrySKU = FreebieCatalogEntrySKU;
        // The quantities and minimums are read as two separate lists; they line up by index only
        // because each tier was written as one quantity plus one minimum.
        Vector vtemp = XmlHelper.getElementTextValue(data, "FreebieQuantity");
        setValues(EproUtil.toReversedVector(vtemp));

        Vector rtemp = XmlHelper.getElementTextValue(data, "MinimumPurchase");
        setRanges(EproUtil.toReversedVector(rtemp));
    }

    
    /**
     * @param data
     * @throws ParameterNotFoundException 
     * @inheritdoc
     */
    public void populatePromotionSpecificDataFrom(Map data) throws ParameterNotFoundException {
        // freeItemCatalogEntrySKU
        freeItemCatalogEntrySKU = EproUtil.doCheckParameterFound(data, "rlPromotionGWPCatEntryID").toString();
        if (freeItemCatalogEntrySKU == null) {
            throw new ParameterNotFoundException("rlDiscountItemSku");
        }
        // range
        setRanges(EproUtil.toVector(EproUtil.doCheckParameterFound(data, "rlRanges")));
        // An empty list would leave no tiers to write, so it is refused here rather than producing
        // XML with only the gift.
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
