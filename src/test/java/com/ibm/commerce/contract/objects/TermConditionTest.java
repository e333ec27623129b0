/*
 * Exercises the TermCondition entity home deployed on EJSContainer against a database filled once
 * for the whole class: create, store, load and remove, the finders, which home a row is activated
 * through, and persistence errors. The @BeforeClass method loads the schema and rows and only then
 * deploys the base home, which every test shares. end() commits after each test. Finders return
 * Enumerations of beans, and ids() turns them into sorted key sets so the assertions do not depend
 * on row order.
 */
package com.ibm.commerce.contract.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.CreateException;
import javax.ejb.ObjectNotFoundException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.commerce.server.TransactionManager;
import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.persistence.EJSPersistenceException;

/**
 * Terms and conditions through their home on the container stand-in. Trading agreement 7 holds terms 101 and 103
 * (PaymentTC, type Payment) and 102 (POTCBlanket, type PurchaseOrder, whose TC-level participant is member 500);
 * agreement 8 holds 104.
 */
public class TermConditionTest {
    /**
     * The base home, deployed under the name TermCondition. The subtype test compares against it
     * to see which home a bean belongs to.
     */
    private static EJSCMPTermConditionHomeBean_3a2cf8ad home;

    @BeforeClass
    public static void terms() throws Exception {
        EJBTestDatabase.create(TermConditionTest.class, "terms.sql");
        // Agreement 7 gets sequences 2, 3 and 4, so findByTradingAndSequence(7, 3) picks 102 and
        // sequence 9 matches nothing. Term 104 is alone under agreement 8, so findByTrading(8)
        // yields exactly one bean.
        EJBTestDatabase.execute("INSERT INTO TERMCOND (TERMCOND_ID, TCSUBTYPE_ID, TRADING_ID, SEQUENCE) VALUES "
                + "(101, 'PaymentTC', 7, 2), (102, 'POTCBlanket', 7, 3), (103, 'PaymentTC', 7, 4), (104, 'PaymentTC', 8, 1)");
        EJBTestDatabase.execute("INSERT INTO TCSUBTYPE VALUES ('PaymentTC', 'Payment'), ('POTCBlanket', 'PurchaseOrder')");
        // Participant 1 is tied to term 102 with member 500. Participant 2 is tied to agreement 7
        // itself with member 501. So in the buyer finders member 500 sees 101, 102 and 103, while
        // member 501 sees only 101 and 103.
        EJBTestDatabase.execute("INSERT INTO PARTICIPNT VALUES (1, 102, NULL, 500), (2, NULL, 7, 501)");
        home = deploy("TermCondition");
    }

    /**
     * Deploys a home with this entity's persister, bean and remote classes under the given name.
     * The name is what makes a PaymentTC home distinct from the base TermCondition home.
     */
    private static EJSCMPTermConditionHomeBean_3a2cf8ad deploy(String name) throws Exception {
        return (EJSCMPTermConditionHomeBean_3a2cf8ad) EJSContainer.getDefault().deploy(name,
                EJSCMPTermConditionHomeBean_3a2cf8ad.class, EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad.class,
                TermConditionBean.class, TermCondition.class, null);
    }

    @After
    public void end() throws Exception {
        // Ends whatever transaction a test left open, including one that failed part-way, before
        // the next test starts.
        TransactionManager.commit();
    }

    private static Set<Long> ids(Enumeration<?> e) throws Exception {
        Set<Long> ids = new TreeSet<>();
        while (e.hasMoreElements()) {
            // Casts each element to the remote interface and collects its key's referenceNumber;
            // the TreeSet orders the ids and drops duplicates.
            ids.add(((TermConditionKey) ((TermCondition) e.nextElement()).getPrimaryKey()).referenceNumber);
        }
        return ids;
    }

    @Test
    public void aTermIsCreatedStoredLoadedAndRemoved() throws Exception {
        TermCondition t = home.create(200L);
        t.setTradingId(9L);
        t.setMandatoryFlag(1);
        // The commit stores the new row, so the SQL checks after it see the values. The subtype
        // column holds TermCondition, the base home's deployed name, because create went through
        // that home.
        TransactionManager.commit();
        assertEquals("TermCondition", EJBTestDatabase.query("SELECT TRIM(TCSUBTYPE_ID) FROM TERMCOND WHERE TERMCOND_ID = 200"));
        assertEquals(1, EJBTestDatabase.query("SELECT MANDATORY FROM TERMCOND WHERE TERMCOND_ID = 200"));
        assertEquals(Long.valueOf(9), home.findByPrimaryKey(home.keyFromFields(200L)).getTradingId());
        TransactionManager.commit();
        // The removal is committed before the lookup, so both the failed find and the empty query
        // reflect the deleted row.
        home.remove(home.keyFromFields(200L));
        TransactionManager.commit();
        try {
            home.findByPrimaryKey(home.keyFromFields(200L));
            fail();
        } catch (ObjectNotFoundException e) {
            assertEquals(null, EJBTestDatabase.query("SELECT TERMCOND_ID FROM TERMCOND WHERE TERMCOND_ID = 200"));
        }
    }

    @Test
    public void theFindersSelectByTradingTypeSubtypeAndParticipant() throws Exception {
        assertEquals(Set.of(101L, 102L, 103L), ids(home.findByTrading(7L)));
        assertEquals(Long.valueOf(102), ((TermConditionKey) home.findByTradingAndSequence(7L, 3).getPrimaryKey()).referenceNumber);
        assertEquals(Set.of(101L, 103L), ids(home.findByTradingAndTCSubType(7L, "PaymentTC")));
        assertEquals(Set.of(101L, 103L), ids(home.findByTradingAndTCType(7L, "Payment")));
        assertEquals(Set.of(102L), ids(home.findAllTCWithTCLevelParticipantByTrading(7L)));
        // 101 and 103 have no TC-level participant, so both are found here. The only POTCBlanket
        // term, 102, has participant 1, so the next query is empty.
        assertEquals(Set.of(101L, 103L), ids(home.findByTradingAndTCTypeWithoutTCParticipant(7L, "Payment")));
        assertEquals(Set.of(), ids(home.findByTradingAndTCSubTypeWithoutTCParticipant(7L, "POTCBlanket")));
        assertEquals(Set.of(101L, 102L, 103L), ids(home.findByTradingForBuyer(7L, 500L)));
        assertEquals(Set.of(101L, 103L), ids(home.findByTradingForBuyer(7L, 501L)));
        assertEquals(Set.of(102L), ids(home.findByTradingAndTCSubTypeForBuyer(7L, "POTCBlanket", 500L)));
        // Member 501 is only an agreement-level participant, and the one PurchaseOrder term is
        // limited to member 500, so nothing is found.
        assertEquals(Set.of(), ids(home.findByTradingAndTCTypeForBuyer(7L, "PurchaseOrder", 501L)));
        try {
            // A single-object finder with no matching row throws ObjectNotFoundException and does
            // not return null.
            home.findByTradingAndSequence(7L, 9);
            fail();
        } catch (ObjectNotFoundException e) {
            // no term at that place
        }
    }

    @Test
    public void aSubtypeRowGoesToTheHomeOfItsSubtypeElseToTheBaseHome() throws Exception {
        TermConditionKey key = home.keyFromFields(104L);
        // While no PaymentTC home is deployed, a PaymentTC row is activated through the base home.
        assertTrue(home.findByPrimaryKey(key).isIdentical(home.activateBean(key)));
        TransactionManager.commit();
        // Once a home named PaymentTC is deployed, rows of that subtype go to it, so the same key
        // now gives a bean of the new home and not of the base one.
        EJSCMPTermConditionHomeBean_3a2cf8ad payment = deploy("PaymentTC");
        TermCondition t = (TermCondition) home.findByTrading(8L).nextElement();
        assertTrue(t.isIdentical(payment.activateBean(key)));
        assertFalse(t.isIdentical(home.activateBean(key)));
    }

    @Test
    public void aStoreKeepsTheSubtypeOfTheRow() throws Exception {
        // The store goes through the PaymentTC home, and the query confirms the subtype column
        // still reads PaymentTC.
        deploy("PaymentTC").findByPrimaryKey(home.keyFromFields(104L)).setTCSequence(7);
        TransactionManager.commit();
        assertEquals("PaymentTC", EJBTestDatabase.query("SELECT TRIM(TCSUBTYPE_ID) FROM TERMCOND WHERE TERMCOND_ID = 104"));
    }

    @Test
    public void anUnknownSubtypeIsAPersistenceError() throws Exception {
        // Selects the persister's columns with the literal 'Unknown' as the last column, so
        // getBean meets a subtype that no deployed home has.
        ResultSet rs = TransactionManager.getConnection().createStatement().executeQuery(
                "SELECT MANDATORY, CHANGEABLE, TERMCOND_ID, SEQUENCE, TRADING_ID, TIMECREATED, TIMEUPDATED, 'Unknown' "
                        + "FROM TERMCOND WHERE TERMCOND_ID = 101");
        rs.next();
        EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad persister = new EJSJDBCPersisterCMPTermConditionBean_3a2cf8ad();
        persister.setHome(home);
        try {
            persister.getBean(rs);
            fail();
        } catch (EJSPersistenceException e) {
            // getBean closes the result set even when it fails.
            assertTrue(rs.isClosed());
        }
    }

    @Test
    public void aDuplicateTermIsACreateException() throws Exception {
        try {
            // Term 101 already exists, so the create fails and must leave the existing row's
            // subtype as it was.
            home.create(101L);
            fail();
        } catch (CreateException e) {
            assertEquals("PaymentTC", EJBTestDatabase.query("SELECT TRIM(TCSUBTYPE_ID) FROM TERMCOND WHERE TERMCOND_ID = 101"));
        }
    }
}
