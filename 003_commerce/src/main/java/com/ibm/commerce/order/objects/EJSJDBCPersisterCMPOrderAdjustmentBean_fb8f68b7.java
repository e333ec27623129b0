/*
 * Maps OrderAdjustment beans to ORDADJUST rows over JDBC. _create inserts, store updates, remove
 * deletes, load reads one row by key, and the finders run SELECTs whose result sets go to an
 * EJSJDBCFinder. Each method takes its statement from getPreparedStatement and returns it in a
 * finally block, so a failed execute still gives it back. setFields is shared by the insert and
 * the update, which is why the UPDATE lists its columns in the INSERT's order with the key last.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderAdjustmentBeanBase;
import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import javax.ejb.EntityBean;
import javax.ejb.FinderException;

/**
 * Persists the ORDADJUST table. ORDADJUST_ID is the primary key; every SELECT reads the columns in the order of
 * _loadString, which getPrimaryKey (column 1) and hydrate (columns 2 to 6) rely on.
 */
public class EJSJDBCPersisterCMPOrderAdjustmentBean_fb8f68b7 extends EJSJDBCPersister implements EJSFinderOrderAdjustmentBean {
    private static final String _createString = "INSERT INTO ORDADJUST (ORDADJUST_ID, ORDERS_ID, AMOUNT, CALCODE_ID, CALUSAGE_ID, DISPLAYLEVEL) VALUES (?, ?, ?, ?, ?, ?)";
    private static final String _removeString = "DELETE FROM ORDADJUST  WHERE ORDADJUST_ID = ?";
    private static final String _storeString = "UPDATE ORDADJUST  SET ORDERS_ID = ?, AMOUNT = ?, CALCODE_ID = ?, CALUSAGE_ID = ?, DISPLAYLEVEL = ? WHERE ORDADJUST_ID = ?";
    /**
     * Ends with WHERE, so every statement built from it must append a condition, as _loadString
     * and each finder do.
     */
    private static final String _selectString = "SELECT T1.ORDADJUST_ID, T1.ORDERS_ID, T1.AMOUNT, T1.CALCODE_ID, T1.CALUSAGE_ID, T1.DISPLAYLEVEL FROM ORDADJUST  T1 WHERE ";
    private static final String _loadString = _selectString + "T1.ORDADJUST_ID = ?";
    /**
     * Appends FOR UPDATE after the key condition, giving the locking form of the same single-row
     * read.
     */
    private static final String _loadForUpdateString = _loadString + " FOR UPDATE";

    public EJSJDBCPersisterCMPOrderAdjustmentBean_fb8f68b7() throws java.rmi.RemoteException {
        super();
    }

    public void postInit() {
    }

    public void _create(EntityBean eb) throws Exception {
        OrderAdjustmentBeanBase b = (OrderAdjustmentBeanBase) (Object) eb;
        PreparedStatement pstmt = getPreparedStatement(_createString);
        try {
            // A null Long is bound as SQL NULL of type BIGINT, because calling longValue on it
            // would throw.
            if (b.orderAdjustmentId == null) pstmt.setNull(1, Types.BIGINT);
            else pstmt.setLong(1, b.orderAdjustmentId.longValue());
            // With first = 2 the fields land on parameters 2 to 6: ORDERS_ID, AMOUNT, CALCODE_ID,
            // CALUSAGE_ID and DISPLAYLEVEL.
            setFields(pstmt, b, 2);
            pstmt.executeUpdate();
        } finally {
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Binds the five non-key fields to the parameters from first on, in the column order of the insert and the
     * update.
     */
    private void setFields(PreparedStatement pstmt, OrderAdjustmentBeanBase b, int first) throws Exception {
        if (b.orderId == null) pstmt.setNull(first, Types.BIGINT);
        else pstmt.setLong(first, b.orderId.longValue());
        if (b.amount == null) pstmt.setNull(first + 1, Types.DECIMAL);
        else pstmt.setBigDecimal(first + 1, b.amount);
        if (b.calculationCodeId == null) pstmt.setNull(first + 2, Types.INTEGER);
        else pstmt.setInt(first + 2, b.calculationCodeId.intValue());
        if (b.calculationUsageId == null) pstmt.setNull(first + 3, Types.INTEGER);
        else pstmt.setInt(first + 3, b.calculationUsageId.intValue());
        if (b.displayLevel == null) pstmt.setNull(first + 4, Types.INTEGER);
        else pstmt.setInt(first + 4, b.displayLevel.intValue());
    }

    public void hydrate(EntityBean eb, Object data, Object pKey) throws Exception {
        OrderAdjustmentBeanBase b = (OrderAdjustmentBeanBase) (Object) eb;
        ResultSet resultSet = (ResultSet) data;
        // The key comes from pKey rather than from column 1, so the bean keeps the key that the
        // row was looked up by.
        b.orderAdjustmentId = ((OrderAdjustmentKey) pKey).orderAdjustmentId;
        // getLong returns 0 for SQL NULL, so wasNull is checked right after each read; a NULL
        // ORDERS_ID becomes null, not 0.
        long templong = resultSet.getLong(2);
        b.orderId = resultSet.wasNull() ? null : new Long(templong);
        // getBigDecimal gives null for SQL NULL directly, so AMOUNT needs no wasNull check.
        b.amount = resultSet.getBigDecimal(3);
        int tempint = resultSet.getInt(4);
        b.calculationCodeId = resultSet.wasNull() ? null : new Integer(tempint);
        tempint = resultSet.getInt(5);
        b.calculationUsageId = resultSet.wasNull() ? null : new Integer(tempint);
        tempint = resultSet.getInt(6);
        b.displayLevel = resultSet.wasNull() ? null : new Integer(tempint);
    }

    public void load(EntityBean eb, Object pKey, boolean forUpdate) throws Exception {
        OrderAdjustmentKey _primaryKey = (OrderAdjustmentKey) pKey;
        ResultSet resultSet = null;
        // forUpdate only chooses between the plain and the FOR UPDATE text; both take the key as
        // their single parameter.
        PreparedStatement pstmt = forUpdate ? getPreparedStatement(_loadForUpdateString) : getPreparedStatement(_loadString);
        try {
            if (_primaryKey.orderAdjustmentId == null) pstmt.setNull(1, Types.BIGINT);
            else pstmt.setLong(1, _primaryKey.orderAdjustmentId.longValue());
            resultSet = pstmt.executeQuery();
            // Only the first row is hydrated; when no row comes back, ObjectNotFoundException is
            // raised to the caller.
            if (resultSet.next()) {
                hydrate(eb, resultSet, pKey);
            } else {
                throw new javax.ejb.ObjectNotFoundException();
            }
        } finally {
            // The result set is null if executeQuery threw, so it is closed only when it was
            // opened, and before the statement is returned.
            if (resultSet != null) resultSet.close();
            returnPreparedStatement(pstmt);
        }
    }

    public void store(EntityBean eb) throws Exception {
        OrderAdjustmentBeanBase b = (OrderAdjustmentBeanBase) (Object) eb;
        PreparedStatement pstmt = getPreparedStatement(_storeString);
        try {
            // setFields starting at 1 fills the five SET parameters, which leaves parameter 6 for
            // the key in the WHERE clause; orderAdjustmentId 42, for example, is bound at 6.
            setFields(pstmt, b, 1);
            if (b.orderAdjustmentId == null) pstmt.setNull(6, Types.BIGINT);
            else pstmt.setLong(6, b.orderAdjustmentId.longValue());
            pstmt.executeUpdate();
        } finally {
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Deletes by key alone; no other field of the bean is read.
     */
    public void remove(EntityBean eb) throws Exception {
        OrderAdjustmentBeanBase b = (OrderAdjustmentBeanBase) (Object) eb;
        PreparedStatement pstmt = getPreparedStatement(_removeString);
        try {
            if (b.orderAdjustmentId == null) pstmt.setNull(1, Types.BIGINT);
            else pstmt.setLong(1, b.orderAdjustmentId.longValue());
            pstmt.executeUpdate();
        } finally {
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Column 1 is ORDADJUST_ID; a null result set gives a null key.
     */
    public Object getPrimaryKey(Object data) throws Exception {
        ResultSet resultSet = (ResultSet) data;
        if (resultSet == null) {
            return null;
        }
        OrderAdjustmentKey key = new OrderAdjustmentKey();
        long templong = resultSet.getLong(1);
        key.orderAdjustmentId = resultSet.wasNull() ? null : new Long(templong);
        return key;
    }

    /**
     * Runs no SQL here: the key goes to the home's activateBean, and its result is cast to
     * OrderAdjustment.
     */
    public OrderAdjustment findByPrimaryKey(OrderAdjustmentKey key) throws java.rmi.RemoteException, FinderException {
        return (OrderAdjustment) super.home.activateBean(key);
    }

    /**
     * Each finder appends its condition to _selectString, so rows come back in the column order
     * that hydrate and getPrimaryKey read.
     */
    public EJSFinder findByOrder(Long orderId) throws FinderException, java.rmi.RemoteException {
        return find(_selectString + "T1.ORDERS_ID = ?", orderId);
    }

    public EJSFinder findByOrderForUpdate(Long orderId) throws FinderException, java.rmi.RemoteException {
        return find(_selectString + "T1.ORDERS_ID = ? FOR UPDATE", orderId);
    }

    public EJSFinder findByOrderAndUsage(Long orderId, Integer calculationUsageId)
            throws FinderException, java.rmi.RemoteException {
        // Arguments are passed in placeholder order: orderId binds to ORDERS_ID and
        // calculationUsageId to CALUSAGE_ID.
        return find(_selectString + "T1.ORDERS_ID = ? AND T1.CALUSAGE_ID = ?", orderId, calculationUsageId);
    }

    public EJSFinder findByOrderAndUsageForUpdate(Long orderId, Integer calculationUsageId)
            throws FinderException, java.rmi.RemoteException {
        return find(_selectString + "T1.ORDERS_ID = ? AND T1.CALUSAGE_ID = ? FOR UPDATE", orderId, calculationUsageId);
    }

    /**
     * Runs a finder query with its parameters. The statement and result set go to the finder, which closes them.
     */
    private EJSFinder find(String sql, Object... parameters) throws java.rmi.RemoteException {
        try {
            preFind();
            PreparedStatement pstmt = getPreparedStatement(sql);
            // Parameters are bound by position from 1 with setObject, so the varargs order must
            // match the placeholders; a null element is handed to setObject unchanged.
            for (int i = 0; i < parameters.length; i++) {
                pstmt.setObject(i + 1, parameters[i]);
            }
            return new EJSJDBCFinder(pstmt.executeQuery(), this, pstmt);
        } catch (Exception ex) {
            // Any failure, including an SQLException, surfaces as an EJSPersistenceException that
            // carries the cause.
            throw new EJSPersistenceException("find failed:", ex);
        }
    }
}
