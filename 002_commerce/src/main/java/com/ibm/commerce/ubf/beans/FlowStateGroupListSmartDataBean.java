/*
 * Read side of the flow state groups list: the flow type id and mandatory flag as text, and the
 * rows.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBean;

/**
 * The flow state groups list that a page shows, read by populate().
 */
public interface FlowStateGroupListSmartDataBean extends SmartDataBean {

    String getFlowTypeId();

    String getMandatoryStateGroup();

    FlowStateGroupDataBean[] getFlowStateGroups();
}
