/*
 * Turns a category-level same-item percent discount into rule XML fragments and rebuilds it from
 * that XML or from a request parameter map. generatePromotionSpecificRuleXML writes three sibling
 * elements: maximum discount item quantity, the value under the tag named by getValueTagName, and
 * required quantity. populatePromotionSpecificDataFrom(String) reads those same three tags back,
 * so a tag renamed on one side must be renamed on the other. The Map overload reads the
 * rl-prefixed form keys instead.
 */
package com.ibm.commerce.tools.epromotion.implementations;

import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.tools.epromotion.RLSingleRangeCategoryLevelPromotion;
import com.ibm.commerce.tools.epromotion.util.EproUtil;
import com.ibm.commerce.tools.epromotion.util.XmlHelper;

import java.util.Map;

public class CategoryLevelSameItemPercentDiscount extends RLSingleRangeCategoryLevelPromotion {
    
    public CategoryLevelSameItemPercentDiscount() {
        super();

    }

    /**
     * @inheritdoc
     */
    public String getValueTagName() {
        return "DiscountPercentage";
    }

    /**
     * @inheritdoc
     */
    public String generatePromotionSpecificRuleXML() {
        // No root element is added; the caller gets bare siblings, in this order.
        StringBuffer sb = new StringBuffer();
        
        // maximum discount item quantity
        sb.append("<MaximumDiscountItemQuantity>");
        sb.append(getMaximumDiscountItemQuantity());
        sb.append("</MaximumDiscountItemQuantity>");
        // value
        sb.append(EproUtil.startTag(getValueTagName()));
        // The value is appended as stored, so a value of "10" yields
        // <DiscountPercentage>10</DiscountPercentage>.
        sb.append(getValue());
        sb.append(EproUtil.endTag(getValueTagName()));
        // required quantity
        sb.append("<RequiredQuantity>");
        sb.append(getRequiredQuantity());
        sb.append("</RequiredQuantity>");

        return sb.toString();
    }
    /**
     * @param data is a XML string.
     * @inheritdoc
     */
    public void populatePromotionSpecificDataFrom(String data) {
        // firstElement on an empty Vector throws NoSuchElementException, so a missing tag fails
        // here; non-numeric text makes parseInt throw NumberFormatException.
        setMaximumDiscountItemQuantity(Integer.parseInt(XmlHelper.getElementTextValue(data, "MaximumDiscountItemQuantity").firstElement().toString()));
        setRequiredQuantity(Integer.parseInt(XmlHelper.getElementTextValue(data, "RequiredQuantity").firstElement().toString()));
        // Unlike the two quantities, the value stays a String and is not parsed.
        setValue(XmlHelper.getElementTextValue(data, getValueTagName()).firstElement().toString());
        
    }
    
    /**
     * @param data is a Map.
     * @throws ParameterNotFoundException 
     * @inheritdoc
     */
    public void populatePromotionSpecificDataFrom(Map data) throws ParameterNotFoundException {
        // doCheckParameterFound supplies each value and may end the method with
        // ParameterNotFoundException before all three fields are set.
        setMaximumDiscountItemQuantity(EproUtil.toInt(EproUtil.doCheckParameterFound(data, "rlMaxDiscountItemQty")));
        setValue(EproUtil.doCheckParameterFound(data, "rlValue").toString());
        setRequiredQuantity(EproUtil.toInt(EproUtil.doCheckParameterFound(data, "rlRequiredQty")));    
    }
}
