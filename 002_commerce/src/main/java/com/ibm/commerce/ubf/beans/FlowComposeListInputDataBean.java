package com.ibm.commerce.ubf.beans;

/**
 * The filter of the composition flows list that a page sets (an empty id lists them all).
 */
public interface FlowComposeListInputDataBean {

    void setCompositeFlowId(String compositeFlowId);

    void setSingleFlowId(String singleFlowId);
}
