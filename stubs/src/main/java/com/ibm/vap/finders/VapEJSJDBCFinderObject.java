/*
 * Stand-in for the application server's EJB container (its finder-object runtime): the base of the finder objects
 * that build a bean's custom finder statements through its persister.
 */
package com.ibm.vap.finders;

public class VapEJSJDBCFinderObject {
    /** The persister whose generic SELECT the finders extend. */
    protected VapEJSJDBCRawFinderStatementHelper persister;

    public void setPersister(VapEJSJDBCRawFinderStatementHelper persister) {
        this.persister = persister;
    }
}
