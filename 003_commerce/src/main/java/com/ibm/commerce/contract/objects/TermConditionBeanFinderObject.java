/*
 * Adds nothing to TermConditionBeanFinderObjectBase and inherits its statement builders as they
 * are.
 */
package com.ibm.commerce.contract.objects;

import com.ibm.commerce.contract.objsrc.TermConditionBeanFinderObjectBase;

/**
 * The finder object of TermCondition that its persister makes.
 */
public class TermConditionBeanFinderObject extends TermConditionBeanFinderObjectBase {
    public TermConditionBeanFinderObject() {
    }
}
