/*
 * Holds the two values commands are matched on; a null in either counts as unknown and lets every
 * command through that check.
 */
package com.ibm.commerce.migration.controller;

/**
 * The schema version found in the database (SITE.PRODUCTVERSION) and the database type, against
 * which each command of the plan is checked. Both are unknown until the prolog sets them.
 */
public class SchemaVersions {

    private String version;
    private String dbType;

    public void setVersions(String version) {
        // Trimmed so surrounding spaces do not break the prefix match in CommandObject.
        this.version = version == null ? null : version.trim();
    }

    public void resetDBType(String dbType) {
        this.dbType = dbType;
    }

    public String getVersion() {
        return version;
    }

    public String getDBType() {
        return dbType;
    }
}
