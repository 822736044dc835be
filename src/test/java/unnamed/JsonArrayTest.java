/*
 * Tests JsonArray parsing through JsonTokener: value kinds, escapes, nesting, empty slots and
 * separators, and the texts and indexes that must throw JsonException. assertFails passes only on
 * a JsonException, so any other exception fails the test.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class JsonArrayTest {

    private static JsonArray parse(String text) throws JsonException {
        return new JsonArray(new JsonTokener(text));
    }

    private static void assertFails(String text) {
        try {
            parse(text);
            fail(text);
        } catch (JsonException expected) {
            // as it should
        }
    }

    @Test
    public void readsEveryKindOfValueAndEmptySlots() throws JsonException {
        JsonArray a = parse(" [\"a\\\"b\\u0041\", -12, 2.5e1, true, false, [1, [2]], null, , 3000000000 ]");
        assertEquals(9, a.length());
        assertEquals("a\"bA", a.get(0));
        assertEquals(Integer.valueOf(-12), a.get(1));
        assertEquals(Double.valueOf(25), a.get(2));
        assertEquals(Boolean.TRUE, a.get(3));
        assertEquals(Boolean.FALSE, a.get(4));
        JsonArray nested = (JsonArray) a.get(5);
        assertEquals(2, nested.length());
        assertEquals(1, ((JsonArray) nested.get(1)).length());
        // Slot 6 holds an object that equals null, not a Java null, since calling equals on null
        // would throw.
        assertTrue(a.get(6).equals(null));
        assertEquals(Long.valueOf(3000000000L), a.get(8));
        try {
            a.get(7);
            fail("an empty slot is missing");
        } catch (JsonException expected) {
            // as it should
        }
    }

    @Test
    public void emptyArraysTrailingCommasAndSemicolons() throws JsonException {
        assertEquals(0, parse("[ ]").length());
        assertEquals(1, parse("[1,]").length());
        assertEquals(2, parse("[1;2]").length());
    }

    @Test
    public void badTextsAndIndexesPastTheEndThrow() throws JsonException {
        // No opening bracket, no separator, an unclosed array, an unclosed string, an unknown
        // escape and a misspelled literal.
        assertFails("1, 2]");
        assertFails("[1 2]");
        assertFails("[1");
        assertFails("[\"ab");
        assertFails("[\"\\x\"]");
        assertFails("[tru]");
        JsonArray a = parse("[1]");
        // Both -1 and an index equal to the length are out of range.
        for (int n : new int[] {-1, 1}) {
            try {
                a.get(n);
                fail("index " + n);
            } catch (JsonException expected) {
                // as it should
            }
        }
    }
}
