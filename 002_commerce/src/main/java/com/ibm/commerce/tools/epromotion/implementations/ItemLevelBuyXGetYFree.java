/*
 * Turns an item-level buy-X-get-Y-free promotion into rule XML and back. The free item is stored
 * as a catalog entry id, but the XML carries it as a FreebieSKU/FreebieDN pair: writing goes from
 * id to pair through XmlHelper, reading from pair to id through EproUtil.getCatEntryId. The free
 * quantity and the required quantity travel as plain integer elements. Reading expects the exact
 * tags that writing produces.
 */
package com.ibm.commerce.tools.epromotion.implementations;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.tools.epromotion.RLOtherItemSingleRangeItemLevelPromotion;
import com.ibm.commerce.tools.epromotion.RLSingleRangeItemLevelPromotion;
import com.ibm.commerce.tools.epromotion.util.EproUtil;
import com.ibm.commerce.tools.epromotion.util.XmlHelper;

public class ItemLevelBuyXGetYFree extends RLOtherItemSingleRangeItemLevelPromotion {
    
    public ItemLevelBuyXGetYFree() {
        super();
    }
    
    /**
     * @inheritdoc 
     */
    public String getValueTagName(){
        return "FreeItemQuantity";
    }

    /**
     * @inheritdoc 
     */
    public String generatePromotionSpecificRuleXML() {
        // Element order is freebie, free quantity, then required quantity; reading looks tags up
        // by name, so the order itself is not relied on.
        StringBuffer sb = new StringBuffer();
        XmlHelper util = new XmlHelper();
        // value
        sb.append("<FreebieCatalogEntrySKU>");
        try {
        // If the lookup throws, the exception is rethrown unchecked and no rule XML is returned.
        sb.append(util.generateProductXMLStringByCatentryId("FreebieSKU", "FreebieDN", getDiscountItemCatalogEntrySKU()));
        } catch (ECException e) {
        throw new RuntimeException(e);
        }
        sb.append("</FreebieCatalogEntrySKU>");
        // maximum discount item quantity
        sb.append("<FreebieQuantity>");
        // The maximum discount item quantity is written under the FreebieQuantity tag, and read
        // back from that tag below.
        sb.append(((RLSingleRangeItemLevelPromotion) this).getMaximumDiscountItemQuantity());
        sb.append("</FreebieQuantity>");
        // required quantity
        sb.append("<RequiredQuantity>");
        sb.append(((RLSingleRangeItemLevelPromotion) this).getRequiredQuantity());
        sb.append("</RequiredQuantity>");

        return sb.toString();
    }
    /**
     * @param data is a XML string.
     */
    public void populatePromotionSpecificDataFrom(String data) {
        EproUtil util = new EproUtil();
        // Both the SKU and the DN must be present; an absent tag makes firstElement throw
        // NoSuchElementException.
        String freebieSKU =XmlHelper.getElementTextValue(data, "FreebieSKU").firstElement().toString();
        String freebieDN = XmlHelper.getElementTextValue(data, "FreebieDN").firstElement().toString();
        // When getCatEntryId throws, the exception is rethrown unchecked and nothing is stored.
        String FreebieCatalogEntrySKU = null;
        try {
            // A SKU/DN pair that getCatEntryId resolves is what setDiscountItemCatalogEntrySKU
            // receives, so the XML form never stores the id directly.
            FreebieCatalogEntrySKU = util.getCatEntryId(freebieSKU, freebieDN);
        } catch (ECException e) {
            throw new RuntimeException(e);
        }
        // The quantities are parsed only after the id is stored, so a bad quantity leaves the new
        // id set on the object.
        super.setDiscountItemCatalogEntrySKU(FreebieCatalogEntrySKU);
        ((RLSingleRangeItemLevelPromotion) this).setMaximumDiscountItemQuantity(Integer.parseInt(XmlHelper.getElementTextValue(data, "FreebieQuantity").firstElement().toString()));
        ((RLSingleRangeItemLevelPromotion) this).setRequiredQuantity(Integer.parseInt(XmlHelper.getElementTextValue(data, "RequiredQuantity").firstElement().toString()));
    }
}
