package com.ibm.commerce.tools.epromotion.implementations;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.tools.epromotion.RLSingleRangeCategoryLevelPromotion;
import com.ibm.commerce.tools.epromotion.util.EproUtil;
import com.ibm.commerce.tools.epromotion.util.XmlHelper;

public class CategoryLevelBuyXGetYFree extends RLSingleRangeCategoryLevelPromotion {

	public CategoryLevelBuyXGetYFree() {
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
		StringBuffer sb = new StringBuffer();
		XmlHelper util = new XmlHelper();
		
		// value
		sb.append("<FreebieCatalogEntrySKU>");
		try {
		// If the id lookup throws, the exception is rethrown so no rule with an empty
		// element is written.
		sb.append(util.generateProductXMLStringByCatentryId("FreebieSKU", "FreebieDN", getDiscountProductSKU()));
		} catch (ECException e) {
			throw new RuntimeException(e);
		}
		sb.append("</FreebieCatalogEntrySKU>");

		// maximum discount item quantity
		sb.append("<FreebieQuantity>");
		sb.append(getMaximumDiscountItemQuantity());
		sb.append("</FreebieQuantity>");
		// required quantity
		sb.append("<RequiredQuantity>");
		sb.append(getRequiredQuantity());
		sb.append("</RequiredQuantity>");

		return sb.toString();
	}

	/**
	 * @inheritdoc
	 */
	public void populatePromotionSpecificDataFrom(String data) {
		EproUtil util = new EproUtil();
		String freebieSKU =XmlHelper.getElementTextValue(data, "FreebieSKU").firstElement().toString();
		String freebieDN = XmlHelper.getElementTextValue(data, "FreebieDN").firstElement().toString();
		// When getCatEntryId throws, the exception is rethrown rather than storing null as the
		// discount product SKU.
		String FreebieCatalogEntrySKU = null;
		try {
			FreebieCatalogEntrySKU = util.getCatEntryId(freebieSKU, freebieDN);
		} catch (ECException e) {
			throw new RuntimeException(e);
		}
		setDiscountProductSKU(FreebieCatalogEntrySKU);
		// FreebieQuantity maps to the maximum discount item quantity, matching what
		// generatePromotionSpecificRuleXML writes. A missing element makes firstElement throw.
		setMaximumDiscountItemQuantity(Integer.parseInt(XmlHelper.getElementTextValue(data, "FreebieQuantity").firstElement().toString()));
		setRequiredQuantity(Integer.parseInt(XmlHelper.getElementTextValue(data, "RequiredQuantity").firstElement().toString()));
	}

}
