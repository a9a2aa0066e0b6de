/*
 * Typed lookups on a String-keyed object map that accept a null map and values of the wrong type.
 */
package com.beltera.mcs.dynamicworkflow.data.utils;

import java.util.Map;

public class MapUtils {

    private MapUtils() {

    }

    /**
     * A missing, null or non-Boolean value gives false, not null.
     */
    public static Boolean getBooleanFromMap(Map<String, Object> map, String key) {
        try {
            boolean hasValue = false;
            if (map != null && map.get(key) instanceof Boolean) {
                hasValue = true;
            }
            return hasValue ? (boolean) map.get(key) : hasValue;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A missing or non-Integer value gives 0, so a stored 0 and an absent key look the same. A
     * Long or Double is not converted.
     */
    public static Integer getIntegerFromMap(Map<String, Object> map, String key) {
        try {
            return map != null && map.get(key) instanceof Integer ? (int) map.get(key) : 0;
        } catch (Exception e) {
            return null;
        }
    }

    public static Object getObjectFromMap(Map<String, Object> map, String key) {
        return map != null ? map.get(key) : null;
    }

    /**
     * Unlike the boolean and integer lookups, a missing or non-String value gives null.
     */
    public static String getStringFromMap(Map<String, Object> map, String key) {
        try {
            return map != null && map.get(key) instanceof String ? (String) map.get(key) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
