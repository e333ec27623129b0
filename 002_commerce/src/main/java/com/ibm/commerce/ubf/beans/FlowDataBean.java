/*
 * A FLOW row copied from FlowAccessBean and shown as one entry of a list.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowAccessBean;

/**
 * One flow of a list bean, for its page.
 */
public class FlowDataBean extends FlowAccessBean {

    public FlowDataBean(FlowAccessBean row) {
        super(row);
    }
}
