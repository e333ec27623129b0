/*
 * Loads flow states into an array of state data beans. Callers set a flow type id or a state group
 * id as numeric strings and call populate. populate queries the flow state access bean by the
 * first non-empty id, or for all states, and wraps each result as a state data bean. It stores the
 * array that getStates returns, so values set after populate have no effect until it runs again.
 */
package com.ibm.commerce.ubf.beans;

import com.ibm.commerce.base.util.SortingAttribute;
import com.ibm.commerce.beans.DataBean;
import com.ibm.commerce.beans.SortedListBean;
import com.ibm.commerce.ubf.objects.FlowStateAccessBean;
import com.ibm.commerce.ubf.util.FlowStateSortingAttribute;

import java.util.Enumeration;
import java.util.Vector;

public class StateListBean extends SortedListBean implements StateListInputDataBean, StateListSmartDataBean
{
  public static final String COPYRIGHT = "(c) Copyright Acme Widgets Ltd 2000,2001,2003";


  private String FlowTypeId = null;
  private String StateGroupId = null;
  private StateDataBean[] states = null;

  /**
   * Empty strings for both ids and an empty array keep populate's equals checks and getStates
   * non-null until a setter passes null.
   */
  public StateListBean()
  {
    FlowTypeId = DataBean.emptyString;
    StateGroupId = DataBean.emptyString;
    states = new StateDataBean[0];
  }
  /**
   * Gets FlowTypeId.
   * @return String
   */
  public String getFlowTypeId()
  {
    return FlowTypeId;
  }
  /**
   * Gets StateGroupId.
   * @return String
   */
  public String getStateGroupId()
  {
    return StateGroupId;
  }
  /**
   * Gets states.
   * @return StateDataBean[]
   */
  public StateDataBean[] getStates() 
  {
    return states;
  }
  /**
   * Populates this bean with the states of the flow type id, else of the state
   * group id, else with all states. Errors are swallowed and leave the current list unchanged.
   */
   public void populate() throws Exception {
     Object sortAtt = super.getSortAtt();
     Enumeration enu = null;
     FlowStateAccessBean stateAccessBean = new FlowStateAccessBean();

     if (sortAtt == null)
       sortAtt = new FlowStateSortingAttribute();

     try {
       Vector stateVec = new Vector();

       // The flow type id wins over the state group id: with FlowTypeId "3" and StateGroupId "8",
       // only states of flow type 3 are fetched, with FLOWTYPE_ID added as a sort key.
       if (!getFlowTypeId().equals(DataBean.emptyString)) {
         Long oid = new Long(Long.parseLong(getFlowTypeId()));
         ((SortingAttribute)sortAtt).addSorting("FLOWTYPE_ID", true);
         enu = stateAccessBean.findFlowStatesByFlowType(oid, (SortingAttribute)sortAtt);
       }
       else if (!getStateGroupId().equals(DataBean.emptyString)) {
         // Reached only when FlowTypeId is empty: "8" becomes 8L and FLSTATEGP_ID is added as a
         // sort key, while text that is not a long throws NumberFormatException.
         Long oid = new Long(Long.parseLong(getStateGroupId()));
         ((SortingAttribute)sortAtt).addSorting("FLSTATEGP_ID", true);
         enu = stateAccessBean.findFlowStatesByStateGroup(oid, (SortingAttribute)sortAtt);
       }
       else { 
         ((SortingAttribute)sortAtt).addSorting("FLSTATEDCT_ID", true);
         enu = stateAccessBean.findAllFlowStates((SortingAttribute)sortAtt);
       }

       while (enu.hasMoreElements()) {
         FlowStateAccessBean anAccessBean = (FlowStateAccessBean)enu.nextElement();
         StateDataBean aStateDataBean = new StateDataBean(anAccessBean);
         stateVec.addElement(aStateDataBean);
       }

       // The array is sized exactly from the vector, so no matching states yields an empty array
       // rather than null, and it replaces the earlier states.
       int length = stateVec.size();
       StateDataBean[] states = new StateDataBean[length];
       for (int i = 0; i < length; i++) states[i] = (StateDataBean)stateVec.elementAt(i);
       setStates(states);
     } catch (Exception e) {
     }
   }
  /**
   * Sets FlowTypeId.
   * @param newFlowTypeId
   */
  public void setFlowTypeId(String newFlowTypeId)
  {
    FlowTypeId = newFlowTypeId;
  }
  /**
   * Sets StateGroupId.
   * @param newStateGroupId
   */
  public void setStateGroupId(String newStateGroupId)
  {
    StateGroupId = newStateGroupId;
  }
  /**
   * Sets states.
   * @param newStates
   */
  public void setStates(StateDataBean[] newStates)
  {
    states = newStates;
  }
}
