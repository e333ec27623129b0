/*
 * Collects column sort directions in insertion order and renders them as an SQL ORDER BY fragment;
 * the LinkedHashMap gives both that order and the in-place replacement for a repeated column.
 */
package com.ibm.commerce.base.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sort order of a list: columns in the order they were added, each ascending or descending. A column added again
 * keeps its place and takes the new direction.
 */
public class SortingAttribute {

    private final Map<String, Boolean> sortings = new LinkedHashMap<>();

    public void addSorting(String column, boolean ascending) {
        sortings.put(column, Boolean.valueOf(ascending));
    }

    /** The ORDER BY clause of the columns, with a leading blank; empty when no column was added. */
    public String getOrderByClause() {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, Boolean> e : sortings.entrySet()) {
            // Example: NAME ascending, then ID descending, gives " ORDER BY NAME ASC, ID DESC";
            // column names are appended as given.
            sb.append(sb.length() == 0 ? " ORDER BY " : ", ").append(e.getKey()).append(e.getValue() ? " ASC" : " DESC");
        }
        return sb.toString();
    }
}
