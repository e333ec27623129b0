/*
 * Setter side of the flow states list: the flow type id and the state group id, both as text.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.InputDataBean;

/**
 * The filter of the flow states list that a page sets (an empty id lists them all).
 */
public interface StateListInputDataBean extends InputDataBean {

    void setFlowTypeId(String flowTypeId);

    void setStateGroupId(String stateGroupId);
}
