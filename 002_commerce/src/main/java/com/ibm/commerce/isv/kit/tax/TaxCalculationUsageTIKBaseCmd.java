package com.ibm.commerce.isv.kit.tax;

import com.ibm.commerce.order.calculation.FinalizeCalculationUsageCmd;

/**
 * Command that calculates a single tax calculation usage.
 */

public interface TaxCalculationUsageTIKBaseCmd 
   extends FinalizeCalculationUsageCmd
{

   //--------------------------------------------------------------------------
   String COPYRIGHT =
     "(c) Copyright International Business Machines Corporation 2000,2001,2003";

   //--------------------------------------------------------------------------
   String NAME =
     "com.ibm.commerce.isv.kit.tax.TaxCalculationUsageTIKBaseCmd";

   //--------------------------------------------------------------------------
   String defaultCommandClassName =
     "com.ibm.commerce.isv.kit.tax.TaxCalculationUsageTIKBaseCmdImpl";

}
