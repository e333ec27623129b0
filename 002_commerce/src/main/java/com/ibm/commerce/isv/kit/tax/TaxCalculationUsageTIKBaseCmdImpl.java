package com.ibm.commerce.isv.kit.tax;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.order.calculation.CalculationCmdImpl;
import com.ibm.commerce.order.calculation.CalculationHelper;
import com.ibm.commerce.order.objects.OrderAccessBean;
import com.ibm.commerce.order.objects.OrderItemAccessBean;
import com.ibm.commerce.ras.ECTrace;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Default implementation of TaxCalculationUsageTIKBaseCmd. Applies the
 * command's calculation usage to the given order items.
 */


public class TaxCalculationUsageTIKBaseCmdImpl extends CalculationCmdImpl
 implements TaxCalculationUsageTIKBaseCmd {


   //--------------------------------------------------------------------------
   public static final String COPYRIGHT =
      "(c) Copyright International Business Machines Corporation 2000,2001,2003";

   //--------------------------------------------------------------------------
   private static final String CLASS_NAME =
      "com.ibm.commerce.isv.kit.tax.TaxCalculationUsageTIKBaseCmdImpl";

   //--------------------------------------------------------------------------
   private OrderAccessBean order = null;
   /**
    * Stays null until setOrderItems is called; performExecute passes whatever is held here
    * straight to the helper.
    */
   private OrderItemAccessBean[] orderItems = null;
   /**
    * Stays 0 unless the int constructor supplies a value.
    */
   private int taxType = 0;

   //--------------------------------------------------------------------------
   /**
    * TaxCalculationUsageTIKBaseCmdImpl default constructor.
    */
   public TaxCalculationUsageTIKBaseCmdImpl()
   {
      super();
   }

   //--------------------------------------------------------------------------
   /**
    * TaxCalculationUsageTIKBaseCmdImpl constructor 
    * (Set TaxType value)
    */
   public TaxCalculationUsageTIKBaseCmdImpl( int ataxType )
   {
      super();
      // This is the only place in the class where the tax type is set.
      taxType = ataxType;
   }  
  
   //--------------------------------------------------------------------------
   public OrderAccessBean getOrder()
   {
      return order;
   }

   //--------------------------------------------------------------------------
   public OrderItemAccessBean[] getOrderItems()
   {
      // Returns the stored array itself, so changes made through it alter the items this command
      // will calculate.
      return orderItems;
   }

   //--------------------------------------------------------------------------
   /**
    * performExecute
    *
    * Applies only this command's calculation usage to the order items,
    * with the audit flag set.
    *
    * @exception ECException
    ***/
   public void performExecute()
      throws ECException
   {
      final String strMethod = "performExecute";
      ECTrace.entry(3L, CLASS_NAME, strMethod);

      // custom properties passed to the calculation helper
      HashMap  hshCustomProperties = new HashMap();                       

      // Only this command's usage id goes in the set, so the helper applies just this one
      // calculation usage and no others.
      HashSet  iEnabledUsageIds  = new HashSet();
               iEnabledUsageIds.add(getUsageId());

      // set audit flag
      hshCustomProperties.put(
         "com.ibm.commerce.isv.kit.tax.AUDIT_FLAG", Boolean.TRUE);

      // call calculation helper to apply only this enabled usage
      CalculationHelper.getInstance().applyCalculationUsages( 
         getOrderItems(),     // we'll apply to all valid items
         getCurrency(),       // for given currency
         hshCustomProperties, // audit flag to persist the AUDIT information
         iEnabledUsageIds,    // for this usage type
         null,
         getCommandContext());

      ECTrace.exit(3L, CLASS_NAME, strMethod);
   }

   //--------------------------------------------------------------------------
   /**
    * setOrder
    *
    * @param newOrder com.ibm.commerce.order.objects.OrderAccessBean
    ***/
   public void setOrder(OrderAccessBean newOrder) {
      order = newOrder;
   }

   //--------------------------------------------------------------------------
   /**
    * setOrderItems
    *
    * @param newOrderItems com.ibm.commerce.order.objects.OrderItemAccessBean[]
    ***/
   public void setOrderItems(OrderItemAccessBean[] newOrderItems) {
      // Stores the caller's array reference without copying, so later changes the caller makes to
      // the array are seen by performExecute.
      orderItems = newOrderItems;
   }
}
