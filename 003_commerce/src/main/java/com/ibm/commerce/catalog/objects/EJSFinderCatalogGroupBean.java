/*
 * Declares the catalog-group finders that the persister implements. Each one takes search values
 * and returns an EJSFinder, a cursor over matching CATGROUP rows that the persister opens from a
 * statement built by its finder object. The store variants take an extra storeId after the other
 * values, and the entitled variants take an array of product-set ids last. The persister shown
 * passes the arguments to its finder object in this same order, so reordering parameters here
 * changes what gets bound.
 */
package com.ibm.commerce.catalog.objects;

import com.ibm.ejs.persistence.EJSFinder;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

/**
 * The finders of CatalogGroup that its persister serves through the finder object.
 */
public interface EJSFinderCatalogGroupBean {
    EJSFinder findByCatalogId(Long catalogId) throws FinderException, RemoteException;

    EJSFinder findByCatalogIdAndProductSetId(Long catalogId, Integer productSetId) throws FinderException, RemoteException;

    EJSFinder findByChildGroupId(Long catalogId, Long childGroupId) throws FinderException, RemoteException;

    EJSFinder findByParentGroupId(Long catalogId, Long parentGroupId) throws FinderException, RemoteException;

    /**
     * Unlike the other finders, its first value is a catalog group id, not a catalog id.
     */
    EJSFinder findByKeyAndStore(Long catalogGroupId, Integer storeId) throws FinderException, RemoteException;

    EJSFinder findByIdentifierAndStore(String identifier, Integer storeId) throws FinderException, RemoteException;

    EJSFinder findByCatalogIdAndStore(Long catalogId, Integer storeId) throws FinderException, RemoteException;

    EJSFinder findByCatalogIdAndProductSetIdAndStore(Long catalogId, Integer productSetId, Integer storeId)
            throws FinderException, RemoteException;

    EJSFinder findByChildGroupIdAndStore(Long catalogId, Long childGroupId, Integer storeId)
            throws FinderException, RemoteException;

    EJSFinder findByParentGroupIdAndStore(Long catalogId, Long parentGroupId, Integer storeId)
            throws FinderException, RemoteException;

    /**
     * excludedProductSets is an array that the persister passes on by reference, without copying
     * or checking it.
     */
    EJSFinder findEntitledCatalogGroupsByCatalog(Long catalogId, Long[] excludedProductSets)
            throws FinderException, RemoteException;

    EJSFinder findEntitledChildCatalogGroupsByCatalogAndParentGroup(Long catalogId, Long parentGroupId,
            Long[] excludedProductSets) throws FinderException, RemoteException;

    EJSFinder findEntitledCatalogGroupsByCatalogAndStore(Long catalogId, Integer storeId, Long[] excludedProductSets)
            throws FinderException, RemoteException;

    EJSFinder findEntitledChildCatalogGroupsByCatalogAndParentGroupAndStore(Long catalogId, Long parentGroupId,
            Integer storeId, Long[] excludedProductSets) throws FinderException, RemoteException;
}
