/*
 * A FLOWTYPE row copied from FlowTypeAccessBean and shown as one entry of a list.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.ubf.objects.FlowTypeAccessBean;

/**
 * One flow type of a list bean, for its page.
 */
public class FlowTypeDataBean extends FlowTypeAccessBean {

    public FlowTypeDataBean(FlowTypeAccessBean row) {
        super(row);
    }
}
