/*
 * Finds a role by name with one query through MemberAccessBean.longs and keeps its id as a string
 * in a new bean; the bean the finder is called on is left unchanged.
 */
package com.ibm.commerce.user.objects;

import java.util.Vector;

import javax.ejb.ObjectNotFoundException;

import com.ibm.commerce.exception.ECException;

/**
 * Access bean of a role (table ROLE), read with plain JDBC on the thread's transaction.
 */
public class RoleAccessBean {

    private String roleId;

    public RoleAccessBean() {
    }

    /** The role of that name; ObjectNotFoundException when there is none. */
    public RoleAccessBean findByName(String name) throws ECException, ObjectNotFoundException {
        Vector<Long> ids = MemberAccessBean.longs("SELECT ROLE_ID FROM ROLE WHERE NAME = ?", name);
        if (ids.isEmpty()) {
            throw new ObjectNotFoundException("ROLE " + name);
        }
        RoleAccessBean bean = new RoleAccessBean();
        // When several rows share the name, only the first id is kept; a Long id of 7 becomes "7".
        bean.roleId = ids.get(0).toString();
        return bean;
    }

    public String getRoleId() {
        return roleId;
    }
}
