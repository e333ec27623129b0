package com.ibm.commerce.ubf.beans;

/**
 * The filter of the flow types list that a page sets (an empty id lists them all).
 */
public interface FlowTypeListInputDataBean {

    void setFlowDomainId(String flowDomainId);
}
