/*
 * Maps the entity bean SubOrderAdjustmentBean onto rows of the SUBORDADJ table, whose rows are
 * identified by the pair ORDADJUST_ID and SUBORDER_ID and carry one managed value,
 * TOTALADJUSTMENT. _create inserts a row, store updates the amount, remove deletes the row, and
 * load selects it and hands the positioned result set to hydrate to fill the bean. refresh, store
 * and remove first copy the bean's two key fields into a fresh SubOrderAdjustmentKey. The custom
 * finders run a query and wrap its open result set in an EJSJDBCFinder, and getPrimaryKey turns
 * each row's first two columns back into a key.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSPersistenceException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

public class EJSJDBCPersisterCMPSubOrderAdjustmentBean_e495ef38 extends com.ibm.ejs.persistence.EJSJDBCPersister implements EJSFinderSubOrderAdjustmentBean {
    /**
     * Columns are listed in the same order as the parameter indexes 1 to 3 that _create binds.
     */
    private static final String _createString =
            "INSERT INTO SUBORDADJ (ORDADJUST_ID, SUBORDER_ID, TOTALADJUSTMENT) VALUES (?, ?, ?)";
    private static final String _removeString =
            "DELETE FROM SUBORDADJ  WHERE ORDADJUST_ID = ? AND SUBORDER_ID = ?";
    /**
     * The SET value comes first, so store binds TOTALADJUSTMENT at index 1 and the two key columns
     * at 2 and 3, unlike _create and remove.
     */
    private static final String _storeString =
            "UPDATE SUBORDADJ  SET TOTALADJUSTMENT = ? WHERE ORDADJUST_ID = ? " +
            "AND SUBORDER_ID = ?";
    /**
     * hydrate reads TOTALADJUSTMENT by position 3 and getPrimaryKey reads the keys by positions 1
     * and 2, so this column order must not change.
     */
    private static final String _loadString =
            "SELECT T1.ORDADJUST_ID, T1.SUBORDER_ID, T1.TOTALADJUSTMENT FROM SUBORDADJ  T1 " +
                    "WHERE T1.ORDADJUST_ID = ? AND T1.SUBORDER_ID = ?";
    /**
     * Chosen by load when forUpdate is true; the FOR UPDATE clause asks the database to lock the
     * selected row.
     */
    private static final String _loadForUpdateString =
            "SELECT T1.ORDADJUST_ID, T1.SUBORDER_ID, T1.TOTALADJUSTMENT FROM SUBORDADJ  T1 " +
                    "WHERE T1.ORDADJUST_ID = ? AND T1.SUBORDER_ID = ? FOR UPDATE";
    /* ----------- End Bean Specific Strings ----------- */
    private byte[] serObj = null;

    public EJSJDBCPersisterCMPSubOrderAdjustmentBean_e495ef38() throws java.rmi.RemoteException {super();}

    public void postInit() {

    }

    /**
     * Binds both key fields and the amount, writing SQL NULL with the matching type for any null
     * field, then runs the insert. For example, orderAdjustmentId 10, subOrderId 20 and
     * totalAdjustment -5.00 insert the row (10, 20, -5.00).
     */
    public void _create(javax.ejb.EntityBean eb) throws Exception {

        SubOrderAdjustmentBean b = (SubOrderAdjustmentBean) eb;
        PreparedStatement pstmt = super.getPreparedStatement(_createString);
        try {
            // Set the primary key fields
            if (((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).orderAdjustmentId == null) {
                pstmt.setNull(1, Types.BIGINT);
            } else {
                pstmt.setLong(1, ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).orderAdjustmentId.longValue());
            }

            if (((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).subOrderId == null) {
                pstmt.setNull(2, Types.BIGINT);
            } else {
                pstmt.setLong(2, ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).subOrderId.longValue());
            }

            // Set the fields that are managed
            //   adjustment

            if (((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).totalAdjustment == null) {
                pstmt.setNull(3, Types.DECIMAL);
            } else {
                pstmt.setBigDecimal(3, ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).totalAdjustment);
            }

            pstmt.executeUpdate();
        } finally {
            // The statement goes back to the superclass in finally, so it is returned even when
            // executeUpdate throws.
            super.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Expects the result set to already be positioned on a row, as load leaves it. The key fields
     * come from pKey rather than from columns 1 and 2, and only column 3 is read; a SQL NULL
     * amount comes back as a null BigDecimal.
     */
    public void hydrate(javax.ejb.EntityBean eb, Object data, Object pKey) throws Exception {

        SubOrderAdjustmentBean b = (SubOrderAdjustmentBean) eb;
        SubOrderAdjustmentKey _primaryKey = (SubOrderAdjustmentKey) pKey;
        ResultSet resultSet = (ResultSet) data;

        // Primary key fields

        b.orderAdjustmentId = _primaryKey.orderAdjustmentId;
        b.subOrderId = _primaryKey.subOrderId;
        // Field adjustment
        b.totalAdjustment = resultSet.getBigDecimal(3);

    }

    /**
     * Binds the two key values into the locking or the plain select and copies the first matching
     * row into the bean through hydrate. When the query returns no row it throws
     * ObjectNotFoundException, and the bean is left untouched.
     */
    public void load(javax.ejb.EntityBean eb, Object pKey, boolean forUpdate) throws Exception {

        SubOrderAdjustmentBean b = (SubOrderAdjustmentBean) eb;
        SubOrderAdjustmentKey _primaryKey = (SubOrderAdjustmentKey) pKey;
        ResultSet resultSet = null;

        PreparedStatement pstmt = forUpdate ? super.getPreparedStatement(_loadForUpdateString) : super.getPreparedStatement(_loadString);

        try {
            // Set the primary key fields
            if (_primaryKey.orderAdjustmentId == null) {
                pstmt.setNull(1, Types.BIGINT);
            } else {
                pstmt.setLong(1, _primaryKey.orderAdjustmentId.longValue());
            }

            if (_primaryKey.subOrderId == null) {
                pstmt.setNull(2, Types.BIGINT);
            } else {
                pstmt.setLong(2, _primaryKey.subOrderId.longValue());
            }

            resultSet = pstmt.executeQuery();
            // Only the first row is read; any later rows are ignored.
            if (resultSet.next()) {
                hydrate(eb, resultSet, pKey);
            } else {
                throw new javax.ejb.ObjectNotFoundException();
            }
        } finally {
            // The result set is closed before the statement is handed back. It is null here only
            // when binding or executeQuery failed.
            if (resultSet != null) {
                resultSet.close();
            }
            super.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Rebuilds the key from the bean's own key fields and passes it to load, so the stored amount
     * overwrites whatever totalAdjustment the bean currently holds.
     */
    public void refresh(javax.ejb.EntityBean eb, boolean forUpdate) throws Exception {
        SubOrderAdjustmentBean b = (SubOrderAdjustmentBean) eb;
        SubOrderAdjustmentKey _primaryKey = new SubOrderAdjustmentKey();
        // Set the copy helper key from the bean key
        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).orderAdjustmentId;
        _primaryKey.subOrderId = ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).subOrderId;
        load(b, _primaryKey, forUpdate);
    }

    /**
     * Writes only TOTALADJUSTMENT back; the key columns appear only in the WHERE clause and are
     * never changed. The row is matched by the key the bean holds when store is called.
     */
    public void store(javax.ejb.EntityBean eb) throws Exception {

        SubOrderAdjustmentBean b = (SubOrderAdjustmentBean) eb;
        SubOrderAdjustmentKey _primaryKey = new SubOrderAdjustmentKey();
        // Set the copy helper key from the bean key
        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).orderAdjustmentId;
        _primaryKey.subOrderId = ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).subOrderId;
        PreparedStatement pstmt = super.getPreparedStatement(_storeString);
        try {
            // Set the primary key fields
            if (_primaryKey.orderAdjustmentId == null) {
                pstmt.setNull(2, Types.BIGINT);
            } else {
                pstmt.setLong(2, _primaryKey.orderAdjustmentId.longValue());
            }

            if (_primaryKey.subOrderId == null) {
                pstmt.setNull(3, Types.BIGINT);
            } else {
                pstmt.setLong(3, _primaryKey.subOrderId.longValue());
            }

            // Set the fields that are managed
            //   adjustment

            if (((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).totalAdjustment == null) {
                pstmt.setNull(1, Types.DECIMAL);
            } else {
                pstmt.setBigDecimal(1, ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).totalAdjustment);
            }

            pstmt.executeUpdate();
        } finally {
            super.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Deletes the row matched by the bean's two key fields, binding a null key field as SQL NULL
     * just as load and store do.
     */
    public void remove(javax.ejb.EntityBean eb) throws Exception {

        SubOrderAdjustmentBean b = (SubOrderAdjustmentBean) eb;
        SubOrderAdjustmentKey _primaryKey = new SubOrderAdjustmentKey();
        // Set the copy helper key from the bean key
        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).orderAdjustmentId;
        _primaryKey.subOrderId = ((com.ibm.commerce.order.objimpl.SubOrderAdjustmentBeanBase) b).subOrderId;
        PreparedStatement pstmt = super.getPreparedStatement(_removeString);
        try {
            // Set the primary key fields

            if (_primaryKey.orderAdjustmentId == null) {
                pstmt.setNull(1, Types.BIGINT);
            } else {
                pstmt.setLong(1, _primaryKey.orderAdjustmentId.longValue());
            }

            if (_primaryKey.subOrderId == null) {
                pstmt.setNull(2, Types.BIGINT);
            } else {
                pstmt.setLong(2, _primaryKey.subOrderId.longValue());
            }


            pstmt.executeUpdate();
        } finally {
            super.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Reads the key columns from a row the finders return. A null data argument gives a null key
     * instead of an exception.
     */
    public Object getPrimaryKey(Object data) throws Exception {
        SubOrderAdjustmentKey key = new SubOrderAdjustmentKey();
        ResultSet resultSet = (ResultSet) data;
        if (resultSet != null) {

            // Primary key fields

            long value = resultSet.getLong(1);
            // getLong returns 0 for SQL NULL, so wasNull is checked to keep a NULL column as a
            // null Long. For example, a NULL ORDADJUST_ID gives getLong 0, wasNull true, and a
            // null orderAdjustmentId.
            if (resultSet.wasNull()) {
                key.orderAdjustmentId = null;
            } else {
                key.orderAdjustmentId = new Long(value);
            }

            // The same local value is reused for the second key column, with its own wasNull
            // check.
            value = resultSet.getLong(2);
            if (resultSet.wasNull()) {
                key.subOrderId = null;
            } else {
                key.subOrderId = new Long(value);
            }

            return key;
        } else {
            return null;
        }
    }

    /* ----------- Custom Finders ----------- */
    public EJSFinder findBySubOrderForUpdate(Long subOrder)
            throws javax.ejb.FinderException, java.rmi.RemoteException {
        // Selects every adjustment row for one suborder and locks those rows. A null subOrder
        // throws NullPointerException at longValue, and the catch block wraps it in
        // EJSPersistenceException.
        String s = "SELECT T1.ORDADJUST_ID, T1.SUBORDER_ID, T1.TOTALADJUSTMENT FROM SUBORDADJ  T1 " +
                "WHERE T1.SUBORDER_ID = ? for update";
        ResultSet resultSet = null;
        PreparedStatement pstmt = null;

        try {
            // preFind is called before a statement is taken from the superclass, and each finder
            // follows this order.
            super.preFind();
            pstmt = super.getPreparedStatement(s);
            pstmt.setLong(1, subOrder.longValue());
            resultSet = pstmt.executeQuery();
            // The statement and open result set are not returned here; they are handed to
            // EJSJDBCFinder, which reads them after this method has returned.
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex) {
            throw new EJSPersistenceException("find failed:", ex);
        }
    }

    public EJSFinder findByOrderAdjustmentIdForUpdate(Long adjustmentId)
            throws javax.ejb.FinderException, java.rmi.RemoteException {
        // Same pattern as findBySubOrderForUpdate, but it matches on ORDADJUST_ID, so it returns
        // and locks the rows for every suborder that shares this adjustment.
        String s = "SELECT T1.ORDADJUST_ID, T1.SUBORDER_ID, T1.TOTALADJUSTMENT FROM SUBORDADJ  T1 " +
                "WHERE T1.ORDADJUST_ID = ? for update";
        ResultSet resultSet = null;
        PreparedStatement pstmt = null;

        try {
            super.preFind();
            pstmt = super.getPreparedStatement(s);
            pstmt.setLong(1, adjustmentId.longValue());
            resultSet = pstmt.executeQuery();
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex) {
            throw new EJSPersistenceException("find failed:", ex);
        }
    }

    public EJSFinder findBySubOrder(Long subOrderId)
            throws javax.ejb.FinderException, java.rmi.RemoteException {
        // Same query shape as the suborder finder above but without FOR UPDATE, so no row locks
        // are requested.
        String s = "SELECT T1.ORDADJUST_ID, T1.SUBORDER_ID, T1.TOTALADJUSTMENT FROM SUBORDADJ  T1 " +
                "WHERE (T1.SUBORDER_ID = ?)";
        ResultSet resultSet = null;
        PreparedStatement pstmt = null;

        try {
            super.preFind();
            pstmt = super.getPreparedStatement(s);
            pstmt.setLong(1, subOrderId.longValue());
            resultSet = pstmt.executeQuery();
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex) {
            throw new EJSPersistenceException("find failed:", ex);
        }
    }

    /* ----------- End Custom Finders ----------- */
    /* ----------- Find By Primary Key ----------- */
    public SubOrderAdjustment findByPrimaryKey(com.ibm.commerce.order.objects.SubOrderAdjustmentKey key)
            throws java.rmi.RemoteException, javax.ejb.FinderException {
        // Runs no SQL itself and asks the home to activate the bean for this key.
        return (com.ibm.commerce.order.objects.SubOrderAdjustment) super.home.activateBean(key);
    } /* ----------- End Find By Primary Key ----------- */

}
