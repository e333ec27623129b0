/*
 * Parses the plan file once, wraps each component node, and keeps a cursor over them. The cursor's
 * direction lets the migrator walk components forward or backward. One SchemaVersions object is
 * held for commands to be checked against.
 */
package com.ibm.commerce.migration.controller;

import com.ibm.commerce.migration.Constants;
import com.ibm.commerce.migration.xml.XMLFileReader;
import com.ibm.commerce.migration.xml.XMLUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A migration plan read from its XML file (checked against DataMigrationPlan.dtd): the components
 * in order, walked forward or in reverse.
 */
public class DatabaseMigrationPlan implements Constants {

    private final Vector components = new Vector();
    private final SchemaVersions versions = new SchemaVersions();
    private int next;
    /**
     * These defaults make a fresh plan walk forward from the first component without a call to
     * reset.
     */
    private int direction = 1;

    public DatabaseMigrationPlan(String fileName) throws FileNotFoundException, IOException {
        Hashtable plan;
        try {
            plan = XMLUtil.getNode(new XMLFileReader(fileName).read(true), PLAN);
        } catch (IOException ex) {
            // I/O errors pass through unchanged; any other parse failure becomes an IOException
            // naming the file.
            throw ex;
        } catch (Exception ex) {
            throw new IOException(fileName + ": " + ex.getMessage(), ex);
        }
        Vector list = XMLUtil.getNodeList(plan, COMPONENT);
        for (int i = 0; list != null && i < list.size(); i++) {
            components.add(new DataMigrationComponent((Hashtable) list.get(i)));
        }
    }

    /** Starts a walk over the components: forward for 1, in reverse for -1. */
    public void reset(int direction) {
        this.direction = direction;
        // With three components, reset(-1) starts at index 2, and nextComponent yields 2, then 1,
        // then 0; at -1, hasMoreComponents turns false.
        next = direction < 0 ? components.size() - 1 : 0;
    }

    public boolean hasMoreComponents() {
        return next >= 0 && next < components.size();
    }

    public DataMigrationComponent nextComponent() {
        DataMigrationComponent component = (DataMigrationComponent) components.get(next);
        next += direction;
        return component;
    }

    public SchemaVersions getSupportedSchemaVersions() {
        return versions;
    }
}
