package com.ibm.commerce.ubf.beans;

/**
 * The flows list that a page shows, read by populate().
 */
public interface FlowListSmartDataBean {

    String getFlowTypeId();

    FlowDataBean[] getFlows();

    void populate() throws Exception;
}
