package com.ibm.commerce.ubf.beans;

/**
 * The filter of the flows list that a page sets (an empty id lists them all).
 */
public interface FlowListInputDataBean {

    void setFlowTypeId(String flowTypeId);
}
