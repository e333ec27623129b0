/*
 * Compares, hashes and prints by referenceNumber alone. A key of 7 hashes to 7 and prints "7"; a
 * key holding null hashes to 0 and prints "null".
 */
package com.ibm.commerce.contract.objects;

import java.util.Objects;

/**
 * Primary key of TermCondition: its reference number (TERMCOND_ID).
 */
public class TermConditionKey implements java.io.Serializable {
    public Long referenceNumber;

    public TermConditionKey() {
    }

    public boolean equals(Object o) {
        // Two keys holding null count as equal.
        return o instanceof TermConditionKey && Objects.equals(referenceNumber, ((TermConditionKey) o).referenceNumber);
    }

    public int hashCode() {
        return Objects.hashCode(referenceNumber);
    }

    public String toString() {
        return String.valueOf(referenceNumber);
    }
}
