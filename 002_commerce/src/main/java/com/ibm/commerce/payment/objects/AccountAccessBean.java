/*
 * Holds an account's columns in fields and moves them to and from the ACCOUNT table. load fills
 * every field from the first matching row, and commitCopyHelper writes all of them back. The
 * stored flag chooses between INSERT and UPDATE and becomes true after a load or a successful
 * commit, so a bean built with setters and committed twice inserts once and then updates. Every
 * statement runs on the connection from TransactionManager, which is not closed here. fulfills
 * answers the owner check from the memberId that was loaded or set.
 */
package com.ibm.commerce.payment.objects;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.security.Protectable;
import com.ibm.commerce.server.TransactionManager;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;

/**
 * Access bean of an account (ACCOUNT): a trading agreement of its owner organization (MEMBER_ID), read and written
 * with plain JDBC in the thread's transaction. A new account gets the next free ACCOUNT_ID when it is committed. As a
 * resource of the access check, its owner organization is its owner.
 */
public class AccountAccessBean implements Protectable {

    private Long accountId;
    private String name;
    private Long memberId;
    private Integer state;
    private Timestamp timeCreated;
    private Timestamp timeUpdated;
    /**
     * True once the fields match a row, that is after a load or a successful commit.
     */
    private boolean stored;

    /**
     * A failure to get the connection is wrapped as a RemoteException, the same type that load
     * uses for SQL failures.
     */
    private static Connection connection() throws RemoteException {
        try {
            return TransactionManager.getConnection();
        } catch (ECException e) {
            throw new RemoteException("ACCOUNT", e);
        }
    }

    /**
     * Only sets the key; nothing is read until refreshCopyHelper runs. A non-numeric string throws
     * NumberFormatException.
     */
    public void setInitKey_accountId(String accountId) {
        this.accountId = Long.valueOf(accountId);
    }

    /** Loads the account of the key; ObjectNotFoundException when there is none. */
    public void refreshCopyHelper() throws CreateException, FinderException, NamingException, RemoteException {
        load("ACCOUNT_ID = ?", accountId, null);
    }

    /** The account of an owner with this name. */
    public AccountAccessBean findByNameAndMemberId(String name, Long memberId)
            throws FinderException, ObjectNotFoundException, RemoteException, NamingException {
        // Loads into a new bean and leaves this bean's fields untouched, so any instance can serve
        // as the finder.
        AccountAccessBean found = new AccountAccessBean();
        found.load("NAME = ? AND MEMBER_ID = ?", name, memberId);
        return found;
    }

    private void load(String condition, Object first, Object second) throws FinderException, RemoteException {
        try (PreparedStatement ps = connection().prepareStatement(
                "SELECT ACCOUNT_ID, NAME, MEMBER_ID, STATE, TIMECREATED, TIMEUPDATED FROM ACCOUNT WHERE " + condition)) {
            ps.setObject(1, first);
            // The second value is bound only when it is non-null, which fits the key condition
            // that has a single parameter.
            if (second != null) {
                ps.setObject(2, second);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is used; if name and owner match more than one row, the
                // others are ignored.
                if (!rs.next()) {
                    throw new ObjectNotFoundException("No account where " + condition + ": " + first);
                }
                accountId = rs.getLong(1);
                name = rs.getString(2);
                // getLong and getInt return 0 for SQL NULL, so a null MEMBER_ID or STATE is loaded
                // as 0, not null.
                memberId = rs.getLong(3);
                state = rs.getInt(4);
                timeCreated = rs.getTimestamp(5);
                timeUpdated = rs.getTimestamp(6);
                stored = true;
            }
        } catch (SQLException e) {
            throw new RemoteException("ACCOUNT", e);
        }
    }

    /** Inserts a new account (with the next free id) or updates the loaded one. */
    public void commitCopyHelper() throws CreateException, RemoteException {
        try {
            Connection con = connection();
            if (!stored) {
                // A new account takes the highest ACCOUNT_ID plus one, so ids 3 and 8 give 9, and
                // an empty table gives 1.
                try (PreparedStatement ps = con.prepareStatement("SELECT COALESCE(MAX(ACCOUNT_ID), 0) + 1 FROM ACCOUNT");
                        ResultSet rs = ps.executeQuery()) {
                    rs.next();
                    accountId = rs.getLong(1);
                }
            }
            // Both statements take the same six values in the same order with the id last, so one
            // block of bindings serves both.
            try (PreparedStatement ps = con.prepareStatement(stored
                    ? "UPDATE ACCOUNT SET NAME = ?, MEMBER_ID = ?, STATE = ?, TIMECREATED = ?, TIMEUPDATED = ? WHERE ACCOUNT_ID = ?"
                    : "INSERT INTO ACCOUNT (NAME, MEMBER_ID, STATE, TIMECREATED, TIMEUPDATED, ACCOUNT_ID) VALUES (?, ?, ?, ?, ?, ?)")) {
                ps.setString(1, name);
                ps.setObject(2, memberId);
                ps.setObject(3, state);
                ps.setTimestamp(4, timeCreated);
                ps.setTimestamp(5, timeUpdated);
                ps.setLong(6, accountId.longValue());
                ps.executeUpdate();
            }
            // Set only after the write succeeds; after a failed insert the bean stays new, and the
            // next commit numbers it again.
            stored = true;
        } catch (SQLException e) {
            // SQL failures of the insert and of the update both become a CreateException, with the
            // SQL exception as its cause.
            CreateException c = new CreateException("ACCOUNT " + accountId + ": " + e.getMessage());
            c.initCause(e);
            throw c;
        }
    }

    public Long getAccountIdInEJBType() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMemberIdInEJBType() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTimeCreated(Timestamp timeCreated) {
        this.timeCreated = timeCreated;
    }

    public Timestamp getTimeUpdated() {
        return timeUpdated;
    }

    public void setTimeUpdated(Timestamp timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    /**
     * Only the owner relationship is honoured: the result is true just when the given member
     * equals the account's memberId. Any other relationship, or no memberId, gives false.
     */
    public boolean fulfills(Long member, String relationship) {
        return "owner".equals(relationship) && memberId != null && memberId.equals(member);
    }
}
