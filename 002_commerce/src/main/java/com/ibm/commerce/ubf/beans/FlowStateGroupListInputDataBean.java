/*
 * Setter side of the flow state groups list: a flow type id and the mandatory flag, both as text.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.InputDataBean;

/**
 * The filter of the flow state groups list that a page sets (an empty id lists them all).
 */
public interface FlowStateGroupListInputDataBean extends InputDataBean {

    void setFlowTypeId(String flowTypeId);

    void setMandatoryStateGroup(String mandatoryStateGroup);
}
