/*
 * Holds the key pair as public fields plus Sequence, which keyFromBean does not copy into the key.
 */
package com.ibm.commerce.user.objimpl;

/**
 * The container-managed fields of a member relationship: the pair and its distance (1: parent and child).
 */
public class MemberRelationshipsBeanBase {
    public Long AncestorId;
    public Long DescendantId;
    public Integer Sequence;
}
