/*
 * Entity bean for one order adjustment whose fields the container persists; both creates only fill
 * fields, and every lifecycle callback is empty. The full create draws its key from nextKey, which
 * increments and then reads the counter row in KEYS on the connection that TransactionManager
 * gives.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderAdjustmentBeanBase;
import com.ibm.commerce.server.TransactionManager;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;

/**
 * CMP entity bean of an order adjustment (ORDADJUST). A new adjustment of an order takes the next key of the
 * 'ordadjust' counter in KEYS.
 */
public class OrderAdjustmentBean extends OrderAdjustmentBeanBase implements EntityBean {

    /**
     * Creates with a key chosen by the caller; every other field is left unset.
     */
    public void ejbCreate(Long orderAdjustmentId) throws NamingException, CreateException, FinderException {
        this.orderAdjustmentId = orderAdjustmentId;
    }

    public void ejbPostCreate(Long orderAdjustmentId) throws NamingException, CreateException, FinderException {
    }

    /**
     * Takes its key from nextKey before storing the other arguments, so a missing counter row
     * stops creation with ObjectNotFoundException.
     */
    public void ejbCreate(Long orderId, BigDecimal amount, Integer calculationCodeId, Integer calculationUsageId,
            Integer displayLevel) throws NamingException, CreateException, FinderException {
        this.orderAdjustmentId = nextKey();
        this.orderId = orderId;
        this.amount = amount;
        this.calculationCodeId = calculationCodeId;
        this.calculationUsageId = calculationUsageId;
        this.displayLevel = displayLevel;
    }

    public void ejbPostCreate(Long orderId, BigDecimal amount, Integer calculationCodeId, Integer calculationUsageId,
            Integer displayLevel) throws NamingException, CreateException, FinderException {
    }

    /** Raises the 'ordadjust' counter of KEYS in the transaction and answers it; without that row, not found. */
    private static Long nextKey() throws CreateException, FinderException {
        try {
            Connection con = TransactionManager.getConnection();
            // The increment runs before the select, so the value read is the one just claimed;
            // try-with-resources closes both statements.
            try (PreparedStatement up = con.prepareStatement("UPDATE KEYS SET COUNTER = COUNTER + 1 WHERE TABLENAME = ?");
                    PreparedStatement get = con.prepareStatement("SELECT COUNTER FROM KEYS WHERE TABLENAME = ?")) {
                up.setString(1, "ordadjust");
                // Zero updated rows means KEYS holds no 'ordadjust' row.
                if (up.executeUpdate() == 0) {
                    throw new ObjectNotFoundException("no key counter for ordadjust in KEYS");
                }
                get.setString(1, "ordadjust");
                try (ResultSet rs = get.executeQuery()) {
                    rs.next();
                    return rs.getLong(1);
                }
            }
        } catch (FinderException e) {
            // Lets ObjectNotFoundException through unchanged so that it is not turned into the
            // CreateException below.
            throw e;
        } catch (Exception e) {
            // Any other failure, an SQLException for instance, becomes CreateException with the
            // cause's text in its message.
            throw new CreateException("no key for ordadjust: " + e);
        }
    }

    /**
     * The callbacks below do nothing; the bean keeps no context or resources of its own.
     */
    public void setEntityContext(EntityContext ctx) {
    }

    public void unsetEntityContext() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }
}
