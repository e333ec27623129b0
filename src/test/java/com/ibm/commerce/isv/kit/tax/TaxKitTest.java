/*
 * Checks that an integration's subclass of the tax kit command, once registered for store 10, is
 * the class the command factory returns, and that running it on order 1 writes audited amounts for
 * the sales-tax usage only. setUp must run first and in its order: it creates the schema, deploys
 * the order homes, inserts the CMDREG row, and only then initializes the registry so the factory
 * can find the subclass. calculate runs the command and commits, and amounts reads ORDICALCD and
 * commits, so each check sees exactly what the last run wrote. The test runs the calculation twice
 * to show that a changed rate replaces the earlier amounts.
 */
package com.ibm.commerce.isv.kit.tax;

import static org.junit.Assert.assertEquals;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.commerce.command.CommandContext;
import com.ibm.commerce.command.CommandFactory;
import com.ibm.commerce.order.calculation.FinalizeCalculationUsageCmd;
import com.ibm.commerce.order.objects.OrderAccessBean;
import com.ibm.commerce.order.objects.OrderHomesIIOPExample;
import com.ibm.commerce.registry.CommandRegistry;
import com.ibm.commerce.server.TransactionManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The tax kit: an integration's subclass, registered for a store, run as the order calculation runs it. */
public class TaxKitTest {

    /** A tax integration: the kit's command under a class of its own. */
    public static class ShopSalesTaxCmdImpl extends TaxCalculationUsageTIKBaseCmdImpl {
    }

    /**
     * The usage id the command is run for; it matches the third column of the STATE and CITY codes
     * (-3), while the SPRING code and the earlier ORDICALCD row carry -1.
     */
    static final Integer SALES_TAX = Integer.valueOf(-3);

    @BeforeClass
    public static void setUp() throws Exception {
        EJBTestDatabase.create(TaxKitTest.class, "/com/ibm/commerce/server/server.ddl.sql",
                "/com/ibm/commerce/order/objects/adjustments.sql", "/com/ibm/commerce/order/objects/order.sql",
                "/com/ibm/commerce/order/calculation/calculation.sql");
        OrderHomesIIOPExample.deployOrderHome();
        OrderHomesIIOPExample.deployOrderItemHome();
        // The row must exist before the registry is initialized below, or the factory would not
        // resolve the subclass for store 10.
        EJBTestDatabase.execute("INSERT INTO CMDREG (STOREENT_ID, INTERFACENAME, CLASSNAME) VALUES (10, '"
                + TaxCalculationUsageTIKBaseCmd.NAME + "', '" + ShopSalesTaxCmdImpl.class.getName() + "')");
        // sales tax codes of store 10 (and one of store 11), a discount code of store 10
        EJBTestDatabase.execute("INSERT INTO CALCODE VALUES (1, 'STATE', -3, 10, 8), (2, 'CITY', -3, 10, 1.5),"
                + " (3, 'STATE', -3, 11, 50), (4, 'SPRING', -1, 10, 10)");
        EJBTestDatabase.execute("INSERT INTO ORDERS (ORDERS_ID, STOREENT_ID, STATUS) VALUES (1, 10, 'P')");
        // Worked amounts for the tax codes: item 11 at 100 gives 8.00 at rate 8 and 1.50 at rate
        // 1.5; item 12 at 19.99 gives 1.5992 and 0.29985, read back as 1.60 and 0.30; code 3
        // belongs to store 11 and never shows up.
        EJBTestDatabase.execute("INSERT INTO ORDERITEMS (ORDERITEMS_ID, ORDERS_ID, STOREENT_ID, CURRENCY, TOTALPRODUCT)"
                + " VALUES (11, 1, 10, 'USD', 100), (12, 1, 10, 'USD', 19.99)");
        // an amount of another usage, from an earlier calculation
        EJBTestDatabase.execute("INSERT INTO ORDICALCD VALUES (11, 4, -1, -10, 'USD', 0)");
        CommandRegistry.singleton().initialize();
        // Commits the setup rows so the transactions opened by calculate and amounts see them.
        TransactionManager.commit();
    }

    /** Creates the store's command for the kit's interface and runs it on order 1, as the order calculation does. */
    static FinalizeCalculationUsageCmd calculate() throws Exception {
        // The factory is asked for store 10, so the CMDREG row from setUp decides which class
        // comes back.
        FinalizeCalculationUsageCmd cmd = (FinalizeCalculationUsageCmd) CommandFactory.createCommand(
                TaxCalculationUsageTIKBaseCmd.NAME, Integer.valueOf(10));
        CommandContext context = new CommandContext();
        context.setStoreId(Integer.valueOf(10));
        cmd.setCommandContext(context);
        OrderAccessBean order = new OrderAccessBean();
        order.setInitKey_orderId("1");
        cmd.setUsageId(SALES_TAX);
        cmd.setCurrency("USD");
        cmd.setOrder(order);
        // The items come from the same access bean as the order, so both items 11 and 12 are
        // calculated.
        cmd.setOrderItems(order.getOrderItems());
        cmd.execute();
        TransactionManager.commit();
        return cmd;
    }

    static List<String> amounts() throws Exception {
        List<String> rows = new ArrayList<>();
        try (ResultSet rs = TransactionManager.getConnection().createStatement().executeQuery(
                "SELECT ORDERITEMS_ID, CALCODE_ID, CALUSAGE_ID, AMOUNT, CURRENCY, AUDITED FROM ORDICALCD"
                        + " ORDER BY ORDERITEMS_ID, CALCODE_ID")) {
            while (rs.next()) {
                // setScale(2) prints every amount with two decimals (8 as 8.00), so rows can be
                // compared as fixed strings; the ORDER BY fixes their order by item, then code.
                rows.add(rs.getLong(1) + " " + rs.getInt(2) + " " + rs.getInt(3) + " " + rs.getBigDecimal(4).setScale(2)
                        + " " + rs.getString(5) + " " + rs.getInt(6));
            }
        } finally {
            TransactionManager.commit();
        }
        return rows;
    }

    @Test
    public void onlyTheKitsUsageIsAppliedAndAudited() throws Exception {
        assertEquals(ShopSalesTaxCmdImpl.class, calculate().getClass());
        assertEquals(List.of("11 1 -3 8.00 USD 1", "11 2 -3 1.50 USD 1", "11 4 -1 -10.00 USD 0",
                "12 1 -3 1.60 USD 1", "12 2 -3 0.30 USD 1"), amounts());

        // a new rate replaces the usage's amounts on the next calculation
        EJBTestDatabase.execute("UPDATE CALCODE SET RATE = 10 WHERE CALCODE_ID = 1");
        EJBTestDatabase.execute("DELETE FROM CALCODE WHERE CALCODE_ID = 2");
        calculate();
        // Second run: rate 10 gives 10.00 on 100 and 1.999, read back as 2.00, on 19.99; code 2's
        // rows are gone rather than kept from the first run, and the -1 row is still there.
        assertEquals(List.of("11 1 -3 10.00 USD 1", "11 4 -1 -10.00 USD 0", "12 1 -3 2.00 USD 1"), amounts());
    }
}
