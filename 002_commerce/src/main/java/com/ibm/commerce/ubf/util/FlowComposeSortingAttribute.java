package com.ibm.commerce.ubf.util;

import com.ibm.commerce.base.util.SortingAttribute;

/**
 * The sort order of a list of FlowComposeAccessBean rows.
 */
public class FlowComposeSortingAttribute extends SortingAttribute {
}
