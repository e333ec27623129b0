/*
 * Maps FLOWCOMPOSE rows to beans. Each finder hands SELECT, with or without a WHERE on one id, to
 * AccessBeanFinder, and the ResultSet constructor builds one bean for each row. The finders read
 * no field of the bean they are called on. The protected copy constructor lets a list data bean
 * take over a found row.
 */
package com.ibm.commerce.ubf.objects;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.exception.ECException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A row of FLOWCOMPOSE: composition flows: single flows in their sequence in a composite flow.
 * The finders read the instance database and give the rows in the order of the sorting attribute.
 */
public class FlowComposeAccessBean {

    /**
     * The column order here fixes the positions that the ResultSet constructor reads: 1 is the
     * composite flow, 2 the single flow, 3 the sequence.
     */
    static final String SELECT = "SELECT COMPOSITEFLOW_ID, SINGLEFLOW_ID, SEQUENCE FROM FLOWCOMPOSE";

    private Long compositeFlowId;
    private Long singleFlowId;
    private Integer sequence;

    public FlowComposeAccessBean() {
    }

    /** A copy of the row. */
    protected FlowComposeAccessBean(FlowComposeAccessBean row) {
        compositeFlowId = row.compositeFlowId;
        singleFlowId = row.singleFlowId;
        sequence = row.sequence;
    }

    FlowComposeAccessBean(ResultSet rs) throws SQLException {
        compositeFlowId = Long.valueOf(rs.getLong(1));
        singleFlowId = Long.valueOf(rs.getLong(2));
        // getInt gives 0 for a NULL sequence, so the field is never null after a read.
        sequence = Integer.valueOf(rs.getInt(3));
    }

    public Long getCompositeFlowId() {
        return compositeFlowId;
    }

    public Long getSingleFlowId() {
        return singleFlowId;
    }

    public Integer getSequence() {
        return sequence;
    }

    /**
     * Lists the single flows that make up one composite flow.
     */
    public Enumeration findCompositionFlowsByCompositeFlowId(Long compositeFlowId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE COMPOSITEFLOW_ID = ?", new Object[] { compositeFlowId }, sort, FlowComposeAccessBean::new);
    }

    /**
     * The reverse lookup: every composite flow that contains this single flow.
     */
    public Enumeration findCompositionFlowsBySingleFlowId(Long singleFlowId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE SINGLEFLOW_ID = ?", new Object[] { singleFlowId }, sort, FlowComposeAccessBean::new);
    }

    public Enumeration findAllCompositionFlows(SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT, new Object[0], sort, FlowComposeAccessBean::new);
    }
}
