/*
 * Converts one server's settings between two forms. setParameters parses the node's string
 * attributes into typed fields, and getProperties lays those fields out under the panel keys.
 * setProperties reads them back from the panel's table. The stored order index is the link between
 * the node's order name and its position in the panel's list. getProperties writes into the
 * inherited ht_properties table and returns that same table, not a new one.
 */
package com.ibm.commerce.config.components;

import java.util.Hashtable;

/**
 * The settings of an external recommendation server (an ExternalServer node): host, port, cache
 * size (a percentage, "30%" in the node), confidence, recommendation order, whether predictions
 * are on by default, whether recommendations repeat, and the two delimiters. The panel keys: 1 host,
 * 2 port, 3 cache size, 4 confidence, 5 the index of the order in ORDERS, 6 and 7 the two flags,
 * 8 and 9 the delimiters.
 */
public class ExternalServerProperties extends CMTopLevelComponentProperties {

	/** The recommendation orders, in the order of the panel's list. */
	public static final String[] ORDERS = { "confidence", "random" };

	private String strDefaultServerName = "";
	private int nDefaultPort = 0;
	private int nCacheSize = 0;
	private int nConfidence = 0;
	private int nRecommendationOrder = 0;
	private boolean bDefaultPredictionsEnabled = false;
	private boolean bRepeatRecommendation = false;
	private String strTransactionDataDelimiter = "";
	private String strItemIdDelimiter = "";

	public String getDefaultServerName() {
		return strDefaultServerName;
	}

	public int getDefaultPort() {
		return nDefaultPort;
	}

	public int getCacheSize() {
		return nCacheSize;
	}

	public int getConfidence() {
		return nConfidence;
	}

	/**
	 * The index must lie within ORDERS. setParameters keeps it there, while setProperties stores
	 * the panel's value as given.
	 */
	public String getStrRecommendationOrder() {
		return ORDERS[nRecommendationOrder];
	}

	public boolean getDefaultPredictionsEnabled() {
		return bDefaultPredictionsEnabled;
	}

	public boolean getRepeatRecommendation() {
		return bRepeatRecommendation;
	}

	public String getTransactionDataDelimiter() {
		return strTransactionDataDelimiter;
	}

	public String getItemIdDelimiter() {
		return strItemIdDelimiter;
	}

	/** Reads the node's attributes; the cache size loses its "%". */
	public void setParameters(Hashtable attrs) {
		strDefaultServerName = (String) attrs.get("defaultServerName");
		// Number attributes must be present and plain integers, or parseInt throws
		// NumberFormatException.
		nDefaultPort = Integer.parseInt((String) attrs.get("defaultPort"));
		// Example: "30%" becomes "30" after replace and 30 after the parse; " 30 %" also gives 30
		// because of trim. A missing attribute throws NullPointerException.
		nCacheSize = Integer.parseInt(((String) attrs.get("cacheSize")).replace("%", "").trim());
		nConfidence = Integer.parseInt((String) attrs.get("confidence"));
		// indexOf gives -1 for an unknown or missing name, and Math.max turns that into 0. So
		// "random" becomes 1 and any other name falls back to "confidence".
		nRecommendationOrder = Math.max(0, java.util.Arrays.asList(ORDERS).indexOf(attrs.get("recommendationOrder")));
		// Any value but "true", in any case, gives false; a missing attribute does too.
		bDefaultPredictionsEnabled = "true".equalsIgnoreCase((String) attrs.get("defaultPredictionsEnabled"));
		bRepeatRecommendation = "true".equalsIgnoreCase((String) attrs.get("repeatRecommendation"));
		strTransactionDataDelimiter = (String) attrs.get("transactionDataDelimiter");
		strItemIdDelimiter = (String) attrs.get("itemIdDelimiter");
	}

	/**
	 * The values are stored as Integer and Boolean objects, the types that setProperties casts
	 * back to.
	 */
	public Hashtable getProperties() {
		ht_properties.put(new Integer(1), strDefaultServerName);
		ht_properties.put(new Integer(2), new Integer(nDefaultPort));
		ht_properties.put(new Integer(3), new Integer(nCacheSize));
		ht_properties.put(new Integer(4), new Integer(nConfidence));
		ht_properties.put(new Integer(5), new Integer(nRecommendationOrder));
		ht_properties.put(new Integer(6), Boolean.valueOf(bDefaultPredictionsEnabled));
		ht_properties.put(new Integer(7), Boolean.valueOf(bRepeatRecommendation));
		ht_properties.put(new Integer(8), strTransactionDataDelimiter);
		ht_properties.put(new Integer(9), strItemIdDelimiter);
		return ht_properties;
	}

	/**
	 * Keys 2 to 7 must be present with the types getProperties stores, or the casts and unboxing
	 * throw. A missing key 1, 8 or 9 leaves the field null.
	 */
	public void setProperties(Hashtable p) {
		super.setProperties(p);
		strDefaultServerName = (String) p.get(new Integer(1));
		nDefaultPort = ((Integer) p.get(new Integer(2))).intValue();
		nCacheSize = ((Integer) p.get(new Integer(3))).intValue();
		nConfidence = ((Integer) p.get(new Integer(4))).intValue();
		nRecommendationOrder = ((Integer) p.get(new Integer(5))).intValue();
		bDefaultPredictionsEnabled = ((Boolean) p.get(new Integer(6))).booleanValue();
		bRepeatRecommendation = ((Boolean) p.get(new Integer(7))).booleanValue();
		strTransactionDataDelimiter = (String) p.get(new Integer(8));
		strItemIdDelimiter = (String) p.get(new Integer(9));
	}
}
