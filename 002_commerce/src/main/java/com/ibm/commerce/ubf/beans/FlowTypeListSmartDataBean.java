package com.ibm.commerce.ubf.beans;

/**
 * The flow types list that a page shows, read by populate().
 */
public interface FlowTypeListSmartDataBean {

    String getFlowDomainId();

    FlowTypeDataBean[] getFlowTypes();

    void populate() throws Exception;
}
