/*
 * Read side of the composition flows list: the composite and single flow ids as text, and the rows
 * found.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBean;

/**
 * The composition flows list that a page shows, read by populate().
 */
public interface FlowComposeListSmartDataBean extends SmartDataBean {

    String getCompositeFlowId();

    String getSingleFlowId();

    FlowComposeDataBean[] getCompositionFlows();
}
