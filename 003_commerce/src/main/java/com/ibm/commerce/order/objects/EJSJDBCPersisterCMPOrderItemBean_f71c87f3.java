/*
 * Moves order item beans to and from rows of ORDERITEMS over JDBC. _create inserts every field,
 * store rewrites every field but the key, and remove deletes by key. load selects one row by key,
 * locking it when asked, and lets hydrate copy its columns into the bean. Each finder builds a
 * condition to follow the WHERE of _selectString and hands it, with its values, to findWhere,
 * which binds them and returns an EJSJDBCFinder over the open result set. Every statement is
 * borrowed with getPreparedStatement and given back with returnPreparedStatement, except that
 * findWhere passes its statement to the finder.
 */
package com.ibm.commerce.order.objects;

import com.ibm.commerce.order.objimpl.OrderItemBeanBase;
import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Set;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import javax.ejb.EntityBean;
import javax.ejb.FinderException;

/**
 * Persists the ORDERITEMS table, keyed on ORDERITEMS_ID. Every finder selects the columns in the order
 * of _loadString, which hydrate and getPrimaryKey read by position.
 */
public class EJSJDBCPersisterCMPOrderItemBean_f71c87f3
        extends EJSJDBCPersister
        implements EJSFinderOrderItemBean {

    /**
     * Thirty columns, key first; _create binds marker n to the nth column named here, so a column
     * added here needs a marker and a set call at the same position.
     */
    private static final String _createString = "INSERT INTO ORDERITEMS (ORDERITEMS_ID, ORDERS_ID, ADDRESS_ID, MEMBER_ID, STOREENT_ID, CATENTRY_ID, QUANTITY, STATUS, TRADING_ID, SHIPMODE_ID, ITEMSPC_ID, PARTNUM, DESCRIPTION, CURRENCY, PRICE, PREPAREFLAGS, NEEDEDQUANTITY, ALLOCQUANTITY, CORRELATIONGROUP, SUPPLIERPARTNUMBER, SUPPLIERDATA, ESTAVAILTIME, LINEITEMTYPE, TOTALPRODUCT, OFFER_ID, FULFILLMENTSTATUS, ORDRELEASENUM, INVENTORYSTATUS, PROMISEDAVAILTIME, TIMESHIPPED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Lists the same thirty columns in the same order as _createString, so column 1 of any row is
     * the key and column n holds the nth inserted field. The string stops right after WHERE, and
     * every finder appends a condition that names columns through the alias T1.
     */
    private static final String _selectString = "SELECT T1.ORDERITEMS_ID, T1.ORDERS_ID, T1.ADDRESS_ID, T1.MEMBER_ID, T1.STOREENT_ID, T1.CATENTRY_ID, T1.QUANTITY, T1.STATUS, T1.TRADING_ID, T1.SHIPMODE_ID, T1.ITEMSPC_ID, T1.PARTNUM, T1.DESCRIPTION, T1.CURRENCY, T1.PRICE, T1.PREPAREFLAGS, T1.NEEDEDQUANTITY, T1.ALLOCQUANTITY, T1.CORRELATIONGROUP, T1.SUPPLIERPARTNUMBER, T1.SUPPLIERDATA, T1.ESTAVAILTIME, T1.LINEITEMTYPE, T1.TOTALPRODUCT, T1.OFFER_ID, T1.FULFILLMENTSTATUS, T1.ORDRELEASENUM, T1.INVENTORYSTATUS, T1.PROMISEDAVAILTIME, T1.TIMESHIPPED FROM ORDERITEMS  T1 WHERE ";

    /**
     * Selects one row by key; load binds the single marker to ORDERITEMS_ID.
     */
    private static final String _loadString = _selectString + "T1.ORDERITEMS_ID = ?";

    /**
     * FOR UPDATE makes the database lock the selected row for the rest of the transaction; load
     * uses this form when forUpdate is true.
     */
    private static final String _loadForUpdateString = _loadString + " FOR UPDATE";

    /**
     * Twenty-nine data columns take markers 1 to 29 and the key takes marker 30 in the WHERE
     * clause, which is why store binds orderItemId last.
     */
    private static final String _storeString = "UPDATE ORDERITEMS  SET ORDERS_ID = ?, ADDRESS_ID = ?, MEMBER_ID = ?, STOREENT_ID = ?, CATENTRY_ID = ?, QUANTITY = ?, STATUS = ?, TRADING_ID = ?, SHIPMODE_ID = ?, ITEMSPC_ID = ?, PARTNUM = ?, DESCRIPTION = ?, CURRENCY = ?, PRICE = ?, PREPAREFLAGS = ?, NEEDEDQUANTITY = ?, ALLOCQUANTITY = ?, CORRELATIONGROUP = ?, SUPPLIERPARTNUMBER = ?, SUPPLIERDATA = ?, ESTAVAILTIME = ?, LINEITEMTYPE = ?, TOTALPRODUCT = ?, OFFER_ID = ?, FULFILLMENTSTATUS = ?, ORDRELEASENUM = ?, INVENTORYSTATUS = ?, PROMISEDAVAILTIME = ?, TIMESHIPPED = ? WHERE ORDERITEMS_ID = ?";

    /**
     * Deletes by key alone; marker 1 is the ORDERITEMS_ID.
     */
    private static final String _removeString = "DELETE FROM ORDERITEMS  WHERE ORDERITEMS_ID = ?";

    public EJSJDBCPersisterCMPOrderItemBean_f71c87f3()
            throws java.rmi.RemoteException {
        super();
    }

    /**
     * Needs no work after initialisation, so the body is empty.
     */
    public void postInit() {

    }

    /**
     * Inserts one row from the bean, key included, so orderItemId must already be set on the bean;
     * every null field is written as a typed SQL NULL through set. An SQLException from the insert
     * reaches the caller after the statement is given back.
     */
    public void _create(EntityBean eb)
            throws java.lang.Exception {
        // A bean of any other class fails here with ClassCastException, before a statement is
        // borrowed.
        OrderItemBeanBase b = (OrderItemBeanBase) eb;
        PreparedStatement pstmt = this.getPreparedStatement(_createString);
        // Marker n gets the value for the nth column of _createString, with the SQL type used only
        // if the value is null; for example marker 15 binds price, and a null price becomes
        // setNull(15, Types.DECIMAL).
        try {
            set(pstmt, 1, b.orderItemId, Types.BIGINT);
            set(pstmt, 2, b.orderId, Types.BIGINT);
            set(pstmt, 3, b.addressId, Types.BIGINT);
            set(pstmt, 4, b.memberId, Types.BIGINT);
            set(pstmt, 5, b.storeId, Types.INTEGER);
            set(pstmt, 6, b.catalogEntryId, Types.BIGINT);
            set(pstmt, 7, b.quantity, Types.DOUBLE);
            set(pstmt, 8, b.status, Types.CHAR);
            set(pstmt, 9, b.contractId, Types.BIGINT);
            set(pstmt, 10, b.shipModeId, Types.INTEGER);
            set(pstmt, 11, b.itemSpecId, Types.BIGINT);
            set(pstmt, 12, b.partNumber, Types.VARCHAR);
            set(pstmt, 13, b.description, Types.VARCHAR);
            set(pstmt, 14, b.currency, Types.CHAR);
            set(pstmt, 15, b.price, Types.DECIMAL);
            set(pstmt, 16, b.prepareFlags, Types.INTEGER);
            set(pstmt, 17, b.neededQuantity, Types.INTEGER);
            set(pstmt, 18, b.availableQuantity, Types.INTEGER);
            set(pstmt, 19, b.correlationGroup, Types.BIGINT);
            set(pstmt, 20, b.supplierPartNumber, Types.VARCHAR);
            set(pstmt, 21, b.supplierData, Types.VARCHAR);
            set(pstmt, 22, b.estimatedAvailableTime, Types.TIMESTAMP);
            set(pstmt, 23, b.lineItemType, Types.CHAR);
            set(pstmt, 24, b.totalProduct, Types.DECIMAL);
            set(pstmt, 25, b.offerId, Types.BIGINT);
            set(pstmt, 26, b.fulfillmentStatus, Types.CHAR);
            set(pstmt, 27, b.releaseNumber, Types.INTEGER);
            set(pstmt, 28, b.inventoryStatus, Types.CHAR);
            set(pstmt, 29, b.promisedAvailableTime, Types.TIMESTAMP);
            set(pstmt, 30, b.timeShipped, Types.TIMESTAMP);
            // An INSERT with one VALUES list writes exactly one row.
            pstmt.executeUpdate();
        } finally {
            // Runs in finally, so the statement is given back even when binding or the insert
            // throws.
            this.returnPreparedStatement(pstmt);
        }
    }

    /**
     * The key comes from pKey; the other fields from columns 2 on of a row shaped like _loadString.
     */
    public void hydrate(EntityBean eb, Object data, Object pKey)
            throws java.lang.Exception {
        OrderItemBeanBase b = (OrderItemBeanBase) eb;
        ResultSet resultSet = (ResultSet) data;
        // The key is taken from pKey, not from column 1, so the row's own key column is not read
        // here; pKey must be an OrderItemKey that names the same item as the row.
        b.orderItemId = ((OrderItemKey) pKey).orderItemId;
        // getObject with a wrapper class gives null for an SQL NULL, where getLong would give 0,
        // so nullable columns reach the bean as null.
        b.orderId = resultSet.getObject(2, Long.class);
        b.addressId = resultSet.getObject(3, Long.class);
        b.memberId = resultSet.getObject(4, Long.class);
        b.storeId = resultSet.getObject(5, Integer.class);
        b.catalogEntryId = resultSet.getObject(6, Long.class);
        b.quantity = resultSet.getObject(7, Double.class);
        b.status = resultSet.getObject(8, String.class);
        b.contractId = resultSet.getObject(9, Long.class);
        b.shipModeId = resultSet.getObject(10, Integer.class);
        b.itemSpecId = resultSet.getObject(11, Long.class);
        b.partNumber = resultSet.getObject(12, String.class);
        b.description = resultSet.getObject(13, String.class);
        b.currency = resultSet.getObject(14, String.class);
        // DECIMAL is read as BigDecimal, which keeps the column's value and scale exactly; 19.90
        // stays 19.90 instead of becoming a nearby double.
        b.price = resultSet.getObject(15, java.math.BigDecimal.class);
        b.prepareFlags = resultSet.getObject(16, Integer.class);
        b.neededQuantity = resultSet.getObject(17, Integer.class);
        b.availableQuantity = resultSet.getObject(18, Integer.class);
        b.correlationGroup = resultSet.getObject(19, Long.class);
        b.supplierPartNumber = resultSet.getObject(20, String.class);
        b.supplierData = resultSet.getObject(21, String.class);
        b.estimatedAvailableTime = resultSet.getObject(22, java.sql.Timestamp.class);
        b.lineItemType = resultSet.getObject(23, String.class);
        b.totalProduct = resultSet.getObject(24, java.math.BigDecimal.class);
        b.offerId = resultSet.getObject(25, Long.class);
        b.fulfillmentStatus = resultSet.getObject(26, String.class);
        b.releaseNumber = resultSet.getObject(27, Integer.class);
        b.inventoryStatus = resultSet.getObject(28, String.class);
        b.promisedAvailableTime = resultSet.getObject(29, java.sql.Timestamp.class);
        b.timeShipped = resultSet.getObject(30, java.sql.Timestamp.class);
    }

    /**
     * Reads the row for pKey into eb through hydrate, using the locking select when forUpdate is
     * true; no matching row gives ObjectNotFoundException.
     */
    public void load(EntityBean eb, Object pKey, boolean forUpdate)
            throws java.lang.Exception {
        ResultSet resultSet = null;
        PreparedStatement pstmt = this.getPreparedStatement(forUpdate ? _loadForUpdateString : _loadString);
        try {
            set(pstmt, 1, ((OrderItemKey) pKey).orderItemId, Types.BIGINT);
            resultSet = pstmt.executeQuery();
            // Only the first row is read; an empty result means no row has this key.
            if (resultSet.next()) {
                this.hydrate(eb, resultSet, pKey);
            } else {
                throw new javax.ejb.ObjectNotFoundException();
            }
        } finally {
            // resultSet is still null when binding or executeQuery threw, so the close is guarded
            // before the statement is given back.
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
        // Each data field binds one position lower than in _create, because the key moves from
        // marker 1 to marker 30; price, for example, is marker 14 here and 15 there.
        OrderItemBeanBase b = (OrderItemBeanBase) eb;
        PreparedStatement pstmt = this.getPreparedStatement(_storeString);
        try {
            set(pstmt, 1, b.orderId, Types.BIGINT);
            set(pstmt, 2, b.addressId, Types.BIGINT);
            set(pstmt, 3, b.memberId, Types.BIGINT);
            set(pstmt, 4, b.storeId, Types.INTEGER);
            set(pstmt, 5, b.catalogEntryId, Types.BIGINT);
            set(pstmt, 6, b.quantity, Types.DOUBLE);
            set(pstmt, 7, b.status, Types.CHAR);
            set(pstmt, 8, b.contractId, Types.BIGINT);
            set(pstmt, 9, b.shipModeId, Types.INTEGER);
            set(pstmt, 10, b.itemSpecId, Types.BIGINT);
            set(pstmt, 11, b.partNumber, Types.VARCHAR);
            set(pstmt, 12, b.description, Types.VARCHAR);
            set(pstmt, 13, b.currency, Types.CHAR);
            set(pstmt, 14, b.price, Types.DECIMAL);
            set(pstmt, 15, b.prepareFlags, Types.INTEGER);
            set(pstmt, 16, b.neededQuantity, Types.INTEGER);
            set(pstmt, 17, b.availableQuantity, Types.INTEGER);
            set(pstmt, 18, b.correlationGroup, Types.BIGINT);
            set(pstmt, 19, b.supplierPartNumber, Types.VARCHAR);
            set(pstmt, 20, b.supplierData, Types.VARCHAR);
            set(pstmt, 21, b.estimatedAvailableTime, Types.TIMESTAMP);
            set(pstmt, 22, b.lineItemType, Types.CHAR);
            set(pstmt, 23, b.totalProduct, Types.DECIMAL);
            set(pstmt, 24, b.offerId, Types.BIGINT);
            set(pstmt, 25, b.fulfillmentStatus, Types.CHAR);
            set(pstmt, 26, b.releaseNumber, Types.INTEGER);
            set(pstmt, 27, b.inventoryStatus, Types.CHAR);
            set(pstmt, 28, b.promisedAvailableTime, Types.TIMESTAMP);
            set(pstmt, 29, b.timeShipped, Types.TIMESTAMP);
            set(pstmt, 30, b.orderItemId, Types.BIGINT);
            // The update count is not read, so a key with no row changes nothing and throws
            // nothing.
            pstmt.executeUpdate();
        } finally {
            this.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Deletes the row whose key is the bean's orderItemId; no other bean field is read, and a
     * missing row raises no error from this method.
     */
    public void remove(EntityBean eb)
            throws java.lang.Exception {
        PreparedStatement pstmt = this.getPreparedStatement(_removeString);
        try {
            set(pstmt, 1, ((OrderItemBeanBase) eb).orderItemId, Types.BIGINT);
            pstmt.executeUpdate();
        } finally {
            this.returnPreparedStatement(pstmt);
        }
    }

    /**
     * Builds an OrderItemKey from column 1 of a row shaped like _selectString; null data gives
     * null rather than a key.
     */
    public Object getPrimaryKey(Object data)
            throws java.lang.Exception {
        ResultSet resultSet = (ResultSet) data;
        if (resultSet == null) {
            return null;
        }
        OrderItemKey key = new OrderItemKey();
        key.orderItemId = resultSet.getObject(1, Long.class);
        return key;
    }

    /**
     * Binds value at index, or SQL NULL of the given type when value is null.
     */
    private static void set(PreparedStatement pstmt, int index, Object value, int sqlType)
            throws java.sql.SQLException {
        // setNull needs the SQL type because a null carries none; a non-null value goes through
        // setObject, which maps it by its Java class, so sqlType is not used then.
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
        // x IN (NULL) is never true in SQL, so an empty array yields a query that matches no row
        // and has no markers to bind.
        if (values.length == 0) {
            return "(NULL)";
        }
        // One marker per value: three values give "(?, ?, ?)", and one value gives "(?)".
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
        // A null or blank orderByClause adds nothing, and any other text is inserted as it stands;
        // tail("T1.PRICE", true) gives " ORDER BY T1.PRICE FOR UPDATE", and tail(null, false)
        // gives "".
        String tail = (orderByClause == null || orderByClause.trim().length() == 0) ? "" : " ORDER BY " + orderByClause;
        return forUpdate ? tail + " FOR UPDATE" : tail;
    }

    /**
     * Runs _selectString with the condition; the values bind in order, the elements of an array
     * one by one. The statement and its result set go to the finder.
     */
    private EJSFinder findWhere(String condition, Object... values)
            throws FinderException, java.rmi.RemoteException {
        try {
            this.preFind();
            PreparedStatement pstmt = this.getPreparedStatement(_selectString + condition);
            // index runs across all values, arrays included, so the markers are filled strictly in
            // the order they appear in condition; with two order ids, one code and a time, the ids
            // take markers 1 and 2, the code 3 and the time 4.
            int index = 1;
            for (Object value : values) {
                // A nested array stands for the markers of one IN list and binds each element at
                // the next index. A single Object[] passed as the only argument is spread by
                // varargs instead, which gives the same bindings.
                if (value instanceof Object[]) {
                    for (Object element : (Object[]) value) {
                        pstmt.setObject(index++, element);
                    }
                } else {
                    pstmt.setObject(index++, value);
                }
            }
            // The statement is not given back here; the finder receives it along with its result
            // set.
            return new EJSJDBCFinder(pstmt.executeQuery(), this, pstmt);
        } catch (Exception ex) {
            // Any failure, whether from preFind, binding or the query, is wrapped in
            // EJSPersistenceException with the cause attached.
            throw new EJSPersistenceException("find failed:", ex);
        }
    }

    /**
     * The first bean that findWhere gives, or ObjectNotFoundException.
     */
    private Object findOne(String condition, Object... values)
            throws FinderException, java.rmi.RemoteException {
        EJSFinder finder = findWhere(condition, values);
        Object result = null;
        try {
            if (finder.hasMoreElements()) {
                result = finder.nextElement();
            }
        } finally {
            finder.close();
        }
        if (result == null) {
            throw new javax.ejb.ObjectNotFoundException();
        }
        return result;
    }

    public OrderItem findByPrimaryKey(OrderItemKey key)
            throws java.rmi.RemoteException, FinderException {
        // Resolves the key through the home's activateBean instead of running a select here.
        return (OrderItem) super.home.activateBean(key);
    }

    public EJSFinder findWithParameterizedPushDownQuery(String query, Object[] queryParameters)
            throws FinderException, java.rmi.RemoteException {
        // query is appended after WHERE as it stands, so it may also carry ORDER BY or FOR UPDATE.
        // queryParameters is spread by varargs: each element fills the next marker, and an element
        // that is itself an array fills one marker per entry.
        return findWhere(query, queryParameters);
    }

    public EJSFinder findByCatalogEntryId(Long catalogEntryId)
            throws FinderException, java.rmi.RemoteException {
        // Each simple finder passes a condition with one marker per argument, and the arguments
        // bind in the order they are passed.
        return findWhere("T1.CATENTRY_ID = ?", catalogEntryId);
    }

    public EJSFinder findByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.MEMBER_ID = ? AND T1.CATENTRY_ID = ? AND T1.STOREENT_ID = ?", memberId, catalogEntryId, storeId);
    }

    public EJSFinder findByMemberStoreAndStatus(Long memberId, Integer storeId, String status)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.MEMBER_ID = ? AND T1.STOREENT_ID = ? AND T1.STATUS = ?", memberId, storeId, status);
    }

    public EJSFinder findByOfferId(Long offerId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.OFFER_ID = ?", offerId);
    }

    public EJSFinder findByOrder(Long orderId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.ORDERS_ID = ?", orderId);
    }

    public EJSFinder findByOrderAndFulfillmentStatus(Long orderId, String fulfillmentStatus)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.ORDERS_ID = ? AND T1.FULFILLMENTSTATUS = ?", orderId, fulfillmentStatus);
    }

    public EJSFinder findByOrderAndFulfillmentStatusForUpdate(Long orderId, String fulfillmentStatus)
            throws FinderException, java.rmi.RemoteException {
        // FOR UPDATE closes the condition, so the database locks every matched row for the
        // transaction.
        return findWhere("T1.ORDERS_ID = ? AND T1.FULFILLMENTSTATUS = ? FOR UPDATE", orderId, fulfillmentStatus);
    }

    public EJSFinder findByOrderAndMemberForUpdate(Long orderId, Long memberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.ORDERS_ID = ? AND T1.MEMBER_ID = ? FOR UPDATE", orderId, memberId);
    }

    public EJSFinder findByOrderAndReleaseAndFilfillmentStatusNotShip(Long orderId, Integer releaseNumber)
            throws FinderException, java.rmi.RemoteException {
        // The IS NULL branch keeps rows that have no fulfillment status; the <> test alone would
        // drop them, because NULL <> 'SHIP' is not true in SQL.
        return findWhere("T1.ORDERS_ID = ? AND T1.ORDRELEASENUM = ? AND (T1.FULFILLMENTSTATUS IS NULL OR T1.FULFILLMENTSTATUS <> 'SHIP')", orderId, releaseNumber);
    }

    public EJSFinder findByOrderForUpdate(Long orderId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.ORDERS_ID = ? FOR UPDATE", orderId);
    }

    public EJSFinder findByOrderIds(Long[] orderIds)
            throws FinderException, java.rmi.RemoteException {
        // orderIds serves twice: in() sizes the IN list from it, and as the varargs array its
        // elements fill those markers. An empty array gives IN (NULL) and no rows.
        return findWhere("T1.ORDERS_ID IN " + in(orderIds), orderIds);
    }

    public EJSFinder findByOrderIds(Long[] orderIds, String orderBy, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException {
        // tail follows the IN list, so ORDER BY and FOR UPDATE end the statement.
        return findWhere("T1.ORDERS_ID IN " + in(orderIds) + tail(orderBy, forUpdate), orderIds);
    }

    public EJSFinder findByOrderIdsAndATPCodes(Long[] orderIds, Set atpCodes, Timestamp time, String orderBy, boolean forUpdate)
            throws FinderException, java.rmi.RemoteException {
        // Values bind as ids, then codes, then time: with ids 7 and 8 and one code, markers 1 and
        // 2 take the ids, 3 the code and 4 the time. An empty atpCodes gives IN (NULL), so no row
        // matches.
        return findWhere("T1.ORDERS_ID IN " + in(orderIds) + " AND T1.INVENTORYSTATUS IN " + in(atpCodes.toArray()) + " AND T1.ESTAVAILTIME >= ?" + tail(orderBy, forUpdate), orderIds, atpCodes.toArray(), time);
    }

    public EJSFinder findByOrderItemIds(Long[] orderItemIds)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.ORDERITEMS_ID IN " + in(orderItemIds), orderItemIds);
    }

    public EJSFinder findByOrderReleaseNumAndOrdersId(Integer releaseNumber, Long orderId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.ORDRELEASENUM = ? AND T1.ORDERS_ID = ?", releaseNumber, orderId);
    }

    public EJSFinder findByOrderSortedByCatalogEntryId(Long orderId)
            throws FinderException, java.rmi.RemoteException {
        // ORDER BY sits inside the condition string, after its only marker.
        return findWhere("T1.ORDERS_ID = ? ORDER BY T1.CATENTRY_ID", orderId);
    }

    public EJSFinder findByOrderSortedByOrderItemId(Long orderId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.ORDERS_ID = ? ORDER BY T1.ORDERITEMS_ID", orderId);
    }

    public EJSFinder findByTradingId(Long tradingId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.TRADING_ID = ?", tradingId);
    }

    public EJSFinder findChildOrderItemsByDistributorsAndOrdersIdAndLineItemTypeAndRelTypeAndCorr(Integer[] distributorStoreIds, Long orderId, String lineItemType, String relationType, Long correlationGroup)
            throws FinderException, java.rmi.RemoteException {
        // The store ids bind first because their IN list comes first: with two ids they take
        // markers 1 and 2, then orderId takes 3, lineItemType 4, relationType 5 and
        // correlationGroup 6. Child items are those whose key appears as CHILD_ID in ORDIREL with
        // that RELTYPE.
        return findWhere("T1.STOREENT_ID IN " + in(distributorStoreIds) + " AND T1.ORDERS_ID = ? AND T1.LINEITEMTYPE = ? AND T1.ORDERITEMS_ID IN (SELECT CHILD_ID FROM ORDIREL WHERE RELTYPE = ?) AND T1.CORRELATIONGROUP = ?", distributorStoreIds, orderId, lineItemType, relationType, correlationGroup);
    }

    public EJSFinder findInvalidOrderItemsByOrdersId(Long orderId)
            throws FinderException, java.rmi.RemoteException {
        // The inventory status is a fixed literal in the SQL, so only orderId is bound.
        return findWhere("T1.ORDERS_ID = ? AND T1.INVENTORYSTATUS = 'NALC'", orderId);
    }

    public EJSFinder findInvalidlyAllocatedAndBackorderedItemsByOrdersId(Long orderId)
            throws FinderException, java.rmi.RemoteException {
        // Compares two columns of the same row, so it picks items in the listed statuses whose
        // allocation falls short of their need, for example 2 allocated against 5 needed.
        return findWhere("T1.ORDERS_ID = ? AND T1.INVENTORYSTATUS IN ('ALLC', 'BO') AND T1.ALLOCQUANTITY < T1.NEEDEDQUANTITY", orderId);
    }

    public EJSFinder findParentOrderItemsByOrdersIdAndCorr(Long orderId, Long correlationGroup)
            throws FinderException, java.rmi.RemoteException {
        // Parents are the items of the order and group whose key appears as no CHILD_ID in
        // ORDIREL, under any relation type.
        return findWhere("T1.ORDERS_ID = ? AND T1.CORRELATIONGROUP = ? AND T1.ORDERITEMS_ID NOT IN (SELECT CHILD_ID FROM ORDIREL)", orderId, correlationGroup);
    }

    public EJSFinder findPendingOrderItemsByMemberAndAddress(Long memberId, Long addressId)
            throws FinderException, java.rmi.RemoteException {
        // Status 'P' is fixed in the SQL; only member and address are bound.
        return findWhere("T1.STATUS = 'P' AND T1.MEMBER_ID = ? AND T1.ADDRESS_ID = ?", memberId, addressId);
    }

    public EJSFinder findPendingOrderItemsByMemberCatalogEntryAndStore(Long memberId, Long catalogEntryId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'P' AND T1.MEMBER_ID = ? AND T1.CATENTRY_ID = ? AND T1.STOREENT_ID = ?", memberId, catalogEntryId, storeId);
    }

    public EJSFinder findPendingOrderItemsForMember(Long memberId)
            throws FinderException, java.rmi.RemoteException {
        return findWhere("T1.STATUS = 'P' AND T1.MEMBER_ID = ?", memberId);
    }

    public EJSFinder findSiblingOrderItemsByOrdersIdAndRelTypeAndCorr(Long orderId, String relationType, Long correlationGroup)
            throws FinderException, java.rmi.RemoteException {
        // Uses the same child test as the distributor finder but has no store list, so the markers
        // are orderId, relationType and correlationGroup, in that order.
        return findWhere("T1.ORDERS_ID = ? AND T1.ORDERITEMS_ID IN (SELECT CHILD_ID FROM ORDIREL WHERE RELTYPE = ?) AND T1.CORRELATIONGROUP = ?", orderId, relationType, correlationGroup);
    }

    public EJSFinder findWithPushDownQuery(String query)
            throws FinderException, java.rmi.RemoteException {
        // No values are passed, so query must hold no markers; it is the whole condition after
        // WHERE.
        return findWhere(query);
    }
}
