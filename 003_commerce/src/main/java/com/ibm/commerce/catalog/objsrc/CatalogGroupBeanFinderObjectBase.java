/*
 * Builds prepared SQL finder statements that select catalog groups (rows aliased T1) not marked
 * for deletion, looked up by catalog, product set, parent or child relation, identifier or store.
 * Each method puts together a WHERE fragment from the string constants below and passes it, with
 * the extra joined table names, to the inherited getFindSqlString or getFindDistinctSqlString. It
 * then prepares the SQL with getPreparedStatement, binds any ? placeholders by position and
 * returns the statement without running it. The store-scoped finders splice the text from
 * CatalogSqlHelper.getStorePathInClauseSQL in after STORECGRP.STOREENT_ID. The entitled finders
 * write their ids straight into the SQL and can add a NOT IN subquery for excluded product sets.
 */
package com.ibm.commerce.catalog.objsrc;

import com.ibm.commerce.base.objects.JDBCFinderObject;
import com.ibm.commerce.catalog.objects.CatalogSqlHelper;
import com.ibm.vap.finders.VapEJSJDBCFinderObject;

import java.sql.PreparedStatement;

import javax.ejb.ObjectNotFoundException;

/**
 * Holds only constant SQL fragments, so the finder methods share no mutable state and can be
 * called in any order.
 */
public class CatalogGroupBeanFinderObjectBase extends JDBCFinderObject {
	/**
	 * Every fragment starts with T1.MARKFORDELETE = 0, so soft-deleted groups are never returned;
	 * the table named in the matching getFindSqlString call (here CATTOGRP) is the one the
	 * fragment joins T1 against.
	 */
	public static final String findByCatalogId = "T1." + "MARKFORDELETE = 0 AND " + "CATTOGRP.CATALOG_ID = ? AND T1.CATGROUP_ID = CATTOGRP.CATGROUP_ID ORDER BY CATTOGRP.SEQUENCE";
	/**
	 * The second ? is the parent id and T1 joins on the child column, so this returns the children
	 * of that parent within one catalog.
	 */
	public static final String findByParentGroupId = "T1." + "MARKFORDELETE = 0 AND " + "CATGRPREL.CATALOG_ID = ? "
	+ " AND CATGRPREL.CATGROUP_ID_PARENT = ? AND CATGRPREL.CATGROUP_ID_CHILD = T1.CATGROUP_ID ORDER BY CATGRPREL.SEQUENCE";
	/**
	 * The reverse of the parent lookup: T1 joins on the parent column, so this returns the parents
	 * of the given child.
	 */
	public static final String findByChildGroupId = "T1." + "MARKFORDELETE = 0 AND " + "CATGRPREL.CATALOG_ID = ? "
	+ " AND CATGRPREL.CATGROUP_ID_CHILD = ? AND CATGRPREL.CATGROUP_ID_PARENT = T1.CATGROUP_ID ORDER BY CATGRPREL.SEQUENCE";
	/**
	 * Ends on the bare column STORECGRP.STOREENT_ID, so it is only complete SQL once the store
	 * path clause is appended; its single ? is T1.CATGROUP_ID.
	 */
	public static final String findByKeyAndStoreQueryString = "T1." + "MARKFORDELETE = 0 AND " + "T1.CATGROUP_ID = ? "
	+ " AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND STORECGRP.STOREENT_ID ";
	public static final String findByCatalogIdAndProductSetQueryString = "T1." + "MARKFORDELETE = 0 AND " + "CATGRPPS.CATALOG_ID = ?"
	+ " AND CATGRPPS.PRODUCTSET_ID = ? AND T1.CATGROUP_ID = CATGRPPS.CATGROUP_ID ";
	/**
	 * Split into parts 1 and 2 so the store clause can sit between them and ORDER BY still comes
	 * last.
	 */
	public static final String findByCatalogIdAndStoreQueryString1 = "T1." + "MARKFORDELETE = 0 AND " + "CATTOGRP.CATALOG_ID = ? AND T1.CATGROUP_ID = CATTOGRP.CATGROUP_ID AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND " + "STORECGRP.STOREENT_ID ";
	public static final String findByCatalogIdAndStoreQueryString2 =  " ORDER BY CATTOGRP.SEQUENCE";
	public static final String findByCatalogIdAndProductSetAndStoreQueryString = "T1." + "MARKFORDELETE = 0 AND " + "CATGRPPS.CATALOG_ID = ?"
	+ " AND CATGRPPS.PRODUCTSET_ID = ? AND " + "T1.CATGROUP_ID = CATGRPPS.CATGROUP_ID AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND STORECGRP.STOREENT_ID ";
	public static final String findByChildGroupIdAndStoreQueryString1 = "T1." + "MARKFORDELETE = 0 AND " + "CATGRPREL.CATALOG_ID = ? "
	+ " AND CATGRPREL.CATGROUP_ID_CHILD = ? AND CATGRPREL.CATGROUP_ID_PARENT = T1.CATGROUP_ID  AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND STORECGRP.STOREENT_ID  ";
	public static final String findByChildGroupIdAndStoreQueryString2 =  " ORDER BY CATGRPREL.SEQUENCE";
	public static final String findByParentGroupIdAndStoreQueryString1 = "T1." + "MARKFORDELETE = 0 AND " + "CATGRPREL.CATALOG_ID = ? "
	+ " AND CATGRPREL.CATGROUP_ID_PARENT = ? AND CATGRPREL.CATGROUP_ID_CHILD = T1.CATGROUP_ID  AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND STORECGRP.STOREENT_ID  ";
	public static final String findByParentGroupIdAndStoreQueryString2 =  " ORDER BY CATGRPREL.SEQUENCE";
	public static final String findByIdentifierAndStoreQueryString = "T1." + "MARKFORDELETE = 0 AND " + "T1.IDENTIFIER = ? "
	+ " AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND STORECGRP.STOREENT_ID ";
	/**
	 * Only an ORDER BY tail, passed as the third argument to getFindSqlString by the entitled
	 * child finder.
	 */
	public static final String findEntitledChildCatalogGroupsByCatalogAndParentGroupOrderBy =  " ORDER BY CATGRPREL.SEQUENCE";

	public PreparedStatement findByCatalogId(Long catalogId)
	throws Exception {
		PreparedStatement pstmt = getPreparedStatement
		(getFindSqlString("CATTOGRP",findByCatalogId));
		// A null catalogId throws NullPointerException here; unlike the relation finders there is
		// no setNull fallback.
		pstmt.setLong(1, catalogId.longValue());
		return pstmt;
	}
	public PreparedStatement findByCatalogIdAndProductSetId(Long catalogId,Integer productSetId)
	throws Exception {
		PreparedStatement pstmt = getPreparedStatement
		(getFindSqlString("CATGRPPS",findByCatalogIdAndProductSetQueryString));
		// Bind order follows the fragment: catalog id is placeholder 1, product set id is
		// placeholder 2.
		pstmt.setLong(1, catalogId.longValue());
		pstmt.setInt(2, productSetId.intValue());
		return pstmt;
	}
	public PreparedStatement findByChildGroupId(Long catalogId, Long childGroupId)
	throws Exception {
		PreparedStatement pstmt = getPreparedStatement
		(getFindSqlString("CATGRPREL",findByChildGroupId));
		// A null id binds SQL NULL; CATALOG_ID = NULL is never true in SQL, so the statement
		// returns no rows instead of failing.
		if(catalogId!=null)
		pstmt.setLong(1, catalogId.longValue());
		else
		pstmt.setNull(1,java.sql.Types.INTEGER);
		if(childGroupId!=null)
		pstmt.setLong(2, childGroupId.longValue());
		else
		pstmt.setNull(2,java.sql.Types.INTEGER);
		return pstmt;
	}
	public PreparedStatement findByKeyAndStore(
		Long catalogId,
		Integer storeId)
		throws Exception {
		
		// Null arguments are rejected as ObjectNotFoundException before any SQL is prepared, so
		// callers see an ordinary finder miss.
		if (catalogId == null) {
			throw new ObjectNotFoundException("catalog reference number is null");
		} 
		if (storeId == null) {
			throw new ObjectNotFoundException("store reference number is null");
		}

		// The store id goes into the SQL text through the helper, and catalogId is bound to the
		// fragment's only placeholder, T1.CATGROUP_ID.
		PreparedStatement pstmt = getPreparedStatement
			( 
				getFindSqlString("STORECGRP",
					findByKeyAndStoreQueryString 
					+ CatalogSqlHelper.getStorePathInClauseSQL(storeId)));
		if (catalogId != null) {
			pstmt.setLong(1, catalogId.longValue());
		}
		return pstmt;
	}
	public PreparedStatement findByParentGroupId(
		Long catalogId,
		Long parentGroupId)
		throws Exception {
		PreparedStatement pstmt = getPreparedStatement
			(getFindSqlString("CATGRPREL", findByParentGroupId));
		if (catalogId != null) { 	pstmt.setLong(1, catalogId.longValue());}
		else {
			pstmt.setNull(1, java.sql.Types.INTEGER); }
		if (parentGroupId != null) {
			pstmt.setLong(2, parentGroupId.longValue());	
		} else {
			pstmt.setNull(2, java.sql.Types.INTEGER);	
		}
		return pstmt;
	}

	public PreparedStatement findEntitledCatalogGroupsByCatalog(
		Long anCatalogId,
		Long[] aExcludedPSList)
		throws Exception {
	
		// The catalog id is concatenated into the text rather than bound, so the returned
		// statement has no placeholders; a null anCatalogId or a null exclusion array throws
		// NullPointerException.
		StringBuffer findStringBuffer =
			new StringBuffer(" T1." + "MARKFORDELETE = 0 AND " +
				"CATTOGRP.CATALOG_ID = " +
				anCatalogId.toString() +
				" AND T1.CATGROUP_ID = CATTOGRP.CATGROUP_ID");
		// leave out groups that belong to any of the excluded product sets
		if (aExcludedPSList.length != 0) {
			// The text after PRODUCTSET.PRODUCTSET_ID comes from getInPredicate, and only product
			// sets with MARKFORDELETE = 0 count, so a soft-deleted excluded set no longer hides
			// its groups.
			findStringBuffer.append(
				new StringBuffer(
					" AND T1.CATGROUP_ID NOT IN (SELECT CATGRPPS.CATGROUP_ID FROM PRODUCTSET, CATGRPPS WHERE "
						+ "PRODUCTSET.MARKFORDELETE = 0 AND PRODUCTSET.PRODUCTSET_ID "
						+ getInPredicate(aExcludedPSList)
						+ " AND PRODUCTSET.PRODUCTSET_ID = CATGRPPS.PRODUCTSET_ID)")
					.toString());
		}
	
		String strFilteredCatGroupQueryString = findStringBuffer.toString();
		// Goes through getFindDistinctSqlString with no ORDER BY, so unlike findByCatalogId the
		// rows come back in no defined sequence.
		PreparedStatement pstmt =
			getPreparedStatement(
				getFindDistinctSqlString("CATTOGRP", strFilteredCatGroupQueryString));
	
		return pstmt;
	}

	public PreparedStatement findEntitledChildCatalogGroupsByCatalogAndParentGroup(
		Long anCatalogId,
		Long anCatalogGroupId,
		Long[] aExcludedPSList)
		throws Exception {
	
		StringBuffer findStringBuffer =
			new StringBuffer(" T1." + "MARKFORDELETE = 0 AND " +
				"CATGRPREL.CATALOG_ID = " +
				anCatalogId.toString() +
				" AND CATGRPREL.CATGROUP_ID_PARENT = " +
				anCatalogGroupId.toString() +
				" AND T1.CATGROUP_ID = CATGRPREL.CATGROUP_ID_CHILD");
				

		// An empty exclusion array adds no subquery, leaving only the catalog and parent filter.
		if (aExcludedPSList.length != 0) {
			findStringBuffer.append(
				new StringBuffer(
					" AND T1.CATGROUP_ID NOT IN (SELECT CATGRPPS.CATGROUP_ID FROM PRODUCTSET, CATGRPPS WHERE "
						+ "PRODUCTSET.MARKFORDELETE = 0 AND PRODUCTSET.PRODUCTSET_ID "
						+ getInPredicate(aExcludedPSList)
						+ " AND PRODUCTSET.PRODUCTSET_ID = CATGRPPS.PRODUCTSET_ID)")
					.toString());
		}
	
		String strFilteredCatGroupQueryString = findStringBuffer.toString();
		// The three-argument form puts ORDER BY CATGRPREL.SEQUENCE after the exclusion filter;
		// this is the only entitled finder that orders its rows.
		PreparedStatement pstmt =
			getPreparedStatement(
				getFindSqlString("CATGRPREL", strFilteredCatGroupQueryString, findEntitledChildCatalogGroupsByCatalogAndParentGroupOrderBy));
	
		return pstmt;
	}

	public PreparedStatement findByCatalogIdAndStore(Long catalogId,Integer storeId)
	throws Exception {
		// For example, the text becomes findByCatalogIdAndStoreQueryString1, then the helper's
		// store clause, then " ORDER BY CATTOGRP.SEQUENCE"; storeId is passed to the helper
		// unchecked.
		PreparedStatement pstmt = getPreparedStatement
		(
			getFindSqlString(" CATTOGRP, STORECGRP",
				findByCatalogIdAndStoreQueryString1 
				+ CatalogSqlHelper.getStorePathInClauseSQL(storeId)
				+ findByCatalogIdAndStoreQueryString2 ));
		pstmt.setLong(1, catalogId.longValue());
		return pstmt;
	}
	public PreparedStatement findByCatalogIdAndProductSetIdAndStore(Long catalogId,Integer productSetId,Integer storeId)
	throws Exception {
		PreparedStatement pstmt = getPreparedStatement
		(
			getFindSqlString(" CATGRPPS, STORECGRP",
			 findByCatalogIdAndProductSetAndStoreQueryString 
			 + CatalogSqlHelper.getStorePathInClauseSQL(storeId)));
		// A null catalogId or productSetId throws NullPointerException here, since neither gets a
		// setNull fallback.
		pstmt.setLong(1, catalogId.longValue());
		pstmt.setInt(2, productSetId.intValue());
		return pstmt;
	}
	public PreparedStatement findByChildGroupIdAndStore(Long catalogId, Long childGroupId,Integer storeId)
	throws Exception {
		PreparedStatement pstmt = getPreparedStatement
		(
			getFindSqlString(" CATGRPREL, STORECGRP",
				findByChildGroupIdAndStoreQueryString1 
				+ CatalogSqlHelper.getStorePathInClauseSQL(storeId)
				+ findByChildGroupIdAndStoreQueryString2));
	
		// Same null handling as findByChildGroupId: a missing id binds SQL NULL and yields an
		// empty result.
		if(catalogId!=null)
		pstmt.setLong(1, catalogId.longValue());
		else
		pstmt.setNull(1,java.sql.Types.INTEGER);
		if(childGroupId!=null)
		pstmt.setLong(2, childGroupId.longValue());
		else
		pstmt.setNull(2,java.sql.Types.INTEGER);
		return pstmt;
	}
	public PreparedStatement findByParentGroupIdAndStore(Long catalogId,Long parentGroupId,Integer storeId)
	throws Exception {
		PreparedStatement pstmt = getPreparedStatement
		(
			getFindSqlString(" CATGRPREL, STORECGRP",
				findByParentGroupIdAndStoreQueryString1 
				+ CatalogSqlHelper.getStorePathInClauseSQL(storeId)
				+ findByParentGroupIdAndStoreQueryString2 ));
	
		// Catalog id binds to placeholder 1 and parent id to placeholder 2, matching the order in
		// findByParentGroupIdAndStoreQueryString1.
		if(catalogId!=null)
		pstmt.setLong(1, catalogId.longValue());
		else
		pstmt.setNull(1,java.sql.Types.INTEGER);
		if(parentGroupId!=null)
		pstmt.setLong(2, parentGroupId.longValue());
		else
		pstmt.setNull(2,java.sql.Types.INTEGER);
		return pstmt;
	}

	public PreparedStatement findByIdentifierAndStore(
		String astrIdentifier,
		Integer anStoreId)
		throws Exception {
		
		// Checked first so that a null identifier surfaces as ObjectNotFoundException rather than
		// as a bound NULL that matches nothing.
		if (astrIdentifier == null) {
			throw new ObjectNotFoundException("catalog identifier is null");
		} 
		if (anStoreId == null) {
			throw new ObjectNotFoundException("store reference number is null");
		}
		
		PreparedStatement pstmt = getPreparedStatement
			( 
				getFindSqlString("STORECGRP",
					findByIdentifierAndStoreQueryString 
							+ CatalogSqlHelper.getStorePathInClauseSQL(anStoreId)));
			// The only placeholder is T1.IDENTIFIER, bound as a string; the store filter is
			// already part of the SQL text.
			pstmt.setString(1,astrIdentifier);
			return pstmt;
	}

	public PreparedStatement findEntitledCatalogGroupsByCatalogAndStore(
		Long anCatalogId,
		Integer anStoreId,
		Long[] aExcludedPSList)
		throws Exception {
	
		StringBuffer findStringBuffer =
			new StringBuffer(" T1." + "MARKFORDELETE = 0 AND " +
				"CATTOGRP.CATALOG_ID = " +
				anCatalogId.toString() +
				" AND T1.CATGROUP_ID = CATTOGRP.CATGROUP_ID");
		// The store clause and the exclusion subquery are both joined with AND, so the order in
		// which they are appended does not change the rows matched.
		findStringBuffer.append(
			new StringBuffer(
				" AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND STORECGRP.STOREENT_ID  "
					+ CatalogSqlHelper.getStorePathInClauseSQL(anStoreId))
				.toString());

		if (aExcludedPSList.length != 0) {
			findStringBuffer.append(
				new StringBuffer(
					" AND T1.CATGROUP_ID NOT IN (SELECT CATGRPPS.CATGROUP_ID FROM PRODUCTSET, CATGRPPS WHERE "
						+ "PRODUCTSET.MARKFORDELETE = 0 AND PRODUCTSET.PRODUCTSET_ID "
						+ getInPredicate(aExcludedPSList)
						+ " AND PRODUCTSET.PRODUCTSET_ID = CATGRPPS.PRODUCTSET_ID)")
					.toString());
		}
	
		String strFilteredCatGroupQueryString = findStringBuffer.toString();
		// The table list names CATTOGRP and STORECGRP because the fragment joins T1 against both;
		// no ORDER BY is added.
		PreparedStatement pstmt =
			getPreparedStatement(
				getFindDistinctSqlString(" CATTOGRP, STORECGRP", strFilteredCatGroupQueryString));
	
		return pstmt;
	}

public PreparedStatement findEntitledChildCatalogGroupsByCatalogAndParentGroupAndStore(
		Long anCatalogId,
		Long anCatalogGroupId,
		Integer anStoreId,
		Long[] aExcludedPSList)
		throws Exception {
	
		// Both ids are written into the SQL text, so a null catalog or parent group id throws
		// NullPointerException before anything is prepared.
		StringBuffer findStringBuffer =
			new StringBuffer(" T1." + "MARKFORDELETE = 0 AND " +
				"CATGRPREL.CATALOG_ID = " +
				anCatalogId.toString() +
				" AND CATGRPREL.CATGROUP_ID_PARENT = " +
				anCatalogGroupId.toString() +
				" AND T1.CATGROUP_ID = CATGRPREL.CATGROUP_ID_CHILD");
	
		findStringBuffer.append(
			new StringBuffer(
				" AND STORECGRP.CATGROUP_ID = T1.CATGROUP_ID AND STORECGRP.STOREENT_ID  "
					+ CatalogSqlHelper.getStorePathInClauseSQL(anStoreId))
				.toString());
	
		if (aExcludedPSList.length != 0) {
			findStringBuffer.append(
				new StringBuffer(
					" AND T1.CATGROUP_ID NOT IN (SELECT CATGRPPS.CATGROUP_ID FROM PRODUCTSET, CATGRPPS WHERE "
						+ "PRODUCTSET.MARKFORDELETE = 0 AND PRODUCTSET.PRODUCTSET_ID "
						+ getInPredicate(aExcludedPSList)
						+ " AND PRODUCTSET.PRODUCTSET_ID = CATGRPPS.PRODUCTSET_ID)")
					.toString());
		}
	
		String strFilteredCatGroupQueryString = findStringBuffer.toString();
		// Unlike the variant without a store, this one uses the distinct builder and adds no ORDER
		// BY, so sibling sequence order is not applied.
		PreparedStatement pstmt =
			getPreparedStatement(
				getFindDistinctSqlString(" CATGRPREL, STORECGRP", strFilteredCatGroupQueryString));
	
		return pstmt;
	}
}
