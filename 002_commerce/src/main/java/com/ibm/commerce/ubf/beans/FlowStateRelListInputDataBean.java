package com.ibm.commerce.ubf.beans;

/**
 * The filter of the flow state relations list that a page sets (an empty id lists them all).
 */
public interface FlowStateRelListInputDataBean {

    void setFlowId(String flowId);
}
