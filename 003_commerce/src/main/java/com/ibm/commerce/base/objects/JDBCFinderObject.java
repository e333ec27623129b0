/*
 * Helps finder objects build complete SQL from the persister's generic SELECT and run it.
 * getFindSqlString splices extra tables, a condition and a tail into that text, and getInPredicate
 * writes id lists. getPreparedStatement then prepares the result on the persister's connection.
 */
package com.ibm.commerce.base.objects;

import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.vap.finders.VapEJSJDBCFinderObject;

import java.sql.PreparedStatement;

/**
 * Base of the finder objects that write whole finder statements: the persister's generic SELECT (which ends in
 * "FROM <table>  T1 WHERE ") joined with further tables, a search condition and an optional tail.
 */
public class JDBCFinderObject extends VapEJSJDBCFinderObject {

    /** A statement on the persister's connection for the whole SQL text. */
    public PreparedStatement getPreparedStatement(String sql) throws Exception {
        return ((EJSJDBCPersister) persister).getPreparedStatement(sql);
    }

    /** The generic SELECT with extraTables (e.g. "CATTOGRP, STORECGRP") added to its FROM and where as its condition. */
    public String getFindSqlString(String extraTables, String where) {
        return getFindSqlString(extraTables, where, "");
    }

    public String getFindSqlString(String extraTables, String where, String tail) {
        String generic = persister.getGenericFindSqlString();
        int at = generic.lastIndexOf(" WHERE ");
        // For example, the generic text "SELECT T1.A FROM CATGROUP  T1 WHERE " with extraTables "
        // CATTOGRP" and where "T1.A = ?" gives "SELECT T1.A FROM CATGROUP  T1, CATTOGRP WHERE T1.A
        // = ?". lastIndexOf picks the final WHERE, the one the generic text ends in.
        return generic.substring(0, at) + ", " + extraTables.trim() + generic.substring(at) + where + tail;
    }

    /** As getFindSqlString, each row once. */
    public String getFindDistinctSqlString(String extraTables, String where) {
        // Only a leading "SELECT " is rewritten; text that starts any other way is returned
        // unchanged.
        return getFindSqlString(extraTables, where).replaceFirst("^SELECT ", "SELECT DISTINCT ");
    }

    /** "IN (1, 2)" for the ids. */
    public String getInPredicate(Long[] ids) {
        StringBuffer sb = new StringBuffer("IN (");
        for (int i = 0; i < ids.length; i++) {
            // The ids are written into the text as numbers, not bound as parameters. For example,
            // {5, 8} gives "IN (5, 8)".
            sb.append(i == 0 ? "" : ", ").append(ids[i].longValue());
        }
        return sb.append(")").toString();
    }
}
