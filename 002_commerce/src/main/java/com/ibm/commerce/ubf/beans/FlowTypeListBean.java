package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.ubf.objects.FlowTypeAccessBean;
import com.ibm.commerce.ubf.util.FlowTypeSortingAttribute;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Sorted list data bean of flow types.
 */
public class FlowTypeListBean extends SortedListBean implements FlowTypeListInputDataBean
                                                       , FlowTypeListSmartDataBean
{
  public static final String COPYRIGHT = "(c) Copyright Acme Widgets Ltd 2000,2001,2003";


  private String flowDomainId = null;
  private FlowTypeDataBean[] flowTypes = null;

  public FlowTypeListBean()
  {
    // Defaults keep the getters non-null and make populate list all flow types.
    flowTypes = new FlowTypeDataBean[0];
    flowDomainId = DataBean.emptyString;
  }
  /**
   * Gets flowDomainId.
   * @return String
   */
  public String getFlowDomainId()
  {
    return flowDomainId;
  }
  /**
   * Gets flowTypes.
   * @return FlowTypeDataBean[]
   */
  public FlowTypeDataBean[] getFlowTypes() 
  {
    // Returns the stored array itself, not a copy.
    return flowTypes;
  }
  /**
   * Populates this bean with the flow types of the flow domain id, or with all
   * flow types when no domain id is set. Errors are swallowed and leave the current list unchanged.
   */
   public void populate() throws Exception
   {
     Object sortAtt = super.getSortAtt();
     Enumeration enu = null;
     // This is created before the try, as is the sort attribute read, so failures here are not
     // swallowed.
     FlowTypeAccessBean flowTypeAccessBean = new FlowTypeAccessBean();

     // This default is not kept on the bean. An attribute from the superclass is the same object
     // the key below is added to.
     if (sortAtt == null)
       sortAtt = new FlowTypeSortingAttribute();

     try {
       Vector flowTypeVec = new Vector();

       // A null domain id throws here and is swallowed, leaving the list as it was.
       if (!getFlowDomainId().equals(DataBean.emptyString)){
         // A non-numeric id or one outside the long range fails to parse, and the list stays
         // unchanged.
         Long oid = new Long(Long.parseLong(getFlowDomainId()));
         ((SortingAttribute)sortAtt).addSorting("FLOWDOMAIN_ID", true);
         enu = flowTypeAccessBean.findFlowTypesByFlowDomain(oid, (SortingAttribute)sortAtt);
       }
       else {
         ((SortingAttribute)sortAtt).addSorting("FLOWTYPE_ID", true);
         enu = flowTypeAccessBean.findAllFlowTypes((SortingAttribute)sortAtt);
       }

       while (enu.hasMoreElements()) {
         FlowTypeAccessBean anAccessBean = (FlowTypeAccessBean)enu.nextElement();
         FlowTypeDataBean aFlowTypeDataBean = new FlowTypeDataBean(anAccessBean);
         flowTypeVec.addElement(aFlowTypeDataBean);
       }

       int length = flowTypeVec.size();
       FlowTypeDataBean[] flowTypes = new FlowTypeDataBean[length];
       for (int i = 0; i < length; i++) flowTypes[i] = (FlowTypeDataBean)flowTypeVec.elementAt(i);
       // The array is set only after all rows are converted. No rows gives an empty array.
       setFlowTypes(flowTypes);
     } catch (Exception e) {
     }
   }
  /**
   * Sets flowDomainId.
   * @param newFlowDomainId
   */
  public void setFlowDomainId(String newFlowDomainId)
  {
    flowDomainId = newFlowDomainId;
  }
  /**
   * Sets flowTypes.
   * @param newFlowTypes
   */
  public void setFlowTypes(FlowTypeDataBean[] newFlowTypes)
  {
    flowTypes = newFlowTypes;
  }
}
