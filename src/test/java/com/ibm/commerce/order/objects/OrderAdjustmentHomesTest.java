/*
 * Deploys four entity homes into the default EJSContainer over a database built from
 * adjustments.sql, then checks creation, finders and setters against the stored rows through
 * EJBTestDatabase.query. The homes are static and deployed once, so every test shares one
 * database. Each test uses its own adjustment, order or sub-order ids so that rows made by other
 * tests do not change its counts. The tax-exemption and sub-order tests wrap their creates in
 * TransactionManager.begin and commit.
 */
package com.ibm.commerce.order.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.ObjectNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.container.EJSContainer;

/** The order adjustment homes, deployed in the container stand-in on the database stand-in. */
public class OrderAdjustmentHomesTest {
    private static OrderAdjustmentDescriptionHome descriptions;
    private static OrderAdjustmentHome adjustments;
    /**
     * These two are held as their concrete home-bean classes, and their deploy calls pass null as
     * the last class.
     */
    private static EJSCMPOrderAdjustmentTaxExemptHomeBean_b89ea33a exemptions;
    private static EJSCMPSubOrderAdjustmentHomeBean_e495ef38 subOrderAdjustments;

    @BeforeClass
    public static void deploy() throws Exception {
        EJBTestDatabase.create(OrderAdjustmentHomesTest.class, "adjustments.sql");
        descriptions = (OrderAdjustmentDescriptionHome) EJSContainer.getDefault().deploy("OrderAdjustmentDescription",
                EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb.class,
                EJSJDBCPersisterCMPOrderAdjustmentDescriptionBean_27f25bfb.class, OrderAdjustmentDescriptionBean.class,
                OrderAdjustmentDescription.class, EJSRemoteCMPOrderAdjustmentDescriptionHome_27f25bfb.class);
        adjustments = (OrderAdjustmentHome) EJSContainer.getDefault().deploy("OrderAdjustment",
                EJSCMPOrderAdjustmentHomeBean_fb8f68b7.class, EJSJDBCPersisterCMPOrderAdjustmentBean_fb8f68b7.class,
                OrderAdjustmentBean.class, OrderAdjustment.class, EJSRemoteCMPOrderAdjustmentHome_fb8f68b7.class);
        exemptions = (EJSCMPOrderAdjustmentTaxExemptHomeBean_b89ea33a) EJSContainer.getDefault().deploy(
                "OrderAdjustmentTaxExempt", EJSCMPOrderAdjustmentTaxExemptHomeBean_b89ea33a.class,
                EJSJDBCPersisterCMPOrderAdjustmentTaxExemptBean_b89ea33a.class, OrderAdjustmentTaxExemptBean.class,
                OrderAdjustmentTaxExempt.class, null);
        subOrderAdjustments = (EJSCMPSubOrderAdjustmentHomeBean_e495ef38) EJSContainer.getDefault().deploy(
                "SubOrderAdjustment", EJSCMPSubOrderAdjustmentHomeBean_e495ef38.class,
                EJSJDBCPersisterCMPSubOrderAdjustmentBean_e495ef38.class, SubOrderAdjustmentBean.class,
                SubOrderAdjustment.class, null);
    }

    /**
     * Drains the enumeration, so each enumeration can be counted only once.
     */
    private static int count(Enumeration<?> e) {
        return Collections.list(e).size();
    }

    /**
     * Fills the two public key fields, adjustment id and language id, that identify one
     * description row.
     */
    private static OrderAdjustmentDescriptionKey descriptionKey(long adjustment, int language) {
        OrderAdjustmentDescriptionKey k = new OrderAdjustmentDescriptionKey();
        k.orderAdjustmentId = adjustment;
        k.languageId = language;
        return k;
    }

    @Test
    public void descriptionsAreCreatedFoundAndChanged() throws Exception {
        descriptions.create(1L, -1, "Ten off");
        descriptions.create(1L, -2);
        descriptions.create(2L, -1, "Other order");
        assertEquals("Ten off", descriptions.findByPrimaryKey(descriptionKey(1, -1)).getDescription());
        List<Object> languages = new ArrayList<>();
        // Adjustment 1 has rows for languages -1 and -2, while adjustment 2's row must not appear.
        // Language ids are taken from each found object's primary key.
        for (Object o : Collections.list(descriptions.findByOrderAdjustmentForUpdate(1L))) {
            languages.add(((OrderAdjustmentDescriptionKey) ((OrderAdjustmentDescription) o).getPrimaryKey()).languageId);
        }
        // A null comparator sorts by natural order, giving -2 before -1, so the finder's own order
        // is not part of the check.
        Collections.sort(languages, null);
        assertEquals(List.of(-2, -1), languages);

        OrderAdjustmentDescription d = descriptions.findByPrimaryKey(descriptionKey(1, -2));
        // The query right after reads the new text with no commit in between, so the setter has
        // already reached ORDADJDSC.
        d.setDescription("Dix pour cent");
        assertEquals("Dix pour cent",
                EJBTestDatabase.query("SELECT DESCRIPTION FROM ORDADJDSC WHERE ORDADJUST_ID = 1 AND LANGUAGE_ID = -2"));
    }

    @Test
    public void aDuplicateDescriptionIsACreateException() throws Exception {
        descriptions.create(5L, -1, "first");
        try {
            // Same key (5, -1) as the row above.
            descriptions.create(5L, -1, "second");
            fail();
        } catch (CreateException e) {
            // The failed create must leave the first row's text in place.
            assertEquals("first", descriptions.findByPrimaryKey(descriptionKey(5, -1)).getDescription());
        }
    }

    @Test
    public void aMissingDescriptionIsNotFound() throws Exception {
        try {
            descriptions.findByPrimaryKey(descriptionKey(99, -1));
            fail();
        } catch (ObjectNotFoundException e) {
            // With no row for adjustment 99, the primary-key finder throws, but the multi-row
            // finder returns an empty enumeration instead.
            assertFalse(descriptions.findByOrderAdjustmentForUpdate(99L).hasMoreElements());
        }
    }

    @Test
    public void adjustmentsAreCreatedAndFoundByOrderAndUsage() throws Exception {
        // The id is assigned by the home. The row created with 2 and -2 is later found by usage -2
        // and reports calculation code 2, which shows where those two arguments land.
        OrderAdjustment a = adjustments.create(7L, new BigDecimal("-5"), 1, -1, 0);
        adjustments.create(7L, new BigDecimal("2.5"), 2, -2, 1);
        // The one-argument create takes the id itself and leaves the order null, as the lookup of
        // key 500 shows.
        adjustments.create(500L);
        OrderAdjustmentKey key = (OrderAdjustmentKey) a.getPrimaryKey();
        // The first generated id is expected to be 10001.
        assertEquals(Long.valueOf(10001), key.orderAdjustmentId);
        assertEquals(0, new BigDecimal("-5").compareTo(adjustments.findByPrimaryKey(key).getAmount()));
        OrderAdjustmentKey bare = new OrderAdjustmentKey();
        bare.orderAdjustmentId = 500L;
        assertEquals(null, adjustments.findByPrimaryKey(bare).getOrderId());
        // Only the two rows of order 7 count; the bare row has no order.
        assertEquals(2, count(adjustments.findByOrder(7L)));
        assertEquals(2, count(adjustments.findByOrderForUpdate(7L)));
        OrderAdjustment usage = (OrderAdjustment) adjustments.findByOrderAndUsage(7L, -2).nextElement();
        assertEquals(Integer.valueOf(2), usage.getCalculationCodeId());
        // Usage -1 matches only the first adjustment of order 7, and order 8 has no rows at all.
        assertEquals(1, count(adjustments.findByOrderAndUsageForUpdate(7L, -1)));
        assertEquals(0, count(adjustments.findByOrderAndUsage(8L, -1)));
    }

    @Test
    public void taxExemptionsAreFoundByTheirAdjustments() throws Exception {
        TransactionManager.begin();
        exemptions.create(1L, 1);
        exemptions.create(1L, 2);
        exemptions.create(2L, 1);
        exemptions.create(3L, 1);
        TransactionManager.commit();
        // Ids 1 and 2 match three rows, two for adjustment 1 and one for 2; adjustment 3's row is
        // left out.
        assertEquals(3, count(exemptions.findByOrderAdjustmentIds(new Long[] {1L, 2L})));
        OrderAdjustmentTaxExempt e = (OrderAdjustmentTaxExempt) exemptions.findByOrderAdjustmentIdsForUpdate(
                new Long[] {3L}).nextElement();
        // taxCategoryId holds the second create argument, which was 1 for adjustment 3.
        assertEquals(Integer.valueOf(1), ((OrderAdjustmentTaxExemptKey) e.getPrimaryKey()).taxCategoryId);
        TransactionManager.commit();
    }

    @Test
    public void subOrderAdjustmentsAreCreatedChangedAndFound() throws Exception {
        TransactionManager.begin();
        // The keys created are (10,20), (11,20) and (10,21): adjustment id, then sub-order id,
        // then total.
        subOrderAdjustments.create(10L, 20L, new BigDecimal("1.5"));
        subOrderAdjustments.create(11L, 20L, new BigDecimal("2.5"));
        SubOrderAdjustment s = subOrderAdjustments.create(10L, 21L, new BigDecimal("3"));
        // Only (10,21) changes, from 3 to 9, before the commit.
        s.setTotalAdjustment(new BigDecimal("9"));
        TransactionManager.commit();
        assertEquals(0, new BigDecimal("9").compareTo((BigDecimal) EJBTestDatabase.query(
                "SELECT TOTALADJUSTMENT FROM SUBORDADJ WHERE ORDADJUST_ID = 10 AND SUBORDER_ID = 21")));
        // Sub-order 20 has rows from adjustments 10 and 11, and adjustment 10 has rows for
        // sub-orders 20 and 21.
        assertEquals(2, count(subOrderAdjustments.findBySubOrder(20L)));
        assertEquals(1, count(subOrderAdjustments.findBySubOrderForUpdate(21L)));
        assertEquals(2, count(subOrderAdjustments.findByOrderAdjustmentIdForUpdate(10L)));
        // (10,20) still holds 1.5, because only (10,21) was changed.
        assertEquals(0, new BigDecimal("1.5").compareTo(subOrderAdjustments.findByPrimaryKey(
                subOrderAdjustments.keyFromFields(10L, 20L)).getTotalAdjustment()));
        TransactionManager.commit();
    }
}
