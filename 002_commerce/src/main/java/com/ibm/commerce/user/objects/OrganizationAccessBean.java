/*
 * Set the member id with setInitKey_MemberId before anything else. refreshCopyHelper then checks
 * that the ORGENTITY row exists. fulfills answers the access check from the stored id alone and
 * never touches the database.
 */
package com.ibm.commerce.user.objects;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.security.Protectable;
import com.ibm.commerce.server.TransactionManager;

import java.rmi.RemoteException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;

/**
 * Access bean of an organization (ORGENTITY), read with plain JDBC in the thread's transaction. As a resource of the
 * access check it stands for the owner of what is made for it (an account): its owner is the organization itself.
 */
public class OrganizationAccessBean implements Protectable {

    private Long memberId;

    public void setInitKey_MemberId(String memberId) {
        // Long.valueOf throws NumberFormatException for text that is not a whole number.
        this.memberId = Long.valueOf(memberId);
    }

    /** Loads the organization; ObjectNotFoundException when there is none. */
    public void refreshCopyHelper() throws CreateException, FinderException, NamingException, RemoteException {
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(
                "SELECT ORGENTITY_ID FROM ORGENTITY WHERE ORGENTITY_ID = ?")) {
            // memberId must already be set. Only the id column is selected, so this call checks
            // that the row exists and loads nothing more.
            ps.setLong(1, memberId.longValue());
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    throw new ObjectNotFoundException("No organization " + memberId);
                }
            }
        } catch (SQLException | ECException e) {
            throw new RemoteException("Organization " + memberId, e);
        }
    }

    public Long getMemberIdInEJBType() {
        return memberId;
    }

    public boolean fulfills(Long member, String relationship) {
        // True only for the relationship "owner" with the same id. With id 7000, fulfills(7000,
        // "owner") is true, while fulfills(7000, "manager") and fulfills(7001, "owner") are false.
        return "owner".equals(relationship) && memberId.equals(member);
    }
}
