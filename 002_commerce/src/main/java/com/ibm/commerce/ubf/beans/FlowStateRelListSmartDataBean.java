package com.ibm.commerce.ubf.beans;

/**
 * The flow state relations list that a page shows, read by populate().
 */
public interface FlowStateRelListSmartDataBean {

    String getFlowId();

    FlowStateRelDataBean[] getFlowStateRels();

    void populate() throws Exception;
}
