/*
 * Turns the names used in a rule's XML into database ids, and converts the promotion tool's form
 * values. getCatEntryId and getShipModeId bind their strings to fixed queries through queryRow,
 * which XmlHelper also uses for the reverse lookups, and take the first column of the first row.
 * Queries run on the connection from TransactionManager, which is not closed here. A missing row
 * is an application error and a database failure a system error. The static converters even out
 * form values that may come as numbers, text, arrays or collections.
 */
package com.ibm.commerce.tools.epromotion.util;

import com.ibm.commerce.exception.ECApplicationException;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.server.TransactionManager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

/**
 * Helpers of the promotion rule types: the ids that a rule's XML names by SKU, code and owner, read from the instance
 * database on the transaction's connection, and the conversions of the tool's form values.
 */
public class EproUtil {

    /** Tables: tools/epromotion/util/epromotion.sql. */
    static final String CATENTRY_BY_SKU = "SELECT C.CATENTRY_ID FROM CATENTRY C, ORGENTITY O"
            + " WHERE C.PARTNUMBER = ? AND C.MEMBER_ID = O.ORGENTITY_ID AND O.DN = ?";
    /**
     * A ship mode is picked by code and carrier within one store, and the store by its identifier
     * and its owner's DN; all four must match.
     */
    static final String SHIPMODE_BY_CODE = "SELECT M.SHIPMODE_ID FROM SHIPMODE M, STOREENT S, ORGENTITY O"
            + " WHERE M.CODE = ? AND M.CARRIER = ? AND M.STOREENT_ID = S.STOREENT_ID AND S.IDENTIFIER = ?"
            + " AND S.MEMBER_ID = O.ORGENTITY_ID AND O.DN = ?";

    public EproUtil() {
    }

    /** The catalog entry whose part number is sku and whose owner has the distinguished name dn. */
    public String getCatEntryId(String sku, String dn) throws ECException {
        // The id is returned as text, taken from the first matching row.
        return queryOne(CATENTRY_BY_SKU, new String[] { sku, dn }, "getCatEntryId");
    }

    /** The ship mode of the code and carrier in the store of that name and owner. */
    public String getShipModeId(String code, String carrier, String store, String owner) throws ECException {
        return queryOne(SHIPMODE_BY_CODE, new String[] { code, carrier, store, owner }, "getShipModeId");
    }

    /** The columns of the first row of the query on the given parameters; no row is a finder exception. */
    static String[] queryRow(String sql, String[] parms, String method) throws ECException {
        try (PreparedStatement ps = TransactionManager.getConnection().prepareStatement(sql)) {
            for (int i = 0; i < parms.length; i++) {
                // Every parameter is bound as a string, placeholder i+1 taking parms[i], so the
                // array must hold one value per placeholder.
                ps.setString(i + 1, parms[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    // With no row, the error lists the parameters that found nothing, as in
                    // [ABC-1, o=Seller].
                    throw new ECApplicationException(ECMessage._ERR_FINDER_EXCEPTION, EproUtil.class.getName(), method,
                            new Object[] { Arrays.asList(parms).toString() });
                }
                // The row has one entry per column of the query, each read as a string, and a NULL
                // column gives null.
                String[] row = new String[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getString(i + 1);
                }
                return row;
            }
        } catch (SQLException e) {
            throw new ECSystemException(ECMessage._ERR_SQL_EXCEPTION, EproUtil.class.getName(), method,
                    new Object[] { e.getMessage() }, e);
        }
    }

    private static String queryOne(String sql, String[] parms, String method) throws ECException {
        // Takes the first column, which both lookup queries select.
        return queryRow(sql, parms, method)[0];
    }

    /**
     * No escaping is done, so tag must be a plain element name.
     */
    public static String startTag(String tag) {
        return "<" + tag + ">";
    }

    public static String endTag(String tag) {
        return "</" + tag + ">";
    }

    /** A form value as an int: a number, or its text. */
    public static int toInt(Object o) {
        if (o instanceof Number) {
            // A number is cut toward zero by intValue: 2.9 gives 2.
            return ((Number) o).intValue();
        }
        // Other values are parsed from their trimmed text: " 12 " gives 12. Null throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        return Integer.parseInt(o.toString().trim());
    }

    /** The value of the key in the form; a missing key is a ParameterNotFoundException naming it. */
    public static Object doCheckParameterFound(Map data, String key) throws ParameterNotFoundException {
        Object o = data.get(key);
        // A key that maps to null counts as missing, the same as a key that is absent.
        if (o == null) {
            throw new ParameterNotFoundException(key);
        }
        return o;
    }

    /** A form value as a list: its elements when it holds several, else the value alone. */
    public static Vector toVector(Object o) {
        if (o instanceof Collection) {
            // A collection is copied, so changes to the result don't reach the form.
            return new Vector((Collection) o);
        }
        if (o instanceof Object[]) {
            // An array becomes its elements, in order.
            return new Vector(Arrays.asList((Object[]) o));
        }
        // Any other value, null included, becomes a vector with that one element.
        Vector v = new Vector();
        v.addElement(o);
        return v;
    }

    public static Vector toReversedVector(Vector v) {
        // Reverses a copy, so the given vector keeps its order.
        Vector r = new Vector(v);
        Collections.reverse(r);
        return r;
    }
}
