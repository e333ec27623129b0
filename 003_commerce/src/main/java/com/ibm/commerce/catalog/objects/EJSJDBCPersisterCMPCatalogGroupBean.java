/*
 * Maps catalog-group entities to CATGROUP rows over JDBC. _create, load, store and remove each
 * borrow a prepared statement, bind the bean's public fields and hand the statement back in a
 * finally block. Every finder goes through find: it runs preFind, lets the lazily made finder
 * object build a statement on the generic SELECT through getMergedPreparedStatement, and wraps the
 * executed result in an EJSJDBCFinder. load and the finders share the SELECT column list, so a row
 * from either can go to hydrate.
 */
package com.ibm.commerce.catalog.objects;

import com.ibm.commerce.catalog.objimpl.CatalogGroupBeanBase;
import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.concurrent.Callable;

import javax.ejb.EntityBean;
import javax.ejb.FinderException;

/**
 * Persists the CATGROUP table (CATGROUP_ID is the key). The finders are built by the finder object on the generic
 * SELECT, whose columns getPrimaryKey (1) and hydrate (2, 3) read.
 */
public class EJSJDBCPersisterCMPCatalogGroupBean extends EJSJDBCPersister implements EJSFinderCatalogGroupBean, com.ibm.vap.finders.VapEJSJDBCRawFinderStatementHelper {
    private static final String _createString = "INSERT INTO CATGROUP (CATGROUP_ID, IDENTIFIER, MARKFORDELETE) VALUES (?, ?, ?)";
    private static final String _removeString = "DELETE FROM CATGROUP  WHERE CATGROUP_ID = ?";
    private static final String _storeString = "UPDATE CATGROUP  SET IDENTIFIER = ?, MARKFORDELETE = ? WHERE CATGROUP_ID = ?";
    private static final String genericFindSqlString = "SELECT T1.CATGROUP_ID, T1.IDENTIFIER, T1.MARKFORDELETE FROM CATGROUP  T1 WHERE ";
    /**
     * There is one insert point, at the very end of the generic SELECT, so a search condition is
     * appended right after "WHERE ". For example, "T1.IDENTIFIER = ?" gives "... FROM CATGROUP  T1
     * WHERE T1.IDENTIFIER = ?".
     */
    private static final int[] genericFindInsertPoints = { genericFindSqlString.length() };
    /**
     * The primary-key load reuses the generic SELECT, so its columns match what hydrate reads for
     * finder rows.
     */
    private static final String _loadString = genericFindSqlString + "T1.CATGROUP_ID = ?";

    /**
     * Created on first use by getFinderObject and then kept for the life of the persister.
     */
    private CatalogGroupBeanFinderObject finderObject = null;

    public EJSJDBCPersisterCMPCatalogGroupBean() throws java.rmi.RemoteException {
        super();
    }

    public void postInit() {
    }

    public void _create(EntityBean eb) throws Exception {
        CatalogGroupBeanBase b = (CatalogGroupBeanBase) (Object) eb;
        // A borrowed statement must go back through returnPreparedStatement; the finally block
        // does this even when binding or executeUpdate throws.
        PreparedStatement pstmt = getPreparedStatement(_createString);
        try {
            // Parameters follow the INSERT column order, and BIGINT and INTEGER are given
            // explicitly for the Long and Integer fields.
            pstmt.setObject(1, b.catalogGroupReferenceNumber, Types.BIGINT);
            pstmt.setString(2, b.identifier);
            pstmt.setObject(3, b.markForDelete, Types.INTEGER);
            pstmt.executeUpdate();
        } finally {
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Fills a bean from the current row of a result set that load or the finder cursor has
     * positioned. The key comes from pKey, not from column 1, so the caller must pass the key of
     * that same row.
     */
    public void hydrate(EntityBean eb, Object data, Object pKey) throws Exception {
        CatalogGroupBeanBase b = (CatalogGroupBeanBase) (Object) eb;
        ResultSet resultSet = (ResultSet) data;
        b.catalogGroupReferenceNumber = ((CatalogGroupKey) pKey).catalogGroupReferenceNumber;
        b.identifier = resultSet.getString(2);
        // getInt gives 0 for SQL NULL, so calling wasNull right after it tells a stored 0 from a
        // missing flag: NULL becomes null and 0 becomes Integer 0.
        int tempint = resultSet.getInt(3);
        b.markForDelete = resultSet.wasNull() ? null : new Integer(tempint);
    }

    public void load(EntityBean eb, Object pKey, boolean forUpdate) throws Exception {
        // When forUpdate is set, " FOR UPDATE" is appended to the load query so the database locks
        // the selected row.
        PreparedStatement pstmt = getPreparedStatement(forUpdate ? _loadString + " FOR UPDATE" : _loadString);
        ResultSet resultSet = null;
        try {
            pstmt.setObject(1, ((CatalogGroupKey) pKey).catalogGroupReferenceNumber, Types.BIGINT);
            resultSet = pstmt.executeQuery();
            // No row for the key means the entity does not exist, and ObjectNotFoundException
            // reports that instead of hydrating an empty bean.
            if (!resultSet.next()) {
                throw new javax.ejb.ObjectNotFoundException();
            }
            hydrate(eb, resultSet, pKey);
        } finally {
            // resultSet is still null if executeQuery threw, hence the check; the result set is
            // closed before the statement is handed back.
            if (resultSet != null) resultSet.close();
            returnPreparedStatement(pstmt);
        }
    }

    public void store(EntityBean eb) throws Exception {
        CatalogGroupBeanBase b = (CatalogGroupBeanBase) (Object) eb;
        PreparedStatement pstmt = getPreparedStatement(_storeString);
        try {
            pstmt.setString(1, b.identifier);
            pstmt.setObject(2, b.markForDelete, Types.INTEGER);
            // The key is bound last because the WHERE placeholder comes after the two SET
            // placeholders.
            pstmt.setObject(3, b.catalogGroupReferenceNumber, Types.BIGINT);
            pstmt.executeUpdate();
        } finally {
            returnPreparedStatement(pstmt);
        }
    }

    public void remove(EntityBean eb) throws Exception {
        PreparedStatement pstmt = getPreparedStatement(_removeString);
        try {
            pstmt.setObject(1, ((CatalogGroupBeanBase) (Object) eb).catalogGroupReferenceNumber, Types.BIGINT);
            pstmt.executeUpdate();
        } finally {
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Builds the key from column 1 of the current row. A null result set gives a null key, a NULL
     * id gives a key holding null, and id 42 gives a key holding 42L.
     */
    public Object getPrimaryKey(Object data) throws Exception {
        ResultSet resultSet = (ResultSet) data;
        if (resultSet == null) {
            return null;
        }
        CatalogGroupKey key = new CatalogGroupKey();
        long templong = resultSet.getLong(1);
        key.catalogGroupReferenceNumber = resultSet.wasNull() ? null : new Long(templong);
        return key;
    }

    /**
     * Goes through the home, which activates the bean for the key; no SQL runs in this method.
     */
    public CatalogGroup findByPrimaryKey(CatalogGroupKey key) throws java.rmi.RemoteException, FinderException {
        return (CatalogGroup) super.home.activateBean(key);
    }

    /**
     * Runs the statement the finder object built; the finder closes it. A FinderException of the finder object
     * (a null key) reaches the caller as it is.
     */
    private EJSFinder find(Callable<PreparedStatement> statement) throws FinderException, java.rmi.RemoteException {
        try {
            preFind();
            PreparedStatement pstmt = statement.call();
            return new EJSJDBCFinder(pstmt.executeQuery(), this, pstmt);
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other failure, whether building, binding or executing the statement, is wrapped
            // in EJSPersistenceException with the cause kept.
            throw new EJSPersistenceException("find failed:", ex);
        }
    }

    public EJSFinder findByCatalogId(Long catalogId) throws FinderException, java.rmi.RemoteException {
        // The callable calls getFinderObject only when find runs it, after preFind, so the finder
        // object is created on the first find of any kind.
        return find(() -> getFinderObject().findByCatalogId(catalogId));
    }

    public EJSFinder findByCatalogIdAndProductSetId(Long catalogId, Integer productSetId)
            throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByCatalogIdAndProductSetId(catalogId, productSetId));
    }

    public EJSFinder findByChildGroupId(Long catalogId, Long childGroupId) throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByChildGroupId(catalogId, childGroupId));
    }

    public EJSFinder findByParentGroupId(Long catalogId, Long parentGroupId) throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByParentGroupId(catalogId, parentGroupId));
    }

    public EJSFinder findByKeyAndStore(Long catalogGroupId, Integer storeId) throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByKeyAndStore(catalogGroupId, storeId));
    }

    public EJSFinder findByIdentifierAndStore(String identifier, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByIdentifierAndStore(identifier, storeId));
    }

    public EJSFinder findByCatalogIdAndStore(Long catalogId, Integer storeId) throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByCatalogIdAndStore(catalogId, storeId));
    }

    public EJSFinder findByCatalogIdAndProductSetIdAndStore(Long catalogId, Integer productSetId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByCatalogIdAndProductSetIdAndStore(catalogId, productSetId, storeId));
    }

    public EJSFinder findByChildGroupIdAndStore(Long catalogId, Long childGroupId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByChildGroupIdAndStore(catalogId, childGroupId, storeId));
    }

    public EJSFinder findByParentGroupIdAndStore(Long catalogId, Long parentGroupId, Integer storeId)
            throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findByParentGroupIdAndStore(catalogId, parentGroupId, storeId));
    }

    public EJSFinder findEntitledCatalogGroupsByCatalog(Long catalogId, Long[] excludedProductSets)
            throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findEntitledCatalogGroupsByCatalog(catalogId, excludedProductSets));
    }

    public EJSFinder findEntitledChildCatalogGroupsByCatalogAndParentGroup(Long catalogId, Long parentGroupId,
            Long[] excludedProductSets) throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findEntitledChildCatalogGroupsByCatalogAndParentGroup(catalogId, parentGroupId,
                excludedProductSets));
    }

    public EJSFinder findEntitledCatalogGroupsByCatalogAndStore(Long catalogId, Integer storeId,
            Long[] excludedProductSets) throws FinderException, java.rmi.RemoteException {
        return find(() -> getFinderObject().findEntitledCatalogGroupsByCatalogAndStore(catalogId, storeId, excludedProductSets));
    }

    public EJSFinder findEntitledChildCatalogGroupsByCatalogAndParentGroupAndStore(Long catalogId, Long parentGroupId,
            Integer storeId, Long[] excludedProductSets) throws FinderException, java.rmi.RemoteException {
        // All four arguments reach the finder object in declared order; the lambda only defers the
        // call until find has run preFind.
        return find(() -> getFinderObject().findEntitledChildCatalogGroupsByCatalogAndParentGroupAndStore(catalogId,
                parentGroupId, storeId, excludedProductSets));
    }

    /**
     * Inserts the condition at each insert point; with the single point at the end of the string,
     * this is an append. For example, "T1.CATGROUP_ID = ?" yields exactly _loadString. The
     * condition is spliced in as text, so the caller binds whatever placeholders it contains.
     */
    public PreparedStatement getMergedPreparedStatement(String searchCondition) throws Exception {
        StringBuffer sb = new StringBuffer(genericFindSqlString);
        for (int i = 0; i < genericFindInsertPoints.length; i++) {
            sb.insert(genericFindInsertPoints[i], searchCondition);
        }
        return super.getPreparedStatement(sb.toString());
    }

    public String getGenericFindSqlString() {
        return genericFindSqlString;
    }

    /**
     * The persister is set on the new object before it is stored in the field, so the field is
     * only ever assigned an object whose persister is already set.
     */
    public CatalogGroupBeanFinderObject getFinderObject() {
        if (finderObject == null) {
            CatalogGroupBeanFinderObject temp_finderObject = new CatalogGroupBeanFinderObject();
            temp_finderObject.setPersister(this);
            finderObject = temp_finderObject;
        }
        return finderObject;
    }
}
