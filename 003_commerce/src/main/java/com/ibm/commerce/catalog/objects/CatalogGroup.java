package com.ibm.commerce.catalog.objects;

import javax.ejb.EJBObject;

/**
 * Remote interface of a catalog group; its key is its reference number.
 */
public interface CatalogGroup extends EJBObject {
}
