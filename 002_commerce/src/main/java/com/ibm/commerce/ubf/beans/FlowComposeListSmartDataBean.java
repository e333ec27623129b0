package com.ibm.commerce.ubf.beans;

/**
 * The composition flows list that a page shows, read by populate().
 */
public interface FlowComposeListSmartDataBean {

    String getCompositeFlowId();

    String getSingleFlowId();

    FlowComposeDataBean[] getCompositionFlows();

    void populate() throws Exception;
}
