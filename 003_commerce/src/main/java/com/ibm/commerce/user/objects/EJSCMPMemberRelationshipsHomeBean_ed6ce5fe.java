/*
 * Serves the finders of the MemberRelationships home by casting the inherited persister to the
 * finder interface and delegating to it. The multi-row finders pass their EJSFinder result through
 * getEnumeration, while findParent returns its single remote reference directly. findByPrimaryKey
 * instead casts the persister to the JDBC persister class, so the persister must be an instance of
 * both types or the call fails with ClassCastException. keyFromBean and keyFromFields build the
 * same MemberRelationshipsKey, one from a bean's fields and one from loose ids.
 */
package com.ibm.commerce.user.objects;

import com.ibm.commerce.user.objimpl.MemberRelationshipsBeanBase;
import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

/**
 * Home for MemberRelationships entities, keyed by ancestor and descendant. Every finder goes through the inherited
 * persister field.
 */
public class EJSCMPMemberRelationshipsHomeBean_ed6ce5fe extends EJSHome
{
    public EJSCMPMemberRelationshipsHomeBean_ed6ce5fe() throws java.rmi.RemoteException
    {
        super();
    }

    public com.ibm.commerce.user.objects.MemberRelationships findParent(java.lang.Long memberId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // Single-valued finder, so no enumeration is built.
        return ((EJSFinderMemberRelationshipsBean)persister).findParent(memberId);
    }

    public java.util.Enumeration findChildren(java.lang.Long memberId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // getEnumeration turns the persister's EJSFinder result into the Enumeration that clients
        // iterate.
        return super.getEnumeration(((EJSFinderMemberRelationshipsBean)persister).findChildren(memberId));
    }

    public java.util.Enumeration findDescendants(java.lang.Long memberId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderMemberRelationshipsBean)persister).findDescendants(memberId));
    }

    public java.util.Enumeration findAncestors(java.lang.Long memberId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderMemberRelationshipsBean)persister).findAncestors(memberId));
    }

    public java.util.Enumeration findDescendantOrganizations(java.lang.Long ancestorId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // Keyed by ancestorId; the finders above take a memberId, and
        // findByAncestorsAndDescendants below takes both ids.
        return super.getEnumeration(((EJSFinderMemberRelationshipsBean)persister).findDescendantOrganizations(ancestorId));
    }

    public java.util.Enumeration findByAncestorsAndDescendants(java.lang.Long ancestorId, java.lang.Long descendantId)
            throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        return super.getEnumeration(((EJSFinderMemberRelationshipsBean)persister).findByAncestorsAndDescendants(ancestorId, descendantId));
    }

    public com.ibm.commerce.user.objects.MemberRelationships findByPrimaryKey(com.ibm.commerce.user.objects.MemberRelationshipsKey key)
            throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        return ((EJSJDBCPersisterCMPMemberRelationshipsBean_ed6ce5fe)persister).findByPrimaryKey(key);
    }

    /**
     * Reads the key fields through MemberRelationshipsBeanBase, so the bean passed must extend it
     * or the cast fails; Sequence is not part of the key.
     */
    public Object keyFromBean(EntityBean generalEJB)
    {
        MemberRelationshipsKey keyClass = new MemberRelationshipsKey();
        keyClass.AncestorId = ((MemberRelationshipsBeanBase)generalEJB).AncestorId;
        keyClass.DescendantId = ((MemberRelationshipsBeanBase)generalEJB).DescendantId;
        return keyClass;
    }

    /**
     * Gives the same key from loose ids, e.g. keyFromFields(10L, 20L) yields a key printing 10,20
     * that equals the key of a bean with those ids.
     */
    public MemberRelationshipsKey keyFromFields(java.lang.Long ancestorId, java.lang.Long descendantId)
    {
        MemberRelationshipsKey keyClass = new MemberRelationshipsKey();
        keyClass.AncestorId = ancestorId;
        keyClass.DescendantId = descendantId;
        return keyClass;
    }
}
