/*
 * A FLSTATEDCT row copied from FlowStateAccessBean and shown as one entry of a list.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowStateAccessBean;

/**
 * One flow state of a list bean, for its page.
 */
public class StateDataBean extends FlowStateAccessBean {

    public StateDataBean(FlowStateAccessBean row) {
        super(row);
    }
}
