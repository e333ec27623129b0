/*
 * Declares the two id setters that a page calls to narrow the list of composition flows.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.InputDataBean;

/**
 * The filter of the composition flows list that a page sets (an empty id lists them all).
 */
public interface FlowComposeListInputDataBean extends InputDataBean {

    void setCompositeFlowId(String compositeFlowId);

    void setSingleFlowId(String singleFlowId);
}
