/*
 * Wraps the MemberRelationships home for callers: each finder gets the home, calls its finder and
 * wraps every returned remote reference in a new access bean, so a result carries the
 * relationship's key but no copied fields. The public constructor gives a bean that is only good
 * for calling finders, since the getters need a reference that comes from a finder.
 */
package com.ibm.commerce.user.objects;

import com.ibm.ejs.container.EJSContainer;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.FinderException;

/**
 * Access bean of MemberRelationships: its finders answer one access bean per relationship. It calls the home
 * deployed in the EJB container under "MemberRelationships", deploying it there on first use, in the thread's
 * transaction.
 */
public class MemberRelationshipsAccessBean {
    private static final String HOME_NAME = "MemberRelationships";

    /**
     * Null on beans made with the public constructor, so getDescendantIdInEJBType then throws
     * NullPointerException.
     */
    private MemberRelationships ejbRef;

    public MemberRelationshipsAccessBean() {
    }

    private MemberRelationshipsAccessBean(MemberRelationships ejbRef) {
        this.ejbRef = ejbRef;
    }

    private static EJSCMPMemberRelationshipsHomeBean_ed6ce5fe home() throws RemoteException {
        EJSContainer container = EJSContainer.getDefault();
        // The check and the deploy run under the class lock, so two threads that call a finder
        // first still deploy the home only once; the lookup after the block runs outside the lock.
        synchronized (MemberRelationshipsAccessBean.class) {
            if (container.getHomeBean(HOME_NAME) == null) {
                container.deploy(HOME_NAME, EJSCMPMemberRelationshipsHomeBean_ed6ce5fe.class,
                        EJSJDBCPersisterCMPMemberRelationshipsBean_ed6ce5fe.class, MemberRelationshipsBean.class,
                        MemberRelationships.class, null);
            }
        }
        return (EJSCMPMemberRelationshipsHomeBean_ed6ce5fe) container.getHomeBean(HOME_NAME);
    }

    private static Enumeration accessBeans(Enumeration ejbObjects) {
        Vector<MemberRelationshipsAccessBean> beans = new Vector<>();
        // Each element is cast to MemberRelationships, and the Vector keeps the order in which the
        // home returned them.
        while (ejbObjects.hasMoreElements()) {
            beans.add(new MemberRelationshipsAccessBean((MemberRelationships) ejbObjects.nextElement()));
        }
        return beans.elements();
    }

    /** The relationships of a member to its direct children. */
    public Enumeration findChildren(Long memberId) throws RemoteException, FinderException {
        return accessBeans(home().findChildren(memberId));
    }

    /** The relationships of an ancestor to the organizations below it, nearest first. */
    public Enumeration findDescendantOrganizations(Long ancestorId) throws RemoteException, FinderException {
        return accessBeans(home().findDescendantOrganizations(ancestorId));
    }

    public Long getDescendantIdInEJBType() throws RemoteException {
        // The id is read from the primary key of the remote reference, not from bean fields, so
        // each call goes through getPrimaryKey.
        return ((MemberRelationshipsKey) ejbRef.getPrimaryKey()).DescendantId;
    }

    public String getDescendantId() throws RemoteException {
        Long id = getDescendantIdInEJBType();
        // A null id gives null rather than the text null.
        return id == null ? null : id.toString();
    }
}
