package com.ibm.commerce.ubf.util;

import com.ibm.commerce.base.util.SortingAttribute;

/**
 * The sort order of a list of FlowStateAccessBean rows.
 */
public class FlowStateSortingAttribute extends SortingAttribute {
}
