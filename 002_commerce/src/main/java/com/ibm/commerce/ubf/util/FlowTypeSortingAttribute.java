package com.ibm.commerce.ubf.util;

import com.ibm.commerce.base.util.SortingAttribute;

/**
 * The sort order of a list of FlowTypeAccessBean rows.
 */
public class FlowTypeSortingAttribute extends SortingAttribute {
}
