/*
 * Turns a product-level buy-X-get-Y-free promotion into rule XML and back. The free product is
 * held as a catalog entry id through setDiscountProductSKU, yet written as a FreebieSKU/FreebieDN
 * pair by XmlHelper and resolved back to an id by EproUtil.getCatEntryId when read. The maximum
 * discount item quantity and the required quantity travel as FreebieQuantity and RequiredQuantity
 * elements. Any ECException from either conversion is rethrown as a RuntimeException.
 */
package com.ibm.commerce.tools.epromotion.implementations;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.tools.epromotion.RLSingleRangeProductLevelPromotion;
import com.ibm.commerce.tools.epromotion.util.EproUtil;
import com.ibm.commerce.tools.epromotion.util.XmlHelper;

public class ProductLevelBuyXGetYFree extends RLSingleRangeProductLevelPromotion {
    
    /**
     * ProductLevelBuyXGetYFree constructor comment.
     */
    public ProductLevelBuyXGetYFree() {
        super();
    }
    
    /**
     * @inheritdoc
     */
    public String getValueTagName(){
        return "FreebieCatalogEntrySKU";
    }

    /**
     * @inheritdoc
     */
    public String generatePromotionSpecificRuleXML() {
        // The result has no root element; the three elements are returned as siblings.
        StringBuffer sb = new StringBuffer();
        XmlHelper util = new XmlHelper();
        
        // value
        sb.append("<FreebieCatalogEntrySKU>");
        try {
        // If the lookup throws, the exception is rethrown so no rule with an empty element is written.
        sb.append(util.generateProductXMLStringByCatentryId("FreebieSKU", "FreebieDN", getDiscountProductSKU()));
        } catch (ECException e) {
            throw new RuntimeException(e);
        }
        sb.append("</FreebieCatalogEntrySKU>");
        
        // maximum discount item quantity
        sb.append("<FreebieQuantity>");
        // Appended as the int's decimal text, e.g. 2 becomes <FreebieQuantity>2</FreebieQuantity>.
        sb.append(getMaximumDiscountItemQuantity());
        sb.append("</FreebieQuantity>");
        // required quantity
        sb.append("<RequiredQuantity>");
        sb.append(getRequiredQuantity());
        sb.append("</RequiredQuantity>");

        return sb.toString();
    }
    
    /**
     * @param data is a XML document.
     * @inheritdoc
     */
    public void populatePromotionSpecificDataFrom(String data) {
        EproUtil util = new EproUtil();
        // A missing FreebieSKU or FreebieDN tag makes firstElement throw NoSuchElementException
        // before any field is touched.
        String freebieSKU =XmlHelper.getElementTextValue(data, "FreebieSKU").firstElement().toString();
        String freebieDN = XmlHelper.getElementTextValue(data, "FreebieDN").firstElement().toString();
        // When getCatEntryId throws, the exception is rethrown rather than storing null.
        String FreebieCatalogEntrySKU = null;
        try {
            FreebieCatalogEntrySKU = util.getCatEntryId(freebieSKU, freebieDN);
        } catch (ECException e) {
            throw new RuntimeException(e);
        }
        // The resolved id is stored before the quantities are parsed, so a later
        // NumberFormatException leaves it set.
        setDiscountProductSKU(FreebieCatalogEntrySKU);
        // The maximum discount item quantity is read from the FreebieQuantity tag, matching where
        // generatePromotionSpecificRuleXML writes it.
        setMaximumDiscountItemQuantity((Integer.parseInt(XmlHelper.getElementTextValue(data, "FreebieQuantity").firstElement().toString())));
        setRequiredQuantity(Integer.parseInt(XmlHelper.getElementTextValue(data, "RequiredQuantity").firstElement().toString()));
    }

}
