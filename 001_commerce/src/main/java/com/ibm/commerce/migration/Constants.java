/*
 * Shared names for reading a migration plan. The index of a tag in STAGES is the stage number used
 * to fetch commands (0 pre, 1 data, 2 post). JAVA is the default command type.
 */
package com.ibm.commerce.migration;

/**
 * Names shared by the database migrator: the tags and attributes of a migration plan (see
 * DataMigrationPlan.dtd) and its command types.
 */
public interface Constants {
    String PLAN = "migrationplan";
    String COMPONENT = "component";
    String[] STAGES = { "premigration", "datamigration", "postmigration" };
    String COMMAND = "command";
    String PROPERTY = "property";
    String NAME = "name";
    String VALUE = "value";
    String TYPE = "type";
    String PROPERTIES = "properties";
    String DBTYPE = "dbtype";
    String VERSIONS = "versions";
    String DEVMODE = "devmode";
    String JAVA = "JAVA";
    String SQL = "SQL";
}
