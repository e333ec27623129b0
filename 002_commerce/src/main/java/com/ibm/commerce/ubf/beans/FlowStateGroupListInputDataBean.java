package com.ibm.commerce.ubf.beans;

/**
 * The filter of the flow state groups list that a page sets (an empty id lists them all).
 */
public interface FlowStateGroupListInputDataBean {

    void setFlowTypeId(String flowTypeId);

    void setMandatoryStateGroup(String mandatoryStateGroup);
}
