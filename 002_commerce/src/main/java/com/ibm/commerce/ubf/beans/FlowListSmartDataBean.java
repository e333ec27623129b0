/*
 * Read side of the flows list: its flow type id as text, and the rows.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBean;

/**
 * The flows list that a page shows, read by populate().
 */
public interface FlowListSmartDataBean extends SmartDataBean {

    String getFlowTypeId();

    FlowDataBean[] getFlows();
}
