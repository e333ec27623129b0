/*
 * Declares the finders that the home casts its persister to: findParent yields one remote
 * reference, the others an EJSFinder that the home wraps into an Enumeration. All are keyed by a
 * single member id, except the last, which takes both an ancestor and a descendant.
 */
package com.ibm.commerce.user.objects;

import com.ibm.ejs.persistence.EJSFinder;

import java.rmi.RemoteException;

import javax.ejb.FinderException;

/**
 * The finders of MemberRelationships that its persister serves.
 */
public interface EJSFinderMemberRelationshipsBean {
    MemberRelationships findParent(Long memberId) throws FinderException, RemoteException;

    EJSFinder findChildren(Long memberId) throws FinderException, RemoteException;

    EJSFinder findDescendants(Long memberId) throws FinderException, RemoteException;

    EJSFinder findAncestors(Long memberId) throws FinderException, RemoteException;

    EJSFinder findDescendantOrganizations(Long ancestorId) throws FinderException, RemoteException;

    EJSFinder findByAncestorsAndDescendants(Long ancestorId, Long descendantId) throws FinderException, RemoteException;
}
