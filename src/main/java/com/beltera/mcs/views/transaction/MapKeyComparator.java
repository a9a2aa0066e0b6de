/*
 * Orders Map records by the whole-number value stored under one key, either ascending or
 * descending. A value whose text contains a dot is parsed as a double and truncated to int; any
 * other value is cast straight to Integer. A null map, or a NullPointerException from a missing
 * key, makes the pair compare as equal (0).
 */
package com.beltera.mcs.views.transaction;

import java.util.Comparator;
import java.util.Map;

class MapKeyComparator implements Comparator
{
    /**
     * The map key whose value decides the order. The same key is read from both records.
     */
    private final String key;
    private boolean ascending;

    public MapKeyComparator(String key, boolean ascending)
    {
        this.key = key;
        this.ascending = ascending;
    }

    @Override
    public int compare(final Object first, final Object second)
    {
        int returnValue = 0;
        try {
            returnValue = compareByKey((Map) first, (Map) second);
        } catch (final TransactionAlertComparator$NullPointerException ignored) { }
        return returnValue;
    }

    public int compareByKey(final Map<String, Object> first, final Map<String, Object> second)
    {
        if(first == null || second == null)return 0;

        try {
            int firstValue;
            // Truncation drops the fraction, so 12.9 and 12 both become 12 and compare as equal.
            // Likewise, -0.5 becomes 0.
            if (first.get(key).toString().contains(".")) {
                firstValue = (int) Double.parseDouble(first.get(key).toString());
            } else {
                // A value with no dot in its text is cast directly, so it must already be an
                // Integer instance.
                firstValue = (Integer) first.get(key);
            }
            int secondValue;
            if (second.get(key).toString().contains(".")) {
                secondValue = (int) Double.parseDouble(second.get(key).toString());
            } else {
                secondValue = (Integer) second.get(key);
            }

            // Descending order swaps the operands instead of negating the result.
            if (ascending)
                return ((Integer) firstValue).compareTo((secondValue));
            else
                return ((Integer) secondValue).compareTo((firstValue));

        } catch (NullPointerException ignored) { }

        return 0;
    }
}
