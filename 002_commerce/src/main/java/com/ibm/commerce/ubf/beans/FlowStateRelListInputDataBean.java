/*
 * Setter side of the flow state relations list: a page gives the flow id as text.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.InputDataBean;

/**
 * The filter of the flow state relations list that a page sets (an empty id lists them all).
 */
public interface FlowStateRelListInputDataBean extends InputDataBean {

    void setFlowId(String flowId);
}
