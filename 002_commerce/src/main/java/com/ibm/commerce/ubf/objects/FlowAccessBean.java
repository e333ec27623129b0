/*
 * Maps FLOW rows to beans. The finders hand SELECT and a filter to AccessBeanFinder, which calls
 * the ResultSet constructor once for each row. The finders read no field of the bean they are
 * called on, so a bean made with the no-argument constructor can run them. The copy constructor
 * lets the list data beans reuse a found row.
 */
package com.ibm.commerce.ubf.objects;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.exception.ECException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A row of FLOW: flows, each of a flow type.
 * The finders read the instance database and give the rows in the order of the sorting attribute.
 */
public class FlowAccessBean {

    static final String SELECT = "SELECT FLOW_ID, FLOWTYPE_ID FROM FLOW";

    private Long flowId;
    private Long flowTypeId;

    public FlowAccessBean() {
    }

    /** A copy of the row. */
    protected FlowAccessBean(FlowAccessBean row) {
        flowId = row.flowId;
        flowTypeId = row.flowTypeId;
    }

    /**
     * Columns are read by position, in the order SELECT names them. getLong gives 0 for a NULL
     * column, so neither field is ever null here.
     */
    FlowAccessBean(ResultSet rs) throws SQLException {
        flowId = Long.valueOf(rs.getLong(1));
        flowTypeId = Long.valueOf(rs.getLong(2));
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getFlowTypeId() {
        return flowTypeId;
    }

    public Enumeration findFlowsByFlowType(Long flowTypeId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE FLOWTYPE_ID = ?", new Object[] { flowTypeId }, sort, FlowAccessBean::new);
    }

    public Enumeration findAllFlows(SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT, new Object[0], sort, FlowAccessBean::new);
    }
}
