/*
 * Plain public fields that the CATGROUP persister binds and fills directly.
 */
package com.ibm.commerce.catalog.objimpl;

/**
 * The container-managed fields of a catalog group.
 */
public class CatalogGroupBeanBase {
    public Long catalogGroupReferenceNumber;
    public String identifier;
    public Integer markForDelete;
}
