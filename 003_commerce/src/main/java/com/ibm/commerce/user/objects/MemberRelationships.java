package com.ibm.commerce.user.objects;

import javax.ejb.EJBObject;

/**
 * Remote interface of a member relationship: one ancestor-descendant pair of the member hierarchy (MBRREL); its
 * key names the pair.
 */
public interface MemberRelationships extends EJBObject {
}
