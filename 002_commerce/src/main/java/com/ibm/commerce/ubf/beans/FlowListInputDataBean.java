/*
 * Setter side of the flows list: a page gives the flow type id as text.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.InputDataBean;

/**
 * The filter of the flows list that a page sets (an empty id lists them all).
 */
public interface FlowListInputDataBean extends InputDataBean {

    void setFlowTypeId(String flowTypeId);
}
