/*
 * Loads flow state groups into an array of data beans. A caller sets a flow type id, and
 * optionally a mandatory state group flag, as numeric strings, then calls populate. populate
 * chooses one of three finders on the state group access bean from which inputs are non-empty, and
 * adds matching sort keys. It wraps each result in a data bean and publishes the array through
 * setFlowStateGroups. getFlowStateGroups returns that array until the next populate replaces it.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.ubf.objects.FlowStateGroupAccessBean;
import com.ibm.commerce.ubf.util.FlowStateGroupSortingAttribute;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sorted list data bean of flow state groups.
 */
public class FlowStateGroupListBean extends SortedListBean implements
                                                       FlowStateGroupListInputDataBean, FlowStateGroupListSmartDataBean
{
  public static final String COPYRIGHT = "(c) Copyright Acme Widgets Ltd 2000,2001,2003";


  private FlowStateGroupDataBean[] flowStateGroups = null;
  private String flowTypeId = null;
  private String mandatoryStateGroup = null;

  /**
   * Inputs start as empty strings, meaning not set, and the result starts as an empty array, so
   * populate can call equals on them without a null check.
   */
  public FlowStateGroupListBean()
  {
    flowStateGroups = new FlowStateGroupDataBean[0];
    flowTypeId = DataBean.emptyString;
    mandatoryStateGroup = DataBean.emptyString;
  }
  /**
   * Gets flowStateGroups.
   * @return FlowStateGroupDataBean[]
   */
  public FlowStateGroupDataBean[] getFlowStateGroups()
  {
    return flowStateGroups;
  }
  /**
   * Gets flowTypeId.
   * @return String
   */
  public String getFlowTypeId()
  {
    return flowTypeId;
  }
  /**
   * Gets mandatoryStateGroup.
   * @return String
   */
  public String getMandatoryStateGroup()
  {
    return mandatoryStateGroup;
  }
  /**
   * Populates this bean with the state groups of the flow type id, optionally
   * narrowed by the mandatory state group flag, or with all state groups.
   * Errors are swallowed and leave the current list unchanged.
   */
   public void populate() throws Exception
   {
     Object sortAtt = super.getSortAtt();
     Enumeration enu = null;
     FlowStateGroupAccessBean flowStateGroupAccessBean = new FlowStateGroupAccessBean();

     // Falls back to a new state group sorting attribute when the superclass holds none, so the
     // casts and addSorting calls below work on a real object.
     if (sortAtt == null)
       sortAtt = new FlowStateGroupSortingAttribute();

     try {
       Vector flowStateGroupVec = new Vector();

       // The flag narrows the query only together with a flow type: flowTypeId "" with
       // mandatoryStateGroup "1" skips both id branches and returns all groups sorted by
       // FLSTATEGP_ID.
       if (!getFlowTypeId().equals(DataBean.emptyString) && !getMandatoryStateGroup().equals(DataBean.emptyString)){
         Long oid = new Long(Long.parseLong(getFlowTypeId()));
         // The flag is parsed as an int, so "1" gives 1, while "x" or a value past
         // Integer.MAX_VALUE throws NumberFormatException before the query.
         Integer mandatoryFlag = new Integer(Integer.parseInt(getMandatoryStateGroup()));
         ((SortingAttribute)sortAtt).addSorting("FLOWTYPE_ID", true);
         ((SortingAttribute)sortAtt).addSorting("MANDATORYSTATEGP", true);
         // For flowTypeId "7" and mandatoryStateGroup "1", this queries type 7 with flag 1, with
         // FLOWTYPE_ID added as a sort key before MANDATORYSTATEGP.
         enu = flowStateGroupAccessBean.findFlowStateGroupsByFlowTypeAndMandatoryStateGroup(oid, mandatoryFlag, (SortingAttribute)sortAtt);
       }
       else if (!getFlowTypeId().equals(DataBean.emptyString)){
         Long oid = new Long(Long.parseLong(getFlowTypeId()));
         ((SortingAttribute)sortAtt).addSorting("FLOWTYPE_ID", true);
         enu = flowStateGroupAccessBean.findFlowStateGroupsByFlowType(oid, (SortingAttribute)sortAtt);
       }
       else {
         ((SortingAttribute)sortAtt).addSorting("FLSTATEGP_ID", true);
         enu = flowStateGroupAccessBean.findAllFlowStateGroups((SortingAttribute)sortAtt);
       }

       while (enu.hasMoreElements()) {
         FlowStateGroupAccessBean anAccessBean = (FlowStateGroupAccessBean)enu.nextElement();
         FlowStateGroupDataBean aFlowStateGroupDataBean = new FlowStateGroupDataBean(anAccessBean);
         flowStateGroupVec.addElement(aFlowStateGroupDataBean);
       }

       // The local array shadows the field, and the field changes only at setFlowStateGroups after
       // every access bean has been wrapped, so an exception while iterating keeps the earlier
       // list.
       int length = flowStateGroupVec.size();
       FlowStateGroupDataBean[] flowStateGroups = new FlowStateGroupDataBean[length];
       for (int i = 0; i < length; i++) flowStateGroups[i] = (FlowStateGroupDataBean)flowStateGroupVec.elementAt(i);
       setFlowStateGroups(flowStateGroups);
     } catch (Exception e) {
     }
   }
  /**
   * Sets flowStateGroups.
   * @param newFlowStateGroups
   */
  public void setFlowStateGroups(FlowStateGroupDataBean[] newFlowStateGroups)
  {
    flowStateGroups = newFlowStateGroups;
  }
  /**
   * Sets flowTypeId.
   * @param newFlowTypeId
   */
  public void setFlowTypeId(String newFlowTypeId)
  {
    flowTypeId = newFlowTypeId;
  }
  /**
   * Sets mandatoryStateGroup.
   * @param newMandatoryStateGroup
   */
  public void setMandatoryStateGroup(String newMandatoryStateGroup)
  {
    mandatoryStateGroup = newMandatoryStateGroup;
  }
}
