/*
 * Setter side of the flow types list: a page gives the flow domain id as text.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.InputDataBean;

/**
 * The filter of the flow types list that a page sets (an empty id lists them all).
 */
public interface FlowTypeListInputDataBean extends InputDataBean {

    void setFlowDomainId(String flowDomainId);
}
