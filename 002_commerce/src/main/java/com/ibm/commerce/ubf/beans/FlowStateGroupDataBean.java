/*
 * A FLSTATEGP row copied from FlowStateGroupAccessBean through its copy constructor, and shown as
 * one list entry.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowStateGroupAccessBean;

/**
 * One flow state group of a list bean, for its page.
 */
public class FlowStateGroupDataBean extends FlowStateGroupAccessBean {

    public FlowStateGroupDataBean(FlowStateGroupAccessBean row) {
        super(row);
    }
}
