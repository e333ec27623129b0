/*
 * Identifies a catalog group by its reference number alone.
 */
package com.ibm.commerce.catalog.objects;

import java.util.Objects;

/**
 * Primary key of CatalogGroup (CATGROUP_ID).
 */
public class CatalogGroupKey implements java.io.Serializable {
    public Long catalogGroupReferenceNumber;

    public CatalogGroupKey() {
    }

    public boolean equals(Object o) {
        // Two keys are equal when their numbers are equal, and two null numbers count as equal.
        // hashCode and toString use the same field, and a null number prints as "null".
        return o instanceof CatalogGroupKey
                && Objects.equals(catalogGroupReferenceNumber, ((CatalogGroupKey) o).catalogGroupReferenceNumber);
    }

    public int hashCode() {
        return Objects.hashCode(catalogGroupReferenceNumber);
    }

    public String toString() {
        return String.valueOf(catalogGroupReferenceNumber);
    }
}
