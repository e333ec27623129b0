/*
 * A flag object that lets nested begin calls share one transaction while only the caller that
 * opened it commits.
 */
package com.ibm.commerce.server;

/**
 * What TransactionManager.begin() answers: whether that call started the thread's transaction, so that only its
 * own commit(handle) ends it.
 */
public class TransactionHandle {
    final boolean owner;

    TransactionHandle(boolean owner) {
        this.owner = owner;
    }
}
