package com.ibm.commerce.accesscontrol.policymanager;

import com.ibm.commerce.accesscontrol.util.AccessControlConstants;
import com.ibm.commerce.condition.Evaluator;
import com.ibm.commerce.condition.OpenCondition.Parameter;
import com.ibm.commerce.condition.SimpleCondition.Qualifier;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.security.Protectable;
import com.ibm.commerce.user.objects.MemberAccessBean;
import com.ibm.commerce.user.objects.MemberRelationshipsAccessBean;
import com.ibm.commerce.user.objects.MemberRoleAccessBean;
import com.ibm.commerce.user.objects.RoleAccessBean;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Walks a relationship chain. Every parameter except the last replaces the member list, which
 * starts as the user id. The last parameter names the relationship, and the result is true when
 * any member in the final list fulfills it on the resource. setResource and setUserId must be
 * called before evaluate.
 */
public class RelationshipEvaluator implements Evaluator {

	private Protectable resource;
	private Long userId;
	
	public RelationshipEvaluator() { }

	/**
	 * This method encapsulates the logic required to evaluate a relationship
	 * on a resource.
	 *
	 * @return boolean
	 * @param objectId java.lang.String
	 * @param params Parameter[]
	 */
	public boolean evaluate(String objectId, Parameter[] params) {

		String strMethodName = "evaluate(String, Parameter[])";
		
		try {
			
			// Initialize member list with current member id
			Vector memberList = new Vector();
			memberList.addElement(userId);
			ECTrace.trace(
				38L,
				this.getClass().getName(),
				strMethodName,
				"Current user  = "+userId);
	
			// A null params array counts as an empty chain. With 0 parameters the bound is -1, so
			// the loop is skipped, the index check below fails, and the method returns false. With
			// 3 parameters, indexes 0 and 1 are chain steps and index 2 is the relationship.
			int chainLength = (params != null ? params.length : 0);
	
			// Evaluate all relationship chain parameter.
			int currentChainIndex = 0;
			while (currentChainIndex < chainLength-1) {
	
				Vector currentMemberList = new Vector();
	
				// Get name and value of relationship chain parameter.
				String param = params[currentChainIndex].getName();
				String value = params[currentChainIndex].getValue();
				ECTrace.trace(
					38L,
					this.getClass().getName(),
					strMethodName,
					"Current chain index = "+currentChainIndex+"; param = "+param+"; value = "+value);
	
				// Compile a list of organization members determined by Role.
				if (AccessControlConstants.ROLE.equals(param)) {
	
					for (int i = 0; i < memberList.size(); i++) {
	
						// A null role name adds nothing, so this step leaves an empty list.
						if (value != null) {
	
							// Get RoleId from RoleName
							RoleAccessBean roleBean = new RoleAccessBean();
							// The role is looked up by name again for every member in the list.
							RoleAccessBean roleAccessBean = roleBean.findByName(value);
							String role_Id = roleAccessBean.getRoleId();
	
							// Find MemberRole entries matching  memberId in 
							// the control chain and roleId specified in the 
							// parameter.
							Long memId = (Long)memberList.elementAt(i);
							Enumeration list = 
								new MemberRoleAccessBean().findByMemberIdRoleId(memId, new Integer(role_Id));
							while (list.hasMoreElements()) {
								MemberRoleAccessBean memberRoleAccessBean = (MemberRoleAccessBean)list.nextElement();
								// The org where the member holds the role is added without a
								// duplicate check. Its descendant orgs are added only if they are
								// not already present.
								Long orgId = memberRoleAccessBean.getOrgEntityIdInEJBType();
								currentMemberList.addElement(orgId);
						
								// Get all of the descendant organizations of found org..
								MemberRelationshipsAccessBean mbrRelBean = new MemberRelationshipsAccessBean();
								Enumeration enumeration = mbrRelBean.findDescendantOrganizations(orgId);
								while (enumeration.hasMoreElements()) {
									Long descendantOrgId = 
										((MemberRelationshipsAccessBean)enumeration.nextElement()).getDescendantIdInEJBType();
									if (!currentMemberList.contains(descendantOrgId)) {
										currentMemberList.addElement(descendantOrgId);
									}
								}
							}
						}
					}
				}
	
				// Compile a list of organization members determined by Hierarchy.
				else if (AccessControlConstants.HIERARCHY.equals(param)) {
	
					// A "child" step moves each member to its parent. A parent id that will not
					// parse as a Long, null included, ends the whole evaluation with false.
					if (AccessControlConstants.CHILD.equals(value)) {
						for (int i = 0; i < memberList.size(); i++) {
	
							MemberAccessBean member = new MemberAccessBean();
							Long memId = (Long)memberList.elementAt(i);
							member.setInitKey_MemberId(memId.toString());
							String parent = member.getParentMemberId();
							Long parentId = null;
							try {
								parentId = new Long(parent);
							}
							catch (Exception e) {
								return false;
							}
							currentMemberList.addElement(parentId);
						}
					}
					else if (AccessControlConstants.PARENT.equals(value)) {
						// A "parent" step moves each member to its children.
						for (int i = 0; i < memberList.size(); i++) {
	
							MemberRelationshipsAccessBean memRelBean = 
								new MemberRelationshipsAccessBean();
							Long memId = (Long)memberList.elementAt(i);
							Enumeration children = memRelBean.findChildren(memId);
							while (children.hasMoreElements()) {
								MemberRelationshipsAccessBean tempBean = 
									(MemberRelationshipsAccessBean)children.nextElement();
								currentMemberList.addElement(new Long(tempBean.getDescendantId()));
							}
						}
					}
					else if (AccessControlConstants.ANCESTOR.equals(value)) {
						// An "ancestor" step moves each member to its descendants. A null array
						// counts as none.
						for (int i = 0; i < memberList.size(); i++) {
	
							MemberAccessBean member = new MemberAccessBean();
							Long memId = (Long)memberList.elementAt(i);
							member.setInitKey_MemberId(memId.toString());
							Long[] descendants = member.getDescendants();
							int length = (descendants != null ? descendants.length : 0);
							for (int j = 0; j < length; j++) {
								currentMemberList.addElement(descendants[j]);
							}
						}
					}
					else if (AccessControlConstants.DESCENDANT.equals(value)) {
						// A "descendant" step moves each member to its ancestors.
						for (int i = 0; i < memberList.size(); i++) {
	
							MemberAccessBean member = new MemberAccessBean();
							Long memId = (Long)memberList.elementAt(i);
							member.setInitKey_MemberId(memId.toString());
							Long[] ancestors = member.getAncestors();
							int length = (ancestors != null ? ancestors.length : 0);
							for (int j = 0; j < length; j++) {
								currentMemberList.addElement(ancestors[j]);
							}
						}
					}
					else if (AccessControlConstants.NON_ANCESTOR.equals(value)) {
						// not yet implemented
					}
				}
	
				// Increment index and reset memberList
				currentChainIndex++;
				// Every step replaces the list. A step with an unmatched parameter name or value
				// leaves the list empty, so every later step and the final check yield nothing.
				memberList = currentMemberList;
				// The trace string is built only when tracing is enabled.
				if (ECTrace.traceEnabled(38L)) {
					StringBuffer sbMemberList = new StringBuffer();
					int nMbrListSize = memberList.size();
					for (int i = 0; i < nMbrListSize; i++) {
						sbMemberList.append(memberList.elementAt(i));
						if (i+1 < nMbrListSize) sbMemberList.append(", ");
					}
					ECTrace.trace(38L, this.getClass().getName(), strMethodName,  "RelationshipGroup MemberList: "+sbMemberList);
				}
			}

			// Perform relationship evaluation and return results.
			if (currentChainIndex == (chainLength-1)) {
	
				// Get relationship parameter.
				String relationship = null;
				// If the last parameter is not named RELATIONSHIP, relationship stays null and
				// fulfills is called with null.
				if (AccessControlConstants.RELATIONSHIP.equals(
										params[currentChainIndex].getName())) {
					relationship = params[currentChainIndex].getValue();
					ECTrace.trace(
						38L,
						this.getClass().getName(),
						strMethodName,
						"Relationship to be evaluated on resource: "+relationship);
				}
	
				// Check all members for fulfillment of relationship 
				// condition.
				int size = memberList.size();
				for (int i = 0; i < size; i++) {
					Long memberId = (Long)memberList.elementAt(i);
					ECTrace.trace(
						38L,
						this.getClass().getName(),
						strMethodName,
						"Calling fulfills with memberId: "+memberId);
					// Stops at the first member that fulfills the relationship.
					if (resource.fulfills(memberId, relationship)) {
						return true;
					}
				}
	
				return false;
			}
		}
		catch (Exception e) {
		    // Any exception from the lookups or from fulfills makes the method return false.
		    e.printStackTrace();
			ECTrace.trace(
				38L,
				this.getClass().getName(),
				strMethodName,
				"Caught exception while evaluating relationship group");
		}
	
		return false;
	}

	/**
	 * Simple conditions are not evaluated by this evaluator.
	 *
	 * @return always false
	 * @param param java.lang.String
	 * @param op java.lang.String
	 * @param value java.lang.String
	 * @param qualif Qualifier[]
	 */
	public boolean evaluate(String param, String op, String value, Qualifier[] qualif) {
		// Only open conditions with parameters are handled by this evaluator.
		return false;
	}

	/**
	 * Accessor for the resource instance associated with this evaluator.
	 */
	public Protectable getResource() {
		return resource;
	}
	
	/**
	 * Accessor for the userId associated with this evaulator.
	 */
	public Long getUserId() {
		return userId;
	}
	
	/**
	 * Mutator for the resource instance associated with this evaulator.
	 */
	public void setResource(Protectable newResource) {
		resource = newResource;
	}
	
	/**
	 * Mutator for the user id associated with this evaulator.
	 */
	public void setUserId(Long newUserId) {
		userId = newUserId;
	}
	
}
