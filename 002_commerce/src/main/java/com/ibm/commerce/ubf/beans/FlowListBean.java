package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.ubf.objects.FlowAccessBean;
import com.ibm.commerce.ubf.util.FlowSortingAttribute;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sorted list data bean of flows.
 */
public class FlowListBean extends SortedListBean implements FlowListInputDataBean
                                                       , FlowListSmartDataBean
{
  public static final String COPYRIGHT = "(c) Copyright Acme Widgets Ltd 2000,2001,2003";


  private FlowDataBean[] flows = null;
  private String flowTypeId = null;

  public FlowListBean()
  {
    // Defaults keep the getters non-null and make populate list all flows.
    flows = new FlowDataBean[0];
    flowTypeId = DataBean.emptyString;
  }
  /**
   * Gets flows.
   * @return FlowDataBean[]
   */
  public FlowDataBean[] getFlows()
  {
    return flows;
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
    * Populates this bean with the flows of the flow type id, or with all flows
    * when no flow type id is set. Errors are swallowed and leave the current list unchanged.
    */
   public void populate() throws Exception {
     Object sortAtt = super.getSortAtt();
     Enumeration enu = null;
     // This is built before the try, as is the sort attribute read, so failures in these two steps
     // reach the caller.
     FlowAccessBean flowAccessBean = new FlowAccessBean();

     // This default is not kept on the bean. An attribute from the superclass is the same object
     // the key below is added to.
     if (sortAtt == null)
       sortAtt = new FlowSortingAttribute();

     try {
       Vector flowVec = new Vector();

       if (!getFlowTypeId().equals(DataBean.emptyString)) {
         // An id that is not numeric or is outside the long range fails to parse and is swallowed.
         Long oid = new Long(Long.parseLong(getFlowTypeId()));
         ((SortingAttribute)sortAtt).addSorting("FLOWTYPE_ID", true);
         enu = flowAccessBean.findFlowsByFlowType(oid, (SortingAttribute)sortAtt);
       }
       else {
         ((SortingAttribute)sortAtt).addSorting("FLOW_ID", true);
         enu = flowAccessBean.findAllFlows((SortingAttribute)sortAtt);
       }

       while (enu.hasMoreElements()) {
         FlowAccessBean anAccessBean = (FlowAccessBean)enu.nextElement();
         FlowDataBean aFlowDataBean = new FlowDataBean(anAccessBean);
         flowVec.addElement(aFlowDataBean);
       }

       int length = flowVec.size();
       FlowDataBean[] flows = new FlowDataBean[length];
       for (int i = 0; i < length; i++) flows[i] = (FlowDataBean)flowVec.elementAt(i);
       // The array is set last, so after any error the previous flows stay. No rows gives an empty
       // array.
       setFlows(flows);
     } catch (Exception e) {
     }
   }
  /**
   * Sets flows.
   * @param newFlows
   */
  public void setFlows(FlowDataBean[] newFlows)
  {
    flows = newFlows;
  }
  /**
   * Sets flowTypeId.
   * @param newFlowTypeId
   */
  public void setFlowTypeId(String newFlowTypeId)
  {
    flowTypeId = newFlowTypeId;
  }
}
