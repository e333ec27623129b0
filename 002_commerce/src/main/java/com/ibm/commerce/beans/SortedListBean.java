package com.ibm.commerce.beans;

/**
 * Base of the list data beans whose rows come sorted: the sort attribute a page may give, else each bean's own.
 */
public abstract class SortedListBean extends SmartDataBeanImpl {

    private Object sortAtt = null;

    public Object getSortAtt() {
        return sortAtt;
    }

    public void setSortAtt(Object newSortAtt) {
        sortAtt = newSortAtt;
    }
}
