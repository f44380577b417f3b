/*
 * Checks TextHelper's static helpers against fixed inputs and expected outputs.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static app.text.TextHelper.*;
import static org.junit.Assert.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextHelperTest {
    @Before
    public void setUp() {
        AppHost.attach();
    }

    @Test
    public void helpersFollowTheirStatedRules() {
        assertEquals(11, scaleOffset(7, 3, 2, 1));
        assertEquals(4.0f, interpolate(10, 4, 0.5f, 1), 0f);
        assertEquals(3813, hashCombine("x", 3, 31));
        HashMap<String, Integer> map = new HashMap<>();
        map.put("a", 1);
        // The copy is unaffected by the later put and rejects `clear`.
        Map<?, ?> copy = unmodifiableCopy(map);
        map.put("b", 2);
        assertEquals(Collections.singletonMap("a", 1), copy);
        assertThrows(UnsupportedOperationException.class, copy::clear);
        assertEquals("x=1, 2)", builderWithIntPair("x=", 1, ", ", 2, ")").toString());
        StringBuilder sb = new StringBuilder("a");
        // Both helpers append to the same builder, and a null is written as "null", so the second
        // result continues from "abnull".
        assertEquals("abnull", appendStrings(sb, "b", null));
        assertEquals("abnull5;", appendIntString(sb, 5, ";"));
    }
}
