/*
 * Rewrites the ORDICALCD rows for each enabled usage and each item. For every pair it first
 * deletes the item's rows of that usage, then inserts one row per code of that usage in the store,
 * so running it twice leaves the same rows. All statements use the connection from
 * TransactionManager, which the method neither closes nor commits. Each amount is the item's
 * product total times the code's rate taken as a percentage, rounded to cents.
 */
package com.ibm.commerce.order.calculation;

import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.order.objects.OrderItemAccessBean;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.server.TransactionManager;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Applies calculation codes to order items: each code of an enabled calculation usage in the store gives an item
 * its rate (a percentage) of the item's product total, kept per item and code in ORDICALCD (tables:
 * order/calculation/calculation.sql).
 */
public class CalculationHelper {

    /** The custom property that asks for the amounts to be kept as audited. */
    public static final String AUDIT_FLAG = "com.ibm.commerce.isv.kit.tax.AUDIT_FLAG";

    /**
     * Both parameters are bound: only the codes of this usage in the context's store are read.
     */
    static final String CODES = "SELECT CALCODE_ID, RATE FROM CALCODE WHERE CALUSAGE_ID = ? AND STOREENT_ID = ?";
    /**
     * Removes one item's rows of one usage; rows of other usages stay.
     */
    static final String DELETE = "DELETE FROM ORDICALCD WHERE ORDERITEMS_ID = ? AND CALUSAGE_ID = ?";
    static final String INSERT = "INSERT INTO ORDICALCD (ORDERITEMS_ID, CALCODE_ID, CALUSAGE_ID, AMOUNT, CURRENCY, AUDITED)"
            + " VALUES (?, ?, ?, ?, ?, ?)";

    /**
     * The helper keeps no state, so this one instance serves all callers.
     */
    private static final CalculationHelper instance = new CalculationHelper();

    public static CalculationHelper getInstance() {
        return instance;
    }

    /**
     * Replaces the amounts of the enabled usages on each item by those of the store's codes of these usages, in
     * the currency. The fifth argument is not used here.
     */
    public void applyCalculationUsages(OrderItemAccessBean[] items, String currency, HashMap customProperties,
            HashSet enabledUsageIds, Object unused, CommandContext context) throws ECException {
        // Only a Boolean TRUE marks the rows audited; a missing key, or the text true, writes 0.
        boolean audited = Boolean.TRUE.equals(customProperties.get(AUDIT_FLAG));
        try {
            Connection con = TransactionManager.getConnection();
            // Usages form the outer loop, so each item is handled once per usage; an empty usage
            // set or an empty item array writes nothing.
            for (Iterator u = enabledUsageIds.iterator(); u.hasNext();) {
                Integer usageId = (Integer) u.next();
                for (int i = 0; i < items.length; i++) {
                    Long itemId = items[i].getOrderItemIdInEJBType();
                    BigDecimal total = items[i].getTotalProductInEJBType();
                    // The delete runs before the inserts, so an item whose usage has no codes in
                    // the store is left with no rows for that usage.
                    try (PreparedStatement del = con.prepareStatement(DELETE)) {
                        del.setLong(1, itemId.longValue());
                        del.setInt(2, usageId.intValue());
                        del.executeUpdate();
                    }
                    // The code query gives the same rows for every item of a usage, but it is
                    // prepared and run again for each item.
                    try (PreparedStatement codes = con.prepareStatement(CODES);
                            PreparedStatement ins = con.prepareStatement(INSERT)) {
                        codes.setInt(1, usageId.intValue());
                        codes.setInt(2, context.getStoreId().intValue());
                        try (ResultSet rs = codes.executeQuery()) {
                            while (rs.next()) {
                                ins.setLong(1, itemId.longValue());
                                ins.setInt(2, rs.getInt(1));
                                ins.setInt(3, usageId.intValue());
                                // The rate is a percentage: a total of 19.99 at rate 7.5 gives
                                // 149.925, two places left gives 1.49925, and half-up to two
                                // decimals gives 1.50.
                                ins.setBigDecimal(4, total.multiply(rs.getBigDecimal(2)).movePointLeft(2)
                                        .setScale(2, RoundingMode.HALF_UP));
                                ins.setString(5, currency);
                                ins.setInt(6, audited ? 1 : 0);
                                ins.executeUpdate();
                            }
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // An SQL failure carries the driver's message; a failure while reading the item beans
            // carries the exception's text.
            throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, CalculationHelper.class.getName(),
                    "applyCalculationUsages", new Object[] { e.getMessage() }, e);
        } catch (NamingException | RemoteException | FinderException e) {
            throw new ECSystemException(ECMessage._ERR_GENERIC, CalculationHelper.class.getName(),
                    "applyCalculationUsages", new Object[] { e.toString() }, e);
        }
    }
}
