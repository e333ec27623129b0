/*
 * Maps FLSTATEREL rows, each a flow with one of its states, to beans through AccessBeanFinder. The
 * finders read no field of the bean they are called on. The copy constructor lets the list data
 * beans reuse a found row.
 */
package com.ibm.commerce.ubf.objects;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.exception.ECException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A row of FLSTATEREL: the states that a flow uses.
 * The finders read the instance database and give the rows in the order of the sorting attribute.
 */
public class FlowStateRelAccessBean {

    static final String SELECT = "SELECT FLOW_ID, FLSTATEDCT_ID FROM FLSTATEREL";

    private Long flowId;
    private Long flowStateId;

    public FlowStateRelAccessBean() {
    }

    /** A copy of the row. */
    protected FlowStateRelAccessBean(FlowStateRelAccessBean row) {
        flowId = row.flowId;
        flowStateId = row.flowStateId;
    }

    /**
     * Position 1 is the flow and position 2 the state, as SELECT names them. A NULL column reads
     * as 0.
     */
    FlowStateRelAccessBean(ResultSet rs) throws SQLException {
        flowId = Long.valueOf(rs.getLong(1));
        flowStateId = Long.valueOf(rs.getLong(2));
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getFlowStateId() {
        return flowStateId;
    }

    /**
     * Gives every state row linked to one flow; a flow with no states gives an empty Enumeration.
     */
    public Enumeration findFlowStateRelsByFlow(Long flowId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE FLOW_ID = ?", new Object[] { flowId }, sort, FlowStateRelAccessBean::new);
    }

    public Enumeration findAllFlowStateRels(SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT, new Object[0], sort, FlowStateRelAccessBean::new);
    }
}
