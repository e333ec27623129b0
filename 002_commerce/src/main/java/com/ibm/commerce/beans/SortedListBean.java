/*
 * Abstract list bean base whose getSortAtt answers only null, since nothing here assigns sortAtt.
 */
package com.ibm.commerce.beans;

/**
 * Base of the list data beans whose rows come sorted: its sort attribute, none here, so each bean uses its own.
 */
public abstract class SortedListBean extends SmartDataBeanImpl {

    private Object sortAtt = null;

    public Object getSortAtt() {
        return sortAtt;
    }
}
