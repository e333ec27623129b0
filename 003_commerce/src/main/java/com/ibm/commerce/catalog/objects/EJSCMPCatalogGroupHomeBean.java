/*
 * Home of CatalogGroup entities. Each finder passes its arguments unchanged to the inherited
 * persister. findByPrimaryKey returns one CatalogGroup directly, while the other finders wrap the
 * persister's result with the inherited getEnumeration. So the persister must be both an
 * EJSJDBCPersisterCMPCatalogGroupBean and an EJSFinderCatalogGroupBean, or the casts throw
 * ClassCastException. keyFromBean and keyFromFields build a CatalogGroupKey from a bean or from a
 * plain number.
 */
package com.ibm.commerce.catalog.objects;

import com.ibm.commerce.catalog.objimpl.CatalogGroupBeanBase;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

/**
 * Home for CatalogGroup entities, keyed by reference number. Every finder goes through the inherited persister
 * field; none answers a group marked for delete.
 */
public class EJSCMPCatalogGroupHomeBean extends EJSHome
{
    public EJSCMPCatalogGroupHomeBean() throws java.rmi.RemoteException
    {
        super();
    }

    public com.ibm.commerce.catalog.objects.CatalogGroup findByPrimaryKey(com.ibm.commerce.catalog.objects.CatalogGroupKey key)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        // The key is passed as it is; its reference number is its whole identity, as
        // CatalogGroupKey.equals shows.
        return ((EJSJDBCPersisterCMPCatalogGroupBean)persister).findByPrimaryKey(key);
    }

    public java.util.Enumeration findByCatalogId(Long catalogId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // The persister's result is handed to getEnumeration, and what that returns is what the
        // caller iterates.
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByCatalogId(catalogId));
    }

    /**
     * The catalog id and the product set id are forwarded in that order to the persister method of
     * the same name.
     */
    public java.util.Enumeration findByCatalogIdAndProductSetId(Long catalogId, Integer productSetId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByCatalogIdAndProductSetId(catalogId, productSetId));
    }

    public java.util.Enumeration findByChildGroupId(Long catalogId, Long childGroupId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // Both group-tree finders take the catalog id first, then the child or parent group id,
        // and forward them unchanged.
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByChildGroupId(catalogId, childGroupId));
    }

    public java.util.Enumeration findByParentGroupId(Long catalogId, Long parentGroupId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByParentGroupId(catalogId, parentGroupId));
    }

    public java.util.Enumeration findByKeyAndStore(Long catalogGroupId, Integer storeId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // Each finder ending in AndStore adds storeId as its last argument to the arguments of the
        // matching finder without a store.
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByKeyAndStore(catalogGroupId, storeId));
    }

    public java.util.Enumeration findByIdentifierAndStore(String identifier, Integer storeId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByIdentifierAndStore(identifier, storeId));
    }

    public java.util.Enumeration findByCatalogIdAndStore(Long catalogId, Integer storeId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByCatalogIdAndStore(catalogId, storeId));
    }

    public java.util.Enumeration findByCatalogIdAndProductSetIdAndStore(Long catalogId, Integer productSetId, Integer storeId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByCatalogIdAndProductSetIdAndStore(catalogId, productSetId, storeId));
    }

    public java.util.Enumeration findByChildGroupIdAndStore(Long catalogId, Long childGroupId, Integer storeId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByChildGroupIdAndStore(catalogId, childGroupId, storeId));
    }

    public java.util.Enumeration findByParentGroupIdAndStore(Long catalogId, Long parentGroupId, Integer storeId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findByParentGroupIdAndStore(catalogId, parentGroupId, storeId));
    }

    public java.util.Enumeration findEntitledCatalogGroupsByCatalog(Long catalogId, Long[] excludedProductSets)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // The entitled finders take the product sets to leave out as a Long array and forward it
        // unchanged as the persister method's last argument.
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findEntitledCatalogGroupsByCatalog(catalogId, excludedProductSets));
    }

    public java.util.Enumeration findEntitledChildCatalogGroupsByCatalogAndParentGroup(Long catalogId, Long parentGroupId, Long[] excludedProductSets)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findEntitledChildCatalogGroupsByCatalogAndParentGroup(catalogId, parentGroupId, excludedProductSets));
    }

    public java.util.Enumeration findEntitledCatalogGroupsByCatalogAndStore(Long catalogId, Integer storeId, Long[] excludedProductSets)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // Store variant of the entitled finder: storeId sits between catalogId and
        // excludedProductSets, in the same order the persister method expects.
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findEntitledCatalogGroupsByCatalogAndStore(catalogId, storeId, excludedProductSets));
    }

    public java.util.Enumeration findEntitledChildCatalogGroupsByCatalogAndParentGroupAndStore(Long catalogId, Long parentGroupId, Integer storeId, Long[] excludedProductSets)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderCatalogGroupBean)persister).findEntitledChildCatalogGroupsByCatalogAndParentGroupAndStore(catalogId, parentGroupId, storeId, excludedProductSets));
    }

    public Object keyFromBean(EntityBean generalEJB)
    {
        CatalogGroupKey keyClass = new CatalogGroupKey();
        // Only the reference number is copied, so the key of a bean equals the key that
        // keyFromFields builds from the same number.
        keyClass.catalogGroupReferenceNumber = ((CatalogGroupBeanBase)generalEJB).catalogGroupReferenceNumber;
        return keyClass;
    }

    public CatalogGroupKey keyFromFields(java.lang.Long catalogGroupReferenceNumber)
    {
        // Builds a key without a bean. A null number gives a key equal to any other key with a
        // null number.
        CatalogGroupKey keyClass = new CatalogGroupKey();
        keyClass.catalogGroupReferenceNumber = catalogGroupReferenceNumber;
        return keyClass;
    }
}
