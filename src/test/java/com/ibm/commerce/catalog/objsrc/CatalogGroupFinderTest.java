/*
 * Tests the CatalogGroup finder methods against a small database built once per class. The schema
 * comes from catalog.sql for the home class, the rows are inserted here, and the home is deployed
 * on the default EJSContainer. Each test calls finders on that shared home and turns the returned
 * Enumeration into a list of catalog group reference numbers with ids(). The expected lists follow
 * from the inserted rows, and @After commits after every test so work from one test does not stay
 * open into the next.
 */
package com.ibm.commerce.catalog.objsrc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.commerce.catalog.objects.CatalogGroup;
import com.ibm.commerce.catalog.objects.CatalogGroupBean;
import com.ibm.commerce.catalog.objects.CatalogGroupKey;
import com.ibm.commerce.catalog.objects.EJSCMPCatalogGroupHomeBean;
import com.ibm.commerce.catalog.objects.EJSJDBCPersisterCMPCatalogGroupBean;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.container.EJSContainer;

/**
 * The catalog group finders through the CatalogGroup home on the container stand-in. Catalog 10 holds groups 1, 4
 * (marked for delete) and 5 at its top; 1 is the parent of 2, 3 and 4. Store 100 holds groups 1 to 4, store 200
 * group 5; store 101's path leads to store 100. Product set 50 holds groups 3 and 5, product set 51 (marked for
 * delete) group 2.
 */
public class CatalogGroupFinderTest {
    private static EJSCMPCatalogGroupHomeBean home;

    @BeforeClass
    public static void catalog() throws Exception {
        EJBTestDatabase.create(EJSCMPCatalogGroupHomeBean.class, "catalog.sql");
        // The third value is the mark-for-delete flag, set only on group 4, so group 4 must be
        // missing from every finder result although it is linked to catalog 10 and parent 1.
        EJBTestDatabase.execute("INSERT INTO CATGROUP VALUES (1, 'Apparel', 0), (2, 'Shirts', 0), (3, 'Shoes', 0), "
                + "(4, 'Old', 1), (5, 'Sale', 0)");
        // Rows are inserted in reverse of the expected order, so the 1, 5 result of
        // findByCatalogId cannot come from insertion order; it matches the third values 1 and 3,
        // and group 4 (value 2) is dropped as marked for delete.
        EJBTestDatabase.execute("INSERT INTO CATTOGRP VALUES (10, 5, 3), (10, 4, 2), (10, 1, 1)");
        // Parent 1's children 3, 2 and 4 carry the values 2, 1 and 3, which gives the expected
        // order 2, 3 once group 4 is left out.
        EJBTestDatabase.execute("INSERT INTO CATGRPREL VALUES (10, 1, 3, 2), (10, 1, 2, 1), (10, 1, 4, 3)");
        EJBTestDatabase.execute("INSERT INTO STORECGRP VALUES (100, 1), (100, 2), (100, 3), (100, 4), (200, 5)");
        // Store 101's path leads to store 100, so lookups for store 101 see groups 1 to 4.
        EJBTestDatabase.execute("INSERT INTO STOREREL VALUES (101, 100, 1)");
        // The second value marks product set 51 for delete.
        EJBTestDatabase.execute("INSERT INTO PRODUCTSET VALUES (50, 0), (51, 1)");
        EJBTestDatabase.execute("INSERT INTO CATGRPPS VALUES (10, 50, 3), (10, 50, 5), (10, 51, 2)");
        home = (EJSCMPCatalogGroupHomeBean) EJSContainer.getDefault().deploy("CatalogGroup",
                EJSCMPCatalogGroupHomeBean.class, EJSJDBCPersisterCMPCatalogGroupBean.class, CatalogGroupBean.class,
                CatalogGroup.class, null);
    }

    @After
    public void end() throws Exception {
        TransactionManager.commit();
    }

    /**
     * Every element must be a CatalogGroup whose primary key is a CatalogGroupKey, or the casts
     * throw ClassCastException; an empty enumeration gives an empty list.
     */
    private static List<Long> ids(Enumeration<?> e) throws Exception {
        List<Long> ids = new ArrayList<>();
        while (e.hasMoreElements()) {
            ids.add(((CatalogGroupKey) ((CatalogGroup) e.nextElement()).getPrimaryKey()).catalogGroupReferenceNumber);
        }
        return ids;
    }

    @Test
    public void groupsAreFoundInTheirCatalogInOrderAndNeverWhenMarkedForDelete() throws Exception {
        assertEquals(List.of(1L, 5L), ids(home.findByCatalogId(10L)));
        assertEquals(List.of(2L, 3L), ids(home.findByParentGroupId(10L, 1L)));
        assertEquals(List.of(1L), ids(home.findByChildGroupId(10L, 2L)));
        // Sorted because this finder's order is not asserted; only its contents are.
        assertEquals(List.of(3L, 5L), ids(home.findByCatalogIdAndProductSetId(10L, 50)).stream().sorted().toList());
    }

    @Test
    public void groupsAreFoundInTheStorePath() throws Exception {
        assertEquals(List.of(2L), ids(home.findByKeyAndStore(2L, 101)));
        // Group 5 belongs only to store 200, so asking through store 100 finds nothing rather than
        // throwing.
        assertEquals(List.of(), ids(home.findByKeyAndStore(5L, 100)));
        assertEquals(List.of(2L), ids(home.findByIdentifierAndStore("Shirts", 101)));
        // Of catalog 10's top groups, 4 is marked for delete and 5 is in store 200, which leaves
        // only 1.
        assertEquals(List.of(1L), ids(home.findByCatalogIdAndStore(10L, 100)));
        assertEquals(List.of(5L), ids(home.findByCatalogIdAndStore(10L, 200)));
        // Product set 50 holds groups 3 and 5, but only 3 is in store 100.
        assertEquals(List.of(3L), ids(home.findByCatalogIdAndProductSetIdAndStore(10L, 50, 100)));
        assertEquals(List.of(1L), ids(home.findByChildGroupIdAndStore(10L, 3L, 100)));
        assertEquals(List.of(2L, 3L), ids(home.findByParentGroupIdAndStore(10L, 1L, 101)));
    }

    @Test
    public void theEntitledFindersLeaveOutTheExcludedProductSets() throws Exception {
        // Excluding set 50 removes group 5, while group 1 is in no set and stays.
        assertEquals(List.of(1L), ids(home.findEntitledCatalogGroupsByCatalog(10L, new Long[] {50L})));
        assertEquals(List.of(1L, 5L), ids(home.findEntitledCatalogGroupsByCatalog(10L, new Long[0])).stream().sorted().toList());
        assertEquals(List.of(2L), ids(home.findEntitledChildCatalogGroupsByCatalogAndParentGroup(10L, 1L, new Long[] {50L})));
        // Excluding set 51 removes nothing: it is marked for delete, so group 2 is returned along
        // with 3.
        assertEquals(List.of(2L, 3L), ids(home.findEntitledChildCatalogGroupsByCatalogAndParentGroup(10L, 1L, new Long[] {51L})));
        // Store 200's only top group is 5, and set 50 excludes it, so the result is empty.
        assertEquals(List.of(), ids(home.findEntitledCatalogGroupsByCatalogAndStore(10L, 200, new Long[] {50L})));
        assertEquals(List.of(5L), ids(home.findEntitledCatalogGroupsByCatalogAndStore(10L, 200, new Long[0])));
        assertEquals(List.of(2L), ids(home.findEntitledChildCatalogGroupsByCatalogAndParentGroupAndStore(10L, 1L, 101,
                new Long[] {50L})));
    }

    @Test
    public void aNullGroupOrStoreIsNotFound() throws Exception {
        // Each pair has exactly one null, so each argument is tested on its own for giving
        // ObjectNotFoundException.
        for (Object[] args : new Object[][] {{null, 100}, {2L, null}}) {
            try {
                home.findByKeyAndStore((Long) args[0], (Integer) args[1]);
                fail();
            } catch (ObjectNotFoundException e) {
                // rejected before any SQL
            }
        }
    }
}
