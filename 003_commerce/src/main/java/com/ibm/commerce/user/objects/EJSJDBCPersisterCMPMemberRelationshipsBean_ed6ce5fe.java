/*
 * Maps member-relationship entity beans to rows of the MBRREL table; each row is identified by an
 * ancestor id and a descendant id and carries a sequence number. The container-facing methods
 * build a key from the bean's AncestorId and DescendantId fields, bind it to a pooled prepared
 * statement, and run an insert, select, update or delete. load hands a matched row to hydrate,
 * which fills the bean. The finder methods run their own queries and wrap each result set in an
 * EJSJDBCFinder, which is given this persister. Every SELECT here lists SEQUENCE, ANCESTOR_ID and
 * DESCENDANT_ID in that order, because hydrate and getPrimaryKey read columns by position.
 */
package com.ibm.commerce.user.objects;

import com.ibm.commerce.user.objimpl.MemberRelationshipsBeanBase;
import com.ibm.ejs.persistence.EJSFinder;
import com.ibm.ejs.persistence.EJSJDBCFinder;
import com.ibm.ejs.persistence.EJSJDBCPersister;
import com.ibm.ejs.persistence.EJSPersistenceException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.ejb.ObjectNotFoundException;

public class EJSJDBCPersisterCMPMemberRelationshipsBean_ed6ce5fe extends EJSJDBCPersister implements EJSFinderMemberRelationshipsBean
{

    public EJSJDBCPersisterCMPMemberRelationshipsBean_ed6ce5fe ()
        throws java.rmi.RemoteException
    {
    }


    /**
     * Parameter positions follow the column list: 1 is ANCESTOR_ID, 2 is DESCENDANT_ID and 3 is
     * SEQUENCE. _create binds them in a different order, but always by these indexes.
     */
    private static final String _createString ="INSERT INTO MBRREL (ANCESTOR_ID, DESCENDANT_ID, SEQUENCE) VALUES (?, ?, ?)";
    private static final String _removeString = "DELETE FROM MBRREL  WHERE ANCESTOR_ID = ? AND DESCENDANT_ID = ?";
    /**
     * In this update the new SEQUENCE is parameter 1 and the key columns are 2 and 3, so store
     * binds the key to indexes 2 and 3.
     */
    private static final String _storeString ="UPDATE MBRREL  SET SEQUENCE = ? WHERE ANCESTOR_ID = ? AND DESCENDANT_ID = ?";
    private static final String _loadString = "SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE T1.ANCESTOR_ID = ? AND T1.DESCENDANT_ID = ?";
    /**
     * The same query as _loadString with FOR UPDATE added, so the selected row is locked. load
     * uses it when its forUpdate argument is true.
     */
    private static final String _loadForUpdateString = "SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE T1.ANCESTOR_ID = ? AND T1.DESCENDANT_ID = ? FOR UPDATE";

    private byte[] serObj = null;

    public void postInit()
    {
    }

    /**
     * Inserts one row from the bean's three fields. A null wrapper field is written as SQL NULL
     * with the column's type (INTEGER for SEQUENCE, BIGINT for the ids); otherwise its primitive
     * value is bound.
     */
    public void _create(javax.ejb.EntityBean eb)
        throws java.lang.Exception
    {
        Object objectTemp = null;

        MemberRelationshipsBean b = (MemberRelationshipsBean)eb;
        PreparedStatement pstmt = getPreparedStatement (_createString);

        try 
        {
	        // For example, a null Sequence binds NULL to parameter 3, while a Sequence of 2
	        // becomes setInt(3, 2).
	        if (((MemberRelationshipsBeanBase)(Object)b).Sequence == null)
            {
                pstmt.setNull(3, java.sql.Types.INTEGER);
            }
            else
            {
                pstmt.setInt(3, ((MemberRelationshipsBeanBase)(Object)b).Sequence.intValue());
            }

	        if (((MemberRelationshipsBeanBase)(Object)b).AncestorId == null)
            {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(1, ((MemberRelationshipsBeanBase)(Object)b).AncestorId.longValue());
            }

	        if (((MemberRelationshipsBeanBase)(Object)b).DescendantId == null)
            {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(2, ((MemberRelationshipsBeanBase)(Object)b).DescendantId.longValue());
            }
            
            pstmt.executeUpdate();
        }
        finally 
        {
            // The statement is returned to the pool even when executeUpdate throws, so a failed
            // insert still releases it.
            returnPreparedStatement(pstmt);
        }
    
    }

    /**
     * Fills the bean from a result-set row that the caller has already positioned. The id fields
     * come from the key, not the row, and only column 1 (SEQUENCE) is read, so the row must follow
     * the SELECT column order.
     */
    public void hydrate(javax.ejb.EntityBean eb, java.lang.Object data, java.lang.Object pKey)
        throws java.lang.Exception
    {
        Object objectTemp = null;

        MemberRelationshipsBean b = (MemberRelationshipsBean)eb;
        MemberRelationshipsKey _primaryKey = (MemberRelationshipsKey)pKey;

        ResultSet resultSet = (ResultSet)data;
        {
            ((MemberRelationshipsBeanBase)(Object)b).AncestorId = _primaryKey.AncestorId;
        }
        {
            ((MemberRelationshipsBeanBase)(Object)b).DescendantId = _primaryKey.DescendantId;
        }
        {
	        // getInt returns 0 for SQL NULL, so wasNull decides the value: a NULL sequence leaves
	        // Sequence null, while a stored 0 gives Integer 0.
	        int tempint = resultSet.getInt (1);

            ((MemberRelationshipsBeanBase)(Object)b).Sequence = resultSet.wasNull()?null:new Integer(tempint);
        }
    }

    /**
     * Selects the row matching the key, locking it when forUpdate is true, and passes it to
     * hydrate. If no row matches, it throws ObjectNotFoundException.
     */
    public void load(javax.ejb.EntityBean eb, java.lang.Object pKey, boolean forUpdate)
        throws java.lang.Exception
    {
        Object objectTemp = null;

        MemberRelationshipsBean b = (MemberRelationshipsBean)eb;
        MemberRelationshipsKey _primaryKey = (MemberRelationshipsKey)pKey;

        ResultSet resultSet = null;
        PreparedStatement pstmt = forUpdate? getPreparedStatement(_loadForUpdateString) : getPreparedStatement(_loadString);

        try
        {
	        if (_primaryKey.AncestorId == null)
            {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(1, _primaryKey.AncestorId.longValue());
            }

	        if (_primaryKey.DescendantId == null)
            {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(2, _primaryKey.DescendantId.longValue());
            }
            resultSet = pstmt.executeQuery();

	        // next() moves onto the first row and only that row is used. An empty result means no
	        // relationship is stored for this key.
	        if (!resultSet.next()) 
	        {
                throw new javax.ejb.ObjectNotFoundException();
	        }
          
            hydrate(eb, resultSet, pKey);
        }
        finally
        {
            // resultSet stays null if binding or executeQuery throws, so it is closed only when it
            // was opened. The statement is returned in every case.
            if (resultSet != null)
            {
                resultSet.close();
            }
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Rebuilds the key from the bean's own id fields and reloads through load, so the bean's
     * Sequence is overwritten with the stored value.
     */
    public void refresh(javax.ejb.EntityBean eb, boolean forUpdate)
        throws java.lang.Exception
    {
        MemberRelationshipsBean b = (MemberRelationshipsBean)eb;

        MemberRelationshipsKey _primaryKey = new MemberRelationshipsKey();
        {
            _primaryKey.AncestorId = ((MemberRelationshipsBeanBase)(Object)b).AncestorId;
        }
        {
            _primaryKey.DescendantId = ((MemberRelationshipsBeanBase)(Object)b).DescendantId;
        }

        load(eb, _primaryKey, forUpdate);
    }

    /**
     * Writes the bean's Sequence back to its row. The ids are used only in the WHERE clause, so
     * changing them on a loaded bean updates a different row or none; it does not rename the
     * relationship. The update count is not checked, so matching zero rows raises nothing.
     */
    public void store(javax.ejb.EntityBean eb)
        throws java.lang.Exception
    {
        Object objectTemp = null;

        MemberRelationshipsBean b = (MemberRelationshipsBean)eb;

        MemberRelationshipsKey _primaryKey = new MemberRelationshipsKey();
        {
            _primaryKey.AncestorId = ((MemberRelationshipsBeanBase)(Object)b).AncestorId;
        }
        {
            _primaryKey.DescendantId = ((MemberRelationshipsBeanBase)(Object)b).DescendantId;
        }
        PreparedStatement pstmt = getPreparedStatement (_storeString);
        try
        {
            // A null id binds NULL, and an SQL equality test against NULL never matches, so such a
            // key updates no row.
            if ( _primaryKey.AncestorId == null)
            {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(2, _primaryKey.AncestorId.longValue());
            }

            if ( _primaryKey.DescendantId == null)
            {
                pstmt.setNull(3, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(3, _primaryKey.DescendantId.longValue());
            }

	        if (((MemberRelationshipsBeanBase)(Object)b).Sequence == null)
            {
                pstmt.setNull(1, java.sql.Types.INTEGER);
            }
            else
            {
                pstmt.setInt(1, ((MemberRelationshipsBeanBase)(Object)b).Sequence.intValue());
            }
            pstmt.executeUpdate();
   	}
        finally
        {
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Deletes the row for the bean's key. Like store, it ignores the update count, so a row that
     * is already gone causes no error.
     */
    public void remove(javax.ejb.EntityBean eb)
        throws java.lang.Exception
    {
        Object objectTemp = null;

        MemberRelationshipsBean b = (MemberRelationshipsBean)eb;

        MemberRelationshipsKey _primaryKey = new MemberRelationshipsKey();
        {
            _primaryKey.AncestorId = ((MemberRelationshipsBeanBase)(Object)b).AncestorId;
        }
        {
            _primaryKey.DescendantId = ((MemberRelationshipsBeanBase)(Object)b).DescendantId;
        }
        PreparedStatement pstmt = getPreparedStatement (_removeString);
        try
        {
            if ( _primaryKey.AncestorId == null)
            {
                pstmt.setNull(1, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(1, _primaryKey.AncestorId.longValue());
            }

            if ( _primaryKey.DescendantId == null)
            {
                pstmt.setNull(2, java.sql.Types.BIGINT);
            }
            else
            {
                pstmt.setLong(2, _primaryKey.DescendantId.longValue());
            }
            pstmt.executeUpdate();
        }
        finally
        {
            returnPreparedStatement(pstmt);
        }
    }

    /**
     * Builds a key from columns 2 and 3 of the current row (ANCESTOR_ID and DESCENDANT_ID),
     * keeping SQL NULL as a null id through wasNull. A null data argument yields null instead of a
     * key.
     */
    public java.lang.Object getPrimaryKey(java.lang.Object data)
        throws java.lang.Exception
    {
        MemberRelationshipsKey key = new MemberRelationshipsKey();

	ResultSet resultSet = (ResultSet)data;

	if (resultSet != null)
	{
	        Object objectTemp = null;

        	{
	            long templong = resultSet.getLong (2);

        	    key.AncestorId = resultSet.wasNull()?null:new Long(templong);
        	}
        	{
	            long templong = resultSet.getLong (3);

	            key.DescendantId = resultSet.wasNull()?null:new Long(templong);
 	       	}
		return key;
	 }
	else
	{
		return null;
	} 
    }

    //---------------
    // finder methods
    //---------------
    public MemberRelationships findParent(java.lang.Long aMemberId) throws javax.ejb.FinderException,java.rmi.RemoteException
    {
        ResultSet resultSet = null;

        PreparedStatement pstmt = null;

        MemberRelationships result = null;
        EJSJDBCFinder tmpFinder = null;
        try {
	        preFind();
            // Matches rows where the member is the descendant and SEQUENCE is 1. Only the first
            // element is taken, and the query has no ORDER BY, so if several rows match, the one
            // returned depends on the database's row order.
            pstmt = getPreparedStatement("SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE (T1.DESCENDANT_ID = ?) AND T1.SEQUENCE = 1");
	        // A null aMemberId throws NullPointerException here, and the catch wraps it in
	        // EJSPersistenceException like any other failure.
	        pstmt.setLong(1, aMemberId.longValue());
            resultSet = pstmt.executeQuery();
            tmpFinder = new EJSJDBCFinder(resultSet, this, pstmt);
            if (tmpFinder.hasMoreElements()) {
                result = (MemberRelationships)tmpFinder.nextElement();
            }
        } catch (Exception ex){
            throw new EJSPersistenceException("find failed:",ex);
        } finally {
	    // tmpFinder holds the result set and statement. It is closed here because this method
	    // keeps only one element and does not return the finder.
	    if(tmpFinder != null)
	    {
            	tmpFinder.close();
	    }
        }
        // An empty result throws ObjectNotFoundException after the finally block, outside the try,
        // so it reaches the caller unwrapped.
        if(result != null)
        {
            return result;
        } else
        {
            throw new ObjectNotFoundException();
        }
    }

    public EJSFinder findDescendants(java.lang.Long aMemberId) throws javax.ejb.FinderException,java.rmi.RemoteException
    {
        ResultSet resultSet = null;

        PreparedStatement pstmt = null;

        try {
	        preFind();
            // Returns every row with this member as ancestor, ordered by SEQUENCE, leaving out any
            // row whose ancestor and descendant are the same member.
            pstmt = getPreparedStatement("SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE (T1.ANCESTOR_ID = ?) AND (T1.DESCENDANT_ID <> T1.ANCESTOR_ID ) ORDER BY T1.SEQUENCE");
	        pstmt.setLong(1, aMemberId.longValue());
            resultSet = pstmt.executeQuery();
            // Unlike findParent, nothing here closes the finder; the statement and result set stay
            // with the returned finder.
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex){
            throw new EJSPersistenceException("find failed:",ex);
        }
    }

    public EJSFinder findChildren(java.lang.Long aMemberId) throws javax.ejb.FinderException,java.rmi.RemoteException
    {
        ResultSet resultSet = null;

        PreparedStatement pstmt = null;

        try {
	        preFind();
            // Uses the same SEQUENCE = 1 condition as findParent, but from the ancestor side, so
            // it can match many rows. There is no ORDER BY.
            pstmt = getPreparedStatement("SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE (T1.ANCESTOR_ID = ?) AND T1.SEQUENCE = 1");
	        pstmt.setLong(1, aMemberId.longValue());
            resultSet = pstmt.executeQuery();
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex){
            throw new EJSPersistenceException("find failed:",ex);
        }
    }

    public EJSFinder findDescendantOrganizations(java.lang.Long aAncestorId) throws javax.ejb.FinderException,java.rmi.RemoteException
    {
        ResultSet resultSet = null;

        PreparedStatement pstmt = null;

        try {
	        preFind();
            // Works like findDescendants, but keeps only descendants whose id appears as
            // ORGENTITY_ID in ORGENTITY.
            pstmt = getPreparedStatement("SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE (T1.ANCESTOR_ID = ?) and (T1.DESCENDANT_ID <> T1.ANCESTOR_ID ) and (T1.DESCENDANT_ID in (select ORGENTITY_ID from ORGENTITY)) order by T1.SEQUENCE");
	        pstmt.setLong(1, aAncestorId.longValue());
            resultSet = pstmt.executeQuery();
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex){
            throw new EJSPersistenceException("find failed:",ex);
        }
    }

    public MemberRelationships findByPrimaryKey(MemberRelationshipsKey key) throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        // No SQL runs here; the lookup is passed to the home's activateBean with the key
        // unchanged.
        return (MemberRelationships)super.home.activateBean(key);
    }

    public EJSFinder findByAncestorsAndDescendants(java.lang.Long aAncestorId, java.lang.Long aDescendantId) throws javax.ejb.FinderException,java.rmi.RemoteException
    {
        ResultSet resultSet = null;

        PreparedStatement pstmt = null;

        try {
	        preFind();
            // Uses the same filter as _loadString, wrapped as a finder. A null for either id fails
            // in longValue, and that failure is wrapped in EJSPersistenceException.
            pstmt = getPreparedStatement("SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE (T1.ANCESTOR_ID = ?) AND (T1.DESCENDANT_ID = ?)");
	        pstmt.setLong(1, aAncestorId.longValue());
	        pstmt.setLong(2, aDescendantId.longValue());
            resultSet = pstmt.executeQuery();
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex){
            throw new EJSPersistenceException("find failed:",ex);
        }
    }

    public EJSFinder findAncestors(java.lang.Long aMemberId) throws javax.ejb.FinderException,java.rmi.RemoteException
    {
        ResultSet resultSet = null;

        PreparedStatement pstmt = null;

        try {
	        preFind();
            // Mirrors findDescendants: returns rows where the member is the descendant, excluding
            // its self row, ordered by SEQUENCE.
            pstmt = getPreparedStatement("SELECT T1.SEQUENCE, T1.ANCESTOR_ID, T1.DESCENDANT_ID FROM MBRREL  T1 WHERE (T1.DESCENDANT_ID = ?) AND (T1.DESCENDANT_ID <> T1.ANCESTOR_ID ) ORDER BY T1.SEQUENCE");
	        pstmt.setLong(1, aMemberId.longValue());
            resultSet = pstmt.executeQuery();
            return new EJSJDBCFinder(resultSet, this, pstmt);
        } catch (Exception ex){
            throw new EJSPersistenceException("find failed:",ex);
        }
    }
  
}
