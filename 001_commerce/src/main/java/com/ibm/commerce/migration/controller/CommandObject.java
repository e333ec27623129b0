/*
 * Wraps one parsed command node and reads its attributes on demand through XMLUtil, supplying
 * defaults where they are absent. The controller calls isApplicable with the shared SchemaVersions
 * to skip commands meant for another database or schema level.
 */
package com.ibm.commerce.migration.controller;

import com.ibm.commerce.migration.Constants;
import com.ibm.commerce.migration.xml.XMLUtil;

import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One command of a plan: its name, type (JAVA: a command class; SQL: a SQL file), command text,
 * properties, and the database type and schema versions it is for.
 */
public class CommandObject implements Constants {

    private final Hashtable node;

    public CommandObject(Hashtable node) {
        this.node = node;
    }

    public String getName() {
        return XMLUtil.getNodeAttribute(node, NAME);
    }

    public String getCommand() {
        return XMLUtil.getNodeAttribute(node, COMMAND);
    }

    public String getType() {
        String type = XMLUtil.getNodeAttribute(node, TYPE);
        // A node with no type attribute is treated as a command class.
        return type == null ? JAVA : type;
    }

    public boolean isDevMode() {
        // Only the text true, in any case, turns dev mode on; an absent attribute means off.
        return "true".equalsIgnoreCase(XMLUtil.getNodeAttribute(node, DEVMODE));
    }

    /** The properties as String[]{name, value}, in the plan's order. */
    public List getProperties() {
        List list = new Vector();
        Vector properties = XMLUtil.getNodeList(node, PROPERTY);
        // With no property children the result is an empty list, never null.
        for (int i = 0; properties != null && i < properties.size(); i++) {
            Hashtable p = (Hashtable) properties.get(i);
            list.add(new String[] { XMLUtil.getNodeAttribute(p, NAME), XMLUtil.getNodeAttribute(p, VALUE) });
        }
        return list;
    }

    /**
     * False when the command names another database type, or lists versions none of which begins
     * the database's schema version. What is not known yet does not rule a command out.
     */
    public boolean isApplicable(SchemaVersions versions) {
        String dbType = XMLUtil.getNodeAttribute(node, DBTYPE);
        if (dbType != null && versions.getDBType() != null && !dbType.equalsIgnoreCase(versions.getDBType())) {
            return false;
        }
        String list = XMLUtil.getNodeAttribute(node, VERSIONS);
        if (list == null || versions.getVersion() == null) {
            return true;
        }
        for (StringTokenizer st = new StringTokenizer(list, ", "); st.hasMoreTokens();) {
            if (versions.getVersion().startsWith(st.nextToken())) {
                return true;
            }
        }
        return false;
    }
}
