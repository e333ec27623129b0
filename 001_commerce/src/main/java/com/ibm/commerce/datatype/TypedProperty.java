/*
 * Extends Hashtable with getters that look up a name, unwrap array values and convert the result
 * to the requested type. The plain get overload throws instead of returning null. Defaults apply
 * only to a missing name, not to a value that fails to convert.
 */
package com.ibm.commerce.datatype;

import com.ibm.commerce.exception.ParameterNotFoundException;

import java.util.Hashtable;

/**
 * Name-value pairs of a request or response, with typed getters. A getter without a default
 * throws ParameterNotFoundException when the name is not there; one with a default returns it.
 * A value stored as a String[] reads as its first element through the single-value getters.
 */
public class TypedProperty extends Hashtable {

    public TypedProperty() {
    }

    public TypedProperty(TypedProperty other) {
        super(other);
    }

    private Object value(String name) throws ParameterNotFoundException {
        Object v = super.get(name);
        // An array counts as its first element, and an empty array counts as missing. Example:
        // {"5","6"} reads as "5" through getString and as 5 through getLong.
        if (v instanceof Object[]) v = ((Object[]) v).length == 0 ? null : ((Object[]) v)[0];
        if (v == null) throw new ParameterNotFoundException(name);
        return v;
    }

    /** The value of a name; ParameterNotFoundException when it is not there. */
    public Object get(String name) throws ParameterNotFoundException {
        // Java picks this overload for String arguments, so those lookups throw on a missing name.
        // A key whose static type is Object still reaches Hashtable.get and gets null. Arrays come
        // back as stored.
        Object v = super.get(name);
        if (v == null) throw new ParameterNotFoundException(name);
        return v;
    }

    public Object get(String name, Object defaultValue) {
        Object v = super.get(name);
        return v == null ? defaultValue : v;
    }

    public String getString(String name) throws ParameterNotFoundException {
        return value(name).toString();
    }

    public String getString(String name, String defaultValue) {
        try {
            return getString(name);
        } catch (ParameterNotFoundException e) {
            return defaultValue;
        }
    }

    public Integer getInteger(String name, Integer defaultValue) {
        try {
            Object v = value(name);
            // Text is trimmed and parsed, so " 12 " gives 12. Text that is not a number throws
            // NumberFormatException rather than returning the default.
            return v instanceof Integer ? (Integer) v : Integer.valueOf(v.toString().trim());
        } catch (ParameterNotFoundException e) {
            return defaultValue;
        }
    }

    public long getLong(String name) throws ParameterNotFoundException {
        Object v = value(name);
        return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString().trim());
    }

    public boolean getBoolean(String name) throws ParameterNotFoundException {
        Object v = value(name);
        // Any text other than true, in any case, gives false; yes and 1 are both false.
        return v instanceof Boolean ? ((Boolean) v).booleanValue() : Boolean.valueOf(v.toString().trim()).booleanValue();
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        try {
            return getBoolean(name);
        } catch (ParameterNotFoundException e) {
            return defaultValue;
        }
    }

    public String[] getArray(String name) throws ParameterNotFoundException {
        // Uses get, not value, so arrays stay whole. A String[] is returned as stored, other
        // arrays are copied with String.valueOf (a null element becomes "null"), and a single
        // value becomes a one-element array.
        Object v = get(name);
        if (v instanceof String[]) return (String[]) v;
        if (v instanceof Object[]) {
            Object[] o = (Object[]) v;
            String[] s = new String[o.length];
            for (int i = 0; i < o.length; i++) s[i] = String.valueOf(o[i]);
            return s;
        }
        return new String[] { v.toString() };
    }

    public String[] getArray(String name, String[] defaultValue) {
        try {
            return getArray(name);
        } catch (ParameterNotFoundException e) {
            return defaultValue;
        }
    }
}
