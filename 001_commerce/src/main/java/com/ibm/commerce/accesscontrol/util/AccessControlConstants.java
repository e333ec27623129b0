package com.ibm.commerce.accesscontrol.util;

/**
 * Contents:
 * - Registry entry names.
 * - Policy types.
 * - Root organization identifiers. 
 * - Names of special organizations.
 * - User member types.
 * - Classnames.
 * - Values.
 * - Special registry entry names.
 * - Special organization names.
 * - Relationship names.
 * - Common transaction actions.
 */
public class AccessControlConstants  {

	/** Copyright statement */
	public static final String COPYRIGHT = 
		"(c) Copyright International Business Machines Corporation 2000,2001,2003";

	// Registry entry names.
	public static final String POLICY_REGISTRY = "PolicyRegistry";
	/**
	 * Keys under which AccessControlRegistryImpl registers and refreshes entries. The policy group
	 * key value is "PolGrpRegistry", which differs from the constant's name.
	 */
	public static final String RESOURCE_REGISTRY = "ResourceRegistry";
	public static final String POLGRP_SUBSCRIPTION_REGISTRY = "PolGrpRegistry";

	// Names and constants.
	public static final String EMPTY_STRING = "";
	public static final String CLASS_NAME_ATTRIBUTE = "classname";

	// Policy types.
	public static final Integer STANDARD_POLICY             = new Integer(0);
	/**
	 * Policy types are the distinct codes 0 through 3, held as Integer objects.
	 */
	public static final Integer TEMPLATE_ORG_POLICY         = new Integer(1);
	public static final Integer GROUPABLE_STANDARD_POLICY   = new Integer(2);
	public static final Integer GROUPABLE_TEMPLATE_POLICY   = new Integer(3);

	// Root organization.
	public static final Long EC_SITE_ORGANIZATION = new Long(-2001);
	public static final Long EC_DEFAULT_ORGANIZATION = new Long(-2000);

	// User member type.
	public static final String MEMBER_TYPE_ORG = "O";
	public static final String MEMBER_TYPE_USER  = "U";
	
	// Miscellaneous values.
	public static final String UNKNOWN_VALUE = "?";
	/**
	 * Stands for every action.
	 */
	public static final String ALL_ACTIONS = "*";

	// Special attribute names.
	public static final String APPROVAL_FLOWID_ATTRIBUTE                 = "ApprovalFlowId";
	public static final String APPROVAL_FLOWTYPEID_ATTRIBUTE    = "ApprovalFlowTypeId";
	public static final String APPROVAL_FLOWSTATEID_ATTRIBUTE   = "ApprovalFlowStateId";
	public static final String APPROVAL_MEMBERGROUPID_ATTRIBUTE = "ApprovalMemberGroupId";
	public static final String APPROVAL_SUBMITTERID_ATTRIBUTE        = "ApprovalSubmitterId";
	public static final String APPROVAL_SUBMITTIME_ATTRIBUTE  = "ApprovalSubmitTime";

	// Parameter names.
	public static final String RELATIONSHIP_CHAIN = "RELATIONSHIP_CHAIN";
	/**
	 * RelationshipEvaluator compares parameter names with equals, so they are case sensitive.
	 * RELATIONSHIP is read only from the last parameter of a chain.
	 */
	public static final String RELATIONSHIP  = "RELATIONSHIP";
	public static final String HIERARCHY     = "HIERARCHY";
	public static final String ROLE          = "ROLE";

	// Relationship names.
	public static final String CHILD         = "child";
	/**
	 * Hierarchy values are lowercase and matched exactly. Each one moves a member the opposite
	 * way: "child" to parent, "parent" to children, "ancestor" to descendants, "descendant" to
	 * ancestors.
	 */
	public static final String PARENT        = "parent";
	public static final String DESCENDANT    = "descendant";
	public static final String ANCESTOR      = "ancestor";
	/**
	 * As a hierarchy value in RelationshipEvaluator, "non_ancestor" leaves the member list empty.
	 */
	public static final String NON_ANCESTOR  = "non_ancestor";
	public static final String NON_DESCENDANT = "non_descendant";
	/**
	 * Mixed case, unlike the other relationship names. RelationshipEvaluator handles neither this
	 * nor NON_DESCENDANT as a hierarchy value.
	 */
	public static final String ORG_AND_ANCESTORS = "OrgAndAncestorOrgs";
	
	// Transaction actions.
	public static final String EXECUTE_ACTION = "Execute";
	public static final String BECOME_USER_ACTION = "becomeUser";
	
	/** AccessControl/StoreScopedCommandLevelCheck Property name */
	public static final String STORE_SCOPED_COMMAND_LEVEL_CHECK = "AccessControl/StoreScopedCommandLevelCheck";
	
	/** AccessControl/ProgrammaticResourceLevelCheck Property name */
	public static final String PROGRAMMATIC_RESOURCE_LEVEL_CHECK = "AccessControl/ProgrammaticResourceLevelCheck";
	
	/** OrgAdminConsole's webapp context root */
	public static final String ORG_ADMIN_CONSOLE_CONTEXT_ROOT = "/webapp/wcs/orgadmin";

}
