/*
 * Finds the organizations in which a member holds a role. The finder runs one query through
 * MemberAccessBean.longs and wraps each organization id in a new bean whose only state is that id,
 * read back with getOrgEntityIdInEJBType.
 */
package com.ibm.commerce.user.objects;

import java.util.Enumeration;
import java.util.Vector;

import com.ibm.commerce.exception.ECException;

/**
 * Access bean of a role a member holds in an organization (table MBRROLE), read with plain JDBC on the thread's
 * transaction.
 */
public class MemberRoleAccessBean {

    private Long orgEntityId;

    public MemberRoleAccessBean() {
    }

    /** One bean for each organization in which the member holds the role. */
    public Enumeration findByMemberIdRoleId(Long memberId, Integer roleId) throws ECException {
        // The Vector's elements() is the Enumeration returned, so no matching row gives an empty
        // enumeration rather than an exception.
        Vector<MemberRoleAccessBean> beans = new Vector<>();
        for (Long org : MemberAccessBean.longs("SELECT ORGENTITY_ID FROM MBRROLE WHERE MEMBER_ID = ? AND ROLE_ID = ?",
                memberId, roleId)) {
            MemberRoleAccessBean bean = new MemberRoleAccessBean();
            bean.orgEntityId = org;
            beans.add(bean);
        }
        return beans.elements();
    }

    public Long getOrgEntityIdInEJBType() {
        return orgEntityId;
    }
}
