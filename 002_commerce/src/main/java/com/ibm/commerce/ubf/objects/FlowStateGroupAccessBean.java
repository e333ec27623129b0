/*
 * Maps FLSTATEGP rows to beans. The three finders narrow the rows step by step: all groups, the
 * groups of one flow type, or those of one flow type with a given mandatory flag. AccessBeanFinder
 * builds one bean for each row through the ResultSet constructor, and the finders read no field of
 * the bean they are called on.
 */
package com.ibm.commerce.ubf.objects;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.exception.ECException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A row of FLSTATEGP: flow state groups of a flow type, mandatory (1) or not (0).
 * The finders read the instance database and give the rows in the order of the sorting attribute.
 */
public class FlowStateGroupAccessBean {

    /**
     * The column order fixes the read positions: 1 is the group, 2 the flow type, 3 the mandatory
     * flag.
     */
    static final String SELECT = "SELECT FLSTATEGP_ID, FLOWTYPE_ID, MANDATORYSTATEGP FROM FLSTATEGP";

    private Long flowStateGroupId;
    private Long flowTypeId;
    private Integer mandatoryStateGroup;

    public FlowStateGroupAccessBean() {
    }

    /** A copy of the row. */
    protected FlowStateGroupAccessBean(FlowStateGroupAccessBean row) {
        flowStateGroupId = row.flowStateGroupId;
        flowTypeId = row.flowTypeId;
        mandatoryStateGroup = row.mandatoryStateGroup;
    }

    FlowStateGroupAccessBean(ResultSet rs) throws SQLException {
        flowStateGroupId = Long.valueOf(rs.getLong(1));
        flowTypeId = Long.valueOf(rs.getLong(2));
        // getInt gives 0 for a NULL column, so a missing flag reads as 0.
        mandatoryStateGroup = Integer.valueOf(rs.getInt(3));
    }

    public Long getFlowStateGroupId() {
        return flowStateGroupId;
    }

    public Long getFlowTypeId() {
        return flowTypeId;
    }

    public Integer getMandatoryStateGroup() {
        return mandatoryStateGroup;
    }

    /**
     * The values are bound in the order given: flowTypeId fills the first ? and
     * mandatoryStateGroup the second. For example, (10, 1) lists only the groups of flow type 10
     * whose flag is 1.
     */
    public Enumeration findFlowStateGroupsByFlowTypeAndMandatoryStateGroup(Long flowTypeId, Integer mandatoryStateGroup, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE FLOWTYPE_ID = ? AND MANDATORYSTATEGP = ?", new Object[] { flowTypeId, mandatoryStateGroup }, sort, FlowStateGroupAccessBean::new);
    }

    public Enumeration findFlowStateGroupsByFlowType(Long flowTypeId, SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT + " WHERE FLOWTYPE_ID = ?", new Object[] { flowTypeId }, sort, FlowStateGroupAccessBean::new);
    }

    public Enumeration findAllFlowStateGroups(SortingAttribute sort) throws ECException {
        return AccessBeanFinder.find(SELECT, new Object[0], sort, FlowStateGroupAccessBean::new);
    }
}
