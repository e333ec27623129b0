/*
 * Names one member relationship by its ancestor and descendant ids; equals and hashCode both use
 * the pair through Objects, so nulls are tolerated and equal keys hash alike.
 */
package com.ibm.commerce.user.objects;

import java.util.Objects;

/**
 * Primary key of MemberRelationships: ancestor and descendant member.
 */
public class MemberRelationshipsKey implements java.io.Serializable {
    public Long AncestorId;
    public Long DescendantId;

    public MemberRelationshipsKey() {
    }

    public boolean equals(Object o) {
        if (!(o instanceof MemberRelationshipsKey)) {
            return false;
        }
        MemberRelationshipsKey k = (MemberRelationshipsKey) o;
        // Order matters: ancestor 1 with descendant 2 is a different key from ancestor 2 with
        // descendant 1.
        return Objects.equals(AncestorId, k.AncestorId) && Objects.equals(DescendantId, k.DescendantId);
    }

    public int hashCode() {
        return Objects.hash(AncestorId, DescendantId);
    }

    public String toString() {
        // Prints the ancestor first, e.g. 1,2.
        return AncestorId + "," + DescendantId;
    }
}
