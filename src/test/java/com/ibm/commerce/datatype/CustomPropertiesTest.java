/*
 * Checks CustomProperties, a store keyed by namespace, name and class. A value is found only under
 * the exact class it was put with, and put returns the value it replaces. flush() asks each
 * FlushableProperty to flush and reports whether all of them did. clear() empties plain values but
 * keeps nested CustomProperties, emptying them in turn. The Flushable helper lets each test choose
 * a property's flush result or failure and counts how often it is cleared.
 */
package com.ibm.commerce.datatype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import org.junit.Test;

/** The typed custom-property bag: get, put, flush and clear. */
public class CustomPropertiesTest {

    /** A flushable value that flushes as told and counts its clear() calls. */
    static class Flushable implements FlushableProperty {
        /**
         * true or false is what flush() returns; null makes flush() throw.
         */
        final Boolean result;
        int cleared;

        Flushable(Boolean result) {
            this.result = result;
        }

        public boolean flush() throws ECSystemException {
            if (result == null) {
                throw new ECSystemException(ECMessage._ERR_GENERIC, "Flushable", "flush", new Object[] { "down" }, null);
            }
            return result;
        }

        public void clear() {
            cleared++;
        }
    }

    @Test
    public void putAndGetByNameSpaceNameAndClass() {
        CustomProperties props = new CustomProperties();
        assertNull(props.put("order", "note", String.class, "gift"));
        assertEquals("gift", props.get("order", "note", String.class));
        // Looking up by Object.class misses even though String is its subclass, so the class in
        // the key must match exactly.
        assertNull(props.get("order", "note", Object.class));
        assertNull(props.get("other", "note", String.class));
        // Putting an Integer under String.class replaces the old value and returns it; a get under
        // String.class then returns null, not the Integer.
        assertEquals("gift", props.put("order", "note", String.class, Integer.valueOf(3)));
        assertNull(props.get("order", "note", String.class));
    }

    @Test
    public void flushRemovesFlushedValuesAndClearsTheRest() throws Exception {
        CustomProperties props = new CustomProperties();
        Flushable done = new Flushable(true);
        Flushable kept = new Flushable(false);
        // A null namespace is accepted as part of the key.
        props.put(null, "done", Flushable.class, done);
        props.put(null, "kept", Flushable.class, kept);
        props.put(null, "plain", String.class, "text");
        // kept returns false, so flush() as a whole returns false. done is removed without being
        // cleared, kept stays and is cleared once, and the plain String is dropped.
        assertFalse(props.flush());
        assertNull(props.get(null, "done", Flushable.class));
        assertSame(kept, props.get(null, "kept", Flushable.class));
        assertEquals(1, kept.cleared);
        assertEquals(0, done.cleared);
        assertNull(props.get(null, "plain", String.class));

        CustomProperties all = new CustomProperties();
        all.put("a", "b", Flushable.class, new Flushable(true));
        // With every flushable returning true, flush() returns true.
        assertTrue(all.flush());
    }

    @Test(expected = ECSystemException.class)
    public void aFailingFlushIsPassedOn() throws Exception {
        CustomProperties props = new CustomProperties();
        props.put("a", "b", Flushable.class, new Flushable(null));
        // The ECSystemException thrown by the property's flush reaches the caller.
        props.flush();
    }

    @Test
    public void clearKeepsCustomPropertiesAndDropsOtherValues() {
        CustomProperties props = new CustomProperties();
        CustomProperties nested = new CustomProperties();
        nested.put("n", "x", String.class, "y");
        props.put("a", "nested", CustomProperties.class, nested);
        props.put("a", "s", String.class, "t");
        // clear() keeps the nested bag in place but clears it as well, so its own value is gone.
        props.clear();
        assertSame(nested, props.get("a", "nested", CustomProperties.class));
        assertNull(nested.get("n", "x", String.class));
        assertNull(props.get("a", "s", String.class));
    }
}
