package com.ibm.commerce.ubf.beans;

/**
 * The flow state groups list that a page shows, read by populate().
 */
public interface FlowStateGroupListSmartDataBean {

    String getFlowTypeId();

    String getMandatoryStateGroup();

    FlowStateGroupDataBean[] getFlowStateGroups();

    void populate() throws Exception;
}
