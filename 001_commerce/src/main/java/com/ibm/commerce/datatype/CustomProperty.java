/*
 * Declares clear(), the one operation every custom property value must supply.
 */
package com.ibm.commerce.datatype;

/**
 * A value kept in CustomProperties under its name space, name and class; clear() drops what it holds.
 */
public interface CustomProperty {

    public void clear();
}
