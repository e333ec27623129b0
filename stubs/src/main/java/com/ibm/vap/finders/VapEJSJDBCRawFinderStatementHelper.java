/*
 * Stand-in for the application server's EJB container (its finder-object runtime): what a persister offers the
 * finder object of its bean, so the finder object can merge its search condition into the persister's generic
 * SELECT.
 */
package com.ibm.vap.finders;

import java.sql.PreparedStatement;

public interface VapEJSJDBCRawFinderStatementHelper {
    PreparedStatement getMergedPreparedStatement(String searchCondition) throws Exception;

    String getGenericFindSqlString();
}
