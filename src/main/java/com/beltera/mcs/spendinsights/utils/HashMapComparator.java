package com.beltera.mcs.spendinsights.utils;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders maps by the value they hold under one key: numerically when both values are numbers (or
 * number text), otherwise by their text, with numbers before text. Maps without a value for the
 * key sort last.
 */
public class HashMapComparator implements Comparator {

    private final String key;
    private final boolean ascending;

    public HashMapComparator(String key, boolean ascending) {
        this.key = key;
        this.ascending = ascending;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (!(o1 instanceof Map) || !(o2 instanceof Map)) {
            return 0;
        }
        Object value1 = ((Map<?, ?>) o1).get(key);
        Object value2 = ((Map<?, ?>) o2).get(key);
        if (value1 == null || value2 == null) {
            return value1 == null ? (value2 == null ? 0 : 1) : -1;
        }
        int result;
        Double number1 = toNumber(value1);
        Double number2 = toNumber(value2);
        if (number1 != null && number2 != null) {
            result = number1.compareTo(number2);
        } else if (number1 != null || number2 != null) {
            result = number1 != null ? -1 : 1;
        } else {
            result = value1.toString().compareTo(value2.toString());
        }
        return ascending ? result : -result;
    }

    private static Double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
