/*
 * Keeps a tree of named property sets in a static table. getRoot loads the message texts into the
 * root once and registers it as system; getEnvironment makes any other name on first use, linked
 * to common, which links to the root. getProperty searches a set, then its parents, and last the
 * JVM system properties; resolveVariables expands $NAME and ${NAME} through that same lookup.
 * addComponentResource fills a set and may relink it to another parent.
 */
package com.ibm.commerce.migration.util;

import java.io.File;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A named set of migration properties. The root, named "system", holds the system properties and
 * the DM.MSG / DM.PRM texts; "common" holds the command line and environment file; each component
 * has its own. A lookup falls back from a component to its parent ("common" unless given) and then
 * to the root.
 */
public class Environment {

    public static final String SYSTEM = "system";
    public static final String COMMON = "common";
    private static final String MESSAGES = "/com/ibm/commerce/migration/util/DMMessages.properties";
    /**
     * Group 1 is a braced name of any characters but '}'; group 2 a bare name of letters, digits
     * and '_'. In "$HOME/x" the name is HOME, in "${a.b}" it is a.b.
     */
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{([^}]+)\\}|\\$([A-Za-z0-9_]+)");

    private static Environment root = null;
    /**
     * Shared by every instance, so getEnvironment on any set finds the same names.
     */
    private static final Hashtable environments = new Hashtable();

    private Environment parent;
    private final Properties properties = new Properties();

    private Environment(Environment parent) {
        this.parent = parent;
    }

    /** The root environment: system properties, then the shipped message texts. */
    public static synchronized Environment getRoot() {
        if (root == null) {
            root = new Environment(null);
            try (InputStream in = Environment.class.getResourceAsStream(MESSAGES)) {
                if (in != null) {
                    root.properties.load(in);
                }
            } catch (java.io.IOException ex) {
                // the texts stay unset; their keys are shown instead
            }
            environments.put(SYSTEM, root);
        }
        return root;
    }

    /** The named environment, made on first use below "common" (or the root for "common"). */
    public synchronized Environment getEnvironment(String envName) {
        Environment env = (Environment) environments.get(envName);
        if (env == null) {
            // A new name other than common hangs below common, e.g. wcim looks in wcim, then
            // common, then the root, then system properties.
            Environment up = COMMON.equals(envName) ? getRoot() : getRoot().getEnvironment(COMMON);
            env = new Environment(up);
            environments.put(envName, env);
        }
        return env;
    }

    /** Adds the properties to the named environment, which falls back to the named parent. */
    public synchronized void addComponentResource(String envName, Properties props, String parentName) {
        Environment env = getEnvironment(envName);
        // A parent equal to the set itself is ignored, so a set never points to itself.
        if (parentName != null && !parentName.equals(envName)) {
            env.parent = getEnvironment(parentName);
        }
        // Values with the same key are overwritten; keys not in props stay as they were.
        env.properties.putAll(props);
    }

    public String getProperty(String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            // Only the root has no parent, so System.getProperty is the last fallback for every
            // set.
            value = (parent != null) ? parent.getProperty(key) : System.getProperty(key);
        }
        return value;
    }

    /** The value, with its variables resolved when resolve is true. */
    public String getProperty(String key, boolean resolve) {
        String value = getProperty(key);
        return (resolve && value != null) ? resolveVariables(value) : value;
    }

    public void putProperty(String key, String value) {
        if (value == null) {
            // Removal affects only this set, so a parent's value for the key shows through again.
            properties.remove(key);
        } else {
            properties.setProperty(key, value);
        }
    }

    /** Replaces $NAME and ${NAME} by their values; unknown names stay as written. */
    public String resolveVariables(String text) {
        return resolveVariables(text, 0);
    }

    private String resolveVariables(String text, int depth) {
        // Past depth 10 the text is returned unexpanded, which ends chains that refer to each
        // other, such as A=$B with B=$A.
        if (text == null || text.indexOf('$') < 0 || depth > 10) {
            return text;
        }
        Matcher m = VARIABLE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Names are looked up from this set, so a component's value wins over common's.
            String value = getProperty(m.group(1) != null ? m.group(1) : m.group(2));
            // A found value is expanded one level deeper; quoteReplacement keeps '$' and '\' in it
            // literal, and an unknown name keeps its text, such as $FOO.
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    value == null ? m.group() : resolveVariables(value, depth + 1)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Folds "." and ".." steps of a path, e.g. /a/b/../c gives /a/c. */
    public String resolvePath(String path) {
        return path == null ? null : new File(path).toPath().normalize().toString();
    }
}
