/*
 * Wraps one row's access bean for a page by handing it to the superclass constructor, adding
 * nothing.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowComposeAccessBean;

/**
 * One composition flow of a list bean, for its page.
 */
public class FlowComposeDataBean extends FlowComposeAccessBean {

    public FlowComposeDataBean(FlowComposeAccessBean row) {
        super(row);
    }
}
