/*
 * Keeps two vectors that callers read and replace as a whole. Entry i of ranges pairs with entry i
 * of values, and nothing here checks that their lengths match.
 */
package com.ibm.commerce.tools.epromotion;

import java.util.Vector;

/**
 * Base of the order-level rules: parallel lists of purchase ranges (minimum purchase) and the value that each range
 * gives.
 */
public abstract class RLOrderLevelPromotion {

    private Vector ranges = new Vector();
    private Vector values = new Vector();

    public Vector getRanges() {
        return ranges;
    }

    /**
     * The setter keeps the caller's vector, so later changes to that vector show here.
     */
    public void setRanges(Vector newRanges) {
        ranges = newRanges;
    }

    public Vector getValues() {
        return values;
    }

    public void setValues(Vector newValues) {
        values = newValues;
    }
}
