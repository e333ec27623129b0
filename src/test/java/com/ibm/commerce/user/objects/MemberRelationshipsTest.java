/*
 * Builds the member tables from members.sql and inserts a hierarchy. Each member has a row at
 * level 0 for itself, direct links have level 1 and the two-step link from 1 to 3 has level 2.
 * Only 1, 2 and 4 are organizations. Tests query through the home's finders and through the access
 * bean, and each test's transaction is committed afterwards.
 */
package com.ibm.commerce.user.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.ObjectNotFoundException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.container.EJSContainer;

/**
 * The member hierarchy through the MemberRelationships home and its access bean on the container stand-in:
 * organizations 1 > 2 > user 3, and 1 > organization 4.
 */
public class MemberRelationshipsTest {
    private static EJSCMPMemberRelationshipsHomeBean_ed6ce5fe home;

    @BeforeClass
    public static void hierarchy() throws Exception {
        EJBTestDatabase.create(MemberRelationshipsTest.class, "members.sql");
        EJBTestDatabase.execute("INSERT INTO MBRREL VALUES (1, 1, 0), (2, 2, 0), (3, 3, 0), (4, 4, 0), (1, 2, 1), "
                + "(2, 3, 1), (1, 3, 2), (1, 4, 1)");
        // Member 3 is left out, so it is the only non-organization and
        // findDescendantOrganizations(1) must return 2 and 4 only.
        EJBTestDatabase.execute("INSERT INTO ORGENTITY VALUES (1), (2), (4)");
        // the access bean deploys the home on its first call
        new MemberRelationshipsAccessBean().findChildren(1L);
        // The lookup by name works only after the deploying call above; the cast gives the finders
        // directly.
        home = (EJSCMPMemberRelationshipsHomeBean_ed6ce5fe) EJSContainer.getDefault().getHomeBean("MemberRelationships");
    }

    @After
    public void end() throws Exception {
        // Ends each test's transaction so the next test starts a new one.
        TransactionManager.commit();
    }

    /**
     * Collects the DescendantId of each row's key in the order the enumeration gives them.
     */
    private static List<Long> descendants(Enumeration<?> e) throws Exception {
        List<Long> ids = new ArrayList<>();
        while (e.hasMoreElements()) {
            ids.add(((MemberRelationshipsKey) ((MemberRelationships) e.nextElement()).getPrimaryKey()).DescendantId);
        }
        return ids;
    }

    /**
     * Same as descendants but takes the AncestorId.
     */
    private static List<Long> ancestors(Enumeration<?> e) throws Exception {
        List<Long> ids = new ArrayList<>();
        while (e.hasMoreElements()) {
            ids.add(((MemberRelationshipsKey) ((MemberRelationships) e.nextElement()).getPrimaryKey()).AncestorId);
        }
        return ids;
    }

    @Test
    public void theHierarchyIsNavigatedThroughTheHome() throws Exception {
        assertEquals(Long.valueOf(2), ((MemberRelationshipsKey) home.findParent(3L).getPrimaryKey()).AncestorId);
        // Children of 1 are the level-1 rows only, so neither 1's own row nor 3 at level 2 appear.
        assertEquals(Set.of(2L, 4L), new TreeSet<>(descendants(home.findChildren(1L))));
        List<Long> below = descendants(home.findDescendants(1L));
        // Descendants come nearest first: 2 and 4 in either order, then 3 at level 2.
        assertEquals(Set.of(2L, 4L), new TreeSet<>(below.subList(0, 2)));
        assertEquals(Long.valueOf(3), below.get(2));
        // Ancestors of 3 come nearest first, 2 then 1, without 3's own row.
        assertEquals(List.of(2L, 1L), ancestors(home.findAncestors(3L)));
        assertEquals(Set.of(2L, 4L), new TreeSet<>(descendants(home.findDescendantOrganizations(1L))));
        assertEquals(List.of(3L), descendants(home.findByAncestorsAndDescendants(1L, 3L)));
        // Finding by a key built from fields returns a row whose key equals it.
        assertEquals(home.keyFromFields(1L, 3L), home.findByPrimaryKey(home.keyFromFields(1L, 3L)).getPrimaryKey());
    }

    @Test
    public void theAccessBeanAnswersChildrenAndDescendantOrganizations() throws Exception {
        Set<Long> orgs = new TreeSet<>();
        Enumeration<?> e = new MemberRelationshipsAccessBean().findDescendantOrganizations(1L);
        while (e.hasMoreElements()) {
            orgs.add(((MemberRelationshipsAccessBean) e.nextElement()).getDescendantIdInEJBType());
        }
        assertEquals(Set.of(2L, 4L), orgs);
        Enumeration<?> children = new MemberRelationshipsAccessBean().findChildren(2L);
        // getDescendantId gives the text "3", while getDescendantIdInEJBType above gives a Long.
        assertEquals("3", ((MemberRelationshipsAccessBean) children.nextElement()).getDescendantId());
        assertEquals(false, children.hasMoreElements());
    }

    @Test
    public void theRootHasNoParent() throws Exception {
        try {
            home.findParent(1L);
            fail();
        } catch (ObjectNotFoundException e) {
            // User 3 has no children; this is checked in the catch, so it runs only after
            // findParent failed as expected.
            assertEquals(List.of(), descendants(home.findChildren(3L)));
        }
    }
}
