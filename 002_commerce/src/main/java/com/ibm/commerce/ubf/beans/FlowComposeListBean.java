/*
 * Builds an array of composition-flow data beans for display. Callers set a composite flow id or a
 * single flow id as numeric strings, then call populate. populate picks a finder on the access
 * bean by which id is non-empty, adds a sort key to the sort attribute, and wraps each returned
 * access bean in a data bean. It then stores the array that getCompositionFlows reads back. The
 * ids must be set before populate, and the array is replaced only after the whole result has been
 * converted.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.ubf.objects.FlowComposeAccessBean;
import com.ibm.commerce.ubf.util.FlowComposeSortingAttribute;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sorted list data bean of composition flows.
 */
public class FlowComposeListBean extends SortedListBean implements
                                                       FlowComposeListInputDataBean, FlowComposeListSmartDataBean
{
  public static final String COPYRIGHT = "(c) Copyright Acme Widgets Ltd 2000,2001,2003";


  private FlowComposeDataBean[] compositionFlows = null;
  private String compositeFlowId = null;
  private String singleFlowId = null;

  /**
   * Starts both ids as the empty string and the list as a zero-length array, so populate's equals
   * checks and callers of getCompositionFlows see non-null values until a setter passes null.
   */
  public FlowComposeListBean()
  {
    compositionFlows = new FlowComposeDataBean[0];
    compositeFlowId = DataBean.emptyString;
    singleFlowId = DataBean.emptyString;
  }
  /**
   * Gets compositeFlowId.
   * @return String
   */
  public String getCompositeFlowId()
  {
    return compositeFlowId;
  }
  /**
   * Gets compositionFlows.
   * @return FlowComposeDataBean[]
   */
  public FlowComposeDataBean[] getCompositionFlows()
  {
    return compositionFlows;
  }
  /**
   * Gets singleFlowId.
   * @return String
   */
  public String getSingleFlowId()
  {
    return singleFlowId;
  }
   /**
    * Populates this bean with the composition flows of the composite flow id,
    * else of the single flow id, else with all composition flows.
    * Errors are swallowed and leave the current list unchanged.
    */
   public void populate() throws Exception {
     Object sortAtt = super.getSortAtt();
     Enumeration enu = null;
     FlowComposeAccessBean flowComposeAccessBean = new FlowComposeAccessBean();

     // With no sort attribute from the superclass, a new composition-flow sorting attribute is
     // used so that the addSorting calls below have an object to act on.
     if (sortAtt == null)
       sortAtt = new FlowComposeSortingAttribute();

     try {
       Vector flowComposeVec = new Vector();

       // The composite id takes precedence: with compositeFlowId "5" and singleFlowId "9", only
       // composite flow 5 is queried and the single id is ignored.
       if (!getCompositeFlowId().equals(DataBean.emptyString)){
         // A non-numeric or out-of-range id such as "abc" makes parseLong throw
         // NumberFormatException before any finder runs.
         Long oid = new Long(Long.parseLong(getCompositeFlowId()));
         ((SortingAttribute)sortAtt).addSorting("SEQUENCE", true);
         enu = flowComposeAccessBean.findCompositionFlowsByCompositeFlowId(oid, (SortingAttribute)sortAtt);
       }
       else if (!getSingleFlowId().equals(DataBean.emptyString)){
         Long oid = new Long(Long.parseLong(getSingleFlowId()));
         ((SortingAttribute)sortAtt).addSorting("SINGLEFLOW_ID", true);
         enu = flowComposeAccessBean.findCompositionFlowsBySingleFlowId(oid, (SortingAttribute)sortAtt);
       }
       else {
         ((SortingAttribute)sortAtt).addSorting("COMPOSITEFLOW_ID", true);
         enu = flowComposeAccessBean.findAllCompositionFlows((SortingAttribute)sortAtt);
       }

       while (enu.hasMoreElements()) {
         FlowComposeAccessBean anAccessBean = (FlowComposeAccessBean)enu.nextElement();
         FlowComposeDataBean aFlowComposeDataBean = new FlowComposeDataBean(anAccessBean);
         flowComposeVec.addElement(aFlowComposeDataBean);
       }

       // Copies the vector into an exactly sized array; an empty enumeration gives a zero-length
       // array, which still replaces the previous list.
       int length = flowComposeVec.size();
       FlowComposeDataBean[] compositionFlows = new FlowComposeDataBean[length];
       for (int i = 0; i < length; i++) compositionFlows[i] = (FlowComposeDataBean)flowComposeVec.elementAt(i);
       setCompositionFlows(compositionFlows);
     } catch (Exception e) {
     }
   }
  /**
   * Sets compositeFlowId.
   * @param newCompositeFlowId
   */
  public void setCompositeFlowId(String newCompositeFlowId)
  {
    compositeFlowId = newCompositeFlowId;
  }
  public void setCompositionFlows(FlowComposeDataBean[] newCompositionFlows)
  {
    compositionFlows = newCompositionFlows;
  }
  /**
   * Sets singleFlowId.
   * @param newSingleFlowId
   */
  public void setSingleFlowId(String newSingleFlowId)
  {
    singleFlowId = newSingleFlowId;
  }
}
