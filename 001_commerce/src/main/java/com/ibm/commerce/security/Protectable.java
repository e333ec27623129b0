/*
 * Declares the one check a protected resource offers: whether a member, given by id, stands in a
 * named relationship to it.
 */
package com.ibm.commerce.security;

import com.ibm.commerce.exception.ECException;

/**
 * A resource that the access check protects: a policy's relationship holds when the member fulfills it on the
 * resource (for example "owner").
 */
public interface Protectable {

    boolean fulfills(Long member, String relationship) throws ECException;
}
