/*
 * Holds one STAGLOG row read from a JDBC result and turns it into string keys naming the changed
 * row before and after the change. The constructor reads every column and records after each read
 * whether it was SQL NULL. getKey and getNewKey choose old or new values by the operation code,
 * and keyOf formats them. Equal strings mean the same table row, so changes can be compared or
 * grouped by them.
 */
package com.ibm.commerce.staging;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One row of the staging log STAGLOG: the operation on a table and the key of the changed row.
 * The row is named either by a single primary key (pkeyName, pkey) or by up to five key columns
 * (keyNName) with their old values (okeyN, before the change) and new values (nkeyN, after it).
 * Keys 1, 2 and 4 are numbers, keys 3 and 5 are strings. An indicator below 0 marks a null value.
 */
public class StagRow {
    String operation;
    String table;
    int markForDeleted;
    long pkey;
    String pkeyName;
    /**
     * Below 0 when no primary key column is named; keyOf then falls back to the five key columns.
     */
    int pkeyNameInd;
    String key1Name, key2Name, key3Name, key4Name, key5Name;
    int key1NameInd, key2NameInd, key3NameInd, key4NameInd, key5NameInd;
    long nkey1, nkey2, nkey4, okey1, okey2, okey4;
    String nkey3, nkey5, okey3, okey5;
    int nkey1Ind, nkey2Ind, nkey3Ind, nkey4Ind, nkey5Ind;
    int okey1Ind, okey2Ind, okey3Ind, okey4Ind, okey5Ind;

    /**
     * Reads the current row of a "SELECT * FROM staglog" result.
     */
    public StagRow(ResultSet rs) throws SQLException {
        // trim drops padding of fixed-width columns; a null stgop or stgtable makes trim throw
        // NullPointerException.
        operation = rs.getString("stgop").trim();
        table = rs.getString("stgtable").trim();
        markForDeleted = 0;
        pkey = rs.getLong("stgpkey");
        pkeyName = rs.getString("stgpkeyname");
        // ind must run right after its getter, since wasNull reports only the last column read;
        // putting another read between them would attach the wrong indicator.
        pkeyNameInd = ind(rs);
        key1Name = rs.getString("stgkey1name");
        key1NameInd = ind(rs);
        key2Name = rs.getString("stgkey2name");
        key2NameInd = ind(rs);
        key3Name = rs.getString("stgkey3name");
        key3NameInd = ind(rs);
        key4Name = rs.getString("stgkey4name");
        key4NameInd = ind(rs);
        key5Name = rs.getString("stgkey5name");
        key5NameInd = ind(rs);
        // getLong gives 0 for a NULL, so only okey1Ind tells a null key from the value 0.
        okey1 = rs.getLong("stgokey1");
        okey1Ind = ind(rs);
        okey2 = rs.getLong("stgokey2");
        okey2Ind = ind(rs);
        okey3 = rs.getString("stgokey3");
        okey3Ind = ind(rs);
        okey4 = rs.getLong("stgokey4");
        okey4Ind = ind(rs);
        okey5 = rs.getString("stgokey5");
        okey5Ind = ind(rs);
        nkey1 = rs.getLong("stgnkey1");
        nkey1Ind = ind(rs);
        nkey2 = rs.getLong("stgnkey2");
        nkey2Ind = ind(rs);
        nkey3 = rs.getString("stgnkey3");
        nkey3Ind = ind(rs);
        nkey4 = rs.getLong("stgnkey4");
        nkey4Ind = ind(rs);
        nkey5 = rs.getString("stgnkey5");
        nkey5Ind = ind(rs);
    }

    private static int ind(ResultSet rs) throws SQLException {
        // -1 for SQL NULL and 0 otherwise, the indicator convention the key methods test with >=
        // 0.
        return rs.wasNull() ? -1 : 0;
    }

    /**
     * The key of the row before this change: the table and the primary key, else the old key
     * values. An insert has no old row, so its key is made of the new values.
     */
    public String getKey() {
        // Operation codes are compared ignoring case. For an insert into mbrgrp with key1 5 and
        // the other keys null, the result is "MBRGRP|5|null|null|null|null".
        if (operation.equalsIgnoreCase("I")) return newValues();
        return keyOf(okey1, okey1Ind, okey2, okey2Ind, okey3, okey3Ind, okey4, okey4Ind, okey5, okey5Ind);
    }

    /**
     * The key of the row after this change: the table and the primary key, else the new key
     * values. A delete leaves no new row, so its new key is its key.
     */
    public String getNewKey() {
        if (operation.equalsIgnoreCase("D")) return getKey();
        return newValues();
    }

    private String newValues() {
        return keyOf(nkey1, nkey1Ind, nkey2, nkey2Ind, nkey3, nkey3Ind, nkey4, nkey4Ind, nkey5, nkey5Ind);
    }

    private String keyOf(long k1, int i1, long k2, int i2, String k3, int i3, long k4, int i4, String k5, int i5) {
        StringBuffer key = new StringBuffer(table.toUpperCase());
        // With a primary key named, only the table and pkey form the key and the passed values are
        // ignored, so both getters return the same string, e.g. "ORDERS|1001".
        if (pkeyNameInd >= 0) return key.append('|').append(pkey).toString();
        // Every slot is always written, a null one as the word null, so the positions stay aligned
        // between keys.
        key.append('|').append(i1 >= 0 ? String.valueOf(k1) : "null");
        key.append('|').append(i2 >= 0 ? String.valueOf(k2) : "null");
        // String keys get a leading quote, so the string 5 gives |'5 and differs from the number
        // 5, and the string null gives 'null, unlike a real NULL.
        key.append('|').append(i3 >= 0 ? "'" + k3 : "null");
        key.append('|').append(i4 >= 0 ? String.valueOf(k4) : "null");
        key.append('|').append(i5 >= 0 ? "'" + k5 : "null");
        return key.toString();
    }
}
