package com.ibm.commerce.order.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.ObjectNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.EJBTestDatabase;
import com.ibm.ejs.container.EJSContainer;

/** The order adjustment homes, deployed in the container stand-in on the database stand-in. */
public class OrderAdjustmentHomesTest {
    private static OrderAdjustmentDescriptionHome descriptions;

    @BeforeClass
    public static void deploy() throws Exception {
        EJBTestDatabase.create(OrderAdjustmentHomesTest.class, "adjustments.sql");
        descriptions = (OrderAdjustmentDescriptionHome) EJSContainer.getDefault().deploy("OrderAdjustmentDescription",
                EJSCMPOrderAdjustmentDescriptionHomeBean_27f25bfb.class,
                EJSJDBCPersisterCMPOrderAdjustmentDescriptionBean_27f25bfb.class, OrderAdjustmentDescriptionBean.class,
                OrderAdjustmentDescription.class, EJSRemoteCMPOrderAdjustmentDescriptionHome_27f25bfb.class);
    }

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
        for (Object o : Collections.list(descriptions.findByOrderAdjustmentForUpdate(1L))) {
            languages.add(((OrderAdjustmentDescriptionKey) ((OrderAdjustmentDescription) o).getPrimaryKey()).languageId);
        }
        Collections.sort(languages, null);
        assertEquals(List.of(-2, -1), languages);

        OrderAdjustmentDescription d = descriptions.findByPrimaryKey(descriptionKey(1, -2));
        d.setDescription("Dix pour cent");
        assertEquals("Dix pour cent",
                EJBTestDatabase.query("SELECT DESCRIPTION FROM ORDADJDSC WHERE ORDADJUST_ID = 1 AND LANGUAGE_ID = -2"));
    }

    @Test
    public void aDuplicateDescriptionIsACreateException() throws Exception {
        descriptions.create(5L, -1, "first");
        try {
            descriptions.create(5L, -1, "second");
            fail();
        } catch (CreateException e) {
            assertEquals("first", descriptions.findByPrimaryKey(descriptionKey(5, -1)).getDescription());
        }
    }

    @Test
    public void aMissingDescriptionIsNotFound() throws Exception {
        try {
            descriptions.findByPrimaryKey(descriptionKey(99, -1));
            fail();
        } catch (ObjectNotFoundException e) {
            assertFalse(descriptions.findByOrderAdjustmentForUpdate(99L).hasMoreElements());
        }
    }
}
