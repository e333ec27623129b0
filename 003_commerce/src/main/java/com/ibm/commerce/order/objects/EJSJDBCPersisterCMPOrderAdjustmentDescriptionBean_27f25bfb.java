/*
 * Maps the order adjustment description entity onto table ORDADJDSC, whose rows are keyed by
 * LANGUAGE_ID plus ORDADJUST_ID and carry one DESCRIPTION column. Insert, keyed load, update and
 * delete each borrow a prepared statement from the inherited pool, bind key and data fields,
 * execute it and hand the statement back in a finally block. load runs a keyed SELECT and passes
 * the positioned result set to hydrate, which copies the key from the key object and the
 * description from column 1; refresh rebuilds the key from the bean's own fields and reuses load.
 * getPrimaryKey and the locking finder rely on the same three-column SELECT layout.
 */
package com.ibm.commerce.order.objects;

import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

import javax.ejb.EntityBean;
import javax.ejb.FinderException;

public class EJSJDBCPersisterCMPOrderAdjustmentDescriptionBean_27f25bfb
        extends EJSJDBCPersister
        implements EJSFinderOrderAdjustmentDescriptionBean {

    public EJSJDBCPersisterCMPOrderAdjustmentDescriptionBean_27f25bfb()
            throws java.rmi.RemoteException {
        super();
    }

    /**
     * Nothing needs setting up after initialisation, since all SQL is held in static strings.
     */
    public void postInit() {

    }

    /**
     * The column list fixes the parameter indexes: LANGUAGE_ID is 1, ORDADJUST_ID is 2 and
     * DESCRIPTION is 3, which is why _create binds description at index 3 first.
     */
    private static final String _createString = ("INSERT INTO ORDADJDSC (" + "LANGUAGE_ID, "
            + "ORDADJUST_ID, " + "DESCRIPTION" + ") VALUES (" + "?" + ", ?" + ", ?" + ")");

    /**
     * Inserts one row from the bean's current fields; the pooled statement is returned even when
     * binding or execution throws.
     */
    public void _create(EntityBean eb)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean b = (com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean) eb;

        java.sql.PreparedStatement pstmt = this.getPreparedStatement(_createString);
        try {
            tempObject = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).description;
            // A null field is bound as SQL NULL with the column's JDBC type; otherwise the value
            // goes through the typed setter.
            if (tempObject == null) {
                pstmt.setNull(3, java.sql.Types.VARCHAR);
            } else {
                pstmt.setString(3, ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).description);
            }
            tempObject = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).languageId;
            if (tempObject == null) {
                pstmt.setNull(1, java.sql.Types.INTEGER);
            } else {
                pstmt.setInt(1, ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).languageId);
            }
            tempObject = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).orderAdjustmentId;
            if (tempObject == null) {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            } else {
                pstmt.setLong(2, ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).orderAdjustmentId);
            }

            // Any database error from the insert propagates to the caller after the finally block
            // returns the statement.
            pstmt.executeUpdate();

        }
        finally {
            this.returnPreparedStatement(pstmt);
        }

    }

    /**
     * Fills the bean from a row the caller has already positioned: both key fields are taken from
     * pKey rather than the row, and only DESCRIPTION is read, from column 1 of the load and finder
     * SELECT layout.
     */
    public void hydrate(EntityBean eb, Object data, Object pKey)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean b = (com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean) eb;
        OrderAdjustmentDescriptionKey _primaryKey = null;
        _primaryKey = (OrderAdjustmentDescriptionKey) pKey;
        java.sql.ResultSet resultSet = (java.sql.ResultSet) data;

        ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).languageId = _primaryKey.languageId;
        ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).orderAdjustmentId = _primaryKey.orderAdjustmentId;
        ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).description = resultSet.getString(1);

    }

    /**
     * Both load queries select DESCRIPTION, LANGUAGE_ID and ORDADJUST_ID in that order, which is
     * the layout hydrate and getPrimaryKey index into.
     */
    private static final String _loadString = ("SELECT T1.DESCRIPTION, " + "T1.LANGUAGE_ID, "
            + "T1.ORDADJUST_ID " + "FROM ORDADJDSC  T1 " + "WHERE T1.LANGUAGE_ID = ?"
            + " AND T1.ORDADJUST_ID = ?");

    /**
     * Same query with FOR UPDATE, so the database locks the selected row.
     */
    private static final String _loadForUpdateString = ("SELECT T1.DESCRIPTION, " + "T1.LANGUAGE_ID, "
            + "T1.ORDADJUST_ID " + "FROM ORDADJDSC  T1 " + "WHERE T1.LANGUAGE_ID = ?"
            + " AND T1.ORDADJUST_ID = " + "?" + " FOR UPDATE");

    /**
     * Loads one row by composite key, with forUpdate picking the locking variant. If no row
     * matches, ObjectNotFoundException is thrown; only the first matching row is ever hydrated.
     */
    public void load(EntityBean eb, Object pKey, boolean forUpdate)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean b = (com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean) eb;
        OrderAdjustmentDescriptionKey _primaryKey = null;
        _primaryKey = (OrderAdjustmentDescriptionKey) pKey;

        java.sql.ResultSet resultSet = null;
        java.sql.PreparedStatement pstmt = forUpdate ? this.getPreparedStatement(_loadForUpdateString)
                : this.getPreparedStatement(_loadString);

        try {
            tempObject = _primaryKey.languageId;
            if (tempObject == null) {
                pstmt.setNull(1, java.sql.Types.INTEGER);
            } else {
                pstmt.setInt(1, _primaryKey.languageId);
            }

            tempObject = _primaryKey.orderAdjustmentId;
            if (tempObject == null) {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            } else {
                pstmt.setLong(2, _primaryKey.orderAdjustmentId);
            }

            resultSet = pstmt.executeQuery();
            if (resultSet.next()) {
                this.hydrate(eb, resultSet, pKey);

            } else {
                throw new javax.ejb.ObjectNotFoundException();
            }
        } finally {
            // The result set is closed before the statement goes back to the pool, on both the
            // found and the not-found paths.
            if (resultSet != null) {
                resultSet.close();
            }

            this.returnPreparedStatement(pstmt);
        }

    }

    /**
     * Re-reads the bean's row using a key copied from its own key fields, so an unsaved change to
     * description is replaced by the stored value.
     */
    public void refresh(EntityBean eb, boolean forUpdate)
            throws java.lang.Exception {
        com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean b = (com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean) eb;
        OrderAdjustmentDescriptionKey _primaryKey = new OrderAdjustmentDescriptionKey();

        _primaryKey.languageId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).languageId;

        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).orderAdjustmentId;

        this.load(b, _primaryKey, forUpdate);
    }

    /**
     * Only DESCRIPTION is written; the two key columns fill the WHERE clause at indexes 2 and 3.
     */
    private static final String _storeString = ("UPDATE ORDADJDSC  SET " + "DESCRIPTION = ?"
            + " WHERE LANGUAGE_ID = ?" + " AND ORDADJUST_ID = ?");

    /**
     * Writes the description back under the bean's current key. The count returned by
     * executeUpdate is ignored, so a key with no row updates nothing and raises no exception here.
     */
    public void store(EntityBean eb)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean b = (com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean) eb;
        OrderAdjustmentDescriptionKey _primaryKey = new OrderAdjustmentDescriptionKey();

        _primaryKey.languageId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).languageId;

        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).orderAdjustmentId;

        java.sql.PreparedStatement pstmt = this.getPreparedStatement(_storeString);

        try {
            tempObject = _primaryKey.languageId;
            if (tempObject == null) {
                pstmt.setNull(2, java.sql.Types.INTEGER);
            } else {
                pstmt.setInt(2, _primaryKey.languageId);
            }

            tempObject = _primaryKey.orderAdjustmentId;
            if (tempObject == null) {
                pstmt.setNull(3, java.sql.Types.BIGINT);
            } else {
                pstmt.setLong(3, _primaryKey.orderAdjustmentId);
            }

            tempObject = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).description;
            if (tempObject == null) {
                pstmt.setNull(1, java.sql.Types.VARCHAR);
            } else {
                pstmt.setString(1, ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).description);
            }

            pstmt.executeUpdate();

        } finally {
            this.returnPreparedStatement(pstmt);
        }

    }

    private static final String _removeString = ("DELETE FROM ORDADJDSC  " + "WHERE LANGUAGE_ID = ?"
            + " AND ORDADJUST_ID = ?");

    /**
     * Deletes the row matching the bean's key; as with store, a key with no row deletes nothing
     * and raises no error here.
     */
    public void remove(EntityBean eb)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean b = (com.ibm.commerce.order.objects.OrderAdjustmentDescriptionBean) eb;
        OrderAdjustmentDescriptionKey _primaryKey = new OrderAdjustmentDescriptionKey();

        _primaryKey.languageId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).languageId;

        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentDescriptionBeanBase) (Object) b).orderAdjustmentId;

        java.sql.PreparedStatement pstmt = this.getPreparedStatement(_removeString);
        try {
            tempObject = _primaryKey.languageId;
            if (tempObject == null) {
                pstmt.setNull(1, java.sql.Types.INTEGER);
            } else {
                pstmt.setInt(1, _primaryKey.languageId);
            }

            tempObject = _primaryKey.orderAdjustmentId;
            if (tempObject == null) {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            } else {
                pstmt.setLong(2, _primaryKey.orderAdjustmentId);
            }

            pstmt.executeUpdate();

        } finally {
            this.returnPreparedStatement(pstmt);
        }

    }

    /**
     * Builds a key from a row in the three-column SELECT layout, taking LANGUAGE_ID from column 2
     * and ORDADJUST_ID from column 3. A null result set yields null.
     */
    public Object getPrimaryKey(Object data)
            throws java.lang.Exception {
        OrderAdjustmentDescriptionKey key = new OrderAdjustmentDescriptionKey();
        java.sql.ResultSet resultSet = (java.sql.ResultSet) data;
        if (resultSet != null) {
            Object tempObject = null;

            // getInt returns 0 for SQL NULL, so wasNull is checked straight after each read: a
            // NULL LANGUAGE_ID gives key.languageId null, not 0.
            int tempInt2 = resultSet.getInt(2);
            key.languageId = resultSet.wasNull() ? null : new Integer(tempInt2);

            long tempLong3 = resultSet.getLong(3);
            key.orderAdjustmentId = resultSet.wasNull() ? null : new Long(tempLong3);

            return key;
        }
        return null;

    }

    private byte[] serObj = null;

    /**
     * Activation by key is delegated to the inherited home.
     */
    public com.ibm.commerce.order.objects.OrderAdjustmentDescription findByPrimaryKey(OrderAdjustmentDescriptionKey key)
            throws java.rmi.RemoteException, FinderException {
        return (com.ibm.commerce.order.objects.OrderAdjustmentDescription) super.home.activateBean(key);
    }

    /**
     * Returns a cursor over every description row for one adjustment id, across all languages,
     * with the rows locked FOR UPDATE.
     */
    public EJSFinder findByOrderAdjustmentForUpdate(Long adjustment)
            throws FinderException, java.rmi.RemoteException {
        EJSJDBCFinder rc = null;
        java.sql.ResultSet resultSet = null;
        java.sql.PreparedStatement pstmt = null;

        try {
            this.preFind();

            String queryStatement = "SELECT T1.DESCRIPTION, T1.LANGUAGE_ID, T1.ORDADJUST_ID FROM ORDADJDSC  T1 WHERE T1.ORDADJUST_ID = ? for update";
            pstmt = this.getPreparedStatement(queryStatement);

            // The Long is unboxed here, so a null argument throws NullPointerException, which the
            // catch below wraps as EJSPersistenceException.
            pstmt.setLong(1, adjustment);

            resultSet = pstmt.executeQuery();

            // The open result set and the statement are handed to the finder instead of going back
            // to the pool here, so releasing them is left to that finder.
            rc = new EJSJDBCFinder(resultSet, this, pstmt);
        }
        catch (Exception ex) {
            // Any exception, SQL or runtime, leaves as EJSPersistenceException with the cause
            // attached.
            throw new EJSPersistenceException("find failed:", ex);
        }

        return rc;
    }

}
