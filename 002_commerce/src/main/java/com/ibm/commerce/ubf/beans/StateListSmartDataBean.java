/*
 * Read side of the flow states list: the flow type and state group ids as text, and the rows.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.beans.SmartDataBean;

/**
 * The flow states list that a page shows, read by populate().
 */
public interface StateListSmartDataBean extends SmartDataBean {

    String getFlowTypeId();

    String getStateGroupId();

    StateDataBean[] getStates();
}
