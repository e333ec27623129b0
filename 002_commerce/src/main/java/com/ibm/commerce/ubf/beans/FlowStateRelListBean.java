/*
 * Fetches flow state relations and holds them as an array of data beans. populate reads the flow
 * id set earlier and queries the relation access bean either for that flow or for all relations.
 * It wraps each result in a data bean and stores the array that getFlowStateRels returns. A new
 * flowId takes effect only on the next populate call.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.ubf.objects.FlowStateRelAccessBean;
import com.ibm.commerce.ubf.util.FlowStateRelSortingAttribute;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sorted list data bean of flow state relations.
 */
public class FlowStateRelListBean extends SortedListBean implements
                                                       FlowStateRelListInputDataBean, FlowStateRelListSmartDataBean
{
  public static final String COPYRIGHT = "(c) Copyright Acme Widgets Ltd 2000,2001,2003";


  private String flowId = null;
  private FlowStateRelDataBean[] flowStateRels = null;

  /**
   * An empty-string id means no filter and a zero-length array means nothing loaded; both keep the
   * equals check in populate from meeting null.
   */
  public FlowStateRelListBean()
  {
    flowStateRels = new FlowStateRelDataBean[0];
    flowId = DataBean.emptyString;
  }
  /**
   * Gets flowId.
   * @return String
   */
  public String getFlowId()
  {
    return flowId;
  }
  /**
   * Gets flowStateRels.
   * @return FlowStateRelDataBean[]
   */
  public FlowStateRelDataBean[] getFlowStateRels() 
  {
    return flowStateRels;
  }
  /**
   * Populates this bean with the state relations of the flow id, or with all
   * state relations when no flow id is set. Errors are swallowed and leave the current list unchanged.
   */
   public void populate() throws Exception
   {
     Object sortAtt = super.getSortAtt();
     Enumeration enu = null;
     FlowStateRelAccessBean flowStateRelAccessBean = new FlowStateRelAccessBean();

     if (sortAtt == null)
       sortAtt = new FlowStateRelSortingAttribute();

     try {
       Vector flowStateRelVec = new Vector();

       // Any non-empty flowId selects the per-flow finder: "12" becomes 12L and FLOW_ID is added
       // as a sort key, while "" lists all relations sorted by FLSTATEDCT_ID.
       if (!getFlowId().equals(DataBean.emptyString)){
         // parseLong rejects text such as "12a", or values beyond Long.MAX_VALUE, with
         // NumberFormatException, so no query runs.
         Long oid = new Long(Long.parseLong(getFlowId()));
         ((SortingAttribute)sortAtt).addSorting("FLOW_ID", true);
         enu = flowStateRelAccessBean.findFlowStateRelsByFlow(oid, (SortingAttribute)sortAtt);
       }
       else {
         ((SortingAttribute)sortAtt).addSorting("FLSTATEDCT_ID", true);
         enu = flowStateRelAccessBean.findAllFlowStateRels((SortingAttribute)sortAtt);
       }

       while (enu.hasMoreElements()) {
         FlowStateRelAccessBean anAccessBean = (FlowStateRelAccessBean)enu.nextElement();
         FlowStateRelDataBean aFlowStateRelDataBean = new FlowStateRelDataBean(anAccessBean);
         flowStateRelVec.addElement(aFlowStateRelDataBean);
       }

       // Sizing the array from the vector gives a zero-length array when no relation matches, and
       // that array replaces any list from an earlier populate.
       int length = flowStateRelVec.size();
       FlowStateRelDataBean[] flowStateRels = new FlowStateRelDataBean[length];
       for (int i = 0; i < length; i++) flowStateRels[i] = (FlowStateRelDataBean)flowStateRelVec.elementAt(i);
       setFlowStateRels(flowStateRels);
     } catch (Exception e) {
     }
   }
  /**
   * Sets flowId.
   * @param newFlowId
   */
  public void setFlowId(String newFlowId)
  {
    flowId = newFlowId;
  }
  /**
   * Sets flowStateRels.
   * @param newFlowStateRels
   */
  public void setFlowStateRels(FlowStateRelDataBean[] newFlowStateRels)
  {
    flowStateRels = newFlowStateRels;
  }
}
