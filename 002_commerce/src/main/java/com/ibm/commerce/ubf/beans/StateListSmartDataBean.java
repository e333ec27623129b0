package com.ibm.commerce.ubf.beans;

/**
 * The flow states list that a page shows, read by populate().
 */
public interface StateListSmartDataBean {

    String getFlowTypeId();

    String getStateGroupId();

    StateDataBean[] getStates();

    void populate() throws Exception;
}
