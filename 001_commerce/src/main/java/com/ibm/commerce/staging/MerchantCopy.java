/*
 * Supplies the constant that StagingProp passes to MerchantCheck as its merchant argument.
 */
package com.ibm.commerce.staging;

/**
 * The merchant choice of a merchant copy. No merchant name means every merchant; MerchantCheck
 * accepts only this value.
 */
public class MerchantCopy {
    static final String allMerchants = null;
}
