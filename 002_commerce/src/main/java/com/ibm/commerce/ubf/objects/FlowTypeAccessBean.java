/*
 * Maps FLOWTYPE rows to beans through AccessBeanFinder, either all of them or those of one flow
 * domain. The finders read no field of the bean they are called on. The copy constructor lets the
 * list data beans reuse a found row.
 */
package com.ibm.commerce.ubf.objects;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.exception.ECException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A row of FLOWTYPE: flow types, each of a flow domain.
 * The finders read the instance database and give the rows in the order of the sorting attribute.
 */
public class FlowTypeAccessBean {

    static final String SELECT = "SELECT FLOWTYPE_ID, FLOWDOMAIN_ID FROM FLOWTYPE";

    private Long flowTypeId;
    private Long flowDomainId;

    public FlowTypeAccessBean() {
    }

    /** A copy of the row. */
    protected FlowTypeAccessBean(FlowTypeAccessBean row) {
        flowTypeId = row.flowTypeId;
        flowDomainId = row.flowDomainId;
    }

    /**
     * Position 1 is the type and position 2 the domain, matching SELECT. getLong gives 0 for a
     * NULL column.
     */
    FlowTypeAccessBean(ResultSet rs) throws SQLException {
        flowTypeId = Long.valueOf(rs.getLong(1));
        flowDomainId = Long.valueOf(rs.getLong(2));
    }

    public Long getFlowTypeId() {
        return flowTypeId;
    }

    public Long getFlowDomainId() {
        return flowDomainId;
    }

    /**
     * Gives the flow types of one domain; an unknown domain gives an empty Enumeration.
     */
    public Enumeration findFlowTypesByFlowDomain(Long flowDomainId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE FLOWDOMAIN_ID = ?", new Object[] { flowDomainId }, sort, FlowTypeAccessBean::new);
    }

    public Enumeration findAllFlowTypes(SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT, new Object[0], sort, FlowTypeAccessBean::new);
    }
}
