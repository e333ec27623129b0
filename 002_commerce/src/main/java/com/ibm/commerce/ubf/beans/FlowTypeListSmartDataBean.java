/*
 * Read side of the flow types list: the flow domain id as text, and the rows.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBean;

/**
 * The flow types list that a page shows, read by populate().
 */
public interface FlowTypeListSmartDataBean extends SmartDataBean {

    String getFlowDomainId();

    FlowTypeDataBean[] getFlowTypes();
}
