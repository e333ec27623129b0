/*
 * Concrete finder object of catalog groups; its queries come from
 * CatalogGroupBeanFinderObjectBase.
 */
package com.ibm.commerce.catalog.objects;

import com.ibm.commerce.catalog.objsrc.CatalogGroupBeanFinderObjectBase;

/**
 * The finder object of CatalogGroup that its persister makes.
 */
public class CatalogGroupBeanFinderObject extends CatalogGroupBeanFinderObjectBase {
    public CatalogGroupBeanFinderObject() {
    }
}
