/*
 * Maps FLSTATEDCT rows to beans. The finders filter by flow type, by state group or not at all,
 * and AccessBeanFinder turns each row into a bean through the ResultSet constructor. The finders
 * read no field of the bean they are called on. The copy constructor serves the list data beans.
 */
package com.ibm.commerce.ubf.objects;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.exception.ECException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A row of FLSTATEDCT: flow states (the state dictionary), each of a flow type and a state group.
 * The finders read the instance database and give the rows in the order of the sorting attribute.
 */
public class FlowStateAccessBean {

    /**
     * The positions 1 to 3 that the ResultSet constructor reads follow this column order: state,
     * flow type, state group.
     */
    static final String SELECT = "SELECT FLSTATEDCT_ID, FLOWTYPE_ID, FLSTATEGP_ID FROM FLSTATEDCT";

    private Long flowStateId;
    private Long flowTypeId;
    private Long flowStateGroupId;

    public FlowStateAccessBean() {
    }

    /** A copy of the row. */
    protected FlowStateAccessBean(FlowStateAccessBean row) {
        flowStateId = row.flowStateId;
        flowTypeId = row.flowTypeId;
        flowStateGroupId = row.flowStateGroupId;
    }

    FlowStateAccessBean(ResultSet rs) throws SQLException {
        flowStateId = Long.valueOf(rs.getLong(1));
        flowTypeId = Long.valueOf(rs.getLong(2));
        // getLong gives 0 for a NULL column, so none of the three ids is ever null after a read.
        flowStateGroupId = Long.valueOf(rs.getLong(3));
    }

    public Long getFlowStateId() {
        return flowStateId;
    }

    public Long getFlowTypeId() {
        return flowTypeId;
    }

    public Long getFlowStateGroupId() {
        return flowStateGroupId;
    }

    public Enumeration findFlowStatesByFlowType(Long flowTypeId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE FLOWTYPE_ID = ?", new Object[] { flowTypeId }, sort, FlowStateAccessBean::new);
    }

    /**
     * Filters on FLSTATEGP_ID only; it binds no flow type.
     */
    public Enumeration findFlowStatesByStateGroup(Long flowStateGroupId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE FLSTATEGP_ID = ?", new Object[] { flowStateGroupId }, sort, FlowStateAccessBean::new);
    }

    public Enumeration findAllFlowStates(SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT, new Object[0], sort, FlowStateAccessBean::new);
    }
}
