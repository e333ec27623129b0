/*
 * Maps an order entity bean to rows of the ORDERS table through JDBC, reading and writing the
 * bean's public fields directly. _create, store and remove each write one row, and load reads one
 * row by key and fills the bean through hydrate. Every finder goes through findWhere, which
 * appends a condition to _selectString, binds the values in order and hands the open statement and
 * result set to an EJSJDBCFinder; findOne narrows that to a single bean. Every method borrows its
 * prepared statement from the inherited pool with getPreparedStatement and gives it back with
 * returnPreparedStatement, except findWhere, whose statement goes to the finder.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderBeanBase;
import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

import java.math.BigDecimal;
import java.sql.Timestamp;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import javax.ejb.EntityBean;
import javax.ejb.FinderException;

/**
 * Persists the ORDERS table, keyed on ORDERS_ID. Every finder selects the columns in the order
 * of _loadString, which hydrate and getPrimaryKey read by position.
 */
public class EJSJDBCPersisterCMPOrderBean_2e469c70
        extends EJSJDBCPersister
        implements EJSFinderOrderBean {

    /**
     * The column order here sets the marker positions for _create: ORDERS_ID is marker 1 and
     * TEMPLATEUSAGE is marker 12, so the binds in _create must follow this exact sequence.
     */
    private static final String _createString = "INSERT INTO ORDERS (ORDERS_ID, MEMBER_ID, STOREENT_ID, STATUS, DESCRIPTION, TOTALPRODUCT, SEQUENCE, LASTUPDATE, TIMEPLACED, TRANSFERSTATUS, CHANNELSTORE_ID, TEMPLATEUSAGE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Ends with WHERE so that each finder appends only its condition, and T1 is the alias every
     * condition and ORDER BY text must use. The twelve columns listed here fix the positions that
     * hydrate and getPrimaryKey read: column 1 is ORDERS_ID, and columns 2 to 12 are the other
     * fields.
     */
    private static final String _selectString = "SELECT T1.ORDERS_ID, T1.MEMBER_ID, T1.STOREENT_ID, T1.STATUS, T1.DESCRIPTION, T1.TOTALPRODUCT, T1.SEQUENCE, T1.LASTUPDATE, T1.TIMEPLACED, T1.TRANSFERSTATUS, T1.CHANNELSTORE_ID, T1.TEMPLATEUSAGE FROM ORDERS  T1 WHERE ";

    /**
     * Selects on the key, so load expects at most one row and binds the key as marker 1.
     */
    private static final String _loadString = _selectString + "T1.ORDERS_ID = ?";

    /**
     * The same query with a row lock, chosen by load when forUpdate is true; under standard SQL
     * the lock lasts until the transaction ends.
     */
    private static final String _loadForUpdateString = _loadString + " FOR UPDATE";

    /**
     * The eleven SET markers come first and the key comes last, so store binds ORDERS_ID at
     * position 12, while _create binds it at position 1.
     */
    private static final String _storeString = "UPDATE ORDERS  SET MEMBER_ID = ?, STOREENT_ID = ?, STATUS = ?, DESCRIPTION = ?, TOTALPRODUCT = ?, SEQUENCE = ?, LASTUPDATE = ?, TIMEPLACED = ?, TRANSFERSTATUS = ?, CHANNELSTORE_ID = ?, TEMPLATEUSAGE = ? WHERE ORDERS_ID = ?";

    private static final String _removeString = "DELETE FROM ORDERS  WHERE ORDERS_ID = ?";

    public EJSJDBCPersisterCMPOrderBean_2e469c70()
            throws java.rmi.RemoteException {
        super();
    }

    public void postInit() {

    }

    public void _create(EntityBean eb)
            throws java.lang.Exception {
        // A bean of any other class fails this cast with ClassCastException before any statement
        // is borrowed, so nothing needs to be given back.
        OrderBeanBase b = (OrderBeanBase) eb;
        PreparedStatement pstmt = this.getPreparedStatement(_createString);
        // Each field is bound with the SQL type of its column, so a null field becomes a typed SQL
        // NULL through set rather than a call to setObject with null.
        try {
            set(pstmt, 1, b.orderId, Types.BIGINT);
            set(pstmt, 2, b.memberId, Types.BIGINT);
            set(pstmt, 3, b.storeEntityId, Types.INTEGER);
            set(pstmt, 4, b.status, Types.CHAR);
            set(pstmt, 5, b.description, Types.VARCHAR);
            set(pstmt, 6, b.totalProduct, Types.DECIMAL);
            set(pstmt, 7, b.sequence, Types.DOUBLE);
            set(pstmt, 8, b.lastUpdate, Types.TIMESTAMP);
            set(pstmt, 9, b.timePlaced, Types.TIMESTAMP);
            set(pstmt, 10, b.transferStatus, Types.INTEGER);
            set(pstmt, 11, b.channelStoreId, Types.INTEGER);
            set(pstmt, 12, b.templateUsage, Types.INTEGER);
            // The row count is not read; a failed insert, such as one that breaks a table
            // constraint, surfaces only as the SQLException thrown here.
            pstmt.executeUpdate();
        } finally {
            // The statement goes back to the pool in finally, so a failed insert does not hold a
            // pooled statement.
            this.returnPreparedStatement(pstmt);
        }
    }

    /**
     * The key comes from pKey; the other fields from columns 2 on of a row shaped like _loadString.
     */
    public void hydrate(EntityBean eb, Object data, Object pKey)
            throws java.lang.Exception {
        OrderBeanBase b = (OrderBeanBase) eb;
        ResultSet resultSet = (ResultSet) data;
        // The key comes from pKey rather than column 1, so the bean holds exactly the key object's
        // value that the caller asked for.
        b.orderId = ((OrderKey) pKey).orderId;
        // getObject with a class returns null for SQL NULL, so each boxed field may come back null
        // and is then stored as null on the bean.
        b.memberId = resultSet.getObject(2, Long.class);
        b.storeEntityId = resultSet.getObject(3, Integer.class);
        b.status = resultSet.getObject(4, String.class);
        b.description = resultSet.getObject(5, String.class);
        b.totalProduct = resultSet.getObject(6, java.math.BigDecimal.class);
        b.sequence = resultSet.getObject(7, Double.class);
        b.lastUpdate = resultSet.getObject(8, java.sql.Timestamp.class);
        b.timePlaced = resultSet.getObject(9, java.sql.Timestamp.class);
        b.transferStatus = resultSet.getObject(10, Integer.class);
        b.channelStoreId = resultSet.getObject(11, Integer.class);
        b.templateUsage = resultSet.getObject(12, Integer.class);
    }

    public void load(EntityBean eb, Object pKey, boolean forUpdate)
            throws java.lang.Exception {
        ResultSet resultSet = null;
        // With forUpdate true the FOR UPDATE variant locks the row; otherwise it is a plain read.
        PreparedStatement pstmt = this.getPreparedStatement(forUpdate ? _loadForUpdateString : _loadString);
        try {
            set(pstmt, 1, ((OrderKey) pKey).orderId, Types.BIGINT);
            // The key is the only marker in either query, bound as BIGINT or as a typed NULL
            // through set.
            resultSet = pstmt.executeQuery();
            // Only the first row fills the bean; any later matching row is ignored.
            if (resultSet.next()) {
                this.hydrate(eb, resultSet, pKey);
            } else {
                // With no matching row the bean is left untouched and the caller gets
                // ObjectNotFoundException.
                throw new javax.ejb.ObjectNotFoundException();
            }
        } finally {
            // The null check covers executeQuery throwing before resultSet is assigned. The result
            // set is closed before its statement goes back to the pool.
            if (resultSet != null) {
                resultSet.close();
            }
            this.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Writes every column but the key; the key, last, locates the row.
     */
    public void store(EntityBean eb)
            throws java.lang.Exception {
        OrderBeanBase b = (OrderBeanBase) eb;
        // Statement positions follow _storeString, not _createString: memberId is 1 here but 2 in
        // _create.
        PreparedStatement pstmt = this.getPreparedStatement(_storeString);
        try {
            set(pstmt, 1, b.memberId, Types.BIGINT);
            set(pstmt, 2, b.storeEntityId, Types.INTEGER);
            set(pstmt, 3, b.status, Types.CHAR);
            set(pstmt, 4, b.description, Types.VARCHAR);
            set(pstmt, 5, b.totalProduct, Types.DECIMAL);
            set(pstmt, 6, b.sequence, Types.DOUBLE);
            set(pstmt, 7, b.lastUpdate, Types.TIMESTAMP);
            set(pstmt, 8, b.timePlaced, Types.TIMESTAMP);
            set(pstmt, 9, b.transferStatus, Types.INTEGER);
            set(pstmt, 10, b.channelStoreId, Types.INTEGER);
            set(pstmt, 11, b.templateUsage, Types.INTEGER);
            set(pstmt, 12, b.orderId, Types.BIGINT);
            // The update count is not read, so if no row has this key the call returns normally
            // and changes nothing.
            pstmt.executeUpdate();
        } finally {
            this.returnPreparedStatement(pstmt);
        }
    }

    public void remove(EntityBean eb)
            throws java.lang.Exception {
        // Only the key field is read from the bean; the other fields play no part in the delete.
        PreparedStatement pstmt = this.getPreparedStatement(_removeString);
        try {
            set(pstmt, 1, ((OrderBeanBase) eb).orderId, Types.BIGINT);
            // As in store, the count is not read, so deleting a key that is already gone returns
            // normally.
            pstmt.executeUpdate();
        } finally {
            this.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Builds a key from column 1 of the row the cursor is already on; it does not move the cursor,
     * so the finder must have advanced it first.
     */
    public Object getPrimaryKey(Object data)
            throws java.lang.Exception {
        ResultSet resultSet = (ResultSet) data;
        // A null data object gives a null key rather than an exception.
        if (resultSet == null) {
            return null;
        }
        OrderKey key = new OrderKey();
        // If ORDERS_ID is SQL NULL, this yields a key whose orderId is null.
        key.orderId = resultSet.getObject(1, Long.class);
        return key;
    }

    /**
     * Binds value at index, or SQL NULL of the given type when value is null.
     */
    private static void set(PreparedStatement pstmt, int index, Object value, int sqlType)
            throws java.sql.SQLException {
        // setNull needs the column type, which is why every caller passes one. Non-null values use
        // setObject's default mapping from their Java type, so sqlType is not used in that branch.
        if (value == null) {
            pstmt.setNull(index, sqlType);
        } else {
            pstmt.setObject(index, value);
        }
    }

    /**
     * "(?, ?, ...)" with one marker a value; an empty list matches no row.
     */
    private static String in(Object[] values) {
        // An empty array gives "(NULL)", and "IN (NULL)" matches no row under SQL's rules for
        // NULL, so the finder returns an empty result instead of failing on "IN ()".
        if (values.length == 0) {
            return "(NULL)";
        }
        // For three values the loop appends ", ?" twice after the opening "(?", giving "(?, ?,
        // ?)". The number of markers always equals values.length, which findWhere relies on when
        // it flattens the same array.
        StringBuilder markers = new StringBuilder("(?");
        for (int i = 1; i < values.length; i++) {
            markers.append(", ?");
        }
        return markers.append(")").toString();
    }

    /**
     * The ORDER BY clause the caller names, and the lock when forUpdate is set.
     */
    private static String tail(String orderByClause, boolean forUpdate) {
        // A null or blank clause adds nothing. For example, tail("T1.LASTUPDATE DESC", true) gives
        // " ORDER BY T1.LASTUPDATE DESC FOR UPDATE".
        String tail = (orderByClause == null || orderByClause.trim().length() == 0) ? "" : " ORDER BY " + orderByClause;
        // FOR UPDATE is placed after ORDER BY because SQL requires that order.
        return forUpdate ? tail + " FOR UPDATE" : tail;
    }

    /**
     * Runs _selectString with the condition; the values bind in order, the elements of an array
     * one by one. The statement and its result set go to the finder.
     */
    private EJSFinder findWhere(String condition, Object... values)
            throws FinderException, java.rmi.RemoteException {
        try {
            // preFind runs before any statement is borrowed or executed.
            this.preFind();
            // The condition is joined to _selectString as it stands, so it must begin with a
            // predicate, and it may end with ORDER BY or FOR UPDATE.
            PreparedStatement pstmt = this.getPreparedStatement(_selectString + condition);
            int index = 1;
            for (Object value : values) {
                // An array argument is expanded in place. For example, statuses {A, B}, member M,
                // stores {1, 2, 3} and two dates bind as markers 1–2, 3, 4–6 and 7–8, which
                // matches the marker count that in() writes.
                if (value instanceof Object[]) {
                    for (Object element : (Object[]) value) {
                        pstmt.setObject(index++, element);
                    }
                } else {
                    // Values bind through setObject with no SQL type, so a null value here is
                    // passed to the driver as setObject(index, null) rather than setNull.
                    pstmt.setObject(index++, value);
                }
            }
            // The statement is not given back to the pool here: the finder gets both the result
            // set and the statement and becomes responsible for them.
            return new EJSJDBCFinder(pstmt.executeQuery(), this, pstmt);
        } catch (Exception ex) {
            // Any failure, whether in binding, in executing, or from an unbound marker, is wrapped
            // in EJSPersistenceException with the cause kept.
            throw new EJSPersistenceException("find failed:", ex);
        }
    }

    /**
     * The first bean that findWhere gives, or ObjectNotFoundException.
     */
    private Object findOne(String condition, Object... values)
            throws FinderException, java.rmi.RemoteException {
        // The array of values is passed on unchanged, so findWhere flattens it as usual.
        EJSFinder finder = findWhere(condition, values);
        Object result = null;
        try {
            // Only the first bean is taken; further rows are never read, and with no ORDER BY
            // which row is first is up to the database.
            if (finder.hasMoreElements()) {
                result = finder.nextElement();
            }
        } finally {
            // The finder is closed in finally, which releases its result set and statement even
            // when nextElement throws.
            finder.close();
        }
        // An empty result and a null element both become ObjectNotFoundException, so a successful
        // call never returns null.
        if (result == null) {
            throw new javax.ejb.ObjectNotFoundException();
        }
        return result;
    }

    public Order findByOrderForUpdate(Long orderId)
            throws FinderException, java.rmi.RemoteException {
        // FOR UPDATE sits inside the condition, so the key's row stays locked after findOne has
        // closed the finder.
        return (Order) findOne("T1.ORDERS_ID = ? FOR UPDATE", orderId);
    }

    public Order findByPrimaryKey(OrderKey key)
            throws java.rmi.RemoteException, FinderException {
        // This finder runs no query here; it passes the key to the home's activateBean.
        return (Order) super.home.activateBean(key);
    }

    public Order findParentOrderByOrdersId(Long aOrdersId)
            throws FinderException, java.rmi.RemoteException {
        // Finds the row whose ORDERS_ID is a PARENT_ID of the given CHILD_ID in ORDREL; if several
        // parents match, findOne keeps the first.
        return (Order) findOne("T1.ORDERS_ID IN (SELECT PARENT_ID FROM ORDREL WHERE CHILD_ID = ?)", aOrdersId);
    }

    public EJSFinder findWithParameterizedPushDownQuery(String pushDownQuery, Object[] parameters)
            throws FinderException, java.rmi.RemoteException {
        // pushDownQuery is the text after WHERE. The parameters array itself becomes the varargs
        // array, so each element binds in turn, and any element that is itself an array is
        // flattened.
        return findWhere(pushDownQuery, parameters);
    }

    public EJSFinder findByMemberForUpdate(Long memberId)
            throws FinderException, java.rmi.RemoteException {
        // Every matching row of the member is locked by FOR UPDATE, and the caller gets the open
        // finder.
        return findWhere("T1.MEMBER_ID = ? FOR UPDATE", memberId);
    }

    public EJSFinder findByOrderIds(Long[] anOrderIds)
            throws FinderException, java.rmi.RemoteException {
        // A Long[] is passed as the varargs array itself, so each id binds to one marker; with an
        // empty array the condition is "IN (NULL)" and the finder comes back empty.
        return findWhere("T1.ORDERS_ID IN " + in(anOrderIds), anOrderIds);
    }

    public EJSFinder findByStatus(String argStatus)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ?", argStatus);
    }

    public EJSFinder findByStatusAndMember(String argStatus, Long argMemberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ?", argStatus, argMemberId);
    }

    public EJSFinder findByStatusAndMemberScopedByLastUpdate(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        // BETWEEN includes both ends, so rows with LASTUPDATE equal to argStartDate or argEndDate
        // match; markers bind as status, member, start, end.
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.LASTUPDATE BETWEEN ? AND ?", argStatus, argMemberId, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusAndMemberScopedByTimePlaced(String argStatus, Long argMemberId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.TIMEPLACED BETWEEN ? AND ?", argStatus, argMemberId, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusMemberAndRelType(String istrOrderStatus, Long inUserId, String istrRelType)
            throws FinderException, java.rmi.RemoteException {
        // Keeps only orders that appear as a CHILD_ID in some ORDREL row with the given RELTYPE,
        // whatever the parent is.
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE RELTYPE = ?)", istrOrderStatus, inUserId, istrRelType);
    }

    public EJSFinder findByStatusMemberAndRelTypeScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE RELTYPE = ?) AND T1.LASTUPDATE BETWEEN ? AND ?", istrOrderStatus, inUserId, istrRelType, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusMemberAndRelTypeScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE RELTYPE = ?) AND T1.TIMEPLACED BETWEEN ? AND ?", istrOrderStatus, inUserId, istrRelType, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusMemberAndStore(String argStatus, Long argMemberId, Integer argStoreId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ?", argStatus, argMemberId, argStoreId);
    }

    public EJSFinder findByStatusMemberAndStoreForUpdate(String status, Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        // The same filter as findByStatusMemberAndStore, but with every matching row locked.
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ? FOR UPDATE", status, memberId, storeId);
    }

    public EJSFinder findByStatusMemberAndStoreHostedAtChannel(String argStatus, Long argMemberId, Integer argStoreId)
            throws FinderException, java.rmi.RemoteException {
        // argStoreId is matched against CHANNELSTORE_ID, not STOREENT_ID.
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.CHANNELSTORE_ID = ?", argStatus, argMemberId, argStoreId);
    }

    public EJSFinder findByStatusMemberAndStoreScopedByLastUpdate(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ? AND T1.LASTUPDATE BETWEEN ? AND ?", argStatus, argMemberId, argStoreId, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusMemberAndStoreScopedByTimePlaced(String argStatus, Long argMemberId, Integer argStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ? AND T1.TIMEPLACED BETWEEN ? AND ?", argStatus, argMemberId, argStoreId, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusMemberRelTypeAndStore(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE RELTYPE = ?) AND T1.STOREENT_ID = ?", istrOrderStatus, inUserId, istrRelType, inStoreId);
    }

    public EJSFinder findByStatusMemberRelTypeAndStoreScopedByLastUpdate(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE RELTYPE = ?) AND T1.STOREENT_ID = ? AND T1.LASTUPDATE BETWEEN ? AND ?", istrOrderStatus, inUserId, istrRelType, inStoreId, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusMemberRelTypeAndStoreScopedByTimePlaced(String istrOrderStatus, Long inUserId, String istrRelType, Integer inStoreId, Timestamp argStartDate, Timestamp argEndDate)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.MEMBER_ID = ? AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE RELTYPE = ?) AND T1.STOREENT_ID = ? AND T1.TIMEPLACED BETWEEN ? AND ?", istrOrderStatus, inUserId, istrRelType, inStoreId, argStartDate, argEndDate);
    }

    public EJSFinder findByStatusStoreentIdAndDescription(String status, Integer storeentId, String description)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = ? AND T1.STOREENT_ID = ? AND T1.DESCRIPTION = ?", status, storeentId, description);
    }

    public EJSFinder findByStatusesMemberStoreHostedAtChannelStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer aChannelStoreId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException {
        // dateField is joined into the text after "T1." rather than bound, so it must name an
        // ORDERS column. With two statuses the markers are 1–2 for the statuses, then member,
        // channel store, start and end as 3 to 6.
        return findWhere("T1.STATUS IN " + in(aStatusList) + " AND T1.MEMBER_ID = ? AND T1.CHANNELSTORE_ID = ? AND T1." + dateField + " BETWEEN ? AND ?", aStatusList, aMemberId, aChannelStoreId, startDate, endDate);
    }

    public EJSFinder findByStatusesMemberStoresRelTypeStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, String aRelType, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException {
        // Marker order follows the condition: the statuses, the member, the stores, RELTYPE, then
        // the two dates, which is the order of the arguments after it.
        return findWhere("T1.STATUS IN " + in(aStatusList) + " AND T1.MEMBER_ID = ? AND T1.STOREENT_ID IN " + in(aStoreIdList) + " AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE RELTYPE = ?) AND T1." + dateField + " BETWEEN ? AND ?", aStatusList, aMemberId, aStoreIdList, aRelType, startDate, endDate);
    }

    public EJSFinder findByStatusesMemberStoresStartEndDateAndDateField(String[] aStatusList, Long aMemberId, Integer[] aStoreIdList, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS IN " + in(aStatusList) + " AND T1.MEMBER_ID = ? AND T1.STOREENT_ID IN " + in(aStoreIdList) + " AND T1." + dateField + " BETWEEN ? AND ?", aStatusList, aMemberId, aStoreIdList, startDate, endDate);
    }

    public EJSFinder findByStoreIdMemberIdAndStatus(Integer storeId, Long memberId, String status, String orderByClause, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException {
        // tail adds the caller's ORDER BY and, if forUpdate is true, FOR UPDATE after the three
        // bound predicates.
        return findWhere("T1.STOREENT_ID = ? AND T1.MEMBER_ID = ? AND T1.STATUS = ?" + tail(orderByClause, forUpdate), storeId, memberId, status);
    }

    public EJSFinder findChildOrderByDistributorStoreIdsAndOrdersIdAndRelType(Integer[] aDistributorStoreIds, Long aOrdersId, String aRelType)
            throws FinderException, java.rmi.RemoteException {
        // The distributor store ids bind first, then PARENT_ID and RELTYPE for the ORDREL
        // subquery.
        return findWhere("T1.STOREENT_ID IN " + in(aDistributorStoreIds) + " AND T1.ORDERS_ID IN (SELECT CHILD_ID FROM ORDREL WHERE PARENT_ID = ? AND RELTYPE = ?)", aDistributorStoreIds, aOrdersId, aRelType);
    }

    public EJSFinder findCurrentPendingOrders()
            throws FinderException, java.rmi.RemoteException {
        // The status is a literal, so there is nothing to bind and findWhere gets no values.
        return findWhere("T1.STATUS = 'P'");
    }

    public EJSFinder findCurrentPendingOrdersByMember(Long argMemberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'P' AND T1.MEMBER_ID = ?", argMemberId);
    }

    public EJSFinder findCurrentPendingOrdersByMemberAndStore(Long argMemberId, Integer argStoreId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'P' AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ?", argMemberId, argStoreId);
    }

    public EJSFinder findFullyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException {
        // TRANSFERSTATUS is compared to the literal 2; the not-transferred and partly-transferred
        // finders use 0 and 1 in the same way.
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.TRANSFERSTATUS = 2", aChannelStoreId, aShopperId);
    }

    public EJSFinder findFullyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException {
        // As with the other DateField finders, dateField is joined into the SQL as a column name,
        // and only the ids and the two dates are bound.
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.TRANSFERSTATUS = 2 AND T1." + dateField + " BETWEEN ? AND ?", storeId, memberId, startDate, endDate);
    }

    public EJSFinder findNotTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.TRANSFERSTATUS = 0", aChannelStoreId, aShopperId);
    }

    public EJSFinder findNotTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.TRANSFERSTATUS = 0 AND T1." + dateField + " BETWEEN ? AND ?", storeId, memberId, startDate, endDate);
    }

    public EJSFinder findOrderTemplatesByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Q' AND T1.MEMBER_ID = ?", memberId);
    }

    public EJSFinder findOrderTemplatesByMemberAndUsage(Long memberId, Integer usage)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Q' AND T1.MEMBER_ID = ? AND T1.TEMPLATEUSAGE = ?", memberId, usage);
    }

    public EJSFinder findOrderTemplatesByStoreAndMember(Integer storeId, Long memberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Q' AND T1.STOREENT_ID = ? AND T1.MEMBER_ID = ?", storeId, memberId);
    }

    public EJSFinder findOrderTemplatesByStoreMemberAndUsage(Integer storeId, Long memberId, Integer usage)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Q' AND T1.STOREENT_ID = ? AND T1.MEMBER_ID = ? AND T1.TEMPLATEUSAGE = ?", storeId, memberId, usage);
    }

    public EJSFinder findPartlyTransferredOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.TRANSFERSTATUS = 1", aChannelStoreId, aShopperId);
    }

    public EJSFinder findPartlyTransferredOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.TRANSFERSTATUS = 1 AND T1." + dateField + " BETWEEN ? AND ?", storeId, memberId, startDate, endDate);
    }

    public EJSFinder findPendingOrders(Long argUserReferenceNumber, Long argMerchantReferenceNumber)
            throws FinderException, java.rmi.RemoteException {
        // argMerchantReferenceNumber is bound as a Long against STOREENT_ID.
        return findWhere("T1.STATUS = 'P' AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ?", argUserReferenceNumber, argMerchantReferenceNumber);
    }

    public EJSFinder findPrivateRequisitionListByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Y' AND T1.MEMBER_ID = ?", memberId);
    }

    public EJSFinder findPrivateRequisitionListByMemberAndStore(Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Y' AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ?", memberId, storeId);
    }

    public EJSFinder findPrivateRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Y' AND T1.MEMBER_ID = ? AND T1.CHANNELSTORE_ID = ?", memberId, channelStoreId);
    }

    public EJSFinder findPrivateRequisitionListByMemberOrderByLastUpdate(Long memberId)
            throws FinderException, java.rmi.RemoteException {
        // The ORDER BY is part of the condition, so rows come back with the latest LASTUPDATE
        // first.
        return findWhere("T1.STATUS = 'Y' AND T1.MEMBER_ID = ? ORDER BY T1.LASTUPDATE DESC", memberId);
    }

    public EJSFinder findProcessedOrdersByChannelStoreIdAndShopperId(Integer aChannelStoreId, Long aShopperId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.STATUS = 'C'", aChannelStoreId, aShopperId);
    }

    public EJSFinder findProcessedOrdersByChannelStoreIdShopperIdStartEndDateAndDateField(Integer storeId, Long memberId, Timestamp startDate, Timestamp endDate, String dateField)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.CHANNELSTORE_ID = ? AND T1.MEMBER_ID = ? AND T1.STATUS = 'C' AND T1." + dateField + " BETWEEN ? AND ?", storeId, memberId, startDate, endDate);
    }

    public EJSFinder findShareableRequisitionListByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException {
        // "<>" leaves out the member's own lists, and under SQL rules it also leaves out rows
        // whose MEMBER_ID is NULL.
        return findWhere("T1.STATUS = 'Z' AND T1.MEMBER_ID <> ?", memberId);
    }

    public EJSFinder findShareableRequisitionListByMemberAndStore(Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Z' AND T1.MEMBER_ID <> ? AND T1.STOREENT_ID = ?", memberId, storeId);
    }

    public EJSFinder findShareableRequisitionListByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Z' AND T1.MEMBER_ID <> ? AND T1.CHANNELSTORE_ID = ?", memberId, channelStoreId);
    }

    public EJSFinder findShareableRequisitionListOwnedByMember(Long memberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Z' AND T1.MEMBER_ID = ?", memberId);
    }

    public EJSFinder findShareableRequisitionListOwnedByMemberAndStore(Long memberId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Z' AND T1.MEMBER_ID = ? AND T1.STOREENT_ID = ?", memberId, storeId);
    }

    public EJSFinder findShareableRequisitionListOwnedByMemberAndStoreHostedAtChannel(Long memberId, Integer channelStoreId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'Z' AND T1.MEMBER_ID = ? AND T1.CHANNELSTORE_ID = ?", memberId, channelStoreId);
    }

    public EJSFinder findTemplatedOrdersByStoreIdMemberIdAndUsage(Integer storeId, Long memberId, Integer usage, String orderByClause, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException {
        // The STATUS literal and three bound predicates come first, then tail adds the optional
        // ORDER BY and lock.
        return findWhere("T1.STATUS = 'Q' AND T1.STOREENT_ID = ? AND T1.MEMBER_ID = ? AND T1.TEMPLATEUSAGE = ?" + tail(orderByClause, forUpdate), storeId, memberId, usage);
    }

    public EJSFinder findWithPushDownQuery(String query)
            throws FinderException, java.rmi.RemoteException {
        // The whole condition comes from the caller with no values, so any "?" in it stays unbound
        // and the query fails inside findWhere as an EJSPersistenceException.
        return findWhere(query);
    }
}
