/*
 * Drives the int map m by calls and checks what it must hold afterward: the printed string,
 * counts, the key array b, and whether that array is replaced or kept.
 */
package android.support.v4.g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The int map m and its helper c.
 */
public class IntMapTest {

    @Test
    public void putGetRemoveAppendIterateCloneAndPrint() {
        m<String> map = new m<String>();
        map.a(5, "five");
        map.a(1, "one");
        map.b(9, "nine");
        map.a(7, "seven");
        map.b(5);
        assertNull(map.a(5));
        assertEquals("seven", map.a(7));
        assertEquals(3, map.a());
        assertEquals(7, map.c(1));
        assertEquals("nine", map.d(2));
        // Keys went in as 5, 1, 9 and 7, and 5 came out again, yet the string lists the other
        // three in ascending key order.
        assertEquals("{1=one, 7=seven, 9=nine}", map.toString());

        @SuppressWarnings("unchecked")
        m<String> copy = (m<String>) map.clone();
        // The copy must have its own key array b; otherwise the changes made to copy below would
        // also show in map, which the last assertion rules out.
        assertNotSame(map.b, copy.b);
        copy.a(3, "three");
        copy.b(9);
        assertEquals("{1=one, 3=three, 7=seven}", copy.toString());
        assertEquals("{1=one, 7=seven, 9=nine}", map.toString());
    }

    @Test
    public void putIntoARemovedSlotShiftsNothing() {
        m<String> map = new m<String>();
        map.a(10, "ten");
        map.a(20, "twenty");
        map.a(30, "thirty");
        map.b(20);
        map.a(15, "fifteen");
        // After 20 leaves and 15 arrives, three entries remain and 15 prints between 10 and 30.
        assertEquals(3, map.d);
        assertEquals("{10=ten, 15=fifteen, 30=thirty}", map.toString());
    }

    @Test
    public void fullArraysAreCompactedBeforeTheyGrow() {
        m<String> map = new m<String>(4);
        // keys is b as the constructor made it, and the loop adds one key per slot so the map
        // starts full.
        int[] keys = map.b;
        for (int key = 1; key <= keys.length; key++) {
            map.a(key, "v" + key);
        }
        map.b(2);
        map.a(9, "nine");
        map.b(3);
        map.b(10, "ten");
        // Two removals and two additions later, b must still be the very same array.
        assertSame(keys, map.b);
        assertEquals("{1=v1, 4=v4, 9=nine, 10=ten}", map.toString());
    }

    @Test
    public void appendOutOfOrderKeepsKeysSortedAndReplaces() {
        m<String> map = new m<String>(0);
        map.b(5, "five");
        map.b(3, "three");
        map.b(5, "FIVE");
        // copyOf cuts b to map.a() entries, so spare slots at its end stay out of the comparison.
        assertArrayEquals(new int[] {3, 5}, java.util.Arrays.copyOf(map.b, map.a()));
        assertEquals("FIVE", map.a(5));
    }

    @Test
    public void aMapThatHoldsItselfPrintsAPlaceholder() {
        m<Object> map = new m<Object>();
        assertEquals("{}", map.toString());
        // The map holds itself as a value; the expected string shows a placeholder instead of
        // printing the map again inside itself.
        map.a(1, map);
        assertEquals("{1=(this Map)}", map.toString());
    }
}
