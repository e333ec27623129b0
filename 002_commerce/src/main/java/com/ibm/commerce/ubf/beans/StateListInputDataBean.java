package com.ibm.commerce.ubf.beans;

/**
 * The filter of the flow states list that a page sets (an empty id lists them all).
 */
public interface StateListInputDataBean {

    void setFlowTypeId(String flowTypeId);

    void setStateGroupId(String stateGroupId);
}
