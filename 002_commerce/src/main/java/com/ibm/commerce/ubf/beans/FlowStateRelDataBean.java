/*
 * A FLSTATEREL row copied from FlowStateRelAccessBean, pairing a flow with a state, and shown as
 * one list entry.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowStateRelAccessBean;

/**
 * One flow state relation of a list bean, for its page.
 */
public class FlowStateRelDataBean extends FlowStateRelAccessBean {

    public FlowStateRelDataBean(FlowStateRelAccessBean row) {
        super(row);
    }
}
