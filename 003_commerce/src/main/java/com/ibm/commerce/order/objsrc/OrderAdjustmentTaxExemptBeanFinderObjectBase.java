/*
 * Builds the statements that find tax exemptions for a list of order adjustment ids. find writes
 * an IN list with one placeholder per id, hands that condition to the inherited persister to merge
 * into its SELECT, and binds the ids in order; the two public finders differ only in the text
 * appended after the list.
 */
package com.ibm.commerce.order.objsrc;

import com.ibm.vap.finders.VapEJSJDBCFinderObject;

import java.sql.PreparedStatement;

/**
 * Builds the statements of the OrderAdjustmentTaxExempt finders that take a list of order adjustments: the
 * condition goes into the persister's generic SELECT, one parameter per id.
 */
public class OrderAdjustmentTaxExemptBeanFinderObjectBase extends VapEJSJDBCFinderObject {

    public PreparedStatement findByOrderAdjustmentIds(Long[] orderAdjustmentIds) throws Exception {
        return find(orderAdjustmentIds, "");
    }

    public PreparedStatement findByOrderAdjustmentIdsForUpdate(Long[] orderAdjustmentIds) throws Exception {
        // Appends FOR UPDATE after the IN list.
        return find(orderAdjustmentIds, " FOR UPDATE");
    }

    private PreparedStatement find(Long[] orderAdjustmentIds, String tail) throws Exception {
        StringBuffer condition = new StringBuffer("T1.ORDADJUST_ID IN (");
        // For three ids the condition reads T1.ORDADJUST_ID IN (?, ?, ?).
        for (int i = 0; i < orderAdjustmentIds.length; i++) {
            condition.append(i == 0 ? "?" : ", ?");
        }
        PreparedStatement pstmt = persister.getMergedPreparedStatement(condition.append(")").append(tail).toString());
        for (int i = 0; i < orderAdjustmentIds.length; i++) {
            // Parameters are 1-based, so id i binds to position i + 1; a null element is not
            // allowed, as longValue then throws NullPointerException.
            pstmt.setLong(i + 1, orderAdjustmentIds[i].longValue());
        }
        return pstmt;
    }
}
