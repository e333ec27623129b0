/*
 * Read side of the flow state relations list: the flow id as text, and the rows found.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBean;

/**
 * The flow state relations list that a page shows, read by populate().
 */
public interface FlowStateRelListSmartDataBean extends SmartDataBean {

    String getFlowId();

    FlowStateRelDataBean[] getFlowStateRels();
}
