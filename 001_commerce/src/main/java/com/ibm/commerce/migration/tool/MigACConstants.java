package com.ibm.commerce.migration.tool;

/**
 * Constants of the access-control migration tool. MigrateAccessControl implements it and reads
 * no member of it.
 */
public interface MigACConstants {
}
