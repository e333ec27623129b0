package com.ibm.commerce.ubf.util;

import com.ibm.commerce.base.util.SortingAttribute;

/**
 * The sort order of a list of FlowAccessBean rows.
 */
public class FlowSortingAttribute extends SortingAttribute {
}
