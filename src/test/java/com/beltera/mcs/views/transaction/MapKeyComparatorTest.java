/*
 * Checks that MapKeyComparator compares maps by the number under one key and treats a map lacking
 * that key as equal to the other map.
 */
package com.beltera.mcs.views.transaction;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * Sorting maps by one numeric key, where a map may not have the key.
 */
public class MapKeyComparatorTest {

    @Test
    public void mapWithoutTheKeyComparesAsEqual() {
        Map<String, Object> two = new HashMap<>();
        two.put("order", 2);
        Map<String, Object> one = new HashMap<>();
        one.put("order", 1);
        Map<String, Object> none = new HashMap<>();

        MapKeyComparator comparator = new MapKeyComparator("order", true);
        assertEquals(0, comparator.compare(two, none));
        assertEquals(0, comparator.compare(none, one));
        // With both keys present and the true flag, 2 against 1 gives 1.
        assertEquals(1, comparator.compare(two, one));
    }
}
