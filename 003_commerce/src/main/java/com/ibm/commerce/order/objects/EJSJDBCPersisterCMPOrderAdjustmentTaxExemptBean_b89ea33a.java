/*
 * Maps the order adjustment tax exemption entity onto table ORDADJTXEX, whose two columns
 * ORDADJUST_ID and TAXCGRY_ID together form the key, so a row holds nothing beyond its key.
 * Insert, keyed load and delete borrow pooled prepared statements and return them in finally
 * blocks; load hands a found row to hydrate, and refresh rebuilds the key from the bean to reuse
 * load. The multi-id finders get their statements from a lazily created finder object bound to
 * this persister and wrap the results in EJSJDBCFinder cursors. The merge helpers at the end
 * append a search condition after the open WHERE of a generic SELECT and prepare the combined SQL.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objsrc.OrderAdjustmentTaxExemptBeanFinderObjectBase;
import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

import javax.ejb.EntityBean;
import javax.ejb.FinderException;

/**
 * Besides acting as the container's persister, it implements the raw finder statement helper
 * interface through the merge methods near the end.
 */
public class EJSJDBCPersisterCMPOrderAdjustmentTaxExemptBean_b89ea33a
        extends EJSJDBCPersister
        implements EJSFinderOrderAdjustmentTaxExemptBean, com.ibm.vap.finders.VapEJSJDBCRawFinderStatementHelper {

    public EJSJDBCPersisterCMPOrderAdjustmentTaxExemptBean_b89ea33a()
            throws java.rmi.RemoteException {
        super();
    }

    public void postInit() {

    }

    /**
     * Binds ORDADJUST_ID at index 1 and TAXCGRY_ID at index 2, in the order of the column list.
     */
    private static final String _createString = ("INSERT INTO ORDADJTXEX (" + "ORDADJUST_ID, " + "TAXCGRY_ID"
            + ") VALUES (" + "?" + ", ?" + ")");

    /**
     * Inserts one key row from the bean. A null key field is bound as SQL NULL of its column type,
     * and any database error propagates after the statement is returned.
     */
    public void _create(EntityBean eb)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean b = (com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean) eb;

        java.sql.PreparedStatement pstmt = this.getPreparedStatement(_createString);
        try {
            tempObject = ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).orderAdjustmentId;
            if (tempObject == null) {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            } else {
                pstmt.setLong(1, ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).orderAdjustmentId);
            }
            tempObject = ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).taxCategoryId;
            if (tempObject == null) {
                pstmt.setNull(2, java.sql.Types.INTEGER);
            } else {
                pstmt.setInt(2, ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).taxCategoryId);
            }

            pstmt.executeUpdate();

        }
        finally {
            this.returnPreparedStatement(pstmt);
        }

    }

    /**
     * Because every column is a key column, both fields are copied from pKey; the result set is
     * cast but none of its columns is read.
     */
    public void hydrate(EntityBean eb, Object data, Object pKey)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean b = (com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean) eb;
        OrderAdjustmentTaxExemptKey _primaryKey = null;
        _primaryKey = (OrderAdjustmentTaxExemptKey) pKey;
        java.sql.ResultSet resultSet = (java.sql.ResultSet) data;

        ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).orderAdjustmentId = _primaryKey.orderAdjustmentId;
        ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).taxCategoryId = _primaryKey.taxCategoryId;

    }

    /**
     * Both load queries select ORDADJUST_ID and then TAXCGRY_ID, the layout getPrimaryKey reads.
     */
    private static final String _loadString = ("SELECT T1.ORDADJUST_ID, " + "T1.TAXCGRY_ID "
            + "FROM ORDADJTXEX  T1 " + "WHERE T1.ORDADJUST_ID = ?" + " AND T1.TAXCGRY_ID = ?");

    /**
     * Locking variant, chosen when load is called with forUpdate true.
     */
    private static final String _loadForUpdateString = ("SELECT T1.ORDADJUST_ID, " + "T1.TAXCGRY_ID "
            + "FROM ORDADJTXEX  T1 " + "WHERE T1.ORDADJUST_ID = ?" + " AND T1.TAXCGRY_ID = " + "?"
            + " FOR UPDATE");

    /**
     * Confirms that the key row exists: a match hydrates the bean and no match throws
     * ObjectNotFoundException. The result set is closed and the statement returned in both cases.
     */
    public void load(EntityBean eb, Object pKey, boolean forUpdate)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean b = (com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean) eb;
        OrderAdjustmentTaxExemptKey _primaryKey = null;
        _primaryKey = (OrderAdjustmentTaxExemptKey) pKey;

        java.sql.ResultSet resultSet = null;
        java.sql.PreparedStatement pstmt = forUpdate ? this.getPreparedStatement(_loadForUpdateString)
                : this.getPreparedStatement(_loadString);

        try {
            tempObject = _primaryKey.orderAdjustmentId;
            if (tempObject == null) {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            } else {
                pstmt.setLong(1, _primaryKey.orderAdjustmentId);
            }

            tempObject = _primaryKey.taxCategoryId;
            if (tempObject == null) {
                pstmt.setNull(2, java.sql.Types.INTEGER);
            } else {
                pstmt.setInt(2, _primaryKey.taxCategoryId);
            }

            resultSet = pstmt.executeQuery();
            if (resultSet.next()) {
                this.hydrate(eb, resultSet, pKey);

            } else {
                throw new javax.ejb.ObjectNotFoundException();
            }
        } finally {
            if (resultSet != null) {
                resultSet.close();
            }

            this.returnPreparedStatement(pstmt);
        }

    }

    /**
     * Since the bean holds nothing but its key, reloading only checks that the row still exists; a
     * deleted row gives ObjectNotFoundException.
     */
    public void refresh(EntityBean eb, boolean forUpdate)
            throws java.lang.Exception {
        com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean b = (com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean) eb;
        OrderAdjustmentTaxExemptKey _primaryKey = new OrderAdjustmentTaxExemptKey();

        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).orderAdjustmentId;

        _primaryKey.taxCategoryId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).taxCategoryId;

        this.load(b, _primaryKey, forUpdate);
    }

    private static final String _storeString = "UPDATE";

    /**
     * No-op: every column of this table is part of the primary key, so there is nothing to update.
     */
    public void store(EntityBean eb)
            throws java.lang.Exception {
        return;
    }

    private static final String _removeString = ("DELETE FROM ORDADJTXEX  " + "WHERE ORDADJUST_ID = ?"
            + " AND TAXCGRY_ID = ?");

    /**
     * Deletes the single row matching both key columns; when nothing matches, nothing is deleted
     * and no error is raised here.
     */
    public void remove(EntityBean eb)
            throws java.lang.Exception {
        Object tempObject = null;
        com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean b = (com.ibm.commerce.order.objects.OrderAdjustmentTaxExemptBean) eb;
        OrderAdjustmentTaxExemptKey _primaryKey = new OrderAdjustmentTaxExemptKey();

        _primaryKey.orderAdjustmentId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).orderAdjustmentId;

        _primaryKey.taxCategoryId = ((com.ibm.commerce.order.objimpl.OrderAdjustmentTaxExemptBeanBase) (Object) b).taxCategoryId;

        java.sql.PreparedStatement pstmt = this.getPreparedStatement(_removeString);
        try {
            tempObject = _primaryKey.orderAdjustmentId;
            if (tempObject == null) {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            } else {
                pstmt.setLong(1, _primaryKey.orderAdjustmentId);
            }

            tempObject = _primaryKey.taxCategoryId;
            if (tempObject == null) {
                pstmt.setNull(2, java.sql.Types.INTEGER);
            } else {
                pstmt.setInt(2, _primaryKey.taxCategoryId);
            }

            pstmt.executeUpdate();

        } finally {
            this.returnPreparedStatement(pstmt);
        }

    }

    /**
     * Reads the key from column 1 (ORDADJUST_ID) and column 2 (TAXCGRY_ID); a null result set
     * yields null.
     */
    public Object getPrimaryKey(Object data)
            throws java.lang.Exception {
        OrderAdjustmentTaxExemptKey key = new OrderAdjustmentTaxExemptKey();
        java.sql.ResultSet resultSet = (java.sql.ResultSet) data;
        if (resultSet != null) {
            Object tempObject = null;

            // getLong reports SQL NULL as 0, so wasNull is checked after each read to turn it back
            // into a null key field.
            long tempLong1 = resultSet.getLong(1);
            key.orderAdjustmentId = resultSet.wasNull() ? null : new Long(tempLong1);

            int tempInt2 = resultSet.getInt(2);
            key.taxCategoryId = resultSet.wasNull() ? null : new Integer(tempInt2);

            return key;
        }
        return null;

    }

    private byte[] serObj = null;

    public com.ibm.commerce.order.objects.OrderAdjustmentTaxExempt findByPrimaryKey(OrderAdjustmentTaxExemptKey key)
            throws java.rmi.RemoteException, FinderException {
        return (com.ibm.commerce.order.objects.OrderAdjustmentTaxExempt) super.home.activateBean(key);
    }

    /**
     * The finder object builds the statement for the id array; this method only executes it and
     * wraps the open result set and statement in an EJSJDBCFinder, which then holds both.
     */
    public EJSFinder findByOrderAdjustmentIds(Long[] orderAdjustmentIds)
            throws FinderException, java.rmi.RemoteException {
        EJSJDBCFinder rc = null;
        java.sql.ResultSet resultSet = null;
        java.sql.PreparedStatement pstmt = null;

        try {
            this.preFind();

            // The cast requires the finder object to extend
            // OrderAdjustmentTaxExemptBeanFinderObjectBase; a ClassCastException would be wrapped
            // by the catch below like any other failure.
            pstmt = ((OrderAdjustmentTaxExemptBeanFinderObjectBase) getFinderObject()).findByOrderAdjustmentIds(orderAdjustmentIds);

            resultSet = pstmt.executeQuery();

            rc = new EJSJDBCFinder(resultSet, this, pstmt);
        }
        catch (Exception ex) {
            throw new EJSPersistenceException("find failed:", ex);
        }

        return rc;
    }

    /**
     * Same flow as findByOrderAdjustmentIds, but it uses the finder object's locking statement for
     * the ids.
     */
    public EJSFinder findByOrderAdjustmentIdsForUpdate(Long[] adjustmentIds)
            throws FinderException, java.rmi.RemoteException {
        EJSJDBCFinder rc = null;
        java.sql.ResultSet resultSet = null;
        java.sql.PreparedStatement pstmt = null;

        try {
            this.preFind();

            pstmt = ((OrderAdjustmentTaxExemptBeanFinderObjectBase) getFinderObject()).findByOrderAdjustmentIdsForUpdate(adjustmentIds);

            resultSet = pstmt.executeQuery();

            rc = new EJSJDBCFinder(resultSet, this, pstmt);
        }
        catch (Exception ex) {
            throw new EJSPersistenceException("find failed:", ex);
        }

        return rc;
    }

    /**
     * The trailing WHERE is left open; a search condition has to be appended before the SQL is a
     * complete query.
     */
    private static final String genericFindSqlString = "SELECT T1.ORDADJUST_ID, T1.TAXCGRY_ID FROM ORDADJTXEX  T1 WHERE ";

    /**
     * The single insert point 64 equals the length of genericFindSqlString, so the condition lands
     * right after "WHERE ". Any change to that SQL text needs this offset updated to match.
     */
    private static final int[] genericFindInsertPoints = { 64 };

    /**
     * Merges the finder object's search condition into the generic find SQL at each insert point
     * and returns the prepared statement for the combined SQL.
     */
    public java.sql.PreparedStatement getMergedPreparedStatement(String searchCondition)
            throws Exception {
        // With one insert point the result is the base SQL followed by searchCondition, for
        // example "... WHERE " + "T1.ORDADJUST_ID IN (?, ?)". The condition goes into the SQL
        // verbatim, so the caller binds any placeholders it contains on the returned statement.
        StringBuffer sb = new StringBuffer(genericFindSqlString);
        for (int i = 0; i < genericFindInsertPoints.length; i++) {
            sb.insert(genericFindInsertPoints[i], searchCondition);
        }
        return super.getPreparedStatement(sb.toString());
    }

    /**
     * This is a helper method the finder object uses in getting its query statement right
     */
    public int getMergedWhereCount() {
        return genericFindInsertPoints.length;
    }

    public String getGenericFindSqlString() {
        return genericFindSqlString;
    }

    /**
     * Returns the array itself, not a copy, so callers must not modify it or every later merge
     * would use the changed offsets.
     */
    public int[] getGenericFindInsertPoints() {
        return genericFindInsertPoints;
    }

    private OrderAdjustmentTaxExemptBeanFinderObject finderObject = null;

    public OrderAdjustmentTaxExemptBeanFinderObject getFinderObject() {
        // Lazily create the finder object and bind it to this persister
        if (finderObject == null) {
            OrderAdjustmentTaxExemptBeanFinderObject temp_finderObject = new OrderAdjustmentTaxExemptBeanFinderObject();
            temp_finderObject.setPersister(this);
            // The field is assigned only after setPersister, so it never holds a finder that is
            // not yet bound to this persister.
            finderObject = temp_finderObject;
        }

        return finderObject;
    }
}
