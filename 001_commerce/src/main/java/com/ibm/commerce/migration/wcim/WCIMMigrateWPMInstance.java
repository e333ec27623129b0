package com.ibm.commerce.migration.wcim;

/** Backs up or migrates a payments instance through its Ant script. */
public class WCIMMigrateWPMInstance extends WCIMMigrate {
}
