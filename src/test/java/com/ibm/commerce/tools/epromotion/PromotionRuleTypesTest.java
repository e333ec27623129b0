/*
 * Before each test, builds a database in a fresh temp folder by running the epromotion.sql script,
 * adds a few rows and points TransactionManager at it. The added rows pair each value with a twin
 * under another owner: two organizations, two catalog entries with the same SKU, two stores with
 * the same name and two ship modes with the same code and carrier. Only the owner then tells the
 * twins apart, so the key lookups must use it. Each test fills a rule type through setters or a
 * form map, generates its rule XML and checks the text where the lookups matter. It then reads the
 * XML into a fresh object and compares fields, and tearDown rolls the transaction back.
 */
package com.ibm.commerce.tools.epromotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ParameterNotFoundException;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.commerce.tools.epromotion.implementations.CategoryLevelBuyXGetYFree;
import com.ibm.commerce.tools.epromotion.implementations.CategoryLevelSameItemPercentDiscount;
import com.ibm.commerce.tools.epromotion.implementations.ItemLevelBuyXGetYFree;
import com.ibm.commerce.tools.epromotion.implementations.OrderLevelFreeGift;
import com.ibm.commerce.tools.epromotion.implementations.OrderLevelShippingDiscount;
import com.ibm.commerce.tools.epromotion.implementations.ProductLevelBuyXGetYFree;
import com.ibm.commerce.tools.epromotion.util.EproUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The six promotion rule types: fields to rule XML with the looked-up keys and back, and their form maps. */
public class PromotionRuleTypesTest {
    /**
     * A new folder per test gives each test its own database.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String FREEBIE = "<FreebieSKU>GIFT-1</FreebieSKU><FreebieDN>o=shop,o=root</FreebieDN>";

    @Before
    public void setUp() throws Exception {
        // The database location goes in this system property, set before the driver is loaded and
        // the first connection made.
        System.setProperty("stubs.db.dir", tmp.getRoot().getPath());
        Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
        try (Connection c = DriverManager.getConnection("jdbc:db2:PROMO", "u", "p");
                Statement st = c.createStatement();
                InputStream in = EproUtil.class.getResourceAsStream("epromotion.sql")) {
            // Comments are stripped to the end of the line before splitting on semicolons, so a
            // semicolon in a comment cannot split a statement. Blank pieces, such as the one after
            // the last semicolon, are skipped.
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("--.*", "").split(";")) {
                if (!sql.isBlank()) st.execute(sql);
            }
            // Organizations 7 and 8 differ only in DN; catalog entries 10 and 11 share SKU GIFT-1,
            // stores 1 and 2 share a name, and ship modes 5 and 6 share code and carrier, each
            // pair split between the two owners.
            st.execute("INSERT INTO ORGENTITY VALUES (7, 'o=shop,o=root'), (8, 'o=other,o=root')");
            st.execute("INSERT INTO CATENTRY VALUES (10, 7, 'GIFT-1'), (11, 8, 'GIFT-1')");
            st.execute("INSERT INTO STOREENT (STOREENT_ID, MEMBER_ID, IDENTIFIER) VALUES (1, 7, 'MyShop'), (2, 8, 'MyShop')");
            st.execute("INSERT INTO SHIPMODE VALUES (5, 1, 'EXPRESS', 'UPS'), (6, 2, 'EXPRESS', 'UPS')");
        }
        // The setup connection closes with the try block, and later work goes through
        // TransactionManager's own connection to the same URL.
        TransactionManager.setDatabase("jdbc:db2:PROMO", "u", "p");
    }

    @After
    public void tearDown() throws Exception {
        // Undoes what a test wrote through TransactionManager, such as catalog entry 12.
        TransactionManager.rollback();
    }

    @Test
    public void categoryLevelBuyXGetYFree() {
        CategoryLevelBuyXGetYFree r = new CategoryLevelBuyXGetYFree();
        // The setter takes catalog entry id "10"; the XML holds the SKU and owner DN looked up for
        // it, and reading back maps them to "10" again.
        r.setDiscountProductSKU("10");
        r.setMaximumDiscountItemQuantity(1);
        r.setRequiredQuantity(3);
        String xml = r.generatePromotionSpecificRuleXML();
        assertEquals("<FreebieCatalogEntrySKU>" + FREEBIE + "</FreebieCatalogEntrySKU><FreebieQuantity>1</FreebieQuantity>"
                + "<RequiredQuantity>3</RequiredQuantity>", xml);
        CategoryLevelBuyXGetYFree back = new CategoryLevelBuyXGetYFree();
        back.populatePromotionSpecificDataFrom(xml);
        assertEquals("10", back.getDiscountProductSKU());
        assertEquals(1, back.getMaximumDiscountItemQuantity());
        assertEquals(3, back.getRequiredQuantity());
    }

    @Test
    public void categoryLevelSameItemPercentDiscount() throws Exception {
        CategoryLevelSameItemPercentDiscount r = new CategoryLevelSameItemPercentDiscount();
        Map<String, Object> form = new HashMap<>();
        form.put("rlMaxDiscountItemQty", "2");
        form.put("rlValue", "15.5");
        // The quantities are given here as a String and as an Integer, and both are read.
        form.put("rlRequiredQty", Integer.valueOf(4));
        r.populatePromotionSpecificDataFrom(form);
        String xml = r.generatePromotionSpecificRuleXML();
        assertEquals("<MaximumDiscountItemQuantity>2</MaximumDiscountItemQuantity><DiscountPercentage>15.5</DiscountPercentage>"
                + "<RequiredQuantity>4</RequiredQuantity>", xml);
        CategoryLevelSameItemPercentDiscount back = new CategoryLevelSameItemPercentDiscount();
        back.populatePromotionSpecificDataFrom(xml);
        assertEquals(2, back.getMaximumDiscountItemQuantity());
        // The percentage is kept as the text "15.5", not a number.
        assertEquals("15.5", back.getValue());
        assertEquals(4, back.getRequiredQuantity());
    }

    @Test
    public void itemLevelBuyXGetYFree() {
        ItemLevelBuyXGetYFree r = new ItemLevelBuyXGetYFree();
        r.setDiscountItemCatalogEntrySKU("11");
        r.setMaximumDiscountItemQuantity(2);
        r.setRequiredQuantity(5);
        String xml = r.generatePromotionSpecificRuleXML();
        // Entry 11 belongs to organization 8, so the DN is o=other,o=root, which is what tells it
        // apart from entry 10 with the same SKU.
        assertEquals("<FreebieCatalogEntrySKU><FreebieSKU>GIFT-1</FreebieSKU><FreebieDN>o=other,o=root</FreebieDN>"
                + "</FreebieCatalogEntrySKU><FreebieQuantity>2</FreebieQuantity><RequiredQuantity>5</RequiredQuantity>", xml);
        ItemLevelBuyXGetYFree back = new ItemLevelBuyXGetYFree();
        back.populatePromotionSpecificDataFrom(xml);
        assertEquals("11", back.getDiscountItemCatalogEntrySKU());
        assertEquals(2, back.getMaximumDiscountItemQuantity());
        assertEquals(5, back.getRequiredQuantity());
    }

    @Test
    public void productLevelBuyXGetYFree() throws Exception {
        try (Statement st = TransactionManager.getConnection().createStatement()) {
            // A SKU holding &, < and > checks that the value survives the trip into XML text and
            // back; only the round trip is asserted, not the escaped text.
            st.execute("INSERT INTO CATENTRY VALUES (12, 7, 'R&D<1>')");
        }
        ProductLevelBuyXGetYFree r = new ProductLevelBuyXGetYFree();
        r.setDiscountProductSKU("12");
        r.setMaximumDiscountItemQuantity(1);
        r.setRequiredQuantity(2);
        String xml = r.generatePromotionSpecificRuleXML();
        ProductLevelBuyXGetYFree back = new ProductLevelBuyXGetYFree();
        back.populatePromotionSpecificDataFrom(xml);
        assertEquals("12", back.getDiscountProductSKU());
        assertEquals(1, back.getMaximumDiscountItemQuantity());
        assertEquals(2, back.getRequiredQuantity());
    }

    @Test
    public void orderLevelFreeGiftKeepsEveryTier() throws Exception {
        OrderLevelFreeGift r = new OrderLevelFreeGift();
        Map<String, Object> form = new HashMap<>();
        form.put("rlPromotionGWPCatEntryID", "10");
        // Ranges are given as a List and values as an array, and both forms are accepted.
        form.put("rlRanges", Arrays.asList("100", "200"));
        form.put("rlValues", new String[] { "1", "2" });
        r.populatePromotionSpecificDataFrom(form);
        String xml = r.generatePromotionSpecificRuleXML();
        // Tiers are written highest minimum purchase first: 200 with 2 gifts, then 100 with 1.
        // Reading back restores ascending order, ranges 100 and 200 paired with values 1 and 2.
        assertEquals("<FreebieCatalogEntrySKU>" + FREEBIE + "</FreebieCatalogEntrySKU>"
                + "<FreebieQuantity>2</FreebieQuantity><MinimumPurchase>200</MinimumPurchase>"
                + "<FreebieQuantity>1</FreebieQuantity><MinimumPurchase>100</MinimumPurchase>", xml);
        OrderLevelFreeGift back = new OrderLevelFreeGift();
        back.populatePromotionSpecificDataFrom(xml);
        assertEquals("10", back.getFreeItemCatalogEntrySKU());
        assertEquals(new Vector<>(Arrays.asList("100", "200")), back.getRanges());
        assertEquals(new Vector<>(Arrays.asList("1", "2")), back.getValues());
    }

    @Test
    public void orderLevelShippingDiscountKeepsEveryTier() throws Exception {
        OrderLevelShippingDiscount r = new OrderLevelShippingDiscount();
        Map<String, Object> form = new HashMap<>();
        // Ship mode 6 belongs to store 2, owned by organization 8, so StoreOwner is
        // o=other,o=root. Reading back by code, carrier, store name and owner gives "6" and not
        // its twin 5.
        form.put("rlShipModeId", Integer.valueOf(6));
        form.put("rlRanges", Arrays.asList("50", "150"));
        form.put("rlValues", Arrays.asList("5", "0"));
        r.populatePromotionSpecificDataFrom(form);
        String xml = r.generatePromotionSpecificRuleXML();
        assertEquals("<ShippingCode>EXPRESS</ShippingCode><Carrier>UPS</Carrier><StoreName>MyShop</StoreName>"
                + "<StoreOwner>o=other,o=root</StoreOwner><MinimumPurchase>150</MinimumPurchase><FixedShippingValue>0"
                + "</FixedShippingValue><MinimumPurchase>50</MinimumPurchase><FixedShippingValue>5</FixedShippingValue>", xml);
        OrderLevelShippingDiscount back = new OrderLevelShippingDiscount();
        back.populatePromotionSpecificDataFrom(xml);
        assertEquals("6", back.getShippingMode());
        assertEquals(new Vector<>(Arrays.asList("50", "150")), back.getRanges());
        assertEquals(new Vector<>(Arrays.asList("5", "0")), back.getValues());
    }

    @Test
    public void missingFormKeyIsNamed() {
        Map<String, Object> form = new HashMap<>();
        form.put("rlMaxDiscountItemQty", "2");
        form.put("rlRequiredQty", "1");
        // The form lacks rlValue, and the exception must name that key.
        assertMissing(() -> new CategoryLevelSameItemPercentDiscount().populatePromotionSpecificDataFrom(form), "rlValue");
        form.put("rlPromotionGWPCatEntryID", "10");
        form.put("rlShipModeId", "5");
        form.put("rlValues", "1");
        // rlValues is present but rlRanges is not, so the free gift rule must report rlRanges.
        assertMissing(() -> new OrderLevelFreeGift().populatePromotionSpecificDataFrom(form), "rlRanges");
        form.put("rlRanges", "100");
        // With ranges and values now present, removing rlShipModeId makes it the missing key for
        // the shipping rule.
        form.remove("rlShipModeId");
        assertMissing(() -> new OrderLevelShippingDiscount().populatePromotionSpecificDataFrom(form), "rlShipModeId");
    }

    @Test
    public void unknownFreebieKeysAreRefusedAndAnUnknownShipModeIsLeft() {
        CategoryLevelBuyXGetYFree r = new CategoryLevelBuyXGetYFree();
        r.setDiscountProductSKU("99");
        // No catalog entry 99 exists, so generating the XML fails with an ECException wrapped in a
        // RuntimeException.
        assertRefused(r::generatePromotionSpecificRuleXML);
        assertRefused(() -> r.populatePromotionSpecificDataFrom("<FreebieSKU>GIFT-1</FreebieSKU>"
                + "<FreebieDN>o=nobody</FreebieDN><FreebieQuantity>1</FreebieQuantity><RequiredQuantity>1</RequiredQuantity>"));
        // The failed read leaves the field set before it unchanged.
        assertEquals("99", r.getDiscountProductSKU());
        OrderLevelShippingDiscount s = new OrderLevelShippingDiscount();
        s.setShippingMode("5");
        // The carrier matches no ship mode, yet no error is raised and the ship mode set before
        // stays "5".
        s.populatePromotionSpecificDataFrom("<ShippingCode>EXPRESS</ShippingCode><Carrier>FEDEX</Carrier>"
                + "<StoreName>MyShop</StoreName><StoreOwner>o=shop,o=root</StoreOwner>");
        assertEquals("5", s.getShippingMode());
    }

    /**
     * Passes only if the call throws a RuntimeException whose cause is an ECException; any other
     * RuntimeException fails the assertion.
     */
    static void assertRefused(Runnable call) {
        try {
            call.run();
            fail("no error for an unknown catalog entry");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ECException);
        }
    }

    /**
     * Runnable cannot throw the checked ParameterNotFoundException, so this interface lets the
     * lambdas throw it.
     */
    interface FormCall {
        void run() throws ParameterNotFoundException;
    }

    /**
     * Passes only when the exception names exactly the given key.
     */
    static void assertMissing(FormCall call, String key) {
        try {
            call.run();
            fail("no ParameterNotFoundException for " + key);
        } catch (ParameterNotFoundException e) {
            assertEquals(key, e.getParamName());
        }
    }
}
