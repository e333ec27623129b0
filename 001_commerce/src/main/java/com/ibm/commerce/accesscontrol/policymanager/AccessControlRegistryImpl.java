package com.ibm.commerce.accesscontrol.policymanager;

import com.ibm.commerce.accesscontrol.util.AccessControlConstants;
import com.ibm.commerce.registry.Registry;
import com.ibm.commerce.registry.RegistryManager;
import com.ibm.commerce.server.TransactionHandle;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.server.WcsApp;

/**
 * Access control implementation of the Registry interface.
 */
public class AccessControlRegistryImpl   
	implements Registry {

	/**  Singleton instance of this class*/
	private static AccessControlRegistryImpl accessControlRegistry = null;

	/** Copyright statement */
	public static final String COPYRIGHT =
		"Licensed Materials - Property of IBM" + 
		"5724-A18" + 
		"(c) Copyright International Business Machines Corporation 2000,2001,2003." +
		"All rights reserved" +
		"US Government Users Restricted Rights - Use, duplication or" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Private so that instances come only from getInstance.
	 */
	private AccessControlRegistryImpl() { }

	/**
	 * Returns the Singleton instance of this class.
	 * @return the AccessControlRegistryImpl
	 */
	public static AccessControlRegistryImpl getInstance() {
		// Created on the first call; later calls return the same instance.
		if (accessControlRegistry == null)
			accessControlRegistry = new AccessControlRegistryImpl();
		return accessControlRegistry;
	}

	/**
	 * Initialize the access control registry.
	 */
	public void initialize() 
	throws Exception {
		// Starts and commits its own transaction.
		initialize(true);
	}

	/**
	 * Initialize this registry with an option to manage the transaction.
	 */
	protected void initialize(boolean inTransaction) 
	throws Exception {
	    
	    // Sets the shared registry manager. The refresh methods below also go through
	    // WcsApp.registryManager, so initialize must run before them.
	    WcsApp.registryManager = RegistryManager.singleton();

		TransactionHandle handle = null;
		// When false, the caller owns the transaction and nothing is begun or committed here.
		if (inTransaction) {
			handle = TransactionManager.begin();
		}

		// Entries are registered in this order: policy, resource, then policy group subscription.
		PolicyRegistry policyRegistry = PolicyRegistry.getInstance();
		WcsApp.registryManager.initializeRegistryEntry(AccessControlConstants.POLICY_REGISTRY, policyRegistry);

		ResourceRegistry resourceRegistry = ResourceRegistry.getInstance();
		WcsApp.registryManager.initializeRegistryEntry(AccessControlConstants.RESOURCE_REGISTRY, resourceRegistry);

		PolGrpSubscriptionRegistry polGrpRegistry = PolGrpSubscriptionRegistry.getInstance();
		WcsApp.registryManager.initializeRegistryEntry(AccessControlConstants.POLGRP_SUBSCRIPTION_REGISTRY, polGrpRegistry);

		// Commits only the transaction this method began.
		if (inTransaction && handle != null) {
			TransactionManager.commit(handle);
		}
	}

	/**
	 * Refresh the access control registry.
	 */
	public void refresh() 
	throws Exception {
		refresh(true);
	}

	/**
	 * Refresh this registry with an option to manage the transaction.
	 */
	protected void refresh(boolean inTransaction) 
	throws Exception {
		TransactionHandle handle = null;
		if (inTransaction) {
			handle = TransactionManager.begin();
		}

		// Only the policy and resource entries are refreshed here. The policy group subscription
		// entry is not.
		WcsApp.registryManager.refresh(AccessControlConstants.POLICY_REGISTRY);
		WcsApp.registryManager.refresh(AccessControlConstants.RESOURCE_REGISTRY);

		if (inTransaction && handle != null) {
			TransactionManager.commit(handle);
		}
	}

	/**
	 * Refresh the named registry entry within its own transaction.
	 */
	public void refresh(String registryName) 
	throws Exception {
		// Always begins its own transaction, whatever the caller holds.
		TransactionHandle handle = TransactionManager.begin();
		WcsApp.registryManager.refresh(registryName);
		TransactionManager.commit(handle);
	}
}
